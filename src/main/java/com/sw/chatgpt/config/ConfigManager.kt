/*
 * Picks the Config subclass for the app variant held in the mutable app field, which starts as
 * ChatGo. getInstance builds a new Config object on every call instead of caching one. Changing
 * app therefore affects the next call, while objects returned earlier are not replaced. Callers
 * that compare instances get a different object each time.
 */
package com.sw.chatgpt.config

import com.sw.chatgpt.config.channel.AIAssistantConfig
import com.sw.chatgpt.config.channel.AIBaiKeQuanJieConfig
import com.sw.chatgpt.config.channel.AIBaiKeXiaoNengShouConfig
import com.sw.chatgpt.config.channel.AIBaiXiaoShengConfig
import com.sw.chatgpt.config.channel.AIBotCreatingRobotsConfig
import com.sw.chatgpt.config.channel.AIChatMasterConfig
import com.sw.chatgpt.config.channel.AICreativeMasterConfig
import com.sw.chatgpt.config.channel.AIGOZhiNengDaFuJiQiRenConfig
import com.sw.chatgpt.config.channel.AIMAXZhiNengDaFuJiQiRenConfig
import com.sw.chatgpt.config.channel.AIPlusIntelligentAssistantConfig
import com.sw.chatgpt.config.channel.AIZhiNengBaiKeQuanJieConfig
import com.sw.chatgpt.config.channel.ChatAICreativeAssistantConfig
import com.sw.chatgpt.config.channel.ChatAIZhiNengLiaoTianMasterConfig
import com.sw.chatgpt.config.channel.ChatBotConfig
import com.sw.chatgpt.config.channel.ChatEveZhiNengLiaoTianConfig
import com.sw.chatgpt.config.channel.ChatGoConfig
import com.sw.chatgpt.config.channel.ChatLandConfig
import com.sw.chatgpt.config.channel.ChatRenGongZhiNengZhuShouConfig
import com.sw.chatgpt.config.channel.MAIBaiKeXiaoNengShouConfig
import com.sw.chatgpt.config.channel.MAIGoConfig
import com.sw.chatgpt.config.channel.MChatBotConfig

object ConfigManager {
    @JvmField
    var app = APP.ChatGo
    /**
     * Example: with app set to APP.MAIGo, the when matches that branch and returns a new
     * MAIGoConfig. Calling it twice gives two separate objects with the same values.
     */
    @JvmStatic
    fun getInstance(): Config {
        // Each of the 21 APP constants has its own branch here, so none of them reaches else. A
        // constant added later without a branch would fall through to else.
        return when (app) {
            APP.ChatGo -> {
                ChatGoConfig()
            }
            APP.ChatLand -> {
                ChatLandConfig()
            }
            APP.AIBaiXiaoSheng -> {
                AIBaiXiaoShengConfig()
            }
            APP.AICreativeMaster -> {
                AICreativeMasterConfig()
            }
            APP.AIBaiKeXiaoNengShou -> {
                AIBaiKeXiaoNengShouConfig()
            }
            APP.ChatBot -> {
                ChatBotConfig()
            }
            APP.MChatBot -> {
                MChatBotConfig()
            }
            APP.MAIBaiKeXiaoNengShou -> {
                MAIBaiKeXiaoNengShouConfig()
            }
            APP.MAIGo -> {
                MAIGoConfig()
            }
            APP.AIAssistant -> {
                AIAssistantConfig()
            }
            APP.AIPlusIntelligentAssistant -> {
                AIPlusIntelligentAssistantConfig()
            }
            APP.AIBaiKeQuanJie -> {
                AIBaiKeQuanJieConfig()
            }
            APP.AIGOZhiNengDaFuJiQiRen -> {
                AIGOZhiNengDaFuJiQiRenConfig()
            }
            APP.AIMAXZhiNengDaFuJiQiRen -> {
                AIMAXZhiNengDaFuJiQiRenConfig()
            }
            APP.AIZhiNengBaiKeQuanJie -> {
                AIZhiNengBaiKeQuanJieConfig()
            }
            APP.ChatEveZhiNengLiaoTian -> {
                ChatEveZhiNengLiaoTianConfig()
            }
            APP.AIBotCreatingRobots -> {
                AIBotCreatingRobotsConfig()
            }
            APP.ChatAICreativeAssistant -> {
                ChatAICreativeAssistantConfig()
            }
            APP.ChatAIZhiNengLiaoTianMaster -> {
                ChatAIZhiNengLiaoTianMasterConfig()
            }
            APP.ChatRenGongZhiNengZhuShou -> {
                ChatRenGongZhiNengZhuShouConfig()
            }
            APP.AIChatMaster -> {
                AIChatMasterConfig()
            }
            else -> {
                // A plain Config carries only the base defaults: mostly empty strings, zero
                // resource ids and IS_FREE false.
                Config()
            }
        }
    }
}
