/*
 * Holds process-wide login and device state in static members of CacheData, backed by
 * SharedPreferences through SharedPreUtil. Login, user-info and chosen-family responses are cached
 * in static fields and lazily rebuilt from stored JSON on first read, so going through the setters
 * keeps memory and storage in step. The login flag, offline flag and login response together
 * decide isLogin and isLogOut, and each change of the login flag posts a MsgEventLogin on
 * EventBus. A device identifier is built from a fixed head, a login name or random digits, and a
 * random tail, then kept in YytAppConfig and preferences.
 */
package com.melmerio.person_comm_library;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.igoodstore.quicklibrary.comm.util.JsonUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.uuid.UUIDUtils;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.model.bean.ChooseFamilyResp;
import com.melmerio.person_comm_library.model.bean.resp.LoginResultResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.event.MsgEventLogin;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PersonAppHolder extends AppHolder {

    /**
     * 全局缓存，由于是缓存程序运行过程中数据，所占内存不大
     */
    public static class CacheData {

        private static final String TAG = CacheData.class.getSimpleName();
        /**
         * 当前工作台界面是否存活,如果页面被销毁，将改标志false掉
         */
        public static boolean is_workmain_alive = false;
        /**
         * 是否在视频诊断界面或者视频通话界面，初始是false
         */
        public static boolean is_video_visitting = false;

        /**
         * Like the flags above, this lives only in memory and resets to false when the process
         * restarts.
         */
        public static boolean is_msg_visitting = false;
        /**
         * 消息未读数量,初始为0
         */
        public static int msgUnReadCount = 0;

        /**
         * 是否需要显示拨打视频中的悬浮窗
         */
        public static boolean isShowNotify = true;
        public static boolean is_free_live = false;

        public static boolean isIs_free_live() {
            return is_free_live;
        }

        public static void setIs_free_live(boolean is_free_live) {
            CacheData.is_free_live = is_free_live;
        }

        /**
         * Both names are in-memory only, unlike getLoginUserName, which reads the persisted login
         * name.
         */
        public static String name="";
        public static String userLoginName="";



        //-----------登录---------------

        public static String getUserLoginName() {
            return userLoginName;
        }

        public static void setUserLoginName(String userLoginName) {
            CacheData.userLoginName = userLoginName;
        }

        /**
         保存上次登陆成功才用的用户名
         */

        public static void setLoginUserName(String userName) {
             // Persisted, and read by isLogOut: an empty stored name is one of the conditions for
             // treating the user as logged out.
             SharedPreUtil.putString("key_login_user_name",userName);
        }
        /**
         保存当前版本号
         */

        public static void setVersionName(String versionName) {
            SharedPreUtil.putString("key_version_name",versionName);
        }

        public static String getVersionName() {
            return SharedPreUtil.getString("key_version_name","");
        }

        /**
         返回已登录用户名

         @return
         */
        public static String getLoginUserName() {
           return SharedPreUtil.getString("key_login_user_name","");
        }
        /**
         保存上次登陆成功才用的密码
         */

        public static void setLoginUserPaw(String userName) {
            SharedPreUtil.putString("key_login_user_password",userName);
        }

        /**
         返回已登录用户密码

         @return
         */
        public static String getLoginUserPaw() {
            return SharedPreUtil.getString("key_login_user_password","");
        }

        /**
         * 是否已经登录
         */
        public static boolean isLogin() {
            // Both conditions are needed: a stored login response and the persisted login flag, so
            // clearing either one reports logged out.
            LoginResultResp mLoginResultResp = getLoginResp();
            return mLoginResultResp != null && SharedPreUtil.getBoolean("linsi_is_login", false);
        }

        /**
         * 设置是否登录
         *
         * @param islogin
         */
        public static void setLogi(boolean islogin) {
            // The event is posted for both true and false, so subscribers hear about logins and
            // logouts alike.
            SharedPreUtil.putBoolean("linsi_is_login", islogin);
            // A successful login also clears the offline flag, which would otherwise keep isLogOut
            // returning true.
            if (islogin) {
                setOffline(false);
            }

            //通知登录状态变化
            EventBus.getDefault().post(new MsgEventLogin());
        }

        //用户登录返回数据
        private static LoginResultResp sLoginResultResp;

        /**
         * Same lazy cache pattern as sLoginResultResp: memory first, then stored JSON.
         */
        private static UserInfoResp sUserInfoBean;
        private static ChooseFamilyResp sChooseFamilyResp;

        public static void setChooseFamilyResp(ChooseFamilyResp chooseFamilyResp) {
            sChooseFamilyResp = chooseFamilyResp;
            // The family choice is stored under the current user's uid as key, so each account
            // keeps its own choice; this needs a stored login response.
            SharedPreUtil.putString(getLoginResp().getUid(),JsonUtil.toJson(chooseFamilyResp));
        }

        public static ChooseFamilyResp getChooseFamilyResp() {
            if (sChooseFamilyResp != null) {
                return sChooseFamilyResp;
            }
            try {
                // Reads the JSON saved under the current uid; any exception during lookup or
                // parsing leaves the cache null, so the next call tries again.
                sChooseFamilyResp = JsonUtil.fromJson(SharedPreUtil.getString(getLoginResp().getUid()), ChooseFamilyResp.class);
            } catch (Exception e) {
                sChooseFamilyResp = null;
            }
            return sChooseFamilyResp;
        }

        /**
         * 设置登录返回实体类
         *
         * @param bean
         */
        public static void setLoginResp(LoginResultResp bean) {
            //缓存在内存中
            sLoginResultResp = bean;
            // Written to preferences as well, so getLoginResp can restore it after the in-memory
            // copy is lost.
            SharedPreUtil.putString("linsi_login_resp", JsonUtil.toJson(bean));
        }

        /**
         * 获取登录返回的实体类，解析失败时返回null
         *
         * @return
         */
        public static LoginResultResp getLoginResp() {
            // A non-null in-memory copy skips the preference read; a null one, including after
            // setLoginResp(null), makes each call reparse the stored JSON.
            if (sLoginResultResp != null) {
                return sLoginResultResp;
            }
            try {
                sLoginResultResp = JsonUtil.fromJson(SharedPreUtil.getString("linsi_login_resp"), LoginResultResp.class);
            } catch (Exception e) {
                sLoginResultResp = null;
            }
            return sLoginResultResp;
        }


        /**
         * Each of these accessors returns an empty string rather than null when there is no login
         * response.
         */
        public static String getUid() {
            return getLoginResp() == null ? "" : getLoginResp().getUid();
        }

        public static String getAccessToken() {
            return getLoginResp() == null ? "" : getLoginResp().getAccess_token();
        }

        public static String getUserName() {
            return getLoginResp() == null ? "" : getLoginResp().getUsername();
        }

        //清除用户登录信息
        public static void clearUserLoginRespAndSendBroadCast(Context mContext) {
            // Order: drop the login response, clear the flag (which posts MsgEventLogin), delete
            // head_view.jpg from the external storage root, then broadcast LOGIN_OUT for receivers
            // filtering on that action.
            setLoginResp(null);
            setLogi(false);
            File file = new File(Environment.getExternalStorageDirectory() + "/head_view.jpg");
            file.delete();
            //发送退出登录广播
            Intent intent = new Intent(IntentFilterConstant.LOGIN_OUT);
            mContext.sendBroadcast(intent);
        }
        // ========================================
        // -----------------用户信息-----------
        public static void setUserInfoResp(UserInfoResp bean) {
            //缓存在内存中
            sUserInfoBean = bean;
            // Persisted as JSON so getUserInfoResp can rebuild it once the static cache is empty.
            SharedPreUtil.putString("linsi_user_info_resp", JsonUtil.toJson(bean));
        }

        /**
         * 获取用户信息实体类，解析失败时返回null
         *
         * @return
         */
        public static UserInfoResp getUserInfoResp() {
            if (sUserInfoBean != null) {
                return sUserInfoBean;
            }
            try {
                // A parse failure or missing value leaves the cache null; the next call tries
                // again.
                sUserInfoBean = JsonUtil.fromJson(SharedPreUtil.getString("linsi_user_info_resp"), UserInfoResp.class);
            } catch (Exception e) {
                sUserInfoBean = null;
            }
            return sUserInfoBean;
        }


        public static void setIsLineUp(String isLineUp){
            // Unlike the other accessors here, this pair passes the application context to
            // SharedPreUtil explicitly.
            SharedPreUtil.setString(getApplicationContext(),"isLineUp",isLineUp);
        }

        public static String getIsLineUp(){
            return SharedPreUtil.getString(getApplicationContext(),"isLineUp","");
        }

        /**
         * Set to false by setLogi(true); while true, isLogOut reports logged out regardless of the
         * other checks.
         */
        public static void setOffline(boolean isOffline){
            SharedPreUtil.putBoolean("account_offline",isOffline);
        }
        public static boolean getOfflineKey(){

            return  SharedPreUtil.getBoolean("account_offline",false);
        }
        /**
         * 用户是否登出
         */
        public static boolean isLogOut() {
             // Logged out when the offline flag is set, or when there is no saved login name and
             // the login flag is false; an empty name with the flag still true counts as logged
             // in.
             return ( StringUtil.isEmpty(getLoginUserName()) && !SharedPreUtil.getBoolean("linsi_is_login", false)) || CacheData.getOfflineKey();
        }

        public static String getUserInfoHeadPicUrl(String headpic) {
            // Empty values and absolute http or https URLs are returned unchanged; a relative path
            // such as img/a.jpg becomes ImgUri followed by img/a.jpg.
            return (StringUtil.isEmpty(headpic) || headpic.startsWith("http") || headpic.startsWith("https")) ? headpic : (YytAppConfig.ServerUrl.ImgUri  + headpic);
        }

        //------------手机唯一值---------------

        /***
         * 生成随机数作为手机唯一值的中间部分：前6位+中间5位，并保存
         *
         * @return
         */
        private static String getMacAddressRandom() {
            // Two random numbers from 100000-999999 and 10000-99999 are joined into an 11-digit
            // string, which is also saved as the current identifier; the callers then overwrite it
            // with the full value.
            String random = "" + UUIDUtils.getRandom(100000, 999999) + UUIDUtils.getRandom(10000, 99999);
            setMacAddress(random);
            return random;
        }

        /***
         * 生成MAC结构中尾部的随机数（1-99）
         * @return
         */
        private static String getMacAddressRandomEnd() {
            return "" + UUIDUtils.getRandom(1, 99);
        }

        private static String getMacAddresHead() {
            String mac_front = "P";
            String channel = "30002";
            // Keeps the last two characters of channel, so the head is P02U.
            mac_front = mac_front + channel.substring(channel.length() - 2, channel.length()) + "U";//渠道编号
            return mac_front;
        }

        public static String getMacAddress() {
            // Uses the value already held in YytAppConfig; if that is empty, initMacAddress loads
            // or creates one and stores it there.
            return StringUtil.isNotEmpty(YytAppConfig.ReqCommParameter.APP_COMM_MAC) ? YytAppConfig.ReqCommParameter.APP_COMM_MAC : CacheData.initMacAddress();
        }

        /**
         * 初始化MAC，已保存则沿用，否则重新生成
         */
        public static String initMacAddress() {
            String result = SharedPreUtil.getString("linsi_mac_address");
            // Only a missing saved identifier triggers generation, e.g. P02U plus 11 random digits
            // plus a one- or two-digit tail; a saved one is reused, so the identifier stays the
            // same across launches.
            if (StringUtil.isEmpty(result)) {
                result = getMacAddresHead() + getMacAddressRandom() + getMacAddressRandomEnd();
            }
            // Called in both branches so the config field is filled even when the value came from
            // preferences.
            setMacAddress(result);
            return result;
        }

        /**
         * 设置当前MAC地址
         *
         * @param mac
         */
        public static void setMacAddress(String mac) {
            // The config copy is uppercased while preferences keep the raw string; initMacAddress
            // later reloads the raw string and uppercases it again.
            YytAppConfig.ReqCommParameter.APP_COMM_MAC = mac.toUpperCase();
            SharedPreUtil.putString("linsi_mac_address", mac);
        }

        /**
         * app请求附带mac地址，由头部+登录名（过短时用随机数）+尾部随机数组成
         *
         * @param mac 登录名
         */
        public static void setLoginMacAddress(String mac) {
            if (StringUtil.isNotEmpty(mac)) {
                // Name length picks the middle part: 12 or more characters keep the first 12,
                // exactly 11 keeps all 11, 8 to 10 keep the whole name, and 7 or fewer fall back
                // to 11 random digits. For example a 14-character name abcdefghijklmn gives
                // P02Uabcdefghijkl plus a one- or two-digit tail.
                if (mac.length() > 11) {
                    setMacAddress(getMacAddresHead() + mac.substring(0, 12) + getMacAddressRandomEnd());
                } else if (mac.length() > 10) {
                    setMacAddress(getMacAddresHead() + mac.substring(0, 11) + getMacAddressRandomEnd());
                } else if (mac.length() > 7) {
                    setMacAddress(getMacAddresHead() + mac + getMacAddressRandomEnd());
                } else {
                    setMacAddress(getMacAddresHead() + getMacAddressRandom() + getMacAddressRandomEnd());
                }
            } else {
                // A null or empty name also uses the random middle.
                setMacAddress(getMacAddresHead() + getMacAddressRandom() + getMacAddressRandomEnd());
            }
        }

        //-----------------------------------
        /**
         * 初始化账户信息
         * @param usernameSign
         * @param passwordSign
         */
        public static void initUserAccount(String usernameSign, String passwordSign) {
            //缓存用户名称和密码
            CacheData.setLoginUserName(usernameSign);
            CacheData.setLoginUserPaw(passwordSign);
        }
        /**
         * Saves the credentials, then sets the login flag, which also posts MsgEventLogin.
         */
        public static void initUserAccount(String usernameSign, String passwordSign, boolean isLogin) {
            initUserAccount(usernameSign, passwordSign);
            CacheData.setLogi(isLogin);
        }

        /**
         * Only updates the in-memory name; it is not persisted.
         */
        public static void setName(String username) {
            name = username;
        }
        public static String getName(){
            return name;
        }



    }
}
