// Stand-in for the Cocos2d-x engine's helper: the Lua traceback is whatever a caller set, "" until then.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxHelper {
    public static String luaCallStack = "";

    public static String getLuaCallStack() {
        Log.d("Cocos2dxHelper", "getLuaCallStack");
        return luaCallStack;
    }
}
