/*
 * Binds activity_customer_reply, whose root LinearLayout contains the included toolbar plus seven
 * views found by id. The constructor walks the tree once with mapBindings into a nine-slot array,
 * hands the slots to the parent constructor, links the toolbar binding, tags the root and
 * invalidates everything. mDirtyFlags, read and written under the object lock, tracks pending
 * work. executeBindings only clears it and runs the toolbar's bindings, as no expressions are
 * bound here.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sw.chatgpt.BR;
import com.sw.chatgpt.R;

public class ActivityCustomerReplyBindingImpl extends ActivityCustomerReplyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots: 0 is the root, 1 the toolbar include, and 2 to 8 the id-mapped views below.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {1},
        new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.srl_customer_reply, 2);
    sViewsWithIds.put(R.id.rv_customer_reply, 3);
    sViewsWithIds.put(R.id.iv_chat_edit_change, 4);
    sViewsWithIds.put(R.id.iv_chat_bg_edit_speech, 5);
    sViewsWithIds.put(R.id.et_customer_reply_send, 6);
    sViewsWithIds.put(R.id.tv_chat_info, 7);
    sViewsWithIds.put(R.id.tv_customer_reply_send, 8);
  }
  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;
  public ActivityCustomerReplyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityCustomerReplyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered into the parent's alphabetical parameters: for example, slot 6
    // (et_customer_reply_send) comes first and slot 2 (srl_customer_reply) fifth. The 1 reserves
    // one tracked field, which onFieldChange treats as the toolbar.
    super(bindingComponent, root, 1
        , (EditText) bindings[6]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[2]
        , (IncludeToolbarBinding) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the toolbar binding to this one so the toolbar's rebind requests go through this
    // parent.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation; the starting value -1L had every bit set, so the
        // binding was dirty even before this.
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
    // A pending toolbar also counts, even with this binding's own flags at zero.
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
    // Passes the same owner to the toolbar so the included layout follows the same lifecycle.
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
    // Only BR._all marks bit 0x1, so for example flags 2 become 3; any other field id returns
    // false and schedules nothing.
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
        // Zeroing before the toolbar runs means a change raised during that run sets a new bit
        // rather than being lost.
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
