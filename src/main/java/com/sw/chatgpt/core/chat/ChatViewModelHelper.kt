/*
 * Connects a chat screen's adapter, input box and scroll views to the LiveData results of a
 * ChatViewModel. Each result becomes a list change, a scroll, and often a follow-up model call. A
 * user message clears the input and, unless flagged sensitive, adds an AI placeholder, which
 * starts a streamed reply. Each partial and final stream result refreshes that row and saves it.
 * Preset answers take a parallel auto path with a random delay. Observers are registered in the
 * constructor, so constructing the helper twice for one owner registers each observer twice.
 */
package com.sw.chatgpt.core.chat

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.chat.adapter.ChatAdapter
import com.sw.chatgpt.core.chat.dialog.BannedAlertDialog
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.util.DialogHelper
import kotlin.ranges.IntRange

/**
 * question, answer and type are handed to ChatViewModelObserver for the first load; type also tags
 * new AI beans and chooses how replies are streamed.
 */
class ChatViewModelHelper(context: Context, lifecycleOwner: LifecycleOwner, var adapter: ChatAdapter, vm: ChatViewModel, type: Int, svMain: NestedScrollView, rvChatMain: RecyclerView,etChatContent:EditText,
                          question:String,answer:String) {
    init {



        vm.allChatAIInfoNoThinkingResult.observe(lifecycleOwner, ChatViewModelObserver(vm, context, this, svMain, rvChatMain, question, answer, type))
        vm.addUserAutoInfoResult.observe(lifecycleOwner) {
            if (it != null) {
                etChatContent.setText("")
                adapter.addData(it)
                scrollBottom(svMain, rvChatMain)
            }
        }
        vm.addAiAutoInfoResult.observe(lifecycleOwner){
            if (it != null) {
                adapter.addData(it)
                val index = adapter.data.size-1
                scrollBottom(svMain, rvChatMain)
                // The index is taken right after addData, so it points at the row just added. The
                // delay argument is 10..30 inclusive times 100; for example, 17 gives 1700.
                vm.updateAiAutoInfo(context,it,index,IntRange(10, 30).random().toLong()*100)
            }

        }

        vm.updateAiAutoInfoResult.observe(lifecycleOwner){
            if (it!=null)
            {
                // Positions count data rows only, so the adapter position adds headerLayoutCount.
                // A null bean throws here.
                adapter.data[it.position] = it.bean!!
                adapter.notifyItemChanged(it.position + adapter.headerLayoutCount)
                scrollBottom(svMain, rvChatMain)
            }
        }
        vm.allChatAIInfoResult.observe(lifecycleOwner) {

            // An AI row with an empty question copies the previous row's content and is saved
            // again. Row 0 is skipped because it has no previous row.
            if (it != null && it.size > 0) {
                for (index in it.indices) {
                    if (index > 0 && TextUtils.isEmpty(it[index].question)&&it[index].isAi)
                    {
                        it[index].question=it[index-1].content
                        vm.updateAiInfo(context,it[index])
                    }
                }
                adapter.setNewInstance(it)
                scrollBottom(svMain, rvChatMain)

            } else {
                // Null or empty results still reach setNewInstance, which resets the list.
                adapter.setNewInstance(it)
                scrollBottom(svMain, rvChatMain)
            }

        }


        vm.addUserInfoResult.observe(lifecycleOwner) {
            if (it != null) {
                etChatContent.setText("")
                adapter.addData(it)
                scrollBottom(svMain, rvChatMain)
                // Sensitive messages stay visible but get no AI placeholder.
                if (it.isSensitive) return@observe
                vm.addAiChatInfo(
                    context,
                    ChatAIInfoBean(false, type, true, it.content, true,it.content)
                )


            }
        }

        //向聊天框中添加AI回复
        vm.addAiInfoResult.observe(lifecycleOwner) {

            if (it != null) {
                adapter.addData(it)
                scrollBottom(svMain, rvChatMain)
                // Type -1 streams as type 0 with the flag false; any other type streams as itself
                // with true. data.size - 1 is the placeholder just added.
                if (type==-1)
                {
                    vm.sendStreamMsg(adapter.data.size - 1, adapter, 0, false)
                }else
                {
                    vm.sendStreamMsg(adapter.data.size - 1, adapter, type, true)
                }

            }

        }
        vm.sendStreamMsgResult.observe(lifecycleOwner) {
            if (it!=null) {
                // Every partial chunk refreshes and saves its row, so a stored reply is never more
                // than one chunk behind.
                adapter.notifyItemChanged(it.position + adapter.headerLayoutCount)
                vm.updateAiInfo(context, adapter.data[it.position])
                scrollBottom(svMain, rvChatMain)
            }
        }
        vm.sendStreamMsgFinalResult.observe(lifecycleOwner) {

            if (it!=null) {
                // For code -3, the VIP screen opens and the row is refreshed and saved. It is not
                // scrolled or sensitivity-checked. context must be a BaseActivity.
                if (it.resultCode == -3) {

                    VIPDialogHelper.openVip(context as BaseActivity, 1)

                    adapter.notifyItemChanged(it.position + adapter.headerLayoutCount)
                    vm.updateAiInfo(context, adapter.data[it.position])

                } else {

                    adapter.notifyItemChanged(it.position + adapter.headerLayoutCount)
                    vm.updateAiInfo(context, adapter.data[it.position])
                    // The sensitivity check runs only when the final result carries no message.
                    if (TextUtils.isEmpty(it.resultMsg))
                        vm.streamSensitiveCheck(context, adapter, it.position)
                    scrollBottom(svMain, rvChatMain)
                }
            }

        }

        vm.sendViolationInfoResult.observe(lifecycleOwner) {
            // Only type "1" shows the banned dialog; other types are ignored.
            if (it != null && it.type == "1") {
                DialogHelper.show(
                    context as BaseActivity,
                    BannedAlertDialog("您的账号存在违规，请联系客服解封", "联系客服")
                        .setListener(object :
                            SingleListener {

                            override fun onConfirm() {
                                // The identity string joins app name, user name, a membership
                                // label and user id with colons. The label depends on status: 1,
                                // 2, or any other value. The user id is also passed on its own.
                                ChatCustomerServerHelper().startServer(
                                    ConfigManager.getInstance().KF_ACCESS_ID,
                                    "${AppInfoUtils.getAppName(context)}:${SpUser.getUserInfo().name}:${if (SpUser.getStatus() == 1) "非会员" else if (SpUser.getStatus() == 2) "会员" else "终身会员"}:${SpUser.getUserInfo().userId}",
                                    "${SpUser.getUserInfo().userId}"
                                )
                            }
                        })
                )


            }
        }
        vm.deleteChatInfoResult.observe(lifecycleOwner) {
            if (it) {

                // The reload arrives later through another result, so this scroll runs before the
                // refreshed list is shown.
                vm.getAllChatAIInfoByType(context ,type)
                scrollBottom(svMain, rvChatMain)
            }
        }


        vm.thirdPartySensitiveCheckResult.observe(lifecycleOwner) {

            if (it != null) {
                // A non-null check result is saved as the user's message.
                vm.addUserChatInfo(context, it)
            }

        }

    }

    /**
     * Scrolls after pending layout by posting to svMain. It also keeps the satisfaction marker
     * only on the last row, and only if that row is an AI reply flagged sensitive.
     */
    fun scrollBottom(svMain: NestedScrollView, rvChatMain: RecyclerView) {

       svMain.post {
           svMain.scrollTo(0,rvChatMain.height)
           // Example: rows [AI sensitive status 1, user, AI sensitive status 0] end as [0, user,
           // 1]. Statuses other than 1 are left alone in this loop.
           for (i in 0 until adapter.data.size)
           {

               if (adapter.data[i].satisfactionStatus==1)
               {
                   adapter.data[i].satisfactionStatus=0
                   adapter.notifyItemChanged(i+adapter.headerLayoutCount,R.id.tv_satisfaction)
               }
           }
           if (adapter.data.size>0&&adapter.data[adapter.data.size-1].isAi) {
               if (adapter.data.size>0&&adapter.data[adapter.data.size-1].isSensitive) {
                   // Status 0 or 1 becomes 1 and status 2 stays 2; both redraw just
                   // tv_satisfaction. Other values are untouched.
                   when( adapter.data[adapter.data.size-1].satisfactionStatus)
                   {
                       0 , 1 ->{
                           adapter.data[adapter.data.size-1].satisfactionStatus=1
                           adapter.notifyItemChanged((adapter.data.size-1)+adapter.headerLayoutCount,R.id.tv_satisfaction)
                       }
                       2 -> {
                           adapter.data[adapter.data.size-1].satisfactionStatus=2
                           adapter.notifyItemChanged((adapter.data.size-1)+adapter.headerLayoutCount,R.id.tv_satisfaction)
                       }
                   }

               }
           }
        }
    }

    companion object {
        /** 本地记录加载完成（[ChatViewModelObserver]）：有记录则显示，没有则插入预设问答或直接提问 */
        @JvmStatic
        fun handleChatListChanged(vm: ChatViewModel, context: Context, helper: ChatViewModelHelper, svMain: NestedScrollView, rvChatMain: RecyclerView,
                                  question: String, answer: String, type: Int, it: MutableList<ChatAIInfoBean>?) = with(helper) {
            // with(helper) makes adapter and scrollBottom resolve to the helper's own.
            if (it != null && it.size > 0) {
                for (index in it.indices) {
                    it[index].isCheck = false
                    it[index].showCheck = false
                    // A row still marked thinking is treated as interrupted: its content is
                    // replaced with a fixed notice and the row is saved.
                    if (it[index].isThinking) {
                        it[index].isThinking = false
                        it[index].content = "抱歉，在我回答之前，您退出了当前页面，导致无法为您解答，请重试"
                        vm.updateAiInfo(context, it[index])
                    }
                    if (index > 0 && TextUtils.isEmpty(it[index].question)&&it[index].isAi)
                    {
                        it[index].question=it[index-1].content
                        vm.updateAiInfo(context,it[index])
                    }

                }
                adapter.setNewInstance(it)
                scrollBottom(svMain, rvChatMain)

            } else {
                // With no saved rows and both texts given, a preset question-and-answer pair is
                // inserted through the auto path. With only a question, it is submitted through
                // ChatInfoCheckHelper. Otherwise only the scroll runs.
                if (!TextUtils.isEmpty(question)&&!TextUtils.isEmpty(answer))
                {
                    vm.addAutoUserChatInfo(context,ChatAIInfoBean(false, type, false, question, false,question))
                    vm.addAiAutoChatInfo(context,ChatAIInfoBean(false, type, true, answer, true,question))

                }else if (!TextUtils.isEmpty(question))
                {
                    ChatInfoCheckHelper(
                        context as BaseActivity, vm
                    ).checkEdit(type, question, question)

                }
                scrollBottom(svMain, rvChatMain)
            }
        }
    }
}
