package com.sw.basiclib.base.mvvm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotro.log.KLog
import com.sw.basiclib.http.BodyResult
import com.sw.basiclib.http.DataResult
import com.sw.basiclib.http.ExceptionHandle
import com.sw.basiclib.http.NoBodyResult
import com.sw.basiclib.http.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** DataResult请求成功的code */
const val HTTP_CODE_SUCCESS = 1

open class BaseViewModel : ViewModel() {

    //是否显示等待框
    val showLoading = MutableLiveData<Boolean>()

    //需要显示的信息
    val showMsg = MutableLiveData<String>()

    /**
     * 调用BodyResult请求结果
     * @param block 返回BodyResult的挂起函数
     * @param success Function1<T, Unit>
     * @param error Function1<ResponseThrowable, Unit>
     * @param complete Function0<Unit>
     * @param isShowDialog Boolean
     * @return Job
     */
    fun <T> launchOnlyResultBody(
        block: suspend CoroutineScope.() -> BodyResult<T>,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit =
            {
                showMsg.postValue(it.errMsg)
                KLog.e("HTTP ERROR -- ${it.errMsg}")
            },
        complete: () -> Unit = {},
        isShowDialog: Boolean = true
    ): Job {
        if (isShowDialog) {
            showLoading.value = true
        }
        return viewModelScope.launch {
            try {
                Log.e("coroutine", "withContext=${Thread.currentThread().name}++${Thread.currentThread().id}")
                val result = block()
                if (result.resultCode == 1) {
                    success(result.parseData)
                } else {
                    throw ResponseThrowable(result.resultCode, result.resultMsg)
                }
            } catch (e: Throwable) {
                error(ExceptionHandle.handleException(e))
            } finally {
                if (isShowDialog) {
                    showLoading.value = false
                }
                complete()
            }
        }
    }

    fun launchNoResultBody(
        block: suspend CoroutineScope.() -> NoBodyResult,
        success: () -> Unit,
        error: (ResponseThrowable) -> Unit =
            {
                showMsg.postValue(it.errMsg)
                KLog.e("HTTP ERROR -- ${it.errMsg}")
            },
        complete: () -> Unit = {},
        isShowDialog: Boolean = true
    ) {
        if (isShowDialog) {
            showLoading.value = true
        }
        viewModelScope.launch {
            try {
                Log.e("coroutine", "withContext=${Thread.currentThread().name}++${Thread.currentThread().id}")
                val result = block()
                if (result.resultCode == 1) {
                    success()
                } else {
                    throw ResponseThrowable(result.resultCode, result.resultMsg)
                }
            } catch (e: Throwable) {
                error(ExceptionHandle.handleException(e))
            } finally {
                if (isShowDialog) {
                    showLoading.value = false
                }
                complete()
            }
        }
    }

    //调用DataResult请求结果
    fun <T> launchOnlyData(
        block: suspend CoroutineScope.() -> DataResult<T>,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit =
            {
                showMsg.postValue(it.errMsg)
                KLog.e("HTTP ERROR -- ${it.errMsg}")
            },
        complete: () -> Unit = {},
        isShowDialog: Boolean = true
    ) {
        if (isShowDialog) {
            showLoading.value = true
        }
        viewModelScope.launch {
            try {
                val result = block()
                if (result.parseCode() == HTTP_CODE_SUCCESS) {
                    success(result.parseData())
                } else {
                    throw ResponseThrowable(result.parseCode(), result.parseShowMsg())
                }
            } catch (e: Throwable) {
                error(ExceptionHandle.handleException(e))
            } finally {
                if (isShowDialog) {
                    showLoading.value = false
                }
                complete()
            }
        }
    }

    //在IO线程执行block，直接返回T，结果为null时按失败处理
    fun <T> launchOnlyBean(
        block: suspend CoroutineScope.() -> T,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit =
            {
                showMsg.postValue(it.errMsg)
                KLog.e("HTTP ERROR -- ${it.errMsg}")
            },
        complete: () -> Unit = {},
        isShowDialog: Boolean = true
    ) {
        if (isShowDialog) {
            showLoading.value = true
        }
        viewModelScope.launch {
            try {
                val data = withContext(Dispatchers.IO) {
                    Log.e("coroutine", "withContext=${Thread.currentThread().name}++${Thread.currentThread().id}")
                    block() ?: throw ResponseThrowable(-1, "获取失败")
                }
                success(data)
            } catch (e: Throwable) {
                error(ExceptionHandle.handleException(e))
            } finally {
                if (isShowDialog) {
                    showLoading.value = false
                }
                complete()
            }
        }
    }
}
