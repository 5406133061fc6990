/*
 * Shows a feedback form whose text box is capped at 150 characters with a live counter, and posts
 * the trimmed text to the user server when the send button is pressed. onActivityCreated builds
 * the UserServer and wires the views. A click checks the text and calls sendSuggestion, which
 * starts a loading bar and passes the request to the server with this fragment as the
 * ServiceListener. Both serviceSuccess and serviceFailure close the loading bar. On success the
 * reply is parsed as a BaseBean, and its error code decides whether to clear the box, open the
 * login screen or show the server's message.
 */
package com.melmerio.app.view.activity.user.help;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.melmerio.app.view.activity.common.BaseFragment;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class SuggestionFragment extends BaseFragment implements View.OnClickListener,ServiceListener {
    private UserServer userServer;
    private EditText etSuggestion;
    private Button btSendSuggestion;

    private TextView tvTitle;
    private TextView back;

    /**
     * Feeds both the LengthFilter and the counter. The initial "0/150" label is a separate literal
     * and must be edited along with it.
     */
    private final int total_num = 150; //字数限制 150
    private TextView tv_last_word;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hospital_suggestion,null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        userServer = YdyBusinessFactory.create().createUserServer();
        initUI();

    }



    /**
     * Views are looked up through the activity, not through the fragment's own view, so this only
     * works once the inflated layout is attached, which is the case by onActivityCreated.
     */
    private void initUI(){
        etSuggestion = (EditText)getActivity().findViewById(R.id.id_suggestion_content);
        btSendSuggestion = (Button)getActivity().findViewById(R.id.id_send_suggestion);
        tv_last_word  = (TextView) getActivity().findViewById(R.id.tv_last_word);
        tv_last_word.setText("0/150");
        InputFilter[] filters = {new InputFilter.LengthFilter(total_num)  };
//长度过滤器，限制最多输入 total_num 个字
        etSuggestion.setFilters(filters );
        etSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {



            }

            @Override
            public void afterTextChanged(Editable s) {
                String after = s.toString();
                // The filter keeps the text within the limit, so this check normally passes. The
                // label shows typed count over remaining count, e.g. 20 characters gives "20/130".
                if(after.length() <= total_num){
                    tv_last_word.setText(after.length() +"/" +  (total_num-after.length()));

                }

            }
        });

        btSendSuggestion.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.id_send_suggestion:
                hideSearchSoftInput(etSuggestion);
                String suggestion = etSuggestion.getText().toString();
                // Leading and trailing blanks are dropped, so input made only of spaces or
                // newlines gets the toast instead of being sent.
                suggestion = suggestion.trim();
                if(!suggestion.trim().equals("")){
                    sendSuggestion(suggestion);
                }else{
                    Tools.toastInCenter(getActivity(), R.string.cant_null_suggestion);
                }
                break;
        }
    }

    /**
     * 发送意见反馈的请求
     */
    private void sendSuggestion(String suggestion){
        LoadingBar.StartLoading(getActivity(), R.string.sending_suggestion);
        // Missing preferences fall back to empty strings, which still go into requestParams.
        String uid = SpTools.getString(getActivity(), "key_user_id", "");
        String access_token = SpTools.getString(getActivity(), "key_access_token", "");
        final RequestParams requestParams = new RequestParams();
        requestParams.put("uid", uid);
        requestParams.put("access_token", access_token);
        requestParams.put("advice", suggestion);
        // paramsList mirrors the request as "key=value" strings but omits uid and access_token
        // when they are blank, while advice is always added. With no stored uid, for example, it
        // holds only the access_token and advice entries.
        List<String> paramsList = new ArrayList<>();
        if(uid!=null&&!uid.trim().equals(""))
            paramsList.add("uid=" + uid);
        if(access_token != null && !access_token.trim().equals(""))
            paramsList.add("access_token=" + access_token);
        paramsList.add("advice=" + suggestion);
        userServer.sendSuggestion(requestParams, this, Operation.SEND_SUGGESTION, paramsList);
    }

    @Override
    public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

    }

    @Override
    public void serviceSuccess(Object returnObj, Operation operation,byte[] bytes) {
        // Closed before the isResumed check, so the loading bar goes away even when the fragment
        // is no longer resumed and the reply is otherwise ignored.
        LoadingBar.CancelLoading();
        Gson gson = new Gson();
        String result = returnObj.toString();
        if (isResumed()) {
            switch (operation){
                case SEND_SUGGESTION:
                    BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                    // "0" is handled as success, and "40014" as an expired token that opens
                    // LoginActivity. Any other code shows the server's errmsg.
                    if (baseBean.getErrcode().equals("0")) {
                        Tools.toastInCenter(getActivity(), R.string.suggestion_success);
                        etSuggestion.setText("");
                    }else if(baseBean.getErrcode().equals("40014")) {
                        Tools.toastInCenter(getActivity(), R.string.token_expired);
                        loadActivityNorm(LoginActivity.class);
                    }else{
                        Tools.toastInCenter(getActivity(), baseBean.getErrmsg());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
        // Every failure gets the same toast. errorCode and returnObj are not read.
        LoadingBar.CancelLoading();
        Tools.toastInCenter(getActivity(), R.string.suggestion_fail);
    }


}
