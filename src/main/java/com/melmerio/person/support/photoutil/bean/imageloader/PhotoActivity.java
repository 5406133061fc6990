/*
 * Lets the user pick several local images from a grid and returns their file paths. initView loads
 * every image path from the media store, newest first, and binds a grid whose checkboxes mirror
 * mSelected. Each tap toggles one path, within the limit from getMaxCount. The toolbar's right
 * button shows the running count and, once something is chosen, passes a copy of the selection to
 * onPicked. Subclasses change the limit and what happens to the result by overriding those two
 * methods.
 */
package com.melmerio.person.support.photoutil.bean.imageloader;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 相册选图：列出本机图片，可多选，点“完成”后把选中图片的路径放在 "images"（ArrayList&lt;String&gt;）里返回
 */
public class PhotoActivity extends BaseActivity {

    /** 一次最多选的张数 */
    protected static final int MAX_COUNT = 9;

    private final ArrayList<String> mAllPaths = new ArrayList<>();
    /**
     * Chosen paths in tap order. They are matched by path, so a cell's checkbox follows its file
     * rather than its grid position.
     */
    private final ArrayList<String> mSelected = new ArrayList<>();
    private BaseAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_pick;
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
        return "相册";
    }

    @Override
    public void initView(View view) {
        loadImagePaths();
        // The hint also shows when the media query failed before any path was read, because the
        // list is then empty.
        findViewById(R.id.tv_photo_pick_empty).setVisibility(mAllPaths.isEmpty() ? View.VISIBLE : View.GONE);
        GridView gridView = (GridView) findViewById(R.id.gv_photo_pick);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mAllPaths.size();
            }

            @Override
            public Object getItem(int position) {
                return mAllPaths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    // Reused cells keep their old views, so the image and the checkbox are both
                    // set again on every bind.
                    convertView = getLayoutInflater().inflate(R.layout.item_photo_pick, parent, false);
                }
                String path = mAllPaths.get(position);
                Glide.with(PhotoActivity.this).load(new File(path)).centerCrop()
                        .into((ImageView) convertView.findViewById(R.id.iv_photo_pick));
                ((CheckBox) convertView.findViewById(R.id.cb_photo_pick)).setChecked(mSelected.contains(path));
                return convertView;
            }
        };
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = mAllPaths.get(position);
                // A tap on a selected image always deselects it, even at the limit. An unselected
                // image is added only while the count is below getMaxCount: with a limit of 9 and
                // 9 chosen, a tenth tap only shows the toast.
                if (mSelected.contains(path)) {
                    mSelected.remove(path);
                } else if (mSelected.size() >= getMaxCount()) {
                    ToastUtil.shortShow("最多只能选择" + getMaxCount() + "张图片");
                } else {
                    mSelected.add(path);
                }
                updateDoneButton();
                // Redraws the visible cells so each checkbox reflects the new selection.
                mAdapter.notifyDataSetChanged();
            }
        });
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightViewContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelected.isEmpty()) {
                    ToastUtil.shortShow("请选择图片");
                    return;
                }
                // A copy is passed, so onPicked gets a list that later taps cannot change.
                onPicked(new ArrayList<>(mSelected));
            }
        });
        // Sets the first label, which reads "完成(0/9)" in this class.
        updateDoneButton();
    }

    /**
     * 还能选的张数
     */
    protected int getMaxCount() {
        // Read on each tap and each label update, so an override may return a value that changes
        // while the screen is open.
        return MAX_COUNT;
    }

    /**
     * 选好了：路径以 "images" 返回给调用界面
     */
    protected void onPicked(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra("images", paths);
        // The result has to be set before finish() for the caller to receive this intent.
        setResult(RESULT_OK, data);
        finish();
    }

    private void updateDoneButton() {
        // With 3 chosen and a limit of 9, the label reads "完成(3/9)".
        mTitleHeaderBar.getRightButton().setText("完成(" + mSelected.size() + "/" + getMaxCount() + ")");
    }

    /**
     * 本机图片，新的在前
     */
    private void loadImagePaths() {
        // Cleared first so that a second call does not list each path twice.
        mAllPaths.clear();
        Cursor cursor = null;
        try {
            // Only the path column is fetched, which is why the loop reads getString(0); the most
            // recently added images come first.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path, or whose file no longer exists on disk, are skipped.
                if (path != null && new File(path).exists()) {
                    mAllPaths.add(path);
                }
            }
        } catch (RuntimeException e) {
            // A RuntimeException from the query or the cursor ends the scan; SecurityException,
            // thrown without storage permission, is one example. Paths read before the failure are
            // kept.
            ToastUtil.shortShow("无法读取相册");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
