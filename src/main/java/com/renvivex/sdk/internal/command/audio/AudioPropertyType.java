/*
 * The four audio properties that the get and set audio-property commands name.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum AudioPropertyType implements SDKParsable {
    VOLUME,
    BASS,
    TREBLE,
    BALANCE
}
