/*
 * Ten source operations used as the type of a CmdSource: three list queries, two visibility
 * settings, the source id, and get/set pairs for auto channel switch and auto signal search.
 */
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum SDKSourceType implements SDKParsable {

    GET_ALL_SOURCE_MODEL_LIST,

    GET_AVAILABLE_SOURCE_MODEL_LIST,

    GET_VISIBLE_SOURCE_MODEL_LIST,

    SET_SOURCE_VISIBLE,

    SET_SOURCE_HIDE_WHEN_NO_SIGNAL,

    GET_SOURCE_ID,

    SET_AUTO_CHANNEL_SWITCH,

    GET_AUTO_CHANNEL_SWITCH,

    SET_AUTO_SEARCH_SIGNAL,

    IS_AUTO_SEARCH_SIGNAL,

    ;
}
