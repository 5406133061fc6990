/*
 * Fills a PharmCategoryBean with a flagged code and name, then an optional array of child
 * PharmCategoryBeans, so categories form a tree that is read depth first. Each child has its own
 * presence flag. An absent child is stored as null, while a present one is built fresh and filled
 * by a recursive call to read.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PharmCategoryBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Valueobject类 PharmCategoryBean 的Reader类。</p>
 */
public class PharmCategoryBeanReader {

	public PharmCategoryBeanReader() {
		super();
	}

	public static final void read(PharmCategoryBean obj, DataInputStream in) throws IOException {		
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
		  b = in.readBoolean();
		  if(b) { 
			  int pharmCategoryBeansCount = in.readInt();
			  if (pharmCategoryBeansCount < 0) {
				  throw new IOException("Invalid array length: " + pharmCategoryBeansCount);
			  }
			  List<PharmCategoryBean> pharmCategoryBeans = new ArrayList<PharmCategoryBean>();
			  for(int i=0; i<pharmCategoryBeansCount; i++) {
				  PharmCategoryBean tmppharmCategoryBeans = null;
				  b = in.readBoolean();
				  if(b) {
					  tmppharmCategoryBeans = new PharmCategoryBean();
					  // This call consumes the whole subtree of the child, its own children
					  // included, before the loop reads the next child's flag.
					  PharmCategoryBeanReader.read(tmppharmCategoryBeans, in);
				  }
				  pharmCategoryBeans.add(tmppharmCategoryBeans);
			  }
			  obj.setPharmCategoryBeans(pharmCategoryBeans.toArray(new PharmCategoryBean[pharmCategoryBeans.size()])); 
		  }

	}

}
