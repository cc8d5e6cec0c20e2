/*
 * Registers the app id with WeChat each time a broadcast arrives, using a new API object built
 * from the receiver's context; any exception is caught and dropped, so a failed registration goes
 * unnoticed.
 */
package it.garlalor.WGWG.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            IWXAPI api = WXAPIFactory.createWXAPI(context, null);
            api.registerApp("WX_APP_ID_PLACEHOLDER");
        }
        catch (Exception e)
        {
        }
    }
}
