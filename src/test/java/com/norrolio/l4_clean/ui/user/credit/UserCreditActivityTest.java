/*
 * Tests the credit screen. open() signs in, overwrites the held user's score through a Gson round
 * trip, builds the screen and waits for its subscription to end. The score text, the progress
 * circle's private percent field and the entry links are then checked.
 */
package com.norrolio.l4_clean.ui.user.credit;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.ui.web.WebActivity;
import com.norrolio.l4_clean.util.AppHolder;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class UserCreditActivityTest extends AppTest {

    private static UserCreditActivity open(String score) {
        signIn();
        Gson g = new Gson();
        JsonObject o = g.toJsonTree(AppHolder.getInstance().user).getAsJsonObject();
        o.addProperty("score", score);
        AppHolder.getInstance().setUser(g.fromJson(o, User.class));
        UserCreditActivity a = Robolectric.buildActivity(UserCreditActivity.class).setup().get();
        // Waits until the subscription exists and has ended, so the text and the circle hold their
        // final values when checked.
        await(() -> a.mSubscription != null && a.mSubscription.isUnsubscribed());
        return a;
    }

    /**
     * Reads the circle view's private percent field by reflection. It is a fraction, so score 80
     * gives 0.8 and 100 gives 1.
     */
    private static float percent(UserCreditActivity a) throws Exception {
        Field f = a.cpbUserCredit.getClass().getDeclaredField("percent");
        f.setAccessible(true);
        return f.getFloat(a.cpbUserCredit);
    }

    /** Shows last month and its score, animates up to 80, and opens history, rules and records. */
    @Test
    public void showsCreditAndOpensEntries() throws Exception {
        UserCreditActivity a = open("80");
        // The expected heading is the current date minus one month in yyyy年MM月 form, so it matches
        // whenever the test runs.
        assertEquals(LocalDate.now().minusMonths(1).format(DateTimeFormatter.ofPattern("yyyy年MM月")),
                a.tvUserCreditTime.getText().toString());
        assertEquals(APIFactory.getApiInstance().userCredit(null).toBlocking().first().getData().getLast_month_score(),
                a.tvUserCreditContent.getText().toString());
        assertEquals("80", a.tvUserCreditPercent.getText().toString());
        assertEquals(0.8f, percent(a), 1e-4);
        int[] ids = {R.id.tv_user_credit_histroy, R.id.ll_user_credit_rule, R.id.ll_user_credit_record};
        Class<?>[] screens = {UserCreditHistoryActivity.class, WebActivity.class, UserCreditFuActivity.class};
        for (int i = 0; i < 3; i++) {
            a.findViewById(ids[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The rules entry opens WebActivity with extra web set to 8, the code WebActivityTest
            // maps to the credit rules page.
            if (i == 1) assertEquals(8, next.getIntExtra("web", 0));
        }
    }

    /** A full score ends at "100" with a full circle. */
    @Test
    public void fullScoreFillsTheCircle() throws Exception {
        UserCreditActivity a = open("100");
        assertEquals("100", a.tvUserCreditPercent.getText().toString());
        assertEquals(1f, percent(a), 1e-6);
    }
}
