/*
 * Carries a single SDKToolbarType result in a public field, assigned by the public constructor
 * after it chains to the private no-argument one.
 */
package com.renvivex.sdk.internal.response.configure;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKToolbarType;

public class RespGetToolbarType implements SDKParsable {
    public SDKToolbarType toolbarType;

    private RespGetToolbarType() {}

    public RespGetToolbarType(SDKToolbarType toolbarType) {
        this();
        this.toolbarType = toolbarType;
    }
}
