/*
 * Fills a TemplateDiagnoseInfoBean with an optional name and an optional array of sections, each
 * section decoded by DiagnoseSectionInfoBeanReader.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DiagnoseSectionInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.TemplateDiagnoseInfoBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TemplateDiagnoseInfoBeanReader
{
		public static final void read(TemplateDiagnoseInfoBean bean, DataInputStream dataInputStream) throws IOException {
			if (dataInputStream.readBoolean())
			bean.setName(dataInputStream.readUTF());
			if (dataInputStream.readBoolean()) {
				// The section count comes as an int; a negative count fails here rather than
				// silently yielding an empty array.
				int size = dataInputStream.readInt();
				if (size < 0)
					throw new IOException("Invalid section count: " + size);
				List<DiagnoseSectionInfoBean> sections = new ArrayList<DiagnoseSectionInfoBean>();
				for (int i = 0; i < size; i++) {
					DiagnoseSectionInfoBean section = null;
					// Each element has its own flag, and a false flag adds a null slot, so the
					// array length equals the count; for example, count 3 with flags true, false,
					// true yields section, null, section.
					if (dataInputStream.readBoolean()) {
						section = new DiagnoseSectionInfoBean();
						DiagnoseSectionInfoBeanReader.read(section, dataInputStream);
					}
					sections.add(section);
				}
				DiagnoseSectionInfoBean[] sectionList = sections.toArray(new DiagnoseSectionInfoBean[sections.size()]);
				bean.setSectionList(sectionList);
			}
		}
}
