/*
 * Writes the innermost level of a template diagnose tree: content, element and warning. Each is a
 * presence flag, followed by a writeUTF string when the value is present.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.TemplateDiagnoseBean3;

import java.io.DataOutputStream;
import java.io.IOException;

public class TemplateDiagnoseBean3Writer {
	
	static public final void write(TemplateDiagnoseBean3 src, DataOutputStream dst, int iVersion) throws IOException {
		if(src.getContent() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getContent());
		}
		if(src.getElement() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getElement());
		}
		// Nothing follows warning, so a nested record ends here and the caller's next array slot
		// begins right after it.
		if(src.getWarning() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getWarning());
		}
	}
	
}
