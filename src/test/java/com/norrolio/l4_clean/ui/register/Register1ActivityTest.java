package com.norrolio.l4_clean.ui.register;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrolio.arad.Arad;
import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.ui.user.UserCenterAlreadyLoginActivity;
import com.norrolio.l4_clean.util.AppHolder;
import com.norrolio.l4_clean.util.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class Register1ActivityTest extends AppTest {
    private static int n;
    private Register1Activity a;
    private EditText tel, code;
    private TextView get;
    private View ok, del;

    private void start() {
        a = Robolectric.buildActivity(Register1Activity.class).setup().get();
        tel = a.findViewById(R.id.et_register_tel);
        code = a.findViewById(R.id.et_register_code);
        get = a.findViewById(R.id.tv_register_get_code);
        ok = a.findViewById(R.id.btn_register_step1);
        del = a.findViewById(R.id.iv_register_delete_tel);
    }

    private static String newMobile() {
        return String.format("137%08d", ++n);
    }

    /** Gets a code for the number, waits for the timer's first tick and returns the code the phone received. */
    private String getCode(String mobile) {
        tel.setText(mobile);
        shadowOf(Looper.getMainLooper()).idle();
        get.performClick();
        await(() -> get.getText().toString().endsWith("秒"));
        return server.sentCode(mobile);
    }

    /** A bad number is refused; the texted code, checked by the server, signs in, keeps its token and secret and opens the user center. */
    @Test
    public void signsInWithTheServersCode() throws Exception {
        start();
        tel.setText("12345678901");
        get.performClick();
        assertEquals("请输入有效的手机号", ShadowToast.getTextOfLatestToast());
        String mobile = newMobile(), c = getCode(mobile);
        assertEquals("59秒", get.getText().toString());
        code.setText(c);
        ok.performClick();
        await(a::isFinishing);
        User u = AppHolder.getInstance().user;
        String t = Arad.preferences.getString("userToken"), s = Arad.preferences.getString("userSecret");
        assertEquals(u.getAccessToken(), t);
        assertEquals(u.getAccessSecret(), s);
        assertEquals(mobile, APIFactory.getApiInstance().userInfo(t, s).toBlocking().first().getData().getMobile());
        assertEquals(UserCenterAlreadyLoginActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Get-code is enabled only with 11 digits, the delete icon only with text; emptying the number disables both buttons. */
    @Test
    public void buttonsFollowTheNumber() throws Exception {
        start();
        tel.setText("1370000000");
        assertFalse(get.isEnabled());
        assertEquals(View.VISIBLE, del.getVisibility());
        tel.setText("13700000000");
        assertTrue(get.isEnabled());
        tel.setText("");
        assertFalse(get.isEnabled());
        assertEquals(View.GONE, del.getVisibility());
        code.setText(getCode(newMobile()));
        assertTrue(ok.isEnabled());
        tel.setText("");
        assertFalse(ok.isEnabled());
        assertFalse(get.isEnabled());
    }

    /** After the countdown ends, typing the code still enables the verify button. */
    @Test
    public void verifyButtonEnablesAfterTheCountdown() throws Exception {
        start();
        Field f = Register1Activity.class.getDeclaredField("mCurrTime");
        f.setAccessible(true);
        f.setInt(a, 2);
        String c = getCode(newMobile());
        await(() -> get.isEnabled());
        assertEquals("获取验证码", get.getText().toString());
        code.setText(c);
        assertTrue(ok.isEnabled());
    }

    /** When the server refuses the login, or can't be reached for a code, the progress dialog is hidden and the message is shown. */
    @Test
    public void refusedLoginShowsTheServersMessage() throws Exception {
        start();
        String mobile = newMobile(), c = getCode(mobile);
        APIFactory.getApiInstance().sendSMSCode(mobile).toBlocking().first();
        code.setText(c);
        ok.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        await(() -> !d.isShowing());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(AppHolder.getInstance().user);
        assertFalse(a.isFinishing());
        int shown = ShadowToast.shownToastCount();
        Constants.URL = "http://127.0.0.1:1/apis/";
        get.performClick();
        assertTrue(d.isShowing());
        await(() -> !d.isShowing());
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }
}
