/*
 * Writes a RecipeInfoBean that mixes fixed-width and optional fields. DayCount is an unflagged int
 * and RecipeDate an unflagged long placed between RecipeCode and Remark. Diagnose, RecipeCode,
 * Remark and Usage are flagged strings.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.RecipeInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 *
 * @Description:com.melmerio.person_comm_library.model.valueObject.RecipeInfoBean的对象读写代理
 */
public class RecipeInfoBeanWriter  {

    /**
     * Requires a non-null bean. DayCount and RecipeDate carry no presence byte, so a record with
     * all four strings null is 4 + 2 + 8 + 2 = 16 bytes.
     */
    public static final void write(RecipeInfoBean bean, DataOutputStream output, int convertCode)
        throws IOException {

        // DayCount
        output.writeInt(bean.getDayCount());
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
            // RecipeDate's eight big-endian bytes follow right after RecipeCode, before Remark's
            // flag.
            output.writeUTF(bean.getRecipeCode());
        }
        // RecipeDate
        output.writeLong(bean.getRecipeDate());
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
            output.writeUTF(bean.getUsage());
        }

    }
}
