package com.melmerio.app.view.activity.health.lifestyle;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.beans.bean.healthinfo.LifeStyleBean;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.config.url.HealthInfoUrl;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.PublicServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for the user's lifestyle record. lifeStyleBean holds what the server last returned and is
 * what the view shows. newlifeStyleBean collects the user's edits and is copied into lifeStyleBean
 * only after the server accepts them.
 */
public class LifeStyleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 当前类对象
     */
    Activity context;

    /**
     * 生活方式数据
     */
    LifeStyleBean lifeStyleBean;


    /**
     * Holds pending edits for modifyLifeStyleInfo. Its getData() fields are checked with
     * equals(""), so they must be non-null before any save.
     */
    LifeStyleBean newlifeStyleBean = new LifeStyleBean(1);

    /**
     * 查询生活方式
     */
    private void queryLifeStyleInfo() {
        LoadingBar.StartLoading(context);
        PublicServer publicServer = YdyBusinessFactory.create().createPublicServer();
        RequestParams requestParams = new RequestParams();
        // uid is always sent here, even when empty, but listv gets it only when a user id is
        // stored, so the two lists differ when no id is saved.
        requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));

        List<String> listv = new ArrayList<String>();

        if (!SpTools.getString(context, "key_user_id", "").equals("")) {
            listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
        }
        // listv is handed to QueryHttpData together with ServiceURL.health_signkey, separately
        // from requestParams.
        publicServer.QueryHttpData(requestParams, new ServiceListener() {

            @Override
            public void serviceSuccess(Object returnObj, Operation operation, byte[] returnBinary) {
                LoadingBar.CancelLoading();
                Gson gson = new Gson();
                // The field is replaced before errcode is checked, so an error reply also discards
                // the previously loaded record.
                lifeStyleBean = gson.fromJson(returnObj.toString(), LifeStyleBean.class);

                // Only errcode 0 refreshes the view. A null result, which Gson returns for empty
                // input, ends with the loader hidden and no message shown.
                if (lifeStyleBean != null && lifeStyleBean.getErrcode() == 0) {
                    setView_Value(lifeStyleBean);
                } else {
                    // A non-zero errcode with an empty message shows nothing. getErrmsg() must not
                    // be null here.
                    if (lifeStyleBean != null && lifeStyleBean.getErrmsg().length() > 0) {
                        Tools.toastInCenter(context, lifeStyleBean.getErrmsg());
                    }
                }

            }

            @Override
            public void serviceBefore(boolean isByPage, Object returnObj, Operation operation) {

            }

            @Override
            public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
                // The loader is started before every request, so both the success and failure
                // paths must cancel it. serviceBefore does nothing.
                LoadingBar.CancelLoading();
                Tools.toastInCenter(context, R.string.net_error);
            }
        }, Operation.LifeStyle, HealthInfoUrl.getLifeStyleInfo, listv, ServiceURL.health_signkey);
    }

    /**
     * 修改生活方式
     *
     * @param data_type 修改的类别，1到8
     */
    private void modifyLifeStyleInfo(final int data_type) {
        // Each data_type fills requestParams and listv with the keys of one section. A value
        // outside 1 to 8 adds no section fields, so only isurlpost and uid are sent, and a
        // successful reply changes nothing locally.
        LoadingBar.StartLoading(context);
        PublicServer publicServer = YdyBusinessFactory.create().createPublicServer();
        RequestParams requestParams = new RequestParams();
        List<String> listv = new ArrayList<String>();

        switch (data_type) {
            case 1:// 体育锻炼


                requestParams.add("data_type", "tiyu");
                requestParams.add("exercise", newlifeStyleBean.getData().getPhysical_exercise());
                requestParams.add("frequency", newlifeStyleBean.getData().getExercise_frequency());

                // An empty optional id is sent as "-1". The matching listv entry below makes the
                // same substitution, so both lists carry the same value.
                if (newlifeStyleBean.getData().getExercise_item().equals("")) {
                    requestParams.add("ty_item", "-1");// (可选)体育项目，-1无
                } else {
                    requestParams.add("ty_item", newlifeStyleBean.getData().getExercise_item());// (可选)体育项目
                }

                requestParams.add("ty_time", newlifeStyleBean.getData().getExercise_time());// (可选)体育时间


                // listv repeats each requestParams entry as "key=value", in the same order.
                listv.add("data_type=tiyu");

                listv.add("exercise=" + newlifeStyleBean.getData().getPhysical_exercise());
                listv.add("frequency=" + newlifeStyleBean.getData().getExercise_frequency());

                if (newlifeStyleBean.getData().getExercise_item().equals("")) {
                    listv.add("ty_item=-1");// (可选)体育项目，-1无
                } else {
                    listv.add("ty_item=" + newlifeStyleBean.getData().getExercise_item());// (可选)体育项目
                }

                listv.add("ty_time=" + newlifeStyleBean.getData().getExercise_time());// (可选)体育时间
                break;
            case 2:// 饮食习惯


                requestParams.add("data_type", "yinshi");
                requestParams.add("dietHabit", newlifeStyleBean.getData().getEating_habits());

                if (newlifeStyleBean.getData().getEating_hobby().equals("")) {
                    requestParams.add("dietHobby", "-1");// （可选）饮食习惯id
                } else {
                    requestParams.add("dietHobby", newlifeStyleBean.getData().getEating_hobby());// （可选）饮食习惯id
                }

                requestParams.add("vegetable", newlifeStyleBean.getData().getEating_vegetable());
                requestParams.add("fruit", newlifeStyleBean.getData().getEating_fruit());
                requestParams.add("grains", newlifeStyleBean.getData().getEating_grains());


                listv.add("data_type=yinshi");

                listv.add("dietHabit=" + newlifeStyleBean.getData().getEating_habits());

                if (newlifeStyleBean.getData().getEating_hobby().equals("")) {
                    listv.add("dietHobby=-1");// （可选）饮食习惯id
                } else {
                    listv.add("dietHobby=" + newlifeStyleBean.getData().getEating_hobby());// （可选）饮食习惯id
                }


                listv.add("vegetable=" + newlifeStyleBean.getData().getEating_vegetable());
                listv.add("fruit=" + newlifeStyleBean.getData().getEating_fruit());
                listv.add("grains=" + newlifeStyleBean.getData().getEating_grains());
                break;
            case 3:// 生活规律


                requestParams.add("data_type", "dine");
                requestParams.add("dine", newlifeStyleBean.getData().getDine_ontime());


                listv.add("data_type=dine");
                listv.add("dine=" + newlifeStyleBean.getData().getDine_ontime());
                break;
            case 4:// 抽烟情况


                requestParams.add("data_type", "smoke");
                requestParams.add("smoking", newlifeStyleBean.getData().getSmoke());
                requestParams.add("daysmok", newlifeStyleBean.getData().getSituation());
                requestParams.add("somage", newlifeStyleBean.getData().getSmoking_age());
                requestParams.add("wsomage", newlifeStyleBean.getData().getWithdrawal_age());
                requestParams.add("smoked_age", newlifeStyleBean.getData().getSmoked_age());


                listv.add("data_type=smoke");
                listv.add("smoking=" + newlifeStyleBean.getData().getSmoke());
                listv.add("daysmok=" + newlifeStyleBean.getData().getSituation());
                listv.add("somage=" + newlifeStyleBean.getData().getSmoking_age());
                listv.add("wsomage=" + newlifeStyleBean.getData().getWithdrawal_age());
                listv.add("smoked_age=" + newlifeStyleBean.getData().getSmoked_age());
                break;
            case 5:// 饮酒情况


                requestParams.add("data_type", "drink");
                requestParams.add("drinking", newlifeStyleBean.getData().getDrink());


                if (newlifeStyleBean.getData().getDrink_type().equals("")) {
                    requestParams.add("drink_type", "-1");// (可选)饮酒类型
                } else {
                    requestParams.add("drink_type", newlifeStyleBean.getData().getDrink_type());// (可选)饮酒类型
                }


                requestParams.add("daynum", newlifeStyleBean.getData().getD_sit());
                requestParams.add("drink_over", newlifeStyleBean.getData().getDrink_over());
                requestParams.add("sdage", newlifeStyleBean.getData().getD_wage());


                listv.add("data_type=drink");
                listv.add("drinking=" + newlifeStyleBean.getData().getDrink());

                if (newlifeStyleBean.getData().getDrink_type().equals("")) {
                    listv.add("drink_type=-1");// (可选)饮酒类型
                } else {
                    listv.add("drink_type=" + newlifeStyleBean.getData().getDrink_type());// (可选)饮酒类型
                }

                listv.add("daynum=" + newlifeStyleBean.getData().getD_sit());
                listv.add("drink_over=" + newlifeStyleBean.getData().getDrink_over());
                listv.add("sdage=" + newlifeStyleBean.getData().getD_wage());
                break;
            case 6:// 睡眠情况


                requestParams.add("data_type", "sleep");
                requestParams.add("sleep", newlifeStyleBean.getData().getSleep_quality());
                requestParams.add("snoring", newlifeStyleBean.getData().getSleep_snoring());
                // sleep_hour always goes into requestParams, even when empty, but enters listv
                // only when non-empty.
                requestParams.add("sleep_hour", newlifeStyleBean.getData().getSleep_hour());


                listv.add("data_type=sleep");
                listv.add("sleep=" + newlifeStyleBean.getData().getSleep_quality());
                listv.add("snoring=" + newlifeStyleBean.getData().getSleep_snoring());

                if (!newlifeStyleBean.getData().getSleep_hour().equals("")) {
                    listv.add("sleep_hour=" + newlifeStyleBean.getData().getSleep_hour());
                }

                break;
            case 7:// 大小便


                requestParams.add("data_type", "daxb");
                requestParams.add("crap_quality", newlifeStyleBean.getData().getCrap_quality()); // 大便质量
                requestParams.add("pee_quality", newlifeStyleBean.getData().getPee_quality()); // 小便质量
                requestParams.add("crap_day", newlifeStyleBean.getData().getCrap_day()); //  大便次数
                requestParams.add("crap", newlifeStyleBean.getData().getCrap()); //  大便
                requestParams.add("pee", newlifeStyleBean.getData().getPee()); // 小便


                listv.add("data_type=daxb");
                listv.add("crap_quality=" + newlifeStyleBean.getData().getCrap_quality()); // 大便质量
                listv.add("pee_quality=" + newlifeStyleBean.getData().getPee_quality()); // 小便质量

                // crap is gated on crap_day, not on its own value. An empty crap_day drops both
                // from listv, while requestParams still carries both.
                if (!newlifeStyleBean.getData().getCrap_day().equals("")) {
                    listv.add("crap_day=" + newlifeStyleBean.getData().getCrap_day()); //  大便次数
                    listv.add("crap=" + newlifeStyleBean.getData().getCrap()); //  大便
                }
                // pee enters listv only when non-empty, but requestParams always has it.
                if (!newlifeStyleBean.getData().getPee().equals("")) {
                    listv.add("pee=" + newlifeStyleBean.getData().getPee()); // 小便
                }
                break;
            case 8:// 起居习惯


                requestParams.add("data_type", "qiju");
                requestParams.add("living", newlifeStyleBean.getData().getBedtime_style());
                // living_hour always goes into requestParams but enters listv only when non-empty.
                requestParams.add("living_hour", newlifeStyleBean.getData().getBedtime_hour());


                listv.add("data_type=qiju");
                listv.add("living=" + newlifeStyleBean.getData().getBedtime_style());

                if (!newlifeStyleBean.getData().getBedtime_hour().equals("")) {
                    listv.add("living_hour=" + newlifeStyleBean.getData().getBedtime_hour());
                }

                break;
        }


        // Added after the switch so every section carries it, including an unknown data_type.
        requestParams.add("isurlpost", "1");// 固定加参数
        requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));


        // Same rule as in the query: uid is always in requestParams but in listv only when a user
        // id is stored.
        if (!SpTools.getString(context, "key_user_id", "").equals("")) {
            listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
        }
        listv.add("isurlpost=1");// 固定加参数

        publicServer.QueryHttpData(requestParams, new ServiceListener() {

            @Override
            public void serviceSuccess(Object returnObj, Operation operation, byte[] returnBinary) {
                LoadingBar.CancelLoading();
                Gson gson = new Gson();
                // The reply is checked only for errcode and errmsg. What the view shows after a
                // save comes from newlifeStyleBean, not from the server.
                LifeStyleBean BlifeStyle = gson.fromJson(returnObj.toString(), LifeStyleBean.class);

                if (BlifeStyle != null && BlifeStyle.getErrcode() == 0) {
                    // Copies back only the fields of the section just saved, so edits pending in
                    // other sections stay out of lifeStyleBean. lifeStyleBean must already hold a
                    // loaded record, since getData() is called on it.
                    switch (data_type) {
                        case 1:
                            // 体育锻炼
                            lifeStyleBean.getData().setPhysical_exercise(newlifeStyleBean.getData().getPhysical_exercise());
                            lifeStyleBean.getData().setExercise_frequency(newlifeStyleBean.getData().getExercise_frequency());
                            lifeStyleBean.getData().setExercise_item(newlifeStyleBean.getData().getExercise_item());
                            lifeStyleBean.getData().setExercise_time(newlifeStyleBean.getData().getExercise_time());
                            setView_Value(lifeStyleBean);
                            break;
                        case 2:
                            // 饮食习惯
                            lifeStyleBean.getData().setEating_habits(newlifeStyleBean.getData().getEating_habits());
                            lifeStyleBean.getData().setEating_hobby(newlifeStyleBean.getData().getEating_hobby());
                            lifeStyleBean.getData().setEating_vegetable(newlifeStyleBean.getData().getEating_vegetable());
                            lifeStyleBean.getData().setEating_fruit(newlifeStyleBean.getData().getEating_fruit());
                            lifeStyleBean.getData().setEating_grains(newlifeStyleBean.getData().getEating_grains());
                            setView_Value(lifeStyleBean);
                            break;
                        case 3:
                            // 生活规律
                            lifeStyleBean.getData().setDine_ontime(newlifeStyleBean.getData().getDine_ontime());
                            setView_Value(lifeStyleBean);
                            break;
                        case 4:
                            // 抽烟情况
                            lifeStyleBean.getData().setSmoke(newlifeStyleBean.getData().getSmoke());
                            lifeStyleBean.getData().setSituation(newlifeStyleBean.getData().getSituation());
                            lifeStyleBean.getData().setSmoking_age(newlifeStyleBean.getData().getSmoking_age());
                            lifeStyleBean.getData().setWithdrawal_age(newlifeStyleBean.getData().getWithdrawal_age());
                            lifeStyleBean.getData().setSmoked_age(newlifeStyleBean.getData().getSmoked_age());
                            setView_Value(lifeStyleBean);
                            break;
                        case 5:
                            // 饮酒情况
                            lifeStyleBean.getData().setDrink(newlifeStyleBean.getData().getDrink());
                            lifeStyleBean.getData().setDrink_type(newlifeStyleBean.getData().getDrink_type());
                            lifeStyleBean.getData().setD_sit(newlifeStyleBean.getData().getD_sit());
                            lifeStyleBean.getData().setDrink_over(newlifeStyleBean.getData().getDrink_over());
                            lifeStyleBean.getData().setD_wage(newlifeStyleBean.getData().getD_wage());
                            setView_Value(lifeStyleBean);
                            break;
                        case 6:
                            // 睡眠情况
                            lifeStyleBean.getData().setSleep_quality(newlifeStyleBean.getData().getSleep_quality());
                            lifeStyleBean.getData().setSleep_snoring(newlifeStyleBean.getData().getSleep_snoring());
                            lifeStyleBean.getData().setSleep_hour(newlifeStyleBean.getData().getSleep_hour());
                            setView_Value(lifeStyleBean);
                            break;
                        case 7:
                            // 大小便
                            lifeStyleBean.getData().setCrap_quality(newlifeStyleBean.getData().getCrap_quality());
                            lifeStyleBean.getData().setPee_quality(newlifeStyleBean.getData().getPee_quality());
                            lifeStyleBean.getData().setCrap_day(newlifeStyleBean.getData().getCrap_day());
                            lifeStyleBean.getData().setCrap(newlifeStyleBean.getData().getCrap());
                            lifeStyleBean.getData().setPee(newlifeStyleBean.getData().getPee());
                            setView_Value(lifeStyleBean);
                            break;
                        case 8:
                            // 起居习惯
                            lifeStyleBean.getData().setBedtime_style(newlifeStyleBean.getData().getBedtime_style());
                            lifeStyleBean.getData().setBedtime_hour(newlifeStyleBean.getData().getBedtime_hour());
                            setView_Value(lifeStyleBean);
                            break;

                    }

                } else {
                    // Same handling as the query. A non-empty errmsg is toasted, otherwise the
                    // failed save is silent and lifeStyleBean keeps its old values.
                    if (BlifeStyle != null && BlifeStyle.getErrmsg().length() > 0) {
                        Tools.toastInCenter(context, BlifeStyle.getErrmsg());
                    }
                }

            }

            @Override
            public void serviceBefore(boolean isByPage, Object returnObj, Operation operation) {

            }

            @Override
            public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
                LoadingBar.CancelLoading();
                Tools.toastInCenter(context, R.string.net_error);
            }
        }, Operation.ModelLifeStyle, HealthInfoUrl.ModelLifeStyle, listv, ServiceURL.health_signkey);
    }


}
