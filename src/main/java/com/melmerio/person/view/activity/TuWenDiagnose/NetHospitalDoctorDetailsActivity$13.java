package com.melmerio.person.view.activity.TuWenDiagnose;

import android.content.DialogInterface;

class NetHospitalDoctorDetailsActivity$13 implements DialogInterface.OnDismissListener {
    final NetHospitalDoctorDetailsActivity this$0;

    NetHospitalDoctorDetailsActivity$13(NetHospitalDoctorDetailsActivity netHospitalDoctorDetailsActivity) {
        this.this$0 = netHospitalDoctorDetailsActivity;
    }

    /**
     * Closing this dialog by any means exits quick diagnosis, the same as the button handler.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        this.this$0.exitQuickDiagnose();
    }
}
