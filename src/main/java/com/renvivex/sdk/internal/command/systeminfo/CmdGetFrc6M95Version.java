package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 获取FRC6M95的FW版本号
 */

public class CmdGetFrc6M95Version implements SDKParsable {
}
