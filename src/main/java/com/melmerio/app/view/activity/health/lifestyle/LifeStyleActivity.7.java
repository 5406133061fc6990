package com.melmerio.app.view.activity.health.lifestyle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import com.melmerio.app.common.beans.bean.healthinfo.LifeStyleBean;
import com.melmerio.app.common.customview.wheel.RemindTimeChoiceView02;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.common.util.VerifyTools;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;

// Dialog helpers for lifestyle questions: each one builds a dialog, shows the option image that
// matches the saved answer, and wires the option rows to this activity's click handling.
public class LifeStyleActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Passed to every RemindTimeChoiceView02 created here. The wheel choosers use this field while
	 * the other dialogs use this activity.
	 */
	Activity context; 
	private AlertDialog stay_up_late_D;
	private AlertDialog whether_drink_D;
	private AlertDialog are_snoring_D;
	private AlertDialog toilet_case_small_D;
	private AlertDialog toilet_case_big_D;
	private AlertDialog sleep_quality_D;
	/**
	 * Shared by all choosers. The capacity dialog writes into it directly, and the wheel choosers
	 * receive the same instance.
	 */
	LifeStyleBean newlifeStyleBean = new LifeStyleBean(1);
	
	private void chooseare_snoring(String flag){
		// Each call builds a fresh dialog and overwrites the field, so only the most recently
		// opened snoring dialog can be reached through it.
		are_snoring_D= new AlertDialog.Builder(this).create();
		are_snoring_D.setCanceledOnTouchOutside(true);
		// show() comes before setContentView. Until the dialog is shown, AlertDialog has not
		// installed its own layout, so setting content earlier would be replaced. The findViewById
		// calls below depend on this custom layout being in place.
		are_snoring_D.show();
		
		Window window = are_snoring_D.getWindow();
		window.setContentView(R.layout.are_snoring_d);
		View are_snoring_dlayout=window.findViewById(R.id.are_snoring_dlayout);
		View are_snoring_dlayout2=window.findViewById(R.id.are_snoring_dlayout2);
		ImageView are_snoring_dimg=(ImageView) window.findViewById(R.id.are_snoring_dimg);
		ImageView are_snoring_dimg2=(ImageView) window.findViewById(R.id.are_snoring_dimg2);
		// flag must not be null, because equals is called on it. "0" marks the first row and "1"
		// the second. Any other string, including "", leaves both marks hidden, so no row appears
		// chosen.
		if (flag.equals("0")) {
			are_snoring_dimg.setVisibility(View.VISIBLE);
			are_snoring_dimg2.setVisibility(View.GONE);
		}else if (flag.equals("1")) {
			are_snoring_dimg.setVisibility(View.GONE);
			are_snoring_dimg2.setVisibility(View.VISIBLE);
		}else {
			are_snoring_dimg.setVisibility(View.GONE);
			are_snoring_dimg2.setVisibility(View.GONE);
		}
		// The option rows share this activity as listener, so every dialog's rows are routed
		// through one onClick and told apart by view id.
		are_snoring_dlayout.setOnClickListener(this);
		are_snoring_dlayout2.setOnClickListener(this);
		
	}
	
	private void choosestay_up_late(String flag){
		stay_up_late_D= new AlertDialog.Builder(this).create();
		stay_up_late_D.setCanceledOnTouchOutside(true);
		stay_up_late_D.show();
		
		Window window = stay_up_late_D.getWindow();
		window.setContentView(R.layout.stay_up_late_d);
		View stay_up_late_dlayout=window.findViewById(R.id.stay_up_late_dlayout);
		View stay_up_late_dlayout2=window.findViewById(R.id.stay_up_late_dlayout2);
		View stay_up_late_dlayout3=window.findViewById(R.id.stay_up_late_dlayout3);
		ImageView stay_up_late_dimg=(ImageView) window.findViewById(R.id.stay_up_late_dimg);
		ImageView stay_up_late_dimg2=(ImageView) window.findViewById(R.id.stay_up_late_dimg2);
		ImageView stay_up_late_dimg3=(ImageView) window.findViewById(R.id.stay_up_late_dimg3);
		
		// "0", "1" and "2" mark rows one to three. Any other value, including a null-safe empty
		// string, hides all three. A null flag throws here.
		if (flag.equals("0")) {
			stay_up_late_dimg.setVisibility(View.VISIBLE);
			stay_up_late_dimg2.setVisibility(View.GONE);
			stay_up_late_dimg3.setVisibility(View.GONE);
		}else if (flag.equals("1")) {
			stay_up_late_dimg.setVisibility(View.GONE);
			stay_up_late_dimg2.setVisibility(View.VISIBLE);
			stay_up_late_dimg3.setVisibility(View.GONE);
		}else if (flag.equals("2")) {
			stay_up_late_dimg.setVisibility(View.GONE);
			stay_up_late_dimg2.setVisibility(View.GONE);
			stay_up_late_dimg3.setVisibility(View.VISIBLE);
		}else {
			stay_up_late_dimg.setVisibility(View.GONE);
			stay_up_late_dimg2.setVisibility(View.GONE);
			stay_up_late_dimg3.setVisibility(View.GONE);
		}
		
		stay_up_late_dlayout.setOnClickListener(this);
		stay_up_late_dlayout2.setOnClickListener(this);
		stay_up_late_dlayout3.setOnClickListener(this);
		
	}
	private void choosewhether_drink(String flag){
		whether_drink_D= new AlertDialog.Builder(this).create();
		whether_drink_D.setCanceledOnTouchOutside(true);
		whether_drink_D.show();
		
		Window window = whether_drink_D.getWindow();
		window.setContentView(R.layout.whether_drink_d);
		View whether_drink_dlayout=window.findViewById(R.id.whether_drink_dlayout);
		View whether_drink_dlayout2=window.findViewById(R.id.whether_drink_dlayout2);
		ImageView whether_drink_dimg=(ImageView) window.findViewById(R.id.whether_drink_dimg);
		ImageView whether_drink_dimg2=(ImageView) window.findViewById(R.id.whether_drink_dimg2);
		if (flag.equals("0")) {
			whether_drink_dimg.setVisibility(View.VISIBLE);
			whether_drink_dimg2.setVisibility(View.GONE);
		}else if (flag.equals("1")) {
			whether_drink_dimg.setVisibility(View.GONE);
			whether_drink_dimg2.setVisibility(View.VISIBLE);
		}else {
			whether_drink_dimg.setVisibility(View.GONE);
			whether_drink_dimg2.setVisibility(View.GONE);
		}
		whether_drink_dlayout.setOnClickListener(this);
		whether_drink_dlayout2.setOnClickListener(this);
		
	}
	
	/**
	 * list_six is forwarded unchanged to getdrink together with the fixed selector 2. Storing the
	 * picked value is left to RemindTimeChoiceView02, which receives the same bean and handler.
	 */
	private void chooseNodrink_age(int list_six){
		RemindTimeChoiceView02 choiceView=new RemindTimeChoiceView02(context,newlifeStyleBean,mHandler); 
		choiceView.myDialog(choiceView.getdrink(2,list_six));
	}
	private void choosecapacity_for_liquor(){
		final Dialog firstCall=new Dialog(this);
		// A ColorDrawable of 0 is fully transparent, so only the layout's own background shows
		// around the input dialog.
		firstCall.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		firstCall.setCanceledOnTouchOutside(true);
		firstCall.show();
		Window window = firstCall.getWindow();
		window.setContentView(R.layout.capacity_for_liquor_d2);
		final EditText et_capacity_for_liquor=(EditText) window.findViewById(R.id.et_capacity_for_liquor);
		// Focus is requested as soon as the dialog is shown, so the amount field is the active
		// input.
		et_capacity_for_liquor.requestFocus();
		et_capacity_for_liquor.setFocusable(true);
		VerifyTools.setPricePoint(et_capacity_for_liquor);
		final Button cancel=(Button) window.findViewById(R.id.cancel);
		Button set=(Button) window.findViewById(R.id.set);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Called before dismiss, while the cancel button is still attached to the dialog
				// window.
				hideSearchSoftInput(cancel);
				firstCall.dismiss();
			}
		});
	    
		set.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				  // The entry is accepted only if it is non-empty and parses to a value greater
				  // than 0. The length check runs before either parse, so empty text never reaches
				  // Double.parseDouble. For example, "0" and "0.00" fall to the range toast below,
				  // "100" is accepted and "100.5" gets the upper-limit toast.
				  if((!et_capacity_for_liquor.getText().equals(""))&&(et_capacity_for_liquor.getText().length()>0)&&(Double.parseDouble(et_capacity_for_liquor.getText().toString())>0)){

					  // On either rejection the dialog stays open with the text intact, so the
					  // user can correct it without reopening.
					  if (Double.parseDouble(et_capacity_for_liquor.getText().toString())>100) {
						  Tools.toastInCenter(LifeStyleActivity.this, "日饮酒量不能超过100");
						}else {
							// Stores the text as typed, not the parsed double, so "12.50" is kept
							// as "12.50" rather than 12.5.
							newlifeStyleBean.getData().setD_sit(et_capacity_for_liquor.getText().toString());
							// mHandler receives what = 3 only after the value is stored in
							// newlifeStyleBean, so its handling sees the new entry.
							mHandler.sendEmptyMessage(3);
							firstCall.dismiss();
							// Runs after dismiss, once the dialog is gone.
							setSoftInput();
						}
					}else {
						 // Reached for empty text or any value not above 0. The dialog stays open.
						 Tools.toastInCenter(LifeStyleActivity.this, "日饮酒量范围0.01~100");
				}
			}
		});
	}
	private void choosesleep_quality_(String flag){
		sleep_quality_D= new AlertDialog.Builder(this).create();
		sleep_quality_D.setCanceledOnTouchOutside(true);
		sleep_quality_D.show();
		
		Window window = sleep_quality_D.getWindow();
		window.setContentView(R.layout.sleep_quality_d);
		View sleep_quality_dlayout=window.findViewById(R.id.sleep_quality_dlayout);
		View sleep_quality_dlayout2=window.findViewById(R.id.sleep_quality_dlayout2);
		View sleep_quality_dlayout3=window.findViewById(R.id.sleep_quality_dlayout3);
		View sleep_quality_dlayout4=window.findViewById(R.id.sleep_quality_dlayout4);
		View sleep_quality_dlayout5=window.findViewById(R.id.sleep_quality_dlayout5);
		ImageView sleep_quality_dimg=(ImageView) window.findViewById(R.id.sleep_quality_dimg);
		ImageView sleep_quality_dimg2=(ImageView) window.findViewById(R.id.sleep_quality_dimg2);
		ImageView sleep_quality_dimg3=(ImageView) window.findViewById(R.id.sleep_quality_dimg3);
		ImageView sleep_quality_dimg4=(ImageView) window.findViewById(R.id.sleep_quality_dimg4);
		ImageView sleep_quality_dimg5=(ImageView) window.findViewById(R.id.sleep_quality_dimg5);
		
		// The five rows map to "-2", "-1", "0", "1" and "2" in that order, unlike the other
		// choosers, which start at "0". Any other string hides every mark.
		if (flag.equals("-2")) {
			sleep_quality_dimg.setVisibility(View.VISIBLE);
			sleep_quality_dimg2.setVisibility(View.GONE);
			sleep_quality_dimg3.setVisibility(View.GONE);
			sleep_quality_dimg4.setVisibility(View.GONE);
			sleep_quality_dimg5.setVisibility(View.GONE);
		}else if (flag.equals("-1")) {
			sleep_quality_dimg.setVisibility(View.GONE);
			sleep_quality_dimg2.setVisibility(View.VISIBLE);
			sleep_quality_dimg3.setVisibility(View.GONE);
			sleep_quality_dimg4.setVisibility(View.GONE);
			sleep_quality_dimg5.setVisibility(View.GONE);
		}else if (flag.equals("0")) {
			sleep_quality_dimg.setVisibility(View.GONE);
			sleep_quality_dimg2.setVisibility(View.GONE);
			sleep_quality_dimg3.setVisibility(View.VISIBLE);
			sleep_quality_dimg4.setVisibility(View.GONE);
			sleep_quality_dimg5.setVisibility(View.GONE);
		}else if (flag.equals("1")) {
			sleep_quality_dimg.setVisibility(View.GONE);
			sleep_quality_dimg2.setVisibility(View.GONE);
			sleep_quality_dimg3.setVisibility(View.GONE);
			sleep_quality_dimg4.setVisibility(View.VISIBLE);
			sleep_quality_dimg5.setVisibility(View.GONE);
		}else if (flag.equals("2")) {
			sleep_quality_dimg.setVisibility(View.GONE);
			sleep_quality_dimg2.setVisibility(View.GONE);
			sleep_quality_dimg3.setVisibility(View.GONE);
			sleep_quality_dimg4.setVisibility(View.GONE);
			sleep_quality_dimg5.setVisibility(View.VISIBLE);
		}else {
			sleep_quality_dimg.setVisibility(View.GONE);
			sleep_quality_dimg2.setVisibility(View.GONE);
			sleep_quality_dimg3.setVisibility(View.GONE);
			sleep_quality_dimg4.setVisibility(View.GONE);
			sleep_quality_dimg5.setVisibility(View.GONE);
		}
		
		
		sleep_quality_dlayout.setOnClickListener(this);
		sleep_quality_dlayout2.setOnClickListener(this);
		sleep_quality_dlayout3.setOnClickListener(this);
		sleep_quality_dlayout4.setOnClickListener(this);
		sleep_quality_dlayout5.setOnClickListener(this);
		
	}
	/**
	 * Same pattern as the no-drink-age chooser, with the selector 3.
	 */
	private void choose_sleep_h(int list_six){
		RemindTimeChoiceView02 choiceView=new RemindTimeChoiceView02(context,newlifeStyleBean,mHandler); 
		choiceView.myDialog(choiceView.getdrink(3,list_six));
	}
	/**
	 * Same pattern as the no-drink-age chooser, with the selector 6.
	 */
	private void chooserecent_sleep_time(int list_six){
		RemindTimeChoiceView02 choiceView=new RemindTimeChoiceView02(context,newlifeStyleBean,mHandler); 
		choiceView.myDialog(choiceView.getdrink(6,list_six));
	}
	private void choosetoilet_case_small(String flag){
		toilet_case_small_D= new AlertDialog.Builder(this).create();
		toilet_case_small_D.setCanceledOnTouchOutside(true);
		toilet_case_small_D.show();
		
		Window window = toilet_case_small_D.getWindow();
		window.setContentView(R.layout.toilet_case_small_d);
		View toilet_case_small_dlayout=window.findViewById(R.id.toilet_case_small_dlayout);
		View toilet_case_small_dlayout2=window.findViewById(R.id.toilet_case_small_dlayout2);
		View toilet_case_small_dlayout3=window.findViewById(R.id.toilet_case_small_dlayout3);
		View toilet_case_small_dlayout4=window.findViewById(R.id.toilet_case_small_dlayout4);
		View toilet_case_small_dlayout5=window.findViewById(R.id.toilet_case_small_dlayout5);
		ImageView toilet_case_small_dimg=(ImageView) window.findViewById(R.id.toilet_case_small_dimg);
		ImageView toilet_case_small_dimg2=(ImageView) window.findViewById(R.id.toilet_case_small_dimg2);
		ImageView toilet_case_small_dimg3=(ImageView) window.findViewById(R.id.toilet_case_small_dimg3);
		ImageView toilet_case_small_dimg4=(ImageView) window.findViewById(R.id.toilet_case_small_dimg4);
		ImageView toilet_case_small_dimg5=(ImageView) window.findViewById(R.id.toilet_case_small_dimg5);
		
		// "0" to "4" mark rows one to five. Anything else hides every mark. The same mapping is
		// used for the big toilet chooser.
		if (flag.equals("0")) {
			toilet_case_small_dimg.setVisibility(View.VISIBLE);
			toilet_case_small_dimg2.setVisibility(View.GONE);
			toilet_case_small_dimg3.setVisibility(View.GONE);
			toilet_case_small_dimg4.setVisibility(View.GONE);
			toilet_case_small_dimg5.setVisibility(View.GONE);
		}else if (flag.equals("1")) {
			toilet_case_small_dimg.setVisibility(View.GONE);
			toilet_case_small_dimg2.setVisibility(View.VISIBLE);
			toilet_case_small_dimg3.setVisibility(View.GONE);
			toilet_case_small_dimg4.setVisibility(View.GONE);
			toilet_case_small_dimg5.setVisibility(View.GONE);
		}else if (flag.equals("2")) {
			toilet_case_small_dimg.setVisibility(View.GONE);
			toilet_case_small_dimg2.setVisibility(View.GONE);
			toilet_case_small_dimg3.setVisibility(View.VISIBLE);
			toilet_case_small_dimg4.setVisibility(View.GONE);
			toilet_case_small_dimg5.setVisibility(View.GONE);
		}else if (flag.equals("3")) {
			toilet_case_small_dimg.setVisibility(View.GONE);
			toilet_case_small_dimg2.setVisibility(View.GONE);
			toilet_case_small_dimg3.setVisibility(View.GONE);
			toilet_case_small_dimg4.setVisibility(View.VISIBLE);
			toilet_case_small_dimg5.setVisibility(View.GONE);
		}else if (flag.equals("4")) {
			toilet_case_small_dimg.setVisibility(View.GONE);
			toilet_case_small_dimg2.setVisibility(View.GONE);
			toilet_case_small_dimg3.setVisibility(View.GONE);
			toilet_case_small_dimg4.setVisibility(View.GONE);
			toilet_case_small_dimg5.setVisibility(View.VISIBLE);
		}else {
			toilet_case_small_dimg.setVisibility(View.GONE);
			toilet_case_small_dimg2.setVisibility(View.GONE);
			toilet_case_small_dimg3.setVisibility(View.GONE);
			toilet_case_small_dimg4.setVisibility(View.GONE);
			toilet_case_small_dimg5.setVisibility(View.GONE);
		}
		
		
		toilet_case_small_dlayout.setOnClickListener(this);
		toilet_case_small_dlayout2.setOnClickListener(this);
		toilet_case_small_dlayout3.setOnClickListener(this);
		toilet_case_small_dlayout4.setOnClickListener(this);
		toilet_case_small_dlayout5.setOnClickListener(this);
		
	}
	private void choosetoilet_case_big(String flag){
		toilet_case_big_D= new AlertDialog.Builder(this).create();
		toilet_case_big_D.setCanceledOnTouchOutside(true);
		toilet_case_big_D.show();
		
		Window window = toilet_case_big_D.getWindow();
		window.setContentView(R.layout.toilet_case_big_d);
		View toilet_case_big_dlayout=window.findViewById(R.id.toilet_case_big_dlayout);
		View toilet_case_big_dlayout2=window.findViewById(R.id.toilet_case_big_dlayout2);
		View toilet_case_big_dlayout3=window.findViewById(R.id.toilet_case_big_dlayout3);
		View toilet_case_big_dlayout4=window.findViewById(R.id.toilet_case_big_dlayout4);
		View toilet_case_big_dlayout5=window.findViewById(R.id.toilet_case_big_dlayout5);
		ImageView toilet_case_big_dimg=(ImageView) window.findViewById(R.id.toilet_case_big_dimg);
		ImageView toilet_case_big_dimg2=(ImageView) window.findViewById(R.id.toilet_case_big_dimg2);
		ImageView toilet_case_big_dimg3=(ImageView) window.findViewById(R.id.toilet_case_big_dimg3);
		ImageView toilet_case_big_dimg4=(ImageView) window.findViewById(R.id.toilet_case_big_dimg4);
		ImageView toilet_case_big_dimg5=(ImageView) window.findViewById(R.id.toilet_case_big_dimg5);
		
		if (flag.equals("0")) {
			toilet_case_big_dimg.setVisibility(View.VISIBLE);
			toilet_case_big_dimg2.setVisibility(View.GONE);
			toilet_case_big_dimg3.setVisibility(View.GONE);
			toilet_case_big_dimg4.setVisibility(View.GONE);
			toilet_case_big_dimg5.setVisibility(View.GONE);
		}else if (flag.equals("1")) {
			toilet_case_big_dimg.setVisibility(View.GONE);
			toilet_case_big_dimg2.setVisibility(View.VISIBLE);
			toilet_case_big_dimg3.setVisibility(View.GONE);
			toilet_case_big_dimg4.setVisibility(View.GONE);
			toilet_case_big_dimg5.setVisibility(View.GONE);
		}else if (flag.equals("2")) {
			toilet_case_big_dimg.setVisibility(View.GONE);
			toilet_case_big_dimg2.setVisibility(View.GONE);
			toilet_case_big_dimg3.setVisibility(View.VISIBLE);
			toilet_case_big_dimg4.setVisibility(View.GONE);
			toilet_case_big_dimg5.setVisibility(View.GONE);
		}else if (flag.equals("3")) {
			toilet_case_big_dimg.setVisibility(View.GONE);
			toilet_case_big_dimg2.setVisibility(View.GONE);
			toilet_case_big_dimg3.setVisibility(View.GONE);
			toilet_case_big_dimg4.setVisibility(View.VISIBLE);
			toilet_case_big_dimg5.setVisibility(View.GONE);
		}else if (flag.equals("4")) {
			toilet_case_big_dimg.setVisibility(View.GONE);
			toilet_case_big_dimg2.setVisibility(View.GONE);
			toilet_case_big_dimg3.setVisibility(View.GONE);
			toilet_case_big_dimg4.setVisibility(View.GONE);
			toilet_case_big_dimg5.setVisibility(View.VISIBLE);
		}else {
			toilet_case_big_dimg.setVisibility(View.GONE);
			toilet_case_big_dimg2.setVisibility(View.GONE);
			toilet_case_big_dimg3.setVisibility(View.GONE);
			toilet_case_big_dimg4.setVisibility(View.GONE);
			toilet_case_big_dimg5.setVisibility(View.GONE);
		}
		
		
		toilet_case_big_dlayout.setOnClickListener(this);
		toilet_case_big_dlayout2.setOnClickListener(this);
		toilet_case_big_dlayout3.setOnClickListener(this);
		toilet_case_big_dlayout4.setOnClickListener(this);
		toilet_case_big_dlayout5.setOnClickListener(this);
		
	}
	/**
	 * Uses getdrink with 5. The big-toilet chooser below also passes 5, but to getSmokeAge with
	 * two list arguments.
	 */
	private void choosetoilet_case_small_plv(int list_six){
		RemindTimeChoiceView02 choiceView=new RemindTimeChoiceView02(context,newlifeStyleBean,mHandler); 
		choiceView.myDialog(choiceView.getdrink(5,list_six));
	}
	
	/**
	 * Both list values are forwarded unchanged to getSmokeAge.
	 */
	private void choosetoilet_case_big_plv(int list,int list2){
		RemindTimeChoiceView02 choiceView=new RemindTimeChoiceView02(context,newlifeStyleBean,mHandler); 
		choiceView.myDialog(choiceView.getSmokeAge(5,list,list2));
		}
}
