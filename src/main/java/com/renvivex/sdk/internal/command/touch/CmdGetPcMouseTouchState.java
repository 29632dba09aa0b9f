package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 获取触摸PC鼠标触摸状态
 *
 */
public class CmdGetPcMouseTouchState implements SDKParsable {
}
