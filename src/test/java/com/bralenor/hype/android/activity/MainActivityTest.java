/*
 * Drives MainActivity under Robolectric the way a device and its web page would. Each test starts
 * from the launcher intent, waits out the splash and then reaches the WebView's two JavaScript
 * interfaces and its clients through Robolectric shadows. start() stores the activity, WebView and
 * both interfaces in fields that every test uses, deliver() hands intents to the running instance,
 * and idle() advances the main looper so that posted work runs. Results are read back from the
 * WebView's last loaded URL and last evaluated JavaScript, and from dialogs, started intents,
 * preferences and notifications. The teardown resets the static user agent override and the
 * application's static local-mode flag, because both would otherwise carry into the next test.
 */
package com.bralenor.hype.android.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Size;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bralenor.hype.android.FCMServices.FcmEventListenerService;
import com.bralenor.hype.android.FCMServices.NotificationRingCall;
import com.bralenor.hype.android.R;
import com.bralenor.hype.android.Service.CallForegroundService;
import com.bralenor.hype.android.application.HypeApplication;
import com.bralenor.hype.android.fragments.UpdateVersionFragment;
import com.bralenor.hypelibrary.android.WebAppInterfaceNative;
import com.bralenor.hypelibrary.android.analytics.AnalyticsWebInterface;
import com.bralenor.hypelibrary.android.fragments.WebContainerFragment;
import com.bralenor.hypelibrary.android.utilities.CommonUtil;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sun.net.httpserver.HttpServer;

import com.renvivex.mcuservice.McuServiceHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.function.Predicate;

// The app as Android starts it (launcher intent, splash, web container), driven the way the page
// (its `android` and `AnalyticsWebInterface` objects) or the user drives it.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Prefix of the app's deep links. deliver() appends either a hype/ path or a whole asset URL
     * to it, and test 1 shows how the activity maps each one to a page URL.
     */
    private static final String SCHEME = "com.bralenor.hype.android://";

    /**
     * start() sets all of these and sets them again on every restart, so a test that restarts must
     * read them after the restart.
     */
    private HypeApplication app;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView webView;
    private WebAppInterfaceNative page;
    private AnalyticsWebInterface analytics;

    @Before
    public void startApp() throws Exception {
        // FileProvider keeps the storage roots of an earlier test (another temporary directory)
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        app = (HypeApplication) RuntimeEnvironment.getApplication();
        start();
    }

    @After
    public void backToLocalMode() throws Exception {
        // The override is static. Without this reset, the newer user agent from
        // restartWithNewerWebView would reach the next test's application start.
        RoboWebSettings.setDefaultUserAgentOverride(null);
        // mIsLocalMode is a static field of HypeApplication. Setting it back to true restores the
        // state that a default start produces, which test 1 checks with isLocalMode().
        java.lang.reflect.Field localMode = HypeApplication.class.getDeclaredField("mIsLocalMode");
        localMode.setAccessible(true);
        localMode.setBoolean(null, true);
    }

    private void start() throws Exception {
        // Gives the activity the launcher's action and category, as a tap on the app icon would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start, postCreate, resume and visible in order.
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // The timer runs on its own thread, so real time has to pass. Idling the looper afterwards
        // then runs whatever the timer posted to the main thread.
        Thread.sleep(2500); // the splash is a java.util.Timer of 2 s
        idle(3000);
        activity = controller.get();
        // The predicate accepts any WebView, so the first one found depth-first in the decor tree
        // is taken.
        webView = find(activity.getWindow().getDecorView(), WebView.class, v -> true);
        page = (WebAppInterfaceNative) shadowOf(webView).getJavascriptInterface("android");
        analytics = (AnalyticsWebInterface) shadowOf(webView).getJavascriptInterface("AnalyticsWebInterface");
        answerPermissionQuestion(); // the one asked at start
        // Drains any further started activities, so that later getNextStartedActivity calls see
        // only the intents that the test itself causes.
        while (shadowOf(activity).getNextStartedActivity() != null) { } // (the question was one)
        // Runs, in simulated time, the work that the permission answer posts, before the test body
        // begins.
        idle(2000);
    }

    // The user answers the system's permission question: allowed is what the test granted.
    private void answerPermissionQuestion() {
        // Robolectric records requestPermissions as an activity started for result. If nothing was
        // requested, question is null and the next line throws.
        ShadowActivity.IntentForResult question = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = question.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] answers = new int[names.length];
        // Each answer is the current grant state, so a test decides what the user allows by
        // granting permissions on the application beforehand. With nothing granted, every result
        // is PERMISSION_DENIED (-1).
        for (int i = 0; i < names.length; i++) answers[i] = app.checkSelfPermission(names[i]);
        // Returning the names and results in the platform's extras makes the activity's permission
        // callback run as it would after the system dialog.
        shadowOf(activity).receiveResult(question.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, answers));
    }

    // The next start of the process, on a WebView newer than Chrome 117.
    private void restartWithNewerWebView() {
        RoboWebSettings.setDefaultUserAgentOverride("Mozilla/5.0 (Linux; Android 15) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0 Mobile Safari/537.36");
        // Runs the application's start again on the same object, so the user agent set above is
        // evaluated again.
        app.onCreate();
    }

    private static void idle(long millis) {
        // Advances the paused main looper in simulated time and runs each task that falls due. No
        // real time passes, so work on other threads is not waited for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String lastJs() {
        // The activity calls page functions through evaluateJavascript, and this returns the last
        // script passed to it.
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    private String lastUrl() {
        // The last URL passed to loadUrl. The activity also sends javascript: URLs this way, as
        // test 7 shows.
        return shadowOf(webView).getLastLoadedUrl();
    }

    // an intent for the running activity (singleTask): Android pauses it, hands the intent on and resumes it
    private String deliver(String action, String uri) {
        // The 100 ms idle lets the work posted by the intent run. When the activity answers with
        // JavaScript instead of loading a page, as it does during a call, the returned URL is
        // still the previous one.
        controller.pause().newIntent(new Intent(action, Uri.parse(uri))).resume();
        idle(100);
        return lastUrl();
    }

    private void pressKey(View focused, int action, int keyCode) {
        // The two-argument KeyEvent has no repeat count or meta state. Dispatching it on a view
        // runs that view's key handling.
        focused.dispatchKeyEvent(new KeyEvent(action, keyCode));
    }

    /**
     * Searches the view tree depth-first and returns the first view of the given type that passes
     * the test, or null if none does. A matching group is returned before its children are
     * searched.
     */
    private static <T extends View> T find(View view, Class<T> type, Predicate<T> test) {
        if (type.isInstance(view) && test.test(type.cast(view))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(Dialog dialog, int id) {
        // Throws if the dialog has no view with this id, so the test fails there rather than
        // later.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static WebChromeClient.FileChooserParams accepting(final String type) {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{type}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }

    /**
     * Records which handler received which answer, so test 2 can check their order and see that an
     * error raised while the question is showing gets the same answer as the first one.
     */
    private static SslErrorHandler sslHandler(final String name, final List<String> answers) {
        return new SslErrorHandler() {
            public void proceed() { answers.add(name + " proceed"); }
            public void cancel() { answers.add(name + " cancel"); }
        };
    }

    /**
     * Returns the most recent hit of the most recently created tracker. It throws an index error
     * if there is no tracker or no hit.
     */
    private Map<String, String> lastHit() {
        List<Tracker> trackers = activity.getHypeInterface().getGoogleAnalytics().getTrackers();
        List<Map<String, String>> hits = trackers.get(trackers.size() - 1).getSentHits();
        return hits.get(hits.size() - 1);
    }

    @Test // 1
    public void startShowsTheSplashLoadsTheLoginPageAndMapsDeepLinks() throws Exception {
        // The splash's version label is found by its text. After the splash it is still in the
        // tree but hidden.
        TextView splashVersion = find(activity.getWindow().getDecorView(), TextView.class, v -> v.getText().toString().equals("Version 1.0"));
        assertEquals(View.GONE, splashVersion.getVisibility());
        // Tests the keep-screen-on bit in the window flags.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(app.isLocalMode());
        // In local mode the start page comes from the app's assets.
        assertEquals("file:///android_asset/index.html", lastUrl());
        assertFalse(webView.getSettings().getAllowFileAccessFromFileURLs()); // a page can't read the device's files
        assertFalse(webView.getSettings().getAllowUniversalAccessFromFileURLs());

        // a call accepted from its notification, and deep links
        assertEquals("file:///android_asset/app.html?userName=ann&openUrlFlag=0&referenceId=r1&accept=1",
                deliver(Intent.ACTION_MAIN, SCHEME + "file:///android_asset/app.html?userName=ann&openUrlFlag=0&referenceId=r1&accept=1"));
        // The ACTION_MAIN case above loads the text after the scheme unchanged. Links under hype/
        // are mapped onto asset pages: login.html keeps its name, guru.html becomes index.html and
        // join becomes guest.html, and each keeps its query.
        assertEquals("file:///android_asset/login.html?sso=azure", deliver(Intent.ACTION_VIEW, SCHEME + "hype/login.html?sso=azure"));
        assertEquals("file:///android_asset/index.html?room=7", deliver(Intent.ACTION_VIEW, SCHEME + "hype/guru.html?room=7"));
        assertEquals("file:///android_asset/guest.html?meeting=m1", deliver(Intent.ACTION_VIEW, SCHEME + "hype/join?meeting=m1"));

        // the next start reads the serial number from the device and keeps it; a newer WebView loads the pages from the web
        McuServiceHost.install(app, "HYPE0SERIAL0042");
        // MyPreferences is where the app reads the server base URL. After the restart below, pages
        // are loaded from this base instead of from the assets.
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putString("BASE_URL", "http://127.0.0.1:8080").commit();
        restartWithNewerWebView();
        start();
        // The serial number reaches the page and is also stored in the preferences named after the
        // package.
        assertEquals("HYPE0SERIAL0042", page.getSerialNo());
        assertEquals("HYPE0SERIAL0042", app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("serialNo", null));
        assertFalse(app.isLocalMode());
        // The login page is the base URL followed by /androidwebrtc/index.html.
        assertEquals("http://127.0.0.1:8080/androidwebrtc/index.html", lastUrl());
    }

    @Test // 2
    public void pageLoadingShowsProgressAndErrorDialogs() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String url = lastUrl();
        // Calling the client callbacks directly simulates a page load. onPageStarted shows the
        // progress dialog and onPageFinished dismisses it.
        client.onPageStarted(webView, url, null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Please wait", shadowOf(progress).getTitle().toString());
        client.onPageFinished(webView, url);
        assertFalse(progress.isShowing());

        // A load error shows an alert whose message is the error description and whose positive
        // button is Retry.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("net::ERR_NAME_NOT_RESOLVED", shadowOf(error).getMessage().toString());
        assertEquals("Retry", error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks(); // from now on the WebView reports its page loads
        // The == filter shows that the same progress dialog object is reused. Counting its shows
        // so far lets the assertion below detect the one extra show that Retry causes.
        long shown = ShadowDialog.getShownDialogs().stream().filter(d -> d == progress).count();
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(error.isShowing());
        // Retry loads the same URL again.
        assertEquals(url, lastUrl());
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().stream().filter(d -> d == progress).count()); // loading again

        List<String> answers = new ArrayList<>();
        client.onReceivedSslError(webView, sslHandler("first", answers), null);
        client.onReceivedSslError(webView, sslHandler("second", answers), null); // no second question while one shows
        Dialog ssl = ShadowDialog.getLatestDialog();
        // The question text comes from the library's string resource. This dialog is an AndroidX
        // AlertDialog, which is why the casts below differ from the framework one above.
        assertEquals(app.getString(com.bralenor.hypelibrary.android.R.string.invalid_ssl_error), text(ssl, android.R.id.message));
        ((androidx.appcompat.app.AlertDialog) ssl).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // Yes
        idle(100);
        // Yes stores 1 under SSL_ERROR_ACTION and No stores 0. A value of -1 would mean nothing
        // was stored.
        assertEquals(1, app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getInt("SSL_ERROR_ACTION", -1));
        client.onReceivedSslError(webView, sslHandler("third", answers), null);
        ssl = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) ssl).getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // No
        idle(100);
        assertEquals(0, app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getInt("SSL_ERROR_ACTION", -1));
        // The single Yes reached both pending handlers. The third error, raised after that dialog
        // had closed, got its own question and its own No.
        assertEquals(List.of("first proceed", "second proceed", "third cancel"), answers);
    }

    @Test // 3
    public void thePageKeepsItsPrivateData() {
        // setData writes to the preferences named by CommonUtil and returns true. An empty key or
        // an empty value returns false, and a read or remove with an empty key gives null or
        // false.
        assertTrue(page.setData("meetingId", "m-42"));
        assertEquals("m-42", page.getData("meetingId"));
        assertEquals("m-42", app.getSharedPreferences(CommonUtil.getSharedPreferencesName(), Context.MODE_PRIVATE).getString("meetingId", null));
        assertTrue(page.removeData("meetingId"));
        assertNull(page.getData("meetingId"));
        assertFalse(page.setData("", "x"));
        assertFalse(page.setData("k", ""));
        assertNull(page.getData(""));
        assertFalse(page.removeData(""));
    }

    @Test // 4
    public void theLanguageIsStoredWhenSupported() {
        assertEquals("en", CommonUtil.getPrefsData(activity, CommonUtil.SELECTED_LANGUAGE)); // set at start
        // The language code is stored in lower case, so ES becomes es.
        assertTrue(page.setLanguage("ES", true));
        assertEquals("es", CommonUtil.getPrefsData(activity, CommonUtil.SELECTED_LANGUAGE));
        // With the second argument false, the stored language is en even though the call returns
        // true. An empty code returns false and leaves en in place.
        assertTrue(page.setLanguage("fr", false));
        assertEquals("en", CommonUtil.getPrefsData(activity, CommonUtil.SELECTED_LANGUAGE));
        assertFalse(page.setLanguage("", false));
        assertEquals("en", CommonUtil.getPrefsData(activity, CommonUtil.SELECTED_LANGUAGE));
    }

    @Test // 5
    public void theServerBaseUrlIsStored() {
        // The trailing slash is dropped when the base URL is stored.
        page.setWebBaseUrl("http://127.0.0.1:8080/");
        assertEquals("http://127.0.0.1:8080", app.getWebBaseUrl());
        page.serverChanged("http://127.0.0.1:9090"); // the packaged pages keep their server
        assertEquals("http://127.0.0.1:8080", app.getWebBaseUrl());

        // After a start on a newer WebView, serverChanged takes effect and the login URL follows
        // the new base.
        restartWithNewerWebView();
        page.serverChanged("http://127.0.0.1:9090");
        assertEquals("http://127.0.0.1:9090", app.getWebBaseUrl());
        assertEquals("http://127.0.0.1:9090/androidwebrtc/index.html", app.getLoginUrl());
    }

    @Test // 6
    public void dialPadMailAndLinksOpenTheirApps() {
        ShadowActivity shadow = shadowOf(activity);
        // Each call starts an activity with the matching action and a tel:, mailto: or given URL
        // as its data. Empty input starts nothing, as the final null check shows.
        page.openDialPad("5551234");
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5551234", dial.getDataString());
        page.openEmail("ann@hype.test");
        Intent mail = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:ann@hype.test", mail.getDataString());
        page.openExternalURL("http://127.0.0.1:8080/help");
        Intent link = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1:8080/help", link.getDataString());
        page.openExternalURL("");
        page.openDialPad("");
        assertNull(shadow.getNextStartedActivity());
    }

    @Test // 7
    public void loaderOrientationSoftInputAndKeyboard() {
        // The loader is an AlertDialog whose message is the given text. hideLoaderWithText closes
        // it even when given an empty text.
        page.showLoaderWithText("Joining the meeting");
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        assertEquals("Joining the meeting", shadowOf((AlertDialog) loader).getMessage().toString());
        page.hideLoaderWithText("");
        assertFalse(loader.isShowing());

        // true lets the sensor choose any orientation and false fixes it. The soft input checks
        // below compare only the adjust bits, which the mask isolates.
        page.setOrientationChangeCapability(true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, activity.getRequestedOrientation());
        page.setOrientationChangeCapability(false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, activity.getRequestedOrientation());
        page.setSoftInputMode(true);
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
        page.setSoftInputMode(false);
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN, activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);

        // The shadow input method manager records that the soft keyboard was asked to show.
        page.showKeyboardForcefully();
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        page.screenControlKeyboard(1); // the page's own keyboard: the WebView takes plain key input
        assertTrue(webView.onCreateInputConnection(new EditorInfo()) instanceof BaseInputConnection);
        webView.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)); // back closes the keyboard
        // Closing the keyboard clears the flag and tells the page twice: once through
        // evaluateJavascript and once through a javascript: URL load.
        assertFalse(activity.getHypeInterface().isScreenKeyboardOpen);
        assertEquals("javascript:onKeyboardVisibilityChanged(false)", lastJs());
        assertEquals("javascript:utiliites.showHideKeyBoardFlag(\"false\")", lastUrl());
    }

    @Test // 8
    public void deviceFactsForThePage() {
        // The push token is the Firebase instance token, and it is not empty in this environment.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), page.getPushToken());
        assertFalse(page.getPushToken().isEmpty());
        assertEquals(Build.VERSION.SDK_INT, page.getAndroidSdkVersion());
        // Without the camera permission, the JSON text reports permission false and a camera count
        // of -1 given as a string.
        assertEquals("{\"permission\":false, \"noOfCameras\":\"-1\" }", page.getCameraDetails());

        CameraManager cameras = activity.getSystemService(CameraManager.class);
        // Three cameras are added: two with stream maps and one without, to show how each case is
        // listed.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(1920, 1080)).addOutputSize(new Size(1280, 720)).build());
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(640, 480)).build());
        shadowOf(cameras).addCamera("0", back);
        shadowOf(cameras).addCamera("1", front);
        shadowOf(cameras).addCamera("2", ShadowCameraCharacteristics.newCameraCharacteristics()); // no stream map
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertEquals("{\"permission\":true, \"noOfCameras\":\"3\" }", page.getCameraDetails());
        // Resolutions are listed per camera id as widthxheight, in the map's order. The camera
        // without a stream map appears with an empty list rather than being left out.
        assertEquals("{\"0\":[\"1920x1080\",\"1280x720\"],\"1\":[\"640x480\"],\"2\":[]}", page.getCameraSupportedResolutions());
    }

    @Test // 9
    public void callStateRunsTheForegroundServiceAndKeepsTheFlags() throws Exception {
        // callAccepted starts CallForegroundService, which the manifest declares with the
        // microphone foreground service type.
        page.callAccepted();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CallForegroundService.class.getName(), started.getComponent().getClassName());
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE,
                app.getPackageManager().getServiceInfo(started.getComponent(), 0).getForegroundServiceType());
        // Robolectric only records the start request, so the service is built and started here by
        // hand. Its start command posts the foreground notification on its own channel.
        ServiceController<CallForegroundService> service = Robolectric.buildService(CallForegroundService.class, started).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Call in Progress", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(CallForegroundService.CHANNEL_ID, notification.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(CallForegroundService.CHANNEL_ID));
        // isServiceRunning is a static flag that is true while the service runs and is cleared by
        // destroy.
        assertTrue(CallForegroundService.isServiceRunning);
        // callEnded requests a stop. Destroying the service afterwards completes what that request
        // leads to.
        page.callEnded();
        assertEquals(CallForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertFalse(CallForegroundService.isServiceRunning);

        assertFalse(page.getIsInCallView());
        page.isInCallView(true);
        assertTrue(page.getIsInCallView());
        // in a call, a deep link reaches the page as a meeting URL (a string, whatever it holds) instead of a new page
        deliver(Intent.ACTION_VIEW, SCHEME + "hype/join?meeting=m2");
        // The mapped URL is passed as a JSON string, so forward slashes and double quotes are
        // backslash-escaped. The join to guest.html mapping still applies.
        assertEquals("javascript:sendMeetingUrl.getMeetingUrl(\"file:\\/\\/\\/android_asset\\/guest.html?meeting=m2\")", lastJs());
        deliver(Intent.ACTION_VIEW, SCHEME + "hype/join?topic=\"Q4\"");
        assertEquals("javascript:sendMeetingUrl.getMeetingUrl(\"file:\\/\\/\\/android_asset\\/guest.html?topic=\\\"Q4\\\"\")", lastJs());
        // The deep link flag stays false until the page calls setDeeplink.
        assertFalse(page.getDeeplinkStatus());
        page.setDeeplink();
        assertTrue(page.getDeeplinkStatus());
        page.isInChatView(true);
        assertTrue(activity.getHypeInterface().getInChatView());
    }

    @Test // 10
    public void keysReachThePageWithTheirAsciiCodes() {
        // Keys reach the page as an ASCII code plus a second number: A going down gives 65 and 0,
        // and Enter going up gives 13 and 1.
        pressKey(webView, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        assertEquals("javascript:onKeyDown(65,0)", lastJs());
        pressKey(webView, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER);
        assertEquals("javascript:onKeyUp(13,1)", lastJs());
    }

    @Test // 11
    public void backAsksBeforeExiting() {
        // Back is dispatched as a down and up pair on the decor view. It opens a non-cancellable
        // exit question, and No closes it while the activity keeps running.
        pressKey(activity.getWindow().getDecorView(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        pressKey(activity.getWindow().getDecorView(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertEquals("Do you want to exit?", shadowOf(exit).getMessage().toString());
        assertFalse(shadowOf(exit).isCancelable());
        assertEquals("Yes", exit.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString()); // Yes exits the process
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test // 12
    public void logoutRemovesTheSessionCookies() {
        CookieManager cookies = CookieManager.getInstance();
        String site = "http://127.0.0.1:8080";
        // Three cookies are set: one without an expiry, one already expired and one that expires
        // far ahead. After logout only the one with a future expiry remains.
        cookies.setCookie(site, "session=abc");
        cookies.setCookie(site, "old=1; Expires=Wed, 09 Jun 2001 10:18:14 GMT");
        cookies.setCookie(site, "device=d1; Expires=Fri, 01 Jan 2100 00:00:00 GMT");
        page.logOut();
        assertEquals("device=d1", cookies.getCookie(site));
    }

    @Test // 13
    public void theFileChooserOffersCameraAndGalleryAndAnswersThePage() {
        // With both permissions granted and a camera app registered for ACTION_IMAGE_CAPTURE, the
        // chooser offers the gallery as its main intent and the camera as an initial intent.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        List<Uri[]> answers = new ArrayList<>();
        ValueCallback<Uri[]> pageCallback = answers::add;

        // Returning true means the callback will be answered later, when the chooser result comes
        // back with request code FILECHOOSER_RESULTCODE.
        assertTrue(chrome.onShowFileChooser(webView, pageCallback, accepting("")));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals(WebContainerFragment.FILECHOOSER_RESULTCODE, chooser.requestCode);
        Intent gallery = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertArrayEquals(new String[]{"*/*"}, gallery.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        Intent photo = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.getAction());
        // The camera writes to a FileProvider content URI, which is why the provider's cached
        // roots are cleared before each test.
        assertEquals("content", ((Uri) photo.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, answers.get(0));

        // a photo taken: answered with its file; cancelled: answered with nothing
        chrome.onShowFileChooser(webView, pageCallback, accepting("image/*"));
        chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertArrayEquals(new String[]{"image/*"}, ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        // RESULT_OK without data is taken as a photo from the camera. The page then gets the path
        // stored in mCameraPhotoPath, and the file exists there.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals(Uri.parse(WebContainerFragment.mCameraPhotoPath), answers.get(1)[0]);
        assertTrue(new File(Uri.parse(WebContainerFragment.mCameraPhotoPath).getPath()).exists());
        chrome.onShowFileChooser(webView, pageCallback, accepting(""));
        // A cancelled chooser answers the callback with null.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(answers.get(2));
    }

    @Test // 14
    public void aFileDownloadsToDownloadsWithItsNotification() throws Exception {
        byte[] content = "minutes of the meeting".getBytes(StandardCharsets.UTF_8);
        List<String> requested = new ArrayList<>();
        // Port 0 lets the system choose a free port. The handler serves the same bytes for every
        // path and records each path requested.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(content);
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
            File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath()); // Download/ in external storage, as on a device
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
            File target = new File(downloads, "minutes.txt");
            // The download finishes on another thread, so the loop alternates real sleeps with
            // looper idling, for up to 100 rounds of 100 ms, until the completion notification
            // appears.
            shadowOf(webView).getDownloadListener().onDownloadStart(base + "minutes.txt", "Mozilla/5.0", "attachment", "text/plain", content.length);
            NotificationManager notifications = app.getSystemService(NotificationManager.class);
            Notification done = null;
            for (int i = 0; i < 100 && done == null; i++) {
                Thread.sleep(100);
                idle(100);
                for (Notification n : shadowOf(notifications).getAllNotifications()) {
                    if ("Download completed".equals(n.extras.getString(Notification.EXTRA_TEXT))) done = n;
                }
            }
            assertNotNull(done);
            assertEquals("minutes.txt", done.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Download completed", ShadowToast.getTextOfLatestToast());
            assertArrayEquals(content, Files.readAllBytes(target.toPath()));

            // a name that leaves Downloads is refused before anything is fetched
            assertThrows(IllegalArgumentException.class, () -> shadowOf(webView).getDownloadListener()
                    .onDownloadStart(base + "x]..", "Mozilla/5.0", "attachment", "text/plain", 1));
            // Only the first path is in the list, which shows that the refused name never reached
            // the server.
            assertEquals(List.of("/files/minutes.txt"), requested);
        } finally {
            // Stopping with no delay inside finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test // 15
    public void analyticsEventsReachTheTracker() {
        // The positional arguments become category, action, label, value and custom dimensions 2
        // to 7, and the user id is also sent as &uid. Empty strings are sent as -.
        analytics.logEvent("u1", "Meeting", "Join", "", 3, "webrtc", "", "tablet", "org.example", "android");
        Map<String, String> hit = lastHit();
        assertEquals("Meeting", hit.get("&ec"));
        assertEquals("Join", hit.get("&ea"));
        assertEquals("-", hit.get("&el"));
        assertEquals("3", hit.get("&ev"));
        assertEquals("webrtc", hit.get("&cd2"));
        assertEquals("-", hit.get("&cd3"));
        assertEquals("tablet", hit.get("&cd4"));
        assertEquals("org.example", hit.get("&cd5"));
        assertEquals("android", hit.get("&cd6"));
        assertEquals("u1", hit.get("&cd7"));
        assertEquals("u1", hit.get("&uid"));

        // logEventNew takes the same fields as a single JSON object. dimension2 lands in &cd3, an
        // empty userId becomes - in &cd7, and the optional bandwidth and meeting_time become
        // metrics 1 and 2.
        String event = "\"userId\":\"\",\"category\":\"Call\",\"action\":\"End\",\"label\":\"l\",\"value\":1,"
                + "\"dimension1\":\"webrtc\",\"dimension2\":\"hangup\",\"dimension3\":\"tablet\",\"domain\":\"org.example\",\"deviceType\":\"android\"";
        analytics.logEventNew("{" + event + ",\"bandwidth\":512.5}");
        hit = lastHit();
        assertEquals("End", hit.get("&ea"));
        assertEquals("hangup", hit.get("&cd3"));
        assertEquals("-", hit.get("&cd7"));
        assertEquals("512.5", hit.get("&cm1"));
        analytics.logEventNew("{" + event + ",\"meeting_time\":42}");
        // Metrics are sent as decimal text, so 42 becomes 42.0. A metric absent from the JSON is
        // also absent from that hit and is not carried over from the previous one.
        assertEquals("42.0", lastHit().get("&cm2"));
        assertNull(lastHit().get("&cm1"));
        analytics.logEventNew("{" + event + "}");
        assertNull(lastHit().get("&cm2"));
        assertEquals("Call", lastHit().get("&ec"));
    }

    /**
     * A page's request for camera, microphone and MIDI from the given origin, recording what was
     * granted or that it was denied.
     */
    private static PermissionRequest mediaRequest(final String origin, final List<String> answers) {
        return new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(origin); }
            public String[] getResources() {
                return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE, RESOURCE_MIDI_SYSEX};
            }
            public void grant(String[] resources) { answers.add(origin + " " + String.join(",", resources)); }
            public void deny() { answers.add(origin + " denied"); }
        };
    }

    @Test // 16
    public void permissionAnswersReachTheCallerAndThePage() {
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        List<String> media = new ArrayList<>(); // the Hype pages get the camera and microphone, other pages nothing
        chrome.onPermissionRequest(mediaRequest("file:///", media));
        chrome.onPermissionRequest(mediaRequest("https://elsewhere.example/", media));
        // The file origin is granted video and audio but not MIDI. Any other origin is denied
        // outright.
        assertEquals(List.of("file:/// " + PermissionRequest.RESOURCE_VIDEO_CAPTURE + "," + PermissionRequest.RESOURCE_AUDIO_CAPTURE,
                "https://elsewhere.example/ denied"), media);
        // Without the storage and camera permissions, the chooser returns false and asks for both
        // instead.
        assertFalse(chrome.onShowFileChooser(webView, uris -> { }, accepting("")));
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answerPermissionQuestion(); // all denied
        Dialog denied = ShadowDialog.getLatestDialog();
        assertTrue(denied.isShowing());
        // When everything is denied, a dialog says so. Two seconds later, on resume, the page is
        // told that camera and microphone are off.
        assertEquals("Storage and camera permissions denied", text(denied, android.R.id.message));
        idle(2000);
        assertEquals("javascript:onResumeAndroid({permissions: {camera:false, mic:false}})", lastJs());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO); // camera allowed, photos not
        chrome.onShowFileChooser(webView, uris -> { }, accepting(""));
        answerPermissionQuestion();
        // With only part allowed, the activity calls the page's clickChangeProfilePicture after
        // the answer, and the later resume reports camera and microphone as granted.
        assertEquals("javascript:clickChangeProfilePicture()", lastJs());
        idle(2000);
        assertEquals("javascript:onResumeAndroid({permissions: {camera:true, mic:true}})", lastJs());
    }

    @Test // 17
    public void aNewerVersionStoredByThePageShowsTheUpdatePrompt() {
        // The page stores the latest version and the release note as ordinary data. The activity
        // compares the stored version with the installed one when a page finishes loading.
        page.setData("latestAppVersion", "1.2");
        page.setData("releaseNote", "Faster calls");
        WebViewClient client = shadowOf(webView).getWebViewClient();
        Runnable pageLoad = () -> {
            client.onPageStarted(webView, lastUrl(), null);
            client.onPageFinished(webView, lastUrl());
            idle(100);
        };
        pageLoad.run(); // the first load only arms the check
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof UpdateVersionFragment));
        // The second finished load shows UpdateVersionFragment with the stored note.
        pageLoad.run();
        UpdateVersionFragment update = (UpdateVersionFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UpdateVersionFragment).findFirst().get();
        View prompt = update.getView();
        assertEquals("Faster calls", ((TextView) prompt.findViewById(R.id.version_update_release_note_textview)).getText().toString());
        assertEquals("Update available", ((TextView) prompt.findViewById(R.id.version_update_top_title_textview)).getText().toString());

        prompt.findViewById(R.id.update_version_goto_store_button).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the package name.
        assertEquals("market://details?id=com.bralenor.hype.android", store.getDataString());
        prompt.findViewById(R.id.update_version_ignore_button).performClick();
        idle(100);
        // Ignore removes the fragment.
        assertFalse(activity.getSupportFragmentManager().getFragments().contains(update));

        page.setData("latestAppVersion", "1.0"); // the installed version: no prompt
        pageLoad.run();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof UpdateVersionFragment));
    }

    @Test // 18
    public void callsStillRingingReachThePageOnResume() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        for (String id : new String[]{"1", "2"}) { // as FcmEventListenerService leaves a ringing call
            NotificationRingCall call = new NotificationRingCall();
            call.referenceId = "r" + id;
            call.notificationId = "n" + id;
            call.notificationManager = notifications;
            call.mediaPlayer = new MediaPlayer();
            // A daemon timer, so it cannot keep the test JVM alive.
            call.timeoutTimer = new Timer(true);
            FcmEventListenerService.notificationRingCallList.add(call);
        }
        controller.pause().resume(); // back to the app from the launcher
        idle(2000);
        // On resume the activity empties the static list and passes every ringing call to the page
        // in one extraUrl. Reference ids and notification ids are each joined with commas in list
        // order.
        assertTrue(FcmEventListenerService.notificationRingCallList.isEmpty());
        assertEquals("javascript:onResumeAndroid({permissions: {camera:false, mic:false, extraUrl:\"" + SCHEME
                + "file:///android_asset/index.html?referenceIds=r1,r2&notificationIds=n1,n2&openUrlFlag=0\"}})", lastJs());
    }
}
