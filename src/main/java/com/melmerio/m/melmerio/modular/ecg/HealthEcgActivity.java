/*
 * Lets a user start an ECG collection for either their own account or a chosen family member.
 * initView reads the cached user info and, when present, the cached family member from
 * PersonAppHolder.CacheData, then fills the four labels and builds mEcgUserInfo from the same
 * data. The confirm button hands mEcgUserInfo and mEcgBindMacList to EcgCollectActivity. The user
 * row opens ChooseFamilyActivity with request code 20 once checkUserInfo passes, and otherwise
 * shows a prompt that leads to UserInfoActivity. onActivityResult for code 20 rebuilds the labels
 * and mEcgUserInfo from the returned or cached person, so the two stay in step with whoever is
 * shown.
 */
package com.melmerio.m.melmerio.modular.ecg;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.symetia.ecg.axd.lib.collect.bean.EcgUserInfo;
import com.symetia.ecg.axd.lib.collect.userInterface.EcgCollectActivity;
import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.doctor_team.view.docteam.recipefamily.ChooseFamilyActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.ChooseFamilyResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.userinfo.UserInfoActivity;

import java.util.ArrayList;

/**
 * Describe:自己采集心电
 */
public class HealthEcgActivity extends BaseActivity {
    /**
     * Sent to EcgCollectActivity under "device_mac_list" by the confirm button.
     */
    private ArrayList<String> mEcgBindMacList;
    private TextView mTvName;
    private TextView mTvAge;
    private TextView mTvSex;
    private TextView mTvPhone;
    /**
     * Patient data handed to EcgCollectActivity. It is created in initView and overwritten field
     * by field in initView and onActivityResult, so it matches the person on the labels.
     */
    private EcgUserInfo mEcgUserInfo;
    /**
     * Person currently chosen, or null when the account owner is shown. It is replaced from the
     * ChooseFamilyActivity result or from the cache.
     */
    ChooseFamilyResp mChooseFamilyResp;
    /**
     * Account data. Its mobile fills the phone label and the phone number even when a family
     * member is chosen.
     */
    private UserInfoResp mUserInfoResp;
    /**
     * Kept so that a prompt still showing can be dismissed before a new one is built.
     */
    private AlertDialog mPerfectInfoDialog;
    /**
     * Shared transparent background for the prompt window.
     */
    private ColorDrawable mColorDrawable = new ColorDrawable(Color.TRANSPARENT);

    public HealthEcgActivity() {
        // Created up front so the list is non-null before any click can send it.
        mEcgBindMacList = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.health_ecg_activity;
    }

    @Override
    public void initView(View view) {
        mTvName = ((TextView) findViewById(R.id.tv_ecg_name));
        mTvAge = ((TextView) findViewById(R.id.tv_ecg_age));
        mTvSex = ((TextView) findViewById(R.id.tv_ecg_sex));
        mTvPhone = ((TextView) findViewById(R.id.tv_ecg_phone));
        View seeAll = findViewById(R.id.tv_see_all);
        seeAll.setSelected(true);
        // Created before the cache checks, so with no cached user info it is sent to collection
        // with no fields set.
        mEcgUserInfo = new EcgUserInfo();
        if (PersonAppHolder.CacheData.getUserInfoResp() != null) {
            mUserInfoResp = PersonAppHolder.CacheData.getUserInfoResp();
            // A cached family member takes priority over the account owner's own details.
            if (PersonAppHolder.CacheData.getChooseFamilyResp() != null) {
                //家庭信息
                mChooseFamilyResp = PersonAppHolder.CacheData.getChooseFamilyResp();
                mTvName.setText(mChooseFamilyResp.getName());
                mTvSex.setText(mChooseFamilyResp.getSex());
                // Age and phone labels are written only when non-empty; otherwise they keep the
                // layout's text.
                if (StringUtil.isNotEmpty(mChooseFamilyResp.getAge())) {
                    mTvAge.setText(mChooseFamilyResp.getAge());
                }
                if (StringUtil.isNotEmpty(mUserInfoResp.getMobile())) {
                    mTvPhone.setText(mUserInfoResp.getMobile());
                }

                // In this branch the user id is the account's uid, while the name, sex and
                // birthday belong to the family member.
                mEcgUserInfo.setUserId(PersonAppHolder.CacheData.getUid());
                mEcgUserInfo.setName(mChooseFamilyResp.getName());
                // Sex is encoded as a string: exactly "男" gives "1", and any other value, null
                // included, gives "2".
                String sex = "2";
                if ("男".equals(mChooseFamilyResp.getSex())) {
                    sex = "1";
                }
                mEcgUserInfo.setSex(sex);
                mEcgUserInfo.setBirthday(mChooseFamilyResp.getBirthday());
                // The id card is sent empty, the pacemaker indicator as -1 and the physical sign
                // as the fixed text "no problem".
                mEcgUserInfo.setIdCard("");
                if (StringUtil.isNotEmpty(mUserInfoResp.getMobile())) {
                    mEcgUserInfo.setPhoneNumber(mUserInfoResp.getMobile());
                } else {
                    mEcgUserInfo.setPhoneNumber("");
                }
                mEcgUserInfo.setPacemaker_ind(-1);
                mEcgUserInfo.setPhysSign("no problem");
            } else {
                //自己信息
                mTvName.setText(mUserInfoResp.getName());
                // Same mapping as the family branch, taken entirely from the account owner's info,
                // uid included.
                mTvSex.setText(mUserInfoResp.getSex());
                if (StringUtil.isNotEmpty(mUserInfoResp.getAge())) {
                    mTvAge.setText(mUserInfoResp.getAge());
                }
                if (StringUtil.isNotEmpty(mUserInfoResp.getMobile())) {
                    mTvPhone.setText(mUserInfoResp.getMobile());
                }

                mEcgUserInfo.setUserId(PersonAppHolder.CacheData.getUid());
                mEcgUserInfo.setName(mUserInfoResp.getName());
                String sex = "2";
                if ("男".equals(mUserInfoResp.getSex())) {
                    sex = "1";
                }
                mEcgUserInfo.setSex(sex);
                mEcgUserInfo.setBirthday(mUserInfoResp.getBirthday());
                mEcgUserInfo.setIdCard("");
                if (StringUtil.isNotEmpty(mUserInfoResp.getMobile())) {
                    mEcgUserInfo.setPhoneNumber(mUserInfoResp.getMobile());
                } else {
                    mEcgUserInfo.setPhoneNumber("");
                }
                mEcgUserInfo.setPacemaker_ind(-1);
                mEcgUserInfo.setPhysSign("no problem");
            }
        }

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks for which Tools.isDoubleClick() returns true are ignored. The same guard
                // wraps each of the three click handlers set in initView.
                if (!Tools.isDoubleClick()) {
                    Intent action = new Intent(HealthEcgActivity.this, EcgCollectActivity.class);
                    // Whatever person was last applied, by initView or onActivityResult, is the
                    // one sent for collection.
                    action.putExtra("ecg_user_info", mEcgUserInfo);
                    action.putStringArrayListExtra("device_mac_list", mEcgBindMacList);//需要绑定的蓝牙列表
                    IntentUtil.startActivity(HealthEcgActivity.this, action);//开启蓝牙心电检测
                }
            }
        });
        seeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Tools.isDoubleClick()) {
                    IntentUtil.startActivity(HealthEcgActivity.this, new Intent(HealthEcgActivity.this, HealthEcgReportListActivity.class));
                }
            }
        });
        findViewById(R.id.rl_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Tools.isDoubleClick()) {
                    // A family member can be chosen only once the account info passes
                    // checkUserInfo. Request code 20 is matched in onActivityResult.
                    if (checkUserInfo()) {
                        IntentUtil.startActivityForResult(HealthEcgActivity.this, new Intent(HealthEcgActivity.this, ChooseFamilyActivity.class).putExtra("linsi_content_3", 3), 20);
                    } else {
                        showPerfectInfoDialog();
                    }
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void loadSuccess(Object obj) {

    }

    @Override
    public void loadFail(String msg) {

    }


    @Override
    public String getToolBarTitle() {
        return "心电采集";
    }

    /**
     * 完善个人信息提示
     */
    private void showPerfectInfoDialog() {
        // Only one prompt exists at a time: one that is still showing is dismissed and replaced.
        if (mPerfectInfoDialog != null && mPerfectInfoDialog.isShowing()) {
            mPerfectInfoDialog.dismiss();
        }
        mPerfectInfoDialog = new AlertDialog.Builder(HealthEcgActivity.this).create();
        mPerfectInfoDialog.show();
        mPerfectInfoDialog.setCanceledOnTouchOutside(true);
        // The window's background and content view are set after show(), so the dialog displays
        // public_alertdialog over a transparent background.
        Window window = mPerfectInfoDialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.public_alertdialog);//设置弹出框加载的布局
        TextView caceTV = (TextView) window.findViewById(R.id.cance_id);
        TextView queDingTV = (TextView) window.findViewById(R.id.queding_id);
        TextView title = (TextView) window.findViewById(R.id.tishi_content);
        title.setText("检测前需完善您的个人信息哦");
        caceTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPerfectInfoDialog.dismiss();
            }
        });
        queDingTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the info screen without waiting for a result. The user must tap the row
                // again, and checkUserInfo then re-reads the cache.
                IntentUtil.startActivity(HealthEcgActivity.this, new Intent(HealthEcgActivity.this, UserInfoActivity.class));//开启个人信息
                mPerfectInfoDialog.dismiss();
            }
        });
    }

    /**
     * 验证个人信息是否完善
     */
    private boolean checkUserInfo() {
        // Reads the cache afresh rather than using mUserInfoResp, so changes saved to the cache
        // after initView are counted. Returns true only when name, sex, birthday and telephone are
        // all non-empty; a null cache returns false.
        UserInfoResp userInfoResp = PersonAppHolder.CacheData.getUserInfoResp();
        if (userInfoResp != null) {
            if (StringUtil.isEmpty(userInfoResp.getName())
                    || StringUtil.isEmpty(userInfoResp.getSex())
                    || StringUtil.isEmpty(userInfoResp.getBirthday())
                    || StringUtil.isEmpty(userInfoResp.getTelephone())
                    ) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for request code 20 whatever the resultCode is. mUserInfoResp is re-read so the
        // phone comes from the current cache.
        if (requestCode == 20) {
            mUserInfoResp = PersonAppHolder.CacheData.getUserInfoResp();
            // A non-null data holds the picked person under "linsi_content_3". The labels and
            // mEcgUserInfo are rebuilt from it with the same mapping as in initView.
            if (data != null) {
                mChooseFamilyResp = (ChooseFamilyResp) data.getSerializableExtra("linsi_content_3");
                mTvName.setText(mChooseFamilyResp.getName());
                mTvSex.setText(mChooseFamilyResp.getSex());
                // An empty age or phone leaves the previous label text in place, which may belong
                // to the person shown before.
                if (StringUtil.isNotEmpty(mChooseFamilyResp.getAge())) {
                    mTvAge.setText(mChooseFamilyResp.getAge());
                }
                if (StringUtil.isNotEmpty(mUserInfoResp.getMobile())) {
                    mTvPhone.setText(mUserInfoResp.getMobile());
                }

                mEcgUserInfo.setUserId(PersonAppHolder.CacheData.getUid());
                mEcgUserInfo.setName(mChooseFamilyResp.getName());
                String sex = "2";
                if ("男".equals(mChooseFamilyResp.getSex())) {
                    sex = "1";
                }
                mEcgUserInfo.setSex(sex);
                mEcgUserInfo.setBirthday(mChooseFamilyResp.getBirthday());
                mEcgUserInfo.setIdCard("");
                if (StringUtil.isNotEmpty(mUserInfoResp.getMobile())) {
                    mEcgUserInfo.setPhoneNumber(mUserInfoResp.getMobile());
                } else {
                    mEcgUserInfo.setPhoneNumber("");
                }
                mEcgUserInfo.setPacemaker_ind(-1);
                mEcgUserInfo.setPhysSign("no problem");
            } else {
                // With no data, the cached family member is used. Only when it is null are the
                // labels and mEcgUserInfo reset to the account owner; a non-null cached member
                // leaves the display and mEcgUserInfo unchanged.
                mChooseFamilyResp = PersonAppHolder.CacheData.getChooseFamilyResp();//家庭成员
                if (mChooseFamilyResp == null) {
                    //自己信息
                    mTvName.setText(mUserInfoResp.getName());
                    mTvSex.setText(mUserInfoResp.getSex());
                    if (StringUtil.isNotEmpty(mUserInfoResp.getAge())) {
                        mTvAge.setText(mUserInfoResp.getAge());
                    }
                    if (StringUtil.isNotEmpty(mUserInfoResp.getMobile())) {
                        mTvPhone.setText(mUserInfoResp.getMobile());
                    }

                    mEcgUserInfo.setUserId(PersonAppHolder.CacheData.getUid());
                    mEcgUserInfo.setName(mUserInfoResp.getName());
                    String sex = "2";
                    if ("男".equals(mUserInfoResp.getSex())) {
                        sex = "1";
                    }
                    mEcgUserInfo.setSex(sex);
                    mEcgUserInfo.setBirthday(mUserInfoResp.getBirthday());
                    mEcgUserInfo.setIdCard("");
                    if (StringUtil.isNotEmpty(mUserInfoResp.getMobile())) {
                        mEcgUserInfo.setPhoneNumber(mUserInfoResp.getMobile());
                    } else {
                        mEcgUserInfo.setPhoneNumber("");
                    }
                    mEcgUserInfo.setPacemaker_ind(-1);
                    mEcgUserInfo.setPhysSign("no problem");
                }
            }
        }
    }
}
