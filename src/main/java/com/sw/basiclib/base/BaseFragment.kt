/*
 * Gives fragments a shared skeleton. onCreateView builds the root view once through createView and
 * reuses it afterwards. onActivityCreated then creates the loading dialog and calls the setup
 * hooks in a fixed order, and initResume runs on every resume. onDestroy undoes the event-bus
 * registration and cancels and drops the dialog, so loading calls after that do nothing.
 */
package com.sw.basiclib.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.basiclib.widgets.loading.LoadingDialog

abstract class BaseFragment : Fragment(), IBaseView, IPrepareView {
    /**
     * Kept when the view is destroyed, so a recreated view returns this same instance instead of
     * inflating again.
     */
    var mRootView: View? = null
    private var mContext: Context? = null
    private var mDialog: LoadingDialog? = null
    override fun useEventBus(): Boolean = false

    override fun onResume() {
        super.onResume()
        initResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (null == mRootView) {
            mRootView = createView(inflater, container, savedInstanceState)
        }
        // Null until the first onCreateView; startActivity depends on it and throws
        // NullPointerException before then.
        mContext = mRootView?.context
        return mRootView
    }

    open fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(layout, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mDialog = LoadingDialog(requireContext())
        initEventBus()
        initIntentData()
        // Runs before the data, view and listener hooks, so they can use the view model;
        // initResponseListener in the MVVM subclasses needs it too.
        setupPresenterOrViewModel()
        initData()
        initView()
        initListener()
        initResponseListener()
    }

    open fun setupPresenterOrViewModel() {}

    override fun initEventBus() {
        if (useEventBus()) {
            EventBusHelper.register(this)
        }
    }

    override fun onDestroy() {
        // Checked again here, so useEventBus must return the same value it returned at
        // registration.
        if (useEventBus()) {
            EventBusHelper.unregister(this)
        }
        if (null != mDialog) {
            mDialog?.cancel()
            mDialog = null
        }
        super.onDestroy()
    }

    override fun showLoading() {
        mDialog?.show()
    }

    override fun showLoading(msg: String) {
        mDialog?.show()
    }

    override fun hideLoading() {
        mDialog?.cancel()
    }

    override fun showToast(msg: String) {
        ToastUtil.show(msg)
    }

    override fun showToast(msg: Int) {
        ToastUtil.show(resources.getString(msg))
    }

    override fun <T : TextView> getString(t: T): String {
        // Trims every character whose code is at most that of a space, so "  ab\n" becomes "ab".
        return t.text.toString().trim { it <= ' ' }
    }

    fun startActivity(mClass: Class<*>) {
        mContext!!.startActivity(Intent(mContext, mClass))
    }

    fun getActContext(): Activity? = activity

}
