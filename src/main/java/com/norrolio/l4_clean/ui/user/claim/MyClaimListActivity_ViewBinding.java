/*
 * Finds the RecyclerView with id rv_my_claim in the inflated tree and stores it in the activity's
 * rvMyClaim field. unbind nulls that field and the target, so a second unbind throws.
 */
package com.norrolio.l4_clean.ui.user.claim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

/**
 * Binds MyClaimListActivity's list.
 */
public class MyClaimListActivity_ViewBinding<T extends MyClaimListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyClaimListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the tree has no view with this id; the quoted field name is used in that error
    // message.
    target.rvMyClaim = Utils.findRequiredViewAsType(source, R.id.rv_my_claim, "field 'rvMyClaim'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMyClaim = null;

    this.target = null;
  }
}
