package com.melmerio.m.melmerio.modular.message;

import android.content.Intent;
import android.os.Bundle;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.OriginalApplication;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.MsgDataResp;
import com.melmerio.person_comm_library.model.bean.resp.MsgResp;
import com.melmerio.person_comm_library.model.bean.resp.ReadResp;
import com.melmerio.person_comm_library.model.event.AllReadResp;
import com.melmerio.person_comm_library.model.yzp.GuwenBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 其他-逻辑层
 */

public class OtherMsgPresenter extends BasePresenterRecycle<OtherMsgContract.IOtherMsgView, MsgResp>
        implements OtherMsgContract.IOtherMsgPresenter {
    public OtherMsgPresenter(OtherMsgContract.IOtherMsgView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        if (getIBaseView().getVisiable()) {
            getUnReadCount();
        }
    }

    /**
     * 获取未读消息数据
     */
    @Override
    public void getUnReadCount() {
        HttpFactory.getCommonApi().getMessageRead()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<MsgDataResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<MsgDataResp>> listBaseTResp) {
                        if (getIBaseView() != null && getIBaseView().getMsgList() != null) {
                            List<MsgResp> msgRespList = getIBaseView().getMsgList();
                            if (listBaseTResp != null && listBaseTResp.getErrcode() == 0) {
                                for (int i = 0; i < listBaseTResp.getData().size(); i++) {
                                    int type = listBaseTResp.getData().get(i).getMsgType();
                                    switch (type) {
                                        case 8://在线咨询
                                            msgRespList.get(0).setResp(listBaseTResp.getData().get(i));
                                            break;
                                        case 7://健康顾问
                                            msgRespList.get(1).setResp(listBaseTResp.getData().get(i));
                                            break;
                                        case 2://温馨提示
                                            msgRespList.get(2).setResp(listBaseTResp.getData().get(i));
                                            break;
                                        case 4://系统通知
                                            msgRespList.get(3).setResp(listBaseTResp.getData().get(i));
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                            getIBaseView().getAdapter().setNewData(msgRespList);
                            getIBaseView().getPtr().refreshComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.e("============onError", "OtherFragment");
                        getIBaseView().getPtr().refreshComplete();
                    }
                });
    }

    /**
     * 其他 讲未读消息 设置为已读
     */
    @Override
    public void setMsgRead(List<MsgResp> list, final int position, String type) {
        HttpFactory.getCommonApi()
                .setMsgRed(type, list.get(position).getCode_type())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<ReadResp>>() {
                    @Override
                    public void onNext(BaseTResp<ReadResp> readRespBaseTResp) {
                        if (getIBaseView() != null) {
                            if ((list.get(position).getResp() != null)
                                    && position != 0) {
                                list.get(position).getResp().setUnread_num(0);
                            }
                            getIBaseView().getAdapter().notifyDataSetChanged();
                            AllReadResp resp = new AllReadResp();
                            if (readRespBaseTResp.getData().getInfo_count() > 0) {
                                resp.setNull(false);
                            } else {
                                resp.setNull(true);
                            }
                            EventBus.getDefault().post(resp);
                        }

                    }

                });
    }

    /**
     * 获取健康顾问信息并进入顾问消息页
     */
    @Override
    public void getHealthGuwen(final int position) {
        HttpFactory.getCommonApi()
                .getGuwen()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<GuwenBean>>() {
                    @Override
                    public void onNext(BaseTResp<GuwenBean> guwenBeanBaseTResp) {

                        if (getIBaseView() != null) {
                            if (guwenBeanBaseTResp != null) {
                                Bundle arg = new Bundle();
                                arg.putString("topic_id", guwenBeanBaseTResp.getData().getTopic_id());
                                arg.putString("adviser_id", guwenBeanBaseTResp.getData().getAdviser_id());
                                arg.putString("name", guwenBeanBaseTResp.getData().getName());
                                getIBaseView().getAdapter().getData().get(position).setBundle(arg);
                                setMsgRead(getIBaseView().getAdapter().getData(), position, "3");
                                Class cls = getIBaseView().getAdapter().getData().get(position).getCls();
                                if (getIBaseView().getAdapter().getData().get(position).getBundle() != null) {
                                    IntentUtil.startActivity(getIBaseView().getContext(),
                                            new Intent(getIBaseView().getContext(), cls).
                                                    putExtras(getIBaseView().getAdapter().getData().get(position).getBundle()));
                                } else {

                                    IntentUtil.startActivity(getIBaseView().getContext(),
                                            new Intent(getIBaseView().getContext(), cls));
                                }
                            } else {
                                ToastUtil.shortShow(OriginalApplication.resources().getString(R.string.no_guwen));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.shortShow(OriginalApplication.resources().getString(R.string.no_guwen));
                    }
                });
    }
}
