/*
 * Maps the chat layout's root and its two included bindings, passes them to the parent binding,
 * and tracks pending rebinds with one flag bit per include plus a full-invalidation bit. Both
 * includes are registered as contained bindings and forwarded every invalidation, lifecycle owner
 * and rebind. This way the main chat area and the toolbar refresh together with this binding. The
 * layout has no variables, so a rebind does nothing beyond the two includes.
 */
package com.sw.chatgpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sw.chatgpt.BR;
import com.sw.chatgpt.R;

public class ActivityChatBindingImpl extends ActivityChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 is the root, which also holds both includes, 1 the toolbar binding and 2 the
    // main chat binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar", "include_chat_main"},
        new int[] {1, 2},
        new int[] {R.layout.include_toolbar, R.layout.include_chat_main});
    // No views are looked up by id, because every field comes from the root or an include.
    sViewsWithIds = null;
  }

  /**
   * Bit 0 marks a chatMain change, bit 1 a toolbar change and bit 2 a full invalidation; -1L sets
   * them all.
   */
  private long mDirtyFlags = -1L;
  public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 covers chatMain as local field 0 and toolbar as local field 1,
    // matching the switch in onFieldChange.
    super(bindingComponent, root, 2
        , (IncludeChatMainBinding) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (IncludeToolbarBinding) bindings[1]
        );
    setContainedBinding(this.chatMain);
    this.clRoot.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 4L is bit 2, the full-invalidation flag, set alone until executeBindings clears the
        // word.
        mDirtyFlags = 4L;
    }
    toolbar.invalidateAll();
    chatMain.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either include makes the whole binding pending.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (chatMain.hasPendingBindings()) {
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
    chatMain.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is chatMain and 1 is toolbar; any other id is not tracked and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeChatMain((IncludeChatMainBinding) object, fieldId);
      case 1 :
        return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChatMain(IncludeChatMainBinding ChatMain, int fieldId) {
    // Only a whole-object change of chatMain sets bit 0.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
    // Only a whole-object change of the toolbar sets bit 1.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the toolbar first and then the main chat binding, once this binding's flags are
    // cleared.
    executeBindingsOn(toolbar);
    executeBindingsOn(chatMain);
  }
}
