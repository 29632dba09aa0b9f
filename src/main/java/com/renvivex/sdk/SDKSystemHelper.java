/*
 * Implements the device system API as thin wrappers that each build one command object, hand it to
 * the shared OpenSDK instance and decode the reply. Most methods call sendCommand, then read a
 * single value through ParseUtil or a response class. Factory reset and the OTA, MCU and touch
 * upgrades instead call postCommand and deliver their result through a caller-supplied callback.
 * Screenshots go to a lazily created InternalScreenShotHelper, and screen recording goes to
 * ScreenRecordHelper.INSTANCE; neither uses the command channel. The only state the class holds is
 * that screenshot helper.
 */
package com.renvivex.sdk;

import android.content.Context;
import android.graphics.Bitmap;

import com.renvivex.sdk.interfaces.ISDKSystemHelper;
import com.renvivex.sdk.internal.command.configure.CmdGetAutoUpgrade;
import com.renvivex.sdk.internal.command.configure.CmdGetDeviceAliasName;
import com.renvivex.sdk.internal.command.configure.CmdGetMachineSN;
import com.renvivex.sdk.internal.command.configure.CmdGetNoSignalTime;
import com.renvivex.sdk.internal.command.configure.CmdSetAutoUpgrade;
import com.renvivex.sdk.internal.command.configure.CmdSetDeviceAliasName;
import com.renvivex.sdk.internal.command.configure.CmdSetMachineSN;
import com.renvivex.sdk.internal.command.configure.CmdSetNoSignalTime;
import com.renvivex.sdk.internal.command.device.CmdGetIRLockStatus;
import com.renvivex.sdk.internal.command.device.CmdGetKeyLockStatus;
import com.renvivex.sdk.internal.command.device.CmdGetLedLogoStatus;
import com.renvivex.sdk.internal.command.device.CmdGetRs232Status;
import com.renvivex.sdk.internal.command.device.CmdGetScreenStatus;
import com.renvivex.sdk.internal.command.device.CmdGetUsbItemList;
import com.renvivex.sdk.internal.command.device.CmdGetUsbSource;
import com.renvivex.sdk.internal.command.device.CmdHasWifiModule;
import com.renvivex.sdk.internal.command.device.CmdSetIRLockStatus;
import com.renvivex.sdk.internal.command.device.CmdSetKeyLockStatus;
import com.renvivex.sdk.internal.command.device.CmdSetLedLogoStatus;
import com.renvivex.sdk.internal.command.device.CmdSetRs232Status;
import com.renvivex.sdk.internal.command.device.CmdSetScreenStatus;
import com.renvivex.sdk.internal.command.device.CmdSetUsbSource;
import com.renvivex.sdk.internal.command.device.UsbType;
import com.renvivex.sdk.internal.command.module.CmdGetPcStatus;
import com.renvivex.sdk.internal.command.network.CmdGetMac;
import com.renvivex.sdk.internal.command.network.CmdIsCableNetworkConnected;
import com.renvivex.sdk.internal.command.system.CmdExecShellCommand;
import com.renvivex.sdk.internal.command.system.CmdFreezeScreen;
import com.renvivex.sdk.internal.command.system.CmdGetAddedTaskIDs;
import com.renvivex.sdk.internal.command.system.CmdGetMaxSupportedPowerControlTaskNumber;
import com.renvivex.sdk.internal.command.system.CmdGetPowerControlTask;
import com.renvivex.sdk.internal.command.system.CmdInstallAPK;
import com.renvivex.sdk.internal.command.system.CmdPowerControlTask;
import com.renvivex.sdk.internal.command.system.CmdPowerOff;
import com.renvivex.sdk.internal.command.system.CmdReboot;
import com.renvivex.sdk.internal.command.system.CmdRemovePowerControlTask;
import com.renvivex.sdk.internal.command.system.CmdResetSystem;
import com.renvivex.sdk.internal.command.system.CmdSendKeyEvent;
import com.renvivex.sdk.internal.command.system.CmdSystem;
import com.renvivex.sdk.internal.command.system.CmdUninstallAPK;
import com.renvivex.sdk.internal.command.system.CmdUpgradeMcu;
import com.renvivex.sdk.internal.command.system.CmdUpgradeOta;
import com.renvivex.sdk.internal.command.system.CmdUpgradeTouch;
import com.renvivex.sdk.internal.command.system.SDKSystemType;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetAndroidVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetBoardType;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetEdidChecksum;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetEncryptedDeviceName;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetEp9461Version1;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetEp9461Version2;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetHdcp1;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetHdcp2;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetLvds;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetMainCodeVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetMcuVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetMultiPointsWriting;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetPanelVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetProductVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetPs175Version;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetTouchVersion;
import com.renvivex.sdk.internal.command.timer.CmdSyncSystemTimeToRTC;
import com.renvivex.sdk.internal.command.touch.CmdGetTouchStatus;
import com.renvivex.sdk.internal.command.touch.CmdSetOsdStatus;
import com.renvivex.sdk.internal.command.touch.CmdSetTouchStatus;
import com.renvivex.sdk.internal.model.ResponseCallback;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.common.RespIntegerResult;
import com.renvivex.sdk.internal.response.common.RespStringResult;
import com.renvivex.sdk.internal.response.device.RespGetUsbItemList;
import com.renvivex.sdk.internal.response.device.RespGetUsbSource;
import com.renvivex.sdk.internal.response.module.RespGetPcStatus;
import com.renvivex.sdk.internal.response.system.RespGetAllSystemLocales;
import com.renvivex.sdk.internal.response.system.RespGetUpgradeResult;
import com.renvivex.sdk.internal.response.system.RespPowerControlTask;
import com.renvivex.sdk.internal.response.system.RespShellCommand;
import com.renvivex.sdk.model.SDKCallback;
import com.renvivex.sdk.model.SDKLocaleInfo;
import com.renvivex.sdk.model.SDKPCStatus;
import com.renvivex.sdk.model.SDKPowerControlTask;
import com.renvivex.sdk.model.SDKShellResult;
import com.renvivex.sdk.model.SDKSystemTime;
import com.renvivex.sdk.model.SDKUSBSource;
import com.renvivex.sdk.model.SDKUsbItem;
import com.renvivex.sdk.util.ParseUtil;
import com.renvivex.vtv.impl.ScreenRecordHelper;

import java.util.List;

/**
 * To add an operation, follow the same pattern: construct the matching Cmd object (or
 * CmdSystem.obtain with an SDKSystemType), send it, and decode with the response class or the
 * ParseUtil helper that matches the reply's shape.
 */
public class SDKSystemHelper implements ISDKSystemHelper {
    /**
     * Shared instance, created when the class loads. The constructor is the implicit public one,
     * so other instances can still be made, and each gets its own screenshot helper.
     */
    public static final SDKSystemHelper I = new SDKSystemHelper();
    /**
     * Stays null until the first three-argument getScreenShot call, which creates it; every later
     * screenshot on this instance reuses it.
     */
    private InternalScreenShotHelper mScreenShotHelper;

    /**
     * 安装应用
     */
    @Override
    public boolean installAPK(String filePath) {
        // Passing false as the second argument selects the normal, non-silent install. The boolean
        // comes from the result field of the decoded RespBooleanResult.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdInstallAPK(filePath, false));
        RespBooleanResult result = ParseUtil.decodeJSON(response, RespBooleanResult.class);
        return result.getResult();
    }

    /**
     * 静默安装应用
     */
    @Override
    public boolean installAPKSilent(String filePath) {
        // This is the same command as installAPK, with the silent flag set to true.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdInstallAPK(filePath, true));
        RespBooleanResult result = ParseUtil.decodeJSON(response, RespBooleanResult.class);
        return result.getResult();
    }

    /**
     * 静默安装应用
     */
    @Override
    public boolean installAPKSilent(String filePath, String destPackageName) {
        // This overload also passes the target package name to the command, still with silent set
        // to true.
        SDKResponse response = OpenSDK.getInstance()
                .sendCommand(new CmdInstallAPK(filePath, destPackageName, true));
        RespBooleanResult result = ParseUtil.decodeJSON(response, RespBooleanResult.class);
        return result.getResult();
    }

    /**
     * 卸载应用
     */
    @Override
    public boolean uninstallAPK(String packageName) {
        // The command carries only the package name. Its boolean outcome is decoded the same way
        // as for install.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdUninstallAPK(packageName));
        RespBooleanResult result = ParseUtil.decodeJSON(response, RespBooleanResult.class);
        return result.getResult();
    }

    /**
     * 屏幕截图
     */
    @Override
    @Deprecated
    public Bitmap getScreenShot(Context context) {
        // Trace of the call chain: getScreenShot(ctx) goes to (ctx, false), then to (ctx, false,
        // true), and finally to screenShot(ctx, true, true).
        return getScreenShot(context, false); //截图带屏显同时不截取surfaceview
    }

    /**
     * This overload always passes ignoreAlpha as true, so only the three-argument form lets a
     * caller choose it.
     */
    @Override
    @Deprecated
    public Bitmap getScreenShot(Context context, boolean hideOSD) {
        return getScreenShot(context, hideOSD, true);
    }

    /**
     * @param hideOSD     是否去掉屏显
     * @param ignoreAlpha 是否忽略surfaceview
     */
    @Override
    @Deprecated
    public Bitmap getScreenShot(Context context, boolean hideOSD, boolean ignoreAlpha) {
        // The helper is created on first use and kept in the field, so later calls skip
        // construction.
        if (mScreenShotHelper == null) {
            mScreenShotHelper = new InternalScreenShotHelper();
        }
        // The helper's parameter is a show flag, so the hide flag is inverted here. For example,
        // hideOSD=true becomes showOSD=false.
        boolean showOSD = !hideOSD;
        return mScreenShotHelper.screenShot(context, showOSD, ignoreAlpha);
    }

    /**
     * 执行系统命令
     *
     * @return 执行结果
     */
    @Override
    public SDKShellResult executeShellCommand(String command) {
        // Returns the whole decoded SDKShellResult, so the caller sees everything the response
        // carries, not just the message.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdExecShellCommand(command));
        RespShellCommand result = ParseUtil.decodeJSON(response, RespShellCommand.class);
        return result.getShellResult();
    }

    /**
     * 执行系统命令
     *
     * @return 执行结果消息
     */
    @Deprecated
    @Override
    public String executeCommandWithRoot(String command) {
        // Sends the same CmdExecShellCommand as executeShellCommand, but keeps only getMessage()
        // from the shell result.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdExecShellCommand(command));
        RespShellCommand result = ParseUtil.decodeJSON(response, RespShellCommand.class);
        return result.getShellResult().getMessage();
    }

    @Override
    public void sendKeyEvent(int keyCode) {
        // The reply is not read, so the caller gets no confirmation that the key event was
        // handled.
        OpenSDK.getInstance().sendCommand(new CmdSendKeyEvent(keyCode));
    }

    /**
     * 恢复系统默认设置
     */
    @Override
    public void resetSystem(SDKCallback.OnInitSystemFinished callback) {
        // The single-argument form defaults enableCancel to true.
        resetSystem(true, callback);
    }

    /**
     * 恢复系统默认设置
     */
    @Override
    public void resetSystem(boolean enableCancel, final SDKCallback.OnInitSystemFinished callback) {
        // The command is posted rather than sent, so the outcome arrives later in onCall instead
        // of being returned from this method.
        OpenSDK.getInstance().postCommand(new CmdResetSystem(enableCancel), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                // With a null callback the response is never decoded. This lets callers such as
                // factoryResetSystem fire the reset without listening for the result.
                if (callback != null) {
                    RespBooleanResult result = ParseUtil.decodeJSON(response, RespBooleanResult.class);
                    callback.onInitSystemFinished(result.getResult());
                }
            }
        });
    }

    @Override
    @Deprecated
    public void factoryResetSystem(boolean enableCancel) {
        // Passes a null callback, so the reset result is dropped (see the null check in
        // resetSystem).
        resetSystem(enableCancel, null);
    }

    /**
     * 冻结屏幕画面
     */
    @Deprecated
    @Override
    public void freezeScreen() {
        // The response is ignored; the method returns no status.
        OpenSDK.getInstance().sendCommand(new CmdFreezeScreen());
    }

    /**
     * OTA升级
     *
     * @param path 升级文件路径
     */
    @Override
    public void upgradeOta(String path, final OnUpgradeResult callback) {
        // Posted asynchronously. The reply is decoded only if a callback was given, through
        // callbackWithResult, which the MCU and touch upgrades share.
        OpenSDK.getInstance().postCommand(new CmdUpgradeOta(path), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                callbackWithResult(response, callback);
            }
        });
    }

    /**
     * MCU升级
     *
     * @param path 升级文件路径
     */
    @Override
    public void upgradeMcu(String path, final OnUpgradeResult callback) {
        // Same posting and decoding path as upgradeOta; only the command class differs.
        OpenSDK.getInstance().postCommand(new CmdUpgradeMcu(path), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                callbackWithResult(response, callback);
            }
        });
    }

    /**
     * 触摸屏升级
     *
     * @param path 升级文件路径
     */
    @Override
    public void upgradeTouch(String path, final OnUpgradeResult callback) {
        // Same posting and decoding path as upgradeOta, using CmdUpgradeTouch.
        OpenSDK.getInstance().postCommand(new CmdUpgradeTouch(path), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                callbackWithResult(response, callback);
            }
        });
    }

    /**
     * 获取支持定时任务的最大数量
     *
     * @return 最大支持数量
     */
    @Override
    public int getMaxSupportedPowerControlTaskNumber() {
        // The reply is read as a plain integer through decodeIntResponse, not through a response
        // class.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetMaxSupportedPowerControlTaskNumber());
        return ParseUtil.decodeIntResponse(response);
    }

    /**
     * 获取所有定时任务ID列表
     *
     * @return ID列表
     */
    @Override
    public int[] getAddedPowerControlTaskIDs() {
        // The IDs returned here are the values that getPowerControlTask, updatePowerControlTask
        // and removePowerControlTask accept.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetAddedTaskIDs());
        return ParseUtil.decodeIntArrayResponse(response);
    }

    /**
     * 添加定时任务
     *
     * @param task 任务
     * @return 任务ID
     */
    @Override
    public int addPowerControlTask(SDKPowerControlTask task) {
        // The one-argument CmdPowerControlTask constructor means "add". The int decoded from the
        // reply is the new task's ID.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdPowerControlTask(task));
        return ParseUtil.decodeIntResponse(response);
    }

    /**
     * 获取指定的定时任务
     *
     * @param id 任务ID
     * @return 任务
     */
    public SDKPowerControlTask getPowerControlTask(int id) {
        // Not marked @Override, unlike its neighbours, so it is reachable only through this class
        // and not through ISDKSystemHelper.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPowerControlTask(id));
        // Reads the public task field of RespPowerControlTask directly.
        return ParseUtil.decodeJSON(response, RespPowerControlTask.class).task;
    }

    /**
     * 更新指定的定时任务
     *
     * @param id   任务ID
     * @param task 任务
     * @return 正确更新返回true
     */
    @Override
    public boolean updatePowerControlTask(int id, SDKPowerControlTask task) {
        // Reuses CmdPowerControlTask; the constructor that takes an ID turns the add into an
        // update of that task.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdPowerControlTask(id, task));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 删除指定的定时任务
     *
     * @param id 任务ID
     * @return 正确删除返回true
     */
    @Override
    public boolean removePowerControlTask(int id) {
        // The constructor with an ID removes one task; compare the no-argument form in
        // clearPowerControlTask.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdRemovePowerControlTask(id));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 清空定时任务
     */
    @Override
    public void clearPowerControlTask() {
        // The no-argument CmdRemovePowerControlTask clears every task. The reply is discarded, so
        // no success flag is returned.
        OpenSDK.getInstance().sendCommand(new CmdRemovePowerControlTask());
    }

    /**
     * 立即关机
     */
    @Override
    public void powerOff() {
        // -1 is the position argument used for an immediate power-off, as opposed to the
        // caller-given dialog position in powerOffWithDialog.
        OpenSDK.getInstance().sendCommand(new CmdPowerOff(-1));
    }

    /**
     * 弹出关机选项对话框
     */
    @Override
    public void powerOffWithDialog(int positionX) {
        // positionX is passed straight into the same command powerOff uses. Only the argument
        // value separates the dialog case from the immediate one.
        OpenSDK.getInstance().sendCommand(new CmdPowerOff(positionX));
    }

    /**
     * 重启
     */
    @Override
    public void reboot() {
        // Fire-and-forget; no result is decoded.
        OpenSDK.getInstance().sendCommand(new CmdReboot());
    }

    /**
     * 将系统时间同步到RTC
     */
    @Override
    @Deprecated
    public void updateMcuTime() {
        // No reply is read, so the caller cannot tell whether the RTC write happened.
        OpenSDK.getInstance().sendCommand(new CmdSyncSystemTimeToRTC());
    }

    /**
     * 获取产品版本
     *
     * @return 产品版本
     */
    @Deprecated
    @Override
    public String getProductVersion() {
        // Each string getter in this group decodes a RespStringResult and returns its getResult()
        // value.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetProductVersion());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * 获取面板版本
     *
     * @return 面板版本
     */
    @Deprecated
    @Override
    public String getPanelVersion() {
        // Same decoding path as getProductVersion.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPanelVersion());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * 获取安卓系统版本
     *
     * @return 安卓系统版本
     */
    @Deprecated
    @Override
    public String getAndroidVersion() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetAndroidVersion());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * 获取主代码版本
     *
     * @return 主代码版本
     */
    @Deprecated
    @Override
    public String getMainCodeVersion() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetMainCodeVersion());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * 获取MCU版本
     *
     * @return MCU版本
     */
    @Deprecated
    @Override
    public String getMcuVersion() {
        // Unlike its string-returning neighbours, this getter decodes through
        // ParseUtil.decodeStringResponse rather than a RespStringResult.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetMcuVersion());
        return ParseUtil.decodeStringResponse(response);
    }

    /**
     * 获取触摸屏版本
     *
     * @return 触摸屏版本
     */
    @Deprecated
    @Override
    public String getTouchVersion() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetTouchVersion());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * 获取PS175版本
     *
     * @return PS175版本
     */
    @Deprecated
    @Override
    public String getPS175Version() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPs175Version());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * 获取EP94611版本
     *
     * @return EP94611版本
     */
    @Deprecated
    @Override
    public String getEP94611Version() {
        // CmdGetEp9461Version1 serves the EP94611 query.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetEp9461Version1());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * 获取EP94612版本
     *
     * @return EP94612版本
     */
    @Deprecated
    @Override
    public String getEP94612Version() {
        // CmdGetEp9461Version2 serves the EP94612 query.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetEp9461Version2());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * 获取HDCP1标识字符串
     *
     * @return HDCP1标识字符串
     */
    @Deprecated
    @Override
    public String getHDCP1() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetHdcp1());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * 获取HDCP2标识字符串
     *
     * @return HDCP2标识字符串
     */
    @Deprecated
    @Override
    public String getHDCP2() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetHdcp2());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * 获取产品mac
     *
     * @return mac
     */
    @Deprecated
    @Override
    public String getMac() {
        // Same string decoding as the version getters, through RespStringResult.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetMac());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * 获取TV所连接的Lvds屏值
     *
     * @return Lvds屏值
     */
    @Deprecated
    @Override
    public String getTVLvds() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetLvds());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * 获取HDMI EDID校验和
     *
     * @return HDMI EDID校验和
     */
    @Deprecated
    @Override
    public String getEDIDChecksum() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetEdidChecksum());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * 获取当前硬件型号
     *
     * @return 主板型号
     */
    @Deprecated
    @Override
    public String getBoardType() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetBoardType());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * 获取是否有WiFi模块
     *
     * @return true or false
     */
    @Deprecated
    @Override
    public boolean hasWifiModule() {
        // The boolean getters below each decode a RespBooleanResult and return getResult().
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdHasWifiModule());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    /**
     * 设置OSD屏显状态
     *
     * @param showOsd 传入true则显示屏显，false不显示
     */
    @Deprecated
    @Override
    public void postOsdStatus(boolean showOsd) {
        // The command goes out through sendCommand, not postCommand, so this call waits for the
        // reply like the other setters, and the reply is then ignored.
        OpenSDK.getInstance().sendCommand(new CmdSetOsdStatus(showOsd));
    }

    /**
     * 设置触摸屏可用状态
     *
     * @param enable 可用为true，不可用为false
     */
    @Deprecated
    @Override
    public void setTouchStatus(boolean enable) {
        // The reply is discarded. Read the state back with isTouchEnable to confirm it.
        OpenSDK.getInstance().sendCommand(new CmdSetTouchStatus(enable));
    }

    /**
     * 触摸屏是否允许
     *
     * @return 允许触摸返回true，禁止触摸返回false
     */
    @Deprecated
    @Override
    public boolean isTouchEnable() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetTouchStatus());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    /**
     * 尝试获取有线网络的连接状态
     *
     * @return 已连接返回true，否则返回false
     */
    @Deprecated
    @Override
    public boolean getNetworkState() {
        // Uses the cable-network command, so only the wired connection is reported, matching the
        // method's doc.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsCableNetworkConnected());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    /**
     * 设置开机自动升级
     *
     * @param enable true or false
     */
    @Deprecated
    @Override
    public void setAutoUpgrade(boolean enable) {
        // Paired with isAutoUpgradeEnable, which reads the value back; this setter returns
        // nothing.
        OpenSDK.getInstance().sendCommand(new CmdSetAutoUpgrade(enable));
    }

    /**
     * 获取自动升级是否开启
     *
     * @return true or false
     */
    @Deprecated
    @Override
    public boolean isAutoUpgradeEnable() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetAutoUpgrade());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    /**
     * 设置面板按键锁定状态
     *
     * @param lock true or false
     */
    @Deprecated
    @Override
    public void setKeyLockStatus(boolean lock, boolean isLockPower) {
        // Both flags go into one command: lock sets the panel key lock, and isLockPower is
        // forwarded alongside it.
        OpenSDK.getInstance().sendCommand(new CmdSetKeyLockStatus(lock, isLockPower));
    }

    /**
     * 获取面板按键是否锁定
     *
     * @return true or false
     */
    @Deprecated
    @Override
    public boolean isKeyLocked() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetKeyLockStatus());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    /**
     * 设置红外锁定状态
     *
     * @param lock true or false
     */
    @Deprecated
    @Override
    public void setIRLockStatus(boolean lock, boolean isRemoteOnly) {
        // Both flags go into one command, as in setKeyLockStatus; isRemoteOnly is forwarded
        // unchanged.
        OpenSDK.getInstance().sendCommand(new CmdSetIRLockStatus(lock, isRemoteOnly));
    }

    /**
     * 获取红外是否锁定
     *
     * @return true or false
     */
    @Deprecated
    @Override
    public boolean isIRLocked() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetIRLockStatus());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    /**
     * 设置led灯logo状态
     *
     * @param open true or false
     */
    @Deprecated
    @Override
    public void setLEDLogoStatus(boolean open) {
        // Paired with isLEDLogoEnable for reading the state back.
        OpenSDK.getInstance().sendCommand(new CmdSetLedLogoStatus(open));
    }

    /**
     * 获取led logo灯是否开启
     *
     * @return true or false
     */
    @Deprecated
    @Override
    public boolean isLEDLogoEnable() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetLedLogoStatus());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    /**
     * 设置RS232是否可用
     *
     * @param open true or false
     */
    @Deprecated
    @Override
    public void setRS232Status(boolean open) {
        // Paired with isRS232Enable for reading the state back.
        OpenSDK.getInstance().sendCommand(new CmdSetRs232Status(open));
    }

    /**
     * 获取RS232状态是否可用
     *
     * @return true or false
     */
    @Deprecated
    @Override
    public boolean isRS232Enable() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetRs232Status());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    /**
     * 设置开启或关闭屏幕显示
     *
     * @param open true or false
     */
    @Deprecated
    @Override
    public void setScreenStatus(boolean open) {
        // Paired with getScreenStatus for reading the state back.
        OpenSDK.getInstance().sendCommand(new CmdSetScreenStatus(open));
    }

    /**
     * 获取屏幕显示状态
     *
     * @return true or false
     */
    @Deprecated
    @Override
    public boolean getScreenStatus() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetScreenStatus());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    /**
     * 获取USB连接设备的信息
     *
     * @return USB Item list
     */
    @Deprecated
    @Override
    public List<SDKUsbItem> getUsbItems() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetUsbItemList());
        // Returns the public list field of the decoded RespGetUsbItemList.
        return ParseUtil.decodeJSON(response, RespGetUsbItemList.class).list;
    }

    /**
     * 开始录制屏幕数据
     */
    @Deprecated
    @Override
    public void startRecordScreen() {
        // Recording goes through the shared ScreenRecordHelper.INSTANCE. The intended order is
        // startRecordScreen, then getRecordScreenData as often as needed, then finishRecordScreen.
        ScreenRecordHelper.INSTANCE.startRecord();
    }

    /**
     * 获取录制屏幕数据
     *
     * @param buffer 数据buffer
     * @return buffer中数据长度
     */
    @Deprecated
    @Override
    public int getRecordScreenData(byte[] buffer) {
        // The caller supplies and owns the buffer; the helper fills it and this method returns its
        // count unchanged.
        return ScreenRecordHelper.INSTANCE.getRecordData(buffer);
    }

    /**
     * 停止屏幕录制
     */
    @Deprecated
    @Override
    public void finishRecordScreen() {
        // Ends the recording started by startRecordScreen on the same shared helper instance.
        ScreenRecordHelper.INSTANCE.stopRecord();
    }

    /**
     * 设置前面板的usb口
     */
    @Deprecated
    @Override
    public void setFrontUsbSource(SDKUSBSource usbSource) {
        // The port is fixed to UsbType.FRONT, so this API cannot target any other port.
        OpenSDK.getInstance().sendCommand(new CmdSetUsbSource(UsbType.FRONT, usbSource));
    }

    /**
     * 获取当前前面板USB口的绑定设备
     *
     * @return 当前USB口的绑定设备类型
     */
    @Deprecated
    @Override
    public SDKUSBSource getCurrentFrontUsbSource() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetUsbSource(UsbType.FRONT));
        // Queries the same FRONT port that setFrontUsbSource writes, and returns the public source
        // field.
        return ParseUtil.decodeJSON(response, RespGetUsbSource.class).source;
    }

    /**
     * 获取机器的SN号
     *
     * @return 机器的SN号
     */
    @Deprecated
    @Override
    public String getMachineSN() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetMachineSN());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * 重新设置机器的SN号
     *
     * @param machineSN 机器的SN号
     */
    @Deprecated
    @Override
    public void setMachineSN(String machineSN) {
        // Fire-and-forget; read the value back with getMachineSN to check it.
        OpenSDK.getInstance().sendCommand(new CmdSetMachineSN(machineSN));
    }

    /**
     * 设置当前电视的无信号时间
     *
     * @param time 要设置的无信号时间
     */
    @Deprecated
    @Override
    public void setNoSignalTime(int time) {
        // time is forwarded unchanged; no range is checked here.
        OpenSDK.getInstance().sendCommand(new CmdSetNoSignalTime(time));
    }

    /**
     * 获取当前电视的无信号时间
     *
     * @return 无信号时间
     */
    @Deprecated
    @Override
    public int getNoSignalTime() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetNoSignalTime());
        // Reads the public result field of RespIntegerResult directly, not through a getter.
        return ParseUtil.decodeJSON(response, RespIntegerResult.class).result;
    }

    /**
     * 获取PC模块的状态
     *
     * @return PC模块的状态
     */
    @Deprecated
    @Override
    public SDKPCStatus getPCStatus() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPcStatus());
        // Returns the pcStatus field of the decoded RespGetPcStatus.
        return ParseUtil.decodeJSON(response, RespGetPcStatus.class).pcStatus;
    }

    /**
     * 获取设备别名
     *
     * @return 别名
     */
    @Deprecated
    @Override
    public String getDeviceAliasName() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetDeviceAliasName());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * 设置设备别名
     *
     * @param deviceAlias 设备别名
     */
    @Deprecated
    @Override
    public void setDeviceAliasName(String deviceAlias) {
        // The alias is forwarded unchanged. The encrypted form is fetched separately through
        // getEncryptedDeviceName.
        OpenSDK.getInstance().sendCommand(new CmdSetDeviceAliasName(deviceAlias));
    }

    /**
     * 获取加密后的设备别名
     *
     * @return 加密后的设备别名
     */
    @Deprecated
    @Override
    public String getEncryptedDeviceName() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetEncryptedDeviceName());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * 判断触摸是否开启过多点书写功能
     */
    @Deprecated
    @Override
    public boolean isMultiPointsWriting() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetMultiPointsWriting());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    /**
     * 替换开机logo
     *
     * @param binPath 开机logo bin文件路径
     * @return true：替换成功，其它：失败
     */
    @Override
    public boolean replaceBootLogo(String binPath) {
        // CmdSystem.obtain picks the operation by its SDKSystemType and carries the path as the
        // argument. The outcome is read as a plain boolean.
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdSystem.obtain(SDKSystemType.REPLACE_BOOT_LOGO, binPath));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 替换开机动画
     *
     * @param zipPath 开机动画 zip路径
     * @return true：替换成功，其它：失败
     */
    @Override
    public boolean replaceBootAnimation(String zipPath) {
        // Same CmdSystem pattern as replaceBootLogo, with the REPLACE_BOOT_ANIMATION type and a
        // zip path.
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdSystem.obtain(SDKSystemType.REPLACE_BOOT_ANIMATION, zipPath));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 界面直接安装APK的功能开关
     *
     * @param enable true 支持授权，false 不支持授权
     * @return true：操作成功，其它：操作失败
     */
    @Override
    public boolean setUnknownSourceEnable(boolean enable) {
        // The enable flag is the CmdSystem argument. The returned boolean reports whether the
        // operation succeeded, not the new state.
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdSystem.obtain(SDKSystemType.SET_UNKNOWN_SOURCE_STATUS, enable));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 查询当前界面直接安装APK的功能是否已经开启了
     *
     * @return true 支持授权，false 不支持授权
     */
    @Override
    public boolean isUnknownSourceEnabled() {
        // The query has no argument. The returned boolean is the current state, which
        // setUnknownSourceEnable changes.
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdSystem.obtain(SDKSystemType.GET_UNKNOWN_SOURCE_STATUS));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * Shared by the three upgrade methods. A null callback skips decoding entirely; otherwise the
     * reply is decoded as RespGetUpgradeResult and its value is passed on.
     */
    private void callbackWithResult(SDKResponse response, OnUpgradeResult callback) {
        if (callback != null) {
            RespGetUpgradeResult upgradeResult = ParseUtil.decodeJSON(response, RespGetUpgradeResult.class);
            callback.onUpgradeResult(upgradeResult.getUpgradeResult());
        }
    }

    /**
     * 获取系统当前语言信息
     */
    @Override
    public SDKLocaleInfo getSystemLanguage() {
        // Uses a CmdSystem query with no argument, like isUnknownSourceEnabled.
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdSystem.obtain(SDKSystemType.GET_SYSTEM_LANGUAGE));
        // The reply is decoded straight into SDKLocaleInfo, with no wrapping response class in
        // between.
        return ParseUtil.decodeJSON(response, SDKLocaleInfo.class);
    }

    /**
     * 设置系统当前语言
     */
    @Override
    public void setSystemLanguage(SDKLocaleInfo localeInfo) {
        // The reply is not read, so a locale that fails to apply is not reported to the caller.
        OpenSDK.getInstance().sendCommand(CmdSystem.obtain(SDKSystemType.SET_SYSTEM_LANGUAGE, localeInfo));
    }


    /**
     * 获取系统所有可用语言
     */
    @Override
    public List<SDKLocaleInfo> getAllSystemLocales() {
        // The locale list is fetched as a single CmdSystem query with no argument.
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdSystem.obtain(SDKSystemType.GET_ALL_SYSTEM_LOCALES));
        // Decoded into the RespGetAllSystemLocales wrapper; its list is what the method returns.
        RespGetAllSystemLocales locales = ParseUtil.decodeJSON(response, RespGetAllSystemLocales.class);
        return locales.getList();
    }

    /**
     * 设置是否启用U盘功能
     */
    @Override
    public void setUsbDiskEnabled(boolean enabled) {
        // The reply is dropped. Use getUsbDiskEnabled to read the state back.
        OpenSDK.getInstance().sendCommand(CmdSystem.obtain(SDKSystemType.SET_USB_DISK_ENABLED, enabled));
    }

    /**
     * 查询U盘功能的开放状态
     */
    @Override
    public boolean getUsbDiskEnabled() {
        // Reads the flag that setUsbDiskEnabled writes, as a plain boolean.
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdSystem.obtain(SDKSystemType.GET_USB_DISK_ENABLED));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * Sends the SDKSystemTime as the CmdSystem argument with the SET_SYSTEM_TIME type.
     */
    @Override
    public boolean setSystemTime(SDKSystemTime time) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdSystem.obtain(SDKSystemType.SET_SYSTEM_TIME, time));
        // The boolean reports the outcome of the time change, decoded the same way as the other
        // CmdSystem setters.
        return ParseUtil.decodeBooleanResponse(response);
    }

}
