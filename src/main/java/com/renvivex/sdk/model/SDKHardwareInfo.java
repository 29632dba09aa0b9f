/*
 * Holds one HardwareInfo entry for each onboard module or chip, plus a SwitchType, as a mutable
 * value object. It is filled through chained setters and read through getters. Each setter stores
 * its argument and returns the same instance, so a caller can build the whole record in one
 * expression, such as new SDKHardwareInfo().setHDCP1(a).setHDCP2(b). Every HardwareInfo getter
 * passes its field through checkNull, so an entry that was never set, or was set to null, reads
 * back as a fresh HardwareInfo with status NOT_DEFINE rather than null. The SwitchType field has
 * no such fallback and can read back as null.
 */
package com.renvivex.sdk.model;

public class SDKHardwareInfo {

	/**
	 * Every HardwareInfo field starts as null, and null here means no value has been set. The null
	 * becomes a NOT_DEFINE placeholder only when a getter reads it, never in the stored field.
	 */
	private HardwareInfo mNFCVersion;
	private HardwareInfo mHDCP1;
	private HardwareInfo mHDCP2;
	private HardwareInfo mPS175Version;
	private HardwareInfo mNT68411;
	private HardwareInfo mFrc6M95Version;
	private HardwareInfo mLocalDimmingLeftVersion;
	private HardwareInfo mLocalDimmingRightVersion;
	private HardwareInfo mMSB9100Version;
	private HardwareInfo mPS176Version;
	/**
	 * This is the only field whose getter returns it directly, so it stays null until
	 * setSwitchType is called with a value.
	 */
	private SwitchType mSwitchType;
	private HardwareInfo mSwitch1Version;
	private HardwareInfo mSwitch2Version;
	// 麦克风阵列模块版本
	private HardwareInfo mArrayMicVersion;
	// RTC
	private HardwareInfo mRTC;
	// 前置感光
	private HardwareInfo mLightSensor;
	// 环境多级感光
	private HardwareInfo mBackLightSensor;
	/**
	 * Kept apart from mNFCVersion: each has its own getter and setter, and setting one leaves the
	 * other untouched.
	 */
	private HardwareInfo mNFC;
	private HardwareInfo mVGA1EDID;
	private HardwareInfo mVGA2EDID;
	private HardwareInfo mEDIDChecksum;
	// 内置摄像头
	private HardwareInfo mInsideCameraVersion;
	// EMR
	private HardwareInfo mEmrVersion;
	private HardwareInfo mIC6MX0Version;

	private HardwareInfo mSmartHubMceVersion;
	private HardwareInfo mUsbHubMceVersion;
	private HardwareInfo mCapButtonPanelVersion;

	/* the type of c/dp extend*/
	private HardwareInfo mPs186DpVersion;
	private HardwareInfo mPs186TypeCVersion;
	private HardwareInfo mDTHTypeC2Version;
	private HardwareInfo mFl7102TypeC1Version;
	private HardwareInfo mFl7102TypeC2Version;

	private HardwareInfo mTypeCInteg1Version;
	private HardwareInfo mTypeCInteg2Version;

	/* ITE6563 for DP */
	private HardwareInfo mIT6563DpVersion;

	/* IT66311 */
	private HardwareInfo mIT66311Version;

	/* ITE6561 for TypeC */
	private HardwareInfo mIT6561TypeCVersion;
	/* IT66311 for hdmi out */
	private HardwareInfo mIT66311HdmiOutVersion;

	/** The version of the typec board's MST6M60 */
	private HardwareInfo mTypeBoardMST6M60Version;

	/**
	 * Never returns null. With mNFCVersion unset, this yields a new NOT_DEFINE HardwareInfo built
	 * by checkNull, and the same holds for every HardwareInfo getter below.
	 */
	public HardwareInfo getNFCVersion() {
		return checkNull(mNFCVersion);
	}

	/**
	 * Returns this so calls can be chained. Passing null clears the entry, after which the getter
	 * falls back to a NOT_DEFINE placeholder again.
	 */
	public SDKHardwareInfo setNFCVersion(HardwareInfo mNFCVersion) {
		this.mNFCVersion = mNFCVersion;
		return this;
	}

	public HardwareInfo getHDCP1() {
		return checkNull(mHDCP1);
	}

	public SDKHardwareInfo setHDCP1(HardwareInfo hDCP1) {
		mHDCP1 = hDCP1;
		return this;
	}

	public HardwareInfo getHDCP2() {
		return checkNull(mHDCP2);
	}

	public SDKHardwareInfo setHDCP2(HardwareInfo hDCP2) {
		mHDCP2 = hDCP2;
		return this;
	}

	public HardwareInfo getPS175Version() {
		return checkNull(mPS175Version);
	}

	public SDKHardwareInfo setPS175Version(HardwareInfo pS175Version) {
		mPS175Version = pS175Version;
		return this;
	}

	/**
	 * The method names carry a Version suffix that the backing field mNT68411 lacks, and both
	 * methods work on that one field.
	 */
	public HardwareInfo getNT68411Version(){
		return checkNull(mNT68411);
	}
	public SDKHardwareInfo setNT68411Version(HardwareInfo pHardwareInfo){
		this.mNT68411 = pHardwareInfo;
		return this;
	}

	public SDKHardwareInfo setFrc6M95Version(HardwareInfo frc6M95Version) {
		mFrc6M95Version = frc6M95Version;
		return this;
	}

	/**
	 * The left and right local dimming entries are independent fields, so a caller reporting both
	 * sides must call both setters.
	 */
	public SDKHardwareInfo setLocalDimmingLeftVersion(HardwareInfo localDimmingLeftVersion) {
		mLocalDimmingLeftVersion = localDimmingLeftVersion;
		return this;
	}

	public SDKHardwareInfo setLocalDimmingRightVersion(HardwareInfo localDimmingRightVersion) {
		mLocalDimmingRightVersion = localDimmingRightVersion;
		return this;
	}

	public HardwareInfo getMSB9100Version() {
		return checkNull(mMSB9100Version);
	}

	public SDKHardwareInfo setMSB9100Version(HardwareInfo mSB9100Version) {
		mMSB9100Version = mSB9100Version;
		return this;
	}

	public HardwareInfo getPS176Version() {
		return checkNull(mPS176Version);
	}

	public HardwareInfo getFrc6M95Version() {
		return checkNull(mFrc6M95Version);
	}

	public HardwareInfo getLocalDimmingLeftVersion() {
		return checkNull(mLocalDimmingLeftVersion);
	}

	public HardwareInfo getLocalDimmingRightVersion() {
		return checkNull(mLocalDimmingRightVersion);
	}

	public SDKHardwareInfo setPS176Version(HardwareInfo pS176Version) {
		mPS176Version = pS176Version;
		return this;
	}

	/**
	 * Unlike the HardwareInfo getters, this does not go through checkNull, so callers must handle
	 * null when no switch type was set.
	 */
	public SwitchType getSwitchType() {
		return mSwitchType;
	}

	/**
	 * Stores the given constant or null as is, with no check, and returns this for chaining like
	 * the other setters.
	 */
	public SDKHardwareInfo setSwitchType(SwitchType switchType) {
		mSwitchType = switchType;
		return this;
	}

	public HardwareInfo getSwitch1Version() {
		return checkNull(mSwitch1Version);
	}

	public SDKHardwareInfo setSwitch1Version(HardwareInfo switch1Version) {
		mSwitch1Version = switch1Version;
		return this;
	}

	public HardwareInfo getSwitch2Version() {
		return checkNull(mSwitch2Version);
	}

	public SDKHardwareInfo setSwitch2Version(HardwareInfo switch2Version) {
		mSwitch2Version = switch2Version;
		return this;
	}

	public HardwareInfo getArrayMicVersion() {
		return checkNull(mArrayMicVersion);
	}

	public SDKHardwareInfo setArrayMicVersion(HardwareInfo arrayMicVersion) {
		mArrayMicVersion = arrayMicVersion;
		return this;
	}

	public HardwareInfo getRTC() {
		return checkNull(mRTC);
	}

	/**
	 * Like every other setter here, it overwrites any earlier value without merging, so the last
	 * call wins.
	 */
	public SDKHardwareInfo setRTC(HardwareInfo RTC) {
		mRTC = RTC;
		return this;
	}

	public HardwareInfo getLightSensor() {
		return checkNull(mLightSensor);
	}

	public SDKHardwareInfo setLightSensor(HardwareInfo lightSensor) {
		mLightSensor = lightSensor;
		return this;
	}

	public HardwareInfo getBackLightSensor() {
		return checkNull(mBackLightSensor);
	}

	public SDKHardwareInfo setBackLightSensor(HardwareInfo backLightSensor) {
		mBackLightSensor = backLightSensor;
		return this;
	}

	public HardwareInfo getNFC() {
		return checkNull(mNFC);
	}

	public SDKHardwareInfo setNFC(HardwareInfo nFC) {
		mNFC = nFC;
		return this;
	}

	/**
	 * The two VGA EDID entries and the EDID checksum are three separate fields, and none is
	 * derived from or checked against the others here.
	 */
	public HardwareInfo getVGA1EDID() {
		return checkNull(mVGA1EDID);
	}

	public SDKHardwareInfo setVGA1EDID(HardwareInfo vGA1EDID) {
		mVGA1EDID = vGA1EDID;
		return this;
	}

	public HardwareInfo getVGA2EDID() {
		return checkNull(mVGA2EDID);
	}

	public SDKHardwareInfo setVGA2EDID(HardwareInfo vGA2EDID) {
		mVGA2EDID = vGA2EDID;
		return this;
	}

	public HardwareInfo getEDIDChecksum() {
		return checkNull(mEDIDChecksum);
	}

	public SDKHardwareInfo setEDIDChecksum(HardwareInfo eDIDChecksum) {
		mEDIDChecksum = eDIDChecksum;
		return this;
	}

	public HardwareInfo getInsideCameraVersion() {
		return checkNull(mInsideCameraVersion);
	}

	public SDKHardwareInfo setInsideCameraVersion(HardwareInfo insideCameraVersion) {
		mInsideCameraVersion = insideCameraVersion;
		return this;
	}

	public HardwareInfo getEmrVersion() {
		return checkNull(mEmrVersion);
	}

	public SDKHardwareInfo setEmrVersion(HardwareInfo emrVersion) {
		mEmrVersion = emrVersion;
		return this;
	}

	public HardwareInfo getIC6MX0Version() {
		return checkNull(mIC6MX0Version);
	}

	public SDKHardwareInfo setIC6MX0Version(HardwareInfo infoVerIC6MX0) {
		mIC6MX0Version = infoVerIC6MX0;
		return this;
	}

	public HardwareInfo getSmartHubMceVersion() {
		return checkNull(mSmartHubMceVersion);
	}

	public SDKHardwareInfo setSmartHubMceVersion(HardwareInfo infoVerSmartHub) {
		this.mSmartHubMceVersion = infoVerSmartHub;
		return this;
	}

	public HardwareInfo getUsbHubMceVersion() {
		return checkNull(mUsbHubMceVersion);
	}

	public SDKHardwareInfo setUsbHubMceVersion(HardwareInfo usbHubMceVersion) {
		this.mUsbHubMceVersion = usbHubMceVersion;
		return this;
	}

	public HardwareInfo getCapButtonPanelVersion() {
		return checkNull(mCapButtonPanelVersion);
	}

	public SDKHardwareInfo setCapButtonPanelVersion(HardwareInfo capButtonPanelVersion) {
		mCapButtonPanelVersion = capButtonPanelVersion;
		return this;
	}

	public HardwareInfo getPs186DpVersion() {
		return checkNull(this.mPs186DpVersion);
	}

	public SDKHardwareInfo setPs186DpVersion(HardwareInfo dpVersion) {
		this.mPs186DpVersion = dpVersion;
		return this;
	}

	public HardwareInfo getPs186TypeCVersion() {
		return checkNull(this.mPs186TypeCVersion);
	}

	public SDKHardwareInfo setPs186TypeCVersion(HardwareInfo typeCVersion) {
		this.mPs186TypeCVersion = typeCVersion;
		return this;

	}

	/**
	 * Reads mDTHTypeC2Version. The accessor pair getDTHypeC2Version and setDTHypeC2Version is the
	 * only way to reach that field.
	 */
	public HardwareInfo getDTHypeC2Version() {
		return checkNull(this.mDTHTypeC2Version);
	}

	public SDKHardwareInfo setDTHypeC2Version(HardwareInfo typeC2Version) {
		this.mDTHTypeC2Version = typeC2Version;
		return this;
	}

	/**
	 * The FL7102 1 and 2 entries, like the PS186 DP/Type-C pair and the integrated Type-C pair,
	 * are stored separately and each defaults to NOT_DEFINE on its own.
	 */
	public HardwareInfo getFl7102TypeC1Version() {
		return checkNull(this.mFl7102TypeC1Version);
	}

	public SDKHardwareInfo setFl7102TypeC1Version(HardwareInfo fl7102typeC1Version) {
		this.mFl7102TypeC1Version = fl7102typeC1Version;
		return this;
	}

	public HardwareInfo getFl7102TypeC2Version() {
		return checkNull(this.mFl7102TypeC2Version);
	}

	public SDKHardwareInfo setFl7102TypeC2Version(HardwareInfo fl7102typeC2Version) {
		this.mFl7102TypeC2Version = fl7102typeC2Version;
		return this;
	}

	public HardwareInfo getTypeCInteg1Version() {
		return checkNull(this.mTypeCInteg1Version);
	}

	public SDKHardwareInfo setTypeCInteg1Version(HardwareInfo typeCInteg1Version) {
		this.mTypeCInteg1Version = typeCInteg1Version;
		return this;
	}

	public HardwareInfo getTypeCInteg2Version() {
		return checkNull(this.mTypeCInteg2Version);
	}

	public SDKHardwareInfo setTypeCInteg2Version(HardwareInfo typeCInteg2Version) {
		this.mTypeCInteg2Version = typeCInteg2Version;
		return this;
	}

	public HardwareInfo getIT6563DpVersion() {
		return checkNull(this.mIT6563DpVersion);
	}

	public SDKHardwareInfo setIT6563DpVersion(HardwareInfo IT6563DpVersion) {
		this.mIT6563DpVersion = IT6563DpVersion;
		return this;
	}

	public HardwareInfo getIT66311Version() {
		return checkNull(this.mIT66311Version);
	}

	public SDKHardwareInfo setIT66311Version(HardwareInfo IT66311Version) {
		this.mIT66311Version = IT66311Version;
		return this;
	}

	public HardwareInfo getIT6561TypeCVersion() {
		return checkNull(this.mIT6561TypeCVersion);
	}

	public SDKHardwareInfo setIT6561TypeCVersion(HardwareInfo IT6561TypeCVersion) {
		this.mIT6561TypeCVersion = IT6561TypeCVersion;
		return this;
	}

	/**
	 * Kept apart from mIT66311Version, so the two IT66311 entries can hold different values.
	 */
	public HardwareInfo getIT66311HdmiOutVersion() {
		return checkNull(this.mIT66311HdmiOutVersion);
	}

	public SDKHardwareInfo setIT66311HdmiOutVersion(HardwareInfo pIT66311HdmiOutVersion) {
		this.mIT66311HdmiOutVersion = pIT66311HdmiOutVersion;
		return this;
	}

	public HardwareInfo getTypeBoardMST6M60Version() {
		return checkNull(this.mTypeBoardMST6M60Version);
	}

	public SDKHardwareInfo setTypeBoardMST6M60Version(HardwareInfo typeBoardMST6M60Version) {
		this.mTypeBoardMST6M60Version = typeBoardMST6M60Version;
		return this;
	}

	/**
	 * For a null argument, builds a new HardwareInfo on each call, so two reads of an unset entry
	 * give two distinct objects. Changes made to such a placeholder are not kept in this holder,
	 * and an identity comparison between the two reads does not match. A non-null argument is
	 * returned unchanged, the same object the setter stored.
	 */
	private HardwareInfo checkNull(HardwareInfo hardwareInfo) {
		return hardwareInfo == null ? new HardwareInfo(HardwareInfo.HardwareStatus.NOT_DEFINE) : hardwareInfo;
	}

	/**
	 * Used only by mSwitchType. Its value is stored and returned without checks, so adding a
	 * constant needs no other change in this class.
	 */
	public enum SwitchType {
		SII9777, EP9461
	}
}
