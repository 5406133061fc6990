/*
 * Checks a server result code: 0 returns normally and every other code throws
 * IllegalStateException carrying errorMsg.
 */
package com.melmerio.person_comm_library.util;

import com.melmerio.person_comm_library.model.event.MsgEventTokenExpire;

import org.greenrobot.eventbus.EventBus;

public class JudgeServerCodeUtil {
    public static void judgeServerCode(int code, String errorMsg) {
        String token_expire = "400006";
        if (code == 0) { // 正确返回

        } else if (code == Integer.parseInt(token_expire)) {//Token过期
            // Subscribers hear of token expiry before the exception unwinds the caller.
            EventBus.getDefault().post(new MsgEventTokenExpire());
            throw new IllegalStateException(errorMsg);
        } else {
            throw new IllegalStateException(errorMsg);
        }
    }
}
