/*
 * Fragment counterpart of the MVVM activity. BaseFragment.onCreateView calls createView only while
 * no root view is cached. createView inflates the binding named by the first type argument, or
 * else the layout resource. setupPresenterOrViewModel, run from onActivityCreated, resolves the
 * view model from the second argument. initResponseListener runs after it in that sequence and
 * links the view model's loading and message LiveData to the dialog and toasts.
 */
package com.sw.basiclib.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.sw.basiclib.base.BaseFragment
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseMvvmFragment<T : ViewDataBinding, M : BaseViewModel> : BaseFragment(){
    
    val  TAG  =  this::class.java.simpleName

    lateinit var viewModel: M

    lateinit var binding : T

    override fun createView( inflater : LayoutInflater ,  container : ViewGroup? ,  savedInstanceState : Bundle? ) : View {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val tp = type.actualTypeArguments[0]
            val tClass = tp as Class<*>
            // Same reflective inflate as the activity; the binding's root goes back to
            // onCreateView, which caches it.
            if(ViewBinding::class.java.isAssignableFrom(tClass) && tClass != ViewBinding::class.java) {
                // 通过反射调用绑定类的 inflate 方法
                binding = tClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, layoutInflater) as T
                return binding.root
            }else{
                // This branch leaves binding uninitialised, which isBindingInitialized reports.
                if(layout != 0) {
                    return inflater.inflate(layout, container, false)
                }else {
                    throw IllegalArgumentException("If you don't use ViewBinding, you need to override method layoutId");
                }
            }
        } else {
            throw IllegalArgumentException("Generic error");
        }
    }

    fun isBindingInitialized() : Boolean {
        return this::binding.isInitialized
    }

    override fun setupPresenterOrViewModel() {
        val type = javaClass.genericSuperclass
        if(type is ParameterizedType) {
            val tp = type.actualTypeArguments[1]
            val vmClass = tp as? Class<*> ?: BaseViewModel::class.java
            viewModel = (createViewModel(vmClass) as M)
           return
        }

        throw IllegalArgumentException("Generic error")
    }

    private fun createViewModel(cls : Type) : BaseViewModel? {
        val type = cls as? Class<*>
        return if(type != null) {
            // Scoped to this fragment, so the view model is not shared with the host activity.
            ViewModelProvider(this).get(type as Class<BaseViewModel>)
        }else {
            ViewModelProvider(this).get(BaseViewModel::class.java)
        }
    }

    override fun initResponseListener() {
        // Needs viewModel already set, which the hook order in onActivityCreated provides.
        viewModel.showLoading.observe(this, Observer { show ->
            if (show) showLoading() else hideLoading()
        })
        viewModel.showMsg.observe(this, Observer { msg -> showToast(msg) })
    }

}
