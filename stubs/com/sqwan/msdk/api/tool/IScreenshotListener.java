// Stand-in for the publisher SDK's screenshot listener.
package com.sqwan.msdk.api.tool;

import android.graphics.Bitmap;

public interface IScreenshotListener {
    Bitmap createScreenshot();
}
