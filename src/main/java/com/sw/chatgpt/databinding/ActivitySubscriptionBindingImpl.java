/*
 * Maps the views of the activity_subscription layout into a 23-entry array and hands them to
 * ActivitySubscriptionBinding as typed fields. With no includes and no observed fields, the
 * binding's only state is a dirty-flag word. invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it, each under a lock on this object.
 */
package com.sw.chatgpt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.sw.chatgpt.R;

public class ActivitySubscriptionBindingImpl extends ActivitySubscriptionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so no slot holds a nested binding.
    sIncludes = null;
    // Slot 0 is the FrameLayout root and this map assigns slots 1 to 22; for example
    // R.id.sv_subscription_main goes to slot 1, which the constructor casts to NestedScrollView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sv_subscription_main, 1);
    sViewsWithIds.put(R.id.iv_subscription_user_icon, 2);
    sViewsWithIds.put(R.id.tv_subscription_user_name, 3);
    sViewsWithIds.put(R.id.tv_subscription_user_out_time, 4);
    sViewsWithIds.put(R.id.iv_subscription_vip_icon, 5);
    sViewsWithIds.put(R.id.barrage_view, 6);
    sViewsWithIds.put(R.id.cl_vip_main_top, 7);
    sViewsWithIds.put(R.id.tv_vip_title_top, 8);
    sViewsWithIds.put(R.id.tv_vip_price_top, 9);
    sViewsWithIds.put(R.id.tv_vip_old_price_top, 10);
    sViewsWithIds.put(R.id.tv_vip_day_money_top, 11);
    sViewsWithIds.put(R.id.svga_vip_tip, 12);
    sViewsWithIds.put(R.id.tv_count_down, 13);
    sViewsWithIds.put(R.id.rv_subscription_vip_type, 14);
    sViewsWithIds.put(R.id.rv_subscription_comment, 15);
    sViewsWithIds.put(R.id.iv_subscription_back, 16);
    sViewsWithIds.put(R.id.cl_pay, 17);
    sViewsWithIds.put(R.id.tv_price_now, 18);
    sViewsWithIds.put(R.id.tv_price_old, 19);
    sViewsWithIds.put(R.id.tv_subscription_wx_pay, 20);
    sViewsWithIds.put(R.id.tv_subscription_ali_pay, 21);
    sViewsWithIds.put(R.id.tv_subscription_unlock_vip, 22);
  }
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * All bits are set at start, so the binding reports pending work until the constructor's
   * invalidateAll replaces them with 1L.
   */
  private long mDirtyFlags = -1L;
  public ActivitySubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActivitySubscriptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means nothing is observed, so onFieldChange can return false for every
    // call. Arguments follow the superclass's parameter order, not slot order: barrageView comes
    // from slot 6, clPay from slot 17.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (ConstraintLayout) bindings[17]
        , (ConstraintLayout) bindings[7]
        , (ImageView) bindings[16]
        , (ImageView) bindings[2]
        , (ImageView) bindings[5]
        , (RecyclerView) bindings[15]
        , (RecyclerView) bindings[14]
        , (NestedScrollView) bindings[1]
        , (SVGAImageView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[20]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view, after the tag that mapBindings used has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because no other source of change exists.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // The layout declares no variables, so every variable is accepted.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No values are written to views; resetting the flags is the whole rebind, and
        // hasPendingBindings returns false until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
}
