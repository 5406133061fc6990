package com.melmerio.person_comm_library.request.http.api;

import com.melmerio.person_comm_library.model.bean.HistoryMsgListResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.MsgAdviseListResp;
import com.melmerio.person_comm_library.model.bean.resp.VoiceFileUploadResp;

import java.util.List;

import rx.Observable;

/**
 * Chat calls for a consultation topic. chatMore takes its arguments in the order topicId,
 * pageSize, type, with type 1 for picture-text consultation and 2 for video follow-up as its doc
 * lists. Calls typed BaseTResp<Void> give no data payload, only the wrapper. sendImageMsg and
 * uploadVoiceFile take the file by path.
 */
public interface IDiagnosisApi {
    /**
     * 拿到图文问诊记录id,查询聊天记录
     *
     * @param topicId  图文问诊记录id
     * @param type     1:图文问诊    2:视频随访
     * @param pageSize 页数
     * @return 数据
     */
    Observable<MsgAdviseListResp> chatMore(String topicId, int pageSize, int type);

    /**
     * 发送信息
     *
     * @param username 用户id
     * @param tuid     医生id
     * @param msgType  消息类型
     * @param content  内容
     */
    Observable<BaseTResp<Void>> sendMsg(String username, String tuid, String msgType, String content, String topicId);

    /**
     * 确认接诊 修改信息为已读
     *
     * @param topicId 聊天记录id
     * @return BaseTResp<Void>
     */
    Observable<BaseTResp<Void>> setVoiceHasReadStatus(String topicId);

    /**
     * 单次评价
     *
     * @param topic        问题id
     * @param evaluateScore 评价分数
     * @param evaluateContent 评价内容
     * @param evaluateTags 类型
     * @param username     用户姓名
     * @param tuid  医生ID
     * @return BaseTResp<Void>
     */
    Observable<BaseTResp<Void>> feedBack(String topic, String evaluateScore, String evaluateContent,
                                         String evaluateTags, String username, String tuid);

    /**
     * 更新信息状态为已读 查看新消息接口
     *
     * @param topic topic
     * @return 数据
     */
    Observable<BaseTResp<List>> updateChatToRead(String topic);

    /**
     * 发送图片
     *
     * @param topicId  图文问诊id
     * @param filePath 文件路径
     * @return BaseTResp<Void>
     */
    Observable<BaseTResp<Void>> sendImageMsg(String topicId, String filePath);

    /**
     * 获取已结问诊
     *
     * @param type  类型
     * @param topic 图文问诊id
     * @return BaseTResp<HistoryMsgListResp.HistoryMsg>
     */
    Observable<BaseTResp<HistoryMsgListResp.HistoryMsg>> overTopicsConsult(String topic, String type);

    /**
     * 上传语音文件
     * @param  filePath  路径
     */
    Observable<BaseTResp<VoiceFileUploadResp.VoiceDataBean>> uploadVoiceFile(String filePath);

}
