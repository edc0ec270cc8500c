/*
 * Completes the item_guide binding: it finds the eight views with ids and runs the data-binding
 * dirty-flag cycle for a layout with no variables. mapBindings fills a nine-slot array guided by
 * sViewsWithIds. The private constructor casts the slots into the superclass fields, and the root
 * ConstraintLayout occupies slot 0. invalidateAll sets the flag, hasPendingBindings reports it and
 * executeBindings clears it.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.sw.chatgpt.R;

public class ItemGuideBindingImpl extends ItemGuideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids take slots 1 to 8 because slot 0 holds the root ConstraintLayout. For example,
    // R.id.tv_confirm goes into bindings[8].
    sViewsWithIds.put(R.id.iv_guide_title, 1);
    sViewsWithIds.put(R.id.tv_guide_tip, 2);
    sViewsWithIds.put(R.id.tv_guide_question, 3);
    sViewsWithIds.put(R.id.iv_guide_bot, 4);
    sViewsWithIds.put(R.id.svga_guide_tip, 5);
    sViewsWithIds.put(R.id.iv_guide_bot2, 6);
    sViewsWithIds.put(R.id.svga_guide_tip2, 7);
    sViewsWithIds.put(R.id.tv_confirm, 8);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;
  public ItemGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 is the root plus the eight ids, so the array reaches slot 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemGuideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow superclass parameter order. For example, ivGuideBot is the first argument
    // but comes from slot 4, and ivGuideTitle comes from slot 1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (ImageView) bindings[1]
        , (SVGAImageView) bindings[5]
        , (SVGAImageView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared first. setRootTag then stores this binding on the root so it can
    // be found from that view later.
    this.rootLayout.setTag(null);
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
    // A local field count of 0 was passed up, so nothing is observed and no change ever triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions exist, so the flag is just cleared, and hasPendingBindings stays false
        // until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
}
