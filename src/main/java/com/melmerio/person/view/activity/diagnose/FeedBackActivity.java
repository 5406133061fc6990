/*
 * Lets the user rate a doctor and leave a short comment. On creation it reads the doctor and apply
 * ids from the intent extras, loads the doctor's photo, name and title over HTTP, and wires up the
 * rating bar and an 80-character comment box. Pressing send hands a score-and-content bean to the
 * socket client. The outcome comes back as a broadcast, and on success the score and comment are
 * returned to the caller as the activity result before the screen closes.
 */
package com.melmerio.person.view.activity.diagnose;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.request.socket.logic.net.ClientNet;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.valueObject.SaveAssessmentBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.LoadingBar;
import com.melmerio.person_comm_library.view.BaseActivity;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.person_comm_library.widget.imageview.RoundImageView;

import rx.android.schedulers.AndroidSchedulers;

@SuppressWarnings("all")
public class FeedBackActivity extends BaseActivity implements View.OnClickListener{

    ImageView backid;
    RelativeLayout layout01;
    TextView tvFeedbackDoctorname;
    TextView tvFeedbackTitle;

    RatingBar rbFeedback;
    TextView evaluationTv;
    EditText idFeedbackContent;
    TextView tvLastWord;

    Button idSendFeedback;
    private String mAction;

    private String applyId;

    /**
     * Starts at 5, so a send without touching the rating bar submits 5; the rating listener in
     * initData overwrites it.
     */
    private int score = 5;  //分数
    private String consult_type = "1";  // 问诊类型

    /**
     * Filled only when send is pressed, trimmed; jumpToTuWen returns this same text, so the result
     * matches what was submitted.
     */
    private String content = "";  //评论内容

    /**
     * Both ids stay empty strings when the intent has no extras; doctor_id keys the details
     * request and apply_id is passed with the socket save call.
     */
    private String doctor_id = "";
    private String apply_id = "";

    private Context context;

    /**
     * Socket client obtained at the end of onCreate; onClick sends the assessment through its
     * factory.
     */
    private ClientNet clientNet;


    RoundImageView ivFeedbackDoctorView;

    /**
     * Last doctor details loaded successfully; set only when the reply's errcode is 0.
     */
    private DoctorDetails doctordetail_v;

    /**
     * Handles the reply to a send. Success stores the result and then closes. Failure closes
     * without calling setResult, so the caller receives RESULT_CANCELED.
     */
    private BroadcastReceiver FeedBack_broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mAction = intent.getAction();
            if (mAction.equals("feed back success")) {  //提交反馈成功
                jumpToTuWen();
                finish();
            } else if (mAction.equals("feed back fail")) {  //提交反馈失败
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_feedback);
        backid = (ImageView) findViewById(R.id.backid);
        layout01 = (RelativeLayout) findViewById(R.id.layout01);
        tvFeedbackDoctorname = (TextView) findViewById(R.id.tv_feedback_doctorname);
        tvFeedbackTitle = (TextView) findViewById(R.id.tv_feedback_title);
        rbFeedback = (RatingBar) findViewById(R.id.rb_feedback);
        evaluationTv = (TextView) findViewById(R.id.evaluation_tv);
        idFeedbackContent = (EditText) findViewById(R.id.id_feedback_content);
        tvLastWord = (TextView) findViewById(R.id.tv_last_word);
        idSendFeedback = (Button) findViewById(R.id.id_send_feedback);
        ivFeedbackDoctorView = (RoundImageView) findViewById(R.id.iv_feedback_doctor_view);
        idSendFeedback.setOnClickListener(this);
        context = this;
        rbFeedback.setEnabled(true);
        //注册广播
        register_Receiver();
        try {
            // Extras are read with a String cast; with no extras both ids stay empty and no doctor
            // details are requested.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                doctor_id = (String) bundle.get("doctor_id_tuwen");
                apply_id = (String) bundle.get("apply_id_tuwen");

                queryDoctorData();
            }


            // The filter caps the comment at 80 characters, which the counter below counts down
            // from.
            idFeedbackContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
            idFeedbackContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    String editable = s.toString();

                    // 显示剩余可输入字数
                    if (editable.length() <= 80){
                        // Remaining characters, e.g. 30 typed shows 50; the counter keeps its
                        // layout text until the first edit.
                        tvLastWord.setText("" + (80 - editable.length()));
                    }

                }
            });
            idFeedbackContent.requestFocus();
            initData();

            //连接socket
            clientNet = ClientNet.getInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Attaches the click handlers and the rating listener; onCreate calls it once the views are
     * bound.
     */
    public void initData() {
        idSendFeedback.setOnClickListener(this);
        backid.setOnClickListener(this);
        rbFeedback.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                // The cast drops any fraction, so a rating of 3.5 becomes 3 and picks the label
                // for 3; each whole value from 0 to 5 has its own label.
                score = (int) rating;

                switch (score) {

                    case 0:
                        evaluationTv.setText("不评分");
                        break;
                    case 1:
                        evaluationTv.setText("不满意");
                        break;
                    case 2:
                        evaluationTv.setText("一般");
                        break;
                    case 3:
                        evaluationTv.setText("满意");
                        break;
                    case 4:
                        evaluationTv.setText("很满意");
                        break;
                    case 5:
                        evaluationTv.setText("非常满意");
                        break;
                }
            }
        });

    }


    /**
     * Listens for the two reply actions that follow a save request.
     */
    public void register_Receiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("feed back success");
        intentFilter.addAction("feed back fail");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(FeedBack_broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(FeedBack_broadcastReceiver, intentFilter);
        }
    }

    /**
     * Puts the submitted score and the trimmed comment into the result intent under score and
     * content with RESULT_OK; the receiver calls finish right after, so the caller gets them.
     */
    private void jumpToTuWen() {

        Intent intent = new Intent();
        intent.putExtra("score", score);
        intent.putExtra("content", content);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (FeedBack_broadcastReceiver != null) {
            unregisterReceiver(FeedBack_broadcastReceiver);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backid:
                onBackPressed();
                break;
            case R.id.id_send_feedback:
                // The answer comes back as the "feed back success"/"feed back fail" broadcast.
                content = idFeedbackContent.getText().toString().trim();
                // The bean carries the current score and comment; apply_id is passed alongside it
                // to the socket factory.
                SaveAssessmentBean bean = new SaveAssessmentBean();
                bean.setScore(score);
                bean.setContent(content);
                clientNet.getFactory().visitMBean_saveAssessment(bean, apply_id);
                break;

        }
    }



    /**
     * Fetches details for doctor_id and handles the reply on the main thread, showing a loading
     * bar from the start until a result or an error arrives.
     */
    public void queryDoctorData() {
        HttpFactory.getCommonApi().getDoctorDetails(doctor_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<DoctorDetails>() {
                    @Override
                    public void onStart() {

                        LoadingBar.StartLoading(FeedBackActivity.this);
                    }

                    @Override
                    public void onNext(DoctorDetails doctorDetail) {
                        LoadingBar.CancelLoading();

                        // Errcode 0 fills the header. Errcode 40014 shows the token_expired string
                        // and opens LoginActivity. Any other code shows the server's errmsg when
                        // it is not blank, and otherwise does nothing. A null reply is ignored.
                        if (doctorDetail != null) {
                            //获取数据成功
                            if (doctorDetail.getErrcode() == 0) {
                                Bundle bundle2 = new Bundle();
                                bundle2.putSerializable("doctordetail_v", doctorDetail);
                                doctordetail_v = doctorDetail;
                                initView(doctordetail_v);
                            } else if (doctorDetail.getErrcode() == 40014) {

                                ToastUtil.shortShow(R.string.token_expired);
                                loadActivityNorm(LoginActivity.class);
                            } else if (doctorDetail.getErrmsg() != null
                                    && !doctorDetail.getErrmsg().trim().equals("")) {

                                Toast.makeText(FeedBackActivity.this,
                                        doctorDetail.getErrmsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the loading bar is dismissed; the header keeps its layout defaults.
                        LoadingBar.CancelLoading();


                    }
                });
    }


    /**
     * Fills the header from getData(): the photo URL is ServiceURL.ImgUri followed by the images
     * value, plus the doctor's name and profession.
     */
    private void initView(DoctorDetails doctordetail_v) {
        GlideImageLoaderUtil.displayDefalutImage(context, ServiceURL.ImgUri + doctordetail_v.getData().getImages(), ivFeedbackDoctorView);
        tvFeedbackDoctorname.setText(doctordetail_v.getData().getName());
        tvFeedbackTitle.setText(doctordetail_v.getData().getProfession());


    }

}
