/*
 * Describes a touch upgrade: a path plus silence and willNotReboot flags. The fields are private,
 * and each one has a getter and a setter.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdUpgradeTouch implements SDKParsable {

    public CmdUpgradeTouch() {
    }

    /**
     * Sets all three values at once; the other constructors leave both flags false.
     */
    public CmdUpgradeTouch(String path, boolean isSilence, boolean willNotReboot) {
        this();
        this.path = path;
        this.silence = isSilence;
        this.willNotReboot = willNotReboot;
    }

    /**
     * Sets only the path; silence and willNotReboot stay false until their setters are called.
     */
    public CmdUpgradeTouch(String path) {
        this.path = path;
    }

    private String path;

    private boolean silence;

    private boolean willNotReboot;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSilence() {
        return silence;
    }

    public void setSilence(boolean silence) {
        this.silence = silence;
    }

    public boolean isWillNotReboot() {
        return willNotReboot;
    }

    public void setWillNotReboot(boolean willNotReboot) {
        this.willNotReboot = willNotReboot;
    }
}
