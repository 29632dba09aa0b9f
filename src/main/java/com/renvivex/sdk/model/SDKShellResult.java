/*
 * Holds an exit code and a message behind plain getters and setters. Until they are set, the exit
 * code reads 0 and the message reads null.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKShellResult implements SDKParsable {
    private int mExitCode;
    private String mMessage;

    public int getExitCode() {
        return mExitCode;
    }

    public void setExitCode(int exitCode) {
        mExitCode = exitCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }
}
