/*
 * Robolectric tests of MainActivity check three things: that launching loads the bundled page and
 * starts WeChat and Umeng services, that a pause and resume logs a Umeng session without the
 * warning that contains "called before", and that WeChat's refresh broadcast makes the app
 * register its id again. The service checks read what the stubs log through ShadowLog, or what
 * they broadcast through the shadowed application.
 */
package it.garlalor.WGWG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.umeng.analytics.MobclickAgent;

import it.garlalor.plugins.PluginsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void launchLoadsThePageAndStartsTheServices()
    {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        WebView webView = activity.findViewById(100);
        assertEquals("file:///android_asset/www/index.html", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(MainActivity.getIWXAPI());
        // The stub's only-Wi-Fi flag starts as true, so "false" shows that
        // setUpdateOnlyWifi(false) ran before update.
        assertTrue(ShadowLog.getLogsForTag("UmengUpdateAgent").toString().contains("only on Wi-Fi: false"));
        // onAppStart logs "enabled: true" only if enable() was called first on the shared
        // PushAgent instance.
        assertTrue(ShadowLog.getLogsForTag("PushAgent").toString().contains("onAppStart, enabled: true"));
    }

    @Test
    public void resumeAndPauseReportToUmengInPairs() throws InterruptedException
    {
        MobclickAgent.setDebugMode(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // This waits for the session line that setup produces, and clearing the log next lets the
        // later wait see only the lines from this pause and resume.
        awaitUmengSession();
        ShadowLog.clear();
        controller.pause().resume();
        String umeng = awaitUmengSession();
        assertTrue(umeng.contains("session:"));
        assertFalse(umeng.contains("called before"));
    }

    /** Umeng reports on a thread of its own, and each resume ends in a line about the session. */
    private static String awaitUmengSession() throws InterruptedException
    {
        // Polls at most 50 times at 100 ms, about five seconds. On timeout it still returns the
        // log, and the caller's assertion fails.
        for (int i = 0; i < 50 && !ShadowLog.getLogsForTag("MobclickAgent").toString().contains("session:"); i++)
        {
            Thread.sleep(100);
        }
        return ShadowLog.getLogsForTag("MobclickAgent").toString();
    }

    @Test
    public void weChatRefreshRegistersTheAppAgain()
    {
        // Without the package com.tencent.mm installed, the stub's send returns false and
        // broadcasts nothing.
        PluginsTest.installWeChat();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Runs the main looper so that the broadcast is delivered and handled before the last sent
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent register = PluginsTest.lastBroadcast();
        assertEquals("com.tencent.mm", register.getPackage());
        assertEquals("WX_APP_ID_PLACEHOLDER", register.getStringExtra("appId"));
    }
}
