/*
 * Lets a signed-in user enter one blood glucose reading with a measurement type and submit it to
 * the health server. onStart builds the server, wires the views and then loads the stored uid,
 * token and display name, so all of these are ready before any click can reach saveData. The type
 * label shown in typetv is the shared state: showTypeDialog writes it, and saveData maps it to a
 * numeric code. The server answers through the ServiceListener callbacks. On success the screen
 * returns to the previous one, and on an error code the server's message is shown and the user
 * stays here.
 */
package com.melmerio.app.view.activity.health.healthexam;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.person_comm_library.model.bean.BaseBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.common.util.VerifyTools;
import com.melmerio.app.model.server.HealthServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class HealthSugarAddActivity extends BaseActivity implements View.OnClickListener,ServiceListener {

    private TextView back;
    private TextView saveData;
    private TextView title;
    private TextView typetv;
    private TextView down;
    private TextView time;
    private EditText sugar_blood_data;
    //接口
    private HealthServer healthServer;
    //用户信息
    private String uid ="0";
    private String access_token = "";
    /**
     * Numeric type sent to the server: 1 for fasting, 2 for two hours after a meal, 3 for random.
     * It stays -1 until saveData matches a label, and it is not reset between saves.
     */
    private int typedata = -1;
    private String type;
    private String blood_glucose;
    private String userName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_blood_sugar_add);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because this runs in onStart rather than onCreate, the server, the listeners and the
        // displayed time are rebuilt each time the screen becomes visible again. The time shown is
        // therefore refreshed to the current moment on every return.
        healthServer = YdyBusinessFactory.create().createHealthServer();
        initUI();
        getInitData();
    }

    //初始化UI
    private void initUI() {
        title   = (TextView) findViewById(R.id.title);
        back  = (TextView) findViewById(R.id.back);
        saveData   = (TextView) findViewById(R.id.id_save_data);
        typetv = (TextView) findViewById(R.id.id_sugar_type);
        down = (TextView) findViewById(R.id.id_down);
        time = (TextView) findViewById(R.id.id_time);
        sugar_blood_data = (EditText) findViewById(R.id.id_blood_sugar_data);

        saveData.setVisibility(View.VISIBLE);
        saveData.setText(R.string.save_btn);
        VerifyTools.setPricePoint(sugar_blood_data);
        title.setText("录入血糖");
        sugar_blood_data.setInputType(InputType.TYPE_CLASS_PHONE);
        // setFilters replaces the field's whole filter array with this single entry.
        sugar_blood_data.setFilters(new InputFilter[]{filter});

        back.setOnClickListener(this);
        saveData.setOnClickListener(this);
        typetv.setOnClickListener(this);
        down.setOnClickListener(this);

        // Tools.getDate receives seconds here (milliseconds divided by 1000). The time is only
        // displayed and is not sent with the reading.
        time.setText(Tools.getDate(System.currentTimeMillis()/1000,"yyyy/MM/dd HH:mm:ss"));
    }

    // 过滤空格输入
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" drops the inserted text and returning null accepts it unchanged. Only
            // an insertion that is exactly one space is blocked, so pasting "5 " in one step, for
            // example, passes through.
            if(source.toString().equals(" "))return "";
            return null;
        }
    };

    //获取初始化数据
    private void getInitData(){
        // Falls back to "0" for uid and an empty token when nothing is stored, and saveData sends
        // these defaults as they are.
        uid = SpTools.getString(this,"key_user_id", "0");
        access_token = SpTools.getString(this,"key_access_token","");

        //获取用户账户
        userName = Tools.getDefaultName(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // 返回
            case R.id.back:
                onBackPressed();
                hideSearchSoftInput(sugar_blood_data);
                break;
                //选择类型
            case R.id.id_sugar_type:
            // Tapping either the type label or the down view opens the same picker.
            case R.id.id_down:
                showTypeDialog();

                break;
             case R.id.id_save_data:
                 // checkXueTanForm checks the glucose field, named by the label passed as the
                 // third argument. saveData runs only when it returns true.
                 if (checkForm()) {
                     saveData();
                 }
                break;
            default:
                break;
        }

    }

    private boolean checkForm() {
        return Tools.checkXueTanForm(this, sugar_blood_data,"血糖值");
    }

    //保存数据

    private void saveData(){
       // The input is trimmed and then sent as the raw string; no numeric conversion happens here.
       blood_glucose  = sugar_blood_data.getText().toString().trim();
        type = typetv.getText().toString();
      // Exact string match against the three labels that showTypeDialog writes. Any other label
      // leaves typedata at its prior value, which is -1 on the first save.
      if(type.equals("空腹血糖")){
          typedata = 1;
      }else if(type.equals("饭后2小时血糖")){
          typedata = 2;
      }else if(type.equals("随机血糖")){
          typedata = 3;
      }

        // source is fixed at "4", and source_detail carries the account display name.
        RequestParams params =new RequestParams();
        params.put("uid", uid);
        params.put("access_token", access_token);
        params.put("blood_glucose", blood_glucose);
        params.put("type", typedata);
        params.put("source","4");
        params.put("source_detail", userName);

        // The same fields are repeated as "key=value" strings. uid, blood_glucose and
        // source_detail are added only when non-empty, while access_token, type and source are
        // always added. For example, an empty userName gives five entries instead of six.
        List<String> nameValuePairs = new ArrayList<>();
        if (uid != null && !TextUtils.isEmpty(uid)) {
            nameValuePairs.add("uid="+uid);
        }
        if (blood_glucose != null && !TextUtils.isEmpty(blood_glucose)) {
            nameValuePairs.add("blood_glucose="+blood_glucose);
        }
        nameValuePairs.add("access_token="+access_token);
        nameValuePairs.add("type="+typedata);
        nameValuePairs.add("source="+"4");

        if (userName != null && !TextUtils.isEmpty(userName)) {
            nameValuePairs.add("source_detail="+userName);
        }
        healthServer.addHealthBloodSugarData(params, this, Operation.ADD_BLOOD_SUGAR, nameValuePairs);
    }

    @Override
    public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

    }

    @Override
    public void serviceSuccess(Object returnObj, Operation operation, byte[] t) {
        // The loading indicator is closed before the finishing check, so it does not outlive the
        // activity.
        LoadingBar.CancelLoading();
        Gson gson = new Gson();
        String result = returnObj.toString();
        if (isFinishing()) {
            return;
        }

        switch (operation) {

            case ADD_BLOOD_SUGAR:
                BaseBean baseBean = gson.fromJson(result,BaseBean.class);
                // errcode is compared as the string "0". Any other code shows the server's errmsg
                // and keeps the user on this screen to retry.
                if (baseBean.getErrcode().equals("0")) {
                    Tools.toast(this,"录入数据成功");
                    hideSearchSoftInput(sugar_blood_data);
                    onBackPressed();
                } else {
                    Tools.toast(this,baseBean.getErrmsg());
                }
                break;

            default:
                break;
        }

    }

    /**
     * Trimmed type label captured when the dialog opens. It is used only to choose which check
     * icon starts out visible.
     */
    private String sugarBloodType;

    @Override
    public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
        // Any network failure shows a generic centered toast, and the entered value stays in the
        // field.
        LoadingBar.CancelLoading();
        Tools.toastInCenter(this, R.string.net_error);
    }


    //血糖类型对话框
    private void showTypeDialog() {
        AlertDialog myDialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because AlertDialog installs its own layout when it
        // is first shown, which would replace custom content set earlier.
        myDialog.show();
        Window window = myDialog.getWindow();
        window.setContentView(R.layout.blood_sugar_type);
        final ImageView note_medication_icon01 = (ImageView) window
                .findViewById(R.id.note_medication_icon01);
        final ImageView note_medication_icon02 = (ImageView) window
                .findViewById(R.id.note_medication_icon02);
        final ImageView note_medication_icon03 = (ImageView) window
                .findViewById(R.id.note_medication_icon03);
        sugarBloodType = typetv.getText().toString().trim();
        // Exactly one of the three icons is made visible. The first two labels select their own
        // icon, and every other value, including an empty label, falls through to the third.
        if (sugarBloodType.equals("空腹血糖")) {
            note_medication_icon03.setVisibility(View.GONE);
            note_medication_icon02.setVisibility(View.GONE);
            note_medication_icon01.setVisibility(View.VISIBLE);
        } else if (sugarBloodType.equals("饭后2小时血糖")) {
            note_medication_icon02.setVisibility(View.VISIBLE);
            note_medication_icon01.setVisibility(View.GONE);
            note_medication_icon03.setVisibility(View.GONE);
        } else {
            note_medication_icon02.setVisibility(View.GONE);
            note_medication_icon01.setVisibility(View.GONE);
            note_medication_icon03.setVisibility(View.VISIBLE);
        }
        RelativeLayout note_medicaion_layout01 = (RelativeLayout) window
                .findViewById(R.id.note_medicaion_layout01);
        // Each row click sets the label that saveData later maps to a type code, updates the icons
        // and dismisses the dialog. myDialog is effectively final, which lets the anonymous
        // listeners capture it.
        note_medicaion_layout01.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                note_medication_icon03.setVisibility(View.GONE);
                note_medication_icon02.setVisibility(View.GONE);
                note_medication_icon01.setVisibility(View.VISIBLE);
                typetv.setText("空腹血糖");
                myDialog.dismiss();

            }
        });
        RelativeLayout note_medicaion_layout02 = (RelativeLayout) window
                .findViewById(R.id.note_medicaion_layout02);
        note_medicaion_layout02.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                note_medication_icon02.setVisibility(View.VISIBLE);
                note_medication_icon01.setVisibility(View.GONE);
                note_medication_icon03.setVisibility(View.GONE);
                typetv.setText("饭后2小时血糖");
                myDialog.dismiss();
            }
        });
        RelativeLayout note_medicaion_layout03 = (RelativeLayout) window
                .findViewById(R.id.note_medicaion_layout03);
        note_medicaion_layout03.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                note_medication_icon02.setVisibility(View.GONE);
                note_medication_icon01.setVisibility(View.GONE);
                note_medication_icon03.setVisibility(View.VISIBLE);
                typetv.setText("随机血糖");
                myDialog.dismiss();
            }
        });

    }

}
