/*
 * Contract between the presenter, which deletes entries and loads the list, and the view, which
 * receives the results and exposes the state the presenter reads: mode, edit flag, selected row
 * and whether an add happened.
 */
package com.melmerio.doctor_team.view.docteam.recipefamily;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.ChooseFamilyResp;

public interface ChooseFamilyContract {


    public interface IChooseFamilyPresenter {

        void deleteFamily(int id);

        void getFamilyList();
    }

    public interface IChooseFamilyView extends IBaseViewRecycle<ChooseFamilyResp> {

        void    deleteSuccess();

        boolean getEditor();

        int     getPosition();

        int     getType();

        void    setLocalPostion(int postion);

        boolean getAddBoolen();

        void deleFail();

        int getEcgId();

    }

}
