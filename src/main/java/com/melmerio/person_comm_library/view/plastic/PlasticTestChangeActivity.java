/*
 * Shows the result image for the parts chosen on PlasticTestActivity and offers two exits.
 * initView reads the gender flag and digit string from the extras and builds a mipmap name, such
 * as women_13 for women with eyes and mouse chosen, then loads that image by name. The class
 * button posts PlasticTestFinishEvent so the test screen closes, opens PlasticActivity and
 * finishes. The reset button only finishes, which returns to the test screen.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.PlasticTestFinishEvent;
import com.melmerio.person_comm_library.util.StatusBarUtil;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.guidepage.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class PlasticTestChangeActivity extends BaseActivity implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        int i = view.getId();
        if (!Tools.isDoubleClick())
        {
            if (i == R.id.tv_class)
            {
                // Posted before starting PlasticActivity so the registered test screen finishes
                // and the back button does not return to it.
                EventBus.getDefault().post(new PlasticTestFinishEvent());
                IntentUtil.startActivity(this, new Intent(this, PlasticActivity.class));
                finish();
            }
            else if (i == R.id.tv_reset)
            {
                // Only this screen closes, so the test screen underneath is shown again with its
                // ticks and gender as they were.
                finish();
            }
        }
    }

    @Override
    public String getToolBarTitle()
    {
        return getString(R.string.plastic_test_title);
    }

    @Override
    public void onAfterSetContentLayout(View contentView)
    {
        super.onAfterSetContentLayout(contentView);
        StatusBarUtil.setColor(this, AppHolder.getApplicationContext()
                                              .getResources()
                                              .getColor(R.color.plastic_color), 0);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.plastic_test_change_activity;
    }

    @Override
    public void initView(View view)
    {
        mTitleHeaderBar.getRl_title()
                       .setBackgroundColor(getResources().getColor(R.color.plastic_color));
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tv_class).setOnClickListener(this);
        // Requires the extras bundle built by PlasticTestActivity. The defaults cover a missing
        // key: a missing gender flag gives the man_ prefix, and a missing digit string gives an
        // empty suffix.
        Bundle bundle = getIntent().getExtras();
        boolean isWomen = bundle.getBoolean("linsi_content", false);
        String itemId = bundle.getString("linsi_data", "");
        LogUtil.e(TAG, itemId);
        // result image is a mipmap named by gender prefix plus the chosen part digits
        String start = isWomen ? "women_" : "man_";
        Resources res =
                AppHolder.getApplicationContext().getResources();
        String packageName =
                AppHolder.getApplicationContext().getPackageName();
        // getIdentifier returns 0 when no mipmap has that name, so every digit combination the
        // test screen can produce needs a matching image under both prefixes.
        int dId = res.getIdentifier(start + itemId, "mipmap", packageName);
        ImageView ivChange = (ImageView) findViewById(R.id.iv_change_img);
        ivChange.setImageResource(dId);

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
}
