/*
 * Ties each of FeedBackActivity's eight widget fields to its view by id, and clears them again.
 * bind asks the Finder for each view with findRequiredView, which throws if the id is absent from
 * the layout. It then casts the view to the type the field is declared with. unbind sets the same
 * fields back to null so the activity stops holding its views.
 */
package com.melmerio.app.view.activity.diagnose;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmerio.person_comm_library.widget.imageview.RoundImageView;
import com.melmerio.m.melmerio.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup and cast pair stands alone, so the pairs may run in any order. The quoted
        // field name only labels the error raised when the view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.iv_feedback_doctor_view, "field 'ivFeedbackDoctorView'");
        target.ivFeedbackDoctorView = finder.castView(view, R.id.iv_feedback_doctor_view, "field 'ivFeedbackDoctorView'");
        view = finder.findRequiredView(source, R.id.tv_feedback_doctorname, "field 'tvFeedbackDoctorname'");
        target.tvFeedbackDoctorname = finder.castView(view, R.id.tv_feedback_doctorname, "field 'tvFeedbackDoctorname'");
        view = finder.findRequiredView(source, R.id.tv_feedback_title, "field 'tvFeedbackTitle'");
        target.tvFeedbackTitle = finder.castView(view, R.id.tv_feedback_title, "field 'tvFeedbackTitle'");
        view = finder.findRequiredView(source, R.id.tv_feedback_hospital, "field 'tvFeedbackHospital'");
        target.tvFeedbackHospital = finder.castView(view, R.id.tv_feedback_hospital, "field 'tvFeedbackHospital'");
        view = finder.findRequiredView(source, R.id.rb_feedback, "field 'rbFeedback'");
        target.rbFeedback = finder.castView(view, R.id.rb_feedback, "field 'rbFeedback'");
        view = finder.findRequiredView(source, R.id.id_feedback_content, "field 'idFeedbackContent'");
        target.idFeedbackContent = finder.castView(view, R.id.id_feedback_content, "field 'idFeedbackContent'");
        view = finder.findRequiredView(source, R.id.tv_last_word, "field 'tvLastWord'");
        target.tvLastWord = finder.castView(view, R.id.tv_last_word, "field 'tvLastWord'");
        view = finder.findRequiredView(source, R.id.id_send_feedback, "field 'idSendFeedback'");
        target.idSendFeedback = finder.castView(view, R.id.id_send_feedback, "field 'idSendFeedback'");
    }

    @Override
    public void unbind(T target) {
        // Must null exactly the fields assigned in bind. A field added to or removed from one
        // method needs the same change in the other.
        target.ivFeedbackDoctorView = null;
        target.tvFeedbackDoctorname = null;
        target.tvFeedbackTitle = null;
        target.tvFeedbackHospital = null;
        target.rbFeedback = null;
        target.idFeedbackContent = null;
        target.tvLastWord = null;
        target.idSendFeedback = null;
    }
}
