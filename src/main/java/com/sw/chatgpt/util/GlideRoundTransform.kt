/*
 * Glide bitmap transformation that center-crops an image to the requested size and then rounds its
 * corners. The corner size is given in dp and converted to pixels once. Equality, hash code and
 * disk cache key all depend on that pixel radius, so Glide treats two instances with the same
 * radius as the same transformation.
 */
package com.sw.chatgpt.util

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide 圆角
 */
class GlideRoundTransform(corners: Int) : BitmapTransformation() {
    /**
     * Converts dp to pixels with the system display density; with density 3 and corners 8 the
     * radius is 24 px.
     */
    private val radius = (Resources.getSystem().displayMetrics.density * corners).toInt()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Cropping comes first so the corners are rounded at the final output size.
        val bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return TransformationUtils.roundedCorners(pool, bitmap, radius)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Adding the radius to the class id keeps cached results for different radii apart.
        messageDigest.update("$ID$radius".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean {
        return other is GlideRoundTransform && other.radius == radius
    }

    override fun hashCode(): Int {
        return ID.hashCode() + radius
    }

    companion object {
        private const val ID = "com.sw.chatgpt.util.GlideRoundTransform"
    }
}
