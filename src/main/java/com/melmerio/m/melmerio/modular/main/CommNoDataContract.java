/*
 * Pairs an empty presenter interface with a view interface that inherits its list-screen callbacks
 * from IBaseViewRecycle, typed for String rows.
 */
package com.melmerio.m.melmerio.modular.main;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;

/**
 * <p>Description  : CommNoDataContract. 需继承IBase系List接口
 */
public interface CommNoDataContract {
    interface ICommNoDataPresenter {
    }

    /**
     * 必须继承父类，若无多余方法，可无需编写，<T> 列表数据Adapter数据类型
     */
    interface ICommNoDataView extends IBaseViewRecycle<String> {
    }
}
