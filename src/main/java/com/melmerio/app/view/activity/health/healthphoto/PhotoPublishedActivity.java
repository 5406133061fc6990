/*
 * Lets the user gather up to nine pictures, pick a category (info_type) and, for two of the three
 * categories, a subcategory (report_type), type a description of at most total_num characters, and
 * upload it all in one multipart request through HistoryInfoServer.addReport. Picture state lives
 * in the static Bimp fields: drr holds source paths, bmp the decoded bitmaps and max the index of
 * the next path to decode. photo() and onActivityResult append camera shots to drr, then onResume
 * runs GridAdapter.loading(), which decodes the pending paths on a worker thread and hands the
 * bitmaps to the grid on the main thread. saveData rebuilds each upload path from the base names
 * loading() saved under, and onDestroy resets all of Bimp.
 */
package com.melmerio.app.view.activity.health.healthphoto;

import android.annotation.SuppressLint;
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
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.person_comm_library.model.bean.BaseBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.MGridView;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.util.FileUtil;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.Tools;
import com.melmerio.person_comm_library.util.uploadphoto.Bimp;
import com.melmerio.app.model.server.HistoryInfoServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.person.view.activity.health.healthphoto.PhotoActivity;
import com.melmerio.person.view.activity.health.healthphoto.TestPicActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the back button, the submit button and the two category rows, and
 * as the ServiceListener that receives the addReport result.
 */
public class PhotoPublishedActivity extends BaseActivity implements OnClickListener, ServiceListener {
	/**
	 * Rebuilt by initUI on every onStart, which runs before each onResume, so adapter is set by
	 * the time onResume calls update().
	 */
	private GridAdapter adapter;// 适配器
	private TextView tv_last_word;

	private GridView gridView;
	private HistoryInfoServer historyInfoServer;
	private View photoKindView, auxView;
	private TextView photoKind, auxtips, auxkind;
	private EditText description_et;// 描述内容
	private MGridView noScrollgridview;

	/**
	 * info_type values chosen in showPhotoKindDialog; they are sent as-is to the server.
	 */
	public static final String FUZHU_JIANCHA = "1";
	public static final String BINGLI_ZILIAO = "2";
	public static final String TIJIAN_BAOGAO = "3";

	/**
	 * report_type values offered when info_type is FUZHU_JIANCHA.
	 */
	public static final String SHENGHUA_JIANYAN = "11";
	public static final String CHAOSHENG_JIANYAN = "12";
	public static final String XINDIANTU_JIANCHA = "13";
	public static final String FANGSHE_YINGXIANG = "14";

	/**
	 * report_type values offered when info_type is BINGLI_ZILIAO.
	 */
	public static final String CHUYUAN_XIAOJIE = "21";
	public static final String MENZHEN_BINGLI = "22";

	/**
	 * An empty string means no category has been chosen yet; saveData and both dialogs test for
	 * it.
	 */
	private String info_type = "";
	/**
	 * Empty until a subcategory is picked, and reset to empty whenever the category changes;
	 * saveData turns a still-empty value into "0".
	 */
	private String report_type = "";

	/**
	 * Used both as the InputFilter limit and in the remaining-characters counter.
	 */
	private final int total_num = 120;// 可填的总字数

	/**
	 * Static, so every loading() thread, including those started by another instance of this
	 * activity, waits for the one before it to finish.
	 */
	private static final Object LOAD_LOCK = new Object();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_upload_photo);
	}

	/**
	 * onStart, not onCreate, builds the server and the UI, so it is repeated every time the
	 * activity becomes visible again, for example after returning from the camera or picture
	 * picker.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		historyInfoServer = YdyBusinessFactory.create().createHistoryInfoServer();

		initCommonUI();
		setTitle("上传资料");

		initUI();
	}

	// 初始化布局ui
	private void initUI() {

		// save_data and back are fields from BaseActivity, set up by initCommonUI in onStart
		// before this runs.
		save_data.setText("提交");
		save_data.setVisibility(View.VISIBLE);

		photoKindView = findViewById(R.id.photo_kind_view);
		auxView = findViewById(R.id.aux_view);
		photoKind = (TextView) findViewById(R.id.photo_kind);
		auxtips = (TextView) findViewById(R.id.aux_tips);
		auxkind = (TextView) findViewById(R.id.aux_kind);

		description_et = (EditText) findViewById(R.id.id_prescription);
		tv_last_word = (TextView) findViewById(R.id.tv_last_word);
		noScrollgridview = (MGridView) findViewById(R.id.noScrollgridview);
		noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		noScrollgridview.setFocusable(false);
		adapter = new GridAdapter(this);
		noScrollgridview.setAdapter(adapter);
		noScrollgridview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The grid has one cell more than Bimp.bmp, so position == bmp.size() is the
				// trailing add cell: with 3 pictures, positions 0 to 2 open PhotoActivity with
				// that index as "ID" and position 3 opens the source popup.
				if (position == Bimp.bmp.size()) {
					new PopupWindows(PhotoPublishedActivity.this, noScrollgridview);
				} else {
					Intent intent = new Intent(PhotoPublishedActivity.this, PhotoActivity.class);
					intent.putExtra("ID", position);
					startActivity(intent);
				}
			}
		});

		back.setOnClickListener(this);
		save_data.setOnClickListener(this);
		photoKindView.setOnClickListener(this);
		auxView.setOnClickListener(this);

		// The length filter stops typing past 120 characters, so the watcher below never sees a
		// longer text in normal input.
		description_et.setFilters(new InputFilter[] { new InputFilter.LengthFilter(total_num) });
		description_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String after = s.toString();
				// Shows characters left: after 20 characters the label reads 100.
				if (after.length() <= total_num) {
					tv_last_word.setText(total_num - after.length() + "");
				}
			}
		});
	}

	/**
	 * Runs after onStart on each return to this screen, so pictures added in onActivityResult or
	 * by the picker are decoded and shown.
	 */
	public void onResume() {
		super.onResume();
		adapter.update();

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		case R.id.photo_kind_view:
			showPhotoKindDialog();

			break;

		case R.id.aux_view:
			showFuZhuKindDialog();
			break;

		case R.id.id_save_data:
			saveData();
			break;
		}
	}

	/**
	 * Checks run in order (category, description length, at least one picture, files readable) and
	 * the first failure shows a toast and returns before the loading bar starts or any request is
	 * sent.
	 */
	private void saveData() {
		List<String> photolist = new ArrayList<String>();
		for (int i = 0; i < Bimp.drr.size(); i++) {
			// Takes the base name between the last "/" and the last ".", the same name loading()
			// passes to FileUtil.saveBitmap: ".../myimage/123.jpg" becomes FileUtil.SDPATH +
			// "123.JPEG".
			String Str = Bimp.drr.get(i).substring(Bimp.drr.get(i).lastIndexOf("/") + 1, Bimp.drr.get(i).lastIndexOf("."));
			photolist.add(FileUtil.SDPATH + Str + ".JPEG");
		}

		// Categories other than TIJIAN_BAOGAO need both a category and a subcategory;
		// TIJIAN_BAOGAO has no subcategory, so only info_type is required there.
		if (!info_type.equals(PhotoPublishedActivity.TIJIAN_BAOGAO)) {
			if (info_type.equals("") || report_type.equals("")) {
				Tools.toastInCenter(this, "类别不能为空");
				return;
			}
		} else {
			if (info_type.equals("")) {
				Tools.toastInCenter(this, "请选择健康图像资料类别");
				return;
			}
		}

		String description = description_et.getText().toString();

		if (description.length() > total_num) {
			Tools.toastInCenter(this, "描述长度不能超过" + total_num + "个字");
			return;
		}

		// Empty when Bimp.drr holds no paths, so the size check is made on the rebuilt list, not
		// on the bitmaps shown in the grid.
		if (photolist.size() <= 0) {
			Tools.toastInCenter(this, "必须一张图片才能上传");
			return;
		}

		int image_num = photolist.size();
		// Reached with an empty report_type only when info_type is TIJIAN_BAOGAO; the server then
		// receives "0". The field keeps "0" afterwards, and the TIJIAN_BAOGAO dialog choice resets
		// it to empty again.
		if (report_type.equals("")) {
			report_type = "0";
		}
		RequestParams requestParams = new RequestParams();
		requestParams.put("access_token", access_token);
		requestParams.put("uid", uid);
		requestParams.put("info_type", info_type);
		requestParams.put("report_type", report_type);
		requestParams.put("image_num", "" + image_num);
		requestParams.put("description", description);

		// Images are sent as image1, image2 and so on in drr order. RequestParams.put(File) throws
		// FileNotFoundException when the file is absent, here when loading() has not saved that
		// picture yet, and the whole submit is dropped.
		for (int i = 0; i < photolist.size(); i++) {
			try {
				requestParams.put("image" + (i + 1), new File(photolist.get(i)));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				Tools.toastInCenter(this, "图片正在处理，请稍后再试");
				return;
			}
		}

		// A second "key=value" form of the same fields goes to addReport, leaving out blank
		// access_token, uid, info_type, report_type and description; image_num is always included,
		// and the image files never are.
		List<String> paramsList = new ArrayList<String>();
		if (access_token != null && !access_token.trim().equals(""))
			paramsList.add("access_token=" + access_token);
		if (uid != null && !uid.trim().equals(""))
			paramsList.add("uid=" + uid);
		if (info_type != null && !info_type.trim().equals(""))
			paramsList.add("info_type=" + info_type);
		if (report_type != null && !report_type.trim().equals(""))
			paramsList.add("report_type=" + report_type);
		paramsList.add("image_num=" + image_num);
		if (description != null && !description.trim().equals(""))
			paramsList.add("description=" + description);

		// The loading bar is closed in serviceSuccess, serviceFailure or onPause, whichever comes
		// first.
		LoadingBar.StartLoading(this);
		historyInfoServer.addReport(requestParams, PhotoPublishedActivity.this, Operation.addReport, paramsList);
	}

	/**
	 * Opens the subcategory dialog for the current category: four choices for FUZHU_JIANCHA, two
	 * for BINGLI_ZILIAO, and nothing for TIJIAN_BAOGAO or an empty category, the two cases in
	 * which showPhotoKindDialog leaves auxView hidden.
	 */
	private void showFuZhuKindDialog() {
		// show() runs before setContentView on the dialog's window so the custom layout replaces
		// the default AlertDialog content.
		if (info_type.equals(FUZHU_JIANCHA)) {
			final AlertDialog myDialog = new AlertDialog.Builder(this).create();
			myDialog.show();
			myDialog.setCanceledOnTouchOutside(true);
			Window window = myDialog.getWindow();
			window.setContentView(R.layout.choose_fuzhu_kind1_dialog);

			final ImageView note_medication_icon01 = (ImageView) window.findViewById(R.id.note_medication_icon01);
			final ImageView note_medication_icon02 = (ImageView) window.findViewById(R.id.note_medication_icon02);
			final ImageView note_medication_icon03 = (ImageView) window.findViewById(R.id.note_medication_icon03);
			final ImageView note_medication_icon04 = (ImageView) window.findViewById(R.id.note_medication_icon04);
			// Marks the row matching the current report_type; an empty value, or one from the
			// other category, leaves all four marks hidden.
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
			// Each row sets report_type and the auxkind label and closes the dialog; the marks are
			// redrawn from report_type the next time the dialog opens.
			RelativeLayout note_medicaion_layout01 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout01);
			note_medicaion_layout01.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					note_medication_icon02.setVisibility(View.GONE);
					note_medication_icon03.setVisibility(View.GONE);
					note_medication_icon01.setVisibility(View.VISIBLE);
					note_medication_icon04.setVisibility(View.GONE);
					myDialog.dismiss();
					report_type = SHENGHUA_JIANYAN;
					auxkind.setText("生化检验类");
				}
			});

			RelativeLayout note_medicaion_layout02 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout02);
			note_medicaion_layout02.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					note_medication_icon02.setVisibility(View.VISIBLE);
					note_medication_icon03.setVisibility(View.GONE);
					note_medication_icon01.setVisibility(View.GONE);
					note_medication_icon04.setVisibility(View.GONE);
					myDialog.dismiss();
					report_type = CHAOSHENG_JIANYAN;
					auxkind.setText("超声检查类");
				}
			});

			RelativeLayout note_medicaion_layout03 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout03);
			note_medicaion_layout03.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					note_medication_icon02.setVisibility(View.GONE);
					note_medication_icon03.setVisibility(View.VISIBLE);
					note_medication_icon01.setVisibility(View.GONE);
					note_medication_icon04.setVisibility(View.GONE);
					myDialog.dismiss();
					report_type = XINDIANTU_JIANCHA;
					auxkind.setText("心电图检查类");
				}
			});

			RelativeLayout note_medicaion_layout04 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout04);
			note_medicaion_layout04.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					note_medication_icon02.setVisibility(View.GONE);
					note_medication_icon03.setVisibility(View.GONE);
					note_medication_icon01.setVisibility(View.GONE);
					note_medication_icon04.setVisibility(View.VISIBLE);
					myDialog.dismiss();
					report_type = FANGSHE_YINGXIANG;
					auxkind.setText("放射影像类");
				}
			});
		} else if (info_type.equals(BINGLI_ZILIAO)) {
			// Same pattern as the branch above, with the two report_type values CHUYUAN_XIAOJIE
			// and MENZHEN_BINGLI.
			final AlertDialog myDialog = new AlertDialog.Builder(this).create();
			myDialog.show();
			myDialog.setCanceledOnTouchOutside(true);
			Window window = myDialog.getWindow();
			window.setContentView(R.layout.choose_fuzhu_kind2_dialog);

			final ImageView note_medication_icon01 = (ImageView) window.findViewById(R.id.note_medication_icon01);
			final ImageView note_medication_icon02 = (ImageView) window.findViewById(R.id.note_medication_icon02);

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
			RelativeLayout note_medicaion_layout01 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout01);
			note_medicaion_layout01.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					note_medication_icon02.setVisibility(View.GONE);
					note_medication_icon01.setVisibility(View.VISIBLE);

					myDialog.dismiss();
					report_type = CHUYUAN_XIAOJIE;
					auxkind.setText("出院小结类");
				}
			});

			RelativeLayout note_medicaion_layout02 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout02);
			note_medicaion_layout02.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					note_medication_icon02.setVisibility(View.VISIBLE);
					note_medication_icon01.setVisibility(View.GONE);
					myDialog.dismiss();
					report_type = MENZHEN_BINGLI;
					auxkind.setText("门诊病历类");
				}
			});
		}
	}

	private void showPhotoKindDialog() {

		// Opens the top-level category dialog, with a mark on the row matching info_type.
		final AlertDialog myDialog = new AlertDialog.Builder(this).create();

		myDialog.show();
		myDialog.setCanceledOnTouchOutside(true);
		Window window = myDialog.getWindow();
		window.setContentView(R.layout.choose_photo_kind_dialog);

		final ImageView note_medication_icon01 = (ImageView) window.findViewById(R.id.note_medication_icon01);
		final ImageView note_medication_icon02 = (ImageView) window.findViewById(R.id.note_medication_icon02);
		final ImageView note_medication_icon03 = (ImageView) window.findViewById(R.id.note_medication_icon03);
		// With no category yet the subcategory row is hidden as well, since there is nothing to
		// choose under it.
		if (info_type.equals("")) {
			note_medication_icon02.setVisibility(View.GONE);
			note_medication_icon03.setVisibility(View.GONE);
			note_medication_icon01.setVisibility(View.GONE);
			auxView.setVisibility(View.GONE);
		} else if (info_type.equals(FUZHU_JIANCHA)) {
			note_medication_icon02.setVisibility(View.GONE);
			note_medication_icon03.setVisibility(View.GONE);
			note_medication_icon01.setVisibility(View.VISIBLE);
		} else if (info_type.equals(BINGLI_ZILIAO)) {
			note_medication_icon02.setVisibility(View.VISIBLE);
			note_medication_icon03.setVisibility(View.GONE);
			note_medication_icon01.setVisibility(View.GONE);
		} else if (info_type.equals(TIJIAN_BAOGAO)) {
			note_medication_icon02.setVisibility(View.GONE);
			note_medication_icon03.setVisibility(View.VISIBLE);
			note_medication_icon01.setVisibility(View.GONE);
		}
		RelativeLayout note_medicaion_layout01 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout01);
		note_medicaion_layout01.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				note_medication_icon02.setVisibility(View.GONE);
				note_medication_icon03.setVisibility(View.GONE);
				note_medication_icon01.setVisibility(View.VISIBLE);
				myDialog.dismiss();
				info_type = FUZHU_JIANCHA;
				auxView.setVisibility(View.VISIBLE);
				photoKind.setText("辅助检查报告");
				auxtips.setText("辅助检查报告类别");

				// Changing category clears report_type and resets the label, so a subcategory from
				// another category can never reach saveData.
				report_type = "";
				auxkind.setText("请选择");
			}
		});

		RelativeLayout note_medicaion_layout02 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout02);
		note_medicaion_layout02.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				note_medication_icon02.setVisibility(View.VISIBLE);
				note_medication_icon03.setVisibility(View.GONE);
				note_medication_icon01.setVisibility(View.GONE);
				myDialog.dismiss();
				info_type = BINGLI_ZILIAO;
				auxView.setVisibility(View.VISIBLE);
				photoKind.setText("病历资料");
				auxtips.setText("病历资料类别");
				report_type = "";
				auxkind.setText("请选择");
			}
		});

		RelativeLayout note_medicaion_layout03 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout03);
		note_medicaion_layout03.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				note_medication_icon02.setVisibility(View.GONE);
				note_medication_icon03.setVisibility(View.VISIBLE);
				note_medication_icon01.setVisibility(View.GONE);
				myDialog.dismiss();
				info_type = TIJIAN_BAOGAO;
				photoKind.setText("体检报告");
				// TIJIAN_BAOGAO has no subcategory, so its row is hidden instead of shown.
				auxView.setVisibility(View.GONE);
				report_type = "";
				auxkind.setText("请选择");
			}
		});
	}

	/**
	 * Feeds the picture grid straight from Bimp.bmp and drives the background decoding that fills
	 * it.
	 */
	@SuppressLint("HandlerLeak")
	public class GridAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private int selectedPosition = -1;
		private boolean shape;

		public boolean isShape() {
			return shape;
		}

		public void setShape(boolean shape) {
			this.shape = shape;
		}

		public GridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public void update() {
			loading();
		}

		/**
		 * One cell per decoded bitmap plus the trailing add cell, so an empty list still shows the
		 * add button.
		 */
		public int getCount() {
			return (Bimp.bmp.size() + 1);
		}

		public Object getItem(int arg0) {

			return null;
		}

		public long getItemId(int arg0) {

			return 0;
		}

		public void setSelectedPosition(int position) {
			selectedPosition = position;
		}

		public int getSelectedPosition() {
			return selectedPosition;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (position == Bimp.bmp.size()) {
				holder.image.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_addpic_unfocused));
				// The add cell sits at position 9 only when nine bitmaps are loaded, so the add
				// button is hidden once the limit of nine pictures is reached.
				if (position == 9) {
					holder.image.setVisibility(View.GONE);
				}
			} else {
				holder.image.setImageBitmap(Bimp.bmp.get(position));
			}

			return convertView;
		}

		public class ViewHolder {
			public ImageView image;
		}

		/**
		 * Created with the no-argument constructor while the adapter is built in initUI, so it is
		 * bound to the main thread's looper; messages with what == 1 refresh the grid there.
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
		 * Decodes each path in Bimp.drr from index Bimp.max onward on a new thread, one path per
		 * loop pass, and stops once max equals drr.size(); a last message with what == 1 refreshes
		 * the grid even when nothing was pending.
		 */
		public void loading() {
			new Thread(new Runnable() {
				public void run() {
					// Holding LOAD_LOCK for the whole run keeps two loading threads from reading
					// and advancing Bimp.max at the same time.
					synchronized (LOAD_LOCK) {
						while (true) {
							if (Bimp.max == Bimp.drr.size()) {
								Message message = new Message();
								message.what = 1;
								handler.sendMessage(message);
								break;
							} else {
								// path stays null when drr.get fails, which is then read by the
								// calls below.
								String path = null;
								try {
									try {
										path = Bimp.drr.get(Bimp.max);
									} catch (Exception e) {
										e.printStackTrace();
									}
									System.out.println(path);
									final Bitmap bm = Bimp.revitionImageSize(path);
									// The bitmap is added to Bimp.bmp on the main thread, so
									// getCount and getView never see the list change in the middle
									// of a layout pass.
									handler.post(new Runnable() {
										public void run() {
											Bimp.bmp.add(bm);
										}
									});
									String newStr = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
									FileUtil.saveBitmap(bm, "" + newStr);
									// Bimp.max advances only after the bitmap is decoded and saved; a
									// path that throws IOException is dropped from Bimp.drr on the main
									// thread and loading then continues.
									Bimp.max += 1;
									Message message = new Message();
									message.what = 1;
									handler.sendMessage(message);
								} catch (IOException e) {
									e.printStackTrace();
									// Copied to a final local so the posted Runnable can remove
									// exactly the path that failed.
									final String failed = path;
									handler.post(new Runnable() {
										public void run() {
											if (Bimp.drr.remove(failed)) {
												// Restarts only when the path was still in drr; the
												// new thread waits on LOAD_LOCK, which this thread
												// releases as soon as it breaks out.
												loading();
											}
										}
									});
									break;
								}
							}
						}
					}
				}
			}).start();
		}
	}

	/**
	 * Target file of the camera shot in progress, written by photo() and read by onActivityResult.
	 */
	private String path = "";

	/**
	 * Asks the camera app to write its picture to a new file under myimage/ in external storage,
	 * named with the current time in milliseconds plus ".jpg".
	 */
	public void photo() {
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File file = new File(Environment.getExternalStorageDirectory() + "/myimage/", String.valueOf(System.currentTimeMillis()) + ".jpg");
		path = file.getPath();
		Uri imageUri = Uri.fromFile(file);
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(openCameraIntent, TAKE_PICTURE);
	}

	/**
	 * Request code matched in onActivityResult; it equals 0.
	 */
	private static final int TAKE_PICTURE = 0x000000;

	/**
	 * Only the path is recorded here; decoding happens in loading(), which onResume starts after
	 * this returns.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case TAKE_PICTURE:
			// The shot is kept only if the camera returned it and fewer than 9 pictures are held;
			// path was set in photo() before the camera started.
			if (Bimp.drr.size() < 9 && resultCode == RESULT_OK) {
				Bimp.drr.add(path);
			}
			break;
		}
	}

	/**
	 * Full-screen popup anchored to the bottom of the grid, with buttons for the camera, the
	 * picture picker and cancel.
	 */
	public class PopupWindows extends PopupWindow {

		@SuppressWarnings("deprecation")
		public PopupWindows(Context mContext, View parent) {

			View view = View.inflate(mContext, R.layout.item_popupwindows, null);
			view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
			LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
			ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

			setWidth(LayoutParams.FILL_PARENT);
			setHeight(LayoutParams.FILL_PARENT);
			// A background drawable together with setOutsideTouchable lets a touch outside the
			// content dismiss the popup.
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			update();

			// Each button closes the popup after acting: the first calls photo(), and the second
			// opens TestPicActivity.
			Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
			Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
			Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
			bt1.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					photo();
					dismiss();
				}
			});
			bt2.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(PhotoPublishedActivity.this, TestPicActivity.class);
					startActivity(intent);
					dismiss();
				}
			});
			bt3.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dismiss();
				}
			});

		}
	}

	@Override
	public void serviceBefore(boolean isLoad, Object result, Operation operation) {

	}

	/**
	 * The addReport reply is parsed as JSON into BaseBean; an errcode of "0" means success, and
	 * any other value shows the server's errmsg while keeping the screen open.
	 */
	@Override
	public void serviceSuccess(Object result, Operation operation, byte[] head) {
		LoadingBar.CancelLoading();
		switch (operation) {
		case addReport:
			BaseBean baseBean = new Gson().fromJson(result.toString(), BaseBean.class);
			if (baseBean.getErrcode().equals("0")) {
				// 上传成功，清理缓存目录并返回
				Tools.toast(this, "上传资料成功");
				// Runs only after a successful upload, so on any error the saved copies stay in
				// place for another submit.
				FileUtil.deleteDir();
				FileUtil.deletePhotoDir();
				onBackPressed();
			} else {
				Tools.toastInCenter(this, baseBean.getErrmsg());
			}
			break;

		}
	}

	@Override
	public void serviceFailure(int code, Object result, Operation operation) {
		// On a network failure the entered data and pictures stay in place so the user can submit
		// again.
		Tools.toast(this, R.string.net_error);
		LoadingBar.CancelLoading();
	}

	/**
	 * Closes the loading bar whenever the screen loses focus, including while a request is still
	 * pending.
	 */
	@Override
	public void onPause() {
		super.onPause();
		LoadingBar.CancelLoading();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Bimp is static, so clearing drr and bmp and setting max back to 0 lets the next opening
		// of this screen start empty and decode from index 0.
		Bimp.bmp.clear();
		Bimp.drr.clear();
		Bimp.max = 0;
	}
}
