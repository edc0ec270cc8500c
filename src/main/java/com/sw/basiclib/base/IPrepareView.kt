package com.sw.basiclib.base

interface IPrepareView {

    /***
     * 返回一个布局layout
     */
    val layout: Int

    fun initIntentData()

    /***
     * 初始化数据
     */
    fun initData()

    /***
     * 初始化布局View
     */
    fun initView()

    /***
     * 初始化事件监听
     */
    fun initListener()

    /***
     * onResume时回调
     * */
    fun initResume()

    /***
     * 初始化数据回调监听
     */
    fun initResponseListener()
}
