/*
 * Hosts the app's web UI in a CustomNativeWebView that onCreateView builds and points at the start
 * page getUrl derives from an incoming intent URI, wiring JavaScript bridges, cookies, the file
 * chooser, downloads and page permission requests. Native events reach the page as JavaScript
 * calls: resume, pause, key input, keyboard state, tokens and meeting URLs.
 * NativeResourceClientHandler shows a loading dialog per page, error and SSL dialogs, and starts a
 * 30-second title check that can offer retry or exit. File picking is split in two:
 * onShowFileChooser checks runtime permissions, then handleOnShowFileChooser stores the page's
 * callback in the static uploadMessage and starts the chooser from the activity. setContext and
 * setHypeInterface must be called before the view is created.
 */
package com.bralenor.hypelibrary.android.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bralenor.hypelibrary.android.CustomNativeWebView;
import com.bralenor.hypelibrary.android.DownloadTask;
import com.bralenor.hypelibrary.android.HypeInterface;
import com.bralenor.hypelibrary.android.R;
import com.bralenor.hypelibrary.android.WebAppInterfaceNative;
import com.bralenor.hypelibrary.android.analytics.AnalyticsWebInterface;
import com.bralenor.hypelibrary.android.utilities.CommonExceptionHandler;
import com.bralenor.hypelibrary.android.utilities.CommonURL;
import com.bralenor.hypelibrary.android.utilities.CommonUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class WebContainerFragment extends CommonBaseFragment {

    /**
     * Passed to the WebView and the native bridge, and read for the call/dial status and keyboard
     * flag; it must be set before onCreateView.
     */
    private HypeInterface   mHypeInterface = null;

    /**
     * Used for the package-name check, permission checks, dialogs and downloads; onCreateView
     * dereferences it, so setContext must come first.
     */
    private Context            mContext = null;

    /**
     * Keeps at most one SSL warning dialog on screen; further SSL errors only queue their handlers
     * until the user answers.
     */
    private boolean mIsSslAlertDisplayed = false;

    private ValueCallback<Uri> mUploadMessage;
    /**
     * The pending page-title check posted on handler; kept so cancelTimer can remove it.
     */
    private Runnable runnable;
    /**
     * Built without a Looper, so it posts to the thread that constructs the fragment.
     */
    private Handler handler = new Handler();

    public void setHypeInterface(HypeInterface hypeInterface) {
        mHypeInterface = hypeInterface;
    }

    public void setContext(Context context) {
        mContext = context;
    }


    /**
     * Deep-link data from setIntentData; getUrl builds the start page from it and onResumeAction
     * uses it to choose between navigating and a JavaScript resume call.
     */
    private Uri mIntentUri = null;

    private CookieManager mCookieManagerNative = null;

    private WebAppInterfaceNative mWebAppInterfaceNative = null;

    /**
     * Camera, microphone and notification flags default to true until a setter changes them;
     * camera and mic are reported to the page on resume and saved once to preferences.
     */
    private boolean mHasCameraPermission = true;

    private boolean mHasAudioPermission = true;

    private boolean mHasNotificationPermission = true;

    /**
     * Notification id for the next download; each download takes the current value and
     * post-increments it, so concurrent downloads get distinct ids starting at 100.
     */
    private int mNotificationId = 100;
    /**
     * 0 until the loading dialog is first dismissed, then 1 for the rest of the fragment's life;
     * it gates the update-version check in the dismiss listener.
     */
    private byte showUpdateVersionCounter = 0;
    /**
     * Set after a permission grant makes the page click its profile-picture input again, so the
     * next file-chooser call skips the permission check once.
     */
    private boolean hasChangeProfilePictureBeenProgrammaticallyTapped = false;

    /**
     * Null until onCreateView runs, which is why most public methods check it before calling into
     * the page.
     */
    private CustomNativeWebView mWebViewNative = null;

    /**
     * Create the fragment view.
     */
    @SuppressLint("JavascriptInterface")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Records the screen name before any setup, so it is set even if the WebView setup below
        // throws.
        HypeInterface.setScreenName(getClass().getSimpleName());

        View view = null;

        try {
            view = inflater.inflate(R.layout.fragment_container_web, parent, false);
            LinearLayout webViewLayout = view.findViewById(R.id.container_web);
            // The WebView is created in code rather than declared in the layout, then added to the
            // container_web layout.
            mWebViewNative = new CustomNativeWebView(parent.getContext(), mHypeInterface);
            // Bridges must be registered before loadUrl so the first page already sees them; this
            // one appears to scripts as the global AnalyticsWebInterface.
            mWebViewNative.addJavascriptInterface(new AnalyticsWebInterface(), "AnalyticsWebInterface");

            webViewLayout.addView(mWebViewNative);   // if mainlayout is LinearLayout
            // addView gives the child default layout params, so they are non-null here and can be
            // widened to fill the container.
            ViewGroup.LayoutParams lpWebView = mWebViewNative.getLayoutParams();
            lpWebView.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lpWebView.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mWebViewNative.setLayoutParams(lpWebView);

            // Together with LOAD_NO_CACHE below, each fresh view starts without cached pages or
            // resources.
            mWebViewNative.clearCache(true);

            // Cookies are accepted for web, file: and third-party origins; the manager is kept so
            // removeCookies can clear it later.
            mCookieManagerNative = CookieManager.getInstance();
            mCookieManagerNative.setAcceptCookie(true);
            CookieManager.setAcceptFileSchemeCookies(true);
            mCookieManagerNative.setAcceptThirdPartyCookies(mWebViewNative, true);

            // A static switch, so it enables remote debugging for every WebView in the process,
            // not only this one.
            WebView.setWebContentsDebuggingEnabled(true);

            WebSettings webSettings = mWebViewNative.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Same settings object as webSettings; both names refer to one instance.
            WebSettings settings = mWebViewNative.getSettings();
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lets the page start audio or video playback without a user tap.
                settings.setMediaPlaybackRequiresUserGesture(false);
            }

            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setDomStorageEnabled(true);
            // Pages loaded from file: URLs may not read other file: URLs or cross-origin
            // resources, while file: and content: loading by the WebView stays allowed.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowFileAccess(true);

            webSettings.setAllowUniversalAccessFromFileURLs(false);

            // Packages whose name contains ".guru." get a dark background; every other package
            // gets the blue one.
            if (mContext.getPackageName().contains(".guru.")) {
                mWebViewNative.setBackgroundColor(Color.parseColor("#191919"));
            } else
                mWebViewNative.setBackgroundColor(Color.parseColor("#19648E"));


            NativeResourceClientHandler resourceClient = new NativeResourceClientHandler();
            mWebViewNative.setWebViewClient(resourceClient);

            mWebViewNative.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onPermissionRequest(final PermissionRequest request) {
                    // only the Hype pages (the login page's origin) get the camera and the microphone
                    Uri hypeOrigin = Uri.parse(CommonURL.getHypeLoginURL());
                    // Both scheme and authority (host plus any port) must match the login URL. For
                    // example, a request from that origin for video and MIDI grants only the video
                    // resource. Any other origin or resource is never granted.
                    ArrayList<String> granted = new ArrayList<String>();
                    if (TextUtils.equals(hypeOrigin.getScheme(), request.getOrigin().getScheme())
                            && TextUtils.equals(hypeOrigin.getAuthority(), request.getOrigin().getAuthority())) {
                        for (String resource : request.getResources()) {
                            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource) || PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                                granted.add(resource);
                            }
                        }
                    }
                    // Denying when nothing matched answers the request explicitly instead of
                    // leaving it pending.
                    if (granted.isEmpty()) {
                        request.deny();
                    } else {
                        request.grant(granted.toArray(new String[0]));
                    }
                }

                @Override
                public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                    // Confirms the unload silently and returns true, so no "leave page?" dialog is
                    // shown and navigation always continues.
                    result.confirm();
                    return true;
                }

                @Override
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    // The language stored in preferences picks the locale of the permission-denied
                    // dialog texts.
                    String hldLang = CommonUtil.getPrefsData(getActivity(), "Locale.Helper.Selected.Language");
                    Locale hldLocale = new Locale(hldLang);

                    boolean hasChangeProfPicPermission = false;
                    String[] perList = new String[0];

                    int currentAPIVersion = Build.VERSION.SDK_INT;

                    // A previous request still waiting for files is answered with null before a
                    // new one is taken, so only one callback is ever pending.
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }

                    // API 32 and below need storage write access; API 33 and up need
                    // READ_MEDIA_IMAGES. These ranges meet, so every version takes one branch.
                    // Camera is added only while the call view is inactive, since the camera
                    // option is not offered then.
                    if (currentAPIVersion <= Build.VERSION_CODES.S_V2) {
                        if (getIsCallviewActive()) {
                            perList = new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            };
                            hasChangeProfPicPermission = hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        } else {
                            perList = new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                            };
                            hasChangeProfPicPermission = hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                        }
                    } else if (currentAPIVersion >= Build.VERSION_CODES.TIRAMISU) {
                        if (getIsCallviewActive()) {
                            perList = new String[]{
                                    Manifest.permission.READ_MEDIA_IMAGES
                            };
                            hasChangeProfPicPermission = hasPermissions(Manifest.permission.READ_MEDIA_IMAGES);
                        } else {
                            perList = new String[]{
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.CAMERA
                            };
                            hasChangeProfPicPermission = hasPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
                        }
                    }

                    // Missing permissions start a request. On success the page's own
                    // clickChangeProfilePicture() is run to reopen the chooser, with the flag set
                    // so that second call skips this check. Returning false tells the WebView this
                    // call will not answer filePathCallback.
                    if (!hasChangeProfPicPermission && !hasChangeProfilePictureBeenProgrammaticallyTapped) {
                        final String[] finalPerList = perList;
                        ((HypeInterface.Callbacks) getActivity()).grantRequiredPermissions(new HypeInterface.PermissionRequestCallbacks() {
                            @Override
                            public void onPermissionRequestPartiallyOrFullySucceeded() {
                                if (mWebViewNative != null) {
                                    mWebViewNative.evaluateJavascript("javascript:clickChangeProfilePicture()", null);
                                    hasChangeProfilePictureBeenProgrammaticallyTapped = true;
                                }
                            }

                            @Override
                            public void onPermissionRequestCompletelyFailed() {
                                new AlertDialog.Builder(getActivity()).setTitle(CommonUtil.getLocaleStringResource(hldLocale, R.string.Permission_denied, getActivity())).setMessage(CommonUtil.getLocaleStringResource(hldLocale, R.string.Permission_denied_Storage_Camera, getActivity())).setPositiveButton(CommonUtil.getLocaleStringResource(hldLocale, R.string.ok, getActivity()), null).show();
                            }
                        }, finalPerList);
                        return false;
                    } else {
                        // The bypass is single-use; it is cleared here so the following chooser
                        // call checks permissions again.
                        if (hasChangeProfilePictureBeenProgrammaticallyTapped) {
                            hasChangeProfilePictureBeenProgrammaticallyTapped = false;
                        }
                        handleOnShowFileChooser(filePathCallback, fileChooserParams);
                        return true;
                    }
                }
            });

            mWebViewNative.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    String fileName;
                    String defaultFileName;

                    // Keeps the last path segment with its slash, then drops everything up to the
                    // first ']'. For example ".../[ab]report.pdf" gives "/[ab]report.pdf", then
                    // "/report.pdf". With no ']', indexOf returns -1, the whole segment is kept
                    // and the name starts with "//".
                    defaultFileName = url.substring(url.lastIndexOf("/"));

                    try {
                        fileName = "/" + defaultFileName.substring(defaultFileName.indexOf("]") + 1);
                    } catch (Exception e) {
                        fileName = url.substring(url.lastIndexOf("/"));
                    }

                    // Same storage rule as the file chooser: READ_MEDIA_IMAGES on API 33 and up,
                    // WRITE_EXTERNAL_STORAGE below.
                    String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            ? Manifest.permission.READ_MEDIA_IMAGES
                            : Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    if (CommonUtil.hasPermissions(mContext, permission)) {
                        DownloadTask downloadTask = new DownloadTask(mContext, fileName, getString(R.string.downloading_file_message), mNotificationId++);
                        downloadTask.execute(url);
                    } else {
                        // Copied into a final local because the anonymous callback below cannot
                        // capture the reassigned fileName.
                        final String finalFileName = fileName;
                        ((HypeInterface.Callbacks) getActivity()).grantRequiredPermissions(new HypeInterface.PermissionRequestCallbacks() {
                            @Override
                            public void onPermissionRequestPartiallyOrFullySucceeded() {
                                DownloadTask downloadTask = new DownloadTask(mContext, finalFileName, getString(R.string.downloading_file_message), mNotificationId++);
                                downloadTask.execute(url);
                            }

                            @Override
                            public void onPermissionRequestCompletelyFailed() {
                                String hldLang = CommonUtil.getPrefsData(getActivity(), "Locale.Helper.Selected.Language");
                                Locale hldLocale = new Locale(hldLang);
                                new AlertDialog.Builder(getActivity()).setTitle(CommonUtil.getLocaleStringResource(hldLocale, R.string.Permission_denied, getActivity())).setMessage(CommonUtil.getLocaleStringResource(hldLocale, R.string.Permission_denied_Storage, getActivity())).setPositiveButton(CommonUtil.getLocaleStringResource(hldLocale, R.string.ok, getActivity()), null).show();
                            }
                        }, permission);
                    }
                }
            });

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Renders the WebView on a hardware layer; the version check always passes on API
                // levels that have Lollipop-only calls above.
                mWebViewNative.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            // The "android" bridge gets a back-reference to this fragment so page calls can reach
            // its public methods.
            mWebAppInterfaceNative = new WebAppInterfaceNative(getActivity(), mHypeInterface);
            mWebAppInterfaceNative.setWebContainerFragment(this);
            mWebViewNative.addJavascriptInterface(mWebAppInterfaceNative, "android");

            // The JavaScript resume call is posted 1600 ms later so the page can load first; the
            // extra URI is passed along as extraUrl.
            mWebViewNative.loadUrl(getUrl());
            onResumeJavascriptAction(CommonURL.getHypeExtraURI());
        } catch (Exception e) {
            // Any setup failure is reported and the view is still returned; it is null only if
            // inflation itself failed.
            CommonExceptionHandler.handleException(e);
        }
        return view;
    }

    /**
     * Offers a camera capture (when camera permission is granted and the call view is inactive)
     * and a file picker (when storage/media permission is granted) in one chooser. The page
     * callback is stored first in the static uploadMessage. The chooser is started through the
     * activity, so its result goes to the activity's onActivityResult with FILECHOOSER_RESULTCODE.
     * Only IOException is caught here.
     */
    private void handleOnShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        try {
            uploadMessage = filePathCallback;
            Intent takePictureIntent = null;
            boolean hasCameraPermission = hasPermissions(Manifest.permission.CAMERA);
            boolean hasCameraRollPermission = false;
            if (hasCameraPermission && !getIsCallviewActive()) {
                takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The capture intent is used only if some installed app can handle it; otherwise
                // takePictureIntent stays as built but gets no output file.
                if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = createImageFile();

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        Uri photoURI = Uri.fromFile(photoFile);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // From API 24 the photo URI comes from FileProvider with authority
                            // "<package>.provider"; below that a plain file: URI is used.
                            photoURI = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", photoFile);
                        }
                        // Kept in a static field with a "file:" prefix and also sent as the
                        // "PhotoPath" extra, so the photo location is readable after the camera
                        // returns.
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    } else {
                        takePictureIntent = null;
                    }
                }
            }

            int currentAPIVersion = Build.VERSION.SDK_INT;
            if (currentAPIVersion <= Build.VERSION_CODES.S_V2) {
                hasCameraRollPermission = hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (currentAPIVersion >= Build.VERSION_CODES.TIRAMISU) {
                hasCameraRollPermission = hasPermissions(Manifest.permission.READ_MEDIA_IMAGES);
            }
            Intent ImageIntent = null;
            if (hasCameraRollPermission) {
                ImageIntent = new Intent(Intent.ACTION_GET_CONTENT);
                ImageIntent.addCategory(Intent.CATEGORY_OPENABLE);

                ImageIntent.setType("*/*");
                // An accept list of exactly one empty string lets the picker show all types; any
                // other accept list, such as "image/png,.pdf", narrows it to images.
                if (fileChooserParams.getAcceptTypes().length == 1 && "".equals(fileChooserParams.getAcceptTypes()[0])) {
                    ImageIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"*/*"});
                } else
                    ImageIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
            }

            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            // The picker is the main intent when available, else the camera; with both, the camera
            // is added as an initial option. With neither, the chooser carries no target intent.
            if (ImageIntent != null) {
                chooserIntent.putExtra(Intent.EXTRA_INTENT, ImageIntent);
            } else if (ImageIntent == null && takePictureIntent != null) {
                chooserIntent.putExtra(Intent.EXTRA_INTENT, takePictureIntent);
            }
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            if (takePictureIntent != null && ImageIntent != null) {
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            }
            getActivity().startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
        } catch (IOException ex) {
            Log.e("", "Unable to create Image File", ex);
            CommonExceptionHandler.handleException(ex);
        }
    }

    /**
     * Returns false at the first permission not granted; null or no arguments yield true.
     */
    public boolean hasPermissions(String... perms) {
        if (perms != null) {
            for (String perm : perms) {
                if (ActivityCompat.checkSelfPermission(mContext, perm) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Static, so SSL handlers queue across all instances until the single dialog's answer proceeds
     * or cancels them all.
     */
    public static final ArrayList<SslErrorHandler> sslErrorHandlerList = new ArrayList<SslErrorHandler>();
    public final static int FILECHOOSER_RESULTCODE = 1234;
    public final static int REQUEST_SELECT_FILE = 1122;
    public static String mCameraPhotoPath;
    public static ValueCallback<Uri[]> uploadMessage;

    /**
     * createTempFile adds a unique number between the "JPEG_<yyyyMMdd_HHmmss>_" prefix and ".jpg".
     * If getExternalFilesDir returns null, Java falls back to the default temp directory.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File imageFile = File.createTempFile(imageFileName, /* prefix */
                ".jpg", /* suffix */
                getContext().getExternalFilesDir(null)      /* directory */
        );
        return imageFile;
    }

    /**
     * Does nothing before the view exists or for a null URL; load errors are only reported.
     */
    public void reloadUrl(String loadUrl) {
        try {

            if (null == mWebViewNative) {
                return;
            }

            if (null == loadUrl) {
                return;
            }

            mWebViewNative.loadUrl(loadUrl);

        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }

    @Override
    public void onRefreshAction() {
        try {
            if (null == mWebViewNative) {
                return;
            }

            // Re-requests the current URL with loadUrl instead of reload(); with no page loaded
            // yet there is nothing to do.
            String url = mWebViewNative.getUrl();
            if (null == url) {
                return;
            }

            mWebViewNative.loadUrl(url);
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }

    @Override
    public void onReloadAction() {
        try {
            if (null != mWebViewNative) {
                // The reload is left to the page's own reloadOnDevices() function.
                mWebViewNative.evaluateJavascript("reloadOnDevices();", null);
            }
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }

    }

    @Override
    public void onHomeAction() {
        try {
            if (null == mWebViewNative) {
                return;
            }

            String url = mWebViewNative.getUrl();
            if (null == url) {
                return;
            }

            // Exact, case-insensitive match. Any page other than the login page goes to the
            // login-success page, and the login page reloads itself.
            if (!url.equalsIgnoreCase(CommonURL.getHypeLoginURL())) {
                mWebViewNative.loadUrl(CommonURL.getHypeLoginSuccessURL());
            } else {
                mWebViewNative.loadUrl(CommonURL.getHypeLoginURL());
            }

        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean isOpen) {
        try {
            if (null == mWebViewNative) {
                return;
            }

            // Only the closed state is stored in the shared flag here; an open keyboard is
            // forwarded to the page but not recorded.
            if (false == isOpen) {
                mHypeInterface.isScreenKeyboardOpen = false;
            }

            // Sends a bare boolean, e.g. "javascript:onKeyboardVisibilityChanged(true)".
            mWebViewNative.evaluateJavascript("javascript:onKeyboardVisibilityChanged(" + String.valueOf(isOpen) + ")", null);
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }

    @Override
    public void onResumeAction(final Uri extraUri) {
        try {
            // Runs before the null checks below, passing the WebView even when it is null.
            AnalyticsWebInterface.getShouldSendAnalyticsServerConfig(mWebViewNative);

            if (null != mIntentUri) {
                String sUrl = getUrl();
                // With a deep link, a non-empty start URL is used. During a call or dial it goes
                // to the page via sendMeetingUrl, since loadUrl would navigate away from the
                // current page. An empty URL falls back to the JavaScript resume call.
                if (CommonUtil.isNullOrEmpty(sUrl))
                    onResumeJavascriptAction(extraUri);
                else {

                    if (mWebViewNative != null) {
                        if (mHypeInterface.getIncallOrDialStatus()) {
                            sendMeetingUrl(sUrl);
                        } else
                            mWebViewNative.loadUrl(sUrl);
                    }
                }
            } else
                onResumeJavascriptAction(extraUri);
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }

    @Override
    public void onPauseAction() {
        try {
            if (null != mWebViewNative) {
                mWebViewNative.evaluateJavascript("javascript:onPauseAndroid()", null);
            }
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }

    @Override
    public void onKeyInput(int keyCode, int action) {
        String evt = "";
        // Only ACTION_UP counts as key up; every other action value is sent as onKeyDown. For
        // example, Back released (keyCode 4, action 1) sends "javascript:onKeyUp(4,1)".
        if (KeyEvent.ACTION_UP == action) {
            // KeyEvent.ACTION_UP == 1
            evt = "onKeyUp";
        } else {
            // KeyEvent.ACTION_DOWN == 0
            evt = "onKeyDown";
        }

        if (null != mWebViewNative) {
            mWebViewNative.evaluateJavascript("javascript:" + evt + "(" + String.valueOf(keyCode) + "," + String.valueOf(action) + ")", null);
        }
    }


    /**
     * Without a deep link this is the login URL. With one, it becomes "host:path?query". A null
     * query is appended as the text "null". If openUrlFlag is 0 (last occurrence wins), the result
     * is the login-success URL plus the full query. A failure returns null and clears the deep
     * link.
     */
    public String getUrl() {
        String url = null;

        try {
            if (null != mIntentUri) {
                String ssoLoginURL = mIntentUri.getHost() + ":" + mIntentUri.getPath() + "?" + mIntentUri.getQuery();

                // Only a parameter whose text contains "openUrlFlag" triggers the split; one
                // without "=" makes split("=")[1] throw into the catch below.
                if (null == mIntentUri.getQuery() || !mIntentUri.getQuery().contains("openUrlFlag")) {
                    //Do Nothing
                } else {
                    String[] queryString = mIntentUri.getQuery().split("&");
                    String openUrlFlag = "";
                    for (int i = 0; i < queryString.length; i++) {
                        if (queryString[i].contains("openUrlFlag")) {
                            openUrlFlag = queryString[i].split("=")[1];
                        }
                    }

                    // Example: query "id=5&openUrlFlag=0" returns "<login-success
                    // URL>?id=5&openUrlFlag=0" without checking the page name.
                    if (openUrlFlag.equals("0")) {
                        String loginQueryString = mIntentUri.getQuery();
                        return CommonURL.getHypeLoginSuccessURL() + "?" + loginQueryString;
                    }

                }

                url = ssoLoginURL;
                // Split on '?': with exactly two parts, the page name picks the base, e.g. host h
                // and path "/login.html" with query "t=1" give "<login base>?t=1". A query with
                // another '?' gives more parts and keeps the raw "host:path?query" string.
                String[] queryUrlAry = ssoLoginURL.split("\\?");  // need escape -> [\\?]

                if (queryUrlAry.length == 2) {
                    if (queryUrlAry[0].contains("login.html"))
                        url = CommonURL.getHypeLoginBaseURL() + "?" + queryUrlAry[1];
                    else if (queryUrlAry[0].contains("guru.html")) // Guru
                    {
                        url = CommonURL.getGuruBaseURL() + "?" + queryUrlAry[1];
                    } else {
                        url = CommonURL.getHypeGuestURL() + "?" + queryUrlAry[1];
                    }
                }
            } else {
                url = CommonURL.getHypeLoginURL();
            }

        } catch (Exception e) {
            url = null;
            // Clearing the deep link means later calls and onResumeAction treat the launch as
            // having none.
            mIntentUri = null;
            CommonExceptionHandler.handleException(e);
        }

        return url;
    }


    /**
     * Builds an object literal, e.g. camera true and mic false with no extra URI give
     * "javascript:onResumeAndroid({permissions: {camera:true, mic:false}})". The extra URI goes
     * inside permissions as a double-quoted string. Each call posts on a new main-thread-bound
     * Handler, separate from the timer handler, so cancelTimer does not affect it.
     */
    public void onResumeJavascriptAction(final Uri extraUri) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    String js;
                    if (extraUri != null) {
                        js = "javascript:onResumeAndroid({permissions: {camera:"
                                + String.valueOf(hasCameraPermission()) + ", mic:"
                                + String.valueOf(hasAudioPermission())
                                + ", extraUrl:\""
                                + extraUri.toString() + "\"" + "}})";
                    } else {
                        js = "javascript:onResumeAndroid({permissions: {camera:"
                                + String.valueOf(hasCameraPermission())
                                + ", mic:"
                                + String.valueOf(hasAudioPermission())
                                + "}})";
                    }

                    // Checked when the delayed task runs, not when it was posted.
                    if (null != mWebViewNative) {
                        mWebViewNative.evaluateJavascript(js, null);
                    }
                } catch (Exception e) {
                    CommonExceptionHandler.handleException(e);
                }
            }
        }, 1600);

    }

    /**
     * The assignment cannot throw, so this returns true; call it before getUrl or onResumeAction
     * so they see the link.
     */
    public boolean setIntentData(Uri uri) {
        boolean ret = false;
        try {
            mIntentUri = uri;
            ret = true;
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }

        return ret;
    }

    public boolean hasCameraPermission() {
        return mHasCameraPermission;
    }

    public void setCameraPermission(boolean hasCameraPermission) {
        this.mHasCameraPermission = hasCameraPermission;
    }

    public boolean hasAudioPermission() {
        return mHasAudioPermission;
    }

    public void setAudioPermission(boolean hasAudioPermission) {
        this.mHasAudioPermission = hasAudioPermission;
    }

    public boolean hasNotificationPermission() {
        return mHasNotificationPermission;
    }

    public void setNotificationPermission(boolean hasNotificationPermission) {
        this.mHasNotificationPermission = hasNotificationPermission;
    }

    /**
     * Removes only expired and session cookies; unexpired persistent cookies stay.
     */
    public void removeCookies() {

        if (null != mCookieManagerNative) {
            mCookieManagerNative.removeExpiredCookie();
            mCookieManagerNative.removeSessionCookie();
        }
    }


    /**
     * set the sso auth for Facebook and Windows SSO.
     */
    public void setSsoAuthToken(int ssoType, String accessTokenUrl) {
        // Type 2 tags the token "fb" and 3 tags it "azure"; other types are ignored. The token
        // text is inserted as is, so it must already be a valid JavaScript expression such as a
        // quoted string.
        if (2 == ssoType) {
            if (null != mWebViewNative) {
                mWebViewNative.loadUrl("javascript:setAuthToken.send(" + accessTokenUrl + " , \"fb\")");
            }
        } else if (3 == ssoType) {
            if (null != mWebViewNative) {
                mWebViewNative.loadUrl("javascript:setAuthToken.send(" + accessTokenUrl + " , \"azure\")");
            }
        }
    }

    public void setOutlookGoogleToken(int tokenType, String value) {
        // Type 2 sends "outlook" and 3 sends "google"; the value is inserted unquoted, the same as
        // setSsoAuthToken.
        if (tokenType == 2) {
            mWebViewNative.loadUrl("javascript:setOutlookGoogleToken.get(" + value + " , \"outlook\")");
        } else if (tokenType == 3) {
            mWebViewNative.loadUrl("javascript:setOutlookGoogleToken.get(" + value + " , \"google\")");
        }
    }

    public void sendFileChooserData(String value) {
        try {
            if (mWebViewNative != null) {
                // The value is wrapped in double quotes as is, so the page receives it as a string
                // literal.
                mWebViewNative.loadUrl("javascript:uriData.send(" + "\"" + value + "\")");
            }
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }

    public void sendMeetingUrl(String value) {
        // JSONObject.quote escapes quotes and control characters, so any URL text arrives as one
        // valid string argument.
        mWebViewNative.evaluateJavascript("javascript:sendMeetingUrl.getMeetingUrl(" + JSONObject.quote(value) + ")", null);
    }

    public void setIntegrateButton(boolean enable) {
        // The flag is sent quoted, so the page receives the string "true" or "false", not a
        // boolean.
        mWebViewNative.loadUrl("javascript:setOutlookGoogleToken.enableIntegrate(" + "\"" + enable + "\")");
    }

    public void showHideKeyboard(boolean flag) {
        // Also sent as the string "true" or "false".
        mWebViewNative.loadUrl("javascript:utiliites.showHideKeyBoardFlag(" + "\"" + flag + "\")");
    }

    /**
     * While true, the file chooser neither asks for nor offers the camera, only storage/media
     * access.
     */
    private boolean mIsCallviewActive = false;
    public void setIsCallviewActive(boolean flag) {
        mIsCallviewActive = flag;
    }
    public boolean getIsCallviewActive() {
        return mIsCallviewActive;
    }

    /**
     * Builds a new array on each call, so callers may change the returned array freely.
     */
    protected static String[] supportiveFiles() {
        String[] mimeTypes = new String[]{
                "image/*",
                "video/*",
                "audio/*",
                "text/csv",
                "application/msword",
                "application/vnd.ms-word.document.macroEnabled.12",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.template",
                "application/pdf",
                "application/vnd.ms-powerpoint.addin.macroEnabled.12",
                "application/vnd.ms-powerpoint",
                "application/vnd.ms-powerpoint.slideshow.macroEnabled.12",
                "application/vnd.openxmlformats-officedocument.presentationml.slideshow",
                "application/vnd.ms-powerpoint.presentation.macroEnabled.12",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "text/vcard",
                "application/vnd.ms-excel.addin.macroEnabled.12",
                "application/vnd.ms-excel",
                "application/vnd.ms-excel.sheet.binary.macroEnabled.12",
                "application/vnd.ms-excel.sheet.macroEnabled.12",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/vnd.ms-excel.template.macroEnabled.12",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.template",
                "text/plain",
                "text/comma-separated-values",
                "application/excel",
                "application/x-excel",
                "application/x-msexcel",
                "application/x-gtar",
                "application/x-gzip",
                "application/x-compressed",
                "application/x-7z-compressed",
                "application/x-bzip2",
                "application/zip",
                "application/gzip",
                "application/x-rar-compressed",
                "application/vnd.rar",
                "application/rtf"
        };

        return mimeTypes;
    }

    /**
     * Written once: if "permissionsObj" already exists it is never updated, so later permission
     * changes are not saved. The stored value is {"permissions": {"camera":true, "mic":true}} with
     * the defaults.
     */
    private void checkAndSavePermissionInPref() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());

        if (!sharedPref.contains("permissionsObj")) {
            String permissionsStr = "{\"permissions\": {\"camera\":" + String.valueOf(hasCameraPermission()) + ", \"mic\":" + String.valueOf(hasAudioPermission()) + "}}";
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("permissionsObj", permissionsStr);
            editor.apply();
        }
    }

    /**
     * A single-shot check 30 s after each page start, replacing any earlier one. It is cancelled
     * only by another start, an SSL error or onDestroyView, so it still runs after a page has
     * finished.
     */
    public void startTimer() {
        cancelTimer();
        // Define the code block to be executed
        runnable = new Runnable() {
            @Override
            public void run() {
                // Read the page title to detect a failed load
                mWebViewNative.evaluateJavascript("(function() { var element = document.getElementsByTagName('title')[0].innerHTML; return element; })();", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                        // The result is the JSON text of the title. "null", "undefined" or any
                        // value containing "Web" counts as a failed load and stops loading.
                        if (value.equals("null") || value.equals("undefined") || value.contains("Web")) {

                            // Moved to the UI thread because the view and the dialog must be
                            // touched there.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    mWebViewNative.stopLoading();

                                    String negativeButtonTitle = CommonUtil.getLocaleStringResource(mContext.getResources().getConfiguration().locale, R.string.dialog_button_retry, mContext);
                                    String positiveButtonTitle = CommonUtil.getLocaleStringResource(mContext.getResources().getConfiguration().locale, R.string.dialog_button_exit, mContext);
                                    String neutralButtonTitle = CommonUtil.getLocaleStringResource(mContext.getResources().getConfiguration().locale, R.string.dialog_button_cancel, mContext);
                                    String titleStr = CommonUtil.getLocaleStringResource(mContext.getResources().getConfiguration().locale, R.string.dialog_title_error, mContext);

                                    CommonUtil.showDialog(getActivity(), titleStr, "unable to load page", android.R.drawable.ic_dialog_alert, negativeButtonTitle, positiveButtonTitle, neutralButtonTitle, new CommonUtil.AlertDialogOnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {

                                                // Positive runs onRefreshAction, negative exits the
                                                // app, and any other button only closes the dialog.
                                                if (which == AlertDialog.BUTTON_POSITIVE) {
                                                    onRefreshAction();
                                                } else if (which == AlertDialog.BUTTON_NEGATIVE) {
                                                    CommonUtil.exitApp(getActivity());
                                                }

                                                dialog.cancel();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                }
                            });
                        }


                    }
                });
            }
        };

        // Start the initial delay of 30 seconds
        handler.postDelayed(runnable, 30 * 1000);
    }

    /**
     * Safe to call repeatedly or before any startTimer, since removal is skipped while no runnable
     * exists.
     */
    public void cancelTimer() {
        if (runnable != null)
            handler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroyView() {
        // Removes the pending title check so it cannot run against a destroyed view.
        cancelTimer();
        super.onDestroyView();
    }

    /**
     * Owns one loading dialog, created with the activity, so it must be constructed while the
     * fragment is attached, as onCreateView does. Also handles load and SSL errors.
     */
    class NativeResourceClientHandler extends WebViewClient {

        private final ProgressDialog progress = new ProgressDialog(getActivity());

        /**
         * Counts resource loads since the last dismissal; it resets only when the dialog is
         * dismissed while showing.
         */
        private int loadCount = 0;

        NativeResourceClientHandler() {
            // The update check uses getUrl(), the deep-link start page, not the WebView's current
            // URL. For ".guru." packages the first dismissal sets the counter and every dismissal
            // checks. Other packages skip the first dismissal and check from the second on, unless
            // the start page is guest.html.
            progress.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mContext.getPackageName().contains(".guru.")) {
                        if (showUpdateVersionCounter == 0) {
                            showUpdateVersionCounter = 1;
                        }

                        if (!getUrl().contains("file:///android_asset/guest.html") && showUpdateVersionCounter == 1) {
                            ((HypeInterface.Callbacks) getActivity()).checkAndShowUpdateVersionFragment();
                        }
                    } else {
                        if (!getUrl().contains("file:///android_asset/guest.html") && showUpdateVersionCounter == 1) {
                            ((HypeInterface.Callbacks) getActivity()).checkAndShowUpdateVersionFragment();
                            showUpdateVersionCounter = 1;
                        } else if (showUpdateVersionCounter == 0)
                            showUpdateVersionCounter = 1;
                    }
                }
            });
        }

        @Override
        public void onReceivedError(final WebView view, int errorCode, final String description, String failingUrl) {
            // Shows an error dialog with the WebView's description after stopping the load; its
            // buttons act as in the timer dialog.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.stopLoading();

                    String negativeButtonTitle = CommonUtil.getLocaleStringResource(mContext.getResources().getConfiguration().locale, R.string.dialog_button_retry, mContext);
                    String positiveButtonTitle = CommonUtil.getLocaleStringResource(mContext.getResources().getConfiguration().locale, R.string.dialog_button_exit, mContext);
                    String neutralButtonTitle = CommonUtil.getLocaleStringResource(mContext.getResources().getConfiguration().locale, R.string.dialog_button_cancel, mContext);
                    String titleStr = CommonUtil.getLocaleStringResource(mContext.getResources().getConfiguration().locale, R.string.dialog_title_error, mContext);

                    CommonUtil.showDialog(getActivity(), titleStr, description, android.R.drawable.ic_dialog_alert, negativeButtonTitle, positiveButtonTitle, neutralButtonTitle, new CommonUtil.AlertDialogOnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {

                                if (which == AlertDialog.BUTTON_POSITIVE) {
                                    onRefreshAction();
                                } else if (which == AlertDialog.BUTTON_NEGATIVE) {
                                    CommonUtil.exitApp(getActivity());
                                }

                                dialog.cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }
            });
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancels the title check so it cannot show its error dialog on top of the SSL prompt.
            cancelTimer();
            sslErrorHandlerList.add(handler);

            // Handlers arriving while the dialog is open only join the list; the one answer
            // applies to all queued handlers.
            if (!mIsSslAlertDisplayed) {
                mIsSslAlertDisplayed = true;
                AlertDialog.Builder sslDialogBuilder = new AlertDialog.Builder(mContext);
                sslDialogBuilder.setMessage(R.string.invalid_ssl_error);
                sslDialogBuilder.setPositiveButton(R.string.dialog_button_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes proceeds every queued load and No cancels every one. The list is
                        // cleared, the choice is stored as SSL_ERROR_ACTION (1 or 0) in
                        // "MyPreferences", and the flag is reset so a later error can show the
                        // dialog again.
                        for (int i = 0; i < sslErrorHandlerList.size(); i++) {
                            sslErrorHandlerList.get(i).proceed();
                        }
                        sslErrorHandlerList.clear();
                        //Capture the preference details as per user(Yes) will
                        SharedPreferences sharedPreferences = mContext.getApplicationContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("SSL_ERROR_ACTION", 1);
                        editor.apply();
                        mIsSslAlertDisplayed = false;
                    }
                });
                sslDialogBuilder.setNegativeButton(R.string.dialog_button_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (int i = 0; i < sslErrorHandlerList.size(); i++) {
                            sslErrorHandlerList.get(i).cancel();
                        }
                        sslErrorHandlerList.clear();
                        //Capture the preference details as per user(No) will
                        SharedPreferences sharedPreferences = mContext.getApplicationContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("SSL_ERROR_ACTION", 0);
                        editor.apply();
                        mIsSslAlertDisplayed = false;
                    }
                });
                sslDialogBuilder.create().show();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("shouldOverrideUrlLoadin", url);
            // Returning false keeps every navigation inside this WebView.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                String hldLang = CommonUtil.getPrefsData(mContext, "Locale.Helper.Selected.Language");
                Locale hldLocale = new Locale(hldLang);

                progress.setTitle(CommonUtil.getLocaleStringResource(hldLocale, R.string.spinner_title_wait, mContext));
                progress.setMessage(CommonUtil.getLocaleStringResource(hldLocale, R.string.spinner_page_loading, mContext));
                progress.setIndeterminate(true);
                progress.setCancelable(true);
                // Cancelable, so the user can close it; the title check starts with every page
                // load.
                progress.show();
                WebContainerFragment.this.startTimer();
            } catch (Exception e) {
                CommonExceptionHandler.handleException(e);
            }
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                ((HypeInterface.Callbacks) getActivity()).isPageFinishedLoading();
                checkAndSavePermissionInPref();
                if (progress.isShowing()) {
                    loadCount = 0;
                    progress.dismiss();
                }
            } catch (Exception e) {
                CommonExceptionHandler.handleException(e);
            }

        }


        @Override
        public void onLoadResource(WebView view, String url) {
            try {
                loadCount++;
                // Closes the dialog on the 8th resource even before the page finishes. Counts
                // build up while no dialog shows, so a later page's dialog can close on its first
                // resource.
                if (progress.isShowing() && loadCount > 7) {
                    loadCount = 0;
                    progress.dismiss();
                }
            } catch (Exception e) {
                CommonExceptionHandler.handleException(e);
            }
        }
    }

}
