package com.dravera.taizhou.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 屏幕开关：灭屏时停掉定位服务，亮屏或解锁时再启动它
 */
public class ScreenBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, LocService.class);
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            context.stopService(service);
        } else {
            context.startService(service);
        }
    }
}
