/*
 * Screen for a free health consultation, combining a question form and a list of the user's
 * earlier consultations, where only one of the two is visible at a time. The form takes a chosen
 * consultee, a text of 10 to 200 characters, one or more inquiry tags and up to nine photos, and
 * hands them to the presenter. Photo paths, decoded bitmaps and the count of decoded paths live in
 * the static lists and counter of Bimp. A background thread fills them, and the grid adapter reads
 * them. The "msg_arrived" broadcasts and the EventBus events update unread counts in the list or
 * switch the screen to it.
 */
package com.melmerio.person.view.activity.index.healthadvise;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.doctor_team.view.docteam.recipefamily.ChooseFamilyActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.health.healthphoto.PhotoActivity;
import com.melmerio.person.view.activity.health.healthphoto.TestPicActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.ChooseFamilyResp;
import com.melmerio.person_comm_library.model.bean.resp.FreeTagResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.event.RefreshAdviseEvent;
import com.melmerio.person_comm_library.model.event.RefreshFreeAdviseResp;
import com.melmerio.person_comm_library.model.event.RefreshFreeResp;
import com.melmerio.person_comm_library.model.event.doQuestionRefresh;
import com.melmerio.person_comm_library.model.yzp.MsgAdviseListBean;
import com.melmerio.person_comm_library.util.FileUtil;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.uploadphoto.Bimp;
import com.melmerio.person_comm_library.view.userinfo.UserInfoActivity;
import com.melmerio.person_comm_library.widget.MGridView;
import com.melmerio.person_comm_library.widget.flowlayout.FlowLayout;
import com.melmerio.person_comm_library.widget.flowlayout.TagAdapter;
import com.melmerio.person_comm_library.widget.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreeAdviseActivity extends BaseRecycleViewActivity<MsgAdviseListBean.MsgInfo, FreeAdvisePresenter, FreeAdviseAdapter>
        implements FreeAdviseContract.IFreeAdviseView, View.OnClickListener {

    private EditText description_et;
    private View mLocalView, mViewNoData;
    private MGridView noScrollgridview;
    private GridAdapter adapter;
    /**
     * Request code for the camera intent started by photo(), matched in onActivityResult.
     */
    private final static int TAKE_PICTURE = 0x000001;
    /**
     * Absolute path of the file the camera was last told to write, set by photo() before the
     * camera starts.
     */
    private String path = "";
    private IntentFilter intentFilter;
    private BroadcastReceiver broadcastReceiver;
    private TextView need_advise;
    private View mLl_desc;
    private TextView tv_last_word;
    private TagFlowLayout mTagFlowLayout;
    /**
     * Fully transparent background for the profile dialog's window, so only the custom layout
     * shows.
     */
    private ColorDrawable mColorDrawable = new ColorDrawable(0);
    private AlertDialog mPerfectInfoDialog;
    private TextView mReciperName;
    /**
     * Consultee for the new question, taken from the cache in initView or from
     * ChooseFamilyActivity; submitting is refused while it is null.
     */
    ChooseFamilyResp mChooseFamilyResp;
    /**
     * Default inquiry labels, shown with ids 1 to 4 until the server tag list arrives.
     */
    private String[] inquiry = {"病情咨询", "报告解读", "用药建议", "诊后指导"};

    @Override
    public int getLayoutId() {
        return R.layout.user_health_advise;
    }

    @Override
    public void initAdapter() {
        // The item callback does nothing; taps on list rows are handled in onRecycleItemClick.
        mAdapter = new FreeAdviseAdapter(R.layout.free_advise_item,
                new ArrayList(), FreeAdviseActivity.this, new FreeAdviseAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position) {
            }
        });
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroy, so the @Subscribe methods only run while
        // the activity exists.
        EventBus.getDefault().register(this);
        View viewAdd = findViewById(R.id.iv_add);
        mLl_desc = findViewById(R.id.ll_desc);
        mTagFlowLayout = (TagFlowLayout) findViewById(R.id.tfl_inquiry_tab);
        mLocalView = findViewById(R.id.local_lay);
        mViewNoData = findViewById(R.id.view_no_data_view);
        mReciperName = (TextView) mViewNoData.findViewById(R.id.tv_recipe_name);
        description_et = (EditText) mViewNoData.findViewById(R.id.id_prescription);
        tv_last_word = (TextView) mViewNoData.findViewById(R.id.tv_last_word);
        need_advise = (TextView) view.findViewById(R.id.need_advise);
        noScrollgridview = (MGridView) mViewNoData.findViewById(R.id.noScrollgridview);
        viewAdd.setOnClickListener(this);
        need_advise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Tools.isDoubleClick()) {
                    return;
                }
                // The "need advise" entry switches from the form to the list of earlier
                // consultations.
                setViewVisable(true);
            }
        });
        initTagFlow();
        if (broadcastReceiver == null) {
            // The receiver is created only once, so a repeated initView keeps the same instance
            // that onDestroy unregisters.
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String rece_topic_id = intent.getStringExtra("new_msg_rece_topic_id");
                    List<MsgAdviseListBean.MsgInfo> list = mAdapter.getData();
                    // For every row whose id matches the topic in the broadcast, it adds one
                    // unread message, marks the row as replied and re-sorts the list by MsgInfo's
                    // natural order before redrawing.
                    if (mAdapter.getData().size() > 0) {
                        for (int f = 0; f < list.size(); f++) {
                            MsgAdviseListBean.MsgInfo msgInfo = list.get(f);
                            if (msgInfo.getId().equals(rece_topic_id)) {
                                msgInfo.setUnread(msgInfo.getUnread() + 1);
                                msgInfo.setReply("1");
                                if (mAdapter != null) {
                                    Collections.sort(list);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            };
        }
        intentFilter = new IntentFilter();
        intentFilter.addAction("msg_arrived");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
        mViewNoData.findViewById(R.id.rl_reciper).setOnClickListener(this);
        // The length filter caps input at 200 characters, so the remaining count below never goes
        // negative.
        description_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        description_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the characters left, for example 150 typed characters give
                // "50".
                String after = s.toString();
                if (after.length() <= 200) {
                    tv_last_word.setText(200 - after.length() + "");
                }
            }
        });

        // The screen opens on the form, with the list hidden.
        setViewVisable(false);
        initGridView();
        mTitleHeaderBar.getRightButton().setText("提交");
        mTitleHeaderBar.getRightButton().setOnClickListener(this);
        // A consultee chosen earlier is preselected from the cache; otherwise the layout's own
        // placeholder text stays.
        mChooseFamilyResp = PersonAppHolder.CacheData.getChooseFamilyResp();
        if (mChooseFamilyResp != null && StringUtil.isNotEmpty(mChooseFamilyResp.getName())) {
            mReciperName.setText(mChooseFamilyResp.getName());
        }
        // The server tag list replaces the local defaults in getTagSuccess.
        mPresenter.getTagList();
    }

    private void initTagFlow() {
        // Tag ids are index plus one, so the four labels get ids 1 to 4, which matches the index +
        // 1 values built at submit time.
        List<FreeTagResp> list_inquiry = new ArrayList<>();
        for (int i = 0; i < inquiry.length; i++) {
            list_inquiry.add(new FreeTagResp(i + 1, inquiry[i]));
        }
        mTagFlowLayout.setAdapter(new TagAdapter<FreeTagResp>(list_inquiry) {
            @Override
            public View getView(FlowLayout parent, int position, FreeTagResp s) {
                TextView tv = (TextView) LayoutInflater.from(FreeAdviseActivity.this).inflate(R.layout.mult_tag_txt,
                        parent, false);
                tv.setText(s.getName());
                return tv;
            }
        });
    }

    /**
     * true shows the list and hides the form, and it also disables and hides the submit button,
     * since submitting only makes sense from the form; false does the reverse.
     */
    private void setViewVisable(boolean isListShow) {
        this.mViewNoData.setVisibility(isListShow ? View.GONE : View.VISIBLE);
        this.mLocalView.setVisibility(isListShow ? View.VISIBLE : View.GONE);
        this.mTitleHeaderBar.getRightButton().setClickable(!isListShow);
        this.setTitleRightVisiable(!isListShow);
    }

    @Override
    public void initPresenter() {
        mPresenter = new FreeAdvisePresenter(this);
    }

    //重置未读消息数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventRereshFree(RefreshFreeAdviseResp msg) {
        // Only the first row whose id equals the event's apply id has its unread count cleared.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (msg.getApply_id().equals(mAdapter.getData().get(i).getId())) {
                mAdapter.getData().get(i).setUnread(0);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventQuestion(doQuestionRefresh event) {
        // Shows the list and its pull-to-refresh frame, hides the form and the submit button, and
        // then reloads the list.
        boolean isListShow = true;
        this.mLocalView.setVisibility(isListShow ? View.VISIBLE : View.GONE);
        this.mPtrFrameLayout.setVisibility(isListShow ? View.VISIBLE : View.GONE);
        this.mViewNoData.setVisibility(isListShow ? View.GONE : View.VISIBLE);
        this.setTitleRightVisiable(!isListShow);
        doRefresh();
    }

    @Override
    public boolean isShowNoMoreView() {
        return false;
    }


    /**
     * Shows the form, ends any pull-to-refresh and load-more in progress, and hides the list
     * views.
     */
    private void quesFunction() {
        this.mViewNoData.setVisibility(View.VISIBLE);
        this.setTitleRightVisiable(true);
        this.mPtrFrameLayout.refreshComplete();
        this.mAdapter.loadComplete();
        this.mPtrFrameLayout.setVisibility(View.GONE);
        this.mLocalView.setVisibility(View.GONE);
    }

    @Override
    public void loadSuccess(List<MsgAdviseListBean.MsgInfo> m) {
        super.loadSuccess(m);
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered once and the field cleared, so a second call cannot
        // unregister it twice.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        EventBus.getDefault().unregister(this);
        // Bimp's lists are static and outlive this activity, so they are emptied here and the next
        // form starts with no photos.
        Bimp.bmp.clear();
        Bimp.drr.clear();
        Bimp.max = 0;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paths added to Bimp.drr while another screen was in front, by the camera or the album,
        // are decoded into bitmaps only when the form is showing.
        if (mViewNoData.getVisibility() == View.VISIBLE) {
            adapter.update();
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen from the form, but from the list it first returns to the form.
        if (mViewNoData.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            setViewVisable(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PICTURE:
                // The camera wrote to the file recorded in path by
                // photo(). Photos stop at 9, and the new path is decoded in onResume through
                // adapter.update().
                if (Bimp.drr.size() < 9 && resultCode == RESULT_OK) {
                    Bimp.drr.add(path);
                }
                break;
            case 20: // 选择问诊人返回
                // A result with data carries the chosen consultee. Without data, the cached choice
                // is restored, and the placeholder prompt is shown when there is none.
                if (data != null) {
                    mChooseFamilyResp = (ChooseFamilyResp) data.getSerializableExtra("linsi_content_3");
                    mReciperName.setText(mChooseFamilyResp.getName());
                } else {
                    mChooseFamilyResp = PersonAppHolder.CacheData.getChooseFamilyResp();
                    if (mChooseFamilyResp == null) {
                        mReciperName.setText("请选择");
                    }
                }
                break;
        }
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        super.onRecycleItemClick(adapter, itemView, position);
        // The unread badge and reply colour are updated in the tapped row's own views right away,
        // ahead of any redraw of the list.
        Button bt_unread = (Button) itemView.findViewById(R.id.bt_unread);
        TextView tv_reply = (TextView) itemView.findViewById(R.id.tv_reply);
        bt_unread.setText("0");
        bt_unread.setVisibility(View.GONE);
        tv_reply.setTextColor(0xff5fb63c);
        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            int count = 0;
            mAdapter.getData().get(position).setUnread(0);
            // Sums the unread counts of all rows after clearing this one. At zero, RefreshFreeResp
            // is posted so other screens can drop their unread marker.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                count += mAdapter.getData().get(i).getUnread();
            }
            if (count == 0) {
                EventBus.getDefault().post(new RefreshFreeResp());
            }
        }
        Bundle send = new Bundle();
        send.putSerializable("cur_msgInfo", (Serializable) mAdapter.getData().get(position));
        // Opens the message thread for the tapped consultation, passing the whole MsgInfo, with
        // request code 111.
        IntentUtil.startActivityForResult(this, new Intent(this, AdviseMsgActivity.class).putExtras(send), 111);
    }

    @Override
    public String getToolBarTitle() {
        return "免费咨询";
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // All three buttons are ignored on a rapid double tap.
        if (!Tools.isDoubleClick()) {
            if (id == R.id.rl_reciper) {// 选择问诊人
                // Choosing a consultee needs a complete profile; otherwise a dialog offers to open
                // the profile screen.
                if (checkUserInfo()) {
                    IntentUtil.startActivityForResult(this, new Intent(this, ChooseFamilyActivity.class).putExtra("linsi_content_3", 3), 20);
                } else {
                    showPerfectInfoDialog();
                }
            } else if (id == R.id.ToolsBar_right) {// 提交申请
                String msg = description_et.getText().toString().trim();
                List<String> photolist = new ArrayList<>();

                // Each photo is sent as the copy FileUtil.saveBitmap wrote in loading(), named
                // after the source file without its extension. For example, "/a/b/pic.jpg" becomes
                // FileUtil.SDPATH + "pic.JPEG".
                for (int i = 0; i < Bimp.drr.size(); i++) {
                    String Str = Bimp.drr.get(i).substring(
                            Bimp.drr.get(i).lastIndexOf("/") + 1,
                            Bimp.drr.get(i).lastIndexOf("."));
                    photolist.add(FileUtil.SDPATH + Str + ".JPEG");
                }

                // The checks run in this order: consultee chosen, then at least 10 characters of
                // trimmed text, then at least one tag selected, with a toast for the first check
                // that fails.
                if (mChooseFamilyResp == null) {
                    ToastUtil.shortShow("请先选择问诊人");
                } else if (!StringUtil.isEmpty(msg) && msg.length() >= 10) {
                    if (mTagFlowLayout.getSelectedList().size() <= 0) {
                        ToastUtil.shortShow("请选择问诊类型");
                    } else {
                        StringBuilder sb = new StringBuilder();
                        Set<Integer> integers = mTagFlowLayout.getSelectedList();
                        Iterator<Integer> it = integers.iterator();
                        // Each selected tag position becomes a 1-based id followed by a comma, in
                        // the set's iteration order. The last comma is cut before sending, so
                        // positions {0, 2} give "1,3".
                        while (it.hasNext()) {
                            int index = it.next();
                            sb.append((index + 1) + ",");
                        }
                        mPresenter.addFreeQuestion(msg, mChooseFamilyResp.getId() + "", photolist.size(),
                                photolist, sb.toString().substring(0, sb.toString().length() - 1));
                    }
                } else {
                    ToastUtil.shortShow("请输入至少10个字的咨询内容");
                }
            } else if (id == R.id.iv_add) {
                SystemManageUtil.hideForcedSoftInput(this, description_et);
                // The soft keyboard is hidden first so the bottom popup is not covered.
                new PopupWindows(FreeAdviseActivity.this, noScrollgridview);
            }
        }
    }

    /**
     * 适配器
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        /**
         * shape and selectedPosition are only stored and read back through their accessors; this
         * adapter does not use them itself.
         */
        private boolean shape;
        private UploadListener mUploadListener;


        public class ViewHolder {
            public ImageView image;
        }

        /**
         * Created on the thread that builds the adapter, the UI thread in initGridView, so
         * messages from the loading thread are handled where views may be touched.
         */
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // What 1 means the bitmap list changed: it updates the hint's visibility
                    // through the listener and redraws the grid.
                    case 1:
                        mUploadListener.doRefresh();
                        adapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        public GridAdapter(Context context, UploadListener uploadListener) {
            inflater = LayoutInflater.from(context);
            this.mUploadListener = uploadListener;
        }

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public void update() {
            loading();
        }

        @Override
        public int getCount() {
            // One cell per decoded bitmap plus one trailing add cell, so 3 photos give 4 cells.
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

        private int selectedPosition = -1;

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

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

            // The cell after the last bitmap is the add button. At position 9, meaning nine photos
            // are already in, it is made invisible, so no tenth photo can be added from the grid.
            if (position == Bimp.bmp.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.free_default_add));
                if (position == 9) {
                    holder.image.setVisibility(View.INVISIBLE);
                } else {
                    holder.image.setVisibility(View.VISIBLE);
                }
            } else {
                holder.image.setVisibility(View.VISIBLE);
                holder.image.setImageBitmap(Bimp.bmp.get(position));
            }
            return convertView;
        }

        public void loading() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Locking on the class lets the threads from repeated onResume calls run one
                    // after another, so a later thread finds max already caught up instead of
                    // decoding the same path twice.
                    synchronized (FreeAdviseActivity.class) {
                    while (true) {
                        // Bimp.max counts the paths in drr that have been decoded into bmp. The
                        // loop decodes drr[max], appends the bitmap, saves a copy and advances max
                        // until it equals drr.size(), sending a refresh after each photo and once
                        // more at the end.
                        if (Bimp.max == Bimp.drr.size()) {
                            Message message = Message.obtain();
                            message.what = 1;
                            handler.sendMessage(message);
                            break;
                        } else {
                            try {
                                String path = null;
                                try {
                                    path = Bimp.drr.get(Bimp.max);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Bitmap bm = Bimp.revitionImageSize(path);
                                Bimp.bmp.add(bm);
                                String newStr = path.substring(
                                        path.lastIndexOf("/") + 1,
                                        path.lastIndexOf("."));
                                // The saved copy is named after the source file's base name, which
                                // is the name the submit code rebuilds for each photo.
                                FileUtil.saveBitmap(bm, "" + newStr);
                                Bimp.max += 1;
                                Message message = Message.obtain();
                                message.what = 1;
                                handler.sendMessage(message);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // The unreadable path is dropped so the loop can move on, with
                                // its bitmap if it was decoded but not saved.
                                if (Bimp.bmp.size() > Bimp.max) {
                                    Bimp.bmp.remove(Bimp.max);
                                }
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
     *发布时上传图片的监听器
     */
    interface UploadListener {
        void doRefresh();
    }

    private void initGridView() {
        // The transparent selector removes the highlight on tapped cells, and losing focus keeps
        // the grid from taking it from the text field.
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        noScrollgridview.setFocusable(false);
        adapter = new GridAdapter(this, new UploadListener() {
            @Override
            public void doRefresh() {
                // The description hint shows only while no photo has been decoded.
                mLl_desc.setVisibility(Bimp.bmp.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // Position 9 is the hidden add cell once nine photos exist, so taps on it are
                // ignored.
                if (arg2 == 9) {
                    // 已满9张，不再响应
                } else if (arg2 < Bimp.bmp.size()) {
                    SystemManageUtil.hideForcedSoftInput(FreeAdviseActivity.this, description_et);
                    Intent intent = new Intent(FreeAdviseActivity.this, PhotoActivity.class);
                    // A tap on a photo opens the preview at that photo's index in Bimp.
                    intent.putExtra("ID", arg2);
                    FreeAdviseActivity.this.startActivity(intent);
                } else {
                    SystemManageUtil.hideForcedSoftInput(FreeAdviseActivity.this, description_et);
                    // A tap on the add cell opens the same camera-or-album popup as the add icon.
                    new PopupWindows(FreeAdviseActivity.this, noScrollgridview);
                }
            }
        });
    }

    //获取问诊请求回调
    @Override
    public void addQuestionSuccess(String topic_id) {
        // After a successful submit, the form and the shared photo state are cleared, the new
        // consultation's thread is opened with its topic id, other screens are told to refresh
        // their consultation lists, and this screen closes.
        description_et.setText("");
        Bimp.bmp.clear();
        Bimp.drr.clear();
        Bimp.max = 0;
        Bundle send = new Bundle();
        send.putString("topic_id", topic_id);
        send.putInt("f2f_user", 1);
        IntentUtil.startActivityForResult(this,
                new Intent(this, AdviseMsgActivity.class).putExtras(send), 66);
        EventBus.getDefault().post(new RefreshAdviseEvent());
        finish();
    }

    //获取标签列表成功
    @Override
    public void getTagSuccess(List<FreeTagResp> list) {
        // The server tags replace the four local defaults in the flow layout.
        mTagFlowLayout.getAdapter().setData(list);
    }

    public void photo() {
        Intent openCameraIntent = new Intent(
                "android.media.action.IMAGE_CAPTURE");

        // Each capture writes a file of its own on external storage, named by the time, handed to the
        // camera app through the base library's FileProvider (a file:// address may not leave the
        // app), and path is set to it before the camera starts so onActivityResult can read it back.
        File out = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".quickfileprovider", out);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        path = out.getPath();
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }

    private void setTitleRightVisiable(boolean isListShow) {
        // INVISIBLE rather than GONE keeps the space of the title bar's right area, so the title
        // does not shift when the button is hidden.
        this.mTitleHeaderBar.getRightViewContainer().setVisibility(isListShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemDecorationType() {
        return 2;
    }

    /**
     * 插入照片
     */
    public class PopupWindows extends PopupWindow {
        public PopupWindows(Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

            // A full-screen popup. The background drawable together with the focusable and
            // outside-touchable settings makes taps outside the buttons and the back key dismiss
            // it.
            setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
            Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
            bt1.setText("拍照");
            bt2.setText("从相册中选取");
            bt3.setText("取消");

            bt1.setOnClickListener(new View.OnClickListener() {
                // The camera button calls photo(), which records the output path before launching
                // the camera.
                public void onClick(View v) {
                    photo();
                    dismiss();
                }
            });
            bt2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The album is picked in TestPicActivity; new paths are picked up by
                    // adapter.update() in onResume when this screen returns.
                    Intent intent = new Intent(FreeAdviseActivity.this,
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

    private void showPerfectInfoDialog() {
        // A dialog that is still showing is dismissed before a new one is built, so only one is on
        // screen.
        if (mPerfectInfoDialog != null && mPerfectInfoDialog.isShowing()) {
            mPerfectInfoDialog.dismiss();
        }
        mPerfectInfoDialog = new AlertDialog.Builder(this).create();
        mPerfectInfoDialog.show();
        mPerfectInfoDialog.setCanceledOnTouchOutside(true);
        Window window = mPerfectInfoDialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        // The custom layout is set on the window after show(), so it replaces the content the
        // AlertDialog sets up when it is shown.
        window.setContentView(R.layout.public_alertdialog);
        TextView tvCancel = (TextView) window.findViewById(R.id.cance_id);
        TextView tvConfirm = (TextView) window.findViewById(R.id.queding_id);
        TextView tvTips = (TextView) window.findViewById(R.id.tishi_content);
        tvTips.setText("问诊前需完善您的个人信息哦");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mPerfectInfoDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Confirm opens the profile screen and closes the dialog; the profile is checked
                // again on the next tap on the consultee row.
                IntentUtil.startActivity(FreeAdviseActivity.this,
                        new Intent(FreeAdviseActivity.this, UserInfoActivity.class));
                mPerfectInfoDialog.dismiss();
            }
        });
    }

    /**
     * 检查基本资料是否完善
     */
    private boolean checkUserInfo() {
        // Returns true only when cached user info exists and its name, sex, birthday and telephone
        // are all non-empty; a missing cache counts as incomplete.
        UserInfoResp userInfoResp = PersonAppHolder.CacheData.getUserInfoResp();
        if (userInfoResp != null) {
            if (!StringUtil.isEmpty(userInfoResp.getName()) &&
                    !StringUtil.isEmpty(userInfoResp.getSex()) &&
                    !StringUtil.isEmpty(userInfoResp.getBirthday()) &&
                    !StringUtil.isEmpty(userInfoResp.getTelephone()))
                return true;
        }
        return false;
    }
}
