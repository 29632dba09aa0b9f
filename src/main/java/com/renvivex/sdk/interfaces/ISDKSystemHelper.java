/*
 * Declares the system control contract for the device. It covers app install and removal,
 * screenshots, shell commands, key events, resets and firmware upgrades. It also covers scheduled
 * power tasks, power and reboot, version and identity queries, lock and port switches, screen
 * recording, and locale, time and USB settings. The upgrade methods return void and report through
 * an OnUpgradeResult callback, while most other calls return their result directly.
 */
package com.renvivex.sdk.interfaces;

import android.content.Context;
import android.graphics.Bitmap;

import com.renvivex.sdk.model.SDKCallback;
import com.renvivex.sdk.model.SDKLocaleInfo;
import com.renvivex.sdk.model.SDKPCStatus;
import com.renvivex.sdk.model.SDKPowerControlTask;
import com.renvivex.sdk.model.SDKShellResult;
import com.renvivex.sdk.model.SDKSystemTime;
import com.renvivex.sdk.model.SDKUSBSource;
import com.renvivex.sdk.model.SDKUpgradeResult;
import com.renvivex.sdk.model.SDKUsbItem;

import java.util.List;

public interface ISDKSystemHelper {

    /**
     * Callback interface for getting upgrade result.
     */
    interface OnUpgradeResult {
        /**
         * Called whenever upgrade result got
         *
         * @param sdkUpgradeResult upgrade result
         */
        void onUpgradeResult(SDKUpgradeResult sdkUpgradeResult);
    }

    boolean installAPK(String filePath);
    boolean installAPKSilent(String filePath);
    /**
     * This overload adds a destination package name to the silent install; both forms report
     * success as a boolean.
     */
    boolean installAPKSilent(String filePath, String destPackageName);
    boolean uninstallAPK(String packageName);
    Bitmap getScreenShot(Context context);
    Bitmap getScreenShot(Context context, boolean hideOSD);
    /**
     * The three screenshot overloads each add one flag, hideOSD and then ignoreAlpha, and all need
     * a Context.
     */
    Bitmap getScreenShot(Context context, boolean hideOSD, boolean ignoreAlpha);
    /**
     * The plain call returns a structured SDKShellResult, while the root variant below returns
     * only a String.
     */
    SDKShellResult executeShellCommand(String command);
    String executeCommandWithRoot(String command);
    void sendKeyEvent(int keyCode);
    void resetSystem(SDKCallback.OnInitSystemFinished callback);
    void resetSystem(boolean enableCancel, SDKCallback.OnInitSystemFinished callback);
    void factoryResetSystem(boolean enableCancel);
    void freezeScreen();
    void upgradeOta(String path, OnUpgradeResult callback);
    void upgradeMcu(String path, OnUpgradeResult callback);
    void upgradeTouch(String path, OnUpgradeResult callback);
    int getMaxSupportedPowerControlTaskNumber();
    int[] getAddedPowerControlTaskIDs();
    /**
     * A task is addressed by the int ID returned here; update and remove take that ID and report
     * success as a boolean.
     */
    int addPowerControlTask(SDKPowerControlTask task);
    boolean updatePowerControlTask(int id, SDKPowerControlTask task);
    boolean removePowerControlTask(int id);
    void clearPowerControlTask();
    void powerOff();
    void powerOffWithDialog(int positionX);
    void reboot();
    void updateMcuTime();
    String getProductVersion();
    String getPanelVersion();
    String getAndroidVersion();
    String getMainCodeVersion();
    String getMcuVersion();
    String getTouchVersion();
    String getPS175Version();
    String getEP94611Version();
    String getEP94612Version();
    String getHDCP1();
    String getHDCP2();
    String getMac();
    String getTVLvds();
    String getEDIDChecksum();
    String getBoardType();
    boolean hasWifiModule();
    void postOsdStatus(boolean showOsd);
    void setTouchStatus(boolean enable);
    boolean isTouchEnable();
    boolean getNetworkState();
    void setAutoUpgrade(boolean enable);
    boolean isAutoUpgradeEnable();
    /**
     * The setter takes a second boolean beside the lock flag, and isKeyLocked returns only one
     * boolean. The IR pair below follows the same shape.
     */
    void setKeyLockStatus(boolean lock, boolean isLockPower);
    boolean isKeyLocked();
    void setIRLockStatus(boolean lock, boolean isRemoteOnly);
    boolean isIRLocked();
    void setLEDLogoStatus(boolean open);
    boolean isLEDLogoEnable();
    void setRS232Status(boolean open);
    boolean isRS232Enable();
    void setScreenStatus(boolean open);
    boolean getScreenStatus();
    /**
     * The same signature is declared in ISDKDeviceHelper, so a class implementing both supplies
     * one method for both.
     */
    List<SDKUsbItem> getUsbItems();
    void startRecordScreen();
    /**
     * The caller owns and sizes the buffer, which this call fills, and the int result comes back
     * separately.
     */
    int getRecordScreenData(byte[] buffer);
    void finishRecordScreen();
    void setFrontUsbSource(SDKUSBSource usbSource);
    SDKUSBSource getCurrentFrontUsbSource();
    String getMachineSN();
    void setMachineSN(String machineSN);
    void setNoSignalTime(int time);
    int getNoSignalTime();
    SDKPCStatus getPCStatus();
    String getDeviceAliasName();
    void setDeviceAliasName(String deviceAlias);
    String getEncryptedDeviceName();
    boolean isMultiPointsWriting();
    boolean replaceBootLogo(String binPath);
    boolean replaceBootAnimation(String zipPath);
    boolean setUnknownSourceEnable(boolean enable);
    boolean isUnknownSourceEnabled();
    SDKLocaleInfo getSystemLanguage();
    void setSystemLanguage(SDKLocaleInfo localeInfo);
    List<SDKLocaleInfo> getAllSystemLocales();
    void setUsbDiskEnabled(boolean enabled);
    boolean getUsbDiskEnabled();
    boolean setSystemTime(SDKSystemTime time);
}
