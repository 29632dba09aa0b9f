// Stand-in for the Amlogic vendor framework's ScreenControlManager (the display's framework can't be had here).
package com.droidlogic.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.view.Display;

public class ScreenControlManager {

    public static Bitmap captureAmlogic(Context context, int width, int height, int type) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public static void getScreenInfo(Context context, int[] size) {
        Point point = new Point();
        context.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY).getRealSize(point);
        size[0] = point.x;
        size[1] = point.y;
    }
}
