/*
 * Ten share operations in five get/set or is/set pairs, used as the type of a CmdShare.
 */
package com.renvivex.sdk.internal.command.share;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum SDKShareType implements SDKParsable {
    IS_SAMBA_ENABLED,
    SET_SAMBA_ENABLE,

    IS_USE_SAMBA_PASSWORD,
    SET_USE_SAMBA_PASSWORD,

    GET_SAMBA_PASSWORD,
    SET_SAMBA_PASSWORD,

    SET_USER_NAME,
    GET_USER_NAME,

    SET_SERVER_NAME,
    GET_SERVER_NAME,
}
