/*
 * Shows a form for adding a family member or editing an existing one, and sends it to the server.
 * A serializable "member" extra puts the screen in edit mode. In that mode the form is pre-filled,
 * and the title, request URL and operation change from add to modify. Sex and marriage are chosen
 * in small dialogs and the birthday on a date wheel, and typing an ID number fills in the
 * birthday. Save runs veryData, then postUpdata, then doHttpRequest, and the base-class callbacks
 * re-enable the save button. A phone change goes out to ChangePhoneActivity, comes back through
 * onActivityResult into newPhone2, and is shown in onResume.
 */
package com.melmerio.app.view.activity.health.healtharchive;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.beans.yzp.MemberInfoBean;
import com.melmerio.core.model.bean.UserBaseBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.wheelview.JudgeDate;
import com.melmerio.person_comm_library.widget.wheelview.ScreenInfo;
import com.melmerio.person_comm_library.widget.wheelview.WheelMain;
import com.igoodstore.quicklibrary.data.model.InputValidate;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.VerifyTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.app.view.activity.user.ChangePhoneActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 新增或修改成员界面
 */
public class MemberAddActivity extends BaseUserActivity implements View.OnClickListener,Serializable
{
    /**
     * Section that is made visible only when the record being edited is the signed-in user's own.
     */
    private View vip_info;

    private View view;
    private CheckBox cb_set_default;
    private EditText et_realname,et_shenfenzheng,et_phone,et_weight,et_guomin,et_mail,et_wechat,et_home_tel;
    private TextView et_birthday,et_merry;
    private TextView et_sex;
    /**
     * Extras of the launching intent; null means add mode, which setTitle, postUpdata and
     * processJsonData each test.
     */
    private Bundle arguments;
    private Button bt_save;
    /**
     * Number returned by ChangePhoneActivity, held here until onResume writes it into the phone
     * field.
     */
    private String newPhone2;
    /**
     * The record being edited; stays null when adding, or when the extras carry no MemberInfoData.
     */
    private MemberInfoBean.MemberInfoData member;

    private AlertDialog sex_dialog;
    private AlertDialog marry_dialog;
    private final String[] merrys = new String[]{"已婚","未婚","离异"};
    private final String[] sexs = new String[]{"男","女"};
    /**
     * Indexed by the member's is_default value, so it expects 0 or 1: 0 gives false and the
     * set-default checkbox stays visible, 1 gives true and it is hidden.
     */
    private boolean[] defaults = new boolean[]{false, true};
    /**
     * Parses the birthday text to start the date wheel; the watcher and the date-wheel confirm
     * handler write birthdays that this pattern can parse.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected View initView() {
        // Builds the form, wires the click targets, pre-fills it in edit mode, and attaches the ID
        // number checks.
        view = View.inflate(this, R.layout.user_memberinfo,null);
        vip_info = view.findViewById(R.id.vip_info);

        cb_set_default = (CheckBox) view.findViewById(R.id.cb_set_default);
        et_realname = (EditText) view.findViewById(R.id.et_realname);
        et_sex = (TextView) view.findViewById(R.id.et_sex);
        et_shenfenzheng = (EditText) view.findViewById(R.id.et_shenfenzheng);
        et_birthday = (TextView) view.findViewById(R.id.et_birthday);
        et_phone = (EditText) view.findViewById(R.id.et_phone);
        et_weight = (EditText) view.findViewById(R.id.et_weight);
        et_merry = (TextView) view.findViewById(R.id.et_merry);
        et_guomin = (EditText) view.findViewById(R.id.et_guomin);
        et_mail = (EditText) view.findViewById(R.id.et_mail);
        et_wechat = (EditText) view.findViewById(R.id.et_wechat);
        et_home_tel = (EditText) view.findViewById(R.id.et_home_tel);


        // The allergy text is cut off at 127 characters as it is typed.
        et_guomin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(127)});

        bt_save = (Button) view.findViewById(R.id.bt_save);
        et_sex.setOnClickListener(this);
        et_merry.setOnClickListener(this);
        et_birthday.setOnClickListener(this);
        bt_save.setOnClickListener(this);

        arguments = getIntent().getExtras();
        if(arguments != null)
        {
            Serializable ser = arguments.getSerializable("member");
            if(ser!=null && ser instanceof MemberInfoBean.MemberInfoData)
            {
                member = (MemberInfoBean.MemberInfoData) ser;
                // A member that is already the default cannot be offered the option again, so the
                // checkbox is hidden for is_default 1.
                if(defaults[member.getIs_default()])
                    cb_set_default.setVisibility(View.GONE);
                else
                    cb_set_default.setVisibility(View.VISIBLE);
                et_realname.setText(member.getName());
                et_sex.setText(member.getSex());
                et_shenfenzheng.setText(member.getIdcard());
                // A birthday that is null, the literal text "null" or empty is left blank;
                // otherwise slashes become dashes, so "1990/03/07" shows as "1990-03-07".
                if(member.getBirthday()!=null && !member.getBirthday().equals("null") && !member.getBirthday().equals(""))
                {
                    et_birthday.setText(member.getBirthday().replace("/","-"));
                }
                et_phone.setText(member.getMobile());
                // Comparing the stored user id with the member's familycode tells whether this is
                // the user's own record, which unlocks the extra section and locks identity
                // fields.
                if(SpTools.getString(this, "key_user_id", "").equals(member.getFamilycode())) {
                    //是个人
                    vip_info.setVisibility(View.VISIBLE);
                    et_phone.setFocusable(false);
                    // The ID number and name are locked only once they hold non-blank text; an
                    // empty one can still be filled in.
                    if (!member.getIdcard().trim().equals("")) {
                        et_shenfenzheng.setFocusable(false);
                        et_shenfenzheng.setEnabled(false);
                    }
                    if (!member.getName().trim().equals("")) {
                        et_realname.setFocusable(false);
                        et_realname.setEnabled(false);
                    }
                    // The phone cannot be typed here, because it is not focusable. A tap opens
                    // ChangePhoneActivity with the current number. The new number comes back
                    // through onActivityResult and setPhone.
                    et_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("curPhone", member.getMobile());
                            loadActivityNormForResult(ChangePhoneActivity.class, bundle, 200);
                        }
                    });
                }
                et_weight.setText(member.getWeight());
                et_merry.setText(member.getMarriage());
                et_guomin.setText(member.getAllergic());

                et_mail.setText(member.getContact_email());
                et_home_tel.setText(member.getTel());
                et_wechat.setText(member.getWechat());
            }
        }
        // When the ID field loses focus with blank text or fewer than 15 characters, the user is
        // warned but the value is kept.
        et_shenfenzheng.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b)
                {
                    if(TextUtils.isEmpty(et_shenfenzheng.getText().toString().trim()) || et_shenfenzheng.getText().toString().trim().length() < 15)
                    {
                        Toast.makeText(MemberAddActivity.this, "请输入正的身份证号码", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        et_shenfenzheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the birthday out of the ID number as yyyyMMdd at characters 6 to 13, or as
                // yyMMdd at characters 6 to 11 in a 15-character number. For
                // example, characters "19900307" there give "1990-03-07". It needs at least 14
                // characters to do this.
                if(editable.toString().trim().length() >= 14 && editable.toString().trim().length() <= 18)
                {
                    String date = editable.toString().trim();
                    boolean shortId = date.length() == 15;
                    // For a 15-character number, characters 6 to 11 of "900307" give year
                    // "19"+"90", month "03" and day "07".
                    String y = shortId ? "19" + date.substring(6,8) : date.substring(6,10);
                    String m = shortId ? date.substring(8,10) : date.substring(10,12);
                    String d = shortId ? date.substring(10,12) : date.substring(12,14);

                    // Accepts a year up to the current one, a month up to 12 and a day up to 31,
                    // with no lower bounds. Otherwise it warns and clears the birthday, except at
                    // 15 characters, which may be an 18-character number still being typed.
                    boolean valid;
                    try {
                        // A non-digit in the date part, such as a letter, makes parseInt throw and
                        // counts as invalid.
                        valid = Integer.parseInt(y) <= Calendar.getInstance().get(Calendar.YEAR) && Integer.parseInt(m) <= 12 && Integer.parseInt(d) <= 31;
                    } catch (NumberFormatException e) {
                        valid = false;
                    }
                    if(valid)
                        et_birthday.setText(y+"-"+m+"-"+d);
                    else if(!shortId) {
                        Toast.makeText(MemberAddActivity.this,getString(R.string.shenfenzheng_error), Toast.LENGTH_SHORT).show();
                        et_birthday.setText("");
                    }
                }
                else if(editable.toString().trim().length() > 18)
                {
                    // Cuts the text to its first 18 characters; setText runs this watcher again at
                    // length 18, so the birthday is recomputed, and clearing focus fires the focus
                    // check above.
                    et_shenfenzheng.setText(editable.toString().trim().substring(0,18));
                    et_shenfenzheng.clearFocus();
                }
                else if(editable.toString().trim().length() < 14)
                {
                    // Below 14 characters no full date can be read, so any birthday filled in
                    // earlier is cleared.
                    et_birthday.setText("");
                }

            }
        });

        return view;
    }

    @Override
    protected String setTitle() {
        // Add mode when the intent has no extras at all, modify mode otherwise.
        return arguments==null ? "新增成员" : "修改成员";
    }

    @Override
    public void onClick(View view) {
        // Handles the form fields, the save button and the option views inside the sex and
        // marriage dialogs, since all of them register this activity as their listener.
        switch (view.getId()) {
            // Option ids exist only inside a dialog built further down, so the dialog field they
            // dismiss is already set when these cases run.
            case R.id.id_weihun:
                et_merry.setText("未婚");
                marry_dialog.dismiss();
                break;
            case R.id.id_yihun:
                et_merry.setText("已婚");
                marry_dialog.dismiss();
                break;
            case R.id.id_liyi:
                et_merry.setText("离异");
                marry_dialog.dismiss();
                break;
            case R.id.sex_male:
                et_sex.setText("男");
                sex_dialog.dismiss();
                break;
            case R.id.sex_female:
                et_sex.setText("女");
                sex_dialog.dismiss();
                break;
            case R.id.et_sex:
                // A new dialog is built on every tap; its window content is set after show(), and
                // its two options are then wired back to this method.
                sex_dialog = new AlertDialog.Builder(this).create();
                sex_dialog.setCancelable(true);
                sex_dialog.show();
                Window sex_window = sex_dialog.getWindow();
                sex_window.setContentView(R.layout.sex_dialog);

                View male = sex_window.findViewById(R.id.sex_male);
                View female = sex_window.findViewById(R.id.sex_female);

                male.setOnClickListener(this);
                female.setOnClickListener(this);
                break;
            case R.id.et_birthday:
                showDatePickDialog();
                break;
            case R.id.et_merry:
                marry_dialog = new AlertDialog.Builder(this).create();
                marry_dialog.setCancelable(true);
                marry_dialog.show();
                Window marry_window = marry_dialog.getWindow();
                marry_window.setContentView(R.layout.marriage_dialog);

                View weihun = marry_window.findViewById(R.id.id_weihun);
                View yihun = marry_window.findViewById(R.id.id_yihun);
                View liyi = marry_window.findViewById(R.id.id_liyi);

                weihun.setOnClickListener(this);
                yihun.setOnClickListener(this);
                liyi.setOnClickListener(this);
                break;
            // The button is disabled first so repeated taps cannot start a second request; it is
            // re-enabled right away only when validation fails.
            case R.id.bt_save:
                bt_save.setEnabled(false);
                if(!veryData())
                {
                    bt_save.setEnabled(true);
                    return;
                }
                postUpdata();
                break;
        }
    }

    AlertDialog myDialog;
    WheelMain wheelMain;
    TextView confirm;
    TextView cancel;
    TextView id_tips;

    /**
     * Opens a date wheel that starts at the current birthday, or at today when the field does not
     * hold a yyyy-MM-dd date.
     */
    private void showDatePickDialog(){

        myDialog = new AlertDialog.Builder(this).create();
        myDialog.show();
        Window window = myDialog.getWindow();
        window.setContentView(R.layout.time_alertdialog_view);

        confirm = (TextView) window.findViewById(R.id.id_confirm);
        cancel = (TextView) window.findViewById(R.id.id_cancel);
        id_tips = (TextView) window.findViewById(R.id.id_tips);
        View timepickerview = window.findViewById(R.id.timePicker1);
        id_tips.setText(getString(R.string.your_birthday));

        ScreenInfo screenInfo = new ScreenInfo(this);
        wheelMain = new WheelMain(timepickerview);
        wheelMain.screenheight = screenInfo.getHeight();
        String time = et_birthday.getText().toString();
        Calendar calendar = Calendar.getInstance();
        // A parse failure is only logged, so the calendar keeps today's date.
        if (JudgeDate.isDate(time, "yyyy-MM-dd")) {
            try {
                calendar.setTime(dateFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Calendar.MONTH is zero-based and is passed on as is: "1990-03-07" gives 1990, 2, 7.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        wheelMain.initDateTimePicker(year, month, day);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
                // The wheel's chosen date replaces the birthday field; cancel leaves it unchanged.
                et_birthday.setText(wheelMain.getTime());
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
    }

    /**
     * Checks the home phone, then builds the request twice, as RequestParams and as a list of
     * "key=value" strings, and sends it to the add or the modify URL.
     */
    private void postUpdata() {
        RequestParams member_params = new RequestParams();
        // Only on the user's own record is a non-empty home phone checked: it must be a 0, then 2
        // or 3 digits, a dash and 7 or 8 digits. On a mismatch nothing is sent and the button is
        // re-enabled.
        if(member!=null && SpTools.getString(this, "key_user_id", "").equals(member.getFamilycode()) && !getTextWithDefaultValue(et_home_tel).equals("") && !getTextWithDefaultValue(et_home_tel).matches("[0]{1}[0-9]{2,3}-[0-9]{7,8}"))
        {
            //样例 010-3668688
            Toast.makeText(this, "固定电话格式不正确", Toast.LENGTH_SHORT).show();
            bt_save.setEnabled(true);

        }
        else
        {
            // The stored user id defaults to "0" and the token to empty when none are saved.
            member_params.add("uid", SpTools.getString(this, "key_user_id", "0"));
            member_params.add("access_token", SpTools.getString(this, "key_access_token", ""));

            member_params.add("name", getTextWithDefaultValue(et_realname));
            // Sex and marriage go out as codes, not as their displayed text.
            member_params.add("sex", getSexIntValue(getTextWithDefaultValue(et_sex)));
            member_params.add("idcard", getTextWithDefaultValue(et_shenfenzheng));
            member_params.add("birthday", getTextWithDefaultValue(et_birthday));
            member_params.add("mobile", getTextWithDefaultValue(et_phone));
            member_params.add("weight", getTextWithDefaultValue(et_weight));
            member_params.add("marriage", getMarryIntValue(getTextWithDefaultValue(et_merry)));
            member_params.add("allergic", getTextWithDefaultValue(et_guomin));
            member_params.add("set_default", cb_set_default.isChecked() ? "1" : "0");

            member_params.add("tel", getTextWithDefaultValue(et_home_tel));
            member_params.add("contact_email", getTextWithDefaultValue(et_mail));
            member_params.add("wechat", getTextWithDefaultValue(et_wechat));

            //命令参数
            List<String> ls = new ArrayList<>();
            ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
            ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
            ls.add("name=" + getTextWithDefaultValue(et_realname));
            ls.add("sex=" + getSexIntValue(getTextWithDefaultValue(et_sex)));
            ls.add("idcard=" + getTextWithDefaultValue(et_shenfenzheng));
            ls.add("birthday=" + getTextWithDefaultValue(et_birthday));
            ls.add("mobile=" + getTextWithDefaultValue(et_phone));
            if(!getTextWithDefaultValue(et_weight).equals(""))
                ls.add("weight=" + getTextWithDefaultValue(et_weight));
            if(!getTextWithDefaultValue(et_merry).equals(""))
                ls.add("marriage=" + getMarryIntValue(getTextWithDefaultValue(et_merry)));
            if(!getTextWithDefaultValue(et_guomin).equals(""))
                ls.add("allergic=" + getTextWithDefaultValue(et_guomin));

            if(!getTextWithDefaultValue(et_home_tel).equals(""))
                ls.add("tel=" + getTextWithDefaultValue(et_home_tel));
            if(!getTextWithDefaultValue(et_wechat).equals(""))
                ls.add("wechat=" + getTextWithDefaultValue(et_wechat));
            if(!getTextWithDefaultValue(et_mail).equals(""))
                ls.add("contact_email=" + getTextWithDefaultValue(et_mail));

            ls.add("set_default=" + (cb_set_default.isChecked() ? "1" : "0"));

            // With no extras the record is added; otherwise it is modified.
            if(arguments==null) {
                doHttpRequest(UserServer.USER_ADD_MEMBER, member_params, HttpUtils.HttpMethod.POST, Operation.Member_Add, ls, 1);
            }
            else
            {
                // The modify request is sent only when the extras hold a member record, and both
                // parameter sets then also carry its familycode.
                Serializable ser = arguments.getSerializable("member");
                if(ser != null && ser instanceof MemberInfoBean.MemberInfoData) {
                    //修改成员时必须加入参数
                    String familycode = member.getFamilycode();

                    ls.add("familycode=" + familycode);
                    member_params.add("familycode", familycode);
                    doHttpRequest(UserServer.USER_MODIFY_MEMBER, member_params, HttpUtils.HttpMethod.POST, Operation.Member_Modify, ls, 1);
                }
            }
        }
    }


    @Override
    protected Object processResponseJson(String returnJson, Operation operation) {
        // Both the add and the modify response parse into the same base bean.
        return mGson.fromJson(returnJson, UserBaseBean.class);
    }

    @Override
    protected void processJsonData(Object data, Operation operation) {
        UserBaseBean userBaseBean = (UserBaseBean) data;
        // Only errcode 0 re-enables the button, shows the result and leaves the screen; any other
        // code does nothing here.
        if(userBaseBean.getErrcode() == 0)
        {
            String s = arguments==null ? "添加成功" : "修改成功";
            bt_save.setEnabled(true);
            Toast.makeText(this,s, Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    /**
     * Returns the field's trimmed text, never null, so callers can compare with "" directly.
     */
    public static String getTextWithDefaultValue(TextView et)
    {
        String etValue = et.getText().toString().trim();
        if(TextUtils.isEmpty(etValue)) etValue = "";
        return etValue;
    }

    /**
     * 0女 1男
     * @param str
     * @return
     */
    private String getSexIntValue(String str)
    {
        // Any text other than "女", including an empty field, gives "1".
        return str.equals("女") ? "0" : "1";
    }

    /**
     * 已婚为2，离异为4，其余为1
     * @param str
     * @return
     */
    private String getMarryIntValue(String str)
    {
        // An empty field gives "1", and the RequestParams always send this value.
        return str.equals("已婚") ? "2" : (str.equals("离异") ? "4" : "1");
    }

    /**
     * Returns true only if name, ID number and phone are all non-blank, the ID number has at most
     * 18 characters, and the phone passes VerifyTools. On the first failure it shows a message and
     * returns false.
     */
    private boolean veryData()
    {
        EditText[] ets = new EditText[]{et_realname, et_shenfenzheng, et_phone};
        String[] lables = {"姓名", "身份证号码", "电话号码"};
        boolean bPass = false;
        for(int i = 0;i < lables.length;i++)
        {
            // Fields are checked in the order name, ID number, phone; the first blank one gets
            // focus and a message naming it.
            if(TextUtils.isEmpty(ets[i].getText().toString().trim()))
            {
                Toast.makeText(this, "请输入"+lables[i], Toast.LENGTH_SHORT).show();
                ets[i].requestFocus();
                return bPass;
            }
        }

        if (et_shenfenzheng.getText().toString().trim().length() > 18) {
            Toast.makeText(this, "身份证不正确", Toast.LENGTH_SHORT).show();
            return bPass;
        }

        // The message shown comes from the InputValidate that VerifyTools returns.
        InputValidate phone_validate = VerifyTools.validateMobile(this, et_phone);
        if(!phone_validate.isPass())
        {
            Toast.makeText(this, phone_validate.getError().toString(), Toast.LENGTH_SHORT).show();
            return bPass;
        }
        bPass = true;
        return bPass;
    }

    @Override
    protected void preRequest() {
        // The save button stays disabled while a request is in flight; failRequest and
        // requestOthers turn it back on.
        bt_save.setEnabled(false);
    }

    @Override
    protected void failRequest(Operation operation) {
        bt_save.setEnabled(true);
    }

    @Override
    protected void requestOthers(Operation operation) {
        bt_save.setEnabled(true);
    }

    /**
     * Only stores the number; onResume puts it into the field.
     */
    public void setPhone(String newPhone)
    {
        this.newPhone2 = newPhone;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used when opening ChangePhoneActivity; a cancelled or empty
        // result leaves the phone unchanged.
        if (requestCode == 200 && resultCode == RESULT_OK && data != null)
            setPhone(data.getStringExtra("linsi_content_1"));
    }

    @Override
    public void onResume() {
        // Activity results arrive before onResume, so a number returned from ChangePhoneActivity
        // is shown as soon as the screen comes back.
        if(newPhone2 != null)
            et_phone.setText(newPhone2);
        super.onResume();
    }
}
