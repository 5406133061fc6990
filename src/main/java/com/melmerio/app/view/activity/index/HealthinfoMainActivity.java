/*
 * Shows health-information categories as swipeable pages with a tab strip above them. Each onStart
 * binds the views and sends a query carrying the stored user id and access token. The success
 * callback parses the reply into healthInfoBean and, when errcode is 0, posts message 1 to
 * mHandler. The handler then builds the pager adapter and the tab strip from that same bean, so
 * pages and tabs stay in step. The loading bar is started before the request and cancelled in both
 * the success and failure callbacks.
 */
package com.melmerio.app.view.activity.index;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.beans.bean.healthinfo.NewHealthInfo;
import com.melmerio.app.common.beans.bean.healthinfo.NewHealthInfoData;
import com.melmerio.app.common.config.url.HealthInfoUrl;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.framework.healthinfo_customview.CategoryTabStrip;
import com.melmerio.app.common.framework.healthinfo_customview.MyPagerAdapter;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.PublicServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class HealthinfoMainActivity extends BaseActivity implements View.OnClickListener {
	

	private Context context;
	
	private View view;

	private ImageView backid;
	
	private TextView health_management;
	
	 private CategoryTabStrip tabs;
	 private ViewPager pager;
	 private MyPagerAdapter adapter;

	 
	 /**
	  * The Handler is created during activity construction, so it runs on the UI thread; adapter
	  * and tab changes happen there even though the network callback filled healthInfoBean. Only
	  * what == 1 is handled, and it reads healthInfoBean, so it must follow a successful parse.
	  */
	 public Handler mHandler = new Handler() {
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
				case 1:
					// prepend the "latest news" tab before the loaded categories
					if(healthInfoBean.getData()!=null&&healthInfoBean.getData().size()>0){
						// Inserting at index 0 shifts every loaded category one place right, so
						// page 0 and tab 0 are this entry, with tag id "0" and follow 1. An empty
						// or null list gets no extra entry.
						NewHealthInfoData newhealthInfo = new NewHealthInfoData();
						newhealthInfo.setTitle("最新资讯");
						newhealthInfo.setFollow(1);
						newhealthInfo.setTag_id("0"); 
						healthInfoBean.getData().add(0, newhealthInfo);
					}
					
					// A new adapter is built for every message, so each result replaces the pages
					// instead of merging with them.
					adapter = new MyPagerAdapter(getSupportFragmentManager(),healthInfoBean);
					pager.setAdapter(adapter);
					tabs.setViewPager(pager,context,healthInfoBean);

					break;
				}
			}
	 };
	 
	/**
	 * Last parsed response, written by the success callback and read by mHandler; null until the
	 * first reply parses.
	 */
	NewHealthInfo healthInfoBean;


	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
        setContentView(R.layout.healthinfomain);
	}

	/**
	 * View lookup and the query both run in onStart, so coming back to this activity rebinds the
	 * views and fetches the categories again.
	 */
	@Override
	protected void onStart() {
       super.onStart();
       this.context=this;
   	   initview();
   	   queryHealthData();

	}
	
    
    public void initview(){
    	
    	 backid=(ImageView) findViewById(R.id.backid);
    	 backid.setOnClickListener(this);
    	 
    	 health_management=(TextView) findViewById(R.id.health_management);
    	 health_management.setOnClickListener(this);

 	     tabs=(CategoryTabStrip) findViewById(R.id.category_strip); 
 	     pager = (ViewPager) findViewById(R.id.view_pager);
 	     // Clears child views left in the pager before a new adapter is set.
 	     pager.removeAllViewsInLayout();
 	
    }
    
  
    @Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the pager's child views after the base class teardown has run.
		if (pager != null) {
			pager.removeAllViewsInLayout();
		}
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}
	}
	
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backid:
			onBackPressed();
			break;
			
		case R.id.health_management:
			if(SpTools.isUserLogin(HealthinfoMainActivity.this)){
				

			}
			break;
		}
	}
	
	
	
	/**
	 * The ids are sent twice: always as request parameters, with an empty string when nothing is
	 * stored, and in listv as key=value strings only when non-empty.
	 */
	private void  queryHealthData(){
		LoadingBar.StartLoading(context);
		PublicServer publicServer=YdyBusinessFactory.create().createPublicServer();
		RequestParams mRequestParams =new RequestParams();
		mRequestParams.add("uid",SpTools.getString(context, "key_user_id", ""));
		mRequestParams.add("access_token",SpTools.getString(context, "key_access_token", ""));
		List<String> listv = new ArrayList<>();
		if(!SpTools.getString(context, "key_user_id", "").equals("")){
			listv.add("uid="+SpTools.getString(context, "key_user_id", ""));
		}
		if(!SpTools.getString(context, "key_access_token", "").equals("")){
			listv.add("access_token="+SpTools.getString(context, "key_access_token", ""));
		}
		ServiceListener mServiceListener=new ServiceListener(){
			@Override
			public void serviceBefore(final boolean isNeedloader,final Object target, Operation operation) {
			}	
			@Override
			public void serviceSuccess(final Object target, Operation operation,final byte[] reponse) {
				LoadingBar.CancelLoading();
			    Gson gson=new Gson();
				// The JSON comes from target.toString(), not from the raw bytes. A null result
				// skips both the handler message and the toast.
				healthInfoBean = gson.fromJson(target.toString(),NewHealthInfo.class);
				if(healthInfoBean!=null){
					if(healthInfoBean.getErrcode()==0) {
						 mHandler.sendEmptyMessage(1);
					} else if( healthInfoBean.getErrcode()!=40014 ){
						// 40014 (login invalid) gets no toast
						Tools.toastInCenter(context, R.string.net_error);
					}
				}
	    	}
	    	@Override
	    	public void serviceFailure(final int headers, final Object target, Operation operation) {
	    		// Failure only dismisses the loading bar; the pager keeps whatever adapter it
	    		// already had.
	    		LoadingBar.CancelLoading();
	    	}
	    	
		};
		publicServer.QueryHttpData(mRequestParams, mServiceListener, Operation.HealthInfo, HealthInfoUrl.newhealthinfourl, listv);

     }




}
