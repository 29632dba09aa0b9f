/*
 * Turns SDKParsable results into the JSON strings the SDK exchanges, and builds HANDLER_NOT_FOUND
 * error responses. Every encode helper wraps its value in a Resp*Result object and goes through
 * encodeResponse. encodeResponse serializes twice: the payload becomes a JSON string, then that
 * string is placed in an SDKResponse together with the payload class's simple name, and the
 * SDKResponse is serialized again. The two error paths log a HandlerNotFoundException only to
 * record a stack trace and never throw it.
 */
package com.renvivex.sdk.internal.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.renvivex.sdk.internal.model.ResponseCallback;
import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.common.RespByteArrayResult;
import com.renvivex.sdk.internal.response.common.RespIntArrayResult;
import com.renvivex.sdk.internal.response.common.RespIntegerResult;
import com.renvivex.sdk.internal.response.common.RespLongResult;
import com.renvivex.sdk.internal.response.common.RespStringArrayResult;
import com.renvivex.sdk.internal.response.common.RespStringResult;
import com.renvivex.sdk.internal.response.common.RespVoidResult;

public class ResponseUtil {
    private ResponseUtil() {

    }

    /**
     * For example, encodeIntegerResponse(5) serializes a RespIntegerResult to a JSON string, then
     * serializes an SDKResponse that holds the name RespIntegerResult and that string, so the
     * payload appears as an escaped string inside the outer JSON.
     */
    public static String encodeResponse(SDKParsable resp) {
        String data = JSON.toJSONString(resp);
        return JSON.toJSONString(new SDKResponse(resp.getClass().getSimpleName(), data));
    }

    public static String encodeIntArrayResponse(int[] results) {
        return encodeResponse(new RespIntArrayResult(results));
    }

    public static String encodeByteArrayResponse(byte[] results) {
        return encodeResponse(new RespByteArrayResult(results));
    }

    public static String encodeStringArrayResponse(String[] results) {
        return encodeResponse(new RespStringArrayResult(results));
    }

    public static String encodeIntegerResponse(int result) {
        return encodeResponse(new RespIntegerResult(result));
    }

    public static String encodeLongResponse(long result) {
        return encodeResponse(new RespLongResult(result));
    }

    public static String encodeBooleanResponse(boolean result) {
        return encodeResponse(new RespBooleanResult(result));
    }

    public static String encodeStringResponse(String result) {
        return encodeResponse(new RespStringResult(result));
    }

    public static String encodeVoidResponse() {
        return encodeResponse(new RespVoidResult());
    }

    /**
     * A null callback is ignored; otherwise the callback receives the HANDLER_NOT_FOUND response
     * synchronously on the calling thread.
     */
    public static void errorCallback(ResponseCallback callback) {
        if (callback == null) {
            return;
        }
        Log.e("ResponseUtil", "on error callback", new HandlerNotFoundException());
        callback.onCall(new SDKResponse(SDKResponse.Status.HANDLER_NOT_FOUND));
    }

    public static String errorReturn() {
        Log.e("ResponseUtil", "on error return", new HandlerNotFoundException());
        return JSON.toJSONString(new SDKResponse(SDKResponse.Status.HANDLER_NOT_FOUND));
    }

    public static class HandlerNotFoundException extends RuntimeException {
        public HandlerNotFoundException() {
            super("Handler not found!");
        }
    }
}
