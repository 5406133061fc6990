/*
 * Loads one page of message news items from the common API and receives the response on the
 * Android main thread. It sorts the items newest first by their content ptime and passes them,
 * with the response error code, to RecycleViewDataUtil.loadSuccess. setMsgRead sends a read
 * request for a type and code, then posts an AllReadResp event on the default EventBus that tells
 * whether the returned info count was zero. Both callbacks act only while the presenter still has
 * a view attached.
 */
package com.melmerio.person.view.activity.message;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.ReadResp;
import com.melmerio.person_comm_library.model.event.AllReadResp;
import com.melmerio.person_comm_library.model.yzp.MsgHealthListBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class NewInfoPresenter extends BasePresenterRecycle<NewInfoContract.INewInfoView, String> implements NewInfoContract.INewInfoPresenter {
    GregorianCalendar calendar;
    public NewInfoPresenter(NewInfoContract.INewInfoView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        HttpFactory.getCommonApi()
                .getMsgNewsMassageList(currentPage, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new YSubscriber<BaseTResp<List<MsgHealthListBean>>>() {
                            @Override
                            public void onNext(BaseTResp<List<MsgHealthListBean>> data) {
                                if (getIBaseView() != null) {
                                    // sortData accepts null and returns an empty list in that
                                    // case, so it can run before the null check; the list reaches
                                    // loadSuccess only when a response object exists, since its
                                    // error code is read from it.
                                    List<MsgHealthListBean> lists = sortData(data);
                                    if (data!=null) {
                                        RecycleViewDataUtil.loadSuccess(data.getErrcode(), lists, NewInfoPresenter.this);
                                    }
                                }
                            }
                        }
                );
    }
    /**
     * Returns the response's own list, sorted in place, when it is non-empty; otherwise it returns
     * a new empty ArrayList, so the caller never gets null.
     */
    private List<MsgHealthListBean> sortData(BaseTResp<List<MsgHealthListBean>> data ) {
        List<MsgHealthListBean> lists=null;
        if (data!=null&&data.getData()!=null&&data.getData().size()>0){
            lists=data.getData();
        }else{
            lists=new ArrayList<>();
        }
        Collections.sort(lists, new Comparator<MsgHealthListBean>() {
            @Override
            public int compare(MsgHealthListBean lhs, MsgHealthListBean rhs) {
                // Subtracting lhs from rhs puts larger ptime first: with lhs 100 and rhs 200 the
                // result is 100, which is positive, so rhs sorts ahead of lhs. Every item needs a
                // non-null content for this to run.
                return (int)(rhs.getContent().getPtime()-lhs.getContent().getPtime());
            }
        });
        return lists;
    }
    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public void setMsgRead(String type, final String code_type) {
        HttpFactory.getCommonApi()
                .setMsgRed(type, code_type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new YSubscriber<BaseTResp<ReadResp>>() {
                            @Override
                            public void onNext(BaseTResp<ReadResp> readRespBaseTResp) {
                                if (getIBaseView() != null) {
                                    AllReadResp allReadResp=new AllReadResp();
                                    // A count of 3 gives setNull(false); a count of 0 or less
                                    // gives setNull(true). The response data must be non-null
                                    // here.
                                    if (readRespBaseTResp.getData().getInfo_count()>0) {
                                        allReadResp.setNull(false);
                                    }else{
                                        allReadResp.setNull(true);
                                    }
                                    EventBus.getDefault().post(allReadResp);
                                }
                            }
                        }
                );
    }
}
