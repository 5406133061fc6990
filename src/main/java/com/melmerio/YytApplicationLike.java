/*
 * Holds the application logic that Tinker runs. onBaseContextAttached runs first: it installs
 * MultiDex, stores the application in AppHolder and sets up Tinker through TinkerManager. onCreate
 * then sets up PatchManager with an IPatchManager that forwards patch files to Tinker. It
 * registers a listener that only logs, sets the tag and channel, and queries for a patch. Last, it
 * runs OriginalApplication.onCreate for the remaining startup steps.
 */
package com.melmerio;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.chad.library.R;
import com.dx168.patchsdk.IPatchManager;
import com.dx168.patchsdk.Listener;
import com.dx168.patchsdk.PatchManager;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.melmerio.core.AppHolder;
import com.melmerio.core.support.tinker.TinkerLogImp;
import com.melmerio.core.support.tinker.TinkerManager;
import com.melmerio.person_comm_library.PersonConstant;

public class YytApplicationLike extends DefaultApplicationLike {

  private static final String TAG = YytApplicationLike.class.getSimpleName();
  /**
   * Created here with new and used only so onCreate can run its startup steps.
   */
  private OriginalApplication mOriginalApplication = new OriginalApplication();

  public YytApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
      long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
    super(application, tinkerFlags, tinkerLoadVerifyFlag,
        applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Set again here as well as in onBaseContextAttached, with the app name taken from the
    // app_name string resource.
    AppHolder.setApplicationContext(getApplication(), getApplication().getResources().getString(R.string.app_name));

    // 热修复补丁管理
    PatchManager.getInstance().init(getApplication(),
        PersonConstant.HOTFIX_HOST, PersonConstant.HOTFIX_APPID, PersonConstant.HOTFIX_APPSECRET,
        new IPatchManager() {
          @Override
          public void patch(Context context, String path) {
            // Hands the patch file at path to Tinker to install; cleanPatch below removes patches
            // through Tinker in the same way.
            TinkerInstaller.onReceiveUpgradePatch(context,path);
          }

          @Override
          public void cleanPatch(Context context) {
            TinkerInstaller.cleanPatch(context);
          }
        });
    // Each callback only writes a debug line under TAG, so patch query, download, patch and load
    // results do not change app state here.
    PatchManager.getInstance().register(new Listener() {
      @Override
      public void onQuerySuccess(String response) {
        Log.d(TAG, "onQuerySuccess response=" + response);
      }

      @Override
      public void onQueryFailure(Throwable e) {
        Log.d(TAG, "onQueryFailure e=" + e);
      }

      @Override
      public void onDownloadSuccess(String path) {
        Log.d(TAG, "onDownloadSuccess path=" + path);
      }

      @Override
      public void onDownloadFailure(Throwable e) {
        Log.d(TAG, "onDownloadFailure e=" + e);
      }

      @Override
      public void onPatchSuccess() {
        Log.d(TAG, "onPatchSuccess");
      }

      @Override
      public void onPatchFailure() {
        Log.d(TAG, "onPatchFailure");
      }

      @Override
      public void onLoadSuccess() {
        Log.d(TAG, "onLoadSuccess");
      }

      @Override
      public void onLoadFailure() {
        Log.d(TAG, "onLoadFailure");
      }
    });
    PatchManager.getInstance().setTag(PersonConstant.HOTFIX_TAG);
    PatchManager.getInstance().setChannel(PersonConstant.HOTFIX_CHANNEL);
    // Starts the query only once init, the listener, the tag and the channel are all set.
    PatchManager.getInstance().queryAndPatch();

    // The rest of the app's startup runs after the hot-fix setup, inside this delegate's onCreate.
    mOriginalApplication.onCreate();
  }

  /**
   * install multiDex before install tinker
   */
  @TargetApi(14)
  @Override
  public void onBaseContextAttached(Context base) {
    super.onBaseContextAttached(base);
    // Classes in secondary dex files can be loaded from here on, before any of the Tinker setup
    // below runs.
    MultiDex.install(base);
    AppHolder.setApplicationContext(getApplication(), getApplication().getResources().getString(R.string.app_name));

    // TinkerManager gets this delegate first; crash protection, upgrade retry and the log
    // implementation are set before installTinker runs.
    TinkerManager.setTinkerApplicationLike(this);
    //快速崩溃保护
    TinkerManager.initFastCrashProtect();
    //设置更新失败后重试
    TinkerManager.setUpgradeRetryEnable(true);
    TinkerInstaller.setLogIml(new TinkerLogImp());//设置日志
    TinkerManager.installTinker(this);//TinkerManager初始化
    Tinker.with(getApplication());
  }

  /**
   * Passes the callback straight to the wrapped Application.
   */
  @TargetApi(14)
  public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
    getApplication().registerActivityLifecycleCallbacks(callback);
  }
}
