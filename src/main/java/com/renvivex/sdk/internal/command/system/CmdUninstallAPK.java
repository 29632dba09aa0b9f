/*
 * Names the package to uninstall. The string is stored as given through the constructor or the
 * setter, with no check that it is non-null or well formed.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdUninstallAPK implements SDKParsable {
    private CmdUninstallAPK() {
    }

    public CmdUninstallAPK(String packageName) {
        this();
        mPackageName = packageName;
    }

    private String mPackageName;

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }
}
