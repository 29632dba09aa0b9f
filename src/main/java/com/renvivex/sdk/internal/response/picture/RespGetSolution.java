/*
 * Wraps one ISDKPictureHelper.SDKSolution as an SDKParsable, and the public constructor runs the
 * private no-argument one, then sets result.
 */
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespGetSolution implements SDKParsable {
    public ISDKPictureHelper.SDKSolution result;

    private RespGetSolution() {}

    public RespGetSolution(ISDKPictureHelper.SDKSolution result) {
        this();
        this.result = result;
    }
}
