/*
 * Describes a picture-in-picture source change: the source item, the on-screen Rect where it goes,
 * and an integer for the switch-app option. The fields are public, and toString prints all three.
 */
package com.renvivex.sdk.internal.command.source;

import android.graphics.Rect;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdChangeSourceForPIP implements SDKParsable {

    private CmdChangeSourceForPIP() {
    }

    public CmdChangeSourceForPIP(ISDKSourceHelper.SDKSourceItem sourceItem, Rect location) {
        this();
        this.sourceItem = sourceItem;
        this.location = location;
        // 0 records that the caller gave no switch-app choice.
        this.isSwitchApp = 0;
    }

    public CmdChangeSourceForPIP(ISDKSourceHelper.SDKSourceItem sourceItem, Rect location, boolean isSwitchApp) {
        this();
        this.sourceItem = sourceItem;
        this.location = location;
        // Maps true to 1 and false to 2, which keeps 0 free for "not given"; for example, passing
        // false stores 2.
        this.isSwitchApp = isSwitchApp ? 1 : 2;
    }

    public ISDKSourceHelper.SDKSourceItem sourceItem;
    public Rect location;

    /**
     * The constructors only ever set 0, 1 or 2, though the public field lets any int be written.
     */
    public int isSwitchApp;

    @Override
    public String toString() {
        return "CmdChangeSourceForPIP{" +
                "sourceItem=" + sourceItem +
                ", location=" + location +
                ", isSwitchApp=" + isSwitchApp +
                '}';
    }
}
