/*
 * Declares the view and presenter roles for the "my doctor" screen, whose view receives String
 * results.
 */
package com.melmerio.m.melmerio.modular.usercenter.mydoctor;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public interface MyDoctorContract {

    interface IMyDoctorView extends IBaseView<String> {

    }

    interface IMyDoctorPresenter{

    }
}
