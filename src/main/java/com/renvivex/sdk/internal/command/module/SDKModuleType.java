/*
 * Names the module commands: starting or stopping the PC, and reading or setting its standby
 * power.
 */
package com.renvivex.sdk.internal.command.module;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum SDKModuleType implements SDKParsable {
    START_PC, STOP_PC, GET_PC_STANDBY_POWER, SET_PC_STANDBY_POWER
}
