/*
 * Declares what the video archive view exposes to its presenter: last-id accessors and the consult
 * type, plus an empty presenter interface.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.yzp.ArchivesBean;

public interface VideoArchivesContract {
    public interface IVideoArchivesView extends IBaseViewRecycle<ArchivesBean.ArchivesInfo> {
         /**
          * The last id is kept by the view; the consult type selects which records the presenter
          * requests.
          */
         public String getLastId();
        public void setLastId(String lastId);
        public String getConsultType();
    }

    public interface IVideoArchivesPresenter{

    }
}
