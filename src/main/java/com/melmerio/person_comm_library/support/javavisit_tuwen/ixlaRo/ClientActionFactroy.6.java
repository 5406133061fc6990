package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.core.request.socket.IReader;
import com.melmerio.person_comm_library.model.valueObject.CaseHistoryBean;
import com.melmerio.person_comm_library.model.valueObject.ChatMsgBean;
import com.melmerio.person_comm_library.model.valueObject.DoctorInfoBean;
import com.melmerio.person_comm_library.model.valueObject.DoctorLoginResBean;
import com.melmerio.person_comm_library.model.valueObject.PersonVisitsBean;
import com.melmerio.person_comm_library.model.valueObject.RecipeDrugWesternBean;
import com.melmerio.person_comm_library.model.valueObject.TemplateDiagnoseBean;
import com.melmerio.person_comm_library.model.valueObject.TemplateRecipeHerbsBean;
import com.melmerio.person_comm_library.model.valueObject.TemplateRecipeWesternBean;
import com.melmerio.person_comm_library.model.valueObject.WesternDrugBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.CaseHistoryBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.ChatMsgBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.DoctorInfoBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.DoctorLoginResBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.PersonVisitsBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.RecipeDrugWesternBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.TemplateDiagnoseBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.TemplateRecipeHerbsBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.TemplateRecipeWesternBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.WesternDrugBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.common.CommonResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.TemplateRecipeHerbsResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.TemplateRecipeWesternResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.VisitsListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.CaseHistoryListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.ChatMsgResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.ChatResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.DoctorLoginResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.RecipeCountResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.RecipeDrugInfoResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.UseServerCardResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.WesternDrugListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.WesternDrugResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.WesternRecipeInfoResponse;
import java.io.DataInputStream;
import java.io.IOException;

// Reader classes that parse incoming socket responses for visit, chat, data and template actions
// and pass each parsed response to the client event handler.
public class ClientActionFactroy {
    /**
     * Receives every parsed response. Each reader calls exactly one callback on it, once for each
     * frame it reads successfully.
     */
    private final IClientEventHandler clientEventHandler;

    /**
     * The readers are inner (non-static) classes so that each one can reach the enclosing
     * instance's clientEventHandler. They can therefore only be created through a
     * ClientActionFactroy instance.
     */
    public class Visit_getRecipeDrugInfo_Reader implements IReader {
        /**
         * Reads must follow the sender's field order exactly: first the shared header through
         * ControllerResponse.read, then this reply's own fields. Any reordered, added or skipped
         * read shifts every later byte and corrupts the rest of the frame.
         */
        public void read(final DataInputStream input) throws IOException {
            final RecipeDrugInfoResponse res = new RecipeDrugInfoResponse();
            ControllerResponse.read(res, input);
            // A false presence flag stands for a null value from the sender. In that case the
            // setter is not called and drugList keeps its default.
            if (input.readBoolean()) {
                res.setDrugList(input.readUTF());
            }
            // The handler is called only after the whole reply has been parsed. An IOException
            // such as EOF partway through the frame propagates, and the handler is never notified.
            clientEventHandler.onVisitGetRecipeDrugInfoRes(res);
        }
    }

    public class Visit_getRecipeCount_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final RecipeCountResponse res = new RecipeCountResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                // The count is sent as a UTF string, not an int, so it reaches the handler as
                // text.
                res.setCount(input.readUTF());
            }
            clientEventHandler.onVisitGetRecipeCountRes(res);
        }
    }

    /**
     * Every list reply below shares one layout: a presence flag, an int count, then a presence
     * flag for each slot followed by that element. For example true, 3, true+bean, false,
     * true+bean gives an array of length 3 whose middle slot stays null, so code reading the array
     * must handle null entries.
     */
    public class Visit_getChatMsgDataByApplyId_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final ChatMsgResponse res = new ChatMsgResponse();
            ControllerResponse.read(res, input);
            // The page numbers are plain ints with no presence flag and are read before the list
            // flag, so they are set even when the list is absent.
            res.setCurPage(input.readInt());
            res.setTotalPage(input.readInt());
            if (input.readBoolean()) {
                // A count of 0 gives an empty array that is still set on the response, while a
                // false flag above leaves msgs unset. A negative count throws
                // NegativeArraySizeException before any element is read.
                final ChatMsgBean[] msgs = new ChatMsgBean[input.readInt()];
                for (int i = 0; i < msgs.length; i++) {
                    if (input.readBoolean()) {
                        msgs[i] = new ChatMsgBean();
                        ChatMsgBeanReader.read(msgs[i], input);
                    }
                }
                res.setMsgs(msgs);
            }
            clientEventHandler.onVisitGetChatMsgDataByApplyIdRes(res);
        }
    }

    /**
     * Same layout as the ApplyId variant above; only the handler callback differs. Keep the two in
     * step if the frame changes.
     */
    public class Visit_getChatMsgData_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final ChatMsgResponse res = new ChatMsgResponse();
            ControllerResponse.read(res, input);
            res.setCurPage(input.readInt());
            res.setTotalPage(input.readInt());
            if (input.readBoolean()) {
                final ChatMsgBean[] msgs = new ChatMsgBean[input.readInt()];
                for (int i = 0; i < msgs.length; i++) {
                    if (input.readBoolean()) {
                        msgs[i] = new ChatMsgBean();
                        ChatMsgBeanReader.read(msgs[i], input);
                    }
                }
                res.setMsgs(msgs);
            }
            clientEventHandler.onVisitGetChatMsgDataRes(res);
        }
    }

    public class Visit_getCaseHistoryList_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final CaseHistoryListResponse res = new CaseHistoryListResponse();
            ControllerResponse.read(res, input);
            res.setCurPage(input.readInt());
            res.setTotalPage(input.readInt());
            if (input.readBoolean()) {
                final CaseHistoryBean[] caseHistorys = new CaseHistoryBean[input.readInt()];
                for (int i = 0; i < caseHistorys.length; i++) {
                    if (input.readBoolean()) {
                        caseHistorys[i] = new CaseHistoryBean();
                        CaseHistoryBeanReader.read(caseHistorys[i], input);
                    }
                }
                res.setCaseHistorys(caseHistorys);
            }
            clientEventHandler.onVisitGetCaseHistoryListRes(res);
        }
    }

    /**
     * No body beyond the shared header: these CommonResponse readers consume only what
     * ControllerResponse.read takes, and the same holds for the other readers below that build a
     * CommonResponse.
     */
    public class Visit_doctorSubmitAudit_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitDoctorSubmitAuditRes(res);
        }
    }

    public class Visit_doctorStopVisit_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitDoctorStopVisitRes(res);
        }
    }

    public class Visit_doctorOpenRecipeButton_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitDoctorOpenRecipeButtonRes(res);
        }
    }

    /**
     * Login reply order: optional doctor info, optional pass token, room id as a 4-byte int,
     * server time as an 8-byte long, then three optional arrays that use the per-slot flag layout.
     */
    public class Visit_doctorLogin_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final DoctorLoginResponse res = new DoctorLoginResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                final DoctorInfoBean doctorInfo = new DoctorInfoBean();
                DoctorInfoBeanReader.read(doctorInfo, input);
                res.setDoctorInfo(doctorInfo);
            }
            if (input.readBoolean()) {
                res.setPassToken(input.readUTF());
            }
            // The room id and server time have no presence flag, so they are always read, even
            // when the optional fields before them are absent.
            res.setRoomId(input.readInt());
            res.setServerTime(input.readLong());
            if (input.readBoolean()) {
                // A null slot in this array means the sender marked that entry absent. It does not
                // mean the entry was skipped, so the array length still matches the sent count.
                final DoctorLoginResBean[] doctorLoginResBeans = new DoctorLoginResBean[input.readInt()];
                for (int i = 0; i < doctorLoginResBeans.length; i++) {
                    if (input.readBoolean()) {
                        doctorLoginResBeans[i] = new DoctorLoginResBean();
                        DoctorLoginResBeanReader.read(doctorLoginResBeans[i], input);
                    }
                }
                res.setDoctorLoginResBeans(doctorLoginResBeans);
            }
            if (input.readBoolean()) {
                // Leave info strings also have a flag for each slot, so a slot may be null rather
                // than an empty string.
                final String[] leaveInfos = new String[input.readInt()];
                for (int i = 0; i < leaveInfos.length; i++) {
                    if (input.readBoolean()) {
                        leaveInfos[i] = input.readUTF();
                    }
                }
                res.setLeaveInfos(leaveInfos);
            }
            if (input.readBoolean()) {
                // The template diagnoses are the last field of the login frame. Anything the
                // sender appends after them has to be read here, in the same position, before the
                // handler call.
                final TemplateDiagnoseBean[] templateDiagnoses = new TemplateDiagnoseBean[input.readInt()];
                for (int i = 0; i < templateDiagnoses.length; i++) {
                    if (input.readBoolean()) {
                        templateDiagnoses[i] = new TemplateDiagnoseBean();
                        TemplateDiagnoseBeanReader.read(templateDiagnoses[i], input);
                    }
                }
                res.setTemplateDiagnoses(templateDiagnoses);
            }
            clientEventHandler.onVisitDoctorLoginRes(res);
        }
    }

    public class Visit_doctorFinishAudit_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitDoctorFinishAuditRes(res);
        }
    }

    public class Visit_delTemplateRecipeWestern_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitDelTemplateRecipeWesternRes(res);
        }
    }

    public class Visit_delTemplateRecipeHerbs_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitDelTemplateRecipeHerbsRes(res);
        }
    }

    public class Visit_delTemplateHealthGuidance_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitDelTemplateHealthGuidanceRes(res);
        }
    }

    public class Visit_delOftenWestern_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitDelOftenWesternRes(res);
        }
    }

    public class Visit_delOftenHerbs_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitDelOftenHerbsRes(res);
        }
    }

    public class Visit_connectHand_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitConnectHandRes(res);
        }
    }

    /**
     * The optional applyId comes first. The chat id (int) and message time (long) always follow
     * it, whether or not the applyId flag was set.
     */
    public class Visit_chat_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final ChatResponse res = new ChatResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                res.setApplyId(input.readUTF());
            }
            res.setChatId(input.readInt());
            res.setMsgTime(input.readLong());
            clientEventHandler.onVisitChatRes(res);
        }
    }

    public class Visit_CheckUseServerCard_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final UseServerCardResponse res = new UseServerCardResponse();
            ControllerResponse.read(res, input);
            // A bare int with no presence flag, read directly after the shared header.
            res.setUseServerCard(input.readInt());
            clientEventHandler.onVisitCheckUseServerCardRes(res);
        }
    }

    public class Data_saveVisitRecord_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onDataSaveVisitRecordRes(res);
        }
    }

    /**
     * An absent flag leaves the drug array unset, while a count of 0 sets an empty one. Handlers
     * may need to tell the two apart.
     */
    public class Data_getWesternRecipeInfo_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final WesternRecipeInfoResponse res = new WesternRecipeInfoResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                final RecipeDrugWesternBean[] recipeDrugWesternBeans = new RecipeDrugWesternBean[input.readInt()];
                for (int i = 0; i < recipeDrugWesternBeans.length; i++) {
                    if (input.readBoolean()) {
                        recipeDrugWesternBeans[i] = new RecipeDrugWesternBean();
                        RecipeDrugWesternBeanReader.read(recipeDrugWesternBeans[i], input);
                    }
                }
                res.setRecipeDrugWesternBeans(recipeDrugWesternBeans);
            }
            clientEventHandler.onDataGetWesternRecipeInfoRes(res);
        }
    }

    /**
     * Same array layout as the ByKey and ByCategory readers; only the handler callback differs.
     */
    public class Data_getWesternDrugListByValue_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final WesternDrugListResponse res = new WesternDrugListResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                final WesternDrugBean[] westernDrugBeans = new WesternDrugBean[input.readInt()];
                for (int i = 0; i < westernDrugBeans.length; i++) {
                    if (input.readBoolean()) {
                        westernDrugBeans[i] = new WesternDrugBean();
                        WesternDrugBeanReader.read(westernDrugBeans[i], input);
                    }
                }
                res.setWesternDrugBeans(westernDrugBeans);
            }
            clientEventHandler.onDataGetWesternDrugListByValueRes(res);
        }
    }

    public class Data_getWesternDrugListByKey_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final WesternDrugListResponse res = new WesternDrugListResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                final WesternDrugBean[] westernDrugBeans = new WesternDrugBean[input.readInt()];
                for (int i = 0; i < westernDrugBeans.length; i++) {
                    if (input.readBoolean()) {
                        westernDrugBeans[i] = new WesternDrugBean();
                        WesternDrugBeanReader.read(westernDrugBeans[i], input);
                    }
                }
                res.setWesternDrugBeans(westernDrugBeans);
            }
            clientEventHandler.onDataGetWesternDrugListByKeyRes(res);
        }
    }

    /**
     * Unlike the other western drug readers, this reply carries at most one WesternDrugBean and no
     * count. Reading it with the array layout would take the bean's first bytes as a count.
     */
    public class Data_getWesternDrugListByCode_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final WesternDrugResponse res = new WesternDrugResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                final WesternDrugBean westernDrugBeans = new WesternDrugBean();
                WesternDrugBeanReader.read(westernDrugBeans, input);
                res.setWesternDrugBeans(westernDrugBeans);
            }
            clientEventHandler.onDataGetWesternDrugListByCodeRes(res);
        }
    }

    public class Data_getWesternDrugListByCategory_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final WesternDrugListResponse res = new WesternDrugListResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                final WesternDrugBean[] westernDrugBeans = new WesternDrugBean[input.readInt()];
                for (int i = 0; i < westernDrugBeans.length; i++) {
                    if (input.readBoolean()) {
                        westernDrugBeans[i] = new WesternDrugBean();
                        WesternDrugBeanReader.read(westernDrugBeans[i], input);
                    }
                }
                res.setWesternDrugBeans(westernDrugBeans);
            }
            clientEventHandler.onDataGetWesternDrugListByCategoryRes(res);
        }
    }

    public class Data_getVisitsList_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final VisitsListResponse res = new VisitsListResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                final PersonVisitsBean[] personVisitsBeans = new PersonVisitsBean[input.readInt()];
                for (int i = 0; i < personVisitsBeans.length; i++) {
                    if (input.readBoolean()) {
                        personVisitsBeans[i] = new PersonVisitsBean();
                        PersonVisitsBeanReader.read(personVisitsBeans[i], input);
                    }
                }
                res.setPersonVisitsBeans(personVisitsBeans);
            }
            clientEventHandler.onDataGetVisitsListRes(res);
        }
    }

    public class Data_getTemplateRecipeWestern_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final TemplateRecipeWesternResponse res = new TemplateRecipeWesternResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                final TemplateRecipeWesternBean[] templateRecipeWesternBeans = new TemplateRecipeWesternBean[input.readInt()];
                for (int i = 0; i < templateRecipeWesternBeans.length; i++) {
                    if (input.readBoolean()) {
                        templateRecipeWesternBeans[i] = new TemplateRecipeWesternBean();
                        TemplateRecipeWesternBeanReader.read(templateRecipeWesternBeans[i], input);
                    }
                }
                res.setTemplateRecipeWesternBeans(templateRecipeWesternBeans);
            }
            clientEventHandler.onDataGetTemplateRecipeWesternRes(res);
        }
    }

    public class Data_getTemplateRecipeHerbs_Reader implements IReader {
        public void read(final DataInputStream input) throws IOException {
            final TemplateRecipeHerbsResponse res = new TemplateRecipeHerbsResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                final TemplateRecipeHerbsBean[] templateRecipeHerbsBeans = new TemplateRecipeHerbsBean[input.readInt()];
                for (int i = 0; i < templateRecipeHerbsBeans.length; i++) {
                    if (input.readBoolean()) {
                        templateRecipeHerbsBeans[i] = new TemplateRecipeHerbsBean();
                        TemplateRecipeHerbsBeanReader.read(templateRecipeHerbsBeans[i], input);
                    }
                }
                res.setTemplateRecipeHerbsBeans(templateRecipeHerbsBeans);
            }
            clientEventHandler.onDataGetTemplateRecipeHerbsRes(res);
        }
    }

}
