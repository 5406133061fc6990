/*
 * Lets the user edit the WeChat ID in a profile passed in through the launching intent and
 * resubmits the full profile through EditWechatPresenter. initView reads the UserInfoResp stored
 * under "user_info", fills the field, blocks the Enter key and wires the toolbar save button to
 * editWechat. editWechat rejects Chinese input, skips unchanged values and maps the sex and
 * marriage labels to numeric codes before calling the presenter. loadSuccess updates the profile,
 * broadcasts it inside the app as "modify_success" and closes the screen.
 */
package com.melmerio.person_comm_library.view.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.edittext.ClearEmojiEditText;

import java.io.Serializable;

public class EditWechatActivity extends BaseActivity<String, EditWechatPresenter> implements EditWechatContract.IEditWechatView {


    /*******************************************************************************************
     *                                     变量
     ******************************************************************************************/
    private ClearEmojiEditText mEtWechat;
    /**
     * Trimmed ID shown at start, compared with the input on save; stays null when no profile was
     * passed in.
     */
    private String mOldWechat;
    /**
     * Set on each save press and read in loadSuccess to update the profile.
     */
    private String mNewWechat;
    /**
     * Profile from the intent; it is the source of all other submitted fields and the object
     * broadcast on success.
     */
    private UserInfoResp mUserInfoResp;


    /*******************************************************************************************
     *                                      获取toolbar的标题
     ******************************************************************************************/
    @Override
    public String getToolBarTitle() {
        return "填写微信号";
    }

    /*******************************************************************************************
     *                                       设置布局
     ******************************************************************************************/
    @Override
    public int getLayoutId() {
        return R.layout.user_edit_wechat;
    }

    /*******************************************************************************************
     *                                   抽象方法实现
     ******************************************************************************************/
    @Override
    public void initView(View contentView) {

        mEtWechat = (ClearEmojiEditText) contentView.findViewById(R.id.wechat);

        // Returning true for any Enter key event consumes it. Every other editor action returns
        // false and gets default handling.
        mEtWechat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightButton().setText("保存");
        mTitleHeaderBar.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editWechat();
            }
        });


        Bundle bundle = getIntent().getExtras();
        // Without extras, the field stays empty and mUserInfoResp stays null, so a save press only
        // finishes.
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("user_info");
            if (serializable != null && serializable instanceof UserInfoResp) {
                mUserInfoResp = (UserInfoResp) serializable;
                // Trimmed so the comparison in editWechat ignores surrounding spaces.
                mOldWechat = mUserInfoResp.getWechat().trim();

                mEtWechat.setText(mOldWechat);
            }
        }


    }


    /*******************************************************************************************
     *                                      事件处理
     ******************************************************************************************/

    @Override
    public void loadSuccess(String s) {
        ToastUtil.shortShow(R.string.change_success);

        // The broadcast below carries this same updated object.
        mUserInfoResp.setWechat(mNewWechat);
        mUserInfoResp.setWechat(mNewWechat);

        Intent intent = new Intent();
        intent.setAction("modify_success");
        // Setting the package restricts the broadcast to receivers inside this app.
        intent.setPackage(getPackageName());
        intent.putExtra("user_info", mUserInfoResp);

        sendBroadcast(intent);
        finish();
    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new EditWechatPresenter(this);
    }


    /*******************************************************************************************
     *                                  保存当前修改
     ******************************************************************************************/
    private void editWechat() {

        mNewWechat = mEtWechat.getText().toString().trim();


        // Input that Tools.isHanzi reports as containing Chinese is refused, and the user stays on
        // the screen.
        if (Tools.isHanzi(mNewWechat, this)) {
            ToastUtil.shortShow(R.string.wechat_can_not_containt_chinese);
            return;
        }

        // An unchanged ID or a missing profile closes the screen without a request.
        if (mNewWechat.equals(mOldWechat) || mUserInfoResp == null) {
            finish();
            return;
        }

        // Sex code is 1 only for "男"; any other value sends 0.
        int sex = 0;
        if (mUserInfoResp.getSex().equals("男")) {
            sex = 1;
        }

        // Marriage codes: "已婚" gives 2, "未婚" 1, "离异" 4, "丧偶" 3, and any other label 0.
        int marriage = 0;
        if (mUserInfoResp.getMarriage().equals("已婚")) {
            marriage = 2;
        } else if (mUserInfoResp.getMarriage().equals("未婚")) {
            marriage = 1;
        } else if (mUserInfoResp.getMarriage().equals("离异")) {
            marriage = 4;
        } else if (mUserInfoResp.getMarriage().equals("丧偶")) {
            marriage = 3;
        }

        // The whole profile is resent with wechat as the twelfth argument and the stored tel
        // unchanged; birthday slashes become hyphens, as in "1990/01/02" to "1990-01-02".
        mPresenter.editWechat(mUserInfoResp.getName(), sex + "", mUserInfoResp
                        .getIdcard(), mUserInfoResp.getBirthday().replace("/", "-"), mUserInfoResp
                        .getMobile(), mUserInfoResp.getWeight(), marriage + "", mUserInfoResp.getAllergic(),
                mUserInfoResp.getIs_default() + "", mUserInfoResp.getTel(), mUserInfoResp.getContact_email(), mNewWechat,
                mUserInfoResp.getFamilycode(), mUserInfoResp.getCard_type(), mUserInfoResp.getBlood_type());
    }
}
