/*
 * Fetches search results and hot-search entries and publishes them through two LiveData fields.
 * Each public method gives launchOnlyResultBody a request lambda that calls SearchService, a
 * success lambda that removes entries by the current ChannelHelper channel before posting, and an
 * error lambda that posts null. Each call overwrites that method's previous LiveData value, and
 * the two methods touch separate fields.
 */
package com.sw.chatgpt.core.search

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.ResponseThrowable
import com.sw.basiclib.utils.ChannelHelper
import com.sw.chatgpt.config.Config
import com.sw.chatgpt.core.main.create.bean.CreateHotBean
import com.sw.chatgpt.core.search.bean.SearchBean
import com.sw.chatgpt.http.RetrofitUtils

class SearchViewModel : BaseViewModel() {

    /**
     * Holds the pruned result of the latest search call, or null after a failed request, so
     * observers must handle null.
     */
    val searchResult: MutableLiveData<SearchBean> = MutableLiveData()
    /**
     * Holds the latest hot-search bean, or null when the request failed.
     */
    val searchHotResult: MutableLiveData<CreateHotBean> = MutableLiveData()

    /**
     * Builds the query map, turns it into JSON with Gson and passes that through
     * CryptoOffsiteUtils.encryptMap before sending it with the user token. An empty title is left
     * out, so the request then carries only id and styleId.
     */
    fun search(title:String){
        launchOnlyResultBody(
            { 
                val params = HashMap<String, Any>()
                params["id"] = -1
                if(!TextUtils.isEmpty(title)){
                    params["title"] = title
                }
                params["styleId"] = Config.STYLE_ID
                RetrofitUtils.getService(SearchService::class.java).getQueryAiLists(
                    SpUser.getToken(),
                    CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(params))
                )


            },
            {
                                    // Some store channels hide certain assistant/create entries
                                    if (TextUtils.equals("huawei", ChannelHelper.getChannel())) {
                                        // The null check leaves an absent assistList untouched
                                        // instead of iterating it.
                                        if (it.assistList != null) {
                                            // Walks indices from last to first so that removeAt
                                            // only shifts items already visited. For [A, X, B]
                                            // with X a hidden title, the loop checks 2, removes 1
                                            // and still checks 0. A forward loop would skip the
                                            // item that slides into a removed slot.
                                            for (i in it.assistList.size - 1 downTo 0) {
                                                if (TextUtils.equals("梦境分析", it.assistList.get(i).title)
                                                    || TextUtils.equals("星相占卜", it.assistList.get(i).title)
                                                ) {
                                                    it.assistList.removeAt(i)
                                                }
                                            }
                                        }
                                        if (it.createList != null) {
                                            for (i in it.createList.size - 1 downTo 0) {
                                                if (TextUtils.equals("梦境分析", it.createList.get(i).title)
                                                    || TextUtils.equals("星相占卜", it.createList.get(i).title)
                                                ) {
                                                    it.createList.removeAt(i)
                                                }
                                            }
                                        }
                                    } else if (TextUtils.equals("oppo", ChannelHelper.getChannel())) {
                                        // The oppo channel also hides "论文", on top of the two
                                        // titles hidden for huawei, in both lists.
                                        if (it.assistList != null) {
                                            for (i in it.assistList.size - 1 downTo 0) {
                                                if (TextUtils.equals("梦境分析", it.assistList.get(i).title)
                                                    || TextUtils.equals("论文", it.assistList.get(i).title)
                                                    || TextUtils.equals("星相占卜", it.assistList.get(i).title)
                                                ) {
                                                    it.assistList.removeAt(i)
                                                }
                                            }
                                        }
                                        if (it.createList != null) {
                                            for (i in it.createList.size - 1 downTo 0) {
                                                if (TextUtils.equals("梦境分析", it.createList.get(i).title)
                                                    || TextUtils.equals("论文", it.createList.get(i).title)
                                                    || TextUtils.equals("星相占卜", it.createList.get(i).title)
                                                ) {
                                                    it.createList.removeAt(i)
                                                }
                                            }
                                        }
                                    } else if (TextUtils.equals("vivo", ChannelHelper.getChannel())) {
                                        // The vivo channel also hides "学习工作" on top of the huawei
                                        // titles. Any other channel leaves both lists unchanged.
                                        if (it.assistList != null) {
                                            for (i in it.assistList.size - 1 downTo 0) {
                                                if (TextUtils.equals("梦境分析", it.assistList.get(i).title)
                                                    || TextUtils.equals("星相占卜", it.assistList.get(i).title)
                                                    || TextUtils.equals("学习工作", it.assistList.get(i).title)
                                                ) {
                                                    it.assistList.removeAt(i)
                                                }
                                            }
                                        }
                                        if (it.createList != null) {
                                            for (i in it.createList.size - 1 downTo 0) {
                                                if (TextUtils.equals("梦境分析", it.createList.get(i).title)
                                                    || TextUtils.equals("星相占卜", it.createList.get(i).title)
                                                    || TextUtils.equals("学习工作", it.createList.get(i).title)
                                                ) {
                                                    it.createList.removeAt(i)
                                                }
                                            }
                                        }
                                    }
                                    // Posting happens only after pruning, so observers on these
                                    // channels never receive the hidden titles.
                                    searchResult.value = it


            },
            { _: ResponseThrowable ->
                                   searchResult.value = null


            },
            {

            },
            false
        )
    }


    /**
     * Requests hot-search entries with only the user token. On the oppo channel, entries titled
     * "论文" are removed before the bean is posted to searchHotResult. Other channels receive the
     * list as returned.
     */
    fun getSearchHotData(){
        launchOnlyResultBody(
            { 
                                   RetrofitUtils.getService(SearchService::class.java).getHotSearch(SpUser.getToken())


            },
            {
                                   if (TextUtils.equals("oppo", ChannelHelper.getChannel())) {
                                        // Iterates backwards for the same reason as in search:
                                        // removals must not shift unchecked indices.
                                        for (i in it.list.size - 1 downTo 0) {
                                            if (TextUtils.equals("论文", it.list.get(i).title)) {
                                                it.list.removeAt(i)
                                            }
                                        }
                                    }
                                    // Posted after filtering, so oppo observers never see the
                                    // removed entry.
                                    searchHotResult.value = it


            },
            { _: ResponseThrowable ->
                                  searchHotResult.value = null


            },
            {


            },
            false
        )
    }




}
