/*
 * Shows an about screen where two rows open web pages in WebActivity, a third row opens
 * SuggestionActivity, and the email, website and WeChat rows are filled in from an about-info
 * request. Each onStart binds the views and then sends that request with this activity as the
 * listener. serviceSuccess parses the JSON reply with Gson into AboutBean and writes its data
 * fields into those views, so the views must be bound before any reply arrives.
 */
package com.melmerio.app.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmerio.app.common.beans.bean.AboutBean;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.person.view.activity.user.SuggestionActivity;
import com.melmerio.person_comm_library.view.WebActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

/**
 * 关于页面
 */
public class AboutActivity extends BaseUserActivity implements
        View.OnClickListener, ServiceListener {

    /**
     * Bound in initUI. Only the first three get click handlers; the last three only display text
     * taken from the server reply.
     */
    private TextView hospital_introduction, hospital_service,
            hospital_suggestion, website, email, wechat;
    private View view;
    /**
     * Bundle key under which the page URL is handed to WebActivity.
     */
    public static final String FROM_ABOUT = "from_about";

    private UserServer userServer;

    @Override
    protected View initView() {
        view = View.inflate(this, R.layout.user_about, null);

        return view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding comes before the request because serviceSuccess writes into email, website and
        // wechat. Since onStart runs on every return to the screen, the views are rebound and the
        // info is fetched again each time.
        initUI();
        userServer = YdyBusinessFactory.create().createUserServer();
        userServer.getAboutInfo(this, this);
    }

    /**
     * 初始化控件
     */
    private void initUI() {
        hospital_introduction = (TextView) findViewById(R.id.id_hospital_introduction);
        hospital_service = (TextView) findViewById(R.id.id_hospital_service);
        hospital_suggestion = (TextView) findViewById(R.id.id_hospital_suggestion);
        website = (TextView) findViewById(R.id.website);
        email = (TextView) findViewById(R.id.email);
        wechat = (TextView) findViewById(R.id.wechat);

        hospital_introduction.setOnClickListener(this);
        hospital_service.setOnClickListener(this);
        hospital_suggestion.setOnClickListener(this);

    }

    @Override
    protected boolean isAccess() {
        return false;
    }

    @Override
    protected String setTitle() {
        return "关于友德医";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //关于友德医
            case R.id.id_hospital_introduction: {
                // The current time in milliseconds is appended as the v parameter, so each open
                // asks for a URL that differs from the last one. This keeps a cached copy of the
                // page from being shown.
                String introduction_url = ServiceURL.SERVICEURL + "about/introduction.html?v=" + System.currentTimeMillis();
                Bundle introduction_bundle = new Bundle();
                introduction_bundle.putString(FROM_ABOUT, introduction_url);
                // The from value, 4 here and 5 for the service page, is the only thing besides the
                // URL that tells the two bundles passed to WebActivity apart.
                introduction_bundle.putInt("from", 4);
                loadActivityNorm(WebActivity.class, introduction_bundle);
            }
            break;
            //服务历程
            case R.id.id_hospital_service: {
                String service_url = ServiceURL.SERVICEURL + "about/service.html?v=" + System.currentTimeMillis();
                Bundle service_bundle = new Bundle();
                service_bundle.putString(FROM_ABOUT, service_url);
                service_bundle.putInt("from", 5);
                loadActivityNorm(WebActivity.class, service_bundle);
            }
            break;
            //意见建议
            case R.id.id_hospital_suggestion:
                loadActivityNorm(SuggestionActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

    }

    @Override
    public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {

        // The reply is read through toString and parsed by Gson. getData is dereferenced at once
        // by all three setText calls, so the reply must carry a data object.
        String result = returnObj.toString();
        Gson gson = new Gson();
        AboutBean aboutBean = gson.fromJson(result, AboutBean.class);
        email.setText(aboutBean.getData().getEmail());
        website.setText(aboutBean.getData().getSite());
        wechat.setText(aboutBean.getData().getWoa());

    }

    @Override
    public void serviceFailure(int errorCode, Object returnObj, Operation operation) {

    }
}
