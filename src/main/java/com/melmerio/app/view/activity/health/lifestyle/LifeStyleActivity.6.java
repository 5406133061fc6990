package com.melmerio.app.view.activity.health.lifestyle;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import com.melmerio.app.common.beans.bean.healthinfo.LifeStyleBean;
import com.melmerio.app.common.customview.wheel.RemindTimeChoiceView02;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康生活类型
 */
public class LifeStyleActivity extends BaseActivity implements View.OnClickListener{

	/** 蔬菜 */
	private AlertDialog Vegetables_Dialog;
	/** 水果 */
	private AlertDialog Fruit_Dialog;
	/** 杂粮 */
	private AlertDialog Grains_Dialog;
	/** 规律用餐 */
	private AlertDialog Regular_meals_Dialog;
	/** 吸烟 */
	private AlertDialog smoke_id_Dialog;
	/** 每天吸烟量 */
	private AlertDialog daily_smoking_D;
	/** 饮酒选项 */
	private AlertDialog drinking_category_D;
	/** 酒的程度 */
	private AlertDialog drinking_plv_D;
	/** 酒水类型 */
	private ImageView drinking_category_dimg,drinking_category_dimg2,drinking_category_dimg3,drinking_category_dimg4,drinking_category_dimg5;
	/** 酒水类型任意选择 */
	private int drinking_category0,drinking_category1,drinking_category2,drinking_category3,drinking_category4;
	/** 显示所选酒水类型 */
	private  TextView drinking_category_tv;

	/**
	 * The time pickers receive this field, not this, so it must refer to an activity before any of
	 * them runs.
	 */
	Activity context;

	/** 创建一个新的空实体 */
	LifeStyleBean newlifeStyleBean =new LifeStyleBean(1);

	/***************************蔬菜水果*************************************/
	private void chooseVegetables(String chose) {
		// Each call builds a new dialog and overwrites this field, so the field refers only to the
		// most recent one.
		Vegetables_Dialog = new AlertDialog.Builder(this).create();
		Vegetables_Dialog.setCanceledOnTouchOutside(true);
		// The dialog must be shown before its content is set. AlertDialog installs its own layout
		// when it is first shown, and that would replace content set earlier.
		Vegetables_Dialog.show();

		Window window = Vegetables_Dialog.getWindow();
		window.setContentView(R.layout.vegetables_d);

		View vegetables_dlayout = window.findViewById(R.id.vegetables_dlayout);
		View vegetables_dlayout2 = window.findViewById(R.id.vegetables_dlayout2);
		View vegetables_dlayout3 = window.findViewById(R.id.vegetables_dlayout3);


		ImageView vegetables_dimg = (ImageView) window.findViewById(R.id.vegetables_dimg);
		ImageView vegetables_dimg2 = (ImageView) window.findViewById(R.id.vegetables_dimg2);
		ImageView vegetables_dimg3 = (ImageView) window.findViewById(R.id.vegetables_dimg3);

		// Exactly one check image is visible for "0", "1" or "2". Any other value hides all three.
		// A null argument throws.
		if(chose.equals("0")){
			vegetables_dimg.setVisibility(View.VISIBLE);
			vegetables_dimg2.setVisibility(View.GONE);
			vegetables_dimg3.setVisibility(View.GONE);
		}else if(chose.equals("1")){
			vegetables_dimg.setVisibility(View.GONE);
			vegetables_dimg2.setVisibility(View.VISIBLE);
			vegetables_dimg3.setVisibility(View.GONE);
		}else if(chose.equals("2")){
			vegetables_dimg.setVisibility(View.GONE);
			vegetables_dimg2.setVisibility(View.GONE);
			vegetables_dimg3.setVisibility(View.VISIBLE);
		}else{
			vegetables_dimg.setVisibility(View.GONE);
			vegetables_dimg2.setVisibility(View.GONE);
			vegetables_dimg3.setVisibility(View.GONE);
		}

		// All option rows report clicks to this activity's onClick.
		vegetables_dlayout.setOnClickListener(this);
		vegetables_dlayout2.setOnClickListener(this);
		vegetables_dlayout3.setOnClickListener(this);
	}

	private void chooseFruit_(String chose) {
		Fruit_Dialog = new AlertDialog.Builder(this).create();
		Fruit_Dialog.setCanceledOnTouchOutside(true);
		Fruit_Dialog.show();

		Window window = Fruit_Dialog.getWindow();
		window.setContentView(R.layout.fruit_d);

		View fruit_dlayout = window.findViewById(R.id.fruit_dlayout);
		View fruit_dlayout2 = window.findViewById(R.id.fruit_dlayout2);
		View fruit_dlayout3 = window.findViewById(R.id.fruit_dlayout3);


		ImageView fruit_dimg = (ImageView) window.findViewById(R.id.fruit_dimg);
		ImageView fruit_dimg2 = (ImageView) window.findViewById(R.id.fruit_dimg2);
		ImageView fruit_dimg3 = (ImageView) window.findViewById(R.id.fruit_dimg3);

		if(chose.equals("0")){
			fruit_dimg.setVisibility(View.VISIBLE);
			fruit_dimg2.setVisibility(View.GONE);
			fruit_dimg3.setVisibility(View.GONE);
		}else if(chose.equals("1")){
			fruit_dimg.setVisibility(View.GONE);
			fruit_dimg2.setVisibility(View.VISIBLE);
			fruit_dimg3.setVisibility(View.GONE);
		}else if(chose.equals("2")){
			fruit_dimg.setVisibility(View.GONE);
			fruit_dimg2.setVisibility(View.GONE);
			fruit_dimg3.setVisibility(View.VISIBLE);
		}else{
			fruit_dimg.setVisibility(View.GONE);
			fruit_dimg2.setVisibility(View.GONE);
			fruit_dimg3.setVisibility(View.GONE);
		}

		fruit_dlayout.setOnClickListener(this);
		fruit_dlayout2.setOnClickListener(this);
		fruit_dlayout3.setOnClickListener(this);
	}

	private void chooseGrains_(String chose) {
		Grains_Dialog = new AlertDialog.Builder(this).create();
		Grains_Dialog.setCanceledOnTouchOutside(true);
		Grains_Dialog.show();

		Window window = Grains_Dialog.getWindow();
		window.setContentView(R.layout.grains_d);

		View grains_dlayout = window.findViewById(R.id.grains_dlayout);
		View grains_dlayout2 = window.findViewById(R.id.grains_dlayout2);
		View grains_dlayout3 = window.findViewById(R.id.grains_dlayout3);


		ImageView grains_dimg = (ImageView) window.findViewById(R.id.grains_dimg);
		ImageView grains_dimg2 = (ImageView) window.findViewById(R.id.grains_dimg2);
		ImageView grains_dimg3 = (ImageView) window.findViewById(R.id.grains_dimg3);

		if(chose.equals("0")){
			grains_dimg.setVisibility(View.VISIBLE);
			grains_dimg2.setVisibility(View.GONE);
			grains_dimg3.setVisibility(View.GONE);
		}else if(chose.equals("1")){
			grains_dimg.setVisibility(View.GONE);
			grains_dimg2.setVisibility(View.VISIBLE);
			grains_dimg3.setVisibility(View.GONE);
		}else if(chose.equals("2")){
			grains_dimg.setVisibility(View.GONE);
			grains_dimg2.setVisibility(View.GONE);
			grains_dimg3.setVisibility(View.VISIBLE);
		}else{
			grains_dimg.setVisibility(View.GONE);
			grains_dimg2.setVisibility(View.GONE);
			grains_dimg3.setVisibility(View.GONE);
		}

		grains_dlayout.setOnClickListener(this);
		grains_dlayout2.setOnClickListener(this);
		grains_dlayout3.setOnClickListener(this);
	}

	private void chooseRegular_meals(String chose) {
		Regular_meals_Dialog = new AlertDialog.Builder(this).create();
		Regular_meals_Dialog.setCanceledOnTouchOutside(true);
		Regular_meals_Dialog.show();

		Window window = Regular_meals_Dialog.getWindow();
		window.setContentView(R.layout.regular_meals_d);

		View regular_meals_dlayout = window.findViewById(R.id.regular_meals_dlayout);
		View regular_meals_dlayout2 = window.findViewById(R.id.regular_meals_dlayout2);


		ImageView regular_meals_dimg = (ImageView) window.findViewById(R.id.regular_meals_dimg);
		ImageView regular_meals_dimg2 = (ImageView) window.findViewById(R.id.regular_meals_dimg2);
		// This dialog has only two options, so only "0" and "1" show a check.
		if(chose.equals("0")){
			regular_meals_dimg.setVisibility(View.VISIBLE);
			regular_meals_dimg2.setVisibility(View.GONE);
		}else if(chose.equals("1")){
			regular_meals_dimg.setVisibility(View.GONE);
			regular_meals_dimg2.setVisibility(View.VISIBLE);
		}else{
			regular_meals_dimg.setVisibility(View.GONE);
			regular_meals_dimg2.setVisibility(View.GONE);
		}

		regular_meals_dlayout.setOnClickListener(this);
		regular_meals_dlayout2.setOnClickListener(this);
	}

	/***********************************吸烟********************************************/


	private void chooseSmoke_id(String chose) {
		smoke_id_Dialog = new AlertDialog.Builder(this).create();
		smoke_id_Dialog.setCanceledOnTouchOutside(true);
		smoke_id_Dialog.show();

		Window window = smoke_id_Dialog.getWindow();
		window.setContentView(R.layout.smoke_id_d);

		View smoke_id_dlayout = window.findViewById(R.id.smoke_id_dlayout);
		View smoke_id_dlayout2 = window.findViewById(R.id.smoke_id_dlayout2);
		View smoke_id_dlayout3 = window.findViewById(R.id.smoke_id_dlayout3);


		ImageView smoke_id_dimg = (ImageView) window.findViewById(R.id.smoke_id_dimg);
		ImageView smoke_id_dimg2 = (ImageView) window.findViewById(R.id.smoke_id_dimg2);
		ImageView smoke_id_dimg3 = (ImageView) window.findViewById(R.id.smoke_id_dimg3);

		// Same single-check rule as the diet dialogs: "0" to "2" show one image, and anything else
		// shows none.
		if(chose.equals("0")){
			smoke_id_dimg.setVisibility(View.VISIBLE);
			smoke_id_dimg2.setVisibility(View.GONE);
			smoke_id_dimg3.setVisibility(View.GONE);
		}else if(chose.equals("1")){
			smoke_id_dimg.setVisibility(View.GONE);
			smoke_id_dimg2.setVisibility(View.VISIBLE);
			smoke_id_dimg3.setVisibility(View.GONE);
		}else if(chose.equals("2")){
			smoke_id_dimg.setVisibility(View.GONE);
			smoke_id_dimg2.setVisibility(View.GONE);
			smoke_id_dimg3.setVisibility(View.VISIBLE);
		}else{
			smoke_id_dimg.setVisibility(View.GONE);
			smoke_id_dimg2.setVisibility(View.GONE);
			smoke_id_dimg3.setVisibility(View.GONE);
		}

		smoke_id_dlayout.setOnClickListener(this);
		smoke_id_dlayout2.setOnClickListener(this);
		smoke_id_dlayout3.setOnClickListener(this);
	}


	private void chooseDaily_smoking(String chose) {
		daily_smoking_D = new AlertDialog.Builder(this).create();
		daily_smoking_D.setCanceledOnTouchOutside(true);
		daily_smoking_D.show();

		Window window = daily_smoking_D.getWindow();
		window.setContentView(R.layout.daily_smoking_d);

		View daily_smoking_dlayout = window.findViewById(R.id.daily_smoking_dlayout);
		View daily_smoking_dlayout2 = window.findViewById(R.id.daily_smoking_dlayout2);
		View daily_smoking_dlayout3 = window.findViewById(R.id.daily_smoking_dlayout3);


		ImageView daily_smoking_dimg = (ImageView) window.findViewById(R.id.daily_smoking_dimg);
		ImageView daily_smoking_dimg2 = (ImageView) window.findViewById(R.id.daily_smoking_dimg2);
		ImageView daily_smoking_dimg3 = (ImageView) window.findViewById(R.id.daily_smoking_dimg3);

		if(chose.equals("0")){
			daily_smoking_dimg.setVisibility(View.VISIBLE);
			daily_smoking_dimg2.setVisibility(View.GONE);
			daily_smoking_dimg3.setVisibility(View.GONE);
		}else if(chose.equals("1")){
			daily_smoking_dimg.setVisibility(View.GONE);
			daily_smoking_dimg2.setVisibility(View.VISIBLE);
			daily_smoking_dimg3.setVisibility(View.GONE);
		}else if(chose.equals("2")){
			daily_smoking_dimg.setVisibility(View.GONE);
			daily_smoking_dimg2.setVisibility(View.GONE);
			daily_smoking_dimg3.setVisibility(View.VISIBLE);
		}else{
			daily_smoking_dimg.setVisibility(View.GONE);
			daily_smoking_dimg2.setVisibility(View.GONE);
			daily_smoking_dimg3.setVisibility(View.GONE);
		}

		daily_smoking_dlayout.setOnClickListener(this);
		daily_smoking_dlayout2.setOnClickListener(this);
		daily_smoking_dlayout3.setOnClickListener(this);
	}

	private void chooseSmoke_time(int y, int m) {
		// The picker gets the same bean instance and handler held by this activity.
		RemindTimeChoiceView02 choiceView02=new RemindTimeChoiceView02(context,newlifeStyleBean,mHandler);
		choiceView02.myDialog(choiceView02.getSmokeAge(1,y,m));
	}

	private void chooseQuit_time(int y, int m) {
		RemindTimeChoiceView02 choiceView02=new RemindTimeChoiceView02(context,newlifeStyleBean,mHandler);
		// The three time pickers differ only in the first argument to getSmokeAge: 1, 2 or 3.
		choiceView02.myDialog(choiceView02.getSmokeAge(2,y,m));
	}

	private void chooseQuit_time_before(int y, int m) {
		RemindTimeChoiceView02 choiceView02=new RemindTimeChoiceView02(context,newlifeStyleBean,mHandler);
		choiceView02.myDialog(choiceView02.getSmokeAge(3,y,m));
	}


	/************************************饮酒**********************************************/

	private void choosedrinking_plv(String chose) {
		drinking_plv_D = new AlertDialog.Builder(this).create();
		drinking_plv_D.setCanceledOnTouchOutside(true);
		drinking_plv_D.show();

		Window window = drinking_plv_D.getWindow();
		window.setContentView(R.layout.drinking_plv_d);

		View drinking_plv_dlayout = window.findViewById(R.id.drinking_plv_dlayout);
		View drinking_plv_dlayout2 = window.findViewById(R.id.drinking_plv_dlayout2);
		View drinking_plv_dlayout3 = window.findViewById(R.id.drinking_plv_dlayout3);
		View drinking_plv_dlayout4 = window.findViewById(R.id.drinking_plv_dlayout4);


		ImageView drinking_plv_dimg = (ImageView) window.findViewById(R.id.drinking_plv_dimg);
		ImageView drinking_plv_dimg2 = (ImageView) window.findViewById(R.id.drinking_plv_dimg2);
		ImageView drinking_plv_dimg3 = (ImageView) window.findViewById(R.id.drinking_plv_dimg3);
		ImageView drinking_plv_dimg4 = (ImageView) window.findViewById(R.id.drinking_plv_dimg4);

		// This dialog has four options, "0" to "3". Any other value leaves every check hidden.
		if(chose.equals("0")){
			drinking_plv_dimg.setVisibility(View.VISIBLE);
			drinking_plv_dimg2.setVisibility(View.GONE);
			drinking_plv_dimg3.setVisibility(View.GONE);
			drinking_plv_dimg4.setVisibility(View.GONE);
		}else if(chose.equals("1")){
			drinking_plv_dimg.setVisibility(View.GONE);
			drinking_plv_dimg2.setVisibility(View.VISIBLE);
			drinking_plv_dimg3.setVisibility(View.GONE);
			drinking_plv_dimg4.setVisibility(View.GONE);
		}else if(chose.equals("2")){
			drinking_plv_dimg.setVisibility(View.GONE);
			drinking_plv_dimg2.setVisibility(View.GONE);
			drinking_plv_dimg3.setVisibility(View.VISIBLE);
			drinking_plv_dimg4.setVisibility(View.GONE);
		}else if(chose.equals("3")){
			drinking_plv_dimg.setVisibility(View.GONE);
			drinking_plv_dimg2.setVisibility(View.GONE);
			drinking_plv_dimg3.setVisibility(View.GONE);
			drinking_plv_dimg4.setVisibility(View.VISIBLE);
		}else{
			drinking_plv_dimg.setVisibility(View.GONE);
			drinking_plv_dimg2.setVisibility(View.GONE);
			drinking_plv_dimg3.setVisibility(View.GONE);
			drinking_plv_dimg4.setVisibility(View.GONE);
		}

		drinking_plv_dlayout.setOnClickListener(this);
		drinking_plv_dlayout2.setOnClickListener(this);
		drinking_plv_dlayout3.setOnClickListener(this);
		drinking_plv_dlayout4.setOnClickListener(this);
	}

	/**
	 * This is a field, so it lives as long as the activity and collects codes across every opening
	 * of the category dialog.
	 */
	List<String> drinking_category_list = new ArrayList<String>();
	private void choosedrinking_category(String chose) {
		drinking_category_D = new AlertDialog.Builder(this).create();
		drinking_category_D.setCanceledOnTouchOutside(true);
		drinking_category_D.show();

		Window window = drinking_category_D.getWindow();
		window.setContentView(R.layout.drinking_category_d);

		View drinking_category_dlayout = window.findViewById(R.id.drinking_category_dlayout);
		View drinking_category_dlayout2 = window.findViewById(R.id.drinking_category_dlayout2);
		View drinking_category_dlayout3 = window.findViewById(R.id.drinking_category_dlayout3);
		View drinking_category_dlayout4 = window.findViewById(R.id.drinking_category_dlayout4);
		View drinking_category_dlayout5 = window.findViewById(R.id.drinking_category_dlayout5);

		//酒精类型
		drinking_category_dimg = (ImageView) window.findViewById(R.id.drinking_category_dimg);
		// Unlike the single-choice dialogs, these images are fields. They stay reachable after
		// this method returns and always point at the latest dialog's views.
		drinking_category_dimg2 = (ImageView) window.findViewById(R.id.drinking_category_dimg2);
		drinking_category_dimg3 = (ImageView) window.findViewById(R.id.drinking_category_dimg3);
		drinking_category_dimg4 = (ImageView) window.findViewById(R.id.drinking_category_dimg4);
		drinking_category_dimg5 = (ImageView) window.findViewById(R.id.drinking_category_dimg5);
		// The confirm button also goes to onClick. This is the only dialog here that has one,
		// because several categories can be chosen.
		View  drinking_category_ok = window.findViewById(R.id.drinking_category_ok);

		drinking_category_ok.setOnClickListener(this);
		//选项默认选中
		if(!(chose.equals("-1") || chose.equals(""))){
			// Codes are comma-separated. For example, "0,3" selects the first and fourth images,
			// sets drinking_category0 and drinking_category3 to 1, and adds "0" and "3" to the
			// list. Tokens outside "0" to "4" are ignored.
			String[] split = chose.split(",");
			for(int i=0;i < split.length;i++){
				if(split[i].equals("0")){
					drinking_category_dimg.setSelected(true);
					// Flags and list entries are only ever set here, never cleared. Choices from
					// an earlier opening stay set when the dialog is shown again.
					drinking_category0=1;
					// The list's printed form is checked, not its elements. This works only while
					// every code is a single digit: the brackets and ", " in the printed form hold
					// no digits. It keeps each code at most once, even when the dialog is
					// reopened.
					if(!drinking_category_list.toString().contains("0")){
						drinking_category_list.add("0");
					}
				}else if(split[i].equals("1")){
					drinking_category_dimg2.setSelected(true);
					drinking_category1=1;
					if(!drinking_category_list.toString().contains("1")){
						drinking_category_list.add("1");
					}
				}else if(split[i].equals("2")){
					drinking_category_dimg3.setSelected(true);
					drinking_category2=1;
					if(!drinking_category_list.toString().contains("2")){
						drinking_category_list.add("2");
					}
				}else if(split[i].equals("3")){
					drinking_category_dimg4.setSelected(true);
					drinking_category3=1;
					if(!drinking_category_list.toString().contains("3")){
						drinking_category_list.add("3");
					}
				}else if(split[i].equals("4")){
					drinking_category_dimg5.setSelected(true);
					drinking_category4=1;
					if(!drinking_category_list.toString().contains("4")){
						drinking_category_list.add("4");
					}
				}

			}

		}

		drinking_category_dlayout.setOnClickListener(this);
		drinking_category_dlayout2.setOnClickListener(this);
		drinking_category_dlayout3.setOnClickListener(this);
		drinking_category_dlayout4.setOnClickListener(this);
		drinking_category_dlayout5.setOnClickListener(this);
	}

	/**
	 * 显示在界面上显示的值
	 * @param choose
	 */
	private void set_choose_category_value(String choose){
		// Null, "-1" and the empty string all show the placeholder text instead of labels.
		if(choose !=null && !choose.equals("-1") && choose.length() > 0){
			StringBuffer sbuffer=new StringBuffer();
			String[] split = choose.split(",");
			for(int i=0;i < split.length;i++){
				// A token that is not a number throws NumberFormatException. A number outside 0 to
				// 4 adds no label.
				switch (Integer.parseInt(split[i])) {
					case 0:
						sbuffer.append("白酒 ");
						break;
					case 1:
						sbuffer.append("黄酒 ");
						break;
					case 2:
						sbuffer.append("葡萄酒 ");
						break;
					case 3:
						sbuffer.append("啤酒 ");
						break;
					case 4:
						sbuffer.append("其他 ");
						break;
					default:
						break;
				}
			}
			// Every label ends with a space. "白酒 黄酒 葡萄酒 " is 10 characters and is shown whole.
			// Adding "啤酒 " makes 13, which is over 12, so only the first 10 characters plus "..."
			// are shown. Text of 11 or 12 characters is never cut.
			if(sbuffer.toString().length()>12){
				drinking_category_tv.setText(sbuffer.toString().substring(0, 10)+"...");
			}else{
				drinking_category_tv.setText(sbuffer.toString());
			}
		}else{
			drinking_category_tv.setText("请填写");
		}
	}

}
