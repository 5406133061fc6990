package com.melmerio.person_comm_library.request.http.api;

import com.melmerio.person_comm_library.model.bean.FreeResp;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListBean;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.FreeTagResp;
import com.melmerio.person_comm_library.model.yzp.FAQBean;
import com.melmerio.person_comm_library.model.yzp.MsgAdviseListBean;
import com.melmerio.person_comm_library.model.yzp.MsgResponseBean;

import java.util.List;

import rx.Observable;

/**
 * <p>
 * 在线问诊
 * </p>
 */
public interface IFreeConsultationApi {



    /**
     * 设置 问诊消息已读
     *
     * @param topic_id topic_id
     */
    Observable<BaseTResp<Void>> setConsultationMsgRead(String topic_id);

    /**
     * 发送消息
     *
     * @param userName     用户姓名
     * @param tUid     Tuid
     * @param msgtype  类型 reply
     * @param imagePath    路径
     * @param topic_id topic_id
     * @return 服务器返回数据对象
     */
    Observable<MsgResponseBean> sendConsultationImageMsg(String userName, String tUid, String msgtype, String imagePath, String topic_id,String type, String applyid);

    /**
     * 发送信息
     *
     * @param userName 用户id
     * @param tUid     专家id
     * @param msgType  消息类型
     * @param content  内容
     * @param topicId  topic_id
     * @return MsgResponseBean
     */
    Observable<MsgResponseBean> sendConsultationTextMsg(String userName, String tUid, String msgType, String content, String topicId, String type, String applyId);

    /**
     * 获取历史健管主页消息
     *
     * @param topic_id topic_id
     * @param page     页码
     * @return HistoryMsgListBean
     */
    Observable<HistoryMsgListBean> getHealthAdviserHistoryMsg(String page, String topic_id,String type);

    /**
     * 获取FAQ
     */
    Observable<BaseTResp<FAQBean>> getFAQ(String id, String tag);


    /**
     * 获取问诊主题列表
     */
    Observable<MsgAdviseListBean> getConsultationTopicList(String page, String type);

    /**
     * 添加免费问诊
     */
    Observable<BaseTResp<FreeResp>> addFreeQuestion(String msg, String familycode, int image_num, List<String> photoList, String tags);

    /**
     * 亲，有什么可以帮到您？
     */
    Observable<BaseTResp<List<FreeTagResp>>> getFreeTag();
}
