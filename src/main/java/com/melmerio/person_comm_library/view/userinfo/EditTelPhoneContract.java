package com.melmerio.person_comm_library.view.userinfo;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

/**
 * MVP contract for the telephone screen. The view receives String results, and the presenter sends the
 * whole member record with the changed field.
 */
public interface EditTelPhoneContract {

    interface IEditTelPhoneView extends IBaseView<String> {
    }

    interface IEditTelPhonePresenter {
        void editTelPhone(String name, String sex, String idCard, String birthday, String mobile, String weight,
                String marriage, String allergic, String setDefault, String tel, String contactEmail,
                String wechat, String familyCode, String cardType, String bloodType);
    }
}
