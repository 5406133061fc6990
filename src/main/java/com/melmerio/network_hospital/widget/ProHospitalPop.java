/*
 * Uses the same popup shell as the department filter, listing ProvinceBean entries through
 * ProHosPopAdapter. A pick writes three static fields on NetHospitalActivity before it sends 7.
 * The handler can then read the new province, title and hospital code when it runs. Every close,
 * whether from a pick or from tapping linear_laout, sends 8, so a pick arrives as 7 then 8.
 */
package com.melmerio.network_hospital.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melmerio.network_hospital.R;
import com.melmerio.network_hospital.adapter.ProHosPopAdapter;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person_comm_library.model.yzp.ProvinceBean;

import java.util.List;

/**
 * 省份筛选弹窗: 选中一项后记为NetHospitalActivity.mProvince, 该省第一家医院记为标题和医院编码, 并给handler发消息7,每次关闭发消息8。
 * fromtype为1时选中位置记在静态的select_province_item里。
 */
public class ProHospitalPop extends PopupWindow {
    /**
     * Static, so it is shared by every instance and keeps the last pick; it starts at 0.
     */
    public static int select_province_item = 0;
    private ProHosPopAdapter mAdapter;

    public ProHospitalPop(Context context, int width, List<ProvinceBean> provinces, final Handler mHandler, final int fromtype) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.diagnosepop, null);
        setContentView(view);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0b000000));
        ListView listView = (ListView) view.findViewById(R.id.listview_id);
        mAdapter = new ProHosPopAdapter(context, mHandler, fromtype);
        mAdapter.setList(provinces);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // With any other fromtype the stored position stays as it was.
                if (fromtype == 1) {
                    select_province_item = position;
                }
                mAdapter.notifyDataSetChanged();
                // position indexes the adapter's current list.
                ProvinceBean province = mAdapter.getList().get(position);
                // These static fields belong to NetHospitalActivity and persist after the popup
                // closes.
                NetHospitalActivity.mProvince = province.getName();
                // the province's first hospital: its name is the title, its code the list's hospital
                NetHospitalActivity.mProvinceHospital = province.getHos_codes().get(0).getHos_name();
                // The name and code come from the same first entry, so they always match. A
                // province needs at least one entry in hos_codes for get(0) to succeed.
                NetHospitalActivity.mGuangzhouHosCode = province.getHos_codes().get(0).getHos_code();
                // This is queued before dismiss, so the handler sees 7 before the 8 from
                // onDismiss.
                mHandler.sendEmptyMessage(7);
                dismiss();
            }
        });
        view.findViewById(R.id.linear_laout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Sent on every close, including the back key and outside touches.
                mHandler.sendEmptyMessage(8);
            }
        });
    }
}
