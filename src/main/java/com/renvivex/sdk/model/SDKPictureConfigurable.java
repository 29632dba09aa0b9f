/*
 * Records which picture settings a display allows to be configured: brightness, contrast,
 * sharpness, hue, picture mode, colour temperature and three resolution choices. All nine flags
 * start false, and each setter returns the same instance so flags can be set in one chained call.
 */
package com.renvivex.sdk.model;

public class SDKPictureConfigurable {

    /**
     * 能否配置亮度
     */
    private boolean mIsBrightnessSupported;
    /**
     * 能否配置对比度
     */
    private boolean isContrastSupported;
    /**
     * 能否配置清晰度
     */
    private boolean isSharpnessSupported;
    /**
     * 能否配置色调
     */
    private boolean isHueSupported;
    /**
     * 能否配置画面模式
     */
    private boolean isPictureModeSupported;
    /**
     * 能否配置色温
     */
    private boolean isColorTempSupported;
    /**
     * 16:9分辨率是否可选
     */
    private boolean isSolution16x9Supported;
    /**
     * 4：3分辨率是否可选
     */
    private boolean isSolution4x3Supported;
    /**
     * P2P分辨率是否可选
     */
    private boolean isSolutionP2pSupported;

    /**
     * 是否支持调整亮度
     *
     * @return true 表示可调整 false 表示不可调整
     */
    public boolean isBrightnessSupported() {
        // Reads the m-prefixed field; the other eight flags use fields named like their getters.
        return mIsBrightnessSupported;
    }

    /**
     * 设置是否支持调整亮度
     */
    public SDKPictureConfigurable setBrightnessSupported(boolean isBrightnessSupported) {
        // Chains like new
        // SDKPictureConfigurable().setBrightnessSupported(true).setHueSupported(true) leave every
        // other flag at its default false.
        mIsBrightnessSupported = isBrightnessSupported;
        return this;
    }

    /**
     * 是否支持调整对比度
     *
     * @return true 表示可调整 false 表示不可调整
     */
    public boolean isContrastSupported() {
        return isContrastSupported;
    }

    /**
     * 设置是否支持调整对比度
     */
    public SDKPictureConfigurable setContrastSupported(boolean isContrastSupported) {
        // The parameter shadows the field, so this. is needed; without it the assignment would
        // write to the parameter and the flag would stay unchanged.
        this.isContrastSupported = isContrastSupported;
        return this;
    }

    /**
     * 是否支持调整清晰度
     *
     * @return true 表示可调整 false 表示不可调整
     */
    public boolean isSharpnessSupported() {
        return isSharpnessSupported;
    }

    /**
     * 设置是否支持调整清晰度
     */
    public SDKPictureConfigurable setSharpnessSupported(boolean isSharpnessSupported) {
        this.isSharpnessSupported = isSharpnessSupported;
        return this;
    }

    /**
     * 是否支持调整色调
     *
     * @return true 表示可调整 false 表示不可调整
     */
    public boolean isHueSupported() {
        return isHueSupported;
    }

    /**
     * 设置是否支持调整色调
     */
    public SDKPictureConfigurable setHueSupported(boolean isHueSupported) {
        this.isHueSupported = isHueSupported;
        return this;
    }

    /**
     * 是否支持选择画面模式
     *
     * @return true 表示可调整 false 表示不可调整
     */
    public boolean isPictureModeSupported() {
        // Each flag is read on its own; enabling picture mode does not turn on brightness or any
        // other flag.
        return isPictureModeSupported;
    }

    /**
     * 设置是否支持选择画面模式
     */
    public SDKPictureConfigurable setPictureModeSupported(boolean isPictureModeSupported) {
        this.isPictureModeSupported = isPictureModeSupported;
        return this;
    }

    /**
     * 是否支持选择色温
     *
     * @return true 表示可调整 false 表示不可调整
     */
    public boolean isColorTempSupported() {
        // Returns false on a fresh instance until setColorTempSupported(true) is called.
        return isColorTempSupported;
    }

    /**
     * 设置是否支持选择色温
     */
    public SDKPictureConfigurable setColorTempSupported(boolean isColorTempSupported) {
        this.isColorTempSupported = isColorTempSupported;
        return this;
    }

    /**
     * 是否支持选择16:9分辨率
     *
     * @return true 表示可调整 false 表示不可调整
     */
    public boolean isSolution16x9Supported() {
        // The three resolution flags are independent, and nothing here requires at least one of
        // them to be true, so all three may read false.
        return isSolution16x9Supported;
    }

    /**
     * 设置是否支持选择16:9分辨率
     */
    public SDKPictureConfigurable setSolution16x9Supported(boolean solution16x9Supported) {
        // Here the parameter name differs from the field, so no this. prefix is needed.
        isSolution16x9Supported = solution16x9Supported;
        return this;
    }

    /**
     * 是否支持选择4:3分辨率
     *
     * @return true 表示可调整 false 表示不可调整
     */
    public boolean isSolution4x3Supported() {
        return isSolution4x3Supported;
    }

    /**
     * 设置是否支持选择4:3分辨率
     */
    public SDKPictureConfigurable setSolution4x3Supported(boolean solution4x3Supported) {
        isSolution4x3Supported = solution4x3Supported;
        return this;
    }

    /**
     * 是否支持选择p2p分辨率
     *
     * @return true 表示可调整 false 表示不可调整
     */
    public boolean isSolutionP2pSupported() {
        return isSolutionP2pSupported;
    }

    /**
     * 设置是否支持选择p2p分辨率
     */
    public SDKPictureConfigurable setSolutionP2pSupported(boolean solutionP2pSupported) {
        // Like every setter here it overwrites the flag unconditionally, so calling it twice keeps
        // only the last value.
        isSolutionP2pSupported = solutionP2pSupported;
        return this;
    }
}
