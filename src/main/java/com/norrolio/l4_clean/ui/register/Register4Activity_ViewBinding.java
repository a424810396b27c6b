/*
 * Binds the single button of the fourth registration screen into the target and routes its
 * debounced click to target.onClick. unbind undoes both steps and throws if it is called twice.
 */
package com.norrolio.l4_clean.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

/**
 * Binds Register4Activity's button and sends its click to target.onClick.
 */
public class Register4Activity_ViewBinding<T extends Register4Activity> implements Unbinder {
  protected T target;

  private View viewBtnRegisterStep3;

  @UiThread
  public Register4Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_register_step3, "field 'btnRegisterStep3' and method 'onClick'");
    target.btnRegisterStep3 = Utils.castView(view, R.id.btn_register_step3, "field 'btnRegisterStep3'", Button.class);
    viewBtnRegisterStep3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other screens, onClick here takes no argument, so the clicked view is not
        // passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnRegisterStep3 = null;

    // Clearing the listener drops the reference it holds to target.
    viewBtnRegisterStep3.setOnClickListener(null);
    viewBtnRegisterStep3 = null;

    this.target = null;
  }
}
