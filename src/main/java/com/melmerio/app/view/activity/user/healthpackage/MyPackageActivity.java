/*
 * Shows the user's health package summary and starts a package purchase. On each onResume, doNet
 * posts the user id and token to the health-package endpoint. When the reply mentions apply_A or
 * apply_B, processHealthJson switches between the has-package and no-package panels and fills in
 * the counts, spend, status and expiry. Tapping buy fetches the package list; a successful reply
 * is stored in hpbean and a message is posted to mHandler, which opens BuyHealthPackageActivity
 * with that bean. Both requests read uid and access_token from SpTools preferences.
 */
package com.melmerio.app.view.activity.user.healthpackage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;
import com.melmerio.app.common.beans.yzp.UserHealthWithPackage;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.DiagnoseServer;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyPackageActivity extends BaseActivity implements View.OnClickListener {
    private UserServer userServer;
    private TextView back;
    private EditText etSuggestion;
    private TextView tvTitle,package_num,package_money,video_count_num,surpluse_num,use_state,valid_time;
    private Context context;
    private Button btByPackage;
    /**
     * Holds the last successful package-list reply. It is assigned in the callback before the
     * handler message is sent, so the handler reads the new value.
     */
    private HealthPackageBean hpbean = null;
    private View has_package,no_package;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_my_packages);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // context, userServer and the view fields are set on every onStart, which runs before
        // onResume, so doNet and the click handlers always find them assigned.
        context = this;
        userServer = YdyBusinessFactory.create().createUserServer();
        initUI();
    }

    private void initUI() {
        tvTitle = (TextView) findViewById(R.id.title);
        back = (TextView) findViewById(R.id.back);
        package_num = (TextView) findViewById(R.id.id_package_num);
        package_money = (TextView) findViewById(R.id.id_package_money);
        video_count_num = (TextView) findViewById(R.id.id_video_count_num);
        surpluse_num = (TextView) findViewById(R.id.id_video_surpluse_num);
        use_state = (TextView) findViewById(R.id.id_use_state);
        valid_time = (TextView) findViewById(R.id.id_use_valid_time);
        btByPackage = (Button) findViewById(R.id.id_buy_package);
        has_package = findViewById(R.id.id_has_package);
        no_package = findViewById(R.id.id_no_package);

        back.setOnClickListener(this);
        btByPackage.setOnClickListener(this);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.my_package);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.id_buy_package:
                // 购买套餐
                httpHealthPackageData();
                break;
        }
    }

    // 获取套餐信息
    public void httpHealthPackageData(){
        // The spinner is cancelled in both the success and failure callbacks; serviceBefore leaves
        // it alone.
        LoadingBar.StartLoading(context);

        DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();

        RequestParams requestParams = new RequestParams();
        requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
        requestParams.add("access_token",SpTools.getString(context, "key_access_token", ""));
        // 参数列表
        List<String> listv = new ArrayList<>();
        if(!SpTools.getString(context,"key_user_id","").equals("")){
            listv.add("uid=" + SpTools.getString(context,"key_user_id",""));
        }
        if(!SpTools.getString(context,"key_access_token","").equals("")){
            listv.add("access_token=" + SpTools.getString(context,"key_access_token",""));
        }
        diagnoseServer.GetHttpData(requestParams, new ServiceListener() {

            @Override
            public void serviceSuccess(Object returnObj, Operation operation, byte[] tag) {
                LoadingBar.CancelLoading();
                Gson gson = new Gson();
                HealthPackageBean mHealthPackageBean = gson.fromJson(returnObj.toString(), HealthPackageBean.class);
                // A null parse result does nothing further; the spinner has already been cancelled
                // above.
                if(mHealthPackageBean!=null) {
                    if(mHealthPackageBean.getErrcode()==0){
                        // message.what is set to 1, but the handler below does not look at it.
                        Message message = new Message();
                        message.what = 1;
                        hpbean = mHealthPackageBean;
                        mHandler.sendMessage(message);
                    }else if(mHealthPackageBean.getErrcode()==40014){
                        loadActivityNorm(LoginActivity.class);
                    }else {
                        Toast.makeText(context, mHealthPackageBean.getErrmsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
                LoadingBar.CancelLoading();
                Tools.toastInCenter(context,R.string.net_error);
            }

            @Override
            public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {
            }

        }, Operation.Package_List,UserServer.USER_PACKAGE_LIST2 , listv);
    }

    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(android.os.Message msg) {

                if(hpbean == null){
                    Toast.makeText(MyPackageActivity.this,"无网络连接",Toast.LENGTH_SHORT).show();
                }else{
                    Bundle send = new Bundle();
                    send.putSerializable("package",hpbean);
                    loadActivityNorm(BuyHealthPackageActivity.class,send);
                }
        }
    };

    // 重新启动刷新页面后显示的值
    @Override
    public void onResume(){
        super.onResume();
        doNet();
    }

    private void doNet(){
        String url = UserServer.USER_HEALTH_PACKAGE;
        RequestParams params = new RequestParams();
        HttpUtils.configRequestParams(params);
        // Unlike the buy request, a missing uid defaults to "0" and a missing token to an empty
        // string, and both entries are always added to ls.
        params.add("uid",SpTools.getString(this,"key_user_id","0"));
        params.add("access_token", SpTools.getString(this, "key_access_token",""));
        List<String> ls = new ArrayList<>();
        ls.add("uid="+SpTools.getString(this, "key_user_id","0"));
        ls.add("access_token="+SpTools.getString(this, "key_access_token",""));


        HttpUtils.httpRequest(url, params, new ServiceListener() {
                    @Override
                    public void serviceSuccess(Object returnObj, Operation operation, byte[] tag) {
                        // The cast assumes the listener delivers the response body as a String.
                        String returnJson = (String)returnObj;
                        Gson gson = new Gson();

                        // Replies that mention neither apply_A nor apply_B are ignored, as are
                        // failures, so the panels keep whatever they showed before.
                        if(returnJson.contains("apply_A")||returnJson.contains("apply_B")){
                            UserHealthWithPackage jsonInfo = gson.fromJson(returnJson, UserHealthWithPackage.class);
                            processHealthJson(jsonInfo);
                        }
                    }

                    @Override
                    public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
                    }

                    @Override
                    public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

                    }
                }, HttpUtils.HttpMethod.POST, Operation.User_health, ls
        );

    }
    private void processHealthJson(UserHealthWithPackage jsonInfo){
        // Nothing on screen changes unless errcode is 0.
        if (jsonInfo != null) {
            if(jsonInfo.getErrcode()==0){
                String banlance = jsonInfo.getData().getBanlance();
                String consumption = jsonInfo.getData().getTotal_consumption();
                String status_c = jsonInfo.getData().getStatus_c();//可使用状态
                int apply_A = jsonInfo.getData().getPackages().getApply_A();
                int apply_B = jsonInfo.getData().getPackages().getApply_B();
                int apply_C = jsonInfo.getData().getPackages().getApply_C();
                // A meal_c of 0 selects the no-package panel; any other value shows the details
                // panel, where the remaining count comes from apply_C and the total count from
                // original_c.
                if(jsonInfo.getData().getMeal_c()==0){
                    has_package.setVisibility(View.GONE);
                    no_package.setVisibility(View.VISIBLE);
                }else {
                    has_package.setVisibility(View.VISIBLE);
                    no_package.setVisibility(View.GONE);
                    package_num.setText(jsonInfo.getData().getMeal_c()+"个");
                    package_money.setText(consumption + "元");
                    video_count_num.setText(jsonInfo.getData().getOriginal_c()+"次");
                    surpluse_num.setText(apply_C+"次");
                    use_state.setText(status_c);
                    String time = jsonInfo.getData().getPackages().getExp_c();//有效日期
                    // A blank or whitespace-only expiry is shown as a dash placeholder.
                    if (time.trim().equals("")) {
                        valid_time.setText("----");
                    } else {
                        // The expiry is split on "-" and the first three parts are rejoined with
                        // the expiry suffix. For example, "1-2-3" gives "1-2-3" plus the suffix,
                        // and "a-b-c-d" drops "d". A value with fewer than three parts, such as
                        // "abc", makes get(1) throw, and the catch then shows the raw text.
                        try {
                            String[] str = time.split("-");
                            List<String> list = new ArrayList<String>(Arrays.asList(str));
                            String year = list.get(0);// 第一个元素
                            String month = list.get(1);// 第两个元素
                            String day = list.get(2);// 第三个元素
                            valid_time.setText(year + "-" + month + "-" + day + "到期");
                        } catch (Exception e) {
                            e.printStackTrace();
                            valid_time.setText(time);
                        }
                    }
                }
            }
        }
    }
}
