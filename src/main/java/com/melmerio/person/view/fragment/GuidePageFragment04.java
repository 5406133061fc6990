/*
 * Shows the fourth guide page: it inflates the shared guide-page layout with this page's
 * background, and its enter button leaves the guide for the main work screen.
 */
package com.melmerio.person.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;

/**
 * 第四个引导页
 */
public class GuidePageFragment04 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.guidepage_item, container, false);
        view.findViewById(R.id.pagebg).setBackgroundResource(R.drawable.page04);
        view.findViewById(R.id.tvInNew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is finished before the main screen starts, so the guide does not
                // stay on the back stack. getActivity() still returns the activity during this
                // click, so the intent can be built from it afterwards.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.exit_to_right,
                        R.anim.exit_to_right);
                Intent intent = new Intent(getActivity(), WorkMainActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }
}
