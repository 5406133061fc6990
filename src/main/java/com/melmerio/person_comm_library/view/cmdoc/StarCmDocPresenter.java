/*
 * Loads the star doctor list filtered by the view's online flag, date and keyword, and also the
 * list of dates to pick from. doLoadMoreReq reads those three values from the view at call time,
 * takes the reply on the main thread and hands its errcode and data to
 * RecycleViewDataUtil.loadSuccess. getDateList turns each date's seconds timestamp into a
 * formatted day string on a new thread. It then goes back to the main thread and calls
 * getDateSuccess when is_online is "1", or getOffLineSuccess otherwise.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.CmDateResp;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 筛选日期名单
 */
public class StarCmDocPresenter extends BasePresenterRecycle<StarCmDocContract.IStarCmDocView, DoctorResp> implements StarCmDocContract.IStarCmDocPresenter {

    public StarCmDocPresenter(StarCmDocContract.IStarCmDocView iBaseView) {
        super(iBaseView);
    }

    /** The whole list comes in one answer: no next page to ask for. */
    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public void doLoadMoreReq(final int pageIndex, final int pageSize) {
        // pageIndex and pageSize are not sent; the whole filter is taken from the view at the
        // moment of the call.
        HttpFactory.getsDoctorTeamApi().getStarCmDocList(getIBaseView().getIs_Online(),getIBaseView().getDate(),getIBaseView().getKw())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<DoctorResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<DoctorResp>> listBaseTResp) {
                        // loadSuccess receives the raw errcode together with the data, so this
                        // callback does no error check of its own.
                        RecycleViewDataUtil.loadSuccess(listBaseTResp.getErrcode(), listBaseTResp.getData(), StarCmDocPresenter.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getDateList(final String is_online) {
        HttpFactory.getsDoctorTeamApi().getDateList(is_online).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<BaseTResp<List<CmDateResp>>, Observable<List<String>>>() {
                    @Override
                    public Observable<List<String>> call(BaseTResp<List<CmDateResp>> listBaseTResp) {
                        List<String> list = new ArrayList<>();
                        // On a non-zero errcode the list stays empty but is still emitted, so the
                        // view always gets a success callback, possibly with no dates.
                        if (listBaseTResp.errcode == 0) {
                            int siza = listBaseTResp.getData().size();
                            for (int i = 0; i < siza; i++) {
                                // getTime is a string of seconds; a non-numeric value makes
                                // Long.parseLong throw inside flatMap, and RxJava delivers that to
                                // the subscriber's onError.
                                list.add(transferLongToDate(listBaseTResp.getData().get(i).getTime()));
                            }
                        }
                        return Observable.just(list);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<List<String>>() {
                    @Override
                    public void onNext(List<String> strings) {
                        // Comparing with the literal first means a null is_online does not throw;
                        // any value other than "1", null included, goes to the offline callback.
                        if("1".equals(is_online)){
                            getIBaseView().getDateSuccess(strings);
                        } else {
                            getIBaseView().getOffLineSuccess(strings);
                        }
                    }
                });
    }

    private String transferLongToDate(String millSec) {
        // A new formatter on each call keeps instances from being shared between the worker
        // threads this runs on; it uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // The server value is in seconds, so it is multiplied by 1000 to get the milliseconds Date
        // expects.
        Date date = new Date(Long.parseLong(millSec) * 1000);// 单位秒
        return sdf.format(date);
    }
}
