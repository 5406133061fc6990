/*
 * Fills a caller-supplied RecipeSimpleInfo from two optional strings, a long with no flag, and a
 * final optional string, in that order.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.RecipeSimpleInfo;

import java.io.DataInputStream;
import java.io.IOException;

public class RecipeSimpleInfoReader {

    public final static void read(RecipeSimpleInfo recipeSimpleInfo, DataInputStream input) throws IOException {
        // A false presence flag skips the readUTF and the setter.
        if (input.readBoolean()) {
            recipeSimpleInfo.setCode(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeSimpleInfo.setDoctorId(input.readUTF());
        }
        // These eight bytes are always read, with no flag before them.
        recipeSimpleInfo.setRecipeDate(input.readLong());
        if (input.readBoolean()) {
            recipeSimpleInfo.setType(input.readUTF());
        }
    }
}
