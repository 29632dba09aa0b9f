package com.renvivex.sdk.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.common.RespIntArrayResult;
import com.renvivex.sdk.internal.response.common.RespIntegerResult;
import com.renvivex.sdk.internal.response.common.RespStringResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * SDK中的对象序列化格式统一采用 {@link JSON} 格式。
 */
public class ParseUtil {

    public static String getClassName(SDKParsable object) {
        return object.getClass().getName();
    }

    public static String encodeJSON(Object o) {
        return JSON.toJSONString(o);
    }

    public static <T> T decodeJSON(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, cls);
    }


    /**
     * Unlike the String overload, this falls back to a default-constructed instance on a null
     * response, a non-SUCCESS status or a null parse result. It returns null only when
     * createInstance fails.
     */
    public static <T> T decodeJSON(SDKResponse response, Class<T> cls) {
        if (response == null) {
            return createInstance(cls);
        }
        if (response.getStatus() != SDKResponse.Status.SUCCESS) {
            RLog.e("ParseUtil", "Response error! [ "+response.getStatus()+" ]");
            return createInstance(cls);
        }
        T obj = JSON.parseObject(response.getParamsJson(), cls);
        return obj != null ? obj : createInstance(cls);
    }

    /**
     * 创建{@link T}对象的实例（调用默认无参构造方法）
     *
     * @param clazz Class type 默认无参构造方法
     * @param <T> 需要创建的对象的类型
     * @return 如果创建成功则返回实例，否则返回null
     */
    private static <T> T createInstance(Class<T> clazz) {
        // setAccessible lets a private no-arg constructor be used. Any reflective failure is
        // logged and gives null.
        String logTag = "ParseUtil";
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            if (constructor == null) {
                return null;
            }
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (IllegalAccessException exp) {
            RLog.e(logTag, exp);
        } catch (NoSuchMethodException exp) {
            RLog.e(logTag, exp);
        } catch (InvocationTargetException exp) {
            RLog.e(logTag, exp);
        } catch (InstantiationException exp) {
            RLog.e(logTag, exp);
        }
        return null;
    }

    /**
     * Decode a response that contains a string return result to obtain the string return result
     * @param response source response object
     * @return the string return object
     */
    public static String decodeStringResponse(SDKResponse response) {
        // A null response returns null here. A failed response instead yields the result of a
        // default-constructed RespStringResult.
        if (response == null) {
            return null;
        }
        RespStringResult respResult = decodeJSON(response, RespStringResult.class);
        if (respResult == null) {
            return null;
        }
        return respResult.getResult();
    }

    /**
     * Decode a response that contains a boolean return result to obtain the boolean return result
     * @param response source response object
     * @return the boolean return object
     */
    public static boolean decodeBooleanResponse(SDKResponse response) {
        // A null response returns false. A non-SUCCESS response returns whatever a
        // default-constructed RespBooleanResult reports.
        if (response == null) {
            return false;
        }
        RespBooleanResult respResult = decodeJSON(response, RespBooleanResult.class);
        if (respResult == null) {
            return false;
        }
        return respResult.getResult();
    }

    /**
     * Decode a response that contains an int return result to obtain the int return result
     * @param response source response object
     * @return the int return object
     */
    public static int decodeIntResponse(SDKResponse response) {
        // -1 is returned only for a null response. A failed response returns the result field of a
        // freshly constructed RespIntegerResult.
        if (response == null) {
            return -1;
        }
        RespIntegerResult respResult = decodeJSON(response, RespIntegerResult.class);
        if (respResult == null) {
            return -1;
        }
        return respResult.result;
    }

    /**
     * Decode a response that contains an array of int return result to obtain the array of int
     * @param response source response object
     * @return the array of int object
     */
    public static int[] decodeIntArrayResponse(SDKResponse response) {
        // A null response gives null. A failed response gives the result field of a default
        // RespIntArrayResult.
        if (response == null) {
            return null;
        }
        RespIntArrayResult respResult = decodeJSON(response, RespIntArrayResult.class);
        if (respResult == null) {
            return null;
        }
        return respResult.result;
    }


}
