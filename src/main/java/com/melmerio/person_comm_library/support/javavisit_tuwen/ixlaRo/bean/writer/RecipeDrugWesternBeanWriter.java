/*
 * Writes a RecipeDrugWesternBean as twelve optional strings in alphabetical order of property
 * names, from Advice through Usage. Each is a one-byte presence flag and, when set, a writeUTF
 * string. Quantities such as BuyCount, DayCount and Price therefore travel as text rather than
 * fixed-width numbers.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.RecipeDrugWesternBean;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 *
 * @Description:com.melmerio.person_comm_library.model.valueObject.RecipeDrugWesternBean的对象读写代理
 */
public class RecipeDrugWesternBeanWriter  {

    /**
     * Requires a non-null bean and leaves output open and unflushed. A record with every field
     * null is twelve zero bytes.
     */
    public static final void write(RecipeDrugWesternBean bean, DataOutputStream output,
        int convertCode) throws IOException {

        // Advice
        if (bean.getAdvice() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getAdvice());
        }
        // BuyCount
        if (bean.getBuyCount() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            // BuyCount is text: "10" becomes 01 00 02 31 30, five bytes, rather than a four-byte
            // int.
            output.writeUTF(bean.getBuyCount());
        }
        // BuyUnit
        if (bean.getBuyUnit() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getBuyUnit());
        }
        // DayCount
        if (bean.getDayCount() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            // DayCount here is a flagged string, so a null day count can be represented.
            // RecipeInfoBeanWriter and HerbsTemplateBeanWriter instead write DayCount as an
            // unflagged int.
            output.writeUTF(bean.getDayCount());
        }
        // Dosage
        if (bean.getDosage() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getDosage());
        }
        // DosageUnit
        if (bean.getDosageUnit() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getDosageUnit());
        }
        // DrugCode
        if (bean.getDrugCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getDrugCode());
        }
        // DrugName
        if (bean.getDrugName() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getDrugName());
        }
        // Frequency
        if (bean.getFrequency() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getFrequency());
        }
        // Price
        if (bean.getPrice() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            // Price keeps the bean's exact text, for example "12.50" as five ASCII bytes after 01
            // 00 05, so no floating-point rounding happens while writing.
            output.writeUTF(bean.getPrice());
        }
        // RecipeCode
        if (bean.getRecipeCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getRecipeCode());
        }
        // Usage
        if (bean.getUsage() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            // Usage is the last field of this record.
            output.writeUTF(bean.getUsage());
        }

    }
}
