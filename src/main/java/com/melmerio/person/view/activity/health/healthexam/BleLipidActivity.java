/*
 * Finds a blood lipid meter over Bluetooth LE, connects to it through a bound BluetoothLeService,
 * rebuilds the meter's text result from a run of notification packets, shows four lipid values and
 * uploads them. The connect button starts a scan. The scan callback matches the device by name and
 * binds the service, and the service connection then connects to the saved address. From there,
 * GATT broadcasts reach mGattUpdateReceiver, which enables notifications and feeds each data
 * packet to displayData. Flags such as mScanning, mConnected, isFindDevice and isServiceBind are
 * shared across these callbacks, while sb, decodedText and packetCount carry a partial record from
 * one packet to the next. Saving reads the shown values back, splits off range markers in
 * checkItemForm, and posts them to the health API.
 */
package com.melmerio.person.view.activity.health.healthexam;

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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.event.RefreshBloodPressureEvent;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.service.BluetoothLeService;
import com.melmerio.person_comm_library.util.LoadingBar;
import com.melmerio.person_comm_library.util.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 血脂仪
 */
@SuppressLint("NewApi")
public class BleLipidActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView back;
	private BluetoothAdapter mBluetoothAdapter;
	private boolean mScanning;
	private Handler mHandler;

	private static final int REQUEST_ENABLE_BT = 1;

	// Stops scanning after 10 seconds.
	private static final long SCAN_PERIOD = 10000;
	private TextView title;
	private BluetoothLeService mBluetoothLeService;
	private String mDeviceName;
	private String mDeviceAddress;

	/**
	 * 界面资源
	 */
	private Button connect;// 连接蓝牙利器设备按钮
	// 设备连接状态：已连接，未连接
	private TextView connectStatus;
	// 设备检测状态：正在检测，检测成功，未检测数据
	private TextView checkStatus;
	private TextView total_chol_tv;// 总胆固醇
	private TextView high_chol_tv;// 高密度
	private TextView low_chol_tv;// 低密度
	private TextView trig_tv;// 甘油三酯
	// 左仪表盘蓝牙动画
	private AnimationDrawable leftAnim;
	// 右仪表盘蓝牙动画
	private AnimationDrawable rightAnim;
	private ImageView ble_left;
	private ImageView ble_right;
	private ProgressBar loading_pb;
	private Button saveData;

	/**
	 * Packet position inside the current record; displayData increments it per packet and resets
	 * it to 1 after a record ends or fails.
	 */
	int packetCount = 1;
	int flag = 1;
	StringBuilder sb = new StringBuilder(); // 定义一个可修改的字符串对象
	/**
	 * Characters decoded from the hex text in sb at the end of a record; cleared together with sb.
	 */
	StringBuilder decodedText = new StringBuilder();
	private String CHOL;// 总胆固醇
	private String HDL_CHOL;// 高密度
	private String TRIG;// 甘油三酯
	private String CALC_LDL;// 低密度
	private String TC_HDL;
	/**
	 * Set to "" here and filled only when a record is decoded; checkItemForm trims it, and saving
	 * is reachable only after a decode.
	 */
	private String testResult;// 测试结果
	private String access_token;
	private String medical_sign;
	private String userName;
	/**
	 * 状态
	 */
	private boolean mConnected = false;
	/**
	 * 主移动终端若在10秒内没有收到符合的广播，则认定为该从移动终端并没有开启蓝牙功能。
	 */
	private boolean isFindDevice = false;
	private static final String TAG = "MyBlooth";
	/**
	 * 服务绑定蓝牙
	 */
	private boolean isServiceBind = false;

	/**
	 * Code to manage Service lifecycle.
	 */
	private final ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName componentName,
				IBinder service) {
			// The service is bound only from connectBlooth, which sets mDeviceAddress before
			// bindService, so the connect call below uses the address of the matched meter.
			mBluetoothLeService = ((BluetoothLeService.LocalBinder) service)
					.getService();
			if (!mBluetoothLeService.initialize()) {
				LogUtil.e(TAG, "Unable to initialize Bluetooth");
				Toast.makeText(BleLipidActivity.this, "不能初始化蓝牙", Toast.LENGTH_SHORT)
						.show();
				onBackPressed();
			}
			// Automatically connects to the device upon successful start-up
			// initialization.
			mBluetoothLeService.connect(mDeviceAddress);
			// Marks the binding so onDestroy unbinds it; the connect button's disconnect path
			// clears it because the disconnect broadcast already unbinds.
			isServiceBind = true;
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			mBluetoothLeService = null;
		}
	};
	@Override
	public boolean hasToolBar() {
		return false;
	}

	@Override
	public int getLayoutId() {
		// The layout is instead set in onCreate with setContentView.
		return 0;
	}

	@Override
	public void initView(View view) {

	}

	@Override
	public void initPresenter() {

	}

	@Override
	public void loadSuccess(Object msg) {

	}

	@Override
	public void loadFail(String msg) {

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ble_lipid_activity);
		mHandler = new Handler();

		// Use this check to determine whether BLE is supported on the device.
		// Then you can selectively disable BLE-related features.
		if (!getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE)) {
			Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT)
					.show();
			finish();
		}
		// Views are looked up only on the path where an adapter exists, so the later UI and
		// Bluetooth code always has both.
		final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		mBluetoothAdapter = bluetoothManager.getAdapter();
		// Checks if Bluetooth is supported on the device.
		if (mBluetoothAdapter == null) {
			Toast.makeText(this, R.string.error_bluetooth_not_supported,
					Toast.LENGTH_SHORT).show();
			finish();
			return;
		}else {
			initUI();
			getInitData();
		}

	}

	private void getInitData() {
		// The user id, token and display name are read once here; userName is later sent with each
		// saved record.
		uid = PersonAppHolder.CacheData.getUid();
		access_token = PersonAppHolder.CacheData.getAccessToken();
		String real_name = SharedPreUtil.getString(this, "key_real_name", "");
		String user_name = PersonAppHolder.CacheData.getUserName();
		String user_phone = SharedPreUtil.getString(this, "key_user_phone", "");
		userName = Tools.getDefaultName(this,real_name,user_name,user_phone);
	}

	private void initUI() {
		back = (TextView) findViewById(R.id.back);
		title = (TextView) findViewById(com.symetia.ecg.axd.lib.R.id.title);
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

		ble_left.setImageResource(R.drawable.ble_left_3);
		ble_right.setImageResource(R.drawable.ble_right_3);

		checkStatus.setText("未检测数据");
		back.setOnClickListener(this);
		connect.setOnClickListener(this);
		// The save listener is attached and then cleared below, so saving stays disabled until
		// displayData decodes a full record and attaches it again.
		saveData.setOnClickListener(this);
		title.setText(R.string.check_handle);
		saveData.setOnClickListener(null);
		connect.setText(R.string.connect_device);

	}

	/**
	 * 蓝牙接收器
	 */
	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			// Each branch matches one action from makeGattUpdateIntentFilter; broadcasts arrive on
			// the main thread, so the views can be changed directly.
			if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
				mConnected = true;
				isFindDevice = true;
				connectStatus.setText("血脂仪连接成功");
				loading_pb.setVisibility(View.INVISIBLE);
				ToastUtil.shortShow("连接成功");
				setBleAnim(true);// 设置蓝牙适配器动画
				// Also clears isFindDevice, so a later scan timeout reports a miss again.
				invalidateOptionsMenu();
			} else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED"
					.equals(action)) {
				mConnected = false;
				isFindDevice = false;
				connectStatus.setText("血脂仪连接中断");
				connect.setText("重新连接血脂仪");
				ToastUtil.shortShow("连接中断");
				invalidateOptionsMenu();
				// Unbinding here pairs with the bind in connectBlooth; a new scan and match binds
				// again.
				unbindService(mServiceConnection);
				setBleAnim(false);
			} else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED"
					.equals(action)) {
				// Show all the supported services and characteristics on the
				// user interface.
				displayGattServices(mBluetoothLeService
						.getSupportedGattServices());
			} else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
				try {
					displayData(intent
							.getStringExtra("com.example.bluetooth.le.EXTRA_DATA"));
				} catch (Exception e) {
					e.printStackTrace();
					checkStatus.setText("数据监测失败");
					sb.delete(0, sb.length());
					decodedText.delete(0, decodedText.length());
					packetCount = 1;
				}
			}
		}
	};

	/**
	 * 蓝牙扫描回调，找到血脂仪后停止扫描并连接
	 */
	private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(final BluetoothDevice device, int rssi,
				byte[] scanRecord) {
			// The scan callback is not guaranteed to run on the main thread, so the name check,
			// flags and view changes are posted to it.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					LogUtil.i(TAG, "Name = " + device.getName());
					LogUtil.i(TAG, "Address = " + device.getAddress());
					LogUtil.i(TAG, "BondState = " + device.getBondState());
					LogUtil.i(TAG, "Type = " + device.getType());
					LogUtil.i(TAG, "Uuids = " + device.getUuids());
					LogUtil.i(TAG, "BluetoothClass = " + device.getBluetoothClass());
					// Only a device whose name equals this fixed string is accepted; nameless
					// devices are skipped before the equals call.
					if (null != device && device.getName() != null && device.getName().equals("CardioChek-Meter")) {
						isFindDevice = true;

						LogUtil.i(TAG, "Name = " + device.getName());
						LogUtil.i(TAG, "Address = " + device.getAddress());
						LogUtil.i(TAG, "BondState = " + device.getBondState());
						LogUtil.i(TAG, "Type = " + device.getType());
						LogUtil.i(TAG, "Uuids = " + device.getUuids());
						LogUtil.i(TAG, "BluetoothClass = " + device.getBluetoothClass());

						if (mScanning) {
							// Stopping the scan and clearing mScanning before connecting keeps the
							// timeout runnable from showing the timeout message.
							mBluetoothAdapter.stopLeScan(mLeScanCallback);
							mScanning = false;
						}
						connectBlooth(device);
					}
				}

			});

		}
	};

	private static IntentFilter makeGattUpdateIntentFilter() {
		// The actions listed here must match the strings compared in mGattUpdateReceiver, or those
		// branches never run.
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
		intentFilter
				.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
		return intentFilter;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 检测蓝牙是否打开
		checkBleOpen();
		// The receiver is registered here and unregistered in onPause, so the calls stay paired.
		// Broadcasts that arrive while the screen is paused are not received.
		// From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
		if (android.os.Build.VERSION.SDK_INT >= 33) {
			registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
		}
	}

	private void checkBleOpen() {
		// Opens the system request to turn Bluetooth on; a refusal is handled in onActivityResult,
		// which closes the screen.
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
			// Scanning needs an enabled adapter, so the button only warns when Bluetooth is off.
			if (!mBluetoothAdapter.isEnabled()) {
				ToastUtil.shortShow("蓝牙已经关闭，请检查");
			} else {
				// One button does three jobs: disconnect while connected, otherwise start a scan,
				// or stop one already running.
				if (mConnected && (mBluetoothLeService != null)) {
					isServiceBind = false;
					mScanning = false;
					mBluetoothLeService.disconnect();
				} else if (!mScanning) {
					scanLeDevice(true);
				} else {
					scanLeDevice(false);
				}
			}
			break;
		case R.id.save_data:
			saveData();
			break;
		case R.id.back:
			onBackPressed();
			break;

		default:
			break;
		}
	}

	private void resetTempData() {
		// Called after a successful upload so the next save does not reuse old values.
		CHOL = "";
		HDL_CHOL = "";
		TRIG = "";
		CALC_LDL = "";
		TC_HDL = "";
		testResult = "";
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Without Bluetooth the screen cannot work, so refusing the enable request closes it.
		if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_CANCELED) {

			finish();
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// A scan must not keep running while the screen is hidden.
		if (mScanning) {
			scanLeDevice(false);
		}
		unregisterReceiver(mGattUpdateReceiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Unbinds only when the service connection marked itself bound, since unbinding a
			// connection that is not bound throws.
			if (isServiceBind) {
				unbindService(mServiceConnection);
			}
			mBluetoothLeService = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void scanLeDevice(final boolean enable) {
		// The button text and spinner follow the requested state before the scan starts or stops.
		setConnectUI(enable);
		if (enable) {
			// Stops scanning after a pre-defined scan period.
			mHandler.removeCallbacksAndMessages(null);
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mBluetoothAdapter.stopLeScan(mLeScanCallback);

					// The miss is reported only if no device matched and the scan was not already
					// stopped by a match or the user; both flags are reset in every case.
					if (!isFindDevice && mScanning) {
						ToastUtil.shortShow(R.string.scan_time_out);
						connect.setText("重新连接血脂仪");
						loading_pb.setVisibility(View.INVISIBLE);
					}
					isFindDevice = false;
					mScanning = false;
				}
			}, SCAN_PERIOD);

			mScanning = true;
			// The flag is set before the scan starts, so a match reported right away still sees a
			// running scan and stops it.
			mBluetoothAdapter.startLeScan(mLeScanCallback);
		} else {
			mScanning = false;
			mBluetoothAdapter.stopLeScan(mLeScanCallback);
		}

	}

	/**
	 * 按钮ui显示设置
	 * 
	 * @param isConnect
	 */
	private void setConnectUI(boolean isConnect) {
		if (isConnect) {
			connect.setText(R.string.disconnect_device);
			loading_pb.setVisibility(View.VISIBLE);
		} else {
			connect.setText(R.string.connect_device);
			loading_pb.setVisibility(View.INVISIBLE);
		}
	}

	private void connectBlooth(BluetoothDevice device) {
		// mDeviceAddress must be set before binding, because onServiceConnected connects to it.
		mDeviceName = device.getName();
		mDeviceAddress = device.getAddress();
		Intent gattServiceIntent = new Intent(BleLipidActivity.this,
				BluetoothLeService.class);
		bindService(gattServiceIntent, mServiceConnection, BIND_AUTO_CREATE);

	}

	private void setBleAnim(boolean isSet) {
		if (isSet) {
			ble_left.setImageResource(R.drawable.ble_left_play);
			ble_right.setImageResource(R.drawable.ble_right_play);
			// Casting to AnimationDrawable relies on the play drawables being frame animations.
			leftAnim = (AnimationDrawable) ble_left.getDrawable();
			rightAnim = (AnimationDrawable) ble_right.getDrawable();
			leftAnim.start();
			rightAnim.start();
		} else {
			ble_left.setImageResource(R.drawable.ble_left_3);
			ble_right.setImageResource(R.drawable.ble_right_3);
			// Null checks are needed because a disconnect can come before any animation was
			// started.
			if (leftAnim != null) {
				leftAnim.stop();
			}
			if (rightAnim != null) {
				rightAnim.stop();
			}
		}
	}

	/**
	 * 接收到的数据
	 * 
	 * @param data
	 */
	private void displayData(String data) {
		// Each ACTION_DATA_AVAILABLE packet raises packetCount, which starts at 1, so the first
		// packet is 2. Packets before 9 are only logged. Packets 9 to 15 add text to sb.
		// Packet 16 ends the record: it is decoded, shown, and then the count is reset to 1. A record
		// therefore spans 15 packets after each reset.
		if (data != null) {
			packetCount++;
			String ascstr = null;// 字符串
			String numstr = null;// 数字
			// 接收到的数据长度不一样
			if (packetCount == 16) {
				// The last packet is shorter, so only its final 36 characters are kept; other
				// packets keep their final 54.
				ascstr = data.substring(data.length() - 36);
			} else {
				ascstr = data.substring(data.length() - 54);
			}
			if (packetCount != 16) {
				numstr = data.substring(0, data.length() - 50);
			}
			// 无数据时提示
			if (packetCount == 0 && numstr.contains("No Data")) {
				android.widget.Toast.makeText(BleLipidActivity.this, "没有数据",
						android.widget.Toast.LENGTH_SHORT).show();
			} else {

				LogUtil.i("MyBlooth", "ascstr: " + ascstr + "," + "numstr: "
						+ numstr);
				if (packetCount >= 9) {

					if (packetCount == 9) {

						// On the first kept packet, text before index 21 of the kept tail is
						// dropped.
						sb.append(ascstr.substring(21));

					} else if (packetCount == (16)) {
						// Only the first 17 characters of the last tail belong to the record.
						sb.append(ascstr.substring(0, 17));
						int decimal;
						String output;

						// 十六进制文本，每3个字符一组，转换为字符
						for (int i = 0; i < sb.length() - 1;) {
							output = sb.substring(i, (i + 2));
							// A quote in a group clears the buffers and counter and returns at
							// once.
							if (output.contains("\"")) {
								sb.delete(0, sb.length());
								decodedText.delete(0, decodedText.length());
								this.packetCount = 1;
								return;
							} else {
								decimal = 0;
								try {
									// A group that is not valid hex leaves decimal at 0, so a zero
									// character is appended and decoding goes on.
									decimal = Integer.parseInt(output, 16);
								} catch (Exception e) {
									e.printStackTrace();
								}
								decodedText.append((char) decimal);
							}

							i += 3;
						}
						testResult = decodedText.toString();
						// The decoded record is split into lines; the first five lines are, in
						// order, total cholesterol, HDL, triglycerides, LDL and the TC/HDL ratio.
						String[] testResultArr = testResult.split("\r\n");
						for (int i = 0; i < testResultArr.length; i++) {
							String item = testResultArr[i];
							if (i == 0) {
								// The text between the colon and "mmol" is kept, so a line such as
								// "CHOL: 4.50 mmol/L" gives "4.50".
								CHOL = item
										.substring(item.indexOf(":") + 1,
												item.indexOf("mmol")).toString()
										.trim();

							} else if (i == 1) {
								HDL_CHOL = item
										.substring(item.indexOf(":") + 1,
												item.indexOf("mmol")).trim();

							} else if (i == 2) {
								TRIG = item
										.substring(item.indexOf(":") + 1,
												item.indexOf("mmol")).trim();

							} else if (i == 3) {
								// The LDL and ratio lines are cut only after the colon, so any
								// text after the value stays.
								CALC_LDL = item.substring(item.indexOf(":") + 1)
										.trim();

							} else if (i == 4) {
								TC_HDL = item.substring(item.indexOf(":") + 1)
										.trim();
							}

						}
						total_chol_tv.setText(CHOL);
						high_chol_tv.setText(HDL_CHOL);
						trig_tv.setText(TRIG);
						low_chol_tv.setText(CALC_LDL);
						checkStatus.setText("数据监测成功");
						// A full record has now been shown, so saving is enabled.
						saveData.setOnClickListener(this);
						// The buffers are cleared and the counter reset so the next record starts
						// clean.
						sb.delete(0, sb.length());
						decodedText.delete(0, decodedText.length());
						packetCount = 1;

					} else {
						sb.append(ascstr);
					}
				}
			}

		}

	}

	private String uid = "0";
	/**
	 * Rebuilt on each service discovery with the characteristics of each matching service.
	 */
	private ArrayList<ArrayList<BluetoothGattCharacteristic>> mGattCharacteristics = new ArrayList<ArrayList<BluetoothGattCharacteristic>>();
	/**
	 * Holds the characteristic found with short id fa18.
	 */
	private BluetoothGattCharacteristic operatGattCharacteristic = null;

	/**
	 * 开启指示,才能接收数据
	 * 
	 * @param gattServices
	 */
	private void displayGattServices(List<BluetoothGattService> gattServices) {
		String uuid = null;
		if (gattServices == null)
			return;
		ArrayList<ArrayList<HashMap<String, String>>> gattCharacteristicData = new ArrayList<ArrayList<HashMap<String, String>>>();
		mGattCharacteristics = new ArrayList<ArrayList<BluetoothGattCharacteristic>>();
		for (BluetoothGattService gattService : gattServices) {
			uuid = gattService.getUuid().toString();
			// Characters 4 to 8 of a UUID string in the Bluetooth base form are its 16-bit short
			// id; for example "0000f808-0000-1000-8000-00805f9b34fb" gives "f808".
			if (uuid.substring(4, 8).toLowerCase().equals("f808")) {
				ArrayList<HashMap<String, String>> gattCharacteristicGroupData = new ArrayList<HashMap<String, String>>();
				List<BluetoothGattCharacteristic> gattCharacteristics = gattService
						.getCharacteristics();
				ArrayList<BluetoothGattCharacteristic> charas = new ArrayList<BluetoothGattCharacteristic>();
				for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
					charas.add(gattCharacteristic);
					HashMap<String, String> currentCharaData = new HashMap<String, String>();

					String charUUID = gattCharacteristic.getUuid().toString();
					LogUtil.i(TAG, "ServiceUUID: " + uuid + " CharUUID:" + charUUID);
					String cc = charUUID.substring(4, 8);
					// Turning on notification for the fa52 characteristic is what makes the
					// service send ACTION_DATA_AVAILABLE broadcasts for it.
					if (cc.toLowerCase().equals("fa52")) {
						mBluetoothLeService.setCharacteristicNotification(
								gattCharacteristic, true);
					}
					if (cc.toLowerCase().equals("fa18")) {
						operatGattCharacteristic = gattCharacteristic;
					}
				}
				mGattCharacteristics.add(charas);
				gattCharacteristicData.add(gattCharacteristicGroupData);

			}
		}

	}

	/**
	 * 保存数据
	 */
	private void saveData() {
		Date time = new Date();
		String examination_time = Tools.getTime(time);
		// Values are read back from the text views, so whatever is shown is what gets uploaded.
		String total_chol_ = total_chol_tv.getText().toString();
		CHOL = total_chol_;
		HDL_CHOL = high_chol_tv.getText().toString();
		TRIG = trig_tv.getText().toString();
		CALC_LDL = low_chol_tv.getText().toString();

		// Must run before the request, because it strips markers from the four values and builds
		// medical_sign.
		checkItemForm();
		LoadingBar.StartLoading(this);
		HttpFactory.getHealthApi().addLipidPressureData(CHOL, HDL_CHOL, TRIG, CALC_LDL, "4", userName, medical_sign, examination_time)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new YSubscriber<BaseTResp<Void>>() {


					@Override
					public void onNext(BaseTResp<Void> voidBaseTResp) {
						ToastUtil.shortShow("录入数据成功");
						resetTempData();
						// Other screens listening for this event refresh their records.
						EventBus.getDefault().post(new RefreshBloodPressureEvent());
						onBackPressed();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// The loading bar is closed on both error and completion, so it does not
						// stay open whichever way the request ends.
						LoadingBar.CancelLoading();
					}

					@Override
					public void onCompleted() {
						super.onCompleted();
						LoadingBar.CancelLoading();
					}
				});

	}

	private void checkItemForm() {
		String chol_temp,hdl_chol_temp,trig_temp,calc_ldl_temp;
		// For each value, a ">" or "<" marker is split off: the number after it is uploaded, and
		// the original text goes into medical_sign. For example ">10.0" gives CHOL "10.0" and
		// chol_temp ">10.0". "---" clears both, and a plain number leaves the temp empty.
		chol_temp = CHOL = CHOL.trim();
		if (CHOL.contains(">")) {
			CHOL = CHOL.substring((CHOL.indexOf(">") + 1), CHOL.length());
		} else if (CHOL.contains("<")) {
			CHOL = CHOL.substring((CHOL.indexOf("<") + 1), CHOL.length());
		} else if (CHOL.contains("---")) {
			CHOL = "";
			chol_temp ="";
		} else {
			chol_temp = "";
		}
		CHOL = CHOL.trim();

		hdl_chol_temp = HDL_CHOL = HDL_CHOL.trim();
		if (HDL_CHOL.contains(">")) {
			HDL_CHOL = HDL_CHOL.substring((HDL_CHOL.indexOf(">") + 1),
					HDL_CHOL.length());
		} else if (HDL_CHOL.contains("<")) {
			HDL_CHOL = HDL_CHOL.substring((HDL_CHOL.indexOf("<") + 1),
					HDL_CHOL.length());
		} else if (HDL_CHOL.contains("---")) {
			HDL_CHOL = "";
			hdl_chol_temp = "";
		} else {
			hdl_chol_temp = "";

		}

		trig_temp = TRIG = TRIG.trim();
		if (TRIG.contains(">")) {
			TRIG = TRIG.substring((TRIG.indexOf(">") + 1), TRIG.length());
		} else if (TRIG.contains("<")) {
			TRIG = TRIG.substring((TRIG.indexOf("<") + 1), TRIG.length());
		} else if (TRIG.contains("---")) {
			TRIG = "";
			trig_temp = "";
		} else {
			trig_temp = "";

		}

		calc_ldl_temp = CALC_LDL = CALC_LDL.trim();
		if (CALC_LDL.contains(">")) {
			CALC_LDL = CALC_LDL.substring((CALC_LDL.indexOf(">") + 1),
					CALC_LDL.length());
		} else if (CALC_LDL.contains("<")) {
			CALC_LDL = CALC_LDL.substring((CALC_LDL.indexOf("<") + 1),
					CALC_LDL.length());
		} else if (CALC_LDL.contains("---")) {
			CALC_LDL = "";
			calc_ldl_temp = "";
		} else {
			calc_ldl_temp = "";

		}

		testResult = testResult.trim();

		// When the full result has any marker, values still holding "---" are cleared as well.
		if (testResult.contains(">") || testResult.contains("<")
				|| testResult.contains("---")) {
			if (CHOL.contains("---")) {
				CHOL = "";
			}
			if (HDL_CHOL.contains("---")) {
				HDL_CHOL = "";
			}
			if (TRIG.contains("---")) {
				TRIG = "";
			}
			if (CALC_LDL.contains("---")) {
				CALC_LDL = "";
			}
		}
		// Joins the four original marked values with commas in a fixed order; for example only
		// CHOL ">10.0" marked gives ">10.0,,,".
		medical_sign = chol_temp + "," + hdl_chol_temp + "," + trig_temp
				+ "," + calc_ldl_temp;

	}

}
