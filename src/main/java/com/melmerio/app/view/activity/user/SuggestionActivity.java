/*
 * Feedback screen: the user types up to 150 characters, a counter shows how many remain, and the
 * send button posts the trimmed text with the stored user id and access token through UserServer.
 * The activity is itself the ServiceListener, so the send result comes back to serviceSuccess or
 * serviceFailure, which close the loading bar and show a message. initUI runs from onStart rather
 * than onCreate, so it repeats each time the screen is started again.
 */
package com.melmerio.app.view.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.person_comm_library.model.bean.BaseBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class SuggestionActivity extends BaseActivity implements View.OnClickListener, ServiceListener {
    private TextView tvTitle;
    private TextView back;
    private EditText etSuggestion;
    private Button btSendSuggestion;
    private UserServer userServer;
    /**
     * Limit set as the input filter length; the counter below uses the literal 150, so both must
     * change together.
     */
    private final int total_num =  150;
    private TextView tv_last_word;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hospital_suggestion);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The server object is created in onStart, before initUI wires the send button that uses
        // it.
        userServer = YdyBusinessFactory.create().createUserServer();
        initUI();
    }

    private void initUI() {
        tvTitle= (TextView) findViewById(R.id.title);
        back = (TextView) findViewById(R.id.back);
        etSuggestion = (EditText) findViewById(R.id.id_suggestion_content);
        btSendSuggestion = (Button) findViewById(R.id.id_send_suggestion);
        tv_last_word = (TextView)findViewById(R.id.tv_last_word);

        etSuggestion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(total_num)});

        etSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                int length = content.length();
                // The filter keeps the length at 150 or less, so this always holds; 30 characters
                // typed shows "120".
                if(length <= 150) {
                    tv_last_word.setText("" + (150 - length));
                }
            }
        });

        back.setOnClickListener(this);
        btSendSuggestion.setOnClickListener(this);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.suggestion_title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.id_send_suggestion:
                hideSearchSoftInput(etSuggestion);
                String suggestion = etSuggestion.getText().toString();
                suggestion = suggestion.trim();
                // Text made only of spaces counts as empty and is not sent.
                if (!suggestion.trim().equals("")) {
                    sendSuggestion(suggestion);
                } else {
                    Tools.toastInCenter(this, R.string.cant_null_suggestion);
                }
                break;
        }
    }

    private void sendSuggestion(String suggestion) {
        // The loading bar stays up until serviceSuccess or serviceFailure cancels it.
        LoadingBar.StartLoading(this, R.string.sending_suggestion);
        String uid = SpTools.getString(this, "key_user_id", "");
        String access_token = SpTools.getString(this, "key_access_token", "");
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", uid);
        requestParams.put("access_token", access_token);
        requestParams.put("advice", suggestion);

        // The params always carry uid and access_token, even when empty, but this list includes
        // them only when non-blank; advice is always in both.
        List<String> list = new ArrayList<String>();
        if (uid != null && !uid.trim().equals("")) {
            list.add("uid=" + uid);
        }
        if (access_token != null && !access_token.trim().equals("")) {
            list.add("access_token=" + access_token);
        }
        list.add("advice=" + suggestion);
        userServer.sendSuggestion(requestParams, this, Operation.SEND_SUGGESTION, list);
    }

    @Override
    public void serviceBefore(boolean b, Object o, Operation operation) {

    }

    @Override
    public void serviceSuccess(Object o, Operation operation, byte[] bytes) {
        LoadingBar.CancelLoading();
        Gson gson = new Gson();
        String result = o.toString();
        // A reply that arrives after the screen has started finishing is ignored apart from
        // closing the loading bar.
        if (!isFinishing()) {
            switch (operation) {
                case SEND_SUGGESTION:
                    BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                    // errcode is compared as a string: "0" clears the text box, "40014" sends the
                    // user to LoginActivity, and any other code shows the server's errmsg.
                    if (baseBean.getErrcode().equals("0")) {
                        Tools.toastInCenter(this, R.string.suggestion_success);
                        etSuggestion.setText("");
                    } else if(baseBean.getErrcode().equals("40014")) {//登录过期
                        Tools.toastInCenter(this, R.string.token_expired);
                        loadActivityNorm(LoginActivity.class);
                    } else {
                        Tools.toastInCenter(this, baseBean.getErrmsg());
                    }
                break;
            }
        }
    }

    @Override
    public void serviceFailure(int i, Object o, Operation operation) {
        LoadingBar.CancelLoading();
        Tools.toastInCenter(this, R.string.suggestion_fail);
    }

}
