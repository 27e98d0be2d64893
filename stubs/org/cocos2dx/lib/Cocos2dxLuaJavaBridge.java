// Stand-in for the Cocos2d-x engine's Lua bridge: there is no Lua VM here, so each call is only logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.d("Cocos2dxLuaJavaBridge", "callLuaGlobalFunctionWithString " + luaFunctionName + " " + value);
        // Always returns 0, whereas the engine's bridge returns the called Lua function's result.
        return 0;
    }
}
