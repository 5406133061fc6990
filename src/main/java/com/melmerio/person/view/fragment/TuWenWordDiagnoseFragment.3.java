package com.melmerio.person.view.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.Toast;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.app.common.adapter.yzp.WordDiagnoseAdapter;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.person.request.socket.logic.net.ClientNet;
import com.melmerio.person.support.photoutil.bean.imageloader.PhotoActivity;
import com.melmerio.person.view.activity.TuWenDiagnose.TuWenDiagnoseMainActivity;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.yzp.ShowMsgBean;
import com.melmerio.person_comm_library.model.yzp.WordDiagnoseMsgBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.Base64Coder;
import com.melmerio.person_comm_library.util.FileUtil;
import com.melmerio.person_comm_library.widget.yzp.ContainsEmojiEditText;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

public class TuWenWordDiagnoseFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    private final static String TAG = TuWenWordDiagnoseFragment.class.getSimpleName();
    private WordDiagnoseAdapter msg_adapter = null;
    private ArrayList<WordDiagnoseMsgBean> msg_list = null;
    private ContainsEmojiEditText et_msg = null;
    private WordDiagnoseMsgBean curr_msg = null;
    private String user_icon = null;
    private String doc_icon = null;
    private ListView lv_msg = null;
    private String applyId_tu_wen;


    private BroadcastReceiver broadcastReceiver;
    private WordDiagnoseMsgBean sys_msg = null;//系统信息

    private Handler mHandler = null;
    private File file;
    private BroadcastReceiver broadcastReceiver1;
    private long lastPhoto;
    private View msg_photo;

    protected void initData(final long time) {
        // The tip row (view type 8) is always the first item in msg_list. msg_list and lv_msg must
        // already be set before this is called.
        sys_msg = new WordDiagnoseMsgBean();
        sys_msg.getChatMsg().setMsgType(0);
        sys_msg.getChatMsg().setMsg("温馨提示：问诊结束后可到健康档案-问诊记录查看详细病历本");
        sys_msg.getChatMsg().setMsgTime(time);
        sys_msg.setViewType(8);
        msg_list.add(sys_msg);
        msg_adapter = new WordDiagnoseAdapter(getActivity(), msg_list);
        lv_msg.setAdapter(msg_adapter);
    }

    /**
     * 关闭输入，输出流
     *
     * @param io
     * @return
     */
    public static boolean close(Closeable io) {
        if (null != io) {
            try {
                io.close();
            } catch (IOException e) {
            }
        }
        return true;
    }

    private File getCacheFile() {
        String jsonPath = FileUtil.getDir("json");
        String jsonFileName = "tuwen_diagnose_history";
        // The history cache is always the same file name inside the "json" directory.
        File jsonFile = new File(jsonPath, jsonFileName);
        return jsonFile;
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftinput(View view) {
        // The keyboard is hidden using et_msg's window token, not the view passed in.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(et_msg.getWindowToken(), 0);

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.msg_select_photo://选择图片
                // The visibility is read before the panel is hidden below, so the toggle depends
                // on the earlier state. A panel that was INVISIBLE stays GONE.
                int vi = (int) msg_photo.getVisibility();

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                msg_photo.setVisibility(View.GONE);
                if (vi == View.VISIBLE) {
                    msg_photo.setVisibility(View.GONE);
                } else if (vi == View.GONE) {
                    msg_photo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.msg_send://发送信息
                if (msg_photo.getVisibility() == View.VISIBLE) {
                    msg_photo.setVisibility(View.GONE);
                }
                sendMsg();
                break;

            case R.id.select_paizhao://拍照
                selectType = 2;
                checkWriteSDPermission();
                break;
            case R.id.select_xiangce://选择
                selectType = 1;
                checkWriteSDPermission();
                break;
            case R.id.backid://返回
                ((TuWenDiagnoseMainActivity) getActivity()).destroyCurActivity();
                break;
            case R.id.iv_exit://退出问诊
                quitDiagnose();
                ((TuWenDiagnoseMainActivity) getActivity()).quitDiagnose();

                break;
        }
    }

    private void quitDiagnose() {

        WordDiagnoseMsgBean wordDiagnoseMsgBean = (WordDiagnoseMsgBean) msg_list.get(msg_list.size() - 1);


    }

    private void checkWriteSDPermission() {

        // Camera is asked for first (code 18), then storage (code 17). Each request returns early,
        // and onRequestPermissionsResult continues the chain using these same codes.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //获取相机权限
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA}, 18);
            return;
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.shortShow(R.string.need_open_sdcard);
            //获取写sd卡权限
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 17);
            return;
        }

        checkSelectNext();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        switch (requestCode) {
            case 17:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelectNext();
                    // 用户允许改动
                } else {
                    ToastUtil.shortShow(R.string.need_open_sdcard_more);
                }

                break;

            // Camera result: the storage permission is checked again here and, if missing,
            // requested under code 17, so checkSelectNext only runs once both camera and storage
            // are granted.
            case 18:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.shortShow(R.string.need_open_sdcard);
                        //获取写sd卡权限
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 17);
                        return;
                    }
                    checkSelectNext();
                    // 用户允许改动
                } else {
                    ToastUtil.shortShow(R.string.need_open_sdcard_more);
                }

                break;
        }
    }

    int selectType;

    private void checkSelectNext() {
        if (selectType == 1) {
            //相册
            startActivityForResult(new Intent(getActivity(),
                            PhotoActivity.class),
                    200);

        } else if (selectType == 2) {
            //拍照
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // lastPhoto is kept in a field because onActivityResult rebuilds the same file name
            // from it after the camera returns.
            lastPhoto = System.currentTimeMillis();
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory().getPath(),
                            "msg_pic" + lastPhoto + ".jpg")));
            startActivityForResult(intent, 100);
        }
    }

    private ArrayList<String> stringArrayExtra;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Camera result: the path is rebuilt from lastPhoto, so it must match the name handed to
        // the camera in checkSelectNext, e.g. lastPhoto 42 gives "msg_pic42.jpg" in the external
        // storage root. Any result other than RESULT_OK is ignored.
        if (requestCode == 100) {
            if (resultCode != getActivity().RESULT_OK) {
                return;
            } else {
                File temp = new File(Environment
                        .getExternalStorageDirectory()
                        + "/msg_pic" + lastPhoto + ".jpg");
                stringArrayExtra = new ArrayList<>();
                stringArrayExtra.add(temp.getAbsolutePath());

                // Only the first path's extension is checked. The camera path always ends in
                // ".jpg", so this branch always passes for photos.
                if (stringArrayExtra.get(0).endsWith(".jpg") ||
                        stringArrayExtra.get(0).endsWith(".jpeg") ||
                        stringArrayExtra.get(0).endsWith(".png")) {

                    yasuoImg(stringArrayExtra);
                } else {
                    Toast.makeText(AppHolder.getApplicationContext(), R.string.pic_geshi_error, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 200) {
            if (resultCode == getActivity().RESULT_OK) {
                if (data == null) {
                    return;
                }
                // The picker returns its paths under the "images" extra. Only element 0 decides
                // whether the whole list is accepted.
                stringArrayExtra = data.getStringArrayListExtra("images");
                if (stringArrayExtra.get(0).endsWith(".jpg") ||
                        stringArrayExtra.get(0).endsWith(".jpeg") ||
                        stringArrayExtra.get(0).endsWith(".png")) {
                    yasuoImg(stringArrayExtra);
                } else {
                    Toast.makeText(AppHolder.getApplicationContext(), R.string.pic_geshi_error, Toast.LENGTH_SHORT).show();
                }


            }
        } else if (requestCode == 300) {

            if (resultCode == getActivity().RESULT_OK) {

                Bundle bundle = data.getExtras();
                int score = (int) bundle.get("score");
                String content = (String) bundle.get("content");
                if (content != null) {//写入评价信息

                    sys_msg = new WordDiagnoseMsgBean();
                    sys_msg.getChatMsg().setClientName("");
                    sys_msg.setIcon(user_icon);
                    sys_msg.setViewType(11);
                    sys_msg.setScore(score);
                    sys_msg.setPingjia_content(content);
                    sys_msg.setClicked(false);

                    // The last row of msg_list is replaced by the rating row (view type 11). This
                    // needs a non-empty list, which initData makes sure of by adding the tip row.
                    msg_list.remove(msg_list.size() - 1);
                    //写系统信息
                    msg_list.add(sys_msg);
                    msg_adapter.notifyDataSetChanged();
                    String str = "问诊已结束，评价已提交";
                    writeToMsgList(str);

                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {


        // Returning true consumes the touch, so any touch on this view only hides the keyboard and
        // the photo panel.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        msg_photo.setVisibility(View.GONE);
        return true;
    }

    private void sendImgsMsg(String path) {
        if (path == null) {
            Toast.makeText(AppHolder.getApplicationContext(), R.string.picture_is_not_exist, Toast.LENGTH_SHORT).show();
        } else {

            curr_msg = new WordDiagnoseMsgBean();
            curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
            curr_msg.getChatMsg().setClientName("");
            curr_msg.setIcon(user_icon);
            curr_msg.getChatMsg().setClientType(1);
            curr_msg.getChatMsg().setMsgType(1);
            curr_msg.setViewType(2);
            curr_msg.setImage("file://" + path);
            // The id equals the index the message will have after the add, e.g. with 3 rows the
            // new message gets id 3 at index 3.
            curr_msg.setId(msg_list.size());
            curr_msg.setMsg_state(2);
            msg_list.add(curr_msg);
            msg_adapter.notifyDataSetChanged();
            postImageMsg(path);
        }

    }

    private void sendMsg() {
        String text_content = et_msg.getText().toString().trim();
        // Empty or whitespace-only input sends nothing. For real text, the input box is cleared
        // before the message is built.
        if (text_content == null || text_content.length() == 0) {

        } else {
            et_msg.setText("");
            curr_msg = new WordDiagnoseMsgBean();
            curr_msg.getChatMsg().setMsg(text_content);
            curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
            curr_msg.getChatMsg().setClientName("");
            curr_msg.setIcon(user_icon);
            curr_msg.getChatMsg().setClientType(1);
            curr_msg.getChatMsg().setMsgType(1);

            curr_msg.setViewType(1);
            curr_msg.setId(msg_list.size());
            curr_msg.setMsg_state(2);
            msg_list.add(curr_msg);
            msg_adapter.notifyDataSetChanged();
            ClientNet.getInstance(getActivity()).getFactory().visitMBean_userSelectDoctor(((TuWenDiagnoseMainActivity) getActivity()).getDoctorIds(), ((TuWenDiagnoseMainActivity) getActivity()).getApplyIds(), 0);

            ClientNet.getInstance(getActivity()).getFactory().visitMBean_connectHand();
            // msg_list.size() - 1 is the index of the message just added, matching the id set
            // above. The doctor selection and handshake calls go out before the chat itself.
            ClientNet.getInstance(getActivity()).getFactory().visitMBean_chat(msg_list.size() - 1, text_content, applyId_tu_wen);
            //写入消息记录
            writeToMsgListDB(text_content);
        }

    }

    private void writeToMsgListDB(String msg) {
        String applyId = ((TuWenDiagnoseMainActivity) getActivity()).getApplyIds();
        String doctorId = ((TuWenDiagnoseMainActivity) getActivity()).getDoctorIds();
        String doctorName = ((TuWenDiagnoseMainActivity) getActivity()).getDoctorName();

        ShowMsgBean smb = new ShowMsgBean();
        smb.setContent(msg);
        // The stored time is in seconds, e.g. 1234567 ms is stored as "1234".
        smb.setCtime((System.currentTimeMillis() / 1000) + "");
        // The group id joins a fixed tag, applyId, doctorId and doctorName with commas, in that
        // order.
        smb.setGid("word_diagnose," + applyId + "," + doctorId + "," + doctorName);
        smb.setGicon(doc_icon);
        // The doctor icon is also saved in shared preferences, keyed by applyId.
        SharedPreUtil.setString(getActivity(), applyId, doc_icon);
        smb.setGname(doctorName);
        ShowMsgListDBController.getInstance(getActivity()).writeOne2DB(smb);

    }

    private void postImageMsg(String path) {
        try {
            file = new File(path);
            if (file.exists()) {
                FileInputStream inputFile = new FileInputStream(file);
                // The whole file is read into one buffer sized from file.length() and
                // Base64-encoded in memory before upload. A path that does not exist sends
                // nothing.
                byte[] buffer = new byte[(int) file.length()];

                inputFile.read(buffer);
                inputFile.close();
                String fileCode = Base64Coder.encodeLines(buffer);
                String s1 = "http://" + ServiceURL.SOCKET_IP + ":" + ServiceURL.SOCKET_WEB_PORT + "/upload.do";
                HttpFactory.getsNetHospitalApi().sendImageMsg(fileCode, applyId_tu_wen)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new YSubscriber<BaseTResp<Void>>() {

                            @Override
                            public void onNext(BaseTResp<Void> baseTResp) {

                                // The server response is handed to mHandler as message 101, and
                                // the image is then logged to the message record as "[图片]".
                                Message noti_msg = Message.obtain();
                                noti_msg.what = 101;
                                noti_msg.obj = baseTResp;
                                mHandler.sendMessage(noti_msg);
                                writeToMsgListDB("[图片]");
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });

            }
        } catch (IOException e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Each receiver is unregistered only if it was registered, then set to null so it is never
        // unregistered twice. The soft-input mode of the host window is reset afterwards.
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }

        if (broadcastReceiver1 != null) {
            getActivity().unregisterReceiver(broadcastReceiver1);
            broadcastReceiver1 = null;
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onDestroy();
    }


}
