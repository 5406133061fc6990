/*
 * Shows a fixed four-page intro pager. Each page is an image, and the caption above the pager
 * follows the selected page, with a zoom transition between pages and a dot indicator. A button
 * below opens the plastic doctor list. No presenter or data loading is used; the images and
 * captions come from the two parallel arrays.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.UltraViewPagerAdapter;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.util.StatusBarUtil;
import com.melmerio.person_comm_library.util.Tools;

public class PlasticClassActivity extends BaseActivity {

    private TextView mTvTitle;
    /**
     * Parallel to titles: index i pairs an image with a caption. Both hold four entries, which
     * matches MyPagerAdapter.getCount.
     */
    int[] images = {R.mipmap.plastic_1, R.mipmap.plastic_2, R.mipmap.plastic_3, R.mipmap.plastic_4};
    String[] titles = {"免费问诊权威专家", "精选热门整形项目", "口碑优质整形医院", "高度注重用户体验"};

    @Override
    public int getLayoutId() {
        return R.layout.plastic_class_activity;
    }

    @Override
    public void onAfterSetContentLayout(View contentView) {
        super.onAfterSetContentLayout(contentView);
        StatusBarUtil.setColor(this, AppHolder.getApplicationContext().getResources().getColor(R.color.plastic_color), 0);
    }

    @Override
    public void initView(View view) {
        // The toolbar is coloured here, not in initToolBar as in PlasticActivity.
        mTitleHeaderBar.getRl_title().setBackgroundColor(getResources().getColor(R.color.plastic_color));
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        // The first caption is set by hand, since onPageSelected does not fire for the page shown
        // at start.
        mTvTitle.setText(titles[0]);
        UltraViewPager ultraViewPager = findViewById(R.id.ultra_viewpager);
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        PagerAdapter adapter = new UltraViewPagerAdapter(new MyPagerAdapter(images, titles, this));
        ultraViewPager.setAdapter(adapter);
        ultraViewPager.setMultiScreen(0.8f);
        // 设置 indicator
        ultraViewPager.initIndicator();

        // The indicator is configured first and built afterwards. The 4 dp radius becomes pixels
        // for the screen density, for example 12 px at density 3.0.
        ultraViewPager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(getResources().getColor(R.color.plastic_color))
                .setNormalColor(getResources().getColor(R.color.day_infoTextColor))
                .setIndicatorPadding(30)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        ultraViewPager.getIndicator().setGravity(Gravity.BOTTOM | Gravity.CENTER);

        ultraViewPager.getIndicator().build();

        ultraViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        ultraViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Positions run from 0 to 3 under the four-page count, so they index titles
                // directly.
                mTvTitle.setText(titles[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        findViewById(R.id.tv_go_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list opens only when Tools.isDoubleClick lets the tap through.
                if (!Tools.isDoubleClick()) {
                    IntentUtil.startActivity(PlasticClassActivity.this, new Intent(PlasticClassActivity.this, PlasticDocListActivity.class));

                }
            }
        });

    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void loadSuccess(Object o) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.plastic_class);
    }

    class MyPagerAdapter extends PagerAdapter {


        int[] images;
        String[] titles;
        Context mContext;

        public MyPagerAdapter(int[] images, String[] titles, Context context) {
            this.images = images;
            this.titles = titles;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // Fixed at 4 to match the images and titles arrays; adding a page means changing all
            // three.
            return 4;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent, then added to the container by hand. The returned view is
            // the key that isViewFromObject compares by identity.
            View view = LayoutInflater.from(mContext).inflate(R.layout.class_item_layout, null);
            ImageView ivClass = (ImageView) view.findViewById(R.id.iv_class);
            container.addView(view);
            ivClass.setImageResource(images[position]);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned.
            container.removeView((View) object);
        }
    }
}
