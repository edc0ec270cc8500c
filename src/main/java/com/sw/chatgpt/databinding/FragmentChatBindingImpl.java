/*
 * Concrete binding for fragment_chat. It maps the inflated view tree once, passes the views it
 * finds up to the abstract binding's fields, and tracks a dirty flag for the rebind cycle. The
 * static table gives each view id a slot in the array that mapBindings fills, and the private
 * constructor reads those slots in the order the superclass constructor expects. The layout has no
 * variables and no observed fields, so a rebind only clears the dirty flag and changes no view.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.sw.chatgpt.R;

public class FragmentChatBindingImpl extends FragmentChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because this layout binds no nested included layouts.
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 holds the root layout, so the
    // ids take slots 1 through 27.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_chat_title, 1);
    sViewsWithIds.put(R.id.tv_chat_subscribe, 2);
    sViewsWithIds.put(R.id.iv_chat_setting, 3);
    sViewsWithIds.put(R.id.iv_chat_service, 4);
    sViewsWithIds.put(R.id.iv_chat_refresh, 5);
    sViewsWithIds.put(R.id.ll_un_pay, 6);
    sViewsWithIds.put(R.id.tv_un_pay_count_time, 7);
    sViewsWithIds.put(R.id.cl_chat_marquee, 8);
    sViewsWithIds.put(R.id.tv_marquee, 9);
    sViewsWithIds.put(R.id.sv_main, 10);
    sViewsWithIds.put(R.id.rv_chat_main, 11);
    sViewsWithIds.put(R.id.iv_reply, 12);
    sViewsWithIds.put(R.id.tv_free_count, 13);
    sViewsWithIds.put(R.id.cl_multiple_select, 14);
    sViewsWithIds.put(R.id.tv_multiple_select_cancel, 15);
    sViewsWithIds.put(R.id.tv_multiple_select_confirm, 16);
    sViewsWithIds.put(R.id.iv_chat_edit_change_input, 17);
    sViewsWithIds.put(R.id.tv_chat_speech, 18);
    sViewsWithIds.put(R.id.iv_chat_add_function_voice, 19);
    sViewsWithIds.put(R.id.cl_chat_edit, 20);
    sViewsWithIds.put(R.id.iv_chat_edit_change_voice, 21);
    sViewsWithIds.put(R.id.et_chat_info, 22);
    sViewsWithIds.put(R.id.iv_chat_send, 23);
    sViewsWithIds.put(R.id.iv_chat_add_function, 24);
    sViewsWithIds.put(R.id.iv_chat_edit_change, 25);
    sViewsWithIds.put(R.id.cl_chat_add_function, 26);
    sViewsWithIds.put(R.id.iv_chat_scan, 27);
  }
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set, so a rebind is already pending before invalidateAll narrows the
   * value to 1. executeBindings later resets it to 0.
   */
  private long mDirtyFlags = -1L;
  public FragmentChatBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 28 is one slot for the root plus the 27 ids in sViewsWithIds. This count must stay one
    // greater than the highest slot number used in that table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private FragmentChatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read in the superclass's parameter order, which differs from the slot order. For
    // example, the first parameter, clChatAddFunction, takes slot 26, which the table assigns to
    // R.id.cl_chat_add_function.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[26]
        , (ConstraintLayout) bindings[20]
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[14]
        , (EditText) bindings[22]
        , (ImageView) bindings[24]
        , (ImageView) bindings[19]
        , (ImageView) bindings[25]
        , (ImageView) bindings[17]
        , (ImageView) bindings[21]
        , (ImageView) bindings[5]
        , (ImageView) bindings[27]
        , (ImageView) bindings[23]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (SVGAImageView) bindings[12]
        , (LinearLayout) bindings[6]
        , (RecyclerView) bindings[11]
        , (NestedScrollView) bindings[10]
        , (TextView) bindings[18]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[13]
        , (TextView) bindings[9]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[7]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root layout's tag now that mapping is done.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding call on
    // that view finds this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags holds this object's lock, so an invalidate cannot
    // interleave with a concurrent executeBindings.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction until executeBindings has run, and again after each
   * invalidateAll.
   */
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
   * No field is observed (the local field count is 0), so no change is ever handled here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * With nothing to copy into the views, running the bindings only resets the dirty flag, after
   * which hasPendingBindings reports false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
