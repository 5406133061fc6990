package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo;
import com.melmerio.core.request.socket.IMessageSender;
import com.melmerio.core.request.socket.IReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSRecipeInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSWesternRecipeBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSRecipeInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWesternRecipeBean;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Random;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.AskPhoneCaptchaBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.CheckPhoneCaptchaNewBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSAppCheckValidBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSDoctorBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSUserBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSVisitInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.AskPhoneCaptchaBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.CheckPhoneCaptchaNewBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSAppCheckValidBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSVisitInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.DelTreatmentInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.DrawHumanBodyBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.EditTreatmentInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSAppraiseInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSPersonModifyBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSsaveMultimediaBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetApplyBultrasoundBySerialNoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.PersonConsultBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DelTreatmentInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DrawHumanBodyBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.EditTreatmentInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSAppraiseInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSPersonModifyBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSsaveMultimediaBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetApplyBultrasoundBySerialNoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.PersonConsultBean;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.ConsultVisitListBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetApplyECGBySerialNoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetCheckItemBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetCheckItemByKeyBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetExaminationListBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetHealthMedicineBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetInitDataByDoctorBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetInitDataByPharmacyBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetPhoneCaptchaBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetRecipeCountBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetTemplateHealthGuidanceBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.InterpreEnterRoomBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.InterpreReconnectionBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.InterpreUserLeaveRoomsBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.VisitCacheDataBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.ConsultVisitListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetApplyECGBySerialNoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetCheckItemBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetCheckItemByKeyBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetExaminationListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetHealthMedicineBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetInitDataByDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetInitDataByPharmacyBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetPhoneCaptchaBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetRecipeCountBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetTemplateHealthGuidanceBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InterpreEnterRoomBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InterpreReconnectionBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InterpreUserLeaveRoomsBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.VisitCacheDataBean;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSDiagnoseBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSTriageInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.InterpreUserLoginBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.IsAllowLeaveBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.OpenHumanBodyBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.SaveExaminationBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDiagnoseBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSTriageInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InterpreUserLoginBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.IsAllowLeaveBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.OpenHumanBodyBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveExaminationBean;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSApplyBultrasoundBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSApplyECGInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSTHealthGuidanceInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FullHerbsRecipeBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FullWesternRecipeBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.SaveInpatientProposalBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.SaveTreatmentInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.SaveTriageBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.SearchDoctorBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.SendMessageToOtherBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.TemplateHerbsRecipeBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSApplyBultrasoundBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSApplyECGInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSTHealthGuidanceInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FullHerbsRecipeBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FullWesternRecipeBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveInpatientProposalBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveTreatmentInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveTriageBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SearchDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SendMessageToOtherBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.TemplateHerbsRecipeBean;
import com.melmerio.core.request.socket.BitUtils;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSWebCheckValidBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.TrueStopVisitBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.UpdateAccountBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.UpdateCaseHistoryInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWebCheckValidBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.TrueStopVisitBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.UpdateAccountBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.UpdateCaseHistoryInfoBean;
import java.io.IOException;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSUserBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSVisitInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSsaveMultimediaBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.InterpreUserLoginBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.OpenHumanBodyBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.PersonConsultBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.SaveInpatientProposalBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.SaveTreatmentInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.SendMessageToOtherBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.UpdateCaseHistoryInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.InterpreRoomEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.MessageToTargetEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.NewVisitInfoBeanUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.OpenHumanBodyEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ReceiveChatMsgEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.RecipeChangeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.RequestPhoneCaptchaEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.RequestPhoneNumVerifyBackHandEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.RequestPhoneNumVerifyEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.SaveExaminationEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.SaveHealthGuidanceEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.SaveInpatientProposalEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.SaveTreatmentInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.SaveTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.SendMessageToOtherEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ServerMaintenanceEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.StartVisitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.TestJsAskEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.TriageUserStopVisitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UpdateCaseHistoryInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UserAcceptTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UserReconnectingEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UserReconnectionUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UserRejectTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UserStopVisitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UserUpdatePersonInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.VisitCacheDataEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.VisitEndSoonEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.VisitInfoBeanEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.VisitUserExitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.WaitNumEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.WaitUserEvent;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.DrawHumanBodyBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.EditTreatmentInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSCheckListBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSDoctorBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSDrugListBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSPersonModifyBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSRecipeInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSSubmitAuditHerbsBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSSubmitAuditWesternBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSWesternDrugListBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSWesternRecipeBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAddHerbsRecipeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAddWesternRecipeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorApplyAssistRecipeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorApplyTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorApplyTriageToUserEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAuditAssistRecipeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorCancelApplyTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorGetLocationEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorInvalidWesternRecipeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorReconnectingEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorReconnectionUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorRejectTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorSaveCaseAllergyInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorSaveCaseHistoryInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorStopVisitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorSubmitAuditEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorTriageUserEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorUpdatePersonInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorVideoInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DrawHumanBodyEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DrugAllergyUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.EditTreatmentInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.FMSPersonModifyEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.GetUserLocationBackEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.HealthGuidanceUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSCheckListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDrugListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSSubmitAuditHerbsBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSSubmitAuditWesternBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWesternDrugListBean;
import java.util.ArrayList;
import java.util.List;
import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.ConsultVisitBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.DelTreatmentInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSDiagnoseBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSReconnectInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.common.controller.common.CommonResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ADSubmitAuditEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.AskPhoneCaptchaEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.CaseHistoryInfoUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ChangeDoctorStatusEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.CheckListUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.CheckPhoneCaptchaBackEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.CheckPhoneCaptchaEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.CheckPhoneCaptchaNewEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ClientChangeCameraEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ClientChangeMediaBackEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ClientChangeMediaEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ClientOpenHumanBodyEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ConsultVisitBeanEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DelTreatmentInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DiagnoseUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DisconnectEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAcceptTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAcceptUserEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.FmsLoginResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.LoginResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UpdateMemoryWordResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UserReconnectionResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.VersionResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.ConsultVisitBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSReconnectInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.CpisErrorMsgBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FullHerbsRecipeBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FullWesternRecipeBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DoctorClientDataResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.FMSChatResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveExaminationResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveHealthGuidanceResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveHerbsRecipeResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveInpatientProposalResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveOrUpdateApplyBResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveOrUpdateApplyEcgResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveTHealthGuidanceResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveTreatmentInfoResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveTriageResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveWesternRecipeResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SendMessageToOtherResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.TestJsAskResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.TrueStopVisitResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UniquekeyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UpdateAccountResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UpdateCaseHistoryInfoResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.CpisErrorMsgBean;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.DoctorParameterInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSTHealthGuidanceInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.HealthMedicineInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.HospitalInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.SaveExaminationBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.TemplateDiagnoseInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.FMSVisitTimesResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetExaminationListResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetHealthMedicineResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetInitDataByDoctorResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetInitDataByPharmacyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetPhoneCaptchaResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetRecipeCountResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetTemplateHealthGuidanceResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.InterpreEnterRoomResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.InterpreReconnectionResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.InterpreUserLeaveRoomsResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.InterpreUserLoginResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.IsAllowLeaveResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.OpenHumanBodyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.ThirdPartyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.VisitCacheDataResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.VisitInfoBeanResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.VisitInfoListResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.WaitVisitsListResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.YiZuServerDataResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DoctorParameterInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.HealthMedicineInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.HospitalInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.TemplateDiagnoseInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.CheckItemInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSApplyBultrasoundBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSApplyECGInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSDiagnoseListBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSVisitByBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.VisitCarryDrugBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.ChatMsgResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.ConsultVisitListResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DelTreatmentInfoResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DiagnoseListResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DoctorInviteUserResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DoctorQueueNumResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DoctorReconnectionResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DrawHumanBodyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.EditTreatmentInfoResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.FMSInviteResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetApplyBultrasoundBySerialNoResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetApplyECGBySerialNoResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetCheckItemByKeyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetCheckItemResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.CheckItemInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDiagnoseListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSVisitByBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.VisitCarryDrugBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.ApplyTriageBackResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.AskPhoneCaptchaResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.AuditDoctorLoginResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.AuditDoctorReconnectionResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.CheckPhoneCaptchaNewResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DelTHealthGuidanceResponse;

/**
 * Builds outgoing messages and holds the table of readers for incoming ones. Every send method
 * writes its message id as a 4-byte big-endian int, then its arguments in declaration order. Each
 * object argument is preceded by a one-byte presence flag (1 when present, 0 when null), so a null
 * argument costs exactly one byte.
 */
public class ClientActionFactroy {

	/** Readers for incoming messages, indexed by message id. */
	private IReader[] readerArray = new IReader[230];
	private final Random ran = new Random();
	private boolean isFirstSend = true; 
	private final IClientEventHandler clientEventHandler;
	private final IMessageSender sender;
	/**
	 * Each send method writes the same id as the slot of the reader with the matching name. For
	 * example, acceptTriage writes 0 and Fms_acceptTriage_Reader sits in slot 0. Keep the two in
	 * step when adding or renumbering a message.
	 */
	public ClientActionFactroy(IClientEventHandler clientEventHandler, IMessageSender sender) {
		this.clientEventHandler = clientEventHandler;
		this.sender = sender;
		// Assignment order does not matter, since every slot is written once. Giving a new reader
		// an id that is already taken replaces the earlier reader without any error.
		readerArray[0] = new Fms_acceptTriage_Reader(); 
		readerArray[1] = new Fms_acceptTriageFromUser_Reader(); 
		readerArray[2] = new Fms_addHerbsRecipe_Reader(); 
		readerArray[3] = new Fms_addUploadImage_Reader(); 
		readerArray[4] = new Fms_addWesternRecipe_Reader(); 
		readerArray[140] = new Fms_afterUploadPhoto_Reader(); 
		readerArray[110] = new Fms_appDoctorLoginWithCheckValid_Reader(); 
		readerArray[111] = new Fms_appUserLoginWithCheckValid_Reader(); 
		readerArray[5] = new Fms_applyAssistRecipe_Reader(); 
		readerArray[6] = new Fms_applyTriage_Reader(); 
		readerArray[7] = new Fms_applyTriageToUser_Reader(); 
		readerArray[190] = new Fms_askPhoneCaptcha_Reader(); 
		readerArray[120] = new Fms_assistDoctorSubmitAudit_Reader(); 
		readerArray[166] = new Fms_assistDoctorSubmitAuditNew_Reader(); 
		readerArray[8] = new Fms_auditAssistRecipe_Reader(); 
		readerArray[130] = new Fms_auditDoctorFinishAudit_Reader(); 
		readerArray[124] = new Fms_auditDoctorLogin_Reader(); 
		readerArray[134] = new Fms_auditDoctorNoPassAudit_Reader(); 
		readerArray[127] = new Fms_auditDoctorReconnection_Reader(); 
		readerArray[9] = new Fms_cancelApplyTriage_Reader(); 
		readerArray[10] = new Fms_changeCamera_Reader(); 
		readerArray[11] = new Fms_changeDoctorStatus_Reader(); 
		readerArray[12] = new Fms_changeMedia_Reader(); 
		readerArray[13] = new Fms_changeMediaBack_Reader(); 
		readerArray[14] = new Fms_checkPhoneCaptcha_Reader(); 
		readerArray[15] = new Fms_checkPhoneCaptchaBack_Reader(); 
		readerArray[191] = new Fms_checkPhoneCaptchaNew_Reader(); 
		readerArray[16] = new Fms_connectHand_Reader(); 
		readerArray[171] = new Fms_consultAppraise_Reader(); 
		readerArray[159] = new Fms_delHealthGuidance_Reader(); 
		readerArray[167] = new Fms_delOftenHerbs_Reader(); 
		readerArray[160] = new Fms_delTemplateHealthGuidance_Reader(); 
		readerArray[168] = new Fms_delTemplateRecipeHerbs_Reader(); 
		readerArray[217] = new Fms_delTreatmentInfo_Reader(); 
		readerArray[17] = new Fms_doctorInviteUser_Reader(); 
		readerArray[143] = new Fms_doctorInviteUserWithOther_Reader(); 
		readerArray[178] = new Fms_doctorInviteUserWithOther2_Reader(); 
		readerArray[18] = new Fms_doctorLogin_Reader(); 
		readerArray[136] = new Fms_doctorModifyInfo_Reader(); 
		readerArray[99] = new Fms_doctorReconnection_Reader(); 
		readerArray[139] = new Fms_doctorRemoveFmsUser_Reader(); 
		readerArray[19] = new Fms_doctorStopVisit_Reader(); 
		readerArray[116] = new Fms_doctorSubmitAudit_Reader(); 
		readerArray[174] = new Fms_doctorUpdatePersonConsultInfo_Reader(); 
		readerArray[210] = new Fms_drawHumanBody_Reader(); 
		readerArray[218] = new Fms_editTreatmentInfo_Reader(); 
		readerArray[20] = new Fms_fmsStartVisit_Reader(); 
		readerArray[21] = new Fms_fmsUserLogin_Reader(); 
		readerArray[22] = new Fms_fmsUserStopListen_Reader(); 
		readerArray[195] = new Fms_getApplyBultrasoundBySerialNo_Reader(); 
		readerArray[196] = new Fms_getApplyECGBySerialNo_Reader(); 
		readerArray[23] = new Fms_getAuditDoctorList_Reader(); 
		readerArray[24] = new Fms_getChatMsgData_Reader(); 
		readerArray[197] = new Fms_getCheckItem_Reader(); 
		readerArray[198] = new Fms_getCheckItemByKey_Reader(); 
		readerArray[224] = new Fms_getConsultVisitList_Reader(); 
		readerArray[148] = new Fms_getDiagnoseList_Reader(); 
		readerArray[25] = new Fms_getDoctorList_Reader(); 
		readerArray[131] = new Fms_getDoctorQueuenNum_Reader(); 
		readerArray[187] = new Fms_getExaminationList_Reader(); 
		readerArray[128] = new Fms_getFMSVisitInfoBean_Reader(); 
		readerArray[199] = new Fms_getHealthMedicine_Reader(); 
		readerArray[185] = new Fms_getInitDataByDoctor_Reader(); 
		readerArray[186] = new Fms_getInitDataByPharmacy_Reader(); 
		readerArray[26] = new Fms_getLocation_Reader(); 
		readerArray[192] = new Fms_getPhoneCaptcha_Reader(); 
		readerArray[202] = new Fms_getRecipeCount_Reader(); 
		readerArray[200] = new Fms_getTemplateHealthGuidance_Reader(); 
		readerArray[138] = new Fms_getThirdPartyToken_Reader(); 
		readerArray[208] = new Fms_getVisitCacheData_Reader(); 
		readerArray[132] = new Fms_getVisitInfoList_Reader(); 
		readerArray[142] = new Fms_getVisitTimes_Reader(); 
		readerArray[109] = new Fms_getWaitVisitsList_Reader(); 
		readerArray[144] = new Fms_getYiZuServerData_Reader(); 
		readerArray[114] = new Fms_giveDoctorVisitTime_Reader(); 
		readerArray[225] = new Fms_interpreEnterRoom_Reader(); 
		readerArray[226] = new Fms_interpreReconnection_Reader(); 
		readerArray[228] = new Fms_interpreUserLeaveRooms_Reader(); 
		readerArray[227] = new Fms_interpreUserLogin_Reader(); 
		readerArray[154] = new Fms_invalidApplyBultrasoundResponse_Reader(); 
		readerArray[155] = new Fms_invalidApplyEcgResponse_Reader(); 
		readerArray[27] = new Fms_invalidHerbsRecipe_Reader(); 
		readerArray[169] = new Fms_invalidRecipeHerbs_Reader(); 
		readerArray[28] = new Fms_invalidWesternRecipe_Reader(); 
		readerArray[149] = new Fms_invalidWesternRecipeNew_Reader(); 
		readerArray[203] = new Fms_isAllowLeave_Reader(); 
		readerArray[29] = new Fms_openHumanBody_Reader(); 
		readerArray[213] = new Fms_openHumanBodyNew_Reader(); 
		readerArray[30] = new Fms_rejectApplyTriageFromUser_Reader(); 
		readerArray[31] = new Fms_rejectTriage_Reader(); 
		readerArray[32] = new Fms_requestPhoneCaptcha_Reader(); 
		readerArray[33] = new Fms_requestPhoneNumVerify_Reader(); 
		readerArray[34] = new Fms_requestPhoneNumVerifyBackHand_Reader(); 
		readerArray[98] = new Fms_requestStartInstantVisit_Reader(); 
		readerArray[36] = new Fms_resetWaitVisits_Reader(); 
		readerArray[100] = new Fms_safeExit_Reader(); 
		readerArray[37] = new Fms_saveCaseAllergyInfo_Reader(); 
		readerArray[158] = new Fms_saveCrbCard_Reader(); 
		readerArray[38] = new Fms_saveDiagnose_Reader(); 
		readerArray[150] = new Fms_saveDiagnoseNew_Reader(); 
		readerArray[39] = new Fms_saveExamination_Reader(); 
		readerArray[188] = new Fms_saveExaminationNew_Reader(); 
		readerArray[146] = new Fms_saveHealthGuidance_Reader(); 
		readerArray[165] = new Fms_saveHealthGuidanceNew_Reader(); 
		readerArray[172] = new Fms_saveHerbsRecipe_Reader(); 
		readerArray[179] = new Fms_saveInpatientProposal_Reader(); 
		readerArray[170] = new Fms_saveOftenHerbs_Reader(); 
		readerArray[156] = new Fms_saveOrUpdateApplyBultrasound_Reader(); 
		readerArray[157] = new Fms_saveOrUpdateApplyEcg_Reader(); 
		readerArray[161] = new Fms_saveTemplateHealthGuidance_Reader(); 
		readerArray[173] = new Fms_saveTemplateRecipeHerbs_Reader(); 
		readerArray[219] = new Fms_saveTreatmentInfo_Reader(); 
		readerArray[183] = new Fms_saveTriage_Reader(); 
		readerArray[151] = new Fms_saveWesternRecipe_Reader(); 
		readerArray[216] = new Fms_searchDoctor_Reader(); 
		readerArray[40] = new Fms_sendChatMessage_Reader(); 
		readerArray[135] = new Fms_sendDataToThirdParty_Reader(); 
		readerArray[205] = new Fms_sendMessageToOther_Reader(); 
		readerArray[107] = new Fms_sendMessageToTarget_Reader(); 
		readerArray[41] = new Fms_setChatFilePath_Reader(); 
		readerArray[42] = new Fms_setSystemInfomation_Reader(); 
		readerArray[162] = new Fms_setTemplateHealthGuidance_Reader(); 
		readerArray[43] = new Fms_startAddHerbsRecipe_Reader(); 
		readerArray[44] = new Fms_startAddWesternRecipe_Reader(); 
		readerArray[45] = new Fms_stopAddHerbsRecipe_Reader(); 
		readerArray[46] = new Fms_stopAddWesternRecipe_Reader(); 
		readerArray[214] = new Fms_testJsAsk_Reader(); 
		readerArray[204] = new Fms_trueStopVisit_Reader(); 
		readerArray[201] = new Fms_updateAccount_Reader(); 
		readerArray[47] = new Fms_updateCaseHistoryInfo_Reader(); 
		readerArray[182] = new Fms_updateCaseHistoryInfoNew_Reader(); 
		readerArray[48] = new Fms_updateCheckList_Reader(); 
		readerArray[49] = new Fms_updateDoctorQueue_Reader(); 
		readerArray[50] = new Fms_updateDrugAllergy_Reader(); 
		readerArray[152] = new Fms_updateDrugAllergyNew_Reader(); 
		readerArray[163] = new Fms_updateEndConsult_Reader(); 
		readerArray[129] = new Fms_updateFMSVisitInfoBean_Reader(); 
		readerArray[51] = new Fms_updateHealthGuidance_Reader(); 
		readerArray[141] = new Fms_updateMemoryWord_Reader(); 
		readerArray[164] = new Fms_updateWithoutRecipe_Reader(); 
		readerArray[52] = new Fms_userBackLocationInfo_Reader(); 
		readerArray[53] = new Fms_userLogin_Reader(); 
		readerArray[101] = new Fms_userReconnection_Reader(); 
		readerArray[54] = new Fms_userStopLineUp_Reader(); 
		readerArray[55] = new Fms_userStopVisit_Reader(); 
		readerArray[175] = new Fms_userUpdatePersonConsultInfo_Reader(); 
		readerArray[56] = new Fms_version_Reader(); 
		readerArray[118] = new Fms_webAcceptTriage_Reader(); 
		readerArray[112] = new Fms_webDoctorLoginWithCheckValid_Reader(); 
		readerArray[113] = new Fms_webUserLoginWithCheckValid_Reader(); 
		readerArray[123] = new ADSubmitAuditEventReader();
		readerArray[193] = new AskPhoneCaptchaEventReader();
		readerArray[57] = new CaseHistoryInfoUpdateReader();
		readerArray[145] = new ChangeDoctorStatusEventReader();
		readerArray[58] = new CheckListUpdateReader();
		readerArray[59] = new CheckPhoneCaptchaBackEventReader();
		readerArray[60] = new CheckPhoneCaptchaEventReader();
		readerArray[194] = new CheckPhoneCaptchaNewEventReader();
		readerArray[61] = new ClientChangeCameraEventReader();
		readerArray[62] = new ClientChangeMediaBackEventReader();
		readerArray[63] = new ClientChangeMediaEventReader();
		readerArray[64] = new ClientOpenHumanBodyEventReader();
		readerArray[223] = new ConsultVisitBeanEventReader();
		readerArray[220] = new DelTreatmentInfoEventReader();
		readerArray[65] = new DiagnoseUpdateReader();
		readerArray[66] = new DisconnectEventReader();
		readerArray[67] = new DoctorAcceptTriageEventReader();
		readerArray[68] = new DoctorAcceptUserEventReader();
		readerArray[69] = new DoctorAddHerbsRecipeEventReader();
		readerArray[70] = new DoctorAddWesternRecipeEventReader();
		readerArray[71] = new DoctorApplyAssistRecipeEventReader();
		readerArray[72] = new DoctorApplyTriageEventReader();
		readerArray[73] = new DoctorApplyTriageToUserEventReader();
		readerArray[74] = new DoctorAuditAssistRecipeEventReader();
		readerArray[75] = new DoctorCancelApplyTriageEventReader();
		readerArray[76] = new DoctorGetLocationEventReader();
		readerArray[77] = new DoctorInvalidWesternRecipeEventReader();
		readerArray[104] = new DoctorReconnectingEventReader();
		readerArray[105] = new DoctorReconnectionUpdateReader();
		readerArray[78] = new DoctorRejectTriageEventReader();
		readerArray[79] = new DoctorSaveCaseAllergyInfoEventReader();
		readerArray[80] = new DoctorSaveCaseHistoryInfoEventReader();
		readerArray[81] = new DoctorStopVisitEventReader();
		readerArray[117] = new DoctorSubmitAuditEventReader();
		readerArray[82] = new DoctorTriageUserEventReader();
		readerArray[176] = new DoctorUpdatePersonInfoEventReader();
		readerArray[119] = new DoctorVideoInfoEventReader();
		readerArray[211] = new DrawHumanBodyEventReader();
		readerArray[83] = new DrugAllergyUpdateReader();
		readerArray[221] = new EditTreatmentInfoEventReader();
		readerArray[137] = new FMSPersonModifyEventReader();
		readerArray[84] = new GetUserLocationBackEventReader();
		readerArray[85] = new HealthGuidanceUpdateReader();
		readerArray[229] = new InterpreRoomEventReader();
		readerArray[108] = new MessageToTargetEventReader();
		readerArray[122] = new NewVisitInfoBeanUpdateReader();
		readerArray[212] = new OpenHumanBodyEventReader();
		readerArray[86] = new ReceiveChatMsgEventReader();
		readerArray[125] = new RecipeChangeEventReader();
		readerArray[87] = new RequestPhoneCaptchaEventReader();
		readerArray[88] = new RequestPhoneNumVerifyBackHandEventReader();
		readerArray[89] = new RequestPhoneNumVerifyEventReader();
		readerArray[189] = new SaveExaminationEventReader();
		readerArray[147] = new SaveHealthGuidanceEventReader();
		readerArray[180] = new SaveInpatientProposalEventReader();
		readerArray[222] = new SaveTreatmentInfoEventReader();
		readerArray[184] = new SaveTriageEventReader();
		readerArray[206] = new SendMessageToOtherEventReader();
		readerArray[106] = new ServerMaintenanceEventReader();
		readerArray[90] = new StartVisitEventReader();
		readerArray[215] = new TestJsAskEventReader();
		readerArray[91] = new TriageUserStopVisitEventReader();
		readerArray[181] = new UpdateCaseHistoryInfoEventReader();
		readerArray[92] = new UserAcceptTriageEventReader();
		readerArray[102] = new UserReconnectingEventReader();
		readerArray[103] = new UserReconnectionUpdateReader();
		readerArray[93] = new UserRejectTriageEventReader();
		readerArray[94] = new UserStopVisitEventReader();
		readerArray[177] = new UserUpdatePersonInfoEventReader();
		readerArray[209] = new VisitCacheDataEventReader();
		readerArray[115] = new VisitEndSoonEventReader();
		readerArray[133] = new VisitInfoBeanEventReader();
		readerArray[95] = new VisitUserExitEventReader();
		readerArray[96] = new WaitNumEventReader();
		readerArray[97] = new WaitUserEventReader();
	}
	
	/**
	 * Every bean writer call in this class receives this same value, so changing it changes what
	 * all of them are given.
	 */
	public static int getProtocol(){
		return 231;
	}
	
	/**
	 * Sends message id 0. With applyDoctorID "d1", userID null and applyMsg "hi", the payload is
	 * 15 bytes: 4 for the id, 1+2+2 for "d1" (flag, UTF length, data), 1 for the null flag, and
	 * 1+2+2 for "hi".
	 */
	public void fmsMBean_acceptTriage(String applyDoctorID,String userID,String applyMsg){
		// Any exception ends the method without sending anything, and the caller is not told. This
		// includes the UTFDataFormatException that writeUTF throws for a string whose modified
		// UTF-8 form exceeds 65535 bytes.
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			// The id must be written first and match this message's reader slot.
			dataOutStream.writeInt(0);
		// The flag comes before the value so that null and an empty string stay distinct: null
		// gives one 0 byte, while "" gives a 1 byte followed by a two-byte zero length.
		if(applyDoctorID == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(applyDoctorID);
		}
		if(userID == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(userID);
		}
		if(applyMsg == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(applyMsg);
		}
			// DataOutputStream does not buffer, so every write has already reached outStream and
			// the snapshot is complete even though flush comes afterwards. Closing a
			// ByteArrayOutputStream has no effect on the array already taken.
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			// The message is sent only after the whole payload has been built. A failure while
			// writing any field means no partial message is handed to the sender.
			sender.sendMessage(encode(ba));
		}catch(Exception e){}
	}
	public void fmsMBean_acceptTriageFromUser(String applyDoctorID,String triageDoctorID){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(1);
		if(applyDoctorID == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(applyDoctorID);
		}
		if(triageDoctorID == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(triageDoctorID);
		}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		}catch(Exception e){}
	}
	/**
	 * Sends message id 2. The recipe is written as a flag followed by whatever
	 * FMSRecipeInfoBeanWriter emits. Its length is not known here, so the drug list simply follows
	 * wherever the writer stopped.
	 */
	public void fmsMBean_addHerbsRecipe(FMSRecipeInfoBean recipeInfo,String drugListJson){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(2);
		if(recipeInfo == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			// The protocol value is passed to the writer on each call instead of being stored, so
			// the writer always receives the current getProtocol result.
			FMSRecipeInfoBeanWriter.write(recipeInfo,dataOutStream,ClientActionFactroy
				.getProtocol());
		}
		if(drugListJson == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(drugListJson);
		}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		}catch(Exception e){}
	}
	/**
	 * Sends message id 3 with four optional strings in the order roomID, doctorID, userID,
	 * picPath. Swapping two arguments of the same type still produces valid bytes but sends the
	 * values in the wrong fields.
	 */
	public void fmsMBean_addUploadImage(String roomID,String doctorID,String userID,String picPath){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(3);
		if(roomID == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(roomID);
		}
		if(doctorID == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(doctorID);
		}
		if(userID == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(userID);
		}
		if(picPath == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(picPath);
		}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		}catch(Exception e){}
	}
	/**
	 * Sends message id 4. The layout matches addHerbsRecipe, except that the bean goes through
	 * FMSWesternRecipeBeanWriter.
	 */
	public void fmsMBean_addWesternRecipe(FMSWesternRecipeBean recipeInfo,String drugListJson){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(4);
		if(recipeInfo == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			FMSWesternRecipeBeanWriter.write(recipeInfo,dataOutStream,ClientActionFactroy
				.getProtocol());
		}
		if(drugListJson == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(drugListJson);
		}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		}catch(Exception e){}
	}
	/**
	 * Sends message id 140. nNum is a primitive, so it has no presence flag and the payload is
	 * always 8 bytes. For example, nNum 5 gives 00 00 00 8C 00 00 00 05.
	 */
	public void fmsMBean_afterUploadPhoto(int nNum){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(140);
			dataOutStream.writeInt(nNum);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		}catch(Exception e){}
	}

	/*
	 * Builds request messages: each method writes an action id followed by its
	 * nullable arguments (a presence flag before each one) and sends the encoded bytes.
	 */

    /*
    * fmsDoctorBean:FMSDoctorBean,fmsAppCheckValidBean:FMSAppCheckValidBean
    * */
    public void fmsMBean_appDoctorLoginWithCheckValid(FMSDoctorBean fmsDoctorBean, FMSAppCheckValidBean fmsAppCheckValidBean)
    {
        // Frame layout used by every method here: a 4-byte big-endian action id, then each
        // argument in declaration order. An object or String argument is preceded by a one-byte
        // presence flag (1 present, 0 null). A null argument writes only its flag, never a body.
        // The reader must consume fields in exactly this order, so reordering or inserting an
        // argument changes the wire format for that action.
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // The action id tells the receiver which decoder to run. Each method uses a distinct
            // constant (110 here, 111 for the user login), and the value must match what the
            // receiving side expects for this argument list.
            o.writeInt(110);
            // FMSDoctorBean fmsDoctorBean
            if (fmsDoctorBean == null)
                o.writeBoolean(false);
            else
            {
                // The flag comes before the bean so the reader can test it first and skip the bean
                // body when it was null.
                o.writeBoolean(true);
                // The bean's own field layout is decided by its writer, which also receives
                // getProtocol(). This method only adds the presence flag around it.
                FMSDoctorBeanWriter.write(fmsDoctorBean, o, getProtocol());
            }
            // FMSAppCheckValidBean fmsAppCheckValidBean
            if (fmsAppCheckValidBean == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                FMSAppCheckValidBeanWriter.write(fmsAppCheckValidBean, o, getProtocol());
            }
            // The array can be taken before flush because DataOutputStream hands every write
            // straight to the ByteArrayOutputStream. If a buffering stream is ever placed between
            // them, this line must move after flush or the tail bytes will be missing.
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            // Any exception in this try block is discarded: a writer failure, an oversized string
            // or a failure in the sender. The caller gets no signal, and no partial frame is sent,
            // because sendMessage is the last step.
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * doctorID:此次登录的ID,fmsUserBean:FMSUserBean,fmsAppCheckValidBean:FMSAppCheckValidBean
    * */
    public void fmsMBean_appUserLoginWithCheckValid(String doctorID, FMSUserBean fmsUserBean, FMSAppCheckValidBean fmsAppCheckValidBean)
    {
        // Same frame pattern as action 110, but with action id 111 and a String ID ahead of the
        // two beans.
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            o.writeInt(111);
            // String doctorID
            if (doctorID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                // writeUTF emits a 2-byte length and then modified UTF-8 bytes. An empty string
                // still writes flag 1 plus a length of 00 00, so the receiver can tell it apart
                // from null (flag 0 only).
                o.writeUTF(doctorID);
            }
            // FMSUserBean fmsUserBean
            if (fmsUserBean == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                FMSUserBeanWriter.write(fmsUserBean, o, getProtocol());
            }
            // FMSAppCheckValidBean fmsAppCheckValidBean
            if (fmsAppCheckValidBean == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                FMSAppCheckValidBeanWriter.write(fmsAppCheckValidBean, o, getProtocol());
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * recipeCode:开方单号,applyTime:申请处方的时间,personInfo:用户信息json字符串,assistInfo:医嘱备注,drugList:最初开方的药品列表
    * */
    public void fmsMBean_applyAssistRecipe(String recipeCode, String applyTime, String personInfo, String assistInfo, String drugList)
    {
        // Action 5 carries five nullable Strings in the order recipeCode, applyTime, personInfo,
        // assistInfo, drugList. Each one is a flag byte plus a writeUTF body.
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            o.writeInt(5);
            // String recipeCode
            if (recipeCode == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(recipeCode);
            }
            // String applyTime
            if (applyTime == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(applyTime);
            }
            // String personInfo
            if (personInfo == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                // writeUTF rejects a string whose encoded form exceeds 65535 bytes. Chinese
                // characters take 3 bytes each, so the limit is about 65535 / 3 = 21845 such
                // characters. A larger JSON string throws, the exception is swallowed, and the
                // whole message is dropped.
                o.writeUTF(personInfo);
            }
            // String assistInfo
            if (assistInfo == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(assistInfo);
            }
            // String drugList
            if (drugList == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                // The same 65535-byte writeUTF limit applies to the drug list JSON. Any field in
                // the frame that overflows drops the entire frame.
                o.writeUTF(drugList);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * triageDoctorID:医生id,userID:患者id,applyMsg:申请信息,isDirectSendToDoctor:是否为直接呼叫,如果为否，则为申请转诊,applyID:通过申请的ID
    * */
    public void fmsMBean_applyTriage(String triageDoctorID, String userID, String applyMsg, boolean isDirectSendToDoctor, String applyID)
    {
        // Action 6 interleaves a primitive. isDirectSendToDoctor goes between applyMsg and applyID
        // as a single byte with no presence flag, because a boolean cannot be null. The reader
        // must not expect a flag before it.
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            o.writeInt(6);
            // String triageDoctorID
            if (triageDoctorID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(triageDoctorID);
            }
            // String userID
            if (userID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(userID);
            }
            // String applyMsg
            if (applyMsg == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(applyMsg);
            }
            // boolean isDirectSendToDoctor
            o.writeBoolean(isDirectSendToDoctor);
            // String applyID
            if (applyID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(applyID);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * triageDoctorID:医生id,userID:患者id,applyMsg:申请信息
    * */
    public void fmsMBean_applyTriageToUser(String triageDoctorID, String userID, String applyMsg)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 7 starts with the same three fields as action 6 but stops after applyMsg. It
            // has no boolean and no applyID, so the two frames cannot share one decoder.
            o.writeInt(7);
            // String triageDoctorID
            if (triageDoctorID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(triageDoctorID);
            }
            // String userID
            if (userID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(userID);
            }
            // String applyMsg
            if (applyMsg == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(applyMsg);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 某用户发起请求获取手机验证码
    * */
    public void fmsMBean_askPhoneCaptcha(AskPhoneCaptchaBean askPhoneCaptchaBean)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 190 carries one nullable bean. Its contents are laid out by
            // AskPhoneCaptchaBeanWriter.
            o.writeInt(190);
            // AskPhoneCaptchaBean askPhoneCaptchaBean
            if (askPhoneCaptchaBean == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                AskPhoneCaptchaBeanWriter.write(askPhoneCaptchaBean, o, getProtocol());
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 处方代审医生提交审核结果
    * fmsVisitInfoBean:FMSVisitInfoBean,其中审核状态与备注信息为审核状态以及备注
    * */
    public void fmsMBean_assistDoctorSubmitAudit(FMSVisitInfoBean fmsVisitInfoBean)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 120 sends only the visit-info bean. Action 166 below sends the same bean
            // followed by an extra ID.
            o.writeInt(120);
            // FMSVisitInfoBean fmsVisitInfoBean
            if (fmsVisitInfoBean == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                FMSVisitInfoBeanWriter.write(fmsVisitInfoBean, o, getProtocol());
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }

    /**
     * Same bean as action 120, followed by a nullable autoAuditDoctorId String, under the separate
     * action id 166.
     */
    public void fmsMBean_assistDoctorSubmitAuditNew(FMSVisitInfoBean fmsVisitInfoBean, String autoAuditDoctorId)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            o.writeInt(166);
            // FMSVisitInfoBean fmsVisitInfoBean
            if (fmsVisitInfoBean == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                FMSVisitInfoBeanWriter.write(fmsVisitInfoBean, o, getProtocol());
            }
            // String autoAuditDoctorId
            if (autoAuditDoctorId == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(autoAuditDoctorId);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 助理提交审核结果数据通知
    * doctorID:医生ID,recipeCode:开方单号,auditState:审核通过与否,auditRemark:审核信息
    * */
    public void fmsMBean_auditAssistRecipe(String doctorID, String recipeCode, int auditState, String auditRemark)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            o.writeInt(8);
            // String doctorID
            if (doctorID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(doctorID);
            }
            // String recipeCode
            if (recipeCode == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(recipeCode);
            }
            // auditState is written as a plain 4-byte big-endian int with no presence flag,
            // between recipeCode and auditRemark. For example, 1 is written as 00 00 00 01.
            o.writeInt(auditState);
            // String auditRemark
            if (auditRemark == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(auditRemark);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }

    /*
    * 审核医生通知服务器审核结束
    * applyId:审核传过来的applyId值,recipeJosn:处方数据json字符串
    * recipeChangeJson:开方医改动的下单信息json字符串
    * */
    public void fmsMBean_auditDoctorFinishAudit(String applyId, String recipeJosn, String recipeChangeJson)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 130 sends three nullable Strings. The two JSON payloads are each bound by the
            // 65535-byte writeUTF limit, and overflow silently drops the message.
            o.writeInt(130);
            // String applyId
            if (applyId == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(applyId);
            }
            // String recipeJosn
            if (recipeJosn == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(recipeJosn);
            }
            // String recipeChangeJson
            if (recipeChangeJson == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(recipeChangeJson);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }

    /**
     * Action 124 carries the same doctor bean as action 110 but without the check-valid bean that
     * follows it there.
     */
    public void fmsMBean_auditDoctorLogin(FMSDoctorBean fmsDoctorBean)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            o.writeInt(124);
            // FMSDoctorBean fmsDoctorBean
            if (fmsDoctorBean == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                FMSDoctorBeanWriter.write(fmsDoctorBean, o, getProtocol());
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 审核医生审核不通过的通知
    * applyId:不通过的申请ID,reason:不通过原因
    * */
    public void fmsMBean_auditDoctorNoPassAudit(String applyId, String reason)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 134: applyId, then reason, each as flag plus writeUTF.
            o.writeInt(134);
            // String applyId
            if (applyId == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(applyId);
            }
            // String reason
            if (reason == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(reason);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }

    /*
    * 审核医生重连服务器
    * doctorId:审核医生ID,passToken:登录密码token,protocol:协议
    * */
    public void fmsMBean_auditDoctorReconnection(String doctorId, String passToken, int protocol)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            o.writeInt(127);
            // String doctorId
            if (doctorId == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(doctorId);
            }
            // String passToken
            if (passToken == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(passToken);
            }
            // protocol comes from the argument and is written as the last 4 bytes, with no flag.
            // It is separate from the getProtocol() value passed to the bean writers elsewhere.
            o.writeInt(protocol);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 取消申请转诊
    * triageDoctorID:转诊的目标医生ID,userID:申请转诊的用户ID
    * */
    public void fmsMBean_cancelApplyTriage(String triageDoctorID, String userID)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Worked frame for ("d1", null): 00 00 00 09 for the id, 01 for the flag, 00 02 for
            // the length, 'd' '1', then 00 for the null userID. That is 4 + 1 + 2 + 2 + 1 = 10
            // bytes handed to encode.
            o.writeInt(9);
            // String triageDoctorID
            if (triageDoctorID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(triageDoctorID);
            }
            // String userID
            if (userID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(userID);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 切换摄像头
    * roomID:RoomID,clientType:clientType,clientID:需要要求用户切换摄像头的目标ClientID
    * */
    public void fmsMBean_changeCamera(String roomID, String clientType, String clientID)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 10: three nullable Strings identifying the room, the client type and the
            // target client.
            o.writeInt(10);
            // String roomID
            if (roomID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(roomID);
            }
            // String clientType
            if (clientType == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(clientType);
            }
            // String clientID
            if (clientID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(clientID);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 切换医生在线状态，在线/离线
    * status:修改目标状态,reason:原因
    * */
    public void fmsMBean_changeDoctorStatus(String status, String reason)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // status is sent as a String rather than a number, with a flag like every other
            // String. A null status writes only the 0 flag.
            o.writeInt(11);
            // String status
            if (status == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(status);
            }
            // String reason
            if (reason == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(reason);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 切换媒体类型
    * roomID:room ID,oppositeClientType:对方的ClientType,oppositeClientID:对方的ClientID,
    * mediaType:媒体类型
    * */
    public void fmsMBean_changeMedia(String roomID, String oppositeClientType, String oppositeClientID, String mediaType)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 12: four nullable Strings in the order roomID, oppositeClientType,
            // oppositeClientID, mediaType.
            o.writeInt(12);
            // String roomID
            if (roomID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(roomID);
            }
            // String oppositeClientType
            if (oppositeClientType == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(oppositeClientType);
            }
            // String oppositeClientID
            if (oppositeClientID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(oppositeClientID);
            }
            // String mediaType
            if (mediaType == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(mediaType);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 切换媒体类型的回复
    * roomID:room ID,oppositeClientID:对方的ClientID,mediaType:切换的媒体类型,isChange:是否为决议通过
    * */
    public void fmsMBean_changeMediaBack(String roomID, String oppositeClientID, String mediaType, boolean isChange)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 13 leaves out the client type that action 12 carries, and appends isChange as
            // one unflagged byte. That byte is always the final byte of the payload.
            o.writeInt(13);
            // String roomID
            if (roomID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(roomID);
            }
            // String oppositeClientID
            if (oppositeClientID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(oppositeClientID);
            }
            // String mediaType
            if (mediaType == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(mediaType);
            }
            // boolean isChange
            o.writeBoolean(isChange);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 询问某个用户的手机验证码是否正确
    * doctorID:用户ID,phoneNum:手机号,captcha:手机验证码
    * */
    public void fmsMBean_checkPhoneCaptcha(String doctorID, String phoneNum, String captcha)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 14: three nullable Strings, in the order doctorID, phoneNum, captcha.
            o.writeInt(14);
            // String doctorID
            if (doctorID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(doctorID);
            }
            // String phoneNum
            if (phoneNum == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(phoneNum);
            }
            // String captcha
            if (captcha == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(captcha);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 手机验证码验证结果
    * userID:用户ID,phoneNum:验证的手机号,captchaStatue:手机验证码验证状态
    * */
    public void fmsMBean_checkPhoneCaptchaBack(String userID, String phoneNum, int captchaStatue)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 15 ends with captchaStatue as a 4-byte int without a flag, after the two
            // flagged Strings.
            o.writeInt(15);
            // String userID
            if (userID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(userID);
            }
            // String phoneNum
            if (phoneNum == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(phoneNum);
            }
            o.writeInt(captchaStatue);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 前端发起手机验证码是否正确
    * */
    public void fmsMBean_checkPhoneCaptchaNew(CheckPhoneCaptchaNewBean checkPhoneCaptchaNewBean)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 191 carries a single nullable bean. Its layout is decided by
            // CheckPhoneCaptchaNewBeanWriter.
            o.writeInt(191);
            // CheckPhoneCaptchaNewBean checkPhoneCaptchaNewBean
            if (checkPhoneCaptchaNewBean == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                CheckPhoneCaptchaNewBeanWriter.write(checkPhoneCaptchaNewBean, o, getProtocol());
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    

	// Builds binary request messages for the FMS client actions and sends them through the message sender.
	// Each nullable argument is preceded by a boolean flag telling whether it is present.

    public void fmsMBean_connectHand() {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            // writeInt is big-endian, so this message is just 00 00 00 10 before encode. It
            // carries no fields after the method code.
            dataOutStream.writeInt(0x10);// 写入方法编码

            // DataOutputStream keeps no buffer of its own, so every byte written above is already
            // in outStream when it is copied here. The flush and close calls that follow add no
            // bytes and only release the streams. Every method in this class uses this order.
            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            // Any exception from the writes, from encode or from sendMessage lands in the empty
            // catch below. The caller gets no sign of failure. A failure before this line means
            // nothing is sent at all.
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends an appraise message with code 0xAB, followed by an optional FMSAppraiseInfoBean.
     */
    public void fmsMBean_consultAppraise(FMSAppraiseInfoBean bean) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0xAB);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                // The writer appends the bean's fields to the same stream, right after the
                // presence flag. It is handed getProtocol(), so the bean's byte layout is decided
                // there rather than in this method. No writer is called when the bean is null, so
                // only the flag byte 00 follows the code.
                FMSAppraiseInfoBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x9F and an optional guidance ID.
     */
    public void fmsMBean_delHealthGuidance(String guidanceId) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x9F);// 写入方法编码
            if (guidanceId == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                // writeUTF writes a 2-byte length and then modified UTF-8. For "ab" the message
                // before encode is 00 00 00 9F, 01, 00 02, 61 62, which is 9 bytes. For null it is
                // 00 00 00 9F, 00, which is 5 bytes. An empty string still sends flag 01 and
                // length 00 00, so the receiving side can tell it apart from null.
                dataOutStream.writeUTF(guidanceId);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0xA7 with drug code, doctor ID and hospital code, in that fixed order.
     */
    public void fmsMBean_delOftenHerbs(String drugCode, String doctorId, String hosCode) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0xA7);// 写入方法编码
            // Each string has its own flag, so any mix of nulls can be encoded. For example,
            // (null, "d", null) gives 00 00 00 A7, 00, 01 00 01 64, 00, which is 10 bytes.
            if (drugCode == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(drugCode);
            }
            if (doctorId == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(doctorId);
            }
            if (hosCode == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(hosCode);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0xA0 and an optional template code.
     */
    public void fmsMBean_delTemplateHealthGuidance(String templateCode) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0xA0);// 写入方法编码
            if (templateCode == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(templateCode);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0xA8 and an optional template code. The layout is the same as
     * fmsMBean_delTemplateHealthGuidance, with only the code differing.
     */
    public void fmsMBean_delTemplateRecipeHerbs(String templateCode) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0xA8);// 写入方法编码
            if (templateCode == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(templateCode);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0xD9 and an optional DelTreatmentInfoBean.
     */
    public void fmsMBean_delTreatmentInfo(DelTreatmentInfoBean bean) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0xD9);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                DelTreatmentInfoBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x11 with roomID, doctorID, userID and applyID, in that order, each behind a
     * presence flag.
     */
    public void fmsMBean_doctorInviteUser(String roomID, String doctorID, String userID,
            String applyID) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x11);// 写入方法编码
            if (roomID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(roomID);
            }
            if (doctorID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(doctorID);
            }
            if (userID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(userID);
            }
            if (applyID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(applyID);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    public void fmsMBean_doctorInviteUserWithOther(FMSsaveMultimediaBean bean,
            String roomID, String doctorID, String userID, String applyID) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            // This layout is the bean, then roomID, doctorID, userID and applyID, each behind its
            // own flag. It matches fmsMBean_doctorInviteUserWithOther2 byte for byte except for
            // the method code.
            dataOutStream.writeInt(0x8F);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                FMSsaveMultimediaBeanWriter.write(bean, dataOutStream, getProtocol());
            }
            if (roomID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(roomID);
            }
            if (doctorID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(doctorID);
            }
            if (userID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(userID);
            }
            if (applyID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(applyID);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    public void fmsMBean_doctorInviteUserWithOther2(FMSsaveMultimediaBean bean,
            String roomID, String doctorID, String userID, String applyID) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            // This is the same field order as fmsMBean_doctorInviteUserWithOther. Only this method
            // code tells the two messages apart.
            dataOutStream.writeInt(0xB2);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                FMSsaveMultimediaBeanWriter.write(bean, dataOutStream, getProtocol());
            }
            if (roomID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(roomID);
            }
            if (doctorID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(doctorID);
            }
            if (userID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(userID);
            }
            if (applyID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(applyID);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x12 and an optional FMSDoctorBean.
     */
    public void fmsMBean_doctorLogin(FMSDoctorBean bean) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x12);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                FMSDoctorBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x88 and an optional FMSPersonModifyBean.
     */
    public void fmsMBean_doctorModifyInfo(FMSPersonModifyBean bean) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x88);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                FMSPersonModifyBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x63 with optional doctor ID and pass token, then the protocol int, which is
     * always present.
     */
    public void fmsMBean_doctorReconnection(String doctorId, String passToken, int protocol) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x63);// 写入方法编码
            if (doctorId == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(doctorId);
            }
            if (passToken == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(passToken);
            }

            // The protocol argument goes out as a raw 4-byte int with no presence flag, always
            // after the two string fields. This is the caller's value, not getProtocol().
            dataOutStream.writeInt(protocol);

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x8B with user ID and then apply ID.
     */
    public void fmsMBean_doctorRemoveFmsUser(String userId, String applyId) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x8B);// 写入方法编码
            if (userId == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(userId);
            }
            if (applyId == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(applyId);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x13 with roomID, doctorID and userID. This is the first three fields of
     * fmsMBean_doctorInviteUser, without applyID.
     */
    public void fmsMBean_doctorStopVisit(String roomID, String doctorID, String userID) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x13);// 写入方法编码
            if (roomID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(roomID);
            }
            if (doctorID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(doctorID);
            }
            if (userID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(userID);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x74 with the western recipe string first and the herbs recipe string second.
     */
    public void fmsMBean_doctorSubmitAudit(String westernRecipeJosn, String herbsRecipeJosn) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x74);// 写入方法编码
            if (westernRecipeJosn == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                // writeUTF can only carry up to 65535 encoded bytes. A longer JSON string makes it
                // throw UTFDataFormatException. The empty catch then swallows that, and no message
                // is sent for this call.
                dataOutStream.writeUTF(westernRecipeJosn);
            }
            if (herbsRecipeJosn == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(herbsRecipeJosn);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0xAE and an optional PersonConsultBean.
     */
    public void fmsMBean_doctorUpdatePersonConsultInfo(PersonConsultBean bean) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0xAE);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                PersonConsultBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0xD2 and an optional DrawHumanBodyBean.
     */
    public void fmsMBean_drawHumanBody(DrawHumanBodyBean bean) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0xD2);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                DrawHumanBodyBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0xDA and an optional EditTreatmentInfoBean.
     */
    public void fmsMBean_editTreatmentInfo(EditTreatmentInfoBean bean) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0xDA);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                EditTreatmentInfoBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x14 and an optional user ID.
     */
    public void fmsMBean_fmsStartVisit(String userId) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x14);// 写入方法编码
            if (userId == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(userId);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    public void fmsMBean_fmsUserLogin(String doctorID, FMSUserBean bean) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            // Here the doctor ID is written before the bean. That is the reverse of the invite
            // methods, where the bean comes first. Swapping these two blocks would change the
            // message layout.
            dataOutStream.writeInt(0x15);// 写入方法编码
            if (doctorID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(doctorID);
            }
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                FMSUserBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x16 and an optional doctor ID.
     */
    public void fmsMBean_fmsUserStopListen(String doctorID) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x16);// 写入方法编码
            if (doctorID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(doctorID);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0xC3 and an optional GetApplyBultrasoundBySerialNoBean.
     */
    public void fmsMBean_getApplyBultrasoundBySerialNo(GetApplyBultrasoundBySerialNoBean bean) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0xC3);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                GetApplyBultrasoundBySerialNoBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }


	/*
	 * Client methods that serialise a request code and its bean or argument into
	 * a byte stream and send it through the message sender.
	 */



	public void fmsMBean_getApplyECGBySerialNo(GetApplyECGBySerialNoBean getApplyECGBySerialNoBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			// The request code goes first as a 4-byte big-endian int, so 196 goes out as 00 00 00
			// C4. Every method in this class writes a different code. A new method must keep that,
			// or two requests would open with the same bytes.
			dataOutStream.writeInt(196);
			// A null bean is sent as a single false byte after the code. The writer is only called
			// for a non-null bean, so it never sees null at the top level.
			if (getApplyECGBySerialNoBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// The bean's fields follow the true flag with no length or end marker. Any change
				// to what the writer emits, or to the protocol value it is given, changes this
				// message's layout from this byte on.
				GetApplyECGBySerialNoBeanWriter.write(getApplyECGBySerialNoBean,dataOutStream,getProtocol());
			}
			// The bytes are copied out before flush and close. The copy still holds every write,
			// because DataOutputStream passes each write straight through to the
			// ByteArrayOutputStream and neither keeps a pending buffer. If a buffering stream is
			// placed between them, it must be flushed before this line or the end of the message
			// is lost.
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			// Closing the data stream also closes the byte array stream beneath it. The
			// outStream.close() that follows has no effect on the bytes already copied into ba.
			dataOutStream.close();
			outStream.close();
			// Any exception from the bean writer, writeUTF, encode or sendMessage lands in the
			// empty catch below. The request is then simply not sent, and the caller gets no
			// signal, since the method returns void either way.
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getAuditDoctorList() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			// With no argument, the message is only the 4-byte code, here 00 00 00 17.
			dataOutStream.writeInt(23);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getChatMsgData(String value) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(24);
			// The presence flag always comes before the value. For null it is the only byte
			// written after the code, so a reader can tell null apart from an empty string.
			if (value == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// writeUTF writes a 2-byte length and then modified UTF-8. A string whose encoded
				// form is longer than 65535 bytes throws here, and the catch drops the whole
				// request. Example: "abc" gives 4 code bytes, 1 flag byte, 2 length bytes and 3
				// data bytes, 10 bytes in all. An empty string still sends flag true with length
				// 0, so it stays distinct from null.
				dataOutStream.writeUTF(value);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getCheckItem(GetCheckItemBean getCheckItemBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(197);
			if (getCheckItemBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// The writer runs after the flag has been written. If it throws partway, the
				// half-built bytes are discarded with the stream and nothing is sent.
				GetCheckItemBeanWriter.write(getCheckItemBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getCheckItemByKey(GetCheckItemByKeyBean getCheckItemByKeyBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(198);
			if (getCheckItemByKeyBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				GetCheckItemByKeyBeanWriter.write(getCheckItemByKeyBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getConsultVisitList(ConsultVisitListBean consultVisitListBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			// Codes above 127, such as 224 (00 00 00 E0), still take four bytes like any other
			// int, so there is no single-byte form to keep in step with.
			dataOutStream.writeInt(224);
			if (consultVisitListBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				ConsultVisitListBeanWriter.write(consultVisitListBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Same layout as the other single-string requests: code 148, then a flag, then the string only
	 * when it is not null.
	 */
	public void fmsMBean_getDiagnoseList(String requestString) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(148);
			if (requestString == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(requestString);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getDoctorList() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(25);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getDoctorQueuenNum(String value) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(131);
			if (value == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getExaminationList(GetExaminationListBean getExaminationListBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(187);
			if (getExaminationListBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				GetExaminationListBeanWriter.write(getExaminationListBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getFMSVisitInfoBean(String value) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(128);
			if (value == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getHealthMedicine(GetHealthMedicineBean getHealthMedicineBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(199);
			if (getHealthMedicineBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				GetHealthMedicineBeanWriter.write(getHealthMedicineBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getInitDataByDoctor(GetInitDataByDoctorBean getInitDataByDoctorBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(185);
			if (getInitDataByDoctorBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				GetInitDataByDoctorBeanWriter.write(getInitDataByDoctorBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getInitDataByPharmacy(GetInitDataByPharmacyBean getInitDataByPharmacyBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(186);
			if (getInitDataByPharmacyBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				GetInitDataByPharmacyBeanWriter.write(getInitDataByPharmacyBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * The only method here that sends two strings. Both go into one message, so a failure writing
	 * value2 also discards value1.
	 */
	public void fmsMBean_getLocation(String value1,String value2) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(26);
			// Each argument gets its own flag, written in parameter order, so either may be null
			// without affecting the other. Example: value1 null and value2 "ab" gives 4 + 1 + (1 +
			// 2 + 2) = 10 bytes. Swapping the two blocks would swap which string comes first on
			// the wire.
			if (value1 == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value1);
			}
			if (value2 == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value2);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getPhoneCaptcha(GetPhoneCaptchaBean getPhoneCaptchaBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(192);
			if (getPhoneCaptchaBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				GetPhoneCaptchaBeanWriter.write(getPhoneCaptchaBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getRecipeCount(GetRecipeCountBean getRecipeCountBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(202);
			if (getRecipeCountBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				GetRecipeCountBeanWriter.write(getRecipeCountBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getTemplateHealthGuidance(GetTemplateHealthGuidanceBean getTemplateHealthGuidanceBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(200);
			if (getTemplateHealthGuidanceBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				GetTemplateHealthGuidanceBeanWriter.write(getTemplateHealthGuidanceBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getThirdPartyToken() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(138);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getVisitCacheData(VisitCacheDataBean visitCacheDataBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(208);
			if (visitCacheDataBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				VisitCacheDataBeanWriter.write(visitCacheDataBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getVisitInfoList() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(132);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getVisitTimes() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(142);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getWaitVisitsList() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(109);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getYiZuServerData(String value) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(144);
			if (value == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Sends code 114 and the int as a fixed-size pair. This is the only request here whose
	 * argument carries no null flag.
	 */
	public void fmsMBean_giveDoctorVisitTime(int value) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(114);
			// A primitive int cannot be null, so it follows the code with no presence flag. The
			// message is then exactly 8 bytes, and negative values go out in two's complement.
			dataOutStream.writeInt(value);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_interpreEnterRoom(InterpreEnterRoomBean interpreEnterRoomBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(225);
			if (interpreEnterRoomBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				InterpreEnterRoomBeanWriter.write(interpreEnterRoomBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_interpreReconnection(InterpreReconnectionBean interpreReconnectionBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(226);
			if (interpreReconnectionBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				InterpreReconnectionBeanWriter.write(interpreReconnectionBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_interpreUserLeaveRooms(InterpreUserLeaveRoomsBean interpreUserLeaveRoomsBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			// Code 228 follows 225 and 226 in this group. Codes carry no order meaning on the
			// wire, and only their uniqueness across methods matters here.
			dataOutStream.writeInt(228);
			if (interpreUserLeaveRoomsBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				InterpreUserLeaveRoomsBeanWriter.write(interpreUserLeaveRoomsBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/*
	 * Builds request messages: each method writes a protocol id and its
	 * null-flagged fields to a binary stream, then sends the encoded result
	 * through the message sender.
	 */

    /**
     * Request 227 sends a presence flag, then the bean's fields in the order
     * InterpreUserLoginBeanWriter writes them. A null bean produces only the id and a false flag,
     * 5 bytes in all.
     */
    public void fmsMBean_interpreUserLogin(InterpreUserLoginBean bean){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            // The int id comes first in every body, as four big-endian bytes. Nothing else in the
            // body says which request this is, so each method must keep its own number.
            in.writeInt(227);
            if(bean==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                InterpreUserLoginBeanWriter.write(bean, in, getProtocol());
            }
            // DataOutputStream writes straight through to the ByteArrayOutputStream, so every byte
            // is already in the array when it is copied here. The flush and close that follow add
            // nothing to it. If a buffering stream is ever placed between the two, this copy must
            // move after the flush or the body will be cut short.
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            // body was copied before the streams were closed, so closing them has no effect on
            // what is sent here. Whatever encode adds or changes, the id stays at the front of the
            // body it is given.
            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 154 sends one nullable string. For serialNo "AB" the body is 9 bytes: a 4-byte id, a
     * 1-byte flag, a 2-byte length and 2 bytes of text. A null serialNo gives 5 bytes.
     */
    public void fmsMBean_invalidApplyBultrasoundResponse(String serialNo){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(154);
            if(serialNo==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                // writeUTF puts a 2-byte length before the modified UTF-8 bytes, so a string
                // longer than 65535 encoded bytes throws. The empty catch then drops the whole
                // message, and the caller is not told. An empty string still sends a true flag and
                // a zero length, which is different from sending null.
                in.writeUTF(serialNo);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 155 has the same layout as 154: one flagged string. The id alone separates them.
     */
    public void fmsMBean_invalidApplyEcgResponse(String serialNo){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(155);
            if(serialNo==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(serialNo);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Requests 27, 169, 28 and 149 all send one flagged recipeCode string with the same layout.
     * Picking the wrong method gives a well-formed message under the wrong id.
     */
    public void fmsMBean_invalidHerbsRecipe(String recipeCode){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(27);
            if(recipeCode==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(recipeCode);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    public void fmsMBean_invalidRecipeHerbs(String recipeCode){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(169);
            if(recipeCode==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(recipeCode);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    public void fmsMBean_invalidWesternRecipe(String recipeCode){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(28);
            if(recipeCode==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(recipeCode);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    public void fmsMBean_invalidWesternRecipeNew(String recipeCode){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(149);
            if(recipeCode==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(recipeCode);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 203 sends a flag followed by the fields that IsAllowLeaveBeanWriter writes.
     */
    public void fmsMBean_isAllowLeave(IsAllowLeaveBean bean){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(203);
            if(bean==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                IsAllowLeaveBeanWriter.write(bean, in, getProtocol());
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 29 sends four strings, each with its own flag, in the order of the parameters. All
     * four are strings, so swapping two arguments compiles and goes out without any error. With
     * every argument null the body is 8 bytes: the id and four false flags.
     */
    public void fmsMBean_openHumanBody(String roomID, String clientType, String selfID, String oppositeID){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(29);
            if(roomID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(roomID);
            }
            if(clientType==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(clientType);
            }
            if(selfID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(selfID);
            }
            if(oppositeID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(oppositeID);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 213 carries a bean instead of the four separate strings of request 29.
     * OpenHumanBodyBeanWriter decides the field order.
     */
    public void fmsMBean_openHumanBodyNew(OpenHumanBodyBean bean){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(213);
            if(bean==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                OpenHumanBodyBeanWriter.write(bean, in, getProtocol());
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 30 writes applyDoctorID before triageDoctorID. A receiver reads the fields by
     * position only, so the order of the calls is part of the format.
     */
    public void fmsMBean_rejectApplyTriageFromUser(String applyDoctorID, String triageDoctorID){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(30);
            if(applyDoctorID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(applyDoctorID);
            }
            if(triageDoctorID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(triageDoctorID);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 31 writes a flag for triageInfo and then the fields in the order
     * FMSTriageInfoBeanWriter lays them out.
     */
    public void fmsMBean_rejectTriage(FMSTriageInfoBean triageInfo){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(31);
            if(triageInfo==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                FMSTriageInfoBeanWriter.write(triageInfo, in, getProtocol());
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 32 sends doctorID and then phoneNum. Each may be null on its own, and a null one
     * costs a single false byte.
     */
    public void fmsMBean_requestPhoneCaptcha(String doctorID, String phoneNum){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(32);
            if(doctorID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(doctorID);
            }
            if(phoneNum==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(phoneNum);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 33 has the same two-string layout as 32, with userClientID in the first slot.
     */
    public void fmsMBean_requestPhoneNumVerify(String userClientID, String phoneNum){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(33);
            if(userClientID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(userClientID);
            }
            if(phoneNum==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(phoneNum);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 34 sends one flagged doctorID string.
     */
    public void fmsMBean_requestPhoneNumVerifyBackHand(String doctorID){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(34);
            if(doctorID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(doctorID);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 98 sends five flagged strings in this exact order. dirTime travels as text, and
     * nothing here checks its format.
     */
    public void fmsMBean_requestStartInstantVisit(String vId, String doctorID, String userID, String applyID, String dirTime){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(98);
            if(vId==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(vId);
            }
            if(doctorID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(doctorID);
            }
            if(userID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(userID);
            }
            if(applyID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(applyID);
            }
            if(dirTime==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(dirTime);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 36 sends the whole waitList as one string. It is bound by the 65535-byte writeUTF
     * limit like any other field.
     */
    public void fmsMBean_resetWaitVisits(String waitList){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(36);
            if(waitList==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(waitList);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 100 has no fields, so the body is always exactly the 4-byte id.
     */
    public void fmsMBean_safeExit(){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(100);
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 37 sends four flagged strings: roomID, userID, applyID, dataInfo. dataInfo is most
     * likely to hit the writeUTF length limit, and if it does nothing is sent.
     */
    public void fmsMBean_saveCaseAllergyInfo(String roomID, String userID, String applyID, String dataInfo){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(37);
            if(roomID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(roomID);
            }
            if(userID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(userID);
            }
            if(applyID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(applyID);
            }
            if(dataInfo==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(dataInfo);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 158 has no fields either, so its body is always 4 bytes.
     */
    public void fmsMBean_saveCrbCard(){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(158);
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 38 writes clear after the bean, with no presence flag of its own, so that byte is
     * always there. A null bean with clear true gives 6 bytes: the id, a false flag, then the
     * clear byte. The reader has to read the bean only when its flag is true before it takes this
     * last byte.
     */
    public void fmsMBean_saveDiagnose(FMSDiagnoseBean diagnoseInfo, boolean clear){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(38);
            if(diagnoseInfo==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                FMSDiagnoseBeanWriter.write(diagnoseInfo, in, getProtocol());
            }
            // This is written whether or not diagnoseInfo was null, so its position depends on how
            // long the bean section is.
            in.writeBoolean(clear);
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 150 uses the same bean writer as request 38 but sends no trailing clear byte. The
     * two bodies are told apart only by the id.
     */
    public void fmsMBean_saveDiagnoseNew(FMSDiagnoseBean diagnoseInfo){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(150);
            if(diagnoseInfo==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                FMSDiagnoseBeanWriter.write(diagnoseInfo, in, getProtocol());
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 39 sends roomID, doctorID and userID as three flagged strings. Request 188 sends the
     * same action as a bean instead.
     */
    public void fmsMBean_saveExamination(String roomID, String doctorID, String userID){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(39);
            if(roomID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(roomID);
            }
            if(doctorID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(doctorID);
            }
            if(userID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(userID);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 188 sends a flag followed by the fields that SaveExaminationBeanWriter writes.
     */
    public void fmsMBean_saveExaminationNew(SaveExaminationBean bean){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(188);
            if(bean==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                SaveExaminationBeanWriter.write(bean, in, getProtocol());
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 146 sends four flagged strings in this order. Each one is limited to 65535 encoded
     * bytes on its own, and if any one is too long the whole message is dropped, not only that
     * field.
     */
    public void fmsMBean_saveHealthGuidance(String listJosn, String dellist, String doctorGuidance, String drugListJson){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(146);
            if(listJosn==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(listJosn);
            }
            if(dellist==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(dellist);
            }
            if(doctorGuidance==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(doctorGuidance);
            }
            if(drugListJson==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(drugListJson);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 165 sends only the first of the four strings that request 146 sends, with the same
     * flag and length layout.
     */
    public void fmsMBean_saveHealthGuidanceNew(String listJosn){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(165);
            if(listJosn==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(listJosn);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }


	/*
	 * Each action writes its action code, then its arguments (nullable ones preceded by a
	 * presence flag), encodes the bytes and sends them through the sender.
	 */


    /**
     * Bean actions share one layout: the 4-byte code, the 1-byte flag, then whatever the bean's
     * writer produces. With a null bean the whole message is 5 bytes.
     */
    public void fmsMBean_saveHerbsRecipe(FullHerbsRecipeBean saveHerbsRecipeRequest) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            // The action code is always the first 4 bytes, big-endian. Fields carry no tags, so
            // the receiver can tell the argument layout only from this code and then from
            // position. Every method here uses a different code, and two methods must never share
            // one.
            dataOutStream.writeInt(172);

            if (saveHerbsRecipeRequest == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                // Only the presence flag is written here. The bean's own fields and their order
                // come from its writer, which also gets getProtocol().
                FullHerbsRecipeBeanWriter.write(saveHerbsRecipeRequest, dataOutStream, getProtocol());
            }

            // The bytes are taken before flush and close. That works only because DataOutputStream
            // keeps no buffer of its own and hands each write straight to the
            // ByteArrayOutputStream. Putting a buffered stream between them would leave the end of
            // the message out of this array.
            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            // Any exception from writing, the bean writer, encode or sendMessage ends up in the
            // empty catch below. A failed action is then simply not sent, and the caller gets no
            // return value or exception that says so.
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Bean-only layout. A null bean still produces a 5-byte message.
     */
    public void fmsMBean_saveInpatientProposal(SaveInpatientProposalBean bean) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(179);

            if (bean == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                SaveInpatientProposalBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * The three strings are written in parameter order. Swapping two arguments at a call site
     * still gives a well-formed message, and the receiver would read the values in the wrong
     * roles.
     */
    public void fmsMBean_saveOftenHerbs(String drugCode, String doctorId, String hosCode) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(170);

            // Every string field is a 1-byte presence flag followed by the string only when it is
            // present. A null costs 1 byte. An empty string costs 1 + 2 = 3 bytes and stays
            // distinct from null.
            if (drugCode == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                // writeUTF writes a 2-byte length and then the modified UTF-8 bytes, so one string
                // may encode to at most 65535 bytes. A longer one throws UTFDataFormatException,
                // which the catch swallows, and nothing is sent. For text made only of 3-byte
                // characters such as CJK, that limit is 21845 characters.
                dataOutStream.writeUTF(drugCode);
            }

            if (doctorId == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(doctorId);
            }

            if (hosCode == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(hosCode);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * serialNo's flag and string come before the bean's flag. saveOrUpdateApplyEcg uses the same
     * layout with a different code and bean writer.
     */
    public void fmsMBean_saveOrUpdateApplyBultrasound(String serialNo, FMSApplyBultrasoundBean bultrasoundInfoBy) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(156);

            if (serialNo == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(serialNo);
            }

            if (bultrasoundInfoBy == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                FMSApplyBultrasoundBeanWriter.write(bultrasoundInfoBy, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Same layout as saveOrUpdateApplyBultrasound: serialNo first, then the bean. Only the code
     * and the writer differ.
     */
    public void fmsMBean_saveOrUpdateApplyEcg(String serialNo, FMSApplyECGInfoBean ecgInfoBy) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(157);

            if (serialNo == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(serialNo);
            }

            if (ecgInfoBy == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                FMSApplyECGInfoBeanWriter.write(ecgInfoBy, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Bean-only layout. Passing null still sends the code with a false flag rather than skipping
     * the call.
     */
    public void fmsMBean_saveTemplateHealthGuidance(FMSTHealthGuidanceInfoBean templateInfo) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(161);

            if (templateInfo == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                FMSTHealthGuidanceInfoBeanWriter.write(templateInfo, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Bean-only layout. The content comes entirely from TemplateHerbsRecipeBeanWriter.
     */
    public void fmsMBean_saveTemplateRecipeHerbs(TemplateHerbsRecipeBean templateHerbsRecipeInfo) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(173);

            if (templateHerbsRecipeInfo == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                TemplateHerbsRecipeBeanWriter.write(templateHerbsRecipeInfo, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Bean-only layout. A null request still produces a 5-byte message.
     */
    public void fmsMBean_saveTreatmentInfo(SaveTreatmentInfoBean saveTreatmentInfoRequest) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(219);

            if (saveTreatmentInfoRequest == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                SaveTreatmentInfoBeanWriter.write(saveTreatmentInfoRequest, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Bean-only layout. A null request still produces a 5-byte message.
     */
    public void fmsMBean_saveTriage(SaveTriageBean saveTriageRequest) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(183);

            if (saveTriageRequest == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                SaveTriageBeanWriter.write(saveTriageRequest, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Bean-only layout. A null request still produces a 5-byte message.
     */
    public void fmsMBean_saveWesternRecipe(FullWesternRecipeBean saveWesternRecipeRequest) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(151);

            if (saveWesternRecipeRequest == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                FullWesternRecipeBeanWriter.write(saveWesternRecipeRequest, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Bean-only layout. A null request still produces a 5-byte message.
     */
    public void fmsMBean_searchDoctor(SearchDoctorBean searchDoctorRequest) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(216);

            if (searchDoctorRequest == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                SearchDoctorBeanWriter.write(searchDoctorRequest, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Field order on the wire is roomID, targetId, clientName, msg, chatId. Reordering parameters
     * or writes changes what the receiver reads.
     */
    public void fmsMBean_sendChatMessage(String roomID, String targetId, String clientName, String msg, int chatId) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(40);

            if (roomID == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(roomID);
            }

            if (targetId == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(targetId);
            }

            if (clientName == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(clientName);
            }

            if (msg == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(msg);
            }

            // chatId is a primitive, so it has no presence flag and is always 4 bytes, written
            // after the four strings. With all four strings null the message is 4 + 4 + 4 = 12
            // bytes.
            dataOutStream.writeInt(chatId);

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Worked size before encode: for data "abc" the message is 4 (code) + 1 (flag) + 2 (length) +
     * 3 = 10 bytes. For null it is 4 + 1 = 5 bytes.
     */
    public void fmsMBean_sendDataToThirdParty(String data) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(135);

            if (data == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(data);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Bean-only layout. A null request still produces a 5-byte message.
     */
    public void fmsMBean_sendMessageToOther(SendMessageToOtherBean sendMessageToOtherRequest) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(205);

            if (sendMessageToOtherRequest == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                SendMessageToOtherBeanWriter.write(sendMessageToOtherRequest, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * The message is at most 65535 encoded bytes. messageType is always sent, even when the
     * message is null.
     */
    public void fmsMBean_sendMessageToTarget(int messageType, String message) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(107);

            // Here the int comes before the string, while setTemplateHealthGuidance writes its int
            // after its string. The receiver reads by position only, so each method's order is
            // fixed.
            dataOutStream.writeInt(messageType);

            if (message == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(message);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * roomId is written before pathString. Two nulls give a 6-byte message: 4 + 1 + 1.
     */
    public void fmsMBean_setChatFilePath(String roomId, String pathString) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(41);

            if (roomId == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(roomId);
            }

            if (pathString == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(pathString);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * A single optional string. A null gives the 5-byte message of code and flag only.
     */
    public void fmsMBean_setSystemInfomation(String systemInfo) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(42);

            if (systemInfo == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(systemInfo);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * With templateCode null the message is 4 + 1 + 4 = 9 bytes, and autoUse is still sent.
     */
    public void fmsMBean_setTemplateHealthGuidance(String templateCode, int autoUse) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(162);

            if (templateCode == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(templateCode);
            }

            // autoUse goes last, after templateCode's flag and bytes. It has no flag because an
            // int cannot be null.
            dataOutStream.writeInt(autoUse);

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same four-string layout as stopAddHerbsRecipe, so only the action code separates a
     * start from a stop.
     */
    public void fmsMBean_startAddHerbsRecipe(String roomId, String doctorID, String userID, String applyID) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(43);

            if (roomId == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(roomId);
            }

            if (doctorID == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(doctorID);
            }

            if (userID == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(userID);
            }

            if (applyID == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(applyID);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Same four-string layout as stopAddWesternRecipe. Only the action code separates a start from
     * a stop.
     */
    public void fmsMBean_startAddWesternRecipe(String roomId, String selfClientID, String oppositeClientID, String applyID) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(44);

            if (roomId == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(roomId);
            }

            if (selfClientID == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(selfClientID);
            }

            if (oppositeClientID == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(oppositeClientID);
            }

            if (applyID == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(applyID);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Mirrors startAddHerbsRecipe field for field. A field added to one has to be added to the
     * other in the same position, or the two stop matching.
     */
    public void fmsMBean_stopAddHerbsRecipe(String roomId, String doctorID, String userID, String applyID) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(45);

            if (roomId == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(roomId);
            }

            if (doctorID == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(doctorID);
            }

            if (userID == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(userID);
            }

            if (applyID == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(applyID);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Mirrors startAddWesternRecipe field for field, in the same order.
     */
    public void fmsMBean_stopAddWesternRecipe(String roomId, String selfClientID, String oppositeClientID, String applyID) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(46);

            if (roomId == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(roomId);
            }

            if (selfClientID == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(selfClientID);
            }

            if (oppositeClientID == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(oppositeClientID);
            }

            if (applyID == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(applyID);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }



	/**
	 * 方法名：fmsMBean_testJsAsk(FMSUserBean bean)
	 * 前置条件：无
	 * 方法描述：临时网诊端用
	 * @param bean
	 */
	public void fmsMBean_testJsAsk(FMSUserBean bean)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(214);
			if (bean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				FMSUserBeanWriter.write(bean, dataOutStream,getProtocol());
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
			
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_trueStopVisit(TrueStopVisitBean bean)
	 * 前置条件：无
	 * 方法描述：真人停诊
	 * @param bean
	 */
	public void fmsMBean_trueStopVisit(TrueStopVisitBean bean)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(204);
			if (bean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				TrueStopVisitBeanWriter.write(bean, dataOutStream,
						getProtocol());
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_updateAccount(UpdateAccountBean bean)
	 * 前置条件：无
	 * 方法描述：修改账户
	 * @param bean
	 */
	public void fmsMBean_updateAccount(UpdateAccountBean bean)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(201);
			if (bean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				UpdateAccountBeanWriter.write(bean, dataOutStream,
						getProtocol());
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	
	/**
	 * 方法名：fmsMBean_updateCaseHistoryInfo(int infoType,String info)
	 * 前置条件：无
	 * 方法描述：更新病例
	 * @param infoType
	 * @param info 
	 */
	public void fmsMBean_updateCaseHistoryInfo(int infoType,String info)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(47);
			dataOutStream.writeInt(infoType);
			if (info == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(info);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_updateCaseHistoryInfoNew(UpdateCaseHistoryInfoBean bean)
	 * 前置条件：无
	 * 方法描述：更新新病例信息
	 * @param bean
	 */
	public void fmsMBean_updateCaseHistoryInfoNew(UpdateCaseHistoryInfoBean bean)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(182);
			if (bean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				UpdateCaseHistoryInfoBeanWriter.write(bean, dataOutStream,
						getProtocol());
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_updateCheckList(String checkListJson,String ecgApplyList,String btypeApplyList,String docAdvise)
	 * 前置条件：无
	 * 方法描述：更新检查列表
	 */
	public void fmsMBean_updateCheckList(String checkListJson,String ecgApplyList,String btypeApplyList,String docAdvise)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(48);
			if (checkListJson == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(checkListJson);
			}
			if (ecgApplyList == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(ecgApplyList);
			}
			if (btypeApplyList == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(btypeApplyList);
			}
			if (docAdvise == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(docAdvise);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_updateDoctorQueue(String doctorID)
	 * 前置条件：无
	 * 方法描述：更新医生队列
	 * @param doctorID
	 */
	public void fmsMBean_updateDoctorQueue(String doctorID)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(49);
			if (doctorID == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(doctorID);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_updateDrugAllergy(String drugAllergy)
	 * 前置条件：无
	 * 方法描述：更新过敏药物
	 * @param drugAllergy
	 */
	public void fmsMBean_updateDrugAllergy(String drugAllergy)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(50);
			if (drugAllergy == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(drugAllergy);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_updateDrugAllergyNew(String drugAllergy)
	 * 前置条件：无
	 * 方法描述：更新新过敏药物
	 * @param drugAllergy
	 */
	public void fmsMBean_updateDrugAllergyNew(String drugAllergy)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(152);
			if (drugAllergy == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(drugAllergy);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_updateEndConsult(String applyId)
	 * 前置条件：无
	 * 方法描述：健康任务状态更新
	 * @param applyId
	 */
	public void fmsMBean_updateEndConsult(String applyId)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(163);
			if (applyId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(applyId);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_updateFMSVisitInfoBean(String applyId,FMSVisitInfoBean bean)
	 * 前置条件：无
	 * 方法描述：外诊信息修改
	 * @param applyId
	 * @param bean
	 */
	public void fmsMBean_updateFMSVisitInfoBean(String applyId,FMSVisitInfoBean bean)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(129);
			if (applyId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(applyId);
			}
			if (bean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				FMSVisitInfoBeanWriter.write(bean, dataOutStream,
						getProtocol());
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_updateHealthGuidance(String doctorGuidance, String drugListJson)
	 * 前置条件：无
	 * 方法描述：开方
	 * @param doctorGuidance
	 * @param drugListJson
	 */
	public void fmsMBean_updateHealthGuidance(String doctorGuidance, String drugListJson)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(51);
			if (doctorGuidance == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(doctorGuidance);
			}
			if (drugListJson == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(drugListJson);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_updateMemoryWord(int memoryWordType,String value)
	 * 前置条件：无
	 * 方法描述：修改备忘录
	 * @param memoryWordType
	 * @param value
	 */
	public void fmsMBean_updateMemoryWord(int memoryWordType,String value)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(141);
			dataOutStream.writeInt(memoryWordType);
			if (value == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_updateWithoutRecipe(String applyId,String reason)
	 * 前置条件：无
	 * 方法描述：从医从药
	 * @param applyId
	 * @param reason
	 */
	public void fmsMBean_updateWithoutRecipe(String applyId,String reason)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(164);
			if (applyId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(applyId);
			}
			if (reason == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(reason);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_userBackLocationInfo(String roomID,String locationInfo,String doctorID)
	 * 前置条件：无
	 * 方法描述：切换房间
	 * @param roomID
	 * @param locationInfo
	 * @param doctorID
	 */
	public void fmsMBean_userBackLocationInfo(String roomID,String locationInfo,String doctorID)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(52);
			if (roomID == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(roomID);
			}
			if (locationInfo == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(locationInfo);
			}
			if (doctorID == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(doctorID);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_userLogin(String doctorID, FMSUserBean bean)
	 * 前置条件：无
	 * 方法描述：外诊
	 * @param doctorID
	 * @param bean
	 */
	public void fmsMBean_userLogin(String doctorID, FMSUserBean bean)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(53);
			if (doctorID == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(doctorID);
			}
			if (bean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				FMSUserBeanWriter.write(bean, dataOutStream, getProtocol());
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_userReconnection(String userId, String passToken, int protocol)
	 * 前置条件：无
	 * 方法描述：重连
	 * @param userId
	 * @param passToken
	 * @param protocol
	 */
	public void fmsMBean_userReconnection(String userId, String passToken, int protocol) 
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(101);
			if (userId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(userId);
			}
			if (passToken == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(passToken);
			}
			dataOutStream.writeInt(protocol);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_userStopLineUp()
	 * 前置条件：无
	 * 方法描述：结束排队
	 */
	public void fmsMBean_userStopLineUp()
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(54);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_userStopVisit()
	 * 前置条件：无
	 * 方法描述：结束就诊
	 */
	public void fmsMBean_userStopVisit()
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(55);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_userUpdatePersonConsultInfo(PersonConsultBean bean)
	 * 前置条件：无
	 * 方法描述：更新家庭沟通信息
	 * @param bean
	 */
	public void fmsMBean_userUpdatePersonConsultInfo(PersonConsultBean bean)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(175);
			if (bean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				PersonConsultBeanWriter.write(bean, dataOutStream,
						getProtocol());
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_version(String clientVersion)
	 * 前置条件：无
	 * 方法描述：回复版本号
	 * @param clientVersion
	 */
	public void fmsMBean_version(String clientVersion)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(56);
			if (clientVersion == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(clientVersion);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_webAcceptTriage(String applyDoctorID, String userID, String applyMsg, String applyId)
	 * 前置条件：无
	 * 方法描述：网诊开单
	 * @param applyDoctorID
	 * @param userID
	 * @param applyMsg
	 * @param applyId
	 */
	public void fmsMBean_webAcceptTriage(String applyDoctorID, String userID, String applyMsg, String applyId)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(118);
			if (applyDoctorID == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(applyDoctorID);
			}
			if (userID == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(userID);
			}
			if (applyMsg == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(applyMsg);
			}
			if (applyId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(applyId);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_webDoctorLoginWithCheckValid(FMSDoctorBean bean, FMSWebCheckValidBean checkValidBean)
	 * 前置条件：无
	 * 方法描述：医生上线传递在线状态判断
	 * @param bean
	 * @param checkValidBean
	 */
	public void fmsMBean_webDoctorLoginWithCheckValid(FMSDoctorBean bean ,FMSWebCheckValidBean checkValidBean)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(112);
			if (bean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				FMSDoctorBeanWriter.write(bean, dataOutStream, getProtocol());
			}
			if (checkValidBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				FMSWebCheckValidBeanWriter.write(checkValidBean, dataOutStream,
						getProtocol());
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_webUserLoginWithCheckValid(String doctorID, FMSUserBean bean, FMSWebCheckValidBean checkValidBean) 
	 * 前置条件：无
	 * 方法描述：网诊建立视频传参
	 * @param doctorID
	 * @param bean
	 * @param checkValidBean
	 */
	public void fmsMBean_webUserLoginWithCheckValid(String doctorID, FMSUserBean bean, FMSWebCheckValidBean checkValidBean) 
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(113);
			if (doctorID == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(doctorID);
			}
			if (bean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				FMSUserBeanWriter.write(bean, dataOutStream, getProtocol());
			}
			if (checkValidBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				FMSWebCheckValidBeanWriter.write(checkValidBean, dataOutStream,
						getProtocol());
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	
    // Shifts the payload bits by a random key and frames it as [1 on first send] length, key, payload.
    private byte[] encode(byte[] ba) {
        int key = (ran.nextInt() >>> 1) % 1000000;
        if(key % 8 ==0) {key++;}
        BitUtils.shiftLeft(ba, key);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        byte[] bs = null;
        try {
            if(isFirstSend) {
                dos.writeInt(1);
            }
            isFirstSend = false;
            dos.writeInt(ba.length);
            dos.writeInt(key);
            dos.write(ba);
            dos.flush();
            bs = baos.toByteArray();
        } catch (IOException e) {
        	e.printStackTrace();
        }
        return bs;
    }


	/*
	 * Decodes framed packets from the socket and routes each one to a command-specific reader, which
	 * builds an event and passes it to the client event handler. The readers are inner classes so they
	 * can reach clientEventHandler.
	 */

    /**
     * Reads one packet (length, key, shifted payload), restores the payload and
     * hands it to the reader registered for its command number.
     */
	public void eventDispath(final DataInputStream input) throws IOException {
        // Both header ints are read before any check. A negative length aborts with an
        // IOException, because no later frame boundary can be trusted after it.
        int length = input.readInt();
        int key = input.readInt();
        if (length < 0) {
            throw new IOException("Invalid packet length: " + length);
        }
        // The whole payload is taken off the socket before decoding. This keeps the outer stream
        // on the next frame boundary even when the command is unknown or its reader fails.
        byte[] by = readPayload(input, length);
        // This must run before the command number is read, because the command number is inside
        // the shifted payload.
        BitUtils.shiftRight(by, key);
        ByteArrayInputStream byteInput = new ByteArrayInputStream(by);
        DataInputStream input1 = new DataInputStream(byteInput);
        try {
            // A payload shorter than four bytes throws EOFException here. Unlike reader failures
            // below, that exception propagates out of this method.
            final int cmd = input1.readInt();
            // Out-of-range commands are ignored silently rather than failing the stream.
            if (cmd < 0 || cmd >= readerArray.length) {
                return;
            }
            // Readers call the handler directly, so eventDispath returns only after the handler
            // callback does.
            final IReader reader = readerArray[cmd];
            if (reader != null) {
                // Reader errors are printed and swallowed. The payload is already consumed, so the
                // next frame can still be read. Bytes a reader leaves unread are discarded with
                // the local stream.
                try {
                    reader.read(input1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            input1.close();
            byteInput.close();
        }
    }

    /**
     * Copies exactly length bytes from input, looping because read may return fewer bytes than
     * asked. Memory grows with the bytes actually received rather than being reserved from the
     * declared length, and the initial capacity is capped at 8192. For example, a length of 20000
     * takes at least three reads of at most 8192, 8192 and 3616 bytes. A length of 0 gives an
     * empty array. End of stream before length bytes throws EOFException.
     */
    private static byte[] readPayload(final DataInputStream input, final int length) throws IOException {
        final byte[] buffer = new byte[8192];
        final ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, buffer.length));
        int remaining = length;
        while (remaining > 0) {
            final int n = input.read(buffer, 0, Math.min(buffer.length, remaining));
            if (n < 0) {
                throw new EOFException();
            }
            out.write(buffer, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    /**
     * Every reader here follows the same wire rule: a boolean precedes each nullable field, and
     * the field is read only when that boolean is true. Int and long fields carry no flag and are
     * always present. The read order must match the sender's field order exactly, because one
     * mismatch shifts every later field.
     */
    public class InterpreRoomEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final InterpreRoomEvent event = new InterpreRoomEvent();
            if (input.readBoolean()) {
                final InterpreUserLoginBean bean = new InterpreUserLoginBean();
                InterpreUserLoginBeanReader.read(bean, input);
                event.setBean(bean);
            }
            // The operate value follows the optional bean, so a bean reader that consumes the
            // wrong number of bytes corrupts this value.
            event.setOperate(input.readInt());
            clientEventHandler.onInterpreRoomEvent(event);
        }
	}

    public class MessageToTargetEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final MessageToTargetEvent event = new MessageToTargetEvent();
            if (input.readBoolean()) {
                // readUTF expects a two-byte length prefix followed by modified UTF-8, as
                // DataInputStream defines.
                event.setMessage(input.readUTF());
            }
            // The message type is always present after the optional message.
            event.setMessageType(input.readInt());
            clientEventHandler.onMessageToTargetEvent(event);
        }
	}

    public class NewVisitInfoBeanUpdateReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final NewVisitInfoBeanUpdate event = new NewVisitInfoBeanUpdate();
            if (input.readBoolean()) {
                final FMSVisitInfoBean visitBean = new FMSVisitInfoBean();
                FMSVisitInfoBeanReader.read(visitBean, input);
                event.setVisitBean(visitBean);
            }
            clientEventHandler.onNewVisitInfoBeanUpdate(event);
        }
	}

    public class OpenHumanBodyEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final OpenHumanBodyEvent event = new OpenHumanBodyEvent();
            if (input.readBoolean()) {
                final OpenHumanBodyBean bean = new OpenHumanBodyBean();
                OpenHumanBodyBeanReader.read(bean, input);
                event.setBean(bean);
            }
            clientEventHandler.onOpenHumanBodyEvent(event);
        }
	}

    /**
     * Order: optional client name, client type, optional message, message time as a long, then
     * message type.
     */
    public class ReceiveChatMsgEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final ReceiveChatMsgEvent event = new ReceiveChatMsgEvent();
            if (input.readBoolean()) {
                event.setClientName(input.readUTF());
            }
            event.setClientType(input.readInt());
            if (input.readBoolean()) {
                event.setMsg(input.readUTF());
            }
            event.setMsgTime(input.readLong());
            event.setMsgType(input.readInt());
            clientEventHandler.onReceiveChatMsgEvent(event);
        }
	}

    public class RecipeChangeEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final RecipeChangeEvent event = new RecipeChangeEvent();
            if (input.readBoolean()) {
                event.setRecipeJson(input.readUTF());
            }
            clientEventHandler.onRecipeChangeEvent(event);
        }
	}

    public class RequestPhoneCaptchaEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final RequestPhoneCaptchaEvent event = new RequestPhoneCaptchaEvent();
            if (input.readBoolean()) {
                event.setPhoneNum(input.readUTF());
            }
            clientEventHandler.onRequestPhoneCaptchaEvent(event);
        }
	}

    /**
     * Reads no payload bytes; anything after the command number is ignored.
     */
    public class RequestPhoneNumVerifyBackHandEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final RequestPhoneNumVerifyBackHandEvent event = new RequestPhoneNumVerifyBackHandEvent();
            clientEventHandler.onRequestPhoneNumVerifyBackHandEvent(event);
        }
	}

    public class RequestPhoneNumVerifyEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final RequestPhoneNumVerifyEvent event = new RequestPhoneNumVerifyEvent();
            if (input.readBoolean()) {
                event.setPhoneNum(input.readUTF());
            }
            clientEventHandler.onRequestPhoneNumVerifyEvent(event);
        }
	}

    /**
     * Reads no payload bytes; anything after the command number is ignored.
     */
    public class SaveExaminationEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final SaveExaminationEvent event = new SaveExaminationEvent();
            clientEventHandler.onSaveExaminationEvent(event);
        }
	}

    public class SaveHealthGuidanceEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final SaveHealthGuidanceEvent event = new SaveHealthGuidanceEvent();
            if (input.readBoolean()) {
                event.setDellist(input.readUTF());
            }
            // The two strings have separate flags, so either may be absent independently.
            if (input.readBoolean()) {
                event.setListJosn(input.readUTF());
            }
            clientEventHandler.onSaveHealthGuidanceEvent(event);
        }
	}

    public class SaveInpatientProposalEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final SaveInpatientProposalEvent event = new SaveInpatientProposalEvent();
            if (input.readBoolean()) {
                final SaveInpatientProposalBean bean = new SaveInpatientProposalBean();
                SaveInpatientProposalBeanReader.read(bean, input);
                event.setBean(bean);
            }
            clientEventHandler.onSaveInpatientProposalEvent(event);
        }
	}

    /**
     * The bean and the treatment id have separate flags, so either may be absent independently.
     */
    public class SaveTreatmentInfoEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final SaveTreatmentInfoEvent event = new SaveTreatmentInfoEvent();
            if (input.readBoolean()) {
                final SaveTreatmentInfoBean saveTreatmentInfoBean = new SaveTreatmentInfoBean();
                SaveTreatmentInfoBeanReader.read(saveTreatmentInfoBean, input);
                event.setSaveTreatmentInfoBean(saveTreatmentInfoBean);
            }
            if (input.readBoolean()) {
                event.setTreatmentId(input.readUTF());
            }
            clientEventHandler.onSaveTreatmentInfoEvent(event);
        }
	}

    /**
     * Reads no payload bytes; anything after the command number is ignored.
     */
    public class SaveTriageEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final SaveTriageEvent event = new SaveTriageEvent();
            clientEventHandler.onSaveTriageEvent(event);
        }
	}

    public class SendMessageToOtherEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final SendMessageToOtherEvent event = new SendMessageToOtherEvent();
            if (input.readBoolean()) {
                final SendMessageToOtherBean bean = new SendMessageToOtherBean();
                SendMessageToOtherBeanReader.read(bean, input);
                event.setBean(bean);
            }
            clientEventHandler.onSendMessageToOtherEvent(event);
        }
	}

    public class ServerMaintenanceEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final ServerMaintenanceEvent event = new ServerMaintenanceEvent();
            if (input.readBoolean()) {
                event.setMsg(input.readUTF());
            }
            // The time is always present after the optional message.
            event.setTime(input.readLong());
            clientEventHandler.onServerMaintenanceEvent(event);
        }
	}

    /**
     * Six flagged fields plus one unflagged long. The order must stay exactly as the sender writes
     * it.
     */
    public class StartVisitEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final StartVisitEvent event = new StartVisitEvent();
            if (input.readBoolean()) {
                event.setApplyID(input.readUTF());
            }
            if (input.readBoolean()) {
                event.setDirTime(input.readUTF());
            }
            if (input.readBoolean()) {
                event.setDoctorID(input.readUTF());
            }
            // The message time is a plain long between the doctor ID and user ID flags. It is
            // always present and has no flag.
            event.setMsgTime(input.readLong());
            if (input.readBoolean()) {
                event.setUserID(input.readUTF());
            }
            if (input.readBoolean()) {
                event.setvId(input.readUTF());
            }
            if (input.readBoolean()) {
                final FMSsaveMultimediaBean bean = new FMSsaveMultimediaBean();
                FMSsaveMultimediaBeanReader.read(bean, input);
                event.setBean(bean);
            }
            clientEventHandler.onStartVisitEvent(event);
        }
	}

    /**
     * Reads no payload bytes; anything after the command number is ignored.
     */
    public class TestJsAskEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final TestJsAskEvent event = new TestJsAskEvent();
            clientEventHandler.onTestJsAskEvent(event);
        }
	}

    public class TriageUserStopVisitEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final TriageUserStopVisitEvent event = new TriageUserStopVisitEvent();
            if (input.readBoolean()) {
                event.setUserId(input.readUTF());
            }
            clientEventHandler.onTriageUserStopVisitEvent(event);
        }
	}

    public class UpdateCaseHistoryInfoEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final UpdateCaseHistoryInfoEvent event = new UpdateCaseHistoryInfoEvent();
            if (input.readBoolean()) {
                final UpdateCaseHistoryInfoBean bean = new UpdateCaseHistoryInfoBean();
                UpdateCaseHistoryInfoBeanReader.read(bean, input);
                event.setBean(bean);
            }
            clientEventHandler.onUpdateCaseHistoryInfoEvent(event);
        }
	}

    public class UserAcceptTriageEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final UserAcceptTriageEvent event = new UserAcceptTriageEvent();
            if (input.readBoolean()) {
                event.setTriageDoctorID(input.readUTF());
            }
            if (input.readBoolean()) {
                event.setUserID(input.readUTF());
            }
            clientEventHandler.onUserAcceptTriageEvent(event);
        }
	}

    public class UserReconnectingEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final UserReconnectingEvent event = new UserReconnectingEvent();
            if (input.readBoolean()) {
                event.setUserId(input.readUTF());
            }
            // The reconnect time is always present after the optional user id.
            event.setReconnectTime(input.readLong());
            clientEventHandler.onUserReconnectingEvent(event);
        }
	}

    public class UserReconnectionUpdateReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final UserReconnectionUpdate event = new UserReconnectionUpdate();
            if (input.readBoolean()) {
                final FMSUserBean person = new FMSUserBean();
                FMSUserBeanReader.read(person, input);
                event.setPerson(person);
            }
            clientEventHandler.onUserReconnectionUpdate(event);
        }
	}

    public class UserRejectTriageEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final UserRejectTriageEvent event = new UserRejectTriageEvent();
            if (input.readBoolean()) {
                event.setTriageDoctorID(input.readUTF());
            }
            if (input.readBoolean()) {
                event.setUserID(input.readUTF());
            }
            if (input.readBoolean()) {
                event.setUserName(input.readUTF());
            }
            clientEventHandler.onUserRejectTriageEvent(event);
        }
	}

    public class UserStopVisitEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final UserStopVisitEvent event = new UserStopVisitEvent();
            if (input.readBoolean()) {
                event.setUserId(input.readUTF());
            }
            clientEventHandler.onUserStopVisitEvent(event);
        }
	}

    public class UserUpdatePersonInfoEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final UserUpdatePersonInfoEvent event = new UserUpdatePersonInfoEvent();
            if (input.readBoolean()) {
                final PersonConsultBean bean = new PersonConsultBean();
                PersonConsultBeanReader.read(bean, input);
                event.setBean(bean);
            }
            clientEventHandler.onUserUpdatePersonInfoEvent(event);
        }
	}

    /**
     * Reads no payload bytes; anything after the command number is ignored.
     */
    public class VisitCacheDataEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final VisitCacheDataEvent event = new VisitCacheDataEvent();
            clientEventHandler.onVisitCacheDataEvent(event);
        }
	}

    public class VisitEndSoonEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final VisitEndSoonEvent event = new VisitEndSoonEvent();
            // The remaining time is a single int with no presence flag.
            event.setRemainTime(input.readInt());
            clientEventHandler.onVisitEndSoonEvent(event);
        }
	}

    /**
     * Unlike NewVisitInfoBeanUpdateReader, this reader reads the operation type int before the
     * bean flag.
     */
    public class VisitInfoBeanEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final VisitInfoBeanEvent event = new VisitInfoBeanEvent();
            event.setOperaType(input.readInt());
            if (input.readBoolean()) {
                final FMSVisitInfoBean visitBean = new FMSVisitInfoBean();
                FMSVisitInfoBeanReader.read(visitBean, input);
                event.setVisitBean(visitBean);
            }
            clientEventHandler.onVisitInfoBeanEvent(event);
        }
	}

    public class VisitUserExitEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final VisitUserExitEvent event = new VisitUserExitEvent();
            if (input.readBoolean()) {
                final FMSUserBean userBean = new FMSUserBean();
                FMSUserBeanReader.read(userBean, input);
                event.setUserBean(userBean);
            }
            clientEventHandler.onVisitUserExitEvent(event);
        }
	}

    public class WaitNumEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final WaitNumEvent event = new WaitNumEvent();
            // The wait number is a single int with no presence flag.
            event.setWaitNum(input.readInt());
            clientEventHandler.onWaitNumEvent(event);
        }
	}

    /**
     * The event type int comes before the optional user bean, the reverse of
     * InterpreRoomEventReader's bean-then-int order.
     */
    public class WaitUserEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final WaitUserEvent event = new WaitUserEvent();
            event.setEventType(input.readInt());
            if (input.readBoolean()) {
                final FMSUserBean userBean = new FMSUserBean();
                FMSUserBeanReader.read(userBean, input);
                event.setUserBean(userBean);
            }
            clientEventHandler.onWaitUserEvent(event);
        }
	}

	/*
	 * Decodes incoming socket data into events and passes them to the client event handler.
	 */

  /**
   * Reads a 4-byte big-endian element count that comes before each array. For example, bytes 00 00
   * 00 03 give 3, and FF FF FF FF give -1, which is rejected.
   */
  private static int readLength(DataInputStream in) throws IOException {
    int length = in.readInt();
    // A negative count would make the loops below read nothing and leave the stream off by the
    // elements the writer actually sent, so it fails with an IOException instead. Zero is allowed
    // and yields an empty array.
    if (length < 0) {
      throw new IOException("Invalid array length: " + length);
    }
    return length;
  }

  /**
   * Wire layout: an optional recipe bean, then an optional drug array. Each reader must consume
   * fields in exactly the writer's order, because nothing in the stream marks field boundaries.
   */
  public class DoctorAddHerbsRecipeEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorAddHerbsRecipeEvent evt = new DoctorAddHerbsRecipeEvent();
      {
        // Each object or string field is preceded by a presence flag. A false flag consumes one
        // byte and leaves the setter uncalled, so the event keeps whatever default it was
        // constructed with.
        if (in.readBoolean()) {
          {
            FMSRecipeInfoBean recipeInfo = new FMSRecipeInfoBean();
            FMSRecipeInfoBeanReader.read(recipeInfo, in);
            evt.setRecipeInfo(recipeInfo);
          }
        }
      }
      {
        // The array as a whole has its own presence flag. An absent array skips the setter, while
        // a present array with count 0 sets a zero-length array, so the handler can tell the two
        // apart.
        if (in.readBoolean()) {
          {
            int drugCount = readLength(in);
            List<FMSDrugListBean> drugList = new ArrayList<FMSDrugListBean>();
            for (int i=0;i<drugCount;i++) {
              // Every element carries its own presence flag. A false flag adds a null entry
              // instead of skipping it, so positions and the array length always match the count
              // that was sent.
              FMSDrugListBean drug = null;
              if (in.readBoolean()) {
                {
                  drug = new FMSDrugListBean();
                  FMSDrugListBeanReader.read(drug, in);
                }
              }
              // Adding null keeps index alignment. For example, count 2 with element flags true
              // then false gives an array of length 2 whose second entry is null.
              drugList.add(drug);
            }
            // Converting to an array keeps the element order of the stream.
            FMSDrugListBean[] drugs = drugList.toArray(new FMSDrugListBean[0]);
            evt.setDrugs(drugs);
          }
        }
      }
      // The handler is called only after every field has been read. If any read throws, no event
      // is delivered, and the stream is left partway through this message.
      ClientActionFactroy.this.clientEventHandler.onDoctorAddHerbsRecipeEvent(evt);
    }
  }
  /**
   * Same layout as the herbs recipe reader: an optional recipe bean, then an optional array of
   * western drug beans with per-element null flags.
   */
  public class DoctorAddWesternRecipeEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorAddWesternRecipeEvent evt = new DoctorAddWesternRecipeEvent();
      {
        if (in.readBoolean()) {
          {
            FMSWesternRecipeBean recipeInfo = new FMSWesternRecipeBean();
            FMSWesternRecipeBeanReader.read(recipeInfo, in);
            evt.setRecipeInfo(recipeInfo);
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
            int westernDrugCount = readLength(in);
            List<FMSWesternDrugListBean> westernDrugList = new ArrayList<FMSWesternDrugListBean>();
            for (int i=0;i<westernDrugCount;i++) {
              FMSWesternDrugListBean westernDrug = null;
              if (in.readBoolean()) {
                {
                  westernDrug = new FMSWesternDrugListBean();
                  FMSWesternDrugListBeanReader.read(westernDrug, in);
                }
              }
              westernDrugList.add(westernDrug);
            }
            FMSWesternDrugListBean[] westernDrugs = westernDrugList.toArray(new FMSWesternDrugListBean[0]);
            evt.setWesternDrugs(westernDrugs);
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorAddWesternRecipeEvent(evt);
    }
  }
  /**
   * Five optional strings, in this order: apply time, assist info, drug list, person info, recipe
   * code. Each string is a presence flag followed by a readUTF value.
   */
  public class DoctorApplyAssistRecipeEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorApplyAssistRecipeEvent evt = new DoctorApplyAssistRecipeEvent();
      {
        if (in.readBoolean()) {
          {
             // readUTF expects a 2-byte unsigned length followed by that many bytes of modified
             // UTF-8, so one string can be at most 65535 encoded bytes.
             evt.setApplyTime(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setAssistInfo(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setDrugList(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setPersonInfo(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setRecipeCode(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorApplyAssistRecipeEvent(evt);
    }
  }
  /**
   * The order is doctor bean, apply ID, apply message, message time, triage doctor bean, user
   * bean. The message time sits between the optional fields, and it has no flag.
   */
  public class DoctorApplyTriageEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorApplyTriageEvent evt = new DoctorApplyTriageEvent();
      {
        if (in.readBoolean()) {
          {
            FMSDoctorBean applyDoctorClientData = new FMSDoctorBean();
            FMSDoctorBeanReader.read(applyDoctorClientData, in);
            evt.setApplyDoctorClientData(applyDoctorClientData);
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setApplyID(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setApplyMsg(in.readUTF());
          }
        }
      }
      {
         // Primitive fields have no presence flag and are always present. This reads exactly 8
         // bytes, so inserting a flag here on one side only would shift every later field.
         evt.setMsgTime(in.readLong());
      }
      {
        if (in.readBoolean()) {
          {
            FMSDoctorBean triageObj = new FMSDoctorBean();
            FMSDoctorBeanReader.read(triageObj, in);
            evt.setTriageObj(triageObj);
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
            FMSUserBean userClientData = new FMSUserBean();
            FMSUserBeanReader.read(userClientData, in);
            evt.setUserClientData(userClientData);
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorApplyTriageEvent(evt);
    }
  }
  /**
   * The order is apply doctor ID, apply message, doctor bean, user bean, message time, triage
   * doctor bean. Only the time is a bare primitive.
   */
  public class DoctorApplyTriageToUserEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorApplyTriageToUserEvent evt = new DoctorApplyTriageToUserEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setApplyDoctorID(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setApplyMsg(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
            FMSDoctorBean doctorClientData = new FMSDoctorBean();
            FMSDoctorBeanReader.read(doctorClientData, in);
            evt.setDoctorClientData(doctorClientData);
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
            FMSUserBean fmsUserBean = new FMSUserBean();
            FMSUserBeanReader.read(fmsUserBean, in);
            evt.setFmsUserBean(fmsUserBean);
          }
        }
      }
      {
         evt.setMsgTime(in.readLong());
      }
      {
        if (in.readBoolean()) {
          {
            FMSDoctorBean triageDoctorClientData = new FMSDoctorBean();
            FMSDoctorBeanReader.read(triageDoctorClientData, in);
            evt.setTriageDoctorClientData(triageDoctorClientData);
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorApplyTriageToUserEvent(evt);
    }
  }
  /**
   * The audit state is a bare 4-byte int read between two optional strings. The remark comes
   * first, then the state, the doctor name and the recipe code.
   */
  public class DoctorAuditAssistRecipeEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorAuditAssistRecipeEvent evt = new DoctorAuditAssistRecipeEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setAuditRemark(in.readUTF());
          }
        }
      }
      {
         evt.setAuditState(in.readInt());
      }
      {
        if (in.readBoolean()) {
          {
             evt.setDoctorName(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setRecipeCode(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorAuditAssistRecipeEvent(evt);
    }
  }
  /**
   * The doctor type is a bare int and comes first, before the optional user ID and doctor name.
   */
  public class DoctorCancelApplyTriageEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorCancelApplyTriageEvent evt = new DoctorCancelApplyTriageEvent();
      {
         evt.setDoctorType(in.readInt());
      }
      {
        if (in.readBoolean()) {
          {
             evt.setUserID(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setDoctorName(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorCancelApplyTriageEvent(evt);
    }
  }
  public class DoctorGetLocationEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorGetLocationEvent evt = new DoctorGetLocationEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setDoctorID(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorGetLocationEvent(evt);
    }
  }
  public class DoctorInvalidWesternRecipeEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorInvalidWesternRecipeEvent evt = new DoctorInvalidWesternRecipeEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setRecipeCode(in.readUTF());
          }
        }
      }
      {
         // The recipe type is a bare int that follows the optional recipe code.
         evt.setRecipeType(in.readInt());
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorInvalidWesternRecipeEvent(evt);
    }
  }
  public class DoctorReconnectingEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorReconnectingEvent evt = new DoctorReconnectingEvent();
      {
         // The only field is a bare 8-byte long, so this message always consumes exactly 8 bytes
         // of payload.
         evt.setReconnectTime(in.readLong());
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorReconnectingEvent(evt);
    }
  }
  public class DoctorReconnectionUpdateReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      // This event has no payload. The reader consumes no bytes and hands an empty event straight
      // to the handler.
      DoctorReconnectionUpdate evt = new DoctorReconnectionUpdate();
      ClientActionFactroy.this.clientEventHandler.onDoctorReconnectionUpdate(evt);
    }
  }
  /**
   * The doctor type is a bare int placed after the two optional apply fields and before the three
   * optional strings that follow it.
   */
  public class DoctorRejectTriageEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorRejectTriageEvent evt = new DoctorRejectTriageEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setApplyDoctorID(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setApplyMsg(in.readUTF());
          }
        }
      }
      {
         evt.setDoctorType(in.readInt());
      }
      {
        if (in.readBoolean()) {
          {
             evt.setUserID(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setApplyDoctorName(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setTargetDoctorName(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorRejectTriageEvent(evt);
    }
  }
  public class DoctorSaveCaseAllergyInfoEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorSaveCaseAllergyInfoEvent evt = new DoctorSaveCaseAllergyInfoEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setDataInfo(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorSaveCaseAllergyInfoEvent(evt);
    }
  }
  public class DoctorSaveCaseHistoryInfoEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorSaveCaseHistoryInfoEvent evt = new DoctorSaveCaseHistoryInfoEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setDataInfo(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorSaveCaseHistoryInfoEvent(evt);
    }
  }
  public class DoctorStopVisitEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorStopVisitEvent evt = new DoctorStopVisitEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setDoctorID(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorStopVisitEvent(evt);
    }
  }
  /**
   * Two independent optional arrays, herbs first and then western, each with its own array flag,
   * count and per-element flags. Either array can be absent while the other is present.
   */
  public class DoctorSubmitAuditEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorSubmitAuditEvent evt = new DoctorSubmitAuditEvent();
      {
        if (in.readBoolean()) {
          {
            // Each array block calls readLength separately, so every count is validated on its
            // own.
            int herbsCount = readLength(in);
            List<FMSSubmitAuditHerbsBean> herbsList = new ArrayList<FMSSubmitAuditHerbsBean>();
            for (int i=0;i<herbsCount;i++) {
              FMSSubmitAuditHerbsBean herbsBean = null;
              if (in.readBoolean()) {
                {
                  herbsBean = new FMSSubmitAuditHerbsBean();
                  FMSSubmitAuditHerbsBeanReader.read(herbsBean, in);
                }
              }
              herbsList.add(herbsBean);
            }
            FMSSubmitAuditHerbsBean[] herbsBeans = herbsList.toArray(new FMSSubmitAuditHerbsBean[0]);
            evt.setHerbsBeans(herbsBeans);
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
            int westernCount = readLength(in);
            List<FMSSubmitAuditWesternBean> westernList = new ArrayList<FMSSubmitAuditWesternBean>();
            for (int i=0;i<westernCount;i++) {
              FMSSubmitAuditWesternBean westernBean = null;
              if (in.readBoolean()) {
                {
                  westernBean = new FMSSubmitAuditWesternBean();
                  FMSSubmitAuditWesternBeanReader.read(westernBean, in);
                }
              }
              westernList.add(westernBean);
            }
            FMSSubmitAuditWesternBean[] westernBeans = westernList.toArray(new FMSSubmitAuditWesternBean[0]);
            evt.setWesternBeans(westernBeans);
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorSubmitAuditEvent(evt);
    }
  }
  /**
   * Three optional strings. The doctor data fields arrive here as strings rather than as doctor
   * beans.
   */
  public class DoctorTriageUserEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorTriageUserEvent evt = new DoctorTriageUserEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setApplyDoctorData(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setApplyID(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setTriageDoctorData(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorTriageUserEvent(evt);
    }
  }
  /**
   * The single optional bean is decoded by its own reader, which must consume exactly the bytes
   * its writer produced so that the next message starts at the right offset.
   */
  public class DoctorUpdatePersonInfoEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorUpdatePersonInfoEvent evt = new DoctorUpdatePersonInfoEvent();
      {
        if (in.readBoolean()) {
          {
            PersonConsultBean bean = new PersonConsultBean();
            PersonConsultBeanReader.read(bean, in);
            evt.setBean(bean);
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorUpdatePersonInfoEvent(evt);
    }
  }
  public class DoctorVideoInfoEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorVideoInfoEvent evt = new DoctorVideoInfoEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setVideoInfo(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorVideoInfoEvent(evt);
    }
  }
  public class DrawHumanBodyEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DrawHumanBodyEvent evt = new DrawHumanBodyEvent();
      {
        if (in.readBoolean()) {
          {
            DrawHumanBodyBean bean = new DrawHumanBodyBean();
            DrawHumanBodyBeanReader.read(bean, in);
            evt.setBean(bean);
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDrawHumanBodyEvent(evt);
    }
  }
  public class DrugAllergyUpdateReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DrugAllergyUpdate evt = new DrugAllergyUpdate();
      {
        if (in.readBoolean()) {
          {
             evt.setDrugAllergy(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDrugAllergyUpdate(evt);
    }
  }
  public class EditTreatmentInfoEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      EditTreatmentInfoEvent evt = new EditTreatmentInfoEvent();
      {
        if (in.readBoolean()) {
          {
            EditTreatmentInfoBean editTreatmentInfoBean = new EditTreatmentInfoBean();
            EditTreatmentInfoBeanReader.read(editTreatmentInfoBean, in);
            evt.setEditTreatmentInfoBean(editTreatmentInfoBean);
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onEditTreatmentInfoEvent(evt);
    }
  }
  public class FMSPersonModifyEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      FMSPersonModifyEvent evt = new FMSPersonModifyEvent();
      {
        if (in.readBoolean()) {
          {
            FMSPersonModifyBean bean = new FMSPersonModifyBean();
            FMSPersonModifyBeanReader.read(bean, in);
            evt.setBean(bean);
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onFMSPersonModifyEvent(evt);
    }
  }
  public class GetUserLocationBackEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      GetUserLocationBackEvent evt = new GetUserLocationBackEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setLocationInfo(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onGetUserLocationBackEvent(evt);
    }
  }
  /**
   * An optional guidance string, followed by an optional array of check list beans that uses the
   * same count and per-element flag scheme as the drug arrays.
   */
  public class HealthGuidanceUpdateReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      HealthGuidanceUpdate evt = new HealthGuidanceUpdate();
      {
        if (in.readBoolean()) {
          {
             evt.setDoctorGuidance(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
            // This count is validated the same way as every other array count, so a negative value
            // aborts this event before the handler sees it.
            int checkCount = readLength(in);
            List<FMSCheckListBean> checkList = new ArrayList<FMSCheckListBean>();
            for (int i=0;i<checkCount;i++) {
              FMSCheckListBean check = null;
              if (in.readBoolean()) {
                {
                  check = new FMSCheckListBean();
                  FMSCheckListBeanReader.read(check, in);
                }
              }
              checkList.add(check);
            }
            FMSCheckListBean[] drugs = checkList.toArray(new FMSCheckListBean[0]);
            evt.setDrugs(drugs);
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onHealthGuidanceUpdate(evt);
    }
  }

	// The inner reader classes parse incoming socket data into events and responses,
	// then pass each one to the client event handler.

    /**
     * Each element has its own presence flag, so the result keeps the sent length but may hold
     * null entries. For example, count 3 with flags true, false, true gives {"a", null, "b"}. The
     * list is not pre-sized from the count, so it grows only as elements are actually read, and a
     * count larger than the data fails with an IOException at the end of the stream.
     */
    private static String[] readStringArray(DataInputStream stream) throws IOException {
        int length = readLength(stream);
        List<String> values = new ArrayList<String>();
        for (int i = 0; i < length; i++) {
            values.add(stream.readBoolean() ? stream.readUTF() : null);
        }
        return values.toArray(new String[values.size()]);
    }

    /**
     * This uses the same element layout as readStringArray. A false flag stores a null entry, and
     * a true flag is followed by one bean in the layout FMSUserBeanReader expects.
     */
    private static FMSUserBean[] readUserBeans(DataInputStream stream) throws IOException {
        int length = readLength(stream);
        List<FMSUserBean> values = new ArrayList<FMSUserBean>();
        for (int i = 0; i < length; i++) {
            FMSUserBean bean = null;
            if (stream.readBoolean()) {
                bean = new FMSUserBean();
                FMSUserBeanReader.read(bean, stream);
            }
            values.add(bean);
        }
        return values.toArray(new FMSUserBean[values.size()]);
    }

    /**
     * This uses the same per-element null flag as readUserBeans, with each present bean parsed by
     * FMSCheckListBeanReader.
     */
    private static FMSCheckListBean[] readCheckListBeans(DataInputStream stream) throws IOException {
        int length = readLength(stream);
        List<FMSCheckListBean> values = new ArrayList<FMSCheckListBean>();
        for (int i = 0; i < length; i++) {
            FMSCheckListBean bean = null;
            if (stream.readBoolean()) {
                bean = new FMSCheckListBean();
                FMSCheckListBeanReader.read(bean, stream);
            }
            values.add(bean);
        }
        return values.toArray(new FMSCheckListBean[values.size()]);
    }

    /**
     * Every reader follows one rule. Each optional field is a boolean flag, and its value comes
     * only when the flag is true. Plain int, long and boolean fields have no flag. The reads must
     * match the sender's write order exactly, because nothing in the stream marks field
     * boundaries.
     */
    public class DoctorAcceptUserEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            DoctorAcceptUserEvent _doctorAcceptUserEvent = new DoctorAcceptUserEvent();
            // When a flag is false, the setter is not called, so the event keeps whatever default
            // its class gives that field.
            if (stream.readBoolean()) {
                FMSDoctorBean _applyDoctorData = new FMSDoctorBean();
                FMSDoctorBeanReader.read(_applyDoctorData, stream);
                _doctorAcceptUserEvent.setApplyDoctorData(_applyDoctorData);
            }
            if (stream.readBoolean()) {
                _doctorAcceptUserEvent.setApplyID(stream.readUTF());
            }
            if (stream.readBoolean()) {
                FMSDoctorBean _triageDoctorData = new FMSDoctorBean();
                FMSDoctorBeanReader.read(_triageDoctorData, stream);
                _doctorAcceptUserEvent.setTriageDoctorData(_triageDoctorData);
            }
            clientEventHandler.onDoctorAcceptUserEvent(_doctorAcceptUserEvent);
        }
    }

    public class DoctorAcceptTriageEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            DoctorAcceptTriageEvent _doctorAcceptTriageEvent = new DoctorAcceptTriageEvent();
            if (stream.readBoolean()) {
                FMSDoctorBean _applyDoctorData = new FMSDoctorBean();
                FMSDoctorBeanReader.read(_applyDoctorData, stream);
                _doctorAcceptTriageEvent.setApplyDoctorData(_applyDoctorData);
            }
            if (stream.readBoolean()) {
                _doctorAcceptTriageEvent.setApplyMsg(stream.readUTF());
            }
            if (stream.readBoolean()) {
                FMSDoctorBean _triageDoctorData = new FMSDoctorBean();
                FMSDoctorBeanReader.read(_triageDoctorData, stream);
                _doctorAcceptTriageEvent.setTriageDoctorData(_triageDoctorData);
            }
            clientEventHandler.onDoctorAcceptTriageEvent(_doctorAcceptTriageEvent);
        }
    }

    public class DisconnectEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            DisconnectEvent _disconnectEvent = new DisconnectEvent();
            // The reason is a bare 4-byte int with no presence flag, so it is always sent.
            _disconnectEvent.setReason(stream.readInt());
            clientEventHandler.onDisconnectEvent(_disconnectEvent);
        }
    }

    public class DiagnoseUpdateReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            DiagnoseUpdate _diagnoseUpdate = new DiagnoseUpdate();
            if (stream.readBoolean()) {
                FMSDiagnoseBean _diagnose = new FMSDiagnoseBean();
                FMSDiagnoseBeanReader.read(_diagnose, stream);
                _diagnoseUpdate.setDiagnose(_diagnose);
            }
            // The clear flag is always present and is read after the optional diagnose. Its
            // position does not depend on whether a diagnose was sent.
            _diagnoseUpdate.setClear(stream.readBoolean());
            clientEventHandler.onDiagnoseUpdate(_diagnoseUpdate);
        }
    }

    public class DelTreatmentInfoEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            DelTreatmentInfoEvent _delTreatmentInfoEvent = new DelTreatmentInfoEvent();
            if (stream.readBoolean()) {
                DelTreatmentInfoBean _delTreatmentInfoBean = new DelTreatmentInfoBean();
                DelTreatmentInfoBeanReader.read(_delTreatmentInfoBean, stream);
                _delTreatmentInfoEvent.setDelTreatmentInfoBean(_delTreatmentInfoBean);
            }
            clientEventHandler.onDelTreatmentInfoEvent(_delTreatmentInfoEvent);
        }
    }

    public class ConsultVisitBeanEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            ConsultVisitBeanEvent _consultVisitBeanEvent = new ConsultVisitBeanEvent();
            if (stream.readBoolean()) {
                ConsultVisitBean _bean = new ConsultVisitBean();
                ConsultVisitBeanReader.read(_bean, stream);
                _consultVisitBeanEvent.setBean(_bean);
            }
            clientEventHandler.onConsultVisitBeanEvent(_consultVisitBeanEvent);
        }
    }

    public class ClientOpenHumanBodyEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            ClientOpenHumanBodyEvent _clientOpenHumanBodyEvent = new ClientOpenHumanBodyEvent();
            if (stream.readBoolean()) {
                _clientOpenHumanBodyEvent.setClientType(stream.readUTF());
            }
            clientEventHandler.onClientOpenHumanBodyEvent(_clientOpenHumanBodyEvent);
        }
    }

    public class ClientChangeMediaEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            ClientChangeMediaEvent _clientChangeMediaEvent = new ClientChangeMediaEvent();
            if (stream.readBoolean()) {
                _clientChangeMediaEvent.setClientID(stream.readUTF());
            }
            if (stream.readBoolean()) {
                _clientChangeMediaEvent.setMediaType(stream.readUTF());
            }
            clientEventHandler.onClientChangeMediaEvent(_clientChangeMediaEvent);
        }
    }

    public class ClientChangeMediaBackEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            ClientChangeMediaBackEvent _clientChangeMediaBackEvent = new ClientChangeMediaBackEvent();
            if (stream.readBoolean()) {
                _clientChangeMediaBackEvent.setClientID(stream.readUTF());
            }
            if (stream.readBoolean()) {
                _clientChangeMediaBackEvent.setMediaType(stream.readUTF());
            }
            // The change flag follows the two optional strings and has no presence flag of its
            // own.
            _clientChangeMediaBackEvent.setChange(stream.readBoolean());
            clientEventHandler.onClientChangeMediaBackEvent(_clientChangeMediaBackEvent);
        }
    }

    public class ClientChangeCameraEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            ClientChangeCameraEvent _clientChangeCameraEvent = new ClientChangeCameraEvent();
            if (stream.readBoolean()) {
                _clientChangeCameraEvent.setClientID(stream.readUTF());
            }
            if (stream.readBoolean()) {
                _clientChangeCameraEvent.setClientType(stream.readUTF());
            }
            clientEventHandler.onClientChangeCameraEvent(_clientChangeCameraEvent);
        }
    }

    public class CheckPhoneCaptchaNewEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CheckPhoneCaptchaNewEvent _checkPhoneCaptchaNewEvent = new CheckPhoneCaptchaNewEvent();
            if (stream.readBoolean()) {
                _checkPhoneCaptchaNewEvent.setPhone(stream.readUTF());
            }
            clientEventHandler.onCheckPhoneCaptchaNewEvent(_checkPhoneCaptchaNewEvent);
        }
    }

    public class CheckPhoneCaptchaEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CheckPhoneCaptchaEvent _checkPhoneCaptchaEvent = new CheckPhoneCaptchaEvent();
            if (stream.readBoolean()) {
                _checkPhoneCaptchaEvent.setCaptcha(stream.readUTF());
            }
            if (stream.readBoolean()) {
                _checkPhoneCaptchaEvent.setPhoneNum(stream.readUTF());
            }
            clientEventHandler.onCheckPhoneCaptchaEvent(_checkPhoneCaptchaEvent);
        }
    }

    public class CheckPhoneCaptchaBackEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CheckPhoneCaptchaBackEvent _checkPhoneCaptchaBackEvent = new CheckPhoneCaptchaBackEvent();
            // The status int comes first and is unconditional, and only the phone number is
            // optional.
            _checkPhoneCaptchaBackEvent.setCaptchaStatue(stream.readInt());
            if (stream.readBoolean()) {
                _checkPhoneCaptchaBackEvent.setPhoneNum(stream.readUTF());
            }
            clientEventHandler.onCheckPhoneCaptchaBackEvent(_checkPhoneCaptchaBackEvent);
        }
    }

    public class CheckListUpdateReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CheckListUpdate _checkListUpdate = new CheckListUpdate();
            if (stream.readBoolean()) {
                _checkListUpdate.setBtypeApplyList(stream.readUTF());
            }
            if (stream.readBoolean()) {
                _checkListUpdate.setDocAdvise(stream.readUTF());
            }
            if (stream.readBoolean()) {
                _checkListUpdate.setEcgApplyList(stream.readUTF());
            }
            // Two flags are involved here. This outer flag decides whether the array exists at
            // all, and the count inside readCheckListBeans decides its size. A false flag leaves
            // setChecks uncalled, while true followed by count 0 sets an empty array, so a null
            // array and an empty one stay distinct.
            if (stream.readBoolean()) {
                FMSCheckListBean[] _checks = readCheckListBeans(stream);
                _checkListUpdate.setChecks(_checks);
            }
            clientEventHandler.onCheckListUpdate(_checkListUpdate);
        }
    }

    public class ChangeDoctorStatusEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            ChangeDoctorStatusEvent _changeDoctorStatusEvent = new ChangeDoctorStatusEvent();
            if (stream.readBoolean()) {
                _changeDoctorStatusEvent.setReason(stream.readUTF());
            }
            if (stream.readBoolean()) {
                _changeDoctorStatusEvent.setStatus(stream.readUTF());
            }
            clientEventHandler.onChangeDoctorStatusEvent(_changeDoctorStatusEvent);
        }
    }

    public class CaseHistoryInfoUpdateReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CaseHistoryInfoUpdate _caseHistoryInfoUpdate = new CaseHistoryInfoUpdate();
            if (stream.readBoolean()) {
                _caseHistoryInfoUpdate.setInfo(stream.readUTF());
            }
            // The info type is read after the optional info text and is always present.
            _caseHistoryInfoUpdate.setInfoType(stream.readInt());
            clientEventHandler.onCaseHistoryInfoUpdate(_caseHistoryInfoUpdate);
        }
    }

    public class AskPhoneCaptchaEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            // This event carries no payload, so nothing is read from the stream before dispatch.
            AskPhoneCaptchaEvent _askPhoneCaptchaEvent = new AskPhoneCaptchaEvent();
            clientEventHandler.onAskPhoneCaptchaEvent(_askPhoneCaptchaEvent);
        }
    }

    public class ADSubmitAuditEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            // Like AskPhoneCaptchaEventReader, this reads no bytes and only signals the event.
            ADSubmitAuditEvent _aDSubmitAuditEvent = new ADSubmitAuditEvent();
            clientEventHandler.onADSubmitAuditEvent(_aDSubmitAuditEvent);
        }
    }

    /**
     * The field order here differs from the other login readers: the pass token comes before the
     * server time, and the room id comes after it. Reordering any read shifts every later field
     * onto the wrong bytes.
     */
    public class Fms_webUserLoginWithCheckValid_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            FmsLoginResponse res = new FmsLoginResponse();
            ControllerResponse.read(res, stream);

            if (stream.readBoolean()) {
                res.setPassToken(stream.readUTF());
            }

            // The server time is an 8-byte long with no presence flag, so it is always set.
            res.setServerTime(stream.readLong());

            if (stream.readBoolean()) {
                res.setRoomId(stream.readUTF());
            }

            if (stream.readBoolean()) {
                FMSDoctorBean value = new FMSDoctorBean();
                FMSDoctorBeanReader.read(value, stream);
                res.setDoctorBean(value);
            }

            if (stream.readBoolean()) {
                FMSUserBean[] _userListBeans = readUserBeans(stream);
                res.setUserListBeans(_userListBeans);
            }

            clientEventHandler.onFmsWebUserLoginWithCheckValidRes(res);
        }
    }

    /**
     * This has the same layout as Fms_userLogin_Reader, field for field, but hands the result to a
     * different handler method. A change to one layout is not carried over to the other.
     */
    public class Fms_webDoctorLoginWithCheckValid_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            LoginResponse res = new LoginResponse();
            ControllerResponse.read(res, stream);

            if (stream.readBoolean()) {
                res.setRoomId(stream.readUTF());
            }

            // The wait count is a plain int and is always read, even when the room id before it is
            // absent.
            res.setWaitNum(stream.readInt());

            if (stream.readBoolean()) {
                res.setPassToken(stream.readUTF());
            }

            if (stream.readBoolean()) {
                res.setThirdPartToken(stream.readUTF());
            }

            res.setServerTime(stream.readLong());

            // The herb and western word lists are each separately optional. Either array may be
            // missing, empty, or contain null entries.
            if (stream.readBoolean()) {
                String[] value = readStringArray(stream);
                res.setMemoryWordHerbs(value);
            }

            if (stream.readBoolean()) {
                String[] value = readStringArray(stream);
                res.setMemoryWordWestern(value);
            }

            clientEventHandler.onFmsWebDoctorLoginWithCheckValidRes(res);
        }
    }

    public class Fms_webAcceptTriage_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse res = new CommonResponse();
            // This response carries nothing beyond the common part, so the handler receives only
            // what ControllerResponse.read filled in.
            ControllerResponse.read(res, stream);

            clientEventHandler.onFmsWebAcceptTriageRes(res);
        }
    }

    public class Fms_version_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            VersionResponse res = new VersionResponse();
            ControllerResponse.read(res, stream);

            if (stream.readBoolean()) {
                res.setServerVersion(stream.readUTF());
            }

            clientEventHandler.onFmsVersionRes(res);
        }
    }

    public class Fms_userUpdatePersonConsultInfo_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, stream);

            clientEventHandler.onFmsUserUpdatePersonConsultInfoRes(res);
        }
    }

    public class Fms_userStopVisit_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, stream);

            clientEventHandler.onFmsUserStopVisitRes(res);
        }
    }

    public class Fms_userStopLineUp_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, stream);

            clientEventHandler.onFmsUserStopLineUpRes(res);
        }
    }

    public class Fms_userReconnection_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            UserReconnectionResponse res = new UserReconnectionResponse();
            // The four optional parts follow in a fixed order: doctor, reconnect info, current
            // person and waiting persons. Each one is read only if its flag is set.
            ControllerResponse.read(res, stream);

            if (stream.readBoolean()) {
                FMSDoctorBean _fmsDoctorBean = new FMSDoctorBean();
                FMSDoctorBeanReader.read(_fmsDoctorBean, stream);
                res.setFmsDoctorBean(_fmsDoctorBean);
            }

            if (stream.readBoolean()) {
                FMSReconnectInfoBean _bean = new FMSReconnectInfoBean();
                FMSReconnectInfoBeanReader.read(_bean, stream);
                res.setBean(_bean);
            }

            // This is a single user bean, not an array, so it is read directly rather than through
            // readUserBeans.
            if (stream.readBoolean()) {
                FMSUserBean _currrPerson = new FMSUserBean();
                FMSUserBeanReader.read(_currrPerson, stream);
                res.setCurrrPerson(_currrPerson);
            }

            // The waiting list may contain null entries wherever a per-element flag was false.
            if (stream.readBoolean()) {
                FMSUserBean[] _waitPersons = readUserBeans(stream);
                res.setWaitPersons(_waitPersons);
            }

            clientEventHandler.onFmsUserReconnectionRes(res);
        }
    }

    public class Fms_userLogin_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            LoginResponse res = new LoginResponse();
            ControllerResponse.read(res, stream);

            if (stream.readBoolean()) {
                res.setRoomId(stream.readUTF());
            }

            res.setWaitNum(stream.readInt());

            if (stream.readBoolean()) {
                res.setPassToken(stream.readUTF());
            }

            if (stream.readBoolean()) {
                res.setThirdPartToken(stream.readUTF());
            }

            res.setServerTime(stream.readLong());

            if (stream.readBoolean()) {
                String[] value = readStringArray(stream);
                res.setMemoryWordHerbs(value);
            }

            if (stream.readBoolean()) {
                String[] value = readStringArray(stream);
                res.setMemoryWordWestern(value);
            }

            clientEventHandler.onFmsUserLoginRes(res);
        }
    }

    public class Fms_userBackLocationInfo_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, stream);

            clientEventHandler.onFmsUserBackLocationInfoRes(res);
        }
    }

    public class Fms_updateWithoutRecipe_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, stream);

            clientEventHandler.onFmsUpdateWithoutRecipeRes(res);
        }
    }

    public class Fms_updateMemoryWord_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            UpdateMemoryWordResponse res = new UpdateMemoryWordResponse();
            ControllerResponse.read(res, stream);

            // Each list has its own outer flag. A response may therefore update one list, both
            // lists, or neither.
            if (stream.readBoolean()) {
                String[] value = readStringArray(stream);
                res.setMemoryWordHerbs(value);
            }

            if (stream.readBoolean()) {
                String[] value = readStringArray(stream);
                res.setMemoryWordWestern(value);
            }

            clientEventHandler.onFmsUpdateMemoryWordRes(res);
        }
    }

	// Inner reader classes that parse FMS server responses from a DataInputStream and pass the
	// results to the client event handler.

	/*
	 * Fms_requestPhoneCaptcha_Reader
	 */
	public class Fms_requestPhoneCaptcha_Reader implements IReader {

		/**
		 * Every reader below follows one pattern. First it reads the common header with
		 * ControllerResponse.read, then any reader-specific fields in the exact order the server
		 * wrote them, and only then it notifies the handler. If the stream ends or fails partway,
		 * read throws IOException before the handler call, so the handler never receives a
		 * half-filled response.
		 */
		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			// This reader reads nothing after the header. Any bytes the server sends after it are
			// left in the stream for whatever reads next.
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsRequestPhoneCaptchaRes(res);
		}
	}

	/*
	 * Fms_requestPhoneNumVerify_Reader
	 */
	public class Fms_requestPhoneNumVerify_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsRequestPhoneNumVerifyRes(res);
		}
	}

	/*
	 * Fms_requestPhoneNumVerifyBackHand_Reader
	 */
	public class Fms_requestPhoneNumVerifyBackHand_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsRequestPhoneNumVerifyBackHandRes(res);
		}
	}

	/*
	 * Fms_requestStartInstantVisit_Reader
	 */
	public class Fms_requestStartInstantVisit_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsRequestStartInstantVisitRes(res);
		}
	}

	/*
	 * Fms_resetWaitVisits_Reader
	 */
	public class Fms_resetWaitVisits_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsResetWaitVisitsRes(res);
		}
	}

	/*
	 * Fms_safeExit_Reader
	 */
	public class Fms_safeExit_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSafeExitRes(res);
		}
	}

	/*
	 * Fms_saveCaseAllergyInfo_Reader
	 */
	public class Fms_saveCaseAllergyInfo_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSaveCaseAllergyInfoRes(res);
		}
	}

	/*
	 * Fms_saveCrbCard_Reader
	 */
	public class Fms_saveCrbCard_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSaveCrbCardRes(res);
		}
	}

	/*
	 * Fms_saveDiagnose_Reader
	 */
	public class Fms_saveDiagnose_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSaveDiagnoseRes(res);
		}
	}

	/*
	 * Fms_saveDiagnoseNew_Reader
	 */
	public class Fms_saveDiagnoseNew_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSaveDiagnoseNewRes(res);
		}
	}

	/* 
	 * Fms_saveExamination_Reader
	 */
	public class Fms_saveExamination_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSaveExaminationRes(res);
		}
	}

	/* 
	 * Fms_saveExaminationNew_Reader
	 */
	public class Fms_saveExaminationNew_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			// Unlike Fms_saveExamination_Reader, this fills a SaveExaminationResponse, yet it
			// still reads only the common header and no extra fields.
			final SaveExaminationResponse res = new SaveExaminationResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSaveExaminationNewRes(res);
		}
	}

	/* 
	 * Fms_saveHealthGuidance_Reader
	 */
	public class Fms_saveHealthGuidance_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSaveHealthGuidanceRes(res);
		}
	}

	/* 
	 * Fms_saveHealthGuidanceNew_Reader
	 */
	public class Fms_saveHealthGuidanceNew_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			// The only extra field is an optional array of guidance strings, which follows the
			// common header.
			final SaveHealthGuidanceResponse res = new SaveHealthGuidanceResponse();
			ControllerResponse.read(res, input);
			// Presence flag for the whole array. When it is false, no count follows and
			// setGuidances is never called, so the response keeps whatever the field held. This is
			// not the same as an empty array.
			if (input.readBoolean()) {
				// The count comes straight from the stream as a 4-byte big-endian int. A count of
				// 0 yields an empty but present array. A negative count throws
				// NegativeArraySizeException. A very large count allocates that many slots before
				// any element is read.
				final String[] guidances = new String[input.readInt()];
				for (int i = 0; i < guidances.length; i++) {
					// Each element carries its own presence flag, and a false flag leaves that
					// slot null. A count of 3 with flags true, false, true gives [s0, null, s2].
					// readUTF reads a 2-byte length, then that many bytes of modified UTF-8.
					if (input.readBoolean()) {
						guidances[i] = input.readUTF();
					}
				}
				// At this point the array may hold null slots wherever an element flag was false.
				res.setGuidances(guidances);
			}
			clientEventHandler.onFmsSaveHealthGuidanceNewRes(res);
		}
	}

	/* 
	 * Fms_saveHerbsRecipe_Reader
	 */
	public class Fms_saveHerbsRecipe_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final SaveHerbsRecipeResponse res = new SaveHerbsRecipeResponse();
			ControllerResponse.read(res, input);
			// FullHerbsRecipeBeanReader must consume exactly the bean's bytes. Otherwise the
			// dayRecipe int below is taken from the wrong offset.
			if (input.readBoolean()) {
				final FullHerbsRecipeBean bean = new FullHerbsRecipeBean();
				FullHerbsRecipeBeanReader.read(bean, input);
				res.setBean(bean);
			}
			// This is read whether or not the bean was present. It has no presence flag, so these
			// 4 bytes are always expected.
			res.setDayRecipe(input.readInt());
			clientEventHandler.onFmsSaveHerbsRecipeRes(res);
		}
	}

	/*
	 * Fms_saveInpatientProposal_Reader
	 */
	public class Fms_saveInpatientProposal_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			// This reader fills a SaveInpatientProposalResponse, yet it reads only the common
			// header, like the CommonResponse readers.
			final SaveInpatientProposalResponse res = new SaveInpatientProposalResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSaveInpatientProposalRes(res);
		}
	}

	/*
	 * Fms_saveOftenHerbs_Reader
	 */
	public class Fms_saveOftenHerbs_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final UniquekeyResponse res = new UniquekeyResponse();
			ControllerResponse.read(res, input);
			// This is an optional string. A false flag leaves code unset rather than setting an
			// empty string, and no length bytes follow.
			if (input.readBoolean()) {
				res.setCode(input.readUTF());
			}
			clientEventHandler.onFmsSaveOftenHerbsRes(res);
		}
	}

	/*
	 * Fms_saveOrUpdateApplyBultrasound_Reader
	 */
	public class Fms_saveOrUpdateApplyBultrasound_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final SaveOrUpdateApplyBResponse res = new SaveOrUpdateApplyBResponse();
			ControllerResponse.read(res, input);
			// When the flag is false, serialNo is never set and nothing more is read for this
			// response.
			if (input.readBoolean()) {
				res.setSerialNo(input.readUTF());
			}
			clientEventHandler.onFmsSaveOrUpdateApplyBultrasoundRes(res);
		}
	}

	/*
	 * Fms_saveOrUpdateApplyEcg_Reader
	 */
	public class Fms_saveOrUpdateApplyEcg_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final SaveOrUpdateApplyEcgResponse res = new SaveOrUpdateApplyEcgResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				res.setSerialNo(input.readUTF());
			}
			clientEventHandler.onFmsSaveOrUpdateApplyEcgRes(res);
		}
	}

	/*
	 * Fms_saveTemplateHealthGuidance_Reader
	 */
	public class Fms_saveTemplateHealthGuidance_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final SaveTHealthGuidanceResponse res = new SaveTHealthGuidanceResponse();
			ControllerResponse.read(res, input);
			// When the flag is false, templateCode stays unset and no string bytes are expected.
			if (input.readBoolean()) {
				res.setTemplateCode(input.readUTF());
			}
			clientEventHandler.onFmsSaveTemplateHealthGuidanceRes(res);
		}
	}

	/*
	 * Fms_saveTemplateRecipeHerbs_Reader
	 */
	public class Fms_saveTemplateRecipeHerbs_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final UniquekeyResponse res = new UniquekeyResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				res.setCode(input.readUTF());
			}
			clientEventHandler.onFmsSaveTemplateRecipeHerbsRes(res);
		}
	}

	/* 
	 * Fms_saveTreatmentInfo_Reader
	 */
	public class Fms_saveTreatmentInfo_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final SaveTreatmentInfoResponse res = new SaveTreatmentInfoResponse();
			ControllerResponse.read(res, input);
			// When the flag is false, treatmentId stays unset and no string bytes are expected.
			if (input.readBoolean()) {
				res.setTreatmentId(input.readUTF());
			}
			clientEventHandler.onFmsSaveTreatmentInfoRes(res);
		}
	}

	/* 
	 * Fms_saveTriage_Reader
	 */
	public class Fms_saveTriage_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final SaveTriageResponse res = new SaveTriageResponse();
			ControllerResponse.read(res, input);
			// When the flag is false, newApplyId stays unset and no string bytes are expected.
			if (input.readBoolean()) {
				res.setNewApplyId(input.readUTF());
			}
			clientEventHandler.onFmsSaveTriageRes(res);
		}
	}

	/*
	 * Fms_saveWesternRecipe_Reader
	 */
	public class Fms_saveWesternRecipe_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final SaveWesternRecipeResponse res = new SaveWesternRecipeResponse();
			ControllerResponse.read(res, input);
			// Wire order here is: optional bean, optional recipeCode, optional recipeDate,
			// optional cpisErrorMsg, mandatory dayRecipe, then the optional cpisBeans array.
			// Moving or dropping any of these reads shifts every later read onto the wrong bytes.
			if (input.readBoolean()) {
				final FullWesternRecipeBean bean = new FullWesternRecipeBean();
				FullWesternRecipeBeanReader.read(bean, input);
				res.setBean(bean);
			}
			// recipeCode, recipeDate and cpisErrorMsg each have their own flag. Any of them may be
			// absent independently, and each absent one skips its string.
			if (input.readBoolean()) {
				res.setRecipeCode(input.readUTF());
			}
			if (input.readBoolean()) {
				res.setRecipeDate(input.readUTF());
			}
			if (input.readBoolean()) {
				res.setCpisErrorMsg(input.readUTF());
			}
			// Unlike the fields around it, dayRecipe has no presence flag. The server must always
			// send these 4 bytes between cpisErrorMsg and the cpisBeans flag.
			res.setDayRecipe(input.readInt());
			if (input.readBoolean()) {
				// The same count rules as the guidance array apply: 0 gives an empty present array
				// and a negative count throws. Slots whose own flag is false stay null.
				final CpisErrorMsgBean[] cpisBeans = new CpisErrorMsgBean[input.readInt()];
				for (int i = 0; i < cpisBeans.length; i++) {
					// CpisErrorMsgBeanReader must consume exactly one element's bytes, because the
					// next element's presence flag follows directly after it.
					if (input.readBoolean()) {
						cpisBeans[i] = new CpisErrorMsgBean();
						CpisErrorMsgBeanReader.read(cpisBeans[i], input);
					}
				}
				res.setCpisBeans(cpisBeans);
			}
			clientEventHandler.onFmsSaveWesternRecipeRes(res);
		}
	}

	/*
	 * Fms_searchDoctor_Reader
	 */
	public class Fms_searchDoctor_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final DoctorClientDataResponse res = new DoctorClientDataResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				// The layout is a presence flag, a count, then one flag per element. Entries whose
				// flag is false stay null in doctors, so handlers must check each entry before
				// use.
				final FMSDoctorBean[] doctors = new FMSDoctorBean[input.readInt()];
				for (int i = 0; i < doctors.length; i++) {
					if (input.readBoolean()) {
						doctors[i] = new FMSDoctorBean();
						FMSDoctorBeanReader.read(doctors[i], input);
					}
				}
				res.setDoctors(doctors);
			}
			clientEventHandler.onFmsSearchDoctorRes(res);
		}
	}

	/*
	 * Fms_sendChatMessage_Reader
	 */
	public class Fms_sendChatMessage_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final FMSChatResponse res = new FMSChatResponse();
			ControllerResponse.read(res, input);
			// Both values are mandatory, with no presence flags: chatId as a 4-byte int, then
			// msgTime as an 8-byte long, in that order.
			res.setChatId(input.readInt());
			res.setMsgTime(input.readLong());
			clientEventHandler.onFmsSendChatMessageRes(res);
		}
	}

	/*
	 * Fms_sendDataToThirdParty_Reader
	 */
	public class Fms_sendDataToThirdParty_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSendDataToThirdPartyRes(res);
		}
	}

	/*
	 * Fms_sendMessageToOther_Reader
	 */
	public class Fms_sendMessageToOther_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final SendMessageToOtherResponse res = new SendMessageToOtherResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSendMessageToOtherRes(res);
		}
	}

	/*
	 * Fms_sendMessageToTarget_Reader
	 */
	public class Fms_sendMessageToTarget_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSendMessageToTargetRes(res);
		}
	}

	/*
	 * Fms_setChatFilePath_Reader
	 */
	public class Fms_setChatFilePath_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSetChatFilePathRes(res);
		}
	}

	/*
	 * Fms_setSystemInfomation_Reader
	 */
	public class Fms_setSystemInfomation_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSetSystemInfomationRes(res);
		}
	}

	/*
	 * Fms_setTemplateHealthGuidance_Reader
	 */
	public class Fms_setTemplateHealthGuidance_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSetTemplateHealthGuidanceRes(res);
		}
	}

	/*
	 * Fms_startAddHerbsRecipe_Reader
	 */
	public class Fms_startAddHerbsRecipe_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsStartAddHerbsRecipeRes(res);
		}
	}

	/*
	 * Fms_startAddWesternRecipe_Reader
	 */
	public class Fms_startAddWesternRecipe_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsStartAddWesternRecipeRes(res);
		}
	}

	/*
	 * Fms_stopAddHerbsRecipe_Reader
	 */
	public class Fms_stopAddHerbsRecipe_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsStopAddHerbsRecipeRes(res);
		}
	}

	/*
	 * Fms_stopAddWesternRecipe_Reader
	 */
	public class Fms_stopAddWesternRecipe_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsStopAddWesternRecipeRes(res);
		}
	}

	/*
	 * Fms_testJsAsk_Reader
	 */
	public class Fms_testJsAsk_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final TestJsAskResponse res = new TestJsAskResponse();
			ControllerResponse.read(res, input);
			// When the flag is false, no bean is set and the response ends after the header and
			// this flag.
			if (input.readBoolean()) {
				final FMSUserBean bean = new FMSUserBean();
				FMSUserBeanReader.read(bean, input);
				res.setBean(bean);
			}
			clientEventHandler.onFmsTestJsAskRes(res);
		}
	}

	/*
	 * Fms_trueStopVisit_Reader
	 */
	public class Fms_trueStopVisit_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			// This reader reads only the common header. No reader-specific fields follow.
			final TrueStopVisitResponse res = new TrueStopVisitResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsTrueStopVisitRes(res);
		}
	}

	/*
	 * Fms_updateAccount_Reader
	 */
	public class Fms_updateAccount_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final UpdateAccountResponse res = new UpdateAccountResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateAccountRes(res);
		}
	}

	/*
	 * Fms_updateCaseHistoryInfo_Reader
	 */
	public class Fms_updateCaseHistoryInfo_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateCaseHistoryInfoRes(res);
		}
	}

	/*
	 * Fms_updateCaseHistoryInfoNew_Reader
	 */
	public class Fms_updateCaseHistoryInfoNew_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final UpdateCaseHistoryInfoResponse res = new UpdateCaseHistoryInfoResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateCaseHistoryInfoNewRes(res);
		}
	}

	/*
	 * Fms_updateCheckList_Reader
	 */
	public class Fms_updateCheckList_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateCheckListRes(res);
		}
	}

	/*
	 * Fms_updateDoctorQueue_Reader
	 */
	public class Fms_updateDoctorQueue_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateDoctorQueueRes(res);
		}
	}

	/*
	 * Fms_updateDrugAllergy_Reader
	 */
	public class Fms_updateDrugAllergy_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateDrugAllergyRes(res);
		}
	}

	/*
	 * Fms_updateDrugAllergyNew_Reader
	 */
	public class Fms_updateDrugAllergyNew_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateDrugAllergyNewRes(res);
		}
	}

	/*
	 * Fms_updateEndConsult_Reader
	 */
	public class Fms_updateEndConsult_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateEndConsultRes(res);
		}
	}

	/*
	 * Fms_updateFMSVisitInfoBean_Reader
	 */
	public class Fms_updateFMSVisitInfoBean_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateFMSVisitInfoBeanRes(res);
		}
	}

	/*
	 * Fms_updateHealthGuidance_Reader
	 */
	public class Fms_updateHealthGuidance_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateHealthGuidanceRes(res);
		}
	}


	/*
	 * Holds the inner reader classes that decode FMS server responses
	 * and pass each result to the client event handler.
	 */
	/**
	 * 
	 * 请求码:Fms_getInitDataByDoctor
	 */
	public class Fms_getInitDataByDoctor_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			GetInitDataByDoctorResponse cr = new GetInitDataByDoctorResponse();
			// The shared response header is read before any body field. Every field below is
			// consumed in a fixed order that must match the server's writer byte for byte. A
			// skipped or reordered read shifts every later field and leaves the stream misaligned
			// for the next message.
			ControllerResponse.read(cr, dataInputStream);
			// Each optional field is preceded by a presence flag. readBoolean treats any non-zero
			// byte as true. When the flag is false the setter is not called, so the field keeps
			// whatever default the response object was constructed with.
			if (dataInputStream.readBoolean()) {
				// A single optional bean uses only the presence flag, with no count, and its
				// fields follow directly.
				DoctorParameterInfoBean o = new DoctorParameterInfoBean();
				DoctorParameterInfoBeanReader.read(o, dataInputStream);
				cr.setParameter(o);
			}
			if (dataInputStream.readBoolean()) {
				// A list is sent as a presence flag, then a four-byte big-endian signed count,
				// then one entry per slot. A count of zero yields an empty array, which is
				// distinct from the absent case where no array is set at all. A negative count
				// makes the allocation throw NegativeArraySizeException before any element is
				// read.
				String[] o = new String[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					// Every slot carries its own flag, so the decoded array may hold null entries.
					// For example, the list "a", null is sent as flag 1, count 2, flag 1, then
					// readUTF's two-byte length 1 plus one byte, then flag 0. That is ten bytes in
					// all.
					if (dataInputStream.readBoolean())
						o[i] = dataInputStream.readUTF();
				}
				cr.setBeginTerm(o);
			}
			if (dataInputStream.readBoolean()) {
				String[] o = new String[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())
						o[i] = dataInputStream.readUTF();
				}
				cr.setDiagnoseTerm(o);
			}
			if (dataInputStream.readBoolean()) {
				String[] o = new String[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())
						o[i] = dataInputStream.readUTF();
				}
				cr.setEndTerm(o);
			}
			// Object lists use the same layout as string lists, but each present slot gets a new
			// bean filled by its bean reader. That reader must consume exactly the bean's own
			// bytes before the next slot flag is read.
			if (dataInputStream.readBoolean()) {
				HospitalInfoBean[] o = new HospitalInfoBean[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())  {
						o[i] = new HospitalInfoBean();
						HospitalInfoBeanReader.read(o[i], dataInputStream);
					}
				}
				cr.setHospitals(o);
			}
			if (dataInputStream.readBoolean()) {
				String[] o = new String[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())
						o[i] = dataInputStream.readUTF();
				}
				cr.setLeaveInfo(o);
			}
			if (dataInputStream.readBoolean()) {
				TemplateDiagnoseInfoBean[] o = new TemplateDiagnoseInfoBean[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())  {
						o[i] = new TemplateDiagnoseInfoBean();
						TemplateDiagnoseInfoBeanReader.read(o[i], dataInputStream);
					}
				}
				cr.setTemplateDiagnose(o);
			}

			// The handler is called only after the whole body has been decoded. If the stream ends
			// early, the read methods throw EOFException, which is an IOException, and no callback
			// fires for this response.
			clientEventHandler.onFmsGetInitDataByDoctorRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_isAllowLeave
	 */
	public class Fms_isAllowLeave_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			IsAllowLeaveResponse cr = new IsAllowLeaveResponse();
			ControllerResponse.read(cr, dataInputStream);
			// The allow-leave result is a plain four-byte int with no presence flag, so the server
			// always writes it after the header.
			cr.setAllowLeave(dataInputStream.readInt()); 

			clientEventHandler.onFmsIsAllowLeaveRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_interpreUserLogin
	 */
	public class Fms_interpreUserLogin_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			InterpreUserLoginResponse cr = new InterpreUserLoginResponse();
			ControllerResponse.read(cr, dataInputStream);
			if (dataInputStream.readBoolean()) {
				// Optional string read with readUTF, which expects a two-byte length followed by
				// modified UTF-8. The encoded value is therefore limited to 65535 bytes.
				cr.setPassToekn(dataInputStream.readUTF());
			}
			if (dataInputStream.readBoolean()) {
				ConsultVisitBean[] o = new ConsultVisitBean[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())  {
						o[i] = new ConsultVisitBean();
						ConsultVisitBeanReader.read(o[i], dataInputStream);
					}
				}
				cr.setBeans(o);
			}

			clientEventHandler.onFmsInterpreUserLoginRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_interpreUserLeaveRooms
	 */
	public class Fms_interpreUserLeaveRooms_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			InterpreUserLeaveRoomsResponse cr = new InterpreUserLeaveRoomsResponse();
			ControllerResponse.read(cr, dataInputStream);

			// No body fields follow the header, so the response carries only the common header
			// data.
			clientEventHandler.onFmsInterpreUserLeaveRoomsRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_interpreReconnection
	 */
	public class Fms_interpreReconnection_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			InterpreReconnectionResponse cr = new InterpreReconnectionResponse();
			ControllerResponse.read(cr, dataInputStream);
			// The room id has no presence flag and comes before the optional visit list. Swapping
			// the two reads would take the list's flag and count bytes as part of the id.
			cr.setRoomId(dataInputStream.readInt());
			if (dataInputStream.readBoolean()) {
				ConsultVisitBean[] o = new ConsultVisitBean[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())  {
						o[i] = new ConsultVisitBean();
						ConsultVisitBeanReader.read(o[i], dataInputStream);
					}
				}
				cr.setBeans(o);
			}

			clientEventHandler.onFmsInterpreReconnectionRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_interpreEnterRoom
	 */
	public class Fms_interpreEnterRoom_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			InterpreEnterRoomResponse cr = new InterpreEnterRoomResponse();
			ControllerResponse.read(cr, dataInputStream);
			// The room id is always present and is the only body field after the header.
			cr.setRoomId(dataInputStream.readInt());

			clientEventHandler.onFmsInterpreEnterRoomRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getFMSVisitInfoBean
	 */
	public class Fms_getFMSVisitInfoBean_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			VisitInfoBeanResponse cr = new VisitInfoBeanResponse();
			ControllerResponse.read(cr, dataInputStream);
			// Same single-bean layout: a flag, then the bean's own fields when the flag is true.
			if (dataInputStream.readBoolean()) { 
				FMSVisitInfoBean o = new FMSVisitInfoBean();
				FMSVisitInfoBeanReader.read(o, dataInputStream);
				cr.setBean(o);
			}

			clientEventHandler.onFmsGetFMSVisitInfoBeanRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getYiZuServerData
	 */
	public class Fms_getYiZuServerData_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			YiZuServerDataResponse cr = new YiZuServerDataResponse();
			ControllerResponse.read(cr, dataInputStream);
			if (dataInputStream.readBoolean()) {
				// Flagged string. When the flag is false the data stays unset, and the handler
				// still receives the response.
				cr.setData(dataInputStream.readUTF());
			}

			clientEventHandler.onFmsGetYiZuServerDataRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getInitDataByPharmacy
	 */
	public class Fms_getInitDataByPharmacy_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			GetInitDataByPharmacyResponse cr = new GetInitDataByPharmacyResponse();
			ControllerResponse.read(cr, dataInputStream);
			// The stethoscope value is an unflagged int read ahead of the optional hardware name.
			// Both must stay in this order.
			cr.setHasStethoscope(dataInputStream.readInt());
			if (dataInputStream.readBoolean()) {
				cr.setHardwareName(dataInputStream.readUTF());
			}			

			clientEventHandler.onFmsGetInitDataByPharmacyRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getPhoneCaptcha
	 */
	public class Fms_getPhoneCaptcha_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			GetPhoneCaptchaResponse cr = new GetPhoneCaptchaResponse();
			ControllerResponse.read(cr, dataInputStream);
			if( dataInputStream.readBoolean()){
				cr.setPicContext(dataInputStream.readUTF());
			}
			// These two ints follow the optional picture string, so their offset depends on that
			// string's flag. When the flag is false they start right after the single flag byte.
			cr.setCaptchaType(dataInputStream.readInt());
			cr.setWrongCaptcha(dataInputStream.readInt());

			clientEventHandler.onFmsGetPhoneCaptchaRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getHealthMedicine
	 */
	public class Fms_getHealthMedicine_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			GetHealthMedicineResponse cr = new GetHealthMedicineResponse();
			ControllerResponse.read(cr, dataInputStream);
			// A flag, count and per-slot flags, as in the other object lists. When the outer flag
			// is false no array is set, and the handler is still called.
			if( dataInputStream.readBoolean()){
				HealthMedicineInfoBean[]  o = new HealthMedicineInfoBean[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())  {
						o[i] = new HealthMedicineInfoBean();
						HealthMedicineInfoBeanReader.read(o[i], dataInputStream);
					} 
				}
				cr.setBean(o);	
			}
			clientEventHandler.onFmsGetHealthMedicineRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getThirdPartyToken
	 */
	public class Fms_getThirdPartyToken_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			ThirdPartyResponse cr = new ThirdPartyResponse();
			ControllerResponse.read(cr, dataInputStream);
			if (dataInputStream.readBoolean()) {
				cr.setToken(dataInputStream.readUTF());
			}

			clientEventHandler.onFmsGetThirdPartyTokenRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getExaminationList
	 */
	public class Fms_getExaminationList_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			GetExaminationListResponse cr = new GetExaminationListResponse();
			ControllerResponse.read(cr, dataInputStream);
			if (dataInputStream.readBoolean()) {
				SaveExaminationBean[] o = new SaveExaminationBean[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())  {
						o[i] = new SaveExaminationBean();
						SaveExaminationBeanReader.read(o[i], dataInputStream);
					}
				}
				cr.setBeans(o);
			}

			clientEventHandler.onFmsGetExaminationListRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_openHumanBodyNew
	 */
	public class Fms_openHumanBodyNew_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			OpenHumanBodyResponse cr = new OpenHumanBodyResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsOpenHumanBodyNewRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_giveDoctorVisitTime
	 */
	public class Fms_giveDoctorVisitTime_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			// CommonResponse is shared by every request code whose reply is header-only. The
			// handler method that receives it, not the response type, tells these replies apart.
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsGiveDoctorVisitTimeRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getWaitVisitsList
	 */
	public class Fms_getWaitVisitsList_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			WaitVisitsListResponse cr = new WaitVisitsListResponse();
			ControllerResponse.read(cr, dataInputStream);
			if (dataInputStream.readBoolean()) {
				FMSUserBean[] o = new FMSUserBean[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())  {
						o[i] = new FMSUserBean();
						FMSUserBeanReader.read(o[i], dataInputStream);
					}
				}
				cr.setFmsUserBeans(o);
			}

			clientEventHandler.onFmsGetWaitVisitsListRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_rejectApplyTriageFromUser
	 */
	public class Fms_rejectApplyTriageFromUser_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsRejectApplyTriageFromUserRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_openHumanBody
	 */
	public class Fms_openHumanBody_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsOpenHumanBodyRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getVisitInfoList
	 */
	public class Fms_getVisitInfoList_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			VisitInfoListResponse cr = new VisitInfoListResponse();
			ControllerResponse.read(cr, dataInputStream);
			// The recipe count always precedes the visit list and carries no presence flag, so it
			// is read even when the list is absent.
			cr.setRecipeCount(dataInputStream.readInt());
			if (dataInputStream.readBoolean()) {
				FMSVisitInfoBean[] o = new FMSVisitInfoBean[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())  {
						o[i] = new FMSVisitInfoBean();
						FMSVisitInfoBeanReader.read(o[i], dataInputStream);
					}
				}
				cr.setFmsVisitInfoBeans(o);
			}

			clientEventHandler.onFmsGetVisitInfoListRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getVisitCacheData
	 */
	public class Fms_getVisitCacheData_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			VisitCacheDataResponse cr = new VisitCacheDataResponse();
			ControllerResponse.read(cr, dataInputStream);
			// Five unflagged ints, twenty bytes in total, are read in this exact order. Nothing
			// checks which value is which, so a different order on the sending side would assign
			// the counts to the wrong fields without any error.
			cr.setAbNum(dataInputStream.readInt());
			cr.setChecks(dataInputStream.readInt());
			cr.setEcgNum(dataInputStream.readInt());
			cr.setGuidanceNum(dataInputStream.readInt());
			cr.setTreatmentNum(dataInputStream.readInt());

			clientEventHandler.onFmsGetVisitCacheDataRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getVisitTimes
	 */
	public class Fms_getVisitTimes_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			FMSVisitTimesResponse cr = new FMSVisitTimesResponse();
			ControllerResponse.read(cr, dataInputStream);
			// A single unflagged int follows the header.
			cr.setTimes(dataInputStream.readInt());

			clientEventHandler.onFmsGetVisitTimesRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getRecipeCount
	 */
	public class Fms_getRecipeCount_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			GetRecipeCountResponse cr = new GetRecipeCountResponse();
			ControllerResponse.read(cr, dataInputStream);
			// A single unflagged int follows the header. The same value also appears at the head
			// of the visit info list reply.
			cr.setRecipeCount(dataInputStream.readInt());

			clientEventHandler.onFmsGetRecipeCountRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_invalidApplyEcgResponse
	 */
	public class Fms_invalidApplyEcgResponse_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsInvalidApplyEcgResponseRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getTemplateHealthGuidance
	 */
	public class Fms_getTemplateHealthGuidance_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			GetTemplateHealthGuidanceResponse cr = new GetTemplateHealthGuidanceResponse();
			ControllerResponse.read(cr, dataInputStream);
			if (dataInputStream.readBoolean()) {
				FMSTHealthGuidanceInfoBean[] o = new FMSTHealthGuidanceInfoBean[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())  {
						o[i] = new FMSTHealthGuidanceInfoBean();
						FMSTHealthGuidanceInfoBeanReader.read(o[i], dataInputStream);
					}
				}
				cr.setBeans(o);
			}

			clientEventHandler.onFmsGetTemplateHealthGuidanceRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_invalidHerbsRecipe
	 */
	public class Fms_invalidHerbsRecipe_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsInvalidHerbsRecipeRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_invalidRecipeHerbs
	 */
	public class Fms_invalidRecipeHerbs_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			UniquekeyResponse cr = new UniquekeyResponse();
			ControllerResponse.read(cr, dataInputStream);
			// Flagged string, as elsewhere. When the flag is false the code stays unset.
			if( dataInputStream.readBoolean()){
				cr.setCode(dataInputStream.readUTF());
			}

			clientEventHandler.onFmsInvalidRecipeHerbsRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_invalidApplyBultrasoundResponse
	 */
	public class Fms_invalidApplyBultrasoundResponse_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsInvalidApplyBultrasoundResponseRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_invalidWesternRecipeNew
	 */
	public class Fms_invalidWesternRecipeNew_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsInvalidWesternRecipeNewRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_invalidWesternRecipe
	 */
	public class Fms_invalidWesternRecipe_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsInvalidWesternRecipeRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getLocation
	 */
	public class Fms_getLocation_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsGetLocationRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_rejectTriage
	 */
	public class Fms_rejectTriage_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsRejectTriageRes(cr);
		}
	}

	/*
	 * Holds inner readers that decode socket responses for FMS actions and pass
	 * each result to the client event handler.
	 */

    /**
     * Reads the 4-byte big-endian count that follows an array's presence flag. Zero is accepted
     * and yields an empty array. A stream that ends early throws EOFException.
     */
    private static int readArrayLength(DataInputStream stream) throws IOException {
        int length = stream.readInt();
        // Without this check, a negative count would skip the loop and then fail in new X[count]
        // with an unchecked NegativeArraySizeException. Rejecting it here keeps every decode
        // failure an IOException, which read() already declares.
        if (length < 0) {
            throw new IOException("Invalid array length: " + length);
        }
        return length;
    }

    /**
     * Decodes the header plus an optional code string.
     */
    public class Fms_delTemplateRecipeHerbs_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            UniquekeyResponse entity = new UniquekeyResponse();
            // The shared response header always comes first on the wire. Every field after it is
            // read strictly in sender order, and one misplaced or skipped read misaligns all later
            // fields.
            ControllerResponse.read(entity, stream);
            // A nullable field is preceded by a one-byte presence flag, where any nonzero byte
            // means true. readUTF then reads a 2-byte unsigned length and modified UTF-8 bytes, so
            // "abc" takes 1 + 2 + 3 = 6 bytes in total.
            if (stream.readBoolean()) {
                entity.setCode(stream.readUTF());
            }
            // The handler runs only after the whole message decoded. An IOException anywhere above
            // leaves it uncalled, and the partly filled entity is dropped.
            clientEventHandler.onFmsDelTemplateRecipeHerbsRes(entity);
        }
    }

    public class Fms_delTreatmentInfo_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            DelTreatmentInfoResponse entity = new DelTreatmentInfoResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsDelTreatmentInfoRes(entity);
        }
    }

    /**
     * Layout: header, optional applyID, msgTime, optional userID.
     */
    public class Fms_doctorInviteUser_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            DoctorInviteUserResponse entity = new DoctorInviteUserResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                entity.setApplyID(stream.readUTF());
            }
            // Primitive fields have no presence flag. msgTime is always 8 bytes, sitting between
            // the two optional strings.
            entity.setMsgTime(stream.readLong());
            if (stream.readBoolean()) {
                entity.setUserID(stream.readUTF());
            }
            clientEventHandler.onFmsDoctorInviteUserRes(entity);
        }
    }

    /**
     * Layout: header, applyID, doctorPublishPathCode, msgTime, userID, userPublishPathCode,
     * visit-by bean, deduction, hasMeasure, measureId, inquiryType, hasMessage, visitTimes, then
     * the drug array. The strings, the bean and the array each carry a presence flag.
     */
    public class Fms_doctorInviteUserWithOther_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            FMSInviteResponse entity = new FMSInviteResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                entity.setApplyID(stream.readUTF());
            }
            if (stream.readBoolean()) {
                entity.setDoctorPublishPathCode(stream.readUTF());
            }
            entity.setMsgTime(stream.readLong());
            if (stream.readBoolean()) {
                entity.setUserID(stream.readUTF());
            }
            if (stream.readBoolean()) {
                entity.setUserPublishPathCode(stream.readUTF());
            }
            if (stream.readBoolean()) {
                // FMSVisitByBeanReader consumes the bean's fields inline from the same stream, so
                // it must read exactly what the sender wrote for the following ints to line up.
                FMSVisitByBean visitByBean = new FMSVisitByBean();
                FMSVisitByBeanReader.read(visitByBean, stream);
                entity.setVisitByBean(visitByBean);
            }
            // These two ints and the three after measureId are unconditional 4-byte values. Only
            // measureId between them is optional.
            entity.setDeduction(stream.readInt());
            entity.setHasMeasure(stream.readInt());
            if (stream.readBoolean()) {
                entity.setMeasureId(stream.readUTF());
            }
            entity.setInquiryType(stream.readInt());
            entity.setHasMessage(stream.readInt());
            entity.setVisitTimes(stream.readInt());
            // Array encoding: a presence flag, then the count, then a presence flag per element.
            // Worked bytes: true, 3, true+bean, false, true+bean decode to a 3-element array with
            // null at index 1. An empty array costs 1 + 4 = 5 bytes; two absent elements cost 1 +
            // 4 + 1 + 1 = 7.
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<VisitCarryDrugBean> datalist = new ArrayList<VisitCarryDrugBean>();
                for (int i = 0; i < count; i++) {
                    VisitCarryDrugBean item = null;
                    if (stream.readBoolean()) {
                        item = new VisitCarryDrugBean();
                        VisitCarryDrugBeanReader.read(item, stream);
                    }
                    // Absent elements are added as null rather than skipped, so the array length
                    // always equals the sent count and positions line up with the sender's.
                    datalist.add(item);
                }
                // The list size equals count, so toArray fills and returns this exact array. If
                // the outer flag is false, setDrugs is never called and the entity keeps whatever
                // value it was constructed with.
                entity.setDrugs(datalist.toArray(new VisitCarryDrugBean[count]));
            }
            clientEventHandler.onFmsDoctorInviteUserWithOtherRes(entity);
        }
    }

    /**
     * Same byte layout as Fms_doctorInviteUserWithOther_Reader, and only the handler callback
     * differs. A layout change must be made in both readers.
     */
    public class Fms_doctorInviteUserWithOther2_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            FMSInviteResponse entity = new FMSInviteResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                entity.setApplyID(stream.readUTF());
            }
            if (stream.readBoolean()) {
                entity.setDoctorPublishPathCode(stream.readUTF());
            }
            entity.setMsgTime(stream.readLong());
            if (stream.readBoolean()) {
                entity.setUserID(stream.readUTF());
            }
            if (stream.readBoolean()) {
                entity.setUserPublishPathCode(stream.readUTF());
            }
            if (stream.readBoolean()) {
                FMSVisitByBean visitByBean = new FMSVisitByBean();
                FMSVisitByBeanReader.read(visitByBean, stream);
                entity.setVisitByBean(visitByBean);
            }
            entity.setDeduction(stream.readInt());
            entity.setHasMeasure(stream.readInt());
            if (stream.readBoolean()) {
                entity.setMeasureId(stream.readUTF());
            }
            entity.setInquiryType(stream.readInt());
            entity.setHasMessage(stream.readInt());
            entity.setVisitTimes(stream.readInt());
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<VisitCarryDrugBean> datalist = new ArrayList<VisitCarryDrugBean>();
                for (int i = 0; i < count; i++) {
                    VisitCarryDrugBean item = null;
                    if (stream.readBoolean()) {
                        item = new VisitCarryDrugBean();
                        VisitCarryDrugBeanReader.read(item, stream);
                    }
                    datalist.add(item);
                }
                entity.setDrugs(datalist.toArray(new VisitCarryDrugBean[count]));
            }
            clientEventHandler.onFmsDoctorInviteUserWithOther2Res(entity);
        }
    }

    /**
     * Layout: header, roomId, waitNum, passToken, thirdPartToken, serverTime, then the herb and
     * western word arrays. The field order differs from Fms_fmsUserLogin_Reader, so the two are
     * not interchangeable.
     */
    public class Fms_doctorLogin_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            LoginResponse entity = new LoginResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                entity.setRoomId(stream.readUTF());
            }
            // waitNum is an unconditional 4-byte int.
            entity.setWaitNum(stream.readInt());
            if (stream.readBoolean()) {
                entity.setPassToken(stream.readUTF());
            }
            if (stream.readBoolean()) {
                entity.setThirdPartToken(stream.readUTF());
            }
            // serverTime is an unconditional 8-byte long.
            entity.setServerTime(stream.readLong());
            // Each word array has its own presence flag and count, and the herb array always
            // precedes the western one. A null element stays null in the resulting String[].
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<String> datalist = new ArrayList<String>();
                for (int i = 0; i < count; i++) {
                    String item = null;
                    if (stream.readBoolean()) {
                        item = stream.readUTF();
                    }
                    datalist.add(item);
                }
                entity.setMemoryWordHerbs(datalist.toArray(new String[count]));
            }
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<String> datalist = new ArrayList<String>();
                for (int i = 0; i < count; i++) {
                    String item = null;
                    if (stream.readBoolean()) {
                        item = stream.readUTF();
                    }
                    datalist.add(item);
                }
                entity.setMemoryWordWestern(datalist.toArray(new String[count]));
            }
            clientEventHandler.onFmsDoctorLoginRes(entity);
        }
    }

    /**
     * The response carries only the shared header, so no bytes are read after it.
     */
    public class Fms_doctorModifyInfo_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse entity = new CommonResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsDoctorModifyInfoRes(entity);
        }
    }

    /**
     * Layout: header, current person, reconnect info, then the waiting-person array. The same
     * FMSUserBeanReader decodes both the single person and each list entry.
     */
    public class Fms_doctorReconnection_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            DoctorReconnectionResponse entity = new DoctorReconnectionResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                // The current person is set only when its flag is true.
                FMSUserBean bean = new FMSUserBean();
                FMSUserBeanReader.read(bean, stream);
                entity.setCurrentPerson(bean);
            }
            if (stream.readBoolean()) {
                FMSReconnectInfoBean reconnectInfoBean = new FMSReconnectInfoBean();
                FMSReconnectInfoBeanReader.read(reconnectInfoBean, stream);
                entity.setBean(reconnectInfoBean);
            }
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<FMSUserBean> userListBeans = new ArrayList<FMSUserBean>();
                for (int i = 0; i < count; i++) {
                    FMSUserBean item = null;
                    if (stream.readBoolean()) {
                        item = new FMSUserBean();
                        FMSUserBeanReader.read(item, stream);
                    }
                    userListBeans.add(item);
                }
                entity.setWaitPersons(userListBeans.toArray(new FMSUserBean[count]));
            }
            clientEventHandler.onFmsDoctorReconnectionRes(entity);
        }
    }

    /**
     * The response carries only the shared header.
     */
    public class Fms_doctorRemoveFmsUser_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse entity = new CommonResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsDoctorRemoveFmsUserRes(entity);
        }
    }

    /**
     * The response carries only the shared header.
     */
    public class Fms_doctorStopVisit_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse entity = new CommonResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsDoctorStopVisitRes(entity);
        }
    }

    /**
     * The response carries only the shared header.
     */
    public class Fms_doctorSubmitAudit_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse entity = new CommonResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsDoctorSubmitAuditRes(entity);
        }
    }

    /**
     * The response carries only the shared header.
     */
    public class Fms_doctorUpdatePersonConsultInfo_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse entity = new CommonResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsDoctorUpdatePersonConsultInfoRes(entity);
        }
    }

    /**
     * Only the shared header is decoded for this response type.
     */
    public class Fms_drawHumanBody_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            DrawHumanBodyResponse entity = new DrawHumanBodyResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsDrawHumanBodyRes(entity);
        }
    }

    /**
     * Only the shared header is decoded for this response type.
     */
    public class Fms_editTreatmentInfo_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            EditTreatmentInfoResponse entity = new EditTreatmentInfoResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsEditTreatmentInfoRes(entity);
        }
    }

    /**
     * The response carries only the shared header.
     */
    public class Fms_fmsStartVisit_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse entity = new CommonResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsFmsStartVisitRes(entity);
        }
    }

    /**
     * Layout: header, passToken, serverTime, roomId, doctor bean, then the user array. passToken
     * comes before serverTime here, unlike in the doctor login layout.
     */
    public class Fms_fmsUserLogin_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            FmsLoginResponse entity = new FmsLoginResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                entity.setPassToken(stream.readUTF());
            }
            entity.setServerTime(stream.readLong());
            if (stream.readBoolean()) {
                entity.setRoomId(stream.readUTF());
            }
            if (stream.readBoolean()) {
                FMSDoctorBean doctorBean = new FMSDoctorBean();
                FMSDoctorBeanReader.read(doctorBean, stream);
                entity.setDoctorBean(doctorBean);
            }
            // Waiting users are decoded with the same array encoding as the other readers, so null
            // entries keep their positions.
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<FMSUserBean> userListBeans = new ArrayList<FMSUserBean>();
                for (int i = 0; i < count; i++) {
                    FMSUserBean item = null;
                    if (stream.readBoolean()) {
                        item = new FMSUserBean();
                        FMSUserBeanReader.read(item, stream);
                    }
                    userListBeans.add(item);
                }
                entity.setUserListBeans(userListBeans.toArray(new FMSUserBean[count]));
            }
            clientEventHandler.onFmsFmsUserLoginRes(entity);
        }
    }

    /**
     * The response carries only the shared header.
     */
    public class Fms_fmsUserStopListen_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse entity = new CommonResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsFmsUserStopListenRes(entity);
        }
    }

    /**
     * The header is followed by at most one optional ultrasound application bean.
     */
    public class Fms_getApplyBultrasoundBySerialNo_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            GetApplyBultrasoundBySerialNoResponse entity = new GetApplyBultrasoundBySerialNoResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                FMSApplyBultrasoundBean bean = new FMSApplyBultrasoundBean();
                FMSApplyBultrasoundBeanReader.read(bean, stream);
                entity.setBean(bean);
            }
            clientEventHandler.onFmsGetApplyBultrasoundBySerialNoRes(entity);
        }
    }

    /**
     * The header is followed by at most one optional ECG application bean.
     */
    public class Fms_getApplyECGBySerialNo_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            GetApplyECGBySerialNoResponse entity = new GetApplyECGBySerialNoResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                FMSApplyECGInfoBean bean = new FMSApplyECGInfoBean();
                FMSApplyECGInfoBeanReader.read(bean, stream);
                entity.setBean(bean);
            }
            clientEventHandler.onFmsGetApplyECGBySerialNoRes(entity);
        }
    }

    /**
     * Same layout as Fms_getDoctorList_Reader, a header plus an optional doctor array. Only the
     * callback differs.
     */
    public class Fms_getAuditDoctorList_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            DoctorClientDataResponse entity = new DoctorClientDataResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<FMSDoctorBean> doctors = new ArrayList<FMSDoctorBean>();
                for (int i = 0; i < count; i++) {
                    FMSDoctorBean item = null;
                    if (stream.readBoolean()) {
                        item = new FMSDoctorBean();
                        FMSDoctorBeanReader.read(item, stream);
                    }
                    doctors.add(item);
                }
                entity.setDoctors(doctors.toArray(new FMSDoctorBean[count]));
            }
            clientEventHandler.onFmsGetAuditDoctorListRes(entity);
        }
    }

    /**
     * Only the shared header is decoded for this response type.
     */
    public class Fms_getChatMsgData_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            ChatMsgResponse entity = new ChatMsgResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsGetChatMsgDataRes(entity);
        }
    }

    /**
     * Same layout as Fms_getCheckItemByKey_Reader, a header plus an optional check-item array.
     * Only the callback differs.
     */
    public class Fms_getCheckItem_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            GetCheckItemResponse entity = new GetCheckItemResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<CheckItemInfoBean> data = new ArrayList<CheckItemInfoBean>();
                for (int i = 0; i < count; i++) {
                    CheckItemInfoBean item = null;
                    if (stream.readBoolean()) {
                        item = new CheckItemInfoBean();
                        CheckItemInfoBeanReader.read(item, stream);
                    }
                    data.add(item);
                }
                entity.setBeans(data.toArray(new CheckItemInfoBean[count]));
            }
            clientEventHandler.onFmsGetCheckItemRes(entity);
        }
    }

    /**
     * Same layout as Fms_getCheckItem_Reader, and the two must change together.
     */
    public class Fms_getCheckItemByKey_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            GetCheckItemByKeyResponse entity = new GetCheckItemByKeyResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<CheckItemInfoBean> data = new ArrayList<CheckItemInfoBean>();
                for (int i = 0; i < count; i++) {
                    CheckItemInfoBean item = null;
                    if (stream.readBoolean()) {
                        item = new CheckItemInfoBean();
                        CheckItemInfoBeanReader.read(item, stream);
                    }
                    data.add(item);
                }
                entity.setBeans(data.toArray(new CheckItemInfoBean[count]));
            }
            clientEventHandler.onFmsGetCheckItemByKeyRes(entity);
        }
    }

    /**
     * A header plus an optional array of consult visits, decoded with the shared array encoding.
     */
    public class Fms_getConsultVisitList_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            ConsultVisitListResponse entity = new ConsultVisitListResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<ConsultVisitBean> datalist = new ArrayList<ConsultVisitBean>();
                for (int i = 0; i < count; i++) {
                    ConsultVisitBean item = null;
                    if (stream.readBoolean()) {
                        item = new ConsultVisitBean();
                        ConsultVisitBeanReader.read(item, stream);
                    }
                    datalist.add(item);
                }
                entity.setBeans(datalist.toArray(new ConsultVisitBean[count]));
            }
            clientEventHandler.onFmsGetConsultVisitListRes(entity);
        }
    }

    /**
     * A header plus an optional array of diagnosis entries, decoded with the shared array
     * encoding.
     */
    public class Fms_getDiagnoseList_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            DiagnoseListResponse entity = new DiagnoseListResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<FMSDiagnoseListBean> datalist = new ArrayList<FMSDiagnoseListBean>();
                for (int i = 0; i < count; i++) {
                    FMSDiagnoseListBean item = null;
                    if (stream.readBoolean()) {
                        item = new FMSDiagnoseListBean();
                        FMSDiagnoseListBeanReader.read(item, stream);
                    }
                    datalist.add(item);
                }
                entity.setBeans(datalist.toArray(new FMSDiagnoseListBean[count]));
            }
            clientEventHandler.onFmsGetDiagnoseListRes(entity);
        }
    }

    /**
     * Same layout as Fms_getAuditDoctorList_Reader, and the two must change together.
     */
    public class Fms_getDoctorList_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            DoctorClientDataResponse entity = new DoctorClientDataResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<FMSDoctorBean> doctors = new ArrayList<FMSDoctorBean>();
                for (int i = 0; i < count; i++) {
                    FMSDoctorBean item = null;
                    if (stream.readBoolean()) {
                        item = new FMSDoctorBean();
                        FMSDoctorBeanReader.read(item, stream);
                    }
                    doctors.add(item);
                }
                entity.setDoctors(doctors.toArray(new FMSDoctorBean[count]));
            }
            clientEventHandler.onFmsGetDoctorListRes(entity);
        }
    }

    /**
     * A header plus one optional string, which is passed on undecoded through setDoctorQueueJosn.
     */
    public class Fms_getDoctorQueuenNum_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            DoctorQueueNumResponse entity = new DoctorQueueNumResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                entity.setDoctorQueueJosn(stream.readUTF());
            }
            clientEventHandler.onFmsGetDoctorQueuenNumRes(entity);
        }
    }

	/*
	 * Readers that decode FMS socket responses and pass them on to the client event handler.
	 */

	/**
	 * Same layout as readStringArray. A true flag is followed by a bean that
	 * FMSVisitInfoBeanReader reads, and a false flag leaves a null entry.
	 */
	private static FMSVisitInfoBean[] readVisitInfoBeans(DataInputStream in) throws IOException {
		int length = readArrayLength(in);
		List<FMSVisitInfoBean> beans = new ArrayList<FMSVisitInfoBean>();
		for (int i = 0; i < length; ++i) {
			FMSVisitInfoBean bean = null;
			if (in.readBoolean()) {
				bean = new FMSVisitInfoBean();
				FMSVisitInfoBeanReader.read(bean, in);
			}
			beans.add(bean);
		}
		return beans.toArray(new FMSVisitInfoBean[beans.size()]);
	}
	
	/**
	 * Fields must be read in exactly the order the server writes them. Moving, adding or dropping
	 * one read shifts every later field and corrupts the rest of the message.
	 */
	public class Fms_appUserLoginWithCheckValid_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			LoginResponse res = new LoginResponse();
			// The common part read by ControllerResponse.read always comes first, in every reader.
			ControllerResponse.read(res, in);
				// A false flag means the field was not sent. The setter is skipped and the field
				// keeps its default.
				if(in.readBoolean()){
					res.setRoomId(in.readUTF());
				}
			// waitNum (4 bytes) and serverTime (8 bytes) have no presence flag and are always on
			// the wire.
			res.setWaitNum(in.readInt());
				if(in.readBoolean()){
					res.setPassToken(in.readUTF());
				}
				if(in.readBoolean()){
					res.setThirdPartToken(in.readUTF());
				}
			res.setServerTime(in.readLong());
				// This flag marks whether the whole array is present. It is separate from the
				// per-element flags inside it, so a null array and an empty array stay distinct.
				if(in.readBoolean()){
					String[] memoryWordHerbs = readStringArray(in);
					res.setMemoryWordHerbs(memoryWordHerbs);
				}
				if(in.readBoolean()){
					String[] memoryWordWestern = readStringArray(in);
					res.setMemoryWordWestern(memoryWordWestern);
				}
	
			// The handler is only reached after a complete decode. An IOException partway through
			// means it never sees the partial response.
			clientEventHandler.onFmsAppUserLoginWithCheckValidRes(res);
		}
	}

	public class Fms_auditDoctorLogin_Reader implements IReader {
	
	
		@Override
		public void read(DataInputStream in) throws IOException {
		AuditDoctorLoginResponse res = new AuditDoctorLoginResponse();
		ControllerResponse.read(res, in);
		
				if(in.readBoolean()){
					res.setPassToken(in.readUTF());
				}
				if(in.readBoolean()){
					res.setRoomId(in.readUTF());
				}
			// serverTime and recipeCount are always present and sit between the optional roomId
			// and the optional bean array.
			res.setServerTime(in.readLong());
			res.setRecipeCount(in.readInt());
				if(in.readBoolean()){
					FMSVisitInfoBean[] fmsVisitInfoBeans = readVisitInfoBeans(in);
					res.setFmsVisitInfoBeans(fmsVisitInfoBeans);
				}
		
		clientEventHandler.onFmsAuditDoctorLoginRes(res);
	}
	}
	/**
	 * Same wire layout as Fms_appUserLoginWithCheckValid_Reader. A layout change on the server has
	 * to be made in both readers.
	 */
	public class Fms_appDoctorLoginWithCheckValid_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			LoginResponse res = new LoginResponse();
			ControllerResponse.read(res, in);
				if(in.readBoolean()){
					res.setRoomId(in.readUTF());
				}
			res.setWaitNum(in.readInt());
				if(in.readBoolean()){
					res.setPassToken(in.readUTF());
				}
				if(in.readBoolean()){
					res.setThirdPartToken(in.readUTF());
				}
			res.setServerTime(in.readLong());
				if(in.readBoolean()){
					String[] memoryWordHerbs = readStringArray(in);
					res.setMemoryWordHerbs(memoryWordHerbs);
				}
				if(in.readBoolean()){
					String[] memoryWordWestern = readStringArray(in);
					res.setMemoryWordWestern(memoryWordWestern);
				}
	
			clientEventHandler.onFmsAppDoctorLoginWithCheckValidRes(res);
		}
	}
	
	public class Fms_auditDoctorReconnection_Reader implements IReader {
		
		
		
		@Override
		public void read(DataInputStream in) throws IOException {
			AuditDoctorReconnectionResponse res = new AuditDoctorReconnectionResponse();
			ControllerResponse.read(res, in);
				// After the common part, the only payload is an optional array of visit beans.
				if(in.readBoolean()){
					FMSVisitInfoBean[] fmsVisitInfoBeans = readVisitInfoBeans(in);
					res.setFmsVisitInfoBeans(fmsVisitInfoBeans);
				}
	
			clientEventHandler.onFmsAuditDoctorReconnectionRes(res);
		}
	}
	
	public class Fms_changeCamera_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			// This response has no payload beyond the common part. Reading more here would consume
			// bytes that belong to the next message.
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsChangeCameraRes(res);
		}
	}
	public class Fms_changeMediaBack_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsChangeMediaBackRes(res);
		}
	}
	public class Fms_changeMedia_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsChangeMediaRes(res);
		}
	}
	
	public class Fms_changeDoctorStatus_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsChangeDoctorStatusRes(res);
		}
	}
	public class Fms_cancelApplyTriage_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsCancelApplyTriageRes(res);
		}
	}
	
	public class Fms_auditDoctorNoPassAudit_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsAuditDoctorNoPassAuditRes(res);
		}
	}
	
	public class Fms_connectHand_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsConnectHandRes(res);
		}
	}
	public class Fms_consultAppraise_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsConsultAppraiseRes(res);
		}
	}
	
	public class Fms_auditDoctorFinishAudit_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsAuditDoctorFinishAuditRes(res);
		}
	}
	
	public class Fms_auditAssistRecipe_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsAuditAssistRecipeRes(res);
		}
	}
	
	public class Fms_applyAssistRecipe_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsApplyAssistRecipeRes(res);
	}
	}
	
	public class Fms_assistDoctorSubmitAudit_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsAssistDoctorSubmitAuditRes(res);
	}
	}
	
	public class Fms_checkPhoneCaptchaNew_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		// Only the common part is decoded, even though the response has its own type.
		CheckPhoneCaptchaNewResponse res = new CheckPhoneCaptchaNewResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsCheckPhoneCaptchaNewRes(res);
	}
	}
	
	public class Fms_checkPhoneCaptchaBack_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsCheckPhoneCaptchaBackRes(res);
	}
	}
	
	public class Fms_checkPhoneCaptcha_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsCheckPhoneCaptchaRes(res);
	}
	}
	
	public class Fms_assistDoctorSubmitAuditNew_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsAssistDoctorSubmitAuditNewRes(res);
	}
	}
	
	/**
	 * Same layout as Fms_applyTriage_Reader: two optional strings, then a success flag that is
	 * always present.
	 */
	public class Fms_applyTriageToUser_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		ApplyTriageBackResponse res = new ApplyTriageBackResponse();
		ControllerResponse.read(res, in);
			if(in.readBoolean()){
						res.setDoctorID(in.readUTF());
					}
			if(in.readBoolean()){
						res.setUserType(in.readUTF());
					}
			// success is read as a plain boolean with no presence flag in front of it.
			res.setSuccess(in.readBoolean());
		clientEventHandler.onFmsApplyTriageToUserRes(res);
	}
	}
	public class Fms_afterUploadPhoto_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsAfterUploadPhotoRes(res);
	}
	}
	public class Fms_acceptTriageFromUser_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsAcceptTriageFromUserRes(res);
	}
	}
	public class Fms_acceptTriage_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsAcceptTriageRes(res);
	}
	}
	public class Fms_askPhoneCaptcha_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		AskPhoneCaptchaResponse res = new AskPhoneCaptchaResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsAskPhoneCaptchaRes(res);
	}
	}
	
	public class Fms_addWesternRecipe_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsAddWesternRecipeRes(res);
	}
	}
	public class Fms_addHerbsRecipe_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			clientEventHandler.onFmsAddHerbsRecipeRes(res);
		}
	}
	public class Fms_applyTriage_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			ApplyTriageBackResponse res = new ApplyTriageBackResponse();
			ControllerResponse.read(res, in);
	
				if(in.readBoolean()){
					res.setDoctorID(in.readUTF());
				}
				if(in.readBoolean()){
					res.setUserType(in.readUTF());
				}
			res.setSuccess(in.readBoolean());
	
			clientEventHandler.onFmsApplyTriageRes(res);
		}
	}
	public class Fms_addUploadImage_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsAddUploadImageRes(res);
	}
	}
	
	
	public class Fms_delHealthGuidance_Reader implements IReader {
	
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsDelHealthGuidanceRes(res);
	}
	}
	
	public class Fms_delTemplateHealthGuidance_Reader implements IReader {
		
		
		@Override
		public void read(DataInputStream in) throws IOException {
			DelTHealthGuidanceResponse res = new DelTHealthGuidanceResponse();
			ControllerResponse.read(res, in);
				// templateCode is the only optional field after the common part.
				if(in.readBoolean()){
					res.setTemplateCode(in.readUTF());
				}
	
			clientEventHandler.onFmsDelTemplateHealthGuidanceRes(res);
		}
	}
	
	
	public class Fms_delOftenHerbs_Reader implements IReader {
		
		
		@Override
		public void read(DataInputStream in) throws IOException {
			UniquekeyResponse res = new UniquekeyResponse();
			ControllerResponse.read(res, in);
			// The code string is optional. When it is absent, setCode is never called.
			if(in.readBoolean()){
				res.setCode(in.readUTF());
			}
			
			clientEventHandler.onFmsDelOftenHerbsRes(res);
		}
	}
}
