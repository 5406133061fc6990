/*
 * Declares an empty view–presenter contract pair; the view receives String load results.
 */
package com.melmerio.person_comm_library.view;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public interface HealthSpecialContract {

    interface IHealthSpecialView extends IBaseView<String> {

    }

    interface IHealthSpecialPresenter {

    }
}
