package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum SDKConfigureType implements SDKParsable {

    /**
     * @see CmdInt
     */
    GET_MACHINE_SN_ALIAS,
    /**
     * @see CmdString
     */
    SET_MACHINE_SN_ALIAS,
    /**
     * @see CmdInt
     */
    GET_MACHINE_PN,
    /**
     * @see CmdString
     */
    SET_MACHINE_PN,
    /**
     * @see CmdInt
     */
    GET_PRODUCT_MODEL_ALIAS,
    /**
     * @see CmdString
     */
    SET_PRODUCT_MODEL_ALIAS,
    /**
     * @see CmdInt
     */
    GET_EYE_CARE_MODE_STATE,
    /**
     * @see CmdBoolean
     */
    SET_EYE_CARE_MODE_STATE,
    /**
     * @see CmdInt
     */
    GET_AMS_AUTO_LOGOUT_TIMEOUT,
    /**
     * @see CmdInt
     */
    SET_AMS_AUTO_LOGOUT_TIMEOUT,
    /**
     * @see CmdBoolean
     */
    GET_AMS_LOGIN_STATUS,
    /**
     * @see CmdBoolean
     */
    SET_AMS_LOGIN_STATUS,
    /**
     * @see CmdInt
     */
    GET_TOOL_BAR_TYPE,
    /**
     * @see CmdInt
     */
    SET_TOOL_BAR_TYPE,
    /**
     * @see CmdInt
     */
    GET_FILE_SURVIVAL_TIME,
    /**
     * @see CmdInt
     */
    SET_FILE_SURVIVAL_TIME,
    /**
     * @see CmdKeyValue
     */
    SET_CONFIGURATION,
    /**
     * @see CmdString
     */
    GET_CONFIGURATION,
    /**
     * @see CmdInt
     */
    SET_WEEK_NUMBER,
    /**
     * @see CmdInt
     */
    GET_WEEK_NUMBER,
    /**
     * @see CmdBoolean
     */
    GET_FLICKER_FREE_BACKLIGHT,
    /**
     * @see CmdSetLauncherAppDrawer
     */
    SET_LAUNCHER_APP_DRAWER,
    /**
     * @see CmdGetLauncherAppDrawer
     */
    GET_LAUNCHER_APP_DRAWER,
    /**
     * @see CmdInt
     */
    GET_BOOT_MODE,
    /**
     * @see CmdInt
     */
    SET_BOOT_MODE,
    /**
     * @see CmdInt
     */
    GET_RS232_DEVICE_ID,
    /**
     * @see CmdInt
     */
    SET_RS232_DEVICE_ID,
    /**
     * @see CmdString
     */
    GET_SCREEN_LOCK_PWD,
    /**
     * @see CmdString
     */
    SET_SCREEN_LOCK_PWD,
    /**
     * @see CmdString
     */
    CLEAR_SCREEN_LOCK_PWD,
    /**
     * @see CmdString
     */
    CHECK_SCREEN_LOCK_PWD,
    /**
     * @see CmdString
     */
    UNLOCK_SCREEN_LOCK,
    /**
     * @see CmdBoolean
     */
    GET_SCREEN_LOCK_STATE,
    /**
     * @see CmdString
     */
    GET_USB_LOCK_PWD,
    /**
     * @see CmdString
     */
    SET_USB_LOCK_PWD,
    /**
     * @see CmdString
     */
    CLEAR_USB_LOCK_PWD,
    /**
     * @see CmdBoolean
     */
    GET_SYSTEM_DOCK_STATUS,
    /**
     * @see CmdBoolean
     */
    SET_SYSTEM_DOCK_STATUS,
    /**
     * @see CmdBoolean
     */
    IS_FLOAT_TOOLBAR_ENABLED,
    /**
     * @see CmdBoolean
     */
    SET_FLOAT_TOOLBAR_ENABLED,
    /**
     * @see CmdInt
     */
    GET_AUTO_POWER_OFF_TIME,
    /**
     * @see CmdInt
     */
    SET_AUTO_POWER_OFF_TIME,
    /**
     * @see CmdBoolean
     */
    IS_USB_DISABLE_ALLOWED,
    /**
     * @see CmdBoolean
     */
    SET_USB_DISABLE_ALLOWED,
    /**
     * @see CmdBoolean
     */
    GET_WIFI_CONFIG,
    /**
     * @see CmdBoolean
     */
    SET_WIFI_CONFIG,
    /**
     * @see CmdInt
     */
    SET_NO_SIGNAL_MODE,
    /**
     * @see CmdInt
     */
    GET_NO_SIGNAL_MODE,
    /**
     * @see CmdString
     */
    GET_SETTINGS_ACCESS_PASSWORD,
    /**
     * @see CmdString
     */
    SET_SETTINGS_ACCESS_PASSWORD,
    /**
     * @see CmdString
     */
    CLEAR_SETTINGS_ACCESS_PASSWORD,
    /**
     * @see CmdBoolean
     */
    IS_SETTINGS_ACCESS_PASSWORD_ENABLED,
    /**
     * @see CmdBoolean
     */
    SET_SETTINGS_ACCESS_PASSWORD_ENABLE;

}
