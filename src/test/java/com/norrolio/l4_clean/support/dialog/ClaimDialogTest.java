/*
 * Opens the claim dialog from the signed-in user centre twice, once for each button. Each pass
 * checks that the button starts its screen and removes the dialog fragment without leaving a back
 * stack entry.
 */
package com.norrolio.l4_clean.support.dialog;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.ui.main.JoinActivity;
import com.norrolio.l4_clean.ui.user.UserCenterAlreadyLoginActivity;
import com.norrolio.l4_clean.ui.user.claim.ClaimListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ClaimDialogTest extends AppTest {

    /** The dialog's buttons open JoinActivity and ClaimListActivity, close the dialog and leave no back stack entry. */
    @Test
    public void buttonsOpenJoinAndClaimList() {
        signIn();
        FragmentActivity a = Robolectric.buildActivity(UserCenterAlreadyLoginActivity.class).setup().get();
        int[] buttons = {R.id.btn_claim_join, R.id.btn_claim_list};
        Class<?>[] screens = {JoinActivity.class, ClaimListActivity.class};
        for (int i = 0; i < 2; i++) {
            // Each pass reopens the dialog, because the previous pass's button dismissed it.
            a.findViewById(R.id.rl_user_center_claim_my).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog is looked up by the tag "claimDialog", so a changed tag makes d null
            // here.
            DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("claimDialog");
            assertTrue(d.getDialog().isShowing());
            d.getDialog().findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the recorded start, so the second pass sees only its
            // own launch.
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertNull(a.getSupportFragmentManager().findFragmentByTag("claimDialog"));
            // Closing the dialog must not leave a back stack entry behind.
            assertEquals(0, a.getSupportFragmentManager().getBackStackEntryCount());
        }
    }
}
