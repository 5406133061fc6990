/*
 * Pairs the medicine-search view and presenter: refresh(key) leads to getIndexSearchGood with a
 * page number and keyword, and the results arrive through getMedicineSuccess.
 */
package com.melmerio.m.melmerio.modular.others.serach;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.IndexGoodSerachResp;

import java.util.List;

public interface SearchMedicineContract {
    interface ISearchMedicineView extends IBaseView<String>{
        void refresh(String key);

        void getMedicineSuccess(List<IndexGoodSerachResp.DataBean> dataBeenList);
    }
    interface ISearchMedicinePresenter{
        void getIndexSearchGood(int page,String keyWord);
    }
}
