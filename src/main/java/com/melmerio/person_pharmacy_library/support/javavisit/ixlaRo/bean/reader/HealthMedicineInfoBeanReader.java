/*
 * Fills a health-medicine record from six optional strings read in a fixed order, from code
 * through yongfa. Each is a boolean presence flag followed, when the flag is true, by a
 * length-prefixed modified UTF-8 string.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.HealthMedicineInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * HealthMedicineInfoBean Reader
 */
public class HealthMedicineInfoBeanReader {

    /**
     * 反序列化HealthMedicineInfoBean
     *
     * @param bean HealthMedicineInfoBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(HealthMedicineInfoBean bean, DataInputStream din) throws IOException {
        // A false flag leaves the setter uncalled. For example, a stream of six zero bytes
        // consumes six bytes and sets nothing.
        if (din.readBoolean()) {
            bean.setCode(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setGongneng(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setNamecn(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setRefdrugCompanyName(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setSpecification(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setYongfa(din.readUTF());
        }
    }
}
