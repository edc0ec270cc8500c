/*
 * Builds an activity's content and view model from its two generic type arguments. setContentViews
 * reads the first argument and either inflates that binding class reflectively or falls back to
 * the layout resource. setupPresenterOrViewModel reads the second argument and gets a view model
 * scoped to this activity. initResponseListener needs that view model and maps its showLoading and
 * showMsg LiveData onto the dialog and toasts. Touch dispatch hides the soft keyboard when a press
 * lands outside the focused EditText.
 */
package com.sw.basiclib.base.mvvm

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.sw.basiclib.base.BaseActivity
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseMvvmActivity<T : ViewDataBinding, VM : BaseViewModel> : BaseActivity(){
    
    lateinit var binding : T

    lateinit var viewModel: VM

    public val TAG = this::class.java.simpleName

    override fun setContentViews() {
        // Only the immediate superclass is read, so a class extending a concrete subclass of this
        // one gets a plain Class here and throws.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val tp = type.actualTypeArguments[0]
            val tClass = tp as Class<*>
            // Generated binding classes have a static inflate(LayoutInflater), hence the null
            // receiver; the ViewBinding interface itself is excluded because it has no such
            // method.
            if(ViewBinding::class.java.isAssignableFrom(tClass) && tClass != ViewBinding::class.java) {
                // 通过反射调用绑定类的 inflate 方法
                binding = tClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, layoutInflater) as T
                setContentView(binding.root)
            } else {
                // On this path binding stays uninitialised; a layout of 0 means none was given.
                if(layout != 0){
                    setContentView(layout)
                }else {
                    throw IllegalArgumentException("If you don't use ViewBinding, you need to override method layoutId");
                }
            }
            return
        }
        throw IllegalArgumentException("Generic error");
    }

    override fun setupPresenterOrViewModel() {
        val type = javaClass.genericSuperclass
        if(type is ParameterizedType) {
            val tp = type.actualTypeArguments[1]
            // Falls back to BaseViewModel when the second argument is not a plain class.
            val vmClass = tp as? Class<*> ?: BaseViewModel::class.java
            viewModel = (createViewModel(vmClass) as VM)
            return
        }
        throw IllegalArgumentException("Generic error")
    }

    private fun createViewModel(cls: Type): BaseViewModel {
        val type = cls as? Class<*>
        return if (type != null) {
            ViewModelProvider(this).get(type as Class<BaseViewModel>)
        } else {
            ViewModelProvider(this).get(BaseViewModel::class.java)
        }
    }

    override fun initResponseListener() {
        viewModel.showLoading.observe(this, Observer { show ->
            if (show) showLoading() else hideLoading()
        })
        viewModel.showMsg.observe(this, Observer { msg -> showToast(msg) })
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v?.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        // Other actions skip Activity.dispatchTouchEvent: the window's views get them first, and
        // onTouchEvent handles any they leave unconsumed.
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    /**
     * 判断是不是需要隐藏输入法
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // Bounds are strict. For an EditText at (100, 200) sized 300 by 80, a press at (150,
            // 250) keeps the keyboard, while a press at (50, 250) or exactly on an edge hides it.
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }
}
