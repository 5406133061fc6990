/*
 * Declares a view contract for TuWenHisBean.DataBean lists, adding nothing to IBaseViewRecycle,
 * and an empty presenter interface.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.valueObject.TuWenHisBean;

public interface WordArchivesContract {
    public interface IWordArchivesView extends IBaseViewRecycle<TuWenHisBean.DataBean> {
    }

    public interface IVideoArchivesPresenter{
    }
}
