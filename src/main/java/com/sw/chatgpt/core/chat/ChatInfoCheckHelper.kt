/*
 * Gates user input before ChatViewModel adds it to the chat, with entry points for typed input,
 * voice input and re-asking. Each path runs the same checks. First it looks for a permanent alert
 * flag, then an unexpired alert end time, both read from SpUser. Next it rejects blank input and
 * requires both word lists in SpSensitiveWord to be loaded. The normalised text then goes to
 * SensitiveWordUtil. A flagged level is reported through sendViolationInfo and then shows an alert
 * (levels "1" and "3") or an automatic reply (level "2"). Unflagged text is handed to a ViewModel
 * method chosen by the entry point.
 */
package com.sw.chatgpt.core.chat

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import android.text.TextUtils
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.basiclib.utils.StringUtil
import com.sw.chatgpt.chache.SpPermission
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.chat.dialog.BannedAlertDialog
import com.sw.chatgpt.core.chat.dialog.PermissionAlertDialog
import com.sw.chatgpt.core.chat.dialog.StartListenDialog
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.interface_.SingleParameterListener
import com.sw.chatgpt.util.DateUtil
import com.sw.chatgpt.util.DialogHelper
import com.sw.chatgpt.util.PermissionPageManagement
import com.sw.chatgpt.util.WordsTypeUtil
import com.sw.chatgpt.util.sensitive.SensitiveWordUtil
import java.util.Locale

/**
 * Holds the activity used for dialogs, permission requests and toasts, plus the ViewModel that
 * receives reports and chat items. Both are mutable constructor properties read at the time each
 * check runs.
 */
class ChatInfoCheckHelper(var context: BaseActivity, var viewModel: ChatViewModel) {
    /**
     * Checks typed text. `type` is only copied into the ChatAIInfoBean instances. `content` is the
     * text that is checked and shown, and `question` becomes the last bean argument of the user
     * message. The order is permanent ban, timed ban, blank text, word lists loaded, then
     * sensitivity level. So a banned user sees the ban dialog even for empty input.
     */
    fun checkEdit(type: Int, content: String, question: String) {
        // A set alert flag stops processing here. The dialog's confirm button opens customer
        // service instead of sending anything.
        if (SpUser.getAlertStatus()) {
            DialogHelper.show(
                context,
                BannedAlertDialog("\u60a8\u7684\u8d26\u53f7\u5b58\u5728\u8fdd\u89c4\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\u89e3\u5c01", "\u8054\u7cfb\u5ba2\u670d")
                    .setListener(object : SingleListener {
                        override fun onConfirm() {
                            // The session label joins app name, user name, a status label and user
                            // id with colons. Status 1 picks the first label, 2 the second, and
                            // any other value, including 0, falls through to the third.
                            ChatCustomerServerHelper().startServer(
                                ConfigManager.getInstance().KF_ACCESS_ID,
                                "${AppInfoUtils.getAppName(context)}:${SpUser.getUserInfo().name}:${if (SpUser.getStatus() == 1) "\u975e\u4f1a\u5458" else if (SpUser.getStatus() == 2) "\u4f1a\u5458" else "\u7ec8\u8eab\u4f1a\u5458"}:${SpUser.getUserInfo().userId}",
                                SpUser.getUserInfo().userId.toString()
                            )
                        }
                    })
            )
            // Without this return the content would still be checked and possibly sent even though
            // the account is flagged.
            return
        } else if (DateUtil.getStringToTimeLong(
                SpUser.getAlertEndTime(),
                "yyyy-MM-dd HH:mm:ss"
            ) > 0 &&
            DateUtil.getStringToTimeLong(
                SpUser.getAlertEndTime(),
                "yyyy-MM-dd HH:mm:ss"
            ) - System.currentTimeMillis() > 0
        ) {
            // Reached only when the alert end time parses to a positive millisecond value that is
            // still in the future. For example, an end time one hour ahead leaves a difference of
            // 3,600,000 ms, which is greater than 0, so this dialog is shown. The message embeds
            // alert count, start time, user name and end time inside HTML font tags. The string is
            // parsed twice, once for each comparison.
            DialogHelper.show(
                context,
                BannedAlertDialog(
                    "\u60a8\u597d\uff0c\u68c0\u6d4b\u5230\u60a8\u5728\u672c\u5e73\u53f0\u5df2\u7d2f\u8ba1\u53d1\u8868<font color=\"#FF7368\">${SpUser.getAlertCount()}</font>\u6b21\u4e0d\u5f53\u8a00\u8bba\uff0c\u672c\u5e73\u53f0\u5c06\u4e8e<font color=\"#FF7368\">${SpUser.getAlertStartTime()}</font>\u5c01\u7981\u60a8\u7684\u8d26\u53f7<font color=\"#FF7368\">${SpUser.getUserInfo().name}</font> \u81f3<font color=\"#FF7368\">${SpUser.getAlertEndTime()}</font>\uff0c\u8bf7\u81ea\u89c9\u9075\u5b88\u76f8\u5173\u6cd5\u5f8b\u6cd5\u89c4\uff0c\u826f\u597d\u7684\u7f51\u7edc\u5bf9\u8bdd\u6c1b\u56f4\u9700\u8981\u5927\u5bb6\u4e00\u8d77\u7ef4\u62a4\u3002",
                    "\u6211\u5df2\u77e5\u6653"
                )
            )
            // The timed ban blocks the message the same way as the permanent flag, with a dialog
            // that has no listener.
            return
        }
        // Whitespace-only input counts as empty because of trim(). It gets a toast and nothing is
        // reported.
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtil.show("\u8bf7\u8f93\u5165\u60a8\u8981\u67e5\u8be2\u7684\u5185\u5bb9")
            return
        }
        // Both the main word list and the type-2 list must already be initialised. Otherwise the
        // else branch reloads them and the current input is dropped.
        if (SpSensitiveWord.getWordsInit() && SpSensitiveWord.getWordsType2Init()) {
            // The text is normalised as trim, then lowercase with Locale.ROOT so the result does
            // not depend on device locale, then changeT_S. Each level lookup below repeats exactly
            // this normalisation so the words it returns match what `contains` flagged.
            val stringBeanOne = SensitiveWordUtil.contains(
                WordsTypeUtil.changeT_S(
                    content.trim().lowercase(Locale.ROOT)
                )
            )
            if (stringBeanOne.isFlag) {
                // Level is compared as a String. A flagged result whose level is not "1", "2" or
                // "3" matches no branch, so nothing is reported, shown or sent.
                when (stringBeanOne.level) {
                    "1" -> {
                        // For level 1, the raw content and the level-1 words found in it, joined
                        // by set2String, are reported. The alert toast then tells the user to
                        // rephrase, and nothing is added to the chat.
                        viewModel.sendViolationInfo(
                            content,
                            StringUtil.set2String(
                                SensitiveWordUtil.getSensitiveWordLevel1(
                                    WordsTypeUtil.changeT_S(
                                        content.trim().lowercase(Locale.ROOT)
                                    )
                                )
                            ),
                            stringBeanOne.level
                        )
                        ToastUtil.showAlert("\u60a8\u7684\u95ee\u9898\u53ef\u80fd\u5305\u542b\u654f\u611f\u8bcd\u6c47\n\u8bf7\u4fee\u6539\u540e\u91cd\u65b0\u63d0\u95ee")
                    }

                    "2" -> {
                        // Level 2 is the only level that still produces chat items, so its words
                        // are needed twice: once to build the reply text and once for the report.
                        val sensitiveWordLevel2 = SensitiveWordUtil.getSensitiveWordLevel2(
                            WordsTypeUtil.changeT_S(content.trim().lowercase(Locale.ROOT))
                        )
                        // Automatic reply built from the type descriptions of the matched words
                        var autoReplenish = ""
                        // Each description is prepended, so the output order is the reverse of
                        // iteration. For words A then B with descriptions "x" and "y", the result
                        // is "y\n\nx\n\n", with a trailing separator. Words whose map entry is
                        // null or empty are skipped, and if none qualify the reply stays "".
                        for (word in sensitiveWordLevel2) {
                            if (!TextUtils.isEmpty(SensitiveWordUtil.wordTypeMap.get(word))) {
                                autoReplenish =
                                    "${SensitiveWordUtil.wordTypeMap.get(word)}\n\n${autoReplenish}"
                            }
                        }
                        // The violation is reported before any chat item is added, whether or not
                        // any type description was found.
                        viewModel.sendViolationInfo(
                            content,
                            StringUtil.set2String(sensitiveWordLevel2),
                            stringBeanOne.level
                        )
                        // The user's own message is added with the original, un-normalised content
                        // and the caller's question.
                        viewModel.addAutoUserChatInfo(
                            context,
                            ChatAIInfoBean(false, type, false, content, false, question)
                        )
                        // The automatic reply appears as the AI side (third argument true). It
                        // carries the built description text and keeps the original content as its
                        // last argument.
                        viewModel.addAiAutoChatInfo(
                            context,
                            ChatAIInfoBean(false, type, true, autoReplenish, true, content)
                        )
                    }

                    "3" -> {
                        // Level 3 behaves like level 1 but reports words from the level-3 lookup.
                        viewModel.sendViolationInfo(
                            content,
                            StringUtil.set2String(
                                SensitiveWordUtil.getSensitiveWordLevel3(
                                    WordsTypeUtil.changeT_S(content.trim().lowercase(Locale.ROOT))
                                )
                            ),
                            stringBeanOne.level
                        )
                        ToastUtil.showAlert("\u60a8\u7684\u95ee\u9898\u53ef\u80fd\u5305\u542b\u654f\u611f\u8bcd\u6c47\n\u8bf7\u4fee\u6539\u540e\u91cd\u65b0\u63d0\u95ee")
                    }
                }
            } else {
                // Unflagged input becomes a user-side bean with the same arguments as the level-2
                // user message.
                val bean =
                    ChatAIInfoBean(false, type, false, content, false, question)
                // AdConfig.OPEN_AD decides the route. When it is set, the bean is added to the
                // chat directly. Otherwise it goes to thirdPartySensitiveCheck first.
                if (AdConfig.OPEN_AD) {
                    viewModel.addUserChatInfo(context, bean)
                } else {
                    viewModel.thirdPartySensitiveCheck(bean)
                }
            }
        } else {
            // The toast tells the user to retry. Both word lists are requested again, and the
            // typed content is not queued for later.
            ToastUtil.showAtCenter("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5")
            viewModel.getWord(context)
            viewModel.getType2Word(context)
        }
    }

    /**
     * Voice entry point. It either walks the RECORD_AUDIO permission flow or, once the permission
     * is granted, opens StartListenDialog. The text that dialog returns goes through the same
     * checks as checkEdit, in a different order.
     */
    fun checkTalk(type: Int) {
        // Speech input needs RECORD_AUDIO, so every call checks the current grant state before
        // recording can start.
        if (ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.RECORD_AUDIO
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // SpPermission remembers whether the system prompt was ever shown. The first call asks
            // directly, and later calls go through the rationale check below.
            if (!SpPermission.isShowPermissionRecordAudio()) {
                // Request code 1001 identifies this request in the activity's permission result
                // callback. This method does not wait for that result.
                ActivityCompat.requestPermissions(
                    context,
                    arrayOf(android.Manifest.permission.RECORD_AUDIO),
                    1001
                )
                // The flag is saved right after requesting, regardless of the user's answer. Later
                // denied calls therefore never take this branch again.
                SpPermission.saveShowPermissionRecordAudio(true)
            } else {
                // On Android, after a prior request, a false rationale result means the system
                // will not show the prompt again. The user must therefore be sent to the settings
                // screen.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        context,
                        android.Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    // The dialog's confirm button opens the app's permission settings through
                    // PermissionPageManagement. Cancelling leaves the permission denied.
                    DialogHelper.show(
                        context,
                        PermissionAlertDialog("\u4f7f\u7528\u8bed\u97f3\u8bc6\u522b\u529f\u80fd\u9700\u8981\u5f55\u97f3\u6743\u9650")
                            .setListener(object : SingleListener {
                                override fun onConfirm() {
                                    PermissionPageManagement.goToSetting(
                                        context
                                    )
                                }

                            })
                    )
                } else {
                    // A true rationale result means the system can still prompt, so the permission
                    // is requested again with the same code.
                    ActivityCompat.requestPermissions(
                        context,
                        arrayOf(android.Manifest.permission.RECORD_AUDIO),
                        1001
                    )
                }
            }
        } else {
            // With the permission granted, the dialog's confirm callback delivers the recognised
            // text `t`. All further checks run inside that callback.
            DialogHelper.show(
                context,
                StartListenDialog().setListener(object : SingleParameterListener<String> {
                    override fun onConfirm(t: String) {
                        // Unlike checkEdit, the word lists are checked first. If they are not
                        // loaded, the reload and toast happen even for blank or banned input.
                        if (SpSensitiveWord.getWordsInit() && SpSensitiveWord.getWordsType2Init()) {
                            // Blank recognised text is dropped without any toast.
                            if (TextUtils.isEmpty(t.trim())) {
                                return
                            }
                            // The same permanent alert check as in checkEdit, applied to voice
                            // input after the lists are confirmed loaded.
                            if (SpUser.getAlertStatus()) {
                                DialogHelper.show(
                                    context,
                                    BannedAlertDialog("\u60a8\u7684\u8d26\u53f7\u5b58\u5728\u8fdd\u89c4\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\u89e3\u5c01", "\u8054\u7cfb\u5ba2\u670d")
                                        .setListener(
                                            // Opens customer service, labelling the session with app name, user name, membership level and user id
                                            object : SingleListener {
                                                override fun onConfirm() {
                                                    ChatCustomerServerHelper().startServer(
                                                        ConfigManager.getInstance().KF_ACCESS_ID,
                                                        "${AppInfoUtils.getAppName(context)}:${SpUser.getUserInfo().name}:${if (SpUser.getStatus() == 1) "非会员" else if (SpUser.getStatus() == 2) "会员" else "终身会员"}:${SpUser.getUserInfo().userId}",
                                                        SpUser.getUserInfo().userId.toString()
                                                    )
                                                }
                                            }
                                        )
                                )
                                // This return keeps a flagged account's speech from being checked
                                // or sent.
                                return
                            } else if (DateUtil.getStringToTimeLong(
                                    SpUser.getAlertEndTime(),
                                    "yyyy-MM-dd HH:mm:ss"
                                ) > 0 &&
                                DateUtil.getStringToTimeLong(
                                    SpUser.getAlertEndTime(),
                                    "yyyy-MM-dd HH:mm:ss"
                                ) - System.currentTimeMillis() > 0
                            ) {
                                // The same future-end-time test and dialog as in checkEdit.
                                DialogHelper.show(
                                    context,
                                    BannedAlertDialog(
                                        "\u60a8\u597d\uff0c\u68c0\u6d4b\u5230\u60a8\u5728\u672c\u5e73\u53f0\u5df2\u7d2f\u8ba1\u53d1\u8868<font color=\"#FF7368\">${SpUser.getAlertCount()}</font>\u6b21\u4e0d\u5f53\u8a00\u8bba\uff0c\u672c\u5e73\u53f0\u5c06\u4e8e<font color=\"#FF7368\">${SpUser.getAlertStartTime()}</font>\u5c01\u7981\u60a8\u7684\u8d26\u53f7<font color=\"#FF7368\">${SpUser.getUserInfo().name}</font> \u81f3<font color=\"#FF7368\">${SpUser.getAlertEndTime()}</font>\uff0c\u8bf7\u81ea\u89c9\u9075\u5b88\u76f8\u5173\u6cd5\u5f8b\u6cd5\u89c4\uff0c\u826f\u597d\u7684\u7f51\u7edc\u5bf9\u8bdd\u6c1b\u56f4\u9700\u8981\u5927\u5bb6\u4e00\u8d77\u7ef4\u62a4\u3002",
                                        "\u6211\u5df2\u77e5\u6653"
                                    )
                                )
                                return
                            }
                            // The normalisation matches the typed path, so the same words are
                            // flagged whether a question is typed or spoken.
                            val stringBeanOne =
                                SensitiveWordUtil.contains(
                                    WordsTypeUtil.changeT_S(
                                        t.trim().lowercase(
                                            Locale.ROOT
                                        )
                                    )
                                )
                            if (stringBeanOne.isFlag) {
                                when (stringBeanOne.level) {
                                    "1" -> {
                                        // For level 1, the recognised text and its level-1 words
                                        // are reported, an alert is shown, and no chat item is
                                        // added.
                                        viewModel.sendViolationInfo(
                                            t,
                                            StringUtil.set2String(
                                                SensitiveWordUtil.getSensitiveWordLevel1(
                                                    WordsTypeUtil.changeT_S(
                                                        t.trim().lowercase(Locale.ROOT)
                                                    )
                                                )
                                            ),
                                            stringBeanOne.level
                                        )
                                        ToastUtil.showAlert("\u60a8\u7684\u95ee\u9898\u53ef\u80fd\u5305\u542b\u654f\u611f\u8bcd\u6c47\n\u8bf7\u4fee\u6539\u540e\u91cd\u65b0\u63d0\u95ee")
                                    }

                                    "2" -> {
                                        // The level-2 words drive both the reply text and the
                                        // report below.
                                        val sensitiveWordLevel2 =
                                            SensitiveWordUtil.getSensitiveWordLevel2(
                                                WordsTypeUtil.changeT_S(
                                                    t.trim().lowercase(Locale.ROOT)
                                                )
                                            )
                                        var autoReplenish = ""
                                        // The reply is built the same way as in checkEdit:
                                        // descriptions are prepended in reverse order, and words
                                        // without one are skipped.
                                        for (word in sensitiveWordLevel2) {
                                            if (!TextUtils.isEmpty(SensitiveWordUtil.wordTypeMap.get(word))) {
                                                autoReplenish =
                                                    "${SensitiveWordUtil.wordTypeMap.get(word)}\n\n${autoReplenish}"
                                            }
                                        }
                                        // The reply text and the joined word string are captured
                                        // so they can be set on the bean after construction.
                                        val replyContent = autoReplenish
                                        val sensitiveWords =
                                            StringUtil.set2String(sensitiveWordLevel2)
                                        viewModel.sendViolationInfo(
                                            t,
                                            StringUtil.set2String(sensitiveWordLevel2),
                                            stringBeanOne.level
                                        )
                                        // Here the first constructor argument is true, while the
                                        // typed paths pass false. The recognised text also fills
                                        // both the content and question positions.
                                        viewModel.addAutoUserChatInfo(
                                            context,
                                            ChatAIInfoBean(true, type, false, t, false, t)
                                        )
                                        // The automatic reply bean uses the recognised text as its
                                        // last argument.
                                        val autoReplenishBean = ChatAIInfoBean(
                                            false,
                                            type,
                                            true,
                                            replyContent,
                                            true,
                                            t
                                        )
                                        // Only the voice path sets sensitiveType, sensitiveWord
                                        // and isSensitive on the reply bean. The typed and re-ask
                                        // paths leave these at their defaults.
                                        autoReplenishBean.sensitiveType = 2
                                        autoReplenishBean.sensitiveWord = sensitiveWords
                                        autoReplenishBean.isSensitive = true
                                        // The reply is added only after its sensitivity fields are
                                        // set, so the ViewModel receives the completed bean.
                                        viewModel.addAiAutoChatInfo(context, autoReplenishBean)
                                    }

                                    "3" -> {
                                        // Level 3 is reported with its level-3 words, followed by
                                        // the same alert as level 1.
                                        viewModel.sendViolationInfo(
                                            t,
                                            StringUtil.set2String(
                                                SensitiveWordUtil.getSensitiveWordLevel3(
                                                    WordsTypeUtil.changeT_S(
                                                        t.trim().lowercase(Locale.ROOT)
                                                    )
                                                )
                                            ),
                                            stringBeanOne.level
                                        )
                                        ToastUtil.showAlert("\u60a8\u7684\u95ee\u9898\u53ef\u80fd\u5305\u542b\u654f\u611f\u8bcd\u6c47\n\u8bf7\u4fee\u6539\u540e\u91cd\u65b0\u63d0\u95ee")
                                    }
                                }
                            } else {
                                // Clean voice input is added directly. It skips the
                                // AdConfig.OPEN_AD branch and thirdPartySensitiveCheck that
                                // checkEdit applies.
                                viewModel.addUserChatInfo(
                                    context,
                                    ChatAIInfoBean(false, type, false, t, false, t)
                                )
                            }
                        } else {
                            // Both lists are reloaded, and the recognised text is discarded.
                            ToastUtil.showAtCenter("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5")
                            viewModel.getWord(context)
                            viewModel.getType2Word(context)
                        }
                    }
                })
            )
        }
    }

    /**
     * Re-ask entry point. It uses the same ban, blank and word-list checks as checkEdit. Clean
     * content, however, goes to addAiChatInfo as an AI-side bean instead of being added as a new
     * user message.
     */
    fun checkAskAgain(type: Int, content: String, question: String) {
        // The permanent alert flag blocks the re-ask and offers customer service, as in checkEdit.
        if (SpUser.getAlertStatus()) {
            DialogHelper.show(
                context, BannedAlertDialog("\u60a8\u7684\u8d26\u53f7\u5b58\u5728\u8fdd\u89c4\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\u89e3\u5c01", "\u8054\u7cfb\u5ba2\u670d")
                    .setListener(object : SingleListener {
                        override fun onConfirm() {
                            ChatCustomerServerHelper().startServer(
                                ConfigManager.getInstance().KF_ACCESS_ID,
                                "${AppInfoUtils.getAppName(context)}:${SpUser.getUserInfo().name}:${if (SpUser.getStatus() == 1) "\u975e\u4f1a\u5458" else if (SpUser.getStatus() == 2) "\u4f1a\u5458" else "\u7ec8\u8eab\u4f1a\u5458"}:${SpUser.getUserInfo().userId}",
                                SpUser.getUserInfo().userId.toString()
                            )
                        }

                    })
            )
            // Returning here prevents the re-ask from reaching the word check.
            return
        } else if (DateUtil.getStringToTimeLong(
                SpUser.getAlertEndTime(),
                "yyyy-MM-dd HH:mm:ss"
            ) > 0 &&
            DateUtil.getStringToTimeLong(
                SpUser.getAlertEndTime(),
                "yyyy-MM-dd HH:mm:ss"
            ) - System.currentTimeMillis() > 0
        ) {
            // The same timed-ban dialog as the other entry points, shown only while the end time
            // is still ahead of now.
            DialogHelper.show(
                context,
                BannedAlertDialog(
                    "\u60a8\u597d\uff0c\u68c0\u6d4b\u5230\u60a8\u5728\u672c\u5e73\u53f0\u5df2\u7d2f\u8ba1\u53d1\u8868<font color=\"#FF7368\">${SpUser.getAlertCount()}</font>\u6b21\u4e0d\u5f53\u8a00\u8bba\uff0c\u672c\u5e73\u53f0\u5c06\u4e8e<font color=\"#FF7368\">${SpUser.getAlertStartTime()}</font>\u5c01\u7981\u60a8\u7684\u8d26\u53f7<font color=\"#FF7368\">${SpUser.getUserInfo().name}</font> \u81f3<font color=\"#FF7368\">${SpUser.getAlertEndTime()}</font>\uff0c\u8bf7\u81ea\u89c9\u9075\u5b88\u76f8\u5173\u6cd5\u5f8b\u6cd5\u89c4\uff0c\u826f\u597d\u7684\u7f51\u7edc\u5bf9\u8bdd\u6c1b\u56f4\u9700\u8981\u5927\u5bb6\u4e00\u8d77\u7ef4\u62a4\u3002",
                    "\u6211\u5df2\u77e5\u6653"
                )
            )
            return
        }
        // Blank content shows the same toast as typed input.
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtil.show("\u8bf7\u8f93\u5165\u60a8\u8981\u67e5\u8be2\u7684\u5185\u5bb9")
            return
        }
        // A re-ask also depends on both word lists being initialised.
        if (SpSensitiveWord.getWordsInit() && SpSensitiveWord.getWordsType2Init()) {
            // The content is normalised the same way as in the other two checks before `contains`
            // runs.
            val stringBeanOne = SensitiveWordUtil.contains(
                WordsTypeUtil.changeT_S(
                    content.trim().lowercase(Locale.ROOT)
                )
            )
            // Only a flagged result reaches the level switch. Unknown levels again do nothing.
            if (stringBeanOne.isFlag) {
                when (stringBeanOne.level) {
                    "1" -> {
                        // Level 1 is reported and the user is alerted, and nothing is re-asked.
                        viewModel.sendViolationInfo(
                            content,
                            StringUtil.set2String(
                                SensitiveWordUtil.getSensitiveWordLevel1(
                                    WordsTypeUtil.changeT_S(
                                        content.trim().lowercase(Locale.ROOT)
                                    )
                                )
                            ),
                            stringBeanOne.level
                        )
                        ToastUtil.showAlert("\u60a8\u7684\u95ee\u9898\u53ef\u80fd\u5305\u542b\u654f\u611f\u8bcd\u6c47\n\u8bf7\u4fee\u6539\u540e\u91cd\u65b0\u63d0\u95ee")
                    }

                    "2" -> {
                        // Level-2 words come from the same normalised string.
                        val sensitiveWordLevel2 =
                            SensitiveWordUtil.getSensitiveWordLevel2(
                                WordsTypeUtil.changeT_S(
                                    content.trim().lowercase(Locale.ROOT)
                                )
                            )
                        var autoReplenish = ""
                        // Descriptions are prepended, giving reverse order with "\n\n" after each
                        // one.
                        for (word in sensitiveWordLevel2) {
                            if (!TextUtils.isEmpty(SensitiveWordUtil.wordTypeMap.get(word))) {
                                autoReplenish =
                                    "${SensitiveWordUtil.wordTypeMap.get(word)}\n\n${autoReplenish}"
                            }
                        }
                        // The report uses the raw content and the joined level-2 words.
                        viewModel.sendViolationInfo(
                            content,
                            StringUtil.set2String(sensitiveWordLevel2),
                            stringBeanOne.level
                        )
                        // Unlike checkEdit, no user message is added here. Only the automatic
                        // AI-side reply appears.
                        viewModel.addAiAutoChatInfo(
                            context,
                            ChatAIInfoBean(false, type, true, autoReplenish, true, content)
                        )
                    }

                    "3" -> {
                        // Level 3 is reported with its own word lookup, followed by the alert.
                        viewModel.sendViolationInfo(
                            content,
                            StringUtil.set2String(
                                SensitiveWordUtil.getSensitiveWordLevel3(
                                    WordsTypeUtil.changeT_S(content.trim().lowercase(Locale.ROOT))
                                )
                            ),
                            stringBeanOne.level
                        )
                        ToastUtil.showAlert("\u60a8\u7684\u95ee\u9898\u53ef\u80fd\u5305\u542b\u654f\u611f\u8bcd\u6c47\n\u8bf7\u4fee\u6539\u540e\u91cd\u65b0\u63d0\u95ee")
                    }
                }
            } else {
                // Clean content is sent as an AI-side bean (third and fifth arguments true),
                // carrying the caller's question as its last argument.
                viewModel.addAiChatInfo(
                    context,
                    ChatAIInfoBean(false, type, true, content, true, question)
                )
            }
        } else {
            // Unloaded lists cause a toast and a reload of both lists, and the re-ask is not
            // retried automatically.
            ToastUtil.showAtCenter("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5")
            viewModel.getWord(context)
            viewModel.getType2Word(context)
        }
    }
}
