/*
 * Wraps one SDKUSBSource value as an SDKParsable response; the public constructor chains to the
 * empty private one and then stores the source.
 */
package com.renvivex.sdk.internal.response.touch;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUSBSource;

public class RespGetTouchChannel implements SDKParsable {
    private SDKUSBSource mSource;

    private RespGetTouchChannel() {

    }

    public RespGetTouchChannel(SDKUSBSource source) {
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
