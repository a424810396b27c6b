/*
 * Drives the real-name step of registration against the server. The submit button stays disabled
 * until both name and ID hold text, and an ID the screen rejects only toasts. An accepted ID
 * finishes the screen, starts step 4 and raises the register step to 3 both in the held user and
 * on the server.
 */
package com.norrolio.l4_clean.ui.register;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.util.AppHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class Register3ActivityTest extends AppTest {

    /** The button needs both fields; a bad ID is refused; a valid one is verified by the server and opens step 4. */
    @Test
    public void verifiesTheRealName() {
        User u = signIn();
        Register3Activity a = Robolectric.buildActivity(Register3Activity.class).setup().get();
        EditText name = a.findViewById(R.id.et_register_name), id = a.findViewById(R.id.et_register_id);
        View ok = a.findViewById(R.id.btn_register_step2);
        // With only the ID filled the button must still be disabled, showing that enabling depends
        // on both fields; this ID is refused by the screen's own check, as the toast below shows.
        id.setText("110105194912310021");
        assertFalse(ok.isEnabled());
        name.setText("张三");
        assertTrue(ok.isEnabled());
        ok.performClick();
        assertEquals("请输入有效的身份证", ShadowToast.getTextOfLatestToast());
        id.setText("");
        assertFalse(ok.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        id.setText("11010519491231002X");
        ok.performClick();
        await(a::isFinishing);
        assertEquals(Register4Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, AppHolder.getInstance().user.getRegister_step());
        // Reads the user back from the server with the session's token and secret, so the step is
        // checked where it is stored and not only in the local copy.
        assertEquals(3, APIFactory.getApiInstance().userInfo(u.getAccessToken(), u.getAccessSecret())
                .toBlocking().first().getData().getRegister_step());
    }
}
