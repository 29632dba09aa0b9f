/*
 * Holds a list of SDKAudioCard objects in a public field, set from the constructor argument as the
 * same reference without copying.
 */
package com.renvivex.sdk.internal.response.audio;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKAudioCard;

import java.util.List;

public class RespGetAudioCard implements SDKParsable {
    public List<SDKAudioCard> mCards;

    private RespGetAudioCard() {
    }

    public RespGetAudioCard(List<SDKAudioCard> cards) {
        this.mCards = cards;
    }
}
