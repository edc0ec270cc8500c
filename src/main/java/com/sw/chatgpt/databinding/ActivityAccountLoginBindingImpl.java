/*
 * Finds the login layout's views once, hands them to the parent binding, and keeps a dirty-flag
 * word that tells the binding framework when a rebind is pending. The layout declares no
 * variables, so a rebind's only work is running the included toolbar binding's pending bindings.
 * The constructor maps the view tree, registers the toolbar as a contained binding and tags the
 * root, in that order. It then calls invalidateAll, so a rebind is requested as soon as the
 * binding exists.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sw.chatgpt.BR;
import com.sw.chatgpt.R;

public class ActivityAccountLoginBindingImpl extends ActivityAccountLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven slots: slot 0 is the root, slot 1 gets the binding of the include_toolbar layout
    // found under the root, and slots 2 to 10 get the views whose ids are mapped below.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {1},
        new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_logo, 2);
    sViewsWithIds.put(R.id.iv_app_logo, 3);
    sViewsWithIds.put(R.id.et_account, 4);
    sViewsWithIds.put(R.id.et_password, 5);
    sViewsWithIds.put(R.id.rl_login, 6);
    sViewsWithIds.put(R.id.iv_wx_login, 7);
    sViewsWithIds.put(R.id.cb_info_agree, 8);
    sViewsWithIds.put(R.id.tv_user_rule, 9);
    sViewsWithIds.put(R.id.tv_privacy_rule, 10);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bit 0 marks a toolbar change and bit 1 a full invalidation; starting at -1L sets every bit, so
   * the binding counts as dirty even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  public ActivityAccountLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityAccountLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count, with the toolbar as local field 0. Each cast picks the slot
    // its id was mapped to; for example, cb_info_agree went to slot 8, which becomes cbInfoAgree.
    super(bindingComponent, root, 1
        , (CheckBox) bindings[8]
        , (CardView) bindings[2]
        , (EditText) bindings[4]
        , (EditText) bindings[5]
        , (ImageView) bindings[3]
        , (TextView) bindings[7]
        , (RelativeLayout) bindings[6]
        , (IncludeToolbarBinding) bindings[1]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag now that mapBindings has located it.
    this.rootLayout.setTag(null);
    // Makes this binding the container of the toolbar binding, so the toolbar's rebinds run
    // through this one.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    // The toolbar is invalidated too, so the next rebind also refreshes everything inside it.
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
    // Only a whole-object change of the toolbar marks bit 0; any other field id is ignored and
    // reported as unhandled.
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
        // Flags are cleared under the lock before work starts, so an invalidation arriving during
        // the work is kept for the next pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
