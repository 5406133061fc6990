/*
 * Defines the two sides of the home screen's view–presenter split. IHomeNewView declares callbacks
 * that receive each piece of loaded home data (ads, news, doctors, goods, videos, ECG, version
 * info) or report a failure. It also declares accessors that reach the screen's adapter, item
 * list, pull-to-refresh frame and inquiry view. IHomeNewPresenter declares the calls that start
 * loading the index data and the free card.
 */
package com.melmerio.m.melmerio.modular.main;

import android.widget.FrameLayout;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import com.melmerio.person_comm_library.model.bean.index.HomeBinnerResp;
import com.melmerio.person_comm_library.model.bean.index.HomeChineseMedicine;
import com.melmerio.person_comm_library.model.bean.index.HomePlastic;
import com.melmerio.person_comm_library.model.bean.resp.HealthInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeGoodsResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeItemResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeTalkResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeTopicListResp;
import com.melmerio.person_comm_library.model.bean.resp.PlasticVideoResp;
import com.melmerio.person_comm_library.model.yzp.VersionBean;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public interface HomeNewContract {

    /**
     * Extends the base recycler-view interface with HealthInfoResp as its item type, so the
     * inherited list methods work with HealthInfoResp items.
     */
    interface IHomeNewView extends IBaseViewRecycle<HealthInfoResp> {

        void showPage();

        void getHomeAdSuccess(List<HomeBinnerResp> homeBinnerResps);

        void getFloadAdSuccess(HomeBinnerResp homeBinnerResp);

        void getPopAdSuccess(HomeBinnerResp homeBinnerResp);

        void getHomeAdFail();

        void getInfoFail();

        /**
         * getHomeAdapter, getHomeList, getPtr and getInquiryView hand out the screen's own widgets
         * and data. Whoever holds this view can therefore update sections directly, not only
         * through the callbacks.
         */
        HomeNewAdapter getHomeAdapter();

        void getInfoSuccess(List<HealthInfoResp> healthInfos);

        List<HomeItemResp> getHomeList();

        void getHotCatSuccess(List<HomeTopicListResp> homeTopicListResps);

        PtrFrameLayout getPtr();

        void getHomeTalkSuccess(List<HomeTalkResp> homeTalkResps);

        void addBottomView();

        void getMallGoodsSuccess(List<HomeGoodsResp> homeGoodsRespList);

        void getHomePlasticVideoSuccess(List<PlasticVideoResp> videoResps);

        void checkUpdate(VersionBean versionBean);

        void getHealthEcgSuccess(String ecg);

        void refreshExpertDoctor(List<PlasticItemResp.DoctorListBean> doctorList, int expertType);

        void refreshChineseMedicine(HomeChineseMedicine chineseMedicine);

        void getMallUrlSuccess(String goodsMallUrl, String center_url);

        /**
         * Delivers the two values HomeNewAdapter's plastic entry reads, matching its
         * setHomePlastic and setUrl.
         */
        void getPlasticSuccess(HomePlastic plastic, String url);

        FrameLayout getInquiryView();

    }

    interface IHomeNewPresenter {
        void getIndexData();

        void getFreeCard(); //获取卡片
    }
}
