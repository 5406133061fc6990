/*
 * Serializes a herbal recipe bean onto a DataOutputStream as one fixed sequence of fields.
 * Nullable strings and nested beans each get a presence boolean first, while the two ints and the
 * timestamp long are written bare. The nested diagnosis and usage beans are written inline by
 * FMSDiagnoseBeanWriter and HerbsUsageBeanWriter, which receive the same stream and protol value.
 * The byte layout is defined only by call order, so a reader must consume fields in exactly this
 * sequence.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FullHerbsRecipeBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FullHerbsRecipeBeanWriter
{
  public static final void write(FullHerbsRecipeBean bean, DataOutputStream output, int protol)
    throws IOException
  {
    // writeBoolean emits 1 or 0 as a single byte, and writeUTF emits a two-byte length followed by
    // modified UTF-8. writeUTF throws UTFDataFormatException when the encoded string exceeds 65535
    // bytes, which can happen with a long drug list or guidance JSON.
    if (bean.getApplyId() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getApplyId());
    }
    if (bean.getDiagnoseBean() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      // The nested bean's bytes follow its flag directly with no length prefix, so a reader can
      // only get past it by decoding it field by field.
      FMSDiagnoseBeanWriter.write(bean.getDiagnoseBean(), output, protol);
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
    if (bean.getDrugList() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getDrugList());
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
    if (bean.getHospitalCode() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getHospitalCode());
    }
    // isvalid is a primitive int, so every record carries these four big-endian bytes with no
    // presence flag, even when the value is 0.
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
    if (bean.getRecipeCode() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getRecipeCode());
    }
    // Recipe date is written before title here; the western recipe writer uses the opposite order.
    if (bean.getRecipeDate() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getRecipeDate());
    }
    if (bean.getRecipeName() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getRecipeName());
    }
    if (bean.getRecipePrice() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getRecipePrice());
    }
    // The timestamp is written as eight big-endian bytes. For example, 1000 becomes seven zero
    // bytes followed by 0xE8, with no preceding flag.
    output.writeLong(bean.getRecipeTimestamp());
    if (bean.getTitle() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getTitle());
    }
    if (bean.getUsageInfo() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      // HerbsUsageBeanWriter writes the day count first, so the byte after this flag starts a
      // four-byte int.
      HerbsUsageBeanWriter.write(bean.getUsageInfo(), output, protol);
    }
    if (bean.getFrequency() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getFrequency());
    }
    if (bean.getGuidancesJSON() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getGuidancesJSON());
    }
    // recipeType is the final four bytes of the record, so a reader that stops early leaves them
    // unread in the stream.
    output.writeInt(bean.getRecipeType());
  }
}
