/*
 * Binds activity_create_detail_show, whose root LinearLayout holds the included toolbar and eight
 * id-mapped views. The constructor walks the tree once with mapBindings into a ten-slot array,
 * passes the slots to the parent constructor, links the toolbar, tags the root and invalidates
 * everything. mDirtyFlags, used under the object lock, tracks pending work. executeBindings just
 * clears it and runs the toolbar's bindings, as no expressions are bound here.
 */
package com.sw.chatgpt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sw.chatgpt.BR;
import com.sw.chatgpt.R;

public class ActivityCreateDetailShowBindingImpl extends ActivityCreateDetailShowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots: 0 is the root, 1 the toolbar include, and 2 to 9 the views with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {1},
        new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nsv_main, 2);
    sViewsWithIds.put(R.id.tv_create_show_title_content, 3);
    sViewsWithIds.put(R.id.tv_create_show_content, 4);
    sViewsWithIds.put(R.id.rtv_create_show_content, 5);
    sViewsWithIds.put(R.id.tv_create_show_num, 6);
    sViewsWithIds.put(R.id.tv_create_change_output_type, 7);
    sViewsWithIds.put(R.id.tv_create_show_rebuild, 8);
    sViewsWithIds.put(R.id.tv_create_show_copy, 9);
  }
  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;
  public ActivityCreateDetailShowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityCreateDetailShowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered into the parent's alphabetical parameters: for example, slot 5
    // (rtv_create_show_content) is the second view argument and slot 1 is the toolbar. The 1
    // reserves one tracked field, which onFieldChange treats as the toolbar.
    super(bindingComponent, root, 1
        , (NestedScrollView) bindings[2]
        , (TextView) bindings[5]
        , (IncludeToolbarBinding) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the toolbar binding to this one so the toolbar's rebind requests are handled by this
    // parent.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2L is the invalidate-all bit; the initial -1L already counted as dirty before this call.
        mDirtyFlags = 2L;
    }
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
    // Pending work in the toolbar counts too, even when this binding's own flags are zero.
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
    // The included toolbar receives the same owner so its observation follows the same lifecycle.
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
    // Only a whole-object change sets bit 0x1, so for example flags 2 become 3; any other field id
    // returns false and triggers nothing.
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
    synchronized(this) {
        // Flags are zeroed before the toolbar runs, so a change arriving meanwhile sets a fresh
        // bit instead of being erased.
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
