/*
 * Completes the item_customer_reply binding by locating its seven views that have ids and by
 * keeping the dirty-flag cycle of a binding with no variables. The public constructor runs
 * mapBindings over the tree with sViewsWithIds. The private constructor casts the resulting slots
 * into the superclass fields, tags the root and calls invalidateAll. executeBindings only clears
 * the flag, because the layout has no expressions.
 */
package com.sw.chatgpt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sw.chatgpt.R;

public class ItemCustomerReplyBindingImpl extends ItemCustomerReplyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root LinearLayout, so the ids take slots 1 to 7. For example,
    // R.id.tv_reply_user goes into bindings[7].
    sViewsWithIds.put(R.id.tv_customer_reply_time, 1);
    sViewsWithIds.put(R.id.rl_customer_reply_npc, 2);
    sViewsWithIds.put(R.id.civ_reply_npc_photo, 3);
    sViewsWithIds.put(R.id.tv_reply_npc, 4);
    sViewsWithIds.put(R.id.rl_customer_reply_user, 5);
    sViewsWithIds.put(R.id.civ_reply_user_photo, 6);
    sViewsWithIds.put(R.id.tv_reply_user, 7);
  }
  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;
  public ItemCustomerReplyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 8 equals the root plus the seven ids, which matches the highest slot, 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemCustomerReplyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments are in superclass parameter order. civReplyNpcPhoto comes first but is taken
    // from slot 3.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared, and setRootTag then records this binding on the root view for
    // later lookups.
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
    // The superclass was given a local field count of 0, so no observable is watched and this
    // always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the only step, and it turns hasPendingBindings false until
        // invalidateAll sets the flag again.
        mDirtyFlags = 0;
    }
  }
}
