/*
 * Static helpers used across the library for string checks, alert dialogs, app exit, SHA-1 hex
 * hashing, permission checks, keyboard hiding, locale-specific string lookup and preference reads.
 * Several helpers catch any exception and pass it to CommonExceptionHandler. On failure those
 * helpers return a default such as false, "" or null, or do nothing, instead of throwing.
 */
package com.bralenor.hypelibrary.android.utilities;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.security.MessageDigest;
import java.util.Locale;

public class CommonUtil {
	public final static String SELECTED_LANGUAGE= "Locale.Helper.Selected.Language";
	
	/**
	 * The guard used throughout the library returns true only for null or "". A whitespace-only
	 * string such as " " counts as non-empty.
	 */
	public static boolean isNullOrEmpty(String s) {
		return s == null || s.length() == 0;
	}
	
	/**
	 * Each button is added only when its label is non-empty, and all buttons share one handler
	 * that tells them apart by which (BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL). The
	 * dialog is cancelled after the handler returns, and an exception thrown by the handler is
	 * logged without propagating.
	 */
	public static void showDialog(Context context, String title, String message, int icon, String positiveBtnString, String negativeBtnString, String neutralBtnWstring, final AlertDialogOnClickListener handler){
		try {
			if (context==null) return;
			
			AlertDialog.Builder builder = new AlertDialog.Builder(context); 
			builder.setTitle(title); 
			builder.setMessage(message); 
			// Back presses and outside taps do not dismiss the dialog, so closing it goes through
			// a button.
			builder.setCancelable(false); 
			builder.setIcon(icon); 
			         
			if (!CommonUtil.isNullOrEmpty(positiveBtnString)) {
				builder.setPositiveButton(positiveBtnString, new DialogInterface.OnClickListener() { 
					public void onClick(DialogInterface dialog, int which) { 
						try{
							if (handler!=null)
								handler.onClick(dialog, which);
							dialog.cancel(); 
						} catch (Exception e) {
							CommonExceptionHandler.handleException(e);
						}
					} 
				});
			}
			
			if (!CommonUtil.isNullOrEmpty(negativeBtnString)) {
				builder.setNegativeButton(negativeBtnString, new DialogInterface.OnClickListener() { 
					public void onClick(DialogInterface dialog, int which) { 
						try{ 
							if (handler!=null)
								handler.onClick(dialog, which);
							dialog.cancel(); 
						} catch (Exception e) {
							CommonExceptionHandler.handleException(e);
						}
					} 
				});
			}
			
			if (!CommonUtil.isNullOrEmpty(neutralBtnWstring)) {
				builder.setNeutralButton(neutralBtnWstring, new DialogInterface.OnClickListener() { 
					public void onClick(DialogInterface dialog, int which) { 
						try{ 
							if (handler!=null)
								handler.onClick(dialog, which);
							dialog.cancel(); 
						} catch (Exception e) {
							CommonExceptionHandler.handleException(e);
						}
					} 
				});
			}
			
			AlertDialog dialog = builder.create(); 
			dialog.show(); 
		} catch (Exception e) {
			CommonExceptionHandler.handleException(e);
		}
	}
	
	/**
	 * Callback for showDialog, where which carries the DialogInterface constant of the pressed
	 * button.
	 */
	public interface AlertDialogOnClickListener {
        void onClick(DialogInterface dialog, int which);
    }
	
	/**
	 * Only when the app's package name contains ".guru." does this send an explicit broadcast to
	 * the named voice-command receiver and show an "Exiting..." toast; otherwise it does nothing.
	 */
	public static void sendBroadcastToVoiceCommandService(Context context) {
		try {
			if (context==null) return;
			if (context.getApplicationContext().getPackageName().contains(".guru.")) {
				//Set the broadcast receiver of voice command here 
				Intent intent = new Intent();
				// Lets the broadcast reach the receiver's app even while that app is in the
				// stopped state.
				intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
				intent.setComponent(new ComponentName("com.bralenor.android.voicecommand", "com.bralenor.android.voicecommand.VoiceCommandBroadcastReceiver"));
				context.sendBroadcast(intent);
		    
		    	//Show toast
				Toast.makeText(context, "Exiting...", Toast.LENGTH_SHORT).show();			
			}
		} catch (Exception e) {
			CommonExceptionHandler.handleException(e);
		}
	}
	
	/**
	 * Finishes the activity and removes its task, notifies the voice-command receiver, then ends
	 * the process. System.exit runs even when context is null.
	 */
	public static void exitApp(FragmentActivity context) {
		try {
			if (context!=null) {
				context.finishAndRemoveTask();
				sendBroadcastToVoiceCommandService(context);
			}
			System.exit(0);
		} catch (Exception e) {
			CommonExceptionHandler.handleException(e);
		}
	}
	
	/**
	 * Hashes the UTF-8 bytes of input and returns the SHA-1 digest as 40 lowercase hex characters,
	 * or "" if hashing throws.
	 */
	public static String makeSHA1Hash(String input) {
	    String result = "";
	    try {
		    MessageDigest md = MessageDigest.getInstance("SHA1");
		    md.reset();
		    byte[] buffer = input.getBytes("UTF-8");
		    md.update(buffer);
		    byte[] digest = md.digest();
		
		    for (int i = 0; i < digest.length; i++) {
		        // Adding 0x100 forces three hex digits so substring(1) keeps a leading zero: byte
		        // 0x0a gives 0x10a, then "10a", then "0a", and byte -1 gives 511, then "1ff", then
		        // "ff".
		        result += Integer.toString( ( digest[i] & 0xff ) + 0x100, 16).substring( 1 );
		    }
	    } catch (Exception e) {
			CommonExceptionHandler.handleException(e);
		}
	    return result;
	}
	
	private static String mUUIDPreferenceName = "HYPE_UUID";
	/**
	 * Name of the library's SharedPreferences file, exposed through getSharedPreferencesName;
	 * getPrefsData reads the default preferences rather than this file.
	 */
	private static String mSharedPreferencesName = "HypePreferences";
	
	public static String getSharedPreferencesName() {
		return mSharedPreferencesName;
	}

	/**
	 * Below Android 6.0 (API 23), permissions are granted at install time, so the method returns
	 * true. From API 23 it asks PermissionChecker, and any exception makes it return false.
	 */
	public static boolean checkPermission(Context context, String permissionName) {
		boolean ret = false;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				int permissionCheck = PermissionChecker.checkSelfPermission(context, permissionName);
				ret = permissionCheck == PackageManager.PERMISSION_GRANTED;
			} else {
				ret = true;
			}
		} catch (Exception e) {
			CommonExceptionHandler.handleException(e);
		}
		return ret;
	}
	
	/**
	 * Hides the soft keyboard for v, or for the activity's focused view when v is null. It returns
	 * quietly when the fragment, input service or focused view is missing, and an exception from a
	 * null activity is only logged.
	 */
	public static void hideKeyboard(Fragment fragment, View v){
		try {
			if (fragment == null) return;
	        InputMethodManager imm =
	                (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	        if (imm == null) return;
	        if (v==null) {
		        v = fragment.getActivity().getCurrentFocus();
		    	if (v == null) return;
	        }
	        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			CommonExceptionHandler.handleException(e);
		}
    }
	
	public static String getLocaleStringResource(Locale requestedLocale, int resourceId, Context context) {
	    String result;
	    // Copies the configuration so the app's own resources keep their locale, and only the
	    // derived context uses requestedLocale.
	    Configuration config = new Configuration(context.getResources().getConfiguration());
	    config.setLocale(requestedLocale);
	    result = context.createConfigurationContext(config).getText(resourceId).toString();          
	    return  result;
	}
	
	/**
	 * Returns true only if every listed permission is granted, stopping at the first denied one. A
	 * null or empty list gives true.
	 */
	public static boolean hasPermissions(Context context, String... permissions) {
	    if (permissions != null) {
	        for (String permission : permissions) {
	            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
	                return false;
	            }
	        }
	    }
	    return true;
	}
	
	/**
	 * Reads from the app's default SharedPreferences and returns null for a null or empty key or a
	 * missing entry. It also returns null on any failure, such as a non-string value stored under
	 * key.
	 */
	public static String getPrefsData(Context context, String key) {
		String value = null;
		try {
			if (CommonUtil.isNullOrEmpty(key))
				return null;
			
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
			value = preferences.getString(key, null);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return value;
	}
}
