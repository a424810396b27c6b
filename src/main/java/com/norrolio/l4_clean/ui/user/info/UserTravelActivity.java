/*
 * Gives PageActivity a fixed toolbar title; this override is the class's only code.
 */
package com.norrolio.l4_clean.ui.user.info;

import com.norrolio.l4_clean.base.PageActivity;

/**
 * 我的行程
 */
public class UserTravelActivity extends PageActivity {

    @Override
    public String setupToolBarTitle() {
        return "我的行程";
    }
}
