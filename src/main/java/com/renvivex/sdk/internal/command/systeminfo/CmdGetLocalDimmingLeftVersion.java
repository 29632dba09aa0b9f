package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 获取左侧Local Dimming 的FW版本号
 */

public class CmdGetLocalDimmingLeftVersion implements SDKParsable {
}
