/*
 * Completes the item_vip binding by finding its five views with ids and by running the dirty-flag
 * cycle for a layout with no variables. mapBindings fills a six-slot array using sViewsWithIds,
 * and slot 0 is the root ConstraintLayout, which becomes clVipMain. invalidateAll sets the flag,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.sw.chatgpt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sw.chatgpt.R;

public class ItemVipBindingImpl extends ItemVipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids take slots 1 to 5, and slot 0 holds the root. For example, R.id.iv_vip_tip goes into
    // bindings[5].
    sViewsWithIds.put(R.id.tv_vip_title, 1);
    sViewsWithIds.put(R.id.tv_vip_price, 2);
    sViewsWithIds.put(R.id.tv_vip_old_price, 3);
    sViewsWithIds.put(R.id.tv_vip_day_money, 4);
    sViewsWithIds.put(R.id.iv_vip_tip, 5);
  }

  private long mDirtyFlags = -1L;
  public ItemVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 counts the root plus the five ids, which matches the highest slot, 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root in slot 0 is passed as clVipMain, so no separate rootLayout field is kept.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // The tag is cleared on clVipMain because it is the root. setRootTag then records this binding
    // on that view.
    this.clVipMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // The superclass was given a local field count of 0, so no observable is tracked and this
    // always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to bind, so clearing the flag finishes the pass until invalidateAll
        // sets it again.
        mDirtyFlags = 0;
    }
  }
}
