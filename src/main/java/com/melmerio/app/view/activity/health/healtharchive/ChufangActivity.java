/*
 * Shows one prescription from a list passed in the launching intent, loads its details from the
 * server and pages to neighbouring prescriptions with the arrow buttons. initView reads the list
 * and start index from the extras, and initData posts a request for the selected entry.
 * processResponseJson parses the reply with Gson into a ChufangBean, and processJsonData fills the
 * header, picks Western or Chinese drug rows and refreshes the page counter through mHandler. The
 * shared type field decides both which list CFAdapter counts and which row layout it inflates.
 * chufang_position is shared by the arrow clicks and the counter.
 */
package com.melmerio.app.view.activity.health.healtharchive;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melmerio.app.common.beans.yzp.BingliBean;
import com.melmerio.app.common.beans.yzp.ChufangBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.MListView;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用药与指导
 */
public class ChufangActivity extends BaseUserActivity implements View.OnClickListener {

    private TextView hospital;
    private TextView chufang_type;
    private TextView chufang_id;
    private TextView keshi;
    private TextView name;
    private TextView sex;
    private TextView age;
    private TextView phone;
    private TextView date;
    private TextView address;
    private TextView chubuzhenduan;
    private MListView mListView;
    private View view;
    private CFAdapter adapter;
    /**
     * Details of the prescription on screen; replaced by each reply in processJsonData.
     */
    private ChufangBean.ChufangData cFdata;
    /**
     * Chinese rows (cList) and Western rows (xList); CFAdapter reads only the one that matches
     * type.
     */
    private List<ChufangBean.ChufangData.Caoyao> cList;
    private List<ChufangBean.ChufangData.Xiyao> xList;
    private ImageView doctor_id;
    private ImageView child_id;
    private ImageView right_id, left_id;
    /**
     * Page counter text, written only by mHandler after a reply arrives.
     */
    private TextView cur_position_id;
    private TextView total_page;
    private TextView yongfa;
    private TextView tv_biaozhu;

    @Override
    protected View initView() {
        // CFAdapter.getView reassigns this same field to each row it inflates, so after the list
        // draws it no longer holds the root.
        view = View.inflate(this, R.layout.user_chufang_info, null);
        hospital = (TextView) view.findViewById(R.id.hospital);
        chufang_type = (TextView) view.findViewById(R.id.chufang_type);
        chufang_id = (TextView) view.findViewById(R.id.chufang_id);
        keshi = (TextView) view.findViewById(R.id.keshi);
        name = (TextView) view.findViewById(R.id.name);
        sex = (TextView) view.findViewById(R.id.sex);
        age = (TextView) view.findViewById(R.id.age);
        phone = (TextView) view.findViewById(R.id.phone);
        yongfa = (TextView) view.findViewById(R.id.yongfa);
        tv_biaozhu = (TextView) view.findViewById(R.id.tv_biaozhu);
        date = (TextView) view.findViewById(R.id.date);
        address = (TextView) view.findViewById(R.id.address);
        chubuzhenduan = (TextView) view.findViewById(R.id.chubuzhenduan);
        mListView = (MListView) view.findViewById(R.id.rp);
        doctor_id = (ImageView) view.findViewById(R.id.doctor_id);
        child_id = (ImageView) view.findViewById(R.id.child_id);
        adapter = new CFAdapter();
        right_id = (ImageView) view.findViewById(R.id.right_id);
        left_id = (ImageView) view.findViewById(R.id.left_id);
        cur_position_id = (TextView) view.findViewById(R.id.cur_position_id);
        total_page = (TextView) view.findViewById(R.id.total_page);
        right_id.setOnClickListener(this);
        left_id.setOnClickListener(this);

        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            chufangs = (ArrayList<BingliBean.BingliInfo.Chufang>) arguments.getSerializable("chufangInfo");
            // Bundle.getInt yields 0 when the key is absent, so a missing index opens the first
            // prescription.
            chufang_position = arguments.getInt("chufang_position");

            // When the list is missing or the index is past its end, info stays null; initData
            // then sends nothing and both arrows do nothing.
            if (chufangs != null && chufangs.size() > chufang_position) {
                info = chufangs.get(chufang_position);
                // type holds the numeric type of the list entry until a reply overrides it.
                type = Integer.parseInt(info.getType());
            }
        }
        // Makes the prescription-number view focusable in touch mode too and requests focus so it
        // holds the initial focus.
        chufang_id.setFocusable(true);
        chufang_id.setFocusableInTouchMode(true);
        chufang_id.requestFocus();
        chufang_id.requestFocusFromTouch();
        return view;
    }

    /**
     * Field initializers run when the activity is constructed, before initView, so these defaults
     * exist first and the extras then overwrite them.
     */
    private ArrayList<BingliBean.BingliInfo.Chufang> chufangs = new ArrayList<BingliBean.BingliInfo.Chufang>();
    /**
     * Stays 1 only when there are no extras; in that case info is null.
     */
    private int chufang_position = 1;
    private BingliBean.BingliInfo.Chufang info;

    @Override
    protected String setTitle() {
        return "普通处方单";
    }

    @Override
    protected void initData() {
        if (info != null) {
            httpChuFang(info);
        }
    }

    /**
     * Sends one POST for the given entry, identified by its recipe code and type. The stored user
     * id and access token come from SpTools, and the user id falls back to "0".
     */
    public void httpChuFang(BingliBean.BingliInfo.Chufang info) {

        String recipe_code = info.getRecipe_code();
        String type = info.getType();
        RequestParams params = new RequestParams();
        params.add("uid", SpTools.getString(this, "key_user_id", "0"));
        params.add("access_token", SpTools.getString(this, "key_access_token", ""));
        params.add("recipe_code", recipe_code);
        params.add("type", type);

        // ls repeats the same four parameters as key=value strings, and doHttpRequest receives
        // both forms.
        List<String> ls = new ArrayList<String>();

        ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
        ls.add("recipe_code=" + recipe_code);
        ls.add("type=" + type);

        doHttpRequest(UserServer.USER_CHUFANG_INFO, params, HttpUtils.HttpMethod.POST, Operation.CHUFANG, ls, 1);
    }

    /**
     * 1 means Western drugs (xiyao) and 2 means Chinese drugs (caoyao). CFAdapter reads it on
     * every getCount and getView call.
     */
    int type = 1;

    /**
     * 解析网络返回的数据
     */
    @Override
    protected Object processResponseJson(String returnJson, Operation operation) {
        return mGson.fromJson(returnJson, ChufangBean.class);

    }

    /**
     * 将处方数据填充到界面和列表
     */
    @Override
    protected void processJsonData(Object data, Operation operation) {
        ChufangBean cfBean = (ChufangBean) data;
        cFdata = cfBean.getData();

        // 判断中药和西药
        if (cFdata.getCaoyao() != null) {
            type = 2;
            tv_biaozhu.setVisibility(View.GONE);
        } else if (cFdata.getXiyao() != null) {
            tv_biaozhu.setVisibility(View.VISIBLE);
            type = 1;
        }
        write2View(cFdata);
        // 将数据及type和列表填充
        if (type == 1) {

            xList = cFdata.getXiyao();
            // The adapter is set again after every reply so the list reads the counts of the new
            // data.
            mListView.setAdapter(adapter);
        } else if (type == 2) {
            cList = cFdata.getCaoyao();
            mListView.setAdapter(adapter);
        }

        // The counter changes only here, after a reply has arrived.
        mHandler.sendEmptyMessage(1);
    }

    /**
     * dispatchMessage is overridden, so any message, whatever its what, refreshes the counter.
     * Example: index 0 of a 3-item list shows 第1张, 共3张处方.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            cur_position_id.setText("第" + (chufang_position + 1) + "张,");
            total_page.setText("共" + chufangs.size()
                    + "张处方");
        };
    };

    private void write2View(ChufangBean.ChufangData cFdata) {
        chufang_id.setText(cFdata.getRecipe_code());
        keshi.setText(cFdata.getDedept_name());
        name.setText(cFdata.getName());
        sex.setText(cFdata.getSex());

        // 岁 is removed first. Example: "8岁" becomes "8", which parses to 8 ≤ 14 and shows the
        // child badge. "3个月" contains 月 and shows it. "30岁" hides it, and a value that fails
        // parseInt also hides it.
        if (cFdata.getAge() != null && !cFdata.getAge().trim().equals("")) {
            try {
                age.setText(cFdata.getAge());
                String temp_age = cFdata.getAge().replace("岁", "");
                if (temp_age.contains("月")) {
                    child_id.setVisibility(View.VISIBLE);
                } else {
                    if (Integer.parseInt(temp_age) <= 14) {
                        child_id.setVisibility(View.VISIBLE);
                    } else {
                        child_id.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                child_id.setVisibility(View.GONE);
            }
        } else {
            age.setText("-");
        }
        phone.setText(cFdata.getPhone());
        date.setText(cFdata.getRecipe_date());
        address.setText(cFdata.getMore_address());
        chubuzhenduan.setText(cFdata.getDiagnose() + ";"
                + cFdata.getCustom_diagnose());
        // The usage line appears only when there is a positive day count and a usage. Example: 7
        // days gives "7付，usage，remark".
        if (cFdata.getDay_count() > 0 && cFdata.getUsage() != null) {
            yongfa.setVisibility(View.VISIBLE);
            yongfa.setText(cFdata.getDay_count() + "付，" + cFdata.getUsage() + "，"
                    + cFdata.getRemark());
        } else {
            yongfa.setVisibility(View.GONE);
        }
        hospital.setText(cFdata.getHosname());
        chufang_type.setText(cFdata.getRecipe_name());
        // The doctor's signature URL is USER_PHOTO_HOST joined with the signimg path.
        ImageLoader.getInstance().displayImage(
                UserServer.USER_PHOTO_HOST + cFdata.getSignimg(), doctor_id);
        ImageLoader.getInstance().displayImage(
                cFdata.getChildren_signimg() + cFdata.getSignimg(), child_id);
    }

    /**
     * Builds drug rows only from position through getView. getItem and getItemId return
     * placeholders that no code here relies on.
     */
    private class CFAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 when type is neither 1 nor 2 or when the matching list is null, so the
            // list then shows no rows.
            if (type == 1) {
                if (xList != null) {
                    return xList.size();
                }

            } else {
                if (type == 2 && cList != null) {
                    return cList.size();
                }
            }
            return 0;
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
            // Each call inflates a fresh row instead of reusing convertView. The row layout
            // depends on type, so rows always match the current list.
            TextView yao_num, yao_name, yao_sig, yao_qd, yao_meici, yao_zhutuo, yao_days;
            // 西药
            if (type == 1) {
                view = View.inflate(ChufangActivity.this, R.layout.item_rp_xiyao, null);
            } else {
                // 中药
                if (type == 2) {
                    view = View.inflate(ChufangActivity.this, R.layout.item_rp, null);
                }
            }

            if (type == 1) {
                yao_name = (TextView) view.findViewById(R.id.name);
                yao_num = (TextView) view.findViewById(R.id.num);
                yao_sig = (TextView) view.findViewById(R.id.sig);
                yao_qd = (TextView) view.findViewById(R.id.qd);
                yao_meici = (TextView) view.findViewById(R.id.meici);
                yao_days = (TextView) view.findViewById(R.id.days);
                yao_zhutuo = (TextView) view.findViewById(R.id.zhutuo);

                // Rows are numbered from 1, so position 0 reads "1、name".
                yao_name.setText((position + 1) + "、" + xList.get(position).getDrug_name());
                // The quantity is buy_count followed by buy_unit. The dosage line further down
                // uses dosage and dosage_unit instead.
                yao_num.setText(xList.get(position).getBuy_count() + xList.get(position).getBuy_unit());
                yao_sig.setText("Sig:" + xList.get(position).getUsage());
                yao_qd.setText(xList.get(position).getFrequency());
                yao_meici.setText("每次" + xList.get(position).getDosage()
                        + xList.get(position).getDosage_unit());
                yao_days.setText("共" + xList.get(position).getDay_count() + "天");
                yao_zhutuo.setText("嘱托:" + xList.get(position).getAdvice());

            } else if (type == 2) {
                yao_name = (TextView) view.findViewById(R.id.name);
                yao_num = (TextView) view.findViewById(R.id.num);
                TextView yao_usage = (TextView) view
                        .findViewById(R.id.usage);

                yao_name.setText((position + 1) + "、" + cList.get(position).getDrug_name());
                // Chinese rows show dosage with its unit as the amount, plus any special usage.
                yao_num.setText(cList.get(position).getDosage() + cList.get(position).getDosage_unit());
                yao_usage.setText(cList.get(position).getSpecial_usage());
            }
            return view;
        }

    }

    /**
     * The arrows work only when the initial entry was valid (info is set). info itself is not
     * updated when paging.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_id:
                if (info != null) {
                    // Example: with 3 prescriptions at index 2, right moves to 3, which is not
                    // below 3, so it clamps back to 2 and sends no request.
                    chufang_position = chufang_position + 1;
                    if (chufang_position < chufangs.size()) {
                        httpChuFang(chufangs.get(chufang_position));
                    } else {
                        chufang_position = chufangs.size() - 1;
                    }
                }
                break;
            case R.id.left_id:
                if (info != null) {
                    // At index 0, left moves to -1 and clamps back to 0 with no request. Otherwise
                    // the previous entry is fetched.
                    chufang_position = chufang_position - 1;
                    if (chufang_position >= 0) {
                        httpChuFang(chufangs.get(chufang_position));
                    } else {
                        chufang_position = 0;
                    }
                }
                break;

            default:
                break;
        }
    }

}
