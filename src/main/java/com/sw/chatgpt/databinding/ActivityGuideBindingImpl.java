/*
 * Binds a layout with a ConstraintLayout root and one ViewPager2, with no includes and no
 * variables. The only state is mDirtyFlags, kept under synchronized(this): invalidateAll sets it
 * to 1 and executeBindings sets it back to 0.
 */
package com.sw.chatgpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sw.chatgpt.R;

public class ActivityGuideBindingImpl extends ActivityGuideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no included layouts, mapBindings fills just two slots: the root as 0 and the pager as
    // 1, hence the size 2 below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guide_view_pager, 1);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1L marks the binding pending from construction until the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  public ActivityGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityGuideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0: nothing is observed, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (ViewPager2) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single flag value is used, 1 after invalidateAll and 0 after executeBindings.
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
        // No view has a bound value, so clearing the flag is all executeBindings does;
        // hasPendingBindings then returns false.
        mDirtyFlags = 0;
    }
  }
}
