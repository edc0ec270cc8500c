package com.sw.basiclib.base.mvvm

import com.lanrotro.log.KLog
import com.sw.basiclib.http.ResponseThrowable

/**
 * 由于需要把viewModel 的成员变量 传过来 所以需要主构造函数
 **/
internal class BaseViewModelLaunchOnlyResultBodyClosure(private val viewModel: BaseViewModel): (ResponseThrowable)->Unit{

    override fun invoke(it: ResponseThrowable) {
        viewModel.showMsg.postValue(it.errMsg)
        KLog.e("HTTP ERROR -- ${it.errMsg}")
    }

}
