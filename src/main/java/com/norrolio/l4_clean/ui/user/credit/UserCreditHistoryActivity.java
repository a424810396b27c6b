/*
 * Supplies PageActivity with a fixed toolbar title; this override is the class's only code.
 */
package com.norrolio.l4_clean.ui.user.credit;

import com.norrolio.l4_clean.base.PageActivity;

/**
 * 信用历史
 */
public class UserCreditHistoryActivity extends PageActivity {

    @Override
    public String setupToolBarTitle() {
        return "信用历史";
    }
}
