/*
 * Shows a paged list of health articles in a RecyclerView and loads the next page when the user
 * starts dragging with the last row fully in view. refreshData resets to page 1 and replaces the
 * rows. The scroll listener compares lastCount with the last fully visible position, adds a
 * loading footer and calls getInformation after 3 seconds. getInformation requests the next page,
 * appends its rows and updates lastCount, then removes the footer on completion or error.
 * currentPage and lastCount are the state shared by these paths.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.HealthInfoResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class HomeZiXunHelperView implements ICustomView {
    Context mContext;
    HomeZiXunAdapter mAdapter;
    RecyclerView mRecyclerView;
    private LinearLayoutManager mManager;
    /**
     * The page last requested. refreshData sets it back to 1, and getInformation increments it
     * before each request.
     */
    int currentPage = 1;
    /**
     * After a refresh, lastCount is set to the row count, and after each load to the item count
     * minus one. Until then it is 0, so the check only matches when no row is fully visible
     * (position -1).
     */
    int lastCount = 0;
    /**
     * The key sent with every page request in getInformation.
     */
    String healthDataKey = "NEW_HEALTH_DATA";

    public HomeZiXunHelperView(Context context, RecyclerView recyclerView) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
        initView(mContext);
        initData();
    }


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Context context) {

        // findLastCompletelyVisibleItemPosition in the scroll listener comes from this manager, so
        // the check counts rows from the top of a vertical list.
        mManager = new LinearLayoutManager(context);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The check runs once each time a drag begins. With 10 articles and row 9 fully
                // visible, 9 + 1 equals lastCount 10 and a load starts.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (lastCount == mManager.findLastCompletelyVisibleItemPosition() + 1) {
                        View footView = LayoutInflater.from(mContext).inflate(R.layout.loading_layout, null);
                        mAdapter.addFooterView(footView);
                        // The footer stays visible for 3000 ms before the request is sent.
                        mRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getInformation();
                            }
                        }, 3000);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * A null list is treated as empty. The adapter is created and attached once, and later calls
     * only swap its data.
     */
    public void refreshData(List<HealthInfoResp> resp) {
        currentPage = 1;
        if (resp == null) {
            resp = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new HomeZiXunAdapter(R.layout.home_new_zixun_item, resp, mContext);
            mAdapter.setNewData(resp);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(resp);
            mAdapter.notifyDataSetChanged();
        }
        // lastCount becomes the number of rows just set, which is what the scroll check compares
        // against.
        lastCount = resp.size();
    }

    public void getInformation() {
        // The increment happens before the request and is kept whatever the outcome, so the next
        // load asks for the following page.
        currentPage++;
        HttpFactory.getCommonApi().getNewHealthData(healthDataKey, currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<HealthInfoResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<HealthInfoResp>> listBaseTResp) {
                        // A null or empty page adds nothing and leaves lastCount unchanged, so the
                        // next drag at the bottom triggers another request.
                        if (listBaseTResp.getData() != null && listBaseTResp.getData().size() > 0) {
                            if (mAdapter != null) {
                                mAdapter.addData(listBaseTResp.getData());
                                // onNext runs before onCompleted removes the loading footer, so
                                // the count here still includes it. Subtracting one leaves the
                                // article count.
                                lastCount = mAdapter.getItemCount() - 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshComplete();
                    }

                    @Override
                    public void onCompleted() {
                        refreshComplete();
                    }
                });
    }

    /**
     * Removes every footer, including any added by several drags during one delay.
     */
    public void refreshComplete() {
        if (mAdapter != null) {
            mAdapter.removeAllFooterView();
        }
    }

}
