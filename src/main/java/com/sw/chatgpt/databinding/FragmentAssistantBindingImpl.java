/*
 * Builds the FragmentAssistantBinding fields from a 7-slot array that mapBindings fills from the
 * root LinearLayout and six view ids. There are no includes and no observed fields, so the state
 * is a single dirty-flag word. invalidateAll sets it to 1, hasPendingBindings tests it and
 * executeBindings resets it, each under a lock on this object.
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

public class FragmentAssistantBindingImpl extends FragmentAssistantBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Fills slots 1 to 6; for example R.id.tab_layout goes to slot 5, which the constructor casts
    // to TabLayout and passes as the third view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_search, 1);
    sViewsWithIds.put(R.id.iv_assist_add_role, 2);
    sViewsWithIds.put(R.id.iv_assist_my_role, 3);
    sViewsWithIds.put(R.id.tv_assistant_definition_character, 4);
    sViewsWithIds.put(R.id.tab_layout, 5);
    sViewsWithIds.put(R.id.view_pager_assistant, 6);
  }
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * All bits are set until the constructor's invalidateAll leaves just 1.
   */
  private long mDirtyFlags = -1L;
  public FragmentAssistantBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentAssistantBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (TabLayout) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (ViewPager2) bindings[6]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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
    // No field is observed (local field count 0), so no change notification can mark this binding
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
