package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.BaseBean;

import java.util.List;

/**
 * Pairs a photo-report upload: the view only receives a BaseBean result, and the presenter sends
 * the report fields together with a list of image strings.
 */
public interface PhotoPublishedContract {
    interface IPhotoPublishedView extends IBaseView<BaseBean> {

    }

    interface IPhotoPublishedPresenter {
        void addReport(String info_type, String report_type,String image_num, String description, List<String> images, String tag);
    }
}
