package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Typec状态获取
 */
public class CmdGetTypeCSignal implements SDKParsable {
}
