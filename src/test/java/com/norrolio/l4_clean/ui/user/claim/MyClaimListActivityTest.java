/*
 * Checks the claimed-vehicles screen. One test claims two free vehicles through the API, builds
 * the screen and compares every text under its RecyclerView with the expected totals and rows. A
 * second test binds MyClaimListAdapter directly to check the review label.
 */
package com.norrolio.l4_clean.ui.user.claim;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.UiTest;
import com.norrolio.l4_clean.adapter.MyClaimListAdapter;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.api.ApiService;
import com.norrolio.l4_clean.model.bean.ClaimList;
import com.norrolio.l4_clean.model.bean.MyClaimList;
import com.norrolio.l4_clean.model.bean.TolClaim;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class MyClaimListActivityTest extends UiTest {

    /** The header shows the server's totals (whole hours) and the rows the claimed vehicles as 未审核. */
    @Test
    public void showsTotalsAndVehicles() {
        signIn();
        ApiService api = APIFactory.getApiInstance();
        List<ClaimList> free = api.getClaimList().toBlocking().first().getData();
        String i0 = free.get(0).getImei(), i1 = free.get(1).getImei();
        // Both vehicles are claimed in one call as a comma-joined IMEI string, and the call must
        // return status 1.
        assertEquals(1, api.postClaimList(i0 + "," + i1).toBlocking().first().getStatus());
        TolClaim t = api.myTolClaim(null).toBlocking().first().getData().get(0);
        // Total time is divided by 3600 with integer division, so whole hours are shown: 7200
        // gives 2 and 5399 gives 1.
        List<String> want = List.of("车辆消费总额：" + t.getTotalamount() + "元",
                "累计骑行时间：" + Integer.parseInt(t.getTotaltime()) / 3600 + "小时", i0, "未审核", i1, "未审核");
        MyClaimListActivity a = Robolectric.buildActivity(MyClaimListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_my_claim);
        List<String> got = new ArrayList<>();
        // Clears and rereads every text on each poll until they match, since the rows fill in
        // asynchronously.
        await(() -> {
            got.clear();
            texts(rv, got);
            return got.equals(want);
        });
    }

    /** MyClaimListAdapter shows 已审核 only for verified "1"; "0" and a missing value show 未审核. */
    @Test
    public void reviewState() {
        // Gson's lenient parsing accepts the unquoted keys and values; c has no verified field, so
        // its value stays null.
        List<MyClaimList> l = Arrays.asList(new Gson().fromJson(
                "[{imei:a,verified:'1'},{imei:b,verified:'0'},{imei:c}]", MyClaimList[].class));
        MyClaimListAdapter ad = new MyClaimListAdapter(RuntimeEnvironment.getApplication(), l);
        FrameLayout p = new FrameLayout(RuntimeEnvironment.getApplication());
        String s = "";
        // Positions 1 to 3 are bound and position i shows item i-1 (position 1 shows a), so the
        // data rows start after position 0.
        for (int i = 1; i <= 3; i++) {
            RecyclerView.ViewHolder h = ad.createViewHolder(p, ad.getItemViewType(i));
            ad.bindViewHolder(h, i);
            s += text(h.itemView, R.id.tv_my_claim_imei) + text(h.itemView, R.id.tv_my_claim_shenhe);
        }
        assertEquals("a已审核b未审核c未审核", s);
    }
}
