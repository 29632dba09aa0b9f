/*
 * Wraps an SDKShellResult as an SDKParsable response, so ResponseUtil.encodeResponse can turn it
 * into JSON tagged with the name RespShellCommand.
 */
package com.renvivex.sdk.internal.response.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKShellResult;

public class RespShellCommand implements SDKParsable {
    private SDKShellResult mShellResult;

    /**
     * Leaves the shell result null.
     */
    private RespShellCommand() {

    }

    public RespShellCommand(SDKShellResult shellResult) {
        this();

        mShellResult = shellResult;
    }

    public SDKShellResult getShellResult() {
        return mShellResult;
    }

    public void setShellResult(SDKShellResult shellResult) {
        mShellResult = shellResult;
    }
}
