/*
 * Empty subclass whose behavior comes entirely from the inherited WXCallbackActivity.
 */
package com.sw.app230.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
