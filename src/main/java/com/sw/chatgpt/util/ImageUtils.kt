/*
 * Loads images into ImageViews with Glide, one helper per look: plain, center-cropped, resized,
 * rounded corners, circular, or with a completion callback. Every helper builds its request from
 * the view's context. All except loadImgGPT load straight into the view; loadImgGPT sets the
 * drawable by hand and then calls back. The String-path helpers other than loadImgGPT compare the
 * path with one fixed head image URL and load a second fixed URL in its place. Any other value,
 * null included, goes to Glide unchanged. Overloads taking an Int pass it to Glide's load(Int),
 * which treats it as a resource id.
 */
package com.sw.chatgpt.util

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sw.chatgpt.listener.NormalCallBack

object ImageUtils {

    @JvmStatic
    fun loadImgByUrl(imageView: ImageView, filePath: String?) {
        // Exact string match only; a URL that differs in any character, scheme or query included,
        // takes the else branch.
        if (filePath == "http://cdn.example/static/head/head.png"){
            // thumbnail(0.3f) shows a copy at 30% of the target size while the full image loads,
            // and centerCrop fills the view by cutting off the overflow.
            Glide.with(imageView.context)
                .load("http://cdn.example/static/head/ai_head.png")
                .centerCrop()
                .thumbnail(0.3f)
                .into(imageView)
        }else{
            Glide.with(imageView.context)
                .load(filePath)
                .centerCrop()
                .thumbnail(0.3f)
                .into(imageView)
        }

    }

    @JvmStatic
    fun loadImg(imageView: ImageView, filePath: String?) {
        if (filePath == "http://cdn.example/static/head/head.png"){
            Glide.with(imageView.context)
                .load("http://cdn.example/static/head/ai_head.png")
                .into(imageView)
        }else{
            Glide.with(imageView.context)
                .load(filePath)
                .into(imageView)
        }
    }

    @JvmStatic
    fun loadImg(imageView: ImageView, filePath: Int) {
        Glide.with(imageView.context)
            .load(filePath)
            .into(imageView)
    }

    /**
     * 加载图片
     *
     * @param filePath  图片来源，分为本地和网络
     * @param imageView 显示View
     * @param width     宽度
     * @param height    高度
     */
    @JvmStatic
    fun loadImg(imageView: ImageView, filePath: String?, width: Int, height: Int) {
        if (filePath == "http://cdn.example/static/head/head.png"){
            // override(width, height) decodes to that size instead of the view's measured size,
            // and AUTOMATIC lets Glide choose what to keep in its disk cache for each source.
            Glide.with(imageView.context)
                .load("http://cdn.example/static/head/ai_head.png")
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .override(width, height)
                )
                .into(imageView)
        }else{
            Glide.with(imageView.context)
                .load(filePath)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .override(width, height)
                )
                .into(imageView)
        }

    }
    /**
     * 显示四个角边圆角的图片
     * @param view
     * @param url
     * @param corners 圆角值
     */
    @JvmStatic
    fun loadCornersImage(
        view: ImageView,
        url: String?,
        corners: Int
    ) {
        if (url == "http://cdn.example/static/head/head.png"){
            // The corner value is handed to GlideRoundTransform as the request's transform,
            // together with automatic disk caching and a 30% thumbnail.
            Glide.with(view.context)
                .load("http://cdn.example/static/head/ai_head.png")
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .transform(GlideRoundTransform(corners))
                )
                .thumbnail(0.3f)
                .into(view)
        }else{
            Glide.with(view.context)
                .load(url)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .transform(GlideRoundTransform(corners))
                )
                .thumbnail(0.3f)
                .into(view)
        }

    }

    @JvmStatic
    fun loadCornersImage(
        view: ImageView,
        url: Int,
        corners: Int
    ) {
        // Same request as the String overload, but an Int source never gets the head URL
        // substitution.
        Glide.with(view.context)
            .load(url)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transform(GlideRoundTransform(corners))
            )
            .thumbnail(0.3f)
            .into(view)
    }

    /**
     * 显示圆形图片
     *
     * @param imageView
     */
    @JvmStatic
    fun loadRound(imageView: ImageView, url: String?) {
        if (url == "http://cdn.example/static/head/head.png"){
            // bitmapTransform(CircleCrop()) crops the decoded bitmap to a circle before it is
            // shown.
            Glide.with(imageView.context)
                .load("http://cdn.example/static/head/ai_head.png")
                .apply(bitmapTransform(CircleCrop()))
                .into(imageView)
        }else{
            Glide.with(imageView.context)
                .load(url)
                .apply(bitmapTransform(CircleCrop()))
                .into(imageView)
        }

    }
    /**
     * 显示圆形图片
     *
     * @param imageView
     */
    @JvmStatic
    fun loadRound(imageView: ImageView, url: Int?) {
        Glide.with(imageView.context)
            .load(url)
            .apply(bitmapTransform(CircleCrop()))
            .into(imageView)
    }

    fun loadImgGPT(imageView: ImageView, filePath: String?, call: NormalCallBack) {
        Glide.with(imageView.context)
            .load(filePath)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    imageView.setImageDrawable(resource)
                    // Called only from onResourceReady, after the image is on screen; a failed
                    // load does not reach this line.
                    call.onCall()
                }
            })
    }
}
