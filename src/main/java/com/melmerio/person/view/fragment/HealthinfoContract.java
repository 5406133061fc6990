/*
 * Defines the view and presenter sides of the health-information list. The view supplies the tab
 * id for each request and the no-data TextView. The presenter side adds no methods of its own.
 */
package com.melmerio.person.view.fragment;

import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoTab;

public interface HealthinfoContract {
    interface IHealthinfoNewView extends IBaseViewRecycle<NewHealthInfoTab.NewHealthInfoTabList> {

        //返回当前标签的id
        String getTabId();
        TextView getNoView();
    }


    interface IHealthinfoNewPresenter {

        }
}
