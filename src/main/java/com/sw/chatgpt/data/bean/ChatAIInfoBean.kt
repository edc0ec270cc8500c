/*
 * Defines one chat message row, sent by either the user or the AI, as a Room entity whose stored
 * fields line up with the columns the migrations add. Fields marked @Ignore live only in memory.
 * Room assigns the id on insert, and userId is read from the cached user info when the object is
 * constructed. The no-argument constructor yields an empty AI message whose question is ''.
 */
package com.sw.chatgpt.data.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.sw.basiclib.cache.user.SpUser

/**
 * 消息记录表单
 * 包括用户的消息也包括收到的消息
 */
@Entity(tableName = "chatAiInfoBean")
class ChatAIInfoBean(//是否为敏感消息
    var isSensitive: Boolean,
    /**
     * 消息记录类型
     */
    var type: Int,
    /**
     * 是否为AI消息
     */
    var isAi: Boolean,
    /**
     * 内容
     */
    var content: String,
    //是否加载中
    var isThinking: Boolean,
    //问题
    question: String
) {
    /**
     * 唯一id
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id", index = true)
    var id: Long = 0

    /**
     * 多选时是否被勾选
     */
    var isCheck: Boolean = false
        get() = field
        set(value) {
            field = value
        }

    /**
     * 是否显示多选框
     */
    var showCheck: Boolean = false
        get() = field
        set(value) {
            field = value
        }

    /**
     * 语音合成中
     */
    var speaking: Boolean = false
        get() = field
        set(value) {
            field = value
        }

    /**
     * 是否可语音播放
     */
    var canSpeaking: Boolean = true
        get() = field
        set(value) {
            // Defaults to true, matching DEFAULT 1 in the 1→2 migration, so new rows and migrated
            // rows agree.
            field = value
        }

    //关联用户id
    var userId: String = SpUser.getUserInfo().wxId

    //记录是哪个问题
    var question: String = question

    /**
     * 满意度是不是被点击了
     */
    var satisfactionStatus: Int = 0

    /**
     * 被点击满意度的id
     */
    var satisfactionId: Int = -1

    /**
     * 敏感词
     */
    var sensitiveWord: String = ""

    /**
     * 敏感类型
     */
    var sensitiveType: Int = 0

    /**
     * 所属对话id
     */
    var chatId: String = "0"

    /**
     * 以下为流式回复时的临时状态，不入库
     */
    @Ignore
    constructor() : this(false, 0, true, "", false, "")

    /**
     * These fields are not columns, so they return to their defaults whenever a row is loaded from
     * the database.
     */
    @Ignore var state: Int = 0
    @Ignore var chatType: Int = 0
    @Ignore var messageType: Int = 0
    @Ignore var finish: Boolean = false
    /**
     * JvmField exposes isFinish to Java as a plain field, with no getter or setter.
     */
    @Ignore @JvmField var isFinish: Boolean = false
    @Ignore var moreInfo: String = ""
    @Ignore var errorMessage: String = ""
    @Ignore var position: Int = 0
}
