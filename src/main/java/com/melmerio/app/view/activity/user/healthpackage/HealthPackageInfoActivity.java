/*
 * Member package detail screen. It keeps the package list passed in under "package" and,
 * separately, fetches the list again to show the explanation text and price of entry 2. Pressing
 * buy forwards the list it was given, not the fetched one, to BuyHealthPackageActivity, which also
 * prices from entry 2.
 */
package com.melmerio.app.view.activity.user.healthpackage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 会员套餐
public class HealthPackageInfoActivity extends BaseUserActivity implements View.OnClickListener {

    private TextView tv_price;
    private View bt_buy;
    private View view;
    /**
     * Received list, forwarded unchanged on buy; it is null if the intent had no extras.
     */
    private Serializable packages;
    private TextView tv_explain;

    @Override
    protected View initView() {
        view = View.inflate(this, R.layout.user_personal_package, null);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        tv_explain = (TextView) view.findViewById(R.id.tv_explain);
        bt_buy = view.findViewById(R.id.bt_buy);
        bt_buy.setOnClickListener(this);

        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            packages = arguments.getSerializable("package");
        }

        return view;
    }

    @Override
    protected String setTitle() {
        return getString(R.string.health_package);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.bt_buy: // 购买
                Bundle bundle = new Bundle();
                bundle.putSerializable("package", packages);
                loadActivityNorm(BuyHealthPackageActivity.class, bundle);
                break;
        }

    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        params.add("uid", SpTools.getString(this, "key_user_id", "0")); //  用户id
        params.add("access_token", SpTools.getString(this, "key_access_token", "")); //  访问key
        List<String> names = new ArrayList<>();
        names.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
        names.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
        // Same request as the package menu: the stored user id and access token are posted to the
        // package-list endpoint.
        doHttpRequest(UserServer.USER_PACKAGE_LIST, params, HttpUtils.HttpMethod.POST, Operation.Package_List, names, 1);
    }

    @Override
    protected Object processResponseJson(String returnJson, Operation operation) {
        System.out.println("健康套餐: "+returnJson);
        HealthPackageBean hpbean = mGson.fromJson(returnJson, HealthPackageBean.class);
        return hpbean;
    }

    @Override
    protected void processJsonData(Object data, Operation operation) {
        HealthPackageBean hpbean = (HealthPackageBean) data;
        int apply_c = hpbean.getPackages().getApply_C();
        // Entry 2 is read below, so lists with fewer than three entries leave the screen's texts
        // unchanged.
        if (hpbean.getData() == null || hpbean.getData().size() < 3) {
            return;
        }
        // The explanation holds literal backslash-r-backslash-n sequences, and each is turned into
        // a real newline. Text "a\r\nb" therefore shows on two lines.
        String explainTxt = hpbean.getData().get(2).getExplain().replace("\\r\\n","\n");
        tv_explain.setText(explainTxt);
        // Shows the selling value as received, without DecimalFormat rounding.
        tv_price.setText("￥"+hpbean.getData().get(2).getSelling_value());
    }
}
