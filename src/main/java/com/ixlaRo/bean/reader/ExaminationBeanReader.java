/*
 * Fills an ExaminationBean from an unflagged long addtime followed by seven flagged strings for
 * blood pressure, pulse, respiratory rate, results, sugar and temperature. The vital signs are
 * carried as text, so no numeric parsing happens here, and a false flag leaves that field
 * unchanged.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ExaminationBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * <p>Valueobject类 ExaminationBean 的Reader类。</p>
 */
public class ExaminationBeanReader {

	public ExaminationBeanReader() {
		super();
	}

	public static final void read(ExaminationBean obj, DataInputStream in) throws IOException {		
		  boolean b;
		
  		  // addtime has no presence flag, so its eight bytes are read on every call.
  		  long addtime = in.readLong();
		  obj.setAddtime(addtime); 
		  b = in.readBoolean();
		  if(b) { 
			  String diastolicPressure = in.readUTF();
			  obj.setDiastolicPressure(diastolicPressure); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String pulse = in.readUTF();
			  obj.setPulse(pulse); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String respiratoryRate = in.readUTF();
			  obj.setRespiratoryRate(respiratoryRate); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String results = in.readUTF();
			  obj.setResults(results); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String sugar = in.readUTF();
			  obj.setSugar(sugar); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String systolicPressure = in.readUTF();
			  obj.setSystolicPressure(systolicPressure); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String temperature = in.readUTF();
			  obj.setTemperature(temperature); 
		  }

	}

}
