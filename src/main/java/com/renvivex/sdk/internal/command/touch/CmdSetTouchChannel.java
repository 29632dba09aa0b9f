/*
 * Holds the USB source used as the touch box channel. The private no-argument constructor forces a
 * source at creation, and the setter can swap it later.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUSBSource;

/**
 * 设置触摸盒子信道
 */
public class CmdSetTouchChannel implements SDKParsable {

    private SDKUSBSource mSource;

    private CmdSetTouchChannel(){}

    public CmdSetTouchChannel(SDKUSBSource source) {
        this();
        mSource = source;
    }

    public SDKUSBSource getSource() {
        return mSource;
    }

    public void setSource(SDKUSBSource source) {
        mSource = source;
    }
}
