/*
 * Shows the newer health-record dashboard: a user header, four coloured tiles for self-measured
 * readings and four coloured message panels, each opening its own activity on tap. initView binds
 * the views, reads a spacing dimension and passes it to initUiData. initUiData labels the tiles,
 * gives every area a rounded-corner background and fills the header from cached user info. The
 * activity registers with EventBus in initView and unregisters in onDestroy, so between those two
 * calls refreshIcon redraws the avatar whenever a RefreshHeadIconEvent is posted. The load
 * callbacks are empty.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.event.RefreshHeadIconEvent;
import com.melmerio.person_comm_library.util.SelectorFactory;
import com.melmerio.person_comm_library.view.userinfo.UserInfoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc:新版健康记录
 */

public class HealthRecordNewActivity extends BaseActivity<String, HealthRecordNewPresenter> implements View.OnClickListener, HealthRecordNewContract.IHealthRecordNewView {

    /**
     * The four tile containers each hold children with the same ids, tv_zice_txt and iv_zice_icon,
     * so a tile's text and icon are found through its container rather than through the activity.
     */
    private View mBloodPressure;
    private View mBloodLipid;
    private View mBloodSugar;
    private View mWeight;
    private RelativeLayout rlTijianMsg;
    private RelativeLayout rlBingliMsg;
    private RelativeLayout rlHealthMsg;
    private RelativeLayout rlPingguMsg;
    private TextView tvUserName;
    private CircleImageView civUserHead;

    @Override
    public int getLayoutId() {
        return R.layout.health_record_new_activity;
    }

    /**
     * setBackground(Drawable), which initUiData calls, exists only from API 16; this is why both
     * methods carry the JELLY_BEAN requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void initView(View view) {
        // Paired with the unregister in onDestroy; until that runs, refreshIcon receives every
        // posted RefreshHeadIconEvent on the main thread.
        EventBus.getDefault().register(this);
        civUserHead = (CircleImageView) findViewById(R.id.civ_user_head);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        rlTijianMsg = (RelativeLayout) findViewById(R.id.rl_tijian_msg);
        rlBingliMsg = (RelativeLayout) findViewById(R.id.rl_bingli_msg);
        rlHealthMsg = (RelativeLayout) findViewById(R.id.rl_health_msg);
        rlPingguMsg = (RelativeLayout) findViewById(R.id.rl_pinggu_msg);

        mBloodPressure = findViewById(R.id.rl_blood_pressure);
        mBloodLipid = findViewById(R.id.rl_blood_lipid);
        mBloodSugar = findViewById(R.id.rl_blood_sugar);
        mWeight = findViewById(R.id.rl_weight);
        // space_2 converted to pixels; initUiData uses it as the corner radius for all eight
        // backgrounds.
        int space = AppHolder.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.space_2);

        initUiData(space);
    }

    @Override
    public void initPresenter() {
        // Only assigns the presenter, passing this activity to it as the view.
        mPresenter = new HealthRecordNewPresenter(this);
    }

    @Override
    public void loadSuccess(String result) {

    }

    @Override
    public void loadFail(String msg) {

    }

    /**
     * Gives each of the eight clickable areas its rounded background and wires all of them, plus
     * the user header, to onClick; the four tiles also get their label and icon. It must run after
     * initView has bound the fields, because every reference here is dereferenced without checks.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initUiData(int space) {
        // Each lookup is scoped to its own tile because the four tiles share child ids; a lookup
        // on the activity would return only the first match.
        TextView tvBloodPressureTxt = (TextView) mBloodPressure.findViewById(R.id.tv_zice_txt);
        TextView tvBloodLipidTxt = (TextView) mBloodLipid.findViewById(R.id.tv_zice_txt);
        TextView tvBloodSugarTxt = (TextView) mBloodSugar.findViewById(R.id.tv_zice_txt);
        TextView tvWeightTxt = (TextView) mWeight.findViewById(R.id.tv_zice_txt);

        ImageView ivBloodPressureIcon = (ImageView) mBloodPressure.findViewById(R.id.iv_zice_icon);
        ImageView ivBloodLipidIcon = (ImageView) mBloodLipid.findViewById(R.id.iv_zice_icon);
        ImageView ivBloodSugarIcon = (ImageView) mBloodSugar.findViewById(R.id.iv_zice_icon);
        ImageView ivWeightIcon = (ImageView) mWeight.findViewById(R.id.iv_zice_icon);

        tvBloodPressureTxt.setText(AppHolder.getApplicationContext().getResources().getString(R.string.blood_pressure_txt));
        ivBloodPressureIcon.setImageResource(R.mipmap.blood_pressure_icon);
        tvBloodLipidTxt.setText(AppHolder.getApplicationContext().getResources().getString(R.string.blood_lipid_txt));
        ivBloodLipidIcon.setImageResource(R.mipmap.blood_lipid_icon);
        tvBloodSugarTxt.setText(AppHolder.getApplicationContext().getResources().getString(R.string.blood_sugar_txt));
        ivBloodSugarIcon.setImageResource(R.mipmap.blood_sugar_icon);
        tvWeightTxt.setText(AppHolder.getApplicationContext().getResources().getString(R.string.weight_txt));
        ivWeightIcon.setImageResource(R.mipmap.weight_icon);

        // Every listener is this activity, so onClick tells the sources apart by view id.
        rlTijianMsg.setOnClickListener(this);
        rlBingliMsg.setOnClickListener(this);
        rlHealthMsg.setOnClickListener(this);
        rlPingguMsg.setOnClickListener(this);
        mBloodPressure.setOnClickListener(this);
        mBloodLipid.setOnClickListener(this);
        mBloodSugar.setOnClickListener(this);
        mWeight.setOnClickListener(this);
        findViewById(R.id.rl_user_info).setOnClickListener(this);


        // Each background is a rectangle shape from SelectorFactory with the same corner radius;
        // only the default fill colour resource differs.
        rlTijianMsg.setBackground(SelectorFactory.newShapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .setCornerRadius(space)
                .setDefaultBgColor(AppHolder.getApplicationContext().getResources().getColor(R.color.tijian_msg_color))
                .create());


        rlBingliMsg.setBackground(SelectorFactory.newShapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .setCornerRadius(space)
                .setDefaultBgColor(AppHolder.getApplicationContext().getResources().getColor(R.color.bingli_msg_color))
                .create());

        rlHealthMsg.setBackground(SelectorFactory.newShapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .setCornerRadius(space)
                .setDefaultBgColor(AppHolder.getApplicationContext().getResources().getColor(R.color.health_msg_color))
                .create());

        rlPingguMsg.setBackground(SelectorFactory.newShapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .setCornerRadius(space)
                .setDefaultBgColor(AppHolder.getApplicationContext().getResources().getColor(R.color.pinggu_msg_color))
                .create());

        mBloodPressure.setBackground(SelectorFactory.newShapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .setCornerRadius(space)
                .setDefaultBgColor(AppHolder.getApplicationContext().getResources().getColor(R.color.blood_pressure_color))
                .create());

        mBloodLipid.setBackground(SelectorFactory.newShapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .setCornerRadius(space)
                .setDefaultBgColor(AppHolder.getApplicationContext().getResources().getColor(R.color.blood_lipid_color))
                .create());

        mBloodSugar.setBackground(SelectorFactory.newShapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .setCornerRadius(space)
                .setDefaultBgColor(AppHolder.getApplicationContext().getResources().getColor(R.color.blood_sugar_color))
                .create());
        mWeight.setBackground(SelectorFactory.newShapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .setCornerRadius(space)
                .setDefaultBgColor(AppHolder.getApplicationContext().getResources().getColor(R.color.weight_color))
                .create());

        // Skipped entirely when there is no cached user info. The name shows getName(), else
        // getLogin_name(), and stays unchanged if both are empty. The avatar loads from the URL
        // derived from getIcon(), with the man placeholder when the trimmed sex equals "男" and the
        // woman one otherwise.
        if (PersonAppHolder.CacheData.getUserInfoResp() != null) {
            if (StringUtil.isNotEmpty(PersonAppHolder.CacheData.getUserInfoResp().getName())) {
                tvUserName.setText(PersonAppHolder.CacheData.getUserInfoResp().getName());
            } else if (StringUtil.isNotEmpty(PersonAppHolder.CacheData.getUserInfoResp().getLogin_name())) {
                tvUserName.setText(PersonAppHolder.CacheData.getUserInfoResp().getLogin_name());
            }
            GlideImageLoaderUtil.displayRoundImageDefalt(this, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(PersonAppHolder.CacheData.getUserInfoResp().getIcon()),
                    civUserHead, "男".equals(PersonAppHolder.CacheData.getUserInfoResp().getSex().trim()) ? R.mipmap.comm_user_man_icon : R.mipmap.comm_user_woman_icon);
        }
    }

    @Override
    public void onClick(View v) {
        // Maps each clickable id to one activity, which IntentUtil starts without extras; ids not
        // listed are ignored. For example, tapping rl_bingli_msg opens HistoryInfoNewActivity and
        // tapping rl_weight opens HealthWeightActivity.
        switch (v.getId()) {
            case R.id.rl_user_info:
                Intent intent = new Intent(this, UserInfoActivity.class);

                IntentUtil.startActivity(this, intent);
                break;
            case R.id.rl_blood_pressure:
                IntentUtil.startActivity(this, new Intent(this, HealthBloodPressureActivity.class));
                break;
            case R.id.rl_blood_lipid:
                IntentUtil.startActivity(this, new Intent(this, HealthlipidActivity.class));
                break;
            case R.id.rl_blood_sugar:
                IntentUtil.startActivity(this, new Intent(this, HealthBloodSugarActivity.class));
                break;
            case R.id.rl_weight:
                IntentUtil.startActivity(this, new Intent(this, HealthWeightActivity.class));
                break;
            case R.id.rl_health_msg:
                IntentUtil.startActivity(this, new Intent(this, HealthLifeStyleNewActivity.class));
                break;
            case R.id.rl_bingli_msg:
                IntentUtil.startActivity(this, new Intent(this, HistoryInfoNewActivity.class));
                break;
            case R.id.rl_tijian_msg:
                IntentUtil.startActivity(this, new Intent(this, HealthPhotoActivity.class));
                break;
            case R.id.rl_pinggu_msg:
                IntentUtil.startActivity(this, new Intent(this, AssessmentReportActivity.class));
                break;
        }
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.health_record);
    }

    // 头像修改后刷新头像
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshIcon(RefreshHeadIconEvent event) {
        // Runs on the main thread, as its ThreadMode requires, so it can update civUserHead
        // directly. The new URL comes from the event, but the placeholder choice still reads sex
        // from the cached user info.
        GlideImageLoaderUtil.displayRoundImageDefalt(this, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(event.getUrl()),
                civUserHead, "男".equals(PersonAppHolder.CacheData.getUserInfoResp().getSex().trim()) ? R.mipmap.comm_user_man_icon : R.mipmap.comm_user_woman_icon);
    }

    @Override
    protected void onDestroy() {
        // Guarded so that unregister is only called when the registration made in initView
        // actually happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
