/*
 * Stand-in for the AnyChat SDK's com.bairuitech.anychat.AnyChatCoreSDK (audio/video host service
 * with native libraries; no registry serves it; not rebuilt). Own code written from the project's
 * callers: it keeps the session state locally and delivers the connect, login and enter-room
 * events to the registered listener on the main thread, as the callers expect; no media flows and
 * no other user ever joins, so the room holds only the local user and every video size and
 * bitrate is 0.
 */
package com.bairuitech.anychat;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class AnyChatCoreSDK {

    public static AnyChatCameraHelper mCameraHelper = new AnyChatCameraHelper();

    private static final Map<Integer, Integer> OPTIONS = new HashMap<>();
    private static AnyChatCoreSDK instance;
    /** Local user ids are handed out from -2 down (-1 means "the local user" in calls). */
    private static int nextUserId = -2;

    public AnyChatSensorHelper mSensorHelper = new AnyChatSensorHelper();
    public AnyChatVideoHelper mVideoHelper = new AnyChatVideoHelper();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AnyChatBaseEvent baseEvent;
    private AnyChatObjectEvent objectEvent;
    private AnyChatTransDataEvent transDataEvent;
    private boolean connected;
    private String userName;
    private int userId;
    private int roomId = -1;
    private String videoCapture;

    public AnyChatCoreSDK() {
    }

    public static synchronized AnyChatCoreSDK getInstance(Context context) {
        if (instance == null) {
            instance = new AnyChatCoreSDK();
        }
        return instance;
    }

    public static int GetSDKOptionInt(int optname) {
        synchronized (OPTIONS) {
            Integer value = OPTIONS.get(optname);
            return value == null ? 0 : value;
        }
    }

    public static int SetSDKOptionInt(int optname, int value) {
        synchronized (OPTIONS) {
            OPTIONS.put(optname, value);
        }
        return 0;
    }

    public int InitSDK(int osver, int flags) {
        return 0;
    }

    public void SetBaseEvent(AnyChatBaseEvent e) {
        baseEvent = e;
    }

    public void SetObjectEvent(AnyChatObjectEvent e) {
        objectEvent = e;
    }

    public void SetTransDataEvent(AnyChatTransDataEvent e) {
        transDataEvent = e;
    }

    /** Opens the (local) session; OnAnyChatConnectMessage(true) follows. */
    public int Connect(String serverAddr, int port) {
        connected = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (baseEvent != null) {
                    baseEvent.OnAnyChatConnectMessage(true);
                }
            }
        });
        return 0;
    }

    /** OnAnyChatLoginMessage follows: a new local user id and error 0, or error 1 when not connected. */
    public int Login(String name, String password) {
        final int error;
        if (connected) {
            userName = name;
            synchronized (AnyChatCoreSDK.class) {
                userId = nextUserId--;
            }
            error = 0;
        } else {
            error = 1;
        }
        final int id = error == 0 ? userId : 0;
        post(new Runnable() {
            @Override
            public void run() {
                if (baseEvent != null) {
                    baseEvent.OnAnyChatLoginMessage(id, error);
                }
            }
        });
        return error;
    }

    /** OnAnyChatEnterRoomMessage follows, then OnAnyChatOnlineUserMessage with the one local user. */
    public int EnterRoom(final int room, String password) {
        final int error = userName != null ? 0 : 1;
        if (error == 0) {
            roomId = room;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (baseEvent != null) {
                    baseEvent.OnAnyChatEnterRoomMessage(room, error);
                    if (error == 0) {
                        baseEvent.OnAnyChatOnlineUserMessage(1, room);
                    }
                }
            }
        });
        return error;
    }

    public int LeaveRoom(int room) {
        roomId = -1;
        return 0;
    }

    public int Logout() {
        roomId = -1;
        userName = null;
        return 0;
    }

    public int Release() {
        Logout();
        connected = false;
        baseEvent = null;
        objectEvent = null;
        transDataEvent = null;
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    /** Android's cameras, named "Front Camera n" or "Back Camera n". */
    public String[] EnumVideoCapture() {
        int count = mCameraHelper.GetCameraNumber();
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            try {
                Camera.getCameraInfo(i, info);
            } catch (RuntimeException e) {
                info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            }
            names[i] = (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "Front Camera " : "Back Camera ") + i;
        }
        return names;
    }

    public String GetCurVideoCapture() {
        if (videoCapture == null) {
            String[] names = EnumVideoCapture();
            return names.length > 0 ? names[0] : null;
        }
        return videoCapture;
    }

    public void SelectVideoCapture(String name) {
        videoCapture = name;
    }

    /** The other users online: none. */
    public int[] GetOnlineUser() {
        return new int[0];
    }

    /** The users in the room: the local user, once it has entered that room. */
    public int[] GetRoomOnlineUsers(int room) {
        return room == roomId && userName != null ? new int[]{userId} : new int[0];
    }

    /** The local user's login name; other users are unknown here. */
    public String GetUserName(int id) {
        return userName != null && (id == userId || id == -1) ? userName : null;
    }

    public int GetUserVideoWidth(int id) {
        return 0;
    }

    public int GetUserVideoHeight(int id) {
        return 0;
    }

    public int QueryUserStateInt(int id, int infoname) {
        return 0;
    }

    /** Not sent: no other user is ever in the room here. Returns 1 (not delivered). */
    public int TransBuffer(int id, byte[] buf, int len) {
        return 1;
    }

    public int UserCameraControl(int id, int open) {
        return 0;
    }

    public int UserSpeakControl(int id, int open) {
        return 0;
    }

    private void post(Runnable r) {
        handler.post(r);
    }
}
