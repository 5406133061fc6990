/*
 * Empty view and presenter contracts for the collection tab screen; the view receives String
 * results.
 */
package com.melmerio.person.view.activity.user;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public interface MyCollectZixunContract {
interface IMyCollectZixunView extends IBaseView<String> {
}

interface IMyCollectZixunPresenter{

}
}
