package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 查询Android是否使能
 *
 */

public class CmdIsAndroidEnable implements SDKParsable {

}
