/*
 * Pairs a view receiving String results with a presenter that submits one suggestion text.
 */
package com.melmerio.person.view.activity.user;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public interface SuggestionContract {

    interface ISuggestionView extends IBaseView<String> {


    }

    interface ISuggestionPresenter  {
         void commitSuggestion(String content);
    }

}
