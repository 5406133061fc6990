/*
 * Holds the MVP contract for this screen: the presenter interface takes add and save requests, and
 * the view interface receives their outcomes.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public class DrugAllergySetContract {

    interface IDrugAllergySetView extends IBaseView {

        void addOtherIllSuccess(int id);

        void addOtherIllFailure(String errorMsg);

        void saveIllHistorySuccess();

        void saveIllHistoryFailure(String errorMsg);
    }

    interface IDrugAllergySetPresenter {

        void addDrugAllergyData(String input);

        void addFoodAllergyData(String input);

        void addSymptom(String input);

        /**
         * liststr holds ids joined by ",", listname holds names joined by "、", and type is the
         * category code.
         */
        void saveDrugAllergyHistory(String liststr, String listname, String type);

        /**
         * The activity passes other_name and old_name only for another relative. For every other
         * category both are "".
         */
        void saveIllHistory(String liststr, String type, String other_name, String old_name);
    }
}
