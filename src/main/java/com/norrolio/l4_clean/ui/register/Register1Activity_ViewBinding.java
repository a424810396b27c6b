/*
 * Connects the activity's views to its fields on construction and disconnects them in unbind. The
 * constructor finds each view by id in source and stores a typed reference in the target's field.
 * For the four clickable views it also keeps a private reference and installs a debouncing
 * listener that forwards the clicked view to target.onClick. unbind clears the target's fields,
 * removes the listeners and drops the target, and it may run only once.
 */
package com.norrolio.l4_clean.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

/**
 * Binds Register1Activity's views into its fields and sends four clicks to target.onClick.
 */
public class Register1Activity_ViewBinding<T extends Register1Activity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  protected T target;

  /**
   * Held apart from the target's fields so that unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View viewIvRegisterDeleteTel;

  private View viewTvRegisterGetCode;

  private View viewBtnRegisterStep1;

  private View viewTvRegisterPact;

  @UiThread
  public Register1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the string names the field in that message.
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    target.etRegisterTel = Utils.findRequiredViewAsType(source, R.id.et_register_tel, "field 'etRegisterTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_delete_tel, "field 'ivRegisterDeleteTel' and method 'onClick'");
    target.ivRegisterDeleteTel = Utils.castView(view, R.id.iv_register_delete_tel, "field 'ivRegisterDeleteTel'", ImageView.class);
    viewIvRegisterDeleteTel = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the single onClick can branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_get_code, "field 'tvRegisterGetCode' and method 'onClick'");
    target.tvRegisterGetCode = Utils.castView(view, R.id.tv_register_get_code, "field 'tvRegisterGetCode'", TextView.class);
    viewTvRegisterGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_step1, "field 'btnRegisterStep1' and method 'onClick'");
    target.btnRegisterStep1 = Utils.castView(view, R.id.btn_register_step1, "field 'btnRegisterStep1'", Button.class);
    viewBtnRegisterStep1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_pact, "field 'tvRegisterPact' and method 'onClick'");
    target.tvRegisterPact = Utils.castView(view, R.id.tv_register_pact, "field 'tvRegisterPact'", TextView.class);
    viewTvRegisterPact = view;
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
    // A second unbind fails here instead of dereferencing the view references that were nulled by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etRegisterCode = null;
    target.etRegisterTel = null;
    target.ivRegisterDeleteTel = null;
    target.tvRegisterGetCode = null;
    target.btnRegisterStep1 = null;
    target.tvRegisterPact = null;

    // Removing each listener drops the view's hold on the anonymous listener, which in turn holds
    // target.
    viewIvRegisterDeleteTel.setOnClickListener(null);
    viewIvRegisterDeleteTel = null;
    viewTvRegisterGetCode.setOnClickListener(null);
    viewTvRegisterGetCode = null;
    viewBtnRegisterStep1.setOnClickListener(null);
    viewBtnRegisterStep1 = null;
    viewTvRegisterPact.setOnClickListener(null);
    viewTvRegisterPact = null;

    // Cleared last so that the null check above catches any later call.
    this.target = null;
  }
}
