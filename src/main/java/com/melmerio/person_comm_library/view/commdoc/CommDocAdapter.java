/*
 * Multi-type adapter that renders each row of the common-doctor list by its item type and hands
 * the data to one helper object per section. Rows of types 2 to 5 create their helper on the first
 * bind and keep it, so later binds only pass on data from the response stored by setCommData.
 * Title rows build a fresh title helper on every bind. The activity must call setCommData before
 * notifying changes, because convert reads that field.
 */
package com.melmerio.person_comm_library.view.commdoc;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.CommDocDataResp;
import com.melmerio.person_comm_library.model.bean.resp.CommDocItemResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeTitleTypeResp;
import com.melmerio.person_comm_library.util.Tools;

import java.util.List;

public class CommDocAdapter extends BaseMultiItemQuickAdapter<CommDocItemResp> {

    Context mContext;
    private final boolean mIsTeamDoc;
    private CommDocHistoryHelper mCommDocHistoryHelper;
    private HomeDocTeamHelpView mHomeDocTeamHelpView;
    private CommDocFunHelper mCommDocFunHelper;
    private CommDocRvHelper mCommDocRvHelper;
    private BGABanner mBgaBanner;
    private CommDocTitleHelper mCommDocDept;
    private CommDocTitleHelper mCommDocHisTitle;
    private CommDocTitleHelper mCommDocPreTitle;
    /**
     * Last response from setCommData; while it is null, section rows are bound without data.
     */
    private CommDocDataResp mCommDocDataResp;
    CommDocActivity.OnItemClickListener mOnItemClickListener;
    public CommDocAdapter(List<CommDocItemResp> data, Context context, boolean isTeam,CommDocActivity.OnItemClickListener onItemClickListener ) {
        super(data);
        mContext = context;
        mIsTeamDoc = isTeam;
        // Type 6 is search, 1 section title, 3 departments, 4 history, 2 inquiry and 5 hot-doctor
        // banner; CommDocActivity uses the same numbers when it builds the list.
        addItemType(6, R.layout.comm_doc_search_layout);
        addItemType(1, R.layout.home_title_item);
        addItemType(3, R.layout.dept_footer_view);
        addItemType(4, R.layout.comm_history_doc_layout);
        addItemType(2, R.layout.comm_doc_inquiry_layout);
        addItemType(5, R.layout.home_doc_team_rv);
        mOnItemClickListener=onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommDocItemResp item) {
        switch (helper.getItemViewType()) {
            case 6:
                helper.getView(R.id.fl_search).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps that Tools.isDoubleClick reports are ignored. The target activity
                        // is chosen by class name, team search or video search, according to
                        // mIsTeamDoc.
                        if (!Tools.isDoubleClick()) {
                            Intent intent = new Intent();
                            if (mIsTeamDoc) {
                                intent.setClassName(mContext, "com.melmerio.m.melmerio.modular.others.teamdocsearch.DocTeamSearchActivity");
                            } else {
                                intent.setClassName(mContext, "com.melmerio.m.melmerio.modular.others.videohosearch.VideoDocSearchActivity");
                            }
                            IntentUtil.startActivity(mContext, intent);
                        }

                    }
                });
                break;
            case 1:
                // The payload is the HomeTitleTypeResp the activity created. Its type 3, 4 or 5
                // picks which title field keeps the new helper; any other type only sets the text.
                HomeTitleTypeResp data = (HomeTitleTypeResp) item.getData();
                int type1 = data.getType();
                if (type1 == 3) {
                    mCommDocDept = new CommDocTitleHelper(mContext, helper.getView(R.id.rl_home_title), data, mIsTeamDoc);

                } else  if (type1 == 4){
                    mCommDocHisTitle = new CommDocTitleHelper(mContext, helper.getView(R.id.rl_home_title), data, mIsTeamDoc);
                }
                else  if (type1 == 5){
                    mCommDocPreTitle = new CommDocTitleHelper(mContext, helper.getView(R.id.rl_home_title), data, mIsTeamDoc);
                }
                helper.setText(R.id.tv_title_name, data.getTitle_name());
                break;
            case 3:
                // Created from the first bound view only; later binds reuse it and refresh it with
                // the current department list.
                if (mCommDocRvHelper == null) {
                RecyclerView   rlvDoc = (RecyclerView) helper.getView(R.id.rlv_function);
                TextView tvDeptMore = (TextView) helper.getView(R.id.tv_dept_more);
                mCommDocRvHelper = new CommDocRvHelper(rlvDoc, mContext, mIsTeamDoc, tvDeptMore);
                }
                if (mCommDocDataResp != null) {
                    mCommDocRvHelper.refreshData(mCommDocDataResp.getDept_list());
                }
                break;
            case 4:
                if (mCommDocHistoryHelper == null) {
                    // The refresh listener is empty, so nothing happens when the history helper
                    // calls refresh.
                    mCommDocHistoryHelper = new CommDocHistoryHelper(
                            helper.getView(R.id.ll_comm_doc),
                            mContext,
                            mIsTeamDoc,
                            new CommDocHistoryHelper.RefreshListener() {
                                @Override
                                public void refresh() {

                                }
                            });
                }
                if (mCommDocDataResp != null) {
                    // Shown again before each refresh, since an empty list hides it.
                    helper.getView(R.id.ll_comm_doc).setVisibility(View.VISIBLE);
                    mCommDocHistoryHelper.refreshData(mCommDocDataResp.getDoctor_info());
                }
                break;
            case 5:
                // The banner view is captured together with the helper on the first bind.
                if (mHomeDocTeamHelpView == null) {
                    mBgaBanner = (BGABanner) helper.getView(R.id.banner_doc);
                    mHomeDocTeamHelpView = new HomeDocTeamHelpView(mContext, mBgaBanner, mIsTeamDoc);
                }
                if (mCommDocDataResp != null) {
                    mHomeDocTeamHelpView.refreshData(mCommDocDataResp.getHot_doctor());
                }
                break;
            case 2:
                // Only created here; this row receives no data from the response.
                if (mCommDocFunHelper == null) {
                    mCommDocFunHelper = new CommDocFunHelper(mContext, helper.getView(R.id.ll_home_inquiry), mIsTeamDoc, mOnItemClickListener);
                }
                break;
        }

    }

    /**
     * Null until a department row is bound. CommDocActivity relies on this to avoid adding the
     * department section twice.
     */
    public CommDocRvHelper getRvDeptHelper() {
        return mCommDocRvHelper;
    }

    public CommDocHistoryHelper getHisDocHelper() {
        return mCommDocHistoryHelper;
    }

    public CommDocTitleHelper getCommDocHisTitle() {
        return mCommDocHisTitle;
    }

    public CommDocTitleHelper getCommDocDeptTitle() {
        return mCommDocDept;
    }

    public HomeDocTeamHelpView getHomeDocTeamHelpView() {
        return mHomeDocTeamHelpView;
    }

    /**
     * Only stores the response; callers must notify the adapter so that rows rebind with it.
     */
    public void setCommData(CommDocDataResp commDocDataResp) {
        mCommDocDataResp = commDocDataResp;
    }
}
