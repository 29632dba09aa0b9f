/*
 * Launches MainActivity from the package's launch intent on a DisplayApplication that installs
 * McuServiceHost first. It then lets the splash and the main looper run. It prints the serial
 * number, the last loaded URL and the JavaScript interfaces of the first WebView found, and it
 * saves the drawn window as target/launch.png.
 */
package com.bralenor.hype.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bralenor.hype.android.activity.MainActivity;
import com.bralenor.hype.android.application.HypeApplication;
import com.renvivex.mcuservice.McuServiceHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric the way Android would: mvn -B test -Dtest=LaunchApp -Dserial=SERIALNUMBER
 * The host's part is the display's device service (stand-in), installed before HypeApplication.onCreate connects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.DisplayApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    public static class DisplayApplication extends HypeApplication {
        @Override
        public void onCreate() {
            // The serial comes from the serial system property, falling back to HYPE00000001 when
            // the property is absent.
            McuServiceHost.install(this, System.getProperty("serial", "HYPE00000001"));
            super.onCreate();
        }
    }

    @Test
    public void launch() throws Exception {
        Intent launchIntent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launchIntent).setup().get();
        // The real 2500 ms sleep covers wall-clock waits, and the 3 s of virtual main-looper time
        // runs the work they post.
        Thread.sleep(2500); // the splash
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        WebView webView = findWebView(activity.getWindow().getDecorView());
        System.out.println("Serial number:          " + activity.getSerialNo());
        System.out.println("URL loaded:             " + shadowOf(webView).getLastLoadedUrl());
        // Each name is looked up on the WebView shadow, and a missing interface prints none.
        for (String name : new String[]{"android", "AnalyticsWebInterface"}) {
            Object bridge = shadowOf(webView).getJavascriptInterface(name);
            System.out.println("JavaScript interface:   " + name + " -> " + (bridge == null ? "none" : bridge.getClass().getName()));
        }

        View window = activity.getWindow().getDecorView();
        // The bitmap is ARGB_8888 at the decor view's size, and createBitmap throws if the width
        // or height is 0. GraphicsMode NATIVE is what lets draw produce real pixels.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window picture:         target/launch.png");
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null. The loop
     * condition ends at once for views that are not ViewGroups.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView webView = findWebView(((ViewGroup) view).getChildAt(i));
            if (webView != null) {
                return webView;
            }
        }
        return null;
    }
}
