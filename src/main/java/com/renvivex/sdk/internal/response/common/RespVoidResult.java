/*
 * Response payload with no fields, for calls that return nothing.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespVoidResult implements SDKParsable {
}
