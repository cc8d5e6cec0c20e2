package com.umeng.message;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's push agent, a service on Umeng's servers: it keeps what the calls set and
 * logs each call.
 */
public class PushAgent
{
    private static final String TAG = "PushAgent";
    private static final PushAgent instance = new PushAgent();

    private boolean debugMode;
    private boolean enabled;

    public static PushAgent getInstance(Context context)
    {
        Log.i(TAG, "getInstance " + context.getPackageName());
        return instance;
    }

    public void setDebugMode(boolean debugMode)
    {
        this.debugMode = debugMode;
        Log.i(TAG, "setDebugMode " + debugMode);
    }

    public void enable()
    {
        enabled = true;
        Log.i(TAG, "enable");
    }

    public void onAppStart()
    {
        Log.i(TAG, "onAppStart, enabled: " + enabled + ", debug: " + debugMode);
    }
}
