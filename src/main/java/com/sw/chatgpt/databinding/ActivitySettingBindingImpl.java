/*
 * Connects the settings screen's views to the typed fields of ActivitySettingBinding and keeps its
 * included toolbar binding in step with it. The static tables tell mapBindings which view goes
 * into which slot of a 22-entry array, and the private constructor casts each slot into a
 * superclass field. One dirty-flag word, guarded by a lock on this object, records whether a
 * rebind is due. invalidateAll, hasPendingBindings and executeBindings also reach into the toolbar
 * binding, so the included layout is invalidated, queried and rebound with the outer one.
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
import androidx.lifecycle.LifecycleOwner;

import com.sw.chatgpt.BR;
import com.sw.chatgpt.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 22 is the total slot count; the include below places the include_toolbar layout, nested
    // under slot 0 (the root), into slot 1 as its own binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {1},
        new int[] {R.layout.include_toolbar});
    // Fills slots 2 to 21, so the root, the toolbar and these ids give all 22 slots an owner; for
    // example R.id.cl_change_voice lands in slot 8, which the constructor casts to
    // ConstraintLayout and passes as the first view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_setting_top, 2);
    sViewsWithIds.put(R.id.iv_setting_head, 3);
    sViewsWithIds.put(R.id.tv_user_name, 4);
    sViewsWithIds.put(R.id.tv_user_id, 5);
    sViewsWithIds.put(R.id.tv_setting_bind, 6);
    sViewsWithIds.put(R.id.tv_user_center, 7);
    sViewsWithIds.put(R.id.cl_change_voice, 8);
    sViewsWithIds.put(R.id.tv_voice, 9);
    sViewsWithIds.put(R.id.tv_clear_cache, 10);
    sViewsWithIds.put(R.id.cl_sensitive_alert, 11);
    sViewsWithIds.put(R.id.tv_sensitive_count, 12);
    sViewsWithIds.put(R.id.tv_feedback, 13);
    sViewsWithIds.put(R.id.tv_answer_feedback, 14);
    sViewsWithIds.put(R.id.tv_customer_server, 15);
    sViewsWithIds.put(R.id.tv_share, 16);
    sViewsWithIds.put(R.id.tv_user_agreement, 17);
    sViewsWithIds.put(R.id.tv_privacy_policy, 18);
    sViewsWithIds.put(R.id.tv_about_us, 19);
    sViewsWithIds.put(R.id.tv_delete_user, 20);
    sViewsWithIds.put(R.id.tv_logout, 21);
  }
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with all bits set, so the binding counts as pending before the constructor's
   * invalidateAll runs; bit 0x2 means full invalidation and bit 0x1 a change reported by the
   * toolbar.
   */
  private long mDirtyFlags = -1L;
  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: the toolbar binding is watched as local field 0, which
    // onFieldChange switches on.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[3]
        , (IncludeToolbarBinding) bindings[1]
        , (TextView) bindings[19]
        , (TextView) bindings[14]
        , (TextView) bindings[10]
        , (TextView) bindings[15]
        , (TextView) bindings[20]
        , (TextView) bindings[13]
        , (TextView) bindings[21]
        , (TextView) bindings[18]
        , (TextView) bindings[12]
        , (TextView) bindings[6]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[9]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // mapBindings has already read the root's tag, so it is cleared before setRootTag attaches
    // this binding to the root view.
    this.rootLayout.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so a pending toolbar bit is folded into the full refresh;
        // 0x3 becomes 0x2.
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
    // The outer flags are clear, but the screen still counts as pending while the included toolbar
    // has work left.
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
    // Only a whole-object change (BR._all) sets bit 0x1; any other field id returns false and
    // leaves the flags unchanged.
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
        // Flags are cleared under the lock before any work, so an invalidation that arrives during
        // the call marks the binding dirty again instead of being lost.
        mDirtyFlags = 0;
    }
    // This layout writes no values itself; the only binding work is running the toolbar's pending
    // bindings.
    executeBindingsOn(toolbar);
  }
}
