package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 获取Service当前的版本信息
 */

public class CmdGetOpenSDKServiceVersion implements SDKParsable {
}
