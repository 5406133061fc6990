/*
 * Drives a small test screen for the chat SDK: the user enters a server address, port, user name
 * and room number, and the activity connects, logs in, enters the room and lists who is online.
 * The activity registers itself as the SDK's base and object event handler, so SDK callbacks move
 * the flow forward: a successful login triggers EnterRoom, and the online-user callback fills the
 * list. Tapping a row opens DiagnoseMainActivity with that user's ID. Audio and video options are
 * pushed into the SDK once at creation, right after it is initialised.
 */
package com.melmerio.app.view.activity.anychat;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bairuitech.anychat.AnyChatBaseEvent;
import com.bairuitech.anychat.AnyChatCoreSDK;
import com.bairuitech.anychat.AnyChatObjectEvent;
import com.melmerio.core.helper.AnychatHelper.ConfigEntity;
import com.melmerio.app.view.activity.diagnose.DiagnoseMainActivity;
import com.melmerio.m.melmerio.R;

import java.util.ArrayList;
import java.util.List;

public class AnyChatDiagnoseActivity  extends Activity implements View.OnClickListener,
        AnyChatBaseEvent, AnyChatObjectEvent {

  /**
   * Created only in InitSDK; the click handlers, callbacks and onRestart all use it without a null
   * check, so InitSDK must have run first.
   */
  public AnyChatCoreSDK anyChatSDK;
  private EditText ip_id, port_id, username_id, room_id;
  private Button login_id, loginout_id;
  private TextView return_msg_show_id;
  private ListView mRoleList;

  private RoleListAdapter mAdapter;

  /**
   * Cleared and refilled by updateUserList; index 0 always holds the local user, so list positions
   * match the adapter rows.
   */
  private List<RoleInfo> mRoleInfoList = new ArrayList<RoleInfo>();
  /**
   * Set by the login callback and used as the ID of the first list row; before any successful
   * login it keeps its default of 0.
   */
  private int UserselfID;


  private final int LOCALVIDEOAUTOROTATION = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 取消标题显示
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.test_manychat);
    // InitSDK runs before ApplyVideoConfig, so for option codes that both of them set (98 and 3),
    // the ConfigEntity values applied later are the ones that remain.
    InitSDK();
    InitView();
    ApplyVideoConfig();
  }

  private void InitView() {
    mRoleList = (ListView) findViewById(R.id.roleListView);
    ip_id = (EditText) findViewById(R.id.ip_id);
    port_id = (EditText) findViewById(R.id.port_id);
    username_id = (EditText) findViewById(R.id.username_id);
    room_id = (EditText) findViewById(R.id.room_id);
    login_id = (Button) findViewById(R.id.login_id);
    loginout_id = (Button) findViewById(R.id.loginout_id);
    return_msg_show_id = (TextView) findViewById(R.id.return_msg_show_id);

    login_id.setOnClickListener(this);
    loginout_id.setOnClickListener(this);
  }

  private void InitSDK() {
    // The null check stops a repeated call from registering the handlers again or initialising the
    // SDK a second time.
    if (anyChatSDK == null) {
      anyChatSDK = AnyChatCoreSDK.getInstance(this);
      anyChatSDK.SetBaseEvent(this);
      anyChatSDK.SetObjectEvent(this);
      anyChatSDK.InitSDK(Build.VERSION.SDK_INT, 0);
      // 启动本地视频自动旋转功能
      AnyChatCoreSDK.SetSDKOptionInt(98, LOCALVIDEOAUTOROTATION);
      // 启用声音处理
      AnyChatCoreSDK.SetSDKOptionInt(2, 1);
      // 启用回音消除
      AnyChatCoreSDK.SetSDKOptionInt(3, 1);
    }
  }

  @Override
  public void OnAnyChatConnectMessage(boolean bSuccess) {

    // Only failure is reported here; a successful connect shows nothing until the login callback
    // arrives.
    if (!bSuccess)
      return_msg_show_id.setText("服务器连接失败。。。。");
  }

  @Override
  public void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode) {
    // An error code of 0 counts as success; any other value shows the failure text and leaves
    // UserselfID unchanged.
    if (dwErrorCode == 0) {
      // The room number is read when the login result arrives, not when the button is tapped. If
      // it does not parse as an integer, no room is entered.
      try {
        int sHourseID = Integer.valueOf(room_id.getText().toString());
        anyChatSDK.EnterRoom(sHourseID, "");
      } catch (NumberFormatException e) {
        // no room entered
      }
      // The success text appears even when the room number did not parse and no room was entered.
      return_msg_show_id.setText("登录成功。。。。");
      UserselfID = dwUserId;
    } else
      return_msg_show_id.setText("登录失败。。。。");
  }

  @Override
  public void OnAnyChatEnterRoomMessage(int dwRoomId, int dwErrorCode) {
  }

  @Override
  public void OnAnyChatOnlineUserMessage(int dwUserNum, int dwRoomId) {
    // The room shown is whatever the room field holds now, which can differ from the number passed
    // to EnterRoom if the field was edited in between.
    return_msg_show_id.setText("进入房间成功。。。。房间号：" + room_id.getText().toString());
    updateUserList();

  }

  @Override
  public void OnAnyChatUserAtRoomMessage(int dwUserId, boolean bEnter) {


  }

  @Override
  public void OnAnyChatLinkCloseMessage(int dwErrorCode) {
  }

  @Override
  public void OnAnyChatObjectEvent(int dwObjectType, int dwObjectId, int dwEventType,
      int dwParam1, int dwParam2, int dwParam3, int dwParam4, String strParam) {
  }

  /**
   * Lists the local user first, then every ID returned by GetOnlineUser; for online users [7, 9]
   * the rows are self, 7, 9, so tapping position 2 opens user 9.
   */
  private void updateUserList() {
    mRoleInfoList.clear();
    int[] userID = anyChatSDK.GetOnlineUser();
    RoleInfo userselfInfo = new RoleInfo();
    userselfInfo.setName(anyChatSDK.GetUserName(UserselfID) + "(自己) 【点击可设置】");
    userselfInfo.setUserID(String.valueOf(UserselfID));
    mRoleInfoList.add(userselfInfo);
    for (int index = 0; index < userID.length; index++) {
      RoleInfo info = new RoleInfo();
      info.setName(anyChatSDK.GetUserName(userID[index]));
      info.setUserID(String.valueOf(userID[index]));
      mRoleInfoList.add(info);
    }
    // Each refresh attaches a new adapter and a new click listener instead of updating the
    // existing adapter.
    mAdapter = new RoleListAdapter(this, mRoleInfoList);
    mRoleList.setAdapter(mAdapter);
    mRoleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onSelectItem(position);
      }

    });
  }

  private void onSelectItem(int postion) {
    // The position indexes mRoleInfoList directly, which matches the rows because the adapter was
    // built from this same list; row 0 passes the local user's own ID.
    String strUserID = mRoleInfoList.get(postion).getUserID();

    Intent intent = new Intent();
    // The ID travels as a String under the key UserID, as produced by String.valueOf in
    // updateUserList.
    intent.putExtra("UserID", strUserID);
    intent.setClass(AnyChatDiagnoseActivity.this, DiagnoseMainActivity.class);
    this.startActivity(intent);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.login_id:

        // Connect and Login are issued back to back. The outcome arrives later through
        // OnAnyChatLoginMessage. The port must be a decimal integer or nothing is sent.
        int port;
        try {
          // For example, "8906" gives 8906, while "" or "89a" lands in the catch, shows the
          // failure text and breaks out of the switch.
          port = Integer.parseInt(port_id.getText().toString());
        } catch (NumberFormatException e) {
          return_msg_show_id.setText("服务器连接失败。。。。");
          break;
        }
        anyChatSDK.Connect(ip_id.getText().toString(), port);
        anyChatSDK.Login(username_id.getText().toString(), "");
        break;
      case R.id.loginout_id:
        // Leaves the room before logging out; the list is cleared and the success text is shown
        // without waiting for any SDK callback.
        anyChatSDK.LeaveRoom(-1);
        anyChatSDK.Logout();
        mRoleList.setAdapter(null);
        return_msg_show_id.setText("登出成功。。。。");
        break;

      default:
        break;
    }

  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // When the user comes back to this screen, the activity registers itself again for base events
    // and then rebuilds the list from the SDK's current online users.
    anyChatSDK.SetBaseEvent(this);
    updateUserList();
  }

  private void ApplyVideoConfig() {
    // Every value below comes from a freshly constructed ConfigEntity, so it is whatever the
    // constructor leaves in its fields; the key-frame interval is four times the frame rate, so an
    // mVideoFps of 15 sends 60.
    ConfigEntity configEntity = new ConfigEntity();

    // 设置本地视频编码的码率（Kbps)
    AnyChatCoreSDK.SetSDKOptionInt(30, configEntity.mVideoBitrate);
    // 视频质量
    AnyChatCoreSDK.SetSDKOptionInt(31, configEntity.mVideoQuality);
    // 设置本地视频编码的帧率
    AnyChatCoreSDK.SetSDKOptionInt(33, configEntity.mVideoFps);
    // 设置本地视频编码的关键帧间隔
    AnyChatCoreSDK.SetSDKOptionInt(32, configEntity.mVideoFps * 4);
    // 视频采集分辨率
    AnyChatCoreSDK.SetSDKOptionInt(38, configEntity.mResolutionWidth);
    AnyChatCoreSDK.SetSDKOptionInt(39, configEntity.mResolutionHeight);
    // 设置本地视频采集的预设参数
    AnyChatCoreSDK.SetSDKOptionInt(34, configEntity.mVideoPreset);
    // 设置本地视频编码的运行模式
    AnyChatCoreSDK.SetSDKOptionInt(35, configEntity.mConfigMode);
    // 设置是否启用p2p
    AnyChatCoreSDK.SetSDKOptionInt(40, configEntity.mEnableP2P);
    // 是否显示本地视频叠加信息
    AnyChatCoreSDK.SetSDKOptionInt(92, configEntity.mVideoOverlay);
    // 是否启用回声抵消
    AnyChatCoreSDK.SetSDKOptionInt(3, configEntity.mEnableAEC);
    // 是否启用硬件编码
    AnyChatCoreSDK.SetSDKOptionInt(18, configEntity.mUseHWCodec);
    // 是否启用视频旋转模式
    AnyChatCoreSDK.SetSDKOptionInt(94, configEntity.mVideoRotateMode);
    // 设置摄像头的颜色偏色矫正
    AnyChatCoreSDK.SetSDKOptionInt(96, configEntity.mFixColorDeviation);
    // 使用GPU来显示视频
    AnyChatCoreSDK.SetSDKOptionInt(84, configEntity.mVideoShowGPURender);
    //视频采集自动适应旋转角度
    AnyChatCoreSDK.SetSDKOptionInt(98, configEntity.mVideoAutoRotation);
  }
}
