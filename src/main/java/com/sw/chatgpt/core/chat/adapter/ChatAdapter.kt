/*
 * Binds chat rows from one item layout, showing each ChatAIInfoBean in one of three states by
 * toggling view visibility: a thinking animation, an AI reply or a user message. The two-argument
 * convert does a full bind, while the payload overload redraws only the part named by a view ID
 * passed as the first payload. AI text passes through showContent, which renders Markdown or plain
 * text, and it may be cut to 349 characters behind a lock overlay. The listener set through
 * setOnPopItemClickListener must exist before any AI reply is bound.
 */
package com.sw.chatgpt.core.chat.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.ChannelHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.ChatTextHelper
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import io.noties.markwon.Markwon

/**
 * showMarkDown is read on every bind, so changing it affects only rows bound afterwards; mContext
 * feeds both the Markdown renderer and ChatTextHelper.
 */
class ChatAdapter(
    var mContext: Context,
    var showMarkDown: Boolean,
) :
    BaseQuickAdapter<ChatAIInfoBean, BaseViewHolder>(R.layout.item_chat_ai_info), LoadMoreModule {

    /**
     * Built once per adapter and shared by every row; it is used only when Markdown display is
     * requested.
     */
    private val markDown: Markwon = Markwon.builder(mContext).build()
    /**
     * Read with !! while binding AI replies, so it must be set before the first such row is bound,
     * or binding throws NullPointerException.
     */
    var listener: PopItemClickListener? = null

    init {
        // Registers these child views so that taps on them reach the adapter's child-click
        // callback; the payload overload uses several of the same IDs as update keys.
        addChildClickViewIds(
            R.id.svga_speech, R.id.iv_check,R.id.iv_copy,R.id.cl_lock,
            R.id.tv_satisfaction
        )
    }

    /**
     * Full bind. Each branch sets the visibility of the views it uses, because recycled holders
     * still carry the previous row's state.
     */
    override fun convert(holder: BaseViewHolder, item: ChatAIInfoBean) {
        val clUserContent: ConstraintLayout = holder.getView(R.id.cl_user_content)
        val clAiContent: ConstraintLayout = holder.getView(R.id.cl_ai_content)
        val tvAiContent: TextView = holder.getView(R.id.tv_ai_content)
        val tvUserContent: TextView = holder.getView(R.id.tv_user_content)
        val svgaSpeech: SVGAImageView = holder.getView(R.id.svga_speech)
        val svgaAiThinking: SVGAImageView = holder.getView(R.id.svga_chat_thinking)
        val tvSensitive: TextView = holder.getView(R.id.tv_sensitive)
        val ivCheck: ImageView = holder.getView(R.id.iv_check)
        val ivCopy: ImageView = holder.getView(R.id.iv_copy)
        val clLock: ConstraintLayout = holder.getView(R.id.cl_lock)
        val tvSatisfaction: TextView = holder.getView(R.id.tv_satisfaction)
        val tvThinking:TextView =  holder.getView(R.id.svga_chat_thinking_tip)

        // The check mark appears only when the item asks for it, and its selected state mirrors
        // isCheck.
        if (item.showCheck) {
            ivCheck.visibility = View.VISIBLE
        } else {
            ivCheck.visibility = View.GONE
        }
        ivCheck.isSelected = item.isCheck

        // Thinking takes precedence over isAi: both content containers are hidden, and only the
        // animation and its tip are shown.
        if (item.isThinking) {//思考中
            clUserContent.visibility = View.GONE
            clAiContent.visibility = View.GONE
            svgaSpeech.visibility = View.GONE
            tvSensitive.visibility = View.GONE
            ivCopy.visibility = View.GONE
            svgaAiThinking.visibility = View.VISIBLE
            tvThinking.visibility = View.VISIBLE

            // The asset is decoded again on every bind, and decoding is asynchronous. If decoding
            // fails, the view stays visible with no animation. loops = 0 repeats the animation
            // without end, and stepToFrame starts it at frame 0.
            val parser = SVGAParser(context)
            parser.decodeFromAssets("ai_thinking.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svgaAiThinking.videoItem = videoItem
                    svgaAiThinking.loops = 0
                    svgaAiThinking.stepToFrame(0, item.isThinking)
                }

                override fun onError() {
                }
            })
        } else {
            svgaAiThinking.visibility = View.GONE
            tvThinking.visibility = View.GONE
            if (item.isAi) {
                clUserContent.visibility = View.GONE
                clAiContent.visibility = View.VISIBLE
                if (item.isSensitive) {//内容有敏感
                    // Type 2 is shown like normal content. Types 1 and 3 replace the text with a
                    // fixed review notice. Any other value matches no branch and leaves these
                    // views as the recycled holder had them.
                    when (item.sensitiveType) {
                        2 -> {
                            // When SpUser.getStatus() is 1, a reply longer than 350 characters is
                            // cut and covered by the lock. subSequence(0, 349) keeps indices 0 to
                            // 348, so a 500-character reply shows 349 characters, while a reply of
                            // exactly 350 is shown whole.
                            if (SpUser.getStatus() == 1){
                                if (item.content.length > 350){
                                    showContent(showMarkDown,tvAiContent,item.content.subSequence(0, 349).toString() )
                                    clLock.visibility = View.VISIBLE
                                }else{
                                    showContent(showMarkDown,tvAiContent,item.content )
                                    clLock.visibility = View.GONE
                                }
                            }else{
                                showContent(showMarkDown,tvAiContent,item.content )
                                clLock.visibility = View.GONE
                            }
                            ivCopy.visibility = View.VISIBLE
                            tvSensitive.visibility = View.GONE
                            // INVISIBLE rather than GONE keeps the speech icon's space in the
                            // layout.
                            svgaSpeech.visibility = View.INVISIBLE
                            // Constructed on every bind with the row's current position and the
                            // listener, and the adapter does not keep the instance.
                            ChatTextHelper(
                                mContext,
                                tvAiContent,
                                getItemPosition(item),
                                listener!!
                            )
                        }
                        1,
                        3 -> {
                            tvAiContent.text = "可能涉及敏感问题，需要人工审核"
                            clLock.visibility = View.GONE
                            ivCopy.visibility = View.GONE
                            tvSensitive.visibility = View.GONE
                            svgaSpeech.visibility = View.INVISIBLE
                        }
                    }
                    // In the full bind, feedback state is shown only for sensitive replies. Status
                    // 1 resets the text and clears any icon left over from a recycled status-2
                    // row.
                    when (item.satisfactionStatus) {//满意度 0=未选择 1=满意 2=已反馈
                        0 -> {
                            tvSatisfaction.visibility = View.GONE
                        }
                        1 -> {
                            tvSatisfaction.visibility = View.VISIBLE
                            tvSatisfaction.text = "答案反馈"
                            tvSatisfaction.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
                        }
                        2 -> {
                            tvSatisfaction.visibility = View.VISIBLE
                            tvSatisfaction.text = "已反馈"
                            tvSatisfaction.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_success,0,0,0)
                        }
                    }

                } else {//内容没问题
                    tvSatisfaction.visibility = View.GONE
                    if (SpUser.getStatus() == 1) {
                        // The length limit depends on the channel: it is 350 normally and 35000
                        // when ChannelHelper reports huawei or xiaomi. The cut length stays 349 in
                        // both cases, so a 40000-character reply on those channels also shows 349
                        // characters with the lock.
                        var contentMaxLength = 350
                        if (TextUtils.equals("huawei",ChannelHelper.getChannel()) || TextUtils.equals("xiaomi",ChannelHelper.getChannel())){
                            contentMaxLength = 35000
                        }
                        if (item.content.length > contentMaxLength) {
                            showContent(showMarkDown,tvAiContent,item.content.subSequence(0, 349).toString() )
                            clLock.visibility = View.VISIBLE
                        } else {
                            showContent(showMarkDown,tvAiContent,item.content )
                            clLock.visibility = View.GONE
                        }
                    } else {
                        showContent(showMarkDown,tvAiContent,item.content )
                        clLock.visibility = View.GONE
                    }
                    // Built for every non-sensitive AI reply, whether or not it was truncated, and
                    // again uses listener!!.
                    ChatTextHelper(mContext, tvAiContent, getItemPosition(item), listener!!)
                    // The copy icon follows canSpeaking; no separate copy flag is read.
                    if (item.canSpeaking) {//文字能够复制
                        ivCopy.visibility = View.VISIBLE
                    } else {
                        ivCopy.visibility = View.GONE
                    }
                    tvSensitive.visibility = View.GONE
                    // While speaking, the speak animation loops from frame 10. Otherwise the icon
                    // is hidden but still keeps its space.
                    if (item.speaking) {//正在朗读
                        svgaSpeech.visibility = View.VISIBLE
                        val parser = SVGAParser(context)
                        parser.decodeFromAssets("ai_speak.svga", object : SVGAParser.ParseCompletion {
                            override fun onComplete(videoItem: SVGAVideoEntity) {
                                svgaSpeech.videoItem = videoItem
                                svgaSpeech.loops = 0
                                svgaSpeech.stepToFrame(10, item.speaking)
                            }

                            override fun onError() {
                            }
                        })
                    } else {//朗读完成
                        svgaSpeech.visibility = View.INVISIBLE
                    }
                }

            } else {
                // User messages show the sensitive marker when flagged, and their text is set as
                // plain text without Markdown.
                if (item.isSensitive){
                    tvSensitive.visibility = View.VISIBLE
                }else{
                    tvSensitive.visibility = View.GONE
                }
                clUserContent.visibility = View.VISIBLE
                clAiContent.visibility = View.GONE
                tvUserContent.text = item.content
                svgaSpeech.visibility = View.INVISIBLE
                ivCopy.visibility = View.GONE
            }
        }
    }

    /**
     * Uses the shared Markwon instance to render Markdown into the TextView when asked, or else
     * sets the raw text. Callers pass the adapter's showMarkDown, which this parameter shadows.
     */
    private fun showContent(showMarkDown:Boolean,tvAiContent:TextView,content:String){
        if (showMarkDown){
            markDown.setMarkdown(tvAiContent,content)
        }else{
            tvAiContent.text = content
        }
    }


    /**
     * Partial bind. Only payloads[0] is read, cast to Int and matched against view IDs. A non-Int
     * first payload throws ClassCastException, an Int matching no branch changes nothing, any
     * later payloads are ignored and an empty list does nothing here.
     */
    override fun convert(holder: BaseViewHolder, item: ChatAIInfoBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            val clContent: ConstraintLayout = holder.getView(R.id.cl_user_content)
            val clAiContent: ConstraintLayout = holder.getView(R.id.cl_ai_content)
            val tvAiContent: TextView = holder.getView(R.id.tv_ai_content)
            val tvSatisfaction: TextView = holder.getView(R.id.tv_satisfaction)
            val svgaSpeech: SVGAImageView = holder.getView(R.id.svga_speech)
            val svgaAiThinking: SVGAImageView = holder.getView(R.id.svga_chat_thinking)
            val tvSensitive: TextView = holder.getView(R.id.tv_sensitive)
            val ivCheck: ImageView = holder.getView(R.id.iv_check)
            val ivCopy: ImageView = holder.getView(R.id.iv_copy)
            val clLock:ConstraintLayout = holder.getView(R.id.cl_lock)
            val tvThinking:TextView =  holder.getView(R.id.svga_chat_thinking_tip)
            when (payloads[0] as Int) {
                // Status 1 only makes the view visible and keeps whatever text and icon it already
                // had, while the full bind resets them.
                R.id.tv_satisfaction -> {//满意度 0=未选择 1=满意 2=已反馈
                    when (item.satisfactionStatus) {
                        0 -> {
                            tvSatisfaction.visibility = View.GONE
                        }
                        1 -> {
                            tvSatisfaction.visibility = View.VISIBLE
                        }
                        2 -> {
                            tvSatisfaction.visibility = View.VISIBLE
                            tvSatisfaction.text = "已反馈"
                            tvSatisfaction.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_success,0,0,0)
                        }
                    }
                }
                // Uses the same animation as the full bind. It always starts playing because this
                // branch runs only while speaking.
                R.id.svga_speech -> {
                    if (item.speaking) {//正在朗读
                        svgaSpeech.visibility = View.VISIBLE
                        val parser = SVGAParser(context)
                        parser.decodeFromAssets("ai_speak.svga", object : SVGAParser.ParseCompletion {
                            override fun onComplete(videoItem: SVGAVideoEntity) {
                                svgaSpeech.videoItem = videoItem
                                svgaSpeech.loops = 0
                                svgaSpeech.stepToFrame(10, true)
                            }

                            override fun onError() {
                            }
                        })
                    } else {//朗读完成
                        svgaSpeech.visibility = View.INVISIBLE
                    }
                }
                // User rows are left untouched.
                R.id.iv_copy -> {
                    if (item.isAi) {
                        if (item.canSpeaking) {//文字能够复制
                            ivCopy.visibility = View.VISIBLE
                        } else {
                            ivCopy.visibility = View.GONE
                        }
                    }
                }

                R.id.iv_check -> {
                    ivCheck.isSelected = item.isCheck
                }
                /*是否更新 数据*/
                R.id.tv_ai_content -> {
                    if (item.isThinking) {//思考中
                        clContent.visibility = View.GONE
                        clAiContent.visibility = View.GONE
                        svgaSpeech.visibility = View.GONE
                        svgaAiThinking.visibility = View.VISIBLE
                        tvThinking.visibility = View.VISIBLE
                        tvSensitive.visibility = View.GONE
                        ivCopy.visibility = View.GONE
                        val parser = SVGAParser(context)
                        parser.decodeFromAssets("ai_thinking.svga", object : SVGAParser.ParseCompletion {
                            override fun onComplete(videoItem: SVGAVideoEntity) {
                                svgaAiThinking.videoItem = videoItem
                                svgaAiThinking.loops = 0
                                svgaAiThinking.stepToFrame(0, item.isThinking)
                            }

                            override fun onError() {
                            }
                        })

                    } else {//思考结束
                        clAiContent.visibility = View.VISIBLE
                        svgaAiThinking.visibility = View.GONE
                        tvThinking.visibility = View.GONE
                        // Sensitive replies of any type other than 2 show a fixed error text here,
                        // not the review notice the full bind shows. In this branch the 350 limit
                        // applies on every channel, and neither feedback state nor ChatTextHelper
                        // is touched.
                        if (item.isSensitive && item.sensitiveType != 2) {//敏感过滤，第2类照常显示
                            tvAiContent.text = "数据错误"
                            clLock.visibility = View.GONE
                            svgaSpeech.visibility = View.INVISIBLE
                            ivCopy.visibility = View.GONE
                            tvSensitive.visibility = View.GONE
                        } else {
                            // showContent below overwrites this with the possibly truncated or
                            // Markdown-rendered text.
                            tvAiContent.text = item.content
                            if (SpUser.getStatus() == 1){
                                if (item.content.length > 350){
                                    showContent(showMarkDown,tvAiContent,item.content.subSequence(0, 349).toString() )
                                    clLock.visibility = View.VISIBLE
                                }else{
                                    showContent(showMarkDown,tvAiContent,item.content )
                                    clLock.visibility = View.GONE
                                }
                            }else{
                                showContent(showMarkDown,tvAiContent,item.content )
                                clLock.visibility = View.GONE
                            }
                            svgaSpeech.visibility = View.INVISIBLE
                            if (item.canSpeaking) {//文字能够复制
                                ivCopy.visibility = View.VISIBLE
                            } else {
                                ivCopy.visibility = View.GONE
                            }
                            tvSensitive.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Must be called before any AI reply is bound, because binding reads the listener with !!.
     */
    fun setOnPopItemClickListener(listener: PopItemClickListener) {
        this.listener = listener
    }

    /**
     * Actions for an AI reply. The adapter passes the instance to ChatTextHelper together with the
     * row's position.
     */
    interface PopItemClickListener {
        fun copy(str: String)
        fun speak(position: Int, str: String)
        fun delete(position: Int)
        fun share(position: Int)
        fun askAgain(position: Int)
        fun multipleChoice()
    }

}
