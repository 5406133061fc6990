/*
 * Shows the discovery tab: a title bar plus entry views that each open another screen, and a
 * health-games entry whose visibility comes from a stored setting. onActivityCreated stores the
 * host activity as the context and then runs initUI, which finds the entry views in the activity's
 * view tree and wires click and long-click handlers back to this fragment. Clicks go through
 * onClick to a screen launch, a login check for reminders, or queryGames, which asks the server
 * for a game address and then opens the game screen with it. A long press on the title bar copies
 * two local database folders to a log location, but only in debuggable builds.
 */
package com.melmerio.app.view.fragment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.beans.bean.find.GameBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.util.FileUtil;
import com.melmerio.person_comm_library.util.ILCommonUtil;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.FindServer;
import com.melmerio.app.view.activity.common.BaseFragment;
import com.melmerio.app.view.activity.find.GameDetailActivity;
import com.melmerio.app.view.activity.find.HealthinfoCepingActivity;
import com.melmerio.person.view.activity.index.bloodpresmanage.MedicationRemindersActivity;
import com.melmerio.app.view.activity.index.HospitalActivity;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment implements View.OnClickListener, View.OnLongClickListener {

    private Context context;

    private TextView titletv;//头部title
    private ImageView back;//返回
    private View remind_l, find_stores, cooperation_hospital, health_assessment,health_games;
    private RelativeLayout title_bar;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the root's layout_ attributes in find_index are not resolved
        // against a container; the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.find_index, null);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before initUI, which reads the stored games setting through this context.
        context = getActivity();
        initUI();
    }

    private void initUI() {
        // Views are found through the activity rather than the fragment's own view; this works
        // because by onActivityCreated the fragment's view is already in the activity's hierarchy,
        // so these ids must be unique there.
        remind_l = getActivity().findViewById(R.id.remind_l);
        find_stores = getActivity().findViewById(R.id.find_stores);
        cooperation_hospital = getActivity().findViewById(R.id.cooperation_hospital);
        health_assessment = getActivity().findViewById(R.id.health_assessment);// 健康评测
        title_bar = (RelativeLayout) getActivity().findViewById(R.id.title_bar_find);

        health_games = getActivity().findViewById(R.id.health_games);//健康游戏
        health_games.setOnClickListener(this);

        // The stored value defaults to -1 when absent: 1 shows the games entry, 0 hides it, and
        // any other value, including a missing one, keeps whatever visibility the layout gives it.
        if(SpTools.getInt(context,"games_setting",-1) == 1){
            health_games.setVisibility(View.VISIBLE);
        }else  if(SpTools.getInt(context,"games_setting",-1)==0){
            health_games.setVisibility(View.GONE);
        }

        remind_l.setOnClickListener(this);
        find_stores.setOnClickListener(this);
        cooperation_hospital.setOnClickListener(this);
        health_assessment.setOnClickListener(this);
        title_bar.setOnLongClickListener(this);
        // From API 19 the bar is made 48dp plus the status bar height tall, and the title text is
        // pushed down by the status bar height plus half of 48dp; for example a 24px status bar
        // with 48dp = 96px gives a 120px bar and 72px of top padding on the text.
        if (Build.VERSION.SDK_INT >= 19) {
            int padding_height = Tools.getStatusBar_Height(getActivity());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title_bar.getLayoutParams();
            layoutParams.height = ILCommonUtil.dip2px(getActivity(), 48) + padding_height;
            title_bar.setLayoutParams(layoutParams);
            padding_height = padding_height + (ILCommonUtil.dip2px(getActivity(), 48) / 2);
            TextView textView = new TextView(getActivity());
            textView.setText("发现");
            textView.setTextColor(0xffffffff);
            textView.setTextSize(18);
            textView.setPadding(0, padding_height, 0, 0);
            title_bar.addView(textView);
        } else {
            // Below API 19 the bar keeps its layout height and the title is added with no
            // status-bar padding.
            TextView textView = new TextView(getActivity());
            textView.setText("发现");
            textView.setTextColor(0xffffffff);
            textView.setTextSize(18);
            title_bar.addView(textView);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remind_l:
                // An empty stored access token is treated as signed out, so the login screen opens
                // instead of the reminders screen.
                if (!SpTools.getString(getActivity(), "key_access_token", "").equals("")) {
                    loadActivityNorm(MedicationRemindersActivity.class);
                } else {
                    loadActivityNorm(LoginActivity.class);
                }

                break;

            case R.id.health_games://健康游戏

                // The game screen is not opened here; it opens only after the server answers in
                // queryGames.
                queryGames();

                break;

            case R.id.cooperation_hospital:
                //合作医院
                loadActivityNorm(HospitalActivity.class);

                break;
            case R.id.health_assessment://健康评测
                loadActivityNorm(HealthinfoCepingActivity.class);

                break;

        }
    }

    @Override
    public boolean onLongClick(View view) {
        copyLog();
        // Returning false leaves the long press unconsumed.
        return false;
    }

    private void copyLog() {
        // Release builds lack FLAG_DEBUGGABLE and return without copying anything.
        if ((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        // When no log location is available the result is null and nothing is copied.
        File desFil = FileUtil.getSDLogFile("databases");
        if (desFil != null) {
            // Each call copies the whole folder that holds the named database, taken as the parent
            // of its path, not just the single file.
            FileUtil.copyDir(getActivity().getDatabasePath("show_msg_list.db").getParent(), desFil.getAbsolutePath());
            FileUtil.copyDir(getActivity().getDatabasePath("msg.db").getParent(), desFil.getAbsolutePath());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs at error level under the tag "tag" each time the fragment resumes.
        Log.e("tag", "FindFragment:onResume");
    }

    /**
     * 查询游戏网页地址
     */
    public void queryGames() {
        // The request carries empty params and an empty value list; the server call is selected by
        // Operation.GETGAMES.
        FindServer findServer = YdyBusinessFactory.create().createFindServer();
        RequestParams requestParams = new RequestParams();
        List<String> listv = new ArrayList<String>();
        findServer.getGamesList(requestParams, new ServiceListener() {
            @Override
            public void serviceBefore(boolean isStartLoad, Object result, Operation operation) {
            }

            @Override
            public void serviceSuccess(Object returnObj, Operation operation, byte[] rawData) {

                // The response is turned into a string and parsed as GameBean JSON, and its URL is
                // passed to the game screen under the "gamedata" key.
                Gson gson = new Gson();
                GameBean gameBean = gson.fromJson(returnObj.toString(),GameBean.class);

                Bundle extras = new Bundle();
                extras.putString("gamedata",gameBean.getUrl());
                loadActivityNorm(GameDetailActivity.class, extras);
            }

            @Override
            public void serviceFailure(int responseCode, Object result, Operation operation) {
                // A failure is only printed to standard output; the user sees no message and no
                // screen opens.
                System.out.println(""+result);
            }
        }, Operation.GETGAMES, listv);

    }

}
