/*
 * Hosts one CommDocActivity fragment in fl_fragment, chosen by the boolean extra linsi_content,
 * and sets the title from the same flag. The fragment receives that flag in its arguments under
 * the same key. The activity also serves as the fragment's item click listener, opening either the
 * team doctor list or the network hospital screen.
 */
package com.melmerio.person_comm_library.view.commdoc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.person_comm_library.R;

/**
 * description:首页专家跳转
 */
public class CommDocStartActivity  extends BaseActivity implements CommDocActivity.OnItemClickListener{
    private FrameLayout mFrameLayout;
    private boolean mIsTeamDoc;
    private CommDocActivity mTeamDocFragment;
    private CommDocActivity mVideoDocFragment;


    @Override
    public int getLayoutId() {
        return R.layout.comm_start_doc_activity;
    }

    @Override
    public void initView(View rootView) {
        mFrameLayout = ((FrameLayout) findViewById(R.id.fl_fragment));
        mIsTeamDoc = getIntent().getBooleanExtra("linsi_content",false);
        // Both fragments passed are null, so a new fragment is created here unless one was restored.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_fragment) == null) {
            startFragment(null, null, mIsTeamDoc);
        }

        // The same flag that picks the fragment mode also picks between the two literal titles.
        mTitleHeaderBar.setTitle(mIsTeamDoc?"专科专家":"友德医");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void loadSuccess(Object data) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void onItemClick(boolean isTeamDola) {
        Intent intent = new Intent();
        if (isTeamDola) {
            intent.setClassName(this,"com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity");
        } else {
            intent.setClassName(this, "com.melmerio.network_hospital.view.nethos.NetHospitalActivity");
        }
        IntentUtil.startActivity(this,intent);
    }
    /**
     * 显示fragment
     * @param start_fragment
     * @param hide_fragment
     * @param is_team_doc
     */
    private void startFragment(Fragment start_fragment, Fragment hide_fragment,  boolean is_team_doc) {
        FragmentManager  fm          = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putBoolean("linsi_content", is_team_doc);

        // A fragment is hidden only when it is currently visible.
        if (hide_fragment != null && hide_fragment.isVisible()) ft.hide(hide_fragment);
        if (start_fragment == null) {
            Fragment mNewFragment = null;
            if (is_team_doc) {
                // The new fragment is kept in the field that matches its mode, so a later call can
                // pass it back as start_fragment.
                mTeamDocFragment = new CommDocActivity();
                mNewFragment = mTeamDocFragment;
            } else {
                mVideoDocFragment = new CommDocActivity();
                mNewFragment = mVideoDocFragment;
            }
            mNewFragment.setArguments(bundle);
            ft.add(R.id.fl_fragment, mNewFragment);
        } else {
            // The reuse path needs start_fragment to already have arguments, as the ones created
            // here do. It rewrites the flag in those arguments before showing the fragment.
            start_fragment.getArguments().putBoolean("linsi_content", is_team_doc);
            ft.show(start_fragment);
        }
        // Plain commit throws if it runs after the activity has saved its state, so this must be
        // called while the activity is active, as it is from initView.
        ft.commit();
    }
}
