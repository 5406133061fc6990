/*
 * Fills a WesternRecipeBean from a binary stream as eight optional strings. Each is a presence
 * flag followed, when set, by a length-prefixed string.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.WesternRecipeBean;

import java.io.DataInputStream;
import java.io.IOException;

public class WesternRecipeBeanReader {
    public final static void read(WesternRecipeBean obj, DataInputStream in)throws IOException{		
		
		java.lang.String recipeName ;
		java.lang.String recipePrice ;
		
		java.lang.String diagnoseCode ;
		java.lang.String diagnoseCode2 ;
		java.lang.String diagnoseCode3 ;
		java.lang.String diagnoseName ;
		java.lang.String diagnoseName2 ;
		java.lang.String diagnoseName3 ;
		
		
		// All three diagnose codes come before any diagnose name, so code and name pairs are not
		// interleaved in the stream. Reading them as pairs would assign values to the wrong
		// fields.
		if(in.readBoolean()){
		diagnoseCode = in.readUTF();
		obj.setDiagnoseCode(diagnoseCode);
		}
		
if(in.readBoolean()){
		diagnoseCode2 = in.readUTF();
		obj.setDiagnoseCode2(diagnoseCode2);
		}

if(in.readBoolean()){
		diagnoseCode3 = in.readUTF();
		obj.setDiagnoseCode3(diagnoseCode3);
		}
		
		if(in.readBoolean()){
		diagnoseName = in.readUTF();
		obj.setDiagnoseName(diagnoseName);
		}
		if(in.readBoolean()){
		diagnoseName2 = in.readUTF();
		obj.setDiagnoseName2(diagnoseName2);
		}
		if(in.readBoolean()){
		diagnoseName3 = in.readUTF();
		obj.setDiagnoseName3(diagnoseName3);
		}
		if(in.readBoolean()){
		recipeName = in.readUTF();
		obj.setRecipeName(recipeName);
		}
		
		
		
		
		// recipePrice is text and is read after recipeName, even though its local is declared
		// before the diagnose locals.
		if(in.readBoolean()){
		recipePrice = in.readUTF();
		obj.setRecipePrice(recipePrice);
		}
		
		return ;
	}
}
