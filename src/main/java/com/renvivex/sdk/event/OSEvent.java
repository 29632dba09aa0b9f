/*
 * Defines the payload types for system notifications, each as a static nested class inside a
 * container that cannot be instantiated. Each nested class is a plain holder: public, mutable
 * fields filled by its constructors, with no behaviour except one toString. Most classes with
 * fields make their no-argument constructor private, so outside code must pass a payload. Classes
 * without fields signal a change by their type alone. No state is shared between the classes, and
 * no call order is needed beyond building an instance and reading its fields.
 */
package com.renvivex.sdk.event;

import com.renvivex.sdk.interfaces.ISDKAudioHelper;
import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.model.SDKAmsLoginStatus;
import com.renvivex.sdk.model.SDKAutoLightState;
import com.renvivex.sdk.model.SDKBootAnimationMode;
import com.renvivex.sdk.model.SDKBootLogoMode;
import com.renvivex.sdk.model.SDKBootMode;
import com.renvivex.sdk.model.SDKCameraDevice;
import com.renvivex.sdk.model.SDKCollectLightState;
import com.renvivex.sdk.model.SDKEnergySaveState;
import com.renvivex.sdk.model.SDKHotspotConfig;
import com.renvivex.sdk.model.SDKHotspotState;
import com.renvivex.sdk.model.SDKIrNotifyState;
import com.renvivex.sdk.model.SDKMicroPhoneDevice;
import com.renvivex.sdk.model.SDKPanelNeighbors;
import com.renvivex.sdk.model.SDKSensor;

/**
 * SDK对外发送的系统事件
 */
public class OSEvent {

    /**
     * Private, so OSEvent serves only as a namespace; the nested classes are static and need no
     * enclosing instance.
     */
    private OSEvent() {

    }

    /**
     * @hide
     */
    public static class SourceChanged {
        /**
         * Public and non-final, so any holder of the event can read or reassign it; the
         * constructor does no null check, so it may be null.
         */
        public ISDKSourceHelper.SDKSourceItem sourceItem;
        /**
         * Private, yet still callable anywhere inside OSEvent, because Java lets a top-level class
         * use its nested classes' private members; outside code must use the one-argument form.
         */
        private SourceChanged() {}
        public SourceChanged(ISDKSourceHelper.SDKSourceItem sourceItem) {
            // Chains to the empty private constructor, which adds nothing beyond Object
            // construction, so removing the call would not change the resulting instance.
            this();
            this.sourceItem = sourceItem;
        }
    }

    /**
     * @hide
     */
    public static class SourceStartChange {

        public ISDKSourceHelper.SDKSourceItem sourceItem;
        /**
         * Free-form text stored exactly as passed; neither null nor an empty string is rejected,
         * so receivers must handle both.
         */
        public String reason;

        private SourceStartChange() {}
        public SourceStartChange(ISDKSourceHelper.SDKSourceItem sourceItem, String reason) {
            this();
            this.sourceItem = sourceItem;
            this.reason = reason;
        }
    }

    /**
     * @hide
     */
    public static class SourceChangedImmediately {
        public ISDKSourceHelper.SDKSourceItem sourceItem;

        private SourceChangedImmediately() {}
        public SourceChangedImmediately(ISDKSourceHelper.SDKSourceItem sourceItem){
            this();
            this.sourceItem = sourceItem;
        }
    }

    /**
     * @hide
     */
    public static class SourcePlugIn {
        public ISDKSourceHelper.SDKSourceItem sourceItem;
        private SourcePlugIn() {}
        public SourcePlugIn(ISDKSourceHelper.SDKSourceItem sourceItem) {
            this();
            this.sourceItem = sourceItem;
        }
    }

    public static class SourceChangedInPIP {
        public ISDKSourceHelper.SDKSourceItem sourceItem;
        private SourceChangedInPIP() {}
        public SourceChangedInPIP(ISDKSourceHelper.SDKSourceItem sourceItem) {
            this();
            this.sourceItem = sourceItem;
        }
    }
    /**
     * Another distinct class with the same single-field payload as SourcePlugIn; only the type
     * separates the two.
     */
    public static class SourcePlugInSticky {
        public ISDKSourceHelper.SDKSourceItem sourceItem;
        private SourcePlugInSticky() {}
        public SourcePlugInSticky(ISDKSourceHelper.SDKSourceItem sourceItem) {
            this();
            this.sourceItem = sourceItem;
        }
    }
    /**
     * @hide
     */
    public static class SourcePlugOut {
        public ISDKSourceHelper.SDKSourceItem sourceItem;

        private SourcePlugOut(){}
        public SourcePlugOut(ISDKSourceHelper.SDKSourceItem sourceItem) {
            this();
            this.sourceItem = sourceItem;
        }
    }

    /**
     * @hide
     */
    public static class VolumeRangeChanged {
        /**
         * Stored exactly as given; nothing checks that the minimum is at most the maximum, so new
         * VolumeRangeChanged(100, 0) yields minVolume 100 and maxVolume 0.
         */
        public int minVolume;
        public int maxVolume;
        private VolumeRangeChanged() {}
        public VolumeRangeChanged(int min, int max) {
            this();
            minVolume = min;
            maxVolume = max;
        }
    }

    /**
     * @hide
     */
    public static class VolumeChanged {

    }
    /**
     * @hide
     */
    public static class SoundHeadSetHotPlug {
        /**
         * Set once from the constructor argument; the private no-argument constructor keeps
         * outside code from creating an instance that relies on the default false.
         */
        public boolean mIsPlugin;
        private SoundHeadSetHotPlug() {}
        public SoundHeadSetHotPlug(boolean isPlugin){
            this();
            this.mIsPlugin = isPlugin;
        }
    }

    /**
     * @hide
     */
    public static class MuteChanged {

    }
    /**
     * @hide
     */
    public static class MicMuteChanged {

    }

    /**
     * @hide
     */
    public static class BackLightChanged {

    }

    /**
     * Has no fields, so the type alone carries the signal; a receiver that needs a current value
     * has to obtain it some other way.
     */
    public static class BackLightHolderChanged {

    }

    /**
     * This class and the contrast, hue and sharpness events store the int exactly as passed, with
     * no clamping, so any int, including a negative one, reaches the receiver.
     */
    public static class BrightnessChanged {
        public int brightness;
        private BrightnessChanged() {}
        public BrightnessChanged(int brightness) {
            this();
            this.brightness = brightness;
        }
    }

    public static class ContrastChanged {
        public int contrast;
        private ContrastChanged() {}
        public ContrastChanged(int contrast) {
            this();
            this.contrast = contrast;
        }
    }

    public static class HueChanged {
        public int hue;
        private HueChanged() {}
        public HueChanged(int hue) {
            this();
            this.hue = hue;
        }
    }

    public static class SharpChanged {
        public int sharpness;
        private SharpChanged() {}
        public SharpChanged(int sharpness) {
            this();
            this.sharpness = sharpness;
        }
    }

    public static class ColorTempChanged {
        /**
         * Holds the reference passed in without copying it or checking for null.
         */
        public ISDKPictureHelper.SDKColorTemp colorTemp;
        private ColorTempChanged() {}
        public ColorTempChanged(ISDKPictureHelper.SDKColorTemp colorTemp) {
            this();
            this.colorTemp = colorTemp;
        }
    }

    public static class PictureModeChanged {
        public ISDKPictureHelper.SDKPictureMode pictureMode;
        private PictureModeChanged() {}
        public PictureModeChanged(ISDKPictureHelper.SDKPictureMode pictureMode) {
            this();
            this.pictureMode = pictureMode;
        }
    }

    public static class SolutionChange {
        public ISDKPictureHelper.SDKSolution solution;
        private SolutionChange() {}
        public SolutionChange(ISDKPictureHelper.SDKSolution solution) {
            this();
            this.solution = solution;
        }
    }

    public static class TouchStateChanged {
        /**
         * The field name differs from the constructor parameter enable, but it holds the same
         * value.
         */
        public boolean isTouchEnabled;
        private TouchStateChanged() { }
        public TouchStateChanged(boolean enable) {
            this();
            isTouchEnabled = enable;
        }
    }


    /**
     * Field-less like the other marker events, so a receiver learns only that the timeout
     * happened.
     */
    public static class NoSignalTimeout {}

    public static class HdmiCecDeviceChanged {

        public ISDKSourceHelper.SDKSourceItem sourceItem;
        public boolean isDeviceOn;

        private HdmiCecDeviceChanged() { }

        /**
         * Pairs a CEC device state with the source it belongs to; both values are stored
         * unchecked.
         */
        public HdmiCecDeviceChanged(ISDKSourceHelper.SDKSourceItem sourceItem, boolean isDeviceOn) {
            this();
            this.sourceItem = sourceItem;
            this.isDeviceOn = isDeviceOn;
        }

        /**
         * When no source is given, fills sourceItem with SDKSourceItem.NONE rather than leaving it
         * null, so new HdmiCecDeviceChanged(true) gives sourceItem NONE and isDeviceOn true; the
         * two-argument form can still store null.
         */
        public HdmiCecDeviceChanged(boolean isDeviceOn) {
            this();
            this.sourceItem = ISDKSourceHelper.SDKSourceItem.NONE;
            this.isDeviceOn = isDeviceOn;
        }
    }


    public static class HdmiPlugInOutChanged {

        public boolean isPlugin;

        private HdmiPlugInOutChanged() { }

        /**
         * Skips the this() call the other constructors make; since the chained constructor is
         * empty, the instance ends up the same.
         */
        public HdmiPlugInOutChanged(boolean isPlugin) {
            this.isPlugin = isPlugin;
        }
    }

    public static class HdmiCecEnableChanged {
        public boolean isEnable;
        private HdmiCecEnableChanged() { }
        public HdmiCecEnableChanged(boolean isEnable) {
            this();
            this.isEnable = isEnable;
        }
    }

    /**
     * @hide
     */
    public static class TouchReset {

    }

    /**
     * @hide
     */
    public static class TouchWhenKeypadLockEnabled {

    }

    /**
     * @hide
     */
    public static class ScreenStateChanged {

        public boolean isScreenOn;

        /**
         * Starts true, and the one-argument constructor leaves it untouched: new
         * ScreenStateChanged(false) reports isScreenOn false with mIsMute still true, so only the
         * two-argument form can report false.
         */
        public boolean mIsMute = true;

        private ScreenStateChanged() {}

        public ScreenStateChanged(boolean isScreenOn) {
            this();
            this.isScreenOn = isScreenOn;
        }

        public ScreenStateChanged(boolean isScreenOn, boolean isMute) {
            this();
            this.isScreenOn = isScreenOn;
            this.mIsMute = isMute;
        }

    }

    /**
     * Ties the signal flag to a particular source, whereas SignalStateChanged below carries only
     * the flag.
     */
    public static class SourceSignalChanged {
        public ISDKSourceHelper.SDKSourceItem sourceItem;
        public boolean hasSignal;
        private SourceSignalChanged() {}
        public SourceSignalChanged(ISDKSourceHelper.SDKSourceItem sourceItem, boolean hasSignal) {
            this();
            this.sourceItem = sourceItem;
            this.hasSignal = hasSignal;
        }
    }


    /**
     * Holds a visibility flag for a given source; neither value is checked.
     */
    public static class SourceVisibleChanged {
        public ISDKSourceHelper.SDKSourceItem sourceItem;
        public boolean visible;
        private SourceVisibleChanged() {}
        public SourceVisibleChanged(ISDKSourceHelper.SDKSourceItem sourceItem, boolean visible) {
            this();
            this.sourceItem = sourceItem;
            this.visible = visible;
        }
    }

    public static class AllowSourceAliasChanged {
        public boolean isAllow;
        private AllowSourceAliasChanged() {}
        public AllowSourceAliasChanged(boolean isAllow) {
            this();
            this.isAllow = isAllow;
        }
    }

    public static class HalfWindowStateChanged {
        public boolean isHalfWindowEnabled;
        private HalfWindowStateChanged() {}
        public HalfWindowStateChanged(boolean isHalfWindowEnabled) {
            this();
            this.isHalfWindowEnabled = isHalfWindowEnabled;
        }
    }

    public static class CustomWindowStateChanged {
        public boolean isCustomWindowEnabled;
        private CustomWindowStateChanged() {}
        public CustomWindowStateChanged(boolean isCustomWindowEnabled) {
            this();
            this.isCustomWindowEnabled = isCustomWindowEnabled;
        }
    }

    /**
     * @hide
     */
    public static class PanelNeighborsChanged {
        /**
         * The reference is stored without copying, so later changes to the same SDKPanelNeighbors
         * object are seen by anyone holding this event.
         */
        public SDKPanelNeighbors panelNeighbors;
        private PanelNeighborsChanged() {}
        public PanelNeighborsChanged(SDKPanelNeighbors panelNeighbors) {
            this();
            this.panelNeighbors = panelNeighbors;
        }
    }

    /**
     * @hide
     */
    public static class PowerOff {

    }

    /**
     * @hide
     */
    public static class PowerOn {

    }

    /**
     * @hide
     */
    @Deprecated
    public static class SensorChanged {
        /**
         * The only outside constructor leaves this null, so it must be assigned after
         * construction.
         */
        public SDKSensor sensor;
        /**
         * Stays 0 until assigned after construction.
         */
        public long timestamp;
        public float[] values;
        private SensorChanged() {}
        /**
         * Allocates a zero-filled array of the requested length for the caller to fill in; a size
         * of 0 gives an empty array, and a negative size throws NegativeArraySizeException.
         */
        public SensorChanged(int size) {
            this();
            this.values = new float[size];
        }
    }
    public static class AmsAutoLogoutTimeoutChanged {
        /**
         * Stored in seconds as passed, with no lower bound, so zero or negative values pass
         * through unchanged.
         */
        public int timeoutInSeconds;
        private AmsAutoLogoutTimeoutChanged() {}
        public AmsAutoLogoutTimeoutChanged(int timeoutInSeconds) {
            this();
            this.timeoutInSeconds = timeoutInSeconds;
        }
    }

    public static class AmsLoginStatusChanged {
        public SDKAmsLoginStatus loginStatus;
        private AmsLoginStatusChanged() {}
        public AmsLoginStatusChanged(SDKAmsLoginStatus status) {
            this();
            this.loginStatus = status;
        }
    }

    public static class ActivityLaunched {
        public String packageName;
        public String className;
        private ActivityLaunched() {}
        /**
         * Both names are stored as given, with no check for null or empty strings.
         */
        public ActivityLaunched(String packageName,String className) {
            this();
            this.packageName = packageName;
            this.className = className;
        }
    }

    public static class SignalStateChanged {
        public boolean hasSignal;
        private SignalStateChanged() {}
        public SignalStateChanged(boolean hasSignal) {
            this();
            this.hasSignal = hasSignal;
        }
    }

    public static class NoSignalSleepTimeChanged {
        public int time;
        /**
         * Package-private rather than private, so code in the same package can create an instance
         * whose time is 0.
         */
        NoSignalSleepTimeChanged() {}
        public NoSignalSleepTimeChanged(int time) {
            this();
            this.time = time;
        }
    }

    /**
     * @hide
     */
    public static class NoSignalSleepTimeRemaining {
        public int time;
        /**
         * Also package-private, with the same effect: an instance built this way reports a time of
         * 0.
         */
        NoSignalSleepTimeRemaining() {}
        public NoSignalSleepTimeRemaining(int time) {
            this();
            this.time = time;
        }
    }

    public static class ScreenRecordChanged {
        public boolean recording;
        public boolean pausing;
        public String reason;

        private ScreenRecordChanged() { }

        public ScreenRecordChanged(boolean recording, boolean pausing, String reason) {
            // Calls Object's constructor instead of this(); both add nothing here, so the fields
            // end up the same.
            super();
            this.recording = recording;
            this.pausing = pausing;
            this.reason = reason;
        }

        @Override
        public String toString() {
            // Quotes reason but not the booleans: recording true, pausing false and reason "stop"
            // give ScreenRecordChanged{recording=true, pausing=false, reason='stop'}, and a null
            // reason prints as 'null'.
            return "ScreenRecordChanged{" +
                    "recording=" + recording +
                    ", pausing=" + pausing +
                    ", reason='" + reason + '\'' +
                    '}';
        }
    }

    /**
     * @hide
     */
    public static class DtvProgressUpdate {
        public int frequency;
        public int progress;

        private DtvProgressUpdate() {}

        /**
         * Frequency and progress are stored exactly as passed; no range is enforced on progress.
         */
        public DtvProgressUpdate(int frequency, int progress) {
            this();
            this.frequency = frequency;
            this.progress = progress;
        }

    }

    public static class AtvProgressUpdate {
        public int frequency;
        public int progress;
        /**
         * Reported alongside frequency and progress; DtvProgressUpdate has no such count.
         */
        public int foundChannelNum;

        private AtvProgressUpdate() {}

        public AtvProgressUpdate(int frequency, int progress, int foundChannelNum) {
            this();
            this.frequency = frequency;
            this.progress = progress;
            this.foundChannelNum = foundChannelNum;
        }
    }

    public static class PowerDialogShown {
        public String origin;
        /**
         * No constructor sets this or isPcOn, so they stay 0 and false until assigned directly.
         */
        public int countTime;
        public boolean isPcOn;

        /**
         * Public, unlike most no-argument constructors here, so any caller can build an instance
         * with a null origin.
         */
        public PowerDialogShown() {

        }
        public PowerDialogShown(String origin) {
            this();
            this.origin = origin;
        }
    }

    public static class PersonIdentification {

        /**
         * Per the value comments, FAR_FIELD and NEAR_FIELD each cover one area and ALL_FIELD
         * covers both, so a test for someone in the near area must accept both NEAR_FIELD and
         * ALL_FIELD.
         */
        public static enum State {
            /**
             * 没有可识别的区域
             */
            NO_FIELD,

            /**
             * 有人影在远区，不包括近区
             */
            FAR_FIELD,

            /**
             * 有人影在近区
             */
            NEAR_FIELD,

            /**
             * 有人影在远区和近区，即全区域
             */
            ALL_FIELD
        }

        public State state;
        private PersonIdentification() {}
        public PersonIdentification(State state) {
            this();
            this.state = state;
        }
    }

    public static class NFCSendCardID {
        public String cardId;

        private NFCSendCardID() {}

        /**
         * Stores the id string without the this() call the other events make; no format or null
         * check is applied.
         */
        public NFCSendCardID(String cardId) {
            this.cardId = cardId;
        }
    }

    public static class BootModeChanged {
        public SDKBootMode bootMode;

        private BootModeChanged() {}

        public BootModeChanged(SDKBootMode bootMode) {
            this();
            this.bootMode = bootMode;
        }
    }

    public static class CameraDeviceAttached {
        /**
         * Attach and detach events share the same SDKCameraDevice payload, so only the class tells
         * a receiver which way the change went.
         */
        public SDKCameraDevice cameraDevice;

        private CameraDeviceAttached() {}

        public CameraDeviceAttached(SDKCameraDevice cameraDevice) {
            this();
            this.cameraDevice = cameraDevice;
        }
    }

    public static class CameraDeviceDetached {
        public SDKCameraDevice cameraDevice;

        private CameraDeviceDetached() {}

        public CameraDeviceDetached(SDKCameraDevice cameraDevice) {
            this();
            this.cameraDevice = cameraDevice;
        }
    }

    public static class IrNotifyStateChanged {
        public SDKIrNotifyState state;

        private IrNotifyStateChanged() {}

        public IrNotifyStateChanged(SDKIrNotifyState state) {
            this();
            this.state = state;
        }
    }

    public static class MicDeviceDetach {
        /**
         * The microphone attach and detach events mirror each other, each holding the device
         * reference passed in.
         */
        public SDKMicroPhoneDevice mMicroPhoneDevice;

        private MicDeviceDetach() {}

        public MicDeviceDetach(SDKMicroPhoneDevice microPhoneDevice) {
            this();
            mMicroPhoneDevice = microPhoneDevice;
        }
    }

    public static class MicDeviceAttach {
        public SDKMicroPhoneDevice mMicroPhoneDevice;

        private MicDeviceAttach() {}

        public MicDeviceAttach(SDKMicroPhoneDevice microPhoneDevice) {
            this();
            mMicroPhoneDevice = microPhoneDevice;
        }
    }

    public static class LanguageChanged {

    }

    public static class SaturationChanged {

    }

    public static class FreezeScreenStateChanged {

    }

    public static class ShakeScreenStateChanged {

    }

    public static class CollectLightStateChanged {

        public SDKCollectLightState state;

        /**
         * Defaults state to CLOSED, so an instance built without an argument never holds null
         * here, unlike AutoLightStateChanged and EnergySaveStateChanged, whose no-argument
         * constructors leave state null.
         */
        public CollectLightStateChanged() {
            state = SDKCollectLightState.CLOSED;
        }

        /**
         * The state is not checked, so this form can still store null.
         */
        public CollectLightStateChanged(SDKCollectLightState state) {
            this.state = state;
        }
    }

    public static class AutoLightChanged {

    }

    public static class AutoLightStateChanged {

        public SDKAutoLightState state;

        /**
         * Public and leaves state null; receivers of such an instance must handle that.
         */
        public AutoLightStateChanged() {}

        public AutoLightStateChanged(SDKAutoLightState state) {
            this.state = state;
        }
    }

    public static class EnergySaveStateChanged {

        public SDKEnergySaveState state;

        public EnergySaveStateChanged() {}

        public EnergySaveStateChanged(SDKEnergySaveState state) {
            this.state = state;
        }
    }

    public static class FilterBlueLightChanged {

    }

    /**
     * @hide
     */
    public static class SmartPenState {

        public int smartPenId;
        public boolean isUp;

        /**
         * Public; an instance built this way reports smartPenId 0 and isUp false until its fields
         * are assigned.
         */
        public SmartPenState() {}

        public SmartPenState(int smartPenId, boolean isUp) {
            this();
            this.smartPenId = smartPenId;
            this.isUp = isUp;
        }
    }

    /**
     * @hide
     */
    public static class BlackBoardTouchSwitchClick { }

    /**
     * @hide
     */
    public static class RS232Command {

        /**
         * A boxed Byte rather than byte, so the no-argument constructor leaves it null, and
         * unboxing it into a byte then throws NullPointerException.
         */
        public Byte mMainId;

        public Byte mSubId;

        /**
         * 单个字节
         */
        public Byte mSingleData;

        /**
         * 数据域 ： 多字节
         */
        public byte[] mBufferData;


        public RS232Command() { }

        /**
         * Stores the caller's array reference rather than a copy, so later writes to that array
         * are seen through the event.
         */
        public RS232Command(Byte mainDataType, Byte subDataType, Byte singleData, byte[] bufferData) {
            mMainId = mainDataType;
            mSubId = subDataType;
            mSingleData = singleData;
            mBufferData = bufferData;
        }
    }

    /**
     * @hide
     */
    public static class PCCommand {

        /**
         * Same layout as RS232Command but a separate type; the same null and shared-array rules
         * apply.
         */
        public Byte mMainId;

        public Byte mSubId;

        public Byte mSingleData; // 单个字节

        public byte[] mBufferData; // 数据域 ： 多字节

        public PCCommand() { }

        public PCCommand(Byte mainDataType, Byte subDataType, Byte singleData, byte[] bufferData) {
            mMainId = mainDataType;
            mSubId = subDataType;
            mSingleData = singleData;
            mBufferData = bufferData;
        }
    }

    /**
     * @hide
     */
    public static class SplicingInitMarginDataChanged { }

    /**
     * @hide
     */
    public static class AudioOutputStateChanged {
        public boolean isAudioOutputEnabled;
        private AudioOutputStateChanged() { }
        /**
         * Holds the audio output flag exactly as passed.
         */
        public AudioOutputStateChanged(boolean isAudioOutputEnabled) {
            this();
            this.isAudioOutputEnabled = isAudioOutputEnabled;
        }
    }

    /**
     * @hide
     */
    public static class SetVolumeWhenAudioOutputDisabled {}

    /**
     * 启用或禁用护视功能
     * @hide
     */
    public static class EyeCareStateChanged {
        public boolean isEyeCareEnabled;
        private EyeCareStateChanged() {}
        /**
         * Stores the eye-care flag; the private no-argument constructor forces callers to give it.
         */
        public EyeCareStateChanged(boolean isEyeCareEnabled) {
            this();
            this.isEyeCareEnabled = isEyeCareEnabled;
        }
    }
    /**
     * SensorHub插入状态变化
     * @hide
     */
    public static class SensorHubStateChanged {
        public boolean isPlugin;
        private SensorHubStateChanged(){}
        public SensorHubStateChanged(boolean isPlugin){
            // Sets the flag directly without chaining to the private constructor; the result is
            // the same.
            this.isPlugin=isPlugin;
        }
    }
    /**
     * @hide
     */
    public static class HidUpgradeProgressUpdated{
        public int currentPackages;
        public int totalPackages;

        private HidUpgradeProgressUpdated() {
        }
        /**
         * Counts are stored unchecked, so current may exceed total and total may be 0; a receiver
         * computing a fraction must guard against 0 and avoid int division, since 3 / 8 gives 0
         * while 3f / 8 gives 0.375.
         */
        public HidUpgradeProgressUpdated(int currentPackages, int totalPackages) {
            this();
            this.currentPackages = currentPackages;
            this.totalPackages = totalPackages;
        }
    }

    /**
     * 启用或禁用无线话筒功能
     * @hide
     */
    public static class WirelessMicEnableChanged{
        public boolean wirelessMicEnable;
        private  WirelessMicEnableChanged(){}
        /**
         * Stores the flag without a this() call, which changes nothing since the chained
         * constructor is empty.
         */
        public WirelessMicEnableChanged(boolean wirelessMicEnable){
            this.wirelessMicEnable=wirelessMicEnable;
        }
    }
    /**
     * 修改无线话筒音量
     * @hide
     */
    public static class WirelessMicVolumeChanged{
        public int wirelessMicVolume;
        private WirelessMicVolumeChanged(){}
        public WirelessMicVolumeChanged(int wirelessMicVolume){
            this.wirelessMicVolume=wirelessMicVolume;
        }
    }

    /**
     * @hide
     */
    public static class SoundCardNodeChanged {
    }
    /**
     * 均衡BASS值改变
     * @hide
     */
    public static class BassVolumeChanged{
        public int mBassVolume;
        private BassVolumeChanged(){}
        /**
         * Stores the value as given; this event and the treble and balance events apply no range
         * checks.
         */
        public BassVolumeChanged(int bassVolume){
            this.mBassVolume=bassVolume;
        }
    }
    /**
     * 均衡TREBLE值改变
     * @hide
     */
    public static class TrebleVolumeChanged{
        public int mTrebleVolume;
        private TrebleVolumeChanged(){}
        public TrebleVolumeChanged(int trebleVolume){
            this.mTrebleVolume=trebleVolume;
        }
    }
    /**
     * 均衡BALANCE值改变
     * @hide
     */
    public static class BalanceVolumeChanged{
        public int mBalanceVolume;
        private BalanceVolumeChanged(){}
        public BalanceVolumeChanged(int balanceVolume){
            this.mBalanceVolume=balanceVolume;
        }
    }
    /**
     * 防闪烁开关状态
     * @hide
     */
    public static class FlickerFreeStateChanged {
        public boolean isFlickerFreeEnabled;
        private FlickerFreeStateChanged(){ }

        /**
         * Stores the flicker-free flag; the no-argument form is private.
         */
        public FlickerFreeStateChanged(boolean enabled) {
            this();
            this.isFlickerFreeEnabled = enabled;
        }
    }
    /**
     * VLauncher应用抽屉开关状态变更
     * @hide
     */
    public static class VLauncherAppDrawerStateChanged{
        public boolean mVLauncherAppDrawerEnable;
        private VLauncherAppDrawerStateChanged(){ }

        public VLauncherAppDrawerStateChanged(boolean enabled) {
            this();
            this.mVLauncherAppDrawerEnable = enabled;
        }
    }
    /**
     * 声音模式切换
     * @hide
     */
    public static class SoundModeChange{
        public ISDKAudioHelper.SDKSoundMode mSDKSoundMode;
        private SoundModeChange(){}
        /**
         * Holds the sound mode reference without a null check.
         */
        public SoundModeChange(ISDKAudioHelper.SDKSoundMode sdkSoundMode){
            this.mSDKSoundMode=sdkSoundMode;
        }
    }
    /**
     * wifi热点配置变化
     * @hide
     */
    public static class HotspotConfigChanged{
        public SDKHotspotConfig mHotspotConfig;
        private HotspotConfigChanged(){}
        /**
         * The config object is stored by reference, not copied.
         */
        public HotspotConfigChanged(SDKHotspotConfig hotspotConfig){
            this.mHotspotConfig=hotspotConfig;
        }
    }
    /**
     * 热点开关状态
     * @hide
     */
    public static class HotspotState{
        public SDKHotspotState mHotspotState;
        private HotspotState(){}
        public HotspotState(SDKHotspotState hotspotState){
            this.mHotspotState=hotspotState;
        }
    }
    /**
     * 假关机模式状态变化
     * @hide
     */
    public static class FakePowerOffModeChanged{
        public boolean isInFakePowerOffMode;
        private FakePowerOffModeChanged(){}
        /**
         * Holds whether fake power-off mode is active, set only through this constructor from
         * outside.
         */
        public FakePowerOffModeChanged(boolean isInFakePowerOffMode){
            this();
            this.isInFakePowerOffMode=isInFakePowerOffMode;
        }
    }
    /**
     * 系统启动动画模式变化
     * @hide
     */
    public static class BootAnimationModeChanged{
        public SDKBootAnimationMode bootAnimationMode;
        private BootAnimationModeChanged(){ }

        /**
         * Stores the animation mode unchecked; the boot logo event below follows the same pattern.
         */
        public BootAnimationModeChanged(SDKBootAnimationMode animationMode) {
            this();
            bootAnimationMode = animationMode;
        }
    }
    /**
     * 系统启动logo模式变化
     * @hide
     */
    public static class BootLogoModeChanged{
        public SDKBootLogoMode bootLogoMode;
        private BootLogoModeChanged(){ }

        public BootLogoModeChanged(SDKBootLogoMode logoMode) {
            this();
            bootLogoMode = logoMode;
        }
    }
    /**
     * 启用或禁用自动搜索信号
     * @hide
     */
    public static class AutoSearchSignalEnableChanged{
        public boolean isEnable;
        private AutoSearchSignalEnableChanged(){
        }
        /**
         * This and the next three enable events share one shape: a single isEnable flag set
         * directly without chaining to the private constructor.
         */
        public AutoSearchSignalEnableChanged(boolean isEnable){
            this.isEnable=isEnable;
        }
    }
    /**
     * 启用或禁用未知来源
     * @hide
     */
    public static class UnknownSourceEnableChanged{
        public boolean isEnable;
        private UnknownSourceEnableChanged(){
        }
        public UnknownSourceEnableChanged(boolean isEnable){
            this.isEnable=isEnable;
        }
    }
    /**
     * 启用或禁用节能策略
     * @hide
     */
    public static class EnergyStarEnableChanged{
        public boolean isEnable;
        private EnergyStarEnableChanged(){
        }
        public EnergyStarEnableChanged(boolean isEnable){
            this.isEnable=isEnable;
        }
    }
    /**
     * 启用或禁用插入信号源唤醒
     * @hide
     */
    public static class WakeupWithSourcePluggedInEnableChanged{
        public boolean isEnable;
        private WakeupWithSourcePluggedInEnableChanged(){
        }
        public WakeupWithSourcePluggedInEnableChanged(boolean isEnable){
            this.isEnable=isEnable;
        }
    }
    /**
     * 自动切换通道设置变化
     * @hide
     */
    public static class AutoChannelSwitchChanged{
        public ISDKSourceHelper.AutoChannelSwitchItem item;
        private AutoChannelSwitchChanged(){
        }
        /**
         * Stores the item reference as passed, with no null check.
         */
        public AutoChannelSwitchChanged(ISDKSourceHelper.AutoChannelSwitchItem item){
            this.item=item;
        }
    }
    /**
     * @hide
     */
    public static class FakeStandbyPowerModeStatusChanged{
        public boolean status;
        private FakeStandbyPowerModeStatusChanged(){}
        /**
         * The flag is copied from the argument; nothing further is derived.
         */
        public FakeStandbyPowerModeStatusChanged(boolean status){
            this();
            this.status=status;
        }
    }
    /**
     * @hide
     */
    public static class FakeStandbyAllowedChanged{
        public boolean isAllowed;
        private FakeStandbyAllowedChanged(){}
        public FakeStandbyAllowedChanged(boolean isAllowed){
            this();
            this.isAllowed=isAllowed;
        }
    }
    /**
     * A/B系统升级状态及进度
     * @hide
     */
    public static class ABOTAStatusUpdate{
        public int status;
        public float percent;
        private ABOTAStatusUpdate(){}
        /**
         * Both values are stored exactly as passed; nothing checks the status code or bounds the
         * percent to any range.
         */
        public ABOTAStatusUpdate(int status, float percent){
            this();
            this.status=status;
            this.percent=percent;
        }
    }
    /**
     * @hide
     */
    public static class DHCPInfoChanged {
    }
    /**
     * @hide
     */
    public static class DHCPStateChanged{
        public boolean enable;
        private DHCPStateChanged(){}
        /**
         * Sets enable directly; an instance can only come from this constructor outside OSEvent.
         */
        public DHCPStateChanged(boolean enable){
            this.enable=enable;
        }
    }

}
