/*
 * Loads pages of order-related notification messages into a recycler view and marks messages as
 * read. doLoadMoreReq requests a page through the common API with a string callback. It parses the
 * JSON into a BaseTResp wrapping a list of MsgMyOrderBean and hands the error code and data to
 * RecycleViewDataUtil together with this presenter. Cached responses are parsed the same way, and
 * a cache error shows the load-more failure view. setMsgRead sends a read request, observes the
 * result on the Android main thread, and posts an AllReadResp event whose null flag reflects the
 * returned info count.
 */
package com.melmerio.m.melmerio.modular.message;

import com.google.gson.reflect.TypeToken;
import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.igoodstore.quicklibrary.comm.util.JsonUtil;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.ReadResp;
import com.melmerio.person_comm_library.model.event.AllReadResp;
import com.melmerio.person_comm_library.model.yzp.MsgMyOrderBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YListStringCallback;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 我的订单 相关通知
 */

public class MsgMyOrderListPresenter extends BasePresenterRecycle<MsgMyOrderListContract.IMsgMyOrderListView, MsgMyOrderBean>
        implements MsgMyOrderListContract.IMsgMyOrderListPresenter {

    /**
     * The view is handed to the base class; the callbacks below read it back through getIBaseView
     * and check it for null before delivering results.
     */
    public MsgMyOrderListPresenter(MsgMyOrderListContract.IMsgMyOrderListView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // currentPage and pageSize go into the request unchanged, with no range check here.
        HttpFactory.getCommonApi()
                .getMsgOrderList(currentPage, pageSize,
                "130",//表示我的订单消息
                new YListStringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Parsing and delivery are skipped entirely when getIBaseView returns
                        // null.
                        if (getIBaseView() != null) {
                            // The anonymous TypeToken subclass keeps the full generic type at
                            // runtime, so Gson builds the list elements as MsgMyOrderBean rather
                            // than generic maps.
                            BaseTResp<List<MsgMyOrderBean>> o = JsonUtil.fromJson(s, new TypeToken<BaseTResp<List<MsgMyOrderBean>>>() {
                            }.getType());
                            // The server error code and the page data go to the helper together
                            // with this presenter, and the helper decides how the list is filled
                            // or the failure shown.
                            RecycleViewDataUtil.loadSuccess(o.getErrcode(), o.getData(), MsgMyOrderListPresenter.this);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (getIBaseView() != null) {

                        }
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        // Unlike onSuccess, the cached body is parsed and delivered without
                        // checking getIBaseView.
                        BaseTResp<List<MsgMyOrderBean>> o = JsonUtil.fromJson(s, new TypeToken<BaseTResp<List<MsgMyOrderBean>>>() {
                        }.getType());
                        RecycleViewDataUtil.loadSuccess(o.getErrcode(), o.getData(), MsgMyOrderListPresenter.this);
                    }


                    @Override
                    public void onCacheError(Call call, Exception e) {
                        super.onCacheError(call, e);
                        // A failed cache read shows the load-more failure view instead of
                        // delivering data.
                        showLoadMoreFailedView();
                    }

                });
    }


    /**
     * 设置为已读 状态
     */
    @Override
    public void setMsgRead(String type, String code_type) {
        // type and code_type are sent as given, and observeOn makes onNext, and so the EventBus
        // post, run on the Android main thread.
        HttpFactory.getCommonApi().setMsgRed(type, code_type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<ReadResp>>() {
                    @Override
                    public void onNext(BaseTResp<ReadResp> readRespBaseTResp) {
                        if (getIBaseView() != null) {
                            AllReadResp resp = new AllReadResp();
                            // Example: info_count 3 gives setNull(false), while info_count 0 gives
                            // setNull(true); getData() is read directly, so the response must
                            // carry a data object.
                            if (readRespBaseTResp.getData().getInfo_count() > 0) {
                                resp.setNull(false);
                            } else {
                                resp.setNull(true);
                            }
                            // The view is not updated here; every EventBus subscriber of
                            // AllReadResp receives the event instead.
                            EventBus.getDefault().post(resp);
                        }
                    }

                });
    }
}
