package com.sw.basiclib.base.mvvm

import android.util.Log
import com.sw.basiclib.http.DataResult
import com.sw.basiclib.http.ExceptionHandle
import com.sw.basiclib.http.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *
 *  对改进版IBody请求结果的统一处理  suspend 修饰的 耗时函数
 *  不能在主线程中直接调用需要使用协程调用
 *  * success: (Any?) -> Unit 需要传入闭包 将请求的结果回传回去
 *             error: (ResponseThrowable) -> Unit  第二个 需要传入闭包 出现异常时回传出去进行处理
 **/
internal class BaseViewModelLaunchOnlyDataClosure3(private val success: (Any?)-> Unit,
                                                   private val error:(ResponseThrowable)-> Unit,
                                                   private val isShowDialog: Boolean,
                                                   private val viewModel: BaseViewModel,
                                                   private val complete: ()-> Unit,
                                                   private val block: suspend CoroutineScope.() -> DataResult<*>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.IO) {
                Log.e("coroutine","withContext="+Thread.currentThread().name+"++"+Thread.currentThread().id)
                val result = block()
                if (result.code == 1) {
                    result.data
                } else {
                    throw ResponseThrowable(result.code,result.message)
                }
            }.run {
                //网络请求后 协程 会回到主线程 回传网络请求的数据
                success(this)
            }
        } catch (e: Throwable) {  //当请求异常时 转化异常的错误信息
            error(ExceptionHandle.handleException(e))

        } finally {
            if (isShowDialog) {
                viewModel.showLoading.value = false
            }
            complete()
        }
    }
}
