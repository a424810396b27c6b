/*
 * Wires five buttons from activity_main to one click handler, which switches on the view id and
 * starts the matching screen. The user-center button chooses between the signed-in and guest
 * screens through LoginUtil.isLogin at click time, so the choice follows the current login state
 * rather than the state at launch.
 */
package com.norrolio.l4_clean.ui.main;

import android.os.Bundle;
import android.view.View;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.ui.help.HelpLockActivity;
import com.norrolio.l4_clean.ui.help.HelpToolActivity;
import com.norrolio.l4_clean.ui.help.HelpWarningActivity;
import com.norrolio.l4_clean.ui.register.Register1Activity;
import com.norrolio.l4_clean.ui.user.UserCenterAlreadyLoginActivity;
import com.norrolio.l4_clean.ui.user.UserCenterNotLoginActivity;
import com.norrolio.l4_clean.util.LoginUtil;

/**
 * The launcher: opens the user center (signed in or guest), login and the three help screens.
 */
public class MainActivity extends ToolBarActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_main_user_center).setOnClickListener(this);
        findViewById(R.id.btn_main_login).setOnClickListener(this);
        findViewById(R.id.btn_main_help_lock).setOnClickListener(this);
        findViewById(R.id.btn_main_help_tool).setOnClickListener(this);
        findViewById(R.id.btn_main_help_warning).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click from an id outside these five cases does nothing.
        switch (view.getId()) {
            case R.id.btn_main_user_center:
                // Checked on every tap, so signing in or out on another screen changes where this
                // button leads next time.
                startActivity(LoginUtil.isLogin() ? UserCenterAlreadyLoginActivity.class : UserCenterNotLoginActivity.class);
                break;
            case R.id.btn_main_login:
                // The login button always opens the first registration step, whatever the current
                // login state.
                startActivity(Register1Activity.class);
                break;
            case R.id.btn_main_help_lock:
                startActivity(HelpLockActivity.class);
                break;
            case R.id.btn_main_help_tool:
                startActivity(HelpToolActivity.class);
                break;
            case R.id.btn_main_help_warning:
                startActivity(HelpWarningActivity.class);
                break;
        }
    }
}
