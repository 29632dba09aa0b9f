/*
 * Maps the board IC system property to a board constant once, caches it in a static field, and
 * answers yes/no questions about which board the device runs. Every is...Machine check goes
 * through getBoardType, so only the first call reads the property, and later changes to the
 * property are not seen until the process restarts.
 */
package com.renvivex.sdk.util;

/**
 * 主板型号工具类
 * <pre>
 *      ro.cvte.ic = MSD638 | MTK5508
 *      ro.cvte.ic = 8195 |
 *      ro.cvte.ic = 9950
 *      ro.cvte.ic = 3399 | 3288 | 3588
 *      ro.cvte.ic = 620 | 510 |
 *      ro.cvte.ic = 811 | 551 |
 *      ro.cvte.ic = 972 | 982
 * </pre>
 */
public class BoardTypeUtils {

    /**
     * Constants that property values map to; OTHER covers any value not listed in the switch,
     * including the empty default when the property is unset.
     */
    private enum BoardType {
        MSD638,
        MTK5508,
        MTK9950,
        RK3288,
        HISI_V510,
        HISI_V620,
        HISI_V551,
        HISI_V811,
        RK3399,
        OTHER,
        V972,
        V982,
        RK3588,
        MTK8195,
    }

    /**
     * Null until the first getBoardType call; after that it holds the cached result.
     */
    private static BoardType sBoardType;

    private static BoardType getBoardType() {
        if (sBoardType != null) {
            return sBoardType;
        }
        // The lookup never yields null here, so the string switch cannot throw; a missing property
        // gives the empty default and lands in OTHER. Matching is exact and case-sensitive: "3399"
        // gives RK3399, while "rk3399" gives OTHER.
        String ic = SystemPropertiesInternal.get("ro.cvte.ic", "");
        switch (ic) {
            case "MSD638":
                sBoardType = BoardType.MSD638;
                break;
            case "8195":
                sBoardType = BoardType.MTK8195;
                break;
            case "9950":
                sBoardType = BoardType.MTK9950;
                break;
            case "MTK5508":
                sBoardType = BoardType.MTK5508;
                break;
            case "3399":
                sBoardType = BoardType.RK3399;
                break;
            case "3288":
                sBoardType = BoardType.RK3288;
                break;
            case "3588":
                sBoardType = BoardType.RK3588;
                break;
            case "620":
                sBoardType = BoardType.HISI_V620;
                break;
            case "510":
                sBoardType = BoardType.HISI_V510;
                break;
            case "551":
                sBoardType = BoardType.HISI_V551;
                break;
            case "811":
                sBoardType = BoardType.HISI_V811;
                break;
            case "972":
                sBoardType = BoardType.V972;
                break;
            case "982":
                sBoardType = BoardType.V982;
                break;
            default:
                sBoardType = BoardType.OTHER;
                break;
        }

        return sBoardType;
    }


    /**
     * 判断是否在运行v982方案主板
     */
    public static boolean is982Machine() {
        // Comparing with == is enough because each enum constant is a single instance.
        return BoardType.V982 == getBoardType();
    }

    /**
     * 判断是否在运行v510方案主板
     */
    public static boolean is510Machine() {
        return BoardType.HISI_V510 == getBoardType();
    }

    public static boolean is551Machine() {
        return BoardType.HISI_V551 == getBoardType();
    }

    public static boolean is811Machine() {
        return BoardType.HISI_V811 == getBoardType();
    }

    public static boolean is9950Machine() {
        return BoardType.MTK9950 == getBoardType();
    }

    public static boolean is3588Machine() {
        return BoardType.RK3588 == getBoardType();
    }

    public static boolean is8195Machine() {
        return BoardType.MTK8195 == getBoardType();
    }

    /**
     * True for the 510, 551 and 811 boards only; HISI_V620 is not part of this group.
     */
    public static boolean isHISIMachine() {
        return is510Machine() || is551Machine() || is811Machine();
    }

    public static boolean is972Machine() {
        return BoardType.V972 == getBoardType();
    }
}
