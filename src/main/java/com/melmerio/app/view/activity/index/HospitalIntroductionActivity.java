/*
 * Shows a web page passed in through the intent extras "title" and "urldata". The page script can
 * collect or like an item through the local_obj JavaScript bridge. A bridge call hops to the UI
 * thread and sends a request through DiagnoseServer. On the reply it posts a message to mHandler,
 * which calls cli_refresh in the page with the outcome: messages 1 and 2 report a collect, 3 and 4
 * a like. Network images stay blocked until loading reaches 100 percent, and a load error covers
 * the page with a reload panel.
 */
package com.melmerio.app.view.activity.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthinfoRoot;
import com.melmerio.app.common.config.url.HealthInfoUrl;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.DiagnoseServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class HospitalIntroductionActivity extends BaseActivity implements View.OnClickListener{
	
	private Context context;
	
	private ImageView backid;
	
	private ImageView shareimg;
	
	private TextView healthinfo_title;
	
    private WebView webView;
    
    private ProgressBar bar;
    
    private View fail_load;
    
    private Button btReload;
    
    private WebSettings webSettings;
    
    private String Title;
    private  String  urldata ="";
    
	// reports collect (1, 2) and like (3, 4) results back to the page script
	private Handler mHandler = new Handler(){
		@Override
		public void dispatchMessage(Message msg) {
			// The type is run through scriptNumber before it is spliced into the javascript: URL,
			// so only a plain integer reaches the script and any other value drops the message.
			// Example: what=3 with obj "1" loads javascript:cli_refresh(1,1,1).
			String type=scriptNumber((String) msg.obj);
			if (type == null) {
				return;
			}
			// The first cli_refresh argument is 2 for collect and 1 for like; the last is 1 on
			// success and 0 otherwise.
			switch (msg.what) {
			case 1:
				 webView.loadUrl("javascript:cli_refresh(2,"+type+",1)");
				break;
			case 2:
				 webView.loadUrl("javascript:cli_refresh(2,"+type+",0)");
				break;
			case 3:
				 webView.loadUrl("javascript:cli_refresh(1,"+type+",1)");
				break;
			case 4:
				 webView.loadUrl("javascript:cli_refresh(1,"+type+",0)");
				break;
			}
		}
	};
	
    /**
     * Set to "1" after a successful collect or like reply and to "0" after any other outcome.
     */
    String httpErrcode="0";

	/**
	 * Returns the canonical decimal form of a long, so "007" gives "7", while " 7", "1.5" or null
	 * give null.
	 */
	private static String scriptNumber(String value) {
		if (value == null) {
			return null;
		}
		try {
			return String.valueOf(Long.parseLong(value));
		} catch (NumberFormatException e) {
			return null;
		}
	}
 


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.healthinfodetail);
	}
	
	/**
	 * Extras are read and the views are rebound on each onStart, and loadWeb runs again, so
	 * returning to the activity reloads the page. A bundle without the "urldata" key sets urldata
	 * to null, which makes loadWeb do nothing.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		   this.context=this;
	       Bundle bundle = getIntent().getExtras();
	       if (bundle!=null) {
	 		   Title=bundle.getString("title");
			   urldata =bundle.getString("urldata");
	       }
		   initview();
		   initdata();
		   loadWeb();
		        
    }
    
    public void initview(){
       backid=(ImageView) findViewById(R.id.backid);
       shareimg=(ImageView) findViewById(R.id.shareimg);
       
       healthinfo_title=(TextView) findViewById(R.id.healthinfo_title);
       bar=(ProgressBar)findViewById(R.id.myProgressBar);
       webView=(WebView)findViewById(R.id.myWebView);
       fail_load=findViewById(R.id.id_fail_load);
       btReload = (Button) findViewById(R.id.id_re_load);
       
    }
    
    
    public void initdata(){
       
        backid.setOnClickListener(this);
        shareimg.setOnClickListener(this);
        
        healthinfo_title.setText(Title);
        
        btReload.setOnClickListener(this);
        
        // setWebView must run before the chrome client is set, because onProgressChanged uses the
        // webSettings it assigns.
        setWebView();
       
        webView.setWebViewClient(new webViewClient());
        
        webView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the bar hides and network images are unblocked. Any lower value shows the
				// bar again if it was hidden and updates its progress.
				if (newProgress == 100) {
					bar.setVisibility(View.GONE);
					webSettings.setBlockNetworkImage(false);
				} else {
					if (View.GONE == bar.getVisibility()) {
						bar.setVisibility(View.VISIBLE);
					}
					bar.setProgress(newProgress);
				}
			}
        });

    }
    
	@Override
 	public void onClick(View v) {
 		switch (v.getId()) {
 		case R.id.backid:
            if (webView.canGoBack())
            {
            	webView.goBack();
            } else {
				onBackPressed();
            }

 			break;


		// Starts the load again and hides the failure panel; onReceivedError shows the panel again
		// if the retry also fails.
		case R.id.id_re_load:
			loadWeb();
			fail_load.setVisibility(View.GONE);
			break;
		}
 	}
    
    /**
     * Only a null urldata is skipped; any other value is passed to loadUrl as given.
     */
    private void loadWeb(){
		if(urldata!=null)
           webView.loadUrl(urldata);
    }
     
	
    private  void setWebView(){
    	
        
		// The bridge object is registered below under the name local_obj, which is how page script
		// reaches collect and pointLike.
		local = new InJavaScriptLocalObj();
		webSettings = webView.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
		// Network images stay blocked while the page loads; onProgressChanged lifts the block at
		// 100 percent.
		webSettings.setBlockNetworkImage(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		
		webView.addJavascriptInterface(local, "local_obj");

        webSettings.setDisplayZoomControls(false);
        
        
        // pick the default zoom level from the screen density
        DisplayMetrics metrics = new DisplayMetrics();
		// Densities 240, DENSITY_XHIGH and DENSITY_XXHIGH get FAR, 160 gets MEDIUM and 120 gets
		// CLOSE. Any other density keeps the WebView's default zoom.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int mDensity = metrics.densityDpi;
		Log.i("webview", "densityDpi = " + mDensity);
		if (mDensity == 240) { 
		    webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR); 
		} else if (mDensity == 160) { 
		    webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM); 
		} else if (mDensity == 120) { 
		    webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE); 
		} else if(mDensity == DisplayMetrics.DENSITY_XHIGH){
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR); 
		}else if (mDensity == DisplayMetrics.DENSITY_XXHIGH){
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR); 
		}
    
       
    }
   
    
    
    private class  webViewClient extends WebViewClient
    {
    	public  webViewClient()
    	{  
    	}
    	
    	@Override
    	public boolean shouldOverrideUrlLoading(WebView view, String url) {
    		// http and https links are consumed here. Tools.openOtherHost gets the link and the
    		// starting urldata, and only when it returns false does this WebView load the link
    		// itself. Other schemes return false, so the WebView handles them.
    		if(url.startsWith("http:") || url.startsWith("https:") ) {
    			if (!Tools.openOtherHost(HospitalIntroductionActivity.this, url, urldata)) {
    				view.loadUrl(url);
    			}
    			return true;
    		}
    		
    		return false;
    	}
    	
    	@Override
    	public void onReceivedError(WebView view, int errorCode,
    			String description, String failingUrl) {
    		Log.i("web", "erroCode:"+errorCode + " description:"+description + " failingUrl:"+failingUrl);
    		// Stops and clears the page before showing fail_load, so the failed page is not left
    		// behind the reload panel.
    		view.stopLoading();  
            view.clearView();
            fail_load.setVisibility(View.VISIBLE);
    	}
    }
 
    
	InJavaScriptLocalObj local;
	class InJavaScriptLocalObj {
		public void test() {
			Tools.toastInCenter(context, "android ");
		}
		
		 @JavascriptInterface
		 public String collect(String type ,String id)
		    {
			 // Bridge methods run on a WebView background thread, so the request is posted to the
			 // UI thread. The method returns "1" at once, before the server answers, and the page
			 // learns the real outcome later through cli_refresh.
			 runOnUiThread(new Runnable() {
				 @Override
				 public void run() {
					 httpCollect(type,id);
				 }
			 });
		        return "1";
		    } 
		 @JavascriptInterface
		 public String pointLike(String type ,String id)
		    {
			 runOnUiThread(new Runnable() {
				 @Override
				 public void run() {
					 httpPointLike(type,id);
				 }
			 });
		        return "1";
		    } 
	}
	
	
	
	/**
	 * Type "1" shows the add-collect toast and "2" the cancel toast; any other type still sends
	 * the request but shows no success toast. Uid and token go into listv only when stored, while
	 * id and type are always added.
	 */
	public void httpCollect(String type ,String id){
	
		DiagnoseServer    diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
		RequestParams           mRequestParams =new RequestParams();
		mRequestParams.add("uid",SpTools.getString(context, "key_user_id", ""));
		mRequestParams.add("access_token",SpTools.getString(context, "key_access_token", ""));
		mRequestParams.add("id", id);
		mRequestParams.add("type", type);
		List<String> listv = new ArrayList<>();
		if (!SpTools.getString(context, "key_user_id", "").equals("")){
			listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
		}
		if (!SpTools.getString(context, "key_access_token", "").equals("")) {
			listv.add("access_token=" + SpTools.getString(context, "key_access_token", ""));
		}
		listv.add("id=" + id);
		listv.add("type=" + type);

		
		ServiceListener mServiceListener = new ServiceListener() {

			@Override
			public void serviceBefore(final boolean isNeedloader, final Object target, Operation operation) {
			}

			@Override
			public void serviceSuccess(final Object target, Operation operation, byte[] response) {
				Gson gson = new Gson();
				HealthinfoRoot mHealthinfoRoot = gson.fromJson(target.toString(), HealthinfoRoot.class);

				if (mHealthinfoRoot != null) {
					if(mHealthinfoRoot.getErrcode() == 0) {
						 if(type.equals("1")){
							 Tools.toastInCenter(context, R.string.add_collect_success);
						 }else if(type.equals("2")){
							 Tools.toastInCenter(context, R.string.cancel_collect_success);
						 }
						 httpErrcode="1";
						 Message msg=new Message();
						 msg.what=1;
						 msg.obj=type;
						 mHandler.sendMessage(msg);
					} else {
						 // Any non-zero errcode opens LoginActivity and reports failure to the
						 // page as message 2, without a toast.
						 loadActivityNorm(LoginActivity.class);
						 httpErrcode="0";
						 Message msg=new Message();
						 msg.what=2;
						 msg.obj=type;
						 mHandler.sendMessage(msg);
					}
				}else{
					httpErrcode="0";
					Tools.toastInCenter(context, R.string.net_error);
					Message msg=new Message();
                    msg.what=2;
                    msg.obj=type;
                    mHandler.sendMessage(msg);
				}
	     	}
	     	@Override
	     	public void serviceFailure(final int headers, final Object target, Operation operation) {
	     		// A transport failure toasts a network error and also reports message 2 to the
	     		// page.
	     		Tools.toastInCenter(context, R.string.net_error);
	     		httpErrcode="0";
				Message msg=new Message();
                msg.what=2;
                msg.obj=type;
                mHandler.sendMessage(msg);
	     	}

		};
		diagnoseServer.GetHttpData(mRequestParams, mServiceListener, Operation.HttpCollect, HealthInfoUrl.healthdetailCollect, listv);	

     }
	
	
	
	/**
	 * Follows the same steps as httpCollect against the like URL, with Operation.HttpPointLike and
	 * messages 3 for success and 4 for failure.
	 */
	public void httpPointLike(String type,String id){
	
		DiagnoseServer    diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
		RequestParams           mRequestParams =new RequestParams();
		mRequestParams.add("uid",SpTools.getString(context, "key_user_id", ""));
		mRequestParams.add("access_token",SpTools.getString(context, "key_access_token", ""));
		mRequestParams.add("id", id);
		mRequestParams.add("type", type);  
	
		List<String> listv = new ArrayList<>();
		if(!SpTools.getString(context, "key_user_id", "").equals("")){
			listv.add("uid="+SpTools.getString(context, "key_user_id", ""));
		}
		if(!SpTools.getString(context, "key_access_token", "").equals("")){
			listv.add("access_token="+SpTools.getString(context, "key_access_token", ""));
		}
		listv.add("id="+id);
		listv.add("type="+type);
		
		ServiceListener mServiceListener=new ServiceListener(){
	      @Override
			public void serviceBefore(final boolean isNeedloader,final Object target, Operation operation) {
			}	
			@Override
			public void serviceSuccess(final Object target, Operation operation,final byte[] reponse) {
				Gson gson=new Gson();
				HealthinfoRoot mHealthinfoRoot = gson.fromJson(target.toString(),HealthinfoRoot.class);
				if(mHealthinfoRoot!=null){
					if(mHealthinfoRoot.getErrcode()==0) {
						 if(type.equals("1")){
							 Tools.toastInCenter(context, R.string.like_success);
						 }else if(type.equals("2")){
							 Tools.toastInCenter(context, R.string.cancel_like_success);
						 }
						 httpErrcode="1";
						 Message msg=new Message();
						 msg.what=3;
						 msg.obj=type;
						 mHandler.sendMessage(msg);
					} else {
						// A non-zero errcode opens LoginActivity, as in httpCollect.
						loadActivityNorm(LoginActivity.class);
						httpErrcode="0";
						Message msg=new Message();
						msg.what=4;
						msg.obj=type;
						mHandler.sendMessage(msg);
					}
				}else{
					httpErrcode="0";
					Tools.toastInCenter(context, R.string.net_error);
					Message msg=new Message();
                    msg.what=4;
                    msg.obj=type;
                    mHandler.sendMessage(msg);
				}
	     	}
	     	@Override
	     	public void serviceFailure(final int headers, final Object target, Operation operation) {
	     		Tools.toastInCenter(context, R.string.net_error);
	     		httpErrcode="0";
				Message msg=new Message();
                msg.what=4;
                msg.obj=type;
                mHandler.sendMessage(msg);
	     	}
	     	
		};
		diagnoseServer.GetHttpData(mRequestParams, mServiceListener, Operation.HttpPointLike, HealthInfoUrl.healthdetailpointLike, listv);	

     }

	
	/**
	 * The back key steps through the WebView history first and falls through to the default
	 * handling only when no history is left, the same as the on-screen back button.
	 */
	@Override       
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) { 
        	webView.goBack(); 
            return true; 
        } 
        return super.onKeyDown(keyCode, event); 
    } 

}
