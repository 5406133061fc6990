/*
 * Maps a raw server result string to a string resource id for a user-facing toast message. The
 * enum pairs each known result text with its resource, and getErrorToast matches input against the
 * one entry, returning -1 when nothing matches.
 */
package com.melmerio.app.common.util;

import com.melmerio.m.melmerio.R;

public class ErrorCenter {


    /**
     * 特殊错误信息及对应提示文案
     */
    public enum YdyError {
        errorUserNotFound("user not found", R.string.error_not_found);
        private String resultStr;
        private int strId;

        YdyError(String s, int strId) {
            this.resultStr = s;
            this.strId = strId;
        }

        /**
         * 特殊错误信息提示，未匹配时返回 -1
         */
        public static int getErrorToast(String result) {
            int errorId = -1;
            if (result == null) {
                return -1;
            }
            // Trimming first lets input such as " User Not Found " match the entry, because the
            // comparison below also ignores case.
            result = result.trim();
            if (result.equalsIgnoreCase(errorUserNotFound.getResultStr())) {
                errorId = errorUserNotFound.getStrId();
            }
            return errorId;
        }

        public String getResultStr() {
            return resultStr;
        }


        public int getStrId() {
            return strId;
        }

    }
}
