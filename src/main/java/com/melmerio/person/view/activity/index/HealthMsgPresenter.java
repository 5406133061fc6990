/*
 * Loads the health-information categories for HealthMsgActivity and reconciles them with the
 * user's saved choice in SharedPreferences under health_choose. The request result is observed on
 * the main thread. A wait dialog is shown when the subscription starts and hidden once the view
 * gets a response or an error. On a first run every category is checked, numbered and saved; later
 * runs keep the saved list and only refresh its titles.
 */
package com.melmerio.person.view.activity.index;

import com.google.gson.reflect.TypeToken;
import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.JsonUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoData;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 首页健康资讯
 */
public class HealthMsgPresenter extends BasePresenter<HealthMsgContract.IHealthMsgView> implements HealthMsgContract.IHealthMsgPresenter {

    public HealthMsgPresenter(HealthMsgContract.IHealthMsgView view) {
        super(view);
    }

    @Override
    public void getHealthTabData() {

        HttpFactory.getCommonApi().queryNewHealthData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<NewHealthInfoData>>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<List<NewHealthInfoData>> healthInfoBean) {
                        // The view may be gone by the time the response arrives, so the callback
                        // checks for it before touching it.
                        if (getIBaseView() == null) {
                            return;
                        }
                        getIBaseView().hideWaitDialog();
                        // A null body or a nonzero errcode ends here without loadSuccess or
                        // loadFail, so the view keeps whatever it showed and only the dialog is
                        // hidden.
                        if (healthInfoBean == null || healthInfoBean.getErrcode() != 0) {
                            return;
                        }
                        //判断SharedPreferences中有没有保存的栏目选择，有则沿用并更新标题
                        String jsonCode = SharedPreUtil.getString("health_choose", "");
                        if (StringUtil.isNotEmpty(jsonCode)) {
                            // The saved list keeps the user's order and check flags; only the
                            // titles are refreshed from the server, matched by tag_id.
                            List<NewHealthInfoData> list = (List<NewHealthInfoData>) JsonUtil.fromJson(jsonCode, new TypeToken<List<NewHealthInfoData>>() {
                            }.getType());
                            int healthSize = list.size();
                            // Server categories whose tag_id is absent from the saved list are not
                            // added, and saved ones missing from the server keep their old title.
                            // Server entries with a null tag_id never match.
                            for (int i = 0; i < healthSize; i++) {
                                for (NewHealthInfoData data : healthInfoBean.getData()) {
                                    if (data.getTag_id() != null && data.getTag_id().equals(list.get(i).getTag_id())) {
                                        list.get(i).setTitle(data.getTitle());
                                    }
                                }
                            }
                            getIBaseView().loadSuccess(list);
                        } else {
                            // First run: every category is checked and item_id is set to its
                            // index, so three categories get ids 0, 1, 2. The activity's adapter
                            // uses these ids to tag fragments.
                            int size = healthInfoBean.getData().size();
                            for (int i = 0; i < size; i++) {
                                healthInfoBean.getData().get(i).setCheck(true);
                                healthInfoBean.getData().get(i).setItem_id(i);
                            }
                            String jsonCode2 = JsonUtil.toJson(healthInfoBean.getData(), new TypeToken<List<NewHealthInfoData>>() {
                            }.getType());
                            // Saved before the view is notified, so the activity's popup later
                            // finds the choice in health_choose.
                            SharedPreUtil.putString("health_choose", jsonCode2);
                            getIBaseView().loadSuccess(healthInfoBean.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, the dialog is hidden and the error message,
                        // which may be null, is passed to loadFail.
                        super.onError(e);
                        if (getIBaseView() == null) {
                            return;
                        }
                        getIBaseView().hideWaitDialog();
                        getIBaseView().loadFail(e.getMessage());
                    }
                });
    }

}
