/*
 * Concrete binding for a layout whose slot 0 is a Toolbar. It maps the Toolbar and three text
 * views by id and hands them to its superclass constructor. The ids take slots 1 to 3 and are read
 * back in the order 0, 3, 1, 2. The layout has no variables and no observed fields, so the rebind
 * cycle only sets and clears mDirtyFlags.
 */
package com.sw.chatgpt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sw.chatgpt.R;

public class IncludeToolbarBlackCreateBindingImpl extends IncludeToolbarBlackCreateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_title, 1);
    sViewsWithIds.put(R.id.tv_right, 2);
    sViewsWithIds.put(R.id.toolbar_right, 3);
  }

  private long mDirtyFlags = -1L;
  public IncludeToolbarBlackCreateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: the Toolbar plus the three ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private IncludeToolbarBlackCreateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 (R.id.toolbar_right) is passed before slot 1 (R.id.toolbar_title), so the parameter
    // order follows the superclass, not the id table.
    super(bindingComponent, root, 0
        , (Toolbar) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // Clears the tag of the view held in toolbar, then stores this binding on root, so later
    // lookups on root return this instance.
    this.toolbar.setTag(null);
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
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the dirty flag, because no view value depends on binding data.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
