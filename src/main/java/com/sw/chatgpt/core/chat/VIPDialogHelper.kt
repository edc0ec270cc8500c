/*
 * Picks a membership dialog from the AdConfig.OPEN_WECHAT_AND_AD flag. When the flag is on, it
 * shows an OpenVipDialog for the given type whose confirm opens SubscriptionActivity; when the
 * flag is off, it shows a SeeTomorrowDialog.
 */
package com.sw.chatgpt.core.chat

import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import com.sw.chatgpt.core.subscription.dialog.OpenVipDialog
import com.sw.chatgpt.core.subscription.dialog.SeeTomorrowDialog
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.util.DialogHelper

object VIPDialogHelper {
    @JvmStatic
    fun openVip(ctx: BaseActivity, type: Int) {
        //仅OPEN_WECHAT_AND_AD为真才需要判断
        if (AdConfig.OPEN_WECHAT_AND_AD) {
            DialogHelper.show(ctx,
                OpenVipDialog(type).setListener(object : OppositeListener {
                    override fun onConfirm() {
                        ctx.startActivity(SubscriptionActivity::class.java)
                    }

                    // Cancel takes no action here.
                    override fun onCancel() {

                    }
                }))
        } else {
            // With the flag off, no subscription path is offered and type is not used.
            DialogHelper.show(ctx, SeeTomorrowDialog())
        }

    }
}
