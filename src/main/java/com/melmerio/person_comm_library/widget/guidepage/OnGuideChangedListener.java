/*
 * Callbacks that each receive a Controller, one on showing, one on removal.
 */
package com.melmerio.person_comm_library.widget.guidepage;

/**
 * 定义一个接口,当引导页改变的时候被发送,实现该接口的类传递过来,并可以响应其回调方法
 */
public interface OnGuideChangedListener {
    void onShowed(Controller controller);
    void onRemoved(Controller controller);
}
