/*
 * Declares the view and presenter contracts for a search screen. The view shows or hides the
 * title, sets the result list, shows doctor results and hot words, and hands back the current key
 * and a list of strings. The presenter loads hot words, a page of goods and doctor results.
 */
package com.melmerio.m.melmerio.modular.others.serach;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.HotWordResp;
import com.melmerio.person_comm_library.model.bean.resp.IndexGoodSerachResp;
import com.melmerio.person_comm_library.model.bean.resp.SearchDataResp;

import java.util.List;

public interface SearchContract {

    interface ISerachView extends IBaseViewRecycle<IndexGoodSerachResp.DataBean> {

        void showTitle(Boolean show);

        void setDataList(String result);//设置搜索列表

        void doSearch(List<SearchDataResp> beanList);

        String getSearchkey();

        void setHotList(List<HotWordResp> hotResp);

        List<String> getList();
    }
    interface ISerachPresenter{
        void getHotWord(int flag);

        void getIndexSearchGood(int page);

        void getSearchData(String key);

    }
}
