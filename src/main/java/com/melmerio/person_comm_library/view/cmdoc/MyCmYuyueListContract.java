/*
 * Contracts for the tab host; neither side adds any method to its base type.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public interface MyCmYuyueListContract {
    interface IMyCmYuyueListPresenter {
    }

    interface IMyCmYuyueListView extends IBaseView<String> {

    }
}
