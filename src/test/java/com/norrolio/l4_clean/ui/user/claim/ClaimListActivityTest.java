/*
 * Tests the vehicle-claim picker against the server. Rows come from the unclaimed-vehicle list,
 * and tapping a row toggles its checkbox. The 确定 control claims the selected vehicles, and the
 * result is read back through the user's claim list.
 */
package com.norrolio.l4_clean.ui.user.claim;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.UiTest;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.api.ApiService;
import com.norrolio.l4_clean.model.bean.ClaimList;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.*;

public class ClaimListActivityTest extends UiTest {
    /**
     * Waits until the adapter count and the laid-out children both equal the expected rows, so
     * getChildAt can reach every row afterwards.
     */
    private static ClaimListActivity open(int rows) {
        ClaimListActivity a = Robolectric.buildActivity(ClaimListActivity.class).setup().get();
        ListView l = a.findViewById(R.id.currListView);
        await(() -> l.getCount() == rows && l.getChildCount() == rows);
        return a;
    }

    /**
     * Clicks row i through the list's item-click path, idles, then reports that row's checkbox
     * state.
     */
    private static boolean tap(ListView l, int i) {
        l.performItemClick(l.getChildAt(i), i, i);
        idle();
        return ((CheckBox) l.getChildAt(i).findViewById(R.id.cb_claim_select)).isChecked();
    }

    /**
     * Finds the confirm control by its visible text 确定 anywhere under the decor view and clicks
     * it.
     */
    private static void confirm(ClaimListActivity a) {
        click(find(a.getWindow().getDecorView(), v -> v instanceof TextView && "确定".equals(((TextView) v).getText().toString())));
    }

    /**
     * Returns the IMEIs of the vehicles the signed-in user has claimed, in the order the server
     * returns them.
     */
    private static List<String> mine(ApiService api) {
        return api.myClaimList(null).toBlocking().first().getData().stream().map(c -> c.getImei()).collect(Collectors.toList());
    }

    /** Tapped rows toggle their box and 确定 claims exactly the selected vehicles. */
    @Test
    public void claimsSelected() {
        signIn();
        ApiService api = APIFactory.getApiInstance();
        List<ClaimList> free = api.getClaimList().toBlocking().first().getData();
        ClaimListActivity a = open(free.size());
        ListView l = a.findViewById(R.id.currListView);
        assertTrue(tap(l, 0));
        // A second tap on the same row unchecks it, so row 0 is tapped three times to end up
        // selected.
        assertFalse(tap(l, 0));
        assertTrue(tap(l, 0));
        assertTrue(tap(l, 1));
        confirm(a);
        await(a::isFinishing);
        // The claimed list must hold rows 0 and 1, in that order, and nothing else.
        assertEquals(List.of(free.get(0).getImei(), free.get(1).getImei()), mine(api));
    }

    /** With nothing selected the screen asks for a choice and stays; nothing is claimed. */
    @Test
    public void nothingSelectedIsRefused() {
        signIn();
        ApiService api = APIFactory.getApiInstance();
        ClaimListActivity a = open(api.getClaimList().toBlocking().first().getData().size());
        confirm(a);
        awaitToast("请选择车辆");
        assertFalse(a.isFinishing());
        assertTrue(mine(api).isEmpty());
    }
}
