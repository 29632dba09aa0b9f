/*
 * Selects which band, treble or bass, an audio command refers to.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum AudioType implements SDKParsable{
    TREBLE,
    BASS
}
