/*
 * Pairs a language string with a country string. The no-argument constructor leaves both null so
 * they can be assigned later.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKLocaleInfo implements SDKParsable {
    public String language;
    public String country;

    public SDKLocaleInfo() { }

    public SDKLocaleInfo(String language, String country) {
        this.language = language;
        this.country = country;
    }
}
