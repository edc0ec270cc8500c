/*
 * Renders each guide page and plays its SVGA animation from assets once. A title of 2 selects the
 * second variant: a transparent question background, the bot image in the second ImageView, and
 * the second SVGA view. Any other title is used as a drawable resource for the question
 * background. The payload overload replays a page's animation without a full rebind, which is how
 * GuideActivity restarts it.
 */
package com.sw.chatgpt.core.guide

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.guide.bean.GuideItem

class GuideAdapter(var mContext: Context) :
    BaseQuickAdapter<GuideItem, BaseViewHolder>(R.layout.item_guide) {

    init {
        // Registering tv_confirm routes its clicks to the item child click listener set in
        // GuideActivity.
        addChildClickViewIds(R.id.tv_confirm)
    }

    override fun convert(holder: BaseViewHolder, item: GuideItem) {
        val svgaGuideTip = holder.getView<SVGAImageView>(R.id.svga_guide_tip)
        val svgaGuideTip2 = holder.getView<SVGAImageView>(R.id.svga_guide_tip2)
        val ivGuideBot = holder.getView<ImageView>(R.id.iv_guide_bot)
        val ivGuideBot2 = holder.getView<ImageView>(R.id.iv_guide_bot2)
        val tvGuideQuestion = holder.getView<TextView>(R.id.tv_guide_question)
        val ivGuideTitle = holder.getView<ImageView>(R.id.iv_guide_title)
        val tvGuideTip = holder.getView<TextView>(R.id.tv_guide_tip)
        if (item.title != 2) {
            tvGuideQuestion.setBackgroundResource(item.title)
            ivGuideBot.setImageResource(item.bot)
            // Decoding is asynchronous. The animation starts in onComplete with loops = 1 so it
            // plays once, and a decode error leaves the view without animation.
            SVGAParser(mContext).decodeFromAssets(item.answer, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svgaGuideTip.setVideoItem(videoItem)
                    svgaGuideTip.loops = 1
                    svgaGuideTip.startAnimation()
                }

                override fun onError() {

                }
            })
        } else {
            tvGuideQuestion.setBackgroundResource(R.color.transparent)
            ivGuideBot2.setImageResource(item.bot)
            // Same decode-and-play-once flow as above, but targeting the second SVGA view used by
            // the title-2 variant.
            SVGAParser(mContext).decodeFromAssets(item.answer, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svgaGuideTip2.setVideoItem(videoItem)
                    svgaGuideTip2.loops = 1
                    svgaGuideTip2.startAnimation()
                }

                override fun onError() {

                }
            })
        }
    }


    override fun convert(holder: BaseViewHolder, item: GuideItem, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            // Picks the animation view by the same title rule as the full bind, so a title-2 page
            // replays on svga_guide_tip2.
            val svgaGuideTip = holder.getView<SVGAImageView>(if (item.title != 2) R.id.svga_guide_tip else R.id.svga_guide_tip2)
            // The first payload is cast to Int, and a payload of any other type would throw here.
            // GuideActivity sends R.id.svga_guide_tip for both pages, so the check below matches
            // for both variants.
            val msg = payloads[0] as Int
            if (msg == R.id.svga_guide_tip) {
                SVGAParser(mContext).decodeFromAssets(item.answer, object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        svgaGuideTip.setVideoItem(videoItem)
                        svgaGuideTip.loops = 1
                        svgaGuideTip.startAnimation()
                    }

                    override fun onError() {

                    }
                })
            }
        }
    }
}
