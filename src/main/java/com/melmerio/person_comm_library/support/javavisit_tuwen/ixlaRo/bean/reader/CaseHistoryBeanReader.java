/*
 * Populates a CaseHistoryBean from a DataInputStream in one fixed sequence: a run of optional
 * strings with a long, an int and a boolean mixed in, two optional string arrays, and two optional
 * arrays of nested beans. PersonVisitsBeanReader and RecipeSimpleInfoReader read those nested
 * beans from the same stream. Each optional value sits behind a boolean presence flag, and when
 * the flag is false the setter is skipped, so the bean keeps its existing value. readStrings
 * decodes both string arrays, and readLength checks every count. Reordering or dropping any read
 * misaligns all later fields.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.CaseHistoryBean;
import com.melmerio.person_comm_library.model.valueObject.PersonVisitsBean;
import com.melmerio.person_comm_library.model.valueObject.RecipeSimpleInfo;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CaseHistoryBeanReader {

	public static final void read(CaseHistoryBean casehistorybean,
			DataInputStream _dis) throws IOException {
		if (_dis.readBoolean()) {
			casehistorybean.setApplyId(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setCasePhoto(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setCategory(_dis.readUTF());
		}
		// Unlike the strings around it, this long has no presence flag and is always consumed, so
		// in the stream it sits between the category string and the custom_diagnose flag.
		casehistorybean.setCrTime(_dis.readLong());
		if (_dis.readBoolean()) {
			casehistorybean.setCustom_diagnose(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setDeptName(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setDiagnose_code(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setDiagnose_code2(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setDiagnose_code3(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setDiagnose_info(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setDiagnose_info2(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setDiagnose_info3(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setDoc_advise(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setDoctorId(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setDoctorName(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setDoctorPublishPathCode(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setDoctor_guidance(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setHeadPic(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setHosName(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setIllHistory(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setMainDiag(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setPastHistory(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setProfession(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			casehistorybean.setUserPublishPathCode(_dis.readUTF());
		}
		casehistorybean.setVideoConsult(_dis.readInt());
		// This boolean is the stored value, not a presence flag; the next readBoolean is the flag
		// for the first string array.
		casehistorybean.setHasCheckList(_dis.readBoolean());
		if (_dis.readBoolean()) {
			// Both string arrays use the readStrings layout: a count, then for each element a flag
			// and, if the flag is true, a UTF string.
			casehistorybean.setBtypeApplyList(readStrings(_dis));
		}
		if (_dis.readBoolean()) {
			casehistorybean.setEcgApplyList(readStrings(_dis));
		}
		if (_dis.readBoolean()) {
			int count = readLength(_dis);
			List<PersonVisitsBean> personvisitsbean = new ArrayList<PersonVisitsBean>();
			for (int i = 0; i < count; i++) {
				PersonVisitsBean item = null;
				// A false element flag leaves a null entry, so the array length stays equal to
				// count.
				if (_dis.readBoolean()) {
					item = new PersonVisitsBean();
					PersonVisitsBeanReader.read(item, _dis);
				}
				personvisitsbean.add(item);
			}
			casehistorybean.setPersonVisits(personvisitsbean
					.toArray(new PersonVisitsBean[personvisitsbean.size()]));
		}
		if (_dis.readBoolean()) {
			int count = readLength(_dis);
			List<RecipeSimpleInfo> recipesimpleinfo = new ArrayList<RecipeSimpleInfo>();
			for (int i = 0; i < count; i++) {
				RecipeSimpleInfo item = null;
				if (_dis.readBoolean()) {
					item = new RecipeSimpleInfo();
					RecipeSimpleInfoReader.read(item, _dis);
				}
				recipesimpleinfo.add(item);
			}
			casehistorybean.setRecipeSimpleInfo(recipesimpleinfo
					.toArray(new RecipeSimpleInfo[recipesimpleinfo.size()]));
		}
	}

	/**
	 * Returns exactly count entries; with count 3 and flags true, false, true it yields a string,
	 * null and a string, consuming 3 flags and 2 UTF strings.
	 */
	private static String[] readStrings(DataInputStream _dis) throws IOException {
		int count = readLength(_dis);
		List<String> strs = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			String item = null;
			if (_dis.readBoolean()) {
				item = _dis.readUTF();
			}
			strs.add(item);
		}
		return strs.toArray(new String[strs.size()]);
	}

	/**
	 * Throws IOException on a negative count; zero gives an empty array with no element reads.
	 */
	private static int readLength(DataInputStream _dis) throws IOException {
		int length = _dis.readInt();
		if (length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}

}
