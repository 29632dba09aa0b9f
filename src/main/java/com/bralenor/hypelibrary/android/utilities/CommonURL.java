/*
 * Process-wide static holder for the login, guest, guru and extra addresses, read and written
 * through static accessors. Every field starts as null and keeps its last value until the process
 * ends, with no synchronization around reads or writes.
 */
package com.bralenor.hypelibrary.android.utilities;

import android.net.Uri;

public class CommonURL {
	private static String mHypeLoginURL;
	private static String mHypeLoginSuccessURL;
	private static String mHypeLoginBaseURL;
	private static String mGuruBaseURL;
	private static String mHypeGuestURL;
	/**
	 * This is the only entry kept as a parsed Uri rather than a String.
	 */
	private static Uri mHypeExtraURI;
	
	public static String getHypeLoginURL() {
		return mHypeLoginURL;
	}
	public static void setHypeLoginURL(String mHypeLoginURL) {
		CommonURL.mHypeLoginURL = mHypeLoginURL;
	}
	public static String getHypeLoginSuccessURL() {
		return mHypeLoginSuccessURL;
	}
	public static void setHypeLoginSuccessURL(String mHypeLoginSuccessURL) {
		CommonURL.mHypeLoginSuccessURL = mHypeLoginSuccessURL;
	}
	/**
	 * Stores the base with "/login.html" appended, so the getter returns the full page address;
	 * base E gives E/login.html, and a null base gives the text "null/login.html".
	 */
	public static void setHypeLoginBaseURL(String url) {
		CommonURL.mHypeLoginBaseURL = url + "/login.html";
	}
	public static void setGuruBaseURL(String url) {
		CommonURL.mGuruBaseURL = url;
	}
	public static String getHypeGuestURL() {
		return mHypeGuestURL;
	}
	public static void setHypeGuestURL(String mHypeGuestURL) {
		CommonURL.mHypeGuestURL = mHypeGuestURL;
	}
	public static Uri getHypeExtraURI() {
		return mHypeExtraURI;
	}
	public static void setHypeExtraURI(Uri mHypeExtraURI) {
		CommonURL.mHypeExtraURI = mHypeExtraURI;
	}
	public static String getHypeLoginBaseURL() {
		return mHypeLoginBaseURL;
	}
	public static String getGuruBaseURL() {
		return mGuruBaseURL;
	}
	
}
