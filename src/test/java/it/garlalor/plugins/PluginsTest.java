package it.garlalor.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import it.garlalor.WGWG.MainActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Calls the plugins as the page does, through Cordova's prompt bridge, which hands each call to the
 * PluginManager of the running MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginsTest
{
    private WebView webView;
    private String secret;

    @Before
    public void launch()
    {
        webView = Robolectric.setupActivity(MainActivity.class).findViewById(100);
        // As cordova.js starts: the bridge, in polling mode, and its secret.
        secret = prompt("", "gap_init:0");
    }

    private String prompt(String message, String defaultValue)
    {
        JsPromptResult result = new JsPromptResult(r -> { });
        webView.getWebChromeClient().onJsPrompt(webView, webView.getUrl(), message, defaultValue, result);
        return result.getStringResult();
    }

    /** The page's cordova.exec: gives the answers that come back at once. */
    private String exec(String service, String action, String args)
    {
        return prompt(args, "gap:[" + secret + ",\"" + service + "\",\"" + action + "\",\"" + service + "1\"]");
    }

    public static void installWeChat()
    {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The last broadcast that the app sent: what the WeChat stand-in hands to WeChat. */
    public static Intent lastBroadcast()
    {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void shareHandsTheGoodsItemToWeChatMoments()
    {
        installWeChat();
        // The page's success callback fires once the request is handed to WeChat.
        assertTrue(exec("Share", "shareGoods", "[\"42\",\"Green tea\"]").endsWith(" S01 Share1 sOK"));
        Intent request = lastBroadcast();
        assertEquals("com.tencent.mm", request.getPackage());
        assertEquals(Share.APP_URL, request.getStringExtra("webpageUrl"));
        assertTrue(request.getStringExtra("title").contains("【Green tea】"));
        assertEquals("WGWG", request.getStringExtra("description"));
        byte[] thumb = request.getByteArrayExtra("thumbData");
        assertNotNull(BitmapFactory.decodeByteArray(thumb, 0, thumb.length));
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, request.getIntExtra("scene", -1));
    }

    @Test
    public void shareWithoutWeChatOrWithOneArgumentFails()
    {
        assertTrue(exec("Share", "shareGoods", "[\"42\",\"Green tea\"]").endsWith("Share1 sInvalid action"));
        assertEquals("您还未安装微信，请安装后再分享", ShadowToast.getTextOfLatestToast());
        assertTrue(exec("Share", "shareGoods", "[\"42\"]").endsWith("Share1 sJSON error"));
    }

    @Test
    public void payAnswersThePageWithTheResult() throws Exception
    {
        String answers = exec("Alipay", "pay", "[\"order\"]");
        // PayTask.pay runs on its own thread, so the page may have to poll for the answer.
        for (int i = 0; i < 50 && answers.isEmpty(); i++)
        {
            Thread.sleep(100);
            answers = prompt("", "gap_poll:" + secret);
        }
        assertTrue(answers.endsWith(" S01 Alipay1 sresultStatus={4000};memo={unpaid};result={}"));
    }

    @Test
    public void payWithoutAnOrderFails()
    {
        assertTrue(exec("Alipay", "pay", "[]").endsWith(" F09 Alipay1 sAlipay remote call failed!"));
    }
}
