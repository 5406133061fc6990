/*
 * Fetches the whole plastic home page in one request and passes its parts out to the view. A wait
 * dialog opens when the request subscribes and closes on either result. On errcode 0, the view
 * receives the ads, categories, videos, cases, doctors and hospitals in that order, and
 * getDataSuccess follows as the final signal. A nonzero errcode only closes the dialog and calls
 * nothing else on the view.
 */
package com.melmerio.person_comm_library.view.plastic;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class PlasticPresenter extends BasePresenter<PlasticContract.IPlasticView>
        implements PlasticContract.IPlasticPresenter
{
    public PlasticPresenter(PlasticContract.IPlasticView iBaseView)
    {
        super(iBaseView);
    }

    @Override
    public void getPlasticData()
    {
        HttpFactory.getCommonApi().getPlasticList().observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new YSubscriber<BaseTResp<PlasticItemResp>>()

                   {
                       @Override
                       public void onStart()
                       {
                           super.onStart();
                           // onStart runs on the subscribing thread before the request starts,
                           // ahead of the main-thread switch, so the dialog opens from whichever
                           // thread called getPlasticData.
                           getIBaseView().showWaitDialog("");
                       }

                       @Override
                       public void onNext(BaseTResp<PlasticItemResp> resp)
                       {
                           getIBaseView().hideWaitDialog();
                           // Only errcode 0 delivers the sections, and getData is read once per
                           // section after that check.
                           if (resp.getErrcode() == 0)
                           {
                               getIBaseView().getBannerImgSuccess(resp.getData().getAd());
                               getIBaseView().getFuncSuccess(resp.getData().getCat_list());
                               getIBaseView().getPlasticVideoListSuccess(resp.getData().getVideo_list());
                               getIBaseView().getDailySuccess(resp.getData().getCase_list());
                               getIBaseView().getPlasticDocSuccess(resp.getData().getDoctor_list());
                               getIBaseView().getHosSuccess(resp.getData().getHospital());
                               getIBaseView().getDataSuccess();
                           }
                       }

                       @Override
                       public void onError(Throwable e)
                       {
                           // The base onError runs first, then the dialog closes and getDataFail
                           // lets the view show its failure state.
                           super.onError(e);
                           getIBaseView().hideWaitDialog();
                           getIBaseView().getDataFail();

                       }
                   });
    }
}
