/*
 * Shows the details screen for one group. initView inflates the layout, reads the "gid" extra and
 * restores that group's do-not-disturb switch from SpTools; initData then posts a QUN_INFO request
 * for the same gid. processResponseJson picks the bean class from the Operation tag that was
 * passed to doHttpRequest. processJsonData fills the labels and caches the group detail in
 * qunInfo, and the nickname and quit actions do nothing until that cache is set. One onClick
 * handles both the page rows and the buttons of the clear-history dialog.
 */
package com.melmerio.app.view.activity.message;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.beans.yzp.HistoryMsgListBean;
import com.melmerio.app.common.beans.yzp.QunInfoBean;
import com.melmerio.app.common.beans.yzp.QunZhuanjiaInfoBean;
import com.melmerio.core.model.bean.UserBaseBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.MSwitchView;
import com.melmerio.app.common.db.QunmsgDBController;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class QunInfoActivity extends BaseUserActivity implements View.OnClickListener {
    private View view, rl_zhuanjia_info, rl_my_nicheng, rl_clear_hos;
    private TextView tv_qun_name, tv_qun_gongneng, tv_my_name;
    private Button bt_delete_out;
    /**
     * Set only by a QUN_INFO response and stays null until then, so the nickname and quit rows
     * ignore clicks made before the info has loaded.
     */
    private QunInfoBean.QunDetail qunInfo;
    /**
     * Group id taken from the launching intent. It is null when there are no extras; then no
     * request is sent, and the preference keys built from it end in the text "null".
     */
    private String gid;
    private MSwitchView switchview01;
    /**
     * Rebuilt on every clear-history click; its confirm and cancel views send their clicks back
     * into onClick.
     */
    private AlertDialog myDialog2;
    private TextView bt_ok, bt_cancel;

    @Override
    protected View initView() {
        view = View.inflate(this, R.layout.user_qun_info, null);
        rl_zhuanjia_info = view.findViewById(R.id.rl_zhuanjia_info);
        rl_my_nicheng = view.findViewById(R.id.rl_my_nicheng);
        rl_clear_hos = view.findViewById(R.id.rl_clear_hos);
        tv_qun_name = (TextView) view.findViewById(R.id.tv_qun_name);
        tv_qun_gongneng = (TextView) view.findViewById(R.id.tv_qun_gongneng);
        tv_my_name = (TextView) view.findViewById(R.id.tv_my_name);
        bt_delete_out = (Button) view.findViewById(R.id.bt_delete_out);
        switchview01 = (MSwitchView) view.findViewById(R.id.switchview01);

        rl_zhuanjia_info.setOnClickListener(this);
        rl_my_nicheng.setOnClickListener(this);
        rl_clear_hos.setOnClickListener(this);
        bt_delete_out.setOnClickListener(this);

        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            gid = arguments.getString("gid");
        }

        //是否免打扰
        if (SpTools.getString(this, "gid_not_disturb" + gid, "").equals("1")) {
            switchview01.setSwitchStatus(true);
            switchview01.setBackgroundResource(R.drawable.switch_bg);
        } else {
            switchview01.setSwitchStatus(false);
            switchview01.setBackgroundResource(R.drawable.switch_bg02);
        }

        // Each toggle writes "1" or "0" at once, so the setting persists with no save step and the
        // check above reads it back on the next launch.
        switchview01.setOnSwitchChangeListener(new MSwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChanged(boolean open) {
                if (open) {
                    SpTools.setString(QunInfoActivity.this, "gid_not_disturb" + gid, "1");
                } else {
                    SpTools.setString(QunInfoActivity.this, "gid_not_disturb" + gid, "0");
                }
            }
        });
        return view;
    }

    @Override
    protected String setTitle() {
        return "群资料";
    }

    @Override
    public void onClick(View v) {
        // The dialog's id_confirm and id_cancel views register this same listener, so their clicks
        // arrive in this switch beside the page rows.
        switch (v.getId()) {
            case R.id.rl_zhuanjia_info:
                //群专家信息
                if (is_login) {
                    // Only a logged-in user requests the expert info; processJsonData opens
                    // QunZhuanjiaActivity when the response succeeds.
                    doNet(UserServer.QUN_ZHUANJIA, Operation.QUN_ZHUANJIA);
                } else {
                    loadActivityNorm(LoginActivity.class);
                    return;
                }
                break;
            case R.id.rl_my_nicheng:
                //我在本群中的昵称  修改
                if (qunInfo != null) {
                    Bundle args = new Bundle();
                    args.putString("old_name", qunInfo.getNickname());
                    args.putString("gid", gid);
                    // Hands the current nickname to the edit screen as "old_name", together with
                    // the gid.
                    loadActivityNorm(NickNameEditActivity.class, args);
                }
                break;
            case R.id.rl_clear_hos:
                //清除聊天历史记录
                myDialog2 = new AlertDialog.Builder(QunInfoActivity.this).create();
                myDialog2.setCanceledOnTouchOutside(true);
                myDialog2.show();
                Window window2 = myDialog2.getWindow();
                window2.setContentView(R.layout.ydy_alertdialog_view);
                TextView content = (TextView) window2.findViewById(R.id.id_contents);
                TextView id_tips = (TextView) window2.findViewById(R.id.id_tips);
                bt_ok = (TextView) window2.findViewById(R.id.id_confirm);
                bt_cancel = (TextView) window2.findViewById(R.id.id_cancel);
                content.setText("确定清除群消息记录?");
                id_tips.setText("提示");
                bt_ok.setOnClickListener(this);
                bt_cancel.setOnClickListener(this);

                break;

            case R.id.id_cancel:
                if (myDialog2 != null && myDialog2.isShowing()) {
                    myDialog2.dismiss();
                }
                break;
            case R.id.id_confirm:
                // The local rows are wiped before the "delete_msg" broadcast goes out, so the
                // broadcast is sent only after the messages are gone.
                myDialog2.dismiss();
                deleteHistory();
                Toast.makeText(QunInfoActivity.this, "删除完成", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.setAction("delete_msg");
                sendBroadcast(intent);
                break;
            case R.id.bt_delete_out:
                //退出本群
                if (qunInfo != null) {
                    // An exit_permissions value of 1 marks a group that cannot be left;
                    // processJsonData also disables this button for such a group when the info
                    // loads.
                    if (qunInfo.getExit_permissions() == 1) {
                        Toast.makeText(QunInfoActivity.this, "系统关联群,不能退出", Toast.LENGTH_SHORT).show();
                    } else {
                        doNet(UserServer.QUIT_QUN, Operation.QUIT_QUN);
                        // This toast appears as soon as the request is sent; the outcome toast
                        // comes later from processJsonData.
                        Toast.makeText(QunInfoActivity.this, "退出", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Stores the id of the first row from getListFromDB(gid, 1) under gid +
     * "last_id_before_delete", then deletes every message of the group. The read has to come
     * first, because afterwards nothing is left for this gid. A null or empty list leaves any
     * earlier stored id unchanged.
     */
    private void deleteHistory() {
        QunmsgDBController qunmsgDBController = QunmsgDBController.getInstance(this);
        List<HistoryMsgListBean.HistoryMsg> last_list = qunmsgDBController.getListFromDB(gid, 1);
        if (last_list != null && last_list.size() > 0) {
            String last_id = last_list.get(0).getId();
            SpTools.setString(QunInfoActivity.this, gid + "last_id_before_delete", last_id);
        }

        qunmsgDBController.deleteAllMsg(gid);
    }

    /**
     * Posts uid, access_token and gid for the given operation and repeats the same three pairs as
     * "key=value" strings in a list. Nothing is sent while gid is null. Missing preferences fall
     * back to uid "0" and an empty token.
     */
    private void doNet(String url, Operation ope) {
        if (gid != null) {
            RequestParams params = new RequestParams();
            params.add("uid", SpTools.getString(QunInfoActivity.this, "key_user_id", "0"));
            params.add("access_token", SpTools.getString(QunInfoActivity.this, "key_access_token", ""));
            params.add("gid", gid);

            List<String> ls = new ArrayList<String>();
            ls.add("uid=" + SpTools.getString(QunInfoActivity.this, "key_user_id", "0"));
            ls.add("access_token=" + SpTools.getString(QunInfoActivity.this, "key_access_token", ""));
            ls.add("gid=" + gid);

            doHttpRequest(url, params, HttpUtils.HttpMethod.POST, ope, ls, 1);
        }
    }

    /**
     * Function: 是否判断登录 为true判断
     *
     * @return
     */
    @Override
    protected boolean isAccess() {
        return false;
    }

    @Override
    protected void initData() {

        //请求网络
        if (gid != null) {
            // Builds the same parameters as doNet, tagged QUN_INFO; the response fills the page
            // and sets qunInfo.
            RequestParams params = new RequestParams();
            params.add("uid", SpTools.getString(QunInfoActivity.this, "key_user_id", "0"));
            params.add("access_token", SpTools.getString(QunInfoActivity.this, "key_access_token", ""));
            params.add("gid", gid);

            List<String> ls = new ArrayList<String>();
            ls.add("uid=" + SpTools.getString(QunInfoActivity.this, "key_user_id", "0"));
            ls.add("access_token=" + SpTools.getString(QunInfoActivity.this, "key_access_token", ""));
            ls.add("gid=" + gid);

            doHttpRequest(UserServer.QUN_INFO, params, HttpUtils.HttpMethod.POST, Operation.QUN_INFO, ls, 1);
        }
    }

    @Override
    protected Object processResponseJson(String returnJson, Operation operation) {
        // QUN_INFO, QUN_ZHUANJIA and QUIT_QUN each map to their own bean class; any other tag
        // yields null.
        return operation.equals(Operation.QUN_INFO) ? mGson.fromJson(returnJson, QunInfoBean.class) :
                (operation.equals(Operation.QUN_ZHUANJIA) ? mGson.fromJson(returnJson, QunZhuanjiaInfoBean.class) :
                        (operation.equals(Operation.QUIT_QUN) ? mGson.fromJson(returnJson, UserBaseBean.class) : null));
    }

    @Override
    protected void processJsonData(Object data, Operation operation) {
        if (operation.equals(Operation.QUN_INFO)) {
            QunInfoBean qb = (QunInfoBean) data;
            qunInfo = qb.getData();
            tv_qun_name.setText(qunInfo.getGroup_name());
            tv_qun_gongneng.setText(qunInfo.getMhi_name());
            tv_my_name.setText(qunInfo.getNickname());

            // For a group that cannot be left, the button is disabled and greyed out. 0x77494949
            // is an ARGB colour whose alpha 0x77 equals 119/255, about 47% opacity.
            if (qunInfo.getExit_permissions() == 1) {
                bt_delete_out.setEnabled(false);
                bt_delete_out.setBackgroundResource(R.drawable.white_button_normal);
                bt_delete_out.setTextColor(0x77494949);
            }
        } else if (operation.equals(Operation.QUN_ZHUANJIA)) {
            QunZhuanjiaInfoBean qz = (QunZhuanjiaInfoBean) data;
            // An errcode of 0 counts as success. The expert detail is passed as a Serializable
            // under "zhuanjia", the key QunZhuanjiaActivity reads back.
            if (qz.getErrcode() == 0) {
                Bundle args = new Bundle();
                args.putSerializable("zhuanjia", qz.getData());
                loadActivityNorm(QunZhuanjiaActivity.class, args);
            } else {
                Toast.makeText(QunInfoActivity.this, qz.getErrmsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (operation.equals(Operation.QUIT_QUN)) {

            UserBaseBean ub = (UserBaseBean) data;
            // An errcode of 0 shows the success toast; any other code shows the server's errmsg.
            if (ub.getErrcode() == 0) {
                Toast.makeText(QunInfoActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(QunInfoActivity.this, ub.getErrmsg(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onDestroy() {
        // Dismisses a dialog that is still showing before the activity is torn down, so its window
        // is not left attached to a destroyed activity.
        if (myDialog2 != null && myDialog2.isShowing()) {
            myDialog2.dismiss();
        }
        myDialog2 = null;
        super.onDestroy();
    }
}
