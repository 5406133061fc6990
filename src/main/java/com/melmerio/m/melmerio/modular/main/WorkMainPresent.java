/*
 * Drives the main screen's three tab pages and several app-wide tasks, each one a single request
 * observed on the main thread. getMallUrl and getFreeCard save URLs with SharedPreUtil, and the
 * free-card flag lives in OriginalApplication.IS_HAS_CARD. notifyMsgCount sends unread counts to
 * the view and, over EventBus, to other screens. getUserInfo refreshes the profile kept in
 * SharedPreUtil and PersonAppHolder. initService sets up the socket client once per process,
 * marked by the static sFrameworkWindow shared by all instances of this presenter, and logs in
 * whenever a connection exists.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterTabPager;
import com.igoodstore.quicklibrary.comm.util.JsonUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.OriginalApplication;
import com.melmerio.core.request.socket.FrameworkWindow;
import com.melmerio.core.request.socket.LogicProcessor;
import com.melmerio.core.request.socket.NetListener;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.request.socket.logic.net.ClientNet;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.MallSettingBean;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.CommUrlResp;
import com.melmerio.person_comm_library.model.bean.resp.IndexUnReadResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.event.AllReadResp;
import com.melmerio.person_comm_library.model.event.FreeCardEvent;
import com.melmerio.person_comm_library.model.valueObject.UserLoginParamBean;
import com.melmerio.person_comm_library.model.yzp.UnreadMsgCountBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 主界面逻辑层：三个标签（首页、问诊记录、我的），登录后的图文问诊长连接、免费卡、未读消息数和商城地址。
 */
public class WorkMainPresent extends BasePresenterTabPager<WorkMainContract.IWorkMainView> implements WorkMainContract.IWorkMainPresenter {

    /** 图文问诊长连接的消息泵，整个进程只开一个 */
    private static FrameworkWindow sFrameworkWindow;

    public WorkMainPresent(WorkMainContract.IWorkMainView iBaseView) {
        super(iBaseView);
    }

    /**
     * 标签顺序：0 首页，1 问诊记录（需登录，未读红点），2 我的（需登录）
     */
    @Override
    public ArrayList<Fragment> getFragment() {
        // Fragments, titles and both icon lists are matched by position, so adding or moving a tab
        // means editing all four lists in the same order.
        return new ArrayList<Fragment>(Arrays.asList(new HomeNewFragment(), new InquiryRecordFragment(), new UserCenterFragment()));
    }

    @Override
    public ArrayList<String> getTitles() {
        return new ArrayList<>(Arrays.asList(OriginalApplication.resources().getString(R.string.main_tab_home),
                OriginalApplication.resources().getString(R.string.main_tab_inquiry),
                OriginalApplication.resources().getString(R.string.tab_me)));
    }

    @Override
    public ArrayList<Integer> getIconSelectIds() {
        return new ArrayList<>(Arrays.asList(R.drawable.tab_index_hover, R.drawable.tab_diagnose_hover, R.drawable.tab_me_hover));
    }

    @Override
    public ArrayList<Integer> getIconUnselectIds() {
        return new ArrayList<>(Arrays.asList(R.drawable.tab_index_norm, R.drawable.tab_diagnose_norm, R.drawable.tab_me_norm));
    }

    /**
     * 商城页面地址，保存后由商城页读取
     */
    @Override
    public void getMallUrl() {
        HttpFactory.getCommonApi().getMallUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<MallSettingBean>>() {
                    @Override
                    public void onNext(BaseTResp<MallSettingBean> resp) {
                        // The URL is saved only for errcode 0 with data. Any other response, or an
                        // error, which is only logged, leaves the saved URL as it was.
                        if (getIBaseView() != null && resp.getErrcode() == 0 && resp.getData() != null) {
                            SharedPreUtil.setMallShowUrl(getIBaseView().getContext(), resp.getData().getMall_url());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "getMallUrl: " + e);
                    }
                });
    }

    /**
     * 免费卡：有卡时保存地址并置 IS_HAS_CARD，结束或失败都发 FreeCardEvent
     */
    @Override
    public void getFreeCard() {
        HttpFactory.getCommonApi().getFreeCard()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<CommUrlResp>>() {
                    @Override
                    public void onNext(BaseTResp<CommUrlResp> resp) {
                        if (getIBaseView() != null && resp.getErrcode() == 0 && resp.getData() != null) {
                            SharedPreUtil.setFreeCardUrl(getIBaseView().getContext(), resp.getData().getUrl());
                            // A non-zero errcode or null data leaves both the saved URL and
                            // IS_HAS_CARD unchanged.
                            OriginalApplication.IS_HAS_CARD = true;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // RxJava 1 ends a subscription with either onCompleted or onError, never
                        // both, so each request posts exactly one FreeCardEvent.
                        EventBus.getDefault().post(new FreeCardEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request clears the flag, unlike a non-zero errcode, which keeps
                        // the old value.
                        OriginalApplication.IS_HAS_CARD = false;
                        EventBus.getDefault().post(new FreeCardEvent());
                    }
                });
    }

    /**
     * 未读消息数：免费咨询回复数给问诊记录标签的红点和首页咨询入口，资讯未读决定首页消息提示
     */
    public void notifyMsgCount() {
        HttpFactory.getCommonApi().getMsgUnReadCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<IndexUnReadResp>>() {
                    @Override
                    public void onNext(BaseTResp<IndexUnReadResp> resp) {
                        if (getIBaseView() == null || resp.getErrcode() != 0 || resp.getData() == null) {
                            return;
                        }
                        // The same count feeds the view's tab badge and, through
                        // UnreadMsgCountBean, other screens.
                        int consultCount = resp.getData().getFree_consult_count();
                        getIBaseView().unReadMessageUpdate(consultCount);
                        UnreadMsgCountBean bean = new UnreadMsgCountBean();
                        bean.setData(consultCount);
                        EventBus.getDefault().post(bean);
                        AllReadResp allReadResp = new AllReadResp();
                        // info_count 0 posts setNull(true); 5 posts setNull(false).
                        allReadResp.setNull(resp.getData().getInfo_count() <= 0);
                        EventBus.getDefault().post(allReadResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "notifyMsgCount: " + e);
                    }
                });
    }

    /**
     * 用户资料有改动（saveuserinfo）时重新取用户信息并缓存
     */
    public void getUserInfo() {
        HttpFactory.getUserApi().getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<UserInfoResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<UserInfoResp>> resp) {
                        // Caching happens only for errcode 0 with a non-empty list; otherwise the
                        // earlier cache stays. Only the first entry is used.
                        if (resp.getErrcode() == 0 && resp.getData() != null && resp.getData().size() > 0) {
                            // kept under "userinfo" as UserInfoActivity does; the video queue reads it there
                            SharedPreUtil.putString("userinfo", JsonUtil.toJson(resp));
                            // the account's phone, as the user centre keeps it (setting a password checks the number against it)
                            SharedPreUtil.putString("key_user_phone", resp.getData().get(0).getTelephone());
                            // The in-memory cache takes the same first entry that was saved to
                            // preferences.
                            PersonAppHolder.CacheData.setUserInfoResp(resp.getData().get(0));
                        }
                    }
                });
    }

    /**
     * 登录后连接图文问诊服务器（ServiceURL.SOCKET_IP，端口 PORT + 2），连上后用当前用户登录；
     * 断开或失败时 5 秒后重连。ClientNet 收到的消息由消息泵线程分发。连接、监听和消息泵都只建一次。
     */
    public void initService(Context context) {
        // getInstance gets the application context, which outlives the screen that calls this.
        final ClientNet clientNet = ClientNet.getInstance(context.getApplicationContext());
        // Already connected: log in straight away, with no new listener and no reconnect.
        if (clientNet.isConnect()) {
            userLogin(clientNet);
            return;
        }
        // sFrameworkWindow is assigned only at the end of the first setup, so non-null means the
        // listener below is already registered. Taking this branch avoids adding a second
        // listener.
        if (sFrameworkWindow != null) {
            // 连接已建过（断开后重新登录）：重连，连上后监听者登录
            clientNet.reconnect();
            return;
        }
        // One main-looper handler serves both the delayed reconnects and the client's connect
        // call, so both run on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        clientNet.addListener(new NetListener() {
            @Override
            public void connectionSuccess() {
                userLogin(clientNet);
            }

            @Override
            public void connectionFail() {
                reconnectLater();
            }

            @Override
            public void connectionBroken() {
                reconnectLater();
            }

            private void reconnectLater() {
                // Both fail and broken connections land here and retry after 5000 ms. The retry is
                // skipped if the user has logged out or the link came back in the meantime. A
                // reconnect that fails again reaches this method once more, giving a retry every 5
                // seconds while logged in.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PersonAppHolder.CacheData.isLogin() && !clientNet.isConnect()) {
                            clientNet.setReConnect(true);
                            clientNet.reconnect();
                        }
                    }
                }, 5000);
            }
        });
        // The connection is started before the window is built, and the listener is registered
        // before connect so no connection result is missed.
        clientNet.connect(ServiceURL.SOCKET_IP, ServiceURL.PORT + 2, handler);
        // The window's LogicProcessor only calls readMessage, so whatever drives run() decides how
        // often incoming socket data is read.
        sFrameworkWindow = new FrameworkWindow(new LogicProcessor() {
            @Override
            public void run() {
                clientNet.readMessage();
            }
        });
    }

    /**
     * Used both for an existing connection and from connectionSuccess. userType is fixed at 1, and
     * the login time is the current epoch milliseconds as a decimal string. The login is handed to
     * visitMBean_userLogin before sendHeartMessage is called.
     */
    private void userLogin(ClientNet clientNet) {
        UserLoginParamBean bean = new UserLoginParamBean();
        bean.setUserId(PersonAppHolder.CacheData.getUid());
        bean.setUserType(1);
        bean.setLoginName(PersonAppHolder.CacheData.getUserLoginName());
        bean.setLoginTime(String.valueOf(System.currentTimeMillis()));
        bean.setToken(PersonAppHolder.CacheData.getAccessToken());
        clientNet.getFactory().visitMBean_userLogin(bean);
        clientNet.sendHeartMessage();
    }
}
