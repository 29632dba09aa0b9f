package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 查询Type-c的状态
 */

public class CmdGetTypeCLaneMode implements SDKParsable {

}
