/*
 * Shows the user's claimed vehicles in a RecyclerView whose adapter also carries a header summary.
 * onCreate builds the adapter over mDatas, attaches the click listener and then starts two
 * independent requests. httpMyClaimHead sets the adapter's header from a TolClaim, and
 * httpMyClaimData replaces the row list. Nothing orders the two requests, so either result can
 * arrive first. Each one refreshes the whole adapter on its own, and no progress indicator is
 * shown.
 */
package com.norrolio.l4_clean.ui.user.claim;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.adapter.MyClaimListAdapter;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.MyClaimList;
import com.norrolio.l4_clean.model.bean.TolClaim;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class MyClaimListActivity extends ToolBarActivity {

    @BindView(R.id.rv_my_claim)
    RecyclerView rvMyClaim;

    private MyClaimListAdapter mAdapter;
    /**
     * Refilled in place by httpMyClaimData, so the instance passed to the adapter in onCreate
     * stays the one that is updated.
     */
    private List<MyClaimList> mDatas = new ArrayList<>();
    /**
     * Holds the last header element received, or null until httpMyClaimHead delivers a non-empty
     * list.
     */
    private TolClaim mTolClaim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_claim_list);
        ButterKnife.bind(this);
        mAdapter = new MyClaimListAdapter(this, mDatas);
        // The listener field's initializer runs when the activity object is constructed, before
        // onCreate, so it is already non-null here.
        mAdapter.setClickListener(listener);
        rvMyClaim.setLayoutManager(new LinearLayoutManager(this));
        rvMyClaim.setAdapter(mAdapter);
        // Both requests start back to back with no dependency between them. The header and the
        // rows can therefore appear in either order.
        httpMyClaimHead();
        httpMyClaimData();
    }

    private MyClaimListAdapter.OnItemClickListener listener = new MyClaimListAdapter.OnItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            Bundle bundle = new Bundle();
            // position 0 is the header row
            bundle.putString("imei", mDatas.get(position - 1).getImei());
        }
    };

    private void httpMyClaimHead() {
        APIFactory.getApiInstance()
                .myTolClaim(null)
                .compose(RxHelper.<List<TolClaim>>handleResult())
                .subscribe(new Subscriber<List<TolClaim>>() {
                    // A failure of either request shows its message. The header or the list then
                    // stays as it was.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        MessageUtils.showShortToast(MyClaimListActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(List<TolClaim> tolClaims) {
                        // Only the first element is used. An empty list leaves the header as it was.
                        if (tolClaims.isEmpty()) return;
                        mTolClaim = tolClaims.get(0);
                        // The header is handed to the adapter before the refresh, so the redraw
                        // includes it.
                        mAdapter.setHead(mTolClaim);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void httpMyClaimData() {
        APIFactory.getApiInstance()
                .myClaimList(null)
                .compose(RxHelper.<List<MyClaimList>>handleResult())
                .subscribe(new Subscriber<List<MyClaimList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        MessageUtils.showShortToast(MyClaimListActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(List<MyClaimList> myClaimLists) {
                        // Clearing first replaces the previous rows instead of appending to them.
                        mDatas.clear();
                        mDatas.addAll(myClaimLists);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public String setupToolBarTitle() {
        return "我认领的车辆";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.icon_back);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }
}
