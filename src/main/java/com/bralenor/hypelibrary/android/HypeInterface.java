/*
 * Bridges a host Android app to a web container fragment and to Google Analytics.
 * initializeAnalytics must run first: it stores a tracker and a context in static fields that
 * every static logging method checks or uses. logNonInteractEvent reuses the user ID and URL saved
 * by the last event that carried dimensions. loadWebContainerFragment creates the single
 * WebContainerFragment that the lifecycle, refresh, key and token methods then forward to, after
 * requesting any runtime permissions the fragment lacks. Splash overlays, the exit dialog and
 * looping ring sounds, which a timer stops, are handled directly against the activity.
 */
package com.bralenor.hypelibrary.android;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bralenor.hypelibrary.android.fragments.CommonBaseFragment;
import com.bralenor.hypelibrary.android.fragments.WebContainerFragment;
import com.bralenor.hypelibrary.android.utilities.CommonExceptionHandler;
import com.bralenor.hypelibrary.android.utilities.CommonURL;
import com.bralenor.hypelibrary.android.utilities.CommonUtil;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/*
Hype Interface 
This class will interact between container app and Guru SE library 
*/

public class HypeInterface {

    /**
     * Reports the outcome of a permission request: either at least one permission was granted, or
     * none was.
     */
    public interface PermissionRequestCallbacks {
        void onPermissionRequestPartiallyOrFullySucceeded();
        void onPermissionRequestCompletelyFailed();
    }
    /**
     * Operations the web side can ask of its host. They cover key/value storage that reports
     * success as a boolean, and permission checks and requests. They also cover device data such
     * as the serial number, push token and camera resolutions, plus navigation to the dialer,
     * mail, external links, contact import and SSO.
     */
    public interface Callbacks {
        void isPageFinishedLoading();

        void exitGuruApp();

        String getBuildConfigAppId();

        String getData(String privateDataKey);
        boolean setData(String privateDataKey, String privateDataValue);
        boolean removeData(String privateDataKey);

        void serverChanged(String serverName);
        boolean setLanguage(String language, boolean IsHypeLoginURL);
        void openDialPad(String phoneNumber);
        void openEmail(String emailAddress);
        void openExternalURL(String url);
        void showLoaderWithText(String text);
        void hideLoaderWithText(String text);
        void callAccepted();
        boolean hasPermissions(String... permissions);
        void grantRequiredPermissions(PermissionRequestCallbacks callback, String... permissions);
        String getSerialNo();
        void callEnded();
        void DOMready();
        String getCameraSupportedResolutions();
        String getPushToken();
        void showImportContacts(int contactSource, String authToken,String userId,boolean isClear);
        void checkAndShowUpdateVersionFragment();
        void showSsoAuth(int authType, String clientId);
    }
    /**
     * Token access and sign-out for Outlook and Google accounts, each keyed by a client ID, plus
     * hooks to show and hide progress.
     */
    public static interface CalendarHandler {
        String getOutlookToken(String clientId);
        String getGoogleToken(String clientId);

        String updateOutlookToken(String clientId);

        void showProgress(int progressType, String clientId);
        void hideProgress(String clientId);

        void signOutOutlookAndroid(String clientId);
        void signOutGoogleAndroid(String clientId);
    }
    /**
     * Invoked once the splash timer expires, on the UI thread, after the overlay views are hidden;
     * see loadSplashContainer.
     */
    public static interface SplashTimerFinshedCallback {
        void onSplashTimerFinshedCallback();
    }
    /**
     * Static so the static logging methods can reach it. It stays null until initializeAnalytics
     * succeeds, and each logger returns false while it is null.
     */
    private static Tracker mTracker;
    private static GoogleAnalytics analytics;
    /**
     * Set by initializeAnalytics and used by the dimension loggers to look up the GoogleAnalytics
     * instance when they force a dispatch.
     */
    private static Context context;
    /**
     * Last ajax URL and user ID passed to a dimension logger, replayed by logNonInteractEvent;
     * both are null until such a call.
     */
    private static String ajax_url;
    private static String user_id;

    /**
     * The single container fragment, created lazily by loadWebContainerFragment. Every forwarding
     * method depends on it, and most of them cast it to WebContainerFragment.
     */
    private CommonBaseFragment mContainerFragment = null;

    /**
     * Looping ring players and their stop timer, set by playRingSound and released by
     * stopRingSound while holding this object's lock.
     */
    private MediaPlayer mMediaPlayerIncoming = null;
    private MediaPlayer mMediaPlayerOutgoing = null;
    private Timer mMediaTimer = null;

	/**
	 * Performs no work and always reports success.
	 */
	public boolean startHype()
    {   
        return true;
    }
  
    /**
     * Like startHype, returns true with no side effects.
     */
    public boolean stopHype()
    {
      return true;
    }
    
    /**
     * Stores the context statically, builds a tracker for the tracking ID and toggles automatic
     * activity tracking. Returns false for a null context or when the library throws. Calling it
     * again replaces the static tracker.
     */
    public boolean initializeAnalytics(Context mContext, String trackingID, Boolean enableTrackActivity) {
        if (mContext == null) {
            return false;
        }

        context=mContext;

        try {
            analytics = GoogleAnalytics.getInstance(mContext);
            // Queued hits are dispatched on a one-second period.
            analytics.setLocalDispatchPeriod(1);

            mTracker = analytics.newTracker(trackingID);
            // A null Boolean here fails on unboxing, which lands in the catch and returns false.
            mTracker.enableAutoActivityTracking(enableTrackActivity);

            return true;
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
            return false;
        }
    }

    /**
     * Sets the screen name on the shared tracker and then sends one screen-view hit, so later hits
     * from this tracker also carry that name. Returns false with no tracker or an empty name.
     */
    public static boolean setScreenName(String screenName) {
        if (mTracker == null || CommonUtil.isNullOrEmpty(screenName)) {
            return false;
        }

        try {
            mTracker.setScreenName(screenName);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());

            return true;
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
            return false;
        }
    }

    /**
     * Requires loadWebContainerFragment to have run, since the fragment is used here without a
     * check.
     */
    public void onKeyInput(int keycode, int action)
    {
        mContainerFragment.onKeyInput(keycode, action);
    }

    /**
     * Sends a plain event hit; category and action must be non-empty, while label and value are
     * passed through as given. No dispatch is forced, so the hit leaves with the periodic
     * dispatch.
     */
    public static boolean logCustomEvent(String category, String action, String label, long value) {
        if (mTracker == null || CommonUtil.isNullOrEmpty(category) || CommonUtil.isNullOrEmpty(action)) {
            return false;
        }

        try {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setValue(value)
                    .build());
            return true;
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
            return false;
        }
    }

    /**
     * Records the user ID and ajax URL for later replay and sets the user ID on the tracker
     * itself. It then sends the event with custom dimensions 2 to 7 and forces an immediate
     * dispatch of queued hits.
     */
    public static boolean logCustomEventWithDimensions(String currentUserID, String category, String action, String label, long value, String rtcEngine, String endReason, String platformType, String ajaxUrl, String appType) {
        if (mTracker == null || CommonUtil.isNullOrEmpty(category) || CommonUtil.isNullOrEmpty(action)) {
            return false;
        }

        try {
            user_id = currentUserID;
            ajax_url = ajaxUrl;
            // Setting &uid on the tracker rather than on the hit makes it apply to every later hit
            // from this tracker.
            mTracker.set("&uid", currentUserID);

            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setValue(value)
                    .setCustomDimension(2, rtcEngine) // Dimension2 is RTC engine
                    .setCustomDimension(3, endReason) // Dimension3 is end reason
                    .setCustomDimension(4, platformType) // Dimension 4 is platform type
                    .setCustomDimension(5, ajax_url) // Dimension 5 is ajax_url of organization
                    .setCustomDimension(6, appType) // Dimension 6 is App type
                    .setCustomDimension(7, currentUserID) // Track user ID as custom dimension
                    .build());

            // Invoke dispatch to submit analytics data
            GoogleAnalytics.getInstance(context).dispatchLocalHits();
            return true;
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
            return false;
        }
    }

    /**
     * Same flow as logCustomEventWithDimensions, adding the bandwidth as custom metric 1, narrowed
     * from double to float; for example, 1234.5678 is sent as about 1234.568.
     */
    public static boolean logNewCustomEventWithBandwidthMetric(String currentUserID, String category, String action, String label, long value, String rtcEngine, String endReason, String platformType, String ajaxUrl, String appType, double bandwidth) {
        if (mTracker == null || CommonUtil.isNullOrEmpty(category) || CommonUtil.isNullOrEmpty(action)) {
            return false;
        }

        try {
            user_id = currentUserID;
            ajax_url = ajaxUrl;
            mTracker.set("&uid", currentUserID);

            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setValue(value)
                    .setCustomDimension(2, rtcEngine) // Dimension2 is RTC engine
                    .setCustomDimension(3, endReason) // Dimension3 is end reason
                    .setCustomDimension(4, platformType) // Dimension 4 is platform type
                    .setCustomDimension(5, ajax_url) // Dimension 5 is ajax_url of organization
                    .setCustomDimension(6, appType) // Dimension 6 is App type
                    .setCustomDimension(7, currentUserID) // Track user ID as custom dimension
                    .setCustomMetric(1, (float) bandwidth) // Bandwidth metric
                    .build());

            // Invoke dispatch to submit analytics data
            GoogleAnalytics.getInstance(context).dispatchLocalHits();
            return true;
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
            return false;
        }
    }

    /**
     * Same flow again, with the meeting time sent as custom metric 2; the int is widened to the
     * float the setter takes.
     */
    public static boolean logNewCustomEventWithMeetingTimeMetric(String currentUserID, String category, String action, String label, long value, String rtcEngine, String endReason, String platformType, String ajaxUrl, String appType, int meetingTime) {
        if (mTracker == null || CommonUtil.isNullOrEmpty(category) || CommonUtil.isNullOrEmpty(action)) {
            return false;
        }

        try {
            user_id = currentUserID;
            ajax_url = ajaxUrl;
            mTracker.set("&uid", currentUserID);

            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setValue(value)
                    .setCustomDimension(2, rtcEngine) // Dimension2 is RTC engine
                    .setCustomDimension(3, endReason) // Dimension3 is end reason
                    .setCustomDimension(4, platformType) // Dimension 4 is platform type
                    .setCustomDimension(5, ajax_url) // Dimension 5 is ajax_url of organization
                    .setCustomDimension(6, appType) // Dimension 6 is App type
                    .setCustomDimension(7, currentUserID) // Track user ID as custom dimension
                    .setCustomMetric(2, meetingTime) // Meeting time metric
                    .build());

            // Invoke dispatch to submit analytics data
            GoogleAnalytics.getInstance(context).dispatchLocalHits();
            return true;
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
            return false;
        }
    }

    /**
     * Sends a fixed "Non Interaction" event through logCustomEventWithDimensions, reusing the user
     * ID and ajax URL from the last dimension call; before any such call, both are null. Does
     * nothing without a tracker.
     */
    public static void logNonInteractEvent() {
        if (mTracker == null) {
            return;
        }

        try {
            logCustomEventWithDimensions(user_id, "Non Interaction", "-", "-", 0, "-", "-", "-", ajax_url, "android");
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }

    /**
     * Stores the four URLs through CommonURL and reuses the login URL as the base URL. Returns
     * false only if a setter throws.
     */
    public boolean initializeHypeURLs(String loginUrl, String loginSuccessUrl , String guestUrl , String loginBaseUrl)
    {
        try{
        CommonURL.setHypeLoginURL(loginUrl);
        CommonURL.setHypeLoginSuccessURL(loginSuccessUrl);
        CommonURL.setHypeGuestURL(guestUrl);
        CommonURL.setHypeLoginBaseURL(loginBaseUrl);
        CommonURL.setGuruBaseURL(loginUrl); // guru base URL is same as login URL for Android
        return true;

        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
            return false;
        }
    }

    /**
     * Translates an Android key event into a numeric code, returning -1 for any key not listed.
     * Letters always map to uppercase codes whatever the Shift state; for example, KEYCODE_C is
     * two past KEYCODE_A, giving 65 + 2 = 67.
     */
    public int getAsciiCode(KeyEvent event)
    {
        int outputKey = -1;

        int inputKey = event.getKeyCode();
        // hasModifiers is true only when Shift is the sole modifier held, ignoring lock keys, so
        // Shift plus Ctrl counts as unshifted here.
        boolean isShiftPressed = event.hasModifiers(KeyEvent.META_SHIFT_ON);

        // Relies on KEYCODE_A through KEYCODE_Z being contiguous constants.
        if (inputKey >= KeyEvent.KEYCODE_A && inputKey <= KeyEvent.KEYCODE_Z) { // a - z
            outputKey = 65 + (inputKey - KeyEvent.KEYCODE_A);
        }
        else if (inputKey == KeyEvent.KEYCODE_DEL) { // 67 --> 8 for backspace
            outputKey = 8;
        }
        else if (inputKey == KeyEvent.KEYCODE_ENTER) { // 66 --> 13 for carriage return
            outputKey = 13;
        }
        else if (inputKey == KeyEvent.KEYCODE_SHIFT_LEFT) {
            // Only the left Shift key is mapped; right Shift falls through to -1.
            outputKey = 16;
        }
        else if (inputKey == KeyEvent.KEYCODE_1) {
            // Digits map to 48 through 57 with Shift ignored, so Shift+1 still returns 49.
            outputKey = 49;
        }
        else if (inputKey == KeyEvent.KEYCODE_2) {
            outputKey = 50;
        }
        else if (inputKey == KeyEvent.KEYCODE_3) {
            outputKey = 51;
        }
        else if (inputKey == KeyEvent.KEYCODE_4) {
            outputKey = 52;
        }
        else if (inputKey == KeyEvent.KEYCODE_5) {
            outputKey = 53;
        }
        else if (inputKey == KeyEvent.KEYCODE_6) {
            outputKey = 54;
        }
        else if (inputKey == KeyEvent.KEYCODE_7) {
            outputKey = 55;
        }
        else if (inputKey == KeyEvent.KEYCODE_8) {
            outputKey = 56;
        }
        else if (inputKey == KeyEvent.KEYCODE_9) {
            outputKey = 57;
        }
        else if (inputKey == KeyEvent.KEYCODE_0) {
            outputKey = 48;
        }
        else if (inputKey == KeyEvent.KEYCODE_SLASH) { // 76 --> 47 for Forward slash (as '/')  // 76 --> 63 for Forward slash (as '?')
            outputKey = isShiftPressed ? 63 : 47;
        }
        else if (inputKey == KeyEvent.KEYCODE_MINUS) { // 69 --> 45 for Minus sign (as '-')  // 69 --> 95 for Minus sign (as '_')
            outputKey = isShiftPressed ? 95 : 45;
        }
        else if (inputKey == KeyEvent.KEYCODE_COMMA) { // 55
            // Comma and period return 188 and 190 whatever the Shift state.
            outputKey = 188;
        }
        else if (inputKey == KeyEvent.KEYCODE_PERIOD) { // 56
            outputKey = 190;
        }
        else if (inputKey == KeyEvent.KEYCODE_APOSTROPHE) { // 75 --> 34 for double quote (as '")  // 75 --> 39 for Apostrophe (as ''')
            outputKey = isShiftPressed ? 34 : 39;
        }
        else if (inputKey == KeyEvent.KEYCODE_SPACE) { // 62
            outputKey = 32;
        }

        return outputKey;
    }

    /**
     * The fragment reacts first when it exists, and then its keyboard button is toggled. The
     * toggle casts the fragment directly, so with no fragment the resulting exception is absorbed
     * by the catch.
     */
    public void onKeyboardVisibilityChanged(boolean isVisible) {
        try {
            if (mContainerFragment != null)
                mContainerFragment.onKeyboardVisibilityChanged(isVisible);

            hideKeyboardButton(isVisible);
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }

    /**
     * Asks the user to confirm leaving, with the message and button labels looked up for the given
     * language code rather than the device locale. Yes exits through CommonUtil.exitApp; No just
     * closes the dialog. A null activity shows nothing.
     */
    public void onBackPressed(final FragmentActivity fragmentActivity, String languageCode) {
        if (fragmentActivity == null) {
            return;
        }

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity);
            Locale curLocale = new Locale(languageCode);
            String message = CommonUtil.getLocaleStringResource(curLocale, R.string.dialog_ask_exit, fragmentActivity);
            String yesButton = CommonUtil.getLocaleStringResource(curLocale, R.string.dialog_button_yes, fragmentActivity);
            String noButton = CommonUtil.getLocaleStringResource(curLocale, R.string.dialog_button_no, fragmentActivity);

            // The dialog is not cancelable, so Back or a touch outside cannot dismiss it; one of
            // the two buttons must be chosen.
            builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(yesButton, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, final int id) {
                            CommonUtil.exitApp(fragmentActivity);
                        }
                    })
                    .setNegativeButton(noButton, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, final int id) {
                            // User cancelled the dialog
                        }
                    });

            // getButton returns the buttons only after show() has built the dialog, so the
            // all-caps change has to follow show.
            AlertDialog alert = builder.create();
            alert.show();
            // Turn off the default all-caps button text
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }

    /**
     * Creates the WebContainerFragment on the first call and reuses it afterwards, then refreshes
     * its permission flags and asks for whichever runtime permissions are still missing. It passes
     * on the launching intent's data URI and swaps the fragment into the given container view.
     * Returns false for a null activity, a null transaction or any exception.
     */
    public boolean loadWebContainerFragment(FragmentActivity fragmentActivity, int loadReplaceContainerId)
    {
        if (fragmentActivity == null) {
            return false;
        }

        try {
            if (mContainerFragment == null) {
                mContainerFragment = new WebContainerFragment();
                ((WebContainerFragment) mContainerFragment).setContext(fragmentActivity);
                ((WebContainerFragment) mContainerFragment).setHypeInterface(this);
            }

            WebContainerFragment mCurrentContainerFragment = (WebContainerFragment) mContainerFragment;

            boolean hasStoragePermission = false;
            // Refreshes the fragment's camera, audio and notification flags before they are read
            // below, without running its resume script.
            updatePermission(fragmentActivity, false);
            hasStoragePermission = CommonUtil.checkPermission(fragmentActivity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

            List<String> listPermissionsNeeded = new ArrayList<>();
            // From API 33, microphone access is asked for even when already held; the system
            // grants an already-held permission without prompting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Version 33 (Android 13.0) (API 33)
                listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Version 34(Android 14.0) (API 34)
                listPermissionsNeeded.add(Manifest.permission.FOREGROUND_SERVICE_MICROPHONE);
            }
            // Runtime requests exist only from API 23; below that, nothing is requested here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!mCurrentContainerFragment.hasCameraPermission()) {
                    listPermissionsNeeded.add(Manifest.permission.CAMERA);
                }

                if (!mCurrentContainerFragment.hasAudioPermission()) {
                    listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
                }

                if (!mCurrentContainerFragment.hasNotificationPermission()) {
                    listPermissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS);
                }

                // The storage check uses WRITE_EXTERNAL_STORAGE; from API 33, the three media-read
                // permissions are requested in its place.
                if (!hasStoragePermission) {
                    // Version 33 (Android 13.0) (API 33)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES);
                        listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_AUDIO);
                        listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO);
                    } else { // At lower version
                        listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }

                if (!listPermissionsNeeded.isEmpty()) {
                    // Request permissions
                    String[] permissions = listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]);
                    // Request code 1 tags this batch in the activity's permission-result callback.
                    // The request is asynchronous, so the fragment is attached before the user
                    // answers.
                    ActivityCompat.requestPermissions(fragmentActivity, permissions, 1);
                }
            }
            // Handed to the fragment before the transaction is committed.
            mCurrentContainerFragment.setIntentData(fragmentActivity.getIntent().getData());
            FragmentManager fragManager = fragmentActivity.getSupportFragmentManager();
            FragmentTransaction fragTransaction = fragManager.beginTransaction();
            if(fragTransaction == null)
                return false;

            fragTransaction.replace(loadReplaceContainerId, mContainerFragment);
            // commitAllowingStateLoss lets the swap run even after the activity has saved its
            // state, at the cost of the change being lost if that state is restored.
            fragTransaction.commitAllowingStateLoss();

            return true;

        }catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
            return false;
        }
    }
   
    /**
     * Covers the activity with a full-screen splash image and a bottom-centred version label,
     * turns off sensor rotation and hides the action bar if one is given. After durationMillis, it
     * hides both views and notifies caller. The orientation setting is not restored here.
     */
    public boolean loadSplashContainer(final FragmentActivity fragmentActivity,ActionBar actionBar, int durationMillis , Bitmap bitmap , String versionInfo , final SplashTimerFinshedCallback caller)
    {
        if (fragmentActivity == null) {
            return false;
        }

        try {
            fragmentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR); // disable sensor rotation while the splash screen shows

            final ImageView splashImageView = new ImageView(fragmentActivity);
            final TextView mTextView = new TextView(fragmentActivity);

            RelativeLayout.LayoutParams layoutParamsController =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);


            if (actionBar != null)
                actionBar.hide();
            splashImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            splashImageView.setImageBitmap(bitmap);

            // Set version info as version 'x.x' on image view
            if (!CommonUtil.isNullOrEmpty(versionInfo)) {
                // With a null or empty versionInfo, the label stays empty but the view is still
                // added.
                mTextView.setText(fragmentActivity.getResources().getString(R.string.splash_version_text) + " " + versionInfo);
            }
            mTextView.setTextSize(15);
            mTextView.setTextColor(Color.parseColor("#e0e0e0"));
            mTextView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // Converts 8 dp to pixels, rounded to nearest: at density 2.75, 8 × 2.75 + 0.5 = 22.5,
            // which truncates to 22 px.
            int px = (int) (8 * fragmentActivity.getResources().getDisplayMetrics().density + 0.5f); // bottom padding 8dp
            mTextView.setPadding(0, 0, 0, px);

            // Both views are added at MATCH_PARENT over the existing content, image first, so the
            // label draws on top of it.
            fragmentActivity.addContentView(splashImageView, layoutParamsController);
            fragmentActivity.addContentView(mTextView, layoutParamsController);

            final FragmentActivity activity = fragmentActivity;
            final Timer timer = new Timer();

            TimerTask updateTask = new TimerTask() {
                @Override
                public void run() {
                    // The timer is one-shot; cancelling it ends its background thread.
                    timer.cancel();

                    // The task runs on the timer thread, so the view changes and the callback are
                    // posted to the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            splashImageView.setVisibility(View.GONE);
                            mTextView.setVisibility(View.GONE);
                            caller.onSplashTimerFinshedCallback();
                        }
                    });
                }
            };

            timer.schedule(updateTask, durationMillis);

            return true;
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
            return false;
        }
    }

    /**
     * Forwards to the fragment; returns false if none is loaded yet or if the fragment throws.
     */
    public boolean onRefreshAction()
    {
        if(mContainerFragment == null)
            return false;

        try{
        mContainerFragment.onRefreshAction();
            return true;  
        }catch(Exception e){
            CommonExceptionHandler.handleException(e);
            return false;
        }
    }

    /**
     * Same pattern as onRefreshAction, for the fragment's reload.
     */
    public boolean onReloadAction()
    {
        if(mContainerFragment == null)
            return false;

        try{
            mContainerFragment.onReloadAction();
            return true;
        }catch(Exception e){
            CommonExceptionHandler.handleException(e);
            return false;
        }
    }

    /**
     * Same pattern again, for the fragment's home action.
     */
    public boolean onHomeAction()
    {
        if(mContainerFragment == null)
            return false;

        try{
            mContainerFragment.onHomeAction();
            return true;

        }catch(Exception e){
            CommonExceptionHandler.handleException(e);
            return false;
        }
    }
    
    /**
     * Keeps the display on while this activity's window is visible; the flag is not cleared
     * anywhere in this class.
     */
    public boolean keepScreenOn(Activity activity) 
    {
        if(activity == null)
            return false;

        try{
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            return true;

        }catch(Exception e){
            CommonExceptionHandler.handleException(e);
            return false;
        }   
    }
    /**
     * Stops any ringing first, rebinds the fragment to the resumed activity and refreshes the
     * permission flags. It then passes the intent URI and the data to the fragment, in that order.
     * Returns false before loadWebContainerFragment has run.
     */
    public boolean onResume(FragmentActivity fragmentActivity, Uri intentUri, Uri data)
    {
        if(mContainerFragment == null)
            return false;

        try{
            stopRingSound();
            WebContainerFragment mCurrentContainerFragment = (WebContainerFragment) mContainerFragment;
            mCurrentContainerFragment.setContext(fragmentActivity);

            updatePermission(fragmentActivity, false);
            mCurrentContainerFragment.setIntentData(intentUri);
            mCurrentContainerFragment.onResumeAction(data);

            return true;

        }catch(Exception e){
            CommonExceptionHandler.handleException(e);
            return false;
        }
    }

    /**
     * Copies the current camera, microphone and notification grants into the fragment. With
     * callJSMethod true, it also triggers the fragment's resume script and then blocks the calling
     * thread for 1600 ms. Any exception, including one from a missing fragment, is absorbed.
     */
    public void updatePermission(FragmentActivity fragmentActivity, boolean callJSMethod) {
        try {
            WebContainerFragment mCurrentContainerFragment = (WebContainerFragment) mContainerFragment;
            mCurrentContainerFragment.setCameraPermission(CommonUtil.checkPermission(fragmentActivity.getApplicationContext(), Manifest.permission.CAMERA));
            mCurrentContainerFragment.setAudioPermission(CommonUtil.checkPermission(fragmentActivity.getApplicationContext(), Manifest.permission.RECORD_AUDIO));
            mCurrentContainerFragment.setNotificationPermission(CommonUtil.checkPermission(fragmentActivity.getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS));

            if (callJSMethod) {
                mCurrentContainerFragment.onResumeJavascriptAction(null);
                Thread.sleep(1600);
            }
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }

    /**
     * The activity argument is not used; only the fragment's pause action runs.
     */
    public boolean onPause(FragmentActivity activity)
    {
        if(mContainerFragment == null)
            return false;

        try{
            mContainerFragment.onPauseAction();
            return true;

        }catch(Exception e){
            CommonExceptionHandler.handleException(e);
            return false;
        }
    }
    
    /**
     * Starts looping ring audio and schedules a stop after interval seconds. Both players are
     * created, and the one not needed is released at once. A ringPlayTypes value other than 0, 1
     * or 2 starts neither player but keeps both until the timer stops them.
     */
    public synchronized void playRingSound(int ringPlayTypes, int interval, Context context)
    {
        try {
            // a ring started again replaces the one still ringing, with its timer
            stopRingSound();
            mMediaPlayerIncoming = MediaPlayer.create(context, R.raw.ringtoneincoming);
            mMediaPlayerOutgoing = MediaPlayer.create(context, R.raw.ringtoneoutgoing);

            mMediaPlayerIncoming.setLooping(true);
            mMediaPlayerOutgoing.setLooping(true);

            // 0 --> Play ring incoming, 1 --> Play ring outgoing, 2 --> Play both ring sounds
            if (ringPlayTypes == 0) {
                mMediaPlayerIncoming.start();
                mMediaPlayerOutgoing.release();
                mMediaPlayerOutgoing = null;
            }
            else if (ringPlayTypes == 1) {
                mMediaPlayerOutgoing.start();
                mMediaPlayerIncoming.release();
                mMediaPlayerIncoming = null;
            }
            else if (ringPlayTypes == 2) {
                mMediaPlayerIncoming.start();
                mMediaPlayerOutgoing.start();
            }

            mMediaTimer = new Timer();
            // Converts seconds to milliseconds; an interval of 30 gives a 30000 ms delay.
            long delay = interval * 1000;
            mMediaTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer's thread and takes the same lock as playRingSound before
                    // releasing the players.
                    stopRingSound();
                }
            }, delay);
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }

    /**
     * Stops and releases whichever players exist and cancels the pending stop timer, leaving all
     * three fields null. Calling it when nothing is ringing does nothing.
     */
    private synchronized void stopRingSound() {
        try {
            if (mMediaPlayerIncoming != null) {
                mMediaPlayerIncoming.stop();
                mMediaPlayerIncoming.release();
                mMediaPlayerIncoming = null;
            }
            if (mMediaPlayerOutgoing != null) {
                mMediaPlayerOutgoing.stop();
                mMediaPlayerOutgoing.release();
                mMediaPlayerOutgoing = null;
            }
            if (mMediaTimer != null) {
                mMediaTimer.cancel();
                mMediaTimer = null;
            }
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }

    /**
     * Asks the fragment to reload with the given URL. This and the forwarders below cast the
     * container directly, so each requires loadWebContainerFragment to have run first.
     */
    public void loadUrl(String ajaxurl)
    {
        ((WebContainerFragment)mContainerFragment).reloadUrl(ajaxurl);
    }

    /**
     * Passes an SSO token, tagged with its auth-type value, to the fragment.
     */
    public void setSsoAuthToken(int authTypeEnum, String token) {
        ((WebContainerFragment)mContainerFragment).setSsoAuthToken(authTypeEnum, token);
    }

    /**
     * Passes a calendar token, tagged with its token type, to the fragment.
     */
    public void setOutlookGoogleToken(int tokenType, String authToken) {
        ((WebContainerFragment)mContainerFragment).setOutlookGoogleToken(tokenType, authToken);
    }

    public void sendMeetingUrl(String meetingUrl) {
        ((WebContainerFragment)mContainerFragment).sendMeetingUrl(meetingUrl);
    }

    /**
     * Forwards the enable state to the fragment's setIntegrateButton.
     */
    public void enableIntegrateButton(boolean isEnable) {
        ((WebContainerFragment)mContainerFragment).setIntegrateButton(isEnable);
    }

    public void hideKeyboardButton(boolean isVisible) {
        ((WebContainerFragment)mContainerFragment).showHideKeyboard(isVisible);
    }

    /**
     * Null until initializeAnalytics succeeds.
     */
    public GoogleAnalytics getGoogleAnalytics() {
        return analytics;
    }

    /**
     * The three flags behind these accessors are plain state that the host sets and reads; nothing
     * else in this class acts on them.
     */
    public boolean getIncallOrDialStatus() {
        return mIsDialOrCall;
    }

    public void setIncallOrDialStatus(boolean isDialPad) {
        mIsDialOrCall = isDialPad;
    }

    public void setDeeplinkStatus(boolean deeplinkStatus) {
        mIsDeeplink = deeplinkStatus;
    }

    public boolean getDeeplinkStatus() {
        return mIsDeeplink;
    }

    public void setInChatView (boolean inChatView) {
        mInChatView = inChatView;
    }

    public boolean getInChatView () {
        return mInChatView;
    }

    public boolean isScreenKeyboardOpen = false;
    private boolean mIsDialOrCall = false;
    private boolean mIsDeeplink = false;
    private boolean mInChatView = false;
}
