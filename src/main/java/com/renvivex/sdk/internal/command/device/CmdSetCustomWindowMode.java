/*
 * Bundles an enable flag with two integers, total and value, for a custom window mode request;
 * only the three-argument constructor is public.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * @hide
 */
public class CmdSetCustomWindowMode implements SDKParsable {

    public boolean isEnable;
    public int total;
    public int value;

    private CmdSetCustomWindowMode() {
        // nothing
    }

    public CmdSetCustomWindowMode(boolean isEnable, int total, int value) {
        this();
        this.isEnable = isEnable;
        this.total = total;
        this.value = value;
    }

    /**
     * Prints all three fields, for example CmdSetCustomWindowMode{isEnable=true, total=4,
     * value=2}.
     */
    @Override
    public String toString() {
        return "CmdSetCustomWindowMode{" +
                "isEnable=" + isEnable +
                ", total=" + total +
                ", value=" + value +
                '}';
    }
}
