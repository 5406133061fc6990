/*
 * Shows illness records passed in through the intent and lets the user set each record's onset
 * time, uploading the whole list after each change. The adapter and the month picker are both
 * given mHandler, and its message codes drive the flow. Code 102 opens the picker for the record
 * in the message. Code 1 copies that record's time into the adapter's data and uploads it. Code
 * 101 uploads the list carried in the message. temPostlist belongs to this activity, but the
 * presenter fills it through getList while it builds the upload text.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.HistoryIllInfo;
import com.melmerio.person_comm_library.model.bean.healthinfo.SymptomPostData;
import com.melmerio.person_comm_library.widget.MListView;
import com.melmerio.person_comm_library.widget.wheel.RemindTimeChoiceView02;

import java.util.ArrayList;
import java.util.List;

public class PrevelenceDetailSetActivity extends BaseActivity<HistoryIllInfo.DataEntity.UserRecordEntity, PrevelenceDetailSetPresenter> implements PrevelenceDetailSetContract.IPrevelenceDetailSetView, View.OnClickListener {

    private MListView illListView;
    private PrevelenceDetailSetAdapter mAdapter;

    /**
     * Records from the intent extra. This stays null when the extra holds nothing under that key.
     */
    private List<HistoryIllInfo.DataEntity.UserRecordEntity> my_user_records;
    /**
     * Record set by the last 102 message. Case 1 reads it, so a 102 must come before any 1.
     */
    private HistoryIllInfo.DataEntity.UserRecordEntity clickRecord = null;

    /**
     * Working buffer that the presenter clears and refills on every upload.
     */
    private List<SymptomPostData.SymptomPost> temPostlist = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.prevelence_detail;
    }

    @Override
    public void initView(View view) {
        illListView = (MListView) findViewById(R.id.id_listview);
        initData();
    }

    @Override
    public void initPresenter() {
        mPresenter = new PrevelenceDetailSetPresenter(this);
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.setting_ill_new);
    }

    @Override
    public void loadSuccess(HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity) {
        // The argument is ignored, since the presenter passes null. Only the list is redrawn.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void onClick(View v) {
    }

    private void initData() {
        if (getIntent() != null) {
            my_user_records = (List<HistoryIllInfo.DataEntity.UserRecordEntity>) getIntent().getExtras().getSerializable("key_drug_allergy");
        }
        // The adapter holds mHandler, so its row actions arrive as the messages handled below.
        mAdapter = new PrevelenceDetailSetAdapter(this, mHandler);
        setAdapter();
    }

    private void setAdapter() {
        if (mAdapter != null) {
            illListView.setAdapter(mAdapter);
        }
        // Data is set only for a non-empty list. Otherwise the adapter is attached without being
        // handed any records.
        if (my_user_records != null && my_user_records.size() > 0) {
            mAdapter.setData(my_user_records);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public List<SymptomPostData.SymptomPost> getList() {
        return temPostlist;
    }

    /**
     * 选择月份
     */
    private void chooseIll_time(int y, int m) {
        // The picker receives the chosen record and the handler. y and m are its starting years
        // and months.
        RemindTimeChoiceView02 choiceView02 = new RemindTimeChoiceView02(this, clickRecord, mHandler);
        choiceView02.myDialog(choiceView02.getSmokeAge(6, y, m));
    }


    public Handler mHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 102://选择发病月份
                    clickRecord = (HistoryIllInfo.DataEntity.UserRecordEntity) msg.obj;
                    // A missing or "0" onset time opens the picker at y=2, m=2 rather than at
                    // zero.
                    if (clickRecord.getBeill_time() == null || clickRecord.getBeill_time().equals("0")) {
                        chooseIll_time(2, 2);
                    } else {
                        // beill_time holds total months. For example, 26 gives y=2 and m=2. As in
                        // the adapter, a parse failure leaves totalmonth at 0.
                        int totalmonth = 0;
                        try {
                            totalmonth = Integer.parseInt(clickRecord.getBeill_time());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        int y = totalmonth / 12;
                        int m = totalmonth % 12;
                        chooseIll_time(y, m);
                    }

                    break;
                case 1: //设置完一条数据时间后
                    // Every adapter entry with the same id takes the new time. Then the whole
                    // list, not only the changed record, is uploaded.
                    for (HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity : mAdapter.getData()) {
                        if (clickRecord.getId().equals(userRecordEntity.getId())) {
                            userRecordEntity.setBeill_time(clickRecord.getBeill_time());
                        }
                    }
                    mPresenter.postDataToNet(mAdapter.getData());
                    break;

                case 101:   //刷新list
                    // The cast depends on the sender putting an ArrayList of records in msg.obj.
                    // Anything else throws ClassCastException.
                    @SuppressWarnings("unchecked")
                    ArrayList<HistoryIllInfo.DataEntity.UserRecordEntity> records = (ArrayList<HistoryIllInfo.DataEntity.UserRecordEntity>) msg.obj;
                    mPresenter.postDataToNet(records);
                    break;
            }

        }
    };
}
