/*
 * Base class for Robolectric tests that talk to a local StubServer. Before each test it points the
 * API at the server and clears sign-in and payment state. await runs the main looper until an
 * asynchronous result shows up. signIn registers a fresh user through the real API and stores it
 * where the app reads it.
 */
package com.norrolio.l4_clean;

import android.os.Looper;

import com.norrolio.arad.Arad;
import com.norrolio.l2_pay.PayUtil;
import com.norrolio.l4_clean.model.api.ApiService;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.MobileCode;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.util.AppHolder;
import com.norrolio.l4_clean.util.Constants;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test under Robolectric with the real L4Application, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;
    private static int users;

    @Before
    public void pointAtServer() throws IOException {
        // One server is shared by every test in the JVM. It is started lazily, and this code never
        // stops it.
        if (server == null) {
            server = StubServer.start();
        }
        Constants.URL = server.apiUrl();
        // Each test starts signed out, whatever the previous test left behind.
        AppHolder.getInstance().setUser(null);
        PayUtil.answerPaid(false);
    }

    /** Runs the main looper until the condition holds, for 10 seconds at most. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is idled before each check, so callbacks posted to the main thread run
            // first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Signs a new user in through the API and keeps it as Register1Activity does. */
    protected static User signIn() {
        // The counter makes each number unique; for example, the third call gives 13900000003.
        String mobile = String.format("139%08d", ++users);
        ApiService api = APIFactory.getApiInstance();
        MobileCode code = api.sendSMSCode(mobile).toBlocking().first().getData();
        // The code passed here is the one the stub server recorded as sent to this number.
        User user = api.registerNLogin(mobile, code.getGuid(), server.sentCode(mobile)).toBlocking().first().getData();
        Arad.preferences.putString(Constants.USER_TOKEN, user.getAccessToken());
        Arad.preferences.putString(Constants.USER_SECRET, user.getAccessSecret());
        // The token and secret are flushed so the preferences hold them before any screen reads
        // them.
        Arad.preferences.flush();
        AppHolder.getInstance().setUser(user);
        return user;
    }
}
