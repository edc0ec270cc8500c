package com.sw.basiclib.base.mvvm

internal object BaseViewModelLaunchOnlyResultBodyClosure2: ()->Unit{

    override fun invoke() {

    }
}
