/*
 * Form screen that adds a family member, or edits one when the launching intent carries a
 * MemberInfoData extra under "member"; whether `arguments` is null is the add/edit switch read by
 * setTitle, postUpdata and processJsonData. initView fills the fields from that member and wires
 * an ID-number watcher that derives the birthday. Sex, marriage and birthday come from dialogs
 * whose option views all report back to onClick. Saving disables the button, runs veryData, then
 * postUpdata builds the request and calls doHttpRequest; the base-class callbacks re-enable the
 * button, and processJsonData closes the screen on errcode 0.
 */
package com.melmerio.app.view.activity.user;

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
 * 新增家庭成员
 */
public class MemberAddActivity extends BaseUserActivity implements View.OnClickListener,Serializable {
    private EditText et_realname;
    private EditText et_shenfenzheng;
    private EditText et_phone;
    private EditText et_weight;
    private EditText et_guomin;
    private EditText et_mail;
    private EditText et_home_tel;
    private CheckBox cb_set_default;
    private Button bt_save;
	private Bundle arguments;
    private final String[] merrys = new String[]{"已婚","未婚","离异"};
    private final String[] sexs = new String[]{"男","女"};
    /**
     * Date dialog, replaced on every tap of the birthday field; its confirm and cancel handlers
     * dismiss whatever instance this field holds.
     */
    AlertDialog myDialog;
    private TextView et_birthday;
	private MemberInfoBean.MemberInfoData member;

    TextView confirm;
    TextView cancel;
    /**
     * Date wheel of the current date dialog, read by the confirm handler to fill et_birthday.
     */
    WheelMain wheelMain;
    private View view;
    private EditText et_wechat;
    private View vip_info;
    TextView id_tips;
    /**
     * Same pattern as the text in et_birthday, used to parse it when the date picker opens.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Number returned by ChangePhoneActivity, kept until onResume copies it into et_phone.
     */
    private String newPhone2;
    private TextView et_sex;
    private AlertDialog marry_dialog;
	/**
	 * Indexed by the member's is_default value, so only 0 or 1 is expected: 1 gives true and hides
	 * the set-default checkbox, 0 gives false and shows it.
	 */
	private boolean[] defaults = {false, true};
	private AlertDialog sex_dialog;
	private TextView et_merry;

	@Override
	protected View initView() {
		view= View.inflate(this, R.layout.user_memberinfo, null);
		vip_info = view.findViewById(R.id.vip_info);
		cb_set_default = (CheckBox)view.findViewById(R.id.cb_set_default);
		et_realname = (EditText)view.findViewById(R.id.et_realname);
		et_sex = (TextView)view.findViewById(R.id.et_sex);
		et_shenfenzheng = (EditText)view.findViewById(R.id.et_shenfenzheng);
		et_birthday = (TextView)view.findViewById(R.id.et_birthday);
		et_phone =(EditText)view.findViewById(R.id.et_phone);
		et_weight =(EditText)view.findViewById(R.id.et_weight);
		et_merry = (TextView)view.findViewById(R.id.et_merry);
		et_guomin =(EditText)view.findViewById(R.id.et_guomin);
		et_mail =(EditText)view.findViewById(R.id.et_mail);
        et_wechat =(EditText)view.findViewById(R.id.et_wechat);
		et_home_tel=(EditText)view.findViewById(R.id.et_home_tel);
		// Allergy text is capped at 127 characters.
		et_guomin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(127)});
		bt_save =(Button)view.findViewById(R.id.bt_save);

		et_sex.setOnClickListener(this);
		et_merry.setOnClickListener(this);
		et_birthday.setOnClickListener(this);
		bt_save.setOnClickListener(this);
		
		// Read once here and kept, so the add/edit choice stays fixed for the life of the screen.
		arguments = getIntent().getExtras();
		if(arguments != null){//如果是修改家庭成员就有值，所以根据是否有bundle来判断是否是修改操作
        	Object serializable = arguments.getSerializable("member");
        	if(serializable != null && serializable instanceof MemberInfoBean.MemberInfoData){
				member = (MemberInfoBean.MemberInfoData)serializable;

                if (defaults[member.getIs_default()]) {
                    cb_set_default.setVisibility(View.GONE);
                } else {
                    cb_set_default.setVisibility(View.VISIBLE);
                }

                et_realname.setText(member.getName());
                et_sex.setText(member.getSex());
                et_shenfenzheng.setText(member.getIdcard());
                // The stored birthday may be null, the literal text "null" or empty, and is then
                // left blank; otherwise "1990/01/15" becomes "1990-01-15", the form dateFormat and
                // the picker expect.
                if (member.getBirthday() != null && (!member.getBirthday().equals("null")) && (!member.getBirthday().equals(""))) {
                    et_birthday.setText(member.getBirthday().replace("/", "-"));
                }
                et_phone.setText(member.getMobile());

                // When the member's familycode equals the logged-in user id, the record is the
                // account holder's own: the extra section is shown and the phone can only be
                // changed through ChangePhoneActivity.
                if (SpTools.getString(this, "key_user_id", "").equals(member.getFamilycode())) {
                    vip_info.setVisibility(View.VISIBLE);
                    et_phone.setFocusable(false);
                    //已经设置过的那不让设置了（只针对VIP）
                    if (!"".equals(member.getIdcard().trim())) {
                        et_shenfenzheng.setFocusable(false);
                        et_shenfenzheng.setEnabled(false);
                    }
                    if (!"".equals(member.getName().trim())) {
                        et_realname.setFocusable(false);
                        et_realname.setEnabled(false);
                    }

                    // The phone is changed on a separate screen, opened with the current number; the
                    // new number comes back through onActivityResult and setPhone.
                    et_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle frag = new Bundle();
                            frag.putString("curPhone", member.getMobile());
                            loadActivityNormForResult(ChangePhoneActivity.class, frag, 200);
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

		//身份证失去焦点时，判断是否为空或少于15位
        et_shenfenzheng.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {//如果没有获取到焦点
                    // This only warns; veryData is what blocks saving, and it checks only for an
                    // empty value or more than 18 characters.
                    if (TextUtils.isEmpty(et_shenfenzheng.getText().toString().trim()) || et_shenfenzheng.getText().toString().trim().length()<15) {//如果是空，身份证号码不能少于15位
                        Toast.makeText(MemberAddActivity.this,"请输入正的身份证号码",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

		//身份证输入变化时，判断生日的格式
        et_shenfenzheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //18位身份证号码获出生年月日，格式yyyyMMdd
                if(s.toString().trim().length()>=14 && s.toString().trim().length()<=18) {
                    String tempShenfenzheng = s.toString().trim();
                    // The birth date sits at characters 6 to 13, e.g. "19900115" there gives
                    // "1990-01-15". This branch guarantees at least 14 characters. A 15-digit
                    // number whose characters 6 to 9 are past the current year holds yyMMdd at
                    // characters 6 to 11 instead; otherwise it is an 18-digit one being typed.
                    boolean oldStyle = tempShenfenzheng.length() == 15 && Integer.parseInt(tempShenfenzheng.substring(6,10)) > Calendar.getInstance().get(Calendar.YEAR);
                    // For example "110105491231002" has "4912" at characters 6 to 9, above the
                    // current year, so it is old style: year "19"+"49" = "1949", month "12", day
                    // "31".
                    String tempYear = oldStyle ? "19" + tempShenfenzheng.substring(6,8) : tempShenfenzheng.substring(6,10);
                    String tempMonth = oldStyle ? tempShenfenzheng.substring(8,10) : tempShenfenzheng.substring(10,12);
                    String tempDay = oldStyle ? tempShenfenzheng.substring(10,12) : tempShenfenzheng.substring(12,14);

                    // A year after the current one, a month above 12 or a day above 31 is
                    // rejected, and the birthday is then cleared.
                    if(Integer.parseInt(tempYear)<=Calendar.getInstance().get(Calendar.YEAR) && Integer.parseInt(tempMonth)<=12 && Integer.parseInt(tempDay)<=31) {
                        et_birthday.setText(tempYear+"-"+tempMonth+"-"+tempDay);
                    } else {
                        Toast.makeText(MemberAddActivity.this, getString(R.string.shenfenzheng_error), Toast.LENGTH_SHORT).show();
                        et_birthday.setText("");
                    }
                }else if(s.toString().trim().length()>18) {
                    // setText triggers this watcher again with exactly 18 characters, which then
                    // takes the first branch and derives the birthday.
                    String tempShenfenzheng = s.toString().trim().substring(0,18);
                    et_shenfenzheng.setText(tempShenfenzheng);
                    et_shenfenzheng.clearFocus();
                }else if(s.toString().trim().length()<14) {
                    et_birthday.setText("");
                }
            }
        });

        return view;
	}

	@Override
	protected String setTitle() {
		return arguments == null ? "新增成员":"修改成员";
	}

	@Override
	public void onClick(View v) {
		// One handler serves the form fields and the option views inside the sex and marriage
		// dialogs; those option ids only arrive while their dialog is open, so sex_dialog and
		// marry_dialog are set when they are dismissed.
		switch (v.getId()) {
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
            View sex_male = null;
           View sex_female= null;
           // A new dialog is built on each tap; its content view is set on the window after
           // show().
           sex_dialog= new AlertDialog.Builder(this).create();
           sex_dialog.setCancelable(true);
           sex_dialog.show();
           Window sex_window = sex_dialog.getWindow();
           // Both option views in sex_dialog route back to this onClick, which writes "男" or "女"
           // and dismisses the dialog.
           sex_window.setContentView(R.layout.sex_dialog);

           sex_male = sex_window.findViewById(R.id.sex_male);
           sex_female = sex_window.findViewById(R.id.sex_female);

           sex_male.setOnClickListener(this);
           sex_female.setOnClickListener(this);
           break;

		case R.id.et_birthday:
			showDatePickDialog();
			break;

        case R.id.et_merry:
            View id_weihun = null;
            View id_yihun = null;
            View id_liyi = null;
            marry_dialog= new AlertDialog.Builder(this).create();
            marry_dialog.setCancelable(true);
            marry_dialog.show();
            Window marry_window = marry_dialog.getWindow();
            // Its three option views route back to this onClick, which writes the chosen status
            // and dismisses the dialog.
            marry_window.setContentView(R.layout.marriage_dialog);

            id_weihun = marry_window.findViewById(R.id.id_weihun);
            id_yihun = marry_window.findViewById(R.id.id_yihun);
            id_liyi = marry_window.findViewById(R.id.id_liyi);

            id_weihun.setOnClickListener(this);
            id_yihun.setOnClickListener(this);
            id_liyi.setOnClickListener(this);
            break;

		case R.id.bt_save:
			// Disabled before validation so a second tap cannot send twice; a failed check
			// re-enables it here, while postUpdata's phone check and the request callbacks
			// re-enable it for the other outcomes.
			bt_save.setEnabled(false);
			if(veryData()){
				postUpdata();
			} else {
				bt_save.setEnabled(true);
			}
			
			break;
		}
	}

	/**
	 * Opens a date wheel that starts at the date already in et_birthday when it reads as
	 * yyyy-MM-dd, and at today otherwise; confirm writes the wheel's time back into et_birthday.
	 */
	private void showDatePickDialog() {
		myDialog = new AlertDialog.Builder(this).create();
		myDialog.show();
		Window window = myDialog.getWindow();
		window.setContentView(R.layout.time_alertdialog_view);
		confirm = (TextView)window.findViewById(R.id.id_confirm);
		cancel = (TextView)window.findViewById(R.id.id_cancel);
		id_tips = (TextView)window.findViewById(R.id.id_tips);
		View view = window.findViewById(R.id.timePicker1);
		id_tips.setText(getString(R.string.your_birthday));
		ScreenInfo screenInfo = new ScreenInfo(this);
		wheelMain = new WheelMain(view);
		wheelMain.screenheight = screenInfo.getHeight();
		String time = et_birthday.getText().toString();
		Calendar calendar = Calendar.getInstance();
		if(JudgeDate.isDate(time, "yyyy-MM-dd")) {
            try {
                calendar.setTime(dateFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so January is passed as 0.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		wheelMain.initDateTimePicker(year,month,day);
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
				et_birthday.setText(wheelMain.getTime());
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
	}


	private void postUpdata(){
		RequestParams member_params = new RequestParams();//新增家庭成员参数
		//修改VIP的信息之前，判断VIP固定电话号码格式是否正确
		if(member != null && SpTools.getString(this, "key_user_id", "").equals(member.getFamilycode())){
			// Only for the user's own record: an empty home phone is allowed, otherwise it must be
			// 0, two or three digits, a dash, then seven or eight digits, so "010-12345678" passes
			// and "12345678" is rejected.
			if(!getTextWithDefaultValue(et_home_tel).equals("") && !getTextWithDefaultValue(et_home_tel).matches("[0]{1}[0-9]{2,3}-[0-9]{7,8}")){
				Toast.makeText(MemberAddActivity.this, "固定电话格式不正确", Toast.LENGTH_SHORT).show();
                bt_save.setEnabled(true);
				return;
			}
		}

		// member_params carries every field, empty ones as "", while ls drops weight, marriage,
		// allergy, tel, wechat and email when they are empty; the two must stay in step for the
		// fields they both hold.
		member_params.add("uid", SpTools.getString(this, "key_user_id", "0"));
		member_params.add("access_token",SpTools.getString(this, "key_access_token", ""));
		member_params.add("name", getTextWithDefaultValue(et_realname));
		// "女" maps to "0" and any other text, including an empty field, to "1".
		member_params.add("sex", getSexIntValue(getTextWithDefaultValue(et_sex)));
		member_params.add("idcard", getTextWithDefaultValue(et_shenfenzheng));
		member_params.add("birthday", getTextWithDefaultValue(et_birthday));
		member_params.add("mobile", getTextWithDefaultValue(et_phone));
		member_params.add("weight", getTextWithDefaultValue(et_weight));
		// "已婚" maps to "2", "离异" to "4", and anything else, including "未婚" or an empty field, to
		// "1".
		member_params.add("marriage", getMarryIntValue(getTextWithDefaultValue(et_merry)));
		member_params.add("allergic", getTextWithDefaultValue(et_guomin));
        member_params.add("set_default", cb_set_default.isChecked() ? "1":"0");
		member_params.add("tel", getTextWithDefaultValue(et_home_tel));
		member_params.add("contact_email", getTextWithDefaultValue(et_mail));
        member_params.add("wechat", getTextWithDefaultValue(et_wechat));

		List<String> ls = new ArrayList<String>();
		ls.add("uid="+ SpTools.getString(this, "key_user_id", "0"));
		ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
		ls.add("name=" + getTextWithDefaultValue(et_realname));
		ls.add("sex=" + getSexIntValue(getTextWithDefaultValue(et_sex)));
		ls.add("idcard="+ getTextWithDefaultValue(et_shenfenzheng));
		ls.add("birthday="+ getTextWithDefaultValue(et_birthday));
		ls.add("mobile="+ getTextWithDefaultValue(et_phone));

		if (!getTextWithDefaultValue(et_weight).equals("")){
			ls.add("weight="+ getTextWithDefaultValue(et_weight));
		}

		if (!getTextWithDefaultValue(et_merry).equals("")) {
			ls.add("marriage=" + getMarryIntValue(getTextWithDefaultValue(et_merry)));
		}

		if (!getTextWithDefaultValue(et_guomin).equals("")) {
			ls.add("allergic="+ getTextWithDefaultValue(et_guomin));
		}

		if (!getTextWithDefaultValue(et_home_tel).equals("")) {
			ls.add("tel=" + getTextWithDefaultValue(et_home_tel));
		}

        if (!getTextWithDefaultValue(et_wechat).equals("")) {
            ls.add("wechat=" + getTextWithDefaultValue(et_wechat));
        }

		if (!getTextWithDefaultValue(et_mail).equals("")) {
			ls.add("contact_email=" + getTextWithDefaultValue(et_mail));
		}

		ls.add("set_default="+ (cb_set_default.isChecked() ? "1":"0"));

        // Only the edit path adds familycode, to both the params and the list, taken from the
        // member loaded in initView.
        if(arguments == null){//判断为添加操作
            doHttpRequest(UserServer.USER_ADD_MEMBER, member_params, HttpUtils.HttpMethod.POST, Operation.Member_Add,ls,1);
        }else{//判断为修改操作
            Object o = arguments.getSerializable("member");
            if(o!=null && o instanceof MemberInfoBean.MemberInfoData){
            	String userid = member.getFamilycode();
                ls.add("familycode="+userid);
                member_params.add("familycode", userid);
                doHttpRequest(UserServer.USER_MODIFY_MEMBER, member_params, HttpUtils.HttpMethod.POST, Operation.Member_Modify,ls,1);
            }
        }
	}

	@Override
	protected Object processResponseJson(String result, Operation oper) {
		// Every response, add or modify, is read as a UserBaseBean.
		return mGson.fromJson(result, UserBaseBean.class);
	}

	@Override
	protected void processJsonData(Object obj, Operation oper) {
		UserBaseBean baseBean = (UserBaseBean)obj;
		// Only errcode 0 is acted on here: a toast names the operation and the screen closes.
		if(baseBean.getErrcode()==0){
			String message_text = "";//根据添加与修改显示相应提示
			if(arguments == null){
				message_text="添加成功";
			}else{
				message_text="修改成功";
			}
			
			bt_save.setEnabled(true);
			Toast.makeText(MemberAddActivity.this, message_text, Toast.LENGTH_SHORT).show();
			finish();
		}
	}
	
	/**
	 * Returns the trimmed text of the view, so a field holding only spaces reads as "".
	 */
	public static String getTextWithDefaultValue(TextView et){
		String etValue = et.getText().toString().trim();
		etValue = TextUtils.isEmpty(etValue)?"":etValue;
		return etValue;
	}

	private String getSexIntValue(String str){
		return str.equals("女") ? "0":"1";
	}

	private String getMarryIntValue(String str){
		return str.equals("已婚")  ? "2" : str.equals("离异") ? "4" : "1";
	}
	
	//验证输入的有效性
	private boolean veryData() {
		EditText[] ets = new EditText[]{et_realname,et_shenfenzheng,et_phone};
		String[] lables = new String[]{"姓名","身份证号码","电话号码"};
		for (int i = 0; i < lables.length; i++) {
			if(TextUtils.isEmpty(ets[i].getText().toString().trim())){
				Toast.makeText(this, "请输入" + lables[i], Toast.LENGTH_SHORT).show();
				ets[i].requestFocus();
				return false;
			}
		}

		if(et_shenfenzheng.getText().toString().trim().length()> 18) {
			Toast.makeText(this, "身份证不正确", Toast.LENGTH_SHORT).show();
			return false;
		}


		//验证手机号码格式是否正确
		InputValidate phone_validate = VerifyTools.validateMobile(MemberAddActivity.this, et_phone);
		if (!phone_validate.isPass()) {
			Toast.makeText(this, phone_validate.getError().toString(), Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}


    @Override
    protected void preRequest() {
        // Keeps the button disabled while a request is under way.
        bt_save.setEnabled(false);
    }

    @Override
    protected void failRequest(Operation oper) {
        bt_save.setEnabled(true);
    }

	@Override
	protected void requestOthers(Operation oper) {
		bt_save.setEnabled(true);
	}


    public void setPhone(String new_phone){
        this.newPhone2 = new_phone;
    }

    /**
     * Request code 200 matches the one used when ChangePhoneActivity is opened from the phone
     * field, and the new number comes back in the "linsi_content_1" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK && data != null)
            setPhone(data.getStringExtra("linsi_content_1"));
    }


    @Override
    public void onResume() {
        // Android calls onActivityResult before onResume when this screen returns to the front, so
        // a number set there is shown here.
        if(newPhone2 != null){
            et_phone.setText(newPhone2);
        }
        super.onResume();
    }
}
