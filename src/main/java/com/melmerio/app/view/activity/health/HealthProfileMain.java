/*
 * Shows the health profile menu screen. onCreate only inflates the layout. onStart looks up each
 * tile view and registers the activity as their shared click listener. onClick then maps the
 * clicked view's id to a detail activity started through loadActivityNorm, or to onBackPressed for
 * the back icon.
 */
package com.melmerio.app.view.activity.health;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.app.view.activity.health.healtharchive.ArchivesActivity;
import com.melmerio.app.view.activity.health.healthexam.HealthBloodPressureActivity;
import com.melmerio.app.view.activity.health.healthexam.HealthBloodSugarActivity;
import com.melmerio.app.view.activity.health.healthexam.HealthWeightActivity;
import com.melmerio.app.view.activity.health.healthexam.HealthlipidActivity;
import com.melmerio.app.view.activity.health.healthexam.LastExamActivity;
import com.melmerio.app.view.activity.health.healthinfo.HistoryInfoActivity;
import com.melmerio.m.melmerio.modular.home.healthrecord.HealthPhotoActivity;
import com.melmerio.app.view.activity.health.healthreport.HealthReportActivity;
import com.melmerio.app.view.activity.health.lifestyle.HeartDataActivity;
import com.melmerio.app.view.activity.health.lifestyle.LifeStyleActivity;
import com.melmerio.m.melmerio.R;

public class HealthProfileMain extends BaseActivity implements View.OnClickListener{
	private ImageView backid;

	/**
	 * Set to this in onStart; the shown code does not read it.
	 */
	private Activity context;
	
	private View interview_record;
	private View health_assess;
	private View weight_data;//体重
	private View diseasehistory;
	private View examination_data;
	private View lifestyle;
	private View blood_pressure_data;//血压
	private View lipid_data;//血脂
	private View blood_glucose_data;//血糖
	private View health_image;
	@SuppressWarnings("unused")
	private View baseinfo;
	private View heart_data;//心率
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.healthprofile);
		
	}
	/**
	 * initView runs on every start, not just once, so the views are looked up and listeners set
	 * again each time the screen returns to the foreground; setOnClickListener replaces the
	 * earlier listener, so no handler is added twice.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		context=this;
		initView();
	}
	
	/**
	 * Must run after setContentView in onCreate; an id missing from the healthprofile layout makes
	 * findViewById return null and the following setOnClickListener throw a NullPointerException.
	 */
	public void initView(){
		diseasehistory=findViewById(R.id.ill_his_info_data);
		lifestyle=findViewById(R.id.lifte_style_icon_data);
		interview_record=findViewById(R.id.interview_record);
		blood_pressure_data=findViewById(R.id.blood_pressure_data);
		lipid_data=findViewById(R.id.lipid_data);
		blood_glucose_data=findViewById(R.id.blood_glucose_data);
		heart_data=findViewById(R.id.heart_data);
		weight_data=findViewById(R.id.weight_data);
		backid=(ImageView)findViewById(R.id.backid);
		examination_data=findViewById(R.id.examination_data);
		health_image=findViewById(R.id.health_image_icon_data);
		health_assess=findViewById(R.id.health_assess_icon_data);
		backid.setOnClickListener(this);
		diseasehistory.setOnClickListener(this);
		lifestyle.setOnClickListener(this);
		interview_record.setOnClickListener(this);
		blood_pressure_data.setOnClickListener(this);
		lipid_data.setOnClickListener(this);
		blood_glucose_data.setOnClickListener(this);
		weight_data.setOnClickListener(this);
		examination_data.setOnClickListener(this);
		health_image.setOnClickListener(this);
		health_assess.setOnClickListener(this);
		heart_data.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Every registered view has a case below; any other id falls to default and is ignored.
		switch (v.getId()) {
		// The back icon goes through onBackPressed so it behaves the same as the system back key.
		case R.id.backid:
			onBackPressed();
			break;
		case R.id.ill_his_info_data://疾病信息
			loadActivityNorm(HistoryInfoActivity.class);
			break;
		case R.id.lifte_style_icon_data://生活方式
			loadActivityNorm(LifeStyleActivity.class);
			break;
		case R.id.health_image_icon_data://健康图片
			loadActivityNorm(HealthPhotoActivity.class);
			break;
		case R.id.examination_data://最近检查
			loadActivityNorm(LastExamActivity.class);
			break;
		case R.id.interview_record://问诊记录
			loadActivityNorm(ArchivesActivity.class);
			break;
		case R.id.health_assess_icon_data://健康评估
			loadActivityNorm(HealthReportActivity.class);
			break;
		case R.id.blood_pressure_data://血压
			loadActivityNorm(HealthBloodPressureActivity.class);
			break;
		case R.id.lipid_data://血脂
			loadActivityNorm(HealthlipidActivity.class);
			break;
		case R.id.blood_glucose_data://血糖
			loadActivityNorm(HealthBloodSugarActivity.class);
			break;
		case R.id.weight_data://体重
			loadActivityNorm(HealthWeightActivity.class);
			break;
		case R.id.heart_data://心率
			loadActivityNorm(HeartDataActivity.class);
			break;
		
		default:
			break;
		}
	}
}
