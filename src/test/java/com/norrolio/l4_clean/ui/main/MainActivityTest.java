/*
 * Checks, under Robolectric, that each main-screen button starts its expected activity by walking
 * parallel arrays of view ids and expected classes in one loop. A sentinel entry signs in midway,
 * so the same user-center button is checked both before and after sign-in.
 */
package com.norrolio.l4_clean.ui.main;

import android.app.Activity;

import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.ui.help.*;
import com.norrolio.l4_clean.ui.register.Register1Activity;
import com.norrolio.l4_clean.ui.user.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    /** Each button opens its screen; the user center follows the sign-in state. */
    @Test
    public void buttonsOpenTheirScreens() {
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] ids = {R.id.btn_main_user_center, R.id.btn_main_login, R.id.btn_main_help_lock,
                R.id.btn_main_help_tool, R.id.btn_main_help_warning, -1, R.id.btn_main_user_center};
        Class<?>[] screens = {UserCenterNotLoginActivity.class, Register1Activity.class, HelpLockActivity.class,
                HelpToolActivity.class, HelpWarningActivity.class, null, UserCenterAlreadyLoginActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // A negative id marks the sign-in step. It has no screen, so screens[i] is null there
            // and the assertion must not be reached.
            if (ids[i] < 0) { signIn(); continue; }
            a.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
