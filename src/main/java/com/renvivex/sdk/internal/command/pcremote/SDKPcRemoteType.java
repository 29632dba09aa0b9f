/*
 * Names the pc-remote notifications: front-key and app events, plus requests about the PC's
 * current, login and logout user.
 */
package com.renvivex.sdk.internal.command.pcremote;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum SDKPcRemoteType implements SDKParsable {
    NOTIFY_FRONT_KEY_EVENT,
    NOTIFY_APP_EVENT,

    NOTIFY_REQUEST_PC_CURRENT_USER,
    NOTIFY_REQUEST_PC_LOGIN_USER,
    NOTIFY_REQUEST_PC_LOGOUT_USER,
}
