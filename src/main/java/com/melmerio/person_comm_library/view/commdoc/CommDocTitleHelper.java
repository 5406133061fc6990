/*
 * Binds a section title row to a HomeTitleTypeResp and turns that response's type into the arrow's
 * visibility and the row's click target. Type 4 makes the arrow invisible, and every other type
 * shows it. refreshTitle can later override both the row's and the arrow's visibility. A tap on a
 * row whose id is rl_home_title opens the team doctor list for type 5, or for type 3 the team list
 * or the network hospital screen depending on isTeamDoc.
 */
package com.melmerio.person_comm_library.view.commdoc;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.HomeTitleTypeResp;

/**
 * Describe:首页 科室的 title
 */
public class CommDocTitleHelper implements ICustomView, View.OnClickListener {


    View mView;
    Context mContext;
    boolean isTeamDoc;
    /**
     * Must not be null, since its type is read in initView and on every tap.
     */
    private final HomeTitleTypeResp mHomeTitleTyp;
    private TextView mTvTitle;
    private ImageView mIvArrow;


    public CommDocTitleHelper(Context context, View view,HomeTitleTypeResp homeTitleTyp, boolean isTeamDoc) {
        mView = view;
        mContext = context;
        this.isTeamDoc = isTeamDoc;
        mHomeTitleTyp = homeTitleTyp;
        initView(mContext);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }



    @Override
    public void initView(Context context) {


        mTvTitle = (TextView)mView.findViewById(R.id.tv_title_name);
        mIvArrow = (ImageView)mView.findViewById(R.id.iv_arrow);

        if (mHomeTitleTyp.getType() == 4) {
            // INVISIBLE keeps the arrow's space in the layout, while refreshTitle uses GONE, which
            // removes it.
            mIvArrow.setVisibility(View.INVISIBLE);
        } else {
            mIvArrow.setVisibility(View.VISIBLE);
        }

        mView.setOnClickListener(this);
    }



    @Override
    public void initData() {

    }

    public void refreshTitle(boolean title_visiable,boolean arrow_visiable) {
        mView.setVisibility(title_visiable?View.VISIBLE:View.GONE);
        mIvArrow.setVisibility(arrow_visiable?View.VISIBLE:View.GONE);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        int type = mHomeTitleTyp.getType();
        // The listener is attached to mView, so this check passes only when mView itself has the
        // id rl_home_title. Types other than 3 and 5 do nothing.
        if (i == R.id.rl_home_title) {//科室
            if (type == 3) {
                Intent intent = new Intent();
                if (isTeamDoc) {
                    intent.setClassName(mContext, "com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity");
                } else {
                    intent.setClassName(mContext, "com.melmerio.network_hospital.view.nethos.NetHospitalActivity");
                }
                IntentUtil.startActivity(mContext, intent);
            } else if (type == 5) {
                Intent intent = new Intent();
                intent.setClassName(mContext, "com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity");
                IntentUtil.startActivity(mContext, intent);
            }
        }
    }
}
