package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 获取MSB9100的FW版本号
 */

public class CmdGetMSB9100Version implements SDKParsable {
}
