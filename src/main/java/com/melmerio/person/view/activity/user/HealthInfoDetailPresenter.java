/*
 * Sends each action to its HTTP endpoint and reports the reply to the view on the main thread.
 * collect uses the user API and like the common API, both with an Integer result; talkLike uses
 * the common topic operation. Every callback checks that the view is present and passes back the
 * caller's type, plus status for topics, so the view can tell which action finished.
 */
package com.melmerio.person.view.activity.user;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 资讯收藏、点赞走用户/公共接口；话题的收藏、点赞走话题操作接口。结果原样交给界面，界面已销毁时不回调。
 */
public class HealthInfoDetailPresenter extends BasePresenter<HealthInfoDetailContract.IHealthInfoDetailView>
        implements HealthInfoDetailContract.IHealthInfoDetailPresenter {

    public HealthInfoDetailPresenter(HealthInfoDetailContract.IHealthInfoDetailView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void collect(String id, final String type) {
        // Replies are observed on the main thread, so the view callbacks may touch widgets.
        HttpFactory.getUserApi().httpCollect(id, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Integer>>() {
                    @Override
                    public void onNext(BaseTResp<Integer> resp) {
                        // With no view present, the result is dropped.
                        if (getIBaseView() != null) {
                            getIBaseView().collectSuccess(resp, type);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error becomes collectError with the same type; the Throwable
                        // itself is not passed on.
                        if (getIBaseView() != null) {
                            getIBaseView().collectError(type);
                        }
                    }
                });
    }

    @Override
    public void like(String id, final String type) {
        // Same flow as collect, using the common API's like endpoint.
        HttpFactory.getCommonApi().httpPointLike(id, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Integer>>() {
                    @Override
                    public void onNext(BaseTResp<Integer> resp) {
                        if (getIBaseView() != null) {
                            getIBaseView().likeSuccess(resp, type);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getIBaseView() != null) {
                            getIBaseView().likeError(type);
                        }
                    }
                });
    }

    @Override
    public void talkLike(String topic_id, final String status, final String type) {
        // The API takes type before status, the reverse of this method's parameter order.
        HttpFactory.getCommonApi().getTalkOpreate(topic_id, type, status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onNext(BaseTResp<Void> resp) {
                        if (getIBaseView() != null) {
                            getIBaseView().likeTalkSuccess(resp, type, status);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getIBaseView() != null) {
                            // An error brings no response, so the failure callback receives null
                            // in its place.
                            getIBaseView().likeTalkFail(null, type, status);
                        }
                    }
                });
    }
}
