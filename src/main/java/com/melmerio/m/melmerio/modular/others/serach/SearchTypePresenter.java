/*
 * Supplies a tab pager with four search tabs and asks the server for hot search words.
 * getFragment, getTitles and the two icon methods each build a fresh list of four, and these lists
 * line up by position. getHotWord sends its result to the view on the main thread. The keyword and
 * page search methods have empty bodies, so the hot-word request is the only network call made
 * here.
 */
package com.melmerio.m.melmerio.modular.others.serach;

import android.support.v4.app.Fragment;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterTabPager;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.HotWordResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class SearchTypePresenter extends BasePresenterTabPager<SearchTypeContract.ISearchTypeView> implements SearchTypeContract.ISearchTypePresenter {

    public SearchTypePresenter(SearchTypeContract.ISearchTypeView iBaseView) {
        super(iBaseView);
    }

    //获取tab列表
    @Override
    public ArrayList<Fragment> getFragment() {
        // The four lists from getFragment, getTitles and the two icon methods are parallel, so
        // position i of each describes the same tab. Adding or reordering a tab means changing all
        // four in step. The two doctor tabs share one fragment class and differ only by the 0 or 1
        // passed to its factory.
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new SearchCommFragment());
        mFragments.add(SearchDoctorFragment.InstanceFragment(0));
        mFragments.add(SearchDoctorFragment.InstanceFragment(1));
        mFragments.add(new SearchMedicineFragment());
        return mFragments;
    }

    @Override
    public ArrayList<String> getTitles() {
        ArrayList<String> lists = new ArrayList<>();
        lists.add(AppHolder.getApplicationContext().getString(R.string.search_comm));
        lists.add(AppHolder.getApplicationContext().getString(R.string.search_net_doc));
        lists.add(AppHolder.getApplicationContext().getString(R.string.search_team_doc));
        lists.add(AppHolder.getApplicationContext().getString(R.string.search_medicine));
        return lists;
    }

    @Override
    public ArrayList<Integer> getIconUnselectIds() {
        // Every tab uses the same drawable for both the selected and unselected state. The icon
        // lists therefore matter only by their count, which must stay equal to the number of tabs.
        ArrayList<Integer> lists = new ArrayList<>();
        lists.add(R.drawable.ic_launcher);
        lists.add(R.drawable.ic_launcher);
        lists.add(R.drawable.ic_launcher);
        lists.add(R.drawable.ic_launcher);
        return lists;
    }

    @Override
    public ArrayList<Integer> getIconSelectIds() {
        ArrayList<Integer> lists = new ArrayList<>();
        lists.add(R.drawable.ic_launcher);
        lists.add(R.drawable.ic_launcher);
        lists.add(R.drawable.ic_launcher);
        lists.add(R.drawable.ic_launcher);
        return lists;
    }

    @Override
    public void getSearchData(String keyWords) {

    }

    @Override
    public void getIndexSearchGood(int page) {

    }

    @Override
    public void getHotWord() {
        // Asks for hot words with the argument 9 and delivers the response on the main thread,
        // because the callback writes to the view.
        HttpFactory.getCommonApi().getHotWord(9)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<HotWordResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<HotWordResp>> baseTResp) {
                        // The view may be gone by the time the response arrives, so it is
                        // null-checked first. A non-zero errcode leaves the hot list unchanged,
                        // and no error is shown here.
                        if (getIBaseView() != null && baseTResp != null) {
                            if (baseTResp.getErrcode() == 0) {
                                getIBaseView().setHotList(baseTResp.getData());
                            }
                        }
                    }
                });
    }
}
