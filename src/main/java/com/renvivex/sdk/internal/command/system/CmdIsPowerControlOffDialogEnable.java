package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 获取屏幕关闭时是否弹框提示
 */
public class CmdIsPowerControlOffDialogEnable implements SDKParsable {
}
