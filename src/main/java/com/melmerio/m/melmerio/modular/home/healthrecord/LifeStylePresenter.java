/*
 * Loads and saves the user's lifestyle record by two routes. getData fetches the record through
 * the RxJava health API and passes data that is not null to the view on the main thread.
 * modifyLifeStyle saves one section at a time: the type number decides which fields of the
 * LifeStyleData go into an OkGo form POST, each set tagged with its own data_type value. The view
 * then hears of success, with the same type, or of failure. The view must also be a Context,
 * because it is cast to one to build the dialog callback.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.JsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.melmerio.person_comm_library.model.bean.healthinfo.LifeStyleBean;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YDialogCallback;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.url.HealthInfoUrl;

import okhttp3.Call;
import okhttp3.Response;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 生活方式
 */
public class LifeStylePresenter extends BasePresenter<LifeStyleContract.ILifeStyleView> implements LifeStyleContract.ILifeStylePresenter {

    public LifeStylePresenter(LifeStyleContract.ILifeStyleView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getData() {
        // observeOn moves delivery to the main thread so loadSuccess can touch views. A null
        // response or null data is dropped without telling the view.
        HttpFactory.getHealthApi()
                .getLifeStyleInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<LifeStyleBean.LifeStyleData>>() {

                    @Override
                    public void onNext(BaseTResp<LifeStyleBean.LifeStyleData> lifeStyleDataBaseTResp) {
                        if (lifeStyleDataBaseTResp != null && lifeStyleDataBaseTResp.getData() != null) {
                            getIBaseView().loadSuccess(lifeStyleDataBaseTResp.getData());
                        }
                    }
                });
    }

    @Override
    public void modifyLifeStyle(final int type, LifeStyleBean.LifeStyleData lifeStyleData) {
        // Types 1 to 8 each add a data_type plus their own fields. Any other type reaches the
        // request with only isurlpost and no data_type.
        PostRequest request = OkGo.post(HealthInfoUrl.ModelLifeStyle);
        switch (type) {
            case 1:
                request.params("data_type", "tiyu");
                request.params("exercise", lifeStyleData.getPhysical_exercise());
                request.params("frequency", lifeStyleData.getExercise_frequency());
                // An empty exercise item is sent as "-1" so the parameter is never empty.
                // dietHobby and drink_type below get the same substitution.
                if (lifeStyleData.getExercise_item().equals("")) {
                    request.params("ty_item", "-1");
                } else {
                    request.params("ty_item", lifeStyleData.getExercise_item());
                }
                request.params("ty_time", lifeStyleData.getExercise_time());
                break;
            case 2:
                request.params("data_type", "yinshi");
                request.params("dietHabit", lifeStyleData.getEating_habits());
                if (lifeStyleData.getEating_hobby().equals("")) {
                    request.params("dietHobby", "-1");
                } else {
                    request.params("dietHobby", lifeStyleData.getEating_hobby());
                }

                request.params("vegetable", lifeStyleData.getEating_vegetable());
                request.params("fruit", lifeStyleData.getEating_fruit());
                request.params("grains", lifeStyleData.getEating_grains());
                break;
            case 3:
                request.params("data_type", "dine");
                request.params("dine", lifeStyleData.getDine_ontime());
                break;
            case 4:
                request.params("data_type", "smoke");
                request.params("smoking", lifeStyleData.getSmoke());
                request.params("daysmok", lifeStyleData.getSituation());
                request.params("somage", lifeStyleData.getSmoking_age());
                request.params("wsomage", lifeStyleData.getWithdrawal_age());
                request.params("smoked_age", lifeStyleData.getSmoked_age());
                break;
            case 5:
                request.params("data_type", "drink");
                request.params("drinking", lifeStyleData.getDrink());
                if (lifeStyleData.getDrink_type().equals("")) {
                    request.params("drink_type", "-1");
                } else {
                    request.params("drink_type", lifeStyleData.getDrink_type());
                }

                request.params("daynum", lifeStyleData.getD_sit());
                request.params("drink_over", lifeStyleData.getDrink_over());
                request.params("sdage", lifeStyleData.getD_wage());
                break;
            case 6:
                // Sleep quality moves from the 0..4 scale to -2..2 before sending, so "3" goes out
                // as "1" and "0" as "-2". Any other value, including null, is sent unchanged.
                String qu = lifeStyleData.getSleep_quality();
                if ("0".equals(qu)) {
                    qu = "-2";
                } else if ("1".equals(qu)) {
                    qu = "-1";
                } else if ("2".equals(qu)) {
                    qu = "0";
                } else if ("3".equals(qu)) {
                    qu = "1";
                } else if ("4".equals(qu)) {
                    qu = "2";
                }

                request.params("data_type", "sleep");
                request.params("sleep", qu);
                request.params("snoring", lifeStyleData.getSleep_snoring());
                request.params("sleep_hour", lifeStyleData.getSleep_hour());
                break;
            case 7:
                request.params("data_type", "daxb");
                request.params("crap_quality", lifeStyleData.getCrap_quality());
                request.params("pee_quality", lifeStyleData.getPee_quality());
                request.params("crap_day", lifeStyleData.getCrap_day());
                request.params("crap", lifeStyleData.getCrap());
                request.params("pee", lifeStyleData.getPee());
                break;
            case 8:
                request.params("data_type", "qiju");
                request.params("living", lifeStyleData.getBedtime_style());
                request.params("living_hour", lifeStyleData.getBedtime_hour());
                break;
        }
        // This is added after the switch, so every request carries it whatever the type.
        request.params("isurlpost", "1");

        // The view is cast to Context for the dialog callback, so a view that is not a Context
        // throws ClassCastException here.
        request.execute(new YDialogCallback((Context) getIBaseView()) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                if (null != getIBaseView()) {
                    // The body is parsed as a raw BaseTResp. Only errcode 0 reports success, and
                    // it echoes the type that was sent. A non-zero errcode makes no call on the
                    // view.
                    BaseTResp baseTResp = (BaseTResp) JsonUtil.fromJson(s, new TypeToken<BaseTResp>() {
                    }.getType());

                    if (baseTResp.getErrcode() == 0) {
                        getIBaseView().modifyLifeStyleSuccess(type);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Unlike the success call, the failure call carries no type.
                if (null != getIBaseView()) {
                    getIBaseView().modifyLifeStyleFailure();
                }
            }
        });
    }
}
