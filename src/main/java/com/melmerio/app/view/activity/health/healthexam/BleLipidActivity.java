/*
 * Finds a Bluetooth LE lipid meter, reads one test result from it and uploads the values to the
 * server. The connect button starts a ten-second scan whose callback matches a fixed device name,
 * stops scanning and binds BluetoothLeService, and onServiceConnected then connects to the stored
 * address. Broadcasts from the service reach a receiver that is registered only between onResume
 * and onPause. The receiver updates the connection UI, enables notifications once services are
 * discovered, and passes each data frame to displayData. displayData keeps a running frame count
 * and hex buffer across calls, decodes the buffer when frame 16 arrives, fills the four result
 * views and only then enables the save button. saveData posts the parsed strings through
 * HealthServer, and the result comes back through the ServiceListener callbacks on this activity.
 */
package com.melmerio.app.view.activity.health.healthexam;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.person_comm_library.model.bean.BaseBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.person_comm_library.service.BluetoothLeService;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.HealthServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 血脂仪数据收集(主要是中间部分的界面)
 */
@SuppressLint("NewApi")//@SuppressLint("NewApi")指定忽略新API允许版本
public class BleLipidActivity extends BaseActivity implements View.OnClickListener,
		ServiceListener {
	private final static String TAG = "MyBlooth";

	private TextView back, title;// 跳转
	private TextView connectStatus;// 连接状态
	private TextView checkStatus;// 检测数据状态
	/**
	 * Reading strings parsed by displayData; null before the first complete reading, empty after
	 * resetTempData, and sent unchanged by saveData.
	 */
	private String CHOL;// 胆固醇
	private String HDL_CHOL;// 高密度胆固醇
	private String CALC_LDL;// 低密度胆固醇
	private String TRIG;// 甘油三酯
	private String TC_HDL;// 胆固醇和高密度胆固醇比率
	/**
	 * Whole decoded text of the last reading; the save button has no listener until displayData
	 * sets this, so checkForm never reaches it null through a click.
	 */
	private String testResult;// 检测结果
	private TextView total_chol_tv, high_chol_tv, low_chol_tv, trig_tv;// 胆固醇,高密度胆固醇，低密度胆固醇，甘油三酯
	private Button connect, saveData;// 是否连接血脂仪
	private ProgressBar loading_pb;
	private ImageView ble_left, ble_right;
	private AnimationDrawable leftAnim, rightAnim;

	/**
	 * Delay in milliseconds before the Runnable posted by scanLeDevice stops the scan.
	 */
	private static final long SCAN_PERIOD = 10000; // 搜索设备时间：10秒

	/**
	 * Replaced on every services-discovered broadcast, with one inner list per matching service.
	 */
	private ArrayList<ArrayList<BluetoothGattCharacteristic>> mGattCharacteristics = new ArrayList<ArrayList<BluetoothGattCharacteristic>>();// Gatt特征列表

	private static final int REQUEST_ENABLE_BT = 1;// 请求码
	/**
	 * True from startLeScan until a stop; the connect button toggles on it, onPause stops a
	 * running scan, and the timeout Runnable uses it to decide whether to show the timeout toast.
	 */
	private boolean mScanning;// 是否在搜索设备中
	private boolean mConnected = false;// 标记是否连接

	private String mDeviceName; // 设备名称
	private String mDeviceAddress; // 设备蓝牙Mac地址
	private BluetoothAdapter mBluetoothAdapter;// 蓝牙适配器
	private BluetoothLeService mBluetoothLeService;// 蓝牙低能量服务
	private Handler mHandler;
	private BluetoothGattCharacteristic operatGattCharacteristic;
	/**
	 * Set by a name match in the scan callback or by the connected broadcast; the timeout Runnable
	 * shows its toast only while this is still false, then clears it.
	 */
	private boolean isFindDevice = false;// 是否发现血脂仪的标记符
	/**
	 * Set in onServiceConnected; onDestroy unbinds only when it is true.
	 */
	private boolean isServiceBind = false;// 是否绑定服务
	/**
	 * Stays "0" when no user id is stored, because SpTools is given the same default.
	 */
	private String uid = "0";// 用户id
	private String access_token;
	private String userName;// 仪器昵称
	private HealthServer healthServer;// 健康服务类

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		healthServer = YdyBusinessFactory.create().createHealthServer();//为这个的对象初始化
		setContentView(R.layout.ble_lipid_activity);
		mHandler = new Handler();

		// 如果android系统API版本低于18，结束程序
		// 使用PackageManager来检测是否支持广播，因为Android Api 4.3 （18）以下都不支持
		if (!getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE)) {
			Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT)
					.show();
			finish();
		}

		// 初始化蓝牙适配器，API 18帮助类
		final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		// getAdapter may return null on hardware without Bluetooth, which the next check handles.
		mBluetoothAdapter = bluetoothManager.getAdapter();

		// 检测是否支持蓝牙，如果不支持结束程序
		if (mBluetoothAdapter == null) {
			Toast.makeText(this, R.string.error_bluetooth_not_supported,
					Toast.LENGTH_SHORT).show();
			finish();
			// Returning here skips initUI, so no view fields are ever assigned for this instance.
			return;
		}
		initUI();// 初始化UI
		getInitData();// 获取初始数据
	}

	/**
	 * 获取初始数据
	 */
	private void getInitData() {
		// 从系统获取用户的id和登录密钥
		uid = SpTools.getString(this, "key_user_id", "0");// 用户id,如果没有从系统中获取该值为0
		access_token = SpTools.getString(this, "key_access_token", "");// 获取用户登录密钥
		// Used as source_detail in both request forms built by saveData.
		userName = Tools.getDefaultName(this);// 获取昵称,用于固定来源设备
	}

	/**
	 * 初始化UI
	 */
	private void initUI() {
		back = (TextView) findViewById(R.id.back);
		title = (TextView) findViewById(R.id.title);
		connectStatus = (TextView) findViewById(R.id.id_connect_status);
		checkStatus = (TextView) findViewById(R.id.id_check_status);
		total_chol_tv = (TextView) findViewById(R.id.total_dangucun);
		high_chol_tv = (TextView) findViewById(R.id.high_midu);
		low_chol_tv = (TextView) findViewById(R.id.low_midu);
		trig_tv = (TextView) findViewById(R.id.gan_you);
		connect = (Button) findViewById(R.id.connect);
		saveData = (Button) findViewById(R.id.save_data);
		loading_pb = (ProgressBar) findViewById(R.id.id_loading);
		ble_left = (ImageView) findViewById(R.id.id_ble_left);
		ble_right = (ImageView) findViewById(R.id.id_ble_right);
		// Static first images; setBleAnim(true) later casts whatever drawable these views hold to
		// AnimationDrawable.
		ble_left.setImageResource(R.drawable.ble_left_3);
		ble_right.setImageResource(R.drawable.ble_right_3);
		checkStatus.setText("未检测数据");

		back.setOnClickListener(this);
		connect.setOnClickListener(this);
		saveData.setOnClickListener(this);
		title.setText(R.string.check_handle);

		// Clears the listener set a few lines above, so the save button does nothing until
		// displayData reattaches it after a complete reading.
		saveData.setOnClickListener(null);// 初始化设置性为空
		connect.setText(R.string.connect_device);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If the user declines the enable request, onActivityResult finishes the activity.
		checkBleOpen();// 检测蓝牙是否已经打开
		// The receiver is registered here and unregistered in onPause, so GATT events are handled
		// only while the screen is in the foreground.
		// From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
		if (android.os.Build.VERSION.SDK_INT >= 33) {
			registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
		}
		if (mBluetoothLeService != null && !mConnected) {
		}
	}

	/**
	 * 检测蓝牙是否已经打开
	 */
	private void checkBleOpen() {
		// The answer to this request arrives in onActivityResult under REQUEST_ENABLE_BT.
		if (!mBluetoothAdapter.isEnabled()) {
			if (!mBluetoothAdapter.isEnabled()) {
				Intent enableBtIntent = new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.connect:

			if (!mBluetoothAdapter.isEnabled()) {
				Tools.toastInCenter(BleLipidActivity.this, "蓝牙已经关闭，请检查");// 提示蓝牙没有打开
				return;
			}

			// When already connected, the button disconnects instead of scanning; the disconnected
			// broadcast that follows resets the UI and unbinds the service.
			if (mConnected && mBluetoothLeService != null) {// 判断该蓝牙设备是否以及已经连接且绑定Service成功，如果是这样断开
				isServiceBind = false;// 分离服务标记置为false
				mScanning = false;// 搜索标记符也置为false
				mBluetoothLeService.disconnect();
				return;
			}

			// 未在搜索则开始搜索，否则停止搜索
			if (!mScanning) {
				// scanLeDevice(true) also switches the button label and shows the spinner, so a
				// second click while scanning stops it.
				scanLeDevice(true);
			} else {
				scanLeDevice(false);
			}

			break;
		case R.id.save_data:
			// checkForm clears the fields and disables saving when the reading contains an
			// out-of-range marker.
			if (checkForm()) {
				saveData();// 保存数据
			}

			break;
		case R.id.back:

			onBackPressed();
			break;
		default:
			break;
		}

	}
	/**
	 * 重置临时数据 
	 */
	private void resetTempData(){
		// Empty strings rather than null, so a later checkForm call on testResult can run its
		// contains checks.
		CHOL = "";// 胆固醇
		HDL_CHOL = "";// 高密度胆固醇
		TRIG = "";// 甘油三酯
		CALC_LDL = "";// 低密度胆固醇
		TC_HDL = "";// 胆固醇和高密度胆固醇比率
		testResult = "";// 检测结果
	}
	/**
	 * 验证
	 * 
	 * @return
	 */
	private boolean checkForm() {
		boolean isvalid = true;// 验证是否通过的标记符

		// Any text containing '>', '<' or '---' is refused; the views show "---", the strings are
		// cleared and the save listener is removed, so a new reading is needed before saving
		// again.
		if (testResult.contains(">") || testResult.contains("<")
				|| testResult.contains("---")) {
			Tools.toastInCenter(BleLipidActivity.this, "设备检测数据异常不能提交,请重新检测");// 数据非法
			resetTempData();// 重置数据
			total_chol_tv.setText("---");// 显示数据
			high_chol_tv.setText("---");
			trig_tv.setText("---");
			low_chol_tv.setText("---");
			saveData.setOnClickListener(null);// 让保存数据按钮不可点击
			checkStatus.setText("数据未检测");
			isvalid = false;
			return isvalid;
		}

		return isvalid;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// User chose not to enable Bluetooth.
		if (requestCode == REQUEST_ENABLE_BT
				&& resultCode == Activity.RESULT_CANCELED) {
			finish();
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mScanning) {
			scanLeDevice(false);
		}
		// Pairs with the registration in onResume; broadcasts sent while paused are not handled.
		unregisterReceiver(mGattUpdateReceiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the pending scan timeout so it cannot touch views after destruction.
		mHandler.removeCallbacksAndMessages(null);
		try {
			// 如果现在还处于绑定状态，那么就解绑这个服务,以免没有释放内存
			if (isServiceBind) {
				// Exceptions from unbinding are caught below and printed, so the rest of onDestroy
				// still runs.
				unbindService(mServiceConnection);
			}
			mBluetoothLeService = null;// 将释放内存
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 扫描设备设备
	 * 
	 * @param enable
	 *            设备状态
	 */
	@SuppressWarnings("deprecation")
	private void scanLeDevice(final boolean enable) {
		// The UI switches before the scan starts or stops, so the label already reflects the
		// requested state.
		setConnectUI(enable);
		if (enable) {
			// 到达搜索时间后停止搜索
			mHandler.removeCallbacksAndMessages(null);
			// After SCAN_PERIOD the scan stops; a device match clears mScanning in the scan
			// callback, so the timeout toast appears only when nothing was found.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mBluetoothAdapter.stopLeScan(mLeScanCallback);// 停止搜索
					if (!isFindDevice && mScanning) {
						Tools.toastInCenter(BleLipidActivity.this,
								R.string.scan_time_out);// 提示超时未搜寻到设备
						connect.setText("重新连接血脂仪");
						loading_pb.setVisibility(View.INVISIBLE);
					}
					isFindDevice = false;
					mScanning = false;
				}
			}, SCAN_PERIOD);

			// Set before startLeScan so that the scan callback's check on mScanning sees true for
			// the first match.
			mScanning = true;// 扫描标记符，置为true
			mBluetoothAdapter.startLeScan(mLeScanCallback);// 通过回调接口获取扫描到的设备
		} else {
			mScanning = false;
			mBluetoothAdapter.stopLeScan(mLeScanCallback);
		}
	}

	private void setConnectUI(boolean isConnect) {
		if (isConnect) {
			connect.setText(R.string.disconnect_device);
			loading_pb.setVisibility(View.VISIBLE);
		} else {
			connect.setText(R.string.connect_device);
			loading_pb.setVisibility(View.INVISIBLE);
		}
	}

	// 设备扫描回调.
	private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

		@Override
		public void onLeScan(final BluetoothDevice device, int rssi,
				byte[] scanRecord) {
			// The work is posted to the UI thread, so flags and views change on the same thread as
			// the click and broadcast handlers.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Log.i(TAG, "Name = " + device.getName());
					Log.i(TAG, "Address = " + device.getAddress());
					Log.i(TAG, "BondState = " + device.getBondState());
					Log.i(TAG, "Type = " + device.getType());
					Log.i(TAG, "Uuids = " + device.getUuids());
					Log.i(TAG, "BluetoothClass = " + device.getBluetoothClass());
					// Only an exact match on the device name is accepted; devices with no
					// advertised name are skipped.
					if (device != null && device.getName() != null
							&& device.getName().equals("CardioChek-Meter")) {
						isFindDevice = true;// 扫描到设备，将此标记符置为true
						// 输出设备信息
						Log.i(TAG, "Name = " + device.getName());
						Log.i(TAG, "Address = " + device.getAddress());
						Log.i(TAG, "BondState = " + device.getBondState());
						Log.i(TAG, "Type = " + device.getType());
						Log.i(TAG, "Uuids = " + device.getUuids());
						Log.i(TAG, "BluetoothClass = "
								+ device.getBluetoothClass());
						if (mScanning) {
							mBluetoothAdapter.stopLeScan(mLeScanCallback);
							mScanning = false;
						}
						connectBlooth(device);// 开启Service
					}

				}
			});
		}
	};

	/**
	 * 连接蓝牙
	 */
	private void connectBlooth(BluetoothDevice device) {
		// The address is kept because the service connects only later, in onServiceConnected.
		mDeviceName = device.getName();
		mDeviceAddress = device.getAddress();
		Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
		// Binding is asynchronous; BIND_AUTO_CREATE creates the service if needed, and the
		// connection is reported to mServiceConnection.
		bindService(gattServiceIntent, mServiceConnection, BIND_AUTO_CREATE);
	}

	// 绑定的Service的生命周期,用此类来监控我们服务与绑定它的activity(Service运行所在的地方)的绑定状态
	private final ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName componentName,
				IBinder service) {
			// The LocalBinder cast relies on the service running in this process; connect uses the
			// address stored by connectBlooth.
			mBluetoothLeService = ((BluetoothLeService.LocalBinder) service)
					.getService();
			if (!mBluetoothLeService.initialize()) {
				Log.e(TAG, "Unable to initialize Bluetooth");
				Toast.makeText(BleLipidActivity.this, "不能初始化蓝牙",
						Toast.LENGTH_SHORT).show();
				onBackPressed();
			}
			// Automatically connects to the device upon successful start-up
			// initialization.
			mBluetoothLeService.connect(mDeviceAddress);
			isServiceBind = true;// 绑定标记符，置为true
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			// Android calls this only when the service connection is lost unexpectedly, not after
			// unbindService.
			mBluetoothLeService = null;
		}
	};

	/**
	 * 连接蓝牙，发现Gatt服务显示的UI：设置左右的闪动的蓝牙符号
	 * 
	 * @param isSet
	 */
	private void setBleAnim(boolean isSet) {
		// Starting casts the current drawables and keeps them so a later stop can halt them; the
		// null checks cover a stop before any start.
		if (isSet) {
			leftAnim = (AnimationDrawable) ble_left.getDrawable();
			rightAnim = (AnimationDrawable) ble_right.getDrawable();
			leftAnim.start();
			rightAnim.start();
		} else {
			ble_left.setImageResource(R.drawable.ble_left_3);
			ble_right.setImageResource(R.drawable.ble_right_3);
			if (leftAnim != null) {
				leftAnim.stop();
			}
			if (rightAnim != null) {
				rightAnim.stop();
			}
		}
	}

	// 处理各种事件
	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The action strings here must match those added in makeGattUpdateIntentFilter, or the
			// branches never run.
			final String action = intent.getAction();
			if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
				mConnected = true;// 当连接成功时，这个标记符置为true
				isFindDevice = true;// 将此标记符置为true
				connectStatus.setText("血脂仪连接成功");
				loading_pb.setVisibility(View.INVISIBLE);
				Tools.toastInCenter(BleLipidActivity.this, "连接成功");
				setBleAnim(true);

				invalidateOptionsMenu();
			} else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED"
					.equals(action)) {
				mConnected = false;// 当血脂仪断开时，这个标记符置为false
				isFindDevice = false;// 将此标记符置为false
				connectStatus.setText("血脂仪连接中断");
				connect.setText("重新连接血脂仪");
				Tools.toastInCenter(BleLipidActivity.this, "连接中断");
				invalidateOptionsMenu();
				// Each disconnect unbinds, so the next scan match binds the service again through
				// connectBlooth.
				unbindService(mServiceConnection);// 解绑服务
				setBleAnim(false);
			} else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED"
					.equals(action)) {// 连接成功被发现的蓝牙服务
				// The service list is read from the bound service, which is set by the time it
				// sends this broadcast after connecting.
				Tools.toastInCenter(BleLipidActivity.this, "发现服务");

				// 在连接成功发出gatt服务时处理方法
				displayGattServices(mBluetoothLeService.getSupportedGattServices());
			} else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {// 连接成功后发出数据
				try {
					// Index errors from short frames or malformed lines inside displayData land in
					// this catch, which shows a failure and clears the frame state.
					displayData(intent
							.getStringExtra("com.example.bluetooth.le.EXTRA_DATA"));
				} catch (Exception e) {
					e.printStackTrace();
					checkStatus.setText("数据监测失败");
					resetFrameData();
				}

			}
		}

	};
	/**
	 * 为了解析接收数据而设置的变量
	 */
	int frameIndex = 1;
	int flag = 1;
	/*
	 * 用来储存最终十六进制数据的变量
	 */
	StringBuilder hexBuffer = new StringBuilder();
	/**
	 * Characters decoded from hexBuffer when frame 16 arrives; both buffers persist across
	 * broadcasts until reset.
	 */
	StringBuilder decodedText = new StringBuilder();
	/**
	 * Setting frameIndex to 1 makes the next broadcast count as frame 2, because displayData
	 * increments before using it.
	 */
	private void resetFrameData() {
		hexBuffer.delete(0, hexBuffer.length());
		decodedText.delete(0, decodedText.length());
		frameIndex = 1;
	}
	private void displayData(String data) {
		if (data != null) {
			
			// The count starts at 1, so the first broadcast after a reset is frame 2 and frame 16
			// is the fifteenth broadcast.
			frameIndex++;
			
			
			
			String ascstr= null;
			String numstr=null;
			// Frame 16 keeps its last 36 characters and every other frame its last 54; a frame
			// shorter than this throws and is handled by the receiver's catch.
			if (frameIndex ==16) {//第16帧数据比较特殊
				 ascstr = data.substring(data.length() - 36);
			} else {
				 ascstr = data.substring(data.length() - 54);
			}
			
			// numstr drops the last 50 characters and is used only for logging and the "No Data"
			// check.
			if (frameIndex !=16) {
				 numstr = data.substring(0, data.length() - 50);
			}
			if (frameIndex == 0 && numstr.contains("No Data")) {
				Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
			} else {
				
				Log.i(TAG, "ascstr: " + ascstr + ",numstr: " + numstr);
				
				// Frames 2 to 8 are only logged; collection runs from frame 9 to frame 16.
				if (frameIndex >= 9) {//第9帧开始收集数据
					if (frameIndex == 9) {//第9帧数据比较特殊
						// From frame 9 only the characters from index 21 of its 54-character tail,
						// 33 in all, are kept; frames 10 to 15 append their full tail below.
						hexBuffer.append(ascstr.substring(21));
					}else if (frameIndex == 16) {//第16帧特殊，取前面部分数据
						hexBuffer.append(ascstr.substring(0, 17));
						// Pairs are read every three characters, skipping one separator; for a
						// buffer of length 8, i takes 0, 3 and 6 and reads characters 0–1, 3–4 and
						// 6–7, and the length minus one bound keeps i+2 within the buffer.
						for (int i = 0; i < hexBuffer.length() - 1; i += 3) {
							String output = hexBuffer.substring(i,i+2);
							// A quote character ends parsing here, and hexBuffer, decodedText and
							// frameIndex are cleared first.
							if (output.contains("\"")) {
								resetFrameData();
								return;
							}
							int value = 0;
						try {
							// Each pair is parsed as base 16 and appended as the character with
							// that code; a pair that is not hex clears the state and reports
							// failure.
							value = Integer.parseInt(output, 16);
							} catch (Exception e) {
								e.printStackTrace();
								resetFrameData();
								checkStatus.setText("数据监测失败");
								return;
								}
							decodedText.append((char)value);
						}
						
						String str=decodedText.toString();
						// The buffers are cleared before parsing, so a parsing exception caught by
						// the receiver leaves no partial frames behind.
						resetFrameData();
						testResult = str;
						String[] strArray = str.split("\r\n");	
						
						for (int i = 0; i < strArray.length; i++) {
							String str2 = strArray[i];
							if (i==0) {
								// Takes the text between the first ':' and the first "mg", so
								// "CHOL: 180 mg/dL" gives "180"; a line without "mg" throws into
								// the receiver's catch.
								CHOL = str2.substring(str2.indexOf(":") + 1, str2.indexOf("mg")).toString().trim();
							}else if(i==1){
								HDL_CHOL = str2.substring(str2.indexOf(":") + 1, str2.indexOf("mg")).toString().trim();
							}else if (i==2) {
								TRIG = str2.substring(str2.indexOf(":") + 1, str2.indexOf("mg")).toString().trim();
							}else if(i==3){
								// The last two lines have no unit cut, so everything after ':' is
								// kept.
								CALC_LDL = str2.substring(str2.indexOf(":") + 1).toString().trim();
							}else if (i==4) {
								TC_HDL = str2.substring(str2.indexOf(":") + 1).toString().trim();
							}
						}
					
								
						total_chol_tv.setText(CHOL);
						high_chol_tv.setText(HDL_CHOL);
						trig_tv.setText(TRIG);
						low_chol_tv.setText(CALC_LDL);
						checkStatus.setText("数据监测成功");
						// Saving is enabled only here, after a full reading has been decoded.
						saveData.setOnClickListener(this);
						hexBuffer.delete(0,hexBuffer.length());
						decodedText.delete(0, decodedText.length());
						frameIndex = 1;
						return;
						} else {
						hexBuffer.append(ascstr);
						}
				}
			}
		}
	}

	/**
	 * 创建GATT配对 通过IntentFilter.addAction方式 添加一个动作，多个动作进行广播
	 * 
	 * @return
	 */
	private static IntentFilter makeGattUpdateIntentFilter() {
		// Lists the same four actions the receiver compares against; the method reads no instance
		// state, so it can be static.
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
		intentFilter
				.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
		return intentFilter;
	}

	/**
	 * 在连接成功发出gatt服务时处理方法
	 * 
	 * @param gattServices
	 */
	private void displayGattServices(List<BluetoothGattService> gattServices) {

		// Null means the service has no list yet, and nothing changes.
		if (gattServices == null)
			return;
		String uuid = null;
		ArrayList<ArrayList<HashMap<String, String>>> gattCharacteristicData = new ArrayList<ArrayList<HashMap<String, String>>>();
		mGattCharacteristics = new ArrayList<ArrayList<BluetoothGattCharacteristic>>();

		// Loops through available GATT Services.
		for (BluetoothGattService gattService : gattServices) {
			uuid = gattService.getUuid().toString();// 获得service的uuid
			// Characters 4 to 7 of the UUID string are the 16-bit part of a UUID built on the
			// Bluetooth base UUID; only services matching this short value are scanned.
			if (uuid.substring(4, 8).toLowerCase().equals("f808")) {// 获得开放血脂仪service的uuid
				ArrayList<HashMap<String, String>> gattCharacteristicGroupData = new ArrayList<HashMap<String, String>>();
				List<BluetoothGattCharacteristic> gattCharacteristics = gattService
						.getCharacteristics();
				ArrayList<BluetoothGattCharacteristic> charas = new ArrayList<BluetoothGattCharacteristic>();

				// Loops through available Characteristics.
				for (final BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
					charas.add(gattCharacteristic);
					HashMap<String, String> currentCharaData = new HashMap<String, String>();
					uuid = gattCharacteristic.getUuid().toString();
					Log.i(TAG, "ServiceUUID: " + gattService.getUuid().toString()
							+ " CharUUID:" + uuid);
					String charCharacterValue = uuid.substring(4, 8);
					// Notifications are turned on only for the characteristic with this short
					// UUID; no value is written to the device here.
					if (charCharacterValue.toLowerCase().equals("fa52")) {
						mBluetoothLeService.setCharacteristicNotification(gattCharacteristic, true);
					}
					if (charCharacterValue.toLowerCase().equals("fa18")) {
						operatGattCharacteristic = gattCharacteristic;
					}
				}
				mGattCharacteristics.add(charas);
				gattCharacteristicData.add(gattCharacteristicGroupData);
			}
		}
	}

	/**
	 * 保存数据到公司的服务器
	 */
	private void saveData() {
		// The same values go into params and into tempshare, but tempshare keeps only non-empty
		// ones, so a blank reading field is left out of that list.
		RequestParams params = new RequestParams();
		params.put("uid", uid);// 用户id
		params.put("chol", CHOL);// 胆固醇总量
		params.put("hdl_chol", HDL_CHOL);// 高密度胆固醇
		params.put("trig", TRIG);// 甘油三酯
		params.put("calc_ldl", CALC_LDL);// 低密度胆固醇
		params.put("source", "4");// 来源
		params.put("source_detail", userName);// 仪器名称
		List<String> tempshare = new ArrayList<String>();
       
        if (uid !=null && !TextUtils.isEmpty(uid)) { // 非空判断
        	tempshare.add("uid=" + uid);
		}
        if (CHOL !=null && !TextUtils.isEmpty(CHOL)) {
        	tempshare.add("chol=" + CHOL);
		}
        if (HDL_CHOL !=null && !TextUtils.isEmpty(HDL_CHOL)) {
        	tempshare.add("hdl_chol=" + HDL_CHOL);
		}
        if (TRIG !=null && !TextUtils.isEmpty(TRIG)) {
        	tempshare.add("trig=" + TRIG);
		}
        if (CALC_LDL !=null && !TextUtils.isEmpty(CALC_LDL)) {
        	tempshare.add("calc_ldl=" + CALC_LDL);
		}
       
        tempshare.add("source="+"4");
       
        if (userName !=null && !TextUtils.isEmpty(userName)) {
        	tempshare.add("source_detail=" + userName);       
        }
        
		// The reply arrives through serviceSuccess or serviceFailure on this activity, tagged
		// Operation.ADD_LIPID.
		healthServer.addLipidPressureData(params, BleLipidActivity.this,
				Operation.ADD_LIPID, tempshare);
	}

	@Override
	public void serviceBefore(boolean isFinish, Object returnObj,
			Operation operation) {

	}

	@Override
	public void serviceSuccess(Object returnObj, Operation operation,
			byte[] buffer) {
		// The loading bar is cancelled before parsing, so it closes whether or not the reply is
		// accepted.
		LoadingBar.CancelLoading();
		Gson gson = new Gson();
		String result = returnObj.toString();
		// A reply arriving while the activity is finishing is ignored, so no toast or navigation
		// follows.
		if (!isFinishing()) {
			switch (operation) {// 响应成功还是失败
			case ADD_LIPID:// 保存数据
				BaseBean bean = gson.fromJson(result, BaseBean.class);
				// An errcode of "0" counts as saved: the strings are cleared and the screen
				// closes; any other code shows the server's message and keeps the reading for
				// another try.
				if (bean.getErrcode().equals("0")) {
					Tools.toast(BleLipidActivity.this, "录入数据成功");
					resetTempData();// 重置数据
					onBackPressed();
				} else {
					Tools.toast(BleLipidActivity.this, bean.getErrmsg());
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void serviceFailure(int errorCode, Object returnObj,
			Operation operation) {
		// Any network failure shows a single generic message; the reading and the save listener
		// stay in place, so the user can press save again.
		LoadingBar.CancelLoading();
		Tools.toastInCenter(BleLipidActivity.this, R.string.net_error);
	}
}
