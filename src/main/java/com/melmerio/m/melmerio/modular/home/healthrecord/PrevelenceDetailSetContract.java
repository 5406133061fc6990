package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.healthinfo.HistoryIllInfo;
import com.melmerio.person_comm_library.model.bean.healthinfo.SymptomPostData;

import java.util.List;

/**
 * Pairs the illness-detail screen: the presenter turns records into an upload string and posts it.
 * The view's getList supplies the list the presenter fills while it does this.
 */
public interface PrevelenceDetailSetContract {
    interface IPrevelenceDetailSetView extends IBaseView<HistoryIllInfo.DataEntity.UserRecordEntity> {

        List<SymptomPostData.SymptomPost> getList();
    }

    interface IPrevelenceDetailSetPresenter {
        String toPostStr(List<HistoryIllInfo.DataEntity.UserRecordEntity> my_user_records);

        void postDataToNet(List<HistoryIllInfo.DataEntity.UserRecordEntity> list);

    }
}
