/*
 * Lets the user search the disease library of one health-record section, tick results, and save
 * them back into that section. initView reads the section code from the launching Intent and sets
 * the title, the search hint and the library type that goes with each query. doSearch sends the
 * keyword through the presenter, and loadSuccess resets the tick state before rows appear. Ticks
 * are held in isSelectedMap by row position, shared with the adapter, and in isSaveList and
 * isSaveId, which stay index-aligned because each click adds or removes a name and an id together.
 * The save button merges the ticks into the section's existing ids and names and asks the
 * presenter to store them.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.ILLResp;
import com.melmerio.person_comm_library.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索疾病列表界面
 */
public class SerachIllActivity extends BaseRecycleViewActivity<ILLResp, SerachIllPresenter, SerachIllAdapter> implements SerachIllContract.ISerachIllView, View.OnClickListener {
    /**
     * Search box. The adapter also reads it through getEditText to highlight the typed keyword in
     * each row.
     */
    EditText etSerachName;
    /**
     * Section code from the "type" extra. On open it picks the title and the library type; on save
     * it picks which request is sent.
     */
    private String mTypeTitle;
    /**
     * Library type sent with each search. Code "0" maps to "4", and each family code ("11" to
     * "51") maps to "5". Codes "1", "2", "3" and "6" keep their value, and any other code leaves
     * it null.
     */
    private String type;
    LinearLayout sereach;
    /**
     * Tick state by row position, shared by reference with the adapter. The adapter unboxes an
     * entry for each bound row, so each shown position needs one.
     */
    private Map<Integer, Boolean> isSelectedMap = new HashMap<>();
    /**
     * Names of ticked rows, kept at the same indexes as their ids in isSaveId.
     */
    private ArrayList<String> isSaveList = new ArrayList<>();
    /**
     * Ids of ticked rows. Its size decides whether save does anything.
     */
    private ArrayList<String> isSaveId = new ArrayList<>();
    /**
     * The section's names ("linsi_content_1") and ids ("linsi_content_2") when opened. They are
     * sent before the picks, because a save replaces the whole section.
     */
    private String my_ill;
    private String my_ill_ids;

    @Override
    public int getLayoutId() {
        return R.layout.serach_drug_allery;
    }

    @Override
    public void initAdapter() {
        mAdapter = new SerachIllAdapter(R.layout.serach_item, new ArrayList<ILLResp>(),this,isSelectedMap);
    }

    @Override
    public void initView(View view) {
        etSerachName = (EditText) findViewById(R.id.et_serach_name);
        sereach = (LinearLayout) findViewById(R.id.sereach);
        sereach.setOnClickListener(this);
        if (getIntent() != null) {
            mTypeTitle = getIntent().getExtras().getString("type");
            my_ill = getIntent().getExtras().getString("linsi_content_1");
            my_ill_ids = getIntent().getExtras().getString("linsi_content_2");

            // Maps the section code to its screen. The family codes 11, 21, 31, 41 and 51 share
            // one library (type "5") and differ only when saving.
            if (mTypeTitle.equals("0")) {
                mTitleHeaderBar.setTitle("添加现患疾病");
                etSerachName.setHint("从现患疾病库中搜索");
                type = "4";

            } else if (mTypeTitle.equals("1")) {
                mTitleHeaderBar.setTitle("添加药物过敏史");
                etSerachName.setHint("从药物过敏史库中搜索");
                type = "1";
            } else if (mTypeTitle.equals("2")) {
                mTitleHeaderBar.setTitle("添加遗传史");
                etSerachName.setHint("从遗传史库中搜索");
                type = "2";
            } else if (mTypeTitle.equals("3")) {
                mTitleHeaderBar.setTitle("添加既往史");
                etSerachName.setHint("从既往史库中搜索");
                type = "3";
            } else if (mTypeTitle.equals("6")) {
                mTitleHeaderBar.setTitle("添加食物过敏史");
                etSerachName.setHint("从食物过敏史库中搜索");
                type = "6";
            } else if (mTypeTitle.equals("11") || mTypeTitle.equals("21") || mTypeTitle.equals("31") || mTypeTitle.equals("41") || mTypeTitle.equals("51")) {
                mTitleHeaderBar.setTitle("添加家族病史");
                etSerachName.setHint("从家族病史库中搜索");
                type = "5";

            }
        }

        // Save sits in the header's right container, which is made visible here.
        mTitleHeaderBar.getRightButton().setText(getString(R.string.save_btn));
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightViewContainer().setOnClickListener(new View.OnClickListener() {
                                                                       @Override
                                                                       public void onClick(View v) {
                                                                           // With nothing ticked, save only shows a toast and
                                                                           // the screen stays open.
                                                                           if (isSaveId.size() > 0) {
                                                                               // Family ids and names may end with their separator already.
                                                                               String liststr = StringUtil.isNotEmpty(my_ill_ids) ? (my_ill_ids + ",").replace(",,", ",") : "";
                                                                               String listname = StringUtil.isNotEmpty(my_ill_ids) ? (my_ill + "、").replace("、、", "、") : "";
                                                                               if (isSaveList != null &&
                                                                                       isSaveList.size() > 0) {
                                                                                   // Example: existing ids "12,34," become "12,34,".
                                                                                   // For picks "34" and "56", "," + "12,34," contains
                                                                                   // ",34,", so 34 and its name at the same index are
                                                                                   // skipped. Then "56," is added, and the final cut
                                                                                   // leaves "12,34,56".
                                                                                   for (int i = 0; i < isSaveList.size(); i++) {
                                                                                       // A pick the section holds already is not sent again.
                                                                                       if (("," + liststr).contains("," + isSaveId.get(i) + ",")) {
                                                                                           continue;
                                                                                       }
                                                                                       liststr += isSaveId.get(i) + ",";
                                                                                       listname += isSaveList.get(i) + "、";
                                                                                   }
                                                                                   // Each string ends with exactly one separator,
                                                                                   // which is cut here.
                                                                                   liststr = liststr.substring(0, liststr.length() - 1);//去掉最后的，
                                                                                   listname = listname.substring(0, listname.length() - 1);//去掉最后的，
                                                                                   // Sections 1, 2, 3 and 6 send ids, names and the
                                                                                   // library type. Section 0 and family codes 11 to 41
                                                                                   // send only the ids, with the section's own number
                                                                                   // (0 to 4) as type and empty type names.
                                                                                   if (mTypeTitle.equals("1") || mTypeTitle.equals("2") || mTypeTitle.equals("3") || mTypeTitle.equals("6")) {
                                                                                       mPresenter.saveDrugAllergyHistory(liststr, listname, type);
                                                                                   } else if (mTypeTitle.equals("0") || mTypeTitle.equals("11") || mTypeTitle.equals("21") || mTypeTitle.equals("31") || mTypeTitle.equals("41")) {
                                                                                       String sendType="";
                                                                                       if (mTypeTitle.equals("11")) {
                                                                                            sendType = "1";
                                                                                       } else if (mTypeTitle.equals("21")) {
                                                                                            sendType = "2";
                                                                                       } else if (mTypeTitle.equals("31")) {
                                                                                           sendType ="3";
                                                                                       } else if (mTypeTitle.equals("41")) {
                                                                                           sendType ="4";
                                                                                       } else if (mTypeTitle.equals("0")) {
                                                                                           sendType ="0";
                                                                                       }
                                                                                       mPresenter.saveIllHistory(liststr, sendType, "", "");
                                                                                   }
                                                                               }
                                                                               // The screen closes as soon as the request is sent,
                                                                               // without waiting for its answer.
                                                                               // saveIllHistorySuccess also closes it when the
                                                                               // answer succeeds.
                                                                               finish();
                                                                           } else {
                                                                               ToastUtil.shortShow("暂未选择疾病");
                                                                           }

                                                                       }
                                                                   }
        );

        // The result list stays hidden until a search returns rows for a non-blank keyword.
        mPtrFrameLayout.setVisibility(View.GONE);
        etSerachName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the keyboard keep its default handling of the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                }
                return false;

            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new SerachIllPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sereach:
                doSearch();
                break;
        }
    }

    /**
     * Searches only with a network and a non-blank keyword; a blank keyword does nothing. Ticks
     * from earlier results are dropped before the request, since their row positions will not
     * match the new list.
     */
    private void doSearch() {
        String state = Tools.getNetworkState(this);
        // A null network state is taken as offline.
        if (state == null) {
            ToastUtil.shortShow("当前无网络,请稍后再试!");
        } else {
            String keyword = etSerachName.getText().toString().trim();
            if (!keyword.equals("")) {
                SystemManageUtil.hideForcedSoftInput(this, etSerachName);
                isSaveList.clear();
                isSaveId.clear();
                mPresenter.getRepertory(type, keyword);
            }
        }
    }

    /**
     * Called for an empty or failed search. It hides the list and empties the adapter's data.
     */
    @Override
    public void showLoadNoDataView() {
        mPtrFrameLayout.refreshComplete();
        mPtrFrameLayout.setVisibility(View.GONE);
        mAdapter.getData().clear();
    }

    @Override
    public boolean isShowNoMoreView() {
        return false;
    }

    public EditText getEditText() {
        return etSerachName;
    }

    /**
     * Marks each new row as unticked before the base class hands the list on. This lets the
     * adapter's map lookup find an entry for every position of the new result.
     */
    @Override
    public void loadSuccess(List<ILLResp> data) {
        int size = data.size();
        for (int i = 0; i < size; i++) {
            isSelectedMap.put(i, false);
        }
         // The list is shown only while the box still holds a keyword.
         if(StringUtil.isNotEmpty(etSerachName.getText().toString().trim())) {
            mPtrFrameLayout.setVisibility(View.VISIBLE);
        }
        super.loadSuccess(data);
    }

    /**
     * Toggles the tapped row. Its flag flips, and its name and id are added together or removed
     * together, keeping the two lists aligned. notifyDataSetChanged then redraws the check images.
     */
    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        ILLResp dataBeans = mAdapter
                .getData().get(position);
        if (isSelectedMap.get(position)) {
            isSelectedMap.put(position, false);
            isSaveList.remove(dataBeans.getDisease_name());
            isSaveId.remove(dataBeans.getId());
        } else {
            isSelectedMap.put(position, true);
            isSaveList.add(dataBeans.getDisease_name());
            isSaveId.add(dataBeans.getId());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * getType and getKeyWord let the presenter rebuild the current query in doLoadMoreReq.
     */
    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getKeyWord() {
        return etSerachName.getText().toString().trim();
    }

    /**
     * Closes the screen once the server accepts a save.
     */
    @Override
    public void saveIllHistorySuccess() {
        finish();
    }

}
