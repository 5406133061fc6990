/*
 * Lists the ECG recordings handed over in the launching intent and lets the user upload each one,
 * with a chosen body condition, through UploadEcgTools. A row's upload button records its position
 * and makes sure internet and storage permissions are granted. It then shows a confirm dialog
 * whose yes button calls startUpload. The upload callback moves to the UI thread, writes "已上传" or
 * "上传失败" into uploadNotices for that position and asks the adapter to rebind the row, which hides
 * the buttons of uploaded rows. Successful server responses are collected and broadcast inside
 * this app's package when the user confirms leaving.
 */
package com.symetia.ecg.axd.lib.upload.userInterface;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.symetia.ecg.axd.lib.R;
import com.symetia.ecg.axd.lib.collect.bean.ECGData;
import com.symetia.ecg.axd.lib.collect.bean.EcgUserInfo;
import com.symetia.ecg.axd.lib.collect.controls.SelfDialogs;
import com.symetia.ecg.axd.lib.collect.exceptionTools.WrValidPersonInfoException;
import com.symetia.ecg.axd.lib.upload.bean.UploadEcgResponse;
import com.symetia.ecg.axd.lib.upload.otherTools.UploadEcgResult;
import com.symetia.ecg.axd.lib.upload.tools.UploadEcgTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class EcgUploadActivity extends AppCompatActivity {
    private static final String TAG = "blb";
    private RecyclerView ecgRecyclerView;
    private EcgListAdapter adapter;
    private ArrayList<ECGData> ecgDataList;
    private TextView finishCollectView;
    /**
     * Text sent as the user's phys_sign. physicalCondition and physicalConditionEditText below
     * only carry the selector screen's own state back and forth.
     */
    private String bodyCondition;
    private TextView bodyConditionContent;
    private SelfDialogs uploadConfirmDialog, uploadFailedDialog, exitDialog;
    private View bodyConditionGroup ;
    private EcgUserInfo userInfo ;
    /**
     * Kept as text because it travels as a string extra; it is parsed to int before being stored
     * in userInfo, so "-1" becomes -1.
     */
    private String pacemakerInd = "-1" ;
    private String physicalCondition = "无明显不适";//保存身体状况
    private String physicalConditionEditText = null ;//保存身体状况
    /**
     * Adapter position of the row whose upload button was tapped last. It is read when the upload
     * starts.
     */
    private int selectedPosition ;
    /**
     * ecg_id of the latest successful upload, or "" when the response had no data object.
     */
    private String uploadedEcgId ;
    private ArrayList<UploadEcgResponse> uploadResults ;//用于记忆用户已经成功上传的心电。
    /**
     * Upload outcome per adapter position. An absent key means the row was never tried, and
     * binding then falls back to the layout's default notice.
     */
    private final SparseArray<String> uploadNotices = new SparseArray<>() ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecg_upload_activity);

        Intent intent = getIntent();
        userInfo = (EcgUserInfo) intent.getSerializableExtra("ecg_user_info") ;
        ecgDataList = intent.getParcelableArrayListExtra("ecg_finish_data_list") ;
        Log.i(TAG, "upload size:" + ecgDataList.size()) ;
        initViews();

        initUploadResults();
    }

    private void initUploadResults() {
        uploadResults = new ArrayList<>() ;
    }

    private void initViews() {
        ecgRecyclerView = findViewById(R.id.ecgRecycleView);
        ecgRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        ecgRecyclerView.addItemDecoration(decoration);
        adapter = new EcgListAdapter();
        ecgRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // An empty list hides the RecyclerView and shows the placeholder; onResume keeps this
        // state by returning early.
        if (ecgDataList.size() == 0) {
            ecgRecyclerView.setVisibility(View.GONE);
            findViewById(R.id.emptyList).setVisibility(View.VISIBLE);
        }
        else {
            ecgRecyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.emptyList).setVisibility(View.GONE);
        }

        bodyConditionGroup = findViewById(R.id.body_condition_group) ;
        bodyConditionGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EcgUploadActivity.this, SelectBodyConditionActivity.class);
                intent.putExtra("heart_physicalConditionString", physicalCondition);
                intent.putExtra("heart_physicalConditionEditText",physicalConditionEditText);
                intent.putExtra("pacemaker_ind",pacemakerInd);
                // 151 is both the request code and the result code onActivityResult expects from
                // the selector. Any other result, including a back press, leaves the current
                // choice untouched.
                startActivityForResult(intent, 151);
            }
        });

        finishCollectView = findViewById(R.id.finish_collect) ;
        finishCollectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.show(); ;
            }
        });

        bodyConditionContent = findViewById(R.id.body_condition_content) ;
        bodyCondition = "无明显不适。" ;
        // 过长时只显示前6个字
        String shownCondition = bodyCondition ;
        // Text of ten or more characters is cut to its first six plus "..."; a 12-character
        // description shows 6 characters and the ellipsis, while the 6-character default above
        // shows in full.
        if (bodyCondition.length() >= 10 ) {
            shownCondition = bodyCondition.substring(0, 6) + "..." ;
        }
        bodyConditionContent.setText(shownCondition);

        // Pushes the default indicator and condition into userInfo now, so an upload made without
        // opening the selector still carries them. A rejected value is only printed, and the
        // upload goes ahead with whatever userInfo holds.
        try {
            userInfo.setPacemaker_ind(Integer.parseInt(pacemakerInd));
        } catch (WrValidPersonInfoException e) {
            e.printStackTrace();
        }
        userInfo.setPhysSign(bodyCondition) ;

        uploadConfirmDialog = new SelfDialogs(EcgUploadActivity.this, true);
        uploadConfirmDialog.setTitle("确定上传给医生评估?");
        uploadConfirmDialog.setContent(false, null, false, null, false, getString(R.string.ecg_upload_notice_content));
        // Confirmation is the only path into startUpload, so selectedPosition must already have
        // been set by the row's button.
        uploadConfirmDialog.setYesOnclickListener("确定", new SelfDialogs.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                uploadConfirmDialog.cancel() ;
                startUpload();
            }
        });
        uploadConfirmDialog.setNoOnclickListener("取消", new SelfDialogs.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                uploadConfirmDialog.cancel();
            }
        });
        uploadFailedDialog = new SelfDialogs(EcgUploadActivity.this, false);
        uploadFailedDialog.setTitle(getString(R.string.ecg_upload_file_failed_title));
        uploadFailedDialog.setContent(false, null, false, null, true, getString(R.string.ecg_upload_file_failed_content));
        uploadFailedDialog.setYesOnclickListener(getString(R.string.wr_i_know), new SelfDialogs.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                uploadFailedDialog.cancel();
            }
        });

        exitDialog = new SelfDialogs(EcgUploadActivity.this, true);
        exitDialog.setTitle("退出采集");
        exitDialog.setContent(false, null, false, null, true, getString(R.string.wr_ecg_finish_upload_notice_content));
        exitDialog.setDialogType(1);
        exitDialog.setYesOnclickListener("确定", new SelfDialogs.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                exitDialog.cancel() ;
                // finish() only schedules the close, so the broadcast below is still sent.
                // setPackage keeps it inside this app, and the extra carries every successful
                // UploadEcgResponse as Parcelables.
                finish();
                Intent intent = new Intent("com.ecg.collect_upload.result") ;
                intent.setPackage(getPackageName()) ;

                intent.putParcelableArrayListExtra("ecg_upload_finish_notice", uploadResults) ;
                sendBroadcast(intent);
            }
        });
        exitDialog.setNoOnclickListener("取消", new SelfDialogs.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                exitDialog.cancel();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds all rows on return so notices and hidden buttons reflect uploadNotices; there is
        // nothing to refresh when the list is empty.
        if (ecgDataList == null || ecgDataList.size() == 0) {
            Log.i(TAG, "no refresh data") ;
            return;
        }
        ecgRecyclerView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();

        Log.i(TAG, "refresh recycle view:"+ecgRecyclerView.getChildAt(0)+", size:") ;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selector returns the uploaded text, the pacemaker indicator and its own two state
        // strings. All are stored so reopening it restores the previous choice, and userInfo is
        // updated for the next upload.
        if (requestCode == 151 && resultCode == 151) {
            bodyCondition = data.getStringExtra("body_condition") ;
            String shownCondition = bodyCondition ;
            if (bodyCondition.length() >= 10 ) {
                shownCondition = bodyCondition.substring(0, 6) + "..." ;
            }
            bodyConditionContent.setText(shownCondition);
            pacemakerInd = data.getStringExtra("pacemaker_ind");
            physicalCondition = data.getStringExtra("heart_physicalConditionString") ;
            physicalConditionEditText = data.getStringExtra("heart_physicalConditionEditText") ;
            userInfo.setPhysSign(bodyCondition) ;
            Log.i(TAG, "body condition:"+bodyCondition+", pacemakerInd:"+pacemakerInd) ;
            try {
                userInfo.setPacemaker_ind(Integer.parseInt(pacemakerInd));
            } catch (WrValidPersonInfoException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Matches the request made from a row: code 125 with INTERNET first and READ_EXTERNAL_STORAGE
     * second, both granted. The permissions are checked by index, so the order of the request
     * array must stay the same.
     */
    private boolean hasUploadPermissions(int requestCode,
                                        String permissions[], int[] grantResults) {
        return requestCode == 125 && Manifest.permission.INTERNET.equalsIgnoreCase(permissions[0]) && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                Manifest.permission.READ_EXTERNAL_STORAGE.equalsIgnoreCase(permissions[1]) && grantResults[1] == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On grant, the confirm dialog opens for the row stored before the request. A denial does
        // nothing, and the user must tap the button again.
        if (hasUploadPermissions(requestCode,permissions,grantResults)) {
            uploadConfirmDialog.show();
        }

    }

    protected void startUpload() {
        // Copied to a final local so that tapping another row while this request is in flight
        // cannot redirect the result to that row.
        final int uploadPosition = selectedPosition ;
        ECGData ecgData = ecgDataList.get(uploadPosition) ;
        UploadEcgTools tools = new UploadEcgTools() ;
        tools.uploadEcg(ecgData, userInfo, new UploadEcgResult() {
            @Override
            public void uploadResult(final boolean result, final String responseString, final UploadEcgResponse uploadEcgResponse) {
                Log.i(TAG, "server response:result:"+result+", "+responseString);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject resultJson = null ;
                        try {
                            // The response text is parsed again instead of using the result flag.
                            // After a network failure it is "", which makes JSONObject throw and
                            // lands in the failure branch, while a code-0 body marks the row
                            // uploaded.
                            resultJson = new JSONObject(responseString) ;
                            int code = resultJson.optInt("code") ;
                            if (code == 0) {
                                JSONObject data = resultJson.optJSONObject("data") ;
                                uploadedEcgId = data == null ? "" : data.optString("ecg_id") ;

                                // The row is rebound from uploadNotices; with a payload the
                                // animator rebinds the row's own view rather than a new one.
                                uploadNotices.put(uploadPosition, "已上传");
                                adapter.notifyItemChanged(uploadPosition, uploadNotices.get(uploadPosition));
                                // Only successes are remembered for the exit broadcast; failed
                                // rows keep their buttons so they can be retried.
                                uploadResults.add(uploadEcgResponse) ;
                            } else {
                                uploadNotices.put(uploadPosition, "上传失败");
                                adapter.notifyItemChanged(uploadPosition, uploadNotices.get(uploadPosition));
                                uploadFailedDialog.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            uploadNotices.put(uploadPosition, "上传失败");
                            adapter.notifyItemChanged(uploadPosition, uploadNotices.get(uploadPosition));
                            uploadFailedDialog.show();
                        }
                    }
                });
            }
        });
    }

    class EcgListAdapter extends RecyclerView.Adapter{
        /**
         * Captures the layout's default notice text and button visibilities when the holder is
         * created. Recycled holders move between positions, so binding must restore those defaults
         * for rows not yet uploaded.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView headIndexView, collectTimeView, uploadNoticeView;
            Button uploadButton ;
            View playbackView ;
            CharSequence defaultNotice ;
            int defaultPlaybackVisibility, defaultUploadVisibility ;

            public ItemViewHolder(@NonNull View itemView){
                super(itemView) ;
                headIndexView = itemView.findViewById(R.id.head_index) ;
                collectTimeView = itemView.findViewById(R.id.ecg_collect_time) ;
                uploadNoticeView = itemView.findViewById(R.id.upload_notice) ;
                uploadButton = itemView.findViewById(R.id.upload_ecg) ;
                playbackView = itemView.findViewById(R.id.playback_ecg) ;
                defaultNotice = uploadNoticeView.getText() ;
                defaultPlaybackVisibility = playbackView.getVisibility() ;
                defaultUploadVisibility = uploadButton.getVisibility() ;
            }
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(getApplicationContext()).inflate(R.layout.wr_ecg_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder ;
            // Also reached for notifyItemChanged calls with a payload, since only this
            // two-argument bind is overridden and the default payload bind delegates to it.
            viewHolder.headIndexView.setText("" + (position+1));
            String filename = ecgDataList.get(position).getName() ;
            // Drops a four-character extension such as ".bin". The remaining name must be a
            // millisecond timestamp, since formatTimestamp parses it as a long.
            filename = filename.substring(0, filename.length()-4) ;//去掉文件后缀名
            viewHolder.collectTimeView.setText(formatTimestamp(filename, null)) ;
            String notice = uploadNotices.get(position) ;
            viewHolder.uploadNoticeView.setText(notice != null ? notice : viewHolder.defaultNotice);
            // Uploaded rows hide both playback and upload; every other row, including failed ones,
            // gets the layout defaults back.
            boolean uploaded = "已上传".equals(notice) ;
            viewHolder.playbackView.setVisibility(uploaded ? View.GONE : viewHolder.defaultPlaybackVisibility);
            viewHolder.uploadButton.setVisibility(uploaded ? View.GONE : viewHolder.defaultUploadVisibility);
            viewHolder.uploadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the position captured at bind time. startUpload reads it.
                    selectedPosition = position ;
                    if (ActivityCompat.checkSelfPermission(EcgUploadActivity.this, "android.permission.INTERNET") == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(EcgUploadActivity.this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED){
                        uploadConfirmDialog.show();
                    } else {
                        // Asks for both permissions in the order hasUploadPermissions checks; the
                        // answer arrives in onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(EcgUploadActivity.this, new String[]{"android.permission.INTERNET", "android.permission.READ_EXTERNAL_STORAGE"}, 125);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            Log.i(TAG, "item count :"+ecgDataList.size());
            return ecgDataList.size();
        }
    }

    /**
     * 将毫秒时间戳字符串按指定格式转化为时间
     *
     * @param timestamp
     * @param pattern 为空时使用 yyyy-MM-dd HH:mm:ss
     * @return 返回时间
     */
    public static String formatTimestamp(String timestamp,String pattern) {
        // null, "" and the literal text "null" all give "". Otherwise the string is read as epoch
        // milliseconds and formatted in the device's default time zone and locale, and a
        // non-numeric value throws NumberFormatException.
        String resultTime = "";
        if (timestamp != null && !timestamp.isEmpty() && !timestamp.equals("null")) {
            if (pattern == null || pattern.isEmpty()) {
                pattern = "yyyy-MM-dd HH:mm:ss";
            }
            resultTime = new SimpleDateFormat(pattern).format(new Date(Long.valueOf(timestamp)));
        }
        return resultTime;
    }

}
