package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetRecipeCountBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * GetRecipeCountBean Reader
 */
public class GetRecipeCountBeanReader {

    /**
     * 反序列化GetRecipeCountBean
     *
     * @param bean GetRecipeCountBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(GetRecipeCountBean bean, DataInputStream din) throws IOException {
    }
}
