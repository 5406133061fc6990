/*
 * Collects photos, a category and a subcategory, and a description of at most 120 characters for a
 * health record, then hands them to the presenter for upload. Photos pass through the static Bimp
 * state: drr holds source paths (from the camera result, or from the album picker activity), and
 * each time the screen resumes the grid adapter's background thread decodes every path from index
 * max onward into bmp, advances max, and asks the main thread to redraw the grid. The two category
 * dialogs set info_type and report_type. saveData checks those fields, the description and the
 * photo list before calling addReport. On a success reply the temporary photo folders are deleted
 * and the screen closes, and onDestroy empties the shared Bimp lists so the next visit starts with
 * an empty grid.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.health.healthphoto.PhotoActivity;
import com.melmerio.person.view.activity.health.healthphoto.TestPicActivity;
import com.melmerio.person_comm_library.model.bean.BaseBean;
import com.melmerio.person_comm_library.util.FileUtil;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.util.uploadphoto.Bimp;
import com.melmerio.person_comm_library.widget.MGridView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *  上传健康档案
 */

public class PhotoPublishedActivity extends BaseActivity<BaseBean,PhotoPublishedPresenter> implements PhotoPublishedContract.IPhotoPublishedView,View.OnClickListener{


    /**辅助检查报告*/
    public static final String  FUZHU_JIANCHA="1";
    /**病历资料*/
    public static final String  BINGLI_ZILIAO="2";
    /**体检报告*/
    public static final String  TIJIAN_BAOGAO="3";

    /**生化检验*/
    public static final String  SHENGHUA_JIANYAN="11";
    /**超声检查*/
    public static final String  CHAOSHENG_JIANYAN="12";
    /**心电图检查*/
    public static final String  XINDIANTU_JIANCHA="13";
    /**放射影像*/
    public static final String  FANGSHE_YINGXIANG="14";

    /**出院小结*/
    public static final String CHUYUAN_XIAOJIE="21";
    /**门诊病历*/
    public static final String MENZHEN_BINGLI="22";


    /**最多能输入120字*/
    private final int total_num=120;

    /**
     * Request code passed to the camera intent in photo() and matched in onActivityResult.
     */
    private static final int TAKE_PICTURE = 1;

    /**
     * Also read by the handler inside GridAdapter, which calls notifyDataSetChanged on this field
     * rather than on the adapter that owns the handler.
     */
    private  GridAdapter adapter;

    /**
     * Tapping this row opens the main category dialog, showPhotoKindDialog.
     */
    private View photoKindView;
    /**
     * Tapping this row opens the subcategory dialog. It is shown only after the first or second
     * category is picked and hidden for the third.
     */
    private View auxView;
    private TextView photoKind;
    private TextView auxtips;
    private TextView auxkind;
    private MGridView noScrollgridview;
    /**辅助检查报告、病历资料、体检报告*/
    private String  info_type="";
    /**出院小结 门诊病历 等*/
    private String  report_type="";

    /**
     * Input is capped at total_num characters by the LengthFilter set in initView.
     */
    private EditText description_et;

    /**
     * Shows how many of the total_num characters are still free, and is updated after every edit.
     */
    private TextView tv_last_word;

    /**
     * Absolute path of the file the camera was last told to write. It is set in photo() before the
     * camera starts and read in onActivityResult, and it is kept in the saved instance state so it
     * survives the activity being recreated while the camera app is in front.
     */
    private String path="";


    @Override
    public int getLayoutId() {
        return  R.layout.health_upload_photo;
    }

    /**
     * Binds the views, sets up the photo grid and its tap handling, limits and counts the
     * description text, and makes the title bar's right button submit the form.
     */
    @Override
    public void initView(View view) {
        photoKindView=findViewById(R.id.photo_kind_view);
        auxView=findViewById(R.id.aux_view);
        photoKind=(TextView)findViewById(R.id.photo_kind);
        auxtips=(TextView)findViewById(R.id.aux_tips);
        auxkind=(TextView)findViewById(R.id.aux_kind);
        description_et=(EditText)findViewById(R.id.id_prescription);

        tv_last_word=(TextView)findViewById(R.id.tv_last_word);
        noScrollgridview = (MGridView) findViewById(R.id.noScrollgridview);
        // A transparent selector so that tapped cells show no highlight.
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        noScrollgridview.setFocusable(false);
        adapter = new GridAdapter(PhotoPublishedActivity.this);
        noScrollgridview.setAdapter(adapter);
        // The last cell, at index bmp.size(), is the add cell and opens the source popup. Every
        // other cell opens PhotoActivity with its index. Example: with 3 photos, taps on cells 0
        // to 2 open the viewer at that photo, and a tap on cell 3 opens the popup.
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Closes the soft keyboard first so it does not cover the popup or the next
                // screen.
                SystemManageUtil.hideForcedSoftInput(PhotoPublishedActivity.this,description_et);
                if (position == Bimp.bmp.size()) {
                    new PopupWindows(PhotoPublishedActivity.this, noScrollgridview);
                } else {
                    Intent intent = new Intent(PhotoPublishedActivity.this, PhotoActivity.class);
                    intent.putExtra("ID", position);
                    startActivity(intent);
                }
            }
        });
        photoKindView.setOnClickListener(this);
        auxView.setOnClickListener(this);
        // Example: after typing 30 characters the counter below reads 120 - 30 = 90.
        description_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(total_num)});
        description_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String after = s.toString();

                if(after.length() <= total_num){
                    tv_last_word.setText(""+(total_num - after.length()));
                }

            }
        });

        // The right title button is the submit action, and every tap runs the full checks in
        // saveData.
        mTitleHeaderBar.getRightButton().setText(getString(R.string.send_suggestion));
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightViewContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveData();
            }
        });
    }

    /**
     * Runs each time the screen comes back to the front, for example after the camera or the album
     * picker, so that any paths newly added to Bimp.drr are decoded and shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adapter.update();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", path);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Passing the current field as the default keeps it if the bundle has no "path" key.
        path = savedInstanceState.getString("path", path);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideWaitDialog();
    }

    /**
     * The Bimp lists are static and outlive this activity. Clearing both lists and resetting max
     * to 0 keeps this screen's photos from showing up in the grid the next time it is opened.
     */
    public void onDestroy() {
        super.onDestroy();
        Bimp.bmp.clear();
        Bimp.drr.clear();
        Bimp.max = 0;
    }

    @Override
    public void initPresenter() {
        mPresenter=new PhotoPublishedPresenter(this);
    }

    /**
     * An errcode of "0" is treated as success: the temporary photo folders are deleted and the
     * screen is closed. Any other code shows the server's errmsg as a toast.
     */
    @Override
    public void loadSuccess(BaseBean data) {
        hideWaitDialog();
        if (data.getErrcode().equals("0")) {
            ToastUtil.shortShow(R.string.upload_success);
            FileUtil.deleteDir();
            FileUtil.deletePhotoDir();
            onBackPressed();
        } else {
            ToastUtil.shortShow(data.getErrmsg());
        }
    }

    @Override
    public void loadFail(String msg) {

    }

    /**
     * Routes taps from the two category rows, which were registered with this listener in
     * initView, to their dialogs.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.photo_kind_view) {
            showPhotoKindDialog();
        } else if (id == R.id.aux_view) {
            showFuZhuKindDialog();
        }
    }


    @Override
    public String getToolBarTitle() {
        return getString(R.string.upload_file);
    }

    @Override
    public String getCustomProgressDialogMessage() {
        return "";
    }


    /**
     * Shows one cell for each decoded bitmap in Bimp.bmp plus a trailing add cell. The background
     * loader below fills Bimp.bmp.
     */
    public class GridAdapter extends BaseAdapter {


        /**
         * Created while the activity builds the adapter, so it runs on the main thread. The
         * loading thread sends message 1 here because views may only be changed on the main
         * thread.
         */
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        /**
         * onResume can start a new loading thread while an earlier one is still running. This lock
         * makes them run one after the other so that two threads never decode the same drr index
         * or advance max at the same time.
         */
        private final Object loadLock = new Object();

        private int selectedPosition = -1;
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public void update() {
            loading();
        }

        private LayoutInflater inflater;

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * The extra cell is the add cell. Example: with no photos the grid shows a single add
         * cell, and with 4 photos it shows 5 cells.
         */
        @Override
        public int getCount() {
            return (Bimp.bmp.size() + 1);
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        /**
         * Reuses recycled cells through a ViewHolder that is stored in the cell's tag, so
         * findViewById runs only when a cell is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida,
                        parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Index bmp.size() is the add cell. Once nine photos are loaded the add cell sits at
            // index 9 and is made INVISIBLE, so it keeps its grid slot but cannot be seen.
            // Example: 9 bitmaps give 10 cells, and cell 9 is hidden.
            if (position == Bimp.bmp.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.icon_addpic_unfocused));
                if (position == 9) {
                    holder.image.setVisibility(View.INVISIBLE);
                } else {
                    holder.image.setVisibility(View.VISIBLE);
                }
            } else {
                // Bitmaps are appended in drr order by the loader, so cell i shows the photo taken
                // from drr at index i.
                holder.image.setImageBitmap(Bimp.bmp.get(position));
            }

            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
        }

        /**
         * Starts a thread that walks Bimp.drr from index Bimp.max to the end, decoding one path
         * per pass and sending a redraw message after each one, so the grid grows as each photo
         * finishes.
         */
        public void loading() {
            new Thread(new Runnable() {
                public void run() {
                    synchronized (loadLock) {
                        while (true) {
                            // This is the normal exit from the loop. It still posts one refresh, so
                            // the grid redraws even when there was nothing new to decode.
                            if (Bimp.max == Bimp.drr.size()) {
                                Message message = Message.obtain();
                                message.what = 1;
                                handler.sendMessage(message);
                                break;
                            } else {
                                try {
                                    String path = null;
                                    try {
                                        // If the index is no longer in the list, the exception
                                        // ends the loop without sending the final refresh.
                                        path = Bimp.drr.get(Bimp.max);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        break;
                                    }
                                    // Decodes the file at this path into a bitmap. A read failure
                                    // reaches the IOException handler below.
                                    Bitmap bm = Bimp.revitionImageSize(path);
                                    Bimp.bmp.add(bm);
                                    // Takes the file name without its folder or extension.
                                    // Example: "/a/b/123.jpg" gives "123". saveData later builds
                                    // its upload paths from this same name.
                                    String newStr = path.substring(
                                            path.lastIndexOf("/") + 1,
                                            path.lastIndexOf("."));
                                    FileUtil.saveBitmap(bm,"" + newStr);
                                    // max moves forward only after the bitmap is added, so
                                    // bmp.size() and max stay equal and bmp index i keeps matching
                                    // drr index i.
                                    Bimp.max += 1;
                                    Message message = Message.obtain();
                                    message.what = 1;
                                    handler.sendMessage(message);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // The unreadable path is dropped so the loop can move on.
                                    Bimp.drr.remove(Bimp.max);
                                }
                            }
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * A full-screen popup that slides in from the bottom as soon as it is constructed. It offers
     * three choices: take a photo, pick from the album, or cancel.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext, View parent) {

            View view = View
                    .inflate(mContext, R.layout.item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // A background drawable must be set for setOutsideTouchable to close the popup on a
            // touch outside its content.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            Button bt1 = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view
                    .findViewById(R.id.item_popupwindows_Photo);
            Button bt3 = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);

            bt1.setText("拍照");
            bt2.setText("从相册中选取");
            bt3.setText("取消");

            // Starts the camera capture and closes the popup.
            bt1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    photo();
                    dismiss();
                }
            });
            // Opens the album picker. Nothing comes back through onActivityResult; the grid
            // reloads from Bimp.drr when this screen resumes.
            bt2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(PhotoPublishedActivity.this,
                            TestPicActivity.class);
                    startActivity(intent);
                    dismiss();
                }

            });
            bt3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });

        }
    }

    /**
     * The camera is told to write to a file named by the time in the external storage root, a new
     * one for each capture, handed to the camera app through the base library's FileProvider (a
     * file:// address may not leave the app).
     */
    public void photo() {
        // The capture intent is sent through startActivityForResult so that onActivityResult can
        // learn whether a photo was taken.
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        File f = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");
        // The authority is the app's package name plus ".quickfileprovider", so it follows the
        // package name.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".quickfileprovider", f);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Stored before launch because the camera's reply gives no file location. onActivityResult
        // reads the location back from this field.
        path=f.getPath();
        startActivityForResult(openCameraIntent, TAKE_PICTURE);


    }

    /**
     *   拍照结果返回
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the camera request code is handled. Other request codes fall through and nothing
        // happens.
        switch (requestCode) {
            case TAKE_PICTURE:
                // A cancelled capture adds nothing. Paths beyond nine
                // are dropped, which keeps drr within what the grid can show.
                if (Bimp.drr.size() < 9 && resultCode == RESULT_OK) {
                    // Only the path is queued here. The bitmap is decoded by the loader that
                    // onResume starts when this screen returns to the front.
                    Bimp.drr.add(path);
                }
                break;
        }
    }

    /**
     * Shows the three main categories and puts a check icon on the current info_type. Picking a
     * row sets info_type, clears report_type and the subcategory label, and shows or hides auxView
     * depending on whether that category has subcategories.
     */
    private void showPhotoKindDialog(){
        final AlertDialog myDialog = new AlertDialog.Builder(this).create();
        myDialog.show();
        myDialog.setCanceledOnTouchOutside(true);
        final Window window = myDialog.getWindow();
        window.setContentView(R.layout.choose_photo_kind_dialog);
        YytDialogUtil.setAlertDialog(window,myDialog);
        final ImageView note_medication_icon01 = (ImageView) window
                .findViewById(R.id.note_medication_icon01);
        final ImageView note_medication_icon02 = (ImageView) window
                .findViewById(R.id.note_medication_icon02);
        final ImageView note_medication_icon03 = (ImageView) window
                .findViewById(R.id.note_medication_icon03);

        View cancel=window.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });

        // No category chosen yet: no row is marked, and the subcategory row stays hidden.
        if(info_type.equals("")){
            note_medication_icon02.setVisibility(View.GONE);
            note_medication_icon03
                    .setVisibility(View.GONE);
            note_medication_icon01.setVisibility(View.GONE);
            auxView.setVisibility(View.GONE);
        }else if(info_type.equals(FUZHU_JIANCHA)){
            note_medication_icon02.setVisibility(View.GONE);
            note_medication_icon03
                    .setVisibility(View.GONE);
            note_medication_icon01.setVisibility(View.VISIBLE);
        }else if(info_type.equals(BINGLI_ZILIAO)){
            note_medication_icon02.setVisibility(View.VISIBLE);
            note_medication_icon03
                    .setVisibility(View.GONE);
            note_medication_icon01.setVisibility(View.GONE);
        }else if(info_type.equals(TIJIAN_BAOGAO)){
            note_medication_icon02.setVisibility(View.GONE);
            note_medication_icon03
                    .setVisibility(View.VISIBLE);
            note_medication_icon01.setVisibility(View.GONE);
        }

        RelativeLayout note_medicaion_layout01 = (RelativeLayout) window
                .findViewById(R.id.note_medicaion_layout01);
        // First category: its subcategories are 11 to 14, so auxView is shown and any earlier
        // subcategory is cleared because it may belong to another category.
        note_medicaion_layout01.setOnClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View v) {
                                                           note_medication_icon02.setVisibility(View.GONE);
                                                           note_medication_icon03
                                                                   .setVisibility(View.GONE);
                                                           note_medication_icon01.setVisibility(View.VISIBLE);
                                                           myDialog.dismiss();
                                                           info_type = FUZHU_JIANCHA;
                                                           auxView.setVisibility(View.VISIBLE);
                                                           photoKind.setText("辅助检查报告");
                                                           auxtips.setText("辅助检查报告类别");
                                                           report_type = "";
                                                           auxkind.setText("请选择");
                                                       }
                                                   }
        );
        RelativeLayout note_medicaion_layout02 = (RelativeLayout) window
                .findViewById(R.id.note_medicaion_layout02);
        // Second category: its subcategories are 21 and 22, and as with the first category the
        // earlier subcategory is cleared.
        note_medicaion_layout02.setOnClickListener(new View.OnClickListener() {
                                  @Override
                                  public void onClick(View v) {
                                      note_medication_icon02
                                              .setVisibility(View.VISIBLE);
                                      note_medication_icon03
                                              .setVisibility(View.GONE);
                                      note_medication_icon01
                                              .setVisibility(View.GONE);
                                      myDialog.dismiss();
                                      info_type = BINGLI_ZILIAO;
                                      auxView.setVisibility(View.VISIBLE);
                                      photoKind.setText("病历资料");
                                      auxtips.setText("病历资料类别");
                                      report_type = "";
                                      auxkind.setText("请选择");
                                  }
                              }

        );
        RelativeLayout note_medicaion_layout03 = (RelativeLayout) window
                .findViewById(R.id.note_medicaion_layout03);
        // Third category: it has no subcategories, so auxView is hidden. saveData does not ask for
        // a report_type for this category.
        note_medicaion_layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                note_medication_icon02
                        .setVisibility(View.GONE);
                note_medication_icon03
                        .setVisibility(View.VISIBLE);
                note_medication_icon01
                        .setVisibility(View.GONE);
                myDialog.dismiss();
                info_type = TIJIAN_BAOGAO;
                photoKind.setText("体检报告");
                auxView.setVisibility(View.GONE);
                report_type = "";
                auxkind.setText("请选择");
            }
        });
    }

    /**
     * Opens a subcategory dialog that matches info_type: four choices for the first category and
     * two for the second. For any other info_type nothing happens.
     */
    private void showFuZhuKindDialog(){
        if(info_type.equals(FUZHU_JIANCHA)){
            final AlertDialog myDialog = new AlertDialog.Builder(this).create();
            myDialog.show();
            myDialog.setCanceledOnTouchOutside(true);
            Window window = myDialog.getWindow();
            // Four-row layout. Rows 1 to 4 map to the codes 11, 12, 13 and 14.
            window.setContentView(R.layout.choose_fuzhu_kind1_dialog);
            YytDialogUtil.setAlertDialog(window,myDialog);
            final ImageView note_medication_icon01 = (ImageView) window
                    .findViewById(R.id.note_medication_icon01);
            final ImageView note_medication_icon02 = (ImageView) window
                    .findViewById(R.id.note_medication_icon02);
            final ImageView note_medication_icon03 = (ImageView) window
                    .findViewById(R.id.note_medication_icon03);
            final ImageView note_medication_icon04 = (ImageView) window
                    .findViewById(R.id.note_medication_icon04);
            View cancel=window.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myDialog.dismiss();
                }
            });
            // Puts the check icon on the row that matches the current report_type. If none
            // matches, every icon stays hidden.
            if (report_type.equals("")) {
                note_medication_icon02.setVisibility(View.GONE);
                note_medication_icon03.setVisibility(View.GONE);
                note_medication_icon01.setVisibility(View.GONE);
                note_medication_icon04.setVisibility(View.GONE);
            } else if (report_type.equals(SHENGHUA_JIANYAN)) {
                note_medication_icon02.setVisibility(View.GONE);
                note_medication_icon03.setVisibility(View.GONE);
                note_medication_icon01.setVisibility(View.VISIBLE);
                note_medication_icon04.setVisibility(View.GONE);
            } else if (report_type.equals(CHAOSHENG_JIANYAN)) {
                note_medication_icon02.setVisibility(View.VISIBLE);
                note_medication_icon03.setVisibility(View.GONE);
                note_medication_icon01.setVisibility(View.GONE);
                note_medication_icon04.setVisibility(View.GONE);
            } else if (report_type.equals(XINDIANTU_JIANCHA)) {
                note_medication_icon02.setVisibility(View.GONE);
                note_medication_icon03.setVisibility(View.VISIBLE);
                note_medication_icon01.setVisibility(View.GONE);
                note_medication_icon04.setVisibility(View.GONE);
            } else if (report_type.equals(FANGSHE_YINGXIANG)) {
                note_medication_icon02.setVisibility(View.GONE);
                note_medication_icon03.setVisibility(View.GONE);
                note_medication_icon01.setVisibility(View.GONE);
                note_medication_icon04.setVisibility(View.VISIBLE);
            }
            RelativeLayout note_medicaion_layout01 = (RelativeLayout) window
                    .findViewById(R.id.note_medicaion_layout01);
            // Each row handler moves the check icon to its own row, closes the dialog, stores its
            // code in report_type and shows its name in auxkind.
            note_medicaion_layout01.setOnClickListener(new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(View v) {
                                                               note_medication_icon02
                                                                       .setVisibility(View.GONE);
                                                               note_medication_icon03
                                                                       .setVisibility(View.GONE);
                                                               note_medication_icon01
                                                                       .setVisibility(View.VISIBLE);
                                                               note_medication_icon04
                                                                       .setVisibility(View.GONE);
                                                               myDialog.dismiss();
                                                               report_type = SHENGHUA_JIANYAN;
                                                               auxkind.setText("生化检验类");
                                                           }
                                                       }
            );
            RelativeLayout note_medicaion_layout02 = (RelativeLayout) window
                    .findViewById(R.id.note_medicaion_layout02);
            note_medicaion_layout02.setOnClickListener(new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(View v) {
                                                               note_medication_icon02
                                                                       .setVisibility(View.VISIBLE);
                                                               note_medication_icon03
                                                                       .setVisibility(View.GONE);
                                                               note_medication_icon01
                                                                       .setVisibility(View.GONE);
                                                               note_medication_icon04
                                                                       .setVisibility(View.GONE);
                                                               myDialog.dismiss();
                                                               report_type = CHAOSHENG_JIANYAN;
                                                               auxkind.setText("超声检查类");
                                                           }
                                                       }

            );
            RelativeLayout note_medicaion_layout03 = (RelativeLayout) window
                    .findViewById(R.id.note_medicaion_layout03);
            note_medicaion_layout03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    note_medication_icon02
                            .setVisibility(View.GONE);
                    note_medication_icon03
                            .setVisibility(View.VISIBLE);
                    note_medication_icon01
                            .setVisibility(View.GONE);
                    note_medication_icon04
                            .setVisibility(View.GONE);

                    myDialog.dismiss();
                    report_type = XINDIANTU_JIANCHA;
                    auxkind.setText("心电图检查类");
                }
            });

            RelativeLayout note_medicaion_layout04 = (RelativeLayout) window
                    .findViewById(R.id.note_medicaion_layout04);
            note_medicaion_layout04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    note_medication_icon02
                            .setVisibility(View.GONE);
                    note_medication_icon03
                            .setVisibility(View.GONE);
                    note_medication_icon01
                            .setVisibility(View.GONE);
                    note_medication_icon04
                            .setVisibility(View.VISIBLE);

                    myDialog.dismiss();
                    report_type = FANGSHE_YINGXIANG;
                    auxkind.setText("放射影像类");
                }
            });
        }else if(info_type.equals(BINGLI_ZILIAO)){

            final AlertDialog myDialog = new AlertDialog.Builder(this).create();
            myDialog.show();
            myDialog.setCanceledOnTouchOutside(true);
            Window window = myDialog.getWindow();
            // Two-row layout. Rows 1 and 2 map to the codes 21 and 22.
            window.setContentView(R.layout.choose_fuzhu_kind2_dialog);
            YytDialogUtil.setAlertDialog(window,myDialog);
            final ImageView note_medication_icon01 = (ImageView) window
                    .findViewById(R.id.note_medication_icon01);
            final ImageView note_medication_icon02 = (ImageView) window
                    .findViewById(R.id.note_medication_icon02);

            View cancel=window.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myDialog.dismiss();
                }
            });

            // Same marking as the four-row case, limited to codes 21 and 22.
            if (report_type.equals("")) {
                note_medication_icon02.setVisibility(View.GONE);
                note_medication_icon01.setVisibility(View.GONE);
            } else if (report_type.equals(CHUYUAN_XIAOJIE)) {
                note_medication_icon02.setVisibility(View.GONE);
                note_medication_icon01.setVisibility(View.VISIBLE);
            } else if (report_type.equals(MENZHEN_BINGLI)) {
                note_medication_icon02.setVisibility(View.VISIBLE);
                note_medication_icon01.setVisibility(View.GONE);
            }


            RelativeLayout note_medicaion_layout01 = (RelativeLayout) window
                    .findViewById(R.id.note_medicaion_layout01);
            note_medicaion_layout01.setOnClickListener(new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(View v) {
                                                               note_medication_icon02
                                                                       .setVisibility(View.GONE);
                                                               note_medication_icon01
                                                                       .setVisibility(View.VISIBLE);
                                                               myDialog.dismiss();
                                                               report_type = CHUYUAN_XIAOJIE;
                                                               auxkind.setText("出院小结类");
                                                           }
                                                       }
            );
            RelativeLayout note_medicaion_layout02 = (RelativeLayout) window
                    .findViewById(R.id.note_medicaion_layout02);
            note_medicaion_layout02.setOnClickListener(new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(View v) {
                                                               note_medication_icon02
                                                                       .setVisibility(View.VISIBLE);
                                                               note_medication_icon01
                                                                       .setVisibility(View.GONE);
                                                               myDialog.dismiss();
                                                               report_type = MENZHEN_BINGLI;
                                                               auxkind.setText("门诊病历类");
                                                           }
                                                       }

            );


        }
    }

    /**
     * Builds the upload file list and then checks the form in this order: category, description
     * length, at least one photo. The first failed check shows a toast and stops the submit.
     */
    private void saveData(){

        List<String> photolist = new ArrayList<String>();
        // Maps each source path to a file of the same base name under FileUtil.SDPATH with a
        // ".JPEG" extension. Example: "/a/b/123.jpg" becomes SDPATH + "123.JPEG". This is the same
        // name the loader passes to FileUtil.saveBitmap.
        for (int i = 0; i < Bimp.drr.size(); i++) {
            String Str = Bimp.drr.get(i).substring(
                    Bimp.drr.get(i).lastIndexOf("/") + 1,
                    Bimp.drr.get(i).lastIndexOf("."));
            photolist.add(FileUtil.SDPATH+ Str + ".JPEG");
        }

        // Every category except the third must have both info_type and report_type set. An empty
        // info_type always lands in this first branch.
        if(!info_type.equals(TIJIAN_BAOGAO)){
            if(info_type.equals("")||report_type.equals("")){
                ToastUtil.shortShow(R.string.categary_not_null);
                return;
            }
        }else {
            if(info_type.equals("")){
                ToastUtil.shortShow(R.string.need_choose_category);
                return;
            }
        }
        String description=description_et.getText().toString();
        // The LengthFilter already caps typed input at total_num, so this check is a second guard
        // at submit time.
        if(description.length() > total_num){
            ToastUtil.shortShow(R.string.detail_length_illegal);
        }else if(photolist.size()<=0){
            ToastUtil.shortShow(R.string.need_a_photo);
        }else {

            int image_num=photolist.size();

            // An empty subcategory is sent as "0". This is the case for the third category, which
            // has no subcategories. The field itself is changed here, not a copy.
            if (report_type.equals("")){
                report_type="0";
            }
            // The photo count is sent as a string along with the category codes, the description,
            // the file list and TAG. The reply arrives in loadSuccess.
            mPresenter.addReport(info_type,report_type,""+image_num,description,photolist,TAG);
        }

    }

}
