/*
 * Concrete login binding. A static table assigns each identified view a slot in a 19-entry array,
 * mapBindings fills that array from the root view, and the private constructor casts each slot
 * into the parent's fields. Slot 0 is the root ConstraintLayout, slot 1 the included toolbar
 * binding, and slots 2 to 18 the remaining views. Pending work is tracked in mDirtyFlags under
 * synchronized(this): invalidateAll sets 0x2, a whole-object toolbar change ORs in 0x1, and
 * executeBindings clears it and runs the toolbar's own bindings, since this layout has nothing
 * else to apply.
 */
package com.sw.chatgpt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sw.chatgpt.BR;
import com.sw.chatgpt.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, contains the layout tagged include_toolbar; its binding lands in slot 1
    // and is built from R.layout.include_toolbar.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {1},
        new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must agree with the indices the constructor reads. For example,
    // R.id.cb_info_agree maps to 16, and bindings[16] becomes cbInfoAgree.
    sViewsWithIds.put(R.id.iv_app_logo, 2);
    sViewsWithIds.put(R.id.cl_login_way, 3);
    sViewsWithIds.put(R.id.rl_wx_login, 4);
    sViewsWithIds.put(R.id.tv_other_way_login_title, 5);
    sViewsWithIds.put(R.id.cl_other_login_way, 6);
    sViewsWithIds.put(R.id.iv_close, 7);
    sViewsWithIds.put(R.id.tv_qq_login, 8);
    sViewsWithIds.put(R.id.tv_phone_login, 9);
    sViewsWithIds.put(R.id.tv_ali_login, 10);
    sViewsWithIds.put(R.id.cl_phone_login, 11);
    sViewsWithIds.put(R.id.et_phone_num, 12);
    sViewsWithIds.put(R.id.et_phone_code, 13);
    sViewsWithIds.put(R.id.tv_send_code, 14);
    sViewsWithIds.put(R.id.tv_phone_login_confirm, 15);
    sViewsWithIds.put(R.id.cb_info_agree, 16);
    sViewsWithIds.put(R.id.tv_user_rule, 17);
    sViewsWithIds.put(R.id.tv_privacy_rule, 18);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All bits are set, so the binding reads as pending until the constructor's invalidateAll
   * replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;
  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 slots: the root, the toolbar binding and 17 identified views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is tracked: the toolbar binding, which onFieldChange knows as id 0.
    super(bindingComponent, root, 1
        , (CheckBox) bindings[16]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[11]
        , (EditText) bindings[13]
        , (EditText) bindings[12]
        , (ImageView) bindings[2]
        , (ImageView) bindings[7]
        , (RelativeLayout) bindings[4]
        , (IncludeToolbarBinding) bindings[1]
        , (TextView) bindings[10]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[15]
        , (TextView) bindings[18]
        , (TextView) bindings[8]
        , (TextView) bindings[14]
        , (TextView) bindings[17]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Must follow super(), because that is what assigns this.toolbar.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Schedules the first binding pass for this binding and, through the cascade in invalidateAll,
    // for the toolbar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    // Cascades so the included toolbar is also rebound on the next pass.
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
    // Checked outside the lock, only after this binding's own flags are found clean.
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
    // Keeps the nested toolbar binding on the same lifecycle owner as this one.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0 exists; any other id falls through and returns false without touching
        // the flags.
        return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
    // Only a whole-object change (BR._all) marks bit 0x1; any other field id returns false and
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
        // Flags are cleared before the toolbar runs, so a change reported during that run sets a
        // fresh bit instead of being wiped.
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
