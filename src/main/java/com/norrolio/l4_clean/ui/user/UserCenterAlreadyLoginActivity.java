/*
 * Shows the signed-in user's profile screen. It fills the wallet, avatar, credit, nickname and
 * registration-step views from the user in AppHolder, fades the custom toolbar background in as
 * the page scrolls, and sends taps on each row to other screens. onCreate binds the views and
 * registers on the Arad event bus, then fills the data only when LoginUtil reports a login. A
 * ChangeUserInfoEvent refills the views from the same holder, and a SignOutEvent closes the
 * screen. The pulse held in point is replaced by updateData and cancelled in onDestroy, which also
 * unregisters from the bus.
 */
package com.norrolio.l4_clean.ui.user;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.support.glide.transformations.CropCircleTransformation;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.support.dialog.ClaimDialog;
import com.norrolio.l4_clean.ui.register.Register2Activity;
import com.norrolio.l4_clean.ui.register.Register3Activity;
import com.norrolio.l4_clean.ui.user.claim.MyClaimListActivity;
import com.norrolio.l4_clean.ui.user.credit.UserCreditActivity;
import com.norrolio.l4_clean.ui.user.info.InviteFriendsActivity;
import com.norrolio.l4_clean.ui.user.info.SettingActivity;
import com.norrolio.l4_clean.ui.user.info.UserDiscountActivity;
import com.norrolio.l4_clean.ui.user.info.UserGuideActivity;
import com.norrolio.l4_clean.ui.user.info.UserInfoActivity;
import com.norrolio.l4_clean.ui.user.info.UserMessageActivity;
import com.norrolio.l4_clean.ui.user.info.UserTravelActivity;
import com.norrolio.l4_clean.ui.user.info.UserWalletActivity;
import com.norrolio.l4_clean.util.AppHolder;
import com.norrolio.l4_clean.util.LoginUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterAlreadyLoginActivity extends ToolBarActivity {

    @BindView(R.id.diy_toolbar_bg)
    View                   diyToolbarBg;
    @BindView(R.id.sv_user_center)
    NestedScrollView       svUserCenter;
    @BindView(R.id.ll_user_center_register_not)
    LinearLayout           llUserCenterRegisterNot;
    @BindView(R.id.iv_user_center_head)
    ImageView              ivUserCenterHead;
    @BindView(R.id.iv_register_step2)
    ImageView              ivRegisterStep2;
    @BindView(R.id.iv_register_step3)
    ImageView              ivRegisterStep3;
    @BindView(R.id.ll_user_center_register)
    LinearLayout           llUserCenterRegister;
    @BindView(R.id.tv_user_center_wallet_num)
    TextView               tvUserCenterWalletNum;
    @BindView(R.id.tv_user_center_credit_num)
    TextView               tvUserCenterCreditNum;
    @BindView(R.id.tv_user_center_nick_name)
    TextView               tvUserCenterNickName;
    @BindView(R.id.tv_user_center_number_km)
    TextView               tvUserCenterNumberKm;
    @BindView(R.id.tv_user_center_number_kg)
    TextView               tvUserCenterNumberKg;
    @BindView(R.id.tv_user_center_number_kcal)
    TextView               tvUserCenterNumberKcal;

    /**
     * Scroll distance in pixels over which the toolbar background goes from transparent to opaque;
     * for example, scrollY 100 gives alpha 100 / 400 = 0.25.
     */
    private float end = 400;

    /** The running pulse: ended (icon back to size) before a new one starts, cancelled at onDestroy. */
    private AnimatorSet point;

    /**
     * Maps the scroll position linearly to toolbar alpha and holds it at 1 once the position
     * reaches end; a negative scrollY matches neither branch and leaves alpha unchanged.
     */
    private NestedScrollView.OnScrollChangeListener svListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (scrollY >= 0 && scrollY < end) {
                float alpha = scrollY / end;
                diyToolbarBg.setAlpha(alpha);
            } else if (scrollY >= end) {
                diyToolbarBg.setAlpha(1f);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_already_login);
        ButterKnife.bind(this);
        disableSlideBack();
        // Registration here is paired with the unregister in onDestroy, so the SignOut and
        // ChangeUserInfo handlers can only fire while this activity exists.
        Arad.bus.register(this);
        svUserCenter.setOnScrollChangeListener(svListener);
        // When no user is logged in, the views keep whatever the layout declares.
        if (LoginUtil.isLogin()) updateData(AppHolder.getInstance().user);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Arad.bus.unregister(this);
        // Stops the long-repeating pulse so it does not go on animating a destroyed view.
        if (point != null) point.cancel();
    }

    private void updateData(User user) {
        tvUserCenterWalletNum.setText(user.getMoney());//账户
        // Caching is switched off on disk and in memory, so the avatar is fetched again on every
        // call instead of being served from cache; the placeholder shows until then, and the image
        // is cropped to a circle.
        Glide.with(this)
                .load(user.getAvatar())
                .placeholder(R.drawable.icon_mine)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .bitmapTransform(new CropCircleTransformation(this))
                .into(ivUserCenterHead);
        tvUserCenterCreditNum.setText("信用积分" + user.getScore());
        //昵称
        if (TextUtils.isEmpty(user.getUnickname())) {
            // Masks the phone number by keeping characters 0–2 and 7–10, so "13812345678" shows as
            // "138****5678"; this needs a number of at least 11 characters.
            tvUserCenterNickName.setText(user.getMobile().substring(0, 3) + "****" + user.getMobile().substring(7, 11));
        } else {
            tvUserCenterNickName.setText(user.getUnickname());
        }
        // Step 1 pulses the step-2 icon, and step 2 marks step 2 done and pulses the step-3 icon.
        // Step 3 swaps the not-registered panel for the registered one with ride totals. Any other
        // value leaves the views unchanged.
        switch (user.getRegister_step()) {
            case 1:
                setAnimation(ivRegisterStep2);
                break;
            case 2:
                ivRegisterStep2.setImageResource(R.drawable.attestation_succeed);
                ivRegisterStep3.setImageResource(R.drawable.attestation_underway);
                setAnimation(ivRegisterStep3);
                break;
            case 3://注册成功
                llUserCenterRegisterNot.setVisibility(View.GONE);
                llUserCenterRegister.setVisibility(View.VISIBLE);
                // The three totals are written together, and only when the distance is non-empty.
                if (!TextUtils.isEmpty(user.getTotal_juli())) {
                    tvUserCenterNumberKm.setText(user.getTotal_juli());//公里
                    tvUserCenterNumberKg.setText(user.getTotal_paitan());
                    tvUserCenterNumberKcal.setText(user.getTotal_haoneng());//热量
                }
                break;
        }
    }

    private void setAnimation(ImageView imageView) {
        // Each animator scales 1 → 1.5 → 1 in one cycle; with the 2000 ms duration and 1000
        // repeats, the pulse runs 1001 cycles, about 33 minutes.
        ObjectAnimator pointScaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 1.5f, 1f);
        ObjectAnimator pointScaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 1.5f, 1f);
        pointScaleX.setRepeatCount(1000);
        pointScaleY.setRepeatCount(1000);
        // end() jumps a running pulse to its final value of scale 1, so the step-2 icon is not
        // left enlarged when the pulse moves to step 3.
        if (point != null) point.end();
        point = new AnimatorSet();
        point.play(pointScaleX).with(pointScaleY);
        // The set's duration overrides each child animator's duration, so every cycle lasts 2000
        // ms.
        point.setDuration(2000);
        point.start();
    }

    /**
     * Removes any dialog already tagged "claimDialog" in the same transaction before showing a new
     * one, so repeated taps do not stack dialogs. The back stack entry lets Back undo the
     * transaction.
     */
    private void showClaimDialog(FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("claimDialog");
        if (prev != null) ft.remove(prev);
        ft.addToBackStack(null);
        ClaimDialog dialog = new ClaimDialog();
        dialog.show(ft, "claimDialog");
    }

    @OnClick({R.id.iv_user_center_head, R.id.rl_user_center_credit, R.id.ll_user_center_register_not,
            R.id.rl_user_center_claim_my, R.id.rl_user_center_wallet, R.id.rl_user_center_travel,
            R.id.rl_user_center_discount, R.id.rl_user_center_message, R.id.rl_user_center_invite,
            R.id.rl_user_center_guide, R.id.rl_user_center_setting, R.id.diy_toolbar_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.diy_toolbar_iv://返回
                onBackPressed();
                break;
            case R.id.iv_user_center_head://个人信息
                startActivity(UserInfoActivity.class);
                break;
            case R.id.rl_user_center_credit://信用积分
                startActivity(UserCreditActivity.class);
                break;
            case R.id.ll_user_center_register_not://未注册成功
                // Reads the current step from the holder at tap time; only steps 1 and 2 open a
                // registration screen, and any other value does nothing.
                switch (AppHolder.getInstance().user.getRegister_step()) {
                    case 1:
                        startActivity(Register2Activity.class);
                        break;
                    case 2:
                        startActivity(Register3Activity.class);
                        break;
                }
                break;
            case R.id.rl_user_center_claim_my://我的认领
                // TextUtils.equals tolerates a null status. Status "4" only shows an under-review
                // toast and "5" opens the claim list; any other status, including null, opens the
                // claim dialog.
                if (TextUtils.equals(AppHolder.getInstance().user.getStatus(), "4")) {
                    MessageUtils.showShortToast(this, "正在审核");
                } else if (TextUtils.equals(AppHolder.getInstance().user.getStatus(), "5")) {
                    startActivity(MyClaimListActivity.class);
                } else {
                    showClaimDialog(getSupportFragmentManager());
                }
                break;
            case R.id.rl_user_center_wallet://我的钱包
                startActivity(UserWalletActivity.class);
                break;
            case R.id.rl_user_center_travel://我的行程
                startActivity(UserTravelActivity.class);
                break;
            case R.id.rl_user_center_discount://我的优惠券
                startActivity(UserDiscountActivity.class);
                break;
            case R.id.rl_user_center_message://通知
                startActivity(UserMessageActivity.class);
                break;
            case R.id.rl_user_center_invite://邀请
                startActivity(InviteFriendsActivity.class);
                break;
            case R.id.rl_user_center_guide://引导页
                startActivity(UserGuideActivity.class);
                break;
            case R.id.rl_user_center_setting://设置
                startActivity(SettingActivity.class);
                break;
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread whichever thread posted it, so finish()
     * and view updates are allowed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.SignOutEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.ChangeUserInfoEvent event) {
        // Refills from the holder rather than from the event object, so the holder must be updated
        // before this event is posted.
        updateData(AppHolder.getInstance().user);
    }

}
