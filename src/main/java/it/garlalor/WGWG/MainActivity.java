/*
 * Shows the app's web interface in a Cordova activity. On creation it starts the update check,
 * push and analytics services and builds the WeChat API object, which it keeps in a static field
 * so plugins can fetch it through getIWXAPI. Pause and resume are passed on to the analytics agent
 * so it can time sessions.
 */
package it.garlalor.WGWG;

import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;

import org.apache.cordova.CordovaActivity;

/**
 * 这是个CordovaActivity，打开了界面为web界面。
 */
public class MainActivity extends CordovaActivity
{
    /**
     * Static, so it outlives this activity instance; it stays null until onCreate reaches
     * initWeixin.
     */
    private static IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        super.init();
        // Launch app
        loadUrl(launchUrl);
        initUmeng();
        // This runs after loadUrl, so until it returns getIWXAPI yields null, a case Share checks
        // for.
        initWeixin();
    }

    private void initUmeng()
    {
        // Passing false lets update checks run on any network, not only Wi-Fi.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
        //初始化推送服务
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setDebugMode(false);
        mPushAgent.enable();
        PushAgent.getInstance(this).onAppStart();
    }

    /**
     * 获取微信sdk对象
     */
    public static IWXAPI getIWXAPI()
    {
        return api;
    }

    // 创建并注册微信api对象
    private void initWeixin()
    {
        api = WXAPIFactory.createWXAPI(Application.getInstance(), "WX_APP_ID_PLACEHOLDER", true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
