/*
 * Stand-in for the Tencent image SDK's telemetry base (Beacon usage reports,
 * com.tencent.qcloud.image.decoder.track), which no registry here serves. A telemetry service is
 * not rebuilt: this takes the SDK's arguments and sends nothing.
 */
package com.tencent.qcloud.image.decoder.track;

import android.content.Context;

public class BaseBeaconService {

    public BaseBeaconService(String tag, Context context, boolean enabled, String sdkVersionName, int sdkVersionCode) {
    }
}
