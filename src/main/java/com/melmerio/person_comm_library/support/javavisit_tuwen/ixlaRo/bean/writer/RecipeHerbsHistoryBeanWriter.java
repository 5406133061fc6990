/*
 * Writes a RecipeHerbsHistoryBean as six optional strings (DayCount, Diagnose, RecipeCode,
 * RecipeDate, Remark, Usage) followed by an optional array of HerbsDrugRecipeBean entries. Each
 * non-null element is delegated to HerbsDrugRecipeBeanWriter.write, so that writer's layout is
 * embedded here and any change to it changes this record as well.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.HerbsDrugRecipeBean;
import com.melmerio.person_comm_library.model.valueObject.RecipeHerbsHistoryBean;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 *
 * @Description:com.melmerio.person_comm_library.model.valueObject.RecipeHerbsHistoryBean的对象读写代理
 */
public class RecipeHerbsHistoryBeanWriter  {

    /**
     * Requires a non-null bean; convertCode is forwarded to every nested write. With all strings
     * null and a null array, the record is seven zero bytes.
     */
    public static final void write(RecipeHerbsHistoryBean bean, DataOutputStream output,
        int convertCode) throws IOException {

        // DayCount
        if (bean.getDayCount() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getDayCount());
        }
        // Diagnose
        if (bean.getDiagnose() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getDiagnose());
        }
        // RecipeCode
        if (bean.getRecipeCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getRecipeCode());
        }
        // RecipeDate
        if (bean.getRecipeDate() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getRecipeDate());
        }
        // Remark
        if (bean.getRemark() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getRemark());
        }
        // Usage
        if (bean.getUsage() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            // Usage is the last scalar field, and the array's flag follows immediately after it.
            output.writeUTF(bean.getUsage());

        }

        // HerbsDrugRecipeBeans
        if (bean.getHerbsDrugRecipeBeans() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            // The count is the array length including null slots. Three slots with the middle one
            // null write 00 00 00 03, then 01 and a recipe, 00, then 01 and a recipe. An empty
            // array writes flag 01 and count 00 00 00 00 with nothing after it.
            output.writeInt(bean.getHerbsDrugRecipeBeans().length);
            for (HerbsDrugRecipeBean b : bean.getHerbsDrugRecipeBeans()) {
                if (b == null) {
                    // A null element still takes up its slot as one zero byte, so the number of
                    // entries after the count always matches the count.
                    output.writeBoolean(false);
                } else {
                    output.writeBoolean(true);
                    HerbsDrugRecipeBeanWriter.write(b, output, convertCode);
                }
            }
        }
    }
}
