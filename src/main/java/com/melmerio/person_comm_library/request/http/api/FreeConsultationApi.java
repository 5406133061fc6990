/*
 * Builds OkGo POST requests for consultation chat, topic lists, FAQ, free questions and tags, and
 * returns each one as an RxJava Observable made by RxAdapter. Each method posts to a URL from
 * ApiConstant.ReqUrl and adds form params. It then parses the reply with JsonConvert,
 * ObjectJsonConvert or ListJsonConvert, passed as an anonymous subclass so the full generic result
 * type can be read at runtime. The image-message and free-question methods also give
 * OkHttpApi.configRequestParams a list of "key=value" strings together with the request. The
 * methods share no state and need no call order.
 */
package com.melmerio.person_comm_library.request.http.api;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.melmerio.person_comm_library.model.bean.FreeResp;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListBean;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.FreeTagResp;
import com.melmerio.person_comm_library.model.yzp.FAQBean;
import com.melmerio.person_comm_library.model.yzp.MsgAdviseListBean;
import com.melmerio.person_comm_library.model.yzp.MsgResponseBean;
import com.melmerio.person_comm_library.request.http.callback.JsonConvert;
import com.melmerio.person_comm_library.request.http.callback.ListJsonConvert;
import com.melmerio.person_comm_library.request.http.callback.ObjectJsonConvert;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class FreeConsultationApi implements IFreeConsultationApi {

    @Override
    public Observable<BaseTResp<Void>> setConsultationMsgRead(String topic_id) {
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.NOTIFY_SERVICE);
        request.params("topic", topic_id);
        Observable<BaseTResp<Void>> call = request.getCall(new JsonConvert<BaseTResp<Void>>() {
        }, RxAdapter.create());
        return call;
    }

    @Override
    public Observable<MsgResponseBean> sendConsultationImageMsg(String userName, String tUid, String msgtype, String imagePath,
                                                               String topic_id,String type, String applyid) {
        // The single image is wrapped in a one-element list because addFileParams takes a List.
        // The path is not checked here.
        File file = new File(imagePath);
        List<File> files = new ArrayList<>();
        files.add(file);

        // This list repeats each text param as "key=value" in the order it is added to the
        // request. applyid appears in both only when it is non-empty.
        List<String> list = new ArrayList<>();
        PostRequest postRequest = OkGo.post(ApiConstant.ReqUrl.ADVISE_MSG);
        list.add("username=" + userName);
        postRequest.params("username", userName);
        list.add("tuid=" + tUid);
        postRequest.params("tuid", tUid);
        list.add("msgtype=" + msgtype);
        postRequest.params("msgtype", msgtype);
        list.add("topic=" + topic_id);
        postRequest.params("topic", topic_id);
        list.add("type=" + type);
        postRequest.params("type", type);
        if (!TextUtils.isEmpty(applyid)) {
            list.add("applyid=" + applyid);
            postRequest.params("applyid", applyid);
        }
        // This runs before chat_img is attached, so the list given to configRequestParams holds
        // only text fields and never the file.
        OkHttpApi.configRequestParams(ApiConstant.ReqUrl.ADVISE_MSG, list, postRequest);
        postRequest.addFileParams("chat_img", files);
        Observable<MsgResponseBean> call = postRequest.getCall(new ObjectJsonConvert<MsgResponseBean>() {
        }, RxAdapter.create());
        return call;
    }

    @Override
    public Observable<MsgResponseBean> sendConsultationTextMsg(
            String userName, String tUid, String msgType, String content, String topicId,
            String type, String applyId) {
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.ADVISE_MSG);
        // applyid is sent only when it is non-empty. Unlike the image send, this request is not
        // passed through configRequestParams.
        if (!TextUtils.isEmpty(applyId)) {
            request.params("applyid", applyId);
        }
        request.params("username", userName)
                .params("tuid", tUid)
                .params("msgtype", msgType)
                .params("msg", content)
                .params("topic", topicId)
                .params("type", type);
        Observable<MsgResponseBean> call = request.getCall(new ObjectJsonConvert<MsgResponseBean>() {
        }, RxAdapter.create());
        return call;
    }

    @Override
    public Observable<HistoryMsgListBean> getHealthAdviserHistoryMsg(String page, String topic_id,String type) {
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.MSG_LIST);
        request.params("page", page);
        request.params("topic", topic_id);
        request.params("type", type);
        Observable<HistoryMsgListBean> call = request.getCall(new ObjectJsonConvert<HistoryMsgListBean>() {
        }, RxAdapter.create());
        return call;
    }

    @Override
    public Observable<BaseTResp<FAQBean>> getFAQ(String id, String tag) {
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.FAQ);
        request.params("id", id);
        // The caller's tag is set on the request, which lets OkGo calls be grouped or cancelled by
        // that tag.
        Observable<BaseTResp<FAQBean>> call = request.tag(tag).getCall(new JsonConvert<BaseTResp<FAQBean>>() {
        }, RxAdapter.create());
        return call;
    }

    @Override
    public Observable<MsgAdviseListBean> getConsultationTopicList(String page, String type) {
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.ADVISE_LIST);
        request.params("page", page);
        request.params("type", type);

        Observable<MsgAdviseListBean> call = request.getCall(new ObjectJsonConvert<MsgAdviseListBean>() {
        }, RxAdapter.create());
        return call;
    }

    @Override
    public Observable<BaseTResp<FreeResp>> addFreeQuestion(String msg, String familycode, int image_num, List<String> photoList, String tags) {
        // The request is built with the PostRequest constructor rather than OkGo.post.
        PostRequest certificationRequest = new PostRequest(ApiConstant.ReqUrl.ADD_FREE_CONSULT);
        certificationRequest.params("msg", msg)
                .params("familycode", familycode)
                .params("tags", tags)
                .params("image_num", image_num);
        // The list holds msg, familycode and image_num but not tags, even though tags is sent as a
        // param.
        List<String> list = new ArrayList<>();
        list.add("msg=" + msg);
        list.add("familycode=" + familycode);
        list.add("image_num=" + image_num);
        OkHttpApi.configRequestParams(ApiConstant.ReqUrl.ADD_FREE_CONSULT, list, certificationRequest);

        // Files are named from 1, so two paths become image1 and image2. image_num is sent as the
        // caller passed it, not counted from photoList. A null photoList throws here.
        for (int i = 0; i < photoList.size(); i++) {
            certificationRequest.params("image" + (i + 1), new File(photoList.get(i)));
        }
        Observable<BaseTResp<FreeResp>> call = certificationRequest.getCall(new JsonConvert<BaseTResp<FreeResp>>() {
        }, RxAdapter.create());
        return call;
    }

    /**
     * 亲，有什么可以帮到您？
     */
    @Override
    public Observable<BaseTResp<List<FreeTagResp>>> getFreeTag() {
        // The request carries no params.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.GET_FREE_TAG);
        // ListJsonConvert is used here because the payload inside BaseTResp is a List.
        Observable<BaseTResp<List<FreeTagResp>>> call = request.getCall(new ListJsonConvert<BaseTResp<List<FreeTagResp>>>() {
        }, RxAdapter.create());
        return call;
    }
}
