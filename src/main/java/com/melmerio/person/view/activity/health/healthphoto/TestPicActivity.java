/*
 * Reuses the picker with the shared Bimp.drr list as the store. The limit is the room left out of
 * 9, and chosen paths are appended to that list instead of being returned.
 */
package com.melmerio.person.view.activity.health.healthphoto;

import com.melmerio.person.support.photoutil.bean.imageloader.PhotoActivity;
import com.melmerio.person_comm_library.util.uploadphoto.Bimp;

import java.util.ArrayList;

/**
 * 发布图片时从相册选图：选中的路径加进 Bimp.drr（合计不超过 9 张），调用界面在 onResume 里读取
 */
public class TestPicActivity extends PhotoActivity {

    @Override
    protected int getMaxCount() {
        // For example, 7 paths already in drr leave room for 2, and 9 or more leave 0.
        return Math.max(0, MAX_COUNT - Bimp.drr.size());
    }

    @Override
    protected void onPicked(ArrayList<String> paths) {
        for (String path : paths) {
            if (Bimp.drr.size() < MAX_COUNT && !Bimp.drr.contains(path)) {
                Bimp.drr.add(path);
            }
        }
        setResult(RESULT_OK);
        finish();
    }
}
