/*
 * Pairs a view that adds unread-count updates with a presenter that fetches the mall URL and free
 * card.
 */
package com.melmerio.m.melmerio.modular.main;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public interface WorkMainContract {
    interface IWorkMainPresenter  {
        void getMallUrl();
        void getFreeCard();
    }

    interface IWorkMainView extends IBaseView<String> {
        void unReadMessageUpdate(int count);
    }
}
