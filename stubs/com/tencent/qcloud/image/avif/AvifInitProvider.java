/*
 * Stand-in for the Tencent AVIF SDK's init provider (com.tencent.qcloud.image.avif), which no
 * registry here serves. The SDK's provider keeps the app context from its manifest entry for the
 * SDK's telemetry; no such provider runs here, so there is no init context.
 */
package com.tencent.qcloud.image.avif;

import android.content.Context;

public class AvifInitProvider {

    public static Context getInitContext() {
        return null;
    }
}
