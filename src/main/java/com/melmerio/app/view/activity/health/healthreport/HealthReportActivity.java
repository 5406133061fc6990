/*
 * Requests the health report for the stored user id and access token by POST, then shows it in a
 * WebView or falls back to a no-report view. A response containing "html" is rendered from the
 * string itself and kept in tar. Any other response is read as a JSON error whose errmsg is
 * toasted, while a parse failure or a failed request swaps in the no-report view. Back navigation
 * inside the page reloads tar and sets clearHistoryOnLoad, and the WebViewClient consumes that
 * flag in onPageFinished to wipe history once the reload finishes.
 */
package com.melmerio.app.view.activity.health.healthreport;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melmerio.core.model.bean.UserBaseBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class HealthReportActivity extends BaseUserActivity {

	private WebView wv_report;

	private View view;
	private View no_report;
	/**
	 * Last successful response body; it stays null until serviceSuccess runs, so the back handlers
	 * only reload a report after one has arrived.
	 */
	private String tar;
	/**
	 * One-shot flag: it is set just before tar is reloaded and cleared by the next onPageFinished,
	 * which also clears the WebView history.
	 */
	private boolean clearHistoryOnLoad;

	@Override
	protected View initView() {
		view = View.inflate(HealthReportActivity.this, R.layout.user_health_report, null);
		wv_report = (WebView) view.findViewById(R.id.wv_report);
		wv_report.getSettings().setJavaScriptEnabled(true);
		wv_report.setWebViewClient(new webViewClient());
		no_report = view.findViewById(R.id.no_report);
		return view;
	}

	class webViewClient extends WebViewClient
	{
		public boolean shouldOverrideUrlLoading(WebView view,
												String url)
		{
			// Returning true after loadUrl keeps links followed from the report inside this
			// WebView.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (clearHistoryOnLoad) {
				clearHistoryOnLoad = false;
				view.clearHistory();
			}
		}
	}

	@Override
	protected void initData() {
		RequestParams params = new RequestParams();
		// Falls back to uid "0" and an empty token when nothing is stored.
		params.add("uid", SpTools.getString(this, "key_user_id", "0"));
		params.add("access_token", SpTools.getString(this, "key_access_token", ""));

		// The same two values again as "key=value" strings, handed to httpRequest alongside
		// params.
		List<String> ls = new ArrayList<>();
		ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
		ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
		HttpUtils.httpRequest(UserServer.HEALTH_REPORT, params, new ServiceListener() {
			@Override
			public void serviceBefore(boolean is_load, Object obj, Operation oper) {

			}

			@Override
			public void serviceSuccess(Object obj, Operation oper, byte[] content) {
				tar = obj.toString();
				// A plain substring check: a body like "<html>..." goes to the WebView, while a
				// JSON body such as {"errmsg":"..."} falls to the else branch.
				if (tar.contains("html")) {
					wv_report.setVisibility(View.VISIBLE);
					no_report.setVisibility(View.GONE);
					wv_report.loadDataWithBaseURL("", tar, "text/html", "UTF-8", "");
				} else {
					try {
						// If Gson throws, the no-report view is shown; a body that parses but has
						// a blank or null errmsg changes no view at all.
						UserBaseBean ub = mGson.fromJson(tar, UserBaseBean.class);
						if (ub != null && ub.getErrmsg() != null && ub.getErrmsg().trim().length() > 0) {
							Toast.makeText(HealthReportActivity.this, ub.getErrmsg(), Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						wv_report.setVisibility(View.GONE);
						no_report.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void serviceFailure(int code, Object obj, Operation oper) {
				wv_report.setVisibility(View.GONE);
				no_report.setVisibility(View.VISIBLE);
			}
		}, HttpUtils.HttpMethod.POST, Operation.HEALTH_REPORT, ls);
	}

	@Override
	protected String setTitle() {
		return "健康评估报告";
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res = true;
		// With page history, goBack is followed at once by reloading tar, so the user returns to
		// the report and the flag then empties the history; without history the key goes to the
		// base class.
		if (keyCode == KeyEvent.KEYCODE_BACK && wv_report.canGoBack()) {
			wv_report.goBack();
			if (tar != null) {
				clearHistoryOnLoad = true;
				wv_report.loadDataWithBaseURL("", tar, "text/html", "UTF-8", "");
			}
			res = true;
		} else {
			res = super.onKeyDown(keyCode, event);
		}
		return res;
	}

	@Override
	protected void onBack() {
		// Same steps as onKeyDown, applied to the base class's onBack hook.
		if (wv_report.canGoBack()) {
			wv_report.goBack();
			if (tar != null) {
				clearHistoryOnLoad = true;
				wv_report.loadDataWithBaseURL("", tar, "text/html", "UTF-8", "");
			}
		} else {
			super.onBack();
		}
	}
}
