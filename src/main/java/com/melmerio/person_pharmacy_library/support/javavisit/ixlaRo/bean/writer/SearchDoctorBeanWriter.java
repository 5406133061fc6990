/*
 * Writes the search key, client id and big dept name of a SearchDoctorBean as three optional
 * strings, each a presence byte plus writeUTF data when non-null.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SearchDoctorBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class SearchDoctorBeanWriter {
    public static final void write(SearchDoctorBean bean, DataOutputStream dos, int protol) throws IOException {
        // With all three fields null the record is exactly three zero bytes, and each present
        // field adds two length bytes plus its encoded length.
        if (bean.getSearchKey() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getSearchKey());
        }
        if (bean.getClientId() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getClientId());
        }
        if (bean.getBigDeptName() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getBigDeptName());
        }
    }
}
