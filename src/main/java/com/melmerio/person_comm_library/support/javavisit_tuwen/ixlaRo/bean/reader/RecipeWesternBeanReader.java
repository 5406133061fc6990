/*
 * Fills a caller-supplied RecipeWesternBean from five optional strings, then an optional array of
 * drug entries. Each entry is filled by RecipeDrugWesternBeanReader from the same stream. The
 * recipe date and price arrive as strings.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.RecipeDrugWesternBean;
import com.melmerio.person_comm_library.model.valueObject.RecipeWesternBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RecipeWesternBeanReader {

    public final static void read(RecipeWesternBean recipeWesternBean, DataInputStream input) throws IOException {
        // A false presence flag skips the readUTF and the setter.
        if (input.readBoolean()) {
            recipeWesternBean.setDiagnoseCode(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeWesternBean.setDiagnoseName(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeWesternBean.setRecipeCode(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeWesternBean.setRecipeDate(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeWesternBean.setRecipePrice(input.readUTF());
        }
        if (input.readBoolean()) {
            // With a false outer flag, the array setter is not called; otherwise a count follows,
            // and a negative count throws NegativeArraySizeException.
            RecipeDrugWesternBean[] recipeDrugWesternBeans = new RecipeDrugWesternBean[input.readInt()];
            
            for (int i = 0; i < recipeDrugWesternBeans.length; i++) {
                // A false element flag leaves that slot null, so the stored array can contain null
                // entries.
                if (input.readBoolean()) {
                    recipeDrugWesternBeans[i] = new RecipeDrugWesternBean();
                    com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.RecipeDrugWesternBeanReader.read(recipeDrugWesternBeans[i], input);
                }
            }
            recipeWesternBean.setRecipeDrugWesternBeans(recipeDrugWesternBeans);
        }
    }
}
