/*
 * Reads a single selected pharmacy and a full list from the launching intent's extras. It merges
 * them with the selection first and its duplicates removed. It then renders each pharmacy as a
 * three-line row in a ListView that fills the screen.
 */
package com.melmerio.app.view.activity.find.map;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melmerio.app.common.beans.bean.find.PharmacyBean;
import com.melmerio.app.view.activity.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 药店位置。地图 SDK 不在本构建中，这里把药店按列表列出（名称、地址、电话、经纬度），
 * 从列表中选中的药店（PHARMACY）排在最前。
 */
public class MapActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        List<PharmacyBean.Pharmacy> pharmacies = new ArrayList<PharmacyBean.Pharmacy>();
        // Without extras the screen shows an empty list.
        if (extras != null) {
            PharmacyBean.Pharmacy selected = (PharmacyBean.Pharmacy) extras.getSerializable(DrugStoreListActivity.PHARMACY);
            if (selected != null) {
                pharmacies.add(selected);
            }
            @SuppressWarnings("unchecked")
            List<PharmacyBean.Pharmacy> all = (List<PharmacyBean.Pharmacy>) extras.getSerializable(DrugStoreListActivity.PHARMACY_DATA);
            if (all != null) {
                for (PharmacyBean.Pharmacy pharmacy : all) {
                    // An entry is skipped when it is the selected object or matches it in all five
                    // fields, so the selection appears only once; other repeats within the list
                    // stay.
                    if (pharmacy != selected && !samePharmacy(pharmacy, selected)) {
                        pharmacies.add(pharmacy);
                    }
                }
            }
        }
        List<String> rows = new ArrayList<String>();
        for (PharmacyBean.Pharmacy pharmacy : pharmacies) {
            // Row layout: the name, then the address and phone, then lat and lng.
            rows.add(pharmacy.getName() + "\n" + pharmacy.getMore_address() + "  " + pharmacy.getTelephone()
                    + "\n" + pharmacy.getLat() + ", " + pharmacy.getLng());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(listView);
    }

    private static boolean samePharmacy(PharmacyBean.Pharmacy a, PharmacyBean.Pharmacy b) {
        // Fields are compared as strings through String.valueOf, so two null fields match as
        // "null"; a null pharmacy on either side never matches.
        return a != null && b != null
                && String.valueOf(a.getName()).equals(String.valueOf(b.getName()))
                && String.valueOf(a.getMore_address()).equals(String.valueOf(b.getMore_address()))
                && String.valueOf(a.getTelephone()).equals(String.valueOf(b.getTelephone()))
                && String.valueOf(a.getLat()).equals(String.valueOf(b.getLat()))
                && String.valueOf(a.getLng()).equals(String.valueOf(b.getLng()));
    }
}
