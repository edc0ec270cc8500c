/*
 * Fills the abstract item_chat_ai_info binding from an inflated view tree and runs the
 * data-binding refresh cycle for a layout with no variables. The public constructor walks the tree
 * once through mapBindings, which uses sViewsWithIds to put each view that has an id into a fixed
 * slot. The private constructor then casts those slots into the superclass fields. The dirty flag
 * is set by invalidateAll, reported by hasPendingBindings and cleared by executeBindings, which
 * writes nothing into the views.
 */
package com.sw.chatgpt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.sw.chatgpt.R;

public class ItemChatAiInfoBindingImpl extends ItemChatAiInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to a slot in the bindings array. Slot 0 holds the root LinearLayout, so the ids
    // use slots 1 to 12. For example, R.id.iv_check goes into bindings[1], which becomes ivCheck.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_check, 1);
    sViewsWithIds.put(R.id.cl_user_content, 2);
    sViewsWithIds.put(R.id.tv_user_content, 3);
    sViewsWithIds.put(R.id.tv_sensitive, 4);
    sViewsWithIds.put(R.id.svga_chat_thinking, 5);
    sViewsWithIds.put(R.id.svga_chat_thinking_tip, 6);
    sViewsWithIds.put(R.id.cl_ai_content, 7);
    sViewsWithIds.put(R.id.tv_ai_content, 8);
    sViewsWithIds.put(R.id.cl_lock, 9);
    sViewsWithIds.put(R.id.iv_copy, 10);
    sViewsWithIds.put(R.id.svga_speech, 11);
    sViewsWithIds.put(R.id.tv_satisfaction, 12);
  }
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * All bits start set, so the binding counts as pending even before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public ItemChatAiInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 13 is the size of the bindings array: the root plus the twelve ids, so it has to reach
    // the highest slot, 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemChatAiInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass parameter order, not the slot order. For example,
    // clAiContent comes first but is taken from slot 7.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[1]
        , (ImageView) bindings[10]
        , (SVGAImageView) bindings[5]
        , (TextView) bindings[6]
        , (SVGAImageView) bindings[11]
        , (TextView) bindings[8]
        , (TextView) bindings[12]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag on the root layout. setRootTag then stores this binding on the root view, so
    // a later lookup of the binding from that view finds this instance.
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
    // The local field count passed up is 0, so no field is observed and no change can mark the
    // binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to apply, so the only work is clearing the flag. After that,
        // hasPendingBindings returns false until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
}
