/*
 * Handles the home screen's top bar. Three click targets open search, the QR capture screen, or
 * the message screen, which falls back to login when no user is logged in. setTipsVisiable shows
 * or hides the unread marker. setMsgRead sends a request and broadcasts the result on EventBus as
 * an AllReadResp. All view lookups happen once, from the constructor through initView, so the root
 * view must contain the ll_sao, tv_search, ll_index_dingdan and tv_dingdanTips ids.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.others.serach.SearchTypeActivity;
import com.melmerio.person.support.zxing.activity.CaptureActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.ReadResp;
import com.melmerio.person_comm_library.model.event.AllReadResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.view.LoginActivity;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class HomeTopSearhViewHelper implements ICustomView, View.OnClickListener {


    private Context mContext;
    private View mRootView;
    /**
     * The unread marker on the message entry; only its visibility is ever changed.
     */
    private ImageView tvDingdanTips;


    public HomeTopSearhViewHelper(Context context, View rootView) {
        this.mContext = context;
        this.mRootView = rootView;
        initView(context);

        initData();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Context context) {
        mRootView.findViewById(R.id.ll_sao).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_search).setOnClickListener(this);
        mRootView.findViewById(R.id.ll_index_dingdan).setOnClickListener(this);

        tvDingdanTips = (ImageView) mRootView.findViewById(R.id.tv_dingdanTips);
    }

    @Override
    public void initData() {

    }


    @Override
    public void onClick(View view) {

        // Ids other than the three registered in initView fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_search:
                IntentUtil.startActivity(mContext, new Intent(mContext, SearchTypeActivity.class));

                break;
            case R.id.ll_sao:

                Intent intent = new Intent(mContext, CaptureActivity.class);
                IntentUtil.startActivity(mContext, intent);
                break;
            case R.id.ll_index_dingdan:
                // Login state is read at click time, so logging in or out while this screen is
                // open is reflected on the next tap.
                if (PersonAppHolder.CacheData.isLogin()) {
                    IntentUtil.startActivity(mContext, new Intent(mContext, MessageNewActivity.class));
                } else {
                    IntentUtil.startActivity(mContext, new Intent(mContext, LoginActivity.class));
                }
                break;

        }
    }

    public void setTipsVisiable(boolean b) {
        // GONE rather than INVISIBLE, so the hidden marker also gives up its layout space.
        if (b) {
            tvDingdanTips.setVisibility(View.VISIBLE);
        } else {
            tvDingdanTips.setVisibility(View.GONE);
        }

    }

    public void setMsgRead() {

        // The response is delivered on the main thread through observeOn, so the EventBus post
        // below happens on that thread.
        HttpFactory.getCommonApi().setMsgRed("2","1")

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<ReadResp>>() {

                    @Override
                    public void onNext(BaseTResp<ReadResp> readRespBaseTResp) {
                        AllReadResp allReadResp = new AllReadResp();
                        // A positive info_count marks the event as not null, and a count of zero
                        // or less marks it as null. For example, a count of 3 posts
                        // setNull(false).
                        if (readRespBaseTResp.getData().getInfo_count() > 0) {
                            allReadResp.setNull(false);
                        } else {
                            allReadResp.setNull(true);
                        }
                        // Posted on the default bus, so every subscriber registered there for
                        // AllReadResp receives it.
                        EventBus.getDefault().post(allReadResp);
                    }

                });

    }

}
