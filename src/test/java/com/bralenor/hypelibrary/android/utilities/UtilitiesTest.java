/*
 * Checks that language codes are matched case-insensitively against the supported set, with
 * English as the fallback, and that the login URL is built by appending the login page to the base
 * URL.
 */
package com.bralenor.hypelibrary.android.utilities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilitiesTest {

    @Test
    public void supportedLanguagesAreKeptAndOthersFallBackToEnglish() {
        assertEquals("es", LanguageManager.isLangSupported("ES"));
        assertEquals("zh", LanguageManager.isLangSupported("zh"));
        assertEquals("en", LanguageManager.isLangSupported("fr"));
        // A null code gets the same English fallback as an unsupported one, rather than an
        // exception.
        assertEquals("en", LanguageManager.isLangSupported(null));
    }

    @Test
    public void loginBaseUrlPointsAtTheLoginPage() {
        CommonURL.setHypeLoginBaseURL("https://hype.example");
        assertEquals("https://hype.example/login.html", CommonURL.getHypeLoginBaseURL());
    }
}
