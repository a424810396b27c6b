// Stand-in for the base library's Application (not the original; sets up preferences and the event bus only).
package com.norrolio.arad;

import android.app.Application;

import org.greenrobot.eventbus.EventBus;

public abstract class AradApplication extends Application {
    private AradApplicationConfig config;
    // The original crash handler is not rebuilt; this only records that it was turned off.
    private boolean crashHandlerDisabled;

    @Override
    public void onCreate() {
        super.onCreate();
        Arad.preferences = new AradPreferences(getSharedPreferences("arad", MODE_PRIVATE));
        Arad.bus = EventBus.getDefault();
        config = appConfig();
    }

    public void disableCrashHandler() {
        crashHandlerDisabled = true;
    }

    protected abstract AradApplicationConfig appConfig();
}
