/*
 * Shows one web page inside a WebView with a toolbar and a progress bar. The caller passes the
 * address to start as an intent extra, and initIntentData stores it. initView then configures the
 * WebView before loading, and it asserts the address non-null, so the extra must be present. After
 * that, finished pages copy their title into the toolbar and progress updates stretch a bar across
 * the screen. Downloads go to the system's view intent, and Back walks the WebView history before
 * closing the activity.
 */
package com.sw.chatgpt.core.h5

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.utils.ScreenUtil
import com.sw.chatgpt.R
import com.sw.chatgpt.databinding.ActivityH5Binding
import kotlin.jvm.JvmStatic

class H5Activity : BaseMvvmActivity<ActivityH5Binding, BaseViewModel>() {

    /**
     * Launch address; stays null until initIntentData reads the extra.
     */
    private var url: String? = null

    companion object {
        private const val URL = "url"
        @JvmStatic
        fun start(context: Context, url: String) {
            val starter = Intent(context, H5Activity::class.java)
                .putExtra(URL, url)
            context.startActivity(starter)
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_h5
    }

    override fun initIntentData() {
        url = intent.getStringExtra(URL)
    }

    override fun initView() {
        initWebview()
        binding.apply {
            // Clients and settings are applied first, so the very first request already uses them.
            webView.loadUrl(url!!)
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.toolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun initResponseListener() {
        super.initResponseListener()
    }

    private fun initWebview() {

        // Returning false from shouldOverrideUrlLoading keeps every link navigation inside this
        // WebView.
        findViewById<WebView>(R.id.web_view).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                val pageTitle = view.title
                // Empty titles are skipped, so the toolbar keeps its previous text; if
                // titleBarTitleView is null nothing is shown.
                if (!TextUtils.isEmpty(pageTitle)) {
                    titleBarTitleView?.text = view.title
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }
        }
        findViewById<WebView>(R.id.web_view).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Returns early when the current layout has no progress view.
                if (findViewById<View>(R.id.view_progress) == null) {
                    return
                }
                // The bar hides only at exactly 100, and any lower value shows it again.
                if (newProgress == 100) {
                    findViewById<View>(R.id.view_progress).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.view_progress).visibility = View.VISIBLE
                    // Multiplying before dividing keeps small percentages from truncating to zero:
                    // 40 percent on a 1080-pixel screen gives 43200 / 100 = 432 pixels wide. The
                    // bar keeps its current height.
                    val layoutParams = LinearLayout.LayoutParams(
                        ScreenUtil.getScreenWidth() * newProgress / 100,
                        findViewById<View>(R.id.view_progress).layoutParams.height
                    )
                    findViewById<View>(R.id.view_progress).layoutParams = layoutParams
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        // Downloads are not handled here; the URL goes to whatever app handles ACTION_VIEW, and
        // the other callback arguments are ignored.
        findViewById<WebView>(R.id.web_view).setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            //指定下载地址
            val uri = Uri.parse(url)
            //通过系统的浏览器下载
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        val settings = findViewById<WebView>(R.id.web_view).settings
        // 允许访问文件
        settings.allowFileAccess = true
        // 只渲染单列, 防止内容超出屏幕
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        //缩放操作
        settings.setSupportZoom(false) //支持缩放，默认为true。是下面那个的前提。
        settings.builtInZoomControls = false //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.useWideViewPort = true // 关键点
        settings.setSupportMultipleWindows(false)

        // settings 的设计
        settings.setAppCacheEnabled(false)
        // Combined with the disabled app cache, every load is fetched from the network instead of
        // the cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.setGeolocationEnabled(true)
        // getDir creates the app-private directory if it is missing, so both paths exist before
        // the WebView uses them.
        settings.databasePath = getDir(
            "databases",
            MODE_PRIVATE
        ).path
        settings.setGeolocationDatabasePath(
            getDir(
                "geolocation",
                MODE_PRIVATE
            ).path
        )
        settings.pluginState = WebSettings.PluginState.ON_DEMAND

        // cookie 同步
        CookieSyncManager.createInstance(this)
        CookieSyncManager.getInstance().sync()
    }


    override fun onBackPressed() {
        // Back first steps through page history and only closes the activity once there is nothing
        // left to go back to.
        if (findViewById<WebView>(R.id.web_view).canGoBack()) {
            findViewById<WebView>(R.id.web_view).goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun initResume() {

    }
}
