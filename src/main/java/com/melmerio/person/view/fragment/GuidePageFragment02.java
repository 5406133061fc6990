/*
 * Builds the second guide page from the shared guide layout, with the page02 background and the
 * tvInNew view hidden.
 */
package com.melmerio.person.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmerio.m.melmerio.R;

/**
 * 第二个引导页，只有背景图
 */
public class GuidePageFragment02 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is not attached here; the fragment host adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.guidepage_item, container, false);
        view.findViewById(R.id.pagebg).setBackgroundResource(R.drawable.page02);
        view.findViewById(R.id.tvInNew).setVisibility(View.GONE);
        return view;
    }
}
