/*
 * Lists the setup hooks a screen supplies: a layout resource id and callbacks that the base
 * classes call during creation and on resume.
 */
package com.sw.basiclib.base;

public interface IPrepareView {

    /***
     * 返回一个布局layout
     */
    int getLayout();

    void initIntentData();

    /***
     * 初始化数据
     */
    void initData();

    /***
     * 初始化布局View
     */
    void initView();

    /***
     * 初始化事件监听
     */
    void initListener();

    /***
     * onResume时回调
     * */
    void initResume();

    /***
     * 初始化数据回调监听
     */
    void initResponseListener();
}
