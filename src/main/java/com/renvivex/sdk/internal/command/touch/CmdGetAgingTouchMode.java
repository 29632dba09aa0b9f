package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 获取触摸老化模式状态
 */

public class CmdGetAgingTouchMode implements SDKParsable {
}
