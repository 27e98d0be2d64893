/*
 * Base activity whose public methods are the calls Lua makes into a channel SDK. Here each one
 * does nothing or returns "" or false, so a subclass must override whatever its channel supports.
 * The one exception is initGetui, which starts the push manager.
 */
package com.game.core;

import android.app.Activity;

import com.igexin.sdk.PushManager;

/**
 * 游戏基类：Lua 通过这些方法调用渠道 SDK，子类按渠道实现
 */
public class GameActivity extends Activity {
    protected static final String TAG = "GameActivity";

    public void login() {
    }

    public void switchAccount() {
    }

    public void submitExtraData(String datas) {
    }

    public void pay(String data) {
    }

    /**
     * Catch-all dispatch: every func name gives "" unless a subclass handles it.
     */
    public String callFunc(String func, String value, int value_int, float value_float, String value_string) {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public boolean isSwitchAccount() {
        return false;
    }

    public String getSubChannel() {
        return "";
    }

    public String getGetuiIntent() {
        return "";
    }

    /**
     * 初始化个推
     */
    public void initGetui() {
        PushManager.getInstance().initialize(getApplicationContext());
    }
}
