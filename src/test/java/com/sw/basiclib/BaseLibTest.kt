/*
 * Robolectric tests of the basic library, run under BaseApplication. They check that resources
 * resolve and that the view model's launcher routes a body or an exception to its callbacks. They
 * check that ExceptionHandle maps exceptions to error codes, that SpUser stores and clears the
 * user, and that attribution reports go out as the current channel requires. Preferences are
 * initialised before each test. The report tests install an OkHttp client whose listener records
 * each request as its call starts. They then wait with AppTest.waitUntil for the stored outcome of
 * the server's answer, which arrives after the request.
 */
package com.sw.basiclib

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonParseException
import com.sw.basiclib.analysis.appstore.huawei.HuaweiTfHelper
import com.sw.basiclib.analysis.appstore.huawei.SpHuaweiTf
import com.sw.basiclib.analysis.ks_event.KsEventEnum
import com.sw.basiclib.analysis.ks_event.KsEventReportHelper
import com.sw.basiclib.analysis.ks_event.SpKsEventReport
import com.sw.basiclib.base.BaseApplication
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfoEntity
import com.sw.basiclib.http.BodyResult
import com.sw.basiclib.http.ERROR
import com.sw.basiclib.http.ExceptionHandle
import com.sw.basiclib.http.ResponseThrowable
import com.sw.basiclib.utils.ChannelHelper
import com.sw.basiclib.utils.DateUtil
import com.sw.basiclib.utils.SPUtils
import com.sw.chatgpt.AppTest
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseLibTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before each test because the SpUser and report helpers read their preferences
        // through SPUtils.
        SPUtils.initContext(app)
    }

    @Test
    fun generatedResourcesResolveUnderTheCommittedIds() {
        // The black colour must resolve to fully opaque black, and the loading dialog layout must
        // inflate, under the resource ids the library uses.
        assertEquals(0xFF000000.toInt(), ContextCompat.getColor(app, R.color.black))
        assertNotNull(LayoutInflater.from(app).inflate(R.layout.dialog_loading, null))
    }

    /**
     * Runs one request through launchOnlyResultBody and returns, in order, the callbacks it
     * reached, each written as a short line. Idling the main looper lets the callbacks posted
     * there run before the list is read.
     */
    private fun launch(block: suspend () -> BodyResult<String>): List<String> {
        val seen = mutableListOf<String>()
        BaseViewModel().launchOnlyResultBody(
            block = { block() },
            success = { seen += "ok:$it" },
            error = { seen += "error:${it.code}:${it.errMsg}" },
            complete = { seen += "complete" },
            isShowDialog = false
        )
        ShadowLooper.idleMainLooper()
        return seen
    }

    @Test
    fun launchGivesTheBodyTheServerCodeOrTheMappedException() {
        // Code 1 with body "hi" reaches success as "ok:hi". Code -3 reaches error with the
        // server's code and message. A ConnectException becomes the network error's key and text.
        // complete follows in each case.
        assertEquals(listOf("ok:hi", "complete"), launch { BodyResult(1, "", "hi") })
        assertEquals(listOf("error:-3:次数已用完", "complete"), launch { BodyResult(-3, "次数已用完", null) })
        assertEquals(listOf("error:${ERROR.NETWORD_ERROR.key}:${ERROR.NETWORD_ERROR.value}", "complete"),
            launch { throw ConnectException() })
    }

    @Test
    fun exceptionsMapToTheirErrorKinds() {
        // A parse failure and a timeout get their own codes, and any other exception gets the
        // unknown code but keeps its message. A ResponseThrowable comes back unchanged.
        assertEquals(ERROR.PARSE_ERROR.key, ExceptionHandle.handleException(JsonParseException("x")).code)
        assertEquals(ERROR.TIMEOUT_ERROR.key, ExceptionHandle.handleException(SocketTimeoutException()).code)
        assertEquals(ERROR.UNKNOWN.key, ExceptionHandle.handleException(IllegalStateException()).code)
        assertEquals("boom", ExceptionHandle.handleException(IllegalStateException("boom")).errMsg)
        val own = ResponseThrowable(-3, "x")
        assertEquals(own, ExceptionHandle.handleException(own))
    }

    @Test
    fun spUserKeepsTheUserAndClearsIt() {
        // Before anything is saved, the stored user has an empty wxId.
        assertEquals("", SpUser.getUserInfo().wxId)
        SpUser.saveUserInfo(UserInfoEntity(wxId = "wx1", name = "张三", type = 3, userId = 7))
        SpUser.setToken("t1")
        assertEquals("张三", SpUser.getUserInfo().name)
        // The userId saved as 7 reads back as the Long 7L. Login counts as true once a token is
        // set, and clear drops both.
        assertEquals(7L, SpUser.getUserInfo().userId)
        assertEquals(true, SpUser.checkLogin())
        SpUser.clear()
        assertEquals("", SpUser.getToken())
        assertEquals(false, SpUser.checkLogin())
    }

    /** The bodies of the attribution requests, recorded as each is sent; the app runs on this channel. */
    private fun reports(channel: String): List<String> {
        ChannelHelper.init(app)
        // Overwrites the static CHANNEL field by reflection after init, so init cannot reset it,
        // and every later report sees the channel the test chose.
        ChannelHelper::class.java.getDeclaredField("CHANNEL").apply { isAccessible = true }.set(null, channel)
        AppTest.server.reset()
        val sent = mutableListOf<String>()
        OkHttpUtils.initClient(OkHttpClient.Builder().eventListener(object : EventListener() {
            override fun callStart(call: Call) {
                // Assumes each recorded request has a body; the list holds the encoded path, a
                // space, then the body as UTF-8.
                sent += call.request().url.encodedPath + " " + Buffer().also { call.request().body!!.writeTo(it) }.readUtf8()
            }
        }).build())
        // The list is returned empty and fills as later calls start, so a test reads it after
        // triggering a report.
        return sent
    }

    /** The app market's install record: enter, install and download times, then the track info. */
    class AppMarket : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("id", "enter", "installed", "download", "track")).apply {
                // A single row, whatever the query asks for. The track JSON spells its key taskid,
                // and the bind test expects it in the request as "taskId":"9".
                addRow(arrayOf("1", "t1", "t2", "t3", """{"channel":"hw7","callback":"cb","taskid":"9","subTaskId":"2"}"""))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun huaweiBindingCarriesTheMarketsTrackInfoWithoutItsOptionalFields() {
        // The recording client goes in first, so the bind request made below is captured.
        val sent = reports("huawei")
        // Registers the fake market under the authority the bind helper queries, so the track row
        // above is what it reads.
        Robolectric.buildContentProvider(AppMarket::class.java)
            .create(ProviderInfo().apply { authority = "com.huawei.appmarket.commondata" })
        HuaweiTfHelper.init()
        HuaweiTfHelper.bindHuawei(app)
        // single also asserts that exactly one bind request was sent.
        val bind = sent.single { it.contains("app/bindHuawei") }
        assertTrue(bind, listOf("\"channel\":\"hw7\"", "\"callback\":\"cb\"", "\"taskId\":\"9\"").all { it in bind })
        // The bind is only recorded once the server has answered, so the test waits for it.
        AppTest.waitUntil("the binding") { SpHuaweiTf.isBind() }
    }

    @Test
    fun kuaishouOpenAppIsReportedOnceADay() {
        val sent = reports("kuaishou")
        KsEventReportHelper.apiReport(app, KsEventEnum.OPEN_APP)
        // The first open-app report sends exactly one request.
        assertEquals(1, sent.size)
        // The answered report is stored under "84" followed by today's date in yyyyMMdd form. Once
        // it is there, the second call on the same day must send nothing, so the count stays 1.
        AppTest.waitUntil("the report's answer") { SpKsEventReport.isReport("84" + DateUtil.format("yyyyMMdd", Date())) }
        KsEventReportHelper.apiReport(app, KsEventEnum.OPEN_APP)
        assertEquals(1, sent.size)
    }
}
