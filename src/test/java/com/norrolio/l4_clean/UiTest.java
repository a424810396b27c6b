/*
 * Helpers for screen tests: clicks that drain the main looper, toast waits and depth-first view
 * searches. viaResult plays through an activity started for result: it builds the started screen
 * from the captured intent, lets the test drive it, then hands the result back. scan and pick use
 * viaResult for the code-entry screen and the image picker.
 */
package com.norrolio.l4_clean;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norrolio.l4_clean.ui.unlock.ScanUnlockActivity;
import com.yancy.imageselector.ImageSelectorActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Base for screen tests: clicks, toasts, view lookups and the screens the app opens for result. */
public abstract class UiTest extends AppTest {
    /**
     * Bytes written as p.png, so the image picker has a picture to list.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View v) {
        v.performClick();
        // Idling after the click runs whatever the click posted to the main thread.
        idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void awaitToast(String text) {
        // Only the latest toast is compared, so a later toast with other text hides an earlier
        // match.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The first view in the tree under v that matches p, or null. */
    protected static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), p);
            if (f != null) return f;
        }
        return null;
    }

    protected static void texts(View v, List<String> out) {
        // Unlike StartAppTest's collector, this one also collects hidden TextViews.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** Clicks id in a, runs act in the screen cls it started for result code and hands that screen's result back. */
    protected static <T extends Activity> void viaResult(Activity a, int id, int code, Class<T> cls, Consumer<T> act) {
        click(a, id);
        // If the click started no activity for result, r is null and the assertions below fail.
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(code, r.requestCode);
        assertEquals(cls.getName(), r.intent.getComponent().getClassName());
        // Robolectric does not launch the started screen itself, so it is built here from the
        // captured intent.
        T s = Robolectric.buildActivity(cls, r.intent).setup().get();
        act.accept(s);
        // act must have made s finish, so that its result code and intent are final.
        assertTrue(s.isFinishing());
        // Delivers s's result to a's onActivityResult, paired with the original request intent.
        shadowOf(a).receiveResult(r.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        idle();
    }

    /** Types code in the code screen opened from ll_help_scan_QR. */
    protected static void scan(Activity a, String code) {
        viaResult(a, R.id.ll_help_scan_QR, 3, ScanUnlockActivity.class, s -> {
            // The scan screen also gets the request code 3 as its "key" extra.
            assertEquals(3, s.getIntent().getIntExtra("key", 0));
            ((EditText) s.findViewById(R.id.et_scan_code)).setText(code);
            click(s, R.id.btn_scan_confirm);
        });
    }

    /** Picks a PNG file in the picker opened from id. */
    protected static void pick(Activity a, int id, int code) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "ImageSelector/Pictures");
        dir.mkdirs();
        // The file is written before the picker opens; the picker's list must then hold exactly
        // one entry.
        Files.write(new File(dir, "p.png").toPath(), PNG);
        viaResult(a, id, code, ImageSelectorActivity.class, s -> {
            ListView l = (ListView) find(s.getWindow().getDecorView(), v -> v instanceof ListView);
            assertEquals(1, l.getCount());
            // Clicking item 0 picks the written image, and viaResult then expects the picker to be
            // finishing.
            l.performItemClick(l.getAdapter().getView(0, null, l), 0, 0);
        });
    }
}
