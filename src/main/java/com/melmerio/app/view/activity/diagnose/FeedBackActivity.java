/*
 * Screen for rating a doctor, with the doctor's picture, name, title and hospital, a rating bar, a
 * comment box, a remaining-character counter and a send button. onCreate runs the base class setup
 * and then binds the annotated fields through ButterKnife. initView inflates the layout, caps the
 * comment box at 80 characters and keeps tvLastWord showing how many are left after every edit.
 * initView reads idFeedbackContent and tvLastWord, so they must already be bound when it runs.
 * setTitle supplies the heading text.
 */
package com.melmerio.app.view.activity.diagnose;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melmerio.person_comm_library.widget.imageview.RoundImageView;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;

/**
 * 评论医生
 */

public class FeedBackActivity extends BaseUserActivity implements View.OnClickListener {


    @Bind(R.id.iv_feedback_doctor_view)
    RoundImageView ivFeedbackDoctorView;
    @Bind(R.id.tv_feedback_doctorname)
    TextView tvFeedbackDoctorname;
    @Bind(R.id.tv_feedback_title)
    TextView tvFeedbackTitle;
    @Bind(R.id.tv_feedback_hospital)
    TextView tvFeedbackHospital;
    @Bind(R.id.rb_feedback)
    RatingBar rbFeedback;
    @Bind(R.id.id_feedback_content)
    EditText idFeedbackContent;
    @Bind(R.id.tv_last_word)
    TextView tvLastWord;
    @Bind(R.id.id_send_feedback)
    Button idSendFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    protected View initView() {
        View view = View.inflate(this,R.layout.activity_doctor_feedback,null);
        // The length filter stops typed or pasted text from going past 80 characters, which keeps
        // the counter below in range.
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
                String content = s.toString();
                // The counter shows characters left. For example, 30 typed characters give 80 - 30
                // = 50. The check keeps the count from going below zero.
                if(content.length() <= 80){
                    tvLastWord.setText((80-content.length())+"");
                }

            }
        });

        return view;
    }

    @Override
    protected String setTitle() {
        // Heading text read by the base class.
        return "评价医生";
    }

    @Override
    public void onClick(View v) {
    }



}
