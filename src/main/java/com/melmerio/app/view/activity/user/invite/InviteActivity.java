/*
 * Shows the invite code from the launching intent, fetches an invite URL from the server and draws
 * it as a 400×400 QR code, and offers a ShareSDK popup for that URL. initView inflates the layout,
 * starts ShareSDK and reads the code. initData posts uid and token. processResponseJson turns the
 * reply into an ErweimaBean, and processJsonData hands its URL to createImage. Share callbacks are
 * posted through UIHandler with this activity as the Handler.Callback, so handleMessage closes the
 * popup. onResume also closes it, and onDestroy stops the SDK started in initView.
 */
package com.melmerio.app.view.activity.user.invite;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.loopj.android.http.RequestParams;
import com.mob.tools.utils.UIHandler;
import com.melmerio.app.common.beans.yzp.ErweimaBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.sharesdk.custome.ShareModel;
import com.melmerio.app.common.sharesdk.custome.SharePopupWindow;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

/**
 * 邀请好友
 *
 */
public class InviteActivity extends BaseUserActivity implements View.OnClickListener,Handler.Callback {

    private View view;
    private TextView tv_code;
    private ImageView iv_erweima;
    private Button bt_share;
    /**
     * invite_code comes from the intent extra. invite_url stays null until the server reply has
     * been handled, so a share made before then carries no link.
     */
    private String invite_code,invite_url;
    /**
     * Each click replaces this with a new popup, so handleMessage and onResume only dismiss the
     * latest one.
     */
    private SharePopupWindow share;

    @Override
    protected View initView() {
        ShareSDK.initSDK(this);
        view = View.inflate(this, R.layout.user_invite,null);
        iv_erweima = (ImageView) view.findViewById(R.id.iv_erweima);
        bt_share = (Button) view.findViewById(R.id.bt_share);
        tv_code= (TextView) view.findViewById(R.id.tv_code);
        bt_share.setOnClickListener(this);
        Bundle bd = getIntent().getExtras();
        // Without extras, the code label keeps its layout text and invite_code stays null.
        if(bd!=null){
           invite_code = bd.getString("invite_code");
            tv_code.setText(invite_code);
        }
        return view;
    }

    @Override
    protected String setTitle() {
        return "邀请朋友";
    }

    @Override
    protected void initData() {
        RequestParams requestParams = new RequestParams();
        List<String> paramsList = new ArrayList<>();
        // uid falls back to "0" here, not to an empty string. Both values go into paramsList and
        // into requestParams even when unset.
        paramsList.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
        paramsList.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
        requestParams.add("uid", SpTools.getString(this,"key_user_id","0"));
        requestParams.add("access_token", SpTools.getString(this,"key_access_token",""));
        doHttpRequest(UserServer.USER_ERWEIMA_URL,requestParams, HttpUtils.HttpMethod.POST,Operation.Erweima,paramsList,1);
    }

    @Override
    protected Object processResponseJson(String returnjson, Operation operation) {
        return mGson.fromJson(returnjson, ErweimaBean.class);
    }

    @Override
    protected void processJsonData(Object data, Operation operation) {
        // The cast relies on processResponseJson having produced an ErweimaBean.
        ErweimaBean inviteErweima = (ErweimaBean) data;
        invite_url = inviteErweima.getUrl();
        createImage(invite_url);
    }

    @Override
    public void onClick(View v) {
        share = new SharePopupWindow(this);
        share.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                // Only onError sets what to 1, so only errors show the failure toast. onComplete
                // and onCancel leave what at 0 and just close the popup in handleMessage.
                Message msg = new Message();
                msg.what = 1;
                UIHandler.sendMessage(msg, InviteActivity.this);

            }

            @Override
            public void onComplete(Platform plat, int action,
                                   HashMap<String, Object> arg2) {
                Message msg = new Message();
                msg.arg1 = 1;
                msg.arg2 = action;
                msg.obj = plat;
                UIHandler.sendMessage(msg, InviteActivity.this);
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                Message msg = new Message();
                msg.what = 0;
                UIHandler.sendMessage(msg, InviteActivity.this);
            }
        });
        final ShareModel model = new ShareModel();
        model.setImageUrl(imageurl);
        // The text and title fields are reassigned here, so these literals are what every share
        // carries.
        text = "友德医，通过互联网让您更方便快捷的获得优质的医疗服务。";
        model.setText(text);
        title = "友德医";
        model.setTitle(title);
        model.setUrl(invite_url);
        share.initShareParams(model);
        share.showShareWindow();
        // 显示窗口 (设置layout在PopupWindow中显示的位置)
        share.showAtLocation((View) this.findViewById(R.id.main), Gravity.CENTER, 0, 0);

        share.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.common_mask_color)));
        // Resets the activity window to fully opaque after the popup is shown.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }


    private void createImage(String msg) {
        try {
            QRCodeWriter write = new QRCodeWriter();

            int QR_WIDTH = 400;
            int QR_HEIGHT = 400;

            // Null or empty input returns before encoding and leaves the image view unchanged.
            if (msg == null || "".equals(msg) || msg.length() < 1) {
                return;
            }

            // 把输入的文本转为二维码
            BitMatrix martix = write.encode(msg, BarcodeFormat.QR_CODE,
                    QR_WIDTH, QR_HEIGHT);

            System.out.println("w:" + martix.getWidth() + "h:" + martix.getHeight());
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // The UTF-8 character-set hint lets non-ASCII characters in the text be encoded.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix bitMatrix = new QRCodeWriter().encode(msg,
                    BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
            // The buffer is row-major: module (x, y) lands at y*400+x, so x=10, y=2 gives index
            // 810. Set modules become opaque black and the others opaque white.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }

                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
                    Bitmap.Config.ARGB_8888);

            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);

            iv_erweima.setImageBitmap(bitmap);

        } catch (WriterException e) {
            // An encoding failure is only printed, and the QR image stays empty.
            e.printStackTrace();
        }

    }

    /**
     * The current time at construction is appended as a query value, so each activity instance
     * requests a distinct image URL.
     */
    private String imageurl = "http://app.sample-clinic.example:6061/dist/img/share_icon.png?v="+System.currentTimeMillis();
    private String text = "分享自  友德医:与医生面对面问诊方便快捷快来友德医吧";
    private String title = "友德医";
    private String url = "http://www.sample-clinic.example";
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
        }
        if (share!=null) {
            share.dismiss();
        }
        // Returns false to report the message as not consumed. The toast and the dismiss have
        // already run.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes a popup that is still open when the user comes back from another app after
        // sharing.
        if(share!=null)
            share.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with ShareSDK.initSDK in initView.
        ShareSDK.stopSDK(this);
    }

}
