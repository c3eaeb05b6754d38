// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk): no MiPush service here, so registering never yields a regId.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
