/*
 * Connects HelpToolActivity's fields to views inside a given root, including all eight checkboxes.
 * Clicks on the upload image, the submit button and the scan row go to the activity's single
 * onClick, which tells them apart by view id. unbind clears every field, detaches the three click
 * listeners and drops the target, so it may run only once per binding.
 */
package com.norrolio.l4_clean.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class HelpToolActivity_ViewBinding<T extends HelpToolActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind. A null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * The three clickable views are held here, not read back from the target, because unbind nulls
   * the target's fields before it removes their listeners.
   */
  private View viewIvHelpUpload;

  private View viewBtnHelp;

  private View viewLlHelpScanQR;

  @UiThread
  public HelpToolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvHelpTitle = Utils.findRequiredViewAsType(source, R.id.tv_help_title, "field 'tvHelpTitle'", TextView.class);
    // findRequiredView throws with this description if the id is missing. castView does the same
    // if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.iv_help_upload, "field 'ivHelpUpload' and method 'onClick'");
    target.ivHelpUpload = Utils.castView(view, R.id.iv_help_upload, "field 'ivHelpUpload'", ImageView.class);
    viewIvHelpUpload = view;
    // The debouncing listener drops taps that come too close together before it calls
    // target.onClick.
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
    // Checkboxes are bound by id, so each field gets its own box wherever it sits in the layout.
    // getCheckState reads them in field order 1 to 8.
    target.cbHelpTool1 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_1, "field 'cbHelpTool1'", CheckBox.class);
    target.cbHelpTool2 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_2, "field 'cbHelpTool2'", CheckBox.class);
    target.cbHelpTool3 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_3, "field 'cbHelpTool3'", CheckBox.class);
    target.cbHelpTool4 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_4, "field 'cbHelpTool4'", CheckBox.class);
    target.cbHelpTool5 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_5, "field 'cbHelpTool5'", CheckBox.class);
    target.cbHelpTool6 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_6, "field 'cbHelpTool6'", CheckBox.class);
    target.cbHelpTool7 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_7, "field 'cbHelpTool7'", CheckBox.class);
    target.cbHelpTool8 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_8, "field 'cbHelpTool8'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, which would otherwise work on click views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHelpTitle = null;
    target.ivHelpUpload = null;
    target.etHelpAddQuestion = null;
    target.btnHelp = null;
    target.llHelpScanQR = null;
    target.tvHelpLimit = null;
    target.tvHelpImeiCode = null;
    target.cbHelpTool1 = null;
    target.cbHelpTool2 = null;
    target.cbHelpTool3 = null;
    target.cbHelpTool4 = null;
    target.cbHelpTool5 = null;
    target.cbHelpTool6 = null;
    target.cbHelpTool7 = null;
    target.cbHelpTool8 = null;

    // Removing the listeners stops the debouncing wrappers from calling into the released
    // activity.
    viewIvHelpUpload.setOnClickListener(null);
    viewIvHelpUpload = null;
    viewBtnHelp.setOnClickListener(null);
    viewBtnHelp = null;
    viewLlHelpScanQR.setOnClickListener(null);
    viewLlHelpScanQR = null;

    this.target = null;
  }
}
