/*
 * Decodes an ECG application that mixes optional strings with three nested optional records: a
 * check item read by FMSCheckItemBeanReader and two drug-use records read by
 * FMSUseDrugInfoBeanReader. Every field, nested or not, sits behind a boolean presence flag.
 * Nested records are decoded inline, so their bytes lie between the surrounding flags.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSApplyECGInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSCheckItemBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUseDrugInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class FMSApplyECGInfoBeanReader 
{
	public static final void read(FMSApplyECGInfoBean bean,DataInputStream input)
		throws IOException
	{
		if(input.readBoolean())
		{
			bean.setApplyId(input.readUTF());
		}
		if(input.readBoolean())
		{
			// Built only when present; when absent, the check item stays unset rather than empty.
			FMSCheckItemBean checkItem=new FMSCheckItemBean();
			FMSCheckItemBeanReader.read(checkItem,input);
			bean.setCheckItem(checkItem);
		}
		if(input.readBoolean())
		{
			bean.setDiagnosis(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setDiastolic(input.readUTF());
		}
		if(input.readBoolean())
		{
			FMSUseDrugInfoBean foxgloveInfo=new FMSUseDrugInfoBean();
			FMSUseDrugInfoBeanReader.read(foxgloveInfo,input);
			bean.setFoxgloveInfo(foxgloveInfo);
		}
		if(input.readBoolean())
		{
			bean.setLastNo(input.readUTF());
		}
		if(input.readBoolean())
		{
			// Same layout as the foxglove record, decoded into a separate instance.
			FMSUseDrugInfoBean otherInfo=new FMSUseDrugInfoBean();
			FMSUseDrugInfoBeanReader.read(otherInfo,input);
			bean.setOtherInfo(otherInfo);
		}
		if(input.readBoolean())
		{
			bean.setRemark(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setSigns(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setSummary(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setSystolic(input.readUTF());
		}
	}
}
