/*
 * Lists the vehicles the user can claim, lets taps toggle a selection flag on each item, and posts
 * the IMEIs of the selected items as one comma-separated string. onCreate binds the views, builds
 * the adapter over mDatas and starts the fetch. The fetch replaces the contents of mDatas and
 * refreshes the adapter. The toolbar's right button gathers the selection and calls httpPostClaim,
 * whose result closes the activity. Selection state lives only on the ClaimList items, so a new
 * fetch drops it.
 */
package com.norrolio.l4_clean.ui.user.claim;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.adapter.ClaimBaseAdapter;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.ClaimList;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ClaimListActivity extends ToolBarActivity {

    @BindView(R.id.currListView)
    ListView currListView;

    /**
     * onNext clears and refills this list instead of reassigning it, so the same instance handed
     * to the adapter in onCreate is the one that changes.
     */
    List<ClaimList> mDatas = new ArrayList<>();
    private ClaimBaseAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_list);
        ButterKnife.bind(this);
        mAdapter = new ClaimBaseAdapter(this, mDatas);
        currListView.setAdapter(mAdapter);
        currListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes mDatas directly because no header view is added to this
                // ListView.
                mDatas.get(i).setSelected(!mDatas.get(i).isSelected());
                mAdapter.notifyDataSetChanged();
            }
        });
        // Runs after the adapter is set, so onNext always has an adapter to refresh.
        httpGetClaimList();
    }

    private void httpGetClaimList() {
        // The progress indicator is hidden again in either onCompleted or onError.
        showProgress();
        APIFactory.getApiInstance()
                .getClaimList()
                .compose(RxHelper.<List<ClaimList>>handleResult())
                .subscribe(new Subscriber<List<ClaimList>>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(ClaimListActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(List<ClaimList> claimLists) {
                        // Clearing first replaces the old rows instead of appending to them, and
                        // this also resets every selection flag.
                        mDatas.clear();
                        mDatas.addAll(claimLists);
                        mAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * The param holds comma-separated IMEIs with no trailing comma, as built by the right toolbar
     * button.
     */
    private void httpPostClaim(String param) {
        showProgress();
        APIFactory.getApiInstance()
                .postClaimList(param)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        MessageUtils.showShortToast(ClaimListActivity.this, "成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(ClaimListActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The activity finishes as soon as a result is emitted. The success toast
                        // comes from onCompleted, which runs after this.
                        finish();
                    }
                });
    }

    @Override
    public String setupToolBarTitle() {
        return "选择可认领车辆";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.icon_back);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        return true;
    }

    @Override
    public boolean setupToolBarRightButton(View rightButton) {
        ((TextView) rightButton).setText("确定");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each selected IMEI is appended with a trailing comma. For example, selected
                // items "A" and "C" give "A,C,", and the substring below trims this to "A,C".
                String imeis = "";
                for (int i = 0; i < mDatas.size(); i++) {
                    ClaimList claimList = mDatas.get(i);
                    if (claimList.isSelected()) {
                        imeis += (claimList.getImei() + ",");
                    }
                }
                // An empty string means no item is selected, so nothing is posted.
                if (!TextUtils.isEmpty(imeis)) {
                    imeis = imeis.substring(0, imeis.length() - 1);
                    httpPostClaim(imeis);
                } else {
                    MessageUtils.showShortToast(ClaimListActivity.this, "请选择车辆");
                }
            }
        });
        return true;
    }
}
