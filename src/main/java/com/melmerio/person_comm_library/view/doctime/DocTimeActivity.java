/*
 * Hosts the seven weekday tabs of a doctor's schedule. The doctor id and flag come from the
 * launching intent; DocTimePresenter reads them through getDoctorId and getFrom and hands them to
 * every tab fragment. initView opens the tab for the current day of the week. Swipe-back is
 * switched on or off on every touch, depending on which tab is showing.
 */
package com.melmerio.person_comm_library.view.doctime;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseTabPagerActivity;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseResp;

import java.util.Calendar;
import java.util.Date;

public class DocTimeActivity extends BaseTabPagerActivity<BaseResp, DocTimePresenter> implements DocTimeContract.IHealthRecordView {

    private String doctorId;
    private boolean mFrom;

    /**
     * The extra keys must match the keys read in onAfterSetContentLayout.
     */
    public static Intent actionToActivity(Context context, String doctor_id, boolean fromTeam) {
        Intent intent = new Intent(context, DocTimeActivity.class);
        intent.putExtra("linsi_data",doctor_id);
        intent.putExtra("linsi_content",fromTeam);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.doc_time_activity;
    }

    @Override
    public boolean onTabSelect(int position) {
        return true;
    }

    @Override
    public String getToolBarTitle() {
        return "医生出诊时间表";
    }

    @Override
    public void initPresenter() {
        mPresenter = new DocTimePresenter(this);
        super.initPresenter();
    }

    @Override
    public void onAfterSetContentLayout(View view) {
        super.onAfterSetContentLayout(view);
        doctorId = getIntent().getStringExtra("linsi_data");
        mFrom = getIntent().getBooleanExtra("linsi_content",false);
    }

    @Override
    public void initView(View view) {
        LogUtil.e(TAG,""+getWeek());
        // Calendar.DAY_OF_WEEK runs from Sunday=1 to Saturday=7, and the tabs run Monday-first.
        // Subtracting 2 maps Monday (2) to tab 0 and Saturday (7) to tab 5. Sunday (1) gives -1,
        // which is sent to the last tab, 6.
        int week=getWeek()-2;
        if(week<0){
            mViewPager.setCurrentItem(6);
        }else{
            mViewPager.setCurrentItem(week);
        }

    }

    @Override
    public void loadSuccess(BaseResp key) {

    }

    @Override
    public void loadFail(String errMsg) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This is evaluated before each touch is dispatched. Swipe-back is enabled only on the
        // first tab; on any other tab it is off, leaving horizontal drags to the pager.
        if(mViewPager.getCurrentItem()==0){
            setSwipeBackEnable(true);
        }else {
            setSwipeBackEnable(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public String getDoctorId() {
        return doctorId;
    }

    @Override
    public boolean getFrom() {
        return mFrom;
    }

    /**
     * 获取 当前天是星期几
     */
    private int getWeek() {
        // Calendar.getInstance uses the device's default time zone, so the tab chosen follows
        // local time. DAY_OF_WEEK numbering does not depend on the locale's first day of the week.
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int weekday = c.get(Calendar.DAY_OF_WEEK);
        return weekday;
    }


}
