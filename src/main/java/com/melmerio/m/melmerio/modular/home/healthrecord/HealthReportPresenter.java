/*
 * Fetches the health report through the health API and hands the response string to the report
 * view. The request runs through RxJava; observeOn moves the callbacks to the Android main thread,
 * so they can change views directly. A wait dialog appears when the subscription starts, and
 * loadSuccess or loadFail is expected to hide it.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class HealthReportPresenter extends BasePresenter<HealthReportContract.IHealthReportView> implements HealthReportContract.IHealthReportPresenter {
    public HealthReportPresenter(HealthReportContract.IHealthReportView view) {
        super(view);
    }

    @Override
    public void getHealthReport() {
        HttpFactory.getHealthApi().getHealthReport().observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<String>() {
            @Override
            public void onStart() {
               // Unlike onNext and onError, this does not check for a null view.
               getIBaseView().showWaitDialog();
            }

            @Override
            public void onNext(String string) {
                // The view may already be detached when the response arrives, so it is checked
                // before use.
                if (getIBaseView() != null) {
                    getIBaseView().loadSuccess(string);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber handles the error first; the view then gets an empty message
                // and shows its no-report state.
                super.onError(e);
                if (getIBaseView() != null) {
                    getIBaseView().loadFail("");
                }
            }
        });

    }
}
