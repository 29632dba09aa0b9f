/*
 * Command carrying one alias-name string. The string is set by the constructor or the setter and
 * read with getAliasName.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * @hide
 */
public class CmdSetDeviceAliasName implements SDKParsable {

    /**
     * Stored exactly as given, so null or empty strings pass through unchecked.
     */
    private String mAliasName;

    private CmdSetDeviceAliasName() {
    }

    public CmdSetDeviceAliasName(String aliasName) {
        this();
        mAliasName = aliasName;
    }

    public String getAliasName() {
        return mAliasName;
    }

    public void setAliasName(String aliasName) {
        mAliasName = aliasName;
    }
}
