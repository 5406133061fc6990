/*
 * Shows one prescription at a time from a list passed in the launching Intent, fetching its
 * details from the health API and paging through the list with left and right arrows. initView
 * reads the extras into chufangs, chufang_position and info, and initData then requests the
 * selected entry. Each response fills the header fields through write2View, sets type and hands
 * the Xiyao or Caoyao list to CFAdapter, and finally messages mHandler to refresh the page
 * counter. type, xList and cList are shared with the adapter and must be set before the ListView
 * asks it for rows, which is why setAdapter runs after they are assigned.
 */
package com.melmerio.person_comm_library.view.health;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.healthinfo.BingliResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.ChufangResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.valueObject.RecipeSimpleInfo;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.view.BaseUserActivity;
import com.melmerio.person_comm_library.widget.MListView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 处方信息
 */
public class TuWenChuFangActivity extends BaseUserActivity implements View.OnClickListener {
    private TextView chufang_id, doctor_name, keshi, weight, name, age, date, hospital, chubuzhenduan, bingli_num, address_phone, keshi2;
    private CheckBox maleCheckbox, femalCheckbox;
    private View child_view, adult_view;
    /**
     * Selects the drug list and row layout CFAdapter uses: 1 for the Xiyao list, 2 for the Caoyao
     * list, and any other value gives an empty list. It is first parsed from the selected entry's
     * type in initView, then reset from each response in httpChuFang.
     */
    int type = 1;
    private View view;
    private TextView tv_biaozhu;
    private MListView mListView;
    private List<ChufangResp.Xiyao> xList;
    private List<ChufangResp.Caoyao> cList;
    private CFAdapter adapter;
    private ChufangResp cFdata;
    private TextView yongfa;
    private ImageView child_id, doctor_id;
    private ImageView child_icon;
    private TextView cur_position_id;
    private TextView total_page;
    private ImageView right_id, left_id;
    private RecipeSimpleInfo info;
    private List<BingliResp.Chufang> new_chufangs;
    private List<RecipeSimpleInfo> chufangs = new ArrayList<>();
    /**
     * Zero-based index into chufangs of the prescription shown. The initial 1 is overwritten in
     * initView whenever extras are present, and onClick keeps it within 0 to chufangs.size() - 1.
     */
    private int chufang_position = 1;

    /**
     * Refreshes the page counter on the main thread after each load in httpChuFang; the message
     * contents are ignored. The index is shown one-based, so position 2 in a list of 3 reads
     * 第3张,共3张处方.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            cur_position_id.setText("第" + (chufang_position + 1) + "张,");
            total_page.setText("共" + chufangs.size() + "张处方");
        }
    };
    /**
     * Marker read from the extras; when it equals the string "tuwen_chufang", the chufangInfo
     * extra holds BingliResp.Chufang objects that must be converted.
     */
    private String tuwen_chufang = "";

    @Override
    protected View initView() {
        view = View.inflate(TuWenChuFangActivity.this, R.layout.user_chufang_info, null);
        // 初始化
        chufang_id = (TextView) view.findViewById(R.id.chufang_num);
        weight = (TextView) view.findViewById(R.id.weight);
        bingli_num = (TextView) view.findViewById(R.id.bingli_num);
        maleCheckbox = (CheckBox) view.findViewById(R.id.male);
        femalCheckbox = (CheckBox) view.findViewById(R.id.female);
        child_view = view.findViewById(R.id.child_view);
        adult_view = view.findViewById(R.id.adult_view);
        child_icon = (ImageView) view.findViewById(R.id.child_icon);
        hospital = (TextView) view.findViewById(R.id.hospital);
        keshi = (TextView) view.findViewById(R.id.keshi);
        keshi2 = (TextView) view.findViewById(R.id.keshi2);
        name = (TextView) view.findViewById(R.id.name);
        age = (TextView) view.findViewById(R.id.age);
        yongfa = (TextView) view.findViewById(R.id.yongfa);
        tv_biaozhu = (TextView) view.findViewById(R.id.tv_biaozhu);
        date = (TextView) view.findViewById(R.id.date);
        address_phone = (TextView) view.findViewById(R.id.address_phone);
        chubuzhenduan = (TextView) view.findViewById(R.id.chubuzhenduan);
        mListView = (MListView) view.findViewById(R.id.rp);
        doctor_id = (ImageView) view.findViewById(R.id.doctor_id);
        child_id = (ImageView) view.findViewById(R.id.child_id);
        doctor_name = (TextView) view.findViewById(R.id.doctor_name);

        adapter = new CFAdapter();

        right_id = (ImageView) view.findViewById(R.id.right_id);
        left_id = (ImageView) view.findViewById(R.id.left_id);
        cur_position_id = (TextView) view.findViewById(R.id.cur_position_id);
        total_page = (TextView) view.findViewById(R.id.total_page);

        right_id.setOnClickListener(this);
        left_id.setOnClickListener(this);

        // Two extra formats are accepted. With the marker set to "tuwen_chufang", each
        // BingliResp.Chufang is copied into a RecipeSimpleInfo with its type and recipe code. With
        // no marker, chufangInfo is already a RecipeSimpleInfo list. A marker with any other value
        // loads nothing, leaving chufangs empty and info null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            tuwen_chufang = extras.getString("tuwen_chufang");
            if (tuwen_chufang != null) {
                if (tuwen_chufang.equals("tuwen_chufang")) {
                    new_chufangs = (List<BingliResp.Chufang>) extras.getSerializable("chufangInfo");
                    if (new_chufangs.size() > 0) {
                        for (int i = 0; i < new_chufangs.size(); i++) {
                            RecipeSimpleInfo recipeSimpleInfo = new RecipeSimpleInfo();
                            recipeSimpleInfo.setType(new_chufangs.get(i).getType());
                            recipeSimpleInfo.setCode(new_chufangs.get(i).getRecipe_code());
                            this.chufangs.add(recipeSimpleInfo);
                        }
                    }
                    // getInt returns 0 when the key is absent, so the first entry is shown by
                    // default.
                    this.chufang_position = extras.getInt("chufang_position");
                }
            } else {
                chufangs = (List<RecipeSimpleInfo>) extras.getSerializable("chufangInfo");
                chufang_position = extras.getInt("chufang_position");
            }

            // info is set only when the index falls inside the list. For example, position 3 with
            // 3 entries leaves info null, so initData sends no request and onClick ignores the
            // arrows. parseInt throws if the entry's type is not a number.
            if (chufangs != null && chufangs.size() > chufang_position) {
                info = chufangs.get(chufang_position);
                type = Integer.parseInt(info.getType());
            }
        }

        //防止跳转焦点在编号上
        chufang_id.setFocusable(true);
        chufang_id.setFocusableInTouchMode(true);
        chufang_id.requestFocus();
        chufang_id.requestFocusFromTouch();

        return view;
    }

    /**
     * Switches between the child and adult sections; the child icon is shown only together with
     * the child section.
     */
    private void isShowChildView(boolean isChild) {
        if (isChild) {
            child_view.setVisibility(View.VISIBLE);
            adult_view.setVisibility(View.GONE);
            child_icon.setVisibility(View.VISIBLE);
        } else {
            child_view.setVisibility(View.GONE);
            adult_view.setVisibility(View.VISIBLE);
            child_icon.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the first title from the selected entry's type string: "1" and "2" map to the two
     * prescription titles, and anything else, or no selection, gives the generic title.
     * httpChuFang replaces the title once data arrives.
     */
    @Override
    protected String setTitle() {
        if (info == null) return "普通处方单";
        return info.getType().equals("1") ? "西药处方信息" : info.getType().equals("2") ? "草药处方信息" : "普通处方单";
    }

    @Override
    protected void initData() {
        if (info != null) httpChuFang(info);
    }

    /**
     * 请求处方
     */
    public void httpChuFang(RecipeSimpleInfo info) {
        // Fetches one prescription by code and type and handles the result on the main thread.
        // Only onNext is overridden here, so the page changes only when a value arrives.
        String recipe_code = info.getCode() + "";
        String type1 = info.getType();

        HttpFactory.getHealthApi().getRecipeInfo(recipe_code, type1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<ChufangResp>>() {

                    @Override
                    public void onNext(BaseTResp<ChufangResp> chufangRespBaseTResp) {
                        cFdata = chufangRespBaseTResp.getData();
                        // The response decides the layout, not the requested type. A non-null
                        // Caoyao list wins and sets type 2 with the note hidden. A Xiyao list
                        // alone sets type 1 with the note shown. If both lists are null, type and
                        // the title keep their previous values.
                        if (cFdata.getCaoyao() != null) {
                            type = 2;
                            tv_biaozhu.setVisibility(View.GONE);
                            tv_title.setText("草药处方信息");
                        } else if (cFdata.getXiyao() != null) {
                            tv_biaozhu.setVisibility(View.VISIBLE);
                            tv_title.setText("西药处方信息");
                            type = 1;
                        }
                        write2View(cFdata);

                        // Setting the adapter again after assigning the list makes the ListView
                        // rebuild its rows from the new data, including when paging switches from
                        // one kind of prescription to the other.
                        if (type == 1) {
                            xList = cFdata.getXiyao();
                            mListView.setAdapter(adapter);
                        } else if (type == 2) {
                            cList = cFdata.getCaoyao();
                            mListView.setAdapter(adapter);
                        }

                        // Sent last, so the counter shows the index that was just loaded.
                        mHandler.sendEmptyMessage(1);
                    }
                });
    }

    private void write2View(ChufangResp cFdata) {
        chufang_id.setText(getString(R.string.chufang_num) + cFdata.getRecipe_code());
        keshi.setText(cFdata.getDedept_name());
        keshi2.setText(cFdata.getDedept_name());
        name.setText(cFdata.getName());
        doctor_name.setText(cFdata.getDoctor_name());
        // Only the exact values 男 and 女 change the checkboxes. Any other non-empty value leaves
        // them as they were, so a previous prescription's choice can remain after paging.
        String sexText = cFdata.getSex();
        if (StringUtil.isNotEmpty(sexText)) {
            if (sexText.equals("男")) {
                maleCheckbox.setChecked(true);
                femalCheckbox.setChecked(false);
            }
            if (sexText.equals("女")) {
                maleCheckbox.setChecked(false);
                femalCheckbox.setChecked(true);
            }
        }
        // Empty, "0" and "0.00" weights all show 未提供. Other strings, such as "0.0", are shown as
        // given.
        if (!StringUtil.isEmpty(cFdata.getWeight()) && !cFdata.getWeight().equals("0") && !cFdata.getWeight().equals("0.00")) {
            weight.setText(cFdata.getWeight());
        } else {
            weight.setText("未提供");
        }

        if (StringUtil.isEmpty(cFdata.getAge())) {
            age.setText("-");
        } else {
            try {
                age.setText(cFdata.getAge());
                // 判断是否要显示儿童模块
                String temp_age = "";
                // The child layout depends on the number before the last 岁. For "8岁", temp_age is
                // "8", so the child view and signature image are shown; for "30岁", both are
                // hidden. An age without 岁 first shows the child view, then parseInt on the empty
                // temp_age throws. The catch only hides the signature image, so the child view
                // stays visible.
                if (!cFdata.getAge().contains("岁")) {
                    isShowChildView(true);
                } else {
                    temp_age = cFdata.getAge().substring(0, cFdata.getAge().lastIndexOf("岁"));
                }
                if (Integer.parseInt(temp_age) <= 14) {
                    child_id.setVisibility(View.VISIBLE);
                    isShowChildView(true);
                } else {
                    child_id.setVisibility(View.GONE);
                    isShowChildView(false);
                }
            } catch (Exception e) {
                child_id.setVisibility(View.GONE);
            }
        }

        date.setText(cFdata.getRecipe_date());
        address_phone.setText(cFdata.getMore_address() + "   " + cFdata.getPhone());
        chubuzhenduan.setText(cFdata.getDiagnose() + ";" + cFdata.getCustom_diagnose());
        // The usage line needs a positive day count and a non-null usage. It joins the count,
        // usage and remark, so a day count of 3 gives text starting 3付，.
        if (cFdata.getDay_count() > 0 && cFdata.getUsage() != null) {
            yongfa.setVisibility(View.VISIBLE);
            yongfa.setText(cFdata.getDay_count() + "付，" + cFdata.getUsage() + "，" + cFdata.getRemark());
        } else {
            yongfa.setVisibility(View.GONE);
        }
        hospital.setText(cFdata.getHosname());
        // 医生签名
        GlideImageLoaderUtil.displayDefalutImage(this,
                ServiceURL.Net_SERVICEURL + cFdata.getSignimg(), doctor_id);

        // The child signature URL is the two image paths joined directly, without the service base
        // used for the doctor signature. It is loaded only when both paths are non-empty;
        // otherwise a default drawable is shown. getChildren_signimg() must not return null here,
        // since equals is called on it.
        if(!cFdata.getChildren_signimg().equals("")&&!cFdata.getSignimg().equals("")){
            // 儿童处方签名
            GlideImageLoaderUtil.displayDefalutImage(this,
                    cFdata.getChildren_signimg() + cFdata.getSignimg(), child_id);
        }else {
            child_id.setImageResource(R.drawable.child_default);
        }
    }

    @Override
    public void onClick(View v) {
        // Each arrow moves the index by one and reloads that entry; a step past either end is
        // undone. For example, right from the last of 3 entries moves to 3, fails the bound check
        // and returns to 2 without a request. Nothing happens while info is null.
        int id = v.getId();
        if (id == R.id.left_id) {
            if (info != null) {
                chufang_position--;
                if (chufang_position >= 0) {
                    httpChuFang(chufangs.get(chufang_position));
                } else chufang_position = 0;
            }
        } else if (id == R.id.right_id) {
            if (info != null) {
                chufang_position++;
                if (chufang_position < chufangs.size()) {
                    httpChuFang(chufangs.get(chufang_position));
                } else chufang_position = chufangs.size() - 1;
            }
        }
    }

    /**
     * 药品列表适配器
     */
    private class CFAdapter extends BaseAdapter {

        /**
         * The row count follows type and the matching list, and is 0 before the first response or
         * when that list is null.
         */
        @Override
        public int getCount() {
            if (type == 1) {
                if (xList != null) {
                    return xList.size();
                }
            } else if (type == 2) {
                if (cList != null) {
                    return cList.size();
                }
            }
            return 0;
        }

        /**
         * getItem and getItemId return fixed values; rows are built directly from xList or cList
         * by position.
         */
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
            // A new row is inflated on every call, with the layout chosen by type, and is stored
            // in the activity's view field; convertView is not reused. Rows are numbered from 1,
            // so position 0 shows 1、 before the drug name.
            if (type == 1) {
                view = View.inflate(TuWenChuFangActivity.this, R.layout.item_rp_xiyao, null);
            } else if (type == 2) {
                view = View.inflate(TuWenChuFangActivity.this, R.layout.item_rp, null);
            }
            if (type == 1) {
                TextView yao_name = (TextView) view.findViewById(R.id.name);
                TextView yao_num = (TextView) view.findViewById(R.id.num);
                TextView yao_sig = (TextView) view.findViewById(R.id.sig);
                TextView yao_qd = (TextView) view.findViewById(R.id.qd);
                TextView yao_meici = (TextView) view.findViewById(R.id.meici);
                TextView yao_days = (TextView) view.findViewById(R.id.days);
                TextView yao_zhutuo = (TextView) view.findViewById(R.id.zhutuo);

                yao_name.setText((position + 1) + "、" + xList.get(position).getDrug_name());
                yao_num.setText(xList.get(position).getBuy_count() + xList.get(position).getBuy_unit());
                yao_sig.setText("Sig:" + xList.get(position).getUsage());
                yao_qd.setText(xList.get(position).getFrequency());
                yao_meici.setText("每次" + xList.get(position).getDosage() + xList.get(position).getDosage_unit());
                yao_days.setText("共" + xList.get(position).getDay_count() + "天");
                yao_zhutuo.setText("嘱托:" + xList.get(position).getAdvice());
            } else if (type == 2) {
                TextView yao_name = (TextView) view.findViewById(R.id.name);
                TextView yao_num = (TextView) view.findViewById(R.id.num);
                TextView yao_usage = (TextView) view.findViewById(R.id.usage);

                yao_name.setText((position + 1) + "、" + cList.get(position).getDrug_name());
                yao_num.setText(cList.get(position).getDosage() + cList.get(position).getDosage_unit());
                yao_usage.setText(cList.get(position).getSpecial_usage());
            }
            return view;
        }
    }

}
