/*
 * Supplies PageActivity with a fixed toolbar title; this override is the class's only code.
 */
package com.norrolio.l4_clean.ui.user.credit;

import com.norrolio.l4_clean.base.PageActivity;

/**
 * 信用记录
 */
public class UserCreditFuActivity extends PageActivity {

    @Override
    public String setupToolBarTitle() {
        return "信用记录";
    }
}
