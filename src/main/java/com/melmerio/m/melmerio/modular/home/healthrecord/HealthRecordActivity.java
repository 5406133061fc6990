/*
 * Shows a tabbed health-record screen with a header holding the signed-in user's name and avatar,
 * both read from cached user info, and opens the user-info screen when that header is tapped. The
 * presenter is created in initPresenter before the base class's own setup. initView then binds the
 * header views and fills them once. Swipe-back is toggled on every touch so that it is on only
 * while the pager shows its first page. The load callbacks do nothing.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseTabPagerActivity;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.BaseResp;
import com.melmerio.person_comm_library.view.userinfo.UserInfoActivity;

/**
 * @desc:健康档案记录
 */

public class HealthRecordActivity extends BaseTabPagerActivity<BaseResp, HealthRecordPresenter> implements HealthRecordContract.IHealthRecordView,
        View.OnClickListener {
    RelativeLayout mRlUserInfo;
    ImageView mCivUserHead;
    TextView mTvUserName;

    @Override
    public int getLayoutId() {
        return R.layout.health_record_activity;
    }

    @Override
    public boolean onTabSelect(int position) {
        return true;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.health_record);
    }

    @Override
    public void initPresenter() {
        // Assigned before super.initPresenter() so the base class sees a non-null presenter.
        mPresenter = new HealthRecordPresenter(this);
        super.initPresenter();
    }

    @Override
    public void initView(View view) {
        mCivUserHead = (ImageView) findViewById(R.id.civ_user_head);
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mRlUserInfo = (RelativeLayout) findViewById(R.id.rl_user_info);
        mRlUserInfo.setOnClickListener(this);

        // Without cached user info the header keeps its layout defaults. The name prefers
        // getName() and falls back to getLogin_name(); if both are empty the text stays unchanged.
        if (PersonAppHolder.CacheData.getUserInfoResp() != null) {
            if (StringUtil.isNotEmpty(PersonAppHolder.CacheData.getUserInfoResp().getName())) {
                mTvUserName.setText(PersonAppHolder.CacheData.getUserInfoResp().getName());
            } else if (StringUtil.isNotEmpty(PersonAppHolder.CacheData.getUserInfoResp().getLogin_name())) {
                mTvUserName.setText(PersonAppHolder.CacheData.getUserInfoResp().getLogin_name());
            }
            // The placeholder is the man icon when the trimmed sex equals "男", otherwise the woman
            // icon.
            GlideImageLoaderUtil.displayRoundImageDefalt(this, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(PersonAppHolder.CacheData.getUserInfoResp().getIcon()),
                    mCivUserHead, "男".equals(PersonAppHolder.CacheData.getUserInfoResp().getSex().trim()) ? R.mipmap.comm_user_man_icon : R.mipmap.comm_user_woman_icon);
        }
    }

    @Override
    public void loadSuccess(BaseResp result) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Re-evaluated before each event is dispatched, so the setting follows whichever page is
        // current when a gesture starts.
        if (mViewPager.getCurrentItem() == 0) {
            setSwipeBackEnable(true);
        } else {
            setSwipeBackEnable(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_user_info:
                IntentUtil.startActivity(this, new Intent(this, UserInfoActivity.class));
                break;
        }
    }
}
