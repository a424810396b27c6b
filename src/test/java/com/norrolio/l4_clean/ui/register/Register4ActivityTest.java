/*
 * Checks that leaving the final registration screen, by its button or by back, starts the
 * signed-in user center and finishes the activity.
 */
package com.norrolio.l4_clean.ui.register;

import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.ui.user.UserCenterAlreadyLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class Register4ActivityTest extends AppTest {

    /** The button, and back, each open the user center and finish. */
    @Test
    public void buttonAndBackOpenTheUserCenter() {
        // A fresh activity is built on each pass because the first pass finishes it; pass 0 clicks
        // the button and pass 1 presses back.
        for (int i = 0; i < 2; i++) {
            Register4Activity a = Robolectric.buildActivity(Register4Activity.class).setup().get();
            if (i == 0) {
                a.findViewById(R.id.btn_register_step3).performClick();
            } else {
                a.onBackPressed();
            }
            assertEquals(UserCenterAlreadyLoginActivity.class.getName(),
                    shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertTrue(a.isFinishing());
        }
    }
}
