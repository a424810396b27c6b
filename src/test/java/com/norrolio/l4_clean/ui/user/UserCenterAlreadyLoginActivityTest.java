/*
 * Exercises the signed-in user center under Robolectric with server data. A signed-in user is
 * created first, then the screen is built, and setUser rewrites single fields of the held User so
 * state-dependent branches can be driven without server calls. Clicks and bus posts are followed
 * by idling the main looper, so the screen's reactions are visible synchronously before each
 * assertion.
 */
package com.norrolio.l4_clean.ui.user;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norrolio.arad.Arad;
import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.ui.register.*;
import com.norrolio.l4_clean.ui.user.claim.MyClaimListActivity;
import com.norrolio.l4_clean.ui.user.credit.UserCreditActivity;
import com.norrolio.l4_clean.ui.user.info.*;
import com.norrolio.l4_clean.util.AppHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class UserCenterAlreadyLoginActivityTest extends AppTest {

    /**
     * Serializes the current user to a JSON tree, replaces or adds the named property, and parses
     * it back into a new User stored via setUser. This lets any field be set even without a
     * setter, but the key must match User's JSON field name, as in "register_step" or "status".
     */
    private static void setUser(String field, Object value) {
        Gson g = new Gson();
        JsonObject o = g.toJsonTree(AppHolder.getInstance().user).getAsJsonObject();
        o.add(field, g.toJsonTree(value));
        AppHolder.getInstance().setUser(g.fromJson(o, User.class));
    }

    private static UserCenterAlreadyLoginActivity open() {
        return Robolectric.buildActivity(UserCenterAlreadyLoginActivity.class).setup().get();
    }

    /**
     * Clicks, drains the main looper so posted work runs, then returns the class of the started
     * activity; getNextStartedActivity removes that intent, so each call sees only its own.
     */
    private static String clickAndNext(UserCenterAlreadyLoginActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Shows the user's money, credit, masked mobile and step panel; each entry opens its screen. */
    @Test
    public void showsUserAndOpensEntries() {
        String m = signIn().getMobile();
        UserCenterAlreadyLoginActivity a = open();
        assertEquals("0.00", a.tvUserCenterWalletNum.getText().toString());
        assertEquals("信用积分100", a.tvUserCenterCreditNum.getText().toString());
        // The nickname masks the middle four digits: for 13700000001, substring(0, 3) gives 137
        // and substring(7) gives 0001, so it reads 137****0001.
        assertEquals(m.substring(0, 3) + "****" + m.substring(7), a.tvUserCenterNickName.getText().toString());
        assertEquals(View.VISIBLE, a.llUserCenterRegisterNot.getVisibility());
        // Ids and screens are parallel arrays where clicking ids[i] must start screens[i], so both
        // must keep the same order and length.
        int[] ids = {R.id.iv_user_center_head, R.id.rl_user_center_credit, R.id.rl_user_center_wallet,
                R.id.rl_user_center_travel, R.id.rl_user_center_discount, R.id.rl_user_center_message,
                R.id.rl_user_center_invite, R.id.rl_user_center_guide, R.id.rl_user_center_setting,
                R.id.ll_user_center_register_not};
        Class<?>[] screens = {UserInfoActivity.class, UserCreditActivity.class, UserWalletActivity.class,
                UserTravelActivity.class, UserDiscountActivity.class, UserMessageActivity.class,
                InviteFriendsActivity.class, UserGuideActivity.class, SettingActivity.class, Register2Activity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), clickAndNext(a, ids[i]));
        }
    }

    /** Step 2 opens Register3; claim: status 4 toasts, 5 opens my claims, others show the dialog. */
    @Test
    public void entriesFollowUserState() {
        signIn();
        UserCenterAlreadyLoginActivity a = open();
        // The user is changed after the screen is open, so this passes only if the click handler
        // reads the state at click time; step 2 leads to Register3.
        setUser("register_step", 2);
        assertEquals(Register3Activity.class.getName(), clickAndNext(a, R.id.ll_user_center_register_not));
        setUser("status", "5");
        assertEquals(MyClaimListActivity.class.getName(), clickAndNext(a, R.id.rl_user_center_claim_my));
        setUser("status", "4");
        a.findViewById(R.id.rl_user_center_claim_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正在审核", ShadowToast.getTextOfLatestToast());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("claimDialog"));
        setUser("status", "0");
        a.findViewById(R.id.rl_user_center_claim_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("claimDialog");
        assertTrue(d.getDialog().isShowing());
        // The dialog path starts no activity; the earlier claim click's intent was already
        // consumed by clickAndNext, so a null here means nothing new.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** After real-name registration a ChangeUserInfoEvent swaps the panels; SignOutEvent finishes. */
    @Test
    public void busEventsUpdateAndFinish() {
        User u = signIn();
        UserCenterAlreadyLoginActivity a = open();
        // Completes real-name registration on the server and reloads the user, so the held user is
        // registered before the event asks the screen to refresh.
        APIFactory.getApiInstance().realName("张三", "11010519491231002X").toBlocking().first();
        AppHolder.getInstance().setUser(APIFactory.getApiInstance()
                .userInfo(u.getAccessToken(), u.getAccessSecret()).toBlocking().first().getData());
        Arad.bus.post(new EventModel.ChangeUserInfoEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.llUserCenterRegisterNot.getVisibility());
        assertEquals(View.VISIBLE, a.llUserCenterRegister.getVisibility());
        assertFalse(a.isFinishing());
        Arad.bus.post(new EventModel.SignOutEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    /** The toolbar background's alpha is scrollY/400 below 400 and 1 from 400 on. */
    @Test
    public void scrollFadesToolbar() throws Exception {
        signIn();
        UserCenterAlreadyLoginActivity a = open();
        // Takes the private scroll listener by reflection and calls it directly, with no real
        // scrolling involved.
        Field f = UserCenterAlreadyLoginActivity.class.getDeclaredField("svListener");
        f.setAccessible(true);
        NestedScrollView.OnScrollChangeListener l = (NestedScrollView.OnScrollChangeListener) f.get(a);
        int[] ys = {100, 400, 900, 300};
        // Expected alpha is min(scrollY / 400, 1): 100 gives 0.25, 400 and 900 give 1, and 300
        // after them gives 0.75. This shows the alpha follows the current position, not the
        // largest position seen.
        float[] alphas = {0.25f, 1f, 1f, 0.75f};
        for (int i = 0; i < ys.length; i++) {
            l.onScrollChange(a.svUserCenter, 0, ys[i], 0, 0);
            assertEquals(alphas[i], a.diyToolbarBg.getAlpha(), 1e-4);
        }
    }
}
