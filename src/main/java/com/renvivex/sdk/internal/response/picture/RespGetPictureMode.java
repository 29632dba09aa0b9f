/*
 * Wraps one ISDKPictureHelper.SDKPictureMode as an SDKParsable, and the public constructor chains
 * to the private no-argument one before it stores result.
 */
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespGetPictureMode implements SDKParsable {
    public ISDKPictureHelper.SDKPictureMode result;

    private RespGetPictureMode() {}

    public RespGetPictureMode(ISDKPictureHelper.SDKPictureMode result) {
        this();
        this.result = result;
    }
}
