package com.melmerio.person_comm_library.widget.wheelview;

/**
 * Wheel changed listener interface. <br>
 * <p>
 * onChanged(wheel, oldValue, newValue) is called whenever the current wheel
 * position is changed.
 */
public interface OnWheelChangedListener {
//    wheel 获取改变后的value
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
