/*
 * Fills a DrugListBean from five flagged strings: code, dosage, dosageUnit, name and specialUsage,
 * in that order. Dosage travels as text, not as a number, so no numeric parsing happens here.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DrugListBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * <p>Valueobject类 DrugListBean 的Reader类。</p>
 */
public class DrugListBeanReader {

	public DrugListBeanReader() {
		super();
	}

	/**
	 * A false flag skips the readUTF and leaves that setter uncalled.
	 */
	public static final void read(DrugListBean obj, DataInputStream in) throws IOException {		
		  boolean b;
		
		  b = in.readBoolean();
		  if(b) { 
			  String code = in.readUTF();
			  obj.setCode(code); 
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
			  String name = in.readUTF();
			  obj.setName(name); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String specialUsage = in.readUTF();
			  obj.setSpecialUsage(specialUsage); 
		  }

	}

}
