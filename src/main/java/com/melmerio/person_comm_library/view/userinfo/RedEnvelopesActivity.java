/*
 * Reuses HealthServiceCardActivity in full and changes only the toolbar title, chosen by the int
 * extra "from".
 */
package com.melmerio.person_comm_library.view.userinfo;

import com.melmerio.person_comm_library.view.videoplay.HealthServiceCardActivity;

/**
 * 卡券页（家庭医生卡、优惠券、体检车报告、免费体验卡）：网页地址由 extra "from_index_packet_url"
 * 传入，页面与服务卡页相同（登录信息、支付都经网页的 JS 接口），标题按 extra "from" 区分。
 */
public class RedEnvelopesActivity extends HealthServiceCardActivity {

    @Override
    public String getToolBarTitle() {
        // Codes 17, 18, 20 and 30 map to fixed titles. Any other code, or a missing extra (read as
        // 0), falls back to the parent's title.
        switch (getIntent().getIntExtra("from", 0)) {
            case 17:
                return "家庭医生卡";
            case 18:
                return "优惠券";
            case 20:
                return "体检车报告";
            case 30:
                return "免费体验卡";
            default:
                return super.getToolBarTitle();
        }
    }
}
