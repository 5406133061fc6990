/*
 * Fills a caller-supplied HerbsDrugRecipeBean from six optional strings in a fixed order.
 * RecipeHerbsHistoryBeanReader calls it for each present array element, so it must read exactly
 * this bean's bytes and no more.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.HerbsDrugRecipeBean;

import java.io.DataInputStream;
import java.io.IOException;

public class HerbsDrugRecipeBeanReader {

    public final static void read(HerbsDrugRecipeBean herbsDrugRecipeBean, DataInputStream input) throws IOException {
        // A false presence flag skips both the readUTF and the setter.
        if (input.readBoolean()) {
            herbsDrugRecipeBean.setCode(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsDrugRecipeBean.setDosage(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsDrugRecipeBean.setDosageUnit(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsDrugRecipeBean.setName(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsDrugRecipeBean.setRecipeCode(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsDrugRecipeBean.setSpecialUsage(input.readUTF());
        }
    }
}
