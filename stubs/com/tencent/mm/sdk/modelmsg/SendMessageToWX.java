package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat open SDK's message request.
 */
public class SendMessageToWX
{
    public static class Req
    {
        public static final int WXSceneTimeline = 1;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
