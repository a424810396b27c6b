package com.norrolio.l4_clean.ui.user.credit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.UserCredit;
import com.norrolio.l4_clean.ui.web.WebActivity;
import com.norrolio.l4_clean.util.AppHolder;
import com.norrolio.l4_clean.util.Constants;
import com.norrolio.l4_clean.util.FormatUtil;

import java.util.concurrent.TimeUnit;

import per.lzh.circleprogressbar.CircleProgressBar;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Shows last month's credit and animates the score on a progress circle once the credit request
 * succeeds.
 */
public class UserCreditActivity extends ToolBarActivity {

    @BindView(R.id.tv_user_credit_time)
    TextView tvUserCreditTime;
    @BindView(R.id.tv_user_credit_content)
    TextView tvUserCreditContent;
    @BindView(R.id.tv_user_credit_histroy)
    TextView tvUserCreditHistroy;
    @BindView(R.id.ll_user_credit_rule)
    LinearLayout llUserCreditRule;
    @BindView(R.id.ll_user_credit_record)
    LinearLayout llUserCreditRecord;
    @BindView(R.id.tv_user_credit_percent)
    TextView tvUserCreditPercent;
    @BindView(R.id.cpb_user_credit)
    CircleProgressBar cpbUserCredit;

    /**
     * This is evaluated when the activity object is constructed, before onCreate. A score string
     * that is not a decimal integer throws NumberFormatException, and the activity fails to start.
     */
    Integer score = Integer.parseInt(AppHolder.getInstance().user.getScore());

    /**
     * The credit request, then the timer once the request succeeds. onDestroy cancels it so neither
     * touches views after the activity is gone.
     */
    Subscription mSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_credit);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    private void initData() {
        httpGetCredit();
    }

    // counts down from 100 once per tick to animate the progress circle up to the score
    private void startTimer() {
        // Each 5 ms timer emits once, and repeat runs it score times, so the counter (the score
        // field) goes from 100 down to 100 - score while the circle and the number rise to the
        // score. For example, a score of 80 gives 80 ticks over about 400 ms. A score of 0 gives
        // no ticks, and the circle is never updated.
        int ticks = score;
        score = 100;
        mSubscription = Observable.timer(5, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .repeat(ticks)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // This mutates the field, so after the animation score no longer holds the
                        // starting value.
                        score--;
                        if (score > 0) {
                            // The float cast avoids integer division. For example, a score of 79
                            // gives 1 - 0.79 = 0.21.
                            cpbUserCredit.setPercent(1 - (float) score / 100);
                            tvUserCreditPercent.setText(String.valueOf(100 - score));
                        } else {
                            cpbUserCredit.setPercent(1 - (float) score / 100);
                            // Only a score of 100 brings the counter to 0: the circle fills,
                            // and the score string shows instead of a computed number.
                            tvUserCreditPercent.setText(AppHolder.getInstance().user.getScore());
                        }
                    }
                });
    }

    private void httpGetCredit() {
        mSubscription = APIFactory.getApiInstance().userCredit(null)
                .compose(RxHelper.<UserCredit>handleResult())
                .subscribe(new Subscriber<UserCredit>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        MessageUtils.showLongToast(UserCreditActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(UserCredit userCredit) {
                        tvUserCreditTime.setText(FormatUtil.formatDate2YM(userCredit.getDateline()));
                        tvUserCreditContent.setText(userCredit.getLast_month_score());

                        // The animation starts only after the text fields are filled from a
                        // successful response.
                        startTimer();
                    }
                });
    }


    @OnClick({R.id.tv_user_credit_histroy, R.id.ll_user_credit_rule, R.id.ll_user_credit_record})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_user_credit_histroy:

                startActivity(UserCreditHistoryActivity.class);
                break;

            case R.id.ll_user_credit_rule:
                Bundle bundle = new Bundle();
                bundle.putInt("web", Constants.XYGZJX);
                startActivity(WebActivity.class, bundle);
                break;

            case R.id.ll_user_credit_record:
                startActivity(UserCreditFuActivity.class);
                break;
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "我的信用";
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
}
