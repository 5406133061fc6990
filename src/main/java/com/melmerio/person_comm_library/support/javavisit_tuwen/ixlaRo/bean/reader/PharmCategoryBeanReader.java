/*
 * Fills a caller-supplied PharmCategoryBean from two optional strings and an optional array of
 * child PharmCategoryBeans. Each child is read by calling this same method, so the stream encodes
 * a tree that is walked depth first.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.PharmCategoryBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PharmCategoryBeanReader {

    public final static void read(PharmCategoryBean pharmCategoryBean, DataInputStream input) throws IOException {
        if (input.readBoolean()) {
            pharmCategoryBean.setCode(input.readUTF());
        }
        if (input.readBoolean()) {
            pharmCategoryBean.setName(input.readUTF());
        }
        if (input.readBoolean()) {
            // A false outer flag leaves the children unset; a negative count throws
            // NegativeArraySizeException.
            PharmCategoryBean[] pharmCategoryBeans = new PharmCategoryBean[input.readInt()];
            
            for (int i = 0; i < pharmCategoryBeans.length; i++) {
                if (input.readBoolean()) {
                    pharmCategoryBeans[i] = new PharmCategoryBean();
                    // The recursion is as deep as the nesting in the stream; nesting that is deep
                    // enough throws StackOverflowError.
                    PharmCategoryBeanReader.read(pharmCategoryBeans[i], input);
                }
            }
            pharmCategoryBean.setPharmCategoryBeans(pharmCategoryBeans);
        }
    }
}
