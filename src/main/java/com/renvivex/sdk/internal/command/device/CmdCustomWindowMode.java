package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * @hide
 */
public class CmdCustomWindowMode implements SDKParsable {

}
