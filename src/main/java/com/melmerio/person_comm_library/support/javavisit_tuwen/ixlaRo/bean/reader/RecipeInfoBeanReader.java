/*
 * Fills a caller-supplied RecipeInfoBean from a fixed sequence that mixes primitives without flags
 * and optional strings: an int, two strings, a long, then two more strings.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.RecipeInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RecipeInfoBeanReader {

    public final static void read(RecipeInfoBean recipeInfoBean, DataInputStream input) throws IOException {
        // The primitives have no presence flag, so they are always read and set.
        recipeInfoBean.setDayCount(input.readInt());
        // A false flag skips the readUTF and the setter.
        if (input.readBoolean()) {
            recipeInfoBean.setDiagnose(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeInfoBean.setRecipeCode(input.readUTF());
        }
        recipeInfoBean.setRecipeDate(input.readLong());
        if (input.readBoolean()) {
            recipeInfoBean.setRemark(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeInfoBean.setUsage(input.readUTF());
        }
    }
}
