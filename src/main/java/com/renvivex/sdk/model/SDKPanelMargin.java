/*
 * Stores four panel margins, using -1 on every side as the empty marker that nullValue produces
 * and isNull detects.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKPanelMargin implements SDKParsable {
    private SDKPanelMargin() { }

    public SDKPanelMargin(int top, int left, int bottom, int right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public static SDKPanelMargin nullValue() {
        return new SDKPanelMargin();
    }


    /**
     * 是否为空值
     */
    public boolean isNull() {
        // All four sides must be -1, so new SDKPanelMargin(-1, -1, -1, -1) also counts as empty,
        // while (0, -1, -1, -1) does not.
        return top == -1 && left == -1 && bottom == -1 && right == -1;
    }

    public int top = -1;
    public int left = -1;
    public int bottom = -1;
    public int right = -1;

    @Override
    public String toString() {
        return "[PanelMargin] top: " + top + " left: " + left + " bottom: " +
                bottom + " right: " + right;
    }
}
