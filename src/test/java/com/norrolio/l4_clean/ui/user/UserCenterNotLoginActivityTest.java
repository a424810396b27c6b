/*
 * Checks the signed-out user center. Its list must show the server's help items in the same order,
 * and its scroll listener must fade the toolbar in and swap its icon.
 */
package com.norrolio.l4_clean.ui.user;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.UserNotLoginHelp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UserCenterNotLoginActivityTest extends AppTest {

    /** The server's help items are listed with their titles. */
    @Test
    public void listsTheServersHelpItems() {
        List<String> expected = new ArrayList<>();
        for (UserNotLoginHelp h : APIFactory.getApiInstance().notUserCenterList().toBlocking().first().getData()) {
            expected.add(h.getTitle());
        }
        // The expected titles come from the same API the screen calls; the count is fixed at four
        // so the screen's rows can be read by index.
        assertEquals(4, expected.size());
        RecyclerView rv = Robolectric.buildActivity(UserCenterNotLoginActivity.class).setup().get().findViewById(R.id.rv_user_center);
        List<String> shown = new ArrayList<>();
        // Waits until four child views are laid out, since rows appear only after the asynchronous
        // load.
        await(() -> rv.getChildCount() == 4);
        for (int i = 0; i < 4; i++) {
            shown.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_help_item_title)).getText().toString());
        }
        assertEquals(expected, shown);
    }

    /** Scrolling fades the toolbar in over 800 px, then switches to the back icon. */
    @Test
    public void scrollFadesToolbar() throws Exception {
        UserCenterNotLoginActivity a = Robolectric.buildActivity(UserCenterNotLoginActivity.class).setup().get();
        Field f = UserCenterNotLoginActivity.class.getDeclaredField("rvListener");
        f.setAccessible(true);
        RecyclerView.OnScrollListener l = (RecyclerView.OnScrollListener) f.get(a);
        int[] dys = {200, 400, 200};
        // The listener gets deltas, not positions, so alpha follows the running total over 800:
        // 200 gives 0.25, 600 gives 0.75 and 800 gives 1.
        float[] alphas = {0.25f, 0.75f, 1f};
        // The icon stays icon_white below full opacity and becomes icon_back once the running
        // total reaches 800.
        int[] icons = {R.drawable.icon_white, R.drawable.icon_white, R.drawable.icon_back};
        for (int i = 0; i < 3; i++) {
            l.onScrolled(a.rvUserCenter, 0, dys[i]);
            assertEquals(alphas[i], a.diyToolbarBg.getAlpha(), 1e-4);
            assertEquals(icons[i], shadowOf(a.diyToolbarIv.getDrawable()).getCreatedFromResId());
        }
    }
}
