/*
 * Holds a match flag and a raw byte array, and renders both as text with each byte in hex.
 */
package com.renvivex.sdk.model;

public class SDKNeighborInfo {
    public boolean isMatch;
    public byte[] data;

    private SDKNeighborInfo() { }

    public SDKNeighborInfo(boolean isMatch, byte[] data) {
        this();
        this.isMatch = isMatch;
        this.data = data;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{ ")
                .append("isMatch: ").append(isMatch)
                .append(" data: ").append(changeByteArrayToString(data))
                .append(" }");
        return sb.toString();
    }

    /**
     * Masks each byte with 0xFF so negatives print unsigned, pads single digits with a 0, then
     * uppercases the whole string including the x: byte -1 becomes "ff", then "0xff ", then "0XFF
     * ". An empty array yields an empty string, and a null array throws NullPointerException in
     * the loop.
     */
    private static String changeByteArrayToString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte datum : data) {
            String dataStr = Integer.toHexString(datum & 0xFF);
            sb.append("0x");
            if (dataStr.length() == 1) {
                sb.append("0");
            }
            sb.append(dataStr).append(" ");
        }
        return sb.toString().toUpperCase();
    }

}
