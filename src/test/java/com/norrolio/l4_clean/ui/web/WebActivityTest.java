/*
 * Checks that WebActivity, given an int extra web, loads the page URL the server lists for that
 * code. The test then fetches that URL itself to confirm the page's text.
 */
package com.norrolio.l4_clean.ui.web;

import android.content.Intent;
import android.webkit.WebView;

import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.Web;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WebActivityTest extends AppTest {

    /** Code 4 loads the served terms page and code 8 the served credit rules page. */
    @Test
    public void loadsTheServersPageForItsCode() throws Exception {
        Web web = APIFactory.getApiInstance().web().toBlocking().first().getData();
        // Each case holds the code, the expected URL from the server's Web bean, and a phrase the
        // fetched page must contain.
        Object[][] cases = {{4, web.getFwtk(), "服务条款"}, {8, web.getXygzjx(), "信用规则"}};
        for (Object[] c : cases) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("web", (int) c[0]);
            WebView wv = Robolectric.buildActivity(WebActivity.class, i).setup().get().findViewById(R.id.wv_web);
            await(() -> c[1].equals(shadowOf(wv).getLastLoadedUrl()));
            // Opens a real connection and reads the page as UTF-8; try-with-resources closes the
            // stream even when the assertion fails.
            try (InputStream in = new URL((String) c[1]).openStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains((String) c[2]));
            }
        }
    }
}
