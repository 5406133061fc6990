/*
 * Fills a WesternDrugListBean from a binary stream in alphabetical field order. Most fields are
 * flagged optional strings, but buyCount and dayCount are bare ints sitting in their alphabetical
 * places among them.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.WesternDrugListBean;

import java.io.DataInputStream;
import java.io.IOException;

public class WesternDrugListBeanReader {
    public final static void read(WesternDrugListBean obj, DataInputStream in)throws IOException{		
		java.lang.String advice ;
		int buyCount;
		java.lang.String buyUnit ;
		java.lang.String code ;
		int dayCount;
		java.lang.String dosage ;
		java.lang.String dosageUnit ;
		java.lang.String frequency ;
		java.lang.String namecn ;
		java.lang.String price ;
		java.lang.String usage ;
		
		if(in.readBoolean()){
		advice = in.readUTF();
		obj.setAdvice(advice);
		}
		
		
		// No flag precedes this int, so buyCount is always present. Its four bytes sit between the
		// advice string and the buyUnit flag.
		buyCount = in.readInt();
		obj.setBuyCount(buyCount);
		
		if(in.readBoolean()){
		buyUnit = in.readUTF();
		obj.setBuyUnit(buyUnit);
		}
		
		
		if(in.readBoolean()){
		code = in.readUTF();
		obj.setCode(code);
		}
		
		
		// dayCount is read unconditionally like buyCount, and negative or zero values go to the
		// bean unchecked.
		dayCount = in.readInt();
		obj.setDayCount(dayCount);
		
		if(in.readBoolean()){
		dosage = in.readUTF();
		obj.setDosage(dosage);
		}
		
		
		if(in.readBoolean()){
		dosageUnit = in.readUTF();
		obj.setDosageUnit(dosageUnit);
		}
		
		
		if(in.readBoolean()){
		frequency = in.readUTF();
		obj.setFrequency(frequency);
		}
		
		
		if(in.readBoolean()){
		namecn = in.readUTF();
		obj.setNamecn(namecn);
		}
		
		
		if(in.readBoolean()){
		price = in.readUTF();
		obj.setPrice(price);
		}
		
		
		if(in.readBoolean()){
		usage = in.readUTF();
		obj.setUsage(usage);
		}
		
		
		return ;
	}
}
