/*
 * Robolectric tests that drive the OpenSDK singleton and its helper singletons against the
 * McuService that McuServiceHost installs into the test application. Most tests call connect(),
 * which installs the service package, connects and drains the main looper. They then either set
 * public fields on the returned McuService and check that a helper's getter reports them, or call
 * a helper's setter and read the value back. Asynchronous results from callbacks and event
 * subscribers all land in the shared got queue, read with next() or poll(). The @After method
 * disconnects, so no connection carries over to the next test.
 */
package com.renvivex.sdk;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.media.ImageReader;
import android.os.Looper;
import android.os.UserHandle;

import com.renvivex.mcuservice.McuService;
import com.renvivex.mcuservice.McuServiceHost;
import com.renvivex.sdk.event.OSEvent;
import com.renvivex.sdk.eventbus.OnEventOfOS;
import com.renvivex.sdk.eventbus.ThreadMode;
import com.renvivex.sdk.interfaces.ISDKAudioHelper.SDKSoundMode;
import com.renvivex.sdk.interfaces.ISDKDeviceHelper.SDKPowerState;
import com.renvivex.sdk.interfaces.ISDKMediaDataCallback;
import com.renvivex.sdk.interfaces.ISDKPictureHelper.SDKColorTemp;
import com.renvivex.sdk.interfaces.ISDKPictureHelper.SDKPictureMode;
import com.renvivex.sdk.interfaces.ISDKPictureHelper.SDKSolution;
import com.renvivex.sdk.interfaces.ISDKSourceHelper.SDKSourceItem;
import com.renvivex.sdk.internal.command.picture.PictureSupportedType;
import com.renvivex.sdk.media.IMediaDataCallback;
import com.renvivex.sdk.model.SDKEntityResolution;
import com.renvivex.sdk.model.SDKEthernetConfig;
import com.renvivex.sdk.model.SDKHotspotBand;
import com.renvivex.sdk.model.SDKHotspotConfig;
import com.renvivex.sdk.model.SDKLocaleInfo;
import com.renvivex.sdk.model.SDKPCStatus;
import com.renvivex.sdk.model.SDKPowerControlTask;
import com.renvivex.sdk.model.SDKShellResult;
import com.renvivex.sdk.model.SDKSourceModel;
import com.renvivex.sdk.model.SDKTimeTable;
import com.renvivex.sdk.model.SDKToolbarType;
import com.renvivex.sdk.model.SDKUSBSource;
import com.renvivex.sdk.model.SDKUpgradeResult;
import com.renvivex.sdk.model.SDKUsbItem;
import com.renvivex.sdk.model.SDKWeekDay;
import com.renvivex.sdk.util.BoardTypeUtils;
import com.renvivex.sdk.virtualdisplay.SDKVirtualDisplay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The Robolectric runner supplies shadowed versions of the application, package manager, main
 * looper and system properties, so the tests run on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenSDKTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Unbounded, so add never blocks or fails. JUnit creates a new test object for each test
     * method, so every test starts with an empty queue.
     */
    private final BlockingQueue<Object> got = new LinkedBlockingQueue<>();

    /**
     * Installs the service package with serial SN-0001 and asks the singleton to connect. The
     * binding only completes on the main looper, so idle() has to run before isConnected can be
     * true. Returns the service so that callers can set the facts it will report.
     */
    private McuService connect() {
        McuService device = McuServiceHost.install(app, "SN-0001");
        OpenSDK.getInstance().connect(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(OpenSDK.getInstance().isConnected());
        return device;
    }

    /**
     * Waits up to five seconds and returns null on timeout, so a callback that never comes fails
     * the next assertEquals instead of hanging the test. Results that are already queued are read
     * with the non-waiting got.poll() instead.
     */
    private Object next() throws InterruptedException {
        return got.poll(5, SECONDS);
    }

    @After
    public void disconnect() {
        // A non-null context is taken as the sign that connect was called. Tests that never
        // connect skip disconnect.
        if (OpenSDK.getInstance().getContext() != null) {
            OpenSDK.getInstance().disconnect();
        }
    }

    @Test
    public void connectReadsTheMachineSerialNumber() {
        McuServiceHost.install(app, "SN-0001");
        // The runnable passed as the second argument reports that the connection is complete. It
        // has already run by the time of the non-waiting poll, because idle() executes every
        // queued main-looper task.
        OpenSDK.getInstance().connect(app, () -> got.add("connected"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("connected", got.poll());
        assertEquals("SN-0001", SDKConfigureHelper.I.getMachineSN());
        OpenSDK.getInstance().disconnect();
        // Disconnect drops the connection and also clears the cached serial, which then reads as
        // null.
        assertFalse(OpenSDK.getInstance().isConnected());
        assertNull(SDKConfigureHelper.I.getMachineSN());
    }

    @Test
    public void deviceConfigurationIsReadBack() {
        connect();
        SDKConfigureHelper.I.setDeviceAliasName("Room 4");
        SDKConfigureHelper.I.setNoSignalSleepTime(15);
        assertTrue(SDKConfigureHelper.I.setConfiguration("theme", "dark"));
        assertEquals("Room 4", SDKConfigureHelper.I.getDeviceAliasName());
        assertEquals(15, SDKConfigureHelper.I.getNoSignalSleepTime());
        assertEquals("dark", SDKConfigureHelper.I.getConfiguration("theme"));
        // A key that was never stored reads as null.
        assertNull(SDKConfigureHelper.I.getConfiguration("other"));
        SDKConfigureHelper.I.setEyeCareEnable(true);
        SDKConfigureHelper.I.setToolbarType(SDKToolbarType.SIDE_BAR);
        SDKConfigureHelper.I.setToolBarCallValue("1");
        SDKConfigureHelper.I.setWakeOnLanEnable(true);
        SDKConfigureHelper.I.setSystemDockStatus(2);
        SDKConfigureHelper.I.setScreenLockPassword("2468");
        assertTrue(SDKConfigureHelper.I.isEyeCareEnabled());
        assertEquals(SDKToolbarType.SIDE_BAR, SDKConfigureHelper.I.getToolbarType());
        // The call value is set as the string "1" and read back as the int 1.
        assertEquals(1, SDKConfigureHelper.I.getToolBarCallValue());
        assertTrue(SDKConfigureHelper.I.isWakeOnLanEnabled());
        assertEquals(2, SDKConfigureHelper.I.getSystemDockStatus());
        assertEquals("2468", SDKConfigureHelper.I.getScreenLockPassword());
        // Storing a password is enough for the lock state to read as locked. unlockScreenLock
        // turns the state off, and only clearScreenLockPassword makes the password read null.
        assertTrue(SDKConfigureHelper.I.getScreenLockState());
        SDKConfigureHelper.I.unlockScreenLock();
        assertFalse(SDKConfigureHelper.I.getScreenLockState());
        SDKConfigureHelper.I.clearScreenLockPassword();
        assertNull(SDKConfigureHelper.I.getScreenLockPassword());
    }

    @Test
    public void audioSettingsAreReadBack() {
        connect();
        // Each setter returns true against the connected service, and the getters below return
        // exactly the stored values.
        assertTrue(SDKAudioHelper.I.setVolume(35));
        assertTrue(SDKAudioHelper.I.setBass(60));
        assertTrue(SDKAudioHelper.I.setMute(true));
        assertTrue(SDKAudioHelper.I.setSoundMode(SDKSoundMode.AMP_PEQ_STANDARD));
        assertEquals(35, SDKAudioHelper.I.getVolume());
        assertEquals(60, SDKAudioHelper.I.getBass());
        assertTrue(SDKAudioHelper.I.isMuteEnabled());
        assertEquals(SDKSoundMode.AMP_PEQ_STANDARD, SDKAudioHelper.I.getSoundMode());
    }

    @Test
    public void pictureSettingsAreReadBack() throws Exception {
        McuService device = connect();
        // These are facts the service reports: a 3840x2160 panel, auto-light support, and a set of
        // supported picture options for each source. HDMI1 lists only contrast, and ANDROID lists
        // only VGA adjust.
        device.resolution = new SDKEntityResolution();
        device.resolution.horizontal = 3840;
        device.resolution.vertical = 2160;
        device.autoLightSupported = true;
        device.supported.put(SDKSourceItem.HDMI1, Set.of(PictureSupportedType.CONTRAST));
        device.supported.put(SDKSourceItem.ANDROID, Set.of(PictureSupportedType.VGA_ADJUST));
        assertTrue(SDKPictureHelper.I.setBrightness(70));
        assertTrue(SDKPictureHelper.I.setContrast(40));
        assertTrue(SDKPictureHelper.I.setPictureMode(SDKPictureMode.PICTURE_SOFT));
        assertEquals(70, SDKPictureHelper.I.getBrightness());
        assertEquals(40, SDKPictureHelper.I.getContrast());
        assertEquals(SDKPictureMode.PICTURE_SOFT, SDKPictureHelper.I.getPictureMode());
        assertTrue(SDKPictureHelper.I.setColorTemp(SDKColorTemp.MS_COLOR_TEMP_WARM));
        assertEquals(SDKColorTemp.MS_COLOR_TEMP_WARM, SDKPictureHelper.I.getColorTemp());
        SDKPictureHelper.I.setSolution(SDKSolution.SOLUTION_4_3);
        assertEquals(SDKSolution.SOLUTION_4_3, SDKPictureHelper.I.getSolution());
        assertTrue(SDKPictureHelper.I.setAutoLightEnable(true));
        assertTrue(SDKPictureHelper.I.isAutoLightEnabled() && SDKPictureHelper.I.isAutoLightSupported());
        assertTrue(SDKPictureHelper.I.setFilterBlueLightEnable(true));
        assertTrue(SDKPictureHelper.I.isFilterBlueLightEnabled());
        // A 3840 by 2160 resolution counts as 4K2K.
        assertTrue(SDKPictureHelper.I.is4k2kResolution());
        assertTrue(SDKPictureHelper.I.isContrastSupported(SDKSourceItem.HDMI1));
        // Hue is not in HDMI1's set. The current source is still ANDROID, whose set lacks
        // contrast. isVgaAdjustSupported takes no source and returns true, with VGA_ADJUST listed
        // only for ANDROID.
        assertFalse(SDKPictureHelper.I.isHueSupported(SDKSourceItem.HDMI1));
        assertFalse(SDKPictureHelper.I.isContrastSupportedInCurrentSource());
        assertTrue(SDKPictureHelper.I.isVgaAdjustSupported());
        // The outcome arrives later as a Boolean through the callback, so next() waits for it.
        SDKPictureHelper.I.autoSetVGA(got::add);
        assertEquals(true, next());
    }

    @Test
    public void changeSourceCallsBackWithTheNewSource() throws Exception {
        // Marks the source as stable, which isCurrentSourceStable reports after the switch.
        connect().sourceStable = true;
        assertEquals(SDKSourceItem.ANDROID, SDKSourceHelper.I.getCurrentSource());
        // changeSource returns true at once. The new source arrives later through the callback.
        assertTrue(SDKSourceHelper.I.changeSource(SDKSourceItem.HDMI1, got::add));
        assertEquals(SDKSourceItem.HDMI1, next());
        assertEquals(SDKSourceItem.HDMI1, SDKSourceHelper.I.getCurrentSource());
        // The source that was current before the switch becomes the last source.
        assertEquals(SDKSourceItem.ANDROID, SDKSourceHelper.I.getLastSource());
        assertTrue(SDKSourceHelper.I.isCurrentSourceStable());
        SDKSourceHelper.I.setForceSource(SDKSourceItem.HDMI2);
        assertTrue(SDKSourceHelper.I.isForceSourceEnabled());
        // The forced source is reported by its enum name.
        assertEquals("HDMI2", SDKSourceHelper.I.getForcePowerChannelName());
        SDKSourceHelper.I.disableForceSource();
        assertFalse(SDKSourceHelper.I.isForceSourceEnabled());
    }

    @Test
    public void deviceAndPanelControl() {
        McuService device = connect();
        device.hasWifiModule = true;
        device.luxSensorValue = 320;
        device.deviceId = "DEV-7";
        assertTrue(SDKDeviceHelper.I.isScreenOn());
        SDKDeviceHelper.I.setScreenStatus(false);
        assertFalse(SDKDeviceHelper.I.isScreenOn());
        // The switch toggles the current status, so from off it turns the screen back on.
        SDKDeviceHelper.I.switchScreenStatus();
        assertTrue(SDKDeviceHelper.I.isScreenOn());
        SDKDeviceHelper.I.setRS232Status(true);
        assertTrue(SDKDeviceHelper.I.isRS232Enable());
        // A freshly connected device reports its power state as ON.
        assertEquals(SDKPowerState.ON, SDKDeviceHelper.I.getPowerState());
        SDKDeviceHelper.I.setHdmiOutEncryptionEnabled(true);
        assertTrue(SDKDeviceHelper.I.getHdmiOutEncryptionEnabled());
        // The return value is the applied time, 600 here, not a success flag.
        assertEquals(600, SDKDeviceHelper.I.setAutoSleepTime(600));
        assertEquals(600, SDKDeviceHelper.I.getAutoSleepTime());
        assertTrue(SDKDeviceHelper.I.setAssetTag("A-42"));
        assertEquals("A-42", SDKDeviceHelper.I.getAssetTag());
        assertEquals("DEV-7", SDKDeviceHelper.I.getDeviceId());
        assertTrue(SDKDeviceHelper.I.hasWifiModule());
        assertEquals(320, SDKDeviceHelper.I.getCurrentLuxSensorValue());
    }

    @Test
    public void systemAdministrationWithUpgradeAndResetCallbacks() throws Exception {
        connect();
        assertTrue(SDKSystemHelper.I.setUnknownSourceEnable(true));
        assertTrue(SDKSystemHelper.I.isUnknownSourceEnabled());
        // A real temporary file is needed because the outcome depends on whether the path exists.
        // The same path with .missing appended gives FAILED.
        File ota = File.createTempFile("update", ".zip");
        SDKSystemHelper.I.upgradeOta(ota.getPath(), got::add);
        assertEquals(SDKUpgradeResult.SUCCESS, next());
        SDKSystemHelper.I.upgradeOta(ota.getPath() + ".missing", got::add);
        assertEquals(SDKUpgradeResult.FAILED, next());
        SDKSystemHelper.I.resetSystem(got::add);
        assertEquals(true, next());
        // The system reset turns off the unknown-source setting that was enabled above.
        assertFalse(SDKSystemHelper.I.isUnknownSourceEnabled());
    }

    @Test
    public void systemSettingsPackagesShellAndFirmware() throws Exception {
        connect();
        SDKSystemHelper s = SDKSystemHelper.I;
        s.setSystemLanguage(new SDKLocaleInfo("de", "AT"));
        s.setUsbDiskEnabled(false);
        s.setFrontUsbSource(SDKUSBSource.PC);
        s.setKeyLockStatus(true, false);
        s.setAutoUpgrade(true);
        assertEquals("AT", s.getSystemLanguage().country);
        assertFalse(s.getUsbDiskEnabled());
        assertEquals(SDKUSBSource.PC, s.getCurrentFrontUsbSource());
        assertTrue(s.isKeyLocked());
        // Auto-upgrade is set through the system helper and read back through the configure
        // helper, so both report the same setting.
        assertTrue(SDKConfigureHelper.I.isAutoUpgradeEnable());
        File file = File.createTempFile("notes", ".apk");
        assertTrue(s.installAPKSilent(file.getPath(), "com.example.notes"));
        assertFalse(s.installAPKSilent(file.getPath() + ".missing", "com.example.other"));
        assertTrue(s.uninstallAPK("com.example.notes"));
        // The second uninstall fails because the package is already gone.
        assertFalse(s.uninstallAPK("com.example.notes"));
        assertTrue(s.replaceBootLogo(file.getPath()));
        // The result keeps stdout with its trailing newline, and its exit code is the status
        // passed to exit, 3.
        SDKShellResult shell = s.executeShellCommand("echo ready; exit 3");
        assertEquals("ready\n", shell.getMessage());
        assertEquals(3, shell.getExitCode());
        s.upgradeMcu(file.getPath(), got::add);
        assertEquals(SDKUpgradeResult.SUCCESS, next());
        s.upgradeTouch(file.getPath() + ".missing", got::add);
        assertEquals(SDKUpgradeResult.FAILED, next());
        s.powerOff();
        // Powering off through the system helper is visible in the device helper's power state.
        assertEquals(SDKPowerState.OFF, SDKDeviceHelper.I.getPowerState());
    }

    @Test
    public void systemInformationComesFromTheDisplaysFacts() {
        McuService device = connect();
        device.systemInfo.productModel = "RX-86";
        device.systemInfo.mcuVersion = "M1.4";
        device.systemInfo.cpuTemperature = "48";
        device.systemInfo.multiPointsWriting = true;
        device.edidChecksum = "5a";
        device.locales.add(new SDKLocaleInfo("fr", "CA"));
        SDKUsbItem keyboard = new SDKUsbItem();
        keyboard.name = "Keyboard";
        device.usbItems.add(keyboard);
        assertEquals("RX-86", SDKSystemInfoHelper.I.getProductModel());
        // The product model is reported the same way by the single getter and by the whole system
        // info object.
        assertEquals("RX-86", SDKSystemInfoHelper.I.getSystemInfo().productModel);
        assertEquals("M1.4", SDKSystemHelper.I.getMcuVersion());
        assertEquals("48", SDKSystemInfoHelper.I.getCpuTemperature());
        assertTrue(SDKSystemInfoHelper.I.isMultiPointsWriting());
        assertEquals("5a", SDKSystemHelper.I.getEDIDChecksum());
        // The locale added on the device side is the first entry of the returned list.
        assertEquals("CA", SDKSystemHelper.I.getAllSystemLocales().get(0).country);
        assertEquals("Keyboard", SDKDeviceHelper.I.getUsbItems().get(0).name);
    }

    /**
     * Builds a task that powers on at 8:00 and off at offHour:30 on Monday and Saturday. Only the
     * off hour varies, so tasks can be told apart by powerOffTime.hour.
     */
    private static SDKPowerControlTask task(int offHour) {
        List<SDKWeekDay> days = List.of(SDKWeekDay.MON, SDKWeekDay.SAT);
        return new SDKPowerControlTask(SDKTimeTable.newInstance(8, 0, days), SDKTimeTable.newInstance(offHour, 30, days));
    }

    @Test
    public void scheduledPowerTasks() {
        McuService device = connect();
        // With a capacity of two, the third add is refused with -1 instead of an ID.
        device.maxPowerTasks = 2;
        SDKSystemHelper s = SDKSystemHelper.I;
        assertEquals(2, s.getMaxSupportedPowerControlTaskNumber());
        int first = s.addPowerControlTask(task(18));
        int second = s.addPowerControlTask(task(20));
        assertEquals(-1, s.addPowerControlTask(task(21)));
        // The IDs come back in the order the tasks were added.
        assertArrayEquals(new int[]{first, second}, s.getAddedPowerControlTaskIDs());
        assertTrue(s.updatePowerControlTask(first, task(19)));
        assertEquals(19, s.getPowerControlTask(first).powerOffTime.hour);
        assertEquals(List.of(SDKWeekDay.MON, SDKWeekDay.SAT), s.getPowerControlTask(first).powerOnTime.weekDays);
        assertTrue(s.removePowerControlTask(first));
        // Once an ID has been removed, updating it fails.
        assertFalse(s.updatePowerControlTask(first, task(19)));
        assertArrayEquals(new int[]{second}, s.getAddedPowerControlTaskIDs());
        s.clearPowerControlTask();
        // After clear, the ID array is empty but not null. Null is what the getter gives without a
        // connection, as the last test shows.
        assertEquals(0, s.getAddedPowerControlTaskIDs().length);
    }

    @Test
    public void touchAndOsd() {
        McuService device = connect();
        device.touchPoint = 20;
        assertEquals(20, SDKTouchHelper.I.getTouchPoint());
        SDKTouchHelper.I.addOrUpdateNoTouchArea(7, new Rect(0, 0, 10, 10));
        // Passing ID 7 again replaces its rectangle instead of adding a second area. That is why
        // only the 5,5,50,50 rectangle remains under 7.
        SDKTouchHelper.I.addOrUpdateNoTouchArea(7, new Rect(5, 5, 50, 50));
        SDKTouchHelper.I.addOrUpdateNoTouchArea(8, new Rect(1, 1, 2, 2));
        assertEquals(new Rect(5, 5, 50, 50), device.noTouchAreas.get(7));
        SDKTouchHelper.I.removeNoTouchArea(7);
        assertEquals(Set.of(8), device.noTouchAreas.keySet());
        SDKTouchHelper.I.setTouchStatus(false);
        assertFalse(SDKTouchHelper.I.isTouchEnable());
        SDKTouchHelper.I.postOsdStatus(true);
        assertTrue(SDKTouchHelper.I.isOsdOn());
        // One call removes every no-touch area and also turns the OSD off.
        SDKTouchHelper.I.removeAllNoTouchAreaAndOsd();
        assertFalse(SDKTouchHelper.I.isOsdOn());
        assertTrue(device.noTouchAreas.isEmpty());
    }

    @Test
    public void networking() {
        McuService device = connect();
        device.mac = "00:11:22:33:44:55";
        device.ip = "10.0.0.5";
        device.cableConnected = true;
        device.hasHotspotModule = true;
        assertEquals("00:11:22:33:44:55", SDKNetworkHelper.I.getMac());
        // For this address, getValidMAC gives the same string as getMac.
        assertEquals("00:11:22:33:44:55", SDKNetworkHelper.I.getValidMAC());
        assertEquals("10.0.0.5", SDKNetworkHelper.I.getIP());
        assertTrue(SDKNetworkHelper.I.isCableNetworkConnected() && SDKNetworkHelper.I.hasHotspotModule());
        SDKHotspotConfig hotspot = new SDKHotspotConfig();
        hotspot.ssid = "Room 4";
        hotspot.band = SDKHotspotBand.AP_BAND_5GHZ;
        assertTrue(SDKNetworkHelper.I.setHotspotConfig(hotspot));
        assertEquals("Room 4", SDKNetworkHelper.I.getHotspotConfig().ssid);
        assertEquals(SDKHotspotBand.AP_BAND_5GHZ, SDKNetworkHelper.I.getHotspotConfig().band);
        SDKEthernetConfig ethernet = new SDKEthernetConfig();
        ethernet.gateway = "10.0.0.1";
        assertTrue(SDKNetworkHelper.I.setEthernetConfig(ethernet));
        assertEquals("10.0.0.1", SDKNetworkHelper.I.getEthernetConfig().gateway);
        assertTrue(SDKNetworkHelper.I.setEthernetEnable(true));
        assertTrue(SDKNetworkHelper.I.isEthernetEnabled());
        // The enable call is not checked for a return value; its effect is checked through
        // isHotspotEnabled.
        SDKNetworkHelper.I.setHotspotEnable(true);
        assertTrue(SDKNetworkHelper.I.isHotspotEnabled());
    }

    @Test
    public void pcModuleStartsAndStops() {
        connect().hasPcModule = true;
        assertTrue(SDKModuleHelper.I.hasPcModule());
        // The PC module starts OFF after connecting and follows each start and stop call.
        assertEquals(SDKPCStatus.OFF, SDKModuleHelper.I.getPCStatus());
        SDKModuleHelper.I.startPc();
        assertEquals(SDKPCStatus.ON, SDKModuleHelper.I.getPCStatus());
        SDKModuleHelper.I.stopPc();
        assertEquals(SDKPCStatus.OFF, SDKModuleHelper.I.getPCStatus());
    }

    @Test
    public void screenRecordingCommands() {
        connect();
        SDKMediaHelper m = SDKMediaHelper.I;
        assertTrue(m.startScreenRecord("/sdcard/meeting.mp4"));
        assertTrue(m.isScreenRecording());
        assertTrue(m.pauseScreenRecord());
        assertTrue(m.isScreenRecordPausing());
        assertTrue(m.resumeScreenRecord());
        assertFalse(m.isScreenRecordPausing());
        assertTrue(m.stopScreenRecord());
        assertFalse(m.isScreenRecording());
        // A stop call after recording has ended returns false.
        assertFalse(m.stopScreenRecord());
    }

    @Test
    public void screenAndSourceShotsAreSavedAsPicturesOfTheDisplay() throws Exception {
        connect();
        File shot = new File(app.getFilesDir(), "board.png");
        SDKMediaHelper.I.saveScreenShot(shot.getPath(), got::add);
        assertEquals(shot.getPath(), next());
        // The saved PNG is as wide as the app's display metrics, so the shot covers the full
        // display width.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, BitmapFactory.decodeFile(shot.getPath()).getWidth());
        SDKMediaHelper.I.saveSourceShot(got::add);
        // The source shot chooses its own path and passes it to the callback. The test only checks
        // that a file exists there.
        assertTrue(new File((String) next()).isFile());
    }

    private void registerScreenClient() {
        // Registers under the key "screen". Frames go into got as byte arrays and errors as
        // strings, so a test can tell them apart by type.
        SDKMediaDataManager.getInstance().registerCallback("screen", new ISDKMediaDataCallback() {
            @Override
            public void onGetScreenData(byte[] media) {
                got.add(media);
            }

            @Override
            public void onError(int code, String msg) {
                got.add(msg);
            }
        });
    }

    @Test
    public void screenDataStreamReachesTheClient() throws Exception {
        McuService device = connect();
        registerScreenClient();
        // Screen data has to be requested before frames are pushed. The 1024-byte segment size is
        // larger than the 3-byte frame, so the frame arrives in one piece and is already queued
        // when polled.
        assertTrue(SDKMediaHelper.I.obtainingScreenData());
        device.pushScreenData(new byte[]{1, 2, 3}, 1024);
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) got.poll());
    }

    @Test
    public void segmentedScreenFramesAreJoined() throws Exception {
        McuService device = connect();
        registerScreenClient();
        byte[] frame = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        // With 4-byte segments, the 10-byte frame is sent as 4+4+2 and has to reach the client
        // joined back into one array. The null poll that follows shows that no partial piece was
        // delivered as well.
        device.pushScreenData(frame, 4);
        assertArrayEquals(frame, (byte[]) got.poll());
        assertNull(got.poll());
        byte[] even = {1, 2, 3, 4, 5, 6, 7, 8};
        // A frame that is an exact multiple of the segment size, 8 = 4+4, is also delivered whole.
        device.pushScreenData(even, 4);
        assertArrayEquals(even, (byte[]) got.poll());
        // A payload that starts with 0xff still comes through unchanged as data.
        device.pushScreenData(new byte[]{(byte) 0xff, 9}, 4);
        assertArrayEquals(new byte[]{(byte) 0xff, 9}, (byte[]) got.poll());
    }

    @Test
    public void framesOfTwoStreamsArriveWhole() throws Exception {
        McuService device = connect();
        for (final String key : new String[]{"a", "b"}) {
            SDKMediaDataManager.getInstance().registerCallback(key, new ISDKMediaDataCallback() {
                @Override
                public void onGetScreenData(byte[] media) {
                    got.add(key + Arrays.toString(media));
                }

                @Override
                public void onError(int code, String msg) {
                    got.add(msg);
                }
            });
        }
        // Uses reflection to reach the service's private map of per-client callbacks, so raw
        // segments can be fed to each key directly. The cast is unchecked.
        Field clients = McuService.class.getDeclaredField("mScreenClients");
        clients.setAccessible(true);
        Map<String, IMediaDataCallback> stream = (Map<String, IMediaDataCallback>) clients.get(device);
        stream.get("a").onGetScreenData(new byte[]{-1, -1, 1, -1, -1}); // the two streams' segments interleave
        stream.get("b").onGetScreenData(new byte[]{-1, -1, 7, -1, -1});
        stream.get("a").onGetScreenData(new byte[]{-1, -2, 2, -1, -2});
        stream.get("b").onGetScreenData(new byte[]{-1, -2, 8, -1, -2});
        // Each key receives only its own payload bytes, joined in order: 1 then 2 for a, and 7
        // then 8 for b. The bytes around each payload are not part of the delivered frame.
        assertEquals("a[1, 2]", got.poll());
        assertEquals("b[7, 8]", got.poll());
    }

    @Test
    public void screenShotsRestoreTheCaptureModeAndAFailedShotIsNoPicture() throws Exception {
        McuService device = connect();
        // Uses reflection to read the service's private mKept map, whose entries show what capture
        // settings the screen shot left behind.
        Field kept = McuService.class.getDeclaredField("mKept");
        kept.setAccessible(true);
        Map<String, Object> state = (Map<String, Object>) kept.get(device);
        ShadowSystemProperties.override("persist.sys.capture_from_vds", "1"); // shot from a virtual display
        SDKSystemHelper.I.getScreenShot(app, true, true);
        // After the shot, no shot type remains and gallery is false.
        assertNull(state.get("shotType"));
        assertEquals(false, state.get("gallery"));

        // a HISI board showing a 4:3 picture of HDMI 1, where the platform's shot fails
        ShadowSystemProperties.override("persist.sys.capture_from_vds", "0");
        ShadowSystemProperties.override("ro.cvte.ic", "510");
        // BoardTypeUtils caches the board type in a static field. Clearing it forces the
        // overridden property to be read again, and the finally block clears it once more so later
        // tests do not inherit this board type.
        Field boardType = BoardTypeUtils.class.getDeclaredField("sBoardType");
        boardType.setAccessible(true);
        boardType.set(null, null);
        try {
            SDKSourceHelper.I.changeSource(SDKSourceItem.HDMI1, got::add);
            assertEquals(SDKSourceItem.HDMI1, next());
            device.supported.put(SDKSourceItem.HDMI1, Set.of(PictureSupportedType.SOLUTION_4X3));
            SDKPictureHelper.I.setSolution(SDKSolution.SOLUTION_4_3);
            // Under these conditions, getScreenShot returns null instead of a picture.
            assertNull(SDKSystemHelper.I.getScreenShot(app, true, true));
        } finally {
            boardType.set(null, null);
        }
    }

    @Test
    public void virtualDisplayIsCreatedAndReleased() {
        connect();
        DisplayManager displays = app.getSystemService(DisplayManager.class);
        ImageReader reader = ImageReader.newInstance(320, 180, PixelFormat.RGBA_8888, 2);
        // The returned ID is a display ID in string form. DisplayManager finds the display by that
        // ID while it exists and returns null once it has been released.
        String id = SDKVirtualDisplay.getInstance().createVirtualDisplay(reader.getSurface(), 320, 180);
        assertEquals(320, displays.getDisplay(Integer.parseInt(id)).getWidth());
        SDKVirtualDisplay.getInstance().releaseVirtualDisplay(id);
        assertNull(displays.getDisplay(Integer.parseInt(id)));
    }

    /**
     * A non-static inner class, so its handlers can write to this test's got queue. Handlers with
     * the default thread mode run on the main looper and record the Thread object. The BACKGROUND
     * handler records the source and the name of the thread it ran on.
     */
    public class Subscriber {
        @OnEventOfOS
        public void onVolume(OSEvent.VolumeChanged event) {
            got.add(Thread.currentThread());
        }

        @OnEventOfOS(threadMode = ThreadMode.BACKGROUND)
        public void onSource(OSEvent.SourceChanged event) {
            got.add(event.sourceItem + " on " + Thread.currentThread().getName());
        }
    }

    @Test
    public void eventsAreDeliveredOnTheirThreadUntilUnregistered() throws Exception {
        McuService device = connect();
        Subscriber subscriber = new Subscriber();
        OsEventBus.getInstance().register(subscriber);
        device.pushEvent(new OSEvent.VolumeChanged());
        device.pushEvent(new OSEvent.SourceChanged(SDKSourceItem.HDMI2));
        // The background event arrives without the looper being idled, so next() waits for the
        // other thread. The expected thread name is OsEventBus.background.
        assertEquals("HDMI2 on OsEventBus.background", next());
        shadowOf(Looper.getMainLooper()).idle();
        // The volume event was queued on the main looper and only runs during idle(), on the main
        // looper's thread.
        assertEquals(Looper.getMainLooper().getThread(), got.poll());
        OsEventBus.getInstance().unregister(subscriber);
        device.pushEvent(new OSEvent.VolumeChanged());
        device.pushEvent(new OSEvent.SourceChanged(SDKSourceItem.HDMI2));
        shadowOf(Looper.getMainLooper()).idle();
        // After unregistering, neither the main-thread handler nor the background handler delivers
        // anything within 200 ms.
        assertNull(got.poll(200, MILLISECONDS));
    }

    @Test
    public void eventCallbacksAreRegisteredAgainAfterTheServiceDies() throws Exception {
        McuService device = connect();
        Subscriber subscriber = new Subscriber();
        Subscriber leaving = new Subscriber();
        OsEventBus.getInstance().register(subscriber);
        OsEventBus.getInstance().register(leaving);
        device.pushEvent(new OSEvent.VolumeChanged());
        shadowOf(Looper.getMainLooper()).idle();
        // Both registered subscribers received the event, one entry each.
        assertEquals(2, got.size());
        got.clear();
        OsEventBus.getInstance().unregister(leaving);
        // Restarting the service drops the connection. The reconnect runs on the main looper, so
        // isConnected becomes true again only after idle().
        device.restartService();
        assertFalse(OpenSDK.getInstance().isConnected());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(OpenSDK.getInstance().isConnected());
        device.pushEvent(new OSEvent.VolumeChanged());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper().getThread(), got.poll());
        // Only the remaining subscriber receives the event, so the callbacks registered again
        // after the restart match the unregister done before it.
        assertNull(got.poll());
        // The serial can be read again after the reconnect.
        assertEquals("SN-0001", SDKConfigureHelper.I.getMachineSN());
        OsEventBus.getInstance().unregister(subscriber);
    }

    @Test
    public void aUserConnectionKeepsItsUserWhenTheServiceComesBack() {
        McuService device = McuServiceHost.install(app, "SN-0001");
        // Android derives the user from uid / 100000, so 1010001 maps to user 10 with app ID
        // 10001.
        ShadowProcess.setUid(10 * 100000 + 10001); // the app runs as user 10
        OpenSDK.getInstance().connectAsUser(app, UserHandle.of(10));
        shadowOf(Looper.getMainLooper()).idle();
        device.restartService();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(OpenSDK.getInstance().isConnected());
        String user10 = app.getPackageName() + ":10";
        // The service recorded two entries: one from the first connect and one after the restart.
        // Both carry the package name tagged with user 10.
        assertEquals(List.of(user10, user10), device.tokenPackages);
    }

    @Test
    public void failedRepliesGiveDefaults() throws Exception {
        connect();
        // Disconnecting straight after connecting makes every call below fail, which exercises
        // each helper's fallback value.
        OpenSDK.getInstance().disconnect();
        assertNull(SDKSystemInfoHelper.I.getProductModel());
        assertFalse(SDKConfigureHelper.I.isEyeCareEnabled());
        assertEquals(0, SDKConfigureHelper.I.getSystemDockStatus());
        // Failed object replies give null and primitives give false or 0, but getHotspotConfig
        // still returns a non-null object.
        assertNull(SDKDeviceHelper.I.getUsbItems());
        assertNull(SDKSourceHelper.I.getForceSource());
        assertNull(SDKSystemHelper.I.executeShellCommand("ls"));
        assertNotNull(SDKNetworkHelper.I.getHotspotConfig());
        // The upgrade callback is still invoked, with a null result, which String.valueOf turns
        // into "null".
        SDKSystemHelper.I.upgradeMcu("/sdcard/mcu.bin", result -> got.add(String.valueOf(result)));
        assertEquals("null", next());
    }

    /**
     * Builds a source entry whose name is the enum name. The visible and hasSignal flags are what
     * the name and signal lists below filter on.
     */
    private static SDKSourceModel source(SDKSourceItem item, boolean visible, boolean hasSignal) {
        SDKSourceModel model = new SDKSourceModel();
        model.sourceItem = item;
        model.name = item.name();
        model.visible = visible;
        model.hasSignal = hasSignal;
        return model;
    }

    @Test
    public void sourceListsFallBackToTheLegacyCommand() {
        McuService device = connect();
        device.sources.addAll(List.of(source(SDKSourceItem.HDMI1, true, true),
                source(SDKSourceItem.VGA1, false, true), source(SDKSourceItem.HDMI2, true, false)));
        // All three entries are listed. The name list leaves out the hidden VGA1, and the signal
        // list keeps only HDMI1, because HDMI2 has no signal and VGA1 is hidden.
        assertEquals(3, SDKSourceHelper.I.getAllSourceModelList().size());
        assertEquals(List.of("HDMI1", "HDMI2"), SDKSourceHelper.I.getAvailableSourceNameList());
        assertEquals(List.of(SDKSourceItem.HDMI1), SDKSourceHelper.I.getSignalSources());
        SDKSourceModel laptop = source(SDKSourceItem.VGA1, false, true);
        laptop.name = "Laptop";
        SDKSourceHelper.I.setAllowSourceAlias(true);
        SDKSourceHelper.I.saveAlias(List.of(laptop));
        assertTrue(SDKSourceHelper.I.isAllowSourceAlias());
        // With aliases allowed, the existent-name list includes the hidden VGA1 under its saved
        // alias Laptop, in the original order.
        assertEquals(List.of("HDMI1", "Laptop", "HDMI2"), SDKSourceHelper.I.getExistentSourceNameList());
    }

    @Test
    public void withoutTheServicePackageConnectCallsBackAtOnceAndGettersGiveDefaults() {
        // Without the service package, the callback has already run when connect returns, since no
        // looper is idled before the poll.
        OpenSDK.getInstance().connect(app, () -> got.add("connected"));
        assertEquals("connected", got.poll());
        assertFalse(OpenSDK.getInstance().isConnected());
        assertNull(SDKConfigureHelper.I.getMachineSN());
        assertEquals(0, SDKAudioHelper.I.getVolume());
        assertFalse(SDKAudioHelper.I.isMuteEnabled());
        assertNull(SDKSystemHelper.I.getAddedPowerControlTaskIDs());
        // changeSource still returns true and calls back with null instead of the requested
        // source.
        assertTrue(SDKSourceHelper.I.changeSource(SDKSourceItem.HDMI1, item -> got.add("changed to " + item)));
        assertEquals("changed to null", got.poll());
        Subscriber subscriber = new Subscriber();
        OsEventBus.getInstance().register(subscriber);
        // The event bus accepts a registration even without a connection.
        assertTrue(OsEventBus.getInstance().isRegistered(subscriber));
        OsEventBus.getInstance().unregister(subscriber);
    }
}
