/*
 * Binds two function tiles inside an already inflated view and routes taps on them. The first
 * tile's icon and texts depend on isTeamDoc. A tap on the net inquiry tile passes the inverse of
 * isTeamDoc to the listener supplied by the host. A tap on the team doc tile opens the free advice
 * screen when the user is logged in, or the login screen otherwise. The constructor calls initView
 * at once, so the view must already hold every id that initView looks up.
 */
package com.melmerio.person_comm_library.view.commdoc;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.LoginActivity;

/**
 * Describe:首页 查询专家 在线互动
 */
public class CommDocFunHelper implements ICustomView, View.OnClickListener {


    View mView;
    Context mContext;
    boolean isTeamDoc;
    CommDocActivity.OnItemClickListener mOnItemClickListener;


    public CommDocFunHelper(Context context, View view, boolean isTeamDoc, CommDocActivity.OnItemClickListener onItemClickListener) {
        mContext = context;
        mView = view;
        this.isTeamDoc = isTeamDoc;
        mOnItemClickListener = onItemClickListener;
        // initView reads mView and isTeamDoc, so every field has to be assigned before this call.
        initView(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }



    @Override
    public void initView(Context context) {
        View llNetInquiry = mView.findViewById(R.id.ll_net_inquiry);//网络问诊
        View llTeamDoc = mView.findViewById(R.id.ll_team_doc);
        ImageView ivFunIcon1 = (ImageView) mView.findViewById(R.id.iv_fun1_icon);//网络问诊 图标
        TextView  tvFunText1 = (TextView) mView.findViewById(R.id.tv_fun1_text);//网络问诊 title
        TextView  tvFunDesc = (TextView) mView.findViewById(R.id.tv_fun_desc);//网络问诊 desc

        // The first tile advertises the other mode: in team mode it shows the net inquiry texts
        // and in the other mode the specialist texts, which matches onClick passing !isTeamDoc.
        if (isTeamDoc){
            ivFunIcon1.setImageResource(R.mipmap.home_net_inquiry_icon);
            tvFunText1.setText("网络问诊");
            tvFunDesc.setText("在线实时视频问诊");
        } else {
            ivFunIcon1.setImageResource(R.mipmap.home_team_doc_icon);
            tvFunText1.setText("专科专家");
            tvFunDesc.setText("在线咨询专家名医");
        }
        llTeamDoc.setOnClickListener(this);
        llNetInquiry.setOnClickListener(this);

    }



    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps for which Tools.isDoubleClick returns true are dropped, so neither branch runs for
        // them.
        if (!Tools.isDoubleClick()) {

            if (id == R.id.ll_net_inquiry) { // 网络问诊
                // For example, in team mode (true) the listener receives false, so it is asked for
                // the non-team screen.
                mOnItemClickListener.onItemClick(!isTeamDoc);
            } else if (id == R.id.ll_team_doc) {
                Intent mIntent = new Intent();
                if (PersonAppHolder.CacheData.isLogin()) {
                    // The target is named by a string, so this module has no compile-time
                    // dependency on that activity class.
                    mIntent.setClassName(mContext, "com.melmerio.person.view.activity.index.healthadvise.FreeAdviseActivity");
                } else {
                    mIntent.setClass(mContext, LoginActivity.class);
                }
                IntentUtil.startActivity(mContext, mIntent);
            }

        }
    }


}
