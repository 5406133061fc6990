/*
 * Pairs the presenter's add call (name, sex code, birth date) with the view callback fired after a
 * successful add.
 */
package com.melmerio.doctor_team.view.docteam.recipefamily;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.ChooseFamilyResp;

public interface FamilyAddContract {
    interface IFamilyAddPresenter {
        void addFamily(String userName, int sex, String birth);
    }

    interface IFamilyAddView extends IBaseView<ChooseFamilyResp> {
        void addSuccess();
    }
}
