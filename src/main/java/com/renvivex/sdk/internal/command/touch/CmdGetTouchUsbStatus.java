package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 获取当前电容触摸-透传采用的 USB 信号LINE
 */
public class CmdGetTouchUsbStatus implements SDKParsable {
}
