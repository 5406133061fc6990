package com.melmerio.person_comm_library.view;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.LoginResultResp;

/**
 * describe：设置密码契约
 */

public interface RegisterSetPasswordContract {

    //设置密码IRegisterSetPasswordView
    interface IRegisterSetPasswordView extends IBaseView<LoginResultResp> {


    }

    //设置密码IRegisterSetPasswordPresenter
    interface IRegisterSetPasswordPresenter {

        //设置密码
        void register(String username, String password, String mobile, String vcode, int type,String tag);
    }

}
