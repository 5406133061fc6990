package com.melmerio.app.view.activity.health.lifestyle;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog helpers for the lifestyle choices (exercise, frequency, project, eating habits) and the
 * code that shows the chosen eating habits as text.
 */
public class LifeStyleActivity extends BaseActivity implements View.OnClickListener {

	private TextView eat_habits02_tv;
	private AlertDialog Project_Dialog;// 选择运动项目
	private AlertDialog exercise_Dialog;// 运动时间
	private AlertDialog frequency_Dialog;// 锻炼频率
	private AlertDialog Physical_exercise_Dialog;// 身体运动
	private AlertDialog Eat_habits_is_Dialog;
	private AlertDialog Eat_habits02_Dialog;// 口味
	private AlertDialog Eat_habits_Dialog;


	/* ————————————————————————————————————————————————————选择身体运动 */
	private void choosePhysical_exercise(String chose) {
		// Each call builds a new dialog and replaces the previous reference in this field. show()
		// must come before setContentView: AlertDialog installs its own layout when first shown,
		// which would replace content set earlier.
		Physical_exercise_Dialog = new AlertDialog.Builder(this).create();
		// Tapping outside dismisses the dialog with no choice made, leaving the tick state as it
		// was.
		Physical_exercise_Dialog.setCanceledOnTouchOutside(true);
		Physical_exercise_Dialog.show();
		Window window = Physical_exercise_Dialog.getWindow();
		window.setContentView(R.layout.physical_exercise_d);
		View physical_exercise_dlayout = window.findViewById(R.id.physical_exercise_dlayout);
		View physical_exercise_dlayout2 = window.findViewById(R.id.physical_exercise_dlayout2);
		ImageView physical_exercise_dimg = (ImageView) window.findViewById(R.id.physical_exercise_dimg);
		ImageView physical_exercise_dimg2 = (ImageView) window.findViewById(R.id.physical_exercise_dimg2);
		// chose must be non-null. "1" ticks the first row and "0" the second, the reverse of the
		// other dialogs. Any other value, including "-1", shows no tick.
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
		// "0", "1" and "2" tick rows one to three. Anything else, including "-1", leaves all three
		// hidden.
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
		// Same mapping as the frequency dialog: "0" to "2" tick rows one to three, anything else
		// ticks none.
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
	/* 选择运动时间———————————————————————————————————————————————————— */


	/* ————————————————————————————————————————————————————选择运动项目 */
	// 9个选项
	private ImageView project_dimg, project_dimg2, project_dimg3, project_dimg4, project_dimg5, project_dimg6, project_dimg7, project_dimg8, project_dimg9;
	/**
	 * 1 marks an option as chosen. This method only ever sets these to 1, so a 1 left by an
	 * earlier opening stays until changed elsewhere.
	 */
	private int project_img, project_img2, project_img3, project_img4, project_img5, project_img6, project_img7, project_img8, project_img9;
	/**
	 * Kept across dialog openings, so codes from earlier calls remain; the adds below skip codes
	 * already present.
	 */
	List<String> project_v = new ArrayList<String>();
	/**
	 * chose is a comma-separated list of codes 0 to 8, e.g. "0,3,8" selects rows one, four and
	 * nine. "-1" or "" means nothing is preselected.
	 */
	private void chooseProject_(String chose) {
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
		// 默认选中
		if (!chose.equals("-1") && !chose.equals("")) {
			// The empty check above matters: "".split(",") yields [""], and parseInt("") would
			// throw.
			String[] sp = chose.split(",");
			for (int i = 0; i < sp.length; i++) {
				// A non-numeric piece, including one with spaces like " 3", throws
				// NumberFormatException. Numbers outside 0 to 8 are ignored.
				switch (Integer.parseInt(sp[i])) {
					case 0:
						project_dimg.setSelected(true);
						project_img = 1;
						// The membership test searches the list's text form, e.g. "[0, 3]". It
						// works only because every code is a single digit; a code like "10" would
						// make "1" and "0" look present.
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
		// "0" to "2" tick rows one to three. Anything else leaves all hidden.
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
		// Only "0" shows a tick, and it goes on the second row. Every other value hides both, so
		// the first row's tick is never shown here.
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


	private ImageView eat_habits02_dimg, eat_habits02_dimg2, eat_habits02_dimg3, eat_habits02_dimg4, eat_habits02_dimg5;
	private int eat_habits1, eat_habits2, eat_habits3, eat_habits4, eat_habits5;
	/**
	 * Persists across openings like project_v, with the same single-digit text-based duplicate
	 * check.
	 */
	List<String> eat_habits_list = new ArrayList<String>();
	/**
	 * chose is a comma-separated list of codes 0 to 4 for five rows. Pieces are compared as
	 * strings, so unknown or malformed entries are skipped rather than throwing.
	 */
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
		// The confirm button is wired before the ticks are restored. The other rows are wired at
		// the end.
		eat_habits_ok.setOnClickListener(this);
		eat_habits02_dimg = (ImageView) window.findViewById(R.id.eat_habits02_dimg);
		eat_habits02_dimg2 = (ImageView) window.findViewById(R.id.eat_habits02_dimg2);
		eat_habits02_dimg3 = (ImageView) window.findViewById(R.id.eat_habits02_dimg3);
		eat_habits02_dimg4 = (ImageView) window.findViewById(R.id.eat_habits02_dimg4);
		eat_habits02_dimg5 = (ImageView) window.findViewById(R.id.eat_habits02_dimg5);
		// 默认选中
		if (!chose.equals("-1") && !chose.equals("")) {
			// An empty chose would split to [""], which matches no branch, so it is harmless here
			// either way.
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
		// choose uses the same comma-separated codes as chooseEat_habits02, but only 1 to 4 have
		// labels. Code 0 and any other number add nothing. A non-numeric piece throws
		// NumberFormatException.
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
			// Each label is two characters plus a space, so all four distinct codes give exactly
			// 12 and are shown in full. Only repeated codes pass 12. For example, "1,2,3,4,1"
			// gives 15 characters, shown as the first 10 plus "...".
			if (sbuffer.toString().length() > 12) {
				eat_habits02_tv.setText(sbuffer.toString().substring(0, 10) + "...");
			} else if (sbuffer.toString().length() < 1) {
				// Reached when every code is unlabeled, e.g. "0" alone, which shows the same
				// prompt as no input.
				eat_habits02_tv.setText("请填写");
			} else {
				eat_habits02_tv.setText(sbuffer.toString());
			}
		} else {
			eat_habits02_tv.setText("请填写");
		}
	}
}
