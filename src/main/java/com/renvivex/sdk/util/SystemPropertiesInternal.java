/*
 * Reads Android system properties through reflection, falling back to the caller's default when
 * the call fails or yields null.
 */
package com.renvivex.sdk.util;

import java.lang.reflect.Method;

class SystemPropertiesInternal {

    static String get(String prop, String defValue) {
        String value = defValue;

        try {
            Class cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", new Class[]{String.class, String.class});
            Object oServerProp = method.invoke(cls, new Object[]{prop, defValue});
            if (null != oServerProp) {
                value = (String) oServerProp;
            }
        } catch (Exception e) {
            RLog.e("SystemPropertiesInternal",e.getMessage());
        }

        return value;
    }

    static boolean getBoolean(String prop, boolean defValue) {
        // Boolean.valueOf is true only for "true", ignoring case, so a property set to "1" reads
        // as false.
        return Boolean.valueOf(get(prop, String.valueOf(defValue)));
    }

}
