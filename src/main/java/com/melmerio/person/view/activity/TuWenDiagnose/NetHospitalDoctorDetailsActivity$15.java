package com.melmerio.person.view.activity.TuWenDiagnose;

import android.view.View;

class NetHospitalDoctorDetailsActivity$15 implements View.OnClickListener {
    final NetHospitalDoctorDetailsActivity this$0;
    final int val$type;

    NetHospitalDoctorDetailsActivity$15(NetHospitalDoctorDetailsActivity netHospitalDoctorDetailsActivity, int i) {
        this.this$0 = netHospitalDoctorDetailsActivity;
        this.val$type = i;
    }

    @Override
    public void onClick(View v) {
        // Only type 2 does anything: it queries a package and closes the dialog. Any other type
        // fixed at construction leaves the click without effect.
        switch (this.val$type) {
            case 2:
                this.this$0.queryPackage();
                this.this$0.mInsufficientBalanceDialog.dismiss();
                return;
            default:
                return;
        }
    }
}
