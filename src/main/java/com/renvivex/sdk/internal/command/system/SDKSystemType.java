package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 此类是系统模块类型
 */
public enum SDKSystemType implements SDKParsable {

    /**
     * 开启硬件测试模式
     */
    HARDWARE_TEST,

    /**
     * 设置安装未知来源APP状态
     */
    SET_UNKNOWN_SOURCE_STATUS,

    /**
     * 获取安装未知来源APP状态
     */
    GET_UNKNOWN_SOURCE_STATUS,

    /**
     * 替换开机LOGO
     */
    REPLACE_BOOT_LOGO,

    /**
     * 替换开机动画
     */
    REPLACE_BOOT_ANIMATION,

    /**
     * 替换开机视频
     */
    REPLACE_BOOT_VIDEO,

    /**
     * 替换状态栏顶部头图
     */
    REPLACE_HEAD_BAR,

    /**
     * 获取产品id列表索引
     */
    GET_PROJECT_ID_INDEX,

    /**
     * 设置产品id列表索引
     */
    SET_PROJECT_ID_INDEX,

    /**
     * 获取产品id列表
     */
    GET_PROJECT_ID_LIST,

    /**
     * 发送按键中断事件到USB音响
     */
    SEND_KEY_EVENT_TO_USB_SOUND_CARD,

    /**
     * 是否处于假关机模式
     */
    IS_IN_FAKE_POWER_OFF_MODE,

    /**
     * 获取开机LOGO模式
     */
    GET_BOOT_LOGO_MODE,

    /**
     * 设置开机LOGO模式
     */
    SET_BOOT_LOGO_MODE,

    /**
     * 获取开机动画模式
     */
    GET_BOOT_ANIMATION_MODE,

    /**
     * 设置开机动画模式
     */
    SET_BOOT_ANIMATION_MODE,

    /**
     * 获取开机LOGO路径
     */
    GET_BOOT_LOGO_PATH,

    /**
     * 获取备份的开机LOGO路径
     */
    GET_BACKUP_BOOT_LOGO_PATH,

    /**
     * 获取开机动画/视频路径
     */
    GET_BOOT_ANIMATION_OR_VIDEO_PATH,

    /**
     * 获取系统语言
     */
    GET_SYSTEM_LANGUAGE,

    /**
     * 设置系统语言
     */
    SET_SYSTEM_LANGUAGE,

    /**
     * 获取全部系统语言列表
     */
    GET_ALL_SYSTEM_LOCALES,

    /**
     * 还原默认开机LOGO
     */
    RESTORE_DEFAULT_BOOT_LOGO,

    /**
     * 还原默认开机动画/视频
     */
    RESTORE_DEFAULT_BOOT_ANIMATION_OR_VIDEO,

    /**
     * 获取开机LOGO支持的最大宽度
     */
    GET_BOOT_LOGO_MAX_WIDTH,

    /**
     * 获取开机LOGO支持的最大高度
     */
    GET_BOOT_LOGO_MAX_HEIGHT,

    /**
     * 获取开机LOGO支持的图片格式
     */
    GET_BOOT_LOGO_SUPPORTED_FORMATS,

    /**
     * 设置暂停OTG/Host模式
     */
    SET_USB_DISK_ENABLED,

    /**
     * 获取OTG/Host模式是否暂停
     */
    GET_USB_DISK_ENABLED,

    /**
     * 设置假待机是否开启
     */
    SET_FAKE_STANDBY_POWER_MODE_STATUS,

    /**
     * 获取假待机是否开启
     */
    GET_FAKE_STANDBY_POWER_MODE_STATUS,

    /**
     * 判断假待机是否可开启
     */
    IS_FAKE_STANDBY_ALLOWED,

    /**
     * 设置假待机是否可开启
     */
    SET_FAKE_STANDBY_ALLOWED,

    /**
     * 设置系统时间
     */
    SET_SYSTEM_TIME,

    /**
     * 发送 RS232 命令
     */
    SEND_RS232_COMMAND,

    /**
     * 查询系统设置数据以及其他数据信息
     */
    GET_SYSTEM_DATA,

    /**
     * 设置系统设置数据
     */
    SET_SYSTEM_DATA,

    /**
     * 发送RS232原始指令
     */
    SEND_RS232_COMMAND_DATA
}
