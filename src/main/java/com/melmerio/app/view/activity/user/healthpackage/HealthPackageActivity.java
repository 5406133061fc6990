/*
 * Package menu screen. initData posts the stored user id and access token to the package-list
 * endpoint. processResponseJson turns the reply into a HealthPackageBean, and processJsonData
 * keeps it in hpbean and shows the Apply_A and Apply_B counts as personal and family times. Each
 * row's click forwards that bean under "package" to the next screen, so clicks made before
 * processJsonData has run only show a toast. The personal row opens PersonalPackageActivity, while
 * the member and family rows both open HealthPackageInfoActivity.
 */
package com.melmerio.app.view.activity.user.healthpackage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

// 购买套餐功能
public class HealthPackageActivity extends BaseUserActivity implements View.OnClickListener {
    private TextView tv_personal_times;
    private TextView tv_family_times;
    private View healthpackage_id;
    private View rl_family;
    private View rl_personal;
    private View view;
    /**
     * Stays null until processJsonData assigns it; every click handler checks it before building
     * the bundle.
     */
    private HealthPackageBean hpbean = null;

    @Override
    protected View initView() {
        view = View.inflate(this, R.layout.user_healthpackage, null);
        tv_personal_times = (TextView) view.findViewById(R.id.tv_personal_times);
        tv_family_times = (TextView) view.findViewById(R.id.tv_family_times);
        rl_family = view.findViewById(R.id.rl_family);
        rl_personal = view.findViewById(R.id.rl_personal);
        healthpackage_id = view.findViewById(R.id.healthpackage_id);

        rl_personal.setOnClickListener(this);
        rl_family.setOnClickListener(this);
        healthpackage_id.setOnClickListener(this);

        return view;
    }

    @Override
    protected String setTitle() {
        return "购买套餐";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_personal: { // 个人套餐
                // Until a parsed list has been stored there is nothing to pass on, so the click
                // ends with a toast.
                if(hpbean == null) {
                    Toast.makeText(this, "出错了", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("package", hpbean);
                loadActivityNorm(PersonalPackageActivity.class, bundle);
            }
            break;
            case R.id.healthpackage_id: { // 会员套餐
                if(hpbean == null) {
                    Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("package", hpbean);
                loadActivityNorm(HealthPackageInfoActivity.class, bundle);
            }
            break;
            // The family row opens the same detail screen as the member row, with the same bean.
            case R.id.rl_family: {
                if(hpbean == null) {
                    Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("package", hpbean);
                loadActivityNorm(HealthPackageInfoActivity.class, bundle);
            }
            break;
        }
    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        // Missing preferences fall back to the defaults given in these calls.
        params.add("uid", SpTools.getString(this, "key_user_id", "0")); //  用户id
        params.add("access_token", SpTools.getString(this, "key_access_token", "")); //  访问key
        // The same two pairs as "name=value" strings, passed alongside the params to
        // doHttpRequest.
        List<String> names = new ArrayList<>();
        names.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
        names.add("access_token=" + SpTools.getString(this, "key_access_token", ""));

        doHttpRequest(UserServer.USER_PACKAGE_LIST, params, HttpUtils.HttpMethod.POST, Operation.Package_List, names, 1);
    }

    @Override
    protected Object processResponseJson(String returnJson, Operation operation) {
        System.out.println("您好： "+returnJson);
        // Parses into a local bean. The hpbean field is assigned in processJsonData, not here.
        HealthPackageBean hpbean = mGson.fromJson(returnJson, HealthPackageBean.class);
        return hpbean;
    }

    @Override
    protected void processJsonData(Object data, Operation operation) {
        hpbean = (HealthPackageBean) data;
        // Apply_A feeds the personal count and Apply_B the family count. Each is shown with a "次"
        // (times) suffix, e.g. 3 becomes "3次".
        int personalPackageTimes = hpbean.getPackages().getApply_A();
        int familyPackageTimes = hpbean.getPackages().getApply_B();
        tv_personal_times.setText(personalPackageTimes + "次");
        tv_family_times.setText(familyPackageTimes + "次");
    }
}
