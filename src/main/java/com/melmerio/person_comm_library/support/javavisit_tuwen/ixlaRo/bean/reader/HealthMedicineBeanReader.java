/*
 * Fills a caller-supplied HealthMedicineBean from six optional strings read in a fixed order. The
 * stream must match this order exactly, and a stream that ends early throws EOFException.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.HealthMedicineBean;

import java.io.DataInputStream;
import java.io.IOException;

public class HealthMedicineBeanReader {

    public final static void read(HealthMedicineBean healthMedicineBean, DataInputStream input) throws IOException {
        // Each field is a boolean flag followed, only when the flag is true, by a readUTF string;
        // a false flag keeps the bean's existing value.
        if (input.readBoolean()) {
            healthMedicineBean.setCode(input.readUTF());
        }
        if (input.readBoolean()) {
            healthMedicineBean.setGongneng(input.readUTF());
        }
        if (input.readBoolean()) {
            healthMedicineBean.setNamecn(input.readUTF());
        }
        if (input.readBoolean()) {
            healthMedicineBean.setRefdrugcompanyname(input.readUTF());
        }
        if (input.readBoolean()) {
            healthMedicineBean.setSpecification(input.readUTF());
        }
        if (input.readBoolean()) {
            healthMedicineBean.setYongfa(input.readUTF());
        }
    }
}
