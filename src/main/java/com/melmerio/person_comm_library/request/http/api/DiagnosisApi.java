/*
 * Implements the consultation API by building OkGo POST requests to endpoints from
 * ApiConstant.ReqUrl and adding form parameters. Each method returns the call adapted through
 * RxAdapter as an rx Observable whose item is the JSON response parsed by a converter. Each method
 * builds a fresh request and keeps no state between calls. Optional text fields are added only
 * when non-empty, the image path is attached as a file field, and chatMore is the only method that
 * uses OkGo's cache.
 */
package com.melmerio.person_comm_library.request.http.api;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.MsgAdviseListResp;
import com.melmerio.person_comm_library.model.bean.resp.VoiceFileUploadResp;
import com.melmerio.person_comm_library.request.http.callback.JsonConvert;
import com.melmerio.person_comm_library.request.http.callback.ObjectJsonConvert;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 问诊api
 */

public class DiagnosisApi implements IDiagnosisApi {

    /**
     * 完结问诊
     * @param tUid
     * @param topicId
     * @return
     */
    @Override
    public Observable<BaseTResp<HistoryMsgListResp.HistoryMsg>> overTopicsConsult(String tUid, String topicId) {
        // Sends the topic to close with its tuid. The empty-braced JsonConvert subclass keeps the
        // full generic response type in its class signature, which plain generic arguments would
        // lose to erasure.
        return OkGo.post(ApiConstant.ReqUrl.OVER_TOPICES_CONSULT)
                .params("tuid", tUid)
                .params("topic_id", topicId)
                .getCall(new JsonConvert<BaseTResp<HistoryMsgListResp.HistoryMsg>>(){}, RxAdapter.create());
    }


    /**
     * 聊天更多
     *
     * @param uid
     * @param page
     * @param pagesize
     * @return
     */
    @Override
    public Observable<MsgAdviseListResp> chatMore(String uid, int page, int pagesize) {
        // The cache key includes the signed-in user, uid, page and pagesize, so each combination
        // has its own cache entry. With REQUEST_FAILED_READ_CACHE the network is tried first, and
        // if it fails the response last stored under that key is returned.
        return OkGo.post(ApiConstant.ReqUrl.CHAT_MORE)
                .params("user_uid", uid)
                .params("page", page)
                .params("pagesize", pagesize)
                .cacheKey("chat_more_" + PersonAppHolder.CacheData.getUid() + "_" + uid + "_" + page + "_" + pagesize)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .getCall(new ObjectJsonConvert<MsgAdviseListResp>(){}, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp<Void>> sendMsg(String doctorId, String content, String msgType, String soundLength, String soundFile) {
        // Posts to SEND_TOPIC_MSG; image messages use a different endpoint, SEND_ADVISE_MSG.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.SEND_TOPIC_MSG);
        request.params("doctor_id",doctorId);
        request.params("content",content);
        request.params("msg_type",msgType);
        // doctor_id, content and msg_type are always set. soundlength and soundfile are added only
        // when TextUtils.isEmpty is false, so a text message with both null or "" sends just the
        // three fixed fields.
        if(!TextUtils.isEmpty(soundLength))
        request.params("soundlength",soundLength);
        if(!TextUtils.isEmpty(soundFile))
            request.params("soundfile",soundFile);
        return request.getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.create());
    }

    /***
     * 发送图片
     *
     * @param doctor_id
     * @param imagePath
     * @return
     */
    @Override
    public Observable<BaseTResp<Void>> sendImageMsg(final String doctor_id, String imagePath) {
        // The path is wrapped in a File without checking that it exists, and that single file goes
        // into a one-element list for addFileParams.
        File file = new File(imagePath);
        List<File> files = new ArrayList<>();
        files.add(file);
        // param mirrors each text field in key=value form, in the order they are set on the
        // request: content, then msg_type=2, then doctor_id=<id>.
        List<String> param = new ArrayList<>();
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.SEND_ADVISE_MSG);
        param.add("content=" + "图片");
        request.params("content", "图片");
        // msg_type is fixed to 2 for image messages, unlike sendMsg where the caller passes it.
        param.add("msg_type=" + "2");
        request.params("msg_type", "2");
        param.add("doctor_id=" + doctor_id);
        request.params("doctor_id", doctor_id);
        // configRequestParams gets the URL, the mirrored list and the request. It runs before the
        // file is attached, so the list holds only the three text fields.
        OkHttpApi.configRequestParams(ApiConstant.ReqUrl.SEND_ADVISE_MSG, param, request);
        request.addFileParams("chat_img", files);
        return request.getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp<VoiceFileUploadResp.VoiceDataBean>> uploadVoiceFile( String audioString) {

        // Posts the audio as one string field named audioString; no file is attached here.
        return  OkGo.post(ApiConstant.ReqUrl.UPLOAD_AUDIO_STRING)
                .params("audioString",audioString)
                .getCall(new JsonConvert<BaseTResp<VoiceFileUploadResp.VoiceDataBean>>(){}, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp<Void>> setVoiceHasReadStatus(String chatId) {
        // Marks one chat record, identified by chat_id, through SET_USER_CHAT.
        return OkGo.post(ApiConstant.ReqUrl.SET_USER_CHAT)
                .params("chat_id", chatId)
                .getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp< List>> updateChatToRead(String doctorId) {
        // The key here is doctorid with no underscore, unlike the doctor_id key used by the send
        // methods. The response data is parsed as a raw List.
        return  OkGo.post(ApiConstant.ReqUrl.UPDATE_UNREAD)
                .params("doctorid",doctorId)
                .getCall(new JsonConvert<BaseTResp<List>>(){}, RxAdapter.create());
    }

    /**
     * 反馈
     *
     * @param record_id
     * @param doctorcode
     * @param familycode
     * @param score
     * @param content
     * @param tag
     * @return
     */
    @Override
    public Observable<BaseTResp<Void>> feedBack(String record_id, String doctorcode, String familycode, String score, String content, String tag) {
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.FEED_BACK);
        // content is optional and is dropped when null or empty; record_id, doctorcode, familycode
        // and score are always set.
        if (!TextUtils.isEmpty(content))
            request.params("content", content);
        request.params("record_id", record_id);
        request.params("doctorcode", doctorcode);
        request.params("familycode", familycode);
        request.params("score", score);

        // The caller's tag is attached to the request so that OkGo can later match the request by
        // that tag.
        request.tag(tag);
        return   request
                .getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.create());
    }
}
