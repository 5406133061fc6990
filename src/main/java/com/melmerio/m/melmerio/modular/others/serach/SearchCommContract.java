/*
 * Declares both sides of a search screen: the presenter takes a page and keyword for goods or a
 * query string for doctor data, and the view receives goods lists, doctor groups, a keyword
 * refresh and a show flag.
 */
package com.melmerio.m.melmerio.modular.others.serach;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.IndexGoodSerachResp;
import com.melmerio.person_comm_library.model.bean.resp.SearchDataResp;

import java.util.List;

public interface SearchCommContract {

    interface ISearchCommView extends IBaseView<String> {

      void refresh(String keyword);

        void setData(boolean isShow );
        void getMedicineSuccess(List<IndexGoodSerachResp.DataBean> goodsBeanList);
        void doSearch(List<SearchDataResp> mBean);
    }

    interface ISearchPresenter {
        void getIndexSearchGood(int page, String keywords);
        void getSearchData(String str);

    }
}
