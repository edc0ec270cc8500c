/*
 * Wraps suspend requests started from a ViewModel in one shared flow: optionally raise the loading
 * flag, run the request block, compare its result code with HTTP_CODE_SUCCESS, then pass either
 * the payload to success or a converted ResponseThrowable to error, and finally clear the flag and
 * call complete. The four public launchers each start their own coroutine in viewModelScope. The
 * two internal OnIo extensions run inside a caller's coroutine and switch to Dispatchers.IO for
 * the block. A screen observes showLoading and showMsg, and the default error handler posts its
 * message to showMsg.
 */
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** DataResult请求成功的code */
const val HTTP_CODE_SUCCESS = 1

/**
 * Subclass ViewModels share one showLoading and one showMsg, so overlapping requests each set and
 * clear the same flag.
 */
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
        // showLoading is written with setValue, which LiveData only allows on the main thread, so
        // these launchers must be called from it.
        if (isShowDialog) {
            showLoading.value = true
        }
        // The returned Job lets a caller cancel this request, and viewModelScope also cancels it
        // when the ViewModel is cleared. viewModelScope runs on the main dispatcher, so block runs
        // there unless it switches context itself.
        return viewModelScope.launch {
            try {
                Log.e("coroutine", "withContext=${Thread.currentThread().name}++${Thread.currentThread().id}")
                val result = block()
                // For example, resultCode 1 calls success with parseData. Any other code, say 500,
                // becomes ResponseThrowable(500, resultMsg), which the catch below converts
                // through ExceptionHandle before handing it to error.
                if (result.resultCode == HTTP_CODE_SUCCESS) {
                    success(result.parseData)
                } else {
                    throw ResponseThrowable(result.resultCode, result.resultMsg)
                }
            } catch (e: Throwable) {
                // Cancellation is not reported as an error, but the finally block still runs, so
                // the loading flag is cleared and complete is called even for a cancelled request.
                if (e !is CancellationException) error(ExceptionHandle.handleException(e))
            } finally {
                // The flag is cleared before complete runs, so complete sees showLoading as false;
                // complete runs after both success and error.
                if (isShowDialog) {
                    showLoading.value = false
                }
                complete()
            }
        }
    }

    /**
     * Same flow as launchOnlyResultBody for results that carry no payload: success takes no
     * argument, and no Job is returned, so the caller cannot cancel this request directly.
     */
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
                if (result.resultCode == HTTP_CODE_SUCCESS) {
                    success()
                } else {
                    throw ResponseThrowable(result.resultCode, result.resultMsg)
                }
            } catch (e: Throwable) {
                if (e !is CancellationException) error(ExceptionHandle.handleException(e))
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
                // Unlike the BodyResult launchers, the code, payload and message come from
                // DataResult's parse methods, and parseCode is called again when building the
                // exception.
                if (result.parseCode() == HTTP_CODE_SUCCESS) {
                    success(result.parseData())
                } else {
                    throw ResponseThrowable(result.parseCode(), result.parseShowMsg())
                }
            } catch (e: Throwable) {
                if (e !is CancellationException) error(ExceptionHandle.handleException(e))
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
                // Among the public launchers, only this one moves block to Dispatchers.IO.
                // success, error and the LiveData writes run back on viewModelScope's main
                // dispatcher after withContext returns.
                val data = withContext(Dispatchers.IO) {
                    Log.e("coroutine", "withContext=${Thread.currentThread().name}++${Thread.currentThread().id}")
                    // A null result is thrown inside the IO context as ResponseThrowable(-1, ...)
                    // and propagates out of withContext to the catch below, so success never
                    // receives null.
                    block() ?: throw ResponseThrowable(-1, "获取失败")
                }
                success(data)
            } catch (e: Throwable) {
                if (e !is CancellationException) error(ExceptionHandle.handleException(e))
            } finally {
                if (isShowDialog) {
                    showLoading.value = false
                }
                complete()
            }
        }
    }

    /**
     *
     *  对改进版IBody请求结果的统一处理  suspend 修饰的 耗时函数
     *  不能在主线程中直接调用需要使用协程调用
     *  * success: (Any?) -> Unit 需要传入闭包 将请求的结果回传回去
     *             error: (ResponseThrowable) -> Unit  第二个 需要传入闭包 出现异常时回传出去进行处理
     **/
    internal suspend fun CoroutineScope.launchOnlyDataOnIo(success: (Any?)-> Unit,
                                                          error:(ResponseThrowable)-> Unit,
                                                          isShowDialog: Boolean,
                                                          complete: ()-> Unit,
                                                          block: suspend CoroutineScope.() -> DataResult<*>) {
        // Runs in the caller's coroutine rather than launching one, and never sets showLoading to
        // true itself; it only clears the flag when isShowDialog is set.
        try {
            // The value of withContext is result.data when the code equals HTTP_CODE_SUCCESS, and
            // run then passes that value, typed Any? and possibly null, to success.
            withContext(Dispatchers.IO) {
                Log.e("coroutine","withContext="+Thread.currentThread().name+"++"+Thread.currentThread().id)
                val result = block()
                // Reads DataResult's code, data and message properties directly, rather than the
                // parse methods that launchOnlyData uses.
                if (result.code == HTTP_CODE_SUCCESS) {
                    result.data
                } else {
                    throw ResponseThrowable(result.code,result.message)
                }
            }.run {
                //网络请求后 协程 会回到主线程 回传网络请求的数据
                success(this)
            }
        } catch (e: Throwable) {  //当请求异常时 转化异常的错误信息
            // Every Throwable from the block, the code check or success is converted through
            // ExceptionHandle before error is called.
            error(ExceptionHandle.handleException(e))

        } finally {
            if (isShowDialog) {
                showLoading.value = false
            }
            complete()
        }
    }

    /**
     *
     *  对改进版IBody请求结果的统一处理  suspend 修饰的 耗时函数
     *  不能在主线程中直接调用需要使用协程调用
     *  * success: (Any?) -> Unit 需要传入闭包 将请求的结果回传回去
     *             error: (ResponseThrowable) -> Unit  第二个 需要传入闭包 出现异常时回传出去进行处理
     **/
    internal suspend fun CoroutineScope.launchOnlyResultBodyOnIo(success: (Any?)-> Unit,
                                                                error:(ResponseThrowable)-> Unit,
                                                                isShowDialog: Boolean,
                                                                complete: ()-> Unit,
                                                                block: suspend CoroutineScope.() -> BodyResult<*>) {

        // Mirrors launchOnlyDataOnIo for BodyResult, handing resultBody to success instead of the
        // parseData that launchOnlyResultBody uses.
        try {
            withContext(Dispatchers.IO) {
                Log.e("coroutine","withContext="+Thread.currentThread().name+"++"+Thread.currentThread().id)
                val result = block()
                if (result.resultCode == HTTP_CODE_SUCCESS) {
                    result.resultBody
                } else {
                    throw ResponseThrowable(result.resultCode,result.resultMsg)
                }
            }.run {
                //网络请求后 协程 会回到主线程 回传网络请求的数据
                success(this)
            }
        } catch (e: Throwable) {  //当请求异常时 转化异常的错误信息
            error(ExceptionHandle.handleException(e))
        } finally {
            // As in the launchers, the flag is cleared before complete runs, and both steps follow
            // either success or error.
            if (isShowDialog) {
                showLoading.value = false
            }
            complete()
        }
    }
}
