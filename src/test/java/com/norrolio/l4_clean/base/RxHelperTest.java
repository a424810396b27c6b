/*
 * Checks RxHelper.handleResult against a server failure. A registration with a wrong SMS code must
 * end in onError with the server's own text, delivered on the main thread, and with no value
 * emitted.
 */
package com.norrolio.l4_clean.base;

import android.os.Looper;

import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.model.api.ApiService;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.User;

import org.junit.Test;

import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;

public class RxHelperTest extends AppTest {

    /** A server failure reaches onError, on the main thread, with the server's own message. */
    @Test
    public void failureReachesOnErrorWithTheServersMessage() {
        ApiService api = APIFactory.getApiInstance();
        // A real code request supplies the guid that registerNLogin needs, so the only fault left
        // is the wrong code.
        String guid = api.sendSMSCode("13600000001").toBlocking().first().getData().getGuid();
        TestSubscriber<User> ts = new TestSubscriber<>();
        api.registerNLogin("13600000001", guid, "wrong").compose(RxHelper.<User>handleResult()).subscribe(ts);
        await(() -> !ts.getOnErrorEvents().isEmpty());
        assertEquals("验证码错误", ts.getOnErrorEvents().get(0).getMessage());
        assertEquals(Looper.getMainLooper().getThread(), ts.getLastSeenThread());
        ts.assertNoValues();
    }
}
