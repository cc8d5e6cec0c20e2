/*
 * Cordova plugin that runs an Alipay payment: for the "pay" action it reads the request string
 * from the first argument, runs PayTask on a new thread and passes the result string to the
 * JavaScript success callback.
 */
package it.garlalor.plugins;

import android.util.Log;

import com.alipay.sdk.app.PayTask;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class Alipay extends CordovaPlugin
{
    public static final String TAG = "Alipay Plugin";

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException
    {
        if (action.equals("pay"))
        {
            return pay(args, callbackContext);
        }
        // Unknown actions also return true, so Cordova reports no invalid action, yet no callback
        // is ever sent for them.
        return true;
    }

    /**
     * @param args 第一个元素为支付请求字符串
     */
    private boolean pay(final JSONArray args, final CallbackContext callbackContext) throws JSONException
    {
        // 订单
        try
        {
            Log.i(TAG, "start pay");
            final String req = args.getString(0);
            Log.i(TAG, req);
            // Runs on its own thread so execute returns at once; the callback is sent later from
            // that thread.
            Runnable payRunnable = new Runnable()
            {

                @Override
                public void run()
                {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(cordova.getActivity());
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(req);
                    callbackContext.success(result);
                }
            };

            // 在后台线程中调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Log.e(TAG, "Alipay remote call failed!");
            callbackContext.error("Alipay remote call failed!");
        }
        return true;
    }
}
