package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 获取UART 的数据
 */
public class CmdGetUart implements SDKParsable {
}
