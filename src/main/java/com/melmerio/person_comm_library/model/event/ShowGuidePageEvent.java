/*
 * Holds one android View reference, null until setView runs, and getView returns it unchanged.
 */
package com.melmerio.person_comm_library.model.event;

import android.view.View;

public class ShowGuidePageEvent {

    View mView;

    public View getView() {
        return mView;
    }

    public void setView(View view) {
        mView = view;
    }
}
