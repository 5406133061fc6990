/*
 * Fills a RecipeDrugWesternBean from twelve flagged strings in a fixed order, from advice through
 * recipeCode and usage. Every field, including buyCount, dayCount and price, is carried as text,
 * so no numeric parsing happens here. A false flag skips the readUTF and leaves that field
 * unchanged, and a stream written in any other order misaligns every read after the first
 * difference.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.RecipeDrugWesternBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * <p>Valueobject类 RecipeDrugWesternBean 的Reader类。</p>
 */
public class RecipeDrugWesternBeanReader {

	public RecipeDrugWesternBeanReader() {
		super();
	}

	public static final void read(RecipeDrugWesternBean obj, DataInputStream in) throws IOException {		
		  boolean b;
		
		  b = in.readBoolean();
		  if(b) { 
			  String advice = in.readUTF();
			  obj.setAdvice(advice); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String buyCount = in.readUTF();
			  obj.setBuyCount(buyCount); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String buyUnit = in.readUTF();
			  obj.setBuyUnit(buyUnit); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String dayCount = in.readUTF();
			  obj.setDayCount(dayCount); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String dosage = in.readUTF();
			  obj.setDosage(dosage); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String dosageUnit = in.readUTF();
			  obj.setDosageUnit(dosageUnit); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String drugCode = in.readUTF();
			  obj.setDrugCode(drugCode); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String drugName = in.readUTF();
			  obj.setDrugName(drugName); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String frequency = in.readUTF();
			  obj.setFrequency(frequency); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  // price is read as a string, so its text is kept exactly as sent, including any
			  // decimal places.
			  String price = in.readUTF();
			  obj.setPrice(price); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String recipeCode = in.readUTF();
			  obj.setRecipeCode(recipeCode); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String usage = in.readUTF();
			  obj.setUsage(usage); 
		  }

	}

}
