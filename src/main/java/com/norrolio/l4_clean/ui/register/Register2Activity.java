/*
 * Takes a deposit payment as a registration step. It loads the deposit amount, description and two
 * payment methods from the server, lets the user pick one, requests a payment order for it and
 * hands that order to an Alipay or WeChat flow through PayUtil. The activity itself is the
 * PayResultCallBack, so the result arrives in onSuccess, onError or onCancel, which close the
 * progress opened by httpPay. On success the cached user is marked as having paid the deposit and
 * reached step 2, and the screen moves to Register3Activity. A looping scale animation pulses the
 * step marker until onDestroy cancels it.
 */
package com.norrolio.l4_clean.ui.register;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l2_pay.PayResultCallBack;
import com.norrolio.l2_pay.PayType;
import com.norrolio.l2_pay.PayUtil;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.Pay;
import com.norrolio.l4_clean.model.bean.PayDepositSet;
import com.norrolio.l4_clean.model.bean.PayWay;
import com.norrolio.l4_clean.util.AppHolder;
import com.bumptech.glide.Glide;
import com.tencent.mm.sdk.modelpay.PayReq;

import rx.Subscriber;

public class Register2Activity extends ToolBarActivity implements PayResultCallBack {

    @BindView(R.id.btn_register_step2)
    Button btnRegisterStep2;
    @BindView(R.id.tv_register_deposit)
    TextView tvRegisterDeposit;
    @BindView(R.id.tv_register_deposit_desc)
    TextView tvRegisterDepositDesc;
    @BindView(R.id.iv_register_alipay)
    ImageView ivRegisterAlipay;
    @BindView(R.id.tv_register_alipay)
    TextView tvRegisterAlipay;
    @BindView(R.id.iv_register_wechat_choose)
    ImageView ivRegisterWechatChoose;
    @BindView(R.id.iv_register_wechat)
    ImageView ivRegisterWechat;
    @BindView(R.id.tv_register_wechat)
    TextView tvRegisterWechat;
    @BindView(R.id.iv_register_alipay_choose)
    ImageView ivRegisterAlipayChoose;
    @BindView(R.id.iv_register_step2)
    ImageView ivRegisterStep2;

    /**
     * Deposit amount from the server, kept so onSuccess can record what was paid.
     */
    private String mCash;

    /**
     * Payment codes of the two listed methods, filled by httpSet. Both are null until that
     * response arrives.
     */
    private String payment1;
    private String payment2;
    /**
     * True selects the first method (the alipay row) and false the second. It starts on the first.
     */
    private boolean way = true;
    private PayWay alipay = new PayWay();
    private PayWay wechat = new PayWay();

    // the pulse runs for about half an hour, so onDestroy cancels it
    private AnimatorSet point;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step2);
        disableSlideBack();
        ButterKnife.bind(this);
        httpSet();
        // The pulse starts at once, while httpSet's response is still pending.
        setAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // point is always set in onCreate, so it is non-null here.
        point.cancel();
    }

    private void setAnimation() {
        // Each cycle scales the marker from 1 to 1.5 and back to 1 on both axes together.
        ObjectAnimator pointScaleX = ObjectAnimator.ofFloat(ivRegisterStep2, "scaleX", 1f, 1.5f, 1.0f);
        ObjectAnimator pointScaleY = ObjectAnimator.ofFloat(ivRegisterStep2, "scaleY", 1f, 1.5f, 1.0f);
        pointScaleX.setRepeatCount(1000);
        pointScaleY.setRepeatCount(1000);
        point = new AnimatorSet();
        point.play(pointScaleX).with(pointScaleY);
        // The set's duration applies to both children: 2000 ms a cycle. A repeat count of 1000
        // gives 1001 cycles, about 2002 seconds.
        point.setDuration(2000);
        point.start();
    }

    private void httpSet() {
        APIFactory.getApiInstance()
                .payDepositSet(null)
                .compose(RxHelper.<PayDepositSet>handleResult())
                .subscribe(new Subscriber<PayDepositSet>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        MessageUtils.showShortToast(Register2Activity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(PayDepositSet payDepositSet) {
                        // The amount is kept as the server's string and shown with a currency sign
                        // after it, so 30 becomes 30￥.
                        mCash = payDepositSet.getAmount();
                        tvRegisterDeposit.setText(payDepositSet.getAmount() + "￥");
                        tvRegisterDepositDesc.setText(payDepositSet.getDeposit_desc());
                        // The first list entry fills the alipay row and the second fills the
                        // wechat row, so the list must hold at least two entries in that order.
                        alipay = payDepositSet.getPayment_method().get(0);
                        wechat = payDepositSet.getPayment_method().get(1);

                        Glide.with(Register2Activity.this)
                                .load(alipay.getIcon())
                                .into(ivRegisterAlipay);
                        tvRegisterAlipay.setText(alipay.getName());
                        payment1 = alipay.getPayment();

                        Glide.with(Register2Activity.this)
                                .load(wechat.getIcon())
                                .into(ivRegisterWechat);
                        tvRegisterWechat.setText(wechat.getName());
                        payment2 = wechat.getPayment();
                    }
                });
    }

    /**
     * Progress is hidden on an order error, or later by one of the PayResultCallBack methods.
     * onCompleted does nothing, so after a good order the indicator stays up until the payment
     * flow reports back.
     */
    private void httpPay(final String payment) {
        showProgress();
        APIFactory.getApiInstance()
                .payDeposit(payment)
                .compose(RxHelper.<Pay>handleResult())
                .subscribe(new Subscriber<Pay>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(Register2Activity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(Pay pay) {
                        // The branch is picked by comparing the server's payment code with the
                        // literals "alipay" and "wechat". Any other code starts no payment and
                        // leaves the progress shown.
                        if (TextUtils.equals(payment, "alipay")) {
                            PayUtil.pay(Register2Activity.this, PayType.ALI, pay.getSignUrl(), Register2Activity.this);
                        } else if (TextUtils.equals(payment, "wechat")) {
                            // The WeChat client is set up with the order's app id before the
                            // request is built and sent.
                            PayUtil.initWx(pay.getAppid());

                            PayReq req = new PayReq();
                            req.appId = pay.getAppid();
                            req.partnerId = pay.getPartnerid();
                            req.prepayId = pay.getPrepayid();
                            req.packageValue = pay.getPackagestr();
                            req.nonceStr = pay.getNoncestr();
                            // PayReq's timeStamp is a String, so the order's value goes through
                            // String.valueOf.
                            req.timeStamp = String.valueOf(pay.getTimestamp());
                            req.sign = pay.getSign();
                            PayUtil.wxPay(Register2Activity.this, req, Register2Activity.this);
                        }
                    }
                });
    }

    @OnClick({R.id.btn_register_step2, R.id.rl_register_alipay_choose, R.id.rl_register_wechat_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register_step2:
                // Sends the code of the selected method. Tapping before httpSet has answered sends
                // null.
                if (way) {
                    httpPay(payment1);
                } else {
                    httpPay(payment2);
                }
                break;
            case R.id.rl_register_alipay_choose:
                way = true;
                // Only one check mark is visible at a time, matching the value of way.
                ivRegisterAlipayChoose.setVisibility(View.VISIBLE);
                ivRegisterWechatChoose.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_register_wechat_choose:
                way = false;
                ivRegisterWechatChoose.setVisibility(View.VISIBLE);
                ivRegisterAlipayChoose.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(PayType type) {
        hideProgress();
        // Marks the in-memory user from AppHolder as having paid the deposit and moved to step 2
        // before the next step opens.
        AppHolder.getInstance().user.setDeposit(mCash);
        AppHolder.getInstance().user.setDeposit_pay(1);
        AppHolder.getInstance().user.setRegister_step(2);
        MessageUtils.showShortToast(this, "支付成功");
        startActivity(Register3Activity.class);
        finish();
    }

    @Override
    public void onDealing(PayType type) {

    }

    @Override
    public void onError(PayType type, int errorCode) {
        hideProgress();
        MessageUtils.showShortToast(this, "支付失败");
    }

    @Override
    public void onCancel(PayType type) {
        hideProgress();
        MessageUtils.showShortToast(this, "支付取消");
    }

    @Override
    public String setupToolBarTitle() {
        return "押金充值";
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
