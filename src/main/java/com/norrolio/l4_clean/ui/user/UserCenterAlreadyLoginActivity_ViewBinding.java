/*
 * Ties the signed-in user center's layout to the activity. The constructor looks up thirteen views
 * into the target's fields and gives twelve clickable views a debouncing listener that forwards
 * the clicked view to target.onClick, so a single handler branches on the view id. Ten of the
 * clickable views have no field in the target; only their private references here let unbind
 * detach them. unbind clears the fields, removes every listener and drops the target, and it
 * throws if it is run twice.
 */
package com.norrolio.l4_clean.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

/**
 * Binds UserCenterAlreadyLoginActivity's views and sends the clicks of its entries to
 * target.onClick.
 */
public class UserCenterAlreadyLoginActivity_ViewBinding<T extends UserCenterAlreadyLoginActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it to refuse a second call.
   */
  protected T target;

  /**
   * One private reference per clickable view; for views the target has no field for, this is the
   * only handle unbind can use.
   */
  private View viewIvUserCenterHead;

  private View viewRlUserCenterCredit;

  private View viewLlUserCenterRegisterNot;

  private View viewRlUserCenterClaimMy;

  private View viewRlUserCenterWallet;

  private View viewRlUserCenterTravel;

  private View viewRlUserCenterDiscount;

  private View viewRlUserCenterMessage;

  private View viewRlUserCenterInvite;

  private View viewRlUserCenterGuide;

  private View viewRlUserCenterSetting;

  private View viewDiyToolbarIv;

  @UiThread
  public UserCenterAlreadyLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View, which suits a field typed as View; a missing id
    // throws during construction.
    target.diyToolbarBg = Utils.findRequiredView(source, R.id.diy_toolbar_bg, "field 'diyToolbarBg'");
    target.svUserCenter = Utils.findRequiredViewAsType(source, R.id.sv_user_center, "field 'svUserCenter'", NestedScrollView.class);
    // llUserCenterRegisterNot is both stored in the target and clickable, so one lookup feeds both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_user_center_register_not, "field 'llUserCenterRegisterNot' and method 'onClick'");
    target.llUserCenterRegisterNot = Utils.castView(view, R.id.ll_user_center_register_not, "field 'llUserCenterRegisterNot'", LinearLayout.class);
    viewLlUserCenterRegisterNot = view;
    // DebouncingOnClickListener ignores a click that arrives while another is still pending, so
    // rapid taps on two entries do not both reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_center_head, "field 'ivUserCenterHead' and method 'onClick'");
    target.ivUserCenterHead = Utils.castView(view, R.id.iv_user_center_head, "field 'ivUserCenterHead'", ImageView.class);
    viewIvUserCenterHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These nine views get no listener; they are reached only through the target's fields.
    target.ivRegisterStep2 = Utils.findRequiredViewAsType(source, R.id.iv_register_step2, "field 'ivRegisterStep2'", ImageView.class);
    target.ivRegisterStep3 = Utils.findRequiredViewAsType(source, R.id.iv_register_step3, "field 'ivRegisterStep3'", ImageView.class);
    target.llUserCenterRegister = Utils.findRequiredViewAsType(source, R.id.ll_user_center_register, "field 'llUserCenterRegister'", LinearLayout.class);
    target.tvUserCenterWalletNum = Utils.findRequiredViewAsType(source, R.id.tv_user_center_wallet_num, "field 'tvUserCenterWalletNum'", TextView.class);
    target.tvUserCenterCreditNum = Utils.findRequiredViewAsType(source, R.id.tv_user_center_credit_num, "field 'tvUserCenterCreditNum'", TextView.class);
    target.tvUserCenterNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_center_nick_name, "field 'tvUserCenterNickName'", TextView.class);
    target.tvUserCenterNumberKm = Utils.findRequiredViewAsType(source, R.id.tv_user_center_number_km, "field 'tvUserCenterNumberKm'", TextView.class);
    target.tvUserCenterNumberKg = Utils.findRequiredViewAsType(source, R.id.tv_user_center_number_kg, "field 'tvUserCenterNumberKg'", TextView.class);
    target.tvUserCenterNumberKcal = Utils.findRequiredViewAsType(source, R.id.tv_user_center_number_kcal, "field 'tvUserCenterNumberKcal'", TextView.class);
    // From here on, each entry is looked up only to receive a listener, so the description names
    // just the method and no target field is set.
    view = Utils.findRequiredView(source, R.id.rl_user_center_credit, "method 'onClick'");
    viewRlUserCenterCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_center_claim_my, "method 'onClick'");
    viewRlUserCenterClaimMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_center_wallet, "method 'onClick'");
    viewRlUserCenterWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_center_travel, "method 'onClick'");
    viewRlUserCenterTravel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_center_discount, "method 'onClick'");
    viewRlUserCenterDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_center_message, "method 'onClick'");
    viewRlUserCenterMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_center_invite, "method 'onClick'");
    viewRlUserCenterInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_center_guide, "method 'onClick'");
    viewRlUserCenterGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_center_setting, "method 'onClick'");
    viewRlUserCenterSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar icon goes to the same onClick as the entries, which must tell it apart from them
    // by id.
    view = Utils.findRequiredView(source, R.id.diy_toolbar_iv, "method 'onClick'");
    viewDiyToolbarIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of on the view references below that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.diyToolbarBg = null;
    target.svUserCenter = null;
    target.llUserCenterRegisterNot = null;
    target.ivUserCenterHead = null;
    target.ivRegisterStep2 = null;
    target.ivRegisterStep3 = null;
    target.llUserCenterRegister = null;
    target.tvUserCenterWalletNum = null;
    target.tvUserCenterCreditNum = null;
    target.tvUserCenterNickName = null;
    target.tvUserCenterNumberKm = null;
    target.tvUserCenterNumberKg = null;
    target.tvUserCenterNumberKcal = null;

    // The order of removal differs from the constructor's and does not matter, but all twelve
    // views given a listener must be covered, or that listener keeps holding target.
    viewIvUserCenterHead.setOnClickListener(null);
    viewIvUserCenterHead = null;
    viewRlUserCenterCredit.setOnClickListener(null);
    viewRlUserCenterCredit = null;
    viewLlUserCenterRegisterNot.setOnClickListener(null);
    viewLlUserCenterRegisterNot = null;
    viewRlUserCenterClaimMy.setOnClickListener(null);
    viewRlUserCenterClaimMy = null;
    viewRlUserCenterWallet.setOnClickListener(null);
    viewRlUserCenterWallet = null;
    viewRlUserCenterTravel.setOnClickListener(null);
    viewRlUserCenterTravel = null;
    viewRlUserCenterDiscount.setOnClickListener(null);
    viewRlUserCenterDiscount = null;
    viewRlUserCenterMessage.setOnClickListener(null);
    viewRlUserCenterMessage = null;
    viewRlUserCenterInvite.setOnClickListener(null);
    viewRlUserCenterInvite = null;
    viewRlUserCenterGuide.setOnClickListener(null);
    viewRlUserCenterGuide = null;
    viewRlUserCenterSetting.setOnClickListener(null);
    viewRlUserCenterSetting = null;
    viewDiyToolbarIv.setOnClickListener(null);
    viewDiyToolbarIv = null;

    // Cleared last so that the null check above catches any later call.
    this.target = null;
  }
}
