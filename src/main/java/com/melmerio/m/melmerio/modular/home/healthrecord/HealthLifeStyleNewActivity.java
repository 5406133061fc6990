/*
 * Shows and submits a lifestyle questionnaire on exercise, diet, smoking, drinking, sleep and
 * bowel and bladder habits, built from tag groups and short numeric inputs. initView binds the
 * views and calls initData, which asks the presenter for the saved record and gives each
 * TagFlowLayout an adapter over its label array. The record comes back through loadSuccess, where
 * initHealthData turns the server's string codes into tag selections, input text and section
 * visibility. Clicks on four gate groups show or hide the sections that depend on them. The
 * toolbar's 提交 button runs uploadData, which turns the form back into codes, checks the numeric
 * ranges and hands the request to the presenter; addHealthSuccess then closes the screen.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.HealthLifeDataResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.LifeStyleBean;
import com.melmerio.person_comm_library.widget.flowlayout.FlowLayout;
import com.melmerio.person_comm_library.widget.flowlayout.TagAdapter;
import com.melmerio.person_comm_library.widget.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 生活方式记录---New
 */
public class HealthLifeStyleNewActivity extends BaseActivity<LifeStyleBean.LifeStyleData, HealthLifeStyleNewPresenter> implements View.OnClickListener, HealthLifeStyleNewContract.IHealthLifeStyleNewView
        , TagFlowLayout.OnTagClickListener {

    /**
     * Label lists for the tag adapters, each a fixed-size view over the matching string array
     * below, filled in initData. Several tag groups share one list, so changing a list changes
     * every group built on it.
     */
    private List<String> mYesOrno;
    private List<String> mHasOrNoList;
    private List<String> mPeHzList;
    private List<String> mPeTimeList;
    private List<String> mPeProjectList;
    private List<String> mEatList;
    private List<String> mEatTypeList;
    private List<String> mVegetablesList;
    private List<String> mSmokeStateList;
    private List<String> mSmokeNumList;
    private List<String> mWineStateList;
    private List<String> mWineTypeList;
    private List<String> mSleepQualityList;
    private List<String> mSleepStateList;
    private List<String> mDbStateList;
    private List<String> mXbStateList;
    /**
     * Tag groups and the rows they gate. The LinearLayouts and mLlSmokeNum are shown or hidden by
     * onTagClick, updateSmokeUi and initHealthData, so any new dependent row must be handled in
     * both the click path and the load path.
     */
    private TagFlowLayout mTflPeHasOr;
    private TagFlowLayout mTflPeHz;
    private TagFlowLayout mTflPePro;
    private TagFlowLayout mTflTime;
    private LinearLayout mLlHasPe;
    private TagFlowLayout mTflEat;
    private TagFlowLayout mTflEatType;
    private TagFlowLayout mTflEatHasOr;
    private TagFlowLayout mTflEatVe;
    private TagFlowLayout mTflEatFruit;
    private TagFlowLayout mTflEatZa;
    private TagFlowLayout mTflEatAtTime;
    private LinearLayout mLlShHasOr;
    private TagFlowLayout mTflSmokeState;
    private TagFlowLayout mTflSmokeNum;
    private LinearLayout mLlSmokeAge;
    private LinearLayout mLlQuitAge;
    private LinearLayout mLlIsSmoke;
    private View mLlSmokeNum;
    /**
     * The three smoking inputs show years on screen. uploadData sends them as months (×12), and
     * initHealthData divides by 12 when loading.
     */
    private EditText mEtBeforeSmoke;
    private EditText mEtQuitSmoke;
    private EditText mEtSmokeAge;
    private TagFlowLayout mTflWineState;
    private TagFlowLayout mTflWineType;
    private LinearLayout mLlIsWine;
    /**
     * Label and unit next to mEtWineNum. The drinking section rewrites them when the drink state
     * switches between the daily amount (日饮酒量, 两) and the quit age (戒酒年龄, 岁).
     */
    private TextView mTvWineTxt;
    private TextView mTvWineNum;
    private LinearLayout mLlWineType;
    private LinearLayout mLlWineSize;
    /**
     * setDrinkType reads this input as D_sit for drink codes 1–3. The 已戒酒 branch of uploadData
     * reads it as D_wage.
     */
    private EditText mEtWineNum;
    private TagFlowLayout mTflSleepQuality;
    private TagFlowLayout mTflDh;
    private TagFlowLayout mTflAoyeState;
    private TagFlowLayout mTflDbState;
    private TagFlowLayout mTflXbState;
    /**
     * Sleep hours and the bowel and bladder counts. uploadData range-checks these before
     * submitting and sends "0" when a field is left empty.
     */
    private EditText mEtSleep;
    private EditText mEtDbDay;
    private EditText mEtDbNum;
    private EditText mEtXbNum;

    /**
     * Tag labels in display order. Most single-choice groups submit the tapped tag's index as
     * their code, so reordering an array changes what is sent and what a loaded code selects.
     */
    private String[] whetherOrNotData = {"无", "有"};
    private String[] yesOrNotData = {"否", "是"};
    private String[] frequencyData = {"偶尔", "经常", "每天"};
    private String[] exerciseTimeData = {"30分钟以下", "30~60分钟", "60分钟以上"};
    /**
     * The order here does not follow the server codes. Tags 0–5 map to codes 2, 3, 0, 1, 4 and 8,
     * both in uploadData and in initHealthData.
     */
    private String[] exerciseItem = {"步行/快走", "球类", "跑步", "游泳", "健身操", "其他"};
    private String[] eatingHabitData = {"荤素均衡", "荤食为主", "素食为主"};
    private String[] eatingHobbyData = {"嗜盐", "嗜糖", "嗜油", "嗜辣"};
    private String[] vegetablesData = {"偶尔吃", "经常吃", "每天吃"};
    /**
     * Index 1 (已戒) shows the quit-age inputs and index 2 (吸烟) shows the daily amount; see
     * updateSmokeUi.
     */
    private String[] smokingSituationData = {"从不", "已戒", "吸烟"};
    private String[] smokingPerdayAmount = {"一包以下", "一包至两包", "两包以上"};
    /**
     * Index 4 (已戒酒) has its own handling everywhere: the type row is hidden, and the amount row is
     * relabelled to hold the quit age.
     */
    private String[] drunkData = {"从不", "偶尔", "经常", "每天", "已戒酒"};
    private String[] dringkingCategoryData = {"白酒", "黄酒", "葡萄酒", "啤酒", "其他"};
    /**
     * Indices 0–4 are sent as quality codes -2 to 2 (index minus 2). initHealthData adds 2 back
     * when loading.
     */
    private String[] sleepingQualityData = {"长期失眠", "失眠", "一般", "好", "很好"};
    private String[] stayUpLateData = {"不熬夜", "偶尔熬夜", "经常熬夜"};
    private String[] stoolSituationData = {"正常", "便秘", "腹泻", "大便不成形", "便血"};
    private String[] pissSituationData = {"正常", "便血", "有异味", "有泡沫", "尿频", "小便偏黄", "夜尿多"};

    @Override
    public int getLayoutId() {
        return R.layout.life_style_new_activity;
    }

    /**
     * Binds every view, listens for clicks on the four gate groups, caps the numeric inputs, adds
     * the 提交 button to the toolbar, and only then runs initData. initData must run last because it
     * installs adapters on the views found here.
     */
    @Override
    public void initView(View view) {
        mTflPeHasOr = (TagFlowLayout) findViewById(R.id.tfl_pe_has);
        mTflPeHz = (TagFlowLayout) findViewById(R.id.tfl_pe_hz);
        mTflPePro = (TagFlowLayout) findViewById(R.id.tfl_pe_project);
        mTflTime = (TagFlowLayout) findViewById(R.id.tfl_pe_extime);
        mLlHasPe = (LinearLayout) findViewById(R.id.ll_has_pe);
        mTflPeHasOr.setOnTagClickListener(this);
        mTflEat = (TagFlowLayout) findViewById(R.id.tfl_food_habit);
        mTflEatType = (TagFlowLayout) findViewById(R.id.tfl_sh_type);
        mTflEatHasOr = (TagFlowLayout) findViewById(R.id.tfl_food_sh);
        mTflEatVe = (TagFlowLayout) findViewById(R.id.tfl_vegetables);
        mTflEatFruit = (TagFlowLayout) findViewById(R.id.tfl_fruit);
        mTflEatZa = (TagFlowLayout) findViewById(R.id.tfl_rice);
        mTflEatAtTime = (TagFlowLayout) findViewById(R.id.tfl_attime);
        mLlShHasOr = (LinearLayout) findViewById(R.id.ll_sh_has_or);
        mTflEatHasOr.setOnTagClickListener(this);
        mTflSmokeState = (TagFlowLayout) findViewById(R.id.tfl_smoke);
        mTflSmokeNum = (TagFlowLayout) findViewById(R.id.tfl_smokenum);
        mLlSmokeAge = (LinearLayout) findViewById(R.id.ll_smoke_age);
        mLlQuitAge = (LinearLayout) findViewById(R.id.ll_quit_smoke_age);
        mLlIsSmoke = (LinearLayout) findViewById(R.id.ll_is_smoke);
        mLlSmokeNum = findViewById(R.id.ll_smoke_num);
        mEtBeforeSmoke = (EditText) findViewById(R.id.et_befor_smoke_age);
        // LengthFilter(4) caps these inputs at four characters. A four-digit number therefore fits
        // in an int when uploadData parses it, even after the ×12 month conversion.
        mEtBeforeSmoke.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        mEtQuitSmoke = (EditText) findViewById(R.id.et_quit_smoke_age);
        mEtQuitSmoke.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        mEtSmokeAge = (EditText) findViewById(R.id.et_smoke_age);
        mEtSmokeAge.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        mTflSmokeState.setOnTagClickListener(this);
        mTflWineState = (TagFlowLayout) findViewById(R.id.tfl_wine_state);
        mTflWineType = (TagFlowLayout) findViewById(R.id.tfl_wine_type);
        mLlIsWine = (LinearLayout) findViewById(R.id.ll_is_wine);
        mLlWineType = (LinearLayout) findViewById(R.id.ll_wine_type);
        mLlWineSize = (LinearLayout) findViewById(R.id.ll_wine_size);
        mTvWineTxt = (TextView) findViewById(R.id.tv_wine_txt);
        mTvWineNum = (TextView) findViewById(R.id.tv_wine_num);
        mEtWineNum = (EditText) findViewById(R.id.et_wine_num);
        mEtWineNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        mTflWineState.setOnTagClickListener(this);
        mTflSleepQuality = (TagFlowLayout) findViewById(R.id.tfl_sleep);
        mTflDh = (TagFlowLayout) findViewById(R.id.tfl_is_dahan);
        mTflAoyeState = (TagFlowLayout) findViewById(R.id.tfl_aoye_state);
        mEtSleep = (EditText) findViewById(R.id.et_sleep);
        mEtSleep.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        mTflDbState = (TagFlowLayout) findViewById(R.id.tfl_db_state);
        mTflXbState = (TagFlowLayout) findViewById(R.id.tfl_xb_state);
        mEtDbDay = (EditText) findViewById(R.id.et_day);
        mEtDbNum = (EditText) findViewById(R.id.et_num);
        mEtXbNum = (EditText) findViewById(R.id.et_xb_num);
        mEtDbDay.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        mEtDbNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        mEtXbNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        // The right toolbar button becomes the submit action. onClick routes it to uploadData by
        // the id R.id.ToolsBar_right.
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightButton().setText("提交");
        mTitleHeaderBar.getRightButton().setOnClickListener(this);
        initData();
    }

    @Override
    public void initPresenter() {
        mPresenter = new HealthLifeStyleNewPresenter(this);
    }

    /**
     * The saved record arrives here. initHealthData reaches every tag group through getAdapter(),
     * so it depends on initData having installed the adapters.
     */
    @Override
    public void loadSuccess(LifeStyleBean.LifeStyleData data) {
        initHealthData(data);
    }

    /**
     * A failed load leaves every group unselected and every input empty. uploadData still works
     * from that blank state.
     */
    @Override
    public void loadFail(String msg) {

    }

    /**
     * Reverses uploadData's encoding. Codes become tag indices, months become years, and section
     * visibility follows the saved answers. A null record leaves the form as initData built it.
     * Example: Exercise_item "2,8" selects 步行/快走 and 其他, and Smoking_age "30" shows 2, because 30
     * / 12 truncates.
     */
    private void initHealthData(LifeStyleBean.LifeStyleData data) {
        if (data != null) {
            // Eating_hobby is "0" for 无 (index 0), "-1" when unanswered, or a list of hobby codes.
            // Any value other than these two selects 有 (index 1).
            if (data.getEating_hobby().contains("0")) {
                mTflEatHasOr.getAdapter().setSelectedList(0);
                mTflEatHasOr.getAdapter().notifyDataChanged();
            } else if (!data.getEating_hobby().contains("-1")) {
                mTflEatHasOr.getAdapter().setSelectedList(1);
                mTflEatHasOr.getAdapter().notifyDataChanged();
            }

            // These three fields only use "0" and "1". setTflState leaves the group unselected for
            // any other code, such as "-1".
            setTflState(mTflPeHasOr, data.getPhysical_exercise());
            setTflState(mTflEatAtTime, data.getDine_ontime());
            setTflState(mTflDh, data.getSleep_snoring());
            // The exercise details show only for code "1" (有). The hobby types show only when
            // Eating_hobby holds actual hobby codes.
            setViewVisiable(mLlHasPe, "1".equals(data.getPhysical_exercise()));
            setViewVisiable(mLlShHasOr, !"-1".equals(data.getEating_hobby()) && !"0".equals(data.getEating_hobby()));

            // For these groups the code equals the tag index, so setSingleCheck passes it straight
            // through, and "-1" leaves the group unselected.
            setSingleCheck(mTflPeHz, data.getExercise_frequency());
            setSingleCheck(mTflTime, data.getExercise_time());
            setSingleCheck(mTflEat, data.getEating_habits());
            setSingleCheck(mTflEatVe, data.getEating_vegetable());
            setSingleCheck(mTflEatFruit, data.getEating_fruit());
            setSingleCheck(mTflEatZa, data.getEating_grains());
            setSingleCheck(mTflSmokeState, data.getSmoke());
            setSingleCheck(mTflSmokeNum, data.getSituation());
            setSingleCheck(mTflWineState, data.getDrink());
            setSingleCheck(mTflAoyeState, data.getBedtime_style());
            setSingleCheck(mTflDbState, data.getCrap_quality());
            setSingleCheck(mTflXbState, data.getPee_quality());
            setSingleCheck(mTflDh, data.getSleep_snoring());

            // Hobby codes 1–4 map to tags 0–3, so 1 is subtracted from each. Example: "1,3"
            // selects 嗜盐 and 嗜油.
            if (StringUtil.isNotEmpty(data.getEating_hobby()) && !"-1".equals(data.getEating_hobby()) && !"0".equals(data.getEating_hobby())) {
                String[] hobbyAry = data.getEating_hobby().split(",");
                Set<Integer> set = new HashSet<>();
                for (int i = 0; i < hobbyAry.length; i++) {
                    set.add(Integer.parseInt(hobbyAry[i]) - 1);
                }
                mTflEatType.getAdapter().setSelectedList(set);
                mTflEatType.getAdapter().notifyDataChanged();

            }

            // Adding 2 reverses uploadData's index-minus-2 encoding. Example: "-1" gives position
            // 1 (失眠). The unanswered code "-4" gives -2 and is skipped, so nothing is selected.
            if (StringUtil.isNotEmpty(data.getSleep_quality())) {
                int pos = Integer.parseInt(data.getSleep_quality()) + 2;
                if (pos != -2) {
                    mTflSleepQuality.getAdapter().setSelectedList(pos);
                    mTflSleepQuality.getAdapter().notifyDataChanged();

                }
            }


            // Drink_type codes equal the tag indices, so setMultCheck uses them directly and skips
            // "-1".
            if (StringUtil.isNotEmpty(data.getDrink_type())) {
                String[] strAry = data.getDrink_type().split(",");
                setMultCheck(mTflWineType, strAry);
            }


            // Inverse of the mapping in uploadData. Code 0→tag 2, 1→3, 2→0, 3→1, 4→4 and 8→5. "-1"
            // and codes outside this set select nothing.
            if (StringUtil.isNotEmpty(data.getExercise_item())) {
                String[] strAry = data.getExercise_item().split(",");
                Set<Integer> set = new HashSet<>();
                for (int i = 0; i < strAry.length; i++) {
                    if (!"-1".equals(strAry[i])) {
                        if ("0".equals(strAry[i])) {
                            set.add(2);
                        } else if ("2".equals(strAry[i])) {
                            set.add(0);
                        } else if ("3".equals(strAry[i])) {
                            set.add(1);
                        } else if ("1".equals(strAry[i])) {
                            set.add(3);
                        } else if ("4".equals(strAry[i])) {
                            set.add(4);
                        } else if ("8".equals(strAry[i])) {
                            set.add(5);
                        }
                    }
                }
                mTflPePro.getAdapter().setSelectedList(set);
                mTflPePro.getAdapter().notifyDataChanged();

            }

            // Ages are stored in months and shown in whole years by integer division, so 30 months
            // shows as 2. "0" means not given and leaves the input empty.
            if (StringUtil.isNotEmpty(data.getSmoking_age()) && !"0".equals(data.getSmoking_age()))
                mEtSmokeAge.setText("" + Integer.parseInt(data.getSmoking_age()) / 12);

            if (StringUtil.isNotEmpty(data.getWithdrawal_age()) && !"0".equals(data.getWithdrawal_age()))
                mEtQuitSmoke.setText("" + Integer.parseInt(data.getWithdrawal_age()) / 12);

            if (StringUtil.isNotEmpty(data.getSmoked_age()) && !"0".equals(data.getSmoked_age()))
                mEtBeforeSmoke.setText("" + Integer.parseInt(data.getSmoked_age()) / 12);
            // D_sit (daily amount) and D_wage (quit age, stored in months like the smoking ages)
            // share one input field; the quit age shows only for 已戒酒 (4), in years.
            if (StringUtil.isNotEmpty(data.getD_sit()) && !"0".equals(data.getD_sit()))
                mEtWineNum.setText(data.getD_sit());
            if ("4".equals(data.getDrink()) && StringUtil.isNotEmpty(data.getD_wage()) && !"0".equals(data.getD_wage()))
                mEtWineNum.setText("" + Integer.parseInt(data.getD_wage()) / 12);
            // Sleep hours and the bowel and bladder counts are stored as plain text. "0" stands
            // for an empty input, matching what uploadData sends.
            if (StringUtil.isNotEmpty(data.getSleep_hour()) && !"0".equals(data.getSleep_hour()))
                mEtSleep.setText(data.getSleep_hour());
            if (StringUtil.isNotEmpty(data.getCrap_day()) && !"0".equals(data.getCrap_day()))
                mEtDbDay.setText(data.getCrap_day());
            if (StringUtil.isNotEmpty(data.getCrap()) && !"0".equals(data.getCrap()))
                mEtDbNum.setText(data.getCrap());
            if (StringUtil.isNotEmpty(data.getPee()) && !"0".equals(data.getPee()))
                mEtXbNum.setText(data.getPee());
            // Smoke "1" (已戒) and "2" (吸烟) open the smoking block with the matching inner row. "0",
            // "-1" or an empty value hides the block.
            if (StringUtil.isNotEmpty(data.getSmoke()) && !"-1".equals(data.getSmoke())) {
                updateSmokeUi("0".equals(data.getSmoke()) ? false : true, Integer.parseInt(data.getSmoke()));
            } else {
                updateSmokeUi(false, 0);
            }

            // Drink code 4 (已戒酒) shows only the amount row, relabelled as the quit age, with the
            // type row hidden. Codes 1–3 show both rows. 0 (从不) and -1 hide the whole drinking block.
            int drinkPostion = Integer.parseInt(data.getDrink());
            if (drinkPostion != -1 && drinkPostion != 0) {
                if (drinkPostion == 4) {
                    mLlWineSize.setVisibility(View.VISIBLE);
                    mLlWineType.setVisibility(View.GONE);
                    mTvWineTxt.setText("戒酒年龄");
                    mTvWineNum.setText("岁");
                } else {
                    mLlWineType.setVisibility(View.VISIBLE);
                    mLlWineSize.setVisibility(View.VISIBLE);
                }
            } else {
                mLlIsWine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps the flag to VISIBLE or GONE. GONE also removes the hidden row from the layout.
     */
    private void setViewVisiable(View view, boolean visiable) {
        view.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    /**
     * Selects index 0 or 1 for code "0" or "1", and leaves the selection unchanged for anything
     * else. It notifies the adapter in every case.
     */
    private void setTflState(TagFlowLayout tfl, String type) {
        if ("0".equals(type)) {
            tfl.getAdapter().setSelectedList(0);
        } else if ("1".equals(type)) {
            tfl.getAdapter().setSelectedList(1);
        }
        tfl.getAdapter().notifyDataChanged();

    }

    /**
     * 渲染多选布局
     */
    private void setMultCheck(TagFlowLayout tfl, String[] ary) {
        // Every entry other than "-1" is parsed as a tag index, so the codes must match label
        // positions. Example: "-1,2" selects only index 2.
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < ary.length; i++) {
            if (!"-1".equals(ary[i]))
                set.add(Integer.parseInt(ary[i]));
        }
        tfl.getAdapter().setSelectedList(set);
        tfl.getAdapter().notifyDataChanged();
    }

    /**
     * "-1" means unanswered and leaves the group unselected. Unlike setTflState, this does not
     * call notifyDataChanged itself.
     */
    private void setSingleCheck(TagFlowLayout tfl, String position) {
        int pos = Integer.parseInt(position);
        if (pos != -1) {
            tfl.getAdapter().setSelectedList(pos);
        }
    }

    /**
     * Only the toolbar's 提交 button is registered with this listener in initView. Any other id
     * falls through the switch and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ToolsBar_right:
                uploadData();
                break;
        }
    }

    /**
     * Each call builds a new adapter that inflates hot_txt_layout2 for every label. Groups that
     * share a label list still get their own adapter.
     */
    private TagAdapter<String> getTagAdapter(final List<String> list) {
        TagAdapter<String> tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(HealthLifeStyleNewActivity.this).inflate(R.layout.hot_txt_layout2, parent, false);
                textView.setText(s);
                return textView;
            }
        };
        return tagAdapter;
    }

    /**
     * Requests the saved record first, then wraps the label arrays and installs the adapters. The
     * two 无/有 groups share mHasOrNoList, the two 否/是 groups share mYesOrno, and vegetables, fruit
     * and grains share mVegetablesList.
     */
    private void initData() {
        mPresenter.getHealthData();
        mYesOrno = Arrays.asList(yesOrNotData);
        mHasOrNoList = Arrays.asList(whetherOrNotData);
        mPeHzList = Arrays.asList(frequencyData);
        mPeTimeList = Arrays.asList(exerciseTimeData);
        mPeProjectList = Arrays.asList(exerciseItem);
        mEatList = Arrays.asList(eatingHabitData);
        mEatTypeList = Arrays.asList(eatingHobbyData);
        mVegetablesList = Arrays.asList(vegetablesData);
        mSmokeStateList = Arrays.asList(smokingSituationData);
        mSmokeNumList = Arrays.asList(smokingPerdayAmount);
        mWineStateList = Arrays.asList(drunkData);
        mWineTypeList = Arrays.asList(dringkingCategoryData);
        mSleepQualityList = Arrays.asList(sleepingQualityData);
        mSleepStateList = Arrays.asList(stayUpLateData);
        mDbStateList = Arrays.asList(stoolSituationData);
        mXbStateList = Arrays.asList(pissSituationData);
        mTflPeHasOr.setAdapter(getTagAdapter(mHasOrNoList));
        mTflPeHz.setAdapter(getTagAdapter(mPeHzList));
        mTflPePro.setAdapter(getTagAdapter(mPeProjectList));
        mTflTime.setAdapter(getTagAdapter(mPeTimeList));
        mTflEat.setAdapter(getTagAdapter(mEatList));
        mTflEatType.setAdapter(getTagAdapter(mEatTypeList));
        mTflEatHasOr.setAdapter(getTagAdapter(mHasOrNoList));
        mTflEatVe.setAdapter(getTagAdapter(mVegetablesList));
        mTflEatFruit.setAdapter(getTagAdapter(mVegetablesList));
        mTflEatZa.setAdapter(getTagAdapter(mVegetablesList));
        mTflEatAtTime.setAdapter(getTagAdapter(mYesOrno));
        mTflSmokeState.setAdapter(getTagAdapter(mSmokeStateList));
        mTflSmokeNum.setAdapter(getTagAdapter(mSmokeNumList));
        mTflWineState.setAdapter(getTagAdapter(mWineStateList));
        mTflWineType.setAdapter(getTagAdapter(mWineTypeList));
        mTflSleepQuality.setAdapter(getTagAdapter(mSleepQualityList));
        mTflDh.setAdapter(getTagAdapter(mYesOrno));
        mTflAoyeState.setAdapter(getTagAdapter(mSleepStateList));
        mTflDbState.setAdapter(getTagAdapter(mDbStateList));
        mTflXbState.setAdapter(getTagAdapter(mXbStateList));
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.life_style);
    }

    /**
     * Handles clicks in the four gate groups. position is the tapped tag. The code treats an empty
     * selection as a cleared group and hides the dependent section. Returns true for these four
     * groups and false for any other parent.
     */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        boolean isTrue = false;
        switch (parent.getId()) {
            case R.id.tfl_pe_has:
                // Index 1 (有) opens the exercise details. Index 0 (无) or a cleared group hides
                // them.
                if (mTflPeHasOr.getSelectedList() != null && mTflPeHasOr.getSelectedList().size() > 0) {
                    mLlHasPe.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                } else {
                    mLlHasPe.setVisibility(View.GONE);
                }
                isTrue = true;
                break;
            // Same rule for eating preferences: the hobby-type row shows only for 有.
            case R.id.tfl_food_sh:
                if (mTflEatHasOr.getSelectedList() != null && mTflEatHasOr.getSelectedList().size() > 0) {
                    mLlShHasOr.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                } else {
                    mLlShHasOr.setVisibility(View.GONE);
                }
                isTrue = true;
                break;
            // Index 1 (已戒) shows the quit-age row, index 2 (吸烟) the daily amount row, and 从不 or a
            // cleared group hides the whole smoking block.
            case R.id.tfl_smoke:
                if (mTflSmokeState.getSelectedList() != null && mTflSmokeState.getSelectedList().size() > 0) {
                    if (position == 0) {
                        updateSmokeUi(false, 0);
                    } else if (position == 1) {
                        updateSmokeUi(true, 1);
                    } else if (position == 2) {
                        updateSmokeUi(true, 2);
                    }
                } else {
                    updateSmokeUi(false, 0);
                }
                isTrue = true;
                break;
            // From 4 (已戒酒) the amount row becomes the quit age and the type row hides. For 1–3
            // both rows show, and the labels go back to 日饮酒量 and 两, which restores them after an
            // earlier 已戒酒 tap.
            case R.id.tfl_wine_state:
                if (mTflWineState.getSelectedList() != null && mTflWineState.getSelectedList().size() > 0) {
                    mLlIsWine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                    if (position != 0) {
                        mLlWineSize.setVisibility(View.VISIBLE);
                        if (position == 4) {
                            mLlWineType.setVisibility(View.GONE);
                            mTvWineTxt.setText("戒酒年龄");
                            mTvWineNum.setText("岁");
                        } else {
                            mLlWineType.setVisibility(View.VISIBLE);
                            mTvWineTxt.setText("日饮酒量");
                            mTvWineNum.setText("两");

                        }
                    }
                } else {
                    mLlIsWine.setVisibility(View.GONE);
                }
                isTrue = true;
                break;
        }
        return isTrue;
    }

    /**
     * isVisiable toggles the whole smoking block. position picks the inner row: 2 shows the daily
     * amount and hides the quit age, 1 does the reverse. Any other position leaves the inner rows
     * as they were.
     */
    private void updateSmokeUi(boolean isVisiable, int position) {
        if (isVisiable) {
            mLlIsSmoke.setVisibility(View.VISIBLE);
            if (position == 2) {
                mLlSmokeNum.setVisibility(View.VISIBLE);
                mLlQuitAge.setVisibility(View.GONE);

            } else if (position == 1) {
                mLlSmokeNum.setVisibility(View.GONE);
                mLlQuitAge.setVisibility(View.VISIBLE);
            }
        } else {
            mLlIsSmoke.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the request from the current form. Most single-choice groups send the selected tag
     * index as their code and "-1" when nothing is selected. Empty numeric inputs become "0". The
     * range checks on sleep hours and bowel and bladder counts come last. Any failure shows a
     * toast and returns before the presenter is called, so nothing is sent.
     */
    private void uploadData() {
        HealthLifeDataResp healthLifeDataResp = new HealthLifeDataResp();
        //体育运动相关
        if (mTflPeHasOr.getSelectedList() != null && mTflPeHasOr.getSelectedList().size() > 0) {
            if (mTflPeHasOr.getSelectedList().contains(1)) {
                healthLifeDataResp.setPhysical_exercise("1");
            } else {
                healthLifeDataResp.setPhysical_exercise("0");
            }
        } else {
            healthLifeDataResp.setPhysical_exercise("-1");
        }

        // When several indices are selected, this contains chain sends the lowest one. The same
        // pattern repeats for each single-choice group below.
        if (mTflPeHz.getSelectedList() != null && mTflPeHz.getSelectedList().size() > 0) {
            if (mTflPeHz.getSelectedList().contains(0)) {
                healthLifeDataResp.setExercise_frequency("0");
            } else if (mTflPeHz.getSelectedList().contains(1)) {
                healthLifeDataResp.setExercise_frequency("1");
            } else if (mTflPeHz.getSelectedList().contains(2)) {
                healthLifeDataResp.setExercise_frequency("2");
            }
        } else {
            healthLifeDataResp.setExercise_frequency("-1");
        }

        String pePro;
        // Codes are appended in server-code order, whatever the order of the tags. Example: 游泳
        // (tag 3) and 步行/快走 (tag 0) give "1,2,", and the trailing comma is then removed.
        if (mTflPePro.getSelectedList() != null && mTflPePro.getSelectedList().size() > 0) {
            StringBuilder sb = new StringBuilder();
            if (mTflPePro.getSelectedList().contains(2)) {
                sb.append("0,");
            }
            if (mTflPePro.getSelectedList().contains(3)) {
                sb.append("1,");
            }
            if (mTflPePro.getSelectedList().contains(0)) {
                sb.append("2,");
            }
            if (mTflPePro.getSelectedList().contains(1)) {
                sb.append("3,");
            }
            if (mTflPePro.getSelectedList().contains(4)) {
                sb.append("4,");
            }
            if (mTflPePro.getSelectedList().contains(5)) {
                sb.append("8,");
            }
            // At least one code has been appended for a non-empty selection of these six tags, so
            // there is a trailing comma to cut.
            pePro = sb.toString().substring(0, sb.toString().length() - 1);
            healthLifeDataResp.setExercise_item(pePro);
        } else {
            pePro = "-1";
            healthLifeDataResp.setExercise_item(pePro);
        }
        if (mTflTime.getSelectedList() != null && mTflTime.getSelectedList().size() > 0) {
            if (mTflTime.getSelectedList().contains(0)) {
                healthLifeDataResp.setExercise_time("0");
            } else if (mTflTime.getSelectedList().contains(1)) {
                healthLifeDataResp.setExercise_time("1");
            } else if (mTflTime.getSelectedList().contains(2)) {
                healthLifeDataResp.setExercise_time("2");
            }
        } else {
            healthLifeDataResp.setExercise_time("-1");
        }
        //饮食习惯
        if (mTflEat.getSelectedList() != null && mTflEat.getSelectedList().size() > 0) {
            if (mTflEat.getSelectedList().contains(0)) {
                healthLifeDataResp.setEating_habits("0");
            } else if (mTflEat.getSelectedList().contains(1)) {
                healthLifeDataResp.setEating_habits("1");
            } else if (mTflEat.getSelectedList().contains(2)) {
                healthLifeDataResp.setEating_habits("2");
            }
        } else {
            healthLifeDataResp.setEating_habits("-1");
        }
        // 无 sends "0". 有 sends the hobby codes 1–4 for tags 0–3. 有 with no hobby type selected is
        // also sent as "0", the same as 无.
        if (mTflEatHasOr.getSelectedList() != null && mTflEatHasOr.getSelectedList().size() > 0) {
            if (mTflEatHasOr.getSelectedList().contains(0)) {
                healthLifeDataResp.setEating_hobby("0");
            } else if (mTflEatHasOr.getSelectedList().contains(1)) {
                if (mTflEatType.getSelectedList() != null && mTflEatType.getSelectedList().size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    if (mTflEatType.getSelectedList().contains(0)) {
                        sb.append("1,");
                    }
                    if (mTflEatType.getSelectedList().contains(1)) {
                        sb.append("2,");
                    }
                    if (mTflEatType.getSelectedList().contains(2)) {
                        sb.append("3,");
                    }
                    if (mTflEatType.getSelectedList().contains(3)) {
                        sb.append("4,");
                    }
                    // Only non-empty when at least one of the four hobby tags matched; the last
                    // character is the trailing comma.
                    if (StringUtil.isNotEmpty(sb.toString()) && sb.length() > 0) {
                        healthLifeDataResp.setEating_hobby(sb.toString().substring(0, sb.length() - 1));
                    } else {
                        healthLifeDataResp.setEating_hobby("0");
                    }

                } else {
                    healthLifeDataResp.setEating_hobby("0");
                }
            }
        } else {
            healthLifeDataResp.setEating_hobby("-1");
        }

        if (mTflEatAtTime.getSelectedList() != null && mTflEatAtTime.getSelectedList().size() > 0) {
            if (mTflEatAtTime.getSelectedList().contains(0)) {
                healthLifeDataResp.setDine_ontime("0");
            } else if (mTflEatAtTime.getSelectedList().contains(1)) {
                healthLifeDataResp.setDine_ontime("1");
            }
        } else {
            healthLifeDataResp.setDine_ontime("-1");
        }

        //每日饮食
        setEatTfl(mTflEatVe, 0, healthLifeDataResp);
        // The second argument picks the field to fill: 0 for vegetables, 1 for fruit and 2 for
        // grains.
        setEatTfl(mTflEatFruit, 1, healthLifeDataResp);
        setEatTfl(mTflEatZa, 2, healthLifeDataResp);

        //吸烟判定
        if (mTflSmokeState.getSelectedList() != null && mTflSmokeState.getSelectedList().size() > 0) {
            // Each smoking state sets all five smoking fields, so values typed into rows that are
            // now hidden are not sent. Ages entered in years are multiplied by 12. Example: a quit
            // age of 5 becomes "60".
            if (mTflSmokeState.getSelectedList().contains(0)) {
                healthLifeDataResp.setSmoke("0");
                healthLifeDataResp.setSituation("-1");
                healthLifeDataResp.setSmoking_age("0");
                healthLifeDataResp.setSmoked_age("0");
                healthLifeDataResp.setWithdrawal_age("0");
            } else if (mTflSmokeState.getSelectedList().contains(1)) {
                healthLifeDataResp.setSmoke("1");
                healthLifeDataResp.setSituation("-1");
                healthLifeDataResp.setSmoking_age("0");
                String beforeAge = mEtBeforeSmoke.getText().toString().trim();
                String quitAge = mEtQuitSmoke.getText().toString().trim();
                if (StringUtil.isNotEmpty(beforeAge)) {
                    healthLifeDataResp.setSmoked_age("" + Integer.parseInt(beforeAge) * 12);
                } else {
                    healthLifeDataResp.setSmoked_age("0");
                }

                if (StringUtil.isNotEmpty(quitAge)) {
                    healthLifeDataResp.setWithdrawal_age("" + Integer.parseInt(quitAge) * 12);
                } else {
                    healthLifeDataResp.setWithdrawal_age("0");
                }
            } else if (mTflSmokeState.getSelectedList().contains(2)) {
                healthLifeDataResp.setSmoke("2");
                // The daily amount is sent only for 吸烟. Its code is the tag index, or "-1" when no
                // amount is selected.
                if (mTflSmokeNum.getSelectedList() != null && mTflSmokeNum.getSelectedList().size() > 0) {
                    if (mTflSmokeNum.getSelectedList().contains(0)) {
                        healthLifeDataResp.setSituation("" + 0);
                    } else if (mTflSmokeNum.getSelectedList().contains(1)) {
                        healthLifeDataResp.setSituation("" + 1);
                    } else if (mTflSmokeNum.getSelectedList().contains(2)) {
                        healthLifeDataResp.setSituation("" + 2);
                    }
                } else {
                    healthLifeDataResp.setSituation("-1");
                }
                String smokeAge = mEtSmokeAge.getText().toString().trim();
                if (StringUtil.isNotEmpty(smokeAge)) {
                    healthLifeDataResp.setSmoking_age("" + Integer.parseInt(smokeAge) * 12);
                } else {
                    healthLifeDataResp.setSmoking_age("0");
                }
                healthLifeDataResp.setSmoked_age("0");
                healthLifeDataResp.setWithdrawal_age("0");
            }
        } else {
            healthLifeDataResp.setSmoke("-1");
            healthLifeDataResp.setSituation("-1");
            healthLifeDataResp.setSmoking_age("0");
            healthLifeDataResp.setSmoked_age("0");
            healthLifeDataResp.setWithdrawal_age("0");
        }

        if (mTflWineState.getSelectedList() != null && mTflWineState.getSelectedList().size() > 0) {
            // Each drink state sets every drink field. 从不 and unanswered zero them all. Codes 1–3
            // go through setDrinkType. 已戒酒 sends the shared input (years) as D_wage in months
            // (×12, as the smoking ages) with Drink_over "1".
            if (mTflWineState.getSelectedList().contains(0)) {
                healthLifeDataResp.setDrink("" + 0);
                healthLifeDataResp.setD_sit("0");
                healthLifeDataResp.setDrink_type("-1");
                healthLifeDataResp.setDrink_over("-1");
                healthLifeDataResp.setD_age("0");
                healthLifeDataResp.setD_wage("0");
            } else if (mTflWineState.getSelectedList().contains(1)) {
                setDrinkType(healthLifeDataResp);
                healthLifeDataResp.setDrink("" + 1);
            } else if (mTflWineState.getSelectedList().contains(2)) {
                setDrinkType(healthLifeDataResp);
                healthLifeDataResp.setDrink("" + 2);
            } else if (mTflWineState.getSelectedList().contains(3)) {
                setDrinkType(healthLifeDataResp);
                healthLifeDataResp.setDrink("" + 3);
            } else if (mTflWineState.getSelectedList().contains(4)) {
                healthLifeDataResp.setDrink("" + 4);
                healthLifeDataResp.setD_sit("0");
                healthLifeDataResp.setDrink_type("-1");
                healthLifeDataResp.setDrink_over("1");
                healthLifeDataResp.setD_age("0");
                String wineNum = mEtWineNum.getText().toString().trim();
                // Only text that contains a digit is parsed. Fractional years round to whole
                // months, so "2.5" gives 30.
                healthLifeDataResp.setD_wage(wineNum.matches(".*\\d.*") ? "" + Math.round(Double.parseDouble(wineNum) * 12) : "0");
            }
        } else {
            // Unanswered drinking sends the same neutral values as 从不, except that Drink is "-1".
            healthLifeDataResp.setDrink("-1");
            healthLifeDataResp.setD_sit("0");
            healthLifeDataResp.setDrink_type("-1");
            healthLifeDataResp.setDrink_over("-1");
            healthLifeDataResp.setD_age("0");
            healthLifeDataResp.setD_wage("0");
        }

        //睡眠
        if (mTflSleepQuality.getSelectedList() != null && mTflSleepQuality.getSelectedList().size() > 0) {
            // Tag indices 0–4 map to -2 through 2. An unanswered group sends "-4", which
            // initHealthData recognises and leaves unselected.
            if (mTflSleepQuality.getSelectedList().contains(0)) {
                healthLifeDataResp.setSleep_quality("-2");
            } else if (mTflSleepQuality.getSelectedList().contains(1)) {
                healthLifeDataResp.setSleep_quality("-1");
            } else if (mTflSleepQuality.getSelectedList().contains(2)) {
                healthLifeDataResp.setSleep_quality("0");
            } else if (mTflSleepQuality.getSelectedList().contains(3)) {
                healthLifeDataResp.setSleep_quality("1");
            } else if (mTflSleepQuality.getSelectedList().contains(4)) {
                healthLifeDataResp.setSleep_quality("2");
            }
        } else {
            healthLifeDataResp.setSleep_quality("-4");
        }

        if (mTflDh.getSelectedList() != null && mTflDh.getSelectedList().size() > 0) {
            if (mTflDh.getSelectedList().contains(0)) {
                healthLifeDataResp.setSleep_snoring("0");
            } else if (mTflDh.getSelectedList().contains(1)) {
                healthLifeDataResp.setSleep_snoring("1");
            }
        } else {
            healthLifeDataResp.setSleep_snoring("-1");
        }

        if (mTflAoyeState.getSelectedList() != null && mTflAoyeState.getSelectedList().size() > 0) {
            if (mTflAoyeState.getSelectedList().contains(0)) {
                healthLifeDataResp.setBedtime_style("0");
            } else if (mTflAoyeState.getSelectedList().contains(1)) {
                healthLifeDataResp.setBedtime_style("1");
            } else if (mTflAoyeState.getSelectedList().contains(2)) {
                healthLifeDataResp.setBedtime_style("2");
            }
        } else {
            healthLifeDataResp.setBedtime_style("-1");
        }

        // Any value outside 1–24 hours stops the submit with a toast. An empty field sends "0" and
        // skips the check.
        String sleepTime = mEtSleep.getText().toString().trim();
        if (StringUtil.isNotEmpty(sleepTime)) {
            int sleep = Integer.parseInt(sleepTime);
            if (sleep < 1 || sleep > 24) {
                ToastUtil.shortShow("睡眠时间应在1~24小时内");
                return;
            }
            healthLifeDataResp.setSleep_hour(sleepTime);
        } else {
            healthLifeDataResp.setSleep_hour("0");
        }

        // Bowel and bladder quality codes equal the tag indices. "-1" means nothing is selected.
        if (mTflDbState.getSelectedList() != null && mTflDbState.getSelectedList().size() > 0) {
            if (mTflDbState.getSelectedList().contains(0)) {
                healthLifeDataResp.setCrap_quality("0");
            } else if (mTflDbState.getSelectedList().contains(1)) {
                healthLifeDataResp.setCrap_quality("1");
            } else if (mTflDbState.getSelectedList().contains(2)) {
                healthLifeDataResp.setCrap_quality("2");
            } else if (mTflDbState.getSelectedList().contains(3)) {
                healthLifeDataResp.setCrap_quality("3");
            } else if (mTflDbState.getSelectedList().contains(4)) {
                healthLifeDataResp.setCrap_quality("4");
            }
        } else {
            healthLifeDataResp.setCrap_quality("-1");
        }
        if (mTflXbState.getSelectedList() != null && mTflXbState.getSelectedList().size() > 0) {
            if (mTflXbState.getSelectedList().contains(0)) {
                healthLifeDataResp.setPee_quality("0");
            } else if (mTflXbState.getSelectedList().contains(1)) {
                healthLifeDataResp.setPee_quality("1");
            } else if (mTflXbState.getSelectedList().contains(2)) {
                healthLifeDataResp.setPee_quality("2");
            } else if (mTflXbState.getSelectedList().contains(3)) {
                healthLifeDataResp.setPee_quality("3");
            } else if (mTflXbState.getSelectedList().contains(4)) {
                healthLifeDataResp.setPee_quality("4");
            } else if (mTflXbState.getSelectedList().contains(5)) {
                healthLifeDataResp.setPee_quality("5");
            } else if (mTflXbState.getSelectedList().contains(6)) {
                healthLifeDataResp.setPee_quality("6");
            }
        } else {
            healthLifeDataResp.setPee_quality("-1");
        }

        // Limits on the counts: bowel movements 1–10, bowel days 1–15, and urination 1–99. Each
        // empty field sends "0" and skips its check.
        String dbDay = mEtDbDay.getText().toString().trim();
        String dbNum = mEtDbNum.getText().toString().trim();
        String xbNum = mEtXbNum.getText().toString().trim();
        if (StringUtil.isNotEmpty(dbNum)) {
            int dbN = Integer.parseInt(dbNum);
            if (dbN < 1 || dbN > 10) {
                ToastUtil.shortShow("大便次数应为1~10次");
                return;
            }
            healthLifeDataResp.setCrap(dbNum);
        } else {
            healthLifeDataResp.setCrap("0");
        }
        if (StringUtil.isNotEmpty(dbDay)) {
            int dbD = Integer.parseInt(dbDay);
            if (dbD < 1 || dbD > 15) {
                ToastUtil.shortShow("大便天数应为1~15天");
                return;
            }
            healthLifeDataResp.setCrap_day(dbDay);
        } else {
            healthLifeDataResp.setCrap_day("0");
        }
        if (StringUtil.isNotEmpty(xbNum)) {
            int xbN = Integer.parseInt(xbNum);
            if (xbN < 1 || xbN > 99) {
                ToastUtil.shortShow("小便次数应为1~99次");
                return;
            }
            healthLifeDataResp.setPee(xbNum);
        } else {
            healthLifeDataResp.setPee("0");
        }
        // Logs the finished request before handing it to the presenter.
        LogUtil.e(TAG, healthLifeDataResp.toString());
        mPresenter.addHealthData(healthLifeDataResp);
    }

    /**
     * Fills the drink fields for codes 1–3. The shared input goes to D_sit, Drink_over is "0",
     * both drinking ages are "0", and Drink_type holds the selected tag indices joined by commas.
     * Example: 白酒 and 啤酒 give "0,3", and no type gives "-1". The caller sets Drink afterwards.
     */
    private void setDrinkType(HealthLifeDataResp healthLifeDataResp) {
        StringBuilder sb = new StringBuilder();
        String wineNum = mEtWineNum.getText().toString().trim();
        if (StringUtil.isNotEmpty(wineNum)) {
            healthLifeDataResp.setD_sit(wineNum);
        } else {
            healthLifeDataResp.setD_sit("0");
        }
        healthLifeDataResp.setDrink_over("0");
        healthLifeDataResp.setD_age("0");
        healthLifeDataResp.setD_wage("0");


        if (mTflWineType.getSelectedList() != null && mTflWineType.getSelectedList().size() > 0) {

            if (mTflWineType.getSelectedList().contains(0)) {
                sb.append("0,");
            }
            if (mTflWineType.getSelectedList().contains(1)) {
                sb.append("1,");
            }
            if (mTflWineType.getSelectedList().contains(2)) {
                sb.append("2,");
            }
            if (mTflWineType.getSelectedList().contains(3)) {
                sb.append("3,");
            }
            if (mTflWineType.getSelectedList().contains(4)) {
                sb.append("4,");
            }

            // Strips the trailing comma. A non-empty selection of these five tags always appends
            // at least one code.
            String type = sb.toString().substring(0, sb.toString().length() - 1);
            healthLifeDataResp.setDrink_type(type);
        } else {
            healthLifeDataResp.setDrink_type("-1");
        }
    }


    /**
     * Writes one of three fields, chosen by position, from a group labelled 偶尔吃, 经常吃, 每天吃. The
     * lowest selected index becomes the code, and "-1" is sent when nothing is selected.
     */
    private void setEatTfl(TagFlowLayout tfl, int position, HealthLifeDataResp healthLifeDataResp) {
        if (tfl.getSelectedList() != null && tfl.getSelectedList().size() > 0) {
            if (tfl.getSelectedList().contains(0)) {
                if (position == 0) {
                    healthLifeDataResp.setEating_vegetable("0");
                } else if (position == 1) {
                    healthLifeDataResp.setEating_fruit("0");
                } else if (position == 2) {
                    healthLifeDataResp.setEating_grains("0");
                }
            } else if (tfl.getSelectedList().contains(1)) {
                if (position == 0) {
                    healthLifeDataResp.setEating_vegetable("1");
                } else if (position == 1) {
                    healthLifeDataResp.setEating_fruit("1");
                } else if (position == 2) {
                    healthLifeDataResp.setEating_grains("1");
                }
            } else if (tfl.getSelectedList().contains(2)) {
                if (position == 0) {
                    healthLifeDataResp.setEating_vegetable("2");
                } else if (position == 1) {
                    healthLifeDataResp.setEating_fruit("2");
                } else if (position == 2) {
                    healthLifeDataResp.setEating_grains("2");
                }
            }
        } else {
            if (position == 0) {
                healthLifeDataResp.setEating_vegetable("-1");
            } else if (position == 1) {
                healthLifeDataResp.setEating_fruit("-1");
            } else if (position == 2) {
                healthLifeDataResp.setEating_grains("-1");
            }
        }
    }

    /**
     * Reached after a successful submit. finish() closes the form, so a later visit builds a new
     * screen and loads the record again through initData.
     */
    @Override
    public void addHealthSuccess() {
        ToastUtil.shortShow("提交信息成功");
        finish();
    }
}
