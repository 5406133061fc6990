/*
 * Serializes a western-medicine recipe bean onto a DataOutputStream in a fixed field order. Each
 * nullable string or nested bean is written behind a one-byte presence flag, and the two ints are
 * written bare. The nested western recipe bean is written inline by FMSWesternRecipeBeanWriter
 * with the same stream and protol. Title comes before recipe date here, unlike in the herbal
 * writer, so the two layouts cannot be read with the same code.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FullWesternRecipeBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FullWesternRecipeBeanWriter
{
  public static final void write(FullWesternRecipeBean bean, DataOutputStream output, int protol)
    throws IOException
  {
    // For example, applyId "A1" writes 01, then 00 02, then 41 31, five bytes in all; a null
    // applyId writes just 00.
    if (bean.getApplyId() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getApplyId());
    }
    if (bean.getDoctorCode() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getDoctorCode());
    }
    if (bean.getDrugJson() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getDrugJson());
    }
    if (bean.getFamilyMember() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getFamilyMember());
    }
    if (bean.getFmsWesternRecipeBean() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      // The nested bean's fields come right after this flag with no length prefix.
      FMSWesternRecipeBeanWriter.write(bean.getFmsWesternRecipeBean(), output, protol);
    }
    if (bean.getHospitalCode() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getHospitalCode());
    }
    // isvalid has no flag and always takes four bytes, so a reader cannot tell a default 0 from an
    // explicit one.
    output.writeInt(bean.getIsvalid());
    if (bean.getMemberCode() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getMemberCode());
    }
    if (bean.getPharmacyCode() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getPharmacyCode());
    }
    if (bean.getTitle() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getTitle());
    }
    if (bean.getRecipeDate() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getRecipeDate());
    }
    // queryCpis is another bare four-byte int between the recipe date and the guidance JSON.
    output.writeInt(bean.getQueryCpis());
    if (bean.getGuidancesJSON() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getGuidancesJSON());
    }
  }
}
