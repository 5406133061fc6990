/*
 * Drives a one-to-one consultation chat screen. It loads paged history over HTTP, taking a cached
 * body and then a network body, and merges each page into mHistoryMsgList and the view's adapter.
 * Outgoing text, image and voice items are appended at once with send_state 0, then set to 1 or -1
 * when the request answers; repeatSendMsg resends a failed item by its message type. Incoming
 * pushes and recipe events are converted into the adapter's item type by addHistoryMsgListResp and
 * appended. The topic field gates every send path and is passed when the consult is ended. Voice
 * playback toggles per-item flags and can chain on to the next unheard voice message.
 */
package com.melmerio.person_comm_library.view.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.igoodstore.quicklibrary.comm.util.Base64Coder;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.ImageUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.core.model.bean.SysType;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.helper.MediaManager;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.MsgAdviseListResp;
import com.melmerio.person_comm_library.model.bean.resp.ReadResp;
import com.melmerio.person_comm_library.model.bean.resp.ReceptionListResp;
import com.melmerio.person_comm_library.model.bean.resp.VoiceFileUploadResp;
import com.melmerio.person_comm_library.model.event.AllReadResp;
import com.melmerio.person_comm_library.model.event.MsgEventChatRefresh;
import com.melmerio.person_comm_library.model.event.MsgEventNewChat;
import com.melmerio.person_comm_library.model.event.RecipeNewResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.api.OkHttpApi;
import com.melmerio.person_comm_library.request.http.callback.YListStringCallback;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;
import com.melmerio.person_comm_library.util.YytBusExceptionUtil;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.util.YytViewUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 私聊界面Presenter
 */
public class MsgAdvisePresenter extends BasePresenterRecycle<MsgAdviseContract.IMsgAdviseView, MsgAdviseListResp.HistoryMsg> implements MsgAdviseContract.IMsgAdvisePresenter {
    /**
     * Size limit passed to ImageUtil.compressAndGenImage when an outgoing picture is recompressed
     * before upload.
     */
    private static final int IMG_MAX_SIZE = 512;
    /**
     * Mirror of the messages this presenter has shown: loaded pages are inserted at the front, and
     * sent or received items are appended at the end. The removeAll and contains checks in the
     * load callbacks compare against it to drop messages a page repeats.
     */
    private ArrayList<MsgAdviseListResp.HistoryMsg> mHistoryMsgList;//聊天数据
    /**
     * Set to true after any successful text send, image send or voice upload, and never set back
     * to false in this class; read through isSendSuccess().
     */
    private boolean isSendSuccess;//发送是否成功
    /**
     * Set to true once a push for this screen passes the empty-data and missing-view checks in
     * onMsgEventNewChat.
     */
    private boolean isRecSuccess;//接收是否成功
    /**
     * Counts pushes from other users that arrive while this chat is open; read and reset by
     * callers through getTotal_unread and setTotal_unread.
     */
    private int total_unread;//有新消息的标识
    /**
     * Every send method does nothing while this is null. It starts non-null, so sending works
     * before the first page arrives. Loaded pages and new pushes replace it with their topic_id,
     * and endConsult sends it to the server.
     */
    private String topic="123";//话题

    /**
     * Returns false to BasePresenterRecycle; older pages still come through doLoadMoreReq.
     */
    @Override
    public boolean needLoadMore() {
        return false;
    }

    /**
     * Forwards the base class's page number and page size unchanged to getMsgAdviseList.
     */
    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        getMsgAdviseList(currentPage, pageSize);
    }

    @Override
    public void loadSuccess(List<MsgAdviseListResp.HistoryMsg> m) {
        super.loadSuccess(m);
    }

    public MsgAdvisePresenter(MsgAdviseContract.IMsgAdviseView iChatRecyclerView) {
        super(iChatRecyclerView);
        // The list starts empty; the first loaded page fills it.
        mHistoryMsgList = new ArrayList<>();
        mHistoryMsgList.clear();
    }

    /**
     * 获取私人医生聊天信息列表
     *
     * @param page
     * @param pagesize
     */
    @Override
    public void getMsgAdviseList(final int page, final int pagesize) {
        // Requests one page of chat with the user from getTuid(). Pages are numbered from 1, and
        // page 1 holds the newest messages.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_uid", getIBaseView().getTuid());
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));

        // One Gson instance is shared by both the cache callback and the network callback of this
        // request.
        final Gson gson = new Gson();
        // The callback can receive a cached body in onCacheSuccess and the network body in
        // onSuccess. Both parse the same MsgAdviseListResp and merge it into the list, but only
        // the network path removes each repeated message one by one.
        OkHttpApi.chatMore(getIBaseView().getTuid(), page, pagesize, new YListStringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                // The screen may have been closed before the response came back, so the body is
                // dropped.
                if (getIBaseView() == null) {
                    return;
                }
                MsgAdviseListResp msgListResp = gson.fromJson(s, MsgAdviseListResp.class);
                // The view receives the whole parsed response before errcode is checked, so it
                // also sees error responses.
                getIBaseView().loadSuccess(msgListResp);
                //处理后的情况 1. print error. 2. load content.
                if (msgListResp.getErrcode() == 0) {
                    // An empty or missing data array is passed to the base class as
                    // loadSuccess(null), and the title, status and list are left untouched.
                    if (msgListResp.getData() == null || msgListResp.getData().size() == 0) {
                        //init loadSuccess for nodata.
                        MsgAdvisePresenter.this.loadSuccess(null);
                    } else {
                        // Every non-empty page replaces topic with its topic_id, which then gates
                        // sending.
                        MsgAdvisePresenter.this.topic=msgListResp.getTopic_id();
                        // The first userinfo entry supplies the screen title and the profile
                        // passed to setUserInfo.
                        MsgAdviseListResp.MsgAdviseUserInfo userInfo = msgListResp.getUserinfo().get(0);
                        //调用接口显示用户数据
                        getIBaseView().updateTile("" + userInfo.getReal_name());//设置用户名称
                        getIBaseView().setUserInfo(userInfo);


                        // State "2" shows the ended status bar. Otherwise the active status is
                        // shown. Both use the apply id and time of the newest message, the first of
                        // page 1: an older page may hold an earlier consult with this doctor.
                        if (page == 1 && msgListResp.getState() != null && msgListResp.getState().equals("2")) {
                            MsgAdviseListResp.HistoryMsg item = msgListResp.getData().get(0);
                            getIBaseView().showEndStatus(item.getApply_id(), item.getApply_time(), false);
                        } else if (page == 1) {
                            MsgAdviseListResp.HistoryMsg item = msgListResp.getData().get(0);
                            getIBaseView().showStatus(item.getApply_id(), item.getApply_time());
                        }

                        // The page list is sorted in place, so mHistoryMsgList and the adapter
                        // receive it in the order set by HistoryMsg's compareTo.
                        List<MsgAdviseListResp.HistoryMsg> data = msgListResp.getData();
                        //对消息进行排序
                        Collections.sort(data);
                        // Messages already held (by equals) are left out: an older page shifts by
                        // the messages sent or received since the newer one was read.
                        data.removeAll(mHistoryMsgList);
                        // Example: the list holds 20 messages and page 2 returns 20, of which 2
                        // are already held; the other 18 are inserted at index 0, ahead of the
                        // newer ones.
                        mHistoryMsgList.addAll(0, data);
                        //添加自己的uid
                        String uid = PersonAppHolder.CacheData.getUid();
                        // Only the newly added items are stamped with the logged-in uid; items
                        // already held keep the value they got earlier.
                        for (MsgAdviseListResp.HistoryMsg item : data) {
                            item.setCurrent_uid(uid);
                        }
                        // After a paid entry, a tip item is inserted once: chats_type "7", msgtype
                        // "1", id "0", with the ctime of the last message of the page. The view
                        // flag is then cleared. The item goes into data after mHistoryMsgList was
                        // filled, so it reaches the adapter only.
                        if (getIBaseView().getFromPay()) {
                            MsgAdviseListResp.HistoryMsg itemOrigin = data.get(data.size() - 1);
                            //处理已经接诊,进入聊天界面后需要插入请注意倾诉这条消息
                            MsgAdviseListResp.HistoryMsg itemNew = new MsgAdviseListResp.HistoryMsg();
                            itemNew.setContent(getIBaseView().getContext().getString(R.string.advise_tips, getIBaseView().getTitleName()));
                            itemNew.setChats_type("7");
                            itemNew.setMsgtype("1");
                            itemNew.setId("0");
                            itemNew.setCtime(itemOrigin.getCtime());
                            itemNew.setCurrent_uid(uid);
                            // Example: with 5 messages the tip goes in at index 4, and the last
                            // message moves to index 5, so it stays the final row.
                            data.add(data.size() - 1, itemNew);
                            getIBaseView().setFromPay(false);
                        }

                        // The filtered page, including any tip item, goes to the adapter through
                        // this presenter.
                        RecycleViewDataUtil.loadSuccess(msgListResp.getErrcode(), data, MsgAdvisePresenter.this);
                        //第一页时滑到底部
                        if (page == 1) {
                            // On page 1 the list jumps to the last row; with 20 items it scrolls
                            // to position 19.
                            getIBaseView().getRecyclerView().scrollToPosition(getIBaseView().getAdapter().getItemCount() - 1);
                        }
                        //列表不可见时延迟显示
                        if (getIBaseView().getRecyclerView().getVisibility() == View.INVISIBLE) {
                            // A list the view keeps INVISIBLE is shown 200 ms after the scroll
                            // request above.
                            getIBaseView().getRecyclerView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getIBaseView().getRecyclerView().setVisibility(View.VISIBLE);
                                }
                            }, 200);
                        }
                    }
                } else {

                    // For a non-zero errcode the server's errmsg is shown, the refresh indicator
                    // is stopped and the load-more failure view is shown.
                    ToastUtil.shortShow(msgListResp.getErrmsg());
                    getIBaseView().refreshComplete();
                    showLoadMoreFailedView();
                }
            }

            // Cache path. It shows the status bar for every page, not just page 1, does not stamp
            // current_uid, and flags the adapter's end-image bar when the newest message is a
            // picture.
            @Override
            public void onCacheSuccess(String s, Call call) {
                super.onCacheSuccess(s, call);
                if (getIBaseView() == null) {
                    return;
                }
                MsgAdviseListResp msgListResp = gson.fromJson(s, MsgAdviseListResp.class);
                if (msgListResp.getErrcode() == 0) {
                    if (msgListResp.getData() == null || msgListResp.getData().size() == 0) {
                        //init loadSuccess for nodata.
                        MsgAdvisePresenter.this.loadSuccess(null);
                    } else {
                        MsgAdvisePresenter.this.topic=msgListResp.getTopic_id();
                        MsgAdviseListResp.MsgAdviseUserInfo userInfo = msgListResp.getUserinfo().get(0);
                        //调用接口显示用户数据
                        getIBaseView().updateTile("" + userInfo.getReal_name());//设置用户名称
                        getIBaseView().setUserInfo(userInfo);
                        if (msgListResp.getState() != null && msgListResp.getState().equals("2")) {
                            MsgAdviseListResp.HistoryMsg item = msgListResp.getData().get(0);
                            getIBaseView().showEndStatus(item.getApply_id(), item.getApply_time(), false);
                        } else {
                            MsgAdviseListResp.HistoryMsg item = msgListResp.getData().get(0);
                            getIBaseView().showStatus(item.getApply_id(), item.getApply_time());
                        }

                        List<MsgAdviseListResp.HistoryMsg> data = msgListResp.getData();
                        //对消息进行排序
                        Collections.sort(data);
                        // The whole page is added unless its first sorted message is already held.
                        // Example: if the network page was merged first, an identical cached page
                        // is skipped as a whole.
                        if (!mHistoryMsgList.contains(data.get(0))) {
                            mHistoryMsgList.addAll(0, data);
                        }
                        RecycleViewDataUtil.loadSuccess(msgListResp.getErrcode(), data, MsgAdvisePresenter.this);
                        //第一页时滑到底部
                        if (page == 1) {
                            if (data != null && data.size() > 0) {
                                MsgAdviseListResp.HistoryMsg item = data.get(data.size() - 1);
                                // Message type "2" is an image; the adapter's end-image bar is
                                // switched on when the last message of page 1 is one.
                                if (item.getMsgtype().equals("2")) {
                                    //最后一条为图片时显示图片结束栏
                                    ((MsgAdviseAdapter) getIBaseView().getAdapter()).setEndImg(true);
                                }
                            }

                            // Scrolls to the last entry of the adapter's data list, not to
                            // getItemCount, as the network path does.
                            getIBaseView().getRecyclerView().scrollToPosition(getIBaseView().getAdapter().getData().size() - 1);
                        }
                    }
                } else {

                    ToastUtil.shortShow(msgListResp.getErrmsg());
                    getIBaseView().refreshComplete();
                    showLoadMoreFailedView();
                }
            }

            @Override
            public void onCacheError(Call call, Exception e) {
                // A failed cache read stops the refresh indicator and shows the load-more failure
                // view; the network result can still arrive afterwards.
                super.onCacheError(call, e);
                getIBaseView().refreshComplete();
                showLoadMoreFailedView();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network failure only stops the refresh indicator and shows the shared
                // exception message for a null argument; the load-more view is left as it was.
                getIBaseView().refreshComplete();
                YytBusExceptionUtil.showExceptionMsg(null);
            }
        });
    }

    /**
     * 发送文字消息数据
     *
     * @param msg
     * @param img
     * @param soundFile
     * @param soundLength
     * @param type
     */
    @Override
    public void sendMsg(final String applyId, final String msg, final String img, final String soundFile, final String soundLength, final String type) {
        // Entry point for text and voice messages: it builds a local item, shows it at the end of
        // the list, then sends it with the item overload below. The applyId parameter is passed on
        // to that overload.
        if (topic!=null) {
            // The item is built on an io thread. Adding it to mHistoryMsgList, the adapter insert,
            // scroll and network send happen on the main thread in onNext.
            Observable.create(new Observable.OnSubscribe<MsgAdviseListResp.HistoryMsg>() {
                @Override
                public void call(final Subscriber<? super MsgAdviseListResp.HistoryMsg> subscriber) {
                    MsgAdviseListResp.HistoryMsg mb = new MsgAdviseListResp.HistoryMsg();
                    mb.setUid(PersonAppHolder.CacheData.getUid());

                    long l = System.currentTimeMillis();
                    // ctime holds whole seconds, taken as the first 10 digits of the millisecond
                    // clock; for example, 1234567890123 gives "1234567890". This relies on the
                    // millisecond value having 13 digits.
                    String ctime = ("" + l).substring(0, 10);

                    mb.setCtime(ctime);
                    mb.setContent(msg);
                    mb.setSoundfile(soundFile);
                    mb.setSoundlength(soundLength);
                    mb.setImage(img);
                    mb.setMsgtype(type);
                    // 0 marks the item as pending; the send callbacks later set it to 1 for sent
                    // or -1 for failed.
                    mb.setSend_state(0);
                    mb.setCurrent_uid(PersonAppHolder.CacheData.getUid());
                    subscriber.onNext(mb);

                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MsgAdviseListResp.HistoryMsg>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(MsgAdviseListResp.HistoryMsg historyMsg) {
                    mHistoryMsgList.add(historyMsg);
                    getIBaseView().getAdapter().add(getIBaseView().getAdapter().getData().size(), historyMsg);
                    getIBaseView().getRecyclerView().scrollToPosition(getIBaseView().getAdapter().getData().size() - 1);
                    // The same item object is passed on to the send call, so its callbacks change
                    // the row already shown in the adapter.
                    sendMsg(historyMsg, applyId);
                }
            });
        }
    }

    /**
     * Sends an item that is already shown. The content has tags and line breaks removed and is
     * trimmed; for example, "<b>hi</b>\n" is sent as "hi". Content must be non-null here, which is
     * why voice items get a text label before they reach this method.
     */
    public void sendMsg(final MsgAdviseListResp.HistoryMsg item, String applyId) {
        if (topic!=null) {
            HttpFactory.getDiagnosisApi()
                    .sendMsg(getIBaseView().getTuid(), item.getContent().replaceAll("\\<.*?>|\\n", "").trim(), item.getMsgtype(), item.getSoundlength(), item.getSoundfile())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YSubscriber<BaseTResp<Void>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseTResp<Void> voidBaseTResp) {
                            // isSendSuccess is set before the view check, so it is recorded even
                            // if the screen has closed.
                            isSendSuccess = true;
                            if (getIBaseView() == null) {
                                return;
                            }

                            // The item is shared by the adapter and mHistoryMsgList, so changing
                            // its state and then notifying redraws its row with the sent mark.
                            item.setSend_state(1);
                            getIBaseView().getAdapter().notifyDataSetChanged();

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (getIBaseView() == null) {
                                return;
                            }
                            // -1 marks a failed send; repeatSendMsg can send such an item again.
                            item.setSend_state(-1);
                            getIBaseView().getAdapter().notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * 把语音文件编码成BASE64字符串
     *
     * @param source
     */
    @Override
    public void covertVoiceFile(final String source) {
        // Encodes a recording on a plain thread: it reads the whole file into memory, turns it
        // into Base64 and hands the text to the view's Handler. A file that does not exist
        // produces no message at all.
        new Thread(new Runnable() {
            @Override
            public void run() {

                File fi = new File(source);
                if (fi.exists()) {

                    try {
                        InputStream is = new FileInputStream(fi);
                        // The buffer is sized from available() and filled by one read call.
                        byte[] data = new byte[is.available()];
                        is.read(data);
                        is.close(); //关闭流
                        //把音频文件转换成字符串
                        String amrString = new String(Base64Coder.encode(data));
                        if (amrString == null) {
                            if (getIBaseView() != null) {
                                Handler handler = getIBaseView().getHandler();
                                handler.sendEmptyMessage(2);
                            }
                        } else {
                            // The Handler receives what 2, with the Base64 text as obj and the
                            // original file path under the key msg_voice_path.
                            Message msg = Message.obtain();
                            msg.what = 2;
                            msg.obj = amrString;

                            // 附加参数
                            Bundle b = new Bundle();
                            b.putString("msg_voice_path", source);
                            msg.setData(b);

                            getIBaseView().getHandler().sendMessage(msg);
                        }
                    } catch (Exception e) {
                        // A read failure is only printed, and the view receives no message.
                        e.printStackTrace();
                    }
                }

            }
        }).start();
    }


    /**
     * The picture is shown at once with its original path. A background thread then recompresses
     * it into a new JPEG and posts the send back to the main thread through the view's Handler.
     */
    @Override
    public void sendImageMsg(final String imgPath) {
        if (topic!=null) {
            final MsgAdviseListResp.HistoryMsg mb = new MsgAdviseListResp.HistoryMsg();
            mb.setUid(PersonAppHolder.CacheData.getUid());

            long l = System.currentTimeMillis();
            final String ctime = ("" + l).substring(0, 10);

            mb.setCtime(ctime);
            mb.setImage(imgPath);
            mb.setMsgtype("2");
            mb.setSend_state(0);
            // tuid is set here because the sending overload addresses the upload to
            // item.getTuid().
            mb.setTuid(getIBaseView().getTuid());
            mb.setCurrent_uid(PersonAppHolder.CacheData.getUid());
            mHistoryMsgList.add(mb);
            // The item is appended to both lists, and the adapter's end-image bar is switched on,
            // since the newest row is now a picture.
            getIBaseView().getAdapter().add(getIBaseView().getAdapter().getData().size(), mb);

            //设置结束图片栏显示
            ((MsgAdviseAdapter) getIBaseView().getAdapter()).setEndImg(true);

            getIBaseView().getRecyclerView().scrollToPosition(getIBaseView().getAdapter().getData().size() - 1);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap image = ImageUtil.getBitmap(imgPath);
                    try {
                        // The compressed copy is written to external storage under a
                        // millisecond-timestamp name, which keeps the names of separate sends
                        // apart.
                        File imageFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
                        String newPath = imageFile.getAbsolutePath();

                        ImageUtil.compressAndGenImage(image, newPath, IMG_MAX_SIZE);
                        // From here the item points at the compressed file, and that file is what
                        // the upload sends.
                        mb.setImage(newPath);
                    } catch (Exception e) {
                        // When compression fails the item is marked failed and the view's Handler
                        // receives what 1.
                        mb.setSend_state(-1);
                        if (getIBaseView() == null) {
                            return;
                        }
                        getIBaseView().getHandler().sendEmptyMessage(1);//图片生成错误
                    }

                    // The decoded bitmap is released once compression is done, since only the file
                    // on disk is needed from here on.
                    if (image != null && !image.isRecycled()) {
                        image.recycle();
                    }
                    if (getIBaseView() == null) {
                        return;
                    }
                    // The send is posted to the view's Handler, and the view is checked again when
                    // the posted task runs.
                    getIBaseView().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (getIBaseView() == null) {
                                return;
                            }
                            sendImageMsg(mb, getIBaseView().getApplyId());
                        }
                    });
                }
            }).start();

        }
    }

    /**
     * Uploads the image at the item's path to the item's tuid; the result updates the same item as
     * in the text path.
     */
    public void sendImageMsg(final MsgAdviseListResp.HistoryMsg item, String applyId) {
        if (topic!=null) {
            HttpFactory.getDiagnosisApi()
                    .sendImageMsg(item.getTuid(), item.getImage())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YSubscriber<BaseTResp<Void>>() {
                        @Override
                        public void onNext(BaseTResp<Void> voidBaseTResp) {
                            isSendSuccess = true;
                            if (getIBaseView() == null) {
                                return;
                            }
                            item.setSend_state(1);
                            getIBaseView().getAdapter().notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (getIBaseView() == null) {
                                return;
                            }
                            item.setSend_state(-1);
                            getIBaseView().getAdapter().notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * 上传语音文件
     *
     * @param voiceLength
     * @param voiceData
     * @param localPath
     */
    @Override
    public void uploadVoiceFile(final float voiceLength, final String voiceData, final String localPath) {
        // Shows a voice item at once and starts its upload. The upload only passes voiceData on as
        // the sound file, and it replaces that value with the server's value on success.
        if (topic!=null) {
            //显示聊天界面
            final MsgAdviseListResp.HistoryMsg mb = new MsgAdviseListResp.HistoryMsg();
            mb.setUid(PersonAppHolder.CacheData.getUid());
            mb.setCurrent_uid(PersonAppHolder.CacheData.getUid());

            long l = System.currentTimeMillis();
            String ctime = ("" + l).substring(0, 10);
            // The clock value gives the local item a non-null id, which startPlayVoice requires
            // before it will play anything.
            mb.setId(String.valueOf(System.currentTimeMillis()));
            mb.setCtime(ctime);
            // Empty content marks a voice item whose upload has not yet succeeded; repeatSendMsg
            // uses this to choose between uploading again and only resending the message.
            mb.setContent("");
            mb.setSoundfile(voiceData);
            // The length is rounded down to whole seconds; for example, 3.7 is stored as "3".
            mb.setSoundlength(String.valueOf((int) Math.floor(voiceLength)));
            mb.setImage("");
            mb.setMsgtype("3");
            mb.setSend_state(0);

            mHistoryMsgList.add(mb);
            getIBaseView().getAdapter().add(getIBaseView().getAdapter().getData().size(), mb);
            getIBaseView().getRecyclerView().scrollToPosition(getIBaseView().getAdapter().getData().size() - 1);
            uploadVoiceFile(mb);
        }
    }

    /**
     * First step of a two-step voice send: upload the sound, then send a chat message that refers
     * to the stored file. Only the data part of the response reaches onNext.
     */
    public void uploadVoiceFile(final MsgAdviseListResp.HistoryMsg item) {
        HttpFactory.getDiagnosisApi()
                .uploadVoiceFile(item.getSoundfile())
                .map(new Func1<BaseTResp<VoiceFileUploadResp.VoiceDataBean>, VoiceFileUploadResp.VoiceDataBean>() {
                    @Override
                    public VoiceFileUploadResp.VoiceDataBean call(BaseTResp<VoiceFileUploadResp.VoiceDataBean> voiceDataBeanBaseTResp) {
                        return voiceDataBeanBaseTResp.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<VoiceFileUploadResp.VoiceDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(VoiceFileUploadResp.VoiceDataBean voiceDataBean) {
                        // This marks success after the upload alone, before the chat message
                        // itself has been sent.
                        isSendSuccess = true;
                        if (getIBaseView() == null) {
                            return;
                        }

                        if (voiceDataBean != null) {
                            // The item now points at the server's audio value and has non-empty
                            // content, so a later retry goes straight to sendMsg instead of
                            // uploading again.
                            item.setSoundfile(voiceDataBean.getAudio());
                            item.setContent("语音");
                            sendMsg(item, getIBaseView().getApplyId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getIBaseView() == null) {
                            return;
                        }
                        // A failed upload leaves content empty, so a retry uploads the sound
                        // again.
                        item.setSend_state(-1);
                        getIBaseView().getAdapter().notifyDataSetChanged();
                    }
                });
    }

    /**
     * 停止播放语音
     */
    @Override
    public void stopPlayVoice() {
        //关闭所有播放标志
        List<MsgAdviseListResp.HistoryMsg> data = getIBaseView().getAdapter().getData();
        // Every item's playing flag is cleared before the shared player is stopped, so no row
        // keeps its playing look.
        for (MsgAdviseListResp.HistoryMsg msg : data) {
            msg.setStartVoiceing(false);
        }
        getIBaseView().getAdapter().notifyDataSetChanged();
        if (MediaManager.mMdeMediaPlayer != null && MediaManager.mMdeMediaPlayer.isPlaying()) {
            MediaManager.stopPlay();
        }
    }

    /**
     * 播放语音
     */
    @Override
    public void startPlayVoice(final MsgAdviseListResp.HistoryMsg msg) {
        // Tapping a voice item while it plays stops it. Otherwise the item starts playing, is
        // marked heard, and the server is told it was read. Items with a null id are ignored.
        if (msg != null && msg.getId() != null) {
            //判断上一个是否是正在播放
            String id = null;
            List<MsgAdviseListResp.HistoryMsg> data = getIBaseView().getAdapter().getData();
            // Finds the item that was flagged as playing and clears the flag on every item; if
            // several were flagged, the last id found is kept.
            for (MsgAdviseListResp.HistoryMsg item : data) {
                if (item.isStartVoiceing()) {
                    id = item.getId();
                    item.setStartVoiceing(false);
                }
            }

            String pathTmp = msg.getSoundfile();
            if (pathTmp != null && !TextUtils.isEmpty(pathTmp)) {

                //判断当前的播放是否是正在播放
                if (msg.getId().equals(id)) {

                    // Same item tapped again while the player runs: playback stops and the method
                    // returns without restarting it.
                    if (MediaManager.mMdeMediaPlayer != null && MediaManager.mMdeMediaPlayer.isPlaying()) {
                        //如果有正在播放 停止播放
                        MediaManager.stopPlay();
                        getIBaseView().getAdapter().notifyDataSetChanged();
                        return;
                    }
                }
            }

            // The tapped item is flagged and the list redrawn before playback starts.
            msg.setStartVoiceing(true);
            getIBaseView().getAdapter().notifyDataSetChanged();

            String path = msg.getSoundfile();
            if (path != null && !TextUtils.isEmpty(path)) {
                File file = new File(path);
                // A path that contains "http" or names an existing local file is played as is. Any
                // other path is taken as relative to the server; for example, "voice/a.amr"
                // becomes SERVICEURL followed by "voice/a.amr".
                if (!path.contains("http") && !file.exists()) {
                    path = ServiceURL.SERVICEURL + path;
                }

                //播放语音
                final String readStatus = msg.getState();

                // readStatus holds the state from before the tap. It is read before the item is
                // set to "2", so the completion handler and the read request below still see "1"
                // for a message that was unheard.
                if (readStatus != null && !readStatus.equals("2")) {
                    msg.setState("2");//语音播放设置已听状态
                    getIBaseView().getAdapter().notifyDataSetChanged();
                }
                // When playback ends, the flag is cleared. If the finished message had been
                // unheard, the first later message in adapter order with state "1" is played
                // through a recursive call.
                MediaManager.playSound(path, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (getIBaseView() == null) {
                            return;
                        }
                        if (msg == null) {
                            return;
                        }
                        msg.setStartVoiceing(false);
                        getIBaseView().getAdapter().notifyDataSetChanged();
                        if (readStatus != null && readStatus.equals("1")) {
                            List<MsgAdviseListResp.HistoryMsg> data = getIBaseView().getAdapter().getData();
                            boolean isNext = false;
                            for (MsgAdviseListResp.HistoryMsg item : data) {
                                // isNext turns true only after the finished item is passed, so
                                // earlier items are skipped. Example: A(1), B(2), C(1): after A
                                // finishes, B is skipped and C plays.
                                if (isNext && item.getState() != null && item.getState().equals("1")) {
                                    //如果有下一条未读信息，则直接播放
                                    startPlayVoice(item);
                                    return;
                                }
                                //标志到达就是上一条数据
                                if (item.equals(msg))
                                    isNext = true;
                            }
                        }
                    }
                });

                //调用接口设置语音已读
                if (msg != null) {
                    String chatId = msg.getId();

                    // Only a message not already in state "2" is reported as read; the response
                    // and any error are ignored.
                    if (readStatus != null && !readStatus.equals("2")) {
                        HttpFactory.getDiagnosisApi()
                                .setVoiceHasReadStatus(chatId)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onNext(BaseTResp<Void> voidBaseTResp) {
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * 重复发送消息
     *
     * @param item
     */
    @Override
    public void repeatSendMsg(final MsgAdviseListResp.HistoryMsg item) {
        // No resend is offered while the view's getMState() returns 2. Otherwise a confirmation
        // dialog opens, and the resend runs only on confirm.
        if (2 != getIBaseView().getMState()) {
            // 提示是否需要重发
            Context context = getIBaseView().getContext();
            YytDialogUtil.getCenterMessageDialog(context, context.getString(R.string.tip_title), context.getString(R.string.isrepeat_sendmsg), 0,
                    new DialogUtil.OnClickListener() {
                        @Override
                        public void onClickSure() {
                            // The item goes back to pending before the request, so its row stops
                            // showing the failure while the resend runs.
                            item.setSend_state(0);
                            getIBaseView().getAdapter().notifyDataSetChanged();
                            // 调用接口
                            if (item.getMsgtype().equals("1")) {
                                sendMsg(item, getIBaseView().getApplyId());
                            } else if (item.getMsgtype().equals("2")) {
                                sendImageMsg(item, getIBaseView().getApplyId());
                            } else if (item.getMsgtype().equals("3")) {
                                // A voice item with empty content never finished uploading, so the
                                // whole upload runs again. With content set, only the chat message
                                // failed, so only that is resent.
                                if (TextUtils.isEmpty(item.getContent())) {
                                    uploadVoiceFile(item);
                                } else {
                                    sendMsg(item, getIBaseView().getApplyId());
                                }
                            }
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
        }
    }

    @Override
    public void onItemClick(MsgAdviseAdapter adapter, View view, int position) {

    }

    @Override
    public void endConsult() {
        // Ends the current topic on the server. Only the data part of the response reaches onNext,
        // where it is shown as the final message.
        HttpFactory.getDiagnosisApi()
                .overTopicsConsult(getIBaseView().getTuid(), topic)
                .map(new Func1<BaseTResp<HistoryMsgListResp.HistoryMsg>, HistoryMsgListResp.HistoryMsg>() {
                    @Override
                    public HistoryMsgListResp.HistoryMsg call(BaseTResp<HistoryMsgListResp.HistoryMsg> historyMsgBaseTResp) {

                        return historyMsgBaseTResp.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<HistoryMsgListResp.HistoryMsg>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(HistoryMsgListResp.HistoryMsg historyMsg) {
                        // On success, the view is dismissed and set to stopped, and the end status
                        // bar is shown.
                        getIBaseView().dismiss();
                        getIBaseView().setStop(true);
                        getIBaseView().showEndStatus(null, null, true);
                        // The returned message takes the view's ctime and apply id, since
                        // addHistoryMsgListResp copies both into the displayed item.
                        historyMsg.setApply_time(getIBaseView().getCTime());
                        historyMsg.setApply_id(getIBaseView().getApplyId());
                        //目前点击聊天结束发送聊天更新事件（已结束）
                        MsgEventChatRefresh msg = new MsgEventChatRefresh(getIBaseView().getTuid());
                        // A refresh event for this chat partner is posted so other screens can
                        // update their chat list entry; ctime is whole seconds, from milliseconds
                        // divided by 1000.
                        msg.setMsgtype("1");
                        msg.setCtime(String.valueOf(System.currentTimeMillis() / 1000));
                        msg.setContent("本次咨询已经结束");
                        EventBus.getDefault().post(msg);

                        // Receivers must register this exact action string; the apply id travels
                        // under key_archive_applyId.
                        Intent intent1 = new Intent("refrsh_archive_end");
                        intent1.putExtra("key_archive_applyId", getIBaseView().getApplyId());
                        getIBaseView().getContext().sendBroadcast(intent1);

                        //显示聊天框列表
                        {
                            // The returned message is appended to the chat list like any received
                            // message.
                            addHistoryMsgListResp(historyMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getIBaseView().dismiss();
                        ToastUtil.longShow(getIBaseView().getContext().getString(R.string.end_fail));

                    }
                });
    }

    @Override
    public void setTopicRead() {
        if (getIBaseView() != null) {
            // Marks the chat with getTuid() as read on the server; success and failure are both
            // ignored.
            HttpFactory.getDiagnosisApi()
                    .updateChatToRead(getIBaseView().getTuid())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YSubscriber<BaseTResp<List>>() {
                        @Override
                        public void onNext(BaseTResp<List> voidBaseTResp) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    public void removeConsultContent(ReceptionListResp.ConsultContent consultContent) {

    }


    /**
     * Handles a pushed chat message. A push from another user is counted and announced with a
     * sound. A push from this partner, or with pid "0", updates the topic and status bar instead.
     */
    @Override
    public void onMsgEventNewChat(MsgEventNewChat msg) {//更新咨询列表点击

        // Pushes with no payload or no data items are ignored; only the first data item is used.
        if (msg.getHistoryMsgListResp() == null || msg.getHistoryMsgListResp().getData() == null || msg.getHistoryMsgListResp().getData().size() == 0) {
            return;//收到的数据为空
        }

        if (getIBaseView() == null) {
            return;//显示界面不存在
        }

        isRecSuccess = true;
        HistoryMsgListResp.HistoryMsg data = msg.getHistoryMsgListResp().getData().get(0);
        // Example: getTuid() is "A". A push from "B" with pid "5" counts as unread and plays a
        // sound. A push from "A" is shown. Any push with pid "0" only updates the status and is
        // never appended.
        if (!getIBaseView().getTuid().equals(data.getUid()) && !"0".equals(msg.getHistoryMsgListResp().getPid())) {
            total_unread++;
            //拿到数据没有刷新数据，播放接收信息
            YytViewUtil.playSound(getIBaseView().getContext(), 0);
        } else {
            //显示聊天信息
            List<MsgAdviseListResp.HistoryMsg> adviseListData = getIBaseView().getAdapter().getData();
            if (adviseListData != null && adviseListData.size() > 0) {
                MsgAdviseListResp.HistoryMsg historyMsg = adviseListData.get(adviseListData.size() - 1);
                // A push whose id equals that of the last adapter row was already shown, so it is
                // dropped. Only the last row is compared.
                if (!TextUtils.isEmpty(historyMsg.getId()) && historyMsg.getId().equals(data.getId())) {
                    return;
                }
            }
            // A missing apply id or apply time is filled from the view before the item is shown.
            if (StringUtil.isEmpty(data.getApply_id())) {
                data.setApply_id(getIBaseView().getApplyId());
            }

            if (StringUtil.isEmpty(data.getApply_time())) {
                data.setApply_time(getIBaseView().getCTime());
            }

            //结束标识
            if (SysType.end_topic_app == msg.getHistoryMsgListResp().getSysType() && topic.equals(data.getTopic_id())) {
                // Reached only for an end-of-topic system push whose topic_id equals the current
                // topic; an end push for another topic falls into the branch below.
                getIBaseView().showEndStatus(null, null, true);

                //结束信息显示到聊天列表中
                if (!"0".equals(msg.getHistoryMsgListResp().getPid())) {
                    addHistoryMsgListResp(data);
                }

            } else {
                // Any other shown push adopts its topic_id as the current topic, and the status
                // bar uses the push's ctime as the time.
                topic = data.getTopic_id();
                getIBaseView().showStatus(data.getApply_id(), data.getCtime());
                //消息显示到聊天列表中
                if (!"0".equals(msg.getHistoryMsgListResp().getPid())) {
                    addHistoryMsgListResp(data);
                }
            }
        }
    }


    @Override
    public void onRecipeNewEvent(RecipeNewResp resp) {
        // Turns a recipe event into a chat message and appends it. Apply id and apply time start
        // from the view's values before the event's fields are copied in.
        final HistoryMsgListResp.HistoryMsg data = new HistoryMsgListResp.HistoryMsg();
        data.setApply_time(getIBaseView().getCTime());
        data.setApply_id(getIBaseView().getApplyId());
        // Only the first data item of the event is used.
        RecipeNewResp.DataBean dataBean = resp.getData().get(0);
        data.setChats_type(dataBean.getChats_type());
        data.setContent(dataBean.getTopic_content());
        data.setCtime(dataBean.getCtime());
        data.setImage("");
        data.setMsgtype(dataBean.getMsgtype());
        data.setState(dataBean.getState());
        data.setTopic_id(dataBean.getTopic_id());
        data.setTuid(dataBean.getTuid());
        data.setUid(dataBean.getUid());
        data.setApply_id(dataBean.getApply_id());
        data.setType(dataBean.getType());
        data.setRecipe_code(dataBean.getRecipe_code());
        // The goods link is copied only when it is non-empty, so an empty value leaves the
        // message's default.
        if (StringUtil.isNotEmpty(dataBean.getGoods_detail_url())) {
            data.setGoods_detail_url(dataBean.getGoods_detail_url());
        }
        addHistoryMsgListResp(data);

    }

    /**
     * Count of pushes from other users since the last reset.
     */
    public int getTotal_unread() {
        return total_unread;
    }

    public void setTotal_unread(int total_unread) {
        this.total_unread = total_unread;
    }

    public String getTopic() {
        return topic;
    }

    /**
     * Whatever is stored here gates the send methods and is sent by endConsult; storing null turns
     * sending off.
     */
    public void setTopic(String topic) {
        this.topic = topic;
    }

    @Override
    public void startConsult() {
        // Asks for confirmation before starting a new consultation; cancelling does nothing.
        YytDialogUtil.getCenterMessageDialog(getIBaseView().getContext(), getIBaseView().getContext().getString(R.string.tip_title),
                getIBaseView().getContext().getString(R.string.if_start_diagnose), R.drawable.start_chat,
                new DialogUtil.OnClickListener() {
                    @Override
                    public void onClickSure() {
                        Intent intent = new Intent();
                        // The target screen is named by a class-name string, so nothing checks at
                        // build time that it exists. The partner's uid is passed as doctorname,
                        // with is_expert 0.
                        intent.setClassName(getIBaseView().getContext(), "com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity");
                        intent.putExtra("doctorname", getIBaseView().getTuid());
                        intent.putExtra("is_expert", 0);
                        // After the launch, the current screen is closed; the cast requires the
                        // view's context to be an Activity.
                        IntentUtil.startActivity(getIBaseView().getContext(), intent);
                        ((Activity) getIBaseView().getContext()).finish();
                    }

                    @Override
                    public void onClickCancel() {
                    }
                });
    }

    /**
     * True once any send has succeeded in this presenter.
     */
    public boolean isSendSuccess() {
        return isSendSuccess;
    }

    public boolean isRecSuccess() {
        return isRecSuccess;
    }

    /**
     * Copies a pushed or returned message into the adapter's item type and appends it to
     * mHistoryMsgList and to the adapter, then scrolls to it. Only the fields listed below are
     * copied.
     */
    public void addHistoryMsgListResp(HistoryMsgListResp.HistoryMsg data) {
        final MsgAdviseListResp.HistoryMsg mb = new MsgAdviseListResp.HistoryMsg();
        mb.setId(data.getId());
        mb.setUid(data.getUid());
        mb.setCtime(data.getCtime());
        mb.setImage(data.getImage());
        mb.setMsgtype(data.getMsgtype());
        mb.setContent(data.getContent());
        mb.setSoundlength(data.getSoundlength());
        mb.setSoundfile(data.getSoundfile());
        mb.setState(data.getState());
        mb.setApply_id(data.getApply_id());
        mb.setApply_time(data.getApply_time());
        mb.setChats_type(data.getChats_type());
        mb.setType(data.getType());
        mb.setRecipe_code(data.getRecipe_code());
        if (StringUtil.isNotEmpty(data.getGoods_detail_url())) {
            mb.setGoods_detail_url(data.getGoods_detail_url());
        }
        // The copy goes to both lists, so later page merges treat it as already held.
        mHistoryMsgList.add(mb);
        // A picture message switches on the adapter's end-image bar, as in the send path.
        if ("2".equals(mb.getMsgtype())) {
            //设置结束图片栏显示
            ((MsgAdviseAdapter) getIBaseView().getAdapter()).setEndImg(true);
        }

        getIBaseView().getAdapter().add(getIBaseView().getAdapter().getData().size(), mb);
        getIBaseView().getRecyclerView().scrollToPosition(getIBaseView().getAdapter().getData().size() - 1);
    }

    @Override
    public void setMsgRead(String type, String code_type) {
        // Marks messages of this type and code type as read. The read result is then broadcast as
        // an AllReadResp event on the EventBus.
        HttpFactory.getCommonApi().setMsgRed(type, code_type).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<ReadResp>>() {
            @Override
            public void onNext(BaseTResp<ReadResp> readRespBaseTResp) {
                if (getIBaseView() == null) {
                    return;
                }
                AllReadResp resp = new AllReadResp();
                // isNull is false when info_count is positive and true otherwise; for example, a
                // count of 3 gives false and 0 gives true.
                if (readRespBaseTResp.getData().getInfo_count() > 0) {
                    resp.setNull(false);
                } else {
                    resp.setNull(true);
                }
                EventBus.getDefault().post(resp);
            }
        });
    }
}
