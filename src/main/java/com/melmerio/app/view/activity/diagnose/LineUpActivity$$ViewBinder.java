/*
 * Ties LineUpActivity's five view fields to their views by id, and clears them. bind looks each
 * view up with findRequiredView, which throws if the id is missing, and casts it to the field's
 * declared type. unbind nulls the same five fields.
 */
package com.melmerio.app.view.activity.diagnose;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmerio.person_comm_library.widget.imageview.RoundImageView;
import com.melmerio.m.melmerio.R;

public class LineUpActivity$$ViewBinder<T extends LineUpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_doctor_view, "field 'ivDoctorView'");
        target.ivDoctorView = finder.castView(view, R.id.iv_doctor_view, "field 'ivDoctorView'");
        view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
        target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
        view = finder.findRequiredView(source, R.id.tv_wait_time, "field 'tvWaitTime'");
        target.tvWaitTime = finder.castView(view, R.id.tv_wait_time, "field 'tvWaitTime'");
        view = finder.findRequiredView(source, R.id.tv_waiting_time, "field 'tvWaitingTime'");
        target.tvWaitingTime = finder.castView(view, R.id.tv_waiting_time, "field 'tvWaitingTime'");
        // btCancelWait is declared as a TextView, so the cast succeeds for any TextView subclass
        // placed at this id, Button included.
        view = finder.findRequiredView(source, R.id.bt_cancel_wait, "field 'btCancelWait'");
        target.btCancelWait = finder.castView(view, R.id.bt_cancel_wait, "field 'btCancelWait'");
    }

    @Override
    public void unbind(T target) {
        // Must match the fields set in bind one for one.
        target.ivDoctorView = null;
        target.tvDoctorName = null;
        target.tvWaitTime = null;
        target.tvWaitingTime = null;
        target.btCancelWait = null;
    }
}
