/*
 * Runs a phone-number sign-in: the user types a number, asks for an SMS code, types the code and
 * submits both to a combined register-and-login call. One text watcher on both fields turns the
 * get-code and submit buttons on or off. canListen is cleared during the 60-second countdown from
 * startTimer, which keeps typing from re-enabling get-code before the countdown ends.
 * httpSendSMSCode stores the server's guid and starts that countdown. httpRegisterNLogin sends the
 * number, that guid and the typed code, so it depends on an earlier successful code request. A
 * successful login saves the user and tokens, posts a login event, opens the user center and
 * finishes this screen.
 */
package com.norrolio.l4_clean.ui.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.MobileCode;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.ui.user.UserCenterAlreadyLoginActivity;
import com.norrolio.l4_clean.ui.web.WebActivity;
import com.norrolio.l4_clean.util.AppHolder;
import com.norrolio.l4_clean.util.Constants;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class Register1Activity extends ToolBarActivity {

    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.et_register_tel)
    EditText etRegisterTel;
    @BindView(R.id.iv_register_delete_tel)
    ImageView ivRegisterDeleteTel;
    @BindView(R.id.tv_register_get_code)
    TextView tvRegisterGetCode;
    @BindView(R.id.btn_register_step1)
    Button btnRegisterStep1;
    @BindView(R.id.tv_register_pact)
    TextView tvRegisterPact;

    /**
     * Guid returned with the SMS code. It stays null until a send succeeds, and is sent back with
     * the login request.
     */
    private String mGuid;
    /**
     * Number captured when get-code was tapped. Submit uses this value, not whatever the phone
     * field holds later.
     */
    private String mMobile;

    /**
     * False while the countdown runs, so the text watcher leaves the get-code button disabled.
     */
    private boolean canListen = true;

    private Subscription mSubscription;
    /**
     * Seconds left in the countdown. It is reset to 60 after the last tick, so the next request
     * starts a full countdown.
     */
    private int mCurrTime = 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step1);
        // Binding must come before initData, which uses the bound fields.
        ButterKnife.bind(this);
        disableSlideBack();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its ticks no longer touch this activity's views after
        // destruction.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    private void initData() {
        etRegisterTel.addTextChangedListener(etWatcher);
        etRegisterCode.addTextChangedListener(etWatcher);
        // Both buttons start disabled until the watcher sees input that allows them.
        tvRegisterGetCode.setEnabled(false);
        btnRegisterStep1.setEnabled(false);
    }

    private void startTimer() {
        // Emits one tick per second, 60 times, because repeat reads mCurrTime once, while it is
        // still 60. Trace: ticks 1 to 59 take mCurrTime from 59 down to 1 and show that count with
        // the button off. Tick 60 reaches 0, restores the label and button, resets mCurrTime to 60
        // and sets canListen again.
        mSubscription = Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .repeat(mCurrTime)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        mCurrTime--;
                        if (mCurrTime > 0) {
                            canListen = false;
                            tvRegisterGetCode.setText(mCurrTime + "秒");
                            tvRegisterGetCode.setBackgroundResource(R.drawable.orange_btn_shape_off);
                            tvRegisterGetCode.setEnabled(false);
                        } else {
                            tvRegisterGetCode.setText("获取验证码");
                            tvRegisterGetCode.setBackgroundResource(R.drawable.orange_btn_shape_on);
                            tvRegisterGetCode.setEnabled(true);
                            mCurrTime = 60;
                            canListen = true;
                        }
                    }
                });
    }

    private void httpSendSMSCode(String tel) {
        // Progress is hidden in onCompleted on success and in onError on failure, so the indicator
        // closes on either outcome.
        showProgress();
        APIFactory.getApiInstance()
                .sendSMSCode(tel)
                .compose(RxHelper.<MobileCode>handleResult())
                .subscribe(new Subscriber<MobileCode>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        MessageUtils.showShortToast(Register1Activity.this, "验证码发送成功，请注意查收");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideProgress();
                        MessageUtils.showShortToast(Register1Activity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(MobileCode mobileCode) {
                        // The countdown starts only after the server has answered with a code, not
                        // when the button is tapped.
                        startTimer();
                        mGuid = mobileCode.getGuid();
                    }
                });
    }

    private void httpRegisterNLogin(String tel, String code) {
        showProgress();
        APIFactory.getApiInstance()
                .registerNLogin(tel, mGuid, code)
                .compose(RxHelper.<User>handleResult())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        MessageUtils.showShortToast(Register1Activity.this, "已登录");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(Register1Activity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(User user) {
                        // A null user leaves the screen as it is, with only the toast from
                        // onCompleted.
                        if (user != null) {
                            AppHolder.getInstance().setUser(user);
                            // Token and secret go to preferences and are flushed together right
                            // after, next to the in-memory user set above.
                            Arad.preferences.putString(Constants.USER_TOKEN, user.getAccessToken());
                            Arad.preferences.putString(Constants.USER_SECRET, user.getAccessSecret());
                            Arad.preferences.flush();

                            // resume push delivery if it was stopped on logout
                            if (JPushInterface.isPushStopped(getApplicationContext())) {
                                JPushInterface.resumePush(getApplicationContext());
                            }

                            // The event is posted before navigating, so listeners on the bus learn
                            // of the login while this screen is finishing.
                            Arad.bus.post(new EventModel.LoginEvent(user));
                            startActivity(UserCenterAlreadyLoginActivity.class);
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_register_delete_tel, R.id.tv_register_get_code, R.id.btn_register_step1, R.id.tv_register_pact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_register_delete_tel:
                // Clearing the text fires the watcher, which hides this icon and disables both
                // buttons.
                etRegisterTel.setText("");
                break;
            case R.id.tv_register_get_code:
                mMobile = etRegisterTel.getText().toString();
                // The format check runs on tap. The watcher only checks that the number is 11
                // characters long.
                if (!StringUtils.isPhoneFormat(mMobile)) {
                    MessageUtils.showShortToast(Register1Activity.this, "请输入有效的手机号");
                } else {
                    httpSendSMSCode(mMobile);
                }
                break;
            case R.id.btn_register_step1:
                // the server checks the typed code against the one it sent
                httpRegisterNLogin(mMobile, etRegisterCode.getText().toString());
                break;
            case R.id.tv_register_pact:
                Bundle bundle = new Bundle();
                bundle.putInt("web", Constants.FWTK);
                startActivity(WebActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by both fields, so each change re-reads both of them rather than using the edited
     * text s.
     */
    private TextWatcher etWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(etRegisterTel.getText())) {
                ivRegisterDeleteTel.setVisibility(View.VISIBLE);
                // Get-code turns on only at exactly 11 characters and only outside a countdown.
                if (canListen && etRegisterTel.length() == 11) {
                    tvRegisterGetCode.setEnabled(true);
                    tvRegisterGetCode.setBackgroundResource(R.drawable.orange_btn_shape_on);
                }
                // Submit turns on once both the phone and code fields hold text.
                if (!TextUtils.isEmpty(etRegisterCode.getText())) {
                    btnRegisterStep1.setEnabled(true);
                    btnRegisterStep1.setBackgroundResource(R.drawable.orange_btn_shape_on);
                }
            } else {
                // An empty phone field resets everything: the icon is hidden and both buttons are
                // disabled with the off background.
                ivRegisterDeleteTel.setVisibility(View.GONE);
                tvRegisterGetCode.setEnabled(false);
                btnRegisterStep1.setEnabled(false);
                tvRegisterGetCode.setBackgroundResource(R.drawable.orange_btn_shape_off);
                btnRegisterStep1.setBackgroundResource(R.drawable.orange_btn_shape_off);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public String setupToolBarTitle() {
        return "手机验证";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.icon_back);
        // The back icon behaves like the system back action.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        return true;
    }
}
