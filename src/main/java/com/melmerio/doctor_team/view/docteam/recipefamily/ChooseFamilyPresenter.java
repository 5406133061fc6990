/*
 * Loads the person list over HTTP on the main thread, keeps at most the first 10 rows, and sets
 * each row's is_default flag from the view's current selection. In mode 3 it also selects the
 * person cached in PersonAppHolder.CacheData. Deletes report back through deleteSuccess or
 * deleFail.
 */
package com.melmerio.doctor_team.view.docteam.recipefamily;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.ChooseFamilyResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ChooseFamilyPresenter extends BasePresenterRecycle<ChooseFamilyContract.IChooseFamilyView, ChooseFamilyResp>
        implements ChooseFamilyContract.IChooseFamilyPresenter {
    public ChooseFamilyPresenter(ChooseFamilyContract.IChooseFamilyView iBaseView) {
        super(iBaseView);
    }

    /** The whole list comes in one answer: no next page to ask for. */
    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {


        // In delete mode the reload is skipped and the refresh just ends, so the list is not
        // replaced while rows are being deleted.
        if(getIBaseView().getEditor()){
            getFamilyList();
        }else{
            getIBaseView().refreshComplete();
        }


    }

    @Override
    public void deleteFamily(int id) {
        // On error the dialog is hidden and the view lets deletes through again. The row stays in
        // the list.
        HttpFactory.getCommonApi().deleteFamily(id).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<Void>>() {
            @Override
            public void onStart() {
                super.onStart();
                // On success the view's deleteSuccess hides this dialog after a delay.
                getIBaseView().showWaitDialog("");
            }

            @Override
            public void onNext(BaseTResp<Void> voidBaseTResp) {
                getIBaseView().deleteSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getIBaseView().hideWaitDialog();
                getIBaseView().deleFail();
            }
        });
    }

    @Override
    public void getFamilyList() {
        HttpFactory.getCommonApi().getFamilyList().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<ChooseFamilyResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<ChooseFamilyResp>> listBaseTResp) {
                        //最多获取十条 加一条 添加按钮
                        List<ChooseFamilyResp> list=new ArrayList<>();
                        // This is the size from the server before trimming; the later loop checks
                        // i below 10 so it stays inside the trimmed list.
                        int size = listBaseTResp.getData().size();
                        if (size > 10) {
                            for (int i = 0; i < 10; i++) {
                                list.add(listBaseTResp.getData().get(i));
                            }
                        } else {
                            list.addAll(listBaseTResp.getData());
                        }


                        // This keeps the view's selection across a reload. Example: selection 3
                        // with 5 rows clears row 0 and marks row 3. With only 2 rows, row 0 is
                        // cleared and no row is marked.
                        if (getIBaseView().getPosition() != 0) {
                            list.get(0).setIs_default(0);
                            if (list.size() > getIBaseView().getPosition()) {
                                list.get(getIBaseView().getPosition()).setIs_default(1);
                            }
                        }
                        // Mode 3 without an add in this session: the cached person's id is
                        // searched in the first 10 rows, that row is marked, and the view is told
                        // to select it.
                        if (getIBaseView().getType()==3) {

                            if (PersonAppHolder.CacheData.getChooseFamilyResp()!=null&&!getIBaseView().getAddBoolen()) {
                                int id = PersonAppHolder.CacheData.getChooseFamilyResp().getId();

                                for (int i = 0; i < size; i++) {

                                    if (i < 10) {
                                        if (id == list.get(i).getId()) {
                                            list.get(0).setIs_default(0);
                                            list.get(i).setIs_default(1);
                                            getIBaseView().setLocalPostion(i);
                                            break;
                                        }
                                    }
                                }
                            }

                        }

                        // The trimmed list goes to the shared helper together with the server's
                        // error code.
                        RecycleViewDataUtil.loadSuccess(listBaseTResp.getErrcode(), list, ChooseFamilyPresenter.this);
                    }
                });
    }
}
