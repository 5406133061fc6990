/*
 * Turns the detail screen's two actions into network requests and returns the results to the view
 * on the Android main thread. Each method first registers its endpoint constant as a request tag
 * with addRequestTag. It then subscribes a YSubscriber whose onNext reaches the view only if
 * getIBaseView() is non-null. Neither subscriber overrides onError, so this class gives the view
 * no callback on a failed request.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.YuYueDetailInfo;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.api.ApiConstant;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 类描述：预约详情
 */
public class YuYueDetailPresenter  extends BasePresenter<YuYueDetailContract.IYuYueDetailView> implements YuYueDetailContract.IYuYueDetailPresenter {
    // =============网络请求tag===============
    private String REQ_GET_YUYUE_DETAIL = ApiConstant.ReqUrl.YU_YUE_DETAIL;
    /**
     * Both tags are the endpoint constants themselves, registered before each request.
     */
    private String REQ_CANCEL_YUYUE = ApiConstant.ReqUrl.YU_YUE_CANCEL;

    public YuYueDetailPresenter(YuYueDetailContract.IYuYueDetailView iBaseView) {
        super(iBaseView);
    }

    // ============================暴露的方法=======================
    //================获取预约详情=================
    @Override
    public void getYuYueDetail(String id) {
        addRequestTag(REQ_GET_YUYUE_DETAIL);
        // Results are observed on the main thread because loadSuccess writes to views.
        HttpFactory.getSubscribeApi().orderInfo("2", id, REQ_GET_YUYUE_DETAIL).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<YuYueDetailInfo>>() {
                    @Override
                    public void onNext(BaseTResp<YuYueDetailInfo> data) {
                        // Skips the callback when the view is null or the response is null; only
                        // the response's data is passed on.
                        if (getIBaseView() != null&&data!=null) {
                            getIBaseView().loadSuccess(data.getData());
                        }
                    }
                });
    }

    //================取消预约=================
    @Override
    public void doApply(String id) {
        addRequestTag(REQ_CANCEL_YUYUE);
        HttpFactory.getSubscribeApi().cancelOrder("2", id, REQ_CANCEL_YUYUE).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onNext(BaseTResp<Void> voidBaseTResp) {
                        // The response body is not inspected: any onNext counts as a successful
                        // cancel.
                        if (getIBaseView() != null) {
                            getIBaseView().applySuccess();
                        }
                    }
                });
    }

}
