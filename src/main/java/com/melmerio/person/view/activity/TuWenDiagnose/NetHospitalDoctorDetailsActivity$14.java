package com.melmerio.person.view.activity.TuWenDiagnose;

import android.view.View;

class NetHospitalDoctorDetailsActivity$14 implements View.OnClickListener {
    final NetHospitalDoctorDetailsActivity this$0;

    NetHospitalDoctorDetailsActivity$14(NetHospitalDoctorDetailsActivity netHospitalDoctorDetailsActivity) {
        this.this$0 = netHospitalDoctorDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        // Quick diagnosis is exited first, and only then is the insufficient balance dialog
        // closed.
        this.this$0.exitQuickDiagnose();
        this.this$0.mInsufficientBalanceDialog.dismiss();
    }
}
