/*
 * Declares audio-related types only: a listener base class and enums for total volume mode,
 * line-out source, speaker output and sound mode.
 */
package com.renvivex.sdk.interfaces;

public interface ISDKAudioHelper {

    /**
     * The class is abstract but has an empty default body, so a subclass overrides onVolumeChanged
     * only if it needs to. The call carries no value.
     */
    abstract class SDKAudioNotifyListener {

        public void onVolumeChanged() {

        }
    }

    /**
     * Each ordinal() follows declaration order, so reordering the constants of any enum here
     * changes those results.
     */
    enum SDKTotalVolumeMode {
        NORMAL,
        NIGHT,
        OFF
    }

    /**
     * The line-out jack runs in one of two modes, earphone or line out.
     */
    enum SDKLineOutSource {

        /**
         * 耳机模式
         */
        EARPHONE,

        /**
         * 线出模式
         */
        LINE_OUT
    }

    //外放
    enum SDKSoundOutputType {

        /**
         * 内置扬声器
         */
        INTERNAL,

        /**
         * 外置扬声器
         */
        EXTERNAL,

        /**
         * 内外置扬声器
         */
        BOTH,


        LINE_OUT
    }

    //声音模式
    enum SDKSoundMode {

        /**
         * 标准声音模式
         */
        AMP_PEQ_STANDARD,

        /**
         * 影音模式
         */
        AMP_PEQ_MOVIE,


        /**
         * 教室模式
         */
        AMP_PEQ_CLASSROOM,

        /**
         * 会议模式
         */
        AMP_PEQ_MEETING,

        /**
         * 自定义模式
         */
        AMP_PEQ_CUSTOM,

        AMP_PEQ_NATIVE,

        /**
         * 商业模式
         */
        AMP_PEQ_RETAIL,

        /**
         * 高亮模式
         */
        AMP_PEQ_HIGHBRIGHT,

        /**
         * 车载模式
         */
        AMP_PEQ_TRANSPORTATION,

        /**
         * 声音模式数量
         */
        AMP_PEQ_COUNT
    }
}
