/*
 * Welcome screen for the plastic section. initView records in shared preferences that the welcome
 * page has been seen and saves the image url from the "linsi_content" extra. It then loads that
 * image as the root view's background, with a bundled image if loading fails. The page button
 * appears once loading ends either way. Clicking it opens PlasticTestActivity or PlasticActivity,
 * depending on a stored preference, and finishes this screen.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.util.StatusBarUtil1;

public class PlasticWelcomeActivity extends BaseActivity {

    private TextView mTvPage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar immersive; together with hasToolBar returning false, this lets the
        // image fill the screen.
        StatusBarUtil1.immersive(this);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.root_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plastic_welcome_activity;
    }

    @Override
    public void initView(final View view) {
        // Stores NO_DESC under the welcome-page key as soon as the screen is shown, before the
        // user taps anything.
        SharedPreUtil.putString(PersonConstant.PLASTIC_WELCOME_PAGE, PersonConstant.NO_DESC);

        String linsi_content = getIntent().getStringExtra("linsi_content");
        // Saves the url from the extra as it came in, even when it is null or empty.
        SharedPreUtil.putString(PersonConstant.PLASTIC_WELCOME_URL, linsi_content);

        mTvPage = (TextView) findViewById(R.id.tv_page);

        // The image is loaded into a SimpleTarget rather than an ImageView so it can be set as the
        // root view's background.
        Glide.with(this)
                .load(linsi_content)
                .error(R.mipmap.plastic_welcome)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        view.setBackground(resource);
                        mTvPage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // errorDrawable comes from the .error() resource above, so the bundled
                        // welcome image replaces a failed download.
                        view.setBackground(errorDrawable);
                        mTvPage.setVisibility(View.VISIBLE);
                    }
                });
        // The preference is read once, when the view is set up; a change made after that does not
        // affect where the click goes.
        final String show = SharedPreUtil.getString(PersonConstant.PLASTIC_TEST_SHOW);
        mTvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty value counts the same as YES_DESC and opens the test screen;
                // any other stored value opens PlasticActivity.
                if (StringUtil.isEmpty(show) || show.equals(PersonConstant.YES_DESC)) {
                    IntentUtil.startActivity(PlasticWelcomeActivity.this, new Intent(PlasticWelcomeActivity.this, PlasticTestActivity.class));
                } else {
                    IntentUtil.startActivity(PlasticWelcomeActivity.this, new Intent(PlasticWelcomeActivity.this, PlasticActivity.class));
                }

                // Finishing here takes the welcome screen off the back stack, so Back from the
                // next screen does not come back to it.
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void loadSuccess(Object data) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public boolean hasToolBar() {
        return false;
    }
}
