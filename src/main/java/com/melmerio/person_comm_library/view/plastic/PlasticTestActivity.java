/*
 * Runs a face-part preview screen. The user picks a gender and any of four parts named eyes, nose,
 * mouse and face. Each check box shows or hides its overlay image, and tapping change opens
 * PlasticTestChangeActivity with the gender flag and a digit string for the chosen parts. The
 * screen registers on EventBus in initView and unregisters in onDestroy, and a
 * PlasticTestFinishEvent closes it. Setting up the screen also writes NO_DESC under
 * PLASTIC_TEST_SHOW in shared preferences.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.PlasticTestFinishEvent;
import com.melmerio.person_comm_library.util.StatusBarUtil;
import com.melmerio.person_comm_library.util.Tools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlasticTestActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener
{


    /**
     * Gender labels. Their selected state decides which gender is active and which flag is sent to
     * the result screen.
     */
    private TextView mTvPlasticWomen;
    private TextView mTvPlasticMan;
    /**
     * Main preview image, switched between the women and man test pictures.
     */
    private ImageView mIvTestImg;
    /**
     * Overlay images, one per part, each shown or hidden to match its check box.
     */
    private ImageView mIvEyes;
    private ImageView mIvNose;
    private ImageView mIvMouse;
    private ImageView mIvFace;
    /**
     * Part toggles. Each one adds its own digit, from 1 to 4, to the code sent to the result
     * screen.
     */
    private CheckBox mCheckBoxEyes;
    private CheckBox mCheckBoxNose;
    private CheckBox mCheckBoxMouse;
    private CheckBox mCheckBoxFace;

    @Override
    public void onAfterSetContentLayout(View contentView)
    {
        super.onAfterSetContentLayout(contentView);
        // The status bar is tinted with plastic_color, the same colour initView applies to the
        // title bar.
        StatusBarUtil.setColor(this, AppHolder.getApplicationContext()
                                              .getResources()
                                              .getColor(R.color.plastic_color), 0);
    }

    @Override
    public String getToolBarTitle()
    {
        return getString(R.string.plastic_test_title);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.plastic_test_activity;
    }

    @Override
    public void initView(View view)
    {
        // Registered here so onEventFinish can close this screen when the result screen posts its
        // finish event. onDestroy removes the registration.
        EventBus.getDefault().register(this);
        // Writes NO_DESC under PLASTIC_TEST_SHOW every time the view is set up.
        SharedPreUtil.putString(PersonConstant.PLASTIC_TEST_SHOW, PersonConstant.NO_DESC);
        mTitleHeaderBar.getRl_title()
                       .setBackgroundColor(getResources().getColor(R.color.plastic_color));
        View plasticWoment = findViewById(R.id.ll_plastic_women);
        View plasticMan = findViewById(R.id.ll_plastic_man);
        mTvPlasticWomen = (TextView) findViewById(R.id.tv_plastic_women);
        mTvPlasticMan = (TextView) findViewById(R.id.tv_plastic_man);
        mIvTestImg = (ImageView) findViewById(R.id.iv_test_img);
        mIvEyes = (ImageView) findViewById(R.id.iv_eyes);
        mIvNose = (ImageView) findViewById(R.id.iv_nose);
        mIvMouse = (ImageView) findViewById(R.id.iv_mouse);
        mIvFace = (ImageView) findViewById(R.id.iv_face);
        TextView change = (TextView) findViewById(R.id.tv_change);
        mCheckBoxEyes = (CheckBox) findViewById(R.id.rb_eyes1);
        mCheckBoxNose = (CheckBox) findViewById(R.id.rb_nose2);
        mCheckBoxMouse = (CheckBox) findViewById(R.id.rb_mouse3);
        mCheckBoxFace = (CheckBox) findViewById(R.id.rb_face4);
        // Women starts out selected, so if no gender is tapped the result screen uses the women_
        // image names.
        mTvPlasticWomen.setSelected(true);
        plasticMan.setOnClickListener(this);
        plasticWoment.setOnClickListener(this);
        change.setOnClickListener(this);
        // From the first toggle onward, each overlay's visibility follows its box. Before that,
        // the initial overlay state comes from the layout.
        mCheckBoxEyes.setOnCheckedChangeListener(this);
        mCheckBoxNose.setOnCheckedChangeListener(this);
        mCheckBoxMouse.setOnCheckedChangeListener(this);
        mCheckBoxFace.setOnCheckedChangeListener(this);
    }

    @Override
    public void initPresenter()
    {

    }

    @Override
    public void loadSuccess(Object data)
    {

    }

    @Override
    public void loadFail(String msg)
    {

    }

    @Override
    public void onClick(View view)
    {

        int i = view.getId();
        // Taps flagged by Tools.isDoubleClick are dropped before any branch runs.
        if (!Tools.isDoubleClick())
        {
            if (i == R.id.ll_plastic_women)
            {
                // Tapping the gender that is already selected does nothing. Otherwise both labels
                // flip and the preview image changes.
                if (!mTvPlasticWomen.isSelected())
                {
                    mTvPlasticWomen.setSelected(true);
                    mTvPlasticMan.setSelected(false);
                    mIvTestImg.setImageResource(R.mipmap.plastic_women_test);
                }
            }
            else if (i == R.id.ll_plastic_man)
            {
                if (!mTvPlasticMan.isSelected())
                {
                    mTvPlasticWomen.setSelected(false);
                    mTvPlasticMan.setSelected(true);
                    mIvTestImg.setImageResource(R.mipmap.plastic_man_test);
                }
            }
            else if (i == R.id.tv_change)
            {
                // digits of the chosen parts, used to pick the result image
                StringBuilder sb = new StringBuilder();
                // Digits are appended in the fixed order eyes, nose, mouse, face, whatever order
                // the boxes were ticked in. For example, nose and face give 24, and all four give
                // 1234.
                if (mCheckBoxEyes.isChecked())
                {
                    sb.append("1");
                }
                if (mCheckBoxNose.isChecked())
                {
                    sb.append("2");
                }
                if (mCheckBoxMouse.isChecked())
                {
                    sb.append("3");
                }
                if (mCheckBoxFace.isChecked())
                {
                    sb.append("4");
                }
                // An empty string means no part is ticked, so a toast asks for a choice and no
                // screen opens.
                if (StringUtil.isNotEmpty(sb.toString()))
                {
                    Bundle bundle = new Bundle();
                    // linsi_content carries true for women and false for man. linsi_data carries
                    // the digit string that the result screen appends to its image name.
                    bundle.putBoolean("linsi_content", mTvPlasticWomen.isSelected());
                    bundle.putString("linsi_data", sb.toString());
                    IntentUtil.startActivity(this,new Intent(this, PlasticTestChangeActivity.class).putExtras(bundle));

                }
                else
                {
                    ToastUtil.shortShow(getString(R.string.plastic_choose));
                }
            }
        }
    }

    /**
     * Each box drives only its own overlay. The state is read from the box field through
     * isChecked, which matches the state passed in for that box.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        int i = compoundButton.getId();
        if (i == R.id.rb_eyes1)
        {
            // INVISIBLE keeps the overlay's space, so hiding one overlay does not shift the
            // others.
            mIvEyes.setVisibility(mCheckBoxEyes.isChecked() ? View.VISIBLE : View.INVISIBLE);
        }
        else if (i == R.id.rb_nose2)
        {
            mIvNose.setVisibility(mCheckBoxNose.isChecked() ? View.VISIBLE : View.INVISIBLE);
        }
        else if (i == R.id.rb_mouse3)
        {
            mIvMouse.setVisibility(mCheckBoxMouse.isChecked() ? View.VISIBLE : View.INVISIBLE);

        }
        else if (i == R.id.rb_face4)
        {
            mIvFace.setVisibility(mCheckBoxFace.isChecked() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Delivered on the main thread. PlasticTestChangeActivity posts this event before opening
     * PlasticActivity, so this screen closes and leaves the back stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinish(PlasticTestFinishEvent event)
    {
        finish();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Checked first so unregister runs only for an instance that is still registered.
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }
}
