/*
 * Declares the home screen's MVP pair. The presenter interface has one fetch per home section, and
 * the view interface has the callbacks that receive each section's result. The view also inherits
 * refresh-screen behaviour from IBaseViewRefresh, typed for String.
 */
package com.melmerio.m.melmerio.modular.main;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRefresh;
import com.melmerio.person_comm_library.model.bean.index.HomeBinnerResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.HealthInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeMallLInkResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeSpecialResp;
import com.melmerio.person_comm_library.model.bean.resp.RecommDoctorResp;
import com.melmerio.person_comm_library.model.bean.resp.TopNewsResp;
import com.melmerio.person_comm_library.model.yzp.VersionBean;

import java.util.List;

/**
 * <p>Description  : HomeContract.<br/>
 */
public interface HomeContract {
    interface IHomeView extends IBaseViewRefresh<String> {

        /**
         * Receives version info for an update check.
         */
        void checkUpdate(VersionBean resp);

        /**
         * Success callback for the banner ads requested by getHomeAd; getHomeAdFail covers the
         * failure path.
         */
        void getHomeAdSuccess(List<HomeBinnerResp> resp);

        void getHomeAdFail();

        void getHotCatSuccess(HomeSpecialResp resp);

        /**
         * Receives the whole response wrapper, while the other callbacks receive unwrapped data.
         */
        void refreshTopNews(BaseTResp<List<TopNewsResp>> resp);

        void refreshExpertDoctor(List<RecommDoctorResp> resp);

        void refreshInformation(List<HealthInfoResp> resp);

        void refreshMallLink(HomeMallLInkResp resp);
    }

    interface IHomePresenter {
        void getHomeAd();

        void getFreeCard();

        void getHotCat();

        void getTopNews();

        void getExpertDoctor();

        void getInformation();

        void getMallLink();
    }
}
