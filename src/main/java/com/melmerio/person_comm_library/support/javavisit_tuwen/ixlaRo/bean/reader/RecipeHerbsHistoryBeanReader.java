/*
 * Fills a caller-supplied RecipeHerbsHistoryBean from six optional strings, then an optional array
 * of herb recipe entries. Each entry is filled by HerbsDrugRecipeBeanReader, reading from the same
 * stream position.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.HerbsDrugRecipeBean;
import com.melmerio.person_comm_library.model.valueObject.RecipeHerbsHistoryBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RecipeHerbsHistoryBeanReader {

    public final static void read(RecipeHerbsHistoryBean recipeHerbsHistoryBean, DataInputStream input) throws IOException {
        // Each string is a presence boolean followed by readUTF; a false flag skips the setter.
        if (input.readBoolean()) {
            recipeHerbsHistoryBean.setDayCount(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeHerbsHistoryBean.setDiagnose(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeHerbsHistoryBean.setRecipeCode(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeHerbsHistoryBean.setRecipeDate(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeHerbsHistoryBean.setRemark(input.readUTF());
        }
        if (input.readBoolean()) {
            recipeHerbsHistoryBean.setUsage(input.readUTF());
        }
        if (input.readBoolean()) {
            // When the outer flag is false, the array setter is never called; otherwise an int
            // count follows, and a negative count throws NegativeArraySizeException.
            HerbsDrugRecipeBean[] herbsDrugRecipeBeans = new HerbsDrugRecipeBean[input.readInt()];
            
            for (int i = 0; i < herbsDrugRecipeBeans.length; i++) {
                // A false element flag leaves that slot null: with count 2 and flags false, true,
                // slot 0 stays null and only slot 1 is read.
                if (input.readBoolean()) {
                    herbsDrugRecipeBeans[i] = new HerbsDrugRecipeBean();
                    com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.HerbsDrugRecipeBeanReader.read(herbsDrugRecipeBeans[i], input);
                }
            }
            recipeHerbsHistoryBean.setHerbsDrugRecipeBeans(herbsDrugRecipeBeans);
        }
    }
}
