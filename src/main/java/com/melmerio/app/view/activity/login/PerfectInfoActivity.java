/*
 * Collects a newly registered user's profile (name, birthday, sex and head photo), checks it and
 * sends it to the server through UserServer. onStart wires the views, reads the user id and access
 * token from SpTools and creates userServer, all before any click can submit. The submit click
 * runs the name and birthday checks, shows LoadingBar and posts the fields, and serviceSuccess or
 * serviceFailure later hides it again. The skip button, the back-key dialog and a successful
 * submit each broadcast "perfect_info_done" and finish. Photo picking and upload are delegated to
 * PickPhoto, which drives onActivityResult and then onUploadSuccess.
 */
package com.melmerio.app.view.activity.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.person_comm_library.model.bean.BaseBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.customview.dialog.ActionSheetDialog;
import com.melmerio.person_comm_library.widget.edittext.ClearEditText;
import com.melmerio.person_comm_library.widget.wheelview.JudgeDate;
import com.melmerio.person_comm_library.widget.wheelview.ScreenInfo;
import com.melmerio.person_comm_library.widget.wheelview.WheelMain;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.igoodstore.quicklibrary.data.model.InputValidate;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.PickPhoto;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.common.util.VerifyTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 完善资料
 */
public class PerfectInfoActivity extends Activity implements View.OnClickListener,ServiceListener, PickPhoto.UploadSuccessListener{
    private RelativeLayout birthday_input_lay;
    private RelativeLayout upload_head_lay;
    private EditText etTime;
    TextView cancel;
    TextView confirm;
    private TextView uploadtext;
    private TextView back;
    private TextView title;
    private TextView jump;
    private Button registerOver;
    private String birthday;
    private String uid;
    private String access_token;
    private String name;
    private ClearEditText etName;
    private WheelMain wheelMain;
    private ImageView chooseDate;
    /**
     * Sex code sent to the server: 1 for the male button, 0 for the female one; it stays 1 until
     * the radio group reports a change.
     */
    private int sex = 1;
    private RadioGroup group;
    private ImageView id_camera;
    /**
     * Uses the same pattern that showDatePickDialog checks with JudgeDate.isDate before parsing
     * the birthday field.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shared by the back-key dialog and the birthday dialog; their buttons dismiss whichever
     * dialog this field holds at click time.
     */
    AlertDialog myDialog;

    private ImageView iv_head;
    private PickPhoto mPickPhoto;

    private UserServer userServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perfect_info);
    }

    @Override
    protected void onStart(){
        super.onStart();
        initUI();
        getData();
        userServer = YdyBusinessFactory.create().createUserServer();
    }

    private void getData() {
        // Both keys fall back to the literal "default" when nothing is stored.
        uid = SpTools.getString(this,"key_user_id","default");
        access_token = SpTools.getString(this,"key_access_token","default");

    }

    private void initUI() {
        jump = (TextView) findViewById(R.id.id_jump);
        back = (TextView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);

        birthday_input_lay = (RelativeLayout) findViewById(R.id.birthday_input_lay);
        upload_head_lay = (RelativeLayout) findViewById(R.id.upload_head_lay);

        chooseDate = (ImageView) findViewById(R.id.id_choose_date);
        iv_head = (ImageView) findViewById(R.id.id_show_image);
        id_camera = (ImageView) findViewById(R.id.id_camera);
        etTime = (EditText) findViewById(R.id.id_birthday);
        etName = (ClearEditText) findViewById(R.id.id_name);
        uploadtext = (TextView) findViewById(R.id.id_upload_text);
        registerOver = (Button) findViewById(R.id.id_next_step);
        group = (RadioGroup) findViewById(R.id.radioGroup);

        title.setText(R.string.perfect_info);
        jump.setVisibility(View.VISIBLE);
        back.setVisibility(View.GONE);

        birthday_input_lay.setOnClickListener(this);
        chooseDate.setOnClickListener(this);
        upload_head_lay.setOnClickListener(this);
        registerOver.setOnClickListener(this);
        jump.setOnClickListener(this);

        new File(Environment.getExternalStorageDirectory() + "/head_view.jpg");
        // The null check keeps the PickPhoto made earlier, or the one onActivityResult may already
        // have created.
        if(mPickPhoto==null){
            mPickPhoto = new PickPhoto(this,iv_head);
        }

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup reRadioGroup,int checkedId) {
                // Reads the checked id from the group rather than the callback argument; any id
                // other than the two buttons leaves sex unchanged.
                if(reRadioGroup.getCheckedRadioButtonId() == R.id.radioMale){
                    sex = 1;
                }else if(reRadioGroup.getCheckedRadioButtonId() == R.id.radioFemale){
                    sex = 0;
                }
            }
        });
        etName.setHintTextColor(getResources().getColor(R.color.common_hint_color));

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_next_step:
                // The name check runs first and short-circuits, so at most one error toast
                // appears; the loading bar is shown only when both checks pass.
                if (checkNameForm()&&checkForm()) {
                    LoadingBar.StartLoading(this);
                    toCompleteRegister();
                }
                break;

            case R.id.id_jump:
                // Hides the keyboard tied to the name field before leaving, so it does not stay
                // open after finish.
                hideSearchSoftInput(etName);
                sendBroadcast(new Intent("perfect_info_done"));
                finish();
                break;

            case R.id.upload_head_lay:
                showPicturePickDialog();
                break;

            case R.id.birthday_input_lay:
            case R.id.id_choose_date:
                showDatePickDialog();
                break;

            default:
                break;
        }
    }

    protected void hideSearchSoftInput(View view) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The confirm button in this dialog leaves the same way as the skip button:
                // broadcast "perfect_info_done", then finish.
                myDialog = new AlertDialog.Builder(this).create();
                myDialog.show();
                Window window = myDialog.getWindow();
                window.setContentView(R.layout.ydy_alertdialog_view);

                // contents and id_tips are fields, reassigned each time this dialog is built.
                contents = (TextView) window.findViewById(R.id.id_contents);
                confirm = (TextView) window.findViewById(R.id.id_confirm);
                cancel = (TextView) window.findViewById(R.id.id_cancel);
                id_tips = (TextView) window.findViewById(R.id.id_tips);

                contents.setText(getString(R.string.sure_not_to_perfect));
                id_tips.setText(getString(R.string.warm_tips));

                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myDialog.dismiss();
                        sendBroadcast(new Intent("perfect_info_done"));
                        finish();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myDialog.dismiss();
                    }
                });

                break;
            default:
                break;
        }
        return false;
    }

    /**
     *请求服务器完成完善资料
     */
    private void  toCompleteRegister(){
        // Reads the fields again at send time, so edits made after validation are still what gets
        // posted.
        name = etName.getText().toString();
        birthday = etTime.getText().toString();

        // The icon URL comes from SpTools, not from the image view, so the value stored under
        // "key_icon_url" is what is sent.
        String iconurl = SpTools.getString(this,"key_icon_url","default");

        // Every field goes into RequestParams, even a blank one; sex is sent as a decimal string.
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", uid);
        requestParams.put("access_token", access_token);
        requestParams.put("name", name);
        requestParams.put("birthday", birthday);
        requestParams.put("sex", sex + "");
        requestParams.put("icon", iconurl);
        // 模拟post提交参数
        List<String> list = new ArrayList<String>();
        if (null != uid && !uid.trim().equals("")) {
            list.add("uid=" + uid);
        }
        if (null != access_token && !access_token.trim().equals("")) {
            list.add("access_token=" + access_token);
        }
        if (null != name && !name.trim().equals("")) {
            list.add("name=" + name);
        }
        if (null != birthday && !birthday.trim().equals("")) {
            list.add("birthday=" + birthday);
        }
        list.add("sex=" + sex);
        if (null != iconurl && !iconurl.trim().equals("")) {
            list.add("icon=" + iconurl);
        }
        // The Operation tag returns in the ServiceListener callbacks and lets serviceSuccess
        // choose its branch.
        userServer.completeRegister(requestParams,this,Operation.CompleteRegister,list);
    }


    // 检查表单
    private boolean checkForm() {
        // Also stores the field text in birthday; a null or empty value shows a centred toast and
        // stops the submit.
        birthday = etTime.getText().toString();
        if (Tools.stringIsNullOrEmty(birthday)) {
            Tools.toastInCenter(this, R.string.birthday_cant_null);
            return false;
        }
        return true;
    }
    private boolean checkNameForm(){
        // Returns false at the first failed validator, after showing a toast with that validator's
        // error text.
        ArrayList<InputValidate> validates = getAllValidates();
        for (InputValidate validate : validates) {
            if(validate.notPass()){
                Tools.toastInCenter(this,validate.getError());
                return false;
            }
        }
        return true;
    }
    private ArrayList<InputValidate> getAllValidates() {
        ArrayList<InputValidate> validates = new ArrayList<InputValidate>();
        // The only rule is VerifyTools' real-name check on the name field; a new rule added here
        // is checked in list order.
        validates.add(VerifyTools.validateRealUserName(this,etName));
        return validates;
    }

    /**
     * 选择完成资料上传头像的方式
     */
    private void showPicturePickDialog() {

        // Both sheet items hand off to PickPhoto; the chosen or captured image comes back through
        // onActivityResult.
        new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true)

                .addSheetItem(getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mPickPhoto.takePhoto();
                    }
                }).addSheetItem(getString(R.string.from_gallery), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                mPickPhoto.pickPhoto();
            }
        }).show();
    }

    TextView contents;
    TextView id_tips;

    /**
     *  选择生日
     */
    private void showDatePickDialog() {
        myDialog = new AlertDialog.Builder(this).create();
        myDialog.show();
        Window window = myDialog.getWindow();
        window.setContentView(R.layout.time_alertdialog_view);
        confirm = (TextView) window.findViewById(R.id.id_confirm);
        cancel = (TextView) window.findViewById(R.id.id_cancel);
        id_tips = (TextView) window.findViewById(R.id.id_tips);
        // The wheel picker is built from this view inside the dialog's own layout, so the dialog
        // must be shown before lookup.
        View timepickerview = window.findViewById(R.id.timePicker1);
        id_tips.setText(getString(R.string.your_birthday));

        ScreenInfo screenInfo = new ScreenInfo(PerfectInfoActivity.this);
        wheelMain = new WheelMain(timepickerview);
        // Passes the screen height on to the wheel picker.
        wheelMain.screenheight = screenInfo.getHeight();
        String time = etTime.getText().toString();
        // Starts from today; a text that passes the yyyy-MM-dd check replaces it. "1990-05-17"
        // gives year 1990, month 4 (Calendar months start at zero) and day 17. If parsing throws
        // anyway, today is kept.
        Calendar calendar = Calendar.getInstance();
        if (JudgeDate.isDate(time, "yyyy-MM-dd")) {
            try {
                calendar.setTime(dateFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        wheelMain.initDateTimePicker(year, month, day);

        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                // Writes the wheel's time string into the field, which is what checkForm and the
                // request read later.
                etTime.setText(wheelMain.getTime());
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Makes sure a PickPhoto exists before any of the result cases use it.
        if(mPickPhoto==null){
            mPickPhoto = new PickPhoto(this,iv_head);
        }
        switch (requestCode) {
            // Code 1 carries the chosen image URI in data, code 2 reads the image from the fixed
            // file, code 3 carries the cropped result; resultCode is only looked at for code 2.
            case 1:
                if (data != null) {
                    mPickPhoto.startPhotoZoom(data.getData());
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    File temp = new File(Environment.getExternalStorageDirectory() + "/head_view.jpg");
                    mPickPhoto.startPhotoZoom(Uri.fromFile(temp));
                }
                break;
            case 3:
                if (data != null) {
                    mPickPhoto.setPicToView(data);
                    // The upload listener is attached only after a crop result is shown, so
                    // onUploadSuccess can only follow that step.
                    mPickPhoto.setUploadSuccessListener(this);
                }
                break;
        }
        // The superclass call comes after the handling, for every request code, including ones not
        // handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

    }

    @Override
    public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
        // The loading bar is cancelled before the finishing check, so it goes away even when the
        // result is then ignored.
        LoadingBar.CancelLoading();
        Gson gson = new Gson();
        String result = returnObj.toString();
        BaseBean baseBean = new BaseBean();
        if(!isFinishing()){
            switch (operation){
                case CompleteRegister:
                    // Parses the server reply as BaseBean; errcode "0" means success, and any
                    // other code shows the server's errmsg.
                    baseBean=gson.fromJson(result, BaseBean.class);
                    if(baseBean.getErrcode().equals("0")){
                        Tools.toast(this, R.string.improve_info_success);
                        // Sends "perfect_info_done" and then "loginsuccess" before closing the
                        // screen.
                        sendBroadcast(new Intent("perfect_info_done"));
                        sendBroadcast(new Intent("loginsuccess"));
                        finish();
                    }else {
                        Tools.toast(this,baseBean.getErrmsg());
                    }
                    break;
            }
        }
    }

    @Override
    public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
        // Shows one fixed failure message, whatever the error code or operation.
        LoadingBar.CancelLoading();
        Tools.toast(this, R.string.improve_info_failed);
    }

    @Override
    public void onUploadSuccess() {
        // Hides the camera icon and the upload hint once PickPhoto reports the upload has
        // finished.
        id_camera.setVisibility(View.GONE);
        uploadtext.setVisibility(View.GONE);
    }
}
