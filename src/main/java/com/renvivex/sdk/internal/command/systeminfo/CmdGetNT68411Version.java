package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 获取NT68411的FW版本号
 */

public class CmdGetNT68411Version implements SDKParsable {
}
