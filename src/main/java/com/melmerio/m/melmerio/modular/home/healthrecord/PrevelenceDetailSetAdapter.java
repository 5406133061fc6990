/*
 * Binds a list of past-illness records to list rows and lets the user edit each record in place
 * through pop-up dialogs. Each row shows the illness name, how long it has lasted, whether
 * medication is taken, the drug name and dosage, and a situation text chosen by the medication
 * state. Every dialog writes its change into the shared records list by matching record id, then
 * posts the whole list to the Handler with what 101. Tapping the duration row instead posts only
 * that row's record with what 102. No refresh call is made here, so the rows are not redrawn by
 * this adapter after an edit.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.HistoryIllInfo;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.YytDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter needs a Context for inflating rows, reading string resources and building dialogs,
 * and a Handler that receives every edit as a Message.
 */
public class PrevelenceDetailSetAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * Starts as an empty list so getCount returns 0 before setData is called. Dialog handlers
     * change entries of this list directly, so it is the single place edits are kept.
     */
    List<HistoryIllInfo.DataEntity.UserRecordEntity> records = new ArrayList<>();
    /**
     * Overwritten with the current row's entry on each getView call, so it only describes the row
     * being bound at that moment. Click handlers read the record from the view tag instead.
     */
    HistoryIllInfo.DataEntity.UserRecordEntity record;
    /**
     * Receives what 101 with the full list after any edit, and what 102 with one record when the
     * duration row is tapped.
     */
    private Handler mHandler;


    public PrevelenceDetailSetAdapter(Context context, Handler mHandler) {
        this.mContext = context;
        this.mHandler = mHandler;
    }

    /**
     * Returns the live list, not a copy, so the caller sees every edit the dialogs have made.
     */
    public List<HistoryIllInfo.DataEntity.UserRecordEntity> getData() {
        return records;
    }

    /**
     * Keeps the caller's list by reference, so later dialog edits change the caller's entries too.
     * The list must not be null, because getCount and getView call methods on it. Nothing here
     * refreshes the rows, so the caller must do that after a new list is set.
     */
    public void setData(List<HistoryIllInfo.DataEntity.UserRecordEntity> records) {
        this.records = records;

    }

    @Override
    public int getCount() {
        // Reads the current list on every call, so the count follows whatever list setData last
        // stored.
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the entry itself, so changes made to it reach the list.
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when the list is reordered or
        // replaced.
        return position;
    }

    /**
     * Fills one row from the record at position. It sets every label and every section's
     * visibility on each call, because a recycled row still carries the state of the record it
     * showed before. It also attaches a click handler to each editable section. Those handlers
     * open dialogs and report changes through postHandlerToNet.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A new holder is created on every call, but when a row is reused it is replaced by the
        // holder stored in the row's tag.
        ViewHolder viewHolder = new ViewHolder();
        // Stays null when the medication state or situation code matches none of the branches
        // below. The tips label then gets null, which a TextView shows as empty.
        String situation = null;
        // The placeholder shown wherever a field is unset, such as a duration of 0, a medication
        // state or situation of "0", or an empty drug name or dosage.
        final String plsinput = mContext.getResources().getString(R.string.pls_input);
        record = records.get(position);

        //判断是否被初始化数据
        if (convertView == null) {
            // Inflates with a null parent, so layout parameters that need a parent are not applied
            // to the row. The views are looked up once here and cached in the holder.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.prevenlence_ill_item, null);
            viewHolder.illName = (TextView) convertView.findViewById(R.id.ill_name);
            viewHolder.isUseDrug = (TextView) convertView.findViewById(R.id.tv_isusedrug);
            viewHolder.DrugName = (TextView) convertView.findViewById(R.id.tv_drugname);
            viewHolder.DrugDosage = (TextView) convertView.findViewById(R.id.tv_drugdosage);
            viewHolder.tips = (TextView) convertView.findViewById(R.id.tv_tips);
            viewHolder.drug_time = (TextView) convertView.findViewById(R.id.tv_usedrug_time);
            viewHolder.drug_time_view = convertView.findViewById(R.id.is_drug_time_view);
            viewHolder.drugDetail_view = convertView.findViewById(R.id.drug_detail_view);
            viewHolder.drug_detail_view_2 = convertView.findViewById(R.id.drug_detail_view_2);
            viewHolder.drug_detail_line = convertView.findViewById(R.id.id_drug_detail_line);
            viewHolder.drug_detail_line_2 = convertView.findViewById(R.id.id_drug_detail_line_2);
            viewHolder.tips_view_line = convertView.findViewById(R.id.tips_view_line);
            viewHolder.is_use_drug_view = convertView.findViewById(R.id.is_use_drug_view);
            viewHolder.tips_view = convertView.findViewById(R.id.tips_view);
            convertView.setTag(viewHolder);
        } else {
            // A reused row already has its holder in its tag, so the findViewById lookups are
            // skipped.
            viewHolder = (ViewHolder) convertView.getTag();
        }


        viewHolder.illName.setText(record.getName());//疾病名称

        // The duration is stored as a string count of months. Both null and "0" mean it is unset,
        // and the placeholder is shown instead.
        if (record.getBeill_time() != null && !record.getBeill_time().equals("0")) {//患病时长（月数）
            int total_month = 0;
            // If the string is not a whole number, the exception is printed and total_month stays
            // 0, so the row shows "0个月".
            try {
                total_month = Integer.parseInt(record.getBeill_time());
            } catch (Exception e) {
                e.printStackTrace();

            }
            // Splits the months into whole years and leftover months. For example, "14" gives year
            // 1 and month 2, so the row shows "1年2个月". "12" shows "1年0个月", and "7" shows "7个月"
            // because year is 0.
            int year = total_month / 12;
            int month = total_month % 12;
            if (year > 0) {
                viewHolder.drug_time.setText(year + "年" + month + "个月");
            } else {
                viewHolder.drug_time.setText(month + "个月");
            }

        } else {
            viewHolder.drug_time.setText(plsinput);
        }
        //-1无，0--nopls input,1-有
        if (record.getTaking_meds().equals("-1")) {
            // For "-1" (no medication), the drug name and dosage sections and their separators are
            // hidden. The tips section stays visible, because it offers reasons for not taking
            // medication.
            viewHolder.isUseDrug.setText("无");
            viewHolder.drugDetail_view.setVisibility(View.GONE);
            viewHolder.drug_detail_view_2.setVisibility(View.GONE);
            viewHolder.drug_detail_line.setVisibility(View.GONE);
            viewHolder.drug_detail_line_2.setVisibility(View.GONE);
            viewHolder.tips_view_line.setVisibility(View.VISIBLE);
            viewHolder.tips_view.setVisibility(View.VISIBLE);
            // The situation codes -1 to -4 are the reasons shown when no medication is taken. Each
            // code maps to its own string resource, and "0" maps to the placeholder.
            // records.get(position) in the later tests is the same entry as record.
            if (record.getSituation().equals("-1")) {
                situation = mContext.getResources().getString(R.string.situation_economy);
            } else if (records.get(position).getSituation().equals("-2")) {
                situation = mContext.getResources().getString(R.string.situation_effect);
            } else if (records.get(position).getSituation().equals("-3")) {
                situation = mContext.getResources().getString(R.string.situation_no_requirment);
            } else if (records.get(position).getSituation().equals("-4")) {
                situation = mContext.getResources().getString(R.string.situation_no_eat_drug);
            } else if (records.get(position).getSituation().equals("0")) {
                situation = plsinput;
            }
        } else if (record.getTaking_meds().equals("0")) {
            viewHolder.isUseDrug.setText(plsinput);
            viewHolder.drugDetail_view.setVisibility(View.GONE);
            viewHolder.drug_detail_view_2.setVisibility(View.GONE);
            viewHolder.drug_detail_line.setVisibility(View.GONE);
            viewHolder.drug_detail_line_2.setVisibility(View.GONE);
            viewHolder.tips_view_line.setVisibility(View.GONE);
            viewHolder.tips_view.setVisibility(View.GONE);
            viewHolder.tips.setText(plsinput);
        } else if (records.get(position).getTaking_meds().equals("1")) {
            viewHolder.isUseDrug.setText("有");
            viewHolder.drugDetail_view.setVisibility(View.VISIBLE);
            viewHolder.drug_detail_view_2.setVisibility(View.VISIBLE);
            viewHolder.drug_detail_line.setVisibility(View.VISIBLE);
            viewHolder.drug_detail_line_2.setVisibility(View.VISIBLE);
            viewHolder.tips_view_line.setVisibility(View.VISIBLE);
            viewHolder.tips_view.setVisibility(View.VISIBLE);

            // The drug name shown in DrugName comes from getDrug_dosage. An empty string shows the
            // placeholder. The value must not be null, because equals is called on it.
            if ((record.getDrug_dosage()).equals("")) {
                viewHolder.DrugName.setText(plsinput);
            } else {
                viewHolder.DrugName.setText(record.getDrug_dosage());
            }

            // DrugDosage shows getDosage, and an empty string falls back to the placeholder. A
            // null value would throw here.
            if ((record.getDosage()).equals("")) {
                viewHolder.DrugDosage.setText(plsinput);
            } else {
                viewHolder.DrugDosage.setText(record.getDosage());
            }
            //1-good,2-commen,3-no_use,0默认，
            if (records.get(position).getSituation().equals("1")) {
                situation = mContext.getResources().getString(R.string.situation_good);
            } else if (records.get(position).getSituation().equals("2")) {
                situation = mContext.getResources().getString(R.string.situation_common);
            } else if (records.get(position).getSituation().equals("3")) {
                situation = mContext.getResources().getString(R.string.situation_no_use);
            } else if (records.get(position).getSituation().equals("0")) {
                situation = plsinput;
            }
        }
        // Written after the branches so that every state, including one where situation stayed
        // null, replaces the text of a recycled row.
        viewHolder.tips.setText(situation);


        // Each clickable section carries this row's record in its tag. A handler then reads the
        // record it was bound with when clicked, not the shared field, which by then may hold
        // another row's entry.
        viewHolder.is_use_drug_view.setTag(record);
        viewHolder.drugDetail_view.setTag(record);
        viewHolder.drug_detail_view_2.setTag(record);
        viewHolder.tips_view.setTag(record);
        viewHolder.drug_time_view.setTag(record);

        //是否在用药物
        viewHolder.is_use_drug_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final HistoryIllInfo.DataEntity.UserRecordEntity recordEntity = (HistoryIllInfo.DataEntity.UserRecordEntity) view.getTag();
                // The dialog is shown before its content view is set. The Window that
                // setContentView is called on comes from the shown dialog.
                final AlertDialog myDialog = new AlertDialog.Builder(mContext).create();
                myDialog.show();
                myDialog.setCanceledOnTouchOutside(true);
                Window window = myDialog.getWindow();
                window.setContentView(R.layout.is_use_drug_dialog);
                YytDialogUtil.setAlertDialog(window, myDialog);
                final ImageView note_medication_icon01 = (ImageView) window.findViewById(R.id.note_medication_icon01);
                final ImageView note_medication_icon02 = (ImageView) window.findViewById(R.id.note_medication_icon02);
                if (recordEntity.getTaking_meds().equals("1")) {
                    note_medication_icon02.setVisibility(View.GONE);
                    note_medication_icon01.setVisibility(View.VISIBLE);
                } else if (recordEntity.getTaking_meds().equals("0")) {
                    note_medication_icon02.setVisibility(View.GONE);
                    note_medication_icon01.setVisibility(View.GONE);
                } else if (recordEntity.getTaking_meds().equals("-1")) {
                    note_medication_icon02.setVisibility(View.VISIBLE);
                    note_medication_icon01.setVisibility(View.GONE);
                }


                RelativeLayout note_medicaion_layout01 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout01);
                // Choosing "taking medication" clears the drug name and resets the situation to
                // "0" only when the state was not already "1". Re-selecting the current state
                // therefore keeps the saved details, while switching from "-1" drops the negative
                // reason code. The dosage is kept either way.
                note_medicaion_layout01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        note_medication_icon02.setVisibility(View.GONE);
                        note_medication_icon01.setVisibility(View.VISIBLE);
                        myDialog.dismiss();
                        // Updates every entry with the same id as the tagged record, so edits land
                        // in the list the adapter holds now. If several entries share an id, all
                        // of them change. The tagged record's id must not be null.
                        for (HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity : records) {
                            if (recordEntity.getId().equals(userRecordEntity.getId())) {
                                if (!"1".equals(userRecordEntity.getTaking_meds())) {
                                    userRecordEntity.setDrug_dosage("");
                                    userRecordEntity.setSituation("0");
                                }
                                userRecordEntity.setTaking_meds("1");
                            }
                        }
                        postHandlerToNet();
                    }
                });
                RelativeLayout note_medicaion_layout02 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout02);
                // Choosing "not taking medication" always sets "-1", clears the drug name and
                // resets the situation to "0". The dosage is left unchanged.
                note_medicaion_layout02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        note_medication_icon02.setVisibility(View.VISIBLE);
                        note_medication_icon01.setVisibility(View.GONE);
                        myDialog.dismiss();
                        for (HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity : records) {
                            if (recordEntity.getId().equals(userRecordEntity.getId())) {
                                userRecordEntity.setTaking_meds("-1");
                                userRecordEntity.setDrug_dosage("");
                                userRecordEntity.setSituation("0");
                            }

                        }
                        postHandlerToNet();
                    }
                });


            }
        });


        //当前使用药物名称
        viewHolder.drugDetail_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final HistoryIllInfo.DataEntity.UserRecordEntity recordEntity = (HistoryIllInfo.DataEntity.UserRecordEntity) view.getTag();
                final Dialog myDialog = new Dialog(mContext);
                // A colour of 0 gives a fully transparent window background, so only the inflated
                // layout's own background is visible.
                myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                myDialog.setCanceledOnTouchOutside(true);
                myDialog.show();
                Window window = myDialog.getWindow();
                window.setContentView(R.layout.ydy_add_drug_view);
                TextView drugTitle = (TextView) window.findViewById(R.id.id_tips);
                drugTitle.setText("药品名称");

                TextView bt_ok = (TextView) window.findViewById(R.id.id_confirm);//确认
                final TextView bt_cancel = (TextView) window.findViewById(R.id.id_cancel);//取消
                final EditText inputContent = (EditText) window.findViewById(R.id.input_content);
                if ((recordEntity.getDrug_dosage()).equals("")) {
                    inputContent.setHint("请输入药品名称");
                } else {
                    inputContent.setHint("请输入药品名称");
                    inputContent.setText(recordEntity.getDrug_dosage());
                }
                // Puts the cursor after any pre-filled text so that typing appends to it.
                inputContent.setSelection(inputContent.getText().length());
                bt_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // The dialog closes before the input is checked. A rejected entry is
                        // therefore discarded, and the user has to reopen the dialog to try again.
                        myDialog.dismiss();
                        // Input is rejected with a toast when Tools.editTextIsNullOrEmty reports
                        // the field as empty. It is also rejected when the text is longer than 60
                        // characters. For example, 61 characters show ill_name_length_illegal and
                        // nothing is saved.
                        if (!(Tools.editTextIsNullOrEmty(inputContent))) {
                            if (inputContent.getText().toString().length() > 60) {
                                ToastUtil.shortShow(R.string.ill_name_length_illegal);

                            } else {
                                // Only input that passed both checks is written to the matching
                                // entries and posted. Each rejection path returns without sending
                                // a message.
                                for (HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity : records) {
                                    if (recordEntity.getId().equals(userRecordEntity.getId())) {
                                        userRecordEntity.setDrug_dosage(inputContent.getText().toString());
                                    }
                                }
                                postHandlerToNet();
                            }

                        } else {
                            ToastUtil.shortShow(R.string.input_content_not_null);

                        }
                    }
                });
                bt_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Cancel calls SystemManageUtil.hideForcedSoftInput with the cancel button
                        // before dismissing. Nothing is written and no message is sent.
                        SystemManageUtil.hideForcedSoftInput(mContext, bt_cancel);

                        myDialog.dismiss();
                    }
                });

            }
        });


        // Opens the same text dialog layout as the drug-name dialog, but for the dosage, which is
        // stored through setDosage. The title and hint are changed to match.
        viewHolder.drug_detail_view_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                final HistoryIllInfo.DataEntity.UserRecordEntity recordEntity = (HistoryIllInfo.DataEntity.UserRecordEntity) view.getTag();
                final Dialog myDialog = new Dialog(mContext);
                myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                myDialog.setCanceledOnTouchOutside(true);
                myDialog.show();
                Window window = myDialog.getWindow();
                window.setContentView(R.layout.ydy_add_drug_view);
                TextView drugTitle = (TextView) window.findViewById(R.id.id_tips);
                drugTitle.setText("药品用量");

                TextView bt_ok = (TextView) window.findViewById(R.id.id_confirm);//确认
                final TextView bt_cancel = (TextView) window.findViewById(R.id.id_cancel);//取消
                final EditText inputContent = (EditText) window.findViewById(R.id.input_content);
                if ((recordEntity.getDosage()).equals("")) {
                    inputContent.setHint("请输入药品用量");
                } else {
                    inputContent.setHint("请输入药品用量");
                    inputContent.setText(recordEntity.getDosage());
                }
                inputContent.setSelection(inputContent.getText().length());
                bt_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Works the same way as the drug-name dialog. It dismisses first, rejects
                        // empty input or input over 60 characters with its own toast, and
                        // otherwise writes and posts.
                        myDialog.dismiss();
                        if (!(Tools.editTextIsNullOrEmty(inputContent))) {
                            if (inputContent.getText().toString().length() > 60) {
                                ToastUtil.shortShow(R.string.input_dosage_length_illegal);
                            } else {

                                for (HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity : records) {
                                    if (recordEntity.getId().equals(userRecordEntity.getId())) {
                                        userRecordEntity.setDosage(inputContent.getText().toString());
                                    }
                                }
                                postHandlerToNet();
                            }

                        } else {
                            ToastUtil.shortShow(R.string.input_content_not_null);

                        }
                    }
                });
                bt_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        SystemManageUtil.hideForcedSoftInput(mContext, bt_cancel);

                        myDialog.dismiss();
                    }
                });
            }
        });

        // Opens the situation picker. Its layout and code set depend on the tagged record's
        // medication state at the moment of the click.
        viewHolder.tips_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final HistoryIllInfo.DataEntity.UserRecordEntity recordEntity = (HistoryIllInfo.DataEntity.UserRecordEntity) view.getTag();

                // When medication is taken, a three-choice dialog maps layout01, layout02 and
                // layout03 to codes "1", "2" and "3". The icon matching the current code starts
                // visible, and "0" shows none.
                if (recordEntity.getTaking_meds().equals("1")) {
                    final AlertDialog myDialog1 = new AlertDialog.Builder(mContext).create();
                    myDialog1.show();
                    myDialog1.setCanceledOnTouchOutside(true);
                    Window window = myDialog1.getWindow();
                    window.setContentView(R.layout.ill_state_dialog);
                    YytDialogUtil.setAlertDialog(window, myDialog1);

                    final ImageView note_medication_icon01 = (ImageView) window.findViewById(R.id.note_medication_icon01);
                    final ImageView note_medication_icon02 = (ImageView) window.findViewById(R.id.note_medication_icon02);
                    final ImageView note_medication_icon03 = (ImageView) window.findViewById(R.id.note_medication_icon03);
                    if (recordEntity.getSituation().equals("1")) {
                        note_medication_icon02.setVisibility(View.GONE);
                        note_medication_icon03.setVisibility(View.GONE);
                        note_medication_icon01.setVisibility(View.VISIBLE);
                    } else if (recordEntity.getSituation().equals("2")) {
                        note_medication_icon02.setVisibility(View.VISIBLE);
                        note_medication_icon01.setVisibility(View.GONE);
                        note_medication_icon03.setVisibility(View.GONE);
                    } else if (recordEntity.getSituation().equals("3")) {
                        note_medication_icon02.setVisibility(View.GONE);
                        note_medication_icon01.setVisibility(View.GONE);
                        note_medication_icon03.setVisibility(View.VISIBLE);
                    } else if (recordEntity.getSituation().equals("0")) {
                        note_medication_icon02.setVisibility(View.GONE);
                        note_medication_icon01.setVisibility(View.GONE);
                        note_medication_icon03.setVisibility(View.GONE);
                    }


                    RelativeLayout note_medicaion_layout01 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout01);

                    // Each choice sets its icons, dismisses the dialog, writes the code into every
                    // entry with the same id, and posts the full list. The other positive choices
                    // below follow the same order.
                    note_medicaion_layout01.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            note_medication_icon02.setVisibility(View.GONE);
                            note_medication_icon03.setVisibility(View.GONE);
                            note_medication_icon01.setVisibility(View.VISIBLE);
                            myDialog1.dismiss();
                            for (HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity : records) {
                                if (recordEntity.getId().equals(userRecordEntity.getId())) {
                                    userRecordEntity.setSituation("1");
                                }
                            }
                            postHandlerToNet();
                        }
                    });
                    RelativeLayout note_medicaion_layout02 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout02);

                    note_medicaion_layout02.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            note_medication_icon02.setVisibility(View.VISIBLE);
                            note_medication_icon03.setVisibility(View.GONE);
                            note_medication_icon01.setVisibility(View.GONE);
                            myDialog1.dismiss();
                            for (HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity : records) {
                                if (recordEntity.getId().equals(userRecordEntity.getId())) {
                                    userRecordEntity.setSituation("2");
                                }
                            }
                            postHandlerToNet();
                        }
                    });
                    RelativeLayout note_medicaion_layout03 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout03);

                    note_medicaion_layout03.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            note_medication_icon02.setVisibility(View.GONE);
                            note_medication_icon03.setVisibility(View.VISIBLE);
                            note_medication_icon01.setVisibility(View.GONE);
                            myDialog1.dismiss();
                            for (HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity : records) {
                                if (recordEntity.getId().equals(userRecordEntity.getId())) {
                                    userRecordEntity.setSituation("3");
                                }
                            }
                            postHandlerToNet();
                        }
                    });


                } else {
                    // Every state other than "1", including "0", gets the four-reason dialog. Its
                    // choices store negative codes. The layouts do not follow numeric order:
                    // layout01 stores "-2", layout02 stores "-4", layout03 stores "-3" and
                    // layout04 stores "-1".
                    final AlertDialog myDialog2 = new AlertDialog.Builder(mContext).create();
                    myDialog2.show();
                    myDialog2.setCanceledOnTouchOutside(true);
                    Window window = myDialog2.getWindow();
                    window.setContentView(R.layout.ill_not_use_drug_dialog);
                    YytDialogUtil.setAlertDialog(window, myDialog2);
                    final ImageView note_medication_icon01 = (ImageView) window.findViewById(R.id.note_medication_icon01);
                    final ImageView note_medication_icon02 = (ImageView) window.findViewById(R.id.note_medication_icon02);
                    final ImageView note_medication_icon03 = (ImageView) window.findViewById(R.id.note_medication_icon03);
                    final ImageView note_medication_icon04 = (ImageView) window.findViewById(R.id.note_medication_icon04);
                    // The medication state is checked before the situation, so a record whose
                    // state is "0" starts with no icon shown whatever its situation code is.
                    // Otherwise icon04 marks "-1", icon01 "-2", icon03 "-3" and icon02 "-4".
                    if (recordEntity.getTaking_meds().equals("0")) {
                        note_medication_icon02.setVisibility(View.GONE);
                        note_medication_icon03.setVisibility(View.GONE);
                        note_medication_icon01.setVisibility(View.GONE);
                        note_medication_icon04.setVisibility(View.GONE);
                    } else if (recordEntity.getSituation().equals("-1")) {

                        note_medication_icon02.setVisibility(View.GONE);
                        note_medication_icon03.setVisibility(View.GONE);
                        note_medication_icon01.setVisibility(View.GONE);
                        note_medication_icon04.setVisibility(View.VISIBLE);
                    } else if (recordEntity.getSituation().equals("-2")) {

                        note_medication_icon01.setVisibility(View.VISIBLE);
                        note_medication_icon02.setVisibility(View.GONE);
                        note_medication_icon03.setVisibility(View.GONE);
                        note_medication_icon04.setVisibility(View.GONE);
                    } else if (recordEntity.getSituation().equals("-3")) {

                        note_medication_icon02.setVisibility(View.GONE);
                        note_medication_icon01.setVisibility(View.GONE);
                        note_medication_icon04.setVisibility(View.GONE);
                        note_medication_icon03.setVisibility(View.VISIBLE);
                    } else if (recordEntity.getSituation().equals("-4")) {

                        note_medication_icon02.setVisibility(View.VISIBLE);
                        note_medication_icon01.setVisibility(View.GONE);
                        note_medication_icon04.setVisibility(View.GONE);
                        note_medication_icon03.setVisibility(View.GONE);
                    } else if (recordEntity.getSituation().equals("0")) {
                        note_medication_icon02.setVisibility(View.GONE);
                        note_medication_icon01.setVisibility(View.GONE);
                        note_medication_icon04.setVisibility(View.GONE);
                        note_medication_icon03.setVisibility(View.GONE);

                    }


                    RelativeLayout note_medicaion_layout01 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout01);

                    // Stores "-2", which the row renders with the situation_effect string.
                    note_medicaion_layout01.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            note_medication_icon02.setVisibility(View.GONE);
                            note_medication_icon03.setVisibility(View.GONE);
                            note_medication_icon04.setVisibility(View.GONE);
                            note_medication_icon01.setVisibility(View.VISIBLE);
                            myDialog2.dismiss();
                            for (HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity : records) {
                                if (recordEntity.getId().equals(userRecordEntity.getId())) {
                                    userRecordEntity.setSituation("-2");
                                }
                            }
                            postHandlerToNet();
                        }
                    });
                    RelativeLayout note_medicaion_layout02 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout02);

                    // Stores "-4", which the row renders with situation_no_eat_drug.
                    note_medicaion_layout02.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            note_medication_icon02.setVisibility(View.VISIBLE);
                            note_medication_icon01.setVisibility(View.GONE);
                            note_medication_icon03.setVisibility(View.GONE);
                            note_medication_icon04.setVisibility(View.GONE);
                            myDialog2.dismiss();
                            for (HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity : records) {
                                if (recordEntity.getId().equals(userRecordEntity.getId())) {
                                    userRecordEntity.setSituation("-4");
                                }
                            }
                            postHandlerToNet();
                        }
                    });
                    RelativeLayout note_medicaion_layout03 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout03);

                    // Stores "-3", which the row renders with situation_no_requirment.
                    note_medicaion_layout03.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            note_medication_icon02.setVisibility(View.GONE);
                            note_medication_icon01.setVisibility(View.GONE);
                            note_medication_icon03.setVisibility(View.VISIBLE);
                            note_medication_icon04.setVisibility(View.GONE);
                            myDialog2.dismiss();
                            for (HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity : records) {
                                if (recordEntity.getId().equals(userRecordEntity.getId())) {
                                    userRecordEntity.setSituation("-3");
                                }
                            }
                            postHandlerToNet();
                        }
                    });


                    RelativeLayout note_medicaion_layout04 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout04);

                    // Stores "-1", which the row renders with situation_economy. Only the
                    // situation is set here, so a record whose state is "0" keeps that state and
                    // the row still hides its tips section.
                    note_medicaion_layout04.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            note_medication_icon02.setVisibility(View.GONE);
                            note_medication_icon01.setVisibility(View.GONE);
                            note_medication_icon03.setVisibility(View.GONE);
                            note_medication_icon04.setVisibility(View.VISIBLE);
                            myDialog2.dismiss();
                            for (HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity : records) {
                                if (recordEntity.getId().equals(userRecordEntity.getId())) {
                                    userRecordEntity.setSituation("-1");
                                }
                            }
                            postHandlerToNet();

                        }
                    });


                }

            }
        });
        // The duration is not edited in this adapter. The row's record is handed to the Handler
        // with what 102, and nothing in the list is changed here.
        viewHolder.drug_time_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message = new Message();
                message.what = 102;
                // Carries the record from the tag, which is the entry bound to this row at bind
                // time.
                message.obj = (HistoryIllInfo.DataEntity.UserRecordEntity) view.getTag();
                mHandler.sendMessage(message);
            }
        });


        // The returned row is the recycled one when convertView was given, now holding this
        // position's data and handlers.
        return convertView;
    }

    /**
     * Sends the whole list, not just the changed entry, with what 101. The Message is delivered on
     * the Handler's thread after this click returns.
     */
    private void postHandlerToNet() {

        Message message = new Message();
        message.what = 101;
        // The object sent is the adapter's own list, so the receiver and the adapter share the
        // same entries.
        message.obj = records;
        mHandler.sendMessage(message);
    }

    /**
     * Caches the row's views so a recycled row skips findViewById. It is stored as the row's tag
     * in getView.
     */
    public class ViewHolder {
        TextView illName;
        TextView isUseDrug;
        /**
         * DrugName shows the value from getDrug_dosage, and DrugDosage shows getDosage.
         */
        TextView DrugName;
        TextView DrugDosage;
        TextView drug_time;
        TextView tips;
        /**
         * The clickable sections, each tagged with the row's record and given its own click
         * handler in getView.
         */
        View is_use_drug_view;
        View drugDetail_view;
        View drug_detail_view_2;
        View tips_view;
        View drug_time_view;

        /**
         * Separator views whose visibility follows their sections: the drug lines go with the drug
         * sections, and tips_view_line goes with tips_view.
         */
        View drug_detail_line;
        View drug_detail_line_2;
        View tips_view_line;
    }


}
