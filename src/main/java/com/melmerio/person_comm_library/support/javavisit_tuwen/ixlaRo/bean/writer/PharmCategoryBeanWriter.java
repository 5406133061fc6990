/*
 * Writes a PharmCategoryBean tree. Code and Name are written as flagged strings, followed by an
 * optional array of child PharmCategoryBeans. Each child is written by a recursive call to this
 * same method, so nested categories come out depth-first in one stream.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.PharmCategoryBean;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 *
 * @Description:com.melmerio.person_comm_library.model.valueObject.PharmCategoryBean的对象读写代理
 */
public class PharmCategoryBeanWriter  {

    /**
     * Requires a non-null bean. The recursion depth equals the nesting depth of the tree, and a
     * bean that reaches itself through its children would recurse until StackOverflowError.
     */
    public static final void write(PharmCategoryBean bean, DataOutputStream output, int convertCode)
        throws IOException {

        // Code
        if (bean.getCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getCode());
        }
        // Name
        if (bean.getName() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getName());
        }

        // PharmCategoryBeans
        if (bean.getPharmCategoryBeans() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            // The array is written as flag 1, a four-byte count, then a flag and full record for
            // each element. An empty array writes 01 00 00 00 00; two children whose first is null
            // write count 2, then 00, then 01 and the second child.
            output.writeInt(bean.getPharmCategoryBeans().length);
            for (PharmCategoryBean b : bean.getPharmCategoryBeans()) {
                if (b == null) {
                    output.writeBoolean(false);
                } else {
                    output.writeBoolean(true);
                    // convertCode is passed unchanged to every child.
                    write(b, output, convertCode);
                }
            }
        }

    }
}
