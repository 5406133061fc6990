package com.melmerio.app.common.customview.wheelview;

import com.melmerio.person_comm_library.widget.wheelview.WheelView;

/**
 * Notified when a WheelView's current item changes, with the old and new values.
 */
public interface OnWheelChangedListener {
	/**
	 * Callback method to be invoked when current item changed
	 * @param wheel the wheel view whose state has changed
	 * @param oldValue the old value of current item
	 * @param newValue the new value of current item
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
