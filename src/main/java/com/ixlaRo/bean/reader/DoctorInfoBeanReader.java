/*
 * Fills a DoctorInfoBean from an int guideHist followed by three optional string arrays:
 * beginTerms, diagnoseTerms and endTerms. Each array has a presence flag, then a non-negative int
 * count from readArrayLength, then one flagged string per element. An element whose flag is false
 * becomes a null entry, and a count of 0 yields an empty array rather than leaving the field
 * unset.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DoctorInfoBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Valueobject类 DoctorInfoBean 的Reader类。</p>
 */
public class DoctorInfoBeanReader {

	public DoctorInfoBeanReader() {
		super();
	}

	public static final void read(DoctorInfoBean obj, DataInputStream in) throws IOException {		
		  boolean b;
		
		  int guideHist = in.readInt();
		  obj.setGuideHist(guideHist); 
		  b = in.readBoolean();
		  if(b) { 
			  int beginTermsCount = readArrayLength(in);
			  List<String> beginTerms = new ArrayList<String>();
			  for(int i=0; i<beginTermsCount; i++) {
				  String tmpbeginTerms = null;
				  // Example: array flag 01, count 00 00 00 02, then element flag 01 with "x" and
				  // element flag 00, gives {"x", null}.
				  b = in.readBoolean();
				  if(b) {
					  tmpbeginTerms = in.readUTF();
				  }
				  beginTerms.add(tmpbeginTerms);
			  }
			  obj.setBeginTerms(beginTerms.toArray(new String[beginTerms.size()])); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  int diagnoseTermsCount = readArrayLength(in);
			  List<String> diagnoseTerms = new ArrayList<String>();
			  for(int i=0; i<diagnoseTermsCount; i++) {
				  String tmpdiagnoseTerms = null;
				  b = in.readBoolean();
				  if(b) {
					  tmpdiagnoseTerms = in.readUTF();
				  }
				  diagnoseTerms.add(tmpdiagnoseTerms);
			  }
			  obj.setDiagnoseTerms(diagnoseTerms.toArray(new String[diagnoseTerms.size()])); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  int endTermsCount = readArrayLength(in);
			  List<String> endTerms = new ArrayList<String>();
			  for(int i=0; i<endTermsCount; i++) {
				  String tmpendTerms = null;
				  b = in.readBoolean();
				  if(b) {
					  tmpendTerms = in.readUTF();
				  }
				  endTerms.add(tmpendTerms);
			  }
			  obj.setEndTerms(endTerms.toArray(new String[endTerms.size()])); 
		  }

	}

	/**
	 * Rejects a negative count with an IOException before any list is built; it is shared by all
	 * three arrays.
	 */
	private static int readArrayLength(DataInputStream in) throws IOException {
		int length = in.readInt();
		if (length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}

}
