/*
 * Callbacks for fragment start, stop, view teardown and destruction stages.
 */
package com.melmerio.person_comm_library.widget.guidepage;

/**
 * fragment 生命周期回调.
 */
public interface FragmentLifecycle {
    void onStart();
    void onStop();
    void onDestroy();
    void onDestroyView();
}
