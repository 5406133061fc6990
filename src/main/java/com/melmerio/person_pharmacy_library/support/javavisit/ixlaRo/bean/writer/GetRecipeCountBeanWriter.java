/*
 * The method body is empty, so this bean contributes zero bytes to the stream and its fields are
 * not read.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetRecipeCountBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class GetRecipeCountBeanWriter
{
  public static final void write(GetRecipeCountBean bean, DataOutputStream output, int protol)
    throws IOException
  {}
}
