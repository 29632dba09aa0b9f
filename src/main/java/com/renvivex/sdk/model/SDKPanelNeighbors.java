/*
 * Holds one SDKNeighborInfo per side of a panel; the all-null instance from nullValue serves as
 * the empty value.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKPanelNeighbors implements SDKParsable {
    public SDKPanelNeighbors(SDKNeighborInfo topInfo,
                             SDKNeighborInfo leftInfo,
                             SDKNeighborInfo bottomInfo,
                             SDKNeighborInfo rightInfo) {
        this.topInfo = topInfo;
        this.leftInfo = leftInfo;
        this.bottomInfo = bottomInfo;
        this.rightInfo = rightInfo;
    }

    private SDKPanelNeighbors() { }

    public static SDKPanelNeighbors nullValue() {
        return new SDKPanelNeighbors();
    }


    /**
     * 是否为空值
     */
    public boolean isNull() {
        // True only when every side is null; a single present side makes the value non-empty.
        return topInfo == null &&
                leftInfo == null &&
                bottomInfo == null &&
                rightInfo == null;
    }

    public SDKNeighborInfo topInfo;
    public SDKNeighborInfo leftInfo;
    public SDKNeighborInfo bottomInfo;
    public SDKNeighborInfo rightInfo;

    @Override
    public String toString() {
        // Missing sides print as null through string concatenation, while present sides use
        // SDKNeighborInfo.toString, which needs a non-null data array.
        return "[PanelNeighbor] top: " + topInfo + " left: " + leftInfo + " bottom: " +
                bottomInfo + " right: " + rightInfo;
    }
}
