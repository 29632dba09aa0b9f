/*
 * Notification carrying the package name tied to a crash. It is built through the one-argument
 * constructor, since the no-arg one is private, and the setter can replace the name later.
 */
package com.renvivex.sdk.internal.command.common;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 异常通知
 */
public class CmdCrashNotify implements SDKParsable {
    private String mPackageName;

    private CmdCrashNotify() {

    }

    public CmdCrashNotify(String packageName) {
        this();
        this.mPackageName = packageName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }
}
