package com.norrolio.l4_clean.ui.register;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norrolio.l2_pay.PayUtil;
import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.util.AppHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class Register2ActivityTest extends AppTest {
    private Register2Activity a;

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks pay and waits for its toast, with the progress dialog shown meanwhile and hidden after. */
    private String pay() {
        int shown = ShadowToast.shownToastCount();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_register_step2).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        await(() -> ShadowToast.shownToastCount() > shown);
        assertFalse(d.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Shows the server's deposit; unpaid answers fail with either method; a paid one sets step 2 and opens step 3. */
    @Test
    public void paysTheDeposit() {
        signIn();
        a = Robolectric.buildActivity(Register2Activity.class).setup().get();
        await(() -> !text(R.id.tv_register_deposit).isEmpty());
        assertEquals("199￥", text(R.id.tv_register_deposit));
        assertEquals("押金199元，无未完成订单时可随时申请退还，原路返回。", text(R.id.tv_register_deposit_desc));
        assertEquals("支付宝", text(R.id.tv_register_alipay));
        assertEquals("微信支付", text(R.id.tv_register_wechat));
        assertEquals("支付失败", pay());
        a.findViewById(R.id.rl_register_wechat_choose).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_register_wechat_choose).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_register_alipay_choose).getVisibility());
        assertEquals("支付失败", pay());
        PayUtil.answerPaid(true);
        assertEquals("支付成功", pay());
        assertEquals(2, AppHolder.getInstance().user.getRegister_step());
        assertEquals(Register3Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** Deposit settings and an order the server refuses (nobody signed in) show the server's message; the order hides the progress dialog. */
    @Test
    public void refusedOrderShowsTheServersMessage() {
        a = Robolectric.buildActivity(Register2Activity.class).setup().get();
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("请先登录", pay());
        assertFalse(a.isFinishing());
    }
}
