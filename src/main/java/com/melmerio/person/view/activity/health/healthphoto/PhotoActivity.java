/*
 * Shows one bitmap from the shared Bimp.bmp list, chosen by the "ID" extra. The user can delete it
 * from the shared lists, which closes the screen.
 */
package com.melmerio.person.view.activity.health.healthphoto;

import android.view.View;
import android.widget.ImageView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.util.uploadphoto.Bimp;

/**
 * 查看已选的第 "ID" 张图片，可删除（同时从 Bimp.bmp 和 Bimp.drr 中去掉）
 */
public class PhotoActivity extends BaseActivity {

    private int mIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_preview;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void loadSuccess(Object object) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public String getToolBarTitle() {
        return "图片";
    }

    @Override
    public void initView(View view) {
        mIndex = getIntent().getIntExtra("ID", 0);
        // A missing extra gives index 0. An index outside Bimp.bmp closes the screen at once.
        if (mIndex < 0 || mIndex >= Bimp.bmp.size()) {
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.iv_photo_preview)).setImageBitmap(Bimp.bmp.get(mIndex));
        findViewById(R.id.btn_photo_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bimp.bmp.remove(mIndex);
                // Bimp.drr can be shorter than Bimp.bmp, so the same index is removed there only
                // when it exists. Bimp.max goes down by one but never below zero.
                if (mIndex < Bimp.drr.size()) {
                    Bimp.drr.remove(mIndex);
                }
                Bimp.max = Math.max(0, Bimp.max - 1);
                finish();
            }
        });
    }
}
