/*
 * Decodes an SVGA file from assets with SVGAParser. When decoding completes, it sets the result on
 * the given view, applies the loop count and starts the animation. A decode error is ignored, so
 * the view stays unchanged.
 */
package com.sw.chatgpt.core.main.chat

import android.content.Context
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * 播放 assets 里的 svga 动画
 */
class SvgaHelper(private val context: Context) {

    fun setSimpleSvga(svgaImageView: SVGAImageView, assetName: String, loops: Int) {
        SVGAParser(context).decodeFromAssets(assetName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaImageView.videoItem = videoItem
                svgaImageView.loops = loops
                svgaImageView.startAnimation()
            }

            override fun onError() {
            }
        })
    }
}
