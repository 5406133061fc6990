/*
 * Uploads a photo report through the RxJava health API and passes the outcome on. A wait dialog is
 * shown when the subscription starts. The server's BaseBean goes to loadSuccess on the main
 * thread. An error shows an upload-failed toast and cancels the loading bar.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.BaseBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.LoadingBar;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class PhotoPublishedPresenter extends BasePresenter<PhotoPublishedContract.IPhotoPublishedView> implements PhotoPublishedContract.IPhotoPublishedPresenter {


    public PhotoPublishedPresenter(PhotoPublishedContract.IPhotoPublishedView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void addReport(String info_type, String report_type,String image_num, String description, List<String> images, String tag) {
        // Each addReport call builds and subscribes a fresh request, so repeated calls send
        // repeated uploads.
        HttpFactory.getHealthApi()
                .addReport(info_type, report_type, ""+image_num, description, images, TAG)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseBean>() {

                    @Override
                    public void onStart() {
                        // onStart runs on subscribe, before any result, so the dialog is up for
                        // the whole upload.
                        showWaitDialog();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The result goes to the view as it is, with no null check.
                        getIBaseView().loadSuccess(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors never reach the view. The user sees only this toast.
                        ToastUtil.shortShow(R.string.upload_fail_try_again);
                        LoadingBar.CancelLoading();
                    }
                });
    }

}
