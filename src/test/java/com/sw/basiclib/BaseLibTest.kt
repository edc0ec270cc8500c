package com.sw.basiclib

import android.app.Application
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonParseException
import com.sw.basiclib.base.BaseApplication
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfoEntity
import com.sw.basiclib.http.BodyResult
import com.sw.basiclib.http.ERROR
import com.sw.basiclib.http.ExceptionHandle
import com.sw.basiclib.http.ResponseThrowable
import com.sw.basiclib.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.net.ConnectException
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseLibTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        SPUtils.initContext(app)
    }

    @Test
    fun generatedResourcesResolveUnderTheCommittedIds() {
        assertEquals(0xFF000000.toInt(), ContextCompat.getColor(app, R.color.black))
        assertNotNull(LayoutInflater.from(app).inflate(R.layout.dialog_loading, null))
    }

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
        assertEquals(listOf("ok:hi", "complete"), launch { BodyResult(1, "", "hi") })
        assertEquals(listOf("error:-3:次数已用完", "complete"), launch { BodyResult(-3, "次数已用完", null) })
        assertEquals(listOf("error:${ERROR.NETWORD_ERROR.key}:${ERROR.NETWORD_ERROR.value}", "complete"),
            launch { throw ConnectException() })
    }

    @Test
    fun exceptionsMapToTheirErrorKinds() {
        assertEquals(ERROR.PARSE_ERROR.key, ExceptionHandle.handleException(JsonParseException("x")).code)
        assertEquals(ERROR.TIMEOUT_ERROR.key, ExceptionHandle.handleException(SocketTimeoutException()).code)
        assertEquals(ERROR.UNKNOWN.key, ExceptionHandle.handleException(IllegalStateException()).code)
        assertEquals("boom", ExceptionHandle.handleException(IllegalStateException("boom")).errMsg)
        val own = ResponseThrowable(-3, "x")
        assertEquals(own, ExceptionHandle.handleException(own))
    }

    @Test
    fun spUserKeepsTheUserAndClearsIt() {
        assertEquals("", SpUser.getUserInfo().wxId)
        SpUser.saveUserInfo(UserInfoEntity(wxId = "wx1", name = "张三", type = 3, userId = 7))
        SpUser.setToken("t1")
        assertEquals("张三", SpUser.getUserInfo().name)
        assertEquals(7L, SpUser.getUserInfo().userId)
        assertEquals(true, SpUser.checkLogin())
        SpUser.clear()
        assertEquals("", SpUser.getToken())
        assertEquals(false, SpUser.checkLogin())
    }
}
