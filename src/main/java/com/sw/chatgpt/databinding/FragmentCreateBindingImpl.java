/*
 * Concrete binding for fragment_create. It maps the inflated tree once, gives the views it finds
 * to the abstract binding's fields, and runs a rebind cycle that updates no view. sViewsWithIds
 * assigns slots 1 to 7 to the view ids, slot 0 holds the root LinearLayout, and the private
 * constructor reads those slots in the superclass's parameter order. The layout declares no
 * variables and observes no fields, so a rebind only clears the dirty flag.
 */
package com.sw.chatgpt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sw.chatgpt.R;

public class FragmentCreateBindingImpl extends FragmentCreateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_search, 1);
    sViewsWithIds.put(R.id.tv_search_un, 2);
    sViewsWithIds.put(R.id.iv_create_my_add, 3);
    sViewsWithIds.put(R.id.iv_create_my_un, 4);
    sViewsWithIds.put(R.id.tv_create_my, 5);
    sViewsWithIds.put(R.id.tab_layout, 6);
    sViewsWithIds.put(R.id.view_pager_create, 7);
  }
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Every bit is set at the start, so a rebind is pending before invalidateAll narrows the value
   * to 1. executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;
  public FragmentCreateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: the root plus the seven ids in sViewsWithIds. This count must stay greater than the
    // highest slot number used there.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentCreateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order and parameter order differ. For example, ivCreateMyAdd, the first parameter,
    // reads slot 3, which is R.id.iv_create_my_add.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TabLayout) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (ViewPager2) bindings[7]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so later lookups on that view return this instance.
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

  /**
   * Always returns false, because the local field count is 0 and no field is observed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
