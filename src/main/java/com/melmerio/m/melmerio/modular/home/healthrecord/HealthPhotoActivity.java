/*
 * Shows the user's uploaded health photo records as a pull-to-refresh expandable list, loaded page
 * by page from the health API, with a grid of images for each record. Each group row shows the
 * time, type, image count and a dot marker; the single child row under it shows the description,
 * any annotation and the image grid. The list reportIds decides which groups show the dot. It is
 * filled from the intent's report_id, from records whose is_red is "1", and from "read_report"
 * broadcasts. Tapping a group posts it as read and drops its id. The shared pageNum is reset to 1
 * on resume and on pull-down, and grows after each non-empty page; isFreash keeps scroll-triggered
 * loads from overlapping.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.app.common.adapter.PhotoExpandAdapter;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.health.healthphoto.ImageDetailsActivity;
import com.melmerio.person.widget.libptr.PullToRefreshBase;
import com.melmerio.person.widget.libptr.PullToRefreshExpandableListView;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthPhotoResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.MGridView;
import com.melmerio.person_comm_library.widget.imageview.RoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class HealthPhotoActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ExpandableListView>, PullToRefreshBase.OnLastItemVisibleListener {
    /**
     * A record's is_red value is compared with this; getData adds the ids of matching records to
     * reportIds so their groups show the dot.
     */
    public static final String IS_SHOW = "1";
    public static final String NOT_SHOW = "0";
    protected TextView back;
    protected TextView title;
    protected TextView save_data;
    private String domain = "";
    private String imageStr = "";
    /**
     * Holds only the most recent page from the server, not all loaded rows; isOnePage judges
     * whether more pages exist from its size.
     */
    private List<HealthPhotoResp.PhotoBean> photoBeanList;
    private PullToRefreshExpandableListView listview;
    /**
     * Next page to request: reset to 1 by onResume and pull-down, and incremented after each
     * successful non-empty page, so after page 1 loads the next scroll asks for page 2.
     */
    private int pageNum = 1;
    private LayoutInflater inflater;
    private Adapter mAdapter;
    /**
     * Time of the last grid tap that isFastDoubleClick let through.
     */
    private long lastTime;
    private String reportId = "";
    /**
     * Acts as a once-flag: after initData copies report_id here, later onStart calls skip
     * re-reading the intent and don't add the id to reportIds again.
     */
    private String bundle;
    private View empty_view;
    /**
     * Ids whose group rows show the dot; reads go through List.contains, and a tap removes one
     * occurrence.
     */
    private List<String> reportIds = new ArrayList<>();
    /**
     * On "read_report", adds the extra tar_id to reportIds so that record's group shows the dot,
     * redraws the list and cancels notification 2.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("read_report")) {
                String tar_id = intent.getExtras().getString("tar_id");
                reportIds.add(tar_id);
                mAdapter.notifyDataSetChanged();
                //去掉新消息的提醒
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(2);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_photo_list);
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // activity, across stop and start.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("read_report");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so views and listeners are looked up and
        // bound again each time; setAdapter reuses the existing Adapter, so loaded groups survive.
        inflater = LayoutInflater.from(this);
        initData();
        // initCommonUI must run before setTitle, which uses title, and initUI before setAdapter,
        // which uses listview.
        initCommonUI();
        setTitle(getResources().getString(R.string.upload_health_title));
        initUI();
        setAdapter();
    }

    private void initCommonUI() {
        back = (TextView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        save_data = (TextView) findViewById(R.id.id_save_data);
    }


    private void setTitle(String titleTxt) {
        title.setText(titleTxt);
        title.setVisibility(View.VISIBLE);
    }

    private void initData() {
        // Reads the intent only while bundle is still null, so the starting record is seeded into
        // reportIds once.
        if (bundle == null && getIntent() != null && getIntent().getExtras() != null) {
            reportId = getIntent().getExtras().getString("report_id");   // 当前记录ID
            bundle = getIntent().getExtras().getString("report_id");
            reportIds.add(reportId);
        }
    }

    private void initUI() {
        back.setOnClickListener(this);
        save_data.setOnClickListener(this);
        save_data.setVisibility(View.VISIBLE);
        save_data.setText(R.string.upload_photo);
        listview = (PullToRefreshExpandableListView) findViewById(R.id.pulltorefreshlistview);
        empty_view = findViewById(R.id.empty_view);
    }

    private void setAdapter() {
        // Created once and kept across onStart calls, so its groupList persists between visits.
        if (mAdapter == null)
            mAdapter = new Adapter();
        listview.getRefreshableView().setAdapter(mAdapter);
        listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // isRemoveFootView starts true, so the loading footer is added on the first call only;
        // removing the footer in getData does not reset the flag.
        if (isRemoveFootView) {
            listview.addLoadingFooterView();
            isRemoveFootView = false;
        }
        listview.setOnLastItemVisibleListener(this);
        listview.setOnRefreshListener(this);
        listview.getRefreshableView().setGroupIndicator(null); // 设置分组没有游标
        listview.getRefreshableView().setItemsCanFocus(false);
        listview.getRefreshableView().setItemsCanFocus(false);
        listview.getRefreshableView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // With the group indicator off and focus disabled, the whole group row is drawn by
        // getGroupView, and clicks are handled by its own item listener.
        listview.getRefreshableView().setChildDivider(getResources().getDrawable(R.color.white));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, including a return from the upload screen that
        // save_data opens.
        pageNum = 1;
        getData(pageNum);
    }

    /**
     * Fetches one page (the two zeros are passed as they stand) and handles the result on the main
     * thread: with errcode 0 and records, page 1 replaces the list and later pages append; with an
     * empty list, the empty view replaces the list.
     */
    private void getData(int page) {
        HttpFactory.getHealthApi().getHealthPhoto(0, 0, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<HealthPhotoResp>>() {
                    @Override
                    public void onNext(BaseTResp<HealthPhotoResp> healthPhotoResp) {
                        // Called before errcode is checked, so the pull header closes on every
                        // server response.
                        listview.onRefreshComplete();
                        if (healthPhotoResp.getErrcode() == 0) {
                            photoBeanList = healthPhotoResp.getData().getList();
                            if (photoBeanList != null && !photoBeanList.isEmpty()) {
                                empty_view.setVisibility(View.GONE);
                                listview.setVisibility(View.VISIBLE);
                                // The field pageNum, which every caller passes as page, decides
                                // replace versus append.
                                if (pageNum == 1) {
                                    domain = healthPhotoResp.getData().getDomain();
                                    // Clears the old list object, then hands the adapter the
                                    // response list itself, so later pages are appended into that
                                    // list.
                                    mAdapter.groupList.clear();
                                    mAdapter.groupList = photoBeanList;
                                    mAdapter.notifyDataSetChanged();
                                    // When page 1 has fewer than ten records (say 7), there is
                                    // nothing more to load, so the loading footer is removed.
                                    if (isOnePage()) {
                                        listview.removeLoadingFooterView();
                                    }
                                } else {
                                    mAdapter.groupList.addAll(photoBeanList);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // Advanced only on success, so a failed page is requested again
                                // with the same number on the next scroll.
                                pageNum++;
                                for (HealthPhotoResp.PhotoBean healBean : photoBeanList) {
                                    // The contains check keeps repeated loads of page 1 from
                                    // adding the same flagged id twice.
                                    if (healBean.getIs_red().equals(IS_SHOW) && !reportIds.contains(healBean.getId())) {
                                        reportIds.add(healBean.getId());
                                    }
                                }

                            } else {
                                empty_view.setVisibility(View.VISIBLE);
                                listview.setVisibility(View.GONE);
                            }
                        } else if (healthPhotoResp.getErrcode() == 400007) {
                            empty_view.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        } else if (healthPhotoResp.getErrcode() == 400009) {
                            listview.onRefreshComplete();
                            listview.isShowLoadView(true, true);
                        } else if (healthPhotoResp.getErrcode() == 400006) {
                            ToastUtil.shortShow("登录失效,请重新登录");
                        } else {
                            ToastUtil.shortShow(healthPhotoResp.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // isFreash is cleared in onError and onCompleted but not in onNext, so
                        // after a success it is the completion callback that lets
                        // onLastItemVisible load again.
                        isFreash = false;
                        // The empty view replaces the list after a failure only if nothing has
                        // been loaded, so rows already on screen stay visible.
                        if (isAdapterEmpty()) {
                            empty_view.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        }
                        listview.onRefreshComplete();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        isFreash = false;
                    }
                });

    }

    @Override
    public void onClick(View view) {
        // Taps are ignored while Tools.isDoubleClick reports true, so a quick second tap does not
        // open the upload screen twice.
        boolean isDouble = Tools.isDoubleClick();
        if (!isDouble) {
            switch (view.getId()) {
                case R.id.back:
                    onBackPressed();
                    break;
                case R.id.id_save_data:
                    IntentUtil.startActivity(this, new Intent(this, PhotoPublishedActivity.class));
                    break;
            }
        }
    }

    /**
     * Tells the server the record was opened; the response body is ignored, and a failure only
     * updates the empty view and closes the refresh header, as in getData.
     */
    private void postToNetRead(HealthPhotoResp.PhotoBean photoBean) {
        HttpFactory.getHealthApi().postToNetRead(photoBean.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onNext(BaseTResp<Void> voidBaseTResp) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isAdapterEmpty()) {
                            empty_view.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        }
                        listview.onRefreshComplete();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        isFreash = false;
                    }
                });
    }

    /**
     * Returns true for a tap less than 800 ms after the last accepted one. Rejected taps don't
     * move lastTime: accepted at 1000, a tap at 1500 (500 ms) is rejected, and one at 1900 (900
     * ms) passes and sets lastTime to 1900; a tap in the same millisecond (0 ms) passes.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastTime;
        if (0L < timeD && timeD < 800L) {
            return true;
        } else {
            lastTime = time;
            return false;
        }

    }

    /**
     * These base class hooks are left as stubs: the layout comes from setContentView in onCreate
     * and loading goes through getData.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(View view) {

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

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy to pair with the registration in onCreate.
        unregisterReceiver(broadcastReceiver);
        broadcastReceiver = null;
        super.onDestroy();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        // Pull-down starts again from page 1 and re-attaches the last-item listener before
        // loading.
        pageNum = 1;
        listview.setOnLastItemVisibleListener(this);
        getData(pageNum);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        getData(pageNum);
    }

    /**
     * Groups are PhotoBean records; the child view is built from the same record at groupPosition,
     * and childPosition plays no part in choosing data.
     */
    public class Adapter extends PhotoExpandAdapter<HealthPhotoResp.PhotoBean, Object> {

        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            final PhotoChildViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.report_child_item, null);
                viewHolder = new PhotoChildViewHolder();
                viewHolder.type = (TextView) convertView.findViewById(R.id.type);
                viewHolder.description = (TextView) convertView.findViewById(R.id.description);
                viewHolder.gridview = (MGridView) convertView.findViewById(R.id.noScrollgridview);
                viewHolder.tips_view = convertView.findViewById(R.id.tips_view);
                // description_view is the same view as description, so hiding it hides the
                // description text itself.
                viewHolder.description_view = convertView.findViewById(R.id.description);
                viewHolder.mark_content = (TextView) convertView.findViewById(R.id.mark_content);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (PhotoChildViewHolder) convertView.getTag();
            }
            final HealthPhotoResp.PhotoBean photoBean = groupList.get(groupPosition);

            // With a report type the line reads info type, colon, two spaces, report type;
            // otherwise it shows the info type alone.
            if (!photoBean.getReport_type().equals("")) {
                viewHolder.type.setText(photoBean.getInfo_type() + ":" + "  " + photoBean.getReport_type());
            } else {
                viewHolder.type.setText(photoBean.getInfo_type());
            }
            if (photoBean.getDescription() != null && !photoBean.getDescription().equals("")) { // 显示病史描述
                viewHolder.description.setText(photoBean.getDescription());
                viewHolder.description_view.setVisibility(View.VISIBLE);
            } else {
                viewHolder.description_view.setVisibility(View.GONE);
            }

            if (photoBean.getMark_content() != null && !photoBean.getMark_content().equals("")) { // 显示医生批注
                viewHolder.tips_view.setVisibility(View.VISIBLE);
                viewHolder.mark_content.setText(photoBean.getMark_content());
            } else {
                viewHolder.tips_view.setVisibility(View.GONE);
            }
            //病史图片组
            String imgStr = photoBean.getImage();

            List<String> imgs = new ArrayList<>();
            final List<String> urls = new ArrayList<>();

            // image is a comma-separated list, and any non-empty string is split: "a.jpg,b.jpg"
            // gives two URLs, one without a comma gives one, and "" leaves the grid empty.
            if (imgStr.contains(",") || imgStr.length() > 0) {
                String[] imgArr = imgStr.split(",");
                imgs = Arrays.asList(imgArr);

                for (int i = 0; i < imgs.size(); i++) {
                    urls.add(imgs.get(i));
                }
            }


            // A new GridAdapter is made on every bind, so a reused child view never shows another
            // record's images.
            final GridAdapter mGridAdapter = new GridAdapter();

            viewHolder.gridview.setAdapter(mGridAdapter);
            mGridAdapter.setData(urls);
            mGridAdapter.notifyDataSetChanged();
            viewHolder.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String tempurl = urls.get(position);
                    if (!isFastDoubleClick() && tempurl != null && tempurl.length() > 0) {
                        Intent intent = new Intent(HealthPhotoActivity.this, ImageDetailsActivity.class);
                        // Every "th_" in the URL is removed before it is passed as image_path:
                        // ".../th_1.jpg" becomes ".../1.jpg".
                        intent.putExtra("image_path", tempurl.replace("th_", ""));
                        startActivity(intent);
                    }
                }
            });
            return convertView;
        }


        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        }

        public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView,
                                 ViewGroup parent) {
            PhotoGroupViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.report_group_item, null);
                viewHolder = new PhotoGroupViewHolder();
                viewHolder.time = (TextView) convertView.findViewById(R.id.id_time);
                viewHolder.count = (TextView) convertView.findViewById(R.id.id_count);
                viewHolder.expand = (ImageView) convertView.findViewById(R.id.expand);
                viewHolder.digital = (RoundImageView) convertView.findViewById(R.id.digital);
                viewHolder.item = convertView.findViewById(R.id.id_item);
                viewHolder.title_type = (TextView) convertView.findViewById(R.id.id_recip_left);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (PhotoGroupViewHolder) convertView.getTag();
            }
            // The arrow icon follows the expanded state that the list passes in.
            if (isExpanded) {
                viewHolder.expand.setImageDrawable(getResources().getDrawable(R.drawable.report_hover));
            } else {
                viewHolder.expand.setImageDrawable(getResources().getDrawable(R.drawable.report_norm));
            }
            final HealthPhotoResp.PhotoBean photoBean = groupList.get(groupPosition);
            // The dot is shown only for ids in reportIds; INVISIBLE rather than GONE keeps the row
            // layout the same either way.
            if (reportIds != null && reportIds.size() > 0) {
                if (reportIds.contains(photoBean.getId())) {
                    viewHolder.digital.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.digital.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.digital.setVisibility(View.INVISIBLE);
            }

            String imgStr = photoBean.getImage();

            List<String> imgs = new ArrayList<>();
            // The count splits image the same way as the child view: "a,b,c" shows 3 and "" shows
            // 0.
            if (imgStr.contains(",") || imgStr.length() > 0) {
                String[] imgArr = imgStr.split(",");
                imgs = Arrays.asList(imgArr);
            }
            try {
                // ctime must parse as a long; a non-numeric value leaves the time blank instead of
                // throwing.
                viewHolder.time.setText(Tools.getDate(Long.valueOf(photoBean.getCtime()), "yyyy/MM/dd HH:mm"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                viewHolder.time.setText("");
            }

            viewHolder.title_type.setText(photoBean.getInfo_type());
            viewHolder.count.setText("图片(" + imgs.size() + ")张");
            // Collapses every other index below the list view's count, then toggles this group
            // using the isExpanded captured at bind time, so at most one group stays open.
            viewHolder.item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {// 一级节点展开和收起
                    //只保持一个打开
                    int groupCount = listview.getRefreshableView().getCount();

                    // 循环将其他节点闭合，只留下一个展开节点
                    for (int i = 0; i < groupCount; i++) {
                        if (i != groupPosition) {
                            listview.getRefreshableView().collapseGroup(i);
                        }
                    }
                    if (isExpanded) {
                        listview.getRefreshableView().collapseGroup(groupPosition);
                    } else {
                        listview.getRefreshableView().expandGroup(groupPosition);
                    }
                    // A read is posted only for a record that shows the dot; its id is then
                    // removed and the list is redrawn, so the dot disappears.
                    if (reportIds.contains(photoBean.getId()))
                        postToNetRead(photoBean);
                    if (reportIds != null && reportIds.size() > 0 && reportIds.contains(photoBean.getId())) {
                        reportIds.remove(photoBean.getId());
                        notifyDataSetChanged();
                    }
                    //去掉新消息的提醒
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(2);
                }
            });
            return convertView;
        }
    }

    /**
     * Shows one record's image URLs; setData swaps in the caller's list, and the caller must call
     * notifyDataSetChanged afterwards.
     */
    public class GridAdapter extends BaseAdapter {
        List<String> urls = new ArrayList<>();

        private void setData(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object getItem(int position) {
            return urls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_photo_grid, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            LogUtil.e("=================hEALTH", urls.get(position));
            GlideImageLoaderUtil.displayDefalutImage(getContext(), urls.get(position), holder.image);

            return convertView;
        }
    }

    public class PhotoChildViewHolder {
        protected TextView type;
        protected TextView description;
        protected GridView gridview;
        protected View tips_view;
        protected View description_view;
        protected TextView mark_content;
    }

    public class PhotoGroupViewHolder {
        protected TextView time;//显示时间
        protected TextView title_type;
        protected RoundImageView digital;
        protected TextView count;
        protected ImageView expand;
        public View item;
    }

    public class ViewHolder {
        public ImageView image;
    }

    /**
     * True when nothing is loaded, the last page is missing, or it held fewer than ten records; a
     * full page of 10 returns false, so the next scroll to the end requests another page.
     */
    protected boolean isOnePage() {
        boolean result = false;
        // The server pages by ten: only a shorter list is all there is, however many rows fit on screen.
        if (isAdapterEmpty() || photoBeanList == null || photoBeanList.size() < 10) {
            result = true;
        }
        return result;
    }

    protected boolean isAdapterEmpty() {
        boolean result = false;
        if (mAdapter == null || mAdapter.isEmpty()) {
            result = true;
        }
        return result;
    }

    protected int getItemCount() {
        return mAdapter.getGroupCount();
    }

    /**
     * Estimates how many group rows fit: group 0 is measured without limits and the divider height
     * added; for example, a height of 1200 with 150 + 2 per row gives 7. At least one group must
     * be loaded, because getGroupView(0) reads groupList.
     */
    protected int getLinesOnScreen() {
        int listViewHeight = listview.getRefreshableView().getHeight();//真实的列表高度
        View listItem = mAdapter.getGroupView(0, false, null, null);
        listItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int itemHeight = listItem.getMeasuredHeight()
                + listview.getRefreshableView().getDividerHeight();
        int lines = listViewHeight / itemHeight;
        return lines;
    }

    /**
     * True while a scroll-triggered load is running; cleared by getData's onError or onCompleted,
     * or by postToNetRead's onCompleted.
     */
    private boolean isFreash = false;

    @Override
    public void onLastItemVisible() {
        if (!isFreash) {
            isFreash = true;
            //已经到最后一页
            if (isOnePage()) {
                listview.isShowLoadView(false, false);
                isFreash = false;
            } else {
                listview.isShowLoadView(true, false);
                getData(pageNum);
            }
        }
    }

    /**
     * True until setAdapter adds the loading footer for the first time.
     */
    private boolean isRemoveFootView = true;
}
