/*
 * Bundles a remap Type with integer x and y shifts and zooms in public mutable fields, and formats
 * them for logging.
 */
package com.renvivex.sdk.model;

public class SDKPIPTouchRemap {

    public SDKPIPTouchRemap(Type type, int xShift, int yShift, int xZoom, int yZoom) {
        this.type = type;
        this.xShift = xShift;
        this.yShift = yShift;
        this.xZoom = xZoom;
        this.yZoom = yZoom;
    }

    @Override
    public String toString() {
        // Calls type.name(), so a null type throws NullPointerException. Only xShift is printed
        // without quotes: type ALL, shifts 10 and 20, zooms 1 and 2 yields
        // SDKPIPTouchRemap{type='ALL', xShift=10, yShift='20', xZoom='1', yZoom='2'}.
        final StringBuilder sb = new StringBuilder("SDKPIPTouchRemap{");
        sb.append("type='").append(type.name()).append('\'');
        sb.append(", xShift=").append(xShift);
        sb.append(", yShift='").append(yShift).append('\'');
        sb.append(", xZoom='").append(xZoom).append('\'');
        sb.append(", yZoom='").append(yZoom).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public enum Type { OFF, PC_AND_OUT, ANDROID, ALL }

    public Type type;
    public int xShift;
    public int yShift;
    public int xZoom;
    public int yZoom;
}
