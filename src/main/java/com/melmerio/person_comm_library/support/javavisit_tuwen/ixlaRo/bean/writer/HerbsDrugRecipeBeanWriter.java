/*
 * Writes a HerbsDrugRecipeBean as six flag-prefixed optional strings (Code, Dosage, DosageUnit,
 * Name, RecipeCode, SpecialUsage) in that order, with no header or count.
 * RecipeHerbsHistoryBeanWriter calls this method for each non-null element of its recipe array, so
 * this layout is also embedded inside that record's stream.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.HerbsDrugRecipeBean;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 *
 * @Description:com.melmerio.person_comm_library.model.valueObject.HerbsDrugRecipeBean的对象读写代理
 */
public class HerbsDrugRecipeBeanWriter  {

    /**
     * Requires a non-null bean. Changing the order or number of fields here also changes the
     * nested layout written by RecipeHerbsHistoryBeanWriter.
     */
    public static final void write(HerbsDrugRecipeBean bean, DataOutputStream output, int convertCode)
        throws IOException {

        // Code
        if (bean.getCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getCode());
        }
        // Dosage
        if (bean.getDosage() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            // Dosage is written as text rather than as a number, so "1.5" becomes flag 01, length
            // 00 03 and three ASCII bytes.
            output.writeUTF(bean.getDosage());
        }
        // DosageUnit
        if (bean.getDosageUnit() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getDosageUnit());
        }
        // Name
        if (bean.getName() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getName());
        }
        // RecipeCode
        if (bean.getRecipeCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getRecipeCode());
        }
        // SpecialUsage
        if (bean.getSpecialUsage() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getSpecialUsage());
        }

    }
}
