/*
 * Fills a CheckListBean's code and then its name, each read with readUTF only when the boolean
 * flag before it is true, so a false flag leaves that field as it was.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.CheckListBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * <p>Valueobject类 CheckListBean 的Reader类。</p>
 */
public class CheckListBeanReader {

	public CheckListBeanReader() {
		super();
	}

	public static final void read(CheckListBean obj, DataInputStream in) throws IOException {		
		  boolean b;
		
		  b = in.readBoolean();
		  if(b) { 
			  String code = in.readUTF();
			  obj.setCode(code); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String name = in.readUTF();
			  obj.setName(name); 
		  }

	}

}
