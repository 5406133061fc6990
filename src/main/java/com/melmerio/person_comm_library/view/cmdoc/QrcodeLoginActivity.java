/*
 * Screen that confirms or cancels a login request identified by a code taken from the launching
 * intent. initView reads the code and type from the extras and wires the two buttons. Confirm
 * sends the cached user id with the code. The wait dialog covers the request, and the screen
 * closes after a reply or an error. Cancel closes the screen at once.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import android.os.Bundle;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.Tools;

import rx.android.schedulers.AndroidSchedulers;

/**
 * <b>Package:</b> com.melmerio.person_comm_library.view.cmdoc <br>
 * ClassName: QrcodeLoginActivity <br>
 */

public class QrcodeLoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Both fields stay empty when the intent has no extras or lacks the key, and mCode is then
     * sent as an empty string.
     */
    private String mCode = "";
    private String mType = "";

    @Override
    public int getLayoutId() {
        return R.layout.qrcode_login_activity;
    }

    @Override
    public String getToolBarTitle() {
        return "";
    }

    @Override
    public void initView(View view) {
        View viewLogin = findViewById(R.id.btn_confirm_login);
        View cancelLogin = findViewById(R.id.tv_cancel_login);
        viewLogin.setOnClickListener(this);
        cancelLogin.setOnClickListener(this);

        // getExtras is null for an intent with no extras, hence the check; the "" defaults keep
        // both fields non-null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCode = bundle.getString("linsi_content","");
            mType = bundle.getString("linsi_data","");
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void loadSuccess(Object o) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // When Tools.isDoubleClick reports a repeated tap, the click is dropped before dispatch,
        // so a fast second tap cannot send a second login request.
        if(Tools.isDoubleClick())return;
        if(id == R.id.btn_confirm_login) {
            confirmLogin();
        } else if(id == R.id.tv_cancel_login){
            finish();
        }
    }

    /**
     * Sends the cached uid and mCode. onStart shows the wait dialog, and both onError and onNext
     * hide it before calling finish.
     */
    private void confirmLogin(){
            HttpFactory.getCommonApi().ydyPcQrcodeLogin(
                    PersonAppHolder.CacheData.getUid(),
                    mCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YSubscriber<BaseTResp<Void>>(){
                        @Override
                        public void onStart() {
                            super.onStart();
                            showWaitDialog("");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // super.onError runs first, so the base subscriber's own error
                            // handling still happens before the screen closes.
                            super.onError(e);
                            hideWaitDialog();
                            finish();
                        }

                        @Override
                        public void onNext(BaseTResp<Void> voidBaseTResp) {
                            hideWaitDialog();
                            // Errcode 0 means the login succeeded; any other code shows the
                            // server's errmsg instead.
                            if(voidBaseTResp.getErrcode() == 0)
                                ToastUtil.shortShow("扫码登录成功");
                            else
                                ToastUtil.shortShow(voidBaseTResp.getErrmsg());

                            finish();
                        }
                    });
    }
}
