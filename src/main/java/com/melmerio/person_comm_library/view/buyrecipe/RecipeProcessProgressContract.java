/*
 * Declares empty view and presenter types for the progress screen, the view being a list view of
 * strings.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;

public interface RecipeProcessProgressContract {

    interface IRecipeProcessProgressView extends IBaseViewRecycle<String> {

    }

    interface IRecipeProcessProgressPresenter {

    }
}
