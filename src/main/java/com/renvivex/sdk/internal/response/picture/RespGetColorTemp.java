/*
 * Wraps one ISDKPictureHelper.SDKColorTemp as an SDKParsable, and the public constructor runs the
 * private no-argument one before it stores result.
 */
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespGetColorTemp implements SDKParsable {
    public ISDKPictureHelper.SDKColorTemp result;

    private RespGetColorTemp() {}

    public RespGetColorTemp(ISDKPictureHelper.SDKColorTemp result) {
        this();
        this.result = result;
    }
}
