/*
 * Sets up process-wide state at startup and hands out the page URLs the app loads. onCreate reads
 * a cached machine serial number or asks the device SDK for it in the background. It then reads
 * the Chrome major version from a WebView user agent to choose local mode (bundled asset pages) or
 * web mode (hosted pages), installs this class as the default uncaught-exception handler, and
 * gives the login, success, guest and base URLs to a new HypeInterface. Each URL getter joins the
 * base URL from the "MyPreferences" store with a path for the current mode, so results depend on
 * onCreate having set the mode first.
 */
package com.bralenor.hype.android.application;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.webkit.WebView;

import com.bralenor.hypelibrary.android.HypeInterface;
import com.bralenor.hypelibrary.android.utilities.CommonExceptionHandler;
import com.bralenor.hypelibrary.android.utilities.CommonUtil;
import com.renvivex.sdk.OpenSDK;
import com.renvivex.sdk.SDKConfigureHelper;
import com.renvivex.sdk.interfaces.OnSdkConnected;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HypeApplication  extends Application implements Thread.UncaughtExceptionHandler {
private static final String BASE_URL_LOCAL = "file:///android_asset";
private static final String BASE_URL_WEB = "https://hype.example";
private static final String APP_ANALYTICS_KEY = "UA-XXXXXXXX-X";

/**
 * Static, starts true and is only set false in onCreate; every URL getter and setBaseUrlwebnew
 * read it, so values taken before onCreate finishes reflect local mode.
 */
private static boolean mIsLocalMode = true;

private HypeInterface mHypeInterface = null;

private String HYPE_LOGIN_WEB_URL = "/androidwebrtc/index.html";
private String HYPE_LOGIN_LOCAL_URL = "/index.html";

private String GURU_LOGIN_WEB_URL = "/androidwebrtc/guru.html";
private String GURU_LOGIN_LOCAL_URL = "/guru.html";

private String HYPE_LOGIN_SUCCESS_WEB_URL = "/androidwebrtc/app.html";
private String HYPE_LOGIN_SUCCESS_LOCAL_URL = "/app.html";

private String HYPE_GUEST_WEB_URL = "/androidwebrtc/guest.html";
private String HYPE_GUEST_LOCAL_URL = "/guest.html";

private String mUserToken = null;
private String mUserId = null;

    /**
     * Empty means not read yet; after an SDK reply that fails validation it holds null instead.
     */
    public String serialNo = "";

/**
 * Read only by onTrimMemory, where it decides whether the process exits.
 */
private boolean mIsFromGuruDeepLink = false;

public HypeInterface getHypeInterface() {
    return mHypeInterface;
}

public boolean isLocalMode() { return mIsLocalMode; }

    /**
     * Writes the default web URL only when WEB_BASE_URL is missing or empty, so a value saved on
     * an earlier run survives restarts.
     */
    public void setBaseUrlWeb(){
    SharedPreferences mSharedPreferences = this.getApplicationContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
    String baseUrl = mSharedPreferences.getString("WEB_BASE_URL", "");

    if (baseUrl.isEmpty()) {
        mSharedPreferences.edit().putString("WEB_BASE_URL", BASE_URL_WEB).apply();
    }
    }
    /**
     * The stored BASE_URL wins over the mode default in getBaseUrl, so after this call every page
     * URL uses it whatever the mode.
     */
    public void setBaseUrl(final String url){
    SharedPreferences.Editor prefsEditor = this.getApplicationContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit();
    prefsEditor.putString("BASE_URL", url);
    prefsEditor.apply();
   }

    /**
     * In local mode nothing is put, and apply commits an empty editor, so the call has no effect.
     */
    public void setBaseUrlwebnew(final String url){
        SharedPreferences.Editor prefsEditor = this.getApplicationContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit();

        // only web mode stores the url
        if (!mIsLocalMode) {
            prefsEditor.putString("WEB_BASE_URL", url);
            prefsEditor.putString("BASE_URL", url);
        }

        prefsEditor.apply();
    }


   
    public String getBaseUrl() { 
    SharedPreferences mSharedPreferences = this.getApplicationContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
    return mSharedPreferences.getString("BASE_URL", mIsLocalMode ? BASE_URL_LOCAL : BASE_URL_WEB);
    }

/**
 * Built once and cached under DEVICE_UUID. The high 64 bits come from the hash of the ANDROID_ID
 * digest (an int widened to long). The low 64 bits pack two random-UUID hashes: the first shifted
 * left 32, the second masked with 0xffffffffL so its sign bits do not overwrite the upper half.
 * Because two parts are random, clearing preferences yields a different id.
 */
public String getDeviceUuid() {
    String deviceUuid;
    SharedPreferences mSharedPreferences = this.getApplicationContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
    CharSequence deviceUuidCharSeq = mSharedPreferences.getString("DEVICE_UUID", null);
    if (deviceUuidCharSeq == null) {
        //need to be generated;
        final String androidId = "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceUuid = new UUID(CommonUtil.makeSHA1Hash(androidId).hashCode(),
                        ((long) CommonUtil.makeSHA1Hash(UUID.randomUUID().toString()).hashCode() << 32 |
                        (CommonUtil.makeSHA1Hash(UUID.randomUUID().toString()).hashCode() & 0xffffffffL))).toString();
        // store in shared preference
        final SharedPreferences.Editor prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("DEVICE_UUID", deviceUuid);
        prefsEditor.apply();
    } else {
        //use generated previously
        deviceUuid = deviceUuidCharSeq.toString();
    }
    return deviceUuid;
}

public String getWebBaseUrl() {
        SharedPreferences mSharedPreferences = this.getApplicationContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("WEB_BASE_URL", BASE_URL_WEB);
    }



/**
 * A package name containing ".guru." selects the guru page; otherwise the standard login page is
 * used, each with a local or web path.
 */
public String getLoginUrl()
{

    String ret = getBaseUrl();
    if (this.getPackageName().contains(".guru.")) {
        ret +=  mIsLocalMode ? GURU_LOGIN_LOCAL_URL : GURU_LOGIN_WEB_URL;
    } else {
        ret +=  mIsLocalMode ? HYPE_LOGIN_LOCAL_URL : HYPE_LOGIN_WEB_URL;
    }
    return ret;
}

public String getLoginSuccessUrl()
{
    return getBaseUrl()
            + ( mIsLocalMode ? HYPE_LOGIN_SUCCESS_LOCAL_URL : HYPE_LOGIN_SUCCESS_WEB_URL);
}

public String getGuestUrl() 
{
    return getBaseUrl()
            + ( mIsLocalMode ? HYPE_GUEST_LOCAL_URL : HYPE_GUEST_WEB_URL);
}

public String getUserToken()
{
    return mUserToken;
}

public void setUserToken(String accessToken)
{
    mUserToken =  accessToken;

}

public String getHypeUserId()
{
    return mUserId;
}

public void setUserId(String userId)
{
    mUserId =  userId;

}

@Override
public void onCreate() {
    super.onCreate();

// Read the machine serial number from the device SDK
       SharedPreferences storedSerialNo = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
       serialNo = storedSerialNo.getString("serialNo", "");

       if (serialNo.isEmpty() ) {
           // The connection is asynchronous, so serialNo stays empty while the rest of onCreate
           // runs. Only a value matching validateSerialNo is persisted; a failing one becomes null
           // and is not stored, so the next start queries again.
           OpenSDK.getInstance().connect(this, new OnSdkConnected() {
               @Override
               public void onSdkConnected() {

                       serialNo = SDKConfigureHelper.I.getMachineSN();
                       OpenSDK.getInstance().disconnect();
                       if (serialNo != null) {
                           if ( validateSerialNo(serialNo) ) {
                               storedSerialNo.edit().putString("serialNo", serialNo).apply();
                           } else {
                               serialNo = null;
                           }
                       }

               }
           });

       }


    // If the version cannot be found this value keeps local mode, since 65 is not above 117.
    int chromever = 65;  // used when the version is unknown
    try {

        // Any exception from here on, including a NumberFormatException from parseInt, skips the
        // remaining setup: the crash handler is not installed and mHypeInterface stays null.
        String def_agent = new WebView(getApplicationContext()).getSettings().getUserAgentString();


        if (def_agent == null) {
            // handle unknown
        } else {
            // parse the Chrome major version from the WebView user agent
            int pos = def_agent.indexOf("Chrome/");

            if (pos >= 0)
            {
                // 7 is the length of "Chrome/". For "... Chrome/120.0.6099.0 ..." the text up to
                // the next dot is "120", which is above 117 and selects web mode.
                int start = pos + 7;
                int end = def_agent.indexOf(".",start);

                if (end > start) {
                    chromever = Integer.parseInt(def_agent.substring(start, end));
                }

            }

        }

    // newer WebViews load the pages from the web
    if (chromever > 117) {
        mIsLocalMode = false;
    }

    // Runs after the mode is decided.
    setBaseUrlWeb();
    Thread.setDefaultUncaughtExceptionHandler(this);

    mHypeInterface = new HypeInterface();
    mHypeInterface.initializeAnalytics(getApplicationContext(), APP_ANALYTICS_KEY, true);
    // The URLs are read once here; changing the base URL preferences later does not update this
    // HypeInterface.
    mHypeInterface.initializeHypeURLs(getLoginUrl(), getLoginSuccessUrl(), getGuestUrl(), getBaseUrl());

} catch (Exception e) {
    CommonExceptionHandler.handleException(e);
}
 }


/**
 * Static flag, false until an activity calls activityResumed; callers must pair it with
 * activityPaused for it to stay accurate.
 */
public static boolean isActivityVisible() {
    return mActivityVisible;
}

public static void activityResumed() {
    mActivityVisible = true;
}

public static void activityPaused() {
    mActivityVisible = false;
}


private static boolean mActivityVisible;

public static boolean getLocalMode() {
    return mIsLocalMode;
}

/**
 * Broadcasts to the voice command service and then ends the process with status 0; the throwable
 * is not recorded.
 */
@Override
public void uncaughtException(final Thread t, final Throwable e) {
       CommonUtil.sendBroadcastToVoiceCommandService(this);
    System.exit(0);

}

public void setIsFromGuruDeepLink(boolean value){
    this.mIsFromGuruDeepLink = value;
}


/**
 * On UI_HIDDEN or COMPLETE, a guru-package build started from a guru deep link broadcasts and ends
 * the process, provided a new WebView reports a non-null user agent; any other level does nothing.
 */
@Override
public void onTrimMemory(final int level) {
    super.onTrimMemory(level);

    // Determine which lifecycle or system event was raised.
    switch (level) {

        case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
        case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
            if (this.getPackageName().contains(".guru.")) {
                    String def_agent = new WebView(getApplicationContext()).getSettings().getUserAgentString();

                    if (def_agent != null) {
                            if (mIsFromGuruDeepLink) {
                                CommonUtil.sendBroadcastToVoiceCommandService(this);
                                System.exit(0);
                            }
                    }
            }

            break;

        default:
            break;

    }}

    /**
     * Requires the whole string to be 12 to 20 ASCII letters or digits, e.g. "AB12CD34EF56"
     * passes, while an 11-character value or one containing '-' fails.
     */
    public static Boolean validateSerialNo(String serialNumber) {
        String regex = "^[a-zA-Z0-9]{12,20}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(serialNumber);
        return matcher.matches();
    }

}
