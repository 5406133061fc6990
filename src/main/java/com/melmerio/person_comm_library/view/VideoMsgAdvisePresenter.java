/*
 * Builds chat entries for a video consultation screen and sends them. Text goes out over the
 * socket client right after it is shown. Images are first compressed on a worker thread and handed
 * back to the view through its Handler. They are then uploaded on another thread, and the entry's
 * state is updated on the main thread. Each method reads and changes the view's list, adapter and
 * recycler view, and casts the view to VideoMsgAdviseFragment to reach the hosting activity, so
 * the view must be that fragment. The host activity, VideoAdviseActivity or
 * ThirdVideoAdviseActivity, supplies the socket status and the apply id; any other activity leaves
 * them false and null.
 */
package com.melmerio.person_comm_library.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.igoodstore.quicklibrary.comm.util.ImageUtil;
import com.igoodstore.quicklibrary.comm.util.JsonUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.ImgResp;
import com.melmerio.person_comm_library.model.yzp.VideoWordDiagnoseMsgBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.request.socket.PersonVideoHandler;
import com.melmerio.person_pharmacy_library.support.javavisit.VideoClientNet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class VideoMsgAdvisePresenter extends BasePresenterRecycle<VideoMsgAdviseContract.IVideoMsgAdviseView,VideoWordDiagnoseMsgBean> implements VideoMsgAdviseContract.IVideoMsgAdvisePresenter {

    /**
     * Upper bound, in kilobytes, for a compressed JPEG in compressImg; it is compared against the
     * byte count divided by 1024 with integer division.
     */
    private static final int IMG_MAX_SIZE = 512;

    public VideoMsgAdvisePresenter(VideoMsgAdviseContract.IVideoMsgAdviseView iVideoMsgAdviseView) {
        super(iVideoMsgAdviseView);
    }

    /**
     * Load-more paging is off for this list, so doLoadMoreReq below is left empty.
     */
    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public void doLoadMoreReq(int cureentPage, int pageSize) {

    }

    /**
     * The base presenter is told not to refresh this list on its own.
     */
    @Override
    public boolean needAutoRefresh() {
        return false;
    }

    /**
     * Adds the text entry to the list before sending it, so the user sees it at once; the send
     * itself uses the index of the new entry, which is the list size minus one after the add.
     */
    @Override
    public void sendMsg(String roomID, String targetId,String clientName, String msg) {
        VideoWordDiagnoseMsgBean bean = new VideoWordDiagnoseMsgBean();
        bean.getChatMsg().setMsg(msg);
        bean.getChatMsg().setMsgTime(System.currentTimeMillis());
        bean.getChatMsg().setClientName("我");
        bean.setIcon(getIBaseView().getUserAvatar());
        bean.getChatMsg().setClientType(1);
        bean.getChatMsg().setMsgType(1);
        bean.setViewType(1);
        // The id is the list size before the add, so it equals the index the entry will take: with
        // 3 entries, the new one gets id 3 and sits at index 3.
        bean.setId(getIBaseView().getData().size());


        Activity activity = ((VideoMsgAdviseFragment)getIBaseView()).getActivity();
        // Stays false when the host is neither known activity, which gives the entry state 2.
        boolean socketStatus = false;
        if (activity instanceof VideoAdviseActivity){
            socketStatus=( (VideoAdviseActivity)activity).getSocketStatus();
        }else if(activity instanceof ThirdVideoAdviseActivity){
           socketStatus =( (ThirdVideoAdviseActivity)activity).getSocketStatus();
        }
        // State 1 is set when the host reports the socket as up, state 2 otherwise; the entry is
        // shown either way.
        if (socketStatus){
            bean.setMsg_state(1);
        }else{
            bean.setMsg_state(2);
        }

        getIBaseView().getData().add(bean);
        getIBaseView().getAdapter().notifyDataSetChanged();
        //滚动到最底部
        getIBaseView().getRecyclerView().scrollToPosition(getIBaseView().getAdapter().getData().size() - 1);

        getIBaseView().getAdapter().removeAllFooterView();

        /***
         * 发送socket消息,connectHand
         * */
        VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_sendChatMessage(roomID,targetId,clientName, msg, getIBaseView().getData().size()-1);
        // A handshake request follows the chat message through the same socket client.
        VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_connectHand();
    }

    /**
     * Shows the image entry in datas at once with state 2, then uploads the file on a new thread.
     * A successful response sets state 3 and reports the server's file reference to the view,
     * while any failure runs markFailed, which sets state 1.
     */
    @Override
    public void sendImgMsg(final List<VideoWordDiagnoseMsgBean> datas,final String imgPath) {
        // A null path ends here with a toast, and nothing is added to datas.
        if (imgPath == null) {
            ToastUtil.shortShow(R.string.pic_no_exist);
            return;
        }
        //先添加一条条目显示在recyclerview，表示正在发送消息
        final VideoWordDiagnoseMsgBean bean = new VideoWordDiagnoseMsgBean();
        bean.getChatMsg().setMsgTime(System.currentTimeMillis());
        bean.getChatMsg().setClientName("我");
        bean.setIcon(getIBaseView().getUserAvatar());
        bean.getChatMsg().setClientType(1);
        bean.getChatMsg().setMsgType(1);
        bean.setViewType(2);
        // The local file URI lets the entry show the picture before the upload finishes.
        bean.setImage("file://" + imgPath);
        // As in sendMsg, the id equals the index the entry takes after the add.
        bean.setId(datas.size());
        bean.setMsg_state(2);
        datas.add(bean);
        getIBaseView().getRecyclerView().scrollToPosition(datas.size() - 1);
        // Marks the item as failed with a toast; runs on the main thread.
        final Runnable markFailed = new Runnable() {
            @Override
            public void run() {
                bean.setMsg_state(1);
                ToastUtil.shortShow(R.string.send_image_fail);
                // The view may be gone by the time this runs, so the adapter is only touched while
                // getIBaseView() still returns a view.
                if (getIBaseView() != null) {
                    getIBaseView().getAdapter().notifyDataSetChanged();
                }
            }
        };
        //开启线程上传图片到服务器
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Remains null when the host is neither known activity; the request is still
                    // sent with it.
                    String mApplyId = null;
                    Activity activity = ((VideoMsgAdviseFragment)getIBaseView()).getActivity();
                    if (activity instanceof VideoAdviseActivity){
                        mApplyId = ( (VideoAdviseActivity)activity).mApplyId;
                    }else if(activity instanceof ThirdVideoAdviseActivity){
                        mApplyId =( (ThirdVideoAdviseActivity)activity).mApplyId;
                    }

                    // The image is encoded to a string here, off the main thread, before being
                    // posted.
                    String fileCode = ImageUtil.transBitmapToString60(imgPath);
                    // The third argument is "4" for a team view and "0" otherwise; observeOn
                    // delivers the callbacks below on the main thread.
                    HttpFactory.getCommonApi().postViewHead(fileCode,mApplyId,getIBaseView().isTeam()?"4":"0")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new YSubscriber<String>() {
                                @Override
                                public void onNext(String s) {
                                    // Skips all updates when the view has been released before the
                                    // response arrives.
                                    if (getIBaseView() != null) {
                                        bean.setMsg_state(3);
                                        getIBaseView().getAdapter().notifyDataSetChanged();
                                        ImgResp imgResp = JsonUtil.fromJson(s, ImgResp.class);
                                        // The file URL is preferred; when it is empty, the file
                                        // name is reported instead.
                                        getIBaseView().sendImgMsgSuccess(StringUtil.isNotEmpty(imgResp.getFileurl()) ? imgResp.getFileurl() : imgResp.getFilename());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // onError already runs on the main thread, so markFailed is
                                    // called directly rather than posted.
                                    markFailed.run();
                                }
                            });
                } catch (Exception e) {
                    // Failures while encoding or building the request land here and mark the item
                    // as failed on the main thread.
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(markFailed);
                }
            }
        }).start();

    }

    /**
     * Compresses each path in order on one worker thread. For each success it writes a JPEG to
     * external storage and sends its absolute path to the view's Handler as a message whose what
     * is 1. Paths that cannot be opened, decoded or written are skipped and send no message.
     */
    @Override
    public void compressImg(final List<String> imgPaths) {
        //开启线程处理图片压缩
        new Thread(){
            @Override
            public void run(){
                int size = imgPaths.size();
                for (int i = 0; i < size; i++) {
                    Bitmap bitmap = null;
                    InputStream bitmapInputStream = null;
                    try {
                        bitmapInputStream = new FileInputStream(new File(imgPaths.get(i)));
                        //采样压缩
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = false;
                        // A sample size of 3 asks the decoder for a smaller bitmap than the source
                        // instead of full resolution.
                        options.inSampleSize = 3;
                        bitmap = BitmapFactory.decodeStream(bitmapInputStream, null,options);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }finally {
                        if (bitmapInputStream != null){
                            try {
                                bitmapInputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // A missing or undecodable file leaves bitmap null, and the loop moves on to
                    // the next path.
                    if (bitmap == null) {
                        continue;
                    }
                    //质量压缩
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到stream中
                    int baseOptiont = 100;
                    // Sizes are counted in whole kilobytes: a 700 KB result at quality 100 is
                    // encoded again at 90, then at 80 if still over the limit, while 525,311 bytes
                    // counts as 512 and ends the loop.
                    while (stream.toByteArray().length / 1024 > IMG_MAX_SIZE) { // 循环判断是否大于512k,如果大于继续压缩
                        stream.reset(); // 重置stream即清空stream
                        baseOptiont -= 10;// 每次都减少10
                        bitmap.compress(Bitmap.CompressFormat.JPEG, baseOptiont, stream);// 以质量baseOptiont压缩，把压缩后的数据存放到stream中
                    }
                    //图片保存文件
                    File file = null;
                    FileOutputStream fos = null;
                    try {
                        // The same millisecond value is stored on the fragment and used as the
                        // file name, followed by .jpg.
                        long lastPhotoTime = System.currentTimeMillis();
                        ((VideoMsgAdviseFragment) getIBaseView()).setLastPhotoTime(lastPhotoTime);
                        file = new File(Environment.getExternalStorageDirectory(),
                                lastPhotoTime + ".jpg");
                        fos = new FileOutputStream(file);
                        stream.writeTo(fos);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A write failure skips the message for this path; the finally block below
                        // still closes both streams.
                        continue;
                    }finally {
                        // The nested finally closes the byte stream whether fos was opened or not,
                        // and whether or not closing it failed.
                        if (fos != null){
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }finally {
                                if (stream != null){
                                    try {
                                        stream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }else{
                            if (stream != null){
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    ((VideoMsgAdviseFragment) getIBaseView()).setLastPhotoTime(System.currentTimeMillis());

                    // This point is reached only when the file was written, so file is not null
                    // here.
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = file.getAbsolutePath();
                    getIBaseView().getHandler().sendMessage(msg);
                }
            }
        }.start();
    }
}
