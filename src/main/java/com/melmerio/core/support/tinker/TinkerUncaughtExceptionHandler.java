/*
 * A singleton uncaught-exception handler with several steps run in turn. It logs the crash, counts
 * crashes that happen soon after start for the loaded patch, and looks through the cause chain for
 * the Xposed verification error. It then shows a toast from a helper thread, waits, and kills the
 * process. The fast-crash count is shared across processes in the "tinker_share_config"
 * preferences, keyed by patch version, so each new patch version starts counting from zero.
 */
package com.melmerio.core.support.tinker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import com.igoodstore.quicklibrary.comm.exception.ExceptionBean;
import com.igoodstore.quicklibrary.comm.exception.ExceptionUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.app.ApplicationLike;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.melmerio.core.AppHolder;

/**
 * 全局未捕获异常处理：
 * 启动后短时间内多次崩溃时清除补丁；检测到由 Xposed 引起的 dalvik 预校验崩溃时清除并禁用 tinker；
 * 随后提示用户并退出进程。
 */
public class TinkerUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "Tinker.SampleUncaughtExHandler";
    private static final String TAG2 = TinkerUncaughtExceptionHandler.class.getSimpleName();
    public static final boolean DEBUG = true;

    public static final int MAX_CRASH_COUNT = 3; //快速崩溃达到该次数即清除补丁

    /**
     * 10 * 1000 = 10000 ms after application start; crashes later than this are not counted.
     */
    private static final long QUICK_CRASH_ELAPSE = 10 * 1000; //10s

    private static final String DALVIK_XPOSED_CRASH = "Class ref in pre-verified class resolved to unexpected implementation";

    private static final TinkerUncaughtExceptionHandler INSTANCE = new TinkerUncaughtExceptionHandler();

    /**
     * Read when INSTANCE is built at class initialization, so it holds whatever default handler
     * was installed before then.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public static TinkerUncaughtExceptionHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (DEBUG) {
            printLog(ex);
        }


        //tinker fast crash
        tinkerFastCrashProtect();
        //tinker dalvik check
        tinkerPreVerifiedCrashHandler(ex);
        // handleException returns true for any non-null exception, so the default handler is
        // reached only when ex is null and a default handler exists.
        if (!handleException(ex) && mDefaultHandler != null) {
            //如果用户没有处理则让系统默认的异常处理器来处理
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // The 4000 ms wait gives the toast thread time to show and record before the
                // process is killed; System.exit(10) follows the kill.
                Thread.sleep(4000);
            } catch (InterruptedException e) {
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }

    /**
     * Builds one string from the message and each stack frame, then adds the direct cause's
     * message and frames with tab indentation. Only one level of cause is included.
     */
    private void printLog(Throwable ex) {
        StringBuilder exceptionStr = new StringBuilder();
        exceptionStr.append(ex.getMessage());
        StackTraceElement[] elements = ex.getStackTrace();
        for (int i = 0; i < elements.length; i++) {
            exceptionStr.append(elements[i].toString());
            exceptionStr.append("\n");
        }
        if (ex.getCause() != null) {
            exceptionStr.append("\tCauseStackTrace:\n");
            exceptionStr.append("\t\t");
            exceptionStr.append(ex.getCause().getMessage());
            exceptionStr.append("\n");
            elements = ex.getCause().getStackTrace();
            for (int i = 0; i < elements.length; i++) {
                exceptionStr.append("\t\t");
                exceptionStr.append(elements[i].toString());
                exceptionStr.append("\n");
            }
        }
        TinkerLog.e(TAG, exceptionStr.toString());
    }

    /**
     * Walks the cause chain. Once any level reports Xposed, isXposed stays true for the deeper
     * causes. Cleanup happens at the first IllegalAccessError at or below that level whose message
     * contains DALVIK_XPOSED_CRASH. It kills the other processes, cleans the patch and disables
     * Tinker through shared preferences, then returns.
     */
    private void tinkerPreVerifiedCrashHandler(Throwable ex) {
        ApplicationLike applicationLike = TinkerManager.getTinkerApplicationLike();
        if (applicationLike == null || applicationLike.getApplication() == null) {
            TinkerLog.w(TAG, "applicationlike is null");
            return;
        }
        if (!TinkerApplicationHelper.isTinkerLoadSuccess(applicationLike)) {
            TinkerLog.w(TAG, "tinker is not loaded");
            return;
        }
        boolean isXposed = false;
        while (ex != null) {
            if (!isXposed) {
                isXposed = TinkerUtils.isXposedExists(ex);
            }
            if (isXposed) {
                boolean isCausedByXposed = false;
                if (ex instanceof IllegalAccessError) {
                    if (ex.getMessage().contains(DALVIK_XPOSED_CRASH)) {
                        isCausedByXposed = true;
                    }
                }
                if (isCausedByXposed) {
                    TinkerReport.onXposedCrash();
                    TinkerLog.e(TAG, "have xposed: just clean tinker");
                    //kill all other process to ensure that all process's code is the same.
                    ShareTinkerInternals.killAllOtherProcess(applicationLike.getApplication());
                    TinkerApplicationHelper.cleanPatch(applicationLike);

                    ShareTinkerInternals.setTinkerDisableWithSharedPreferences(applicationLike.getApplication());
                    return;
                }

            }
            ex = ex.getCause();
        }
    }

    /**
     * Returns true only when the patch was cleaned. It returns false when no patch is loaded, when
     * there is no current version, or when the crash came later than QUICK_CRASH_ELAPSE after
     * start.
     */
    private boolean tinkerFastCrashProtect() {
        ApplicationLike applicationLike = TinkerManager.getTinkerApplicationLike();
        if (applicationLike == null || applicationLike.getApplication() == null) {
            return false;
        }
        if (!TinkerApplicationHelper.isTinkerLoadSuccess(applicationLike)) {
            return false;
        }
        // E.g. a crash 4000 ms after start is counted and one after 12000 ms is not.
        long elapsedTime = SystemClock.elapsedRealtime() - applicationLike.getApplicationStartElapsedTime();
        if (elapsedTime < QUICK_CRASH_ELAPSE) {
            String currentVersion = TinkerApplicationHelper.getCurrentVersion(applicationLike);
            if (ShareTinkerInternals.isNullOrNil(currentVersion)) {
                return false;
            }
            SharedPreferences sp = applicationLike.getApplication().getSharedPreferences(
                    "tinker_share_config", Context.MODE_MULTI_PROCESS);
            // The stored count plus this crash, e.g. stored 2 gives 3, which reaches
            // MAX_CRASH_COUNT and cleans the patch; stored 0 gives 1, which is saved.
            int fastCrashCount = sp.getInt(currentVersion, 0) + 1;
            if (fastCrashCount >= MAX_CRASH_COUNT) {
                TinkerReport.onFastCrashProtect();
                TinkerApplicationHelper.cleanPatch(applicationLike);
                TinkerLog.e(TAG, "tinker has fast crash more than %d, we just clean patch!", fastCrashCount);
                return true;
            } else {
                // commit writes synchronously, unlike apply, so the count is on disk before the
                // process is killed.
                sp.edit().putInt(currentVersion, fastCrashCount).commit();
                TinkerLog.e(TAG, "tinker has fast crash %d times", fastCrashCount);
            }
        }
        return false;
    }

    /**
     * 自定义错误处理：提示用户并记录异常
     */
    private boolean handleException(final Throwable ex) {
        // A null exception returns false. Otherwise it returns true at once without waiting for
        // the thread.
        if (ex == null) {
            return false;
        } else {
            //使用Toast来显示异常信息
            new Thread() {
                @Override
                public void run() {
                    // The new thread prepares its own Looper so a Toast can be shown off the main
                    // thread. Looper.loop keeps the thread running until the process is killed.
                    Looper.prepare();
                    Toast.makeText(AppHolder.getApplicationContext(), "系统出错,即将退出...", Toast.LENGTH_LONG).show();
                    //记录异常信息
                    recordException(ex);
                    LogUtil.e(TAG2, ExceptionBean.getExceptionMsg(ex));
                    Looper.loop();
                }
            }.start();
        }
        return true;
    }

    private void recordException(Throwable ex) {
        // Recording is handed to ExceptionUtil.e, which runs on the toast thread.
        ExceptionUtil util = new ExceptionUtil();
        util.e(ex);
    }
}
