/*
 * Gives PageActivity a fixed toolbar title; this override is the class's only code.
 */
package com.norrolio.l4_clean.ui.user.info;

import com.norrolio.l4_clean.base.PageActivity;

/**
 * 设置
 */
public class SettingActivity extends PageActivity {

    @Override
    public String setupToolBarTitle() {
        return "设置";
    }
}
