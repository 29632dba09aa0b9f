/*
 * Maps a language code to itself when it is one of four supported codes, and to "en" otherwise.
 */
package com.bralenor.hypelibrary.android.utilities;

import java.util.Arrays;

public class LanguageManager {
	private final static String[] supportiveExt = { "es", "ko", "ur", "zh"};

	/**
	 * The match ignores case, so "ES" returns "es" and "fr" returns "en". A null value throws
	 * inside, the exception is printed, and the method also returns "en".
	 */
	public static String isLangSupported(String value) {
		String string;
		try {
			string = value.toLowerCase();
			if (Arrays.asList(supportiveExt).contains(string))
				return string;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return "en";
	}

}
