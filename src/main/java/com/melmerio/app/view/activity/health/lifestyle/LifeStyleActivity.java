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

/**
 * Lifestyle questionnaire screen. The activity is its own click listener, so every row registered
 * in addListener reports to the same onClick.
 */
public class LifeStyleActivity extends BaseActivity implements View.OnClickListener{
	
	private View view;
	private View line01;
	private View line02;
	private View line03;
	
	private View physical_exercise;//体育锻炼
	private TextView physical_exercise_tv;
	private AlertDialog exercise_Dialog;
	
	private View frequency;//频率
	private TextView frequency_tv;
	private AlertDialog frequency_Dialog;
	private View project_;//项目
	private TextView project_tv;
	private AlertDialog Project_Dialog;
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
	private AlertDialog Physical_exercise_Dialog;
	private TextView exercise_time_tv;
	
	
	private View eat_habits;//饮食习惯
	private TextView eat_habits_tv;
	
	private View eat_habits_is_layout;//饮食习惯-是否选项
	private TextView eat_habits_is_tv;//饮食习惯-是否类容
	
	private View eat_habits02;//饮食习惯-02
	private TextView eat_habits02_tv;
	private View eat_habits02_line;//饮食默认影藏
	private View vegetables;//多吃蔬菜 影藏
	private TextView vegetables_tv;//多吃蔬菜 影藏
	private AlertDialog Vegetables_Dialog;//多吃蔬菜 影藏
	private View fruit_;
	private TextView fruit_tv;
	private AlertDialog Fruit_Dialog;
	private View grains_;
	private TextView grains_tv;
	private AlertDialog Grains_Dialog;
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
	
	private View smoke_time;//是否吸烟史
	private TextView smoke_time_tv;
	
	private View quit_time;//戒烟时间
	private View quit_time_before;//戒烟时间
	private TextView quit_time_tv;
	private TextView quit_time_before_tv;

	
	private View smok_v1;
	private View smok_v2;
	private View smok_v3;
	private View smok_v4;

	
	private View drinking_plv;//饮酒频次
	private TextView ddrinking_plv_tv;

	private AlertDialog drinking_plv_D;//饮酒频次弹框
	
	private View drinking_category;//种类
	private AlertDialog drinking_category_D;
	
	private ImageView drinking_category_dimg;
	private ImageView drinking_category_dimg2;
	private ImageView drinking_category_dimg3;
	private ImageView drinking_category_dimg4;
	private ImageView drinking_category_dimg5;

	
	private TextView drinking_category_tv;

	
	private View capacity_for_liquor;//饮酒量
	private TextView capacity_for_liquor_tv;

	
	private View whether_drink;//是否戒酒
	private TextView whether_drink_tv;

	private AlertDialog whether_drink_D;
	
	private View nodrink_age;//开始戒酒时间
	private TextView nodrink_age_tv;

	
	private View drinking_v1;
	private View drinking_v2;
	private View drinking_v3;
	private View drinking_v4;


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
	
	private View toilet_case_big_plv;//大便形状
	private View toilet_case_small_plv;//小便颜色
	private TextView toilet_case_big_plv_tv;
	private TextView toilet_case_small_plv_tv;
	
	private View stay_up_late;//熬夜几次
	private TextView stay_up_late_tv;
	private AlertDialog stay_up_late_D;
	
	private View recent_sleep_time;//入睡时间
	private TextView recent_sleep_time_tv;
	
	private ImageView backid;
	LifeStyleBean lifeStyleBean;
	/**
	 * Created once per activity instance, so it survives repeated onStart calls.
	 */
	LifeStyleBean newlifeStyleBean=new LifeStyleBean(1);
	/**
	 * These selection flags, like the drinking_category and project_img groups below, start at 0
	 * on each new activity instance; onStart does not reset them.
	 */
	private int eat_habits1=0;
	private int eat_habits2=0;
	private int eat_habits3=0;
	private int eat_habits4=0;
	private int eat_habits5=0;

	private ImageView eat_habits02_dimg;
	private ImageView eat_habits02_dimg2;
	private ImageView eat_habits02_dimg3;
	private ImageView eat_habits02_dimg4;
	private ImageView eat_habits02_dimg5;
	
	private NotificationManager manger;
	private int drinking_category0=0;
	private int drinking_category1=0;
	private int drinking_category2=0;
	private int drinking_category3=0;

	private int drinking_category4=0;
	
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
	 * Created once per instance; onStart does not recreate these lists.
	 */
	List<String> project_v=new ArrayList<>();

	
	List<String> drinking_category_list=new ArrayList<>();

	List<String> eat_habits_list=new ArrayList<>();

	/**
	 * Assigned in onStart, so it is null until the first onStart has run.
	 */
	Activity context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here because onCreate always runs before onStart, and initView depends
        // on these views already existing.
        setContentView(R.layout.lifestyle);
    }
    @Override
    protected void onStart() {
        // The steps below run on every onStart, including each return to the foreground, not only
        // on first launch. Views are looked up again, listeners are set again, and the data query
        // runs again each time.
        super.onStart();
        context=this;
        // Must come before addListener, which dereferences the fields assigned here. In the other
        // order those fields would still be null and throw.
        initView();
        addListener();
        queryLifeStyleInfo();
		// Removes this app's notification with id 4 whenever the screen becomes visible.
		manger = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		manger.cancel(4);
		//更新消息未读
		ShowMsgListDBController.getInstance(this).clearUnread("system_msg");
	}
    
    /**
     * Every id must exist in R.layout.lifestyle. If one is missing, findViewById returns null and
     * addListener fails on that field. If a view has a different widget type, the TextView or
     * ImageView cast throws ClassCastException.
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

	/**
	 * Requires initView to have run first. The row views assigned there are registered here, but
	 * their TextView labels are not.
	 */
	public void addListener() {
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
		
		backid.setOnClickListener(this);
	}

	// Maps each incoming message type to the data type that gets saved
	public Handler mHandler = new Handler() {
		// This overrides dispatchMessage itself rather than handleMessage. As a result, Runnables
		// sent through post() and Message callbacks are never run; only msg.what is read.
		public void dispatchMessage(android.os.Message msg) {
			// Each message code passes a different argument to modifyLifeStyleInfo: 1 gives 4, 2
			// gives 7, 3 gives 5, 5 gives 8 and 6 gives 6. Codes 4 and any others are ignored.
			switch (msg.what) {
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
	
	
}
