/*
 * References the public SDK surface call by call, so that the compiler rejects any change that
 * removes or alters a referenced method, overload, enum constant, constructor or callback
 * interface. The private constructor goes through the current helpers group by group, inside brace
 * blocks that only group statements. It then calls deprecated(), which covers the older overloads
 * and in turn calls powerControlTask() for the scheduling model types. Every return value is
 * discarded; what counts is that each expression resolves to exactly one member with matching
 * parameter types. The class keeps no state, and nothing in it creates an instance.
 */
package com.renvivex.sdk.internal.customer;

import android.graphics.Rect;
import android.view.KeyEvent;

import com.renvivex.sdk.OsEventBus;
import com.renvivex.sdk.SDKAudioHelper;
import com.renvivex.sdk.SDKConfigureHelper;
import com.renvivex.sdk.SDKDeviceHelper;
import com.renvivex.sdk.SDKMediaHelper;
import com.renvivex.sdk.SDKModuleHelper;
import com.renvivex.sdk.SDKNetworkHelper;
import com.renvivex.sdk.SDKPictureHelper;
import com.renvivex.sdk.SDKSourceHelper;
import com.renvivex.sdk.SDKSystemHelper;
import com.renvivex.sdk.SDKSystemInfoHelper;
import com.renvivex.sdk.SDKTimerHelper;
import com.renvivex.sdk.SDKTouchHelper;
import com.renvivex.sdk.interfaces.Callback;
import com.renvivex.sdk.interfaces.ISDKAudioHelper;
import com.renvivex.sdk.interfaces.ISDKDeviceHelper;
import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.interfaces.ISDKSystemHelper;
import com.renvivex.sdk.internal.callback.SDKBooleanCallback;
import com.renvivex.sdk.model.SDKCallback;
import com.renvivex.sdk.model.SDKPowerControlTask;
import com.renvivex.sdk.model.SDKSystemTime;
import com.renvivex.sdk.model.SDKTimeTable;
import com.renvivex.sdk.model.SDKToolbarType;
import com.renvivex.sdk.model.SDKUSBSource;
import com.renvivex.sdk.model.SDKUpgradeResult;
import com.renvivex.sdk.model.SDKWeekDay;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用此类来保持API兼容性
 */
@SuppressWarnings("InnerClassMayBeStatic")
class ApiKeeper {
    private ApiKeeper() {

        /* OsEventBus */
        {
            // All three calls are given this, so each must accept an ApiKeeper argument; register
            // followed by unregister leaves no subscription behind.
            OsEventBus.getInstance().register(this);
            OsEventBus.getInstance().unregister(this);
            OsEventBus.getInstance().isRegistered(this);
        }

        /* SDKAudioHelper */
        {
            SDKAudioHelper.I.getVolume();
            // The int literal 0 selects the int overloads of these setters; the short overloads of
            // setBass, setTreble and setBalance are reached separately in deprecated() through
            // (short) casts.
            SDKAudioHelper.I.setVolume(0);
            SDKAudioHelper.I.getBass();
            SDKAudioHelper.I.setBass(0);
            SDKAudioHelper.I.getTreble();
            SDKAudioHelper.I.setTreble(0);
            SDKAudioHelper.I.getBalance();
            SDKAudioHelper.I.setBalance(0);
            SDKAudioHelper.I.getSoundMode();
            SDKAudioHelper.I.setSoundMode(ISDKAudioHelper.SDKSoundMode.AMP_PEQ_CUSTOM);
            // Both setMute arities are referenced, so neither the two-boolean nor the one-boolean
            // form can be dropped.
            SDKAudioHelper.I.setMute(true, false);
            SDKAudioHelper.I.setMute(true);
            SDKAudioHelper.I.isMuteEnabled();
        }

        /* SDKSourceHelper */
        {
            SDKSourceHelper.I.getCurrentSource();
            // changeSource is referenced with and without an OnSourceChanged callback. The
            // anonymous class uses @Override, so it fails to compile if onSourceChanged changes
            // its parameter type, and adding a second abstract method to the interface would break
            // it as well.
            SDKSourceHelper.I.changeSource(ISDKSourceHelper.SDKSourceItem.HDMI1);
            SDKSourceHelper.I.changeSource(ISDKSourceHelper.SDKSourceItem.HDMI1, new ISDKSourceHelper.OnSourceChanged() {
                @Override
                public void onSourceChanged(ISDKSourceHelper.SDKSourceItem source) {

                }
            });
            SDKSourceHelper.I.isAllowSourceAlias();
            SDKSourceHelper.I.setAllowSourceAlias(true);
            // The diamond takes its element type from saveAlias's parameter, so this line checks
            // only that a new ArrayList is assignable to it, not which element type is expected.
            SDKSourceHelper.I.saveAlias(new ArrayList<>());
            SDKSourceHelper.I.isForceSourceEnabled();
            SDKSourceHelper.I.getForceSource();
            SDKSourceHelper.I.setForceSource(ISDKSourceHelper.SDKSourceItem.HDMI1);
            SDKSourceHelper.I.disableForceSource();
            SDKSourceHelper.I.isCurrentSourceStable();
            SDKSourceHelper.I.getExistentSourceModelList();
            SDKSourceHelper.I.getExistentSourceNameList();
            SDKSourceHelper.I.getAvailableSourceModelList();
            SDKSourceHelper.I.getAvailableSourceNameList();
            SDKSourceHelper.I.getSignalSources();
        }

        /* SDKPictureHelper */
        {
            SDKPictureHelper.I.getPictureMode();
            SDKPictureHelper.I.setPictureMode(ISDKPictureHelper.SDKPictureMode.PICTURE_NORMAL);
            SDKPictureHelper.I.isPictureModeSupported(ISDKSourceHelper.SDKSourceItem.HDMI1);
            SDKPictureHelper.I.isPictureModeSupportedInCurrentSource();
            // Brightness, sharpness, contrast, hue and color temperature each appear in three
            // shapes: a per-source query taking an SDKSourceItem, a current-source query, and a
            // getter/setter pair.
            SDKPictureHelper.I.isBrightnessSupported(ISDKSourceHelper.SDKSourceItem.HDMI1);
            SDKPictureHelper.I.isBrightnessSupportedInCurrentSource();
            SDKPictureHelper.I.getBrightness();
            SDKPictureHelper.I.setBrightness(0);
            SDKPictureHelper.I.isSharpnessSupported(ISDKSourceHelper.SDKSourceItem.HDMI1);
            SDKPictureHelper.I.isSharpnessSupportedInCurrentSource();
            SDKPictureHelper.I.getSharpness();
            SDKPictureHelper.I.setSharpness(0);
            SDKPictureHelper.I.isContrastSupported(ISDKSourceHelper.SDKSourceItem.HDMI1);
            SDKPictureHelper.I.isContrastSupportedInCurrentSource();
            SDKPictureHelper.I.getContrast();
            SDKPictureHelper.I.setContrast(0);
            SDKPictureHelper.I.isHueSupported(ISDKSourceHelper.SDKSourceItem.HDMI1);
            SDKPictureHelper.I.isHueSupportedInCurrentSource();
            SDKPictureHelper.I.getHue();
            SDKPictureHelper.I.setHue(0);
            SDKPictureHelper.I.isColorTempSupported(ISDKSourceHelper.SDKSourceItem.HDMI1);
            SDKPictureHelper.I.isColorTempSupportedInCurrentSource();
            SDKPictureHelper.I.getColorTemp();
            SDKPictureHelper.I.setColorTemp(ISDKPictureHelper.SDKColorTemp.MS_COLOR_TEMP_WARM);
            SDKPictureHelper.I.getBackLight();
            SDKPictureHelper.I.setBackLight(100);
            SDKPictureHelper.I.isAutoLightSupported();
            SDKPictureHelper.I.isAutoLightEnabled();
            SDKPictureHelper.I.setAutoLightEnable(true);
            SDKPictureHelper.I.getPicHorizon();
            SDKPictureHelper.I.setPicHorizon(0);
            SDKPictureHelper.I.getPicVertical();
            SDKPictureHelper.I.setPicVertical(0);
            SDKPictureHelper.I.getPicClock();
            SDKPictureHelper.I.setPicClock(0);
            SDKPictureHelper.I.getPicPhase();
            SDKPictureHelper.I.setPicPhase(0);
            // This autoSetVGA takes an SDKBooleanCallback; the overload taking a
            // VGAAutoSetListener is referenced in deprecated(), and the two differ only by
            // parameter type, so both must stay distinct.
            SDKPictureHelper.I.autoSetVGA(new SDKBooleanCallback() {
                @Override
                public void onCall(boolean result) {

                }
            });
            SDKPictureHelper.I.isVgaAdjustSupported();
            // The 16x9, 4x3 and P2p solution checks each come in a current-source form and a
            // per-source form.
            SDKPictureHelper.I.isSolution16x9SupportedInCurrentSource();
            SDKPictureHelper.I.isSolution16x9Supported(ISDKSourceHelper.SDKSourceItem.HDMI1);
            SDKPictureHelper.I.isSolution4x3SupportedInCurrentSource();
            SDKPictureHelper.I.isSolution4x3Supported(ISDKSourceHelper.SDKSourceItem.HDMI1);
            SDKPictureHelper.I.isSolutionP2pSupportedInCurrentSource();
            SDKPictureHelper.I.isSolutionP2pSupported(ISDKSourceHelper.SDKSourceItem.HDMI1);
            SDKPictureHelper.I.getSolution();
            SDKPictureHelper.I.setSolution(ISDKPictureHelper.SDKSolution.SOLUTION_4_3);
        }

        /* SDKSystemHelper */
        {
            SDKSystemHelper.I.isUnknownSourceEnabled();
            SDKSystemHelper.I.setUnknownSourceEnable(true);
            SDKSystemHelper.I.installAPK("sdcard/test.apk");
            // installAPKSilent is referenced with one and with two String arguments, fixing both
            // overloads.
            SDKSystemHelper.I.installAPKSilent("sdcard/test.apk");
            SDKSystemHelper.I.installAPKSilent("sdcard/test.apk", "action");
            SDKSystemHelper.I.uninstallAPK("com.renvivex.test");
            SDKSystemHelper.I.sendKeyEvent(KeyEvent.KEYCODE_BACK);
            // This callback type comes from SDKCallback rather than ISDKSystemHelper, unlike the
            // OnUpgradeResult listeners below, so moving either interface breaks a different line.
            SDKSystemHelper.I.resetSystem(new SDKCallback.OnInitSystemFinished() {
                @Override
                public void onInitSystemFinished(boolean success) {

                }
            });
            // upgradeOta, upgradeMcu and upgradeTouch share the OnUpgradeResult listener type;
            // each anonymous listener checks that onUpgradeResult still takes an SDKUpgradeResult.
            SDKSystemHelper.I.upgradeOta("", new ISDKSystemHelper.OnUpgradeResult() {
                @Override
                public void onUpgradeResult(SDKUpgradeResult result) {

                }
            });
            SDKSystemHelper.I.upgradeMcu("", new ISDKSystemHelper.OnUpgradeResult() {
                @Override
                public void onUpgradeResult(SDKUpgradeResult result) {

                }
            });
            SDKSystemHelper.I.upgradeTouch("", new ISDKSystemHelper.OnUpgradeResult() {
                @Override
                public void onUpgradeResult(SDKUpgradeResult result) {

                }
            });
            SDKSystemHelper.I.powerOff();
            SDKSystemHelper.I.powerOffWithDialog(10);
            SDKSystemHelper.I.reboot();
            SDKSystemHelper.I.replaceBootLogo("");
            SDKSystemHelper.I.replaceBootAnimation("");
            SDKSystemHelper.I.setUsbDiskEnabled(false);
            SDKSystemHelper.I.getUsbDiskEnabled();
            // A bare null compiles only while exactly one executeShellCommand overload is the most
            // specific match for a reference argument; adding a second overload with an unrelated
            // reference parameter would make this call ambiguous.
            SDKSystemHelper.I.executeShellCommand(null);

            // SDKDeviceHelper and SDKConfigureHelper calls sit inside the SDKSystemHelper block;
            // the braces carry no scope that any line depends on.
            SDKDeviceHelper.I.setScreenStatus(true);
            SDKDeviceHelper.I.switchScreenStatus();
            SDKDeviceHelper.I.isScreenOn();
            SDKDeviceHelper.I.isRS232Enable();
            SDKDeviceHelper.I.setRS232Status(true);
            SDKDeviceHelper.I.getUsbItems();
            SDKDeviceHelper.I.hasWifiModule();
            SDKDeviceHelper.I.setPowerState(ISDKDeviceHelper.SDKPowerState.OFF);
            SDKDeviceHelper.I.getPowerState();
            SDKDeviceHelper.I.setHdmiOutEncryptionEnabled(true);
            SDKDeviceHelper.I.getHdmiOutEncryptionEnabled();
            SDKDeviceHelper.I.getCurrentLuxSensorValue();

            SDKConfigureHelper.I.setAutoUpgrade(true);
            SDKConfigureHelper.I.isAutoUpgradeEnable();
            SDKConfigureHelper.I.getDeviceAliasName();
            SDKConfigureHelper.I.setDeviceAliasName("");
            SDKConfigureHelper.I.getMachineSN();
            SDKConfigureHelper.I.setToolbarType(SDKToolbarType.FLOAT_BAR);
            SDKConfigureHelper.I.getToolbarType();

            // setConfiguration is fixed at two String parameters and getConfiguration at one.
            SDKConfigureHelper.I.setConfiguration("", "");
            SDKConfigureHelper.I.getConfiguration("");

            SDKConfigureHelper.I.setSystemDockStatus(0);
            SDKConfigureHelper.I.getSystemDockStatus();

            SDKConfigureHelper.I.unlockScreenLock();
        }

        /* SDKSystemInfoHelper */
        {
            SDKSystemInfoHelper.I.getProductModel();
            SDKSystemInfoHelper.I.getProductVersion();
            SDKSystemInfoHelper.I.getPanelVersion();
            SDKSystemInfoHelper.I.getReleaseVersion();
            SDKSystemInfoHelper.I.getBootVersion();
            SDKSystemInfoHelper.I.getMainCodeVersion();
            SDKSystemInfoHelper.I.getMcuVersion();
            SDKSystemInfoHelper.I.getTouchVersion();
            SDKSystemInfoHelper.I.getHDCP1();
            SDKSystemInfoHelper.I.getHDCP2();
            SDKSystemInfoHelper.I.getBoardType();
            SDKSystemInfoHelper.I.getEncryptedDeviceName();
            SDKSystemInfoHelper.I.isMultiPointsWriting();
            SDKSystemInfoHelper.I.getOpenSDKServiceVersion();

            SDKSystemInfoHelper.I.getCpuTemperature();
            SDKSystemInfoHelper.I.getRunningTime();
        }

        /* SDKTouchHelper */
        {
            SDKTouchHelper.I.setTouchStatus(true);
            SDKTouchHelper.I.isTouchEnable();
            SDKTouchHelper.I.getTouchPoint();
            // This is the one use of android.graphics.Rect, which is why that import is needed;
            // the int first argument has the same type as removeNoTouchArea's parameter.
            SDKTouchHelper.I.addOrUpdateNoTouchArea(0, new Rect());
            SDKTouchHelper.I.removeNoTouchArea(0);
            SDKTouchHelper.I.removeAllNoTouchAreaAndOsd();
            SDKTouchHelper.I.isOsdOn();
            SDKTouchHelper.I.postOsdStatus(true);
        }

        /* SDKModuleHelper */
        {
            SDKModuleHelper.I.hasPcModule();
            SDKModuleHelper.I.getPCStatus();
            SDKModuleHelper.I.startPc();
            SDKModuleHelper.I.stopPc();
        }

        /* SDKNetworkHelper */
        {
            SDKNetworkHelper.I.isCableNetworkConnected();
            SDKNetworkHelper.I.getIP();
            SDKNetworkHelper.I.getMac();
            SDKNetworkHelper.I.getValidMAC();
            SDKNetworkHelper.I.hasHotspotModule();
        }

        /* SDKMediaHelper */
        {
            // screenShot, sourceShot and the saveScreenShot variants are passed null, which, as
            // with executeShellCommand, requires a single most specific overload for each arity;
            // the saveSourceShot calls instead pin Callback<String> as their callback type.
            SDKMediaHelper.I.screenShot(null);
            SDKMediaHelper.I.sourceShot(null);
            SDKMediaHelper.I.saveSourceShot(new Callback<String>() {
                @Override
                public void call(String target) {

                }
            });
            SDKMediaHelper.I.saveSourceShot("", new Callback<String>() {
                @Override
                public void call(String target) {

                }
            });
            SDKMediaHelper.I.saveScreenShot(null);
            SDKMediaHelper.I.saveScreenShot("", null);
            SDKMediaHelper.I.saveScreenShotEncrypt(null);
            SDKMediaHelper.I.saveScreenShotEncrypt("", null);
        }

        /* Unclassified */
        {
            // These calls fall outside the helper grouping. getScreenLockPassword and
            // setScreenLockPassword are referenced again in deprecated(), so they are checked both
            // with and without the deprecation suppression.
            SDKConfigureHelper.I.getScreenLockPassword();
            SDKConfigureHelper.I.setScreenLockPassword("");
            SDKSystemInfoHelper.I.getSystemInfo();
            SDKDeviceHelper.I.getDeviceId();
            SDKDeviceHelper.I.setWakeupWithSourcePluggedIn(false);

            SDKConfigureHelper.I.setWakeOnLanEnable(false);
            SDKConfigureHelper.I.isWakeOnLanEnabled();
            SDKConfigureHelper.I.getScreenLockState();
        }

        // Runs the deprecated references last; this is the only call to deprecated() here, so the
        // chain constructor, deprecated, powerControlTask reaches every reference in the file.
        deprecated();
    }

    /**
     * The suppression covers only this method, so deprecated members referenced here compile
     * without warnings, while a deprecated member referenced in the constructor would still warn.
     */
    @SuppressWarnings("deprecation")
    private void deprecated() {

        // The leading null arguments keep the two-parameter forms of setVolume, setSoundMode and
        // getSoundMode alongside the shorter forms used in the constructor.
        SDKAudioHelper.I.setVolume(null, 0);
        // The (short) casts select the short overloads; without them 0 would bind to the int
        // overloads already used in the constructor, and these forms would go unchecked.
        SDKAudioHelper.I.setBass((short) 0);
        SDKAudioHelper.I.setTreble((short) 0);
        SDKAudioHelper.I.setBalance((short) 0);
        SDKAudioHelper.I.setSoundMode(null, ISDKAudioHelper.SDKSoundMode.AMP_PEQ_CUSTOM);
        SDKAudioHelper.I.getSoundMode(null);
        // Declared outside the block and assigned inside it so that the same instance reaches both
        // registerNotifyListener and unregisterNotifyListener.
        ISDKAudioHelper.SDKAudioNotifyListener listener;
        {
            listener = new ISDKAudioHelper.SDKAudioNotifyListener() {
                @Override
                public void onVolumeChanged() {

                }
            };
        }
        SDKAudioHelper.I.registerNotifyListener(listener);
        SDKAudioHelper.I.unregisterNotifyListener(listener);

        SDKSourceHelper.I.getLastSource();
        SDKSourceHelper.I.changeToLastSource();
        SDKSourceHelper.I.requestSignalSources();
        SDKSourceHelper.I.getForcePowerChannelList();
        SDKSourceHelper.I.isForceChoice();
        SDKSourceHelper.I.getForcePowerChannelName();
        SDKSourceHelper.I.setForcePowerChannel("");
        SDKSourceHelper.I.setPowerChannelWithLast();
        SDKSourceHelper.I.release();

        SDKPictureHelper.I.setBrightness((short) 0);
        SDKPictureHelper.I.setSharpness((short) 0);
        SDKPictureHelper.I.setContrast((short) 0);
        SDKPictureHelper.I.setHue((short) 0);
        // The anonymous VGAAutoSetListener overrides three callbacks, so the interface must
        // declare all three and no other abstract method for this to compile.
        SDKPictureHelper.I.autoSetVGA(new ISDKPictureHelper.VGAAutoSetListener() {
            @Override
            public void autoStart() {

            }

            @Override
            public void autoEndSucceed() {

            }

            @Override
            public void autoEndFailed() {

            }
        });
        // getScreenShot is referenced with one, two and three arguments, the last two being
        // boolean flags, so each arity must survive.
        SDKSystemHelper.I.getScreenShot(null);
        SDKSystemHelper.I.getScreenShot(null, false);
        SDKSystemHelper.I.getScreenShot(null, false, false);
        SDKSystemHelper.I.freezeScreen();
        SDKSystemHelper.I.updateMcuTime();
        // Many version and identity getters appear here on SDKSystemHelper and again in the
        // constructor on SDKSystemInfoHelper or SDKNetworkHelper, so both owners keep them.
        SDKSystemHelper.I.getProductVersion();
        SDKSystemHelper.I.getPanelVersion();
        SDKSystemHelper.I.getAndroidVersion();

        SDKSystemHelper.I.getMainCodeVersion();
        SDKSystemHelper.I.getMcuVersion();
        SDKSystemHelper.I.getTouchVersion();
        SDKSystemHelper.I.getPS175Version();
        SDKSystemHelper.I.getEP94611Version();
        SDKSystemHelper.I.getEP94612Version();
        SDKSystemHelper.I.getHDCP1();
        SDKSystemHelper.I.getHDCP2();
        SDKSystemHelper.I.getMac();
        SDKSystemHelper.I.getTVLvds();
        SDKSystemHelper.I.getEDIDChecksum();
        SDKSystemHelper.I.getBoardType();
        SDKSystemHelper.I.executeCommandWithRoot("");
        SDKSystemHelper.I.factoryResetSystem(true);
        SDKSystemHelper.I.postOsdStatus(true);
        SDKSystemHelper.I.setTouchStatus(true);
        SDKSystemHelper.I.isTouchEnable();

        SDKSystemHelper.I.getNetworkState();
        SDKSystemHelper.I.setAutoUpgrade(true);
        SDKSystemHelper.I.isAutoUpgradeEnable();

        // The lock setters each take two booleans, while their queries take none.
        SDKSystemHelper.I.setKeyLockStatus(true, true);
        SDKSystemHelper.I.isKeyLocked();
        SDKSystemHelper.I.setIRLockStatus(true, true);
        SDKSystemHelper.I.isIRLocked();

        SDKSystemHelper.I.setLEDLogoStatus(true);
        SDKSystemHelper.I.isLEDLogoEnable();

        SDKSystemHelper.I.setRS232Status(true);
        SDKSystemHelper.I.isRS232Enable();

        SDKSystemHelper.I.setScreenStatus(false);
        SDKSystemHelper.I.getScreenStatus();
        SDKSystemHelper.I.hasWifiModule();
        SDKSystemHelper.I.getUsbItems();
        SDKSystemHelper.I.startRecordScreen();
        SDKSystemHelper.I.getRecordScreenData(null);
        SDKSystemHelper.I.finishRecordScreen();

        SDKSystemHelper.I.setFrontUsbSource(SDKUSBSource.ANDROID);
        SDKSystemHelper.I.getCurrentFrontUsbSource();

        SDKSystemHelper.I.getMachineSN();
        SDKSystemHelper.I.setMachineSN("");

        SDKSystemHelper.I.setNoSignalTime(0);
        SDKSystemHelper.I.getNoSignalTime();

        SDKSystemHelper.I.getPCStatus();

        SDKSystemHelper.I.getDeviceAliasName();
        SDKSystemHelper.I.setDeviceAliasName("");
        SDKSystemHelper.I.getEncryptedDeviceName();
        SDKSystemHelper.I.isMultiPointsWriting();

        SDKConfigureHelper.I.setToolBarCallValue("");
        SDKConfigureHelper.I.getToolBarCallValue();

        SDKSystemHelper.I.getSystemLanguage();
        SDKSystemHelper.I.setSystemLanguage(null);
        SDKSystemHelper.I.getAllSystemLocales();
        SDKConfigureHelper.I.isEyeCareEnabled();
        SDKConfigureHelper.I.setEyeCareEnable(true);

        // The power schedule references live in their own method, built from the model types they
        // need.
        powerControlTask();

        SDKNetworkHelper.I.getHotspotConfig();
        SDKNetworkHelper.I.setHotspotEnable(true);
        SDKNetworkHelper.I.isHotspotEnabled();
        SDKNetworkHelper.I.setHotspotConfig(null);
        SDKNetworkHelper.I.isEthernetEnabled();
        SDKNetworkHelper.I.setEthernetEnable(true);

        SDKPictureHelper.I.getSaturation();
        SDKPictureHelper.I.setSaturation(0);

        // SDKSystemTime must keep a public constructor that accepts five int values.
        SDKSystemHelper.I.setSystemTime(new SDKSystemTime(2020, 12, 12, 12, 12));

        // startScreenRecord exists with one String and with a String plus two booleans;
        // startScreenRecordWithAllParams takes a single reference argument, so its null needs one
        // most specific overload.
        SDKMediaHelper.I.startScreenRecord("");
        SDKMediaHelper.I.startScreenRecord("", false, false);
        SDKMediaHelper.I.startScreenRecordWithAllParams(null);
        SDKMediaHelper.I.pauseScreenRecord();
        SDKMediaHelper.I.resumeScreenRecord();
        SDKMediaHelper.I.stopScreenRecord();
        SDKMediaHelper.I.isScreenRecording();
        SDKMediaHelper.I.isScreenRecordPausing();

        SDKConfigureHelper.I.getScreenLockPassword();
        SDKConfigureHelper.I.setScreenLockPassword("");
        SDKConfigureHelper.I.clearScreenLockPassword();

        SDKPictureHelper.I.setFilterBlueLightEnable(true);
        SDKPictureHelper.I.isFilterBlueLightEnabled();

        SDKConfigureHelper.I.getNoSignalSleepTime();
        SDKConfigureHelper.I.setNoSignalSleepTime(0);

        SDKDeviceHelper.I.setAutoSleepTime(0);
        SDKDeviceHelper.I.getAutoSleepTime();

        SDKNetworkHelper.I.getEthernetConfig();
        SDKNetworkHelper.I.setEthernetConfig(null);

        SDKDeviceHelper.I.getAssetTag();
        SDKDeviceHelper.I.setAssetTag("");
    }

    private void powerControlTask() {
        SDKWeekDay sdkWeekDay = SDKWeekDay.MON;
        List<SDKWeekDay> sdkWeekDayList = new ArrayList<SDKWeekDay>();
        sdkWeekDayList.add(sdkWeekDay);
        // ordinal() is called only for its signature and its result is dropped; SDKWeekDay must
        // keep a MON member on which it can be called.
        sdkWeekDay.ordinal();

        // newInstance takes two int-compatible values and the one-element day list built above.
        SDKTimeTable sdkTimeTable = SDKTimeTable.newInstance(0, 0, sdkWeekDayList);

        // The same time table is passed to both constructor parameters, so SDKPowerControlTask
        // must keep a two-parameter constructor whose parameters both accept SDKTimeTable.
        SDKPowerControlTask sdkPowerControlTask = new SDKPowerControlTask(sdkTimeTable, sdkTimeTable);

        // Task IDs appear as int arguments to get, update and remove, and update also takes a task
        // object of the same type as the one passed to add.
        SDKSystemHelper.I.getMaxSupportedPowerControlTaskNumber();
        SDKSystemHelper.I.getAddedPowerControlTaskIDs();
        SDKSystemHelper.I.getPowerControlTask(0);
        SDKSystemHelper.I.addPowerControlTask(sdkPowerControlTask);
        SDKSystemHelper.I.updatePowerControlTask(0, sdkPowerControlTask);
        SDKSystemHelper.I.removePowerControlTask(0);
        SDKSystemHelper.I.clearPowerControlTask();

        // SDKTimerHelper appears only here, through setStartUpAlarm with a single numeric
        // argument.
        SDKTimerHelper.I.setStartUpAlarm(0);
    }
}
