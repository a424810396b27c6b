/*
 * Does the same job for the third registration screen. Six views are bound into the target's
 * fields. Three of them, the two delete icons and the step button, also get debouncing listeners
 * that pass the clicked view to target.onClick. unbind reverses both steps and throws if it is
 * called a second time.
 */
package com.norrolio.l4_clean.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

/**
 * Binds Register3Activity's views into its fields and sends three clicks to target.onClick.
 */
public class Register3Activity_ViewBinding<T extends Register3Activity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it to detect a repeated call.
   */
  protected T target;

  private View viewIvRegisterDeleteName;

  private View viewIvRegisterDeleteId;

  /**
   * Kept so that unbind can detach this listener after the target's button field has been cleared.
   */
  private View viewBtnRegisterStep2;

  @UiThread
  public Register3Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ivRegisterStep3 and etRegisterName get no listener; only the views tied to onClick receive
    // one.
    target.ivRegisterStep3 = Utils.findRequiredViewAsType(source, R.id.iv_register_step3, "field 'ivRegisterStep3'", ImageView.class);
    target.etRegisterName = Utils.findRequiredViewAsType(source, R.id.et_register_name, "field 'etRegisterName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_delete_name, "field 'ivRegisterDeleteName' and method 'onClick'");
    target.ivRegisterDeleteName = Utils.castView(view, R.id.iv_register_delete_name, "field 'ivRegisterDeleteName'", ImageView.class);
    viewIvRegisterDeleteName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so that onClick can tell the two delete icons and the
        // button apart by id.
        target.onClick(p0);
      }
    });
    // A missing or mistyped view here throws during construction, after the delete-name listener
    // is already installed but before the rest are.
    target.etRegisterId = Utils.findRequiredViewAsType(source, R.id.et_register_id, "field 'etRegisterId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_delete_id, "field 'ivRegisterDeleteId' and method 'onClick'");
    target.ivRegisterDeleteId = Utils.castView(view, R.id.iv_register_delete_id, "field 'ivRegisterDeleteId'", ImageView.class);
    viewIvRegisterDeleteId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_step2, "field 'btnRegisterStep2' and method 'onClick'");
    target.btnRegisterStep2 = Utils.castView(view, R.id.btn_register_step2, "field 'btnRegisterStep2'", Button.class);
    viewBtnRegisterStep2 = view;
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
    // Guards against a second unbind, which would otherwise fail on the view references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRegisterStep3 = null;
    target.etRegisterName = null;
    target.ivRegisterDeleteName = null;
    target.etRegisterId = null;
    target.ivRegisterDeleteId = null;
    target.btnRegisterStep2 = null;

    // Each listener holds target, so every one set in the constructor is removed here.
    viewIvRegisterDeleteName.setOnClickListener(null);
    viewIvRegisterDeleteName = null;
    viewIvRegisterDeleteId.setOnClickListener(null);
    viewIvRegisterDeleteId = null;
    viewBtnRegisterStep2.setOnClickListener(null);
    viewBtnRegisterStep2 = null;

    this.target = null;
  }
}
