/*
 * An Android screen that shows a user's lifestyle health answers and lets each one be edited:
 * exercise, diet, regular meals, smoking, drinking, sleep, bowel and urine habits, and bedtime.
 * onStart binds the views and their listeners, then fetches the record; Gson parses it into
 * lifeStyleBean, and setView_Value draws it. Each row opens a chooser: a single-choice dialog, a
 * multi-select dialog with an OK button, a free-text amount dialog, or a RemindTimeChoiceView02
 * picker. Before a chooser saves, the click handler copies that group's untouched fields from
 * lifeStyleBean into the staging bean newlifeStyleBean. modifyLifeStyleInfo then posts one group,
 * chosen by data_type 1 to 8. Only when the reply's errcode is zero does it copy that group back
 * into lifeStyleBean and redraw.
 */
package com.melmerio.app.view.activity.health.lifestyle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.melmerio.app.common.beans.bean.healthinfo.LifeStyleBean;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.config.url.HealthInfoUrl;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.PublicServer;
import com.melmerio.net.http.ServiceListener;
import android.view.Window;
import com.melmerio.app.common.customview.wheel.RemindTimeChoiceView02;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.EditText;
import com.melmerio.app.common.util.VerifyTools;

/**
 * Listens for clicks on its own rows and on the option views inside the dialogs it builds, so
 * every dialog option id needs a matching case in onClick or the tap does nothing. Answers are
 * kept as numeric strings. For most fields -1 means unanswered and is drawn as the fill-in prompt;
 * sleep quality uses -4 for this. Durations are stored as total months and split into years and
 * months for display.
 */
public class LifeStyleActivity extends BaseActivity implements View.OnClickListener{
	
	private View view;
	/**
	 * line01 to line03 are separators. setView_Value shows and hides them together with the three
	 * exercise detail rows, so they appear only when the exercise answer is 1.
	 */
	private View line01;
	private View line02;
	private View line03;
	
	/**
	 * The physical_exercise row opens choosePhysical_exercise. Its stored 0 or 1 decides whether
	 * the frequency, project_ and exercise_time rows are shown at all.
	 */
	private View physical_exercise;//体育锻炼
	private TextView physical_exercise_tv;
	/**
	 * Despite its name, chooseExercise_time assigns this field, so it holds the exercise-duration
	 * dialog. The exercise_dlayout cases in onClick dismiss it after a duration is picked.
	 */
	private AlertDialog exercise_Dialog;
	
	private View frequency;//频率
	private TextView frequency_tv;
	/**
	 * Assigned by choosefrequency and dismissed by the three frequency_dlayout cases once a
	 * frequency has been sent for saving.
	 */
	private AlertDialog frequency_Dialog;
	private View project_;//项目
	private TextView project_tv;
	/**
	 * Kept as a field so that the project_ok case in onClick can dismiss the multi-select dialog
	 * after joining the chosen codes.
	 */
	private AlertDialog Project_Dialog;
	/**
	 * project_dimg to project_dimg9 are the check images of the nine exercise options.
	 * chooseProject_ looks them up again in each new dialog window, and the project_dlayout cases
	 * in onClick flip their selected state, so they are valid only while that dialog is open.
	 */
	private ImageView project_dimg;
	private ImageView project_dimg2;
	private ImageView project_dimg3;
	private ImageView project_dimg4;
	private ImageView project_dimg5;
	private ImageView project_dimg6;
	private ImageView project_dimg7;
	private ImageView project_dimg8;
	private ImageView project_dimg9;
	private View exercise_time;//每次运动
	/**
	 * Yes/no exercise dialog opened by choosePhysical_exercise. The physical_exercise_dlayout
	 * cases dismiss it after staging 1 or 0.
	 */
	private AlertDialog Physical_exercise_Dialog;
	private TextView exercise_time_tv;
	
	
	private View eat_habits;//饮食习惯
	private TextView eat_habits_tv;
	
	/**
	 * This row opens the yes/no dialog for special eating preferences. The stored hobby string
	 * decides whether the eat_habits02 multi-select row below it is shown.
	 */
	private View eat_habits_is_layout;//饮食习惯-是否选项
	private TextView eat_habits_is_tv;//饮食习惯-是否类容
	
	private View eat_habits02;//饮食习惯-02
	private TextView eat_habits02_tv;
	/**
	 * Hidden and shown together with eat_habits02 in setView_Value, so the separator never stands
	 * alone.
	 */
	private View eat_habits02_line;//饮食默认影藏
	private View vegetables;//多吃蔬菜 影藏
	private TextView vegetables_tv;//多吃蔬菜 影藏
	/**
	 * The vegetables, fruit and grains dialogs each have a field so that their option cases in
	 * onClick can dismiss them after staging a 0, 1 or 2 answer.
	 */
	private AlertDialog Vegetables_Dialog;//多吃蔬菜 影藏
	private View fruit_;
	private TextView fruit_tv;
	private AlertDialog Fruit_Dialog;
	private View grains_;
	private TextView grains_tv;
	private AlertDialog Grains_Dialog;
    /**
     * Dialog for picking eating preferences as a multi-select. Only the eat_habits_ok case
     * dismisses it; the option cases only toggle.
     */
    private AlertDialog Eat_habits02_Dialog;
	
	private AlertDialog Eat_habits_is_Dialog;
	private AlertDialog Eat_habits_Dialog;
	
	private View regular_meals;//规律饮食
	private TextView regular_meals_tv;
	private AlertDialog Regular_meals_Dialog;
	
	
	private View smoke_id;//是否吸烟
	private TextView smoke_id_tv;
	private AlertDialog smoke_id_Dialog;
	
	
	private View daily_smoking;//日吸烟量
	private TextView daily_smoking_tv;
	private AlertDialog daily_smoking_D;
	
	/**
	 * The smoke_time row edits smoking_age through a RemindTimeChoiceView02 picker opened with
	 * selector 1. It is shown only when the smoke answer is 2.
	 */
	private View smoke_time;//是否吸烟史
	private TextView smoke_time_tv;
	
	/**
	 * quit_time shows withdrawal_age and quit_time_before shows smoked_age. Both rows are visible
	 * only when the smoke answer is 1, and they use picker selectors 2 and 3.
	 */
	private View quit_time;//戒烟时间
	private View quit_time_before;//戒烟时间
	private TextView quit_time_tv;
	private TextView quit_time_before_tv;

	
	/**
	 * smok_v1 to smok_v4 are dividers. setView_Value shows v1 and v2 with the current-smoker rows
	 * (answer 2) and v3 and v4 with the quit rows (answer 1), and hides all four otherwise.
	 */
	private View smok_v1;
	private View smok_v2;
	private View smok_v3;
	private View smok_v4;

	
	/**
	 * Shows the drink frequency code 0 to 3. Any of 1, 2 or 3 reveals the category, amount and
	 * quit rows below; -1 and 0 hide them.
	 */
	private View drinking_plv;//饮酒频次
	private TextView ddrinking_plv_tv;

	private AlertDialog drinking_plv_D;//饮酒频次弹框
	
	/**
	 * Opens the drink-type multi-select. Its result is a comma list of codes 0 to 4, and
	 * set_choose_category_value turns that list into labels.
	 */
	private View drinking_category;//种类
	private AlertDialog drinking_category_D;
	
	/**
	 * Check images of the five drink types. choosedrinking_category looks them up in each new
	 * dialog window; the drinking_category_dlayout cases toggle their selected state.
	 */
	private ImageView drinking_category_dimg;
	private ImageView drinking_category_dimg2;
	private ImageView drinking_category_dimg3;
	private ImageView drinking_category_dimg4;
	private ImageView drinking_category_dimg5;

	
	private TextView drinking_category_tv;

	
	/**
	 * Opens the typed amount dialog. The value is stored in D_sit and drawn as a number followed
	 * by 两/天, or as the prompt when it is "0".
	 */
	private View capacity_for_liquor;//饮酒量
	private TextView capacity_for_liquor_tv;

	
	/**
	 * whether_drink edits Drink_over. nodrink_age becomes visible only when Drink_over is 1 and
	 * D_wage is present, and it shows D_wage as years and months.
	 */
	private View whether_drink;//是否戒酒
	private TextView whether_drink_tv;

	private AlertDialog whether_drink_D;
	
	private View nodrink_age;//开始戒酒时间
	private TextView nodrink_age_tv;

	
	/**
	 * drinking_v1 to drinking_v4 are dividers. They are visible for drink answers 1 to 3 and
	 * hidden for -1 and 0.
	 */
	private View drinking_v1;
	private View drinking_v2;
	private View drinking_v3;
	private View drinking_v4;


	/**
	 * toilet_case_big and toilet_case_small edit Crap_quality and Pee_quality through five-option
	 * dialogs. Both values are saved as part of the data_type 7 group.
	 */
	private View toilet_case_big;//大便次数
	private TextView toilet_case_big_tv;
	private AlertDialog toilet_case_big_D;
	
	private View toilet_case_small;//小便次数
	private TextView toilet_case_small_tv;
	private AlertDialog toilet_case_small_D;
	
	private View sleep_quality_;//睡眠质量
	private TextView sleep_quality_tv;
	private AlertDialog sleep_quality_D;
	
	private View are_snoring;//打鼾
	private TextView are_snoring_tv;
	private AlertDialog are_snoring_D;
	
	
	private View recent_sleep;//睡眠障碍
	private TextView recent_sleep_tv;
	
	/**
	 * These two rows edit counts through RemindTimeChoiceView02 pickers. The big one holds
	 * Crap_day plus Crap, drawn as 天 and 次; the small one holds Pee, drawn per day.
	 */
	private View toilet_case_big_plv;//大便形状
	private View toilet_case_small_plv;//小便颜色
	private TextView toilet_case_big_plv_tv;
	private TextView toilet_case_small_plv_tv;
	
	/**
	 * Edits Bedtime_style, codes 0 to 2. It is saved together with Bedtime_hour as data_type 8.
	 */
	private View stay_up_late;//熬夜几次
	private TextView stay_up_late_tv;
	private AlertDialog stay_up_late_D;
	
	/**
	 * Shows Bedtime_hour with ":00" appended. It is edited through a picker opened with getdrink
	 * selector 6.
	 */
	private View recent_sleep_time;//入睡时间
	private TextView recent_sleep_time_tv;
	
	private ImageView backid;
	/**
	 * Holds the record from the last query reply and is patched one group at a time after each
	 * successful save. It stays null until the first reply arrives, and onClick ignores every row
	 * except back while it or its data is null.
	 */
	LifeStyleBean lifeStyleBean;
	/**
	 * Staging bean for saves. onClick and the pickers write the new value plus the group's other
	 * fields into it, and modifyLifeStyleInfo reads only from it when building a request. Its
	 * fields keep the values of the last edit until overwritten.
	 */
	LifeStyleBean newlifeStyleBean=new LifeStyleBean(1);
	/**
	 * eat_habits1 to eat_habits5 track the five preference options, which map to codes "0" to "4"
	 * in eat_habits_list. A flag starts at 0, is set to 1 when selected and to -1 when deselected.
	 * The toggle only tests for 1, so 0 and -1 both mean not selected.
	 */
	private int eat_habits1=0;
	private int eat_habits2=0;
	private int eat_habits3=0;
	private int eat_habits4=0;
	private int eat_habits5=0;

	/**
	 * Check images of the preference options. chooseEat_habits02 looks them up in each new dialog
	 * window, and the eat_habits02_dlayout cases flip their selected state.
	 */
	private ImageView eat_habits02_dimg;
	private ImageView eat_habits02_dimg2;
	private ImageView eat_habits02_dimg3;
	private ImageView eat_habits02_dimg4;
	private ImageView eat_habits02_dimg5;
	
	/**
	 * Used in onStart to cancel the notification with id 4 each time the screen starts.
	 */
	private NotificationManager manger;
	/**
	 * drinking_category0 to drinking_category4 follow the same 0, 1, -1 flag scheme for drink type
	 * codes "0" to "4". choosedrinking_category resets them to 0 each time it opens.
	 */
	private int drinking_category0=0;
	private int drinking_category1=0;
	private int drinking_category2=0;
	private int drinking_category3=0;

	private int drinking_category4=0;
	
	/**
	 * project_img to project_img9 follow the same flag scheme for the nine exercise codes "0" to
	 * "8". chooseProject_ resets them before applying the stored selection.
	 */
	private int project_img=0;//体育项目

	private int project_img2=0;
	private int project_img3=0;
	private int project_img4=0;
	private int project_img5=0;
	private int project_img6=0;
	private int project_img7=0;
	private int project_img8=0;
	private int project_img9=0;
	
	/**
	 * Codes of the exercise options selected in the open dialog. Preselected codes come first in
	 * stored order, then later toggles are added at the end; project_ok joins the list with
	 * commas.
	 */
	List<String> project_v=new ArrayList<>();

	
	/**
	 * Drink type codes selected in the open category dialog. choosedrinking_category clears it and
	 * refills it from the stored value before any toggling.
	 */
	List<String> drinking_category_list=new ArrayList<>();

	/**
	 * Preference codes for the multi-select. chooseEat_habits02 adds stored codes without clearing
	 * it first, so it is emptied only by setView_Value when the hobby answer is -1 or contains
	 * "0".
	 */
	List<String> eat_habits_list=new ArrayList<>();

	/**
	 * Set to this in onStart. It is passed to LoadingBar, SpTools, the toasts and every
	 * RemindTimeChoiceView02, so it must be set before queryLifeStyleInfo runs.
	 */
	Activity context;
    /**
     * Only inflates the layout. View lookups, listeners and the network query are all done in
     * onStart instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lifestyle);
    }
    @Override
    protected void onStart() {
        super.onStart();
        context=this;
        initView();
        addListener();
        queryLifeStyleInfo();
		// Each start also cancels notification 4 and clears the unread mark for "system_msg" in
		// the local message store.
		manger = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		manger.cancel(4);
		//更新消息未读
		ShowMsgListDBController.getInstance(this).clearUnread("system_msg");
	}
    
    /**
     * Looks up every row and value TextView of R.layout.lifestyle. The dialog option views are not
     * looked up here, because they live in dialog windows that are built only when a dialog opens.
     */
    public void initView() {
    	line01=findViewById(R.id.line01);
    	line02=findViewById(R.id.line02);
    	line03=findViewById(R.id.line03);
    	
    	physical_exercise=findViewById(R.id.physical_exercise);//体育锻炼
    	frequency=findViewById(R.id.frequency);
    	project_=findViewById(R.id.project_);
    	exercise_time=findViewById(R.id.exercise_time);
    	
    	physical_exercise_tv=(TextView) findViewById(R.id.physical_exercise_tv);//体育锻炼
    	frequency_tv=(TextView) findViewById(R.id.frequency_tv);
    	project_tv=(TextView) findViewById(R.id.project_tv);
    	exercise_time_tv=(TextView) findViewById(R.id.exercise_time_tv);
    	
    	
    	eat_habits=findViewById(R.id.eat_habits);//饮食习惯
		eat_habits_is_layout=findViewById(R.id.eat_habits_is_layout);//饮食习惯 是否
    	eat_habits02=findViewById(R.id.eat_habits02);//饮食习惯02
    	eat_habits02_line=findViewById(R.id.eat_habits02_line);//饮食习惯02
    	vegetables=findViewById(R.id.vegetables);//多吃蔬菜 影藏
    	fruit_=findViewById(R.id.fruit_);
    	grains_=findViewById(R.id.grains_);
    	
    	eat_habits_tv=(TextView) findViewById(R.id.eat_habits_tv);//饮食习惯
		eat_habits_is_tv=(TextView) findViewById(R.id.eat_habits_is_tv);//饮食习惯 是否
		eat_habits02_tv=(TextView) findViewById(R.id.eat_habits02_tv);//饮食习惯02
    	vegetables_tv=(TextView) findViewById(R.id.vegetables_tv);//多吃蔬菜 影藏
    	fruit_tv=(TextView) findViewById(R.id.fruit_tv);
    	grains_tv=(TextView) findViewById(R.id.grains_tv);

    	
    	
    	regular_meals=findViewById(R.id.regular_meals);//规律饮食
    	regular_meals_tv=(TextView) findViewById(R.id.regular_meals_tv);//规律饮食

    	
    	smoke_id=findViewById(R.id.smoke_id);//是否吸烟
    	daily_smoking=findViewById(R.id.daily_smoking);//日吸烟量
    	smoke_time=findViewById(R.id.smoke_time);//是否吸烟史
    	quit_time=findViewById(R.id.quit_time);//戒烟时间
    	quit_time_before=findViewById(R.id.quit_time_before);//戒烟时间
    	
    	smoke_id_tv=(TextView) findViewById(R.id.smoke_id_tv);//是否吸烟
    	daily_smoking_tv=(TextView) findViewById(R.id.daily_smoking_tv);//日吸烟量
    	smoke_time_tv=(TextView) findViewById(R.id.smoke_time_tv);//是否吸烟史
    	quit_time_tv=(TextView) findViewById(R.id.quit_time_tv);//戒烟时间
    	quit_time_before_tv=(TextView) findViewById(R.id.quit_time_before_tv);//戒烟时间
    	
    	smok_v1=findViewById(R.id.smok_v1);//烟内容
    	smok_v2=findViewById(R.id.smok_v2);
    	smok_v3=findViewById(R.id.smok_v3);
    	smok_v4=findViewById(R.id.smok_v4);

    	
    	drinking_plv=findViewById(R.id.drinking_plv);//饮酒频次
    	drinking_category=findViewById(R.id.drinking_category);//饮酒频次种类
    	capacity_for_liquor=findViewById(R.id.capacity_for_liquor);//饮酒量
    	whether_drink=findViewById(R.id.whether_drink);//是否戒酒
    	nodrink_age=findViewById(R.id.nodrink_age);//开始戒酒时间

    	drinking_v1=findViewById(R.id.drinking_v1);
    	drinking_v2=findViewById(R.id.drinking_v2);
    	drinking_v3=findViewById(R.id.drinking_v3);
    	drinking_v4=findViewById(R.id.drinking_v4);
    		
    	ddrinking_plv_tv=(TextView) findViewById(R.id.ddrinking_plv_tv);//饮酒频次
    	drinking_category_tv=(TextView) findViewById(R.id.drinking_category_tv);//饮酒频次种类
    	capacity_for_liquor_tv=(TextView) findViewById(R.id.capacity_for_liquor_tv);//饮酒量
    	whether_drink_tv=(TextView) findViewById(R.id.whether_drink_tv);//是否戒酒
    	nodrink_age_tv=(TextView) findViewById(R.id.nodrink_age_tv);//开始戒酒时间

    	
    	sleep_quality_=findViewById(R.id.sleep_quality_);//睡眠质量
		are_snoring=findViewById(R.id.are_snoring);//打鼾
		recent_sleep=findViewById(R.id.recent_sleep);//睡眠障碍
		
		sleep_quality_tv=(TextView) findViewById(R.id.sleep_quality_tv);//睡眠质量
		are_snoring_tv=(TextView) findViewById(R.id.are_snoring_tv);//打鼾
		recent_sleep_tv=(TextView) findViewById(R.id.recent_sleep_tv);//睡眠障碍
		
		toilet_case_big=findViewById(R.id.toilet_case_big);//大便次数
		toilet_case_small=findViewById(R.id.toilet_case_small);//小便次数
		toilet_case_big_plv=findViewById(R.id.toilet_case_big_plv);//大便形状
		toilet_case_small_plv=findViewById(R.id.toilet_case_small_plv);//小便颜色
		
		toilet_case_big_tv=(TextView) findViewById(R.id.toilet_case_big_tv);//大便次数
		toilet_case_small_tv=(TextView) findViewById(R.id.toilet_case_small_tv);//小便次数
		toilet_case_big_plv_tv=(TextView) findViewById(R.id.toilet_case_big_plv_tv);//大便形状
		toilet_case_small_plv_tv=(TextView) findViewById(R.id.toilet_case_small_plv_tv);//小便颜色
		
		stay_up_late=findViewById(R.id.stay_up_late);//熬夜几次
		recent_sleep_time=findViewById(R.id.recent_sleep_time);//入睡时间
		
		stay_up_late_tv=(TextView) findViewById(R.id.stay_up_late_tv);//熬夜几次
		recent_sleep_time_tv=(TextView) findViewById(R.id.recent_sleep_time_tv);//入睡时间
		
		backid=(ImageView) findViewById(R.id.backid);
    }

	public void addListener() {
		// The same listener, this activity, is attached to every row, so onClick tells them apart
		// by view id. This must run after initView; the fields are null until then.
		physical_exercise.setOnClickListener(this);//体育锻炼
		frequency.setOnClickListener(this);
		project_.setOnClickListener(this);
		exercise_time.setOnClickListener(this);
		
		
		eat_habits.setOnClickListener(this);//饮食习惯
		eat_habits_is_layout.setOnClickListener(this);//饮食习惯 是否
		eat_habits02.setOnClickListener(this);//饮食习惯 02
    	vegetables.setOnClickListener(this);//多吃蔬菜 影藏
    	fruit_.setOnClickListener(this);
    	grains_.setOnClickListener(this);
		
		regular_meals.setOnClickListener(this);//规律饮食
		smoke_id.setOnClickListener(this);//是否吸烟
		daily_smoking.setOnClickListener(this);//日吸烟量
		smoke_time.setOnClickListener(this);//是否吸烟史
		quit_time.setOnClickListener(this);//戒烟时间
		quit_time_before.setOnClickListener(this);//戒烟时间
		
		drinking_plv.setOnClickListener(this);//饮酒频次
    	drinking_category.setOnClickListener(this);//饮酒频次种类
    	capacity_for_liquor.setOnClickListener(this);//饮酒量
    	whether_drink.setOnClickListener(this);//是否戒酒
    	nodrink_age.setOnClickListener(this);//开始戒酒时间
		
    	sleep_quality_.setOnClickListener(this);//睡眠质量
    	are_snoring.setOnClickListener(this);//打鼾
    	recent_sleep.setOnClickListener(this);//睡眠障碍
    	
    	
    	toilet_case_big.setOnClickListener(this);
    	toilet_case_small.setOnClickListener(this);
    	toilet_case_big_plv.setOnClickListener(this);
    	toilet_case_small_plv.setOnClickListener(this);

		stay_up_late.setOnClickListener(this);//熬夜几次
		recent_sleep_time.setOnClickListener(this);//入睡时间
		
		// The back image is handled before the null check on lifeStyleBean, so it works even while
		// the query is still pending.
		backid.setOnClickListener(this);
	}

	// Maps each incoming message type to the data type that gets saved
	public Handler mHandler = new Handler() {
		public void dispatchMessage(android.os.Message msg) {
			switch (msg.what) {
			// Message codes become save groups: 1 goes to 4 (smoking), 5 to 8 (bedtime), 6 to 6
			// (sleep), 2 to 7 (bowel and urine), and 3 to 5 (drinking). The amount dialog in this
			// class sends 3. The other codes can only come from holders of this handler, such as
			// the RemindTimeChoiceView02 instances built with it. Any other code is ignored.
			case 1:
				modifyLifeStyleInfo(4);
				break;
			case 5:
				modifyLifeStyleInfo(8);
				break;
			case 6:
				modifyLifeStyleInfo(6);
				break;
			case 2:
				modifyLifeStyleInfo(7);
				break;
			case 3:
				modifyLifeStyleInfo(5);
				break;
				
				
				
			default:
				break;
			}
		}
	};



    /**
     * Draws every row from bean.getData(). It runs after the first query and again after each
     * successful save, so it redraws all groups, not just the one that changed. Codes are read
     * with Integer.parseInt. A code with no case leaves its TextView and visibility as they were
     * before.
     */
    public void setView_Value(LifeStyleBean bean) {
        // For an exercise answer of -1 or 0, the three detail rows and their separators are hidden
        // and their text is left as it was. Only answer 1 shows them and refills them from the
        // bean.
        switch (Integer.parseInt(bean.getData().getPhysical_exercise())) {
            case -1:
                physical_exercise_tv.setText("请填写");
                frequency.setVisibility(View.GONE);
                project_.setVisibility(View.GONE);
                exercise_time.setVisibility(View.GONE);
                line01.setVisibility(View.GONE);
                line02.setVisibility(View.GONE);
                line03.setVisibility(View.GONE);
                break;
            case 0:
                physical_exercise_tv.setText("无");
                frequency.setVisibility(View.GONE);
                project_.setVisibility(View.GONE);
                exercise_time.setVisibility(View.GONE);
                line01.setVisibility(View.GONE);
                line02.setVisibility(View.GONE);
                line03.setVisibility(View.GONE);
                break;
            case 1:
                physical_exercise_tv.setText("有");
                frequency.setVisibility(View.VISIBLE);
                project_.setVisibility(View.VISIBLE);
                exercise_time.setVisibility(View.VISIBLE);
                line01.setVisibility(View.VISIBLE);
                line02.setVisibility(View.VISIBLE);
                line03.setVisibility(View.VISIBLE);
                switch (Integer.parseInt(bean.getData().getExercise_frequency())) {
                    case -1:
                        frequency_tv.setText("请填写");
                        break;
                    case 0:
                        frequency_tv.setText("偶尔（一周少于3次）");
                        break;
                    case 1:
                        frequency_tv.setText("经常（一周3到5次）");
                        break;
                    case 2:
                        frequency_tv.setText("每天");
                        break;
                }
                // Exercise_item is a comma list of codes 0 to 8. For example, "0,5" yields "跑步 太极
                // ", with a space after each label. A null, empty or "-1" value shows the prompt
                // instead.
                if (bean.getData().getExercise_item() != null && !bean.getData().getExercise_item().equals("-1") && bean.getData().getExercise_item().length() > 0) {
                    String[] exercise_item = bean.getData().getExercise_item().split(",");
                    StringBuffer sbuffer = new StringBuffer();
                    for (int i = 0; i < exercise_item.length; i++) {
                        switch (Integer.parseInt(exercise_item[i])) {
                            case 0:
                                sbuffer.append("跑步" + " ");
                                break;
                            case 1:
                                sbuffer.append("游泳" + " ");
                                break;
                            case 2:
                                sbuffer.append("步行/快走" + " ");
                                break;
                            case 3:
                                sbuffer.append("球类（乒乓球、羽毛球、高尔夫球、篮球、足球、排球）" + " ");
                                break;
                            case 4:
                                sbuffer.append("健身舞（操）" + " ");
                                break;
                            case 5:
                                sbuffer.append("太极" + " ");
                                break;
                            case 6:
                                sbuffer.append("瑜伽" + " ");
                                break;
                            case 7:
                                sbuffer.append("健身气功" + " ");
                                break;
                            case 8:
                                sbuffer.append("其他" + " ");
                                break;
                        }
                    }
                    // Label text longer than 12 characters is cut to its first 10 plus "...". Take
                    // "跑步 游泳 太极 瑜伽 ": it has 12 characters and is shown whole. Adding "其他 " makes
                    // 15 characters, so the row shows "跑步 游泳 太极 瑜" followed by "...".
                    if (sbuffer.toString().length() > 12) {
                        project_tv.setText(sbuffer.toString().substring(0, 10) + "...");
                    } else
                        project_tv.setText(sbuffer.toString());
                } else {
                    project_tv.setText("请填写");
                }
                // Duration codes 0 to 2 map to three time ranges. Unlike frequency, this field is
                // null-checked before parsing.
                if (bean.getData().getExercise_time() != null) {
                    switch (Integer.parseInt(bean.getData().getExercise_time())) {
                        case -1:
                            exercise_time_tv.setText("请填写");
                            break;
                        case 0:
                            exercise_time_tv.setText("30分钟以下");
                            break;
                        case 1:
                            exercise_time_tv.setText("30~60分钟");
                            break;
                        case 2:
                            exercise_time_tv.setText("60分钟以上");
                            break;
                    }
                }
                break;
        }


        if (bean.getData().getEating_habits() != null) {
            switch (Integer.parseInt(bean.getData().getEating_habits())) {
                case -1:
                    eat_habits_tv.setText("请填写");
                    break;
                case 0:
                    eat_habits_tv.setText("荤素均衡");
                    break;
                case 1:
                    eat_habits_tv.setText("荤食为主");
                    break;
                case 2:
                    eat_habits_tv.setText("素食为主");
                    break;
            }
        }


        // The preference row is shown only when the hobby string is neither "-1" nor contains "0".
        // Any string with a 0 in it, such as "0" or "0,2", takes the 无 branch. In that branch, and
        // for "-1", eat_habits_list is emptied so that a later multi-select starts clean.
        if (bean.getData().getEating_hobby() != null) {
            if (!bean.getData().getEating_hobby().equals("-1") && !bean.getData().getEating_hobby().contains("0")) {
                eat_habits02.setVisibility(View.VISIBLE);
                eat_habits02_line.setVisibility(View.VISIBLE);
                // After the yes answer the stored value is "5", which set_choose_Eat_habits has no
                // label for. The row therefore shows the prompt until the multi-select is saved.
                set_choose_Eat_habits(bean.getData().getEating_hobby());
                eat_habits_is_tv.setText("有");
            } else {
                if (bean.getData().getEating_hobby().equals("-1")) {
                    eat_habits02.setVisibility(View.GONE);
                    eat_habits02_line.setVisibility(View.GONE);
                    eat_habits_is_tv.setText("请填写");
                    eat_habits_list.clear();
                } else {
                    eat_habits02.setVisibility(View.GONE);
                    eat_habits02_line.setVisibility(View.GONE);
                    eat_habits_is_tv.setText("无");
                    eat_habits_list.clear();
                }
            }
        }
        // Vegetable, fruit and grain intake share one scheme: -1 is the prompt, and 0, 1 and 2
        // mean occasionally, often and daily.
        if (bean.getData().getEating_vegetable() != null) {
            switch (Integer.parseInt(bean.getData().getEating_vegetable())) {
                case -1:
                    vegetables_tv.setText("请填写");
                    break;
                case 0:
                    vegetables_tv.setText("偶尔吃");
                    break;
                case 1:
                    vegetables_tv.setText("经常吃");
                    break;
                case 2:
                    vegetables_tv.setText("每天吃");
                    break;
            }
        }
        if (bean.getData().getEating_fruit() != null) {
            switch (Integer.parseInt(bean.getData().getEating_fruit())) {
                case -1:
                    fruit_tv.setText("请填写");
                    break;
                case 0:
                    fruit_tv.setText("偶尔吃");
                    break;
                case 1:
                    fruit_tv.setText("经常吃");
                    break;
                case 2:
                    fruit_tv.setText("每天吃");
                    break;
            }
        }
        if (bean.getData().getEating_grains() != null) {
            switch (Integer.parseInt(bean.getData().getEating_grains())) {
                case -1:
                    grains_tv.setText("请填写");
                    break;
                case 0:
                    grains_tv.setText("偶尔吃");
                    break;
                case 1:
                    grains_tv.setText("经常吃");
                    break;
                case 2:
                    grains_tv.setText("每天吃");
                    break;
            }
        }
        // Dine_ontime is a yes/no code: 0 is 否 and 1 is 是. It is the only field in save group 3.
        if (bean.getData().getDine_ontime() != null) {
            switch (Integer.parseInt(bean.getData().getDine_ontime())) {
                case -1:
                    regular_meals_tv.setText("请填写");
                    break;
                case 0:
                    regular_meals_tv.setText("否");
                    break;
                case 1:
                    regular_meals_tv.setText("是");
                    break;
            }
        }
        // Smoke codes: -1 unanswered, 0 never, 1 quit, 2 smoking. Each case sets visibility for
        // all four detail rows and all four dividers, so switching between answers never leaves
        // rows from the previous answer showing.
        switch (Integer.parseInt(bean.getData().getSmoke())) {
            case -1:
                smoke_id_tv.setText("请填写");
                daily_smoking.setVisibility(View.GONE);
                smoke_time.setVisibility(View.GONE);
                quit_time.setVisibility(View.GONE);
                quit_time_before.setVisibility(View.GONE);
                smok_v1.setVisibility(View.GONE);
                smok_v2.setVisibility(View.GONE);
                smok_v3.setVisibility(View.GONE);
                smok_v4.setVisibility(View.GONE);
                break;
            case 0:
                smoke_id_tv.setText("从不");
                daily_smoking.setVisibility(View.GONE);
                smoke_time.setVisibility(View.GONE);
                quit_time.setVisibility(View.GONE);
                quit_time_before.setVisibility(View.GONE);
                smok_v1.setVisibility(View.GONE);
                smok_v2.setVisibility(View.GONE);
                smok_v3.setVisibility(View.GONE);
                smok_v4.setVisibility(View.GONE);
                break;
            case 1:
                smoke_id_tv.setText("已戒");
                quit_time.setVisibility(View.VISIBLE);
                quit_time_before.setVisibility(View.VISIBLE);
                daily_smoking.setVisibility(View.GONE);
                smoke_time.setVisibility(View.GONE);
                smok_v1.setVisibility(View.GONE);
                smok_v2.setVisibility(View.GONE);
                smok_v3.setVisibility(View.VISIBLE);
                smok_v4.setVisibility(View.VISIBLE);
                // Stored as total months. Take "27": y = 27 / 12 = 2 and m = 27 % 12 = 3, shown as
                // "2年3个月". A value of "8" gives y = 0, so only "8个月" is shown. "0" or null shows
                // the prompt.
                if (bean.getData().getWithdrawal_age() != null && !bean.getData().getWithdrawal_age().equals("0")) {
                    int totalmonth = Integer.parseInt(bean.getData().getWithdrawal_age());
                    int y = totalmonth / 12;
                    int m = totalmonth % 12;
                    if (y > 0) {
                        quit_time_tv.setText(y + "年" + m + "个月");
                    } else {
                        quit_time_tv.setText(m + "个月");
                    }
                } else {
                    quit_time_tv.setText("请填写");
                }
                // smoked_age is split the same way and drawn in the quit_time_before row, which
                // appears only together with quit_time.
                if (bean.getData().getSmoked_age() != null && !bean.getData().getSmoked_age().equals("0")) {
                    int totalmonth = Integer.parseInt(bean.getData().getSmoked_age());
                    int y = totalmonth / 12;
                    int m = totalmonth % 12;
                    if (y > 0) {
                        quit_time_before_tv.setText(y + "年" + m + "个月");
                    } else {
                        quit_time_before_tv.setText(m + "个月");
                    }
                } else {
                    quit_time_before_tv.setText("请填写");
                }
                break;
            case 2:
                smoke_id_tv.setText("吸烟");
                quit_time.setVisibility(View.GONE);
                quit_time_before.setVisibility(View.GONE);
                daily_smoking.setVisibility(View.VISIBLE);
                smoke_time.setVisibility(View.VISIBLE);
                smok_v1.setVisibility(View.VISIBLE);
                smok_v2.setVisibility(View.VISIBLE);
                smok_v3.setVisibility(View.GONE);
                smok_v4.setVisibility(View.GONE);
                // smoking_age is split the same way for the current-smoker row. The daily amount
                // below is drawn from Situation codes 0 to 2.
                if (bean.getData().getSmoking_age() != null && !bean.getData().getSmoking_age().equals("0")) {
                    int totalmonth = Integer.parseInt(bean.getData().getSmoking_age());
                    int y = totalmonth / 12;
                    int m = totalmonth % 12;
                    if (y > 0) {
                        smoke_time_tv.setText(y + "年" + m + "个月");
                    } else {
                        smoke_time_tv.setText(m + "个月");
                    }
                } else {
                    smoke_time_tv.setText("请填写");
                }

                if (bean.getData().getSituation() != null) {
                    switch (Integer.parseInt(bean.getData().getSituation())) {
                        case -1:
                            daily_smoking_tv.setText("请填写");
                            break;
                        case 0:
                            daily_smoking_tv.setText("一包以下");
                            break;
                        case 1:
                            daily_smoking_tv.setText("一包至两包");
                            break;
                        case 2:
                            daily_smoking_tv.setText("两包以上");
                            break;
                    }
                }
                break;
        }
        // Drink codes 1, 2 and 3 run the same body and differ only in the frequency label. For -1
        // and 0 every drinking detail row and divider is hidden.
        if (bean.getData().getDrink() != null) {
            switch (Integer.parseInt(bean.getData().getDrink())) {
                case -1:
                    ddrinking_plv_tv.setText("请填写");
                    drinking_category.setVisibility(View.GONE);
                    capacity_for_liquor.setVisibility(View.GONE);
                    whether_drink.setVisibility(View.GONE);
                    nodrink_age.setVisibility(View.GONE);
                    drinking_v1.setVisibility(View.GONE);
                    drinking_v2.setVisibility(View.GONE);
                    drinking_v3.setVisibility(View.GONE);
                    drinking_v4.setVisibility(View.GONE);
                    break;
                case 0:
                    ddrinking_plv_tv.setText("从不");
                    drinking_category.setVisibility(View.GONE);
                    capacity_for_liquor.setVisibility(View.GONE);
                    whether_drink.setVisibility(View.GONE);
                    nodrink_age.setVisibility(View.GONE);
                    drinking_v1.setVisibility(View.GONE);
                    drinking_v2.setVisibility(View.GONE);
                    drinking_v3.setVisibility(View.GONE);
                    drinking_v4.setVisibility(View.GONE);
                    break;
                case 1:
                    ddrinking_plv_tv.setText("偶尔");
                    drinking_v1.setVisibility(View.VISIBLE);
                    drinking_v2.setVisibility(View.VISIBLE);
                    drinking_v3.setVisibility(View.VISIBLE);
                    drinking_v4.setVisibility(View.VISIBLE);
                    drinking_category.setVisibility(View.VISIBLE);
                    capacity_for_liquor.setVisibility(View.VISIBLE);
                    whether_drink.setVisibility(View.VISIBLE);
                    // For Drink_over 0, nodrink_age is hidden. For -1, or for 1 with a null
                    // D_wage, nodrink_age keeps whatever visibility it had before.
                    if (bean.getData().getDrink_over() != null) {
                        switch (Integer.parseInt(bean.getData().getDrink_over())) {
                            case -1:
                                whether_drink_tv.setText("请填写");
                                break;
                            case 0:
                                whether_drink_tv.setText("否");
                                nodrink_age.setVisibility(View.GONE);
                                break;
                            case 1:
                                whether_drink_tv.setText("是");
                                if (bean.getData().getD_wage() != null) {
                                    nodrink_age.setVisibility(View.VISIBLE);
                                    if (!bean.getData().getD_wage().equals("0")) {
                                        int y = Integer.parseInt(bean.getData().getD_wage()) / 12;
                                        int m = Integer.parseInt(bean.getData().getD_wage()) % 12;
                                        // This row always writes both parts, even when the year
                                        // count is zero. For example, D_wage "5" gives "0年5个月",
                                        // while "29" gives "2年5个月".
                                        nodrink_age_tv.setText(y + "年" + m + "个月");
                                    } else
                                        nodrink_age_tv.setText("请填写");
                                }
                                break;
                        }
                    }
                    // Drink_type is drawn as joined labels by set_choose_category_value, and D_sit
                    // as the typed amount. For example, "2.5" shows "2.5两/天", and "0" shows the
                    // prompt.
                    set_choose_category_value(bean.getData().getDrink_type());
                    if (bean.getData().getD_sit().equals("0")) {
                        capacity_for_liquor_tv.setText("请填写");
                    } else
                        capacity_for_liquor_tv.setText(bean.getData().getD_sit() + "两/" + "天");
                    break;
                case 2:
                    ddrinking_plv_tv.setText("经常");
                    drinking_v1.setVisibility(View.VISIBLE);
                    drinking_v2.setVisibility(View.VISIBLE);
                    drinking_v3.setVisibility(View.VISIBLE);
                    drinking_v4.setVisibility(View.VISIBLE);
                    drinking_category.setVisibility(View.VISIBLE);
                    capacity_for_liquor.setVisibility(View.VISIBLE);
                    whether_drink.setVisibility(View.VISIBLE);
                    if (bean.getData().getDrink_over() != null) {
                        switch (Integer.parseInt(bean.getData().getDrink_over())) {
                            case -1:
                                whether_drink_tv.setText("请填写");
                                break;
                            case 0:
                                whether_drink_tv.setText("否");
                                nodrink_age.setVisibility(View.GONE);
                                break;
                            case 1:
                                whether_drink_tv.setText("是");
                                if (bean.getData().getD_wage() != null) {
                                    nodrink_age.setVisibility(View.VISIBLE);
                                    if (!bean.getData().getD_wage().equals("0")) {
                                        int y = Integer.parseInt(bean.getData().getD_wage()) / 12;
                                        int m = Integer.parseInt(bean.getData().getD_wage()) % 12;
                                        nodrink_age_tv.setText(y + "年" + m + "个月");
                                    } else
                                        nodrink_age_tv.setText("请填写");
                                }
                                break;
                        }
                    }

                    set_choose_category_value(bean.getData().getDrink_type());
                    if (bean.getData().getD_sit().equals("0")) {
                        capacity_for_liquor_tv.setText("请填写");
                    } else
                        capacity_for_liquor_tv.setText(bean.getData().getD_sit() + "两/" + "天");
                    break;
                case 3:
                    ddrinking_plv_tv.setText("每天");
                    drinking_v1.setVisibility(View.VISIBLE);
                    drinking_v2.setVisibility(View.VISIBLE);
                    drinking_v3.setVisibility(View.VISIBLE);
                    drinking_v4.setVisibility(View.VISIBLE);
                    drinking_category.setVisibility(View.VISIBLE);
                    capacity_for_liquor.setVisibility(View.VISIBLE);
                    whether_drink.setVisibility(View.VISIBLE);
                    if (bean.getData().getDrink_over() != null) {
                        switch (Integer.parseInt(bean.getData().getDrink_over())) {
                            case -1:
                                whether_drink_tv.setText("请填写");
                                break;
                            case 0:
                                whether_drink_tv.setText("否");
                                nodrink_age.setVisibility(View.GONE);
                                break;
                            case 1:
                                whether_drink_tv.setText("是");
                                if (bean.getData().getD_wage() != null) {
                                    nodrink_age.setVisibility(View.VISIBLE);
                                    if (!bean.getData().getD_wage().equals("0")) {
                                        int y = Integer.parseInt(bean.getData().getD_wage()) / 12;
                                        int m = Integer.parseInt(bean.getData().getD_wage()) % 12;
                                        nodrink_age_tv.setText(y + "年" + m + "个月");
                                    } else
                                        nodrink_age_tv.setText("请填写");
                                }
                                break;
                        }
                    }
                    set_choose_category_value(bean.getData().getDrink_type());
                    if (bean.getData().getD_sit().equals("0")) {
                        capacity_for_liquor_tv.setText("请填写");
                    } else
                        capacity_for_liquor_tv.setText(bean.getData().getD_sit() + "两/" + "天");
                    break;
            }
        }
        // Sleep quality uses -4 as its unanswered code, because -2 and -1 are real answers here.
        // The five answers run from -2 to 2.
        switch (Integer.parseInt(bean.getData().getSleep_quality())) {
            case -4:
                sleep_quality_tv.setText("请填写");
                break;
            case -2:
                sleep_quality_tv.setText("长期失眠");
                break;
            case -1:
                sleep_quality_tv.setText("失眠");
                break;
            case 0:
                sleep_quality_tv.setText("一般");
                break;
            case 1:
                sleep_quality_tv.setText("好");
                break;
            case 2:
                sleep_quality_tv.setText("很好");
                break;
        }
        switch (Integer.parseInt(bean.getData().getSleep_snoring())) {
            case -1:
                are_snoring_tv.setText("请填写");
                break;
            case 0:
                are_snoring_tv.setText("否");
                break;
            case 1:
                are_snoring_tv.setText("是");
                break;
        }
        // Sleep_hour is drawn as hours, for example "7" becomes "7小时". Null, empty or "0" shows
        // the prompt.
        if (bean.getData().getSleep_hour() != null && !bean.getData().getSleep_hour().equals("0") && !bean.getData().getSleep_hour().equals("")) {
            recent_sleep_tv.setText(bean.getData().getSleep_hour() + "小时");
        } else {
            recent_sleep_tv.setText("请填写");
        }
        // Crap_quality and Pee_quality each have codes 0 to 4. Their dialog options in onClick set
        // the same codes in the same order.
        switch (Integer.parseInt(bean.getData().getCrap_quality())) {
            case -1:
                toilet_case_big_tv.setText("请填写");
                break;
            case 0:
                toilet_case_big_tv.setText("正常");
                break;
            case 1:
                toilet_case_big_tv.setText("便秘");
                break;
            case 2:
                toilet_case_big_tv.setText("腹泻");
                break;
            case 3:
                toilet_case_big_tv.setText("大便不成形");
                break;
            case 4:
                toilet_case_big_tv.setText("便血");
                break;
        }
        switch (Integer.parseInt(bean.getData().getPee_quality())) {
            case -1:
                toilet_case_small_tv.setText("请填写");
                break;
            case 0:
                toilet_case_small_tv.setText("正常");
                break;
            case 1:
                toilet_case_small_tv.setText("便血");
                break;
            case 2:
                toilet_case_small_tv.setText("有异味");
                break;
            case 3:
                toilet_case_small_tv.setText("有泡沫");
                break;
            case 4:
                toilet_case_small_tv.setText("尿频");
                break;
        }

        // Both parts must be present and non-zero. For example, Crap_day "3" with Crap "2" shows
        // "3天2次"; if either part is "0" or empty, the prompt is shown.
        if (bean.getData().getCrap_day().equals("0") || bean.getData().getCrap().equals("0") || bean.getData().getCrap().equals("") || bean.getData().getCrap_day().equals("")) {
            toilet_case_big_plv_tv.setText("请填写");
        } else
            toilet_case_big_plv_tv.setText(bean.getData().getCrap_day() + "天" + bean.getData().getCrap() + "次");
        // Pee is drawn as a count per day. "0" or empty shows the prompt.
        if (bean.getData().getPee().equals("0") || bean.getData().getPee().equals("")) {
            toilet_case_small_plv_tv.setText("请填写");
        } else
            toilet_case_small_plv_tv.setText(bean.getData().getPee() + "次/天");
        switch (Integer.parseInt(bean.getData().getBedtime_style())) {
            case -1:
                stay_up_late_tv.setText("请填写");
                break;
            case 0:
                stay_up_late_tv.setText("不熬夜");
                break;
            case 1:
                stay_up_late_tv.setText("偶尔熬夜");
                break;
            case 2:
                stay_up_late_tv.setText("经常熬夜");
                break;
        }
        // Bedtime_hour is shown as a whole hour, for example "23" becomes "23:00". Null or empty
        // shows the prompt.
        if (bean.getData().getBedtime_hour() != null && !bean.getData().getBedtime_hour().equals("")) {
            recent_sleep_time_tv.setText(bean.getData().getBedtime_hour() + ":00");
        } else {
            recent_sleep_time_tv.setText("请填写");
        }
    }

    @Override
    public void onClick(View v) {

        // The back button always works. Every other click is ignored until lifeStyleBean and its
        // data are both non-null. Nearly every branch reads the current values from
        // lifeStyleBean.getData().
        if (v.getId() == R.id.backid) {
            onBackPressed();
            return;
        }
        if (lifeStyleBean != null && lifeStyleBean.getData() != null) {
            switch (v.getId()) {

                case R.id.backid:
                    onBackPressed();
                    break;
                //体育锻炼
                case R.id.physical_exercise:
                    // Each row case passes the stored code to its chooser, which uses it only to
                    // show the check mark on the matching option.
                    choosePhysical_exercise(lifeStyleBean.getData().getPhysical_exercise());
                    break;
                //使用多选
                case R.id.project_:
                    chooseProject_(lifeStyleBean.getData().getExercise_item());
                    break;
                //锻炼时长
                case R.id.exercise_time:
                    chooseExercise_time(lifeStyleBean.getData().getExercise_time());
                    break;
                //锻炼频率
                case R.id.frequency:
                    choosefrequency(lifeStyleBean.getData().getExercise_frequency());
                    break;
                //饮食习惯
                case R.id.eat_habits:
                    chooseEat_habits(lifeStyleBean.getData().getEating_habits());
                    break;
                //是否使用多选
                case R.id.eat_habits_is_layout:
                    // Passing "0" makes the dialog mark its second option, which is the one that
                    // stages hobby "0". Any other hobby value passes "", so no option is marked,
                    // even when the stored answer is yes.
                    if (lifeStyleBean.getData().getEating_hobby().contains("0")) {
                        chooseEat_habits_is_Dialog("0");
                    } else {
                        chooseEat_habits_is_Dialog("");
                    }
                    break;
                //多选布局
                case R.id.eat_habits02:
                    chooseEat_habits02(lifeStyleBean.getData().getEating_hobby());
                    break;
                //蔬菜摄入量
                case R.id.vegetables:
                    chooseVegetables(lifeStyleBean.getData().getEating_vegetable());
                    break;
                //水果摄入量
                case R.id.fruit_:
                    chooseFruit_(lifeStyleBean.getData().getEating_fruit());
                    break;
                //日常谷薯杂粮摄入量
                case R.id.grains_:
                    chooseGrains_(lifeStyleBean.getData().getEating_grains());
                    break;
                //是否按时就餐
                case R.id.regular_meals:
                    chooseRegular_meals(lifeStyleBean.getData().getDine_ontime());
                    break;
                //是否经常熬夜
                case R.id.stay_up_late:
                    choosestay_up_late(lifeStyleBean.getData().getBedtime_style());
                    break;
                //最近睡觉时间
                case R.id.recent_sleep_time:
                    // Copying Bedtime_style means the group 8 save, fired later through the
                    // handler, resends the current style along with the picked hour. If no hour is
                    // stored, the picker starts from 3.
                    newlifeStyleBean.getData().setBedtime_style(lifeStyleBean.getData().getBedtime_style());
                    if (!lifeStyleBean.getData().getBedtime_hour().equals("")) {
                        chooserecent_sleep_time(Integer.parseInt(lifeStyleBean.getData().getBedtime_hour()));
                    } else {
                        chooserecent_sleep_time(3);
                    }
                    break;
                //睡眠质量
                case R.id.sleep_quality_:
                    choosesleep_quality_(lifeStyleBean.getData().getSleep_quality());
                    break;
                //是否打鼾
                case R.id.are_snoring:
                    chooseare_snoring(lifeStyleBean.getData().getSleep_snoring());
                    break;
                //最近一周人均睡眠时间
                case R.id.recent_sleep:
                    // Quality and snoring are copied so that the group 6 save resends them with
                    // the new hour. If the hours are missing or zero, the picker starts from 3.
                    newlifeStyleBean.getData().setSleep_quality(lifeStyleBean.getData().getSleep_quality());
                    newlifeStyleBean.getData().setSleep_snoring(lifeStyleBean.getData().getSleep_snoring());
                    if (lifeStyleBean.getData().getSleep_hour() != null && !lifeStyleBean.getData().getSleep_hour().equals("") && !lifeStyleBean.getData().getSleep_hour().equals("0")) {
                        choose_sleep_h(Integer.parseInt(lifeStyleBean.getData().getSleep_hour()));
                    } else {
                        choose_sleep_h(3);
                    }

                    break;
                //是否吸烟
                case R.id.smoke_id:
                    chooseSmoke_id(lifeStyleBean.getData().getSmoke());
                    break;
                //每天吸烟支数
                case R.id.daily_smoking:
                    chooseDaily_smoking(lifeStyleBean.getData().getSituation());
                    break;
                //开始吸烟时间
                case R.id.smoke_time:
                    // All smoking fields except smoking_age are copied into staging, so the group
                    // 4 save keeps them unchanged. The stored months are split for the picker, for
                    // example "27" becomes 2 and 3; missing or zero months start it at 2 and 2.
                    newlifeStyleBean.getData().setSmoke(lifeStyleBean.getData().getSmoke());
                    newlifeStyleBean.getData().setSituation(lifeStyleBean.getData().getSituation());
                    newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                    newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());
                    if (lifeStyleBean.getData().getSmoking_age() != null && !lifeStyleBean.getData().getSmoking_age().equals("0")) {
                        int totalmonth = Integer.parseInt(lifeStyleBean.getData().getSmoking_age());
                        int y = totalmonth / 12;
                        int m = totalmonth % 12;
                        chooseSmoke_time(y, m);
                    } else {
                        chooseSmoke_time(2, 2);
                    }
                    break;
                //戒烟时间
                case R.id.quit_time:
                    // Same as the smoke_time case, but withdrawal_age is the one field not copied
                    // and the picker opens with selector 2.
                    newlifeStyleBean.getData().setSmoke(lifeStyleBean.getData().getSmoke());
                    newlifeStyleBean.getData().setSituation(lifeStyleBean.getData().getSituation());
                    newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                    newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());
                    if (lifeStyleBean.getData().getWithdrawal_age() != null && !lifeStyleBean.getData().getWithdrawal_age().equals("0")) {
                        int totalmonth = Integer.parseInt(lifeStyleBean.getData().getWithdrawal_age());
                        int y = totalmonth / 12;
                        int m = totalmonth % 12;
                        chooseQuit_time(y, m);
                    } else {
                        chooseQuit_time(2, 2);
                    }

                    break;
                //被动吸烟时长
                case R.id.quit_time_before:
                    // Same pattern with smoked_age left out of the copy and selector 3 for the
                    // picker.
                    newlifeStyleBean.getData().setSmoke(lifeStyleBean.getData().getSmoke());
                    newlifeStyleBean.getData().setSituation(lifeStyleBean.getData().getSituation());
                    newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                    newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                    if (lifeStyleBean.getData().getSmoked_age() != null && !lifeStyleBean.getData().getSmoked_age().equals("0")) {
                        int totalmonth = Integer.parseInt(lifeStyleBean.getData().getSmoked_age());
                        int y = totalmonth / 12;
                        int m = totalmonth % 12;
                        chooseQuit_time_before(y, m);
                    } else {
                        chooseQuit_time_before(2, 2);
                    }
                    break;
                //每日饮酒
                case R.id.drinking_plv:
                    choosedrinking_plv(lifeStyleBean.getData().getDrink());
                    break;
                //饮酒种类
                case R.id.drinking_category:
                    choosedrinking_category( lifeStyleBean.getData().getDrink_type() );
                    break;
                //饮酒量
                case R.id.capacity_for_liquor:

                    // The amount dialog only writes D_sit and then sends message 3. The other four
                    // drink fields must therefore be staged here, before it opens.
                    newlifeStyleBean.getData().setDrink(lifeStyleBean.getData().getDrink());
                    newlifeStyleBean.getData().setDrink_type(lifeStyleBean.getData().getDrink_type());
                    newlifeStyleBean.getData().setDrink_over(lifeStyleBean.getData().getDrink_over());
                    newlifeStyleBean.getData().setD_wage(lifeStyleBean.getData().getD_wage());
                    choosecapacity_for_liquor();
                    break;
                //是否喝酒
                case R.id.whether_drink:
                    choosewhether_drink( lifeStyleBean.getData().getDrink_over() );
                    break;
                //不喝酒年数
                case R.id.nodrink_age:
                    // Copies every drink field except D_wage. A stored "0" starts the picker at 2
                    // months; any other value is passed as total months.
                    newlifeStyleBean.getData().setDrink(lifeStyleBean.getData().getDrink());
                    newlifeStyleBean.getData().setDrink_type(lifeStyleBean.getData().getDrink_type());
                    newlifeStyleBean.getData().setD_sit(lifeStyleBean.getData().getD_sit());
                    newlifeStyleBean.getData().setDrink_over(lifeStyleBean.getData().getDrink_over());
                    if (!lifeStyleBean.getData().getD_wage().equals("0")){
                        chooseNodrink_age(Integer.parseInt(lifeStyleBean.getData().getD_wage()));
                    }else{
                        chooseNodrink_age(2);
                    }
                    break;
                //大便性状
                case R.id.toilet_case_big:
                    choosetoilet_case_big(lifeStyleBean.getData().getCrap_quality());
                    break;
                //小便性状
                case R.id.toilet_case_small:
                    choosetoilet_case_small(lifeStyleBean.getData().getPee_quality());
                    break;
                //平均每日大便次数
                case R.id.toilet_case_big_plv:
                    // The quality fields and Pee are staged so that the group 7 save keeps them.
                    // The picker starts from the stored days and count only when both are present
                    // and non-zero, and from 2 and 2 otherwise.
                    newlifeStyleBean.getData().setCrap_quality(lifeStyleBean.getData().getCrap_quality());
                    newlifeStyleBean.getData().setPee_quality(lifeStyleBean.getData().getPee_quality());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    if (!lifeStyleBean.getData().getCrap_day().equals("") && !lifeStyleBean.getData().getCrap().equals("") && !lifeStyleBean.getData().getCrap_day().equals("0") && !lifeStyleBean.getData().getCrap().equals("0")) {
                        choosetoilet_case_big_plv(Integer.parseInt(lifeStyleBean.getData().getCrap_day()), Integer.parseInt(lifeStyleBean.getData().getCrap()));
                    }else{
                        choosetoilet_case_big_plv(2,2);
                    }
                    break;
                //每日小便次数
                case R.id.toilet_case_small_plv:
                    // Mirror of the case above. Crap_day and Crap are kept, and Pee goes to the
                    // picker, which starts at 3 when Pee is empty or "0".
                    newlifeStyleBean.getData().setCrap_quality(lifeStyleBean.getData().getCrap_quality());
                    newlifeStyleBean.getData().setPee_quality(lifeStyleBean.getData().getPee_quality());
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    if (!lifeStyleBean.getData().getPee().equals("") && !lifeStyleBean.getData().getPee().equals("0")){
                        choosetoilet_case_small_plv(Integer.parseInt(lifeStyleBean.getData().getPee()));
                    }else{
                        choosetoilet_case_small_plv(3);
                    }
                    break;

                //睡眠质量 选择结果
                case R.id.sleep_quality_dlayout:
                    // The five sleep-quality options map to -2, -1, 0, 1 and 2, in the same order
                    // as the check images in choosesleep_quality_. Snoring and hours are copied
                    // from the stored record so that the group 6 save does not lose them.
                    newlifeStyleBean.getData().setSleep_quality("-2");
                    newlifeStyleBean.getData().setSleep_snoring(lifeStyleBean.getData().getSleep_snoring());
                    newlifeStyleBean.getData().setSleep_hour(lifeStyleBean.getData().getSleep_hour());
                    modifyLifeStyleInfo(6);
                    sleep_quality_D.dismiss();
                    break;
                //睡眠质量 选择结果
                case R.id.sleep_quality_dlayout2:
                    newlifeStyleBean.getData().setSleep_quality("-1");
                    newlifeStyleBean.getData().setSleep_snoring(lifeStyleBean.getData().getSleep_snoring());
                    newlifeStyleBean.getData().setSleep_hour(lifeStyleBean.getData().getSleep_hour());
                    modifyLifeStyleInfo(6);
                    sleep_quality_D.dismiss();
                    break;
                //睡眠质量 选择结果
                case R.id.sleep_quality_dlayout3:
                    newlifeStyleBean.getData().setSleep_quality("0");
                    newlifeStyleBean.getData().setSleep_snoring(lifeStyleBean.getData().getSleep_snoring());
                    newlifeStyleBean.getData().setSleep_hour(lifeStyleBean.getData().getSleep_hour());
                    modifyLifeStyleInfo(6);
                    sleep_quality_D.dismiss();
                    break;
                //睡眠质量 选择结果
                case R.id.sleep_quality_dlayout4:
                    newlifeStyleBean.getData().setSleep_quality("1");
                    newlifeStyleBean.getData().setSleep_snoring(lifeStyleBean.getData().getSleep_snoring());
                    newlifeStyleBean.getData().setSleep_hour(lifeStyleBean.getData().getSleep_hour());
                    modifyLifeStyleInfo(6);
                    sleep_quality_D.dismiss();
                    break;

                //睡眠质量 选择结果
                case R.id.sleep_quality_dlayout5:
                    newlifeStyleBean.getData().setSleep_quality("2");
                    newlifeStyleBean.getData().setSleep_snoring(lifeStyleBean.getData().getSleep_snoring());
                    newlifeStyleBean.getData().setSleep_hour(lifeStyleBean.getData().getSleep_hour());
                    modifyLifeStyleInfo(6);
                    sleep_quality_D.dismiss();
                    break;

                //大便性状 选择结果
                case R.id.toilet_case_big_dlayout:
                    // The five bowel options stage Crap_quality 0 to 4. All four other fields of
                    // group 7 are copied so the save sends the whole group.
                    newlifeStyleBean.getData().setCrap_quality("0");
                    newlifeStyleBean.getData().setPee_quality(lifeStyleBean.getData().getPee_quality());
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_big_D.dismiss();
                    break;
                //大便性状 选择结果
                case R.id.toilet_case_big_dlayout2:
                    newlifeStyleBean.getData().setCrap_quality("1");
                    newlifeStyleBean.getData().setPee_quality(lifeStyleBean.getData().getPee_quality());
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_big_D.dismiss();
                    break;
                //大便性状 选择结果
                case R.id.toilet_case_big_dlayout3:
                    newlifeStyleBean.getData().setCrap_quality("2");
                    newlifeStyleBean.getData().setPee_quality(lifeStyleBean.getData().getPee_quality());
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_big_D.dismiss();
                    break;
                //大便性状 选择结果
                case R.id.toilet_case_big_dlayout4:
                    newlifeStyleBean.getData().setCrap_quality("3");
                    newlifeStyleBean.getData().setPee_quality(lifeStyleBean.getData().getPee_quality());
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_big_D.dismiss();
                    break;
                //大便性状 选择结果
                case R.id.toilet_case_big_dlayout5:
                    newlifeStyleBean.getData().setCrap_quality("4");
                    newlifeStyleBean.getData().setPee_quality(lifeStyleBean.getData().getPee_quality());
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_big_D.dismiss();
                    break;

                //小便性状 选择结果
                case R.id.toilet_case_small_dlayout:
                    // The five urine options stage Pee_quality 0 to 4. The rest of group 7 is
                    // copied from the stored record.
                    newlifeStyleBean.getData().setCrap_quality(lifeStyleBean.getData().getCrap_quality());
                    newlifeStyleBean.getData().setPee_quality("0");
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_small_D.dismiss();
                    break;
                //小便性状 选择结果
                case R.id.toilet_case_small_dlayout2:
                    newlifeStyleBean.getData().setCrap_quality(lifeStyleBean.getData().getCrap_quality());
                    newlifeStyleBean.getData().setPee_quality("1");
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_small_D.dismiss();
                    break;

                //小便性状 选择结果
                case R.id.toilet_case_small_dlayout3:
                    newlifeStyleBean.getData().setCrap_quality(lifeStyleBean.getData().getCrap_quality());
                    newlifeStyleBean.getData().setPee_quality("2");
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_small_D.dismiss();
                    break;
                //小便性状 选择结果
                case R.id.toilet_case_small_dlayout4:
                    newlifeStyleBean.getData().setCrap_quality(lifeStyleBean.getData().getCrap_quality());
                    newlifeStyleBean.getData().setPee_quality("3");
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_small_D.dismiss();
                    break;
                //小便性状 选择结果
                case R.id.toilet_case_small_dlayout5:
                    newlifeStyleBean.getData().setCrap_quality(lifeStyleBean.getData().getCrap_quality());
                    newlifeStyleBean.getData().setPee_quality("4");
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_small_D.dismiss();
                    break;

                //是否喝酒 选择结果
                case R.id.whether_drink_dlayout:
                    // The quit-drinking answer is 0 for the first option and 1 for the second. The
                    // other drink fields are resent unchanged in the group 5 save.
                    newlifeStyleBean.getData().setDrink(lifeStyleBean.getData().getDrink());
                    newlifeStyleBean.getData().setDrink_type(lifeStyleBean.getData().getDrink_type());
                    newlifeStyleBean.getData().setD_sit(lifeStyleBean.getData().getD_sit());
                    newlifeStyleBean.getData().setDrink_over("0");
                    newlifeStyleBean.getData().setD_wage(lifeStyleBean.getData().getD_wage());
                    modifyLifeStyleInfo(5);
                    whether_drink_D.dismiss();
                    break;
                //是否喝酒  选择结果
                case R.id.whether_drink_dlayout2:
                    newlifeStyleBean.getData().setDrink(lifeStyleBean.getData().getDrink());
                    newlifeStyleBean.getData().setDrink_type(lifeStyleBean.getData().getDrink_type());
                    newlifeStyleBean.getData().setD_sit(lifeStyleBean.getData().getD_sit());
                    newlifeStyleBean.getData().setDrink_over("1");
                    newlifeStyleBean.getData().setD_wage(lifeStyleBean.getData().getD_wage());
                    modifyLifeStyleInfo(5);
                    whether_drink_D.dismiss();
                    break;
                //饮酒种类 选择结果
                case R.id.drinking_category_dlayout:
                    // Tapping an option flips its flag, its list entry and its check image
                    // together. For example, two taps on the first option add and then remove "0",
                    // leaving the flag at -1, which also counts as not selected.
                    if (drinking_category0 == 1) {
                        drinking_category0 = -1;
                        drinking_category_list.remove("0");
                        drinking_category_dimg.setSelected(false);
                    } else {
                        drinking_category0 = 1;
                        drinking_category_list.add("0");
                        drinking_category_dimg.setSelected(true);
                    }
                    break;
                //饮酒种类
                case R.id.drinking_category_dlayout2:
                    if (drinking_category1 == 1) {
                        drinking_category1 = -1;
                        drinking_category_list.remove("1");
                        drinking_category_dimg2.setSelected(false);
                    } else {
                        drinking_category1 = 1;
                        drinking_category_list.add("1");
                        drinking_category_dimg2.setSelected(true);
                    }
                    break;
                //饮酒种类
                case R.id.drinking_category_dlayout3:
                    if (drinking_category2 == 1) {
                        drinking_category2 = -1;
                        drinking_category_list.remove("2");
                        drinking_category_dimg3.setSelected(false);
                    } else {
                        drinking_category2 = 1;
                        drinking_category_list.add("2");
                        drinking_category_dimg3.setSelected(true);
                    }
                    break;
                //饮酒种类
                case R.id.drinking_category_dlayout4:
                    if (drinking_category3 == 1) {
                        drinking_category3 = -1;
                        drinking_category_list.remove("3");
                        drinking_category_dimg4.setSelected(false);
                    } else {
                        drinking_category3 = 1;
                        drinking_category_list.add("3");
                        drinking_category_dimg4.setSelected(true);
                    }
                    break;
                //饮酒种类
                case R.id.drinking_category_dlayout5:
                    if (drinking_category4 == 1) {
                        drinking_category4 = -1;
                        drinking_category_list.remove("4");
                        drinking_category_dimg5.setSelected(false);
                    } else {
                        drinking_category4 = 1;
                        drinking_category_list.add("4");
                        drinking_category_dimg5.setSelected(true);
                    }
                    break;
                //饮酒种类
                case R.id.drinking_category_ok:
                    // Joins the codes in list order and then drops the trailing comma. For
                    // example, ["3","0"] becomes "3,0," and then "3,0". An empty list stays "",
                    // which modifyLifeStyleInfo sends as drink_type -1.
                    StringBuffer sb_drinking_category = new StringBuffer();
                    for (int i = 0;i < drinking_category_list.size();i++) {
                        sb_drinking_category.append(drinking_category_list.get(i));
                        sb_drinking_category.append(",");
                    }
                    String str_drinking_category = "";
                    if (!sb_drinking_category.equals("") && sb_drinking_category.length()>0){
                        str_drinking_category = sb_drinking_category.substring(0,sb_drinking_category.length()-1);
                    }
                    newlifeStyleBean.getData().setDrink(lifeStyleBean.getData().getDrink());
                    newlifeStyleBean.getData().setDrink_type(str_drinking_category);
                    newlifeStyleBean.getData().setD_sit(lifeStyleBean.getData().getD_sit());
                    newlifeStyleBean.getData().setDrink_over(lifeStyleBean.getData().getDrink_over());
                    newlifeStyleBean.getData().setD_wage(lifeStyleBean.getData().getD_wage());
                    modifyLifeStyleInfo(5);

                    drinking_category_D.dismiss();
                    break;
                //每天饮酒数量 选择结果
                case R.id.drinking_plv_dlayout:
                    // The four frequency options stage Drink 0 to 3. Type, amount, quit answer and
                    // quit months are resent as stored.
                    newlifeStyleBean.getData().setDrink("0");
                    newlifeStyleBean.getData().setDrink_type(lifeStyleBean.getData().getDrink_type());
                    newlifeStyleBean.getData().setD_sit(lifeStyleBean.getData().getD_sit());
                    newlifeStyleBean.getData().setDrink_over(lifeStyleBean.getData().getDrink_over());
                    newlifeStyleBean.getData().setD_wage(lifeStyleBean.getData().getD_wage());
                    modifyLifeStyleInfo(5);
                    drinking_plv_D.dismiss();
                    break;
                //每天饮酒数量 选择结果
                case R.id.drinking_plv_dlayout2:
                    newlifeStyleBean.getData().setDrink("1");
                    newlifeStyleBean.getData().setDrink_type(lifeStyleBean.getData().getDrink_type());
                    newlifeStyleBean.getData().setD_sit(lifeStyleBean.getData().getD_sit());
                    newlifeStyleBean.getData().setDrink_over(lifeStyleBean.getData().getDrink_over());
                    newlifeStyleBean.getData().setD_wage(lifeStyleBean.getData().getD_wage());
                    modifyLifeStyleInfo(5);
                    drinking_plv_D.dismiss();
                    break;
                //每天饮酒数量 选择结果
                case R.id.drinking_plv_dlayout3:
                    newlifeStyleBean.getData().setDrink("2");
                    newlifeStyleBean.getData().setDrink_type(lifeStyleBean.getData().getDrink_type());
                    newlifeStyleBean.getData().setD_sit(lifeStyleBean.getData().getD_sit());
                    newlifeStyleBean.getData().setDrink_over(lifeStyleBean.getData().getDrink_over());
                    newlifeStyleBean.getData().setD_wage(lifeStyleBean.getData().getD_wage());
                    modifyLifeStyleInfo(5);
                    drinking_plv_D.dismiss();
                    break;
                //每天饮酒数量 选择结果
                case R.id.drinking_plv_dlayout4:
                    newlifeStyleBean.getData().setDrink("3");
                    newlifeStyleBean.getData().setDrink_type(lifeStyleBean.getData().getDrink_type());
                    newlifeStyleBean.getData().setD_sit(lifeStyleBean.getData().getD_sit());
                    newlifeStyleBean.getData().setDrink_over(lifeStyleBean.getData().getDrink_over());
                    newlifeStyleBean.getData().setD_wage(lifeStyleBean.getData().getD_wage());
                    modifyLifeStyleInfo(5);
                    drinking_plv_D.dismiss();
                    break;
                // 饮食习惯 选择结果
                case R.id.eat_habits_dlayout:
                    // The three diet options stage Eating_habits 0 to 2. Hobby and the three
                    // intake fields are copied so that the group 2 save sends them unchanged.
                    newlifeStyleBean.getData().setEating_habits("0");
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Eat_habits_Dialog.dismiss();
                    break;
                // 饮食习惯 选择结果
                case R.id.eat_habits_dlayout2:
                    newlifeStyleBean.getData().setEating_habits("1");
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Eat_habits_Dialog.dismiss();
                    break;
                // 饮食习惯 选择结果
                case R.id.eat_habits_dlayout3:
                    newlifeStyleBean.getData().setEating_habits("2");
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Eat_habits_Dialog.dismiss();
                    break;
                // 是否使用多选结果
                case R.id.eat_habits_is_dlayout:
                    // The yes option stages hobby "5" and shows the preference row at once, before
                    // the server answers. After a successful save, setView_Value decides the row's
                    // visibility again from the patched record.
                    eat_habits02.setVisibility(View.VISIBLE);
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby("5");
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Eat_habits_is_Dialog.dismiss();
                    break;
                // 是否使用多选结果
                case R.id.eat_habits_is_dlayout2:
                    // The no option stages hobby "0" and hides the row. setView_Value then shows
                    // 无, because the stored string contains "0".
                    eat_habits02.setVisibility(View.GONE);
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby("0");
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Eat_habits_is_Dialog.dismiss();
                    break;
                //爱好多选
                case R.id.eat_habits02_dlayout:

                    // Preference options use the same toggle scheme as drink types: each tap flips
                    // the flag, the list entry and the check image, with codes "0" to "4".
                    if (eat_habits1 == 1) {
                        eat_habits1 = -1;
                        eat_habits_list.remove("0");
                        eat_habits02_dimg.setSelected(false);
                    } else {
                        eat_habits1 = 1;
                        eat_habits_list.add("0");
                        eat_habits02_dimg.setSelected(true);
                    }
                    break;
                //爱好多选
                case R.id.eat_habits02_dlayout2:
                    if (eat_habits2 == 1) {
                        eat_habits2 = -1;
                        eat_habits_list.remove("1");
                        eat_habits02_dimg2.setSelected(false);
                    } else {
                        eat_habits2 = 1;
                        eat_habits_list.add("1");
                        eat_habits02_dimg2.setSelected(true);
                    }
                    break;
                //爱好多选
                case R.id.eat_habits02_dlayout3:
                    if (eat_habits3 == 1) {
                        eat_habits3 = -1;
                        eat_habits_list.remove("2");
                        eat_habits02_dimg3.setSelected(false);
                    } else {
                        eat_habits3 = 1;
                        eat_habits_list.add("2");
                        eat_habits02_dimg3.setSelected(true);
                    }
                    break;
                //爱好多选
                case R.id.eat_habits02_dlayout4:
                    if (eat_habits4 == 1) {
                        eat_habits4 = -1;
                        eat_habits_list.remove("3");
                        eat_habits02_dimg4.setSelected(false);
                    } else {
                        eat_habits4 = 1;
                        eat_habits_list.add("3");
                        eat_habits02_dimg4.setSelected(true);
                    }
                    break;
                //爱好多选
                case R.id.eat_habits02_dlayout5:
                    if (eat_habits5 == 1) {
                        eat_habits5 = -1;
                        eat_habits_list.remove("4");
                        eat_habits02_dimg5.setSelected(false);
                    } else {
                        eat_habits5 = 1;
                        eat_habits_list.add("4");
                        eat_habits02_dimg5.setSelected(true);
                    }
                    break;
                    //爱好多选 确定布局
                case R.id.eat_habits_ok:
                    // Joined the same way as the drink types. An empty list becomes "" and is sent
                    // as dietHobby -1.
                    StringBuffer sb_eat_habits = new StringBuffer();
                    for (int i = 0;i < eat_habits_list.size();i++) {
                        sb_eat_habits.append(eat_habits_list.get(i));
                        sb_eat_habits.append(",");
                    }
                    String str_eat_habits = "";
                    if (!sb_eat_habits.equals("") && sb_eat_habits.length()>0){
                        str_eat_habits = sb_eat_habits.substring(0,sb_eat_habits.length()-1);
                    }
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby(str_eat_habits);
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Eat_habits02_Dialog.dismiss();
                    break;
                // 蔬菜量摄入 选择结果
                case R.id.vegetables_dlayout:
                    // Vegetable, fruit and grain options each stage their own field as 0, 1 or 2,
                    // and copy the other four diet fields from the stored record.
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable("0");
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Vegetables_Dialog.dismiss();
                    break;
                // 蔬菜量摄入 选择结果
                case R.id.vegetables_dlayout2:
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable("1");
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Vegetables_Dialog.dismiss();
                    break;
                // 蔬菜量摄入 选择结果
                case R.id.vegetables_dlayout3:
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable("2");
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Vegetables_Dialog.dismiss();
                    break;
                //水果量摄入 选择结果
                case R.id.fruit_dlayout:
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit("0");
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Fruit_Dialog.dismiss();
                    break;
                //水果量摄入 选择结果
                case R.id.fruit_dlayout2:
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit("1");
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Fruit_Dialog.dismiss();
                    break;
                //水果量摄入 选择结果
                case R.id.fruit_dlayout3:
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit("2");
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Fruit_Dialog.dismiss();
                    break;
                //谷薯粮量摄入 选择结果
                case R.id.grains_dlayout:
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains("0");
                    modifyLifeStyleInfo(2);
                    Grains_Dialog.dismiss();
                    break;
                //谷薯粮量摄入 选择结果
                case R.id.grains_dlayout2:
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains("1");
                    modifyLifeStyleInfo(2);
                    Grains_Dialog.dismiss();
                    break;
                //谷薯粮量摄入 选择结果
                case R.id.grains_dlayout3:
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains("2");
                    modifyLifeStyleInfo(2);
                    Grains_Dialog.dismiss();
                    break;
                //是否体育锻炼 选择结果
                case R.id.physical_exercise_dlayout:
                    // The first option stages exercise "1" and the second "0", matching the check
                    // images in choosePhysical_exercise. Frequency, items and duration are resent
                    // unchanged.
                    newlifeStyleBean.getData().setPhysical_exercise("1");
                    newlifeStyleBean.getData().setExercise_frequency(lifeStyleBean.getData().getExercise_frequency());
                    newlifeStyleBean.getData().setExercise_item(lifeStyleBean.getData().getExercise_item());
                    newlifeStyleBean.getData().setExercise_time(lifeStyleBean.getData().getExercise_time());
                    modifyLifeStyleInfo(1);
                    Physical_exercise_Dialog.dismiss();
                    break;
                //是否体育锻炼 选择结果
                case R.id.physical_exercise_dlayout2:
                    newlifeStyleBean.getData().setPhysical_exercise("0");
                    newlifeStyleBean.getData().setExercise_frequency(lifeStyleBean.getData().getExercise_frequency());
                    newlifeStyleBean.getData().setExercise_item(lifeStyleBean.getData().getExercise_item());
                    newlifeStyleBean.getData().setExercise_time(lifeStyleBean.getData().getExercise_time());
                    modifyLifeStyleInfo(1);
                    Physical_exercise_Dialog.dismiss();
                    break;
                //锻炼时长 选择结果
                case R.id.exercise_dlayout:
                    // The duration options stage Exercise_time 0 to 2. The other three exercise
                    // fields are resent unchanged.
                    newlifeStyleBean.getData().setPhysical_exercise(lifeStyleBean.getData().getPhysical_exercise());
                    newlifeStyleBean.getData().setExercise_frequency(lifeStyleBean.getData().getExercise_frequency());
                    newlifeStyleBean.getData().setExercise_item(lifeStyleBean.getData().getExercise_item());
                    newlifeStyleBean.getData().setExercise_time("0");
                    modifyLifeStyleInfo(1);
                    exercise_Dialog.dismiss();
                    break;
                //锻炼时长 选择结果
                case R.id.exercise_dlayout2:
                    newlifeStyleBean.getData().setPhysical_exercise(lifeStyleBean.getData().getPhysical_exercise());
                    newlifeStyleBean.getData().setExercise_frequency(lifeStyleBean.getData().getExercise_frequency());
                    newlifeStyleBean.getData().setExercise_item(lifeStyleBean.getData().getExercise_item());
                    newlifeStyleBean.getData().setExercise_time("1");
                    modifyLifeStyleInfo(1);
                    exercise_Dialog.dismiss();
                    break;
                //锻炼时长 选择结果
                case R.id.exercise_dlayout3:
                    newlifeStyleBean.getData().setPhysical_exercise(lifeStyleBean.getData().getPhysical_exercise());
                    newlifeStyleBean.getData().setExercise_frequency(lifeStyleBean.getData().getExercise_frequency());
                    newlifeStyleBean.getData().setExercise_item(lifeStyleBean.getData().getExercise_item());
                    newlifeStyleBean.getData().setExercise_time("2");
                    modifyLifeStyleInfo(1);
                    exercise_Dialog.dismiss();
                    break;
                //多选布局
                case R.id.project_dlayout:

                    // Exercise options toggle in the same way. project_dlayout to project_dlayout9
                    // stand for codes "0" to "8".
                    if (project_img == 1) {
                        project_img = -1;
                        project_v.remove("0");
                        project_dimg.setSelected(false);
                    } else {
                        project_img = 1;
                        project_v.add("0");
                        project_dimg.setSelected(true);
                    }
                    break;
                //多选布局
                case R.id.project_dlayout2:
                    if (project_img2 == 1) {
                        project_img2 = -1;
                        project_v.remove("1");
                        project_dimg2.setSelected(false);
                    } else {
                        project_img2 = 1;
                        project_v.add("1");
                        project_dimg2.setSelected(true);
                    }
                    break;
                //多选布局
                case R.id.project_dlayout3:
                    if (project_img3 == 1) {
                        project_img3 = -1;
                        project_v.remove("2");
                        project_dimg3.setSelected(false);
                    } else {
                        project_img3 = 1;
                        project_v.add("2");
                        project_dimg3.setSelected(true);
                    }
                    break;
                //多选布局
                case R.id.project_dlayout4:
                    if (project_img4 == 1) {
                        project_img4 = -1;
                        project_v.remove("3");
                        project_dimg4.setSelected(false);
                    } else {
                        project_img4 = 1;
                        project_v.add("3");
                        project_dimg4.setSelected(true);
                    }
                    break;

                //多选布局
                case R.id.project_dlayout5:
                    if (project_img5 == 1) {
                        project_img5 = -1;
                        project_v.remove("4");
                        project_dimg5.setSelected(false);
                    } else {
                        project_img5 = 1;
                        project_v.add("4");
                        project_dimg5.setSelected(true);
                    }
                    break;
                //多选布局
                case R.id.project_dlayout6:
                    if (project_img6 == 1) {
                        project_img6 = -1;
                        project_v.remove("5");
                        project_dimg6.setSelected(false);
                    } else {
                        project_img6 = 1;
                        project_v.add("5");
                        project_dimg6.setSelected(true);
                    }
                    break;

                //多选布局
                case R.id.project_dlayout7:
                    if (project_img7 == 1) {
                        project_img7 = -1;
                        project_v.remove("6");
                        project_dimg7.setSelected(false);
                    } else {
                        project_img7 = 1;
                        project_v.add("6");
                        project_dimg7.setSelected(true);
                    }
                    break;

                //多选布局
                case R.id.project_dlayout8:
                    if (project_img8 == 1) {
                        project_img8 = -1;
                        project_v.remove("7");
                        project_dimg8.setSelected(false);
                    } else {
                        project_img8 = 1;
                        project_v.add("7");
                        project_dimg8.setSelected(true);
                    }
                    break;

                //多选布局
                case R.id.project_dlayout9:
                    if (project_img9 == 1) {
                        project_img9 = -1;
                        project_v.remove("8");
                        project_dimg9.setSelected(false);
                    } else {
                        project_img9 = 1;
                        project_v.add("8");
                        project_dimg9.setSelected(true);
                    }
                    break;
                //多选布局 确定
                case R.id.project_ok:
                    // Selected codes are joined into a comma list such as "0,5". An empty list
                    // becomes "" and is sent as ty_item -1.
                    StringBuffer sbuf = new StringBuffer();
                    for (int i = 0;i < project_v.size();i++) {
                        sbuf.append(project_v.get(i));
                        sbuf.append(",");
                    }
                    String vb = "";
                    if (!sbuf.equals("") && sbuf.length()>0){
                        vb = sbuf.substring(0,sbuf.length()-1);
                    }
                    newlifeStyleBean.getData().setPhysical_exercise(lifeStyleBean.getData().getPhysical_exercise());
                    newlifeStyleBean.getData().setExercise_frequency(lifeStyleBean.getData().getExercise_frequency());
                    newlifeStyleBean.getData().setExercise_item(vb);
                    newlifeStyleBean.getData().setExercise_time(lifeStyleBean.getData().getExercise_time());
                    modifyLifeStyleInfo(1);
                    Project_Dialog.dismiss();
                    break;
                //锻炼频率 选择结果
                case R.id.frequency_dlayout:
                    // The frequency options stage 0, 1 and 2. The rest of the exercise group is
                    // resent unchanged.
                    newlifeStyleBean.getData().setPhysical_exercise(lifeStyleBean.getData().getPhysical_exercise());
                    newlifeStyleBean.getData().setExercise_frequency("0");
                    newlifeStyleBean.getData().setExercise_item(lifeStyleBean.getData().getExercise_item());
                    newlifeStyleBean.getData().setExercise_time(lifeStyleBean.getData().getExercise_time());
                    modifyLifeStyleInfo(1);
                    frequency_Dialog.dismiss();
                    break;
                //锻炼频率 选择结果
                case R.id.frequency_dlayout2:
                    newlifeStyleBean.getData().setPhysical_exercise(lifeStyleBean.getData().getPhysical_exercise());
                    newlifeStyleBean.getData().setExercise_frequency("1");
                    newlifeStyleBean.getData().setExercise_item(lifeStyleBean.getData().getExercise_item());
                    newlifeStyleBean.getData().setExercise_time(lifeStyleBean.getData().getExercise_time());
                    modifyLifeStyleInfo(1);
                    frequency_Dialog.dismiss();
                    break;
                //锻炼频率 选择结果
                case R.id.frequency_dlayout3:
                    newlifeStyleBean.getData().setPhysical_exercise(lifeStyleBean.getData().getPhysical_exercise());
                    newlifeStyleBean.getData().setExercise_frequency("2");
                    newlifeStyleBean.getData().setExercise_item(lifeStyleBean.getData().getExercise_item());
                    newlifeStyleBean.getData().setExercise_time(lifeStyleBean.getData().getExercise_time());
                    modifyLifeStyleInfo(1);
                    frequency_Dialog.dismiss();
                    break;
                //是否按时就餐 选择结果
                case R.id.regular_meals_dlayout:
                    // Group 3 has a single field, so nothing else needs to be copied before this
                    // save.
                    newlifeStyleBean.getData().setDine_ontime("0");
                    modifyLifeStyleInfo(3);
                    Regular_meals_Dialog.dismiss();
                    break;
                //是否按时就餐 选择结果
                case R.id.regular_meals_dlayout2:
                    newlifeStyleBean.getData().setDine_ontime("1");
                    modifyLifeStyleInfo(3);
                    Regular_meals_Dialog.dismiss();
                    break;
                //是否经常熬夜 选择结果
                case R.id.stay_up_late_dlayout:
                    // The bedtime style options stage 0 to 2 and keep the stored hour for the
                    // group 8 save.
                    newlifeStyleBean.getData().setBedtime_style("0");
                    newlifeStyleBean.getData().setBedtime_hour(lifeStyleBean.getData().getBedtime_hour());
                    modifyLifeStyleInfo(8);
                    stay_up_late_D.dismiss();
                    break;
                //是否经常熬夜 选择结果
                case R.id.stay_up_late_dlayout2:
                    newlifeStyleBean.getData().setBedtime_style("1");
                    newlifeStyleBean.getData().setBedtime_hour(lifeStyleBean.getData().getBedtime_hour());
                    modifyLifeStyleInfo(8);
                    stay_up_late_D.dismiss();
                    break;
                //是否经常熬夜 选择结果
                case R.id.stay_up_late_dlayout3:
                    newlifeStyleBean.getData().setBedtime_style("2");
                    newlifeStyleBean.getData().setBedtime_hour(lifeStyleBean.getData().getBedtime_hour());
                    modifyLifeStyleInfo(8);
                    stay_up_late_D.dismiss();
                    break;
                //是否打鼾 选择结果
                case R.id.are_snoring_dlayout:
                    // The snoring options stage 0 and 1. Quality and hours are resent unchanged.
                    newlifeStyleBean.getData().setSleep_quality(lifeStyleBean.getData().getSleep_quality());
                    newlifeStyleBean.getData().setSleep_snoring("0");
                    newlifeStyleBean.getData().setSleep_hour(lifeStyleBean.getData().getSleep_hour());
                    modifyLifeStyleInfo(6);
                    are_snoring_D.dismiss();
                    break;
                //是否打鼾 选择结果
                case R.id.are_snoring_dlayout2:
                    newlifeStyleBean.getData().setSleep_quality(lifeStyleBean.getData().getSleep_quality());
                    newlifeStyleBean.getData().setSleep_snoring("1");
                    newlifeStyleBean.getData().setSleep_hour(lifeStyleBean.getData().getSleep_hour());
                    modifyLifeStyleInfo(6);
                    are_snoring_D.dismiss();
                    break;
                //是否吸烟
                case R.id.smoke_id_dlayout:
                    // The three smoking options stage Smoke 0, 1 and 2. The daily amount and the
                    // three month counts are resent unchanged.
                    newlifeStyleBean.getData().setSmoke("0");
                    newlifeStyleBean.getData().setSituation(lifeStyleBean.getData().getSituation());
                    newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                    newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                    newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());
                    modifyLifeStyleInfo(4);
                    smoke_id_Dialog.dismiss();
                    break;
                //是否吸烟
                case R.id.smoke_id_dlayout2:
                    newlifeStyleBean.getData().setSmoke("1");
                    newlifeStyleBean.getData().setSituation(lifeStyleBean.getData().getSituation());
                    newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                    newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                    newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());
                    modifyLifeStyleInfo(4);
                    smoke_id_Dialog.dismiss();
                    break;
                //是否吸烟
                case R.id.smoke_id_dlayout3:
                    newlifeStyleBean.getData().setSmoke("2");
                    newlifeStyleBean.getData().setSituation(lifeStyleBean.getData().getSituation());
                    newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                    newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                    newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());
                    modifyLifeStyleInfo(4);
                    smoke_id_Dialog.dismiss();
                    break;
                //每天吸烟多少支
                case R.id.daily_smoking_dlayout:
                    // The daily amount options stage Situation 0 to 2. The other smoking fields
                    // are resent unchanged.
                    newlifeStyleBean.getData().setSmoke(lifeStyleBean.getData().getSmoke());
                    newlifeStyleBean.getData().setSituation("0");
                    newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                    newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                    newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());
                    modifyLifeStyleInfo(4);
                    daily_smoking_D.dismiss();
                    break;
                //每天吸烟多少支
                case R.id.daily_smoking_dlayout2:
                    newlifeStyleBean.getData().setSmoke(lifeStyleBean.getData().getSmoke());
                    newlifeStyleBean.getData().setSituation("1");
                    newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                    newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                    newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());
                    modifyLifeStyleInfo(4);
                    daily_smoking_D.dismiss();
                    break;
                //每天吸烟多少支
                case R.id.daily_smoking_dlayout3:
                    newlifeStyleBean.getData().setSmoke(lifeStyleBean.getData().getSmoke());
                    newlifeStyleBean.getData().setSituation("2");
                    newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                    newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                    newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());
                    modifyLifeStyleInfo(4);
                    daily_smoking_D.dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 查询生活方式
     */
    private void queryLifeStyleInfo() {
        // The loading bar is started here and cancelled in both the success and the failure
        // callback.
        LoadingBar.StartLoading(context);
        PublicServer publicServer = YdyBusinessFactory.create().createPublicServer();
        RequestParams requestParams = new RequestParams();
        // The user id comes from shared preferences. The form always carries uid, but the
        // "key=value" list gets it only when it is non-empty.
        requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));

        List<String> listv = new ArrayList<String>();

        if (!SpTools.getString(context, "key_user_id", "").equals("")) {
            listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
        }
        publicServer.QueryHttpData(requestParams, new ServiceListener() {

            @Override
            public void serviceSuccess(Object returnObj, Operation operation, byte[] returnBinary) {
                LoadingBar.CancelLoading();
                Gson gson = new Gson();
                // lifeStyleBean is replaced before the errcode is checked. A reply with a non-zero
                // errcode therefore still becomes the stored record, but it is not drawn.
                lifeStyleBean = gson.fromJson(returnObj.toString(), LifeStyleBean.class);

                if (lifeStyleBean != null && lifeStyleBean.getErrcode() == 0) {
                    setView_Value(lifeStyleBean);
                } else {
                    // If the error message is empty, nothing is shown to the user.
                    if (lifeStyleBean != null && lifeStyleBean.getErrmsg().length() > 0) {
                        Tools.toastInCenter(context, lifeStyleBean.getErrmsg());
                    }
                }

            }

            @Override
            public void serviceBefore(boolean isByPage, Object returnObj, Operation operation) {

            }

            @Override
            public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
                LoadingBar.CancelLoading();
                Tools.toastInCenter(context, R.string.net_error);
            }
        }, Operation.LifeStyle, HealthInfoUrl.getLifeStyleInfo, listv, ServiceURL.health_signkey);
    }

    /**
     * 修改生活方式
     *
     * @param data_type 修改的类别，1到8
     */
    private void modifyLifeStyleInfo(final int data_type) {
        // Builds a save request for one group from newlifeStyleBean. The values go both into the
        // form parameters and, as "key=value" strings, into listv, and both are passed to
        // QueryHttpData with the health sign key. Values for a data_type outside 1 to 8 are not
        // added; only uid and isurlpost are sent.
        LoadingBar.StartLoading(context);
        PublicServer publicServer = YdyBusinessFactory.create().createPublicServer();
        RequestParams requestParams = new RequestParams();
        List<String> listv = new ArrayList<String>();

        switch (data_type) {
            case 1:// 体育锻炼


                // Group 1 sends the exercise answer, frequency, items and duration under the
                // "tiyu" data type.
                requestParams.add("data_type", "tiyu");
                requestParams.add("exercise", newlifeStyleBean.getData().getPhysical_exercise());
                requestParams.add("frequency", newlifeStyleBean.getData().getExercise_frequency());

                // An empty item list is sent as "-1", so an OK with nothing selected clears the
                // items.
                if (newlifeStyleBean.getData().getExercise_item().equals("")) {
                    requestParams.add("ty_item", "-1");// (可选)体育项目，-1无
                } else {
                    requestParams.add("ty_item", newlifeStyleBean.getData().getExercise_item());// (可选)体育项目
                }

                requestParams.add("ty_time", newlifeStyleBean.getData().getExercise_time());// (可选)体育时间


                // listv repeats the same pairs as "key=value" strings. Where a value is replaced
                // by -1 in the form, it is replaced here too, so both copies match.
                listv.add("data_type=tiyu");

                listv.add("exercise=" + newlifeStyleBean.getData().getPhysical_exercise());
                listv.add("frequency=" + newlifeStyleBean.getData().getExercise_frequency());

                if (newlifeStyleBean.getData().getExercise_item().equals("")) {
                    listv.add("ty_item=-1");// (可选)体育项目，-1无
                } else {
                    listv.add("ty_item=" + newlifeStyleBean.getData().getExercise_item());// (可选)体育项目
                }

                listv.add("ty_time=" + newlifeStyleBean.getData().getExercise_time());// (可选)体育时间
                break;
            case 2:// 饮食习惯


                // Group 2 sends the diet answer, hobby list and three intake codes. An empty hobby
                // list is sent as "-1".
                requestParams.add("data_type", "yinshi");
                requestParams.add("dietHabit", newlifeStyleBean.getData().getEating_habits());

                if (newlifeStyleBean.getData().getEating_hobby().equals("")) {
                    requestParams.add("dietHobby", "-1");// （可选）饮食习惯id
                } else {
                    requestParams.add("dietHobby", newlifeStyleBean.getData().getEating_hobby());// （可选）饮食习惯id
                }

                requestParams.add("vegetable", newlifeStyleBean.getData().getEating_vegetable());
                requestParams.add("fruit", newlifeStyleBean.getData().getEating_fruit());
                requestParams.add("grains", newlifeStyleBean.getData().getEating_grains());


                listv.add("data_type=yinshi");

                listv.add("dietHabit=" + newlifeStyleBean.getData().getEating_habits());

                if (newlifeStyleBean.getData().getEating_hobby().equals("")) {
                    listv.add("dietHobby=-1");// （可选）饮食习惯id
                } else {
                    listv.add("dietHobby=" + newlifeStyleBean.getData().getEating_hobby());// （可选）饮食习惯id
                }


                listv.add("vegetable=" + newlifeStyleBean.getData().getEating_vegetable());
                listv.add("fruit=" + newlifeStyleBean.getData().getEating_fruit());
                listv.add("grains=" + newlifeStyleBean.getData().getEating_grains());
                break;
            case 3:// 生活规律


                requestParams.add("data_type", "dine");
                requestParams.add("dine", newlifeStyleBean.getData().getDine_ontime());


                listv.add("data_type=dine");
                listv.add("dine=" + newlifeStyleBean.getData().getDine_ontime());
                break;
            case 4:// 抽烟情况


                // Group 4 always sends all five smoking fields, which is why every smoking click
                // copies the fields it does not change.
                requestParams.add("data_type", "smoke");
                requestParams.add("smoking", newlifeStyleBean.getData().getSmoke());
                requestParams.add("daysmok", newlifeStyleBean.getData().getSituation());
                requestParams.add("somage", newlifeStyleBean.getData().getSmoking_age());
                requestParams.add("wsomage", newlifeStyleBean.getData().getWithdrawal_age());
                requestParams.add("smoked_age", newlifeStyleBean.getData().getSmoked_age());


                listv.add("data_type=smoke");
                listv.add("smoking=" + newlifeStyleBean.getData().getSmoke());
                listv.add("daysmok=" + newlifeStyleBean.getData().getSituation());
                listv.add("somage=" + newlifeStyleBean.getData().getSmoking_age());
                listv.add("wsomage=" + newlifeStyleBean.getData().getWithdrawal_age());
                listv.add("smoked_age=" + newlifeStyleBean.getData().getSmoked_age());
                break;
            case 5:// 饮酒情况


                // Group 5 sends frequency, types, amount, quit answer and quit months. An empty
                // type list is sent as "-1".
                requestParams.add("data_type", "drink");
                requestParams.add("drinking", newlifeStyleBean.getData().getDrink());


                if (newlifeStyleBean.getData().getDrink_type().equals("")) {
                    requestParams.add("drink_type", "-1");// (可选)饮酒类型
                } else {
                    requestParams.add("drink_type", newlifeStyleBean.getData().getDrink_type());// (可选)饮酒类型
                }


                requestParams.add("daynum", newlifeStyleBean.getData().getD_sit());
                requestParams.add("drink_over", newlifeStyleBean.getData().getDrink_over());
                requestParams.add("sdage", newlifeStyleBean.getData().getD_wage());


                listv.add("data_type=drink");
                listv.add("drinking=" + newlifeStyleBean.getData().getDrink());

                if (newlifeStyleBean.getData().getDrink_type().equals("")) {
                    listv.add("drink_type=-1");// (可选)饮酒类型
                } else {
                    listv.add("drink_type=" + newlifeStyleBean.getData().getDrink_type());// (可选)饮酒类型
                }

                listv.add("daynum=" + newlifeStyleBean.getData().getD_sit());
                listv.add("drink_over=" + newlifeStyleBean.getData().getDrink_over());
                listv.add("sdage=" + newlifeStyleBean.getData().getD_wage());
                break;
            case 6:// 睡眠情况


                requestParams.add("data_type", "sleep");
                requestParams.add("sleep", newlifeStyleBean.getData().getSleep_quality());
                requestParams.add("snoring", newlifeStyleBean.getData().getSleep_snoring());
                requestParams.add("sleep_hour", newlifeStyleBean.getData().getSleep_hour());


                listv.add("data_type=sleep");
                listv.add("sleep=" + newlifeStyleBean.getData().getSleep_quality());
                listv.add("snoring=" + newlifeStyleBean.getData().getSleep_snoring());

                // An empty sleep_hour stays in the form but is left out of listv. The same rule
                // applies to crap, pee and living_hour below.
                if (!newlifeStyleBean.getData().getSleep_hour().equals("")) {
                    listv.add("sleep_hour=" + newlifeStyleBean.getData().getSleep_hour());
                }

                break;
            case 7:// 大小便


                requestParams.add("data_type", "daxb");
                requestParams.add("crap_quality", newlifeStyleBean.getData().getCrap_quality()); // 大便质量
                requestParams.add("pee_quality", newlifeStyleBean.getData().getPee_quality()); // 小便质量
                requestParams.add("crap_day", newlifeStyleBean.getData().getCrap_day()); //  大便次数
                requestParams.add("crap", newlifeStyleBean.getData().getCrap()); //  大便
                requestParams.add("pee", newlifeStyleBean.getData().getPee()); // 小便


                listv.add("data_type=daxb");
                listv.add("crap_quality=" + newlifeStyleBean.getData().getCrap_quality()); // 大便质量
                listv.add("pee_quality=" + newlifeStyleBean.getData().getPee_quality()); // 小便质量

                // crap_day and crap are added to listv together, based only on whether crap_day is
                // empty.
                if (!newlifeStyleBean.getData().getCrap_day().equals("")) {
                    listv.add("crap_day=" + newlifeStyleBean.getData().getCrap_day()); //  大便次数
                    listv.add("crap=" + newlifeStyleBean.getData().getCrap()); //  大便
                }
                if (!newlifeStyleBean.getData().getPee().equals("")) {
                    listv.add("pee=" + newlifeStyleBean.getData().getPee()); // 小便
                }
                break;
            case 8:// 起居习惯


                requestParams.add("data_type", "qiju");
                requestParams.add("living", newlifeStyleBean.getData().getBedtime_style());
                requestParams.add("living_hour", newlifeStyleBean.getData().getBedtime_hour());


                listv.add("data_type=qiju");
                listv.add("living=" + newlifeStyleBean.getData().getBedtime_style());

                if (!newlifeStyleBean.getData().getBedtime_hour().equals("")) {
                    listv.add("living_hour=" + newlifeStyleBean.getData().getBedtime_hour());
                }

                break;
        }


        // isurlpost=1 and uid are added to every save, whatever the group.
        requestParams.add("isurlpost", "1");// 固定加参数
        requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));


        if (!SpTools.getString(context, "key_user_id", "").equals("")) {
            listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
        }
        listv.add("isurlpost=1");// 固定加参数

        publicServer.QueryHttpData(requestParams, new ServiceListener() {

            @Override
            public void serviceSuccess(Object returnObj, Operation operation, byte[] returnBinary) {
                LoadingBar.CancelLoading();
                Gson gson = new Gson();
                LifeStyleBean BlifeStyle = gson.fromJson(returnObj.toString(), LifeStyleBean.class);

                // On errcode 0, only the fields of the group that was sent are copied into
                // lifeStyleBean, and then the whole screen is redrawn. The reply body itself is
                // used only for errcode and errmsg.
                if (BlifeStyle != null && BlifeStyle.getErrcode() == 0) {
                    switch (data_type) {
                        case 1:
                            // 体育锻炼
                            lifeStyleBean.getData().setPhysical_exercise(newlifeStyleBean.getData().getPhysical_exercise());
                            lifeStyleBean.getData().setExercise_frequency(newlifeStyleBean.getData().getExercise_frequency());
                            lifeStyleBean.getData().setExercise_item(newlifeStyleBean.getData().getExercise_item());
                            lifeStyleBean.getData().setExercise_time(newlifeStyleBean.getData().getExercise_time());
                            setView_Value(lifeStyleBean);
                            break;
                        case 2:
                            // 饮食习惯
                            lifeStyleBean.getData().setEating_habits(newlifeStyleBean.getData().getEating_habits());
                            lifeStyleBean.getData().setEating_hobby(newlifeStyleBean.getData().getEating_hobby());
                            lifeStyleBean.getData().setEating_vegetable(newlifeStyleBean.getData().getEating_vegetable());
                            lifeStyleBean.getData().setEating_fruit(newlifeStyleBean.getData().getEating_fruit());
                            lifeStyleBean.getData().setEating_grains(newlifeStyleBean.getData().getEating_grains());
                            setView_Value(lifeStyleBean);
                            break;
                        case 3:
                            // 生活规律
                            lifeStyleBean.getData().setDine_ontime(newlifeStyleBean.getData().getDine_ontime());
                            setView_Value(lifeStyleBean);
                            break;
                        case 4:
                            // 抽烟情况
                            lifeStyleBean.getData().setSmoke(newlifeStyleBean.getData().getSmoke());
                            lifeStyleBean.getData().setSituation(newlifeStyleBean.getData().getSituation());
                            lifeStyleBean.getData().setSmoking_age(newlifeStyleBean.getData().getSmoking_age());
                            lifeStyleBean.getData().setWithdrawal_age(newlifeStyleBean.getData().getWithdrawal_age());
                            lifeStyleBean.getData().setSmoked_age(newlifeStyleBean.getData().getSmoked_age());
                            setView_Value(lifeStyleBean);
                            break;
                        case 5:
                            // 饮酒情况
                            lifeStyleBean.getData().setDrink(newlifeStyleBean.getData().getDrink());
                            lifeStyleBean.getData().setDrink_type(newlifeStyleBean.getData().getDrink_type());
                            lifeStyleBean.getData().setD_sit(newlifeStyleBean.getData().getD_sit());
                            lifeStyleBean.getData().setDrink_over(newlifeStyleBean.getData().getDrink_over());
                            lifeStyleBean.getData().setD_wage(newlifeStyleBean.getData().getD_wage());
                            setView_Value(lifeStyleBean);
                            break;
                        case 6:
                            // 睡眠情况
                            lifeStyleBean.getData().setSleep_quality(newlifeStyleBean.getData().getSleep_quality());
                            lifeStyleBean.getData().setSleep_snoring(newlifeStyleBean.getData().getSleep_snoring());
                            lifeStyleBean.getData().setSleep_hour(newlifeStyleBean.getData().getSleep_hour());
                            setView_Value(lifeStyleBean);
                            break;
                        case 7:
                            // 大小便
                            lifeStyleBean.getData().setCrap_quality(newlifeStyleBean.getData().getCrap_quality());
                            lifeStyleBean.getData().setPee_quality(newlifeStyleBean.getData().getPee_quality());
                            lifeStyleBean.getData().setCrap_day(newlifeStyleBean.getData().getCrap_day());
                            lifeStyleBean.getData().setCrap(newlifeStyleBean.getData().getCrap());
                            lifeStyleBean.getData().setPee(newlifeStyleBean.getData().getPee());
                            setView_Value(lifeStyleBean);
                            break;
                        case 8:
                            // 起居习惯
                            lifeStyleBean.getData().setBedtime_style(newlifeStyleBean.getData().getBedtime_style());
                            lifeStyleBean.getData().setBedtime_hour(newlifeStyleBean.getData().getBedtime_hour());
                            setView_Value(lifeStyleBean);
                            break;

                    }

                } else {
                    // On an error reply lifeStyleBean is left as it was, so the rows keep showing
                    // the old answers. newlifeStyleBean keeps the attempted values until the next
                    // edit overwrites them.
                    if (BlifeStyle != null && BlifeStyle.getErrmsg().length() > 0) {
                        Tools.toastInCenter(context, BlifeStyle.getErrmsg());
                    }
                }

            }

            @Override
            public void serviceBefore(boolean isByPage, Object returnObj, Operation operation) {

            }

            @Override
            public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
                // A network failure also leaves both beans unchanged and shows the shared network
                // error string.
                LoadingBar.CancelLoading();
                Tools.toastInCenter(context, R.string.net_error);
            }
        }, Operation.ModelLifeStyle, HealthInfoUrl.ModelLifeStyle, listv, ServiceURL.health_signkey);
    }


	/* ————————————————————————————————————————————————————选择身体运动 */
	private void choosePhysical_exercise(String chose) {
		// Each chooser builds a new AlertDialog. The content layout is set on its window after
		// show(), and the option views are then looked up in that window. Their clicks go to this
		// activity's onClick, which uses the dialog field to dismiss.
		Physical_exercise_Dialog = new AlertDialog.Builder(this).create();
		Physical_exercise_Dialog.setCanceledOnTouchOutside(true);
		Physical_exercise_Dialog.show();
		Window window = Physical_exercise_Dialog.getWindow();
		window.setContentView(R.layout.physical_exercise_d);
		View physical_exercise_dlayout = window.findViewById(R.id.physical_exercise_dlayout);
		View physical_exercise_dlayout2 = window.findViewById(R.id.physical_exercise_dlayout2);
		ImageView physical_exercise_dimg = (ImageView) window.findViewById(R.id.physical_exercise_dimg);
		ImageView physical_exercise_dimg2 = (ImageView) window.findViewById(R.id.physical_exercise_dimg2);
		// Stored "1" checks the first option and "0" the second. Any other value, such as "-1",
		// leaves both options unchecked.
		if (chose.equals("1")) {
			physical_exercise_dimg.setVisibility(View.VISIBLE);
			physical_exercise_dimg2.setVisibility(View.GONE);
		} else if (chose.equals("0")) {
			physical_exercise_dimg.setVisibility(View.GONE);
			physical_exercise_dimg2.setVisibility(View.VISIBLE);
		} else {
			physical_exercise_dimg.setVisibility(View.GONE);
			physical_exercise_dimg2.setVisibility(View.GONE);
		}
		physical_exercise_dlayout.setOnClickListener(this);
		physical_exercise_dlayout2.setOnClickListener(this);
	}
	/* 选择身体运动———————————————————————————————————————————————————— */


	/* ————————————————————————————————————————————————————选择锻炼频率 */
	private void choosefrequency(String chose) {
		frequency_Dialog = new AlertDialog.Builder(this).create();
		frequency_Dialog.setCanceledOnTouchOutside(true);
		frequency_Dialog.show();
		Window window = frequency_Dialog.getWindow();
		window.setContentView(R.layout.frequency_d);
		View frequency_dlayout = window.findViewById(R.id.frequency_dlayout);
		View frequency_dlayout2 = window.findViewById(R.id.frequency_dlayout2);
		View frequency_dlayout3 = window.findViewById(R.id.frequency_dlayout3);
		ImageView frequency_dimg = (ImageView) window.findViewById(R.id.frequency_dimg);
		ImageView frequency_dimg2 = (ImageView) window.findViewById(R.id.frequency_dimg2);
		ImageView frequency_dimg3 = (ImageView) window.findViewById(R.id.frequency_dimg3);
		// Only the option matching the stored frequency code 0, 1 or 2 shows its check image. Any
		// other code shows none.
		if (chose.equals("0")) {
			frequency_dimg.setVisibility(View.VISIBLE);
			frequency_dimg2.setVisibility(View.GONE);
			frequency_dimg3.setVisibility(View.GONE);
		} else if (chose.equals("1")) {
			frequency_dimg.setVisibility(View.GONE);
			frequency_dimg2.setVisibility(View.VISIBLE);
			frequency_dimg3.setVisibility(View.GONE);
		} else if (chose.equals("2")) {
			frequency_dimg.setVisibility(View.GONE);
			frequency_dimg2.setVisibility(View.GONE);
			frequency_dimg3.setVisibility(View.VISIBLE);
		} else {
			frequency_dimg.setVisibility(View.GONE);
			frequency_dimg2.setVisibility(View.GONE);
			frequency_dimg3.setVisibility(View.GONE);
		}
		frequency_dlayout.setOnClickListener(this);
		frequency_dlayout3.setOnClickListener(this);
		frequency_dlayout2.setOnClickListener(this);
	}
	/* 选择锻炼频率———————————————————————————————————————————————————— */


	/* ————————————————————————————————————————————————————选择运动时间 */
	private void chooseExercise_time(String chose) {
		exercise_Dialog = new AlertDialog.Builder(this).create();
		exercise_Dialog.setCanceledOnTouchOutside(true);
		exercise_Dialog.show();
		Window window = exercise_Dialog.getWindow();
		window.setContentView(R.layout.exercise_time_d);
		View exercise_dlayout = window.findViewById(R.id.exercise_dlayout);
		View exercise_dlayout2 = window.findViewById(R.id.exercise_dlayout2);
		View exercise_dlayout3 = window.findViewById(R.id.exercise_dlayout3);
		ImageView exercise_dimg = (ImageView) window.findViewById(R.id.exercise_dimg);
		ImageView exercise_dimg2 = (ImageView) window.findViewById(R.id.exercise_dimg2);
		ImageView exercise_dimg3 = (ImageView) window.findViewById(R.id.exercise_dimg3);
		// Same marking as frequency, for duration codes 0 to 2.
		if (chose.equals("0")) {
			exercise_dimg.setVisibility(View.VISIBLE);
			exercise_dimg2.setVisibility(View.GONE);
			exercise_dimg3.setVisibility(View.GONE);
		} else if (chose.equals("1")) {
			exercise_dimg.setVisibility(View.GONE);
			exercise_dimg2.setVisibility(View.VISIBLE);
			exercise_dimg3.setVisibility(View.GONE);
		} else if (chose.equals("2")) {
			exercise_dimg.setVisibility(View.GONE);
			exercise_dimg2.setVisibility(View.GONE);
			exercise_dimg3.setVisibility(View.VISIBLE);
		} else {
			exercise_dimg.setVisibility(View.GONE);
			exercise_dimg2.setVisibility(View.GONE);
			exercise_dimg3.setVisibility(View.GONE);
		}
		exercise_dlayout.setOnClickListener(this);
		exercise_dlayout2.setOnClickListener(this);
		exercise_dlayout3.setOnClickListener(this);
	}
	private void chooseProject_(String chose) {
		// Opens the nine-option exercise dialog. The OK view is wired here as well, and project_ok
		// in onClick joins and saves the current selection.
		Project_Dialog = new AlertDialog.Builder(this).create();
		Project_Dialog.setCanceledOnTouchOutside(true);
		Project_Dialog.show();
		Window window = Project_Dialog.getWindow();
		window.setContentView(R.layout.project_d);
		View project_dlayout = window.findViewById(R.id.project_dlayout);
		View project_dlayout2 = window.findViewById(R.id.project_dlayout2);
		View project_dlayout3 = window.findViewById(R.id.project_dlayout3);
		View project_dlayout4 = window.findViewById(R.id.project_dlayout4);
		View project_dlayout5 = window.findViewById(R.id.project_dlayout5);
		View project_dlayout6 = window.findViewById(R.id.project_dlayout6);
		View project_dlayout7 = window.findViewById(R.id.project_dlayout7);
		View project_dlayout8 = window.findViewById(R.id.project_dlayout8);
		View project_dlayout9 = window.findViewById(R.id.project_dlayout9);
		View project_ok = window.findViewById(R.id.project_ok);

		project_dimg = (ImageView) window.findViewById(R.id.project_dimg);
		project_dimg2 = (ImageView) window.findViewById(R.id.project_dimg2);
		project_dimg3 = (ImageView) window.findViewById(R.id.project_dimg3);
		project_dimg4 = (ImageView) window.findViewById(R.id.project_dimg4);
		project_dimg5 = (ImageView) window.findViewById(R.id.project_dimg5);
		project_dimg6 = (ImageView) window.findViewById(R.id.project_dimg6);
		project_dimg7 = (ImageView) window.findViewById(R.id.project_dimg7);
		project_dimg8 = (ImageView) window.findViewById(R.id.project_dimg8);
		project_dimg9 = (ImageView) window.findViewById(R.id.project_dimg9);
		// The list and flags are cleared before the stored selection is applied, so toggles left
		// over from an earlier dismissed dialog do not carry into this one.
		project_v.clear();
		project_img = project_img2 = project_img3 = project_img4 = project_img5 = project_img6 = project_img7 = project_img8 = project_img9 = 0;
		// 默认选中
		if (!chose.equals("-1") && !chose.equals("")) {
			// For example, "0,5" selects the first and sixth images, sets project_img and
			// project_img6 to 1, and fills project_v with ["0","5"]. A "-1" or empty value leaves
			// everything unselected.
			String[] sp = chose.split(",");
			for (int i = 0; i < sp.length; i++) {
				switch (Integer.parseInt(sp[i])) {
					case 0:
						project_dimg.setSelected(true);
						project_img = 1;
						// This check keeps each code in the list once, even if the stored string
						// repeats it, so a later toggle-off removes it completely.
						if (!project_v.toString().contains("0")) {
							project_v.add("0");
						}

						break;
					case 1:
						project_dimg2.setSelected(true);
						project_img2 = 1;
						if (!project_v.toString().contains("1")) {
							project_v.add("1");
						}
						break;
					case 2:
						project_dimg3.setSelected(true);
						project_img3 = 1;
						if (!project_v.toString().contains("2")) {
							project_v.add("2");
						}

						break;
					case 3:
						project_dimg4.setSelected(true);
						project_img4 = 1;
						if (!project_v.toString().contains("3")) {
							project_v.add("3");
						}

						break;
					case 4:
						project_dimg5.setSelected(true);
						project_img5 = 1;
						if (!project_v.toString().contains("4")) {
							project_v.add("4");
						}

						break;
					case 5:
						project_dimg6.setSelected(true);
						project_img6 = 1;
						if (!project_v.toString().contains("5")) {
							project_v.add("5");
						}

						break;
					case 6:
						project_dimg7.setSelected(true);
						project_img7 = 1;
						if (!project_v.toString().contains("6")) {
							project_v.add("6");
						}

						break;
					case 7:
						project_dimg8.setSelected(true);
						project_img8 = 1;
						if (!project_v.toString().contains("7")) {
							project_v.add("7");
						}

						break;
					case 8:
						project_dimg9.setSelected(true);
						project_img9 = 1;
						if (!project_v.toString().contains("8")) {
							project_v.add("8");
						}

						break;
				}
			}
		}
		project_dlayout.setOnClickListener(this);
		project_dlayout2.setOnClickListener(this);
		project_dlayout3.setOnClickListener(this);
		project_dlayout4.setOnClickListener(this);
		project_dlayout5.setOnClickListener(this);
		project_dlayout6.setOnClickListener(this);
		project_dlayout7.setOnClickListener(this);
		project_dlayout8.setOnClickListener(this);
		project_dlayout9.setOnClickListener(this);
		project_ok.setOnClickListener(this);
	}
	/* 选择运动项目———————————————————————————————————————————————————— */


	private void chooseEat_habits(String chose) {
		Eat_habits_Dialog = new AlertDialog.Builder(this).create();
		Eat_habits_Dialog.setCanceledOnTouchOutside(true);
		Eat_habits_Dialog.show();
		Window window = Eat_habits_Dialog.getWindow();
		window.setContentView(R.layout.eat_habits_d);
		View eat_habits_dlayout = window.findViewById(R.id.eat_habits_dlayout);
		View eat_habits_dlayout2 = window.findViewById(R.id.eat_habits_dlayout2);
		View eat_habits_dlayout3 = window.findViewById(R.id.eat_habits_dlayout3);
		ImageView eat_habits_dimg = (ImageView) window.findViewById(R.id.eat_habits_dimg);
		ImageView eat_habits_dimg2 = (ImageView) window.findViewById(R.id.eat_habits_dimg2);
		ImageView eat_habits_dimg3 = (ImageView) window.findViewById(R.id.eat_habits_dimg3);
		// The three diet answers 0 to 2 each have a check image. Only the one matching the stored
		// code is shown.
		if (chose.equals("0")) {
			eat_habits_dimg.setVisibility(View.VISIBLE);
			eat_habits_dimg2.setVisibility(View.GONE);
			eat_habits_dimg3.setVisibility(View.GONE);
		} else if (chose.equals("1")) {
			eat_habits_dimg.setVisibility(View.GONE);
			eat_habits_dimg2.setVisibility(View.VISIBLE);
			eat_habits_dimg3.setVisibility(View.GONE);
		} else if (chose.equals("2")) {
			eat_habits_dimg.setVisibility(View.GONE);
			eat_habits_dimg2.setVisibility(View.GONE);
			eat_habits_dimg3.setVisibility(View.VISIBLE);
		} else {
			eat_habits_dimg.setVisibility(View.GONE);
			eat_habits_dimg2.setVisibility(View.GONE);
			eat_habits_dimg3.setVisibility(View.GONE);
		}
		eat_habits_dlayout.setOnClickListener(this);
		eat_habits_dlayout2.setOnClickListener(this);
		eat_habits_dlayout3.setOnClickListener(this);
	}


	private void chooseEat_habits_is_Dialog(String chose) {
		Eat_habits_is_Dialog = new AlertDialog.Builder(this).create();
		Eat_habits_is_Dialog.setCanceledOnTouchOutside(true);
		Eat_habits_is_Dialog.show();
		Window window = Eat_habits_is_Dialog.getWindow();
		window.setContentView(R.layout.eat_habits_is_d);
		View eat_habits_is_dlayout = window.findViewById(R.id.eat_habits_is_dlayout);
		View eat_habits_is_dlayout2 = window.findViewById(R.id.eat_habits_is_dlayout2);
		ImageView eat_habits_is_dimg = (ImageView) window.findViewById(R.id.eat_habits_is_dimg);
		ImageView eat_habits_is_dimg2 = (ImageView) window.findViewById(R.id.eat_habits_is_dimg2);
		// Only the no option (second image) can be marked; onClick passes "0" solely for hobby
		// values that contain "0".
		if (chose.equals("0")) {
			eat_habits_is_dimg2.setVisibility(View.VISIBLE);
			eat_habits_is_dimg.setVisibility(View.GONE);
		} else {
			eat_habits_is_dimg2.setVisibility(View.GONE);
			eat_habits_is_dimg.setVisibility(View.GONE);
		}

		eat_habits_is_dlayout.setOnClickListener(this);
		eat_habits_is_dlayout2.setOnClickListener(this);
	}
	private void chooseEat_habits02(String chose) {
		Eat_habits02_Dialog = new AlertDialog.Builder(this).create();
		Eat_habits02_Dialog.setCanceledOnTouchOutside(true);
		Eat_habits02_Dialog.show();
		Window window = Eat_habits02_Dialog.getWindow();
		window.setContentView(R.layout.eat_habits02_d);
		View eat_habits02_dlayout = window.findViewById(R.id.eat_habits02_dlayout);
		View eat_habits02_dlayout2 = window.findViewById(R.id.eat_habits02_dlayout2);
		View eat_habits02_dlayout3 = window.findViewById(R.id.eat_habits02_dlayout3);
		View eat_habits02_dlayout4 = window.findViewById(R.id.eat_habits02_dlayout4);
		View eat_habits02_dlayout5 = window.findViewById(R.id.eat_habits02_dlayout5);
		View eat_habits_ok = window.findViewById(R.id.eat_habits_ok);
		// The OK view is wired before the images are looked up. Its case joins eat_habits_list and
		// saves group 2.
		eat_habits_ok.setOnClickListener(this);
		eat_habits02_dimg = (ImageView) window.findViewById(R.id.eat_habits02_dimg);
		eat_habits02_dimg2 = (ImageView) window.findViewById(R.id.eat_habits02_dimg2);
		eat_habits02_dimg3 = (ImageView) window.findViewById(R.id.eat_habits02_dimg3);
		eat_habits02_dimg4 = (ImageView) window.findViewById(R.id.eat_habits02_dimg4);
		eat_habits02_dimg5 = (ImageView) window.findViewById(R.id.eat_habits02_dimg5);
		// 默认选中
		if (!chose.equals("-1") && !chose.equals("")) {
			String[] sp = chose.split(",");
			for (int i = 0; i < sp.length; i++) {
				if (sp[i].equals("0")) {
					eat_habits02_dimg.setSelected(true);
					eat_habits1 = 1;
					if (!eat_habits_list.toString().contains("0")) {
						eat_habits_list.add("0");
					}
				} else if (sp[i].equals("1")) {
					eat_habits02_dimg2.setSelected(true);
					eat_habits2 = 1;
					if (!eat_habits_list.toString().contains("1")) {
						eat_habits_list.add("1");
					}
				} else if (sp[i].equals("2")) {
					eat_habits02_dimg3.setSelected(true);
					eat_habits3 = 1;
					if (!eat_habits_list.toString().contains("2")) {
						eat_habits_list.add("2");
					}
				} else if (sp[i].equals("3")) {
					eat_habits02_dimg4.setSelected(true);
					eat_habits4 = 1;
					if (!eat_habits_list.toString().contains("3")) {
						eat_habits_list.add("3");
					}
				} else if (sp[i].equals("4")) {
					eat_habits02_dimg5.setSelected(true);
					eat_habits5 = 1;
					if (!eat_habits_list.toString().contains("4")) {
						eat_habits_list.add("4");
					}
				}
			}
		}
		eat_habits02_dlayout.setOnClickListener(this);
		eat_habits02_dlayout2.setOnClickListener(this);
		eat_habits02_dlayout3.setOnClickListener(this);
		eat_habits02_dlayout4.setOnClickListener(this);
		eat_habits02_dlayout5.setOnClickListener(this);
	}

	public void set_choose_Eat_habits(String choose) {
		// Turns a comma list into labels for codes 1 to 4. Codes 0 and 5 add nothing. For example,
		// "1,4" gives "嗜盐 嗜辣 " (6 characters), while "5" gives an empty buffer and shows the
		// prompt.
		if (choose != null && !choose.equals("-1") && choose.length() > 0) {
			String[] sp = choose.split(",");
			StringBuffer sbuffer = new StringBuffer();
			for (int i = 0; i < sp.length; i++) {

				switch (Integer.parseInt(sp[i])) {
					case 1:
						sbuffer.append("嗜盐" + " ");
						break;
					case 2:
						sbuffer.append("嗜糖" + " ");
						break;
					case 3:
						sbuffer.append("嗜油" + " ");
						break;
					case 4:
						sbuffer.append("嗜辣" + " ");
						break;
				}
			}
			// Uses the same 12-character limit as the exercise row, cutting to 10 characters plus
			// "...". An empty result shows the prompt instead of a blank row.
			if (sbuffer.toString().length() > 12) {
				eat_habits02_tv.setText(sbuffer.toString().substring(0, 10) + "...");
			} else if (sbuffer.toString().length() < 1) {
				eat_habits02_tv.setText("请填写");
			} else {
				eat_habits02_tv.setText(sbuffer.toString());
			}
		} else {
			eat_habits02_tv.setText("请填写");
		}
	}

	/***************************蔬菜水果*************************************/
	private void chooseVegetables(String chose) {
		Vegetables_Dialog = new AlertDialog.Builder(this).create();
		Vegetables_Dialog.setCanceledOnTouchOutside(true);
		Vegetables_Dialog.show();

		Window window = Vegetables_Dialog.getWindow();
		window.setContentView(R.layout.vegetables_d);

		View vegetables_dlayout = window.findViewById(R.id.vegetables_dlayout);
		View vegetables_dlayout2 = window.findViewById(R.id.vegetables_dlayout2);
		View vegetables_dlayout3 = window.findViewById(R.id.vegetables_dlayout3);


		ImageView vegetables_dimg = (ImageView) window.findViewById(R.id.vegetables_dimg);
		ImageView vegetables_dimg2 = (ImageView) window.findViewById(R.id.vegetables_dimg2);
		ImageView vegetables_dimg3 = (ImageView) window.findViewById(R.id.vegetables_dimg3);

		// The vegetable, fruit and grain dialogs share the same three-option marking for codes 0
		// to 2.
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
		// The two meal options map to 0 and 1. Any other stored value leaves both unchecked.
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

		// Smoking codes 0, 1 and 2 map to the three options in order. This is the same order the
		// smoke_id_dlayout cases in onClick use when staging.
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

		// Daily amount codes 0 to 2 mark one of three options; other codes mark none.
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
		// The three smoking pickers differ only in the selector passed to getSmokeAge: 1 here, 2
		// for quit time and 3 for the time before. Each gets the staging bean and mHandler, so any
		// save it triggers goes through the handler's code table.
		RemindTimeChoiceView02 choiceView02=new RemindTimeChoiceView02(context,newlifeStyleBean,mHandler);
		choiceView02.myDialog(choiceView02.getSmokeAge(1,y,m));
	}

	private void chooseQuit_time(int y, int m) {
		RemindTimeChoiceView02 choiceView02=new RemindTimeChoiceView02(context,newlifeStyleBean,mHandler);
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

		// Drink frequency has four options, codes 0 to 3. Only the matching image is shown.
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
	private void choosedrinking_category(String chose) {
		// Opens the five-option drink type dialog. The OK view is wired at once, and its case in
		// onClick joins drinking_category_list.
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
		drinking_category_dimg2 = (ImageView) window.findViewById(R.id.drinking_category_dimg2);
		drinking_category_dimg3 = (ImageView) window.findViewById(R.id.drinking_category_dimg3);
		drinking_category_dimg4 = (ImageView) window.findViewById(R.id.drinking_category_dimg4);
		drinking_category_dimg5 = (ImageView) window.findViewById(R.id.drinking_category_dimg5);
		View  drinking_category_ok = window.findViewById(R.id.drinking_category_ok);

		drinking_category_ok.setOnClickListener(this);
		drinking_category_list.clear();
		drinking_category0 = drinking_category1 = drinking_category2 = drinking_category3 = drinking_category4 = 0;
		//选项默认选中
		if(!(chose.equals("-1") || chose.equals(""))){
			String[] split = chose.split(",");
			for(int i=0;i < split.length;i++){
				if(split[i].equals("0")){
					drinking_category_dimg.setSelected(true);
					// Flags and list entries are reset above on each opening, so only the stored
					// choices are set again when the dialog is shown.
					drinking_category0=1;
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
		// Turns a comma list of codes 0 to 4 into labels. For example, "0,3" gives "白酒 啤酒 ", which
		// is 6 characters and shown whole. Longer results are cut to 10 characters plus "...".
		if(choose !=null && !choose.equals("-1") && choose.length() > 0){
			StringBuffer sbuffer=new StringBuffer();
			String[] split = choose.split(",");
			for(int i=0;i < split.length;i++){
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
			if(sbuffer.toString().length()>12){
				drinking_category_tv.setText(sbuffer.toString().substring(0, 10)+"...");
			}else{
				drinking_category_tv.setText(sbuffer.toString());
			}
		}else{
			drinking_category_tv.setText("请填写");
		}
	}
	
	private void chooseare_snoring(String flag){
		are_snoring_D= new AlertDialog.Builder(this).create();
		are_snoring_D.setCanceledOnTouchOutside(true);
		are_snoring_D.show();
		
		Window window = are_snoring_D.getWindow();
		window.setContentView(R.layout.are_snoring_d);
		View are_snoring_dlayout=window.findViewById(R.id.are_snoring_dlayout);
		View are_snoring_dlayout2=window.findViewById(R.id.are_snoring_dlayout2);
		ImageView are_snoring_dimg=(ImageView) window.findViewById(R.id.are_snoring_dimg);
		ImageView are_snoring_dimg2=(ImageView) window.findViewById(R.id.are_snoring_dimg2);
		// Snoring codes 0 and 1 mark the first and second options. Others mark neither.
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
		
		// Bedtime style codes 0 to 2 mark one of three options, matching the stay_up_late_dlayout
		// cases.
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
		// Quit-drinking codes 0 and 1 mark the first and second options, in the same order the
		// whether_drink_dlayout cases stage them.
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
	 * value is forwarded unchanged to getdrink together with the fixed selector 2. Storing the
	 * picked value is left to RemindTimeChoiceView02, which receives the same bean and handler.
	 */
	private void chooseNodrink_age(int value){
		RemindTimeChoiceView02 choiceView=new RemindTimeChoiceView02(context,newlifeStyleBean,mHandler); 
		choiceView.myDialog(choiceView.getdrink(2,value));
	}
	private void choosecapacity_for_liquor(){
		// A plain Dialog with a transparent background is used here instead of an AlertDialog. Its
		// two buttons have their own listeners and do not go through onClick.
		final Dialog firstCall=new Dialog(this);
		firstCall.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		firstCall.setCanceledOnTouchOutside(true);
		firstCall.show();
		Window window = firstCall.getWindow();
		window.setContentView(R.layout.capacity_for_liquor_d2);
		final EditText et_capacity_for_liquor=(EditText) window.findViewById(R.id.et_capacity_for_liquor);
		// The field takes focus as soon as the dialog opens. VerifyTools.setPricePoint is applied
		// to it before the buttons are wired.
		et_capacity_for_liquor.requestFocus();
		et_capacity_for_liquor.setFocusable(true);
		VerifyTools.setPricePoint(et_capacity_for_liquor);
		final Button cancel=(Button) window.findViewById(R.id.cancel);
		Button set=(Button) window.findViewById(R.id.set);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Cancel hides the soft keyboard for the cancel button before dismissing, and
				// nothing is staged.
				hideSearchSoftInput(cancel);
				firstCall.dismiss();
			}
		});
	    
		set.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				  // The text must be non-empty and parse to a number greater than 0. For example,
				  // "0" shows the range message. A value above 100, such as "150", shows the
				  // over-limit message and keeps the dialog open.
				  if((!et_capacity_for_liquor.getText().equals(""))&&(et_capacity_for_liquor.getText().length()>0)&&(Double.parseDouble(et_capacity_for_liquor.getText().toString())>0)){

					  if (Double.parseDouble(et_capacity_for_liquor.getText().toString())>100) {
						  Tools.toastInCenter(LifeStyleActivity.this, "日饮酒量不能超过100");
						}else {
							// The amount is stored exactly as typed, for example "2.5", so the row
							// later reads "2.5两/天". Message 3 maps to save group 5, which uses the
							// drink fields that the capacity_for_liquor case staged before opening
							// this dialog.
							newlifeStyleBean.getData().setD_sit(et_capacity_for_liquor.getText().toString());
							mHandler.sendEmptyMessage(3);
							firstCall.dismiss();
							setSoftInput();
						}
					}else {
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
		
		// The five images match the sleep quality codes -2, -1, 0, 1 and 2 in order. The -4
		// unanswered code falls through, and no option is checked.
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
	private void choose_sleep_h(int value){
		// The sleep-hours picker uses getdrink selector 3, and the bedtime-hour picker below uses
		// selector 6. Both get the staging bean and mHandler.
		RemindTimeChoiceView02 choiceView=new RemindTimeChoiceView02(context,newlifeStyleBean,mHandler); 
		choiceView.myDialog(choiceView.getdrink(3,value));
	}
	private void chooserecent_sleep_time(int value){
		RemindTimeChoiceView02 choiceView=new RemindTimeChoiceView02(context,newlifeStyleBean,mHandler); 
		choiceView.myDialog(choiceView.getdrink(6,value));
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
		
		// Urine quality codes 0 to 4 mark one of five options. Anything else, including -1, marks
		// none.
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
		
		// Bowel quality codes 0 to 4 mark one of five options, in the same order as the
		// toilet_case_big_dlayout cases.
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
	 * two values.
	 */
	private void choosetoilet_case_small_plv(int value){
		RemindTimeChoiceView02 choiceView=new RemindTimeChoiceView02(context,newlifeStyleBean,mHandler); 
		choiceView.myDialog(choiceView.getdrink(5,value));
	}
	
	/**
	 * Both values are forwarded unchanged to getSmokeAge.
	 */
	private void choosetoilet_case_big_plv(int first,int second){
		RemindTimeChoiceView02 choiceView=new RemindTimeChoiceView02(context,newlifeStyleBean,mHandler); 
		choiceView.myDialog(choiceView.getSmokeAge(5,first,second));
		}
}
