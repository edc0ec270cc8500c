/*
 * Collects the server addresses and endpoint paths the network layer uses. Most endpoints are
 * relative: a private folder segment such as chat/ plus a method name, which has to be joined to
 * BASE_URL, either by Retrofit or by string concatenation as the login call does. A few entries
 * are absolute URLs to static files or web pages and are used as they stand. The private host and
 * segment constants can only be reached through the public values built from them.
 */
package com.sw.chatgpt.http

object HttpConstant {
    //线上地址
    const val BASE_URL = "https://api.chatapp.example/miniapp/"
    /**
     * This holds the same string as BASE_URL, so the stream endpoints below resolve under the same
     * host and path prefix as every other relative endpoint.
     */
    const val BASE_URL_STREAM = "https://api.chatapp.example/miniapp/"


    /**
     * Static-file host, used only through constants built from it, for example
     * URL_ALL_DEFAULT_HEAD = BASE_URL_STATIC + "head/head.png".
     */
    private const val BASE_URL_STATIC = "http://www.static-files.example/static/"

    private const val HOST_PROMISUS = "https://api.chatapp.example/promisus/"

    const val URL_ALL_DEFAULT_HEAD = "${BASE_URL_STATIC}head/head.png"  //全部默认的头像.


    /**
     * Each segment ends in "/" so that segment plus method name forms a path, for example LOGIN =
     * "chat/login", which TokenInterceptor appends to BASE_URL to get ".../miniapp/chat/login".
     */
    private const val URL_APP = "app/"
    private const val URL_CHAT = "chat/"
    private const val URL_CUSTOMER = "customer/"
    private const val URL_CONFIG = "config/"


    const val URL_USER_AGREEMENT = "http://www.static-pages.example/static/html/ai_mzsm.html"




    /**
     * These paths have no leading slash, so Retrofit appends them to BASE_URL; URL_GET_COMMENT
     * resolves to ".../miniapp/chat/getAppraiseList".
     */
    const val URL_GET_COMMENT = "${URL_CHAT}getAppraiseList"
    const val URL_GET_WISHES_LIST = "${URL_APP}getWishesList"
    const val URL_ADD_WISHES = "${URL_APP}addWishes"
    const val URL_GET_RANDOM_IMG = "${URL_CONFIG}randomImg"


    const val URL_DEFAULT_HEAD = "${BASE_URL_STATIC}head/ai_head.png"   //默认的头像
    const val URL_AI_CREATE_PICTURE = "${BASE_URL_STATIC}chat/chatbot/chatbot.json"     //ai创作图片
    /**
     * The value ends in "uid=", so the caller must append the user id. Because that query sits
     * after "#", it belongs to the page's client-side fragment and is not sent to the server in
     * the HTTP request.
     */
    const val URL_FEEDBACK_RECORD = "http://www.static-pages.example/static/html/app/index.html#/pages/reply/list?uid="  //反馈记录



    //===新版的===
    const val LOGIN = "${URL_CHAT}login"   //登录
    const val SHOW_AD = "${URL_CHAT}getChatConfig" //获取广告开关
    const val GET_AI_CREATE_TYPES = "${URL_CHAT}getAICreateTypes" //获取ai Create 类型列表
    const val GET_AI_ASSIST_TYPES = "${URL_CHAT}getAIAssistTypes" //获取智能助手 帮助列表
    const val GET_AI_CREATE_LISTS_BY_TYPE="${URL_CHAT}getAICreateListsByType"   //获取广场列表
    const val GET_ASSISTANTS_BY_TYPE="${URL_CHAT}getAIAssistByType"   //获取助理列表


    const val GET_HOT_WORDS = "${URL_CHAT}getHotWordsByStyleId" //获取热词
    /**
     * The stream endpoints sit one level deeper, so the full address is BASE_URL +
     * "chat/stream/sendMsgNew"; the same pattern applies to AI_CREATE and SEND_AI_ASSISTANT_MSG.
     */
    const val SEND_CHAT_MSG = "${URL_CHAT}stream/sendMsgNew" //推送消息  --stream
    const val AI_CREATE = "${URL_CHAT}stream/aiCreateNew1"  //AI创作 3.5  --stream
    const val DELETE_AI_CREATE = "${URL_CHAT}deleteAICreate" //删除AI创作
    const val VERIFY_WORD = "${URL_CHAT}verifyWord" //校验热词
    const val SEND_VIOLATION_INFO = "${URL_CHAT}sendViolationInfoNew"  //发送敏感数据
    const val SEND_RETURN_VIOLATION_INFO = "${URL_CHAT}sendReturnViolationWord"  //发送敏感数据(点击重新回答)
    const val GET_USER_ROLES = "${URL_CHAT}getUserRoles"    //获取用户角色列表
    const val GET_USER_AI_CREATE_LISTS = "${URL_CHAT}getUserAICreateLists" //获取用户AI创造

    const val GET_CHAT_MARQUEE = "${URL_CHAT}getChatMarquee"    //获取跑马灯数据
    const val SEND_CAPTCHA = "${URL_CHAT}sendCaptcha"       //发送验证码
    const val SUBMIT_USER_FEEDBACK= "${URL_CHAT}submitReturnFeedback"    //提交反馈
    const val GET_FEEDBACK_REPLY= "${URL_CHAT}getReturnFeedBackAll"    //获取反馈回复列表
    const val GET_LAST_FEED_BACK_REPLY= "${URL_CHAT}getLastReturnFeedback"    //获取最新的反馈回复
    const val READ_FEEDBACK_REPLY= "${URL_CHAT}readedReturnFeedBack"    //已读反馈
    const val SEND_AI_ASSISTANT_MSG= "${URL_CHAT}stream/aiAssistantNewHasId"   //发送助理消息  --stream

    /**
     * The payment entries pair a create path with a query path for each order type; all of them
     * are relative to BASE_URL under chat/.
     */
    const val GET_ALIPAY_INFO= "${URL_CHAT}getAlipayInfo"    //获取支付宝充值列表

    const val GET_MEMBER_MONEY_LIST= "${URL_CHAT}getMemberMoneyList"    //获取会员列表
    const val CREATE_WX_ORDER= "${URL_CHAT}createWxOrder"    //创建微信订单
    const val QUERY_WX_ORDER= "${URL_CHAT}queryWxOrder"    //查询微信订单
    const val CREATE_ALI_PAY_ORDER= "${URL_CHAT}createAliPayOrder"    //创建支付宝充值订单
    const val QUERY_ALI_PAY_ORDER= "${URL_CHAT}queryAlipayOrder"    //查询支付宝充值订单
    const val GET_UN_PAY_ORDER="${URL_CHAT}getUnpayOrderNew"         //获取未支付的订单
    const val ADD_USER_ROLE="${URL_CHAT}addUserRole"         //添加角色
    const val UPDATE_USER_ROLE="${URL_CHAT}updateUserRole"         //更新角色

    /**
     * WORD_REPLY and WORD_JSON are absolute static-file URLs, so callers use them directly instead
     * of prefixing BASE_URL.
     */
    const val WORD_REPLY="https://www.static-files.example/static/word/reply.json"         //重置回答词的json
    const val QUERY_AI_LISTS="${URL_CHAT}queryAILists"         //获取AI的模型列表
    const val GET_LIMIT_COUNT="${URL_CHAT}getLimitCount"   //获取AI的模型次数


    /**
     * These customer-service paths use the customer/ segment instead of chat/, resolving to
     * ".../miniapp/customer/...".
     */
    const val CUSTOMER_SERVICE = "${URL_CUSTOMER}commitInfoNew"    //客服sdk传入用户信息
    const val CUSTOMER_SERVICE_REPLY = "${URL_CUSTOMER}reply"    //客服回复
    const val CUSTOMER_SERVICE_REPLY_INFO = "${URL_CUSTOMER}replyList"    //客服回复列表

    const val WORD_JSON="https://www.static-files.example/static/word/newWord.json"    //新版的敏感信息接口



    //意见反馈
    const val FEEDBACK="https://api.chatapp.example/promisus/feedback/feedback"

    const val GET_HOT_SEARCH="${URL_CHAT}getHotSearch"  //获取热门搜索

    /**
     * These entries use the app/ segment, the same as the wishes endpoints above.
     */
    const val GET_VERSION_INFO = "${URL_APP}getVersionInfo"   //获取更新信息

    /**
     * LOGOUT_ACCOUNT submits the request, and GET_LOGOUT_ACCOUNT queries its progress afterwards.
     */
    const val LOGOUT_ACCOUNT= "${URL_APP}logoutAccount"  //注销账号申请
    const val GET_LOGOUT_ACCOUNT = "${URL_APP}getLogoutAccount"    //注销账号进度查询


}
