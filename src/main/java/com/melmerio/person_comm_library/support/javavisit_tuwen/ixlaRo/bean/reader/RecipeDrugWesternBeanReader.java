/*
 * Fills a caller-supplied RecipeDrugWesternBean from twelve optional strings read in a fixed order
 * from a DataInputStream. All values are strings, including day count and price.
 * RecipeWesternBeanReader calls it for each present array element on a shared stream, so it must
 * read exactly this bean's bytes or every later element is misread.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.RecipeDrugWesternBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RecipeDrugWesternBeanReader {

    public final static void read(RecipeDrugWesternBean recipeDrugWesternBean, DataInputStream input) throws IOException {
        // A false presence flag skips the readUTF and the setter and leaves that field unchanged.
        if (input.readBoolean()) {
            recipeDrugWesternBean.setAdvice(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeDrugWesternBean.setBuyCount(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeDrugWesternBean.setBuyUnit(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeDrugWesternBean.setDayCount(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeDrugWesternBean.setDosage(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeDrugWesternBean.setDosageUnit(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeDrugWesternBean.setDrugCode(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeDrugWesternBean.setDrugName(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeDrugWesternBean.setFrequency(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeDrugWesternBean.setPrice(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeDrugWesternBean.setRecipeCode(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeDrugWesternBean.setUsage(input.readUTF());
        }
    }
}
