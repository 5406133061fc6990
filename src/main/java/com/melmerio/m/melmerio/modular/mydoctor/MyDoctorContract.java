/*
 * Declares the empty view and presenter roles of the my-doctor tab screen, whose view takes String
 * data.
 */
package com.melmerio.m.melmerio.modular.mydoctor;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public interface MyDoctorContract {

     interface  IMyDoctorView extends IBaseView<String> {


    }


    interface  IMyDoctorPresenter {


    }
}
