/*
 * Loads the consultation list a page at a time and keeps it in step with chat activity.
 * doLoadMoreReq parses each page with Gson and hands it to RecycleViewDataUtil together with this
 * presenter. On a good response it also passes the total unread count to the view's navigation
 * badge. A row tap clears that row's unread count locally, then opens MsgAdviseActivity. A
 * new-chat event reloads the list, while a chat-refresh event patches only the matching row in
 * place.
 */
package com.melmerio.m.melmerio.modular.chat;

import com.google.gson.Gson;
import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.ReadResp;
import com.melmerio.person_comm_library.model.bean.resp.ReceptionListResp;
import com.melmerio.person_comm_library.model.event.AllReadResp;
import com.melmerio.person_comm_library.model.event.MsgEventChatRefresh;
import com.melmerio.person_comm_library.model.event.MsgEventNewChat;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.api.OkHttpApi;
import com.melmerio.person_comm_library.request.http.callback.YListStringCallback;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;
import com.melmerio.person_comm_library.view.chat.MsgAdviseActivity;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 图文问诊会话列表：按页取最近的会话（consult_topic/get_latest_chat），点开进入聊天界面，
 * 聊天界面返回或收到新消息时更新列表
 */
public class ReceptionListActivityPresent extends BasePresenterRecycle<ReceptionListContract.IReceptionListView, ReceptionListResp.ConsultContent>
        implements ReceptionListContract.IReceptionListPresenter {

    /**
     * One Gson instance parses every page response.
     */
    private final Gson gson = new Gson();

    public ReceptionListActivityPresent(ReceptionListContract.IReceptionListView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        OkHttpApi.getLatestChat(currentPage, new YListStringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Once the view is gone the response is dropped silently: no failed view and no
                // list update.
                if (getIBaseView() == null) {
                    return;
                }
                ReceptionListResp resp = gson.fromJson(s, ReceptionListResp.class);
                // A body that Gson turns into null counts as a failed page, just like a network
                // error.
                if (resp == null) {
                    showLoadMoreFailedView();
                    return;
                }
                // The badge changes only when errcode is 0. loadSuccess below still gets every
                // errcode, so RecycleViewDataUtil decides how the list treats a non-zero code.
                if (resp.getErrcode() == 0) {
                    getIBaseView().notifyNavReadCount(resp.getTotal_unread());
                }
                RecycleViewDataUtil.loadSuccess(resp.getErrcode(), resp.getData(), ReceptionListActivityPresent.this);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Base error handling runs first; then the list shows its load-more failure state.
                showLoadMoreFailedView();
            }
        });
    }

    @Override
    public void setMsgRead(String type, String code_type) {
        // The result is observed on the main thread. The AllReadResp flag is true when info_count
        // is 0 or less: 0 posts setNull(true), 2 posts setNull(false). Nothing is posted when the
        // view is gone or data is null.
        HttpFactory.getCommonApi().setMsgRed(type, code_type).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<ReadResp>>() {
            @Override
            public void onNext(BaseTResp<ReadResp> readRespBaseTResp) {
                if (getIBaseView() != null && readRespBaseTResp.getData() != null) {
                    AllReadResp readResp = new AllReadResp();
                    readResp.setNull(readRespBaseTResp.getData().getInfo_count() <= 0);
                    EventBus.getDefault().post(readResp);
                }
            }
        });
    }

    @Override
    public void itemClick(int position, ReceptionListResp.ConsultContent consultContent) {
        if (getIBaseView() == null || consultContent == null) {
            return;
        }
        // Only rows that still have unread messages are redrawn and clear the notification.
        // Zeroing the count here hides the badge on the row without waiting for a reload.
        if (consultContent.getUnread() > 0) {
            consultContent.setUnread(0);
            getIBaseView().getAdapter().notifyItemChanged(position);
            getIBaseView().cancelNotification();
        }
        // The chat screen gets the whole row object and its uid; the third argument is passed as
        // null.
        IntentUtil.startActivity(getIBaseView().getContext(),
                MsgAdviseActivity.actionToActivity(getIBaseView().getContext(), consultContent, null, consultContent.getUid()));
    }

    @Override
    public void onMsgEventNewChat(MsgEventNewChat msg) {
        // The event's content is ignored; the list is fetched again through the base refresh.
        doRefreshReq();
    }

    @Override
    public void onMsgEventChatRefresh(MsgEventChatRefresh msg) {
        // No view, no event or no target uid means there is nothing to match, so the list is left
        // as it is.
        if (getIBaseView() == null || msg == null || msg.getTuid() == null) {
            return;
        }
        List<ReceptionListResp.ConsultContent> data = getIBaseView().getAdapter().getData();
        // Linear search by uid over the adapter's current data; only the first match is updated. A
        // null content or ctime keeps the row's old value; for example, an event with content but
        // no ctime changes the reply text and keeps the old time.
        for (int i = 0; i < data.size(); i++) {
            ReceptionListResp.ConsultContent item = data.get(i);
            if (msg.getTuid().equals(item.getUid())) {
                item.setUnread(0);
                if (msg.getContent() != null) {
                    item.setReply(msg.getContent());
                }
                if (msg.getCtime() != null) {
                    item.setCtime(msg.getCtime());
                }
                getIBaseView().getAdapter().notifyItemChanged(i);
                break;
            }
        }
    }
}
