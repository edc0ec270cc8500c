package com.sw.chatgpt.core.customer

import com.moor.imkf.listener.IMoorImageLoader

/**
 * 七陌客服的图片加载器
 */
class GlideImageLoader : IMoorImageLoader
