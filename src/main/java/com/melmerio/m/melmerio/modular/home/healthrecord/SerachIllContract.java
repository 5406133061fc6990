/*
 * Declares the view and presenter roles of the disease search screen. The view supplies the
 * current type and keyword and learns when a save succeeded, while the presenter searches and
 * saves.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.healthinfo.ILLResp;

public interface SerachIllContract {
    interface ISerachIllView extends IBaseViewRecycle<ILLResp> {
        String getType();
        String getKeyWord();

        void saveIllHistorySuccess();

    }
    interface ISerachIllPresenter{
        void getRepertory(String type, String word);

        void saveDrugAllergyHistory(String id, String name, String type);

        void saveIllHistory(String content, String type, String type_name, String old_type_name);
    }

}
