/*
 * Runs the wish requests and publishes their outcome through two LiveData fields observed by
 * EditWishActivity and WishListActivity. Each method builds a WishListService from RetrofitUtils,
 * reads the token from SpUser and hands the call to a base-class launcher along with result
 * blocks.
 */
package com.sw.chatgpt.core.wish

import androidx.lifecycle.MutableLiveData

import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.wish.entity.WishListBean
import com.sw.chatgpt.http.RetrofitUtils

class WishListViewModel : BaseViewModel() {

    var addWishResult = MutableLiveData<Boolean>()
    var getWishesListResult = MutableLiveData<List<WishListBean.Item>>()

    /**
     * Posts true or false to addWishResult from the second and third blocks; the body carries
     * appId from ConfigManager and the text as the caller passed it.
     */
    fun addWishes(content: String) {
        launchNoResultBody(
            {
                val params = HashMap<String, Any>()
                params["appId"] = ConfigManager.getInstance().AD_ID
                params["content"] = content
                val service = RetrofitUtils.getService(WishListService::class.java)
                val token = SpUser.getToken()
                service.addWishes(token, params)
            },
            {
                addWishResult.value = true
            },
            {
                addWishResult.value = false
            },
            {},
            false
        )
    }

    fun getWishList() {
        launchOnlyResultBody(
            {
                val service = RetrofitUtils.getService(WishListService::class.java)
                val token = SpUser.getToken()
                service.getWishesList(token)
            },
            {
                getWishesListResult.value = it.list // Item类型
            },
            {
                // Posting null still notifies the list screen, which uses it to stop its refresh
                // indicator without changing the adapter.
                getWishesListResult.value = null
            },
            {},
            false
        )
    }

}
