/*
 * Serializes a CaseHistoryBean field by field into a DataOutputStream so a matching reader can
 * rebuild it. Strings go out as a presence byte and, when non-null, a writeUTF string. The
 * creation time, video-consult value and check-list flag go out as raw primitives with no presence
 * byte. Four arrays come last, each as a presence byte, an int length and per-element presence
 * bytes; two hold strings, and two pass each non-null element to PersonVisitsBeanWriter or
 * RecipeSimpleInfoWriter, which append their bytes to the same stream.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.CaseHistoryBean;
import com.melmerio.person_comm_library.model.valueObject.PersonVisitsBean;
import com.melmerio.person_comm_library.model.valueObject.RecipeSimpleInfo;

import java.io.DataOutputStream;
import java.io.IOException;

public class CaseHistoryBeanWriter {
        /**
         * Writes everything in one pass with no overall length header, so a reader finds the end
         * only by consuming the same sequence of fields. If writeUTF rejects a string whose
         * encoded form exceeds 65535 bytes, its presence byte is already written and the bean is
         * left half written in the stream.
         */
        public static final void write(CaseHistoryBean bean, DataOutputStream dos, int protol) throws IOException {
                // Each null check writes one 00 byte and nothing else, so a null field costs 1
                // byte and a non-null one costs 3 bytes plus its modified UTF-8 length. An empty
                // string is not null and is written as 01 00 00.
                if (bean.getApplyId() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getApplyId());
                }
                if (bean.getCasePhoto() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getCasePhoto());
                }
                if (bean.getCategory() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getCategory());
                }
                // crTime is written as 8 big-endian bytes with no presence byte, so it sits
                // between category and custom_diagnose on every write and must be read
                // unconditionally at that point.
                dos.writeLong(bean.getCrTime());
                if (bean.getCustom_diagnose() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getCustom_diagnose());
                }
                if (bean.getDeptName() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getDeptName());
                }
                // The diagnose fields go out as all three codes and then all three infos, not as
                // code-info pairs, and a reader has to follow the same grouping.
                if (bean.getDiagnose_code() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getDiagnose_code());
                }
                if (bean.getDiagnose_code2() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getDiagnose_code2());
                }
                if (bean.getDiagnose_code3() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getDiagnose_code3());
                }
                if (bean.getDiagnose_info() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getDiagnose_info());
                }
                if (bean.getDiagnose_info2() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getDiagnose_info2());
                }
                if (bean.getDiagnose_info3() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getDiagnose_info3());
                }
                if (bean.getDoc_advise() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getDoc_advise());
                }
                if (bean.getDoctorId() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getDoctorId());
                }
                if (bean.getDoctorName() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getDoctorName());
                }
                if (bean.getDoctorPublishPathCode() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getDoctorPublishPathCode());
                }
                if (bean.getDoctor_guidance() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getDoctor_guidance());
                }
                if (bean.getHeadPic() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getHeadPic());
                }
                if (bean.getHosName() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getHosName());
                }
                if (bean.getIllHistory() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getIllHistory());
                }
                if (bean.getMainDiag() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getMainDiag());
                }
                if (bean.getPastHistory() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getPastHistory());
                }
                if (bean.getProfession() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getProfession());
                }
                if (bean.getUserPublishPathCode() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getUserPublishPathCode());
                }
                // videoConsult is a bare 4-byte int and hasCheckList a single boolean byte;
                // neither has a presence flag, so together they always take exactly 5 bytes.
                dos.writeInt(bean.getVideoConsult());
                dos.writeBoolean(bean.isHasCheckList());
        if (bean.getBtypeApplyList() == null) {
                dos.writeBoolean(false);
        } else {
                dos.writeBoolean(true);
                // The length comes before the elements so a reader knows how many slots follow,
                // and a null element still takes a slot as a single 00 byte. Example:
                // btypeApplyList {"x"} writes 01, 00 00 00 01, 01, 00 01, 'x', which is 9 bytes.
                dos.writeInt(bean.getBtypeApplyList().length);
                for (String element : bean.getBtypeApplyList()) {
                        if (element == null) {
                                dos.writeBoolean(false);
                        } else {
                                dos.writeBoolean(true);
                                dos.writeUTF(element);
                        }
                }
        }
        if (bean.getEcgApplyList() == null) {
                dos.writeBoolean(false);
        } else {
                dos.writeBoolean(true);
                dos.writeInt(bean.getEcgApplyList().length);
                for (String element : bean.getEcgApplyList()) {
                        if (element == null) {
                                dos.writeBoolean(false);
                        } else {
                                dos.writeBoolean(true);
                                dos.writeUTF(element);
                        }
                }
        }
        if (bean.getPersonVisits() == null) {
                dos.writeBoolean(false);
        } else {
                dos.writeBoolean(true);
                // personVisits uses the same flag, length and per-element flag layout, but each
                // element's body is whatever PersonVisitsBeanWriter emits, so its size per element
                // is not fixed here.
                dos.writeInt(bean.getPersonVisits().length);
                for (PersonVisitsBean element : bean.getPersonVisits()) {
                        if (element == null) {
                                dos.writeBoolean(false);
                        } else {
                                dos.writeBoolean(true);
                                // protol is handed on unchanged to the nested writer; this method
                                // itself never reads it.
                                PersonVisitsBeanWriter.write(element, dos, protol);
                        }
                }
        }
        if (bean.getRecipeSimpleInfo() == null) {
                dos.writeBoolean(false);
        } else {
                dos.writeBoolean(true);
                dos.writeInt(bean.getRecipeSimpleInfo().length);
                for (RecipeSimpleInfo element : bean.getRecipeSimpleInfo()) {
                        if (element == null) {
                                dos.writeBoolean(false);
                        } else {
                                dos.writeBoolean(true);
                                // RecipeSimpleInfo elements are the final bytes of the bean, so
                                // anything a caller writes after this call follows immediately
                                // with no separator.
                                RecipeSimpleInfoWriter.write(element, dos, protol);
                        }
                }
        }
        }
}
