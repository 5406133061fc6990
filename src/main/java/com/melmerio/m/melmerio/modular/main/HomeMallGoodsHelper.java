/*
 * Shows a horizontal list of mall goods under a title view, and opens the mall web page when a
 * logged-in user taps a goods item or the title. The constructor stores the context, list and
 * title view, then calls initView to set the layout manager and both click handlers. The adapter
 * does not exist until refreshData runs, so item taps before then do nothing. refreshData builds a
 * new adapter on each call, and hides both the list and the title when there is no data. Both
 * handlers send logged-out users to the login screen, and add the user id and mobile number to the
 * URL they open.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.common.MallWebAcivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.YytAppConfig;
import com.melmerio.person_comm_library.model.bean.resp.HomeGoodsResp;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeMallGoodsHelper implements ICustomView {
    RecyclerView mRecyclerView;
    private HomeMallGoodsAdapter mMallGoodsAdapter;
    private View view_title;
    Context mContext;
    public HomeMallGoodsHelper(Context context, RecyclerView recyclerView, View view_title_tag){
        mContext = context;
        mRecyclerView=recyclerView;
        view_title=view_title_tag;
        initView(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.home_mall_goods_item;
    }

    @Override
    public void initView(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The listener reads mMallGoodsAdapter only when a tap happens, so it always indexes into
        // the adapter set by the latest refreshData, not one captured at setup.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (mMallGoodsAdapter!=null) {
                    if (PersonAppHolder.CacheData.isLogin()) {
                        // A logged-in user with no cached user info gets no response to the tap,
                        // because the mobile number for the URL comes from that object.
                        if (PersonAppHolder.CacheData.getUserInfoResp() != null) {
                            // The extra parameters are joined with "&", which forms a valid query
                            // only when goods_url already has one; for example "...?id=5" becomes
                            // "...?id=5&uid=<uid>&mobile=<mobile>".
                            String url = mMallGoodsAdapter.getData().get(i).getGoods_url();
                            //传递两个参数
                            url = url + "&uid=" + PersonAppHolder.CacheData.getUid() + "&mobile=" +
                                    PersonAppHolder.CacheData.getUserInfoResp().getMobile();
                            LogUtil.e("=======WEBMALL",url);
                            IntentUtil.startActivity(mContext,
                                    MallWebAcivity.actionToActivity(mContext,"健康商城",url));
                        }
                    } else {
                        IntentUtil.startActivity(mContext,new Intent(mContext, LoginActivity.class));
                    }
                }
            }
        });
        view_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that Tools.isDoubleClick reports is dropped, so quick repeated taps do not
                // open the page once per tap.
                if (Tools.isDoubleClick()) {
                    return;
                }
                if (PersonAppHolder.CacheData.isLogin()) {
                    if(PersonAppHolder.CacheData.getUserInfoResp()!=null){
                        // This is the fallback address, a hash route appended straight to
                        // SAAS_MALL_URL that carries uid and mobile in its own query.
                        String url = "#/home?uid="
                                + PersonAppHolder.CacheData.getUid()
                                +"&mobile=" + PersonAppHolder.CacheData.getUserInfoResp().getMobile();

                        String home_url= YytAppConfig.ServerUrl.SAAS_MALL_URL+url;
                        // A non-empty stored HOME_MALL_URL takes priority over the fallback; its
                        // parameters are added with "&", so the stored value must already contain
                        // a query.
                        String home_url2 = SharedPreUtil.getString(PersonConstant.HOME_MALL_URL);
                        //如果健康商城首页不为空
                        if(StringUtil.isNotEmpty(home_url2)){
                            //传递两个参数
                            home_url2=home_url2+"&uid="
                                    + PersonAppHolder.CacheData.getUid()
                                    +"&mobile=" +
                                    PersonAppHolder.CacheData.getUserInfoResp().getMobile();
                            LogUtil.e("=======WEBMALL_home",home_url2);
                            IntentUtil.startActivity(mContext,
                                    MallWebAcivity.actionToActivity(mContext,"健康商城",home_url2));
                        }else {
                            LogUtil.e("=======WEBMALL",home_url);
                            IntentUtil.startActivity(mContext,
                                    MallWebAcivity.actionToActivity(mContext,"健康商城",home_url));
                        }
                    }

                } else {
                    IntentUtil.startActivity(mContext,new Intent(mContext, LoginActivity.class));

                }
            }
        });
    }
    
    @Override
    public void initData() {

    }
    public void refreshData(List<HomeGoodsResp> datas){
        // A null list is handled like an empty one, which hides both the list and the title below.
        if(datas==null){
            datas=new ArrayList<>();
        }
        if (datas != null && datas.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            view_title.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            view_title.setVisibility(View.GONE);
        }
        // Each call builds and attaches a fresh adapter that starts empty and then receives datas
        // through setNewData, so taps never reach stale items from an earlier call.
        mMallGoodsAdapter = new HomeMallGoodsAdapter(mContext, getLayoutId(), new ArrayList<HomeGoodsResp>());
        mRecyclerView.setAdapter(mMallGoodsAdapter);

        mMallGoodsAdapter.setNewData(datas);
        mMallGoodsAdapter.notifyDataSetChanged();
    }
}
