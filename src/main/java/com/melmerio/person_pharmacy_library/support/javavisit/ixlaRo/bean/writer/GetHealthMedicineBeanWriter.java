/*
 * The method body is empty, so writing this bean puts nothing on the stream regardless of the
 * bean's values.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetHealthMedicineBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class GetHealthMedicineBeanWriter
{
  public static final void write(GetHealthMedicineBean bean, DataOutputStream output, int protol)
    throws IOException
  {}
}
