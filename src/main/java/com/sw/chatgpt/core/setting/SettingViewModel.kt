/*
 * Clears the current user's stored chat records on a coroutine and posts the outcome to
 * deleteAllResult: true once the call returns, false if it throws.
 */
package com.sw.chatgpt.core.setting

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.data.AiInfoDatabase
import kotlinx.coroutines.launch

class SettingViewModel : BaseViewModel() {
    val deleteAllResult = MutableLiveData<Boolean>()

    /**
     * 清除所有会话记录
     * @param context Context
     */
    fun deleteAll(context: Context) {
        viewModelScope.launch {
            try {
                // Records are chosen by the cached user's wxId; if the database or dao is null,
                // the delete is skipped and true is still posted.
                AiInfoDatabase.getInstance(context)?.chatAiInfoDao()
                    ?.deleteAll(SpUser.getUserInfo().wxId)
                deleteAllResult.value = true
            } catch (e: Exception) {
                deleteAllResult.value = false
            }
        }
    }
}
