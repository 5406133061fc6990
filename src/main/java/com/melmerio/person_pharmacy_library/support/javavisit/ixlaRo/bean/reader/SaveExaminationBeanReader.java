/*
 * Fills a SaveExaminationBean with nine optional text values in the order read: add time, check
 * time, diastolic pressure, pulse, respiratory rate, results, sugar, systolic pressure and
 * temperature. Every value, including the measurements, is a UTF string preceded by a boolean
 * flag, so no numeric parsing happens here; a false flag skips the string and leaves that setter
 * uncalled.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveExaminationBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SaveExaminationBeanReader
{
		public static final void read(SaveExaminationBean bean, DataInputStream dataInputStream) throws IOException {
			if (dataInputStream.readBoolean())
			bean.setAddtime(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setCheckTime(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setDiastolicPressurel(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setPulse(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setRespiratoryRate(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setResults(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setSugar(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setSystolicPressure(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setTemperature(dataInputStream.readUTF());
		}
}
