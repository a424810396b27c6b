/*
 * Finds the ListView with id currListView in the inflated tree and stores it in the activity's
 * currListView field. unbind nulls that field and the target, so a second unbind throws.
 */
package com.norrolio.l4_clean.ui.user.claim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

/**
 * Binds ClaimListActivity's list view.
 */
public class ClaimListActivity_ViewBinding<T extends ClaimListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClaimListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the tree has no view with this id; the quoted field name is used in that error
    // message.
    target.currListView = Utils.findRequiredViewAsType(source, R.id.currListView, "field 'currListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.currListView = null;

    this.target = null;
  }
}
