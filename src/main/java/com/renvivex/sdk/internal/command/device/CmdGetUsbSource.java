/*
 * Query command naming the UsbType to ask about. The value is set by the constructor and kept in a
 * public field.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetUsbSource implements SDKParsable {
    public UsbType usbType;

    private CmdGetUsbSource() {
    }

    public CmdGetUsbSource(UsbType usbType) {
        this();
        this.usbType = usbType;
    }
}
