/*
 * Concrete binding for include_chat_main. It maps the inflated tree into 15 slots, passes the
 * views to the abstract binding, and keeps a dirty flag that the rebind cycle sets and clears. The
 * root LinearLayout is slot 0 and the fourteen ids take slots 1 to 14, which the private
 * constructor reads in the superclass's parameter order. With no variables and no observed fields,
 * executeBindings only clears the flag.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sw.chatgpt.R;

public class IncludeChatMainBindingImpl extends IncludeChatMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots here are numbered independently of the fragment_chat table. For example,
    // R.id.tv_marquee is slot 2 here but slot 9 in that table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_chat_marquee, 1);
    sViewsWithIds.put(R.id.tv_marquee, 2);
    sViewsWithIds.put(R.id.sv_main, 3);
    sViewsWithIds.put(R.id.rv_chat_main, 4);
    sViewsWithIds.put(R.id.tv_free_count, 5);
    sViewsWithIds.put(R.id.cl_multiple_select, 6);
    sViewsWithIds.put(R.id.tv_multiple_select_cancel, 7);
    sViewsWithIds.put(R.id.tv_multiple_select_confirm, 8);
    sViewsWithIds.put(R.id.iv_chat_edit_change, 9);
    sViewsWithIds.put(R.id.cl_chat_edit, 10);
    sViewsWithIds.put(R.id.et_chat_info, 11);
    sViewsWithIds.put(R.id.iv_chat_send, 12);
    sViewsWithIds.put(R.id.tv_chat_speech, 13);
    sViewsWithIds.put(R.id.iv_chat_scan, 14);
  }
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Every bit is set before the constructor's invalidateAll narrows the value to 1.
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;
  public IncludeChatMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 slots: the root plus the fourteen ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private IncludeChatMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // clChatEdit, the first parameter, reads slot 10 (R.id.cl_chat_edit). Slot 1, the first id in
    // the table, goes to the second parameter, clChatMarquee.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[6]
        , (EditText) bindings[11]
        , (ImageView) bindings[9]
        , (ImageView) bindings[14]
        , (ImageView) bindings[12]
        , (RecyclerView) bindings[4]
        , (NestedScrollView) bindings[3]
        , (TextView) bindings[13]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, because no field is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
