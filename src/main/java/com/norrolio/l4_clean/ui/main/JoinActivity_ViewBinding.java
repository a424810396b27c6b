/*
 * Binds JoinActivity's views from a source view hierarchy into the activity's fields, and sends
 * clicks on seven of those views to the single target.onViewClicked handler; unbind undoes both
 * steps. The constructor finds each required view by id, casts it to its field type and stores it
 * on the target. For each clickable view it also keeps its own reference, so unbind can detach
 * that view's listener later. The target reference is the shared state: it is set in the
 * constructor and nulled at the end of unbind, so unbind works once per binding.
 */
package com.norrolio.l4_clean.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class JoinActivity_ViewBinding<T extends JoinActivity> implements Unbinder {
  /**
   * Activity being bound. It becomes null in unbind, and that null is what makes a second unbind
   * call fail.
   */
  protected T target;

  /**
   * Each clickable view is also held here, apart from the target's field, because unbind nulls the
   * target's fields first and still needs these references afterwards to remove the listeners.
   */
  private View viewRegisterDeleteName;

  private View viewRegisterDeleteId;

  private View viewJoinP1;

  private View viewJoinP2;

  private View viewJoinP3;

  private View viewRegisterStep2;

  private View viewJoinCar;

  /**
   * Runs on the UI thread. Each lookup below fails with its description string, naming the field
   * and any method, if source has no view with that id or the view is not of the expected class.
   */
  @UiThread
  public JoinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etRegisterName = Utils.findRequiredViewAsType(source, R.id.et_register_name, "field 'etRegisterName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_delete_name, "field 'ivRegisterDeleteName' and method 'onViewClicked'");
    target.ivRegisterDeleteName = Utils.castView(view, R.id.iv_register_delete_name, "field 'ivRegisterDeleteName'", ImageView.class);
    viewRegisterDeleteName = view;
    // Every clickable view forwards to the same onViewClicked, so that method has to tell the
    // views apart itself. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegisterId = Utils.findRequiredViewAsType(source, R.id.et_register_id, "field 'etRegisterId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_delete_id, "field 'ivRegisterDeleteId' and method 'onViewClicked'");
    target.ivRegisterDeleteId = Utils.castView(view, R.id.iv_register_delete_id, "field 'ivRegisterDeleteId'", ImageView.class);
    viewRegisterDeleteId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_p1, "field 'joinP1' and method 'onViewClicked'");
    target.joinP1 = Utils.castView(view, R.id.join_p1, "field 'joinP1'", ImageView.class);
    viewJoinP1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_p2, "field 'joinP2' and method 'onViewClicked'");
    target.joinP2 = Utils.castView(view, R.id.join_p2, "field 'joinP2'", ImageView.class);
    viewJoinP2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_p3, "field 'joinP3' and method 'onViewClicked'");
    target.joinP3 = Utils.castView(view, R.id.join_p3, "field 'joinP3'", ImageView.class);
    viewJoinP3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons and their group are bound as plain fields with no listener, so unbind only
    // has to null them.
    target.rbJoinYes = Utils.findRequiredViewAsType(source, R.id.rb_join_yes, "field 'rbJoinYes'", RadioButton.class);
    target.rbJoinNo = Utils.findRequiredViewAsType(source, R.id.rb_join_no, "field 'rbJoinNo'", RadioButton.class);
    target.rgJoin = Utils.findRequiredViewAsType(source, R.id.rg_join, "field 'rgJoin'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_register_step2, "field 'btnRegisterStep2' and method 'onViewClicked'");
    target.btnRegisterStep2 = Utils.castView(view, R.id.btn_register_step2, "field 'btnRegisterStep2'", Button.class);
    viewRegisterStep2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etJoinCar = Utils.findRequiredViewAsType(source, R.id.et_join_car, "field 'etJoinCar'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_join_car, "field 'ivJoinCar' and method 'onViewClicked'");
    target.ivJoinCar = Utils.castView(view, R.id.iv_join_car, "field 'ivJoinCar'", ImageView.class);
    viewJoinCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etRegisterName = null;
    target.ivRegisterDeleteName = null;
    target.etRegisterId = null;
    target.ivRegisterDeleteId = null;
    target.joinP1 = null;
    target.joinP2 = null;
    target.joinP3 = null;
    target.rbJoinYes = null;
    target.rbJoinNo = null;
    target.rgJoin = null;
    target.btnRegisterStep2 = null;
    target.etJoinCar = null;
    target.ivJoinCar = null;

    // The anonymous listeners capture target, so removing them stops each view from keeping the
    // activity reachable after unbind.
    viewRegisterDeleteName.setOnClickListener(null);
    viewRegisterDeleteName = null;
    viewRegisterDeleteId.setOnClickListener(null);
    viewRegisterDeleteId = null;
    viewJoinP1.setOnClickListener(null);
    viewJoinP1 = null;
    viewJoinP2.setOnClickListener(null);
    viewJoinP2 = null;
    viewJoinP3.setOnClickListener(null);
    viewJoinP3 = null;
    viewRegisterStep2.setOnClickListener(null);
    viewRegisterStep2 = null;
    viewJoinCar.setOnClickListener(null);
    viewJoinCar = null;

    // Cleared last, so a repeat call hits the check at the top instead of dereferencing the
    // already-nulled view fields.
    this.target = null;
  }
}
