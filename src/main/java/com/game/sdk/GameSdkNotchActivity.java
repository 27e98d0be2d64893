/*
 * Subclass that only adjusts the window layout in onCreate and inherits everything else.
 */
package com.game.sdk;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * 刘海屏适配：Android 9 起游戏画面延伸到刘海区域
 */
public class GameSdkNotchActivity extends GameSdkExtendActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cutout field exists only from API 28, so this check keeps older devices from
        // touching it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // Writing the params back is what makes the window apply the new mode.
            getWindow().setAttributes(lp);
        }
    }
}
