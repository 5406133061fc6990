/*
 * Routes a list response's result code to a recycler presenter: a success code delivers the list,
 * a small set of codes shows the no-more-data view, and any other code shows the load-more failure
 * view. The two loaders differ in which code means success and which codes mean no more data.
 */
package com.melmerio.person_comm_library.util;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;

import java.util.List;

public class RecycleViewDataUtil {

    static String TAG = RecycleViewDataUtil.class.getSimpleName();


    /**
     * 加载成功
     */
    public static <M> void loadSuccess(int code, List<M> mList, BasePresenterRecycle presenter) {
        LogUtil.e(TAG, "loadSuccess :" + code);
        // 刷新数据前的验证 为空数据 还数据加载异常处理
        if (presenter.getIBaseView() != null) {
            if (code == 0) {
                presenter.loadSuccess(mList);
            } else if (code == 40024 || code == 400007 || code == 400009
                    || code == 40024
                    || code == 40001
                    || code == 400001) {
                presenter.showNoMoreView();
            } else {
                presenter.showLoadMoreFailedView();
            }
        }
    }

    /**
     * 加载成功 java版本
     */
    public static <M> void loadJavaSuccess(int code, List<M> mList, BasePresenterRecycle presenter) {
        LogUtil.e(TAG, "loadSuccess :" + code);
        // 刷新数据前的验证 为空数据 还数据加载异常处理
        if (presenter.getIBaseView() != null) {
            // Success here is 1, not 0; code 0 falls to the failure view, as do 40001 and 400001,
            // which loadSuccess treats as no more data.
            if (code == 1) {
                presenter.loadSuccess(mList);
            } else if (code == 40024 || code == 400007 || code == 400009
                    || code == 40024) {
                presenter.showNoMoreView();
            } else {
                presenter.showLoadMoreFailedView();
            }
        }
    }

    /**
     * 验证加载成功 还无数据
     */
    public static <M> boolean checkSuccAnNoData(int code, List<M> mList) {
        // True for code 0 and for 40024, 400007 and 400009; the decision rests on the code alone
        // and the list is not examined.
        if (code == 0 || code == 40024 || code == 400007
                || code == 400009) {
            return true;
        }
        return false;
    }
}
