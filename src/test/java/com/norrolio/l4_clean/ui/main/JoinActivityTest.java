/*
 * Tests JoinActivity's form. A full submission with three text fields and three picked photos must
 * reach the stub server and update the user's status. The form rules tie the submit button and
 * each clear icon to whether the fields hold text. FIELDS pairs each text field with its clear
 * icon.
 */
package com.norrolio.l4_clean.ui.main;

import android.view.View;
import android.widget.EditText;

import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.UiTest;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.util.AppHolder;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

public class JoinActivityTest extends UiTest {
    private static final int[][] FIELDS = {{R.id.et_register_name, R.id.iv_register_delete_name},
            {R.id.et_register_id, R.id.iv_register_delete_id}, {R.id.et_join_car, R.id.iv_join_car}};

    private static EditText field(JoinActivity a, int i) {
        return a.findViewById(FIELDS[i][0]);
    }

    /** With the fields and three photos the application reaches the server and the user is refreshed. */
    @Test
    public void joinReachesServer() throws Exception {
        User u = signIn();
        JoinActivity a = Robolectric.buildActivity(JoinActivity.class).setup().get();
        // Each field gets the same pattern plus its index; for example, field 2 gets
        // 110101199001011232, an 18-character value.
        for (int i = 0; i < 3; i++) field(a, i).setText("11010119900101123" + i);
        // Each photo slot opens the picker with its own request code, 49 to 51.
        pick(a, R.id.join_p1, 49);
        pick(a, R.id.join_p2, 50);
        pick(a, R.id.join_p3, 51);
        click(a, R.id.btn_register_step2);
        awaitToast("已提交");
        assertTrue(a.isFinishing());
        // The status is checked in AppHolder and again through a fresh userInfo request, so the
        // screen must refresh the held user as well as submit.
        assertEquals("4", AppHolder.getInstance().user.getStatus());
        assertEquals("4", APIFactory.getApiInstance().userInfo(u.getAccessToken(), u.getAccessSecret())
                .toBlocking().first().getData().getStatus());
    }

    /** Submit is enabled only with all three fields; delete icons follow their fields; no photos gives a toast. */
    @Test
    public void formRules() {
        signIn();
        JoinActivity a = Robolectric.buildActivity(JoinActivity.class).setup().get();
        View b = a.findViewById(R.id.btn_register_step2);
        // Submit stays disabled until the third field is filled, while each clear icon appears as
        // soon as its own field has text.
        for (int i = 0; i < 3; i++) {
            assertFalse(b.isEnabled());
            assertEquals(View.GONE, a.findViewById(FIELDS[i][1]).getVisibility());
            field(a, i).setText("x");
            assertEquals(View.VISIBLE, a.findViewById(FIELDS[i][1]).getVisibility());
        }
        // Clearing any one field disables submit, and refilling it restores the full form for the
        // next pass.
        for (int i = 0; i < 3; i++) {
            assertTrue(b.isEnabled());
            click(a, FIELDS[i][1]);
            assertEquals("", field(a, i).getText().toString());
            assertEquals(View.GONE, a.findViewById(FIELDS[i][1]).getVisibility());
            assertFalse(b.isEnabled());
            field(a, i).setText("x");
        }
        click(b);
        // With every field filled but no photo, submit only shows a toast and the screen stays
        // open.
        awaitToast("请上传图片");
        assertFalse(a.isFinishing());
    }
}
