/*
 * Starts the application. It keeps a static reference to itself, picks the product variant from
 * the package name, and sets up storage, logging, the database, HTTP and third-party SDKs in
 * onCreate. The static initializer installs a global pull-to-refresh header before any instance
 * exists; that header reads the static instance only when a layout later asks for one. initSDK is
 * public and static, and does nothing until a saved flag is true, so most SDKs stay off until
 * then. preInitSDK, by contrast, runs on every launch.
 */
package com.sw.chatgpt;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.iflytek.cloud.SpeechUtility;
import com.moor.imkf.utils.YKFUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.lanrotro.log.KLog;
import com.lanrotro.toast.ToastUtil;
import com.lanrotro.toast.style.BlackToastStyle;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper;
import com.sw.basiclib.analysis.csj_active.CsjActivationAnalysisReportHelper;
import com.sw.basiclib.analysis.ks_event.KsEventReportHelper;
import com.sw.basiclib.analysis.tt_active.RangersAppLogHelper;
import com.sw.basiclib.analysis.tt_event.TtEventReportHelper;
import com.sw.basiclib.base.BaseApplication;
import com.sw.basiclib.utils.AppInfoUtils;
import com.sw.basiclib.utils.ChannelHelper;
import com.sw.basiclib.utils.SPUtils;
import com.sw.chatgpt.chache.SpFirst;
import com.sw.chatgpt.chache.SpOcr;
import com.sw.chatgpt.chache.SpSensitiveWord;
import com.sw.chatgpt.config.APP;
import com.sw.chatgpt.config.ConfigManager;
import com.sw.chatgpt.data.AiInfoDatabase;
import com.sw.chatgpt.http.HttpConfig;
import com.sw.chatgpt.util.DeviceUtils;
import com.sw.chatgpt.util.NeverCrash;
import com.sw.chatgpt.util.bugly.BuglyPlug;
import com.sw.chatgpt.util.share.UmSharePlug;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.umeng.umcrash.UMCrash;

import java.util.HashMap;

import org.scilab.forge.jlatexmath.core.AjLatexMath;

public class MyApplication extends BaseApplication {

    /**
     * Set in onCreate and null before that, so the static getters return null until the
     * application has been created.
     */
    private static MyApplication instance;
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //setPrimaryColorsId 背景颜色 setAccentColor 箭头和文字颜色
                layout.setPrimaryColorsId(R.color.white, R.color.black);//全局设置主题颜色
                // This runs each time a refresh layout needs a default header. It gives a white
                // background with black accents and hides the last-refresh time.
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                classicsHeader.setEnableLastTime(false);
                // getColor with a null instance throws a NullPointerException. The catch then
                // keeps the header with its default accent color.
                try {
                     classicsHeader.setAccentColor(ContextCompat.getColor(instance, R.color.black));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return classicsHeader;//指定为经典Header
            }
        });

    }


    /**
     * Returns the application itself as a Context, for code that has none of its own.
     */
    public static Context getAppContext() {
        return instance;
    }

    public static MyApplication getInstance() {
        return instance;
    }




    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned straight after super.onCreate so that every later step, including initSDK, can
        // use the static instance.
        instance = this;

        // Both key-value stores are set up before the later steps that read saved values.
        SPUtils.initContext(this);
        MMKV.initialize(instance);

        ToastUtil.init(this);// 初始化ToastUtil
        ToastUtil.setStyle(new BlackToastStyle()); // 黑色主题风格的样式
        KLog.init(false, "ChatGo");

        ChannelHelper.init(this);

        // Gets the database singleton early, using the application context.
        AiInfoDatabase.getInstance(getApplicationContext());

        // initApp sets ConfigManager.app before the HTTP and SDK setup, which reads ConfigManager
        // values.
        initApp();
        new HttpConfig().initHttp();
        // Stored OCR data is cleared on every launch. It is filled again only when the token
        // request in initSDK succeeds.
        SpOcr.clear();
        // This runs no matter what the SpFirst flag holds, unlike initSDK below.
        preInitSDK();
        initSDK();
        AjLatexMath.init(instance);

        // Both sensitive-word flags go back to false on every start.
        SpSensitiveWord.setWordsInit(false);
        SpSensitiveWord.setWordsType2Init(false);
    }

    public static void initSDK() {
        // With SpFirst.getIsKnow() false, the whole method does nothing. It can be called again
        // once the flag has become true.
        if (SpFirst.getIsKnow()){
            YKFUtils.init(instance);
            initTbs();
            //初始化Ocr相关
            OCR.getInstance(instance).initAccessToken(new OnResultListener<AccessToken>() {
                @Override
                public void onResult(AccessToken result) {
                    // 调用成功，返回AccessToken对象
                    String token = result.getAccessToken();
                    SpOcr.saveOcrToken(token);
                    SpOcr.saveInit(true);
                }

                @Override
                public void onError(OCRError error) {
                    // 调用失败
                    error.printStackTrace();
                    KLog.e("robin===licence方式获取token失败" + error.getMessage());
                }
            }, instance);


            //初始化分享SDK
            UmSharePlug.getInstance().init(instance);

            BuglyPlug.getInstance().init(instance);

//语音
            String param = "appid=" + ConfigManager.getInstance().getXF_APP_ID();
            SpeechUtility.createUtility(instance, param);
            //应用log
            RangersAppLogHelper.getInstance().init(instance, ConfigManager.getInstance().getApplogAppID());

            CsjActivationAnalysisReportHelper.init(ChannelHelper.getChannel(instance), ConfigManager.getInstance().getAD_ID());
            //全局拦截app崩溃错误，不主动退出app
            NeverCrash.getInstance().setDebugMode(AdConfig.IS_DEBUG).setMainCrashHandler((t, e) -> {
                UMCrash.generateCustomLog(e, "UmengException");
                CrashReport.postCatchedException(e);
            }).setUncaughtCrashHandler((t, e) -> {
                UMCrash.generateCustomLog(e, "UmengException");
                CrashReport.postCatchedException(e);
            }).register(instance);

            // Statistics are keyed by the device ID.
            StatisticsHelper.init(DeviceUtils.getDeviceId(instance));

            // These three report helpers all get the same ad ID from ConfigManager.
            KsEventReportHelper.initParams(ConfigManager.getInstance().getAD_ID());
            TtEventReportHelper.initParams(ConfigManager.getInstance().getAD_ID());
            AppStoreTfHelper.init(ConfigManager.getInstance().getAD_ID());
        }
    }

    private void preInitSDK() {
        // Runs on every launch, without waiting for the SpFirst flag.
        UmSharePlug.getInstance().preInit(this);
    }

    private static void initTbs() {
        // Gives the web view data directory a suffix taken from the current process name. This
        // happens before any settings or the X5 environment are set up.
        WebView.setDataDirectorySuffix(QbSdk.getCurrentProcessName(getAppContext()));
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // The loader settings are applied before initX5Environment so that they are in force when
        // the core starts.
        QbSdk.initTbsSettings(map);
        // Starts the X5 environment setup without a callback, so this code gets no report of
        // success or failure.
        QbSdk.initX5Environment(getAppContext(), null);
    }

    /**
     * 根据包名切换成对应的产品
     */
    private void initApp() {
        // Maps the running package name to its product. For example, com.sw.app230 sets
        // ConfigManager.app to APP.AIChatMaster.
        switch (AppInfoUtils.getPackageName(instance)) {
            case "com.sw.app164":
                ConfigManager.app = APP.ChatGo;
                break;
            case "com.sw.app165":
                ConfigManager.app = APP.ChatLand;
                break;
            case "com.sw.app196":
                ConfigManager.app = APP.ChatBot;
                break;
            case "com.sw.app197":
                ConfigManager.app = APP.AIBaiKeXiaoNengShou;
                break;
            case "com.sw.app198":
                ConfigManager.app = APP.AICreativeMaster;
                break;
            case "com.sw.app204":
                ConfigManager.app = APP.AIBaiXiaoSheng;
                break;
            case "com.sw.app207":
                ConfigManager.app = APP.AIAssistant;
                break;
            case "com.sw.app208":
                ConfigManager.app = APP.MChatBot;
                break;
            case "com.sw.app209":
                ConfigManager.app = APP.MAIBaiKeXiaoNengShou;
                break;
            case "com.sw.app210":
                ConfigManager.app = APP.MAIGo;
                break;
            case "com.sw.app211":
                ConfigManager.app = APP.AIGOZhiNengDaFuJiQiRen;
                break;
            case "com.sw.app212":
                ConfigManager.app = APP.AIMAXZhiNengDaFuJiQiRen;
                break;
            case "com.sw.app213":
                ConfigManager.app = APP.AIPlusIntelligentAssistant;
                break;
            case "com.sw.app218":
                ConfigManager.app = APP.AIZhiNengBaiKeQuanJie;
                break;
            case "com.sw.app219":
                ConfigManager.app = APP.AIBaiKeQuanJie;
                break;
            case "com.sw.app220":
                ConfigManager.app = APP.ChatAIZhiNengLiaoTianMaster;
                break;
            case "com.sw.app221":
                ConfigManager.app = APP.ChatRenGongZhiNengZhuShou;
                break;
            case "com.sw.app222":
                ConfigManager.app = APP.ChatAICreativeAssistant;
                break;
            case "com.sw.app223":
                ConfigManager.app = APP.AIBotCreatingRobots;
                break;
            case "com.sw.app225":
                ConfigManager.app = APP.ChatEveZhiNengLiaoTian;
                break;
            case "com.sw.app230":
                ConfigManager.app = APP.AIChatMaster;
                break;
            // A package name with no match leaves ConfigManager.app with whatever value it already
            // held.
            default: {
            }
            break;
        }
    }
}
