/*
 * Builds and shows the app's custom dialogs and option pickers, and returns the user's choice
 * through small callback interfaces. The plain dialogs create an AlertDialog, call show() and only
 * then set the window's content view and look up its views; most first return when the context is
 * null or is a finishing Activity. Bottom-aligned dialogs share setAlertDialog. Both address
 * pickers share resetPickerViewSize and return trimmed copies of the address tree whose indexes
 * match the picker's options.
 */
package com.melmerio.person_comm_library.util;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.core.support.OptionsPickerView;
import com.melmerio.core.support.view.BasePickerView;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.AddressResp;
import com.melmerio.person_comm_library.model.bean.resp.TreeLevelAddressResp;
import com.melmerio.person_comm_library.widget.wheelview.JudgeDate;
import com.melmerio.person_comm_library.widget.wheelview.ScreenInfo;
import com.melmerio.person_comm_library.widget.wheelview.WheelMain;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class YytDialogUtil {

    /**
     * Latest dialog from showActionDialog. It is set before the dialog is shown and is cleared by
     * that dialog's own dismiss listener only while it is still the latest one.
     */
    private static AlertDialog mActionDialog;

    /**
     * 日期选择对话框
     */
    public static void getTimePickerDialog(final Activity activity, String birthday, final OnTimePickerClickListener listener) {
        // Bottom date picker preset to birthday. On confirm it passes a zero-padded yyyy-MM-dd
        // string to the listener unless the chosen day is later than now. A null or finishing
        // Activity shows nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final AlertDialog mDateDialog = new AlertDialog.Builder(activity).create();
        mDateDialog.setCancelable(true);
        mDateDialog.setCanceledOnTouchOutside(true);
        // The layout is set on the window only after show(), and every view lookup below reads
        // from that window.
        mDateDialog.show();

        Window window = mDateDialog.getWindow();
        window.setContentView(R.layout.time_picker_dialog);

        setAlertDialog(window, mDateDialog);
        View timepickerview = window.findViewById(R.id.ll_timepicker);
        ScreenInfo screenInfo = new ScreenInfo(activity);
        final WheelMain wheelMain = new WheelMain(timepickerview);
        wheelMain.screenheight = screenInfo.getHeight();
        // The calendar starts at the current date. It is replaced only when JudgeDate.isDate
        // accepts birthday for the yyyy-MM-dd pattern, and a ParseException is printed and also
        // leaves the current date.
        Calendar calendar = Calendar.getInstance();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        if (JudgeDate.isDate(birthday, "yyyy-MM-dd")) {
            try {
                calendar.setTime(format.parse(birthday));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Calendar.MONTH is zero-based, so a birthday in May gives month 4 here; the day of month
        // is used as is.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        wheelMain.initDateTimePicker(year, month, day);

        window.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDateDialog.dismiss();
            }
        });

        window.findViewById(R.id.tv_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the date is checked, so a future date still closes it
                // and only shows the toast from isLateThanNow, with no callback.
                mDateDialog.dismiss();
                // 如果设置时间不能大于当前时间
                String time = wheelMain.getTime();
                // getTime is split on '-' into year, month and day strings. The parsed numbers
                // feed only the future-date check, while the output is built from the strings.
                String[] str = time.split("-");

                StringBuffer buffer = new StringBuffer();
                int temp_year = 0;
                int temp_month = 0;
                int temp_day = 0;
                // A field that fails to parse keeps the value 0, and the error is only printed.
                try {
                    temp_year = Integer.valueOf(str[0]);
                    temp_month = Integer.valueOf(str[1]);
                    temp_day = Integer.valueOf(str[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!isLateThanNow(temp_year, temp_month, temp_day)) {
                    buffer.append(str[0]);
                    buffer.append("-");
                    // Month and day shorter than two characters get a leading zero, so the parts
                    // "5" and "20" are written as "05" and "20".
                    if (str[1].length() < 2) {
                        buffer.append("0");
                    }
                    buffer.append(str[1]);
                    buffer.append("-");
                    if (str[2].length() < 2) {
                        buffer.append("0");
                    }
                    buffer.append(str[2]);
                    listener.onClickSure(buffer.toString());
                }
            }
        });
    }

    /**
     * 时间选择
     */
    public interface OnTimePickerClickListener {
        /**
         * Receives the confirmed date as yyyy-MM-dd with two-digit month and day.
         */
        void onClickSure(String time);
    }

    /**
     * Slides the dialog in with alertdialog_style, pins it to the bottom and stretches it to full
     * width with content height. Callers run it after show() and after the content view is set.
     * The attributes are read and written through dialog.getWindow(), which is the same window
     * every caller here passes in.
     */
    public static void setAlertDialog(Window window, AlertDialog dialog) {
        window.setWindowAnimations(R.style.alertdialog_style);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Builds the chosen day at local midnight with the deprecated Date constructor, which takes
     * years since 1900 and a zero-based month: year Y, month 5 becomes Date(Y - 1900, 4, day).
     * Midnight of today has already passed, so today returns false; any later day shows the
     * late_than_now toast and returns true.
     */
    private static boolean isLateThanNow(int year, int monthOfYear, int dayOfMonth) {
        Date selectDate = new Date(year - 1900, monthOfYear - 1, dayOfMonth);
        int result;
        if (selectDate.getTime() > new Date().getTime()) {
            result = R.string.late_than_now;
            ToastUtil.shortShow(result);
            return true;
        } else {
            return false;
        }
    }

    public static void getSexPickerDialog(Context context, final OnSexPickerClickListener listener) {
        // Bottom sheet with male, female and cancel buttons. Any non-null Context is accepted
        // unless it is a finishing Activity. Each choice dismisses first and then calls its
        // listener method, while cancel only dismisses.
        if (context == null || ((context instanceof Activity) && ((Activity) context).isFinishing())) {
            return;
        }

        final AlertDialog mSexDialog = new AlertDialog.Builder(context).create();
        mSexDialog.setCancelable(true);
        mSexDialog.setCanceledOnTouchOutside(true);
        mSexDialog.setCancelable(true);
        mSexDialog.show();
        Window window = mSexDialog.getWindow();
        window.setContentView(R.layout.sex_dialog1);

        setAlertDialog(window, mSexDialog);

        window.findViewById(R.id.btn_male).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSexDialog.dismiss();
                listener.onClickMela();
            }
        });

        window.findViewById(R.id.btn_female).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSexDialog.dismiss();
                listener.onClickFemale();
            }
        });

        window.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSexDialog.dismiss();
            }
        });
    }

    /**
     * 性别选择
     */
    public interface OnSexPickerClickListener {
        /**
         * 男
         */
        void onClickMela();

        /**
         * 女
         */
        void onClickFemale();
    }

    /**
     * 在中间的对话框
     *
     * @param context
     * @param title
     * @param message
     * @param resLogo
     * @param onClickListener
     */
    public static void getCenterMessageDialog(Context context, final String title, final String message, int resLogo, final DialogUtil.OnClickListener onClickListener) {

        // Centered title-and-message dialog with cancel and confirm buttons. An outside touch does
        // not close it, but cancelable keeps its default, so the back key can close it with no
        // callback. Each button cancels the dialog before calling onClickCancel or onClickSure.
        if (context == null || ((context instanceof Activity) && ((Activity) context).isFinishing())) {
            return;
        }

        final AlertDialog dialog = new AlertDialog.Builder(context).create();

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog.show();

        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        // The layout and its view ids come from the quicklibrary module's resources, while the
        // button labels below come from this module's strings.
        window.setContentView(com.igoodstore.quicklibrary.R.layout.comm_dialog_title_center_alert);

        TextView content = (TextView) window.findViewById(com.igoodstore.quicklibrary.R.id.tv_contents);
        TextView tv_tips = (TextView) window.findViewById(com.igoodstore.quicklibrary.R.id.tv_tips);
        ImageView logo = (ImageView) window.findViewById(com.igoodstore.quicklibrary.R.id.iv_logo);
        // A positive resource id shows that image; 0 or a negative id hides the logo view.
        logo.setVisibility(resLogo > 0 ? View.VISIBLE : View.GONE);
        if (resLogo > 0) {
            logo.setImageResource(resLogo);
        }
        TextView tvComfirm = (TextView) window.findViewById(com.igoodstore.quicklibrary.R.id.tv_confirm);
        final View viewLine = window.findViewById(com.igoodstore.quicklibrary.R.id.view_line);
        final TextView tvCancel = (TextView) window.findViewById(com.igoodstore.quicklibrary.R.id.tv_cancel);

        final String txtLeft = content.getResources().getString(R.string.cancel);
        final String txtRight = content.getResources().getString(R.string.comfirm);

        tvCancel.setText(txtLeft);
        content.setText(message);
        tvComfirm.setText(txtRight);
        tv_tips.setText(title);

        // An empty label hides its button and the divider between the buttons; with both labels
        // set, everything stays visible.
        if (StringUtil.isEmpty(txtRight)) {
            tvComfirm.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        if (StringUtil.isEmpty(txtLeft)) {
            tvCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        tvComfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The dialog is closed before the callback runs.
                dialog.cancel();
                onClickListener.onClickSure();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                onClickListener.onClickCancel();
            }
        });
    }

    /**
     * 在中间的对话框
     *
     * @param context
     * @param title
     * @param message
     * @param resLogo
     * @param onClickListener
     */
    public static AlertDialog getCenterOKMessageDialog(Context context, final String title, final String message, int resLogo, final DialogUtil.OnClickListener onClickListener) {

        // Variant with a single confirm button; it returns the dialog, or null when the context is
        // null or a finishing Activity. Neither back nor an outside touch closes it, so only
        // confirm or a dismiss on the returned dialog closes it.
        if (context == null || ((context instanceof Activity) && ((Activity) context).isFinishing())) {
            return null;
        }

        final AlertDialog dialog = new AlertDialog.Builder(context).create();

        dialog.show();

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setContentView(com.igoodstore.quicklibrary.R.layout.comm_dialog_title_center_alert);

        TextView content = (TextView) window.findViewById(com.igoodstore.quicklibrary.R.id.tv_contents);
        TextView tv_tips = (TextView) window.findViewById(com.igoodstore.quicklibrary.R.id.tv_tips);
        ImageView logo = (ImageView) window.findViewById(com.igoodstore.quicklibrary.R.id.iv_logo);
        logo.setVisibility(resLogo > 0 ? View.VISIBLE : View.GONE);
        if (resLogo > 0) {
            logo.setImageResource(resLogo);
        }
        TextView tvComfirm = (TextView) window.findViewById(com.igoodstore.quicklibrary.R.id.tv_confirm);
        final View viewLine = window.findViewById(com.igoodstore.quicklibrary.R.id.view_line);
        final TextView tvCancel = (TextView) window.findViewById(com.igoodstore.quicklibrary.R.id.tv_cancel);

        // An empty left label makes the check below hide the cancel button and the divider,
        // leaving confirm alone.
        final String txtLeft = "";
        final String txtRight = content.getResources().getString(R.string.comfirm);

        tvCancel.setText(txtLeft);
        content.setText(message);
        tvComfirm.setText(txtRight);
        tv_tips.setText(title);

        if (StringUtil.isEmpty(txtRight)) {
            tvComfirm.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        if (StringUtil.isEmpty(txtLeft)) {
            tvCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        tvComfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.cancel();
                onClickListener.onClickSure();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                onClickListener.onClickCancel();
            }
        });
        return dialog;
    }


    /**
     * Two-level picker. Top entries without children are dropped, and each kept entry lists its
     * non-null children by name. The returned list holds one new bean per kept entry with the same
     * code, name and only those children, so its indexes line up with the picker's options.
     * Example: entries A with no sub_dist and B with children x, null, y give options [B] and [[x,
     * y]], and choice (0, 1) maps to checkBean.get(0).getSub_dist().get(1), which is y.
     */
    public static List<AddressResp> showAddresDialog(Context context, List<AddressResp> resp, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {

        List<AddressResp> checkBean = new ArrayList<>();
        OptionsPickerView<String> c = new OptionsPickerView<String>(context);
        // The picker is resized before the options are set and before it is shown.
        resetPickerViewSize(c);
        ArrayList<String> beanList = new ArrayList<>();
        ArrayList<List<String>> beanListList = new ArrayList<>();

        for (int i = 0; i < resp.size(); i++) {
            // A null or an empty child list both skip the entry, so it appears neither in the
            // picker nor in the returned list.
            if (resp.get(i).getSub_dist() == null) {
                continue;
            }
            if (resp.get(i).getSub_dist().size() > 0) {
                AddressResp addssbean = new AddressResp();
                addssbean.setDist_code(resp.get(i).getDist_code());
                addssbean.setDist_name(resp.get(i).getDist_name());
                beanList.add(resp.get(i).getDist_name());

                ArrayList<String> list = new ArrayList<>();
                for (int j = 0; j < resp.get(i).getSub_dist().size(); j++) {
                    // A null child is skipped in both the name list and the bean, keeping their
                    // positions equal.
                    if (resp.get(i).getSub_dist().get(j) == null) {
                        continue;
                    }
                    list.add(resp.get(i).getSub_dist().get(j).getDist_name());
                    addssbean.getSub_dist().add(resp.get(i).getSub_dist().get(j));
                }
                checkBean.add(addssbean);
                beanListList.add(list);
            }
        }

        c.setPicker(beanList, beanListList, true);
        c.setOnoptionsSelectListener(onOptionsSelectListener);
        c.setTitle("城市");
        c.show();
        return checkBean;
    }

    /**
     * Reaches the picker's private contentContainer field by reflection. It sets the field's width
     * from the text_size_360 dimension in pixels and its gravity to 81, then applies the changed
     * params. If the field is missing or the view or params have another type, the exception is
     * printed and the picker keeps its own size.
     */
    public static void resetPickerViewSize(BasePickerView basePickerView) {
        try {
            Field field = BasePickerView.class.getDeclaredField("contentContainer");
            field.setAccessible(true);
            FrameLayout rootView = (FrameLayout) field.get(basePickerView);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            params.width = (int) AppHolder.getApplicationContext().getResources().getDimension(R.dimen.text_size_360);//宽
            params.gravity = 81;
            rootView.setLayoutParams(params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Three-level version of showAddresDialog. Top entries with null or empty children are
     * dropped. For each kept entry, every non-null child adds its name and the names of its
     * non-null grandchildren, so option (i, j, k) matches
     * checkBean.get(i).getSub_dist().get(j).getSub_dist().get(k). Child beans are new copies
     * holding only code and name, while grandchildren are the same objects as in resp.
     */
    public static List<TreeLevelAddressResp> showAddressDialog(Context context, List<TreeLevelAddressResp> resp, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        List<TreeLevelAddressResp> checkBean = new ArrayList<>();
        final OptionsPickerView<String> c = new OptionsPickerView<String>(context, 13);
        resetPickerViewSize(c);
        ArrayList<String> beanList = new ArrayList<>();
        ArrayList<List<String>> beanListList = new ArrayList<>();
        ArrayList<List<List<String>>> beanListListList = new ArrayList<>();
        for (int i = 0; i < resp.size(); i++) {
            if (resp.get(i).getSub_dist() == null)
                continue;
            if (resp.get(i).getSub_dist().size() > 0) {
                TreeLevelAddressResp addssbean = new TreeLevelAddressResp();
                addssbean.setDist_code(resp.get(i).getDist_code());
                addssbean.setDist_name(resp.get(i).getDist_name());
                // The copy goes into checkBean before its children exist; they are added to that
                // same object afterwards.
                checkBean.add(addssbean);
                beanList.add(resp.get(i).getDist_name());
                ArrayList<String> list = new ArrayList<>();
                ArrayList<List<String>> listList = new ArrayList<>();
                ArrayList<TreeLevelAddressResp.SubDistBean> sub_dist2 = resp.get(i).getSub_dist();
                for (int j = 0; j < sub_dist2.size(); j++) {
                    // Skipping a null child drops it from the name list, the bean copy and the
                    // third-level list alike, so all three stay index-aligned.
                    if (sub_dist2.get(j) == null) {
                        continue;
                    }
                    list.add(resp.get(i).getSub_dist().get(j).getDist_name());
                    TreeLevelAddressResp.SubDistBean subDistBean = new TreeLevelAddressResp.SubDistBean();
                    subDistBean.setDist_code(sub_dist2.get(j).getDist_code());
                    subDistBean.setDist_name(sub_dist2.get(j).getDist_name());
                    addssbean.getSub_dist().add(subDistBean);
                    ArrayList<TreeLevelAddressResp.TreeLevelDistBean> sub_dist = resp.get(i).getSub_dist().get(j).getSub_dist();
                    // A child with an empty grandchild list still gets an empty third-level list,
                    // keeping listList aligned with list.
                    ArrayList<String> list2 = new ArrayList<>();
                    for (int k = 0; k < sub_dist.size(); k++) {
                        // Runs before the null check, so every grandchild slot is logged, null
                        // ones included.
                        Log.e("tagaaaaa", "省:" + resp.size() + " " + i + "  市:" + resp.get(i).getSub_dist().size() + " " + j + "  区:" + resp.get(i).getSub_dist().get(j).getSub_dist().size() + " " + k);

                        if (sub_dist.get(k) == null) {
                            continue;
                        }
                        list2.add(sub_dist.get(k).getDist_name());
                        subDistBean.getSub_dist().add(sub_dist.get(k));
                    }
                    listList.add(list2);
                }
                beanListList.add(list);
                beanListListList.add(listList);
            }
        }
        c.setPicker(beanList, beanListList, beanListListList, true);
        // None of the three wheels wraps around.
        c.setCyclic(false, false, false);
        c.setOnoptionsSelectListener(onOptionsSelectListener);
        c.setTitle("城市");
        c.show();
        return checkBean;
    }

    /**
     * 送体验卡对话框
     */
    public static AlertDialog showActionDialog(Context context, final OnActionListener onActionListener) {
        // Only one action dialog exists at a time: a showing one is dismissed and replaced, and
        // the static field keeps the latest until it is dismissed.
        if (mActionDialog != null && mActionDialog.isShowing()) {
            mActionDialog.dismiss();
        }
        final AlertDialog actionDialog = new AlertDialog.Builder(context).create();
        mActionDialog = actionDialog;
        // The identity check stops a replaced dialog's late dismiss callback from clearing the
        // reference to the newer dialog.
        actionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mActionDialog == actionDialog) {
                    mActionDialog = null;
                }
            }
        });
        // The content view is set after show(). Outside touches are ignored, though the back key
        // can still close the dialog.
        mActionDialog.show();
        mActionDialog.setCanceledOnTouchOutside(false);
        Window window = mActionDialog.getWindow();
        window.setContentView(R.layout.free_card_layout);
        TextView tvClose = (TextView) window.findViewById(R.id.tv_close);
        TextView tvFreeGet = (TextView) window.findViewById(R.id.tv_free_get);
        TextView tvRule = (TextView) window.findViewById(R.id.tv_activity_rule);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close only dismisses; no listener method is called.
                actionDialog.dismiss();
            }
        });
        tvFreeGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionDialog.dismiss();
                onActionListener.onFreeGet();
            }
        });
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the rule leaves the dialog showing.
                onActionListener.onActionRule();
            }
        });
        // Returns the same dialog that the static field holds until it is dismissed.
        return actionDialog;
    }

    /**
     * 活动接口
     */
    public interface OnActionListener {

        public void onActionRule();

        public void onActionCancel();

        public void onFreeGet();

    }


    /**
     * 滑动验证对话框
     *
     * @param context
     * @param cancelable
     * @param onCheckListener
     * @return
     */
    public static AlertDialog getCheckDiagnose(final Context context, boolean cancelable, final OnCheckListener onCheckListener) {

        // Slide-to-verify dialog, or null when the context is null or a finishing Activity.
        // Dragging the bar to its maximum locks it and plays seek_bar_cancel_anim on the bar's
        // container, then the success animation on the icon. Then, 500 ms after that ends, the
        // dialog is dismissed and onCheckSuccess runs. Releasing short of the maximum snaps the
        // bar back to 0.
        if (context == null || ((context instanceof Activity) && ((Activity) context).isFinishing())) {
            return null;
        }

        // The literal is the int zero, a fully transparent color, so the window draws no
        // background of its own behind the layout.
        ColorDrawable mColorDrawable = new ColorDrawable(0000);

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();

        // cancelable governs both back and outside touch; the close icon dismisses either way,
        // with no callback.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);

        Window window = dialog.getWindow();

        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.move_to_check_diagnose);

        final RelativeLayout rlSeekBar = (RelativeLayout) window.findViewById(R.id.rl_seekbar);
        final View txt = window.findViewById(R.id.tv_success_txt);
        final View success = window.findViewById(R.id.iv_success);
        window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final SeekBar seekBar = (SeekBar) window.findViewById(R.id.sbv);
        final TextView tv_text = (TextView) window.findViewById(R.id.tv_text);
        final Animation animatorSet = AnimationUtils.loadAnimation(context, R.anim.check_success_anim);
        animatorSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The 500 ms delay is posted through tv_text, and the dialog is dismissed before
                // onCheckSuccess is called.
                tv_text.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        onCheckListener.onCheckSuccess();
                    }
                }, 500);
            }
        });

        final AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.seek_bar_cancel_anim);
        // The animator plays on the seek bar's container; when it ends, the success icon and text
        // appear and the icon animation starts.
        set.setTarget(rlSeekBar);
        set.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                success.startAnimation(animatorSet);
                success.setVisibility(View.VISIBLE);
                txt.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Letting go anywhere below the maximum resets progress to 0 and shows the grey
                // hint again, so the slide must reach the end in one drag.
                if (seekBar.getProgress() != seekBar.getMax()) {
                    seekBar.setProgress(0);
                    tv_text.setVisibility(View.VISIBLE);
                    tv_text.setTextColor(Color.GRAY);
                    tv_text.setText("请向右滑动滑块验证");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Completion runs once: the first pass at the maximum disables the bar, and the
                // isEnabled check returns early if the maximum is reported again.
                if (seekBar.getProgress() == seekBar.getMax()) {
                    if (!seekBar.isEnabled()) {
                        return;
                    }
                    seekBar.setEnabled(false);
                    seekBar.setThumb(context.getResources().getDrawable(R.mipmap.seek_bar_com));
                    tv_text.setVisibility(View.VISIBLE);
                    tv_text.setTextColor(Color.WHITE);
                    tv_text.setText("完成验证");
                    set.start();
                } else {
                    // Below the maximum the hint text is hidden while the bar moves.
                    tv_text.setVisibility(View.INVISIBLE);
                }
            }

        });
        return dialog;
    }

    /**
     * 接口回调
     */
    public interface OnCheckListener {
        /**
         * Called after the dialog has been dismissed.
         */
        void onCheckSuccess();
    }
}
