// Stand-in for the publisher's sign-in, pay and service SDK: logs each call and keeps each listener under the
// method's name (performFeature: under the feature's name) for the caller to answer. Nothing answers by itself,
// so a pay stays unpaid.
package com.sqwan.msdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.sqwan.msdk.api.SQAppConfig;
import com.sqwan.msdk.api.SQResultListener;
import com.sqwan.msdk.api.tool.IScreenshotListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class SQwanCore {
    private static final SQwanCore INSTANCE = new SQwanCore();
    public final Map<String, SQResultListener> listeners = new HashMap<String, SQResultListener>();
    public IScreenshotListener screenshotListener;
    public SQAppConfig appConfig;

    public static SQwanCore getInstance() {
        return INSTANCE;
    }

    private static void log(String method, Object... args) {
        Log.d("SQwanCore", method + " " + Arrays.deepToString(args));
    }

    private void keep(String name, SQResultListener listener, Object... args) {
        log(name, args);
        listeners.put(name, listener);
    }

    public void init(Context context, String appKey, SQResultListener listener) {
        keep("init", listener, appKey);
    }

    public SQAppConfig getAppConfig() {
        log("getAppConfig");
        return appConfig;
    }

    public void login(Context context, SQResultListener listener) {
        keep("login", listener);
    }

    public void changeAccount(Context context, SQResultListener listener) {
        keep("changeAccount", listener);
    }

    public void setSwitchAccountListener(SQResultListener listener) {
        keep("setSwitchAccountListener", listener);
    }

    public void setBackToGameLoginListener(SQResultListener listener) {
        keep("setBackToGameLoginListener", listener);
    }

    public void setScreenshotListener(IScreenshotListener listener) {
        log("setScreenshotListener");
        screenshotListener = listener;
    }

    public void performFeature(Context context, String feature, Bundle data, SQResultListener listener) {
        log("performFeature", feature, data);
        listeners.put(feature, listener);
    }

    public void showExitDailog(Context context, SQResultListener listener) {
        keep("showExitDailog", listener);
    }

    public void creatRoleInfo(HashMap<String, String> roleInfo) {
        log("creatRoleInfo", new TreeMap<String, String>(roleInfo));
    }

    public void submitRoleInfo(HashMap<String, String> roleInfo) {
        log("submitRoleInfo", new TreeMap<String, String>(roleInfo));
    }

    public void upgradeRoleInfo(HashMap<String, String> roleInfo) {
        log("upgradeRoleInfo", new TreeMap<String, String>(roleInfo));
    }

    public void pay(Context context, String orderId, String productId, String productName, String serverId,
            String serverName, String extend, String roleId, String roleName, int roleLevel, int money, int ratio,
            SQResultListener listener) {
        keep("pay", listener, orderId, productId, productName, serverId, serverName, extend, roleId, roleName,
                roleLevel, money, ratio);
    }

    public void showUAgreement(Context context) {
        log("showUAgreement");
    }

    public void showSQWebDialog(String url) {
        log("showSQWebDialog", url);
    }

    public void setLiveshowDestroyCallback(SQResultListener listener) {
        keep("setLiveshowDestroyCallback", listener);
    }

    public void setLiveshowVoiceChangeCallback(SQResultListener listener) {
        keep("setLiveshowVoiceChangeCallback", listener);
    }

    public void joinLiveshowRoom(Bundle data, SQResultListener listener) {
        keep("joinLiveshowRoom", listener, data);
    }

    public void leaveLiveshowRoom(Bundle data, SQResultListener listener) {
        keep("leaveLiveshowRoom", listener, data);
    }

    public void startActivity(Intent intent) {
        log("startActivity", intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        log("startActivityForResult", intent, requestCode);
    }

    public ClassLoader getClassLoader(ClassLoader classLoader) {
        log("getClassLoader");
        return classLoader;
    }

    public Resources getResources(Resources resources) {
        log("getResources");
        return resources;
    }

    public void onStart() {
        log("onStart");
    }

    public void onRestart() {
        log("onRestart");
    }

    public void onResume() {
        log("onResume");
    }

    public void onPause() {
        log("onPause");
    }

    public void onStop() {
        log("onStop");
    }

    public void onDestroy() {
        log("onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult", requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent", intent);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult", requestCode, permissions, grantResults);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged", newConfig);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        log("onWindowFocusChanged", hasFocus);
    }
}
