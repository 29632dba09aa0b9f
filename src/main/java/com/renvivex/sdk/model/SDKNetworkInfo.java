/*
 * Groups four HardwareInfo values for network adapters under one object. Every setter returns the
 * same instance, so values can be filled in one chained expression, and any value never set reads
 * back as null.
 */
package com.renvivex.sdk.model;

public class SDKNetworkInfo {

    /** usb有线网卡Mac */
    private HardwareInfo mUsbPhyMacStatus;

    /** 内置有线网卡Mac */
    private HardwareInfo mCableNetWorkMac;

    /** 8152网卡mac */
    private HardwareInfo mMac8152;
    /** 8153网卡mac */
    private HardwareInfo mMac8153;

    public HardwareInfo getUsbPhyMacStatus() {
        return mUsbPhyMacStatus;
    }

    /**
     * Returning this enables chains such as new
     * SDKNetworkInfo().setUsbPhyMacStatus(a).setMac8152(b).
     */
    public SDKNetworkInfo setUsbPhyMacStatus(HardwareInfo usbPhyMacStatus) {
        mUsbPhyMacStatus = usbPhyMacStatus;
        return this;
    }

    public HardwareInfo getCableNetWorkMac() {
        return mCableNetWorkMac;
    }

    public SDKNetworkInfo setCableNetWorkMac(HardwareInfo cableNetWorkMac) {
        mCableNetWorkMac = cableNetWorkMac;
        return this;
    }

    public HardwareInfo getMac8152() {
        return mMac8152;
    }

    public SDKNetworkInfo setMac8152(HardwareInfo mac8152) {
        mMac8152 = mac8152;
        return this;
    }

    public HardwareInfo getMac8153() {
        return mMac8153;
    }

    public SDKNetworkInfo setMac8153(HardwareInfo mac8153) {
        mMac8153 = mac8153;
        return this;
    }
}
