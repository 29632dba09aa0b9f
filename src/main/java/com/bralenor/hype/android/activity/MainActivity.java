/*
 * Hosts the app's one screen: after a splash it loads a web container fragment into
 * main_container, then acts as the native side of HypeInterface. It answers that interface's
 * callbacks for storage, language, dialing, loaders, permissions, camera sizes, contact import,
 * update prompts and sign-in. The HypeInterface instance comes from the application and also
 * receives the lifecycle, back and permission events forwarded here. Calls that touch views or
 * start sign-in flows are posted with runOnUiThread. Their outcomes return through
 * onActivityResult, which sends file picks to WebContainerFragment, Google sign-in to
 * GoogleCalender, and every other request to the stored AzureManager and OutlookCalender.
 */
package com.bralenor.hype.android.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Size;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bralenor.hype.android.AzureManager;
import com.bralenor.hype.android.Calender.GoogleCalender;
import com.bralenor.hype.android.Calender.OutlookCalender;
import com.bralenor.hype.android.R;
import com.bralenor.hype.android.Receiver.NotificationReceiver;
import com.bralenor.hype.android.Service.CallForegroundService;
import com.bralenor.hype.android.application.HypeApplication;
import com.bralenor.hype.android.fragments.ImportContactFragment;
import com.bralenor.hype.android.fragments.UpdateVersionFragment;
import com.bralenor.hypelibrary.android.HypeInterface;
import com.bralenor.hypelibrary.android.fragments.WebContainerFragment;
import com.bralenor.hypelibrary.android.utilities.CommonExceptionHandler;
import com.bralenor.hypelibrary.android.utilities.CommonURL;
import com.bralenor.hypelibrary.android.utilities.CommonUtil;
import com.bralenor.hypelibrary.android.utilities.LanguageManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements HypeInterface.Callbacks, HypeInterface.CalendarHandler {

    /**
     * How long the splash stays up before the web container is loaded, in milliseconds, so 2
     * seconds.
     */
    private static final int SPLASH_DURATION_MILLIS = 2000;
    /**
     * Ties grantRequiredPermissions to its answer in onRequestPermissionsResult; answers with any
     * other code only reach the fragments.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 3;
    // keys under which the page stores, through setData, the newest version known and its release note
    private static final String LATEST_VERSION_KEY = "latestAppVersion";
    private static final String RELEASE_NOTE_KEY = "releaseNote";

    /**
     * Owned by the application and set in onCreate; every other method here uses it without a null
     * check.
     */
    private HypeInterface mHypeInterface = null;
    /**
     * Created on the first showLoaderWithText and reused afterwards, so this activity shows at
     * most one loader dialog.
     */
    private ProgressDialog mLoader = null;
    /**
     * Only one request can be pending: a second request made before the answer replaces the first,
     * and the first callback is then never called.
     */
    private HypeInterface.PermissionRequestCallbacks mPermissionCallback = null;
    /**
     * Kept so that onActivityResult can pass it the results of the Azure sign-in started in
     * showSsoAuth.
     */
    private AzureManager mAzureManager = null;
    /**
     * Set by getOutlookToken and updateOutlookToken so that onActivityResult can pass it the
     * sign-in results.
     */
    private OutlookCalender mOutlookCalender = null;

    public HypeInterface getHypeInterface() {
        return mHypeInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The language is stored before the splash and web container load. String.valueOf turns a
        // missing preference into the text "null", which is passed on like any other value.
        setLanguage(String.valueOf(CommonUtil.getPrefsData(this, CommonUtil.SELECTED_LANGUAGE)), false);

        mHypeInterface = ((HypeApplication) getApplication()).getHypeInterface();
        mHypeInterface.keepScreenOn(this);
        // The callback runs when the splash time ends and puts the web container in its place. The
        // version name passed here is null if the package lookup fails.
        mHypeInterface.loadSplashContainer(this, getSupportActionBar(), SPLASH_DURATION_MILLIS,
                BitmapFactory.decodeResource(getResources(), R.drawable.background_icon), getVersionName(),
                new HypeInterface.SplashTimerFinshedCallback() {
                    @Override
                    public void onSplashTimerFinshedCallback() {
                        mHypeInterface.loadWebContainerFragment(MainActivity.this, R.id.main_container);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        HypeApplication.activityResumed();

        // a push accepted from its notification, or the calls still ringing
        NotificationReceiver notificationReceiver = new NotificationReceiver();
        // The receiver is called directly with the current intent rather than registered, so only
        // the intent that opened or last reached this activity is read.
        notificationReceiver.onReceive(this, getIntent());
        String referenceUri = notificationReceiver.getReferenceUri();
        // A missing reference sets the extra URI to null instead of keeping the value from an
        // earlier resume.
        CommonURL.setHypeExtraURI(referenceUri == null ? null : Uri.parse(referenceUri));

        // Passes the deep-link data of the current intent together with the extra URI set just
        // above, so the URI is set before this call.
        mHypeInterface.onResume(this, getIntent().getData(), CommonURL.getHypeExtraURI());
    }

    @Override
    protected void onPause() {
        super.onPause();
        HypeApplication.activityPaused();
        mHypeInterface.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (mLoader != null && mLoader.isShowing()) {
            mLoader.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the next onResume read the newest notification or deep
        // link instead of the one that first launched the activity.
        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // Back handling is left entirely to HypeInterface; super is not called, so the activity is
        // not finished here.
        mHypeInterface.onBackPressed(this, CommonUtil.getPrefsData(this, CommonUtil.SELECTED_LANGUAGE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == WebContainerFragment.FILECHOOSER_RESULTCODE) {
                // With no chooser callback waiting, there is nothing to answer.
                if (WebContainerFragment.uploadMessage == null) {
                    return;
                }
                // Stays null when the pick is cancelled or returns nothing, and that null is what
                // the callback receives.
                Uri[] results = null;
                if (resultCode == RESULT_OK) {
                    // Several picks arrive as ClipData and a single pick as the intent data. A
                    // camera capture may return no data at all, and then the path recorded for the
                    // photo is used.
                    if (data != null && data.getClipData() != null) {
                        results = new Uri[data.getClipData().getItemCount()];
                        for (int i = 0; i < results.length; i++) {
                            results[i] = data.getClipData().getItemAt(i).getUri();
                        }
                    } else if (data != null && data.getData() != null) {
                        results = new Uri[]{data.getData()};
                    } else if (WebContainerFragment.mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(WebContainerFragment.mCameraPhotoPath)};
                    }
                }
                WebContainerFragment.uploadMessage.onReceiveValue(results);
                // Cleared so that a later result with no new chooser open returns early.
                WebContainerFragment.uploadMessage = null;
            } else if (requestCode == GoogleCalender.RC_SIGN_IN) {
                // Google sign-in results go only to this branch, never to the Azure or Outlook
                // handlers.
                GoogleCalender.getInstance(this, null).handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
            } else {
                // Any other request code goes to both the Azure and the Outlook handler, each only
                // if it has been created.
                if (mAzureManager != null) {
                    mAzureManager.onActivityResult(requestCode, resultCode, data);
                }
                if (mOutlookCalender != null) {
                    mOutlookCalender.onActivityResult(requestCode, resultCode, data);
                }
            }
        } catch (Exception e) {
            // Failures from either branch are passed to the common handler instead of escaping the
            // callback.
            CommonExceptionHandler.handleException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissions asked by a fragment through this activity (the contact import)
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        if (requestCode == PERMISSIONS_REQUEST_CODE && mPermissionCallback != null) {
            // The field is cleared before the callback runs, so a callback that asks again can
            // register a new one.
            HypeInterface.PermissionRequestCallbacks callback = mPermissionCallback;
            mPermissionCallback = null;
            boolean anyGranted = false;
            // One granted permission is enough for success. An empty grantResults, as for an
            // interrupted request, counts as complete failure. Example: [GRANTED, DENIED] calls
            // the partial-success method.
            for (int result : grantResults) {
                anyGranted |= result == PackageManager.PERMISSION_GRANTED;
            }
            if (anyGranted) {
                callback.onPermissionRequestPartiallyOrFullySucceeded();
            } else {
                callback.onPermissionRequestCompletelyFailed();
            }
        }
        // Runs after every answer, whatever its code and whether or not a callback was waiting.
        mHypeInterface.updatePermission(this, true);
    }

    /**
     * Returns null when the package lookup fails, and callers pass that null on.
     */
    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // HypeInterface.Callbacks

    @Override
    public void isPageFinishedLoading() {
    }

    @Override
    public void exitGuruApp() {
        CommonUtil.exitApp(this);
    }

    @Override
    public String getBuildConfigAppId() {
        // Reports the package name as the app id.
        return getPackageName();
    }

    @Override
    public String getData(String privateDataKey) {
        // Reads the private preferences file named by CommonUtil, where a missing key gives null.
        // setData and removeData write to the same file.
        return getSharedPreferences(CommonUtil.getSharedPreferencesName(), Context.MODE_PRIVATE).getString(privateDataKey, null);
    }

    @Override
    public boolean setData(String privateDataKey, String privateDataValue) {
        // commit writes synchronously and returns whether the write succeeded, and that becomes
        // the result.
        return getSharedPreferences(CommonUtil.getSharedPreferencesName(), Context.MODE_PRIVATE).edit().putString(privateDataKey, privateDataValue).commit();
    }

    @Override
    public boolean removeData(String privateDataKey) {
        return getSharedPreferences(CommonUtil.getSharedPreferencesName(), Context.MODE_PRIVATE).edit().remove(privateDataKey).commit();
    }

    @Override
    public void serverChanged(String serverName) {
        ((HypeApplication) getApplication()).setBaseUrlwebnew(serverName);
    }

    @Override
    public boolean setLanguage(String language, boolean IsHypeLoginURL) {
        // Stores the value returned by LanguageManager.isLangSupported in the default preferences,
        // not in the private file used by getData. The second argument is not read.
        return PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(CommonUtil.SELECTED_LANGUAGE, LanguageManager.isLangSupported(language)).commit();
    }

    @Override
    public void openDialPad(String phoneNumber) {
        // Only opens the dialer with the number filled in; no call is placed, so no call
        // permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    @Override
    public void openEmail(String emailAddress) {
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailAddress)));
    }

    @Override
    public void openExternalURL(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void showLoaderWithText(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is indeterminate and cannot be cancelled by the user; only its
                // message changes from call to call.
                if (mLoader == null) {
                    mLoader = new ProgressDialog(MainActivity.this);
                    mLoader.setIndeterminate(true);
                    mLoader.setCancelable(false);
                }
                mLoader.setMessage(text);
                mLoader.show();
            }
        });
    }

    @Override
    public void hideLoaderWithText(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses only a showing dialog, so repeated hide calls do nothing.
                if (mLoader != null && mLoader.isShowing()) {
                    mLoader.dismiss();
                }
            }
        });
    }

    @Override
    public void callAccepted() {
        // callEnded stops the service with an intent for the same class.
        startService(new Intent(this, CallForegroundService.class));
    }

    @Override
    public void callEnded() {
        stopService(new Intent(this, CallForegroundService.class));
    }

    @Override
    public boolean hasPermissions(String... permissions) {
        return CommonUtil.hasPermissions(this, permissions);
    }

    @Override
    public void grantRequiredPermissions(HypeInterface.PermissionRequestCallbacks callback, String... permissions) {
        // The callback is stored before asking, because the answer arrives later in
        // onRequestPermissionsResult.
        mPermissionCallback = callback;
        ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public String getSerialNo() {
        return ((HypeApplication) getApplication()).serialNo;
    }

    @Override
    public void DOMready() {
    }

    @Override
    public String getCameraSupportedResolutions() {
        // Maps each camera id to its list of sizes, for example
        // {"0":["1920x1080","1280x720"],"1":[...]}.
        JSONObject cameras = new JSONObject();
        try {
            CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            for (String cameraId : cameraManager.getCameraIdList()) {
                StreamConfigurationMap map = cameraManager.getCameraCharacteristics(cameraId)
                        .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                JSONArray resolutions = new JSONArray();
                if (map != null) {
                    // Lists the sizes usable for SurfaceTexture output; a camera with no
                    // configuration map gets an empty array.
                    for (Size size : map.getOutputSizes(android.graphics.SurfaceTexture.class)) {
                        resolutions.put(size.getWidth() + "x" + size.getHeight());
                    }
                }
                cameras.put(cameraId, resolutions);
            }
        } catch (Exception e) {
            // On failure the cameras read so far are still returned, and that is {} if the id list
            // itself cannot be read.
            CommonExceptionHandler.handleException(e);
        }
        return cameras.toString();
    }

    @Override
    public String getPushToken() {
        // The Firebase instance-ID getToken returns null until a token has been generated.
        return FirebaseInstanceId.getInstance().getToken();
    }

    @Override
    public void showImportContacts(int contactSource, String authToken, String userId, boolean isClear) {
        ((HypeApplication) getApplication()).setUserToken(authToken);
        ((HypeApplication) getApplication()).setUserId(userId);
        // The user token and id are stored on the application first, and the contact upload reads
        // the token from there.
        final ImportContactFragment importContactFragment = new ImportContactFragment();
        importContactFragment.setContainerId(R.id.main_container);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Added on the UI thread over the web container. commitAllowingStateLoss avoids
                // the exception that a commit after onSaveInstanceState would throw.
                getSupportFragmentManager().beginTransaction().add(R.id.main_container, importContactFragment).commitAllowingStateLoss();
            }
        });
    }

    @Override
    public void checkAndShowUpdateVersionFragment() {
        try {
            String latestVersion = getData(LATEST_VERSION_KEY);
            // Shows nothing unless a stored version is newer than the installed one. A version
            // that fails to parse makes compareVersions throw, and the catch below handles it.
            if (latestVersion == null || compareVersions(latestVersion, getVersionName()) <= 0) {
                return;
            }
            UpdateVersionFragment updateVersionFragment = new UpdateVersionFragment();
            // The release note is read from the same storage and may be null.
            updateVersionFragment.setReleaseNote(getData(RELEASE_NOTE_KEY));
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, updateVersionFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }

    /**
     * Compares dot-separated numeric versions part by part, counting a missing part as 0 and
     * returning the sign of the first difference. Example: "1.10" against "1.9" compares 10 with 9
     * at index 1 and gives 1; "2.0" against "2" gives 0.
     */
    private static int compareVersions(String version, String otherVersion) {
        String[] parts = version.split("\\.");
        // String.valueOf turns a null installed version into "null", and parseInt then throws
        // NumberFormatException.
        String[] otherParts = String.valueOf(otherVersion).split("\\.");
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            int part = i < parts.length ? Integer.parseInt(parts[i]) : 0;
            int otherPart = i < otherParts.length ? Integer.parseInt(otherParts[i]) : 0;
            if (part != otherPart) {
                return Integer.compare(part, otherPart);
            }
        }
        return 0;
    }

    @Override
    public void showSsoAuth(final int authType, final String clientId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only type 3 starts the Azure flow; every other type does nothing.
                if (authType == 3) {
                    mAzureManager = AzureManager.getInstance(MainActivity.this, clientId);
                    mAzureManager.getAzureAccountCredientials();
                }
            }
        });
    }

    // HypeInterface.CalendarHandler

    @Override
    public String getOutlookToken(final String clientId) {
        // Returns null at once, while the sign-in runs later on the UI thread and its activity
        // result comes back through onActivityResult. The instance is kept only when getInstance
        // returns one.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OutlookCalender outlookCalender = OutlookCalender.getInstance(MainActivity.this, clientId);
                if (outlookCalender != null) {
                    mOutlookCalender = outlookCalender;
                    outlookCalender.getAzureAccountCredientials();
                }
            }
        });
        return null;
    }

    @Override
    public String getGoogleToken(final String clientId) {
        // Returns null at once; the sign-in result comes back through the RC_SIGN_IN branch of
        // onActivityResult.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleCalender.getInstance(MainActivity.this, clientId).signIn();
            }
        });
        return null;
    }

    @Override
    public String updateOutlookToken(final String clientId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The silent-update instance, when one is returned, replaces the stored Outlook
                // handler that receives activity results.
                OutlookCalender outlookCalender = OutlookCalender.getsilentUpdateInstance(MainActivity.this, clientId);
                if (outlookCalender != null) {
                    mOutlookCalender = outlookCalender;
                    outlookCalender.getTokenSilently();
                }
            }
        });
        return null;
    }

    @Override
    public void showProgress(final int progressType, final String clientId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleCalender.getInstance(MainActivity.this, clientId).showProgress(progressType);
            }
        });
    }

    @Override
    public void hideProgress(final String clientId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleCalender.getInstance(MainActivity.this, clientId).hideProgress();
            }
        });
    }

    @Override
    public void signOutOutlookAndroid(final String clientId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Signs out through a new lookup rather than through the stored mOutlookCalender
                // field.
                OutlookCalender outlookCalender = OutlookCalender.getInstance(MainActivity.this, clientId);
                if (outlookCalender != null) {
                    outlookCalender.onSignOutClicked();
                }
            }
        });
    }

    @Override
    public void signOutGoogleAndroid(final String clientId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleCalender.getInstance(MainActivity.this, clientId).signOut();
            }
        });
    }
}
