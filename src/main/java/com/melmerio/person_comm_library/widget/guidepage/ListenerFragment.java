/*
 * A headless support Fragment that forwards onStart, onStop, onDestroyView and onDestroy to a
 * FragmentLifecycle, each after the super call. Controller adds it to the guided fragment.
 */
package com.melmerio.person_comm_library.widget.guidepage;

import android.support.v4.app.Fragment;

/**
 * 加在引导所在的Fragment里,把它的生命周期转给FragmentLifecycle
 */
public class ListenerFragment extends Fragment {
    /**
     * May stay null. Every callback checks it before forwarding.
     */
    private FragmentLifecycle lifecycle;

    public void setFragmentLifecycle(FragmentLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifecycle != null) {
            lifecycle.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycle != null) {
            lifecycle.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (lifecycle != null) {
            lifecycle.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycle != null) {
            lifecycle.onDestroy();
        }
    }
}
