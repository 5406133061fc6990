/*
 * Shows one tab of health assistant messages as a paged list. The consult type is stored in the
 * fragment arguments; the presenter reads it back for each request and the adapter uses it to
 * choose icons. Tapping a row opens the first content entry's link in an in-app web page.
 */
package com.melmerio.m.melmerio.modular.message;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewFragment;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.modular.webview.H5WebViewActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.YytDataSource;
import com.melmerio.person_comm_library.model.bean.resp.HealthZsResp;

import java.util.ArrayList;

public class HealthZsDetailFragment extends BaseRecycleViewFragment<HealthZsResp, HealthZsDetailPresenter, HealthZsDeatilAdapter> implements HealthZsDetailContract.IHealthZsDetailView {
    public static HealthZsDetailFragment newInstance(String consult_type) {
        Bundle bundle = new Bundle();
        // getConsultType reads this key back, so both places must use the same string.
        bundle.putString("linsi_content_1", consult_type);
        HealthZsDetailFragment statusNotifyDetailFragment = new HealthZsDetailFragment();
        statusNotifyDetailFragment.setArguments(bundle);
        return statusNotifyDetailFragment;
    }

    @Override
    public String getConsultType() {
        Bundle b = getArguments();
        if (b != null) {
            // Falls back to "0" when the key is absent, and also when there are no arguments at
            // all.
            String consult_type = b.getString("linsi_content_1", "0");
            return consult_type;
        }

        return "0";
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new HealthZsDetailPresenter(this);
    }

    @Override
    public void initAdapter() {
        // getConsultType is read only once here, so the adapter keeps the type the fragment was
        // created with.
        mAdapter = new HealthZsDeatilAdapter(R.layout.item_zhushou_new, new ArrayList<>(), getActivity(), getConsultType());
    }

    @Override
    public int getItemDecorationType() {
        return 2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        // The link is taken from the first content entry of the tapped item. It is passed through
        // YytDataSource.setUrlUid and then opened under a fixed title.
        String url = YytDataSource.setUrlUid(mAdapter.getData().get(position).getContent().getData().get(0).getLink_url());
        IntentUtil.startActivity(getActivity(), H5WebViewActivity.actionToActivity(getActivity(), "\u5065\u5eb7\u52a9\u624b", url));
    }
}
