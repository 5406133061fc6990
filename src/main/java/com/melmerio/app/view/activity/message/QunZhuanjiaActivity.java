/*
 * Shows one group expert's profile from the Serializable "zhuanjia" extra, which QunInfoActivity
 * puts there after a successful QUN_ZHUANJIA request. initView fills every text field and starts
 * the avatar load. setTitle uses the expert name only when that extra was present and had the
 * right type.
 */
package com.melmerio.app.view.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melmerio.app.common.beans.yzp.QunZhuanjiaInfoBean;
import com.melmerio.person_comm_library.widget.imageview.RoundImageView;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;

import java.io.Serializable;

public class QunZhuanjiaActivity extends BaseUserActivity{
    private View view;
    private TextView tv_doctor_name, tv_doctor_position_keshi, tv_hospital, tv_zhengshu_bianhao, tv_shanchang, tv_jieshao;
    /**
     * Null unless the extra exists and is a QunZhuanjiaDetail; in that case setTitle falls back to
     * its fixed text.
     */
    private QunZhuanjiaInfoBean.QunZhuanjiaDetail qzd;
    private RoundImageView iv_doctor_headview;
    private DisplayImageOptions displayImageOptions;

    @Override
    protected View initView() {
        view = View.inflate(this, R.layout.user_qun_zhuanjia, null);
        tv_doctor_name = (TextView)view.findViewById(R.id.tv_doctor_name);
        tv_doctor_position_keshi = (TextView)view.findViewById(R.id.tv_doctor_position_keshi);
        tv_hospital = (TextView)view.findViewById(R.id.tv_hospital);
        tv_zhengshu_bianhao = (TextView)view.findViewById(R.id.tv_zhengshu_bianhao);
        tv_shanchang = (TextView)view.findViewById(R.id.tv_shanchang);
        tv_jieshao = (TextView)view.findViewById(R.id.tv_jieshao);
        iv_doctor_headview = (RoundImageView)view.findViewById(R.id.iv_doctor_headview);
        // Caches avatars on disk and shows the default head icon when an image fails to load.
        displayImageOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc(true)
                .showImageOnFail(R.drawable.default_head_icon)
                .build();

        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("zhuanjia");
            if(serializable != null && serializable instanceof QunZhuanjiaInfoBean.QunZhuanjiaDetail) {
                qzd = (QunZhuanjiaInfoBean.QunZhuanjiaDetail) serializable;
                if(qzd != null) {
                    tv_doctor_name.setText(qzd.getExpert_name());
                    // Department and title are joined with " | " only when both have non-blank
                    // text; for example, "Cardiology" and "Chief" give "Cardiology | Chief". A
                    // blank title shows the department alone, and a blank department shows the
                    // title alone. When both are blank, the second branch runs and sets the blank
                    // department. trim() makes whitespace-only values count as blank.
                    if(qzd.getDepartment().trim().length() > 0 && qzd.getPositional_title().trim().length() > 0) {
                        tv_doctor_position_keshi.setText(qzd.getDepartment() + " | " + qzd.getPositional_title());
                    } else if(qzd.getPositional_title().trim().length() == 0) {
                        tv_doctor_position_keshi.setText(qzd.getDepartment());
                    } else if(qzd.getDepartment().trim().length() == 0) {
                        tv_doctor_position_keshi.setText(qzd.getPositional_title());
                    }

                    tv_hospital.setText(qzd.getHospital());
                    tv_zhengshu_bianhao.setText("执业证书编码: " + qzd.getCertificate_code());
                    tv_shanchang.setText(qzd.getSpeciality());
                    tv_jieshao.setText(qzd.getExpert_synopsis());
                    ImageLoader.getInstance().displayImage(qzd.getExpert_icon(), iv_doctor_headview, displayImageOptions);
                }
            }
        }

        return view;
    }

    @Override
    protected String setTitle() {
        return qzd != null ? qzd.getExpert_name() : "专家详情";
    }
}
