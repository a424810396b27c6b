/*
 * Connects HelpWarningActivity's annotated fields to the views of its layout, through ButterKnife.
 * The constructor looks up each required view in source, casts it, and stores it in the target's
 * field. The three clickable views get debouncing listeners that all forward to target.onClick.
 * unbind undoes this: it nulls the fields, detaches the listeners, and drops the target, so each
 * binding can be cleared once.
 */
package com.norrolio.l4_clean.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class HelpWarningActivity_ViewBinding<T extends HelpWarningActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * The clickable views are held here so that unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View viewLlHelpScanQR;

  private View viewIvHelpUpload;

  private View viewBtnHelp;

  @UiThread
  public HelpWarningActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvHelpTitle = Utils.findRequiredViewAsType(source, R.id.tv_help_title, "field 'tvHelpTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_help_upload, "field 'ivHelpUpload' and method 'onClick'");
    target.ivHelpUpload = Utils.castView(view, R.id.iv_help_upload, "field 'ivHelpUpload'", ImageView.class);
    viewIvHelpUpload = view;
    // Every click view forwards to the same target.onClick, which tells the views apart by view
    // id.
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
    view = Utils.findRequiredView(source, R.id.ll_help_scan_QR, "field 'llHelpScanQR' and method 'onClick'");
    target.llHelpScanQR = Utils.castView(view, R.id.ll_help_scan_QR, "field 'llHelpScanQR'", LinearLayout.class);
    viewLlHelpScanQR = view;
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
    // A second unbind call fails here, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHelpTitle = null;
    target.ivHelpUpload = null;
    target.etHelpAddQuestion = null;
    target.btnHelp = null;
    target.llHelpScanQR = null;
    target.tvHelpLimit = null;
    target.tvHelpImeiCode = null;

    // Clearing the listeners means the views no longer hold the anonymous classes that reference
    // the target.
    viewIvHelpUpload.setOnClickListener(null);
    viewIvHelpUpload = null;
    viewBtnHelp.setOnClickListener(null);
    viewBtnHelp = null;
    viewLlHelpScanQR.setOnClickListener(null);
    viewLlHelpScanQR = null;

    this.target = null;
  }
}
