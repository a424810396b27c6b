/*
 * Binds views from a source view into the fields of a Register2Activity target and routes clicks
 * on three views to the target's onClick. The constructor looks up each view by its id; Butter
 * Knife's required lookups throw if a view is absent or of the wrong type, so the layout must
 * contain every id used here. The three clickable views are kept in this object so that unbind can
 * detach their listeners. After unbind, the target fields are null and the binding cannot be
 * reused.
 */
package com.norrolio.l4_clean.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class Register2Activity_ViewBinding<T extends Register2Activity> implements Unbinder {
  /**
   * Set to null at the end of unbind; unbind uses that null as its "already cleared" signal.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the target's field cannot be used for that
   * because unbind nulls it first.
   */
  private View viewBtnRegisterStep2;

  private View viewRlRegisterAlipayChoose;

  private View viewRlRegisterWechatChoose;

  @UiThread
  public Register2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivRegisterAlipayChoose = Utils.findRequiredViewAsType(source, R.id.iv_register_alipay_choose, "field 'ivRegisterAlipayChoose'", ImageView.class);
    target.ivRegisterWechatChoose = Utils.findRequiredViewAsType(source, R.id.iv_register_wechat_choose, "field 'ivRegisterWechatChoose'", ImageView.class);
    View view;
    // This view is both a target field and a click source, so it is fetched untyped, then cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_register_step2, "field 'btnRegisterStep2' and method 'onClick'");
    target.btnRegisterStep2 = Utils.castView(view, R.id.btn_register_step2, "field 'btnRegisterStep2'", Button.class);
    viewBtnRegisterStep2 = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same onClick receives all three click sources and must tell them apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    target.ivRegisterStep2 = Utils.findRequiredViewAsType(source, R.id.iv_register_step2, "field 'ivRegisterStep2'", ImageView.class);
    target.tvRegisterDeposit = Utils.findRequiredViewAsType(source, R.id.tv_register_deposit, "field 'tvRegisterDeposit'", TextView.class);
    target.tvRegisterDepositDesc = Utils.findRequiredViewAsType(source, R.id.tv_register_deposit_desc, "field 'tvRegisterDepositDesc'", TextView.class);
    target.ivRegisterAlipay = Utils.findRequiredViewAsType(source, R.id.iv_register_alipay, "field 'ivRegisterAlipay'", ImageView.class);
    target.tvRegisterAlipay = Utils.findRequiredViewAsType(source, R.id.tv_register_alipay, "field 'tvRegisterAlipay'", TextView.class);
    target.ivRegisterWechat = Utils.findRequiredViewAsType(source, R.id.iv_register_wechat, "field 'ivRegisterWechat'", ImageView.class);
    target.tvRegisterWechat = Utils.findRequiredViewAsType(source, R.id.tv_register_wechat, "field 'tvRegisterWechat'", TextView.class);
    // This row has no field on the target, only a click handler, so the lookup is untyped and the
    // view is stored just for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_register_alipay_choose, "method 'onClick'");
    viewRlRegisterAlipayChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_wechat_choose, "method 'onClick'");
    viewRlRegisterWechatChoose = view;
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
    // A second call to unbind fails here rather than hitting null listener fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRegisterAlipayChoose = null;
    target.ivRegisterWechatChoose = null;
    target.btnRegisterStep2 = null;
    target.ivRegisterStep2 = null;
    target.tvRegisterDeposit = null;
    target.tvRegisterDepositDesc = null;
    target.ivRegisterAlipay = null;
    target.tvRegisterAlipay = null;
    target.ivRegisterWechat = null;
    target.tvRegisterWechat = null;

    // Removing each listener drops the anonymous class that captures the target, so the view no
    // longer reaches the activity through it.
    viewBtnRegisterStep2.setOnClickListener(null);
    viewBtnRegisterStep2 = null;
    viewRlRegisterAlipayChoose.setOnClickListener(null);
    viewRlRegisterAlipayChoose = null;
    viewRlRegisterWechatChoose.setOnClickListener(null);
    viewRlRegisterWechatChoose = null;

    this.target = null;
  }
}
