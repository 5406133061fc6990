/*
 * Keeps all of DrugAllergySetActivity's behaviour and changes only the layout it inflates.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.melmerio.m.melmerio.R;

/**
 * 设置老毛病
 */
public class OtherIllSetNewActivity extends DrugAllergySetActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_ill_set;
    }


}
