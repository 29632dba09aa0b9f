/*
 * Command describing one area by widget id, an android.graphics.Rect and a click-only flag. All
 * three are set together by the constructor.
 */
package com.renvivex.sdk.internal.command.touch;

import android.graphics.Rect;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdAddOrUpdateNoTouchArea implements SDKParsable {
    public int widgetId;
    /**
     * Holds the caller's Rect reference, not a copy, so later changes to that Rect show through.
     */
    public Rect rect;
    public boolean isClickOnly;

    private CmdAddOrUpdateNoTouchArea() {
    }

    public CmdAddOrUpdateNoTouchArea(int widgetId, Rect rect, boolean isClickOnly) {
        this();
        this.widgetId = widgetId;
        this.rect = rect;
        this.isClickOnly = isClickOnly;
    }
}
