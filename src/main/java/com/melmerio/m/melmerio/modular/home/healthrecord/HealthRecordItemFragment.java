/*
 * Builds one page of the health-record screen as a vertical list whose entries depend on the type
 * string passed to newInstance. Each HealthResp pairs a label from a string array with an activity
 * class, and may also carry extras and a pop flag. Tapping a plain entry starts its activity.
 * Tapping a flagged entry builds and shows a picker through initData, and the picker's selection
 * launches the matching screen after a 300 ms delay posted on the shared handler.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.igoodstore.quicklibrary.comm.base.BaseFragment;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.ItemDecorationUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.igoodstore.quicklibrary.comm.view.recyclerdiver.WrapContentLinearLayoutManager;
import com.melmerio.OriginalApplication;
import com.melmerio.core.support.OptionsPickerView;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.YytDataSource;
import com.melmerio.person_comm_library.model.bean.resp.HealthResp;
import com.melmerio.person_comm_library.view.userinfo.RedEnvelopesActivity;

import java.util.ArrayList;
import java.util.List;

public class HealthRecordItemFragment extends BaseFragment {

    RecyclerView mRvInfo;
    /**
     * Activity targets for the picker; index i lines up with entry i of mStringList, so a picker
     * position maps straight to its screen.
     */
    private List<HealthResp> mRespList;
    private ArrayList<String> mStringList = new ArrayList<>();
    OptionsPickerView mOptionsPickerView;
    /**
     * Bound to the thread that creates the fragment, and holds the delayed launches posted by the
     * picker.
     */
    private Handler mHandler=new Handler();

    /**
     * The type is stored under "linsi_content_1"; initView reads it back and falls back to
     * "health_info" when it is absent.
     */
    public static HealthRecordItemFragment newInstance(String consult_type) {
        Bundle args = new Bundle();
        args.putString("linsi_content_1", consult_type);
        HealthRecordItemFragment fragment = new HealthRecordItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.health_item_fragment;
    }

    @Override
    public void onAfterSetContentLayout(View cotentView) {
        super.onAfterSetContentLayout(cotentView);
        mRvInfo = (RecyclerView) cotentView.findViewById(R.id.rv_info);
    }

    @Override
    public void initView(View view) {

        final List<HealthResp> list = new ArrayList<>();
        // Recognised types are "health_info" (four entries), "hostory_info" (two) and
        // "body_check_info" (two); any other value leaves the list empty. Each branch indexes its
        // array directly, so the array must hold at least that many items.
        String consult_type = getArguments().getString("linsi_content_1", "health_info");
        if ("health_info".equals(consult_type)) {
            String[] health_message = OriginalApplication.resources().getStringArray(R.array.health_message);
            list.clear();
            list.add(new HealthResp(health_message[0], LifeStyleActivity.class));
            list.add(new HealthResp(health_message[1], HealthPhotoActivity.class));
            list.add(new HealthResp(health_message[2], HealthReportActivity.class));
            list.add(new HealthResp(health_message[3], CheckReportActivity.class));
        } else if ("hostory_info".equals(consult_type)) {
            String[] history_message = OriginalApplication.resources().getStringArray(R.array.history_message);
            list.clear();
            list.add(new HealthResp(history_message[0], HistoryInfoActivity.class));
            list.add(new HealthResp(history_message[1], ArchivesActivity.class));
        } else if ("body_check_info".equals(consult_type)) {
            String[] body_check_message = OriginalApplication.resources().getStringArray(R.array.body_check_message);
            list.clear();
            // The only entry with the pop flag set, so tapping it shows the picker instead of
            // starting LastExamActivity directly.
            list.add(new HealthResp(body_check_message[0], LastExamActivity.class, null, true));

            // Extras for RedEnvelopesActivity: "from" is 20, and "from_index_packet_url" is the
            // stored report URL after YytDataSource.setUrlUid rewrites it.
            Bundle bundle = new Bundle();
            bundle.putInt("from", 20);
            String home_doctor_card_url = SharedPreUtil.getCarReportUrl(getActivity());
            LogUtil.e("=========home_doctor_card_url", home_doctor_card_url);
            String setUrlUidUrl = YytDataSource.setUrlUid(home_doctor_card_url);
            bundle.putString("from_index_packet_url", setUrlUidUrl);
            list.add(new HealthResp(body_check_message[1], RedEnvelopesActivity.class, bundle));
        }


        HealthRecordItemAdapter adapter = new HealthRecordItemAdapter(R.layout.health_record_item, list);
        // 垂直列表布局
        WrapContentLinearLayoutManager gridManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvInfo.setLayoutManager(gridManager);
        ItemDecorationUtil.initItemDecoration(0, 1, mRvInfo);
        mRvInfo.setAdapter(adapter);
        mRvInfo.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                final Intent intent = new Intent(getActivity(), list.get(i).getCls());
                if (list.get(i).getBundle() != null) {
                    intent.putExtras(list.get(i).getBundle());
                }
                if (list.get(i).isPop()) {
                    // The picker and its lists are rebuilt on every tap, replacing the previous
                    // instances.
                    initData();
                    mOptionsPickerView.show();
                } else {
                    IntentUtil.startActivity(getActivity(), intent);
                }
            }
        });

    }

    /**
     * Fills mStringList with every check_style label for the picker wheel and mRespList with the
     * activities for the first six labels, then creates a non-cyclic, cancelable picker titled
     * "体检录入". For example, choosing position 2 launches HealthBloodSugarActivity. check_style must
     * hold at least six items.
     */
    private void initData() {
        mRespList = new ArrayList<>();
        String[] check_style = OriginalApplication.resources().getStringArray(R.array.check_style);
        // Cleared first because the list is a field reused across taps; without this the labels
        // would pile up each time the picker opens.
        mStringList.clear();
        for (String style : check_style) {
            mStringList.add(style);
        }
        mRespList.add(new HealthResp(check_style[0], HealthBloodPressureActivity.class));
        mRespList.add(new HealthResp(check_style[1], HealthlipidActivity.class));
        mRespList.add(new HealthResp(check_style[2], HealthBloodSugarActivity.class));
        mRespList.add(new HealthResp(check_style[3], HealthWeightActivity.class));
        mRespList.add(new HealthResp(check_style[4], HeartDataActivity.class));
        mRespList.add(new HealthResp(check_style[5], LastExamActivity.class));

        mOptionsPickerView = new OptionsPickerView(getActivity());
        mOptionsPickerView.setCancelable(true);
        mOptionsPickerView.setTitle("体检录入");
        mOptionsPickerView.setPicker(mStringList);
        mOptionsPickerView.setCyclic(false);
        mOptionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(final int options1, int option2, int options3) {
                // Dismissed first; the launch is then posted to run 300 ms later, with options1
                // captured as final for the runnable.
                mOptionsPickerView.dismiss();
                // 返回的分别是三个级别的选中位置
                  mHandler.postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          // The fragment may be detached by the time the delay ends, and in that
                          // case the launch is dropped.
                          if (getActivity() == null) {
                              return;
                          }
                          IntentUtil.startActivity(getActivity(), new Intent(getActivity(), mRespList.get(options1).getCls()));
                      }
                  },300);

            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void loadSuccess(Object result) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void onDestroy() {
        // Drops any delayed launch still pending so none runs after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
