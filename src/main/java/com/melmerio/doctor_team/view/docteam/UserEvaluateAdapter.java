/*
 * Binds each evaluation to a list row showing the commenter's masked name, the time, the content
 * and a star rating taken from the score string. getHideText builds the masked name by keeping the
 * first character and replacing every later one with an asterisk.
 */
package com.melmerio.doctor_team.view.docteam;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmerio.doctor_team.R;
import com.melmerio.person_comm_library.model.bean.resp.EvaluateResp;

import java.util.List;

public class UserEvaluateAdapter extends BaseQuickAdapter<EvaluateResp> {

    public UserEvaluateAdapter(int layoutResId, List<EvaluateResp> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EvaluateResp evaluateResp) {
        // The name is masked before it is shown, so only its first character is visible.
        baseViewHolder.setText(R.id.tv_evaluate_name, getHideText(evaluateResp.getComment_name()));
        baseViewHolder.setText(R.id.tv_evaluate_time, evaluateResp.getAdd_time());
        baseViewHolder.setText(R.id.tv_evaluate_desc, evaluateResp.getContent());
        RatingBar rating_bar = (RatingBar) baseViewHolder.getView(R.id.rb_feedback);
        // The score string becomes the rating, so "4" fills four stars; a non-numeric score
        // throws NumberFormatException.
        rating_bar.setRating(Integer.valueOf(evaluateResp.getScore()));
    }

    /**
     * Works on UTF-16 chars: "abc" has length 3, keeps "a" and appends two stars to give "a**". A
     * name of length 1 or 0 skips the loop and is returned unchanged.
     */
    private String getHideText(String txt) {
        int length = txt.length();
        String nameStar = txt;
        if (length > 1) {
            //第一个字不变，后面的用*代替
            nameStar = txt.substring(0, 1);
            for (int i = 0; i < length - 1; i++) {
                nameStar += "*";
            }
        }
        return nameStar;
    }
}
