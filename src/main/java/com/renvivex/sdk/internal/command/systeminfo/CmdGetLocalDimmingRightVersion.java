package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 获取右侧Local Dimming 的FW版本号
 */

public class CmdGetLocalDimmingRightVersion implements SDKParsable {
}
