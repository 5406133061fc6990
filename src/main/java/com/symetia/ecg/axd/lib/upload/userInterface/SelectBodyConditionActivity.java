/*
 * Lets the user pick their current body condition from twelve checkboxes, state whether they have
 * a pacemaker, and add a free-text note of up to 200 characters, then hands the choices back to
 * the calling screen. onCreate reads the previous choices from the launching intent and restores
 * them on the widgets. onClick keeps the first box, "无明显不适", exclusive of the eleven symptom boxes
 * and recolours each box to match its checked state. When the start button is pressed, submit
 * calls buildPhysicalState, which builds the display text, stores a summary in ValueStore and
 * refreshes physicalConditionCodes. submit then returns everything through the result intent,
 * using the same extra keys onCreate reads.
 */
package com.symetia.ecg.axd.lib.upload.userInterface;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.symetia.ecg.axd.lib.R;
import com.symetia.ecg.axd.lib.binding.storage.ValueStore;

/**
 * 选择身体状况界面
 */
public class SelectBodyConditionActivity extends Activity implements
        View.OnClickListener {
    /**
     * returnLayout closes the screen without a result, startButton submits, and numberText shows
     * the live character count of otherEditText.
     */
    private RelativeLayout returnLayout;
    private RelativeLayout physicalConditionLayout;
    private TextView physicalStateView;
    private Button startButton;
    private EditText otherEditText;
    private TextView numberText;

    /**
     * Raw comma-separated list of chosen labels, usually ending in a comma. onCreate replaces this
     * default with the intent extra, which may be null, and buildPhysicalState rewrites it on
     * every submit.
     */
    private String physicalConditionCodes = "无明显不适";
    private String otherConditionText;

    private RadioButton yesRadio, noRadio, notKnowRadio;
    /**
     * Pacemaker answer as a string code: "1" is yes, "0" is no and "-1" is not known, matching the
     * three radio buttons in onCreate and submit.
     */
    private String pacemakerInd = "-1";
    private String pacemakerDefault = "1";

    /**
     * Box 1 is the exclusive "无明显不适" option. Boxes 2 to 12 map, in this order, to the symptom
     * labels matched in onCreate and appended in buildPhysicalState, so the numbering must stay
     * aligned across all three places.
     */
    private CheckBox heartRateCheckBox1, heartRateCheckBox2,
            heartRateCheckBox3, heartRateCheckBox4, heartRateCheckBox5,
            heartRateCheckBox6, heartRateCheckBox7, heartRateCheckBox8,
            heartRateCheckBox9, heartRateCheckBox10, heartRateCheckBox11,
            heartRateCheckBox12;

    /**
     * Updates the character counter as the note changes. It only warns when the note is too long
     * and never trims the text; submit is what refuses a note over 200 characters.
     */
    TextWatcher textWatcher = new TextWatcher() {
        // Holds the latest text passed to onTextChanged, which afterTextChanged then measures.
        private CharSequence text;//判断输入的字数

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            text = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, a 15-character note shows "（15/200）".
            numberText.setText("（" + text.length() + "/200）");
            // The toast fires on every edit while the length stays above 200, not just once.
            if (text.length() > 200) {
                Toast.makeText(SelectBodyConditionActivity.this, "不能超过200个字",
                        Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.body_condition);
        // These three extras use the same keys that submit puts into its result, so a caller can
        // pass back the last result to reopen the screen with the earlier choices restored.
        physicalConditionCodes = getIntent().getStringExtra(
                "heart_physicalConditionString");
        otherConditionText = getIntent().getStringExtra(
                "heart_physicalConditionEditText");
        pacemakerInd = getIntent().getStringExtra("pacemaker_ind");
        initViews();

        // A null or empty note leaves the field as the layout defines it.
        if (otherConditionText != null && !"".equals(otherConditionText)) {
            otherEditText.setText(otherConditionText);
        }
        // A null or unrecognised code checks no radio button from here.
        if ("0".equals(pacemakerInd)) {
            noRadio.setChecked(true);
        } else if ("1".equalsIgnoreCase(pacemakerInd)) {
            yesRadio.setChecked(true);
        } else if ("-1".equalsIgnoreCase(pacemakerInd)) {
            notKnowRadio.setChecked(true);
        }
        // Any saved list other than the default unchecks box 1 and greys its text first, so box 1
        // is never left checked next to restored symptoms.
        if (physicalConditionCodes != null
                && !"无明显不适".equals(physicalConditionCodes)) {
            heartRateCheckBox1.setChecked(false);
            heartRateCheckBox1.setTextColor(Color.parseColor("#717171"));
            // The stored list ends with a comma, for example "上腹痛,乏力,". split drops the trailing
            // empty piece, giving two labels that check boxes 3 and 6 and turn their text white.
            // Labels that match no box are ignored.
            String[] strArr = physicalConditionCodes.split(",");
            for (int i = 0; i < strArr.length; i++) {
                if (strArr[i].equals("肩背不适")) {
                    heartRateCheckBox2.setChecked(true);
                    heartRateCheckBox2.setTextColor(Color.parseColor("#ffffff"));
                }
                if (strArr[i].equals("上腹痛")) {
                    heartRateCheckBox3.setChecked(true);
                    heartRateCheckBox3.setTextColor(Color.parseColor("#ffffff"));
                }
                if (strArr[i].equals("头晕、黑蒙")) {
                    heartRateCheckBox4.setChecked(true);
                    heartRateCheckBox4.setTextColor(Color.parseColor("#ffffff"));
                }
                if (strArr[i].equals("呼吸困难")) {
                    heartRateCheckBox5.setChecked(true);
                    heartRateCheckBox5.setTextColor(Color.parseColor("#ffffff"));
                }
                if (strArr[i].equals("乏力")) {
                    heartRateCheckBox6.setChecked(true);
                    heartRateCheckBox6.setTextColor(Color.parseColor("#ffffff"));
                }
                if (strArr[i].equals("恶心、呕吐")) {
                    heartRateCheckBox7.setChecked(true);
                    heartRateCheckBox7.setTextColor(Color.parseColor("#ffffff"));
                }
                if (strArr[i].equals("咽部不适")) {
                    heartRateCheckBox8.setChecked(true);
                    heartRateCheckBox8.setTextColor(Color.parseColor("#ffffff"));
                }
                if (strArr[i].equals("大汗")) {
                    heartRateCheckBox9.setChecked(true);
                    heartRateCheckBox9.setTextColor(Color.parseColor("#ffffff"));
                }
                if (strArr[i].equals("胸闷、胸痛")) {
                    heartRateCheckBox10.setChecked(true);
                    heartRateCheckBox10.setTextColor(Color.parseColor("#ffffff"));
                }
                if (strArr[i].equals("心悸、心慌")) {
                    heartRateCheckBox11.setChecked(true);
                    heartRateCheckBox11.setTextColor(Color.parseColor("#ffffff"));
                }
                if (strArr[i].equals("咳血")) {
                    heartRateCheckBox12.setChecked(true);
                    heartRateCheckBox12.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        returnLayout = (RelativeLayout) findViewById(R.id.activity_editpassword_return);
        physicalConditionLayout = (RelativeLayout) findViewById(R.id.electrocardiogram_physicalCondition);
        physicalStateView = (TextView) findViewById(R.id.electrocardiogram_physical_state);
        startButton = (Button) findViewById(R.id.electrocardiogram_startCollecting);
        otherEditText = (EditText) findViewById(R.id.et_other);
        numberText = (TextView) findViewById(R.id.tv_num);
        yesRadio = (RadioButton) findViewById(R.id.yes);
        noRadio = (RadioButton) findViewById(R.id.no);
        notKnowRadio = (RadioButton) findViewById(R.id.not_know);
        heartRateCheckBox1 = (CheckBox) findViewById(R.id.ecgHeartRate_CheckBox1);
        heartRateCheckBox2 = (CheckBox) findViewById(R.id.ecgHeartRate_CheckBox2);
        heartRateCheckBox3 = (CheckBox) findViewById(R.id.ecgHeartRate_CheckBox3);
        heartRateCheckBox4 = (CheckBox) findViewById(R.id.ecgHeartRate_CheckBox4);
        heartRateCheckBox5 = (CheckBox) findViewById(R.id.ecgHeartRate_CheckBox5);
        heartRateCheckBox6 = (CheckBox) findViewById(R.id.ecgHeartRate_CheckBox6);
        heartRateCheckBox7 = (CheckBox) findViewById(R.id.ecgHeartRate_CheckBox7);
        heartRateCheckBox8 = (CheckBox) findViewById(R.id.ecgHeartRate_CheckBox8);
        heartRateCheckBox9 = (CheckBox) findViewById(R.id.ecgHeartRate_CheckBox9);
        heartRateCheckBox10 = (CheckBox) findViewById(R.id.ecgHeartRate_CheckBox10);
        heartRateCheckBox11 = (CheckBox) findViewById(R.id.ecgHeartRate_CheckBox11);
        heartRateCheckBox12 = (CheckBox) findViewById(R.id.ecgHeartRate_CheckBox12);
        // The watcher must be attached after otherEditText and numberText are looked up, because
        // it writes to numberText.
        otherEditText.addTextChangedListener(textWatcher);
        // All twelve boxes share this activity's onClick, which tells them apart by view id.
        heartRateCheckBox1.setOnClickListener(this);
        heartRateCheckBox2.setOnClickListener(this);
        heartRateCheckBox3.setOnClickListener(this);
        heartRateCheckBox4.setOnClickListener(this);
        heartRateCheckBox5.setOnClickListener(this);
        heartRateCheckBox6.setOnClickListener(this);
        heartRateCheckBox7.setOnClickListener(this);
        heartRateCheckBox8.setOnClickListener(this);
        heartRateCheckBox9.setOnClickListener(this);
        heartRateCheckBox10.setOnClickListener(this);
        heartRateCheckBox11.setOnClickListener(this);
        heartRateCheckBox12.setOnClickListener(this);

        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                submit();

            }

        });

        // Finishes without calling setResult, so the caller receives RESULT_CANCELED and keeps its
        // earlier values.
        returnLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // An empty listener. Setting it makes the layout clickable, so taps on it are consumed and
        // do nothing.
        physicalConditionLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * 提交
     */
    private void submit() {
        // buildPhysicalState() runs here once. It saves to ValueStore, and with no box checked it
        // shows the "请选择身体状况" toast itself, so none is added here.
        String physicalState = buildPhysicalState();
        // buildPhysicalState returns an empty string only when no box is checked; the screen then
        // stays open with the user's input unchanged.
        if (physicalState == null
                || physicalState.length() == 0) {
            return;
        } else if (otherEditText.getText().toString().length() > 200) {
            Toast.makeText(this, "不能超过200个字", Toast.LENGTH_SHORT).show();
        } else {
            // If no radio button is checked, pacemakerInd keeps the value read in onCreate.
            if (yesRadio.isChecked()) {
                pacemakerInd = "1";
            } else if (noRadio.isChecked()) {
                pacemakerInd = "0";
            } else if (notKnowRadio.isChecked()) {
                pacemakerInd = "-1";
            }
            Intent intent = new Intent();
            intent.putExtra("body_condition", physicalState);
            intent.putExtra("pacemaker_ind", pacemakerInd);
            // At this point physicalConditionCodes holds the raw list that buildPhysicalState just
            // built, trailing comma included, which is the form onCreate expects to split.
            intent.putExtra("heart_physicalConditionString",
                    physicalConditionCodes);
            intent.putExtra("heart_physicalConditionEditText", otherEditText
                    .getText().toString());
            // The caller must check for result code 151 to read these extras.
            setResult(151, intent);
            this.finish();
        }
    }

    @Override
    public void onClick(View v) {
        BluetoothAdapter.getDefaultAdapter();
        // CheckBox toggles itself before its click listener runs, so isChecked below already
        // reflects the new state after the tap.
        int id = v.getId();
        if (id == R.id.ecgHeartRate_CheckBox1) {
            // Tapping box 1 always leaves it checked, even if it was already checked, because
            // selectOnly forces the first argument on. Box 1 can only be cleared by choosing a
            // symptom.
            selectOnly(heartRateCheckBox1, heartRateCheckBox2,
                    heartRateCheckBox3, heartRateCheckBox4,
                    heartRateCheckBox5, heartRateCheckBox6,
                    heartRateCheckBox7, heartRateCheckBox8,
                    heartRateCheckBox9, heartRateCheckBox10,
                    heartRateCheckBox11, heartRateCheckBox12);
        } else if (id == R.id.ecgHeartRate_CheckBox2) {
            // Each symptom branch follows the same pattern: it clears box 1 if it is set, then
            // colours the tapped box white when checked and grey (#717171) when not. Other symptom
            // boxes are left alone, so several can be chosen at once.
            if (heartRateCheckBox1.isChecked()) {
                heartRateCheckBox1.setChecked(false);
                heartRateCheckBox1.setTextColor(Color.parseColor("#717171"));
            }
            if (heartRateCheckBox2.isChecked()) {
                heartRateCheckBox2.setTextColor(Color.parseColor("#ffffff"));
            } else {
                heartRateCheckBox2.setTextColor(Color.parseColor("#717171"));
            }
        } else if (id == R.id.ecgHeartRate_CheckBox3) {
            if (heartRateCheckBox1.isChecked()) {
                heartRateCheckBox1.setChecked(false);
                heartRateCheckBox1.setTextColor(Color.parseColor("#717171"));
            }
            if (!heartRateCheckBox3.isChecked()) {
                heartRateCheckBox3.setTextColor(Color.parseColor("#717171"));
            } else {
                heartRateCheckBox3.setTextColor(Color.parseColor("#ffffff"));
            }
        } else if (id == R.id.ecgHeartRate_CheckBox4) {
            if (heartRateCheckBox1.isChecked()) {
                heartRateCheckBox1.setChecked(false);
                heartRateCheckBox1.setTextColor(Color.parseColor("#717171"));
            }
            if (!heartRateCheckBox4.isChecked()) {
                heartRateCheckBox4.setTextColor(Color.parseColor("#717171"));
            } else {
                heartRateCheckBox4.setTextColor(Color.parseColor("#ffffff"));
            }
        } else if (id == R.id.ecgHeartRate_CheckBox5) {
            if (heartRateCheckBox1.isChecked()) {
                heartRateCheckBox1.setChecked(false);
                heartRateCheckBox1.setTextColor(Color.parseColor("#717171"));
            }
            if (!heartRateCheckBox5.isChecked()) {
                heartRateCheckBox5.setTextColor(Color.parseColor("#717171"));
            } else {
                heartRateCheckBox5.setTextColor(Color.parseColor("#ffffff"));
            }
        } else if (id == R.id.ecgHeartRate_CheckBox6) {
            if (heartRateCheckBox1.isChecked()) {
                heartRateCheckBox1.setChecked(false);
                heartRateCheckBox1.setTextColor(Color.parseColor("#717171"));
            }
            if (!heartRateCheckBox6.isChecked()) {
                heartRateCheckBox6.setTextColor(Color.parseColor("#717171"));
            } else {
                heartRateCheckBox6.setTextColor(Color.parseColor("#ffffff"));
            }
        } else if (id == R.id.ecgHeartRate_CheckBox7) {
            if (heartRateCheckBox1.isChecked()) {
                heartRateCheckBox1.setChecked(false);
                heartRateCheckBox1.setTextColor(Color.parseColor("#717171"));
            }
            if (!heartRateCheckBox7.isChecked()) {
                heartRateCheckBox7.setTextColor(Color.parseColor("#717171"));
            } else {
                heartRateCheckBox7.setTextColor(Color.parseColor("#ffffff"));
            }
        } else if (id == R.id.ecgHeartRate_CheckBox8) {
            if (heartRateCheckBox1.isChecked()) {
                heartRateCheckBox1.setChecked(false);
                heartRateCheckBox1.setTextColor(Color.parseColor("#717171"));
            }
            if (!heartRateCheckBox8.isChecked()) {
                heartRateCheckBox8.setTextColor(Color.parseColor("#717171"));
            } else {
                heartRateCheckBox8.setTextColor(Color.parseColor("#ffffff"));
            }
        } else if (id == R.id.ecgHeartRate_CheckBox9) {
            if (heartRateCheckBox1.isChecked()) {
                heartRateCheckBox1.setChecked(false);
                heartRateCheckBox1.setTextColor(Color.parseColor("#717171"));
            }
            if (!heartRateCheckBox9.isChecked()) {
                heartRateCheckBox9.setTextColor(Color.parseColor("#717171"));
            } else {
                heartRateCheckBox9.setTextColor(Color.parseColor("#ffffff"));
            }
        } else if (id == R.id.ecgHeartRate_CheckBox10) {
            if (heartRateCheckBox1.isChecked()) {
                heartRateCheckBox1.setChecked(false);
                heartRateCheckBox1.setTextColor(Color.parseColor("#717171"));
            }
            if (!heartRateCheckBox10.isChecked()) {
                heartRateCheckBox10.setTextColor(Color.parseColor("#717171"));
            } else {
                heartRateCheckBox10.setTextColor(Color.parseColor("#ffffff"));
            }
        } else if (id == R.id.ecgHeartRate_CheckBox11) {
            if (heartRateCheckBox1.isChecked()) {
                heartRateCheckBox1.setChecked(false);
                heartRateCheckBox1.setTextColor(Color.parseColor("#717171"));
            }
            if (!heartRateCheckBox11.isChecked()) {
                heartRateCheckBox11.setTextColor(Color.parseColor("#717171"));
            } else {
                heartRateCheckBox11.setTextColor(Color.parseColor("#ffffff"));
            }
        } else if (id == R.id.ecgHeartRate_CheckBox12) {
            if (heartRateCheckBox1.isChecked()) {
                heartRateCheckBox1.setChecked(false);
                heartRateCheckBox1.setTextColor(Color.parseColor("#717171"));
            }
            if (!heartRateCheckBox12.isChecked()) {
                heartRateCheckBox12.setTextColor(Color.parseColor("#717171"));
            } else {
                heartRateCheckBox12.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }

    /**
     * Checks and whitens the first argument, then unchecks and greys the other eleven. Argument
     * order decides which box survives; it is only called with box 1 first.
     */
    private void selectOnly(CheckBox checkBox1, CheckBox checkBox2,
                            CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5,
                            CheckBox checkBox6, CheckBox checkBox7, CheckBox checkBox8,
                            CheckBox checkBox9, CheckBox checkBox10, CheckBox checkBox11,
                            CheckBox checkBox12) {
        checkBox1.setChecked(true);
        checkBox1.setTextColor(Color.parseColor("#ffffff"));
        checkBox2.setChecked(false);
        checkBox2.setTextColor(Color.parseColor("#717171"));
        checkBox3.setChecked(false);
        checkBox3.setTextColor(Color.parseColor("#717171"));
        checkBox4.setChecked(false);
        checkBox4.setTextColor(Color.parseColor("#717171"));
        checkBox5.setChecked(false);
        checkBox5.setTextColor(Color.parseColor("#717171"));
        checkBox6.setChecked(false);
        checkBox6.setTextColor(Color.parseColor("#717171"));
        checkBox7.setChecked(false);
        checkBox7.setTextColor(Color.parseColor("#717171"));
        checkBox8.setChecked(false);
        checkBox8.setTextColor(Color.parseColor("#717171"));
        checkBox9.setChecked(false);
        checkBox9.setTextColor(Color.parseColor("#717171"));
        checkBox10.setChecked(false);
        checkBox10.setTextColor(Color.parseColor("#717171"));
        checkBox11.setChecked(false);
        checkBox11.setTextColor(Color.parseColor("#717171"));
        checkBox12.setChecked(false);
        checkBox12.setTextColor(Color.parseColor("#717171"));

    }

    /**
     * Returns the text shown to the user, such as "肩背不适,呼吸困难。\n备注：无". It also sets
     * physicalConditionCodes to the raw list and saves a summary ending in "。" under
     * "MonitorPhysicalState". When no box is checked it shows a toast, saves nothing and returns
     * "".
     */
    public String buildPhysicalState() {
        String state = "";
        // Box 1 takes priority: when it is checked, the symptom boxes are not read at all,
        // whatever their state.
        if (heartRateCheckBox1.isChecked()) {
            state += "无明显不适";
        } else {
            // Each chosen label is appended in box order with a trailing comma; the branches below
            // strip that last comma before adding "。".
            if (heartRateCheckBox2.isChecked()) {
                state += "肩背不适,";
            }
            if (heartRateCheckBox3.isChecked()) {
                state += "上腹痛,";
            }
            if (heartRateCheckBox4.isChecked()) {
                state += "头晕、黑蒙,";
            }
            if (heartRateCheckBox5.isChecked()) {
                state += "呼吸困难,";
            }
            if (heartRateCheckBox6.isChecked()) {
                state += "乏力,";
            }
            if (heartRateCheckBox7.isChecked()) {
                state += "恶心、呕吐,";
            }
            if (heartRateCheckBox8.isChecked()) {
                state += "咽部不适,";
            }
            if (heartRateCheckBox9.isChecked()) {
                state += "大汗,";
            }
            if (heartRateCheckBox10.isChecked()) {
                state += "胸闷、胸痛,";
            }
            if (heartRateCheckBox11.isChecked()) {
                state += "心悸、心慌,";
            }
            if (heartRateCheckBox12.isChecked()) {
                state += "咳血,";
            }
        }
        // Stored before the suffixes below are added, so it keeps the trailing comma and never
        // contains "。" or the note.
        physicalConditionCodes = state;

        // Four cases follow: empty note, "无明显不适" with a note, symptoms with an empty note, and
        // symptoms with a note. Each case saves the summary without the note text and then appends
        // "备注：" followed by the note or "无".
        if (otherEditText.getText().toString().equals("")) {
            if ("无明显不适".equals(state)) {
                ValueStore.save(this,
                        "MonitorPhysicalState", state + "。");
                state += "。\n备注：无";
            } else if (!"".equals(state)) {
                ValueStore.save(this,
                        "MonitorPhysicalState", state
                                .substring(0, state.length() - 1)
                                + "。");
                state = state.substring(0, state.length() - 1) + "。\n备注：无";

            } else {
                // Nothing is saved and state stays "", which is how submit knows to stop.
                Toast.makeText(SelectBodyConditionActivity.this, "请选择身体状况",
                        Toast.LENGTH_SHORT).show();
            }
        } else if ("无明显不适".equals(state)) {
            if (otherEditText.getText().toString().equals("")) {
                ValueStore.save(this,
                        "MonitorPhysicalState", state + "。");
                state += "。\n备注：无";
            } else if (!"".equals(state)) {
                ValueStore.save(this,
                        "MonitorPhysicalState", state + "。");
                // The note is appended verbatim and is not length-checked here; submit applies the
                // 200-character limit after this method returns.
                state += "。\n备注：" + otherEditText.getText().toString();

            } else {
                Toast.makeText(SelectBodyConditionActivity.this, "请选择身体状况",
                        Toast.LENGTH_SHORT).show();
            }
        } else if (otherEditText.getText().toString().equals("")) {
            if (!"".equals(state)) {
                ValueStore.save(this,
                        "MonitorPhysicalState", state
                                .substring(0, state.length() - 1)
                                + "。");
                state = state.substring(0, state.length() - 1) + "。\n备注：无";

            } else {
                Toast.makeText(SelectBodyConditionActivity.this, "请选择身体状况",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // For example, with box 12 checked and note "夜间", the saved value is "咳血。" and the
            // returned text is "咳血。\n备注：夜间".
            if (!"".equals(state)) {
                ValueStore.save(this,
                        "MonitorPhysicalState", state
                                .substring(0, state.length() - 1)
                                + "。");
                state = state.substring(0, state.length() - 1) + "。\n备注："
                        + otherEditText.getText().toString();
            } else {
                Toast.makeText(SelectBodyConditionActivity.this, "请选择身体状况",
                        Toast.LENGTH_SHORT).show();
            }
        }
        // The returned text is what submit sends back as "body_condition".
        return state;
    }

}
