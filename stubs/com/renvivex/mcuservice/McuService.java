// Stand-in for the display's device service (package com.renvivex.mcuservice) that the OpenSDK binds (the display can't be had here).
package com.renvivex.mcuservice;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Surface;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.util.TypeUtils;
import com.renvivex.sdk.interfaces.ISDKSourceHelper.SDKSourceItem;
import com.renvivex.sdk.internal.command.audio.*;
import com.renvivex.sdk.internal.command.common.*;
import com.renvivex.sdk.internal.command.configure.*;
import com.renvivex.sdk.internal.command.device.*;
import com.renvivex.sdk.internal.command.media.CmdMedia;
import com.renvivex.sdk.internal.command.module.*;
import com.renvivex.sdk.internal.command.network.*;
import com.renvivex.sdk.internal.command.picture.*;
import com.renvivex.sdk.internal.command.source.*;
import com.renvivex.sdk.internal.command.system.*;
import com.renvivex.sdk.internal.command.systeminfo.*;
import com.renvivex.sdk.internal.command.timer.CmdSetStartUpAlarm;
import com.renvivex.sdk.internal.command.timer.CmdSyncSystemTimeToRTC;
import com.renvivex.sdk.internal.command.touch.*;
import com.renvivex.sdk.internal.model.*;
import com.renvivex.sdk.internal.response.audio.RespGetSoundMode;
import com.renvivex.sdk.internal.response.configure.RespGetToolBarState;
import com.renvivex.sdk.internal.response.configure.RespGetToolbarType;
import com.renvivex.sdk.internal.response.device.RespGetPowerState;
import com.renvivex.sdk.internal.response.device.RespGetUsbItemList;
import com.renvivex.sdk.internal.response.device.RespGetUsbSource;
import com.renvivex.sdk.internal.response.module.RespGetPcStatus;
import com.renvivex.sdk.internal.response.picture.RespGetColorTemp;
import com.renvivex.sdk.internal.response.picture.RespGetPictureMode;
import com.renvivex.sdk.internal.response.picture.RespGetResolutionInfo;
import com.renvivex.sdk.internal.response.picture.RespGetSolution;
import com.renvivex.sdk.internal.response.source.RespGetAllSources;
import com.renvivex.sdk.internal.response.source.RespSourceItemResult;
import com.renvivex.sdk.internal.response.source.RespSourceList;
import com.renvivex.sdk.internal.response.system.RespGetAllSystemLocales;
import com.renvivex.sdk.internal.response.system.RespGetUpgradeResult;
import com.renvivex.sdk.internal.response.system.RespPowerControlTask;
import com.renvivex.sdk.internal.response.system.RespShellCommand;
import com.renvivex.sdk.internal.response.systeminfo.RespGetSystemInfo;
import com.renvivex.sdk.internal.utils.ResponseUtil;
import com.renvivex.sdk.media.IMediaDataCallback;
import com.renvivex.sdk.media.IMediaDataService;
import com.renvivex.sdk.model.SDKEntityResolution;
import com.renvivex.sdk.model.SDKEthernetConfig;
import com.renvivex.sdk.model.SDKHotspotConfig;
import com.renvivex.sdk.model.SDKLocaleInfo;
import com.renvivex.sdk.model.SDKPCStatus;
import com.renvivex.sdk.model.SDKPowerControlTask;
import com.renvivex.sdk.model.SDKShellResult;
import com.renvivex.sdk.model.SDKSourceModel;
import com.renvivex.sdk.model.SDKSystemInfo;
import com.renvivex.sdk.model.SDKToolBarState;
import com.renvivex.sdk.model.SDKToolbarType;
import com.renvivex.sdk.model.SDKUSBSource;
import com.renvivex.sdk.model.SDKUpgradeResult;
import com.renvivex.sdk.model.SDKUsbItem;
import com.renvivex.sdk.util.ParseUtil;
import com.renvivex.sdk.virtualdisplay.IVirtualDisplayService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import static com.renvivex.sdk.interfaces.ISDKDeviceHelper.SDKPowerState.OFF;
import static com.renvivex.sdk.interfaces.ISDKDeviceHelper.SDKPowerState.ON;
import static com.renvivex.sdk.interfaces.ISDKSourceHelper.SDKSourceItem.ANDROID;

public class McuService {
    private static volatile McuService sRunning;

    /** The device's service manager: it stays bound and hands out the binders of the service started last. */
    public static final IBinder MANAGER = new ISDKServiceManager.Stub() {
        @Override
        public IBinder getService(String name) {
            McuService s = sRunning;
            switch (s == null ? "" : name) {
                case "opensdk": return s.mSdk;
                case "opensdk_watchdog": return s.mWatchDog;
                case "opensdk_media_data": return s.mMediaData;
                case "virtual_display": return s.mDisplays;
                default: return null;
            }
        }
    };

    // facts of the display that no command sets, given by whoever starts it
    public String machineSN;
    public String mac;
    public boolean hasPcModule;
    public int maxPowerTasks = 8;
    public final List<SDKSourceModel> sources = new CopyOnWriteArrayList<>();
    public final SDKSystemInfo systemInfo = new SDKSystemInfo();
    public String androidVersion, edidChecksum, lvds, ep9461Version1, ep9461Version2, ps175Version;
    public final List<SDKLocaleInfo> locales = new CopyOnWriteArrayList<>();
    public final List<SDKUsbItem> usbItems = new CopyOnWriteArrayList<>();
    public String ip;
    public String deviceId;
    public boolean hasWifiModule;
    public boolean hasHotspotModule;
    public boolean cableConnected;
    public boolean autoLightSupported;
    public boolean sourceStable;
    public int luxSensorValue;
    public int touchPoint;
    public SDKEntityResolution resolution;
    public final Map<SDKSourceItem, Set<PictureSupportedType>> supported = new HashMap<>();

    private final Context mContext;
    private final Map<Class<?>, Function<Object, String>> mHandlers = new HashMap<>();
    private final Map<String, Object> mKept = new HashMap<>();
    private final TreeMap<Integer, SDKPowerControlTask> mTasks = new TreeMap<>();
    public final Map<Integer, Rect> noTouchAreas = new HashMap<>();
    public final List<String> tokenPackages = new CopyOnWriteArrayList<>(); // who each token was given to
    private final Map<String, IMediaDataCallback> mScreenClients = new ConcurrentHashMap<>();
    private final Map<String, VirtualDisplay> mVirtualDisplays = new ConcurrentHashMap<>();
    private volatile SdkService mSdk = new SdkService();
    private int mNextId = 1;

    public static McuService start(Context context, String machineSN) {
        return sRunning = new McuService(context.getApplicationContext(), machineSN);
    }

    private McuService(Context context, String machineSN) {
        mContext = context;
        this.machineSN = machineSN;
        powerUp();
        on(CmdGetMachineSN.class, c -> ResponseUtil.encodeStringResponse(this.machineSN));
        on(CmdSetMachineSN.class, c -> {
            this.machineSN = c.getMachineSN();
            return ResponseUtil.encodeVoidResponse();
        });
        on(CmdSetDeviceAliasName.class, c -> keep("alias", c.getAliasName()));
        on(CmdGetDeviceAliasName.class, c -> ResponseUtil.encodeStringResponse((String) mKept.get("alias")));
        on(CmdSetNoSignalTime.class, c -> keep("noSignalTime", c.getTime()));
        on(CmdGetNoSignalTime.class, c -> ResponseUtil.encodeIntegerResponse(number("noSignalTime")));
        on(CmdConfigure.class, c -> switch (c.getType()) {
            case SET_CONFIGURATION -> keep("config." + ((JSONArray) c.getData()).getString(0), ((JSONArray) c.getData()).getString(1));
            case GET_CONFIGURATION -> ResponseUtil.encodeStringResponse((String) mKept.get("config." + c.getData()));
            case SET_EYE_CARE_MODE_STATE -> keep("eyeCare", c.getData());
            case GET_EYE_CARE_MODE_STATE -> ResponseUtil.encodeBooleanResponse(isOn("eyeCare"));
            case SET_TOOL_BAR_TYPE -> keep("toolbarType", TypeUtils.castToJavaBean(c.getData(), SDKToolbarType.class));
            case GET_TOOL_BAR_TYPE -> ResponseUtil.encodeResponse(new RespGetToolbarType(kept("toolbarType")));
            case SET_SYSTEM_DOCK_STATUS -> keep("dock", c.getData());
            case GET_SYSTEM_DOCK_STATUS -> ResponseUtil.encodeIntegerResponse(number("dock"));
            case SET_SCREEN_LOCK_PWD -> lockScreen(c.getData());
            case CLEAR_SCREEN_LOCK_PWD -> lockScreen(null);
            case GET_SCREEN_LOCK_PWD -> ResponseUtil.encodeStringResponse(kept("screenLockPwd"));
            case UNLOCK_SCREEN_LOCK -> keep("screenLocked", false);
            case GET_SCREEN_LOCK_STATE -> ResponseUtil.encodeBooleanResponse(isOn("screenLocked"));
            default -> ResponseUtil.errorReturn();
        });
        on(CmdSetAudioProperty.class, c -> keep("audio." + c.audioPropertyType, c.value));
        on(CmdGetAudioProperty.class, c -> ResponseUtil.encodeIntegerResponse(number("audio." + c.audioPropertyType)));
        on(CmdSetMute.class, c -> keep("mute", c.isMute));
        on(CmdIsMute.class, c -> ResponseUtil.encodeBooleanResponse(isOn("mute")));
        on(CmdSetSoundMode.class, c -> keep("soundMode", c.soundMode));
        on(CmdGetSoundMode.class, c -> ResponseUtil.encodeResponse(new RespGetSoundMode(kept("soundMode"))));
        on(CmdSetPictureProperty.class, c -> keep("picture." + c.picturePropertyType, c.value));
        on(CmdGetPictureProperty.class, c -> ResponseUtil.encodeIntegerResponse(number("picture." + c.picturePropertyType)));
        on(CmdSetPictureMode.class, c -> keep("pictureMode", c.pictureMode));
        on(CmdGetPictureMode.class, c -> ResponseUtil.encodeResponse(new RespGetPictureMode(kept("pictureMode"))));
        on(CmdGetAllSources.class, c -> ResponseUtil.encodeResponse(new RespGetAllSources(new ArrayList<>(sources))));
        on(CmdGetCurrentSource.class, c -> ResponseUtil.encodeResponse(new RespSourceItemResult(kept("source"))));
        on(CmdGetLastSource.class, c -> ResponseUtil.encodeResponse(new RespSourceItemResult(kept("lastSource"))));
        on(CmdChangeSource.class, c -> {
            mKept.put("lastSource", mKept.get("source"));
            mKept.put("source", c.getSourceItem());
            return ResponseUtil.encodeResponse(new RespSourceItemResult(c.getSourceItem()));
        });
        on(CmdSetScreenStatus.class, c -> keep("screen", c.isOn()));
        on(CmdSwitchScreenStatus.class, c -> keep("screen", !isOn("screen")));
        on(CmdGetScreenStatus.class, c -> ResponseUtil.encodeBooleanResponse(isOn("screen")));
        on(CmdSetRs232Status.class, c -> keep("rs232", c.open));
        on(CmdGetRs232Status.class, c -> ResponseUtil.encodeBooleanResponse(isOn("rs232")));
        on(CmdSetPowerState.class, c -> keep("power", c.getPowerState()));
        on(CmdGetPowerState.class, c -> ResponseUtil.encodeResponse(new RespGetPowerState(kept("power"))));
        on(CmdResetSystem.class, c -> {
            powerUp();
            return ResponseUtil.encodeBooleanResponse(true);
        });
        on(CmdUpgradeOta.class, c -> upgrade(c.path));
        on(CmdSystem.class, c -> switch (c.getType()) {
            case SET_UNKNOWN_SOURCE_STATUS -> keep("unknownSource", c.getData());
            case GET_UNKNOWN_SOURCE_STATUS -> ResponseUtil.encodeBooleanResponse(isOn("unknownSource"));
            case REPLACE_BOOT_LOGO, REPLACE_BOOT_ANIMATION -> new File((String) c.getData()).isFile()
                    ? keep("replaced." + c.getType(), c.getData()) : ResponseUtil.encodeBooleanResponse(false);
            case SET_SYSTEM_LANGUAGE -> keep("language", TypeUtils.castToJavaBean(c.getData(), SDKLocaleInfo.class));
            case GET_SYSTEM_LANGUAGE -> ResponseUtil.encodeResponse(kept("language"));
            case GET_ALL_SYSTEM_LOCALES -> ResponseUtil.encodeResponse(new RespGetAllSystemLocales(new ArrayList<>(locales)));
            case SET_USB_DISK_ENABLED -> keep("usbDisk", c.getData());
            case GET_USB_DISK_ENABLED -> ResponseUtil.encodeBooleanResponse(isOn("usbDisk"));
            case SET_SYSTEM_TIME -> keep("systemTime", c.getData());
            default -> ResponseUtil.errorReturn();
        });
        on(CmdSyncSystemTimeToRTC.class, c -> keep("rtcTime", mKept.get("systemTime")));
        on(CmdSystemInfo.class, c -> switch (c.getType()) {
            case GET_CPU_TEMPERATURE -> ResponseUtil.encodeStringResponse(systemInfo.cpuTemperature);
            default -> ResponseUtil.errorReturn();
        });
        on(CmdGetSystemInfo.class, c -> ResponseUtil.encodeResponse(new RespGetSystemInfo(systemInfo)));
        on(CmdGetProductModel.class, c -> ResponseUtil.encodeStringResponse(systemInfo.productModel));
        on(CmdGetProductVersion.class, c -> ResponseUtil.encodeStringResponse(systemInfo.productVersion));
        on(CmdGetPanelVersion.class, c -> ResponseUtil.encodeStringResponse(systemInfo.panelVersion));
        on(CmdGetReleaseVersion.class, c -> ResponseUtil.encodeStringResponse(systemInfo.releaseVersion));
        on(CmdGetBootVersion.class, c -> ResponseUtil.encodeStringResponse(systemInfo.bootVersion));
        on(CmdGetMainCodeVersion.class, c -> ResponseUtil.encodeStringResponse(systemInfo.mainCodeVersion));
        on(CmdGetMcuVersion.class, c -> ResponseUtil.encodeStringResponse(systemInfo.mcuVersion));
        on(CmdGetTouchVersion.class, c -> ResponseUtil.encodeStringResponse(systemInfo.touchVersion));
        on(CmdGetHdcp1.class, c -> ResponseUtil.encodeStringResponse(systemInfo.hdcp1));
        on(CmdGetHdcp2.class, c -> ResponseUtil.encodeStringResponse(systemInfo.hdcp2));
        on(CmdGetBoardType.class, c -> ResponseUtil.encodeStringResponse(systemInfo.boardType));
        on(CmdGetEncryptedDeviceName.class, c -> ResponseUtil.encodeStringResponse(systemInfo.encryptedDeviceName));
        on(CmdGetMultiPointsWriting.class, c -> ResponseUtil.encodeBooleanResponse(systemInfo.multiPointsWriting));
        on(CmdGetRunningTime.class, c -> ResponseUtil.encodeStringResponse(systemInfo.runningTime));
        on(CmdGetOpenSDKServiceVersion.class, c -> ResponseUtil.encodeStringResponse(systemInfo.openSDKServiceVersion));
        on(CmdGetAndroidVersion.class, c -> ResponseUtil.encodeStringResponse(androidVersion));
        on(CmdGetEdidChecksum.class, c -> ResponseUtil.encodeStringResponse(edidChecksum));
        on(CmdGetLvds.class, c -> ResponseUtil.encodeStringResponse(lvds));
        on(CmdGetEp9461Version1.class, c -> ResponseUtil.encodeStringResponse(ep9461Version1));
        on(CmdGetEp9461Version2.class, c -> ResponseUtil.encodeStringResponse(ep9461Version2));
        on(CmdGetPs175Version.class, c -> ResponseUtil.encodeStringResponse(ps175Version));
        on(CmdGetUsbItemList.class, c -> ResponseUtil.encodeResponse(new RespGetUsbItemList(new ArrayList<>(usbItems))));
        on(CmdInstallAPK.class, c -> {
            String name = c.getAction();
            if (name == null) {
                PackageInfo apk = mContext.getPackageManager().getPackageArchiveInfo(c.getPath(), 0);
                name = apk == null ? null : apk.packageName;
            }
            return new File(c.getPath()).isFile() && name != null ? keep("package." + name, c.getPath())
                    : ResponseUtil.encodeBooleanResponse(false);
        });
        on(CmdUninstallAPK.class, c -> ResponseUtil.encodeBooleanResponse(mKept.remove("package." + c.getPackageName()) != null));
        on(CmdExecShellCommand.class, c -> {
            try {
                Process process = new ProcessBuilder("sh", "-c", c.getCommand()).redirectErrorStream(true).start();
                SDKShellResult result = new SDKShellResult();
                result.setMessage(new String(process.getInputStream().readAllBytes()));
                result.setExitCode(process.waitFor());
                return ResponseUtil.encodeResponse(new RespShellCommand(result));
            } catch (IOException | InterruptedException e) {
                return ResponseUtil.errorReturn();
            }
        });
        on(CmdSendKeyEvent.class, c -> keep("keyEvent", c.getKeyCode()));
        on(CmdReboot.class, c -> keep("reboots", number("reboots") + 1));
        on(CmdPowerOff.class, c -> c.positionX < 0 ? keep("power", OFF) : keep("powerOffDialogX", c.positionX));
        on(CmdFreezeScreen.class, c -> keep("frozen", true));
        on(CmdUpgradeMcu.class, c -> upgrade(c.path));
        on(CmdUpgradeTouch.class, c -> upgrade(c.getPath()));
        on(CmdSetUsbSource.class, c -> keep("usb." + c.usbType, c.usbSource));
        on(CmdGetUsbSource.class, c -> ResponseUtil.encodeResponse(new RespGetUsbSource(kept("usb." + c.usbType))));
        on(CmdSetIRLockStatus.class, c -> keep("irLock", c.lock));
        on(CmdGetIRLockStatus.class, c -> ResponseUtil.encodeBooleanResponse(isOn("irLock")));
        on(CmdSetKeyLockStatus.class, c -> keep("keyLock", c.lock));
        on(CmdGetKeyLockStatus.class, c -> ResponseUtil.encodeBooleanResponse(isOn("keyLock")));
        on(CmdSetLedLogoStatus.class, c -> keep("ledLogo", c.open));
        on(CmdGetLedLogoStatus.class, c -> ResponseUtil.encodeBooleanResponse(isOn("ledLogo")));
        on(CmdSetAutoUpgrade.class, c -> keep("autoUpgrade", c.isEnable()));
        on(CmdGetAutoUpgrade.class, c -> ResponseUtil.encodeBooleanResponse(isOn("autoUpgrade")));
        on(CmdSetShotType.class, c -> keep("shotType", c.getShotType()));
        on(CmdRestoreShotType.class, c -> keep("shotType", null));
        on(CmdSetGalleryType.class, c -> keep("gallery", true));
        on(CmdRestoreGalleryType.class, c -> keep("gallery", false));
        on(CmdGetMaxSupportedPowerControlTaskNumber.class, c -> ResponseUtil.encodeIntegerResponse(maxPowerTasks));
        on(CmdGetAddedTaskIDs.class, c -> ResponseUtil.encodeIntArrayResponse(
                mTasks.keySet().stream().mapToInt(Integer::intValue).toArray()));
        on(CmdGetPowerControlTask.class, c -> ResponseUtil.encodeResponse(new RespPowerControlTask(mTasks.get(c.id))));
        on(CmdPowerControlTask.class, c -> {
            if (c.id != 0) {
                return ResponseUtil.encodeBooleanResponse(mTasks.replace(c.id, c.task) != null);
            }
            if (mTasks.size() >= maxPowerTasks) {
                return ResponseUtil.encodeIntegerResponse(-1);
            }
            mTasks.put(mNextId, c.task);
            return ResponseUtil.encodeIntegerResponse(mNextId++);
        });
        on(CmdRemovePowerControlTask.class, c -> {
            if (c.id == -1) {
                mTasks.clear();
                return ResponseUtil.encodeBooleanResponse(true);
            }
            return ResponseUtil.encodeBooleanResponse(mTasks.remove(c.id) != null);
        });
        on(CmdSetTouchStatus.class, c -> keep("touch", c.status));
        on(CmdGetTouchStatus.class, c -> ResponseUtil.encodeBooleanResponse(isOn("touch")));
        on(CmdSetOsdStatus.class, c -> keep("osd", c.isOsdOn));
        on(CmdIsOsdOn.class, c -> ResponseUtil.encodeBooleanResponse(isOn("osd")));
        on(CmdAddOrUpdateNoTouchArea.class, c -> {
            noTouchAreas.put(c.widgetId, c.rect);
            return ResponseUtil.encodeIntegerResponse(c.widgetId);
        });
        on(CmdRemoveNoTouchArea.class, c -> ResponseUtil.encodeBooleanResponse(noTouchAreas.remove(c.areaId) != null));
        on(CmdRemoveAllNoTouchAreaAndOsd.class, c -> {
            noTouchAreas.clear();
            return keep("osd", false);
        });
        on(CmdGetMac.class, c -> ResponseUtil.encodeStringResponse(mac));
        on(CmdNetwork.class, c -> switch (c.getType()) {
            case SET_ETHERNET_ENABLE -> keep("ethernet", c.getData());
            case IS_ETHERNET_ENABLED -> ResponseUtil.encodeBooleanResponse(isOn("ethernet"));
            case SET_HOTSPOT_ENABLE -> keep("hotspot", c.getData());
            case IS_HOTSPOT_ENABLED -> ResponseUtil.encodeBooleanResponse(isOn("hotspot"));
            case HAS_HOTSPOT_MODULE -> ResponseUtil.encodeBooleanResponse(hasHotspotModule);
            case SET_HOTSPOT_CONFIG -> keep("hotspotConfig", TypeUtils.castToJavaBean(c.getData(), SDKHotspotConfig.class));
            case GET_HOTSPOT_CONFIG -> ResponseUtil.encodeResponse(Objects.requireNonNullElseGet(kept("hotspotConfig"), SDKHotspotConfig::new));
            case SET_ETHERNET_CONFIG -> keep("ethernetConfig", TypeUtils.castToJavaBean(c.getData(), SDKEthernetConfig.class));
            case GET_ETHERNET_CONFIG -> ResponseUtil.encodeResponse(Objects.requireNonNullElseGet(kept("ethernetConfig"), SDKEthernetConfig::new));
            default -> ResponseUtil.errorReturn();
        });
        on(CmdHasPcModule.class, c -> ResponseUtil.encodeBooleanResponse(hasPcModule));
        on(CmdGetPcStatus.class, c -> ResponseUtil.encodeResponse(new RespGetPcStatus(kept("pc"))));
        on(CmdModule.class, c -> switch (c.getType()) {
            case START_PC -> keep("pc", hasPcModule ? SDKPCStatus.ON : SDKPCStatus.OFF);
            case STOP_PC -> keep("pc", SDKPCStatus.OFF);
            default -> ResponseUtil.errorReturn();
        });
        on(CmdMedia.class, c -> switch (c.getType()) {
            case START_SCREEN_RECORD, START_SCREEN_RECORD_WITH_ALL_PARAMS -> record(!isOn("recording"), true, false);
            case PAUSE_SCREEN_RECORD -> record(isOn("recording"), true, true);
            case RESUME_SCREEN_RECORD -> record(isOn("recording"), true, false);
            case STOP_SCREEN_RECORD -> record(isOn("recording"), false, false);
            case IS_SCREEN_RECORDING -> ResponseUtil.encodeBooleanResponse(isOn("recording"));
            case IS_SCREEN_RECORD_PAUSING -> ResponseUtil.encodeBooleanResponse(isOn("pausing"));
            case IS_OBTAINING_SCREEN_DATA -> ResponseUtil.encodeBooleanResponse(!mScreenClients.isEmpty());
            case SAVE_SNAPSHOT, SAVE_SNAPSHOT_WITH_PATH, SAVE_SNAPSHOT_ENCRYPT, SAVE_SNAPSHOT_ENCRYPT_WITH_PATH,
                    SAVE_SOURCE_SHOT, SAVE_SOURCE_SHOT_WITH_PATH -> shot((String) c.getData());
            default -> ResponseUtil.errorReturn();
        });
        on(CmdSetWakeOnLanEnable.class, c -> keep("wakeOnLan", c.isEnable()));
        on(CmdIsWakeOnLanEnabled.class, c -> ResponseUtil.encodeBooleanResponse(isOn("wakeOnLan")));
        on(CmdSetToolBarState.class, c -> keep("toolBarState", c.toolBarState));
        on(CmdGetToolBarState.class, c -> ResponseUtil.encodeResponse(new RespGetToolBarState(kept("toolBarState"))));
        on(CmdDevice.class, c -> switch (c.getType()) {
            case SET_AUTO_SLEEP_TIME -> {
                mKept.put("autoSleepTime", c.getData());
                yield ResponseUtil.encodeIntegerResponse(number("autoSleepTime"));
            }
            case GET_AUTO_SLEEP_TIME -> ResponseUtil.encodeIntegerResponse(number("autoSleepTime"));
            case SET_ASSET_TAG -> keep("assetTag", c.getData());
            case GET_ASSET_TAG -> ResponseUtil.encodeStringResponse(kept("assetTag"));
            case GET_DEVICE_ID -> ResponseUtil.encodeStringResponse(deviceId);
            default -> ResponseUtil.errorReturn();
        });
        on(CmdSetHdmiOutEncryptionEnabled.class, c -> keep("hdmiOutEncryption", c.isEnabled));
        on(CmdGetHdmiOutEncryptionEnabled.class, c -> ResponseUtil.encodeBooleanResponse(isOn("hdmiOutEncryption")));
        on(CmdSetWakeupWithSourcePluggedIn.class, c -> keep("wakeupWithSource", c.isEnabled));
        on(CmdHasWifiModule.class, c -> ResponseUtil.encodeBooleanResponse(hasWifiModule));
        on(CmdGetLuxSensorValue.class, c -> ResponseUtil.encodeIntegerResponse(luxSensorValue));
        on(CmdIsCableNetworkConnected.class, c -> ResponseUtil.encodeBooleanResponse(cableConnected));
        on(CmdGetIP.class, c -> ResponseUtil.encodeStringResponse(ip));
        on(CmdGetValidMAC.class, c -> ResponseUtil.encodeStringResponse(mac));
        on(CmdSetColorTemp.class, c -> keep("colorTemp", c.colorTemp));
        on(CmdGetColorTemp.class, c -> ResponseUtil.encodeResponse(new RespGetColorTemp(kept("colorTemp"))));
        on(CmdSetSolution.class, c -> keep("solution", c.solution));
        on(CmdGetSolution.class, c -> ResponseUtil.encodeResponse(new RespGetSolution(kept("solution"))));
        on(CmdSetAutoLightEnable.class, c -> keep("autoLight", c.enable));
        on(CmdIsAutoLightEnabled.class, c -> ResponseUtil.encodeBooleanResponse(isOn("autoLight")));
        on(CmdIsAutoLightSupported.class, c -> ResponseUtil.encodeBooleanResponse(autoLightSupported));
        on(CmdSetFilterBlueLightEnable.class, c -> keep("filterBlueLight", c.enable));
        on(CmdIsFilterBlueLightEnabled.class, c -> ResponseUtil.encodeBooleanResponse(isOn("filterBlueLight")));
        on(CmdGetResolutionInfo.class, c -> ResponseUtil.encodeResponse(new RespGetResolutionInfo(resolution)));
        on(CmdGetSupported.class, c -> ResponseUtil.encodeBooleanResponse(supports(c.supportedType, c.sourceItem)));
        on(CmdAutoSetVga.class, c -> ResponseUtil.encodeBooleanResponse(supports(PictureSupportedType.VGA_ADJUST, null)));
        on(CmdSource.class, c -> switch (c.getType()) {
            case GET_AVAILABLE_SOURCE_MODEL_LIST -> ResponseUtil.encodeResponse(new RespSourceList(new ArrayList<>(sources)));
            default -> ResponseUtil.errorReturn();
        });
        on(CmdSetAllowSourceAlias.class, c -> keep("sourceAlias", c.allowSourceAlias));
        on(CmdIsAllowSourceAlias.class, c -> ResponseUtil.encodeBooleanResponse(isOn("sourceAlias")));
        on(CmdSaveAlias.class, c -> {
            c.sourceAliasList.forEach(a -> sources.stream().filter(s -> s.sourceItem == a.sourceItem).forEach(s -> s.name = a.name));
            return ResponseUtil.encodeBooleanResponse(true);
        });
        on(CmdIsCurrentSourceStable.class, c -> ResponseUtil.encodeBooleanResponse(sourceStable));
        on(CmdSetForceSource.class, c -> {
            mKept.put("forceSource", c.getSourceItem());
            return keep("forceSourceEnabled", true);
        });
        on(CmdDisableForceSource.class, c -> keep("forceSourceEnabled", false));
        on(CmdIsForceSourceEnabled.class, c -> ResponseUtil.encodeBooleanResponse(isOn("forceSourceEnabled")));
        on(CmdGetForceSource.class, c -> ResponseUtil.encodeResponse(new RespSourceItemResult(kept("forceSource"))));
        on(CmdSetStartUpAlarm.class, c -> keep("startUpAlarm", c.duration));
        on(CmdGetTouchPoint.class, c -> ResponseUtil.encodeIntegerResponse(touchPoint));
    }

    /** The settings a display starts with, also after a factory reset. */
    private void powerUp() {
        mKept.clear();
        mTasks.clear();
        mKept.put("source", ANDROID);
        mKept.put("screen", true);
        mKept.put("power", ON);
        mKept.put("touch", true);
        mKept.put("pc", SDKPCStatus.OFF);
        mKept.put("language", new SDKLocaleInfo(Locale.getDefault().getLanguage(), Locale.getDefault().getCountry()));
        mKept.put("usbDisk", true);
        mKept.put("usb." + UsbType.FRONT, SDKUSBSource.ANDROID);
        mKept.put("forceSource", ANDROID);
        mKept.put("toolBarState", SDKToolBarState.HIDDEN);
    }

    private <T> void on(Class<T> cls, Function<T, String> handler) {
        mHandlers.put(cls, c -> handler.apply(cls.cast(c)));
    }

    private String keep(String key, Object value) {
        mKept.put(key, value);
        return ResponseUtil.encodeBooleanResponse(true);
    }

    @SuppressWarnings("unchecked")
    private <T> T kept(String key) {
        return (T) mKept.get(key);
    }

    private boolean isOn(String key) {
        return Boolean.TRUE.equals(mKept.get(key));
    }

    private int number(String key) {
        Object value = mKept.get(key);
        return value == null ? 0 : ((Number) value).intValue();
    }

    private String upgrade(String path) {
        return ResponseUtil.encodeResponse(new RespGetUpgradeResult(
                new File(path).isFile() ? SDKUpgradeResult.SUCCESS : SDKUpgradeResult.FAILED));
    }

    private String lockScreen(Object password) {
        mKept.put("screenLockPwd", password);
        return keep("screenLocked", password != null);
    }

    private boolean supports(PictureSupportedType type, SDKSourceItem source) {
        return supported.getOrDefault(source == null ? kept("source") : source, Set.of()).contains(type);
    }

    /** A screen or source shot: a blank picture of the display's size, written to the path or to a new file. */
    private String shot(String path) {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        File file = path != null ? new File(path) : new File(mContext.getFilesDir(), "shot-" + System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            return ResponseUtil.encodeStringResponse(file.getPath());
        } catch (IOException e) {
            return ResponseUtil.encodeStringResponse(null);
        }
    }

    private String record(boolean allowed, boolean recording, boolean pausing) {
        if (allowed) {
            mKept.put("recording", recording);
            mKept.put("pausing", pausing);
        }
        return ResponseUtil.encodeBooleanResponse(allowed);
    }

    private synchronized String answer(String requestJson) {
        SDKRequest request = ParseUtil.decodeJSON(requestJson, SDKRequest.class);
        try {
            Class<?> cls = Class.forName(request.getRequestName());
            Function<Object, String> handler = mHandlers.get(cls);
            if (handler != null) {
                return handler.apply(ParseUtil.decodeJSON(request.getParamsJson(), cls));
            }
        } catch (ClassNotFoundException e) {
            // a command of a newer SDK: not handled
        }
        return ResponseUtil.errorReturn();
    }

    /** Pushes an OSEvent/PCEvent/... to the callbacks registered for its class. */
    public void pushEvent(Object event) throws RemoteException {
        String json = ParseUtil.encodeJSON(new SDKResponse(event.getClass().getName(), ParseUtil.encodeJSON(event)));
        for (LibMcuCallback callback : mSdk.callbacksOf(event.getClass().getName())) {
            callback.onCall(json);
        }
    }

    /** Pushes a screen frame to every media-data client, cut into wrapped segments when longer than segmentSize. */
    public void pushScreenData(byte[] frame, int segmentSize) throws RemoteException {
        for (IMediaDataCallback client : mScreenClients.values()) {
            if (frame.length <= segmentSize) {
                client.onGetScreenData(frame);
                continue;
            }
            for (int at = 0; at < frame.length; at += segmentSize) {
                int n = Math.min(segmentSize, frame.length - at);
                byte mark = at + n == frame.length ? (byte) 0xfe : (byte) 0xff;
                byte[] segment = new byte[n + 4];
                segment[0] = segment[n + 2] = (byte) 0xff;
                segment[1] = segment[n + 3] = mark;
                System.arraycopy(frame, at, segment, 2, n);
                client.onGetScreenData(segment);
            }
        }
    }

    /** The service process dies and comes back: the SDK's binder dies and its event registrations are gone. */
    public void restartService() {
        SdkService old = mSdk;
        mSdk = new SdkService();
        for (IBinder.DeathRecipient recipient : old.mRecipients) {
            recipient.binderDied();
        }
    }

    private class SdkService extends ISDKService.Stub {
        private final Map<String, List<LibMcuCallback>> mCallbacks = new ConcurrentHashMap<>();
        private final List<DeathRecipient> mRecipients = new CopyOnWriteArrayList<>();

        List<LibMcuCallback> callbacksOf(String eventType) {
            return mCallbacks.getOrDefault(eventType, Collections.emptyList());
        }

        @Override
        public void linkToDeath(DeathRecipient recipient, int flags) {
            mRecipients.add(recipient);
        }

        @Override
        public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
            return mRecipients.remove(recipient);
        }

        @Override
        public String getToken(String packageName, String extra) {
            tokenPackages.add(packageName);
            return UUID.randomUUID().toString();
        }

        @Override
        public String sendMessage(String token, String requestJson) {
            return answer(requestJson);
        }

        @Override
        public void postMessage(String token, String requestJson, LibMcuCallback callback) {
            new Thread(() -> {
                try {
                    callback.onCall(answer(requestJson));
                } catch (RemoteException e) {
                    // the client is gone
                }
            }, "McuService.post").start();
        }

        @Override
        public void registerCallback(String token, String eventTypeJson, LibMcuCallback callback) {
            String type = ParseUtil.decodeJSON(eventTypeJson, SDKEventType.class).getEventType();
            mCallbacks.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add(callback);
        }

        @Override
        public void unregisterCallback(String token, String eventTypeJson, LibMcuCallback callback) {
            String type = ParseUtil.decodeJSON(eventTypeJson, SDKEventType.class).getEventType();
            callbacksOf(type).removeIf(c -> c.asBinder() == callback.asBinder());
        }
    }

    private final IWatchDogService.Stub mWatchDog = new IWatchDogService.Stub() {
        @Override
        public void bindWatchDog(IBinder token, String packageName) {
        }

        @Override
        public void unbindWatchDog(String packageName) {
        }
    };

    private final IMediaDataService.Stub mMediaData = new IMediaDataService.Stub() {
        @Override
        public void registerCallback(String key, IMediaDataCallback callback) {
            mScreenClients.put(key, callback);
        }
    };

    private final IVirtualDisplayService.Stub mDisplays = new IVirtualDisplayService.Stub() {
        @Override
        public String createVirtualDisplay(String token, Surface surface, int width, int height) {
            VirtualDisplay display = mContext.getSystemService(DisplayManager.class).createVirtualDisplay("opensdk-" + token,
                    width, height, mContext.getResources().getDisplayMetrics().densityDpi, surface, 0);
            String id = String.valueOf(display.getDisplay().getDisplayId());
            mVirtualDisplays.put(id, display);
            return id;
        }

        @Override
        public void releaseVirtualDisplay(String displayId) {
            VirtualDisplay display = mVirtualDisplays.remove(displayId);
            if (display != null) {
                display.release();
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    };
}
