/*
 * Holds whether touch input is switched to Android. The private no-argument constructor means the
 * direction is given at construction, and the setter can change it afterwards.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 设置触摸盒子信道模式
 */
public class CmdSetTouchSourceSwitch implements SDKParsable {

    private boolean mToAndroid;

    private CmdSetTouchSourceSwitch() {
    }

    public CmdSetTouchSourceSwitch(boolean toAndroid) {
        mToAndroid = toAndroid;
    }

    public boolean isToAndroid() {
        return mToAndroid;
    }

    public void setToAndroid(boolean toAndroid) {
        mToAndroid = toAndroid;
    }
}
