/*
 * Describes an APK install request: the file path, an optional action string and a silent flag.
 * All three are stored as given, and getters and setters expose each one.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdInstallAPK implements SDKParsable {
    private CmdInstallAPK() {
    }

    /**
     * Leaves mAction null; use the three-argument form to supply an action.
     */
    public CmdInstallAPK(String path, boolean isSilent) {
        this();
        mIsSilent = isSilent;
        mPath = path;
    }

    public CmdInstallAPK(String path, String action, boolean isSilent) {
        this();
        mIsSilent = isSilent;
        mAction = action;
        mPath = path;
    }

    private String mPath;

    private String mAction;

    /**
     * False unless the caller asks for silent install through a constructor or setSilent.
     */
    private boolean mIsSilent;

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(String action) {
        mAction = action;
    }

    public boolean isSilent() {
        return mIsSilent;
    }

    public void setSilent(boolean isSilent) {
        mIsSilent = isSilent;
    }
}
