// Stand-in for the crash catcher SDK: does its local work (catching Java crashes), sends nothing anywhere.
package xcrash;

import android.content.Context;
import android.util.Log;

import xcrash.callback.CrashHandleCallback;

public class SYMonitorCrash implements Thread.UncaughtExceptionHandler {
    private static final SYMonitorCrash INSTANCE = new SYMonitorCrash();
    private Thread.UncaughtExceptionHandler previous;
    private SYMonitorCrashCallBack crashCallBack;
    private CrashHandleCallback crashHandleCallback;
    public String customExtraInfo = "";
    public String accountId;

    public static SYMonitorCrash getInstance() {
        return INSTANCE;
    }

    private static void log(String text) {
        Log.d("SYMonitorCrash", text);
    }

    public void init(Context context, String productId, SYMonitorCrashCallBack callBack) {
        log("init " + productId);
        crashCallBack = callBack;
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public void setDefaultCrashHandleCallback(CrashHandleCallback callback) {
        log("setDefaultCrashHandleCallback");
        crashHandleCallback = callback;
    }

    public void addCustomExtraInfo(String info) {
        log("addCustomExtraInfo " + info);
        customExtraInfo = info;
    }

    public void setAccountId(String accountId) {
        log("setAccountId " + accountId);
        this.accountId = accountId;
    }

    public void sendErrorMessage(Context context, String name, String message, String stack) {
        log("sendErrorMessage " + name + " " + message + " " + stack);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        log("uncaughtException " + e);
        if (crashHandleCallback != null) {
            crashHandleCallback.onCrashHandleStart();
        }
        if (crashCallBack != null) {
            crashCallBack.crashCallBack(Log.getStackTraceString(e), customExtraInfo, false);
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
