/*
 * Single callback that receives the integer position of a changed page.
 */
package com.melmerio.person_comm_library.widget.guidepage;

public interface OnPageChangedListener{
    void onPageChanged(int position);
}
