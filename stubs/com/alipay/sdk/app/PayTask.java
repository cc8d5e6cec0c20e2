package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Alipay's PayTask, a billing service: no payment is made, and pay always answers
 * unpaid, in the SDK's result-string form.
 */
public class PayTask
{
    public PayTask(Activity activity)
    {
    }

    public String pay(String orderInfo)
    {
        Log.i("PayTask", "pay " + orderInfo);
        return "resultStatus={4000};memo={unpaid};result={}";
    }
}
