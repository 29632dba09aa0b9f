/*
 * Lists the audio setting kinds a command can target, including two surround variants.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum  AudioSettingType implements SDKParsable {
    SONICS,
    SURROUND,       //虚拟环绕声
    SOUND_SURROUND  //环绕声
}
