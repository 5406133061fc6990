/*
 * Builds the home page's three-column grid of function shortcuts and routes taps on them. initData
 * fills a fixed list of three entries, attaches the adapter, and adds a click handler that
 * branches on item status, login state and grid position. refreshZixunCount writes an unread count
 * into the first entry. refreshRead asks the server through HttpFactory to mark messages read,
 * then posts an AllReadResp on the default EventBus. The constructor calls initView before
 * initData, so the layout manager is in place before the adapter is set.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.ItemDecorationUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.igoodstore.quicklibrary.data.model.NameLocalPicItem;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.common.MallWebAcivity;
import com.melmerio.person.view.activity.index.healthadvise.FreeAdviseActivity;
import com.melmerio.person.view.activity.index.yuyuehos.HospitalListFragment;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.YytAppConfig;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.ReadResp;
import com.melmerio.person_comm_library.model.event.AllReadResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.view.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class HomeFunctionViewHelper implements ICustomView {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private HomeFunctionAdapter mHomeFunctionAdapter;

    public HomeFunctionViewHelper(Context activity, RecyclerView recyclerView) {
        this.mContext = activity;
        this.mRecyclerView = recyclerView;
        initView(activity);
        initData();

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Context context) {
        // Three columns, vertical, not reversed, so the three entries fill exactly one row.
        final GridLayoutManager gridManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridManager);

        ItemDecorationUtil.initItemDecoration(0, 3, mRecyclerView);
    }

    /**
     * The adapter is built over this same list, so positions 0, 1 and 2 are the consult, mall and
     * booking entries that the click handler tests by index.
     */
    List<com.igoodstore.quicklibrary.data.model.NameLocalPicItem> mNameLocalPicItems;

    @Override
    public void initData() {
        // Every entry is given status 1, so each tap goes through the login check below.
        mNameLocalPicItems = new ArrayList<>();
        mNameLocalPicItems.add(new NameLocalPicItem(AppHolder.getApplicationContext().getResources().getString(R.string.function_free_consult), R.mipmap.func_free_consult_icon1, FreeAdviseActivity.class, 1));
        mNameLocalPicItems.add(new NameLocalPicItem(AppHolder.getApplicationContext().getResources().getString(R.string.function_health_mall), R.mipmap.func_health_mall_icon1, MallWebAcivity.class, 1));
        mNameLocalPicItems.add(new NameLocalPicItem(AppHolder.getApplicationContext().getResources().getString(R.string.function_yuyue_hos), R.mipmap.function_yuyue_hos, HospitalListFragment.class, 1));
        mHomeFunctionAdapter = new HomeFunctionAdapter(R.layout.home_function_item, mNameLocalPicItems, mContext);

        mRecyclerView.setAdapter(mHomeFunctionAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Status 1 marks an entry that needs a logged-in user; any other status opens the
                // entry's class directly, without a login check.
                if (mHomeFunctionAdapter.getData().get(i).getStatus() == 1) {
                    if (PersonAppHolder.CacheData.isLogin()) {
                        // Position 1 is the mall entry. It opens MallWebAcivity with a URL instead
                        // of the entry's class, and does nothing if no user info is cached.
                        if (i == 1) {
                            if (PersonAppHolder.CacheData.getUserInfoResp() != null) {
                                // Default address: the configured SAAS mall base plus
                                // "#/home?uid=<uid>&mobile=<mobile>", used only when nothing is
                                // saved under PersonConstant.HOME_MALL_URL.
                                String url = YytAppConfig.ServerUrl.SAAS_MALL_URL + "#/home?uid=" + PersonAppHolder.CacheData.getUid() + "&mobile=" + PersonAppHolder.CacheData.getUserInfoResp().getMobile();
                                String home_url = SharedPreUtil.getString(PersonConstant.HOME_MALL_URL);
                                if (StringUtil.isNotEmpty(home_url)) {
                                    // uid and mobile are appended with a leading "&", so the saved
                                    // URL must already contain a query string.
                                    home_url = home_url + "&uid=" + PersonAppHolder.CacheData.getUid() + "&mobile=" + PersonAppHolder.CacheData.getUserInfoResp().getMobile();
                                    LogUtil.e("=======WEBMALL_home", home_url);
                                    IntentUtil.startActivity(mContext, MallWebAcivity.actionToActivity(mContext, "健康商城", home_url));
                                } else {
                                    LogUtil.e("=======WEBMALL", url);
                                    IntentUtil.startActivity(mContext, MallWebAcivity.actionToActivity(mContext, "健康商城", url));
                                }
                            }
                        } else {
                            // Position 0 goes through setMsgRead, which clears that entry's unread
                            // count before opening it.
                            if(i==0){//资讯
                                setMsgRead(i);
                            }else {
                                IntentUtil.startActivity(mContext, new Intent(mContext, mHomeFunctionAdapter.getData().get(i).getCls()));
                            }
                        }
                    } else {
                        IntentUtil.startActivity(mContext, new Intent(mContext, LoginActivity.class));
                    }
                }else {
                    IntentUtil.startActivity(mContext, new Intent(mContext, mHomeFunctionAdapter.getData().get(i).getCls()));
                }
            }
        });

    }

    /*刷新咨询条数*/
    public void refreshZixunCount(int count){
        LogUtil.i("=======zixun",count+"");
        // The count always goes to entry 0. The size check keeps an empty list from throwing, and
        // notifyDataSetChanged rebinds every cell.
        if(mHomeFunctionAdapter.getData().size()>=1){
            LogUtil.i("=======zixun",count+"---------");
            mHomeFunctionAdapter.getItem(0).setReadCount(count);
            mHomeFunctionAdapter.notifyDataSetChanged();
        }
    }

    /*设置内容已读*/
    public void setMsgRead(int i){
        refreshZixunCount(0);
        IntentUtil.startActivity(mContext, new Intent(mContext, mHomeFunctionAdapter.getData().get(i).getCls()));
    }

    public void refreshRead() {
        // Calls setMsgRed with "1" and an empty string. Results arrive on the main thread because
        // onNext touches the adapter through refreshZixunCount.
        HttpFactory.getCommonApi().setMsgRed("1", "").observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<ReadResp>>() {
            @Override
            public void onNext(BaseTResp<ReadResp> respBaseTResp) {
                AllReadResp allReadResp = new AllReadResp();
                refreshZixunCount(0);
              // The null flag is false only when the response and its data exist and info_count is
              // above zero. For example, info_count 3 gives false; 0 or a missing body gives true.
              if (respBaseTResp != null&&respBaseTResp.getData()!=null) {
                  if(respBaseTResp.getData().getInfo_count()>0){
                      allReadResp.setNull(false);
                  }else {
                      allReadResp.setNull(true);
                  }
              }else {
                  allReadResp.setNull(true);
              }
                EventBus.getDefault().post(allReadResp);

            }

        });
    }

}
