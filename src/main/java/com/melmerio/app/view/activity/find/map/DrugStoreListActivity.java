/*
 * Lists pharmacies near the device and hands route guidance off to an installed map app or a web
 * page. Each start creates a location client that reports a fix every second. The first fix stores
 * the coordinates and requests the first page, and later requests (resume, pull down, pull up)
 * reuse the latest coordinates. Server replies come back through the ServiceListener callbacks,
 * where the shared pageNum decides whether the adapter's rows are replaced or extended. Tapping a
 * row or the map icon opens MapActivity with the loaded list, while the adapter's route callback
 * builds launch URIs and picks a map app, asking through a dialog when both apps are installed.
 */
package com.melmerio.app.view.activity.find.map;

import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.adapter.PharmacyListAdapter;
import com.melmerio.app.common.beans.bean.find.PharmacyBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.person.widget.libptr.PullToRefreshBase;
import com.melmerio.app.common.framework.library.PullToRefreshListView;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.FindServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.person_comm_library.view.WebActivity;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/******************************************
 * <h2>ClassName:</h2>DrugStoreListActivity
 * <h2>Description:</h2>列出附近的药店
 *
 *******************************************/
public class DrugStoreListActivity extends BaseActivity implements View.OnClickListener, ServiceListener, PullToRefreshBase.OnRefreshListener2<ListView>, PharmacyListAdapter.GoWayListener, AdapterView.OnItemClickListener {

    /**
     * Created anew in every onStart and stopped in onStop, so location updates run only while the
     * screen is visible.
     */
    private LocationClient mLocationClient;
    public MyLocationListener mMyLocationListener;
    private PullToRefreshListView mListView;
    private PharmacyListAdapter mAdapter;
    private LinearLayout choose_lay;
    private Dialog dialog;
    /**
     * Bundle keys read by MapActivity: PHARMACY holds the tapped item and PHARMACY_DATA the whole
     * loaded list.
     */
    public static final String PHARMACY = "pharmacy";
    public static final String PHARMACY_DATA = "pharmacy_data";

    private View loading_view;
    private TextView back, title;
    private ImageView mapLocal;
    private CheckBox checkBox;

    private String uid = "0";
    private String access_token = "";
    /**
     * Decimal strings from the last location fix; both stay null until the first fix arrives, and
     * until then queryData sends nothing.
     */
    private String curlng, curlat;

    /****************************  BD  **************************/
    private String bdMapIntent;
    private String bdMap;

    /****************************  GD  **************************/
    private String gdInentUri, gdMap;
    private View empty_view;
    /**
     * Holds the items of the most recent successful response; it is replaced by each such response
     * and emptied on pull down.
     */
    private List<PharmacyBean.Pharmacy> pharmacies = new ArrayList<PharmacyBean.Pharmacy>();
    /**
     * Next page to request: set to 1 on resume and pull down, and raised by one after each
     * response without an error code, so after page 1 loads a pull up asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Never reset in onStart, so only the activity's first fix ever triggers a request from the
     * listener.
     */
    private boolean isFristLocation = true;
    private List<PharmacyBean.Pharmacy> oldData;
    private FindServer findServer;
    private LocationManager locationManager;
    private String provider;
    private boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drugstore_list);
    }

    @Override
    protected void onStart() {
        super.onStart();
        findServer = YdyBusinessFactory.create().createFindServer();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Cancelled again in serviceSuccess or serviceFailure.
        LoadingBar.StartLoading(this);
        initLocation();
        // initUI must run before setAdapter, which reads the mListView that initUI assigns.
        initUI();
        setAdapter();
        getInitData();
    }

    private void initLocation() {
        mLocationClient = new LocationClient(getBaseContext());
        mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Fixes come in bd09ll, and curlat and curlng carry these values unchanged to the server
        // and into the map launch URIs.
        option.setCoorType("bd09ll");
        // With a 1000 ms span the listener fires repeatedly; fixes after the first only refresh
        // curlat and curlng.
        option.setScanSpan(1000);                     //发起定位请求的时间间隔 单位ms
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        option.setEnableSimulateGps(false);
        option.setIsNeedLocationDescribe(true);       //设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(true);        //设置是否需要poi结果
        mLocationClient.setLocOption(option);
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    private void setAdapter() {
        // The adapter is kept when onStart runs again, so loaded rows stay, but it is attached
        // each time because initUI looks the list view up again.
        if (mAdapter == null) {
            mAdapter = new PharmacyListAdapter(this);
        }
        mAdapter.setGoWayListener(this);
        mListView.getRefreshableView().setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If no fix has arrived yet, this request is skipped inside queryData and the first fix
        // makes it instead.
        pageNum = 1;
        queryData(pageNum);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void getInitData() {
        // Reads the login flag, user id and token saved in shared storage, falling back to not
        // logged in, "0" and empty.
        isLogin = SpTools.getBoolean(this, "key_is_login", false);
        uid = SpTools.getString(this, "key_user_id", "0");
        access_token = SpTools.getString(this, "key_access_token", "");
    }

    /**
     * Sends the same three values in two forms, as RequestParams and as "key=value" strings (page
     * 2 gives "page=2"), and passes both to getPharmacyList with this activity as the listener.
     */
    private void queryData(int page) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("lng", curlng);
        requestParams.put("lat", curlat);
        requestParams.put("page", page + "");

        List<String> list = new ArrayList<String>();
        list.add("lng=" + curlng);
        list.add("lat=" + curlat);
        list.add("page=" + page);
        // 定位完成后才请求
        if (curlng != null && curlat != null) {
            // The adapter gets the current coordinates before every request.
            mAdapter.setCurLocation(curlng, curlat);
            findServer.getPharmacyList(requestParams, this, Operation.GetPharmacyList, list);
        }
    }

    private void initUI() {
        title = (TextView) findViewById(R.id.title);
        back = (TextView) findViewById(R.id.back);
        mapLocal = (ImageView) findViewById(R.id.map_location);
        empty_view = findViewById(R.id.empty_view);
        title.setText(R.string.near_hospitals);
        choose_lay = (LinearLayout) findViewById(R.id.id_choose_lay);
        loading_view = findViewById(R.id.loading_view);
        mListView = (PullToRefreshListView) findViewById(R.id.listview);
        // BOTH enables pull down and pull up, which arrive in onPullDownToRefresh and
        // onPullUpToRefresh.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
        mapLocal.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        mapLocal.setOnClickListener(this);
    }

    protected void startLoading() {
        loading_view.setVisibility(View.VISIBLE);
    }

    protected void stopLoading() {
        loading_view.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        ArrayList<PharmacyBean.Pharmacy> list = new ArrayList<PharmacyBean.Pharmacy>();
        switch (v.getId()) {
            case R.id.id_choose_bd_map:
                // A ticked box stores the choice, so later route taps with both apps installed
                // launch this app without the dialog.
                if (checkBox.isChecked()) {
                    SpTools.setString(DrugStoreListActivity.this, "key_choose_map", "bdmap");
                }
                // The URI was built by onGoWayListener just before the dialog was shown.
                if (bdMapIntent != null) {
                    startBDMap(bdMapIntent);
                }
                dialog.dismiss();
                break;
            case R.id.id_choose_gd_map:
                if (checkBox.isChecked()) {
                    SpTools.setString(DrugStoreListActivity.this, "key_choose_map", "gdmap");
                }
                if (gdInentUri != null) {
                    startGDMap(gdInentUri);
                }
                dialog.dismiss();
                break;
            case R.id.back:
                onBackPressed();
                break;

            case R.id.map_location:
                if (mAdapter != null) {
                    list.clear();
                    // The adapter's list is cast to ArrayList so it can go into the bundle as
                    // Serializable; with no adapter an empty list is sent.
                    list = (ArrayList<PharmacyBean.Pharmacy>) mAdapter.getList();
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable(PHARMACY_DATA, list);
                loadActivityNorm(MapActivity.class, bundle);
                break;
        }
    }


    @Override
    public void serviceBefore(boolean pbIsShow, Object o, Operation operation) {

    }

    @Override
    public void serviceSuccess(Object o, Operation operation, byte[] bytes) {
        // The refresh spinner stops before the finishing check, so it stops even when the reply is
        // discarded.
        mListView.onRefreshComplete();
        Gson gson = new Gson();
        String result = o.toString();
        if (!isFinishing()) {
            switch (operation) {
                case GetPharmacyList:
                    PharmacyBean pharmacyBean = gson.fromJson(result, PharmacyBean.class);
                    if (pharmacyBean != null) {
                        // 40024 only shows a "no more data" toast; rows and pageNum stay as they
                        // are, so the next pull up asks for the same page again.
                        if (pharmacyBean.getErrcode() == 40024) {
                            Tools.toast(this, "没有更多数据..");
                        } else if (pharmacyBean.getErrcode() == 40014) {
                            Tools.toastInCenter(this, R.string.token_expired);
                            loadActivityNorm(LoginActivity.class);
                        } else {
                            pharmacies = pharmacyBean.getData();
                            if (pharmacies != null && !pharmacies.isEmpty()) {
                                empty_view.setVisibility(View.GONE);
                                // pageNum still equals the page just requested, because it is
                                // raised only afterwards; for example pull down sets 1, this
                                // branch replaces the rows, then pageNum becomes 2.
                                if (pageNum == 1) {
                                    mAdapter.clear();
                                    mAdapter.getList().clear();
                                    mAdapter.setList(pharmacies);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mAdapter.addList(pharmacies);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty page shows the empty view but keeps the rows already
                                // shown, and pageNum still advances below.
                                empty_view.setVisibility(View.VISIBLE);
                            }
                            pageNum++;
                        }
                    }
                    break;
            }
        }
        LoadingBar.CancelLoading();
    }

    @Override
    public void serviceFailure(int errorCode, Object o, Operation operation) {
        // pageNum is left as is, so the next pull up retries the same page.
        LoadingBar.CancelLoading();
        empty_view.setVisibility(View.VISIBLE);
        mListView.onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNum = 1;
        if (pharmacies != null) {
            // Empties the list from the last response before page 1 is requested again.
            pharmacies.clear();
        }
        queryData(pageNum);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        queryData(pageNum);
    }

    @Override
    public void onStop() {
        // Stops fixes before the activity stops; the next onStart creates a fresh client.
        mLocationClient.stop();
        super.onStop();
    }

    @Override
    public void onGoWayListener(PharmacyBean.Pharmacy pharmacy) {
        // Builds three routes from the current fix to the tapped pharmacy: a web direction URL, an
        // intent URI aimed at the com.baidu.BaiduMap package, and an androidamap route URI. Names
        // pass through Uri.encode, so characters such as "|" or "&" in a name cannot split the
        // query fields.
        String clickLat = pharmacy.getLat();
        String clickLng = pharmacy.getLng();
        String clickNane = pharmacy.getName();

        /**************************             百度Web Start           ************************/
        String webMapServer = "http://api.map.baidu.com/direction?";
        String origin = "origin=latlng:"+curlat+","+curlng+"|name:我的位置&";
        String destination = "destination=" + clickLat + "," + clickLng + "|name:" + Uri.encode(pharmacy.getName()) + "&";
        String mode = "mode=driving&";
        String region = "region=深圳&";
        String output = "output=html&";
        String src = "src=melmerio|melmerio";
        String url = webMapServer + origin + destination + mode + region + output + src;
        /**************************             百度Web End            ************************/
        /**************************             百度地图Intent Uri Start            ************************/
        String bdMapIntentServer = "intent://map/direction?";
        String bdMapOrigin = "origin=latlng:"+curlat+","+curlng+"|name:我的位置&";
        String bdMapDestination = "destination=" + "latlng:" + Uri.encode(pharmacy.getLat()) + "," + Uri.encode(pharmacy.getLng()) + "|name:" + Uri.encode(pharmacy.getName()) + "&";
        String bdMapMode = "mode=driving&";
        String bdMapRegion = "region=深圳&";
        // The "#Intent;...;end" tail is the Android intent URI form that Intent.getIntent turns
        // into an intent with scheme bdapp and that target package.
        String bdMapsrc = "src=melmerio|melmerio#Intent;";
        String bdMapScheme = "scheme=bdapp;";
        String bdMappackage = "package=com.baidu.BaiduMap;end";
        bdMapIntent = bdMapIntentServer + bdMapOrigin + bdMapDestination + bdMapMode + bdMapRegion + bdMapsrc + bdMapScheme + bdMappackage;
        /**************************             百度地图Intent Uri End            ************************/

        /**************************             高德Intent Uri Start            ************************/
        String gdIntentSer = "androidamap://route?";
        String gdsourceApplication = "sourceApplication=melmerio&";
        String gdstart = "slat=" + curlat + "&slon=" + curlng + "&sname=我的位置&";
        // The destination latitude, longitude and name are encoded, and the fixed dev, m and t
        // values close the URI.
        String gdend = "dlat=" + Uri.encode(pharmacy.getLat()) + "&dlon=" + Uri.encode(pharmacy.getLng()) + "&dname=" + Uri.encode(pharmacy.getName()) + "&dev=0&m=0&t=1";
        gdInentUri = gdIntentSer + gdsourceApplication + gdstart + gdend;
        /**************************             高德Intent Uri End            ************************/

        String bdMapName = "com.baidu.BaiduMap";
        String gdMapName = "com.autonavi.minimap";
        // With both apps installed, a stored "bdmap" or "gdmap" choice wins, and otherwise the
        // dialog asks. With one app installed, that app opens. With neither, the web URL opens in
        // WebActivity.
        if (Tools.isPackageAvailable(this, bdMapName) && Tools.isPackageAvailable(this, gdMapName)) {
            if(SpTools.getString(this,"key_choose_map","default").equals("bdmap")){
                startBDMap(bdMapIntent);
            }else if(SpTools.getString(this,"key_choose_map","default").equals("gdmap")){
                startGDMap(gdInentUri);
            }else{
                showDialog();
            }
        } else if (Tools.isPackageAvailable(this, bdMapName)) {
            startBDMap(bdMapIntent);
        } else if (Tools.isPackageAvailable(this, gdMapName)) {
            startGDMap(gdInentUri);
        } else {
                            /* 跳转路线WebView */
            Bundle bundle = new Bundle();
            bundle.putString("map", url);
            // WebActivity receives the URL under "map", the value 3 under "from" and the pharmacy
            // name under "name".
            bundle.putInt("from", 3);
            bundle.putString("name", pharmacy.getName());
            loadActivityNorm(WebActivity.class, bundle);
        }

    }

    // 启动百度地图
    private void startBDMap(String bdMapIntent){
        Intent intent = new Intent();
        try {
            // getIntent parses the intent URI; a malformed string raises URISyntaxException, which
            // is logged and turned into a toast asking for a newer map app.
            intent = Intent.getIntent(bdMapIntent);
            startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            Tools.toast(DrugStoreListActivity.this, R.string.please_install_new_bd_map);
        }
    }

    // 启动高德地图
    private void startGDMap(String gdInentUri){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(gdInentUri));
        // Setting the package sends the view intent only to that app rather than offering a
        // chooser.
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    public void showDialog() {
        // Built once and reused; later calls only show it again, and its two choice views report
        // to onClick.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.custom_dialog);
            dialog.setCanceledOnTouchOutside(true);
            Window win = dialog.getWindow();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.x = 120;
            params.y = 100;
            win.setAttributes(params);
            dialog.setContentView(R.layout.choose_map);
            dialog.findViewById(R.id.id_choose_bd_map).setOnClickListener(this);
            dialog.findViewById(R.id.id_choose_gd_map).setOnClickListener(this);
            checkBox = (CheckBox) dialog.findViewById(R.id.id_remeber);
        }
        dialog.show();
    }

    // 关闭对话框
    public void dismiss() {
        // Does nothing when the dialog was never built or is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PharmacyBean.Pharmacy pharmacy = null;
        if (mAdapter != null) {
            // The row position is reduced by one before indexing the adapter's list, so position 1
            // maps to the first pharmacy.
            pharmacy = mAdapter.getList().get(position - 1);
        }
        ArrayList<PharmacyBean.Pharmacy> list = new ArrayList<PharmacyBean.Pharmacy>();
        if (mAdapter != null) {
            list.clear();
            list = (ArrayList<PharmacyBean.Pharmacy>) mAdapter.getList();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(PHARMACY_DATA, list);
        // MapActivity gets both the whole list and the tapped item; with no adapter the item is
        // null and the list empty.
        bundle.putSerializable(PHARMACY, pharmacy);
        loadActivityNorm(MapActivity.class, bundle);
    }


    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null fixes are ignored, and each coordinate is stored as its decimal string form.
            if (location != null) {
                curlat = location.getLatitude() + "";
                curlng = location.getLongitude() + "";
                Log.i("local loation", "(" + curlng + "," + curlat + ")");
                if (isFristLocation) {
                    isFristLocation = false;
                    // Requests page 1 directly, because any earlier call from onResume was skipped
                    // for lack of coordinates.
                    queryData(1);
                }
            }
        }
    }
}
