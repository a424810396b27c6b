/*
 * Fills UserCreditActivity's view fields from a root view, routes clicks on three of those views
 * to target.onClick, and undoes all of this in unbind. The constructor needs a source that already
 * holds every listed id, so it must run after the layout is set. The three clickable views are
 * also kept in fields of their own. This lets unbind detach their listeners after the target's
 * fields have been cleared.
 */
package com.norrolio.l4_clean.ui.user.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

import per.lzh.circleprogressbar.CircleProgressBar;

public class UserCreditActivity_ViewBinding<T extends UserCreditActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after target.tvUserCreditHistroy is set to
   * null.
   */
  private View viewHistroy;

  private View viewRule;

  private View viewRecord;

  @UiThread
  public UserCreditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails, using the quoted description, if the id is absent or the view is of
    // another type.
    target.tvUserCreditTime = Utils.findRequiredViewAsType(source, R.id.tv_user_credit_time, "field 'tvUserCreditTime'", TextView.class);
    target.tvUserCreditContent = Utils.findRequiredViewAsType(source, R.id.tv_user_credit_content, "field 'tvUserCreditContent'", TextView.class);
    // Clickable views are found and cast in two separate steps, so the untyped view can be stored
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_user_credit_histroy, "field 'tvUserCreditHistroy' and method 'onClick'");
    target.tvUserCreditHistroy = Utils.castView(view, R.id.tv_user_credit_histroy, "field 'tvUserCreditHistroy'", TextView.class);
    viewHistroy = view;
    // A debouncing listener suppresses rapid repeat clicks before it forwards to target.onClick,
    // which chooses its branch by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_credit_rule, "field 'llUserCreditRule' and method 'onClick'");
    target.llUserCreditRule = Utils.castView(view, R.id.ll_user_credit_rule, "field 'llUserCreditRule'", LinearLayout.class);
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_credit_record, "field 'llUserCreditRecord' and method 'onClick'");
    target.llUserCreditRecord = Utils.castView(view, R.id.ll_user_credit_record, "field 'llUserCreditRecord'", LinearLayout.class);
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserCreditPercent = Utils.findRequiredViewAsType(source, R.id.tv_user_credit_percent, "field 'tvUserCreditPercent'", TextView.class);
    target.cpbUserCredit = Utils.findRequiredViewAsType(source, R.id.cpb_user_credit, "field 'cpbUserCredit'", CircleProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since every field below is already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUserCreditTime = null;
    target.tvUserCreditContent = null;
    target.tvUserCreditHistroy = null;
    target.llUserCreditRule = null;
    target.llUserCreditRecord = null;
    target.tvUserCreditPercent = null;
    target.cpbUserCredit = null;

    // Removing the listeners drops the anonymous classes that hold target, so the activity is no
    // longer reachable through these views.
    viewHistroy.setOnClickListener(null);
    viewHistroy = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;

    this.target = null;
  }
}
