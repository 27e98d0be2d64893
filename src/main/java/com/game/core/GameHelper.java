/*
 * Sends code and msg to a Lua global as a single "#"-joined string; for example, 0 and "" give
 * "0#".
 */
package com.game.core;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class GameHelper {
    /**
     * 调用 Lua 全局函数，参数为 "code#msg"
     */
    public static void callLuaFunction(String funcName, int code, String msg) {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(funcName, code + "#" + msg);
    }
}
