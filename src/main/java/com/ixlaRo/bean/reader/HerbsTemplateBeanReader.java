/*
 * Fills a HerbsTemplateBean from an unflagged int dayCount followed by six flagged strings:
 * diagnoseCode, diagnoseName, remark, scope, templateName and usage. A false flag skips that
 * string and leaves the bean's field as it was.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.HerbsTemplateBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * <p>Valueobject类 HerbsTemplateBean 的Reader类。</p>
 */
public class HerbsTemplateBeanReader {

	public HerbsTemplateBeanReader() {
		super();
	}

	public static final void read(HerbsTemplateBean obj, DataInputStream in) throws IOException {		
		  boolean b;
		
		  // dayCount is four bytes with no flag, so whatever int was written, zero or negative
		  // included, reaches setDayCount unchanged.
		  int dayCount = in.readInt();
		  obj.setDayCount(dayCount); 
		  b = in.readBoolean();
		  if(b) { 
			  String diagnoseCode = in.readUTF();
			  obj.setDiagnoseCode(diagnoseCode); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String diagnoseName = in.readUTF();
			  obj.setDiagnoseName(diagnoseName); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String remark = in.readUTF();
			  obj.setRemark(remark); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String scope = in.readUTF();
			  obj.setScope(scope); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String templateName = in.readUTF();
			  obj.setTemplateName(templateName); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String usage = in.readUTF();
			  obj.setUsage(usage); 
		  }

	}

}
