/*
 * Shows the detail screen for one expert team. initView inflates the layout, wires the click
 * handlers and, when the launching intent carries a team id, asks the server for that team's
 * details. A reply with error code 0 is stored in bean, and initData then fills the team, chief
 * and contact fields and decides how the right bar and the two consult buttons look. Taps open web
 * pages, a full-size image, a message screen, a lectures screen or the login screen. The video
 * path runs through install, token and network checks before mHandler launches an external intent
 * built from stored user values.
 */
package com.melmerio.app.view.activity.index.expertteam;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melmerio.YDYApplication;
import com.melmerio.app.common.beans.bean.diagnose.ExpertDetailMember;
import com.melmerio.app.common.beans.bean.diagnose.ExpertDetailRoot;
import com.melmerio.app.common.beans.bean.diagnose.ExpertDetailTeam;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.imageview.RoundImageView;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.person_comm_library.util.ILCommonUtil;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.DiagnoseServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.app.view.activity.common.MWebViewActivity;
import com.melmerio.person.view.activity.health.healthphoto.ImageDetailsActivity;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：专家团队详情
 */
public class DoctorTeamActivity extends BaseUserActivity implements View.OnClickListener {

    /**
     * Root layout, inflated in initView and returned to the base class as the screen content.
     */
    private View view;
    private TextView tv_team_name, tv_keshi, tv_team_short_name, tv_hospital, tv_team_introduction, tv_doctor_name,
            tv_doctor_position, tv_hospital_keshi, tv_zhengshu_bianhao, tv_doctor_detail, team_tel, team_cr_time;
    private ImageView iv_team_img;
    private RoundImageView iv_doctor_headview;
    private View team_detail_zoon, doctor_detail_zoon;
    private View shipin_click, word_click;
    /**
     * Parsed server reply. It stays null until httpExpertTeamDetails gets errcode 0, so initData
     * and mHandler both check it before reading anything.
     */
    private ExpertDetailRoot bean;
    /**
     * Filled from getData().getTeam() in initData and null before that. Most click cases check it
     * before use.
     */
    private ExpertDetailMember team;
    /**
     * Filled from getData().getChief() in initData. initData fills no text unless both this and
     * team are non-null.
     */
    private ExpertDetailTeam chief;
    /**
     * Must be set before httpExpertTeamDetails runs, because that method reads stored preferences
     * and shows the loading bar through it.
     */
    private Context context;
    /**
     * Created on the first right bar tap and reused after that. onDestroy dismisses it and drops
     * the reference.
     */
    private PopupWindow popuWindow1;
    /**
     * Inflated once together with popuWindow1. Its child views are looked up again on every show.
     */
    private View contentView1;
    // 案例、媒体、讲座
    private TextView tv_anli, tv_meiti, tv_jiangzuo;
    /**
     * Time of the last tap that isFastDoubleClick let through. Starting at 0 means the first tap
     * always passes.
     */
    private long lastTime = 0;
    /**
     * Built in initData with disk caching turned on, and shared by the team picture and chief head
     * image loads.
     */
    DisplayImageOptions displayImageOptions;


    @Override
    protected View initView() {
        view = View.inflate(this, R.layout.doctor_team_detail, null);
        tv_team_name = (TextView) view.findViewById(R.id.tv_team_name);
        tv_keshi = (TextView) view.findViewById(R.id.tv_keshi);
        tv_team_short_name = (TextView) view.findViewById(R.id.tv_team_short_name);
        tv_hospital = (TextView) view.findViewById(R.id.tv_hospital);
        tv_team_introduction = (TextView) view.findViewById(R.id.tv_team_introduction);
        tv_doctor_name = (TextView) view.findViewById(R.id.tv_doctor_name);
        tv_doctor_position = (TextView) view.findViewById(R.id.tv_doctor_position);
        tv_hospital_keshi = (TextView) view.findViewById(R.id.tv_hospital_keshi);
        tv_zhengshu_bianhao = (TextView) view.findViewById(R.id.tv_zhengshu_bianhao);
        tv_doctor_detail = (TextView) view.findViewById(R.id.tv_doctor_detail);
        team_tel = (TextView) view.findViewById(R.id.team_tel);
        team_cr_time = (TextView) view.findViewById(R.id.team_cr_time);
        iv_team_img = (ImageView) view.findViewById(R.id.iv_team_img);
        iv_doctor_headview = (RoundImageView) view.findViewById(R.id.iv_doctor_headview);
        team_detail_zoon = view.findViewById(R.id.team_detail_zoon);
        doctor_detail_zoon = view.findViewById(R.id.doctor_detail_zoon);
        shipin_click = view.findViewById(R.id.shipin_click);
        word_click = view.findViewById(R.id.word_click);
        team_detail_zoon.setOnClickListener(this);
        doctor_detail_zoon.setOnClickListener(this);
        shipin_click.setOnClickListener(this);
        word_click.setOnClickListener(this);
        iv_team_img.setOnClickListener(this);
        // Assigned here rather than later because the request started a few lines below already
        // needs it.
        context = this;
        // Extras can be null when the screen is started without them. Then no request is sent,
        // bean stays null and initData fills nothing.
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            String expertTeam_id = arguments.getString("expertTeam_id");
            httpExpertTeamDetails(expertTeam_id);
        }
        return view;
    }

    @Override
    protected boolean isAccess() {
        return true;
    }

    @Override
    protected void initData() {
        // Runs from the success callback once bean is set. The guard makes any earlier call a
        // no-op.
        if (bean != null) {
            // A new options object is built on every call, so repeated calls never reuse a stale
            // one.
            displayImageOptions = new DisplayImageOptions.Builder()
                    .cacheOnDisc(true)
                    .build();
            team = bean.getData().getTeam();
            chief = bean.getData().getChief();
            // Team and chief are both required. If either is missing, the buttons, texts and
            // images all keep their layout defaults.
            if (team != null && chief != null) {
                // The menu button is hidden only when all three counts are zero. For example,
                // video 0, article 2 and cases 0 still shows it, and the popup then lists only the
                // media item.
                if (team.getVideo() == 0 && team.getArticle() == 0 && team.getCases() == 0) {
                    setRightBarVisible(View.INVISIBLE);
                } else {
                    setRightBarVisible(View.VISIBLE);
                    // The text is cleared so that only the selector icon shows.
                    right_bar.setText("");
                    Drawable drawable = getResources().getDrawable(R.drawable.right_button_selector);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    right_bar.setCompoundDrawables(drawable, null, null, null);// 这一步让图片有大小
                }
                // An online value of 0 only swaps in the disabled background. The buttons stay
                // clickable, and onClick answers them with an offline toast.
                if (team.getOnline() == 0) {
                    shipin_click.setBackgroundResource(R.drawable.shipin_unable);
                    word_click.setBackgroundResource(R.drawable.shipin_unable);
                } else {
                    shipin_click.setBackgroundResource(R.drawable.shipin_selector);
                    word_click.setBackgroundResource(R.drawable.word_selector);
                }
                // Team name, chief name and a fixed suffix are joined with no separator.
                tv_team_name.setText(team.getTeam_name() + (chief.getName() + "团队"));
                // Every "th_" in the picture URL is removed before loading. The same replace is
                // used when opening the full image, so both show the same file.
                ImageLoader.getInstance().displayImage(team.getTeam_picture().replace("th_", ""), iv_team_img,
                        displayImageOptions);
                ImageLoader.getInstance().displayImage(chief.getImages(), iv_doctor_headview, displayImageOptions);
                // A tel that is empty or only whitespace hides the row entirely rather than
                // showing the bare label.
                if (team.getTel().trim().length() > 0) {
                    team_tel.setVisibility(View.VISIBLE);
                    team_tel.setText("咨询电话: " + team.getTel());
                } else {
                    team_tel.setVisibility(View.GONE);
                }
                // Same rule as tel: a blank work time hides the row.
                if (team.getWorktime().trim().length() > 0) {
                    team_cr_time.setVisibility(View.VISIBLE);
                    team_cr_time.setText("咨询时间: " + team.getWorktime());
                } else {
                    team_cr_time.setVisibility(View.GONE);
                }
                tv_keshi.setText(team.getTeam_name());
                tv_team_short_name.setText(chief.getName() + "团队");
                tv_hospital.setText(chief.getHos_name());
                tv_team_introduction.setText(team.getSynopsis());
                tv_doctor_name.setText(chief.getName());
                tv_doctor_position.setText(chief.getProfessional_title());
                // Hospital and department share one line, separated by four spaces.
                tv_hospital_keshi.setText(chief.getHos_name() + "    " + chief.getDeptname());
                tv_zhengshu_bianhao.setText("执业证书编码: " + chief.getCertificate_no());
                tv_doctor_detail.setText(chief.getDoctor_info());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_team_img:// 查看大图
                // Needs loaded team data and a tap that passes the 800 ms debounce. The picture
                // path must also be non-empty before the viewer opens.
                if (team != null && !isFastDoubleClick()) {
                    if (team.getTeam_picture() != null && team.getTeam_picture().length() > 0) {
                        Intent intent = new Intent(DoctorTeamActivity.this, ImageDetailsActivity.class);
                        intent.putExtra("image_path", team.getTeam_picture().replace("th_", ""));
                        startActivity(intent);
                    }
                }
                break;
            case R.id.team_detail_zoon:// 团队详情
                if (team != null) {
                    // The team id is followed by the current time in milliseconds, so each tap
                    // produces a different URL.
                    String url_team = ServiceURL.SERVICEURL + "index.php/appteam/team_introduction/"
                            + team.getTeam_id() + "/" + System.currentTimeMillis();
                    Bundle bundle = new Bundle();
                    bundle.putString("teamtitle", "团队介绍");
                    bundle.putString("teamurl", url_team);
                    loadActivityNorm(MWebViewActivity.class, bundle);
                }
                break;
            case R.id.doctor_detail_zoon:// 团长详情
                // The guard checks chief, but the URL is built from team's id, the same id the
                // team page uses.
                if (chief != null) {
                    String url_chief = ServiceURL.SERVICEURL + "index.php/appteam/chief_introduction/" +
                            team.getTeam_id() + "/" + System.currentTimeMillis();
                    Bundle bundle = new Bundle();
                    bundle.putString("teamtitle", "个人介绍");
                    bundle.putString("teamurl", url_chief);
                    loadActivityNorm(MWebViewActivity.class, bundle);
                }
                break;
            case R.id.word_click:// 文字表述
                // If team is null this offline check fails and the else branch runs. That branch
                // sends users without a stored user id to login, and a logged-in user then gets
                // the missing-team toast.
                if (team != null && team.getOnline() == 0) {// 未上线
                    Toast.makeText(DoctorTeamActivity.this, "当前专家团队无成员在线", Toast.LENGTH_SHORT).show();
                } else {// 已上线
                    // This path tests for a stored user id, while the video path below tests for a
                    // stored access token.
                    if (!SpTools.getString(DoctorTeamActivity.this, "key_user_id", "").equals("")) {
                        if (team == null) {
                            Toast.makeText(DoctorTeamActivity.this, "团队信息获取失败", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("team_id", team.getTeam_id());
                            bundle.putString("team_name", team.getTeam_name());
                            bundle.putString("team_icon", team.getTeam_picture());
                            loadActivityNorm(MsgToExpertActivity.class, bundle);
                        }
                    } else {
                        loadActivityNorm(LoginActivity.class);
                    }
                }
                break;
            case R.id.shipin_click:// 视频表述
                if (team != null && team.getOnline() == 0) {// 未上线
                    Toast.makeText(DoctorTeamActivity.this, "当前专家团队无成员在线", Toast.LENGTH_SHORT).show();
                } else {// 已上线
                    // Checks run in a fixed order: the Tools.isFlash_Exists check, then the stored
                    // access token, then the network type. Only a result of "1" launches at once.
                    if (Tools.isFlash_Exists(DoctorTeamActivity.this)) {
                        if (!SpTools.getString(DoctorTeamActivity.this, "key_access_token", "").equals("")) {
                            if (Tools.GetNetworkType(DoctorTeamActivity.this).equals("1")) {// wif状态咨询拉起
                                // The value 1 is never read, because mHandler.dispatchMessage
                                // launches on any message it receives.
                                mHandler.sendEmptyMessage(1);
                            } else {// 2/G/3G/4G
                                // Any other network type first shows a confirm dialog, and only
                                // its confirm button launches.
                                checknetwork_type();
                            }
                        } else {
                            loadActivityNorm(LoginActivity.class);
                        }
                    } else {
                        InstallFlash();
                    }
                }
                break;
            case R.id.tv_anli:// 案例
                // The case item only closes the popup.
                if (popuWindow1 != null && popuWindow1.isShowing()) {
                    popuWindow1.dismiss();
                }
                break;
            case R.id.tv_meiti:// 媒体
                // The media item only closes the popup.
                if (popuWindow1 != null && popuWindow1.isShowing()) {
                    popuWindow1.dismiss();
                }
                break;
            case R.id.tv_jiangzuo:// 讲座
                if (popuWindow1 != null && popuWindow1.isShowing()) {
                    popuWindow1.dismiss();
                }
                // Opens the lectures screen with the team id. The popup item only gets this
                // listener when the team's video count is non-zero.
                Bundle bundle = new Bundle();
                bundle.putString("team_id", team.getTeam_id());
                loadActivityNorm(LecturesActivity.class, bundle);
                break;
        }
    }

    /*
     * 如果没有安装flash
     */
    public void InstallFlash() {
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own layout when it first shows and would overwrite a layout set earlier.
        final AlertDialog myDialog_no = new AlertDialog.Builder(this).create();
        myDialog_no.setCanceledOnTouchOutside(true);// 设置点击屏幕外Dialog消失
        myDialog_no.show();
        Window window = myDialog_no.getWindow();
        window.setContentView(R.layout.installflash);
        TextView cance_id = (TextView) window.findViewById(R.id.cance_id);
        TextView install_id = (TextView) window.findViewById(R.id.install_id);
        cance_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                myDialog_no.dismiss();
            }
        });
        install_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Hands the app-level dir, the file name and the value 3 to Tools.Detect_, then
                // closes the dialog.
                Tools.Detect_(DoctorTeamActivity.this, YDYApplication.dir, "ydy.apk", 3);
                myDialog_no.dismiss();
            }
        });
    }

    /**
     * 视频页面
     */
    Handler mHandler = new Handler() {
        // Overriding dispatchMessage instead of handleMessage means every message, whatever its
        // what value, runs this launch code.
        @Override
        public void dispatchMessage(Message msg) {
            // This fallback toast covers a video tap made before the details have loaded.
            if (bean != null && team != null) {
                try {
                    // The URI is "result=" followed by key:value pairs joined with "|": team id,
                    // uid, user id, version, MAC value, token, network type, mic state, the chosen
                    // type and province. It is parsed with URI_INTENT_SCHEME so the scheme becomes
                    // the intent's data.
                    Intent i = Intent.parseUri("ydyonlineair://result=team_id:"
                            + (team.getTeam_id())
                            + "|patient:"
                            + SpTools.getUid(DoctorTeamActivity.this)
                            + "|userID:"
                            + SpTools.getString(DoctorTeamActivity.this, "key_user_id", "")
                            + "|version:"
                            + YDYApplication.versionName
                            + "|mac:"
                            + YDYApplication.MAC_NUM
                            + "|access_token:"
                            + SpTools.getString(DoctorTeamActivity.this, "key_access_token", "")
                            + "|network:"
                            + Tools.GetNetworkType(DoctorTeamActivity.this)
                            + "|isInsertMic:"
                            + Tools.isInsertMic(DoctorTeamActivity.this)
                            + "|videoType:"
                            + chosetype
                            + "|pro:"
                            + SpTools.getProvince(context), Intent.URI_INTENT_SCHEME);
                    startActivity(i);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            } else {
                Tools.toastInCenter(DoctorTeamActivity.this, "数据异常");
            }
        }
    };

    /**
     * Sent as videoType in the launch URI. It defaults to 1, and Choose_diagnose sets it to 1 or 2
     * just before sending the message.
     */
    int chosetype = 1;

    @Override
    protected String setTitle() {
        return "专家团队";
    }

    @Override
    protected void rightBarAction() {
        // The popup is anchored under title_bar rather than under the right bar itself.
        initPopuWindow1(right_bar, title_bar);
    }

    /**
     * 显示popuWindow1
     */
    private void initPopuWindow1(View parent, View parent2) {
        // The popup and its content are created only once. Later taps reuse them and only refresh
        // which items are visible.
        if (popuWindow1 == null) {
            contentView1 = LayoutInflater.from(this).inflate(R.layout.popup_rightbar, null);
            popuWindow1 = new PopupWindow(contentView1, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Listeners are attached only to visible items, and each one routes back to this
        // activity's onClick.
        tv_anli = (TextView) contentView1.findViewById(R.id.tv_anli);
        tv_meiti = (TextView) contentView1.findViewById(R.id.tv_meiti);
        tv_jiangzuo = (TextView) contentView1.findViewById(R.id.tv_jiangzuo);
        View line_1 = contentView1.findViewById(R.id.line_1);
        View line_2 = contentView1.findViewById(R.id.line_2);
        // line_1 follows the case item and line_2 follows the media item. The lecture item has no
        // divider of its own to toggle.
        if (team.getCases() == 0) {// 无案例
            tv_anli.setVisibility(View.GONE);
            line_1.setVisibility(View.GONE);
        } else {// 有案例
            tv_anli.setVisibility(View.VISIBLE);
            line_1.setVisibility(View.VISIBLE);
            tv_anli.setOnClickListener(this);
        }
        if (team.getArticle() == 0) {// 无媒体
            tv_meiti.setVisibility(View.GONE);
            line_2.setVisibility(View.GONE);
        } else {// 有媒体
            tv_meiti.setVisibility(View.VISIBLE);
            line_2.setVisibility(View.VISIBLE);
            tv_meiti.setOnClickListener(this);
        }
        if (team.getVideo() == 0) {// 无视频
            tv_jiangzuo.setVisibility(View.GONE);
        } else {// 有视频
            tv_jiangzuo.setVisibility(View.VISIBLE);
            tv_jiangzuo.setOnClickListener(this);
        }
        // 透明背景
        ColorDrawable cd = new ColorDrawable(0x0000);
        popuWindow1.setBackgroundDrawable(cd);
        // 设置popupWindow外部可点击
        popuWindow1.setOutsideTouchable(true);
        // Focus makes the popup take key events, so Back closes it before it reaches the activity.
        popuWindow1.setFocusable(true);
        // The x offset is the screen width minus 156 dp, which puts the popup's left edge 156 dp
        // from the right side. For example, if dip2px returns 468 on a 1080 px screen, the offset
        // is 612.
        int transX = getWindow().getWindowManager().getDefaultDisplay().getWidth() - ILCommonUtil.dip2px(this, 156);
        popuWindow1.showAsDropDown(parent2, transX, 0);
        popuWindow1.update();
        // On dismiss the window alpha goes back to fully opaque.
        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The popup is dismissed before super.onDestroy so its window is not left attached to a
        // finishing activity.
        if (popuWindow1 != null && popuWindow1.isShowing()) {
            popuWindow1.dismiss();
        }
        popuWindow1 = null;
        super.onDestroy();
    }

    /**
     * 防止多次点击
     */
    public boolean isFastDoubleClick() {
        // Returns true for a tap less than 800 ms after the last accepted one. For taps at 1000,
        // 1500 and 2000 ms, the 1500 tap is rejected and the 2000 tap is accepted, because the
        // rejected tap does not update lastTime.
        long time = System.currentTimeMillis();
        long timeD = time - lastTime;
        // A difference of zero or less, such as a tap in the same millisecond or a clock set back,
        // counts as a fresh tap.
        if (0 < timeD && timeD < 800) {
            return true;
        }
        lastTime = time;
        return false;
    }

    /**
     * 网络提示
     */
    private void checknetwork_type() {
        // As in InstallFlash, show comes before setContentView so the custom layout is not
        // replaced.
        Dialog networkDialog = new AlertDialog.Builder(this).create();
        networkDialog.show();
        networkDialog.setCanceledOnTouchOutside(true);
        Window window = networkDialog.getWindow();
        window.setContentView(R.layout.network_type_view);
        TextView network_cancel = (TextView) window.findViewById(R.id.network_cancel);
        TextView network_confirm = (TextView) window.findViewById(R.id.network_confirm);
        network_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                networkDialog.dismiss();
            }
        });
        // The layout's label is replaced with a continue-consultation text.
        network_confirm.setText("继续咨询");
        network_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                networkDialog.dismiss();
                // Confirming launches with whatever chosetype currently holds, which is 1 unless
                // Choose_diagnose changed it.
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * 是否选择图文或者视频
     */
    public void Choose_diagnose() {
        // Lets the user pick one of two consult types. Each choice closes the dialog, stores 1 or
        // 2 in chosetype, and then sends the launch message.
        final AlertDialog myDialog = new AlertDialog.Builder(this).create();
        myDialog.show();
        myDialog.setCanceledOnTouchOutside(true);
        Window window = myDialog.getWindow();
        window.setContentView(R.layout.choose_zixun);
        RelativeLayout note_medicaion_layout01 = (RelativeLayout) window
                .findViewById(R.id.note_medicaion_layout01);
        note_medicaion_layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                myDialog.dismiss();
                chosetype = 1;
                mHandler.sendEmptyMessage(1);
            }
        });
        RelativeLayout note_medicaion_layout02 = (RelativeLayout) window
                .findViewById(R.id.note_medicaion_layout02);
        note_medicaion_layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                myDialog.dismiss();
                chosetype = 2;
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    /*
     * 医生团队详情接口
     */
    public void httpExpertTeamDetails(String team_id) {
        // Two sets of parameters are built. requestParams always carries uid and access_token,
        // even when they are empty. listv leaves out whichever of them is empty and always carries
        // team_id.
        DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
        RequestParams requestParams = new RequestParams();
        requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
        requestParams.add("access_token", SpTools.getString(context, "key_access_token", ""));
        requestParams.add("team_id", team_id);
        List<String> listv = new ArrayList<String>();
        if (!SpTools.getString(context, "key_user_id", "").equals("")) {
            listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
        }
        listv.add("team_id=" + team_id);
        if (!SpTools.getString(context, "key_access_token", "").equals("")) {
            listv.add("access_token=" + SpTools.getString(context, "key_access_token", ""));
        }

        // The loading bar is cancelled in both callbacks and also in onPause.
        LoadingBar.StartLoading(context);
        diagnoseServer.GetHttpData(requestParams, new ServiceListener() {
            @Override
            public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
                LoadingBar.CancelLoading();
                Gson gson = new Gson();
                // The reply is parsed from returnObj.toString(). A null result does nothing
                // further, since the loading bar is already cancelled.
                ExpertDetailRoot mExpertDetailRoot = gson.fromJson(returnObj.toString(), ExpertDetailRoot.class);
                if (mExpertDetailRoot != null) {
                    if (mExpertDetailRoot.getErrcode() == 0) {
                        // bean must be set before initData is called, because initData reads only
                        // this field. Any non-zero errcode instead shows the server's errmsg as a
                        // toast.
                        bean = mExpertDetailRoot;
                        initData();
                    } else {
                        Toast.makeText(context, mExpertDetailRoot.getErrmsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
                // Network failure shows a generic error toast, and bean is left as it was.
                Tools.toastInCenter(context, R.string.net_error);
                LoadingBar.CancelLoading();
            }

            @Override
            public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {
            }
        }, Operation.ExpertTeam, "index.php/appteam/view", listv);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen hides the loading bar. A callback that arrives later still runs, and
        // can still set bean and call initData.
        LoadingBar.CancelLoading();
    }
}
