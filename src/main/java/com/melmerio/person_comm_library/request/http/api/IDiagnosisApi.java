package com.melmerio.person_comm_library.request.http.api;

import com.melmerio.person_comm_library.model.bean.HistoryMsgListResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.MsgAdviseListResp;
import com.melmerio.person_comm_library.model.bean.resp.VoiceFileUploadResp;

import java.util.List;

import rx.Observable;

/**
 * Chat calls for a consultation topic. chatMore takes its arguments in the order uid, page,
 * pagesize. Calls typed BaseTResp<Void> give no data payload, only the wrapper. sendImageMsg takes
 * the image by path, uploadVoiceFile the audio data as a String.
 */
public interface IDiagnosisApi {
    /**
     * 拿到图文问诊记录id,查询聊天记录
     *
     * @param uid      sent as user_uid
     * @param page     页数
     * @param pagesize 每页条数
     * @return 数据
     */
    Observable<MsgAdviseListResp> chatMore(String uid, int page, int pagesize);

    /**
     * 发送信息
     *
     * @param doctorId 医生id
     * @param content  内容
     * @param msgType  消息类型
     */
    Observable<BaseTResp<Void>> sendMsg(String doctorId, String content, String msgType, String soundLength, String soundFile);

    /**
     * 确认接诊 修改信息为已读
     *
     * @param chatId 聊天记录id
     * @return BaseTResp<Void>
     */
    Observable<BaseTResp<Void>> setVoiceHasReadStatus(String chatId);

    /**
     * 单次评价
     *
     * @param record_id  问诊记录id
     * @param doctorcode 医生编码
     * @param familycode 家庭成员编码
     * @param score      评价分数
     * @param content    评价内容
     * @param tag        请求标签
     * @return BaseTResp<Void>
     */
    Observable<BaseTResp<Void>> feedBack(String record_id, String doctorcode, String familycode,
                                         String score, String content, String tag);

    /**
     * 更新信息状态为已读 查看新消息接口
     *
     * @param doctorId 医生id
     * @return 数据
     */
    Observable<BaseTResp<List>> updateChatToRead(String doctorId);

    /**
     * 发送图片
     *
     * @param doctor_id 医生id
     * @param imagePath 文件路径
     * @return BaseTResp<Void>
     */
    Observable<BaseTResp<Void>> sendImageMsg(String doctor_id, String imagePath);

    /**
     * 获取已结问诊
     *
     * @param tUid    医生id
     * @param topicId 图文问诊id
     * @return BaseTResp<HistoryMsgListResp.HistoryMsg>
     */
    Observable<BaseTResp<HistoryMsgListResp.HistoryMsg>> overTopicsConsult(String tUid, String topicId);

    /**
     * 上传语音文件
     * @param  audioString  语音数据
     */
    Observable<BaseTResp<VoiceFileUploadResp.VoiceDataBean>> uploadVoiceFile(String audioString);

}
