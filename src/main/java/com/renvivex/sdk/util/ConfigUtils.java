/*
 * Reports whether screen capture should come from VDS, reading the property on every call.
 */
package com.renvivex.sdk.util;

import android.os.SystemProperties;

public class ConfigUtils {

    /**
     * persist.sys.capture_from_vds 为 "1" 时从 VDS 取屏
     */
    public static boolean isCaptureFromVds() {
        return "1".equals(SystemProperties.get("persist.sys.capture_from_vds", "0"));
    }
}
