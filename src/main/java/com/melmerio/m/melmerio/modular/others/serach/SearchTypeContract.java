/*
 * Declares the home search view and presenter interfaces: the view supplies the search key and the
 * saved history and receives search data and hot words, while the presenter fetches search data,
 * goods pages and hot words.
 */
package com.melmerio.m.melmerio.modular.others.serach;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.HotWordResp;
import com.melmerio.person_comm_library.model.bean.resp.SearchDataResp;

import java.util.List;

/**
 * 首页搜索
 * 
 */
public class SearchTypeContract {
    /**
     * 首页搜索View
     */
    interface ISearchTypeView extends IBaseView<String> {
        void doSearch(List<SearchDataResp> muList);

        String getSearchkey();
        /**
         * Returns the saved history split into single keywords.
         */
        List<String> getList();
        void setDataList(String str);
        void setHotList(List<HotWordResp> hotList);
    }

    /**
     * 首页搜索Presenter
     */
    interface ISearchTypePresenter {
        void getSearchData(String keyWords);
        void getIndexSearchGood(int currentPage);
        /**
         * Takes no size argument, unlike SearchPresenter's getHotWord(int).
         */
        void getHotWord();

    }
}
