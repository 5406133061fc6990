/*
 * Supplies the four tabs of the health assistant screen and marks its messages read. getFragment,
 * getTitles and the two icon getters each return four entries, in the order of consult types "0"
 * to "3". Index i of each list therefore belongs to the same tab, and a tab change has to touch
 * all four lists. setMsgRead sends the request and turns the returned unread count into an
 * AllReadResp event.
 */
package com.melmerio.m.melmerio.modular.message;

import android.support.v4.app.Fragment;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterTabPager;
import com.melmerio.OriginalApplication;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.ReadResp;
import com.melmerio.person_comm_library.model.event.AllReadResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class HealthZsPresenter extends BasePresenterTabPager<HealthZsContract.IHealthZsView> implements HealthZsContract.IHealthZsPresenter {
    public HealthZsPresenter(HealthZsContract.IHealthZsView iBaseView) {
        super(iBaseView);
    }

    @Override
    public ArrayList<Fragment> getFragment() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each fragment gets its consult type as an argument, and "0" is the first tab.
        HealthZsDetailFragment fragment = HealthZsDetailFragment.newInstance("0");
        HealthZsDetailFragment fragment2 = HealthZsDetailFragment.newInstance("1");
        HealthZsDetailFragment fragment3 = HealthZsDetailFragment.newInstance("2");
        HealthZsDetailFragment fragment4 = HealthZsDetailFragment.newInstance("3");
        fragments.add(fragment);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        return fragments;
    }

    @Override
    public ArrayList<String> getTitles() {
        ArrayList<String> fragments = new ArrayList<>();
        // Titles are looked up through the application resources, in the same order as the
        // fragments.
        String[] strings = new String[]{OriginalApplication.resources().getString(R.string.health_all), OriginalApplication.resources().getString(R.string.health_huodong), OriginalApplication.resources().getString(R.string.health_fest), OriginalApplication.resources().getString(R.string.health_other)};
        for (String s : strings) {
            fragments.add(s);
        }
        return fragments;
    }

    @Override
    public ArrayList<Integer> getIconUnselectIds() {
        ArrayList<Integer> fragments = new ArrayList<>();
        // All four tabs use the same drawable, whether selected or not.
        int[] strings = new int[]{ R.drawable.ydy_icon, R.drawable.ydy_icon, R.drawable.ydy_icon, R.drawable.ydy_icon};
        for (int s : strings) {
            fragments.add(s);
        }
        return fragments;
    }

    @Override
    public ArrayList<Integer> getIconSelectIds() {
        ArrayList<Integer> fragments = new ArrayList<>();
        int[] strings = new int[]{R.drawable.ydy_icon, R.drawable.ydy_icon, R.drawable.ydy_icon, R.drawable.ydy_icon};
        for (int s : strings) {
            fragments.add(s);
        }
        return fragments;
    }

    @Override
    public void setMsgRead(String type,String code_type) {
        HttpFactory.getCommonApi().setMsgRed(type,code_type).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<ReadResp>>() {
                    @Override
                    public void onNext(BaseTResp<ReadResp> readResp) {
                        // Returns without posting anything when the presenter has no view.
                        if (getIBaseView()==null)return;
                        AllReadResp allReadResp = new AllReadResp();
                        // A positive info_count posts setNull(false), and zero or less posts
                        // setNull(true). For example, 3 gives false and 0 gives true.
                        if (readResp.getData().getInfo_count() > 0) {
                            allReadResp.setNull(false);
                        } else {
                            allReadResp.setNull(true);
                        }

                        // The event goes out on the default EventBus, so any registered subscriber
                        // receives it, not only this screen.
                        EventBus.getDefault().post(allReadResp);
                    }
                });
    }
}
