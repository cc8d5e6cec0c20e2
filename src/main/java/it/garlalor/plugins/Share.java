/*
 * Shares a goods link to the WeChat timeline from JavaScript. The "shareGoods" action passes a
 * goods id and name, and share builds a web page message from the app's download URL, a title
 * holding the name, the app name as description and the launcher icon as thumbnail. It sends this
 * through the API object that MainActivity created, and shows a toast instead when that object is
 * null or WeChat is not installed.
 */
package it.garlalor.plugins;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

import it.garlalor.WGWG.Application;
import it.garlalor.WGWG.MainActivity;
import it.garlalor.WGWG.R;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 微信分享插件
 */
public class Share extends CordovaPlugin
{

    public static final String APP_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=it.garlalor.WGWG";

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException
    {
        if (action.equals("shareGoods"))
        {
            // Index 0 is the goods id and index 1 the name, but only the name reaches the message;
            // a missing index throws JSONException.
            boolean success = share(args.getString(0), args.getString(1));
            if (success)
            {
                callbackContext.success();
            }
            // On failure no callback is sent, and returning false makes Cordova report an invalid
            // action.
            return success;
        }
        return true;
    }

    /**
     * 分享商品
     *
     * @param goods_id
     * @return success
     */
    private boolean share(String goods_id, String goods_name)
    {
        boolean success = false;
        IWXAPI api = MainActivity.getIWXAPI();

        // api is null until MainActivity.onCreate has run initWeixin.
        if (api == null || !api.isWXAppInstalled())
        {
            Toast.makeText(Application.getInstance(), "您还未安装微信，请安装后再分享", Toast.LENGTH_SHORT).show();
            return success;
        }

        api.registerApp("WX_APP_ID_PLACEHOLDER");

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = APP_URL;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // For goods_name "Tea", the %s turns the title's bracket into 【Tea】.
        msg.title = String.format("我在这里发现了好东东【%s】，保税区发货速度快还包邮啦,大家快来买吧！", goods_name);
        msg.description = Application.getInstance().getString(R.string.app_name);
        Bitmap thumb = BitmapFactory.decodeResource(Application.getInstance().getResources(), R.drawable.icon);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline; // 朋友圈
        success = api.sendReq(req);

        return success;
    }

    private String buildTransaction(final String type)
    {
        // Appends the current time in milliseconds to the type, e.g. "webpage" at 123456789 ms
        // gives "webpage123456789"; a null type yields the bare time.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
