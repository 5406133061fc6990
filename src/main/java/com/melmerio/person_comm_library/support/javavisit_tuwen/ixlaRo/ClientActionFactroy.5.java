package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.core.request.socket.IReader;
import com.melmerio.person_comm_library.model.valueObject.CaseHistoryBean;
import com.melmerio.person_comm_library.model.valueObject.CheckListBean;
import com.melmerio.person_comm_library.model.valueObject.PersonInfoBean;
import com.melmerio.person_comm_library.model.valueObject.RecipeHerbsHistoryBean;
import com.melmerio.person_comm_library.model.valueObject.RecipeWesternBean;
import com.melmerio.person_comm_library.model.valueObject.SimpleDoctorBean;
import com.melmerio.person_comm_library.model.valueObject.SimplePersonInfoBean;
import com.melmerio.person_comm_library.model.valueObject.UserLoginResBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.CaseHistoryBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.CheckListBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.PersonInfoBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.RecipeHerbsHistoryBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.RecipeWesternBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.SimpleDoctorBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.SimplePersonInfoBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.UserLoginResBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.common.CommonResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.ReceiveVisitResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.RecipeHerbsHistoryResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.RecipeWesternListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.SaveDiagnoseResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.SaveRecipeHerbsResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.SaveRecipeWesternResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.SaveTemplateRecipeHerbsResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.SaveTemplateRecipeWesternResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.TemplateHealthGuidanceResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.UpdateCheckListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.UserLoginResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.VersionResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.AllCaseHistoryInfoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.ApplyTriageUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.AskToApplyGCUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.AskToModifyUserInfoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.CaseHistoryInfoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.ChangeSoundsVideoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.CheckListUpdate;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds inner reader classes that decode incoming socket events and responses
 * from a DataInputStream and pass the resulting objects to the client event handler.
 */
public class ClientActionFactroy {

    /**
     * Every inner reader hands its decoded object to this handler. The readers are non-static
     * inner classes so they can reach this field, which means they need an enclosing instance to
     * be created.
     */
    private final IClientEventHandler clientEventHandler;

    /**
     * Reads the element count that precedes every array on the wire. A negative count would make
     * the loops below run zero times and leave the element bytes unread, so later fields would be
     * decoded from the wrong position. Throwing here stops the message instead.
     */
    private static int readArrayLength(DataInputStream dis) throws IOException {
        int length = dis.readInt();
        // Zero is allowed and yields an empty array. That is different from an absent array, whose
        // presence flag is false and whose setter is never called.
        if (length < 0) {
            throw new IOException("Invalid array length: " + length);
        }
        return length;
    }

    /**
     * Each element carries its own presence flag before its UTF string. A false flag stores null
     * at that index, so the returned array always has exactly the announced length. For example, a
     * count of 2, then true "a", then false gives {"a", null}.
     */
    private static String[] readStringArray(DataInputStream dis) throws IOException {
        int length = readArrayLength(dis);
        // The list grows only as elements are actually read rather than being sized from the count
        // up front. A large count backed by a short stream ends in an EOFException, not a large
        // allocation.
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < length; i++) {
            String item = null;
            if (dis.readBoolean()) {
                item = dis.readUTF();
            }
            items.add(item);
        }
        // Passing a correctly sized array lets toArray fill it in place and return a String[]
        // rather than Object[].
        return items.toArray(new String[items.size()]);
    }

    /**
     * All readers follow one wire rule: each nullable field is a boolean presence flag followed by
     * the value only when the flag is true. Fields must be read in exactly the order the sender
     * writes them. Dropping, adding or reordering a read shifts every later field and corrupts the
     * rest of the stream.
     */
    public class AllCaseHistoryInfoUpdateReader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            AllCaseHistoryInfoUpdate msg = new AllCaseHistoryInfoUpdate();
            // readUTF expects a two-byte length followed by modified UTF-8, so a single string is
            // limited to 65535 encoded bytes.
            if (dis.readBoolean()) {
                msg.setIllHistory(dis.readUTF());
            }
            if (dis.readBoolean()) {
                msg.setMainDiag(dis.readUTF());
            }
            if (dis.readBoolean()) {
                msg.setPastHistory(dis.readUTF());
            }

            // The handler is called only after every field has been read. An IOException partway
            // through means the handler never sees a partial message.
            clientEventHandler.onAllCaseHistoryInfoUpdate(msg);
        }
    }

    public class ApplyTriageUpdateReader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            ApplyTriageUpdate msg = new ApplyTriageUpdate();
            if (dis.readBoolean()) {
                msg.setApplyMsg(dis.readUTF());
            }
            if (dis.readBoolean()) {
                SimpleDoctorBean $doctorInfo = new SimpleDoctorBean();
                SimpleDoctorBeanReader.read($doctorInfo, dis);
                msg.setDoctorInfo($doctorInfo);
            }
            // The timestamp is a primitive, so it has no presence flag and is always read. It sits
            // between the two optional beans, and that position must be kept.
            msg.setMsgTime(dis.readLong());
            if (dis.readBoolean()) {
                SimplePersonInfoBean $personInfo = new SimplePersonInfoBean();
                SimplePersonInfoBeanReader.read($personInfo, dis);
                msg.setPersonInfo($personInfo);
            }

            clientEventHandler.onApplyTriageUpdate(msg);
        }
    }

    public class AskToApplyGCUpdateReader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            // This event has no body. No bytes are consumed, and any read added here would take
            // bytes belonging to the next message.
            AskToApplyGCUpdate msg = new AskToApplyGCUpdate();

            clientEventHandler.onAskToApplyGCUpdate(msg);
        }
    }

    public class AskToModifyUserInfoUpdateReader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            // This event has no body either, so nothing is read from the stream.
            AskToModifyUserInfoUpdate msg = new AskToModifyUserInfoUpdate();

            clientEventHandler.onAskToModifyUserInfoUpdate(msg);
        }
    }

    public class CaseHistoryInfoUpdateReader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CaseHistoryInfoUpdate msg = new CaseHistoryInfoUpdate();
            if (dis.readBoolean()) {
                msg.setInfo(dis.readUTF());
            }
            // The int is always present and comes after the optional string. When the string is
            // absent, only the false flag precedes it.
            msg.setInfoType(dis.readInt());

            clientEventHandler.onCaseHistoryInfoUpdate(msg);
        }
    }

    public class ChangeSoundsVideoUpdateReader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            ChangeSoundsVideoUpdate msg = new ChangeSoundsVideoUpdate();
            // This is the whole body: one int with no presence flag.
            msg.setChangeType(dis.readInt());

            clientEventHandler.onChangeSoundsVideoUpdate(msg);
        }
    }

    public class CheckListUpdateReader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CheckListUpdate msg = new CheckListUpdate();
            if (dis.readBoolean()) {
                msg.setDocAdvise(dis.readUTF());
            }
            // There are two levels of flags here. The outer flag says whether the whole array is
            // present, and each element then carries its own flag inside readStringArray.
            if (dis.readBoolean()) {
                String[] $btypeApplyList = readStringArray(dis);
                msg.setBtypeApplyList($btypeApplyList);
            }
            if (dis.readBoolean()) {
                int $checksLength = readArrayLength(dis);
                List<CheckListBean> $checks = new ArrayList<CheckListBean>();
                for (int i = 0; i < $checksLength; i++) {
                    // A false element flag keeps a null at this index rather than skipping it, so
                    // positions match the sender's array.
                    CheckListBean $check = null;
                    if (dis.readBoolean()) {
                        $check = new CheckListBean();
                        CheckListBeanReader.read($check, dis);
                    }
                    $checks.add($check);
                }
                // The list is copied into a typed array sized to the elements read, which always
                // equals the announced count.
                msg.setChecks($checks.toArray(new CheckListBean[$checks.size()]));
            }
            if (dis.readBoolean()) {
                String[] $ecgApplyList = readStringArray(dis);
                msg.setEcgApplyList($ecgApplyList);
            }

            clientEventHandler.onCheckListUpdate(msg);
        }
    }

    public class Visit_version_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            VersionResponse res = new VersionResponse();
            // Every response starts with the common controller header. It must be read before any
            // response-specific field, because those fields follow it on the wire.
            ControllerResponse.read(res, dis);

            if (dis.readBoolean()) {
                res.setServerVersion(dis.readUTF());
            }

            clientEventHandler.onVisitVersionRes(res);
        }
    }

    public class Visit_userSelectDoctor_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            // This response carries only the common header. Nothing follows it in the stream.
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitUserSelectDoctorRes(res);
        }
    }

    public class Visit_userLogin_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            UserLoginResponse res = new UserLoginResponse();
            ControllerResponse.read(res, dis);
            // The server time is read unconditionally, before the optional bean array, with no
            // presence flag.
            res.setServerTime(dis.readLong());
            if (dis.readBoolean()) {
                // The array uses the same layout as readStringArray, except that each present
                // element is decoded by its bean reader instead of readUTF.
                int $userLoginResBeansLength = readArrayLength(dis);
                List<UserLoginResBean> $userLoginResBeans = new ArrayList<UserLoginResBean>();
                for (int i = 0; i < $userLoginResBeansLength; i++) {
                    UserLoginResBean $userLoginResBean = null;
                    if (dis.readBoolean()) {
                        $userLoginResBean = new UserLoginResBean();
                        UserLoginResBeanReader.read($userLoginResBean, dis);
                    }
                    $userLoginResBeans.add($userLoginResBean);
                }
                res.setUserLoginResBeans($userLoginResBeans.toArray(new UserLoginResBean[$userLoginResBeans.size()]));
            }

            clientEventHandler.onVisitUserLoginRes(res);
        }
    }

    public class Visit_userAskToUpdate_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitUserAskToUpdateRes(res);
        }
    }

    public class Visit_updateWithoutRecipe_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitUpdateWithoutRecipeRes(res);
        }
    }

    public class Visit_updateHealthGuidance_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitUpdateHealthGuidanceRes(res);
        }
    }

    public class Visit_updateDrugAllergy_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitUpdateDrugAllergyRes(res);
        }
    }

    public class Visit_updateCheckList_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            UpdateCheckListResponse res = new UpdateCheckListResponse();
            ControllerResponse.read(res, dis);

            // The two lists are independent optional fields. Either may be absent, but when both
            // are present the btype list always comes first.
            if (dis.readBoolean()) {
                String[] $btypeApplyList = readStringArray(dis);
                res.setBtypeApplyList($btypeApplyList);
            }
            if (dis.readBoolean()) {
                String[] $ecgApplyList = readStringArray(dis);
                res.setEcgApplyList($ecgApplyList);
            }

            clientEventHandler.onVisitUpdateCheckListRes(res);
        }
    }

    public class Visit_updateCaseHistoryInfo_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitUpdateCaseHistoryInfoRes(res);
        }
    }

    public class Visit_updateAllCaseHistoryInfo_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitUpdateAllCaseHistoryInfoRes(res);
        }
    }

    public class Visit_setGuideHint_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitSetGuideHintRes(res);
        }
    }

    public class Visit_saveTemplateRecipeWestern_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            SaveTemplateRecipeWesternResponse res = new SaveTemplateRecipeWesternResponse();
            ControllerResponse.read(res, dis);

            if (dis.readBoolean()) {
                res.setTemplateCode(dis.readUTF());
            }

            clientEventHandler.onVisitSaveTemplateRecipeWesternRes(res);
        }
    }

    public class Visit_saveTemplateRecipeHerbs_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            SaveTemplateRecipeHerbsResponse res = new SaveTemplateRecipeHerbsResponse();
            ControllerResponse.read(res, dis);

            if (dis.readBoolean()) {
                res.setTemplateCode(dis.readUTF());
            }

            clientEventHandler.onVisitSaveTemplateRecipeHerbsRes(res);
        }
    }

    public class Visit_saveTemplateHealthGuidance_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            TemplateHealthGuidanceResponse res = new TemplateHealthGuidanceResponse();
            ControllerResponse.read(res, dis);

            if (dis.readBoolean()) {
                res.setTemplateCode(dis.readUTF());
            }

            clientEventHandler.onVisitSaveTemplateHealthGuidanceRes(res);
        }
    }

    public class Visit_saveRecipeWestern_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            SaveRecipeWesternResponse res = new SaveRecipeWesternResponse();
            ControllerResponse.read(res, dis);

            if (dis.readBoolean()) {
                res.setRecipeCode(dis.readUTF());
            }
            // The recipe date is always present, even when the recipe code flag is false.
            res.setRecipeDate(dis.readLong());


            clientEventHandler.onVisitSaveRecipeWesternRes(res);
        }
    }

    public class Visit_saveRecipeHerbs_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            SaveRecipeHerbsResponse res = new SaveRecipeHerbsResponse();
            ControllerResponse.read(res, dis);

            if (dis.readBoolean()) {
                res.setRecipeCode(dis.readUTF());
            }
            // This is the same layout as the western recipe save response: an optional code, then
            // a mandatory long date.
            res.setRecipeDate(dis.readLong());


            clientEventHandler.onVisitSaveRecipeHerbsRes(res);
        }
    }

    public class Visit_saveOftenWestern_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitSaveOftenWesternRes(res);
        }
    }

    public class Visit_saveOftenHerbs_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitSaveOftenHerbsRes(res);
        }
    }

    public class Visit_saveDiagnose_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            SaveDiagnoseResponse res = new SaveDiagnoseResponse();
            ControllerResponse.read(res, dis);

            // These three booleans are the values themselves, not presence flags. They are read in
            // a fixed order: health, herb recipe, western recipe.
            res.setHealthFlag(dis.readBoolean());
            res.setRecipeHerbFlag(dis.readBoolean());
            res.setRecipeWesternFlag(dis.readBoolean());

            clientEventHandler.onVisitSaveDiagnoseRes(res);
        }
    }

    public class Visit_saveAssessment_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitSaveAssessmentRes(res);
        }
    }

    public class Visit_safeExit_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitSafeExitRes(res);
        }
    }

    public class Visit_receiveVisit_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            ReceiveVisitResponse res = new ReceiveVisitResponse();
            ControllerResponse.read(res, dis);

            // Five optional fields are followed by one mandatory long. Each optional field is
            // independent, so any subset may be present.
            if (dis.readBoolean()) {
                CaseHistoryBean $caseHistoryBean = new CaseHistoryBean();
                CaseHistoryBeanReader.read($caseHistoryBean, dis);
                res.setCaseHistoryBean($caseHistoryBean);
            }
            if (dis.readBoolean()) {
                res.setDeptName(dis.readUTF());
            }
            if (dis.readBoolean()) {
                res.setDoctorPublishPathCode(dis.readUTF());
            }
            if (dis.readBoolean()) {
                PersonInfoBean $personInfo = new PersonInfoBean();
                PersonInfoBeanReader.read($personInfo, dis);
                res.setPersonInfo($personInfo);
            }
            if (dis.readBoolean()) {
                res.setUserPublishPathCode(dis.readUTF());
            }
            // The visit start time is always read last, whichever optional fields came before it.
            res.setVisitStartTime(dis.readLong());

            clientEventHandler.onVisitReceiveVisitRes(res);
        }
    }

    public class Visit_invalidRecipeWestern_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitInvalidRecipeWesternRes(res);
        }
    }

    public class Visit_invalidRecipeHerbs_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitInvalidRecipeHerbsRes(res);
        }
    }

    public class Visit_getRecipeWesternHistory_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            RecipeWesternListResponse res = new RecipeWesternListResponse();
            ControllerResponse.read(res, dis);

            if (dis.readBoolean()) {
                // Absent elements stay as nulls in the resulting array, so handlers must allow for
                // null entries.
                int $recipeWesternBeansLength = readArrayLength(dis);
                List<RecipeWesternBean> $recipeWesternBeans = new ArrayList<RecipeWesternBean>();
                for (int i = 0; i < $recipeWesternBeansLength; i++) {
                    RecipeWesternBean $recipeWesternBean = null;
                    if (dis.readBoolean()) {
                        $recipeWesternBean = new RecipeWesternBean();
                        RecipeWesternBeanReader.read($recipeWesternBean, dis);
                    }
                    $recipeWesternBeans.add($recipeWesternBean);
                }
                res.setRecipeWesternBeans($recipeWesternBeans.toArray(new RecipeWesternBean[$recipeWesternBeans.size()]));
            }

            clientEventHandler.onVisitGetRecipeWesternHistoryRes(res);
        }
    }

    public class Visit_getRecipeHerbsHistory_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            RecipeHerbsHistoryResponse res = new RecipeHerbsHistoryResponse();
            ControllerResponse.read(res, dis);

            if (dis.readBoolean()) {
                // Absent elements become nulls here too, at the same index they had on the
                // sender's side.
                int $recipeHerbsHistoryBeansLength = readArrayLength(dis);
                List<RecipeHerbsHistoryBean> $recipeHerbsHistoryBeans = new ArrayList<RecipeHerbsHistoryBean>();
                for (int i = 0; i < $recipeHerbsHistoryBeansLength; i++) {
                    RecipeHerbsHistoryBean $recipeHerbsHistoryBean = null;
                    if (dis.readBoolean()) {
                        $recipeHerbsHistoryBean = new RecipeHerbsHistoryBean();
                        RecipeHerbsHistoryBeanReader.read($recipeHerbsHistoryBean, dis);
                    }
                    $recipeHerbsHistoryBeans.add($recipeHerbsHistoryBean);
                }
                res.setRecipeHerbsHistoryBeans($recipeHerbsHistoryBeans.toArray(new RecipeHerbsHistoryBean[$recipeHerbsHistoryBeans.size()]));
            }

            clientEventHandler.onVisitGetRecipeHerbsHistoryRes(res);
        }
    }

}
