package com.bralenor.hypelibrary.android;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bralenor.hypelibrary.android.fragments.WebContainerFragment;
import com.bralenor.hypelibrary.android.utilities.CommonExceptionHandler;
import com.bralenor.hypelibrary.android.utilities.CommonUtil;

/**
 * The WebAppInterfaceNative class deals with the interface features of the web views in the application.
 * The object consists of the activity which is currently active and the HypeInterface object.
 */
public class WebAppInterfaceNative
{
    /**
     * Set once in the constructor and never changed here. Every bridge method reaches the host
     * through it, and most cast the activity to a callback interface.
     */
    private HypeInterface mHypeInterface = null;
    private Activity mActivity = null;
    private WebContainerFragment mWebContainerFragment = null;
    private boolean isKeyboardVisible = false;
    /**
     * Creates the interface for the given activity.
     * @param context The activity which hosts the web view.
     * @param hypeInterface The hypeInterface object.
     */
    public WebAppInterfaceNative(Activity context, HypeInterface hypeInterface)
    {
        // The activity must implement HypeInterface.Callbacks, and HypeInterface.CalendarHandler
        // for the calendar methods. Otherwise each cast throws ClassCastException, which the catch
        // blocks pass to CommonExceptionHandler.
        mActivity = context;
        mHypeInterface = hypeInterface;
    }
    /**
     * Until this is called, logOut and showSsoAuth return early. setIsCallview fails inside its
     * try block and the error goes to the exception handler.
     */
    public void setWebContainerFragment(WebContainerFragment webContainerFragment)
    {
        mWebContainerFragment = webContainerFragment;
    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void showToast(String toast)
    {
        if(mActivity == null)
        {
            return;
        }
        Toast.makeText(mActivity,toast,Toast.LENGTH_SHORT).show();
    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void logOut()
    {
        // Both the activity and the fragment must be present. Logging out here only removes the
        // fragment's cookies.
        if(mActivity == null || mWebContainerFragment == null)
        {
            return;
        }
        try
        {
            mWebContainerFragment.removeCookies();
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void lockScreen()
    {
    }
    
    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void unlockScreen()
    {
    }

    /**
     * setWebBaseUrl stores the base url of the web view, without a trailing slash.
     * @param url The URL which is to be stored.
     */
    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void setWebBaseUrl(String url)
    {
        // A null URL or a missing activity leaves the stored value untouched.
        if(mActivity == null || url == null)
        {
            return;
        }
        try
        {
            // The application context is enough for SharedPreferences and is not tied to this
            // activity's lifecycle.
            Context mContext = mActivity.getApplicationContext();
            // Only one trailing slash is removed, so "a/b/" becomes "a/b" and "a/b//" becomes
            // "a/b/". An empty string passes the length check and is stored as an empty value.
            if(url.length() > 0 && url.charAt(url.length() - 1) == '/')
            {
                url = url.substring(0, url.length() - 1);
            }
            SharedPreferences mSharedPreferences = mContext.getSharedPreferences("MyPreferences", android.content.Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("WEB_BASE_URL",url);
            // apply() writes to disk in the background, so a read right after this call sees the
            // new value in memory before it is saved.
            editor.apply();
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }
    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void showImportContacts(int importId,String authToken,String userId,boolean isSingleSelect)
    {
        // importId must be at least 1, and the token and user id must both be non-empty. Otherwise
        // the call is dropped without any error.
        if(mActivity == null || importId < 1 || CommonUtil.isNullOrEmpty(authToken)
                || CommonUtil.isNullOrEmpty(userId))
        {
            return;
        }
        try
        {
            ((HypeInterface.Callbacks)mActivity).showImportContacts(importId,authToken,userId,isSingleSelect);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }
    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public boolean checkSsoAuth(int nativeRequestCode)
    {
        return true;
    }
    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void showSsoAuth(int callValue,String paramsString)
    {
        // callValue must be at least 1 and paramsString must be non-empty before the call reaches
        // the activity.
        if((mWebContainerFragment == null) || callValue < 1 || CommonUtil.isNullOrEmpty(paramsString))
        {
            return;
        }
        try
        {
            ((HypeInterface.Callbacks)mActivity).showSsoAuth(callValue,paramsString);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }
    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void setOrientationChangeCapability(boolean isAllRotation)
    {
        if(isAllRotation)
        {
            mActivity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
        else
        {
            mActivity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mActivity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }
    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void setSoftInputMode(final boolean isResize)
    {
    	// Bridge calls arrive on a WebView background thread, not the main thread. The window
    	// change is posted to the UI thread because window changes are made there.
    	mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				if(isResize)
		    	{
		    		mActivity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		    	}
		    	else
		    	{
		    		mActivity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		    	}
			}
		});
    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public int getAndroidSdkVersion()
    {
        try
        {
            return Build.VERSION.SDK_INT;
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
        // Reached only if reading SDK_INT throws, so the page can treat -1 as "unknown".
        return -1;
    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public String getPushToken()
    {
        try
        {
            return ((HypeInterface.Callbacks)mActivity).getPushToken();
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
        // "-1" is the failure marker shared by getPushToken, getCameraSupportedResolutions and
        // getSerialNo. A real value equal to "-1" cannot be told apart from a failure.
        return "-1";
    }
    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public String getCameraSupportedResolutions()
    {
        try
        {
            return ((HypeInterface.Callbacks)mActivity).getCameraSupportedResolutions();
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
        return "-1";
    }
    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public String getSerialNo()
    {
        try
        {
            return ((HypeInterface.Callbacks)mActivity).getSerialNo();
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
        return "-1";
    }
    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public boolean setLanguage(String lang,boolean isNew)
    {
        boolean status = false;
        try
        {
            // A null or empty language returns false without calling the activity. False also
            // comes back if the call throws.
            if((lang == null) || (lang.isEmpty()))
            {
                return status;
            }
            status = ((HypeInterface.Callbacks)mActivity).setLanguage(lang,isNew);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
        return status;
    }
    @android.webkit.JavascriptInterface
    public String getData(String appKey)
    {
        try
        {
            // Null is returned both for an empty key and on failure, so the page cannot tell a
            // missing entry from an error.
            if(CommonUtil.isNullOrEmpty(appKey))
            {
                return null;
            }
            return ((HypeInterface.Callbacks)mActivity).getData(appKey);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
        return null;
    }
    @android.webkit.JavascriptInterface
    public boolean setData(String appKey,String appValue)
    {
        try
        {
            // Empty values are refused, so an entry cannot be set to "". Use removeData to clear a
            // key.
            if(CommonUtil.isNullOrEmpty(appKey) || CommonUtil.isNullOrEmpty(appValue))
            {
                return false;
            }
            return ((HypeInterface.Callbacks)mActivity).setData(appKey,appValue);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
        return false;
    }
    @android.webkit.JavascriptInterface
    public boolean removeData(String appKey)
    {
        try
        {
            if(CommonUtil.isNullOrEmpty(appKey))
            {
                return false;
            }
            return ((HypeInterface.Callbacks)mActivity).removeData(appKey);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
        return false;
    }

    @android.webkit.JavascriptInterface
    public void exitApp()
    {
        // Ends the whole process at once. The activity's lifecycle callbacks do not run, and
        // pending work on other threads is dropped.
        System.exit(0);
    }

    @android.webkit.JavascriptInterface
    public String outlookAccessToken(String clientId)
    {
        try
        {
            // The Outlook and Google token getters return null for an empty client id or on any
            // failure.
            if(CommonUtil.isNullOrEmpty(clientId))
            {
                return null;
            }
            return ((HypeInterface.CalendarHandler)mActivity).getOutlookToken(clientId);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
        return null;
    }

    @android.webkit.JavascriptInterface
    public String updateOutlookAccessToken(String clientId)
    {
        try
        {
            if(CommonUtil.isNullOrEmpty(clientId))
            {
                return null;
            }
            return ((HypeInterface.CalendarHandler)mActivity).updateOutlookToken(clientId);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
        return null;
    }

    @android.webkit.JavascriptInterface
    public void signOutOutlook(String clientId)
    {
        try
        {
            ((HypeInterface.CalendarHandler)mActivity).signOutOutlookAndroid(clientId);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }

    @android.webkit.JavascriptInterface
    public String googleAccessToken(String clientId)
    {
        try
        {
            if(CommonUtil.isNullOrEmpty(clientId))
            {
                return null;
            }
            return ((HypeInterface.CalendarHandler)mActivity).getGoogleToken(clientId);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
        return null;
    }

    @android.webkit.JavascriptInterface
    public void signOutGoogle(String clientId)
    {
        try
        {
            ((HypeInterface.CalendarHandler)mActivity).signOutGoogleAndroid(clientId);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }

    @android.webkit.JavascriptInterface
    public void showGoogleProgress(int progressType,String clientId)
    {
        try
        {
            ((HypeInterface.CalendarHandler)mActivity).showProgress(progressType,clientId);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }

    @android.webkit.JavascriptInterface
    public void hideGoogleProgress(String clientId)
    {
        try
        {
            ((HypeInterface.CalendarHandler)mActivity).hideProgress(clientId);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }

    @android.webkit.JavascriptInterface
    public void screenControlKeyboard(int openOrNot)
    {
        try
        {
            // Only 1 sets the flag. Any other value leaves isScreenKeyboardOpen as it was, so this
            // bridge never clears it.
            if(openOrNot == 1)
            {
                mHypeInterface.isScreenKeyboardOpen = true;
            }
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }
    @android.webkit.JavascriptInterface
    public void showKeyboardForcefully()
    {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so calling this while the keyboard is already
        // shown can hide it.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }
    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void openExternalURL(String strExternalURL)
    {
        try
        {
            if(CommonUtil.isNullOrEmpty(strExternalURL))
            {
                return;
            }
            ((HypeInterface.Callbacks)mActivity).openExternalURL(strExternalURL);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void setIsCallview(boolean isCallView)
    {
        try
        {
            mWebContainerFragment.setIsCallviewActive(isCallView);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void openEmail(String strExternalemail)
    {
        try
        {
            if(CommonUtil.isNullOrEmpty(strExternalemail))
            {
                return;
            }
            ((HypeInterface.Callbacks)mActivity).openEmail(strExternalemail);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void openDialPad(String strExternalPhone)
    {
        try
        {
            if(CommonUtil.isNullOrEmpty(strExternalPhone))
            {
                return;
            }
            ((HypeInterface.Callbacks)mActivity).openDialPad(strExternalPhone);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void showLoaderWithText(String loadingLabel)
    {
        try
        {
            if(CommonUtil.isNullOrEmpty(loadingLabel))
            {
                return;
            }
            ((HypeInterface.Callbacks)mActivity).showLoaderWithText(loadingLabel);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void hideLoaderWithText(String loadingLabel)
    {
        try
        {
            ((HypeInterface.Callbacks)mActivity).hideLoaderWithText(loadingLabel);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void exitGuruApp()
    {
        try
        {
            ((HypeInterface.Callbacks)mActivity).exitGuruApp();
        }
        catch(Exception e)
        {
            // Any failure in the host's exit path, including the activity not implementing
            // Callbacks, falls back to ending the process.
            exitApp();
        }
    }

    @android.webkit.JavascriptInterface
    public void playRingSound(int mPlayOrPause,int tabIndex)
    {

    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void isInCallView(boolean isInCall)
    {
        try
        {
            // While mHypeInterface is null, the call and dial status calls do nothing, and the
            // getters below return false.
            if(mHypeInterface != null)
            {
                mHypeInterface.setIncallOrDialStatus(isInCall);
            }
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public boolean getDeeplinkStatus()
    {
        boolean isDeeplink = false;
        try
        {
            if(mHypeInterface != null)
            {
                isDeeplink = mHypeInterface.getDeeplinkStatus();
            }
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
        return isDeeplink;
    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void setDeeplink()
    {
        try
        {
            if(mHypeInterface != null)
            {
                mHypeInterface.setDeeplinkStatus(true);
            }
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }
    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public boolean getIsInCallView()
    {
        boolean isInCallView = false;
        try
        {
        	if(mHypeInterface != null)
        	{
        		isInCallView = mHypeInterface.getIncallOrDialStatus();
        	}
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
        return isInCallView;
    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public String getCameraDetails()
    {
        // The result is hand-built JSON in which the camera count is a quoted string. With
        // permission and two cameras it reads {"permission":true, "noOfCameras":"2" }.
        String json = null;
        try
        {
            boolean previewVideoPermission = false;
            // -1 means the CAMERA permission is not granted, so the cameras were not counted. A
            // count of 0 can also come from getNumberOfCameras when access fails.
            int noOfCamera = -1;
            if(ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED)
            {
                previewVideoPermission = true;
                noOfCamera = getNumberOfCameras();
            }
            json = "{\"permission\":"+previewVideoPermission+", "+"\"noOfCameras\":\""+noOfCamera+"\" }";
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
            // The same shape as the no-permission result, so the page always gets parseable JSON.
            json = "{\"permission\":"+false+", "+"\"noOfCameras\":\""+-1+"\" }";
        }
        return json;
    }
    /**
     * Not a bridge method. Returns the number of camera ids the system reports, or 0 if
     * CameraAccessException is thrown.
     */
    public int getNumberOfCameras() {
        CameraManager manager = (CameraManager) mActivity.getSystemService(Context.CAMERA_SERVICE);

        try {
            String[] cameraIds = manager.getCameraIdList();
            return cameraIds.length;
        } catch (CameraAccessException e) {
            return 0;
        }
    }
    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void DOMready()
    {
        try
        {
            ((HypeInterface.Callbacks)mActivity).DOMready();
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void isInChatView(boolean status)
    {
        try
        {
            if(mHypeInterface != null)
            {
                mHypeInterface.setInChatView(status);
            }
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void serverChanged(String serverUrl)
    {
        try
        {
            ((HypeInterface.Callbacks)mActivity).serverChanged(serverUrl);
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void callEnded()
    {
        try
        {
            ((HypeInterface.Callbacks)mActivity).callEnded();
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }

    @android.webkit.JavascriptInterface//(setting the method to be accessible for calling by the web page)
    public void callAccepted()
    {
        try
        {
            ((HypeInterface.Callbacks)mActivity).callAccepted();
        }
        catch(Exception e)
        {
            CommonExceptionHandler.handleException(e);
        }
    }
}
