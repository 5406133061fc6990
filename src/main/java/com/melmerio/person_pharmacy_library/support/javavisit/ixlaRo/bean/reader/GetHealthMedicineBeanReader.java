package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetHealthMedicineBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * GetHealthMedicineBean Reader
 */
public class GetHealthMedicineBeanReader {

    /**
     * 反序列化GetHealthMedicineBean
     *
     * @param bean GetHealthMedicineBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(GetHealthMedicineBean bean, DataInputStream din) throws IOException {
    }
}
