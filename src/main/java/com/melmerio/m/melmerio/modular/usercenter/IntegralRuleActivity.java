/*
 * Points-rules screen. initView finds the ListLayout, turns off its dividers, wraps it in a
 * CenterIntegralViewHelper, shows a wait dialog and asks the presenter for the rules. The
 * presenter answers through getIntegralRuleListSuccess, which refreshes the helper's list, or
 * through loadFail. Both of these hide the dialog, while loadSuccess stays empty.
 */
package com.melmerio.m.melmerio.modular.usercenter;

import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayout;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.IntegralModelResp;

import java.util.List;

public class IntegralRuleActivity extends BaseActivity<IntegralModelResp, IntegralRulePresenter> implements IntegralRuleContract.IIntegralRuleView{

    private ListLayout mLl_integral_rule;
    private CenterIntegralViewHelper mCenterIntegralViewHelper;


    @Override
    public int getLayoutId() {
        return R.layout.integral_rule_layout;
    }

    @Override
    public void initView(View view) {
        mLl_integral_rule = (ListLayout)view.findViewById(R.id.ll_integral_rule);

        mLl_integral_rule.setShowDivider(false);

        // The helper must exist before the request is sent, because the success callback uses it.
        mCenterIntegralViewHelper = new CenterIntegralViewHelper(getContext(),mLl_integral_rule);

        showWaitDialog();
        // This relies on initPresenter having already set mPresenter before initView runs.
        mPresenter.getIntegralRuleList();
    }

    @Override
    public void initPresenter() {
        mPresenter = new IntegralRulePresenter(this);
    }

    @Override
    public String getToolBarTitle() {
        return "积分规则";
    }

    @Override
    public String getCustomProgressDialogMessage() {
        return "";
    }


    @Override
    public void loadSuccess(IntegralModelResp model) {
    }


    @Override
    public void loadFail(String msg) {
        hideWaitDialog();
    }


    @Override
    public void getIntegralRuleListSuccess(List<IntegralModelResp> list) {
        // A null list from the response is tolerated, since the helper replaces it with an empty
        // one.
        mCenterIntegralViewHelper.refreshData(list);
        hideWaitDialog();
    }

}
