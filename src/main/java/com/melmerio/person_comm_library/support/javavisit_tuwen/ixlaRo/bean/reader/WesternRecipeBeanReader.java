/*
 * Reads a WesternRecipeBean as a run of optional strings, each a presence flag plus a readUTF
 * value, with the recipe date as the only fixed-size field. Strings whose flag is false keep their
 * prior value in the bean.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.WesternRecipeBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 西药处方单读取器
 * 
 */
public class WesternRecipeBeanReader {
	public static final void read(WesternRecipeBean bean, DataInputStream dis)
			throws IOException {
		boolean notEmpty = false;
		notEmpty = dis.readBoolean();
		if (notEmpty) {
		  bean.setDiagnoseCode(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setDiagnoseCode2(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setDiagnoseCode3(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setDiagnoseName(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setDiagnoseName2(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setDiagnoseName3(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setRecipeCode(dis.readUTF());
		}
		   // recipeDate is a bare 8-byte long with no presence flag, so it is always set, and the
		   // writer must always emit it between recipeCode and recipeName.
		   bean.setRecipeDate(dis.readLong());
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setRecipeName(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setRecipePrice(dis.readUTF());
		}
	}

}
