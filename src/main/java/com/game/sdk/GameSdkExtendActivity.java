/*
 * Adds a string-keyed extension API for the Lua side and sets up crash reporting (Bugly and
 * SYMonitorCrash) and PerformanceDataManager. Perfmate is initialised only when both the device id
 * and resource version are non-empty. That is checked from initExtendSdk and from each of the two
 * setters, so whichever value arrives last starts it. The init callback then starts collection,
 * and the remaining calls forward tags, latency, user id and game info.
 */
package com.game.sdk;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.game.core.GameActivity;
import com.sy.perfermence.PerformanceDataManager;
import com.sy.perfermence.callback.Completion;
import com.sy.perfermence.callback.ResultCallback;
import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.lib.Cocos2dxHelper;

import xcrash.SYMonitorCrash;
import xcrash.SYMonitorCrashCallBack;
import xcrash.callback.CrashHandleCallback;

public class GameSdkExtendActivity extends GameActivity {
    /**
     * Perfmate相关
     */
    private String _deviceId = "";
    private String _resVer = "";

    /**
     * 扩展接口方法
     */
    public String callCommonFunc(String func, String value, int value_int, float value_float, String value_string) {
        // Unknown names are only logged, and the method always returns "" whichever branch runs.
        if (func.equals("insertGameInfo")) {
            insertGameInfo(value);
        } else if (func.equals("setHitbugUserId")) {
            setUserId(value);
        }else if (func.equals("hitbugReportLuaException")) {
            // value is the error name and value_string the Lua stack; the name is passed twice to
            // sendErrorMessage.
            reportLuaErr(value, value_string);
        } else if (func.equals("beginWithTag")) {
            beginWithTag(value);
        } else if (func.equals("endWithTag")) {
            endWithTag(value);
        } else if (func.equals("postNetworkLatency")) {
            postNetworkLatency(value_int);
        } else if (func.equals("startPerfmate")) {
            startPerfmate();
        } else if (func.equals("stopPerfmate")) {
            stopPerfmate();
        } else if (func.equals("setDeviceId")) {
            setDeviceId(value);
        } else if (func.equals("setResVersion")) {
            setResVersion(value);
        } else {
            Log.d(TAG, "callCommonFunc_todo: " + func);
        }

        return "";
    }
    private void setDeviceId(String deviceId) {
        _deviceId = deviceId;
        checkInitPerfmate();
    }
    private void setResVersion(String resVer) {
        _resVer = resVer;
        checkInitPerfmate();
    }
    private void setUserId(String userId) {
        setHitbugUserId(userId);
        // One id is sent to both the crash reporter and the performance manager, so they report
        // the same user.
        setPerfmateUserId(userId);
    }
    /**
     * bugly crash
     */
    public void initBuglyConfig(){
        // Bugly starts only if READ_PHONE_STATE is already granted; otherwise it is skipped and
        // nothing here tries again.
        if(PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(GameSdkExtendActivity.this, "android.permission.READ_PHONE_STATE")){
            try {
                // A failure to load the native library is caught, so the Java-side initCrashReport
                // still runs.
                System.loadLibrary("Bugly");
            } catch (Throwable e) {
                e.printStackTrace();
            }
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        }
    }

    /**
     * 初始化 Bugly、Hitbug 与 Perfmate
     */
    public void initExtendSdk() {
        initBuglyConfig();
        initHitbug();
        checkInitPerfmate();
    }

    public void testJavaCrash() {
        String text = null;
        // Dereferencing the null string means every call throws NullPointerException, which the
        // installed crash handlers receive if nothing catches it.
        int len = text.length();
        System.out.println(len);
    }
    private void initHitbug() {
        SYMonitorCrash.getInstance().init(getApplication(), "YOUR_PRODUCT_ID", new SYMonitorCrashCallBack() {
            @Override
            public void crashCallBack(String s, String s1, boolean isNativeCrash) {
                Log.d(TAG, "crashCallBack: " + isNativeCrash + ", s: " + s + ", s1: " + s1);
            }
        });
        // 崩溃处理开始时附加lua栈
        SYMonitorCrash.getInstance().setDefaultCrashHandleCallback(new CrashHandleCallback() {
            @Override
            public void onCrashHandleStart() {
                String stack = Cocos2dxHelper.getLuaCallStack();
                Log.d(TAG, "hitbug lua stack: " + stack);
                // Stacks of 20 characters or fewer count as having no Lua stack and are not
                // attached to the crash report.
                if (stack.length() > 20) { //有lua栈则存到addCustomExtraInfo中
                    SYMonitorCrash.getInstance().addCustomExtraInfo(stack);
                }
            }
        });
    }

    private void setHitbugUserId(String userId) {
        SYMonitorCrash.getInstance().setAccountId(userId);
    }
    private void reportLuaErr(String errName, String errStack) {
        SYMonitorCrash.getInstance().sendErrorMessage(GameSdkExtendActivity.this, errName,  errName, errStack);
    }
    private void checkInitPerfmate() {
        // An empty id or version ends the check with only a log line; each call that finds both
        // set runs initPerfmate again.
        if (_deviceId.length() == 0) {
            Log.d(TAG, "checkInitPerfmate: _deviceId is empty");
            return;
        }
        if (_resVer.length() == 0) {
            Log.d(TAG, "checkInitPerfmate: _resVer is empty");
            return;
        }
        initPerfmate();
    }
    private void initPerfmate() {
        Log.d(TAG, "Perfmate init: _resVer: " + _resVer + ", _deviceId: " + _deviceId);
        PerformanceDataManager.getInstance().initConfig(GameSdkExtendActivity.this, "YOUR_PRODUCT_ID",_deviceId, _resVer,  new Completion() {
            @Override
            public void callBack(boolean success, String msg, Object response) {
                Log.d(TAG, "Perfmate init callBack: " + success + ", msg: " + msg);
                // Collection starts even when success is false, because the flag is only logged.
                PerformanceDataManager.getInstance().start();
            }
        });
    }

    private void startPerfmate() {
        PerformanceDataManager.getInstance().start();
    }
    private void stopPerfmate() {
        PerformanceDataManager.getInstance().stop();
    }
    private void setPerfmateUserId(String userId) {
        // Passed straight to the manager; setUserId calls this and setHitbugUserId together.
        PerformanceDataManager.getInstance().setUserId(userId);
    }
    private void insertGameInfo(String map) {
        // The map string is passed on unparsed, and the result flag is ignored.
        PerformanceDataManager.getInstance().insertGameInfo(map, new ResultCallback() {
            @Override
            public void callBack(boolean b) {

            }
        });
    }
    private void beginWithTag(String tag) {
        PerformanceDataManager.getInstance().beginWithTag(tag);
    }
    private void endWithTag(String tag) {
        PerformanceDataManager.getInstance().endWithTag(tag);
    }
    private void postNetworkLatency(int value) {
        PerformanceDataManager.getInstance().postNetworkLatency(value);
    }

}
