/*
 * Shows one doctor's weekly visiting timetable as seven grids, Monday to Sunday. actionToActivity
 * builds the launching intent with the doctor id, and initView reads the id back and asks
 * DocRecipeTimePresenter for the rota. The presenter then calls getDaySuccess with the response on
 * the main thread. getDaySuccess gives each weekday grid its own DayAdapter: a day with entries
 * lists them three per row, and a day without entries shows one full-width notice. The toolbar
 * title reads 医生出诊时间表 (doctor visiting timetable).
 */
package com.melmerio.person_comm_library.view.doctime;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.diagnose.VideoWorkTimeResp;
import com.melmerio.person_comm_library.widget.MGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DocRecipeTimeActivity extends BaseActivity<String, DocRecipeTimePresenter> implements DocRecipeTimeContract.IDocRecipeTimeView {

    /**
     * Set in initView from the launching intent; it is null when the linsi_data extra is absent.
     */
    private String mDoctorId;
    private MGridView mGvMon;
    private MGridView mGvTues;
    private MGridView mGvWed;
    private MGridView mGvThurs;
    private MGridView mGvFri;
    private MGridView mGvSat;
    private MGridView mGvSun;
    private TextView mTvMon;
    private TextView mTvTues;
    private TextView mTvWed;
    private TextView mTvThurs;
    private TextView mTvFri;
    private TextView mTvSat;
    private TextView mTvSun;

    public DocRecipeTimeActivity() {
    }

    /**
     * The id travels under the key linsi_data, which initView reads back, so launch through this
     * intent to keep the key in step.
     */
    public static Intent actionToActivity(Context context, String doctor_id) {
        Intent intent = new Intent(context, DocRecipeTimeActivity.class);
        intent.putExtra("linsi_data", doctor_id);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.doc_recipe_time_activity;
    }

    @Override
    public String getToolBarTitle() {
        return "医生出诊时间表";
    }

    @Override
    public void initView(View view) {
        mGvMon = (MGridView) findViewById(R.id.gv_monday);
        mGvTues = (MGridView) findViewById(R.id.gv_tuesday);
        mGvWed = (MGridView) findViewById(R.id.gv_wednesday);
        mGvThurs = (MGridView) findViewById(R.id.gv_thursday);
        mGvFri = (MGridView) findViewById(R.id.gv_friday);
        mGvSat = (MGridView) findViewById(R.id.gv_saturday);
        mGvSun = (MGridView) findViewById(R.id.gv_sunday);
        mTvMon = (TextView) findViewById(R.id.tv_monday);
        mTvTues = (TextView) findViewById(R.id.tv_tuesday);
        mTvWed = (TextView) findViewById(R.id.tv_wednesday);
        mTvThurs = (TextView) findViewById(R.id.tv_thursday);
        mTvFri = (TextView) findViewById(R.id.tv_friday);
        mTvSat = (TextView) findViewById(R.id.tv_saturday);
        mTvSun = (TextView) findViewById(R.id.tv_sunday);


        // The request is sent only for a non-empty id; otherwise no adapters are set and the grids
        // show nothing.
        mDoctorId = getIntent().getStringExtra("linsi_data");
        if (StringUtil.isNotEmpty(mDoctorId)) {
            mPresenter.getTimeList(mDoctorId);
        }
    }

    @Override
    public void initPresenter() {
        // mPresenter must exist before initView runs, because initView calls getTimeList on it.
        mPresenter = new DocRecipeTimePresenter(this);
    }

    @Override
    public void loadSuccess(String s) {


    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public int getDay() {
        // Returns Calendar.DAY_OF_WEEK for the current moment in the default time zone and locale,
        // where Sunday is 1 and Saturday is 7; on a Wednesday it returns 4.
        Date date = new Date();
        Calendar cal = Calendar.getInstance();//使用默认时区和语言环境获得一个日历。
        cal.setTime(date);
        int day = cal.get(Calendar.DAY_OF_WEEK);
        return day;
    }

    @Override
    public String getDoctorId() {
        return mDoctorId;
    }

    @Override
    public void getDaySuccess(VideoWorkTimeResp videoWorkTimeResp) {
        // Each grid needs its own adapter because each one holds a single day's list; getRota() is
        // not checked for null here because the presenter calls this method only after checking
        // it.
        DayAdapter dayAdapterMon = new DayAdapter(this);
        DayAdapter dayAdapterTues = new DayAdapter(this);
        DayAdapter dayAdapterWed = new DayAdapter(this);
        DayAdapter dayAdapterThurs = new DayAdapter(this);
        DayAdapter dayAdapterFri = new DayAdapter(this);
        DayAdapter dayAdapterSat = new DayAdapter(this);
        DayAdapter dayAdapterSun = new DayAdapter(this);

        dayAdapterMon.setData(videoWorkTimeResp.getRota().getMonday());
        dayAdapterTues.setData(videoWorkTimeResp.getRota().getTuesday());
        dayAdapterWed.setData(videoWorkTimeResp.getRota().getWednesday());
        dayAdapterThurs.setData(videoWorkTimeResp.getRota().getThursday());
        dayAdapterFri.setData(videoWorkTimeResp.getRota().getFriday());
        dayAdapterSat.setData(videoWorkTimeResp.getRota().getSaturday());
        dayAdapterSun.setData(videoWorkTimeResp.getRota().getSunday());

        // Three columns when a day has entries, one column when it is empty so the notice spans
        // the full width. Example: two Monday entries give 3 columns and 2 cells, and no Sunday
        // entries give 1 column and 1 notice cell.
        mGvMon.setNumColumns(dayAdapterMon.dayList.size() > 0 ? 3 : 1);
        mGvTues.setNumColumns(dayAdapterTues.dayList.size() > 0 ? 3 : 1);
        mGvWed.setNumColumns(dayAdapterWed.dayList.size() > 0 ? 3 : 1);
        mGvThurs.setNumColumns(dayAdapterThurs.dayList.size() > 0 ? 3 : 1);
        mGvFri.setNumColumns(dayAdapterFri.dayList.size() > 0 ? 3 : 1);
        mGvSat.setNumColumns(dayAdapterSat.dayList.size() > 0 ? 3 : 1);
        mGvSun.setNumColumns(dayAdapterSun.dayList.size() > 0 ? 3 : 1);

        mGvMon.setAdapter(dayAdapterMon);
        mGvTues.setAdapter(dayAdapterTues);
        mGvWed.setAdapter(dayAdapterWed);
        mGvThurs.setAdapter(dayAdapterThurs);
        mGvFri.setAdapter(dayAdapterFri);
        mGvSat.setAdapter(dayAdapterSat);
        mGvSun.setAdapter(dayAdapterSun);


    }


    /**
     * Lists one day's time strings, or a single notice cell when the list is empty.
     */
    private class DayAdapter extends BaseAdapter {
        Context mContext;
        List<String> dayList = new ArrayList<>();

        DayAdapter(Context context) {
            mContext = context;

        }


        @Override
        public int getCount() {
            // Reports 1 for an empty list so getView still runs once and can show the notice.
            return dayList.size() == 0 ? 1 : dayList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Holder reuse: the first use inflates the view and tags it with a holder, and
            // recycled views read that tag back.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.day_txt_item_layout, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.tvDay = (TextView) convertView.findViewById(com.melmerio.person_comm_library.R.id.tv_day);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The notice reads 暂未设置出诊时间，医生在线即可问诊 (no visiting hours set yet; consult while the
            // doctor is online).
            if (dayList.size() == 0) {
                viewHolder.tvDay.setText("暂未设置出诊时间，医生在线即可问诊");
            } else {
                viewHolder.tvDay.setText(dayList.get(position));
            }
            return convertView;
        }

        /**
         * Empties the current list, then adopts the given list by reference; a null argument
         * leaves the emptied list in place, so the adapter shows the notice.
         */
        public void setData(List<String> data) {

            if (dayList.size() > 0) {
                dayList.clear();
            }

            if (data != null) {
                dayList = data;
            }
        }

        private class ViewHolder {
            TextView tvDay;
        }


    }


}
