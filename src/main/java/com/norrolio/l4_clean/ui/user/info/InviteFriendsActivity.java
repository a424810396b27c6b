/*
 * Gives PageActivity a fixed toolbar title; this override is the class's only code.
 */
package com.norrolio.l4_clean.ui.user.info;

import com.norrolio.l4_clean.base.PageActivity;

/**
 * 邀请
 */
public class InviteFriendsActivity extends PageActivity {

    @Override
    public String setupToolBarTitle() {
        return "邀请";
    }
}
