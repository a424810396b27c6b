package com.norrolio.l4_clean.ui.help;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.UiTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

public class HelpReportTest extends UiTest {
    private static final String IMEI = "863000000000001", PIC = "data:image/png;base64,";

    private static Map<String, Object> last() {
        List<Map<String, Object>> f = server.feedbacks();
        return f.get(f.size() - 1);
    }

    /** Code via the scan screen, counter, optional photo and boxes, submit; returns the stored report. */
    private static Map<String, Object> report(Class<? extends Activity> cls, boolean photo, int... boxes) throws Exception {
        signIn();
        Activity a = Robolectric.buildActivity(cls).setup().get();
        View r = a.getWindow().getDecorView();
        scan(a, IMEI);
        assertEquals(IMEI, text(r, R.id.tv_help_imei_code));
        EditText et = a.findViewById(R.id.et_help_add_question);
        et.setText("刹车");
        assertEquals("还可以输入148个字", text(r, R.id.tv_help_limit));
        et.setText("");
        assertEquals("最多可输入150字", text(r, R.id.tv_help_limit));
        et.setText("坏了!");
        if (photo) pick(a, R.id.iv_help_upload, 26);
        for (int b : boxes) click(a, b);
        click(a, R.id.btn_help);
        awaitToast("提交成功");
        assertTrue(a.isFinishing());
        Map<String, Object> f = last();
        assertEquals(IMEI, f.get("imei"));
        assertEquals("坏了!", f.get("content"));
        String pic = (String) f.get("pic");
        assertTrue(photo ? pic.startsWith(PIC) && pic.length() > PIC.length() : pic == null);
        return f;
    }

    /** HelpLockActivity sends a type 1 report with the scanned code and text. */
    @Test
    public void lockReport() throws Exception {
        Map<String, Object> f = report(HelpLockActivity.class, false);
        assertEquals("1", f.get("type"));
        assertNull(f.get("checkbox_val"));
    }

    /** HelpToolActivity sends a type 2 report with photo and boxes 1,3 joined in box order. */
    @Test
    public void toolReport() throws Exception {
        Map<String, Object> f = report(HelpToolActivity.class, true, R.id.cb_help_tool_3, R.id.cb_help_tool_1);
        assertEquals("2", f.get("type"));
        assertEquals("车铃,车座", f.get("checkbox_val"));
    }

    /** HelpWarningActivity sends a type 3 report with photo. */
    @Test
    public void warningReport() throws Exception {
        Map<String, Object> f = report(HelpWarningActivity.class, true);
        assertEquals("3", f.get("type"));
        assertNull(f.get("checkbox_val"));
    }

    /** Without a code every help screen shows the server's refusal and stays; the tool screen with no box sends no checkbox_val. */
    @Test
    public void refusedWithoutCodeAndNoBoxes() {
        signIn();
        Activity a = null;
        for (Class<? extends Activity> c : List.of(HelpLockActivity.class, HelpWarningActivity.class, HelpToolActivity.class)) {
            ShadowToast.reset();
            a = Robolectric.buildActivity(c).setup().get();
            click(a, R.id.btn_help);
            awaitToast("请输入车辆编码");
            assertFalse(a.isFinishing());
        }
        scan(a, IMEI);
        click(a, R.id.btn_help);
        awaitToast("提交成功");
        assertEquals("2", last().get("type"));
        assertNull(last().get("checkbox_val"));
    }
}
