/*
 * Pairs the recharge screen with its presenter. The view receives order tokens as String, and the
 * presenter creates WeChat or Alipay orders.
 */
package com.melmerio.person_comm_library.view.userinfo.myaccount;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

/**
 * 描述 余额充值
 */

public interface BalanceRechargeContract {

    interface IBalanceRechargeView extends IBaseView<String> {

    }

    interface IBalanceRechargePresenter {

        void getWechatOrder(String rechargeMoney);

        void getAlipayOrder(String rechargeMoney, String payType);
        //设置积分
        void setIntegral(String point_code);
    }
}
