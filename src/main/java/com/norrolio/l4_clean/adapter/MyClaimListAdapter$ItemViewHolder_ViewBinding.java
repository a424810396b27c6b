/*
 * ButterKnife binding that fills a claim row holder's IMEI text, status text and row layout from
 * its view, and nulls all three on unbind.
 */
package com.norrolio.l4_clean.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class MyClaimListAdapter$ItemViewHolder_ViewBinding<T extends MyClaimListAdapter.ItemViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public MyClaimListAdapter$ItemViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    target.tvMyClaimImei = Utils.findRequiredViewAsType(source, R.id.tv_my_claim_imei, "field 'tvMyClaimImei'", TextView.class);
    target.tvMyClaimShenhe = Utils.findRequiredViewAsType(source, R.id.tv_my_claim_shenhe, "field 'tvMyClaimShenhe'", TextView.class);
    // relativeLayout must be set here, because the ItemViewHolder constructor attaches the click
    // listener to it right after binding.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_my_claim, "field 'relativeLayout'", RelativeLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // unbind also sets this.target to null, so calling it a second time throws instead of clearing
    // twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.tvMyClaimImei = null;
    target.tvMyClaimShenhe = null;
    target.relativeLayout = null;
    this.target = null;
  }
}
