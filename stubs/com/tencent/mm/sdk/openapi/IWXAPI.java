/*
 * Broadcasts the app id and each request to com.tencent.mm, but only when that package is
 * installed. In the WeChat open SDK, unlike here, IWXAPI is an interface.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

/**
 * Stand-in for the WeChat open SDK's api object: it hands the app id and each request to WeChat,
 * the app com.tencent.mm, by a broadcast, and answers whether WeChat is there to take it.
 */
public class IWXAPI
{
    public static final String WECHAT = "com.tencent.mm";

    private final Context context;
    private String appId;

    IWXAPI(Context context, String appId)
    {
        this.context = context;
        this.appId = appId;
    }

    public boolean isWXAppInstalled()
    {
        try
        {
            context.getPackageManager().getPackageInfo(WECHAT, 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    public boolean registerApp(String appId)
    {
        this.appId = appId;
        return send(new Intent(WECHAT + ".REGISTER_APP"));
    }

    public boolean sendReq(SendMessageToWX.Req req)
    {
        WXMediaMessage message = req.message;
        return send(new Intent(WECHAT + ".SEND_MESSAGE")
                .putExtra("transaction", req.transaction)
                .putExtra("scene", req.scene)
                .putExtra("webpageUrl", message.mediaObject.webpageUrl)
                .putExtra("title", message.title)
                .putExtra("description", message.description)
                .putExtra("thumbData", message.thumbData));
    }

    private boolean send(Intent intent)
    {
        if (!isWXAppInstalled())
        {
            return false;
        }
        context.sendBroadcast(intent.setPackage(WECHAT).putExtra("appId", appId));
        return true;
    }
}
