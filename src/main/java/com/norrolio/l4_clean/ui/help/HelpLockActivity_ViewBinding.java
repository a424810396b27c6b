/*
 * Connects HelpLockActivity's bound fields to views inside a given root, and routes clicks on the
 * scan row and the submit button to the activity's onClick. unbind undoes both, and it may run
 * only once per binding.
 */
package com.norrolio.l4_clean.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class HelpLockActivity_ViewBinding<T extends HelpLockActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewLlHelpScanQR;

  private View viewBtnHelp;

  @UiThread
  public HelpLockActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type. The layout must therefore contain all six ids.
    target.tvHelpTitle = Utils.findRequiredViewAsType(source, R.id.tv_help_title, "field 'tvHelpTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_help_scan_QR, "field 'llHelpScanQR' and method 'onClick'");
    target.llHelpScanQR = Utils.castView(view, R.id.ll_help_scan_QR, "field 'llHelpScanQR'", LinearLayout.class);
    viewLlHelpScanQR = view;
    // The debouncing listener drops taps that come too close together, then forwards to
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etHelpAddQuestion = Utils.findRequiredViewAsType(source, R.id.et_help_add_question, "field 'etHelpAddQuestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_help, "field 'btnHelp' and method 'onClick'");
    target.btnHelp = Utils.castView(view, R.id.btn_help, "field 'btnHelp'", Button.class);
    viewBtnHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHelpLimit = Utils.findRequiredViewAsType(source, R.id.tv_help_limit, "field 'tvHelpLimit'", TextView.class);
    target.tvHelpImeiCode = Utils.findRequiredViewAsType(source, R.id.tv_help_imei_code, "field 'tvHelpImeiCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, because the first call clears it at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHelpTitle = null;
    target.llHelpScanQR = null;
    target.etHelpAddQuestion = null;
    target.btnHelp = null;
    target.tvHelpLimit = null;
    target.tvHelpImeiCode = null;

    viewLlHelpScanQR.setOnClickListener(null);
    viewLlHelpScanQR = null;
    viewBtnHelp.setOnClickListener(null);
    viewBtnHelp = null;

    this.target = null;
  }
}
