/*
 * Shows four guide pages in a ViewPager, backed by GuidePageAdapter over a list of four fragments,
 * with a row of four dot indicators. Swiping to a page selects its matching dot. On the last two
 * pages it also swaps which of the two buttons is visible. Either button opens WorkMainActivity
 * and finishes this screen, so going back from the main screen does not return here.
 */
package com.melmerio.person.view.activity.guidepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person.adapter.GuidePageAdapter;
import com.melmerio.person.view.fragment.GuidePageFragment01;
import com.melmerio.person.view.fragment.GuidePageFragment02;
import com.melmerio.person.view.fragment.GuidePageFragment03;
import com.melmerio.person.view.fragment.GuidePageFragment04;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class GuidePageActivity extends FragmentActivity implements View.OnClickListener {
    private ViewPager mVPActivity;
    private PagerAdapter mPgAdapter;

    private LinearLayout linear_point;

    private GuidePageFragment01 mFragment1;
    private GuidePageFragment02 mFragment2;
    private GuidePageFragment03 mFragment3;
    private GuidePageFragment04 mFragment4;
    private ImageView tiyan,tiaoguo;
    /**
     * List order is page order: indexes 0 to 3 match point_01 to point_04 in onPageSelected.
     */
    private List<Fragment> mListFragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_page);
        initView();
    }

    /**
     * Dot indicators; onPageSelected keeps exactly one of them selected.
     */
    private ImageView point_01, point_02, point_03, point_04;

    private void initView() {
        mVPActivity = (ViewPager) findViewById(R.id.vp_activity);
        tiaoguo = (ImageView) findViewById(R.id.tiaoguo);
        tiyan = (ImageView) findViewById(R.id.tiyan);
        tiyan.setOnClickListener(this);
        tiaoguo.setOnClickListener(this);
        point_01 = (ImageView) findViewById(R.id.point_01);
        point_02 = (ImageView) findViewById(R.id.point_02);
        point_03 = (ImageView) findViewById(R.id.point_03);
        point_04 = (ImageView) findViewById(R.id.point_04);


        linear_point = (LinearLayout) findViewById(R.id.linear_point);

        mFragment1 = new GuidePageFragment01();
        mFragment2 = new GuidePageFragment02();
        mFragment3 = new GuidePageFragment03();
        mFragment4 = new GuidePageFragment04();

        mListFragment.add(mFragment1);
        mListFragment.add(mFragment2);
        mListFragment.add(mFragment3);
        mListFragment.add(mFragment4);
        mPgAdapter = new GuidePageAdapter(getSupportFragmentManager(), mListFragment);  // 设置适配器
        mVPActivity.setAdapter(mPgAdapter);

        // onPageSelected is not called for the first page shown, so the first dot is selected here
        // by hand.
        point_01.setSelected(true);
        mVPActivity.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clearing all four dots first keeps a single one selected; without it, swiping
                // from page 0 to page 1 would leave both of the first two dots selected.
                clearimg();

                switch (position) {
                    case 0:
                        point_01.setSelected(true);
                        break;
                    case 1:
                        point_02.setSelected(true);
                        break;
                    case 2:
                        point_03.setSelected(true);
                        // Page 2 shows tiaoguo and hides tiyan, and page 3 does the reverse. Pages
                        // 0 and 1 change neither, so the buttons keep whatever was set before,
                        // e.g. going back from page 3 to page 1 leaves tiyan showing.
                        tiyan.setVisibility(View.GONE);
                        tiaoguo.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        point_04.setSelected(true);
                        tiyan.setVisibility(View.VISIBLE);
                        tiaoguo.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });


    }

    /**
     * Deselects every dot; onPageSelected calls it before selecting one.
     */
    public void clearimg() {
        point_01.setSelected(false);
        point_02.setSelected(false);
        point_03.setSelected(false);
        point_04.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        // tiaoguo and tiyan share one branch; finish takes this screen off the back stack.
        switch (v.getId()) {
            case R.id.tiaoguo:
            case R.id.tiyan:
                Intent intent = new Intent(GuidePageActivity.this, WorkMainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
