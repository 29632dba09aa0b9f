/*
 * Reads system properties to classify the chip platform and to tell whether the device runs as an
 * openSDK system; nothing is cached, so each call reads the properties again.
 */
package com.renvivex.sdk.util;

import android.os.SystemProperties;

public class PlatformUtils {

    public static boolean isMLGChip() {
        String manufacturer = SystemProperties.get("ro.product.manufacturer", "");
        if (("Droidlogic").equals(manufacturer) || "Amlogic".equals(manufacturer)
                || isCustomerChangeMLG()) {
            return true;
        }
        return false;
    }

    private static boolean isCustomerChangeMLG() {
        // Exact, case-sensitive match, so "TRUE" counts as false here, unlike the getBoolean path
        // below.
        return SystemProperties.get("persist.sys.change.mlg.name", "false").equals("true");
    }

    /**
     * 不确定时请调用此重载方法，属性未设置时返回true。
     */
    public static boolean isOpenSdkSystemService() {
        return isOpenSdkSystemService(true);
    }

    /**
     * 判断是否为openSDK系统，属性未设置时返回priorityReturn
     */
    public static boolean isOpenSdkSystemService(boolean priorityReturn) {
        return SystemPropertiesInternal.getBoolean("persist.sys.opensdk.system", priorityReturn);
    }


}
