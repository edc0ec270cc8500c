/*
 * Lists the app variants that ConfigManager can switch between. ConfigManager.getInstance maps
 * each constant to its own Config subclass, so a new constant needs a matching branch there.
 */
package com.sw.chatgpt.config

enum class APP {
    ChatGo,
    ChatLand,
    AIBaiKeXiaoNengShou,
    AICreativeMaster,
    ChatBot,
    MChatBot,
    MAIBaiKeXiaoNengShou,
    AIBaiXiaoSheng,
    MAIGo,
    AIAssistant,
    AIPlusIntelligentAssistant,
    AIGOZhiNengDaFuJiQiRen,
    AIMAXZhiNengDaFuJiQiRen,
    AIZhiNengBaiKeQuanJie,
    AIBaiKeQuanJie,
    ChatEveZhiNengLiaoTian,
    ChatAIZhiNengLiaoTianMaster,
    ChatRenGongZhiNengZhuShou,
    ChatAICreativeAssistant,
    AIBotCreatingRobots,
    AIChatMaster
}
