/*
 * Shows a help list for visitors who are not logged in, with a toolbar whose background fades in
 * and whose icon changes as the list scrolls. initData attaches the adapter to the mDatas list
 * before the single fetch from notUserCenterList. onNext therefore only appends to that same list
 * and notifies the adapter. Errors show the message in a toast and leave the list empty.
 */
package com.norrolio.l4_clean.ui.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.adapter.UserCenterNotLoginAdapter;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.UserNotLoginHelp;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class UserCenterNotLoginActivity extends ToolBarActivity {

    @BindView(R.id.rv_user_center)
    RecyclerView           rvUserCenter;
    @BindView(R.id.diy_toolbar_bg)
    View                   diyToolbarBg;
    @BindView(R.id.diy_toolbar_iv)
    ImageView              diyToolbarIv;

    private UserCenterNotLoginAdapter mAdapter;
    private List<UserNotLoginHelp>    mDatas = new ArrayList<>();

    /**
     * RecyclerView reports only per-scroll deltas, so the offset is summed here; for example, dy
     * 200 twice gives 400 and alpha 400 / 800 = 0.5.
     */
    private float scrolledDistance = 0;
    private float end              = 800;
    private RecyclerView.OnScrollListener rvListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrolledDistance += dy;
            if (scrolledDistance >= 0 && scrolledDistance < end) {
                float alpha = scrolledDistance / end;
                diyToolbarBg.setAlpha(alpha);
                // Below 800 the icon is the white variant and from 800 up it is the back icon; the
                // resource is set again on every scroll callback.
                diyToolbarIv.setImageResource(R.drawable.icon_white);
            } else if (scrolledDistance >= end) {
                diyToolbarBg.setAlpha(1f);
                diyToolbarIv.setImageResource(R.drawable.icon_back);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_not_login);
        ButterKnife.bind(this);
        disableSlideBack();
        initData();
    }

    private void initData() {
        rvUserCenter.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UserCenterNotLoginAdapter(this, mDatas);
        rvUserCenter.setAdapter(mAdapter);
        rvUserCenter.addOnScrollListener(rvListener);
        httpGetData();
    }

    private void httpGetData() {
        APIFactory.getApiInstance().notUserCenterList()
                .compose(RxHelper.<List<UserNotLoginHelp>>handleResult())
                .subscribe(new Subscriber<List<UserNotLoginHelp>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        MessageUtils.showLongToast(UserCenterNotLoginActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(List<UserNotLoginHelp> userNotLoginHelps) {
                        // Appends to the list the adapter already holds; httpGetData runs once per
                        // onCreate, so items are not added twice.
                        mDatas.addAll(userNotLoginHelps);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick(R.id.diy_toolbar_iv)
    public void onClick() {
        onBackPressed();
    }
}
