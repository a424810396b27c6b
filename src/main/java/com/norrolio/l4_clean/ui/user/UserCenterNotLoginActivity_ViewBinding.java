/*
 * Connects UserCenterNotLoginActivity's three view fields to views found by id in source and
 * routes taps on the toolbar icon to target.onClick. unbind clears those fields and the listener,
 * and a second unbind throws IllegalStateException.
 */
package com.norrolio.l4_clean.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class UserCenterNotLoginActivity_ViewBinding<T extends UserCenterNotLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  private View diyToolbarIvView;

  @UiThread
  public UserCenterNotLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvUserCenter = Utils.findRequiredViewAsType(source, R.id.rv_user_center, "field 'rvUserCenter'", RecyclerView.class);
    target.diyToolbarBg = Utils.findRequiredView(source, R.id.diy_toolbar_bg, "field 'diyToolbarBg'");
    view = Utils.findRequiredView(source, R.id.diy_toolbar_iv, "field 'diyToolbarIv' and method 'onClick'");
    target.diyToolbarIv = Utils.castView(view, R.id.diy_toolbar_iv, "field 'diyToolbarIv'", ImageView.class);
    diyToolbarIvView = view;
    // DebouncingOnClickListener drops clicks that arrive immediately after an accepted one, so a
    // double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvUserCenter = null;
    target.diyToolbarBg = null;
    target.diyToolbarIv = null;

    diyToolbarIvView.setOnClickListener(null);
    diyToolbarIvView = null;

    this.target = null;
  }
}
