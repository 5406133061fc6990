/*
 * Supplies the message centre's two tabs to BasePresenterTabPager: an OtherMsgFragment page and a
 * MsgMyOrderListFragment page. The tabs are titled from string resources and have no icons.
 */
package com.melmerio.m.melmerio.modular.main;

import android.support.v4.app.Fragment;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterTabPager;
import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.OriginalApplication;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.message.MsgMyOrderListFragment;
import com.melmerio.m.melmerio.modular.message.OtherMsgFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 消息中心的两个标签：消息列表和订单消息
 */
public class MessageNewPresent extends BasePresenterTabPager<IBaseView<String>> {

    public MessageNewPresent(IBaseView<String> iBaseView) {
        super(iBaseView);
    }

    @Override
    public ArrayList<Fragment> getFragment() {
        // Fragments and titles are matched by index, so a reorder has to change both lists. Each
        // call builds new fragment instances.
        return new ArrayList<Fragment>(Arrays.asList(new OtherMsgFragment(), new MsgMyOrderListFragment()));
    }

    @Override
    public ArrayList<String> getTitles() {
        return new ArrayList<>(Arrays.asList(OriginalApplication.resources().getString(R.string.msg_tab_message),
                OriginalApplication.resources().getString(R.string.title_msg_my_order)));
    }

    @Override
    public ArrayList<Integer> getIconSelectIds() {
        // Both icon lists are empty, so neither the selected nor the unselected state gets an
        // icon.
        return new ArrayList<>();
    }

    @Override
    public ArrayList<Integer> getIconUnselectIds() {
        return new ArrayList<>();
    }
}
