package com.umeng.update;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's update check, a service on Umeng's servers: it keeps what the calls set and
 * logs each call.
 */
public class UmengUpdateAgent
{
    private static final String TAG = "UmengUpdateAgent";
    private static boolean updateOnlyWifi = true;

    public static void setUpdateOnlyWifi(boolean onlyWifi)
    {
        updateOnlyWifi = onlyWifi;
        Log.i(TAG, "setUpdateOnlyWifi " + onlyWifi);
    }

    public static void update(Context context)
    {
        Log.i(TAG, "update " + context.getPackageName() + ", only on Wi-Fi: " + updateOnlyWifi);
    }
}
