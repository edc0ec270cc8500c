package com.lanrotro.umeng.login

/**
 * 第三方登录成功后，返回用户信息实体类
 */
class ThreePlatformUserInfoEntity(
    /**
     * 绑定（openID/id）
     */
    val id: String,

    /**
     * 名称（昵称或姓名，仅用于后台校对）
     */
    val name: String,

    /**
     * 头像图标(仅预留,后台)
     */
    val iconUrl: String,

    /**
     * 登录方式
     */
    val loginPlatform: Int,
)
