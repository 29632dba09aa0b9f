package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * @hide
 */
public class CmdGetDeviceAliasName implements SDKParsable {
}
