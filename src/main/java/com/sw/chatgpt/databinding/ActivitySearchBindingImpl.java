/*
 * Concrete search binding, built like the login one but with a LinearLayout root. It has 15 slots:
 * slot 0 is the root, slot 1 the toolbar binding from include_toolbar, and slots 2 to 14 the
 * identified views. mapBindings fills the slots using the static tables, and the private
 * constructor casts them into the parent's fields. mDirtyFlags, read and written under
 * synchronized(this), gets 0x2 from invalidateAll and 0x1 when the toolbar reports a whole-object
 * change. executeBindings clears it and runs the toolbar's bindings, since this layout has none of
 * its own.
 */
package com.sw.chatgpt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.chatgpt.BR;
import com.sw.chatgpt.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized 15 to match the bindings array; the root in slot 0 owns the include whose binding goes
    // to slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {1},
        new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    // For example, R.id.et_search maps to 2, and the constructor casts bindings[2] to EditText for
    // etSearch.
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.tv_search, 3);
    sViewsWithIds.put(R.id.sv_search_before_layout, 4);
    sViewsWithIds.put(R.id.cl_history_layout, 5);
    sViewsWithIds.put(R.id.iv_search_history_delete, 6);
    sViewsWithIds.put(R.id.search_history_flow_layout, 7);
    sViewsWithIds.put(R.id.rv_hot, 8);
    sViewsWithIds.put(R.id.cl_search_result, 9);
    sViewsWithIds.put(R.id.tv_search_create_tip, 10);
    sViewsWithIds.put(R.id.rv_create, 11);
    sViewsWithIds.put(R.id.tv_search_assistant_tip, 12);
    sViewsWithIds.put(R.id.rv_assistant, 13);
    sViewsWithIds.put(R.id.empty_search_data, 14);
  }
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with all bits set, so the binding counts as pending before the constructor's
   * invalidateAll writes 0x2.
   */
  private long mDirtyFlags = -1L;
  public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1, for the toolbar binding tracked as field 0.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[9]
        , (TextView) bindings[14]
        , (EditText) bindings[2]
        , (ImageView) bindings[6]
        , (RecyclerView) bindings[13]
        , (RecyclerView) bindings[11]
        , (RecyclerView) bindings[8]
        , (LinearLayout) bindings[7]
        , (NestedScrollView) bindings[4]
        , (IncludeToolbarBinding) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[12]
        , (TextView) bindings[10]
        );
    // The root is a LinearLayout in this layout, so slot 0 is cast to that type and stored in
    // rootLayout.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Runs after super(), because only then is this.toolbar assigned.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    // Also invalidates the nested toolbar, so both rebind on the next pass.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Asks the toolbar only after leaving the lock and finding this binding's own flags clean.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  // The layout declares no variables, so every variable is accepted.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included toolbar the same lifecycle owner.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
    // Only BR._all counts; other field ids return false and leave mDirtyFlags as it is.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing first means a toolbar change reported while the toolbar's bindings run sets a new
    // bit rather than being lost.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
