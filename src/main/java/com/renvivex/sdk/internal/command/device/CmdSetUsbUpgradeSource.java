/*
 * Holds the SDKUSBUpgradeSource to switch to; the private no-argument constructor means every
 * caller must pass a source, though it is not checked for null.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUSBUpgradeSource;

/**
 * 切换USB升级源
 *
 */
public class CmdSetUsbUpgradeSource implements SDKParsable {

    public SDKUSBUpgradeSource usbUpgradeSource;

    private CmdSetUsbUpgradeSource() {
    }

    public CmdSetUsbUpgradeSource(SDKUSBUpgradeSource source) {
        this();
        usbUpgradeSource = source;
    }
}
