/*
 * Pairs the rules presenter, which only loads the rule list, with a view that receives the whole
 * list through its own callback instead of the single-model loadSuccess of IBaseView.
 */
package com.melmerio.m.melmerio.modular.usercenter;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.IntegralModelResp;

import java.util.List;

/**
 * 积分规则
 *
 */
public interface IntegralRuleContract {
    // Presenter 接口
    interface IIntegralRulePresenter {
        // 获取积分规则
        public void getIntegralRuleList();
    }

    // View 接口
    interface IIntegralRuleView extends IBaseView<IntegralModelResp> {
        public void getIntegralRuleListSuccess(List<IntegralModelResp> model);
    }
}
