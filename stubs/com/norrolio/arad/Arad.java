// Stand-in for the base library's global holder (not the original; written from what the app calls).
package com.norrolio.arad;

import org.greenrobot.eventbus.EventBus;

public class Arad {
    public static AradPreferences preferences;
    public static EventBus bus;
}
