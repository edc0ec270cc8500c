/*
 * Concrete main-screen binding with no included layouts and no bound variables, so it only locates
 * views and keeps the binding bookkeeping. The static id table gives 22 views slots 1 to 22 of a
 * 23-entry array, with slot 0 as the root ConstraintLayout. mapBindings fills the array, and the
 * private constructor casts the slots into the parent's fields. mDirtyFlags, accessed under
 * synchronized(this), is set to 0x1 by invalidateAll and reset by executeBindings, which applies
 * nothing else.
 */
package com.sw.chatgpt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sw.chatgpt.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because the layout includes no other layout, so no slot holds a nested binding.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each number is the slot the constructor reads for that view; R.id.cl_main_tool_bar maps to
    // 1, which becomes clMainToolBar.
    sViewsWithIds.put(R.id.cl_main_tool_bar, 1);
    sViewsWithIds.put(R.id.iv_main_head, 2);
    sViewsWithIds.put(R.id.tv_main_title, 3);
    sViewsWithIds.put(R.id.iv_main_search, 4);
    sViewsWithIds.put(R.id.main_view_pager, 5);
    sViewsWithIds.put(R.id.tab_layout, 6);
    sViewsWithIds.put(R.id.cl_tab, 7);
    sViewsWithIds.put(R.id.iv_ai_chat, 8);
    sViewsWithIds.put(R.id.tv_ai_chat, 9);
    sViewsWithIds.put(R.id.iv_ai_create, 10);
    sViewsWithIds.put(R.id.tv_ai_create, 11);
    sViewsWithIds.put(R.id.iv_ai_assist, 12);
    sViewsWithIds.put(R.id.tv_ai_assist, 13);
    sViewsWithIds.put(R.id.iv_ai_order, 14);
    sViewsWithIds.put(R.id.tv_ai_order, 15);
    sViewsWithIds.put(R.id.cl_main_menu, 16);
    sViewsWithIds.put(R.id.tv_main_pick, 17);
    sViewsWithIds.put(R.id.tv_main_custome, 18);
    sViewsWithIds.put(R.id.tv_main_setting, 19);
    sViewsWithIds.put(R.id.iv_main_open, 20);
    sViewsWithIds.put(R.id.cl_guide, 21);
    sViewsWithIds.put(R.id.iv_guide_head, 22);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;
  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 23 slots: the root plus the 22 identified views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: there are no observable fields, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[21]
        , (ConstraintLayout) bindings[16]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[7]
        , (ImageView) bindings[12]
        , (ImageView) bindings[8]
        , (ImageView) bindings[10]
        , (ImageView) bindings[14]
        , (ImageView) bindings[22]
        , (ImageView) bindings[2]
        , (ImageView) bindings[20]
        , (ImageView) bindings[4]
        , (ViewPager2) bindings[5]
        , (TabLayout) bindings[6]
        , (TextView) bindings[13]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        , (TextView) bindings[15]
        , (TextView) bindings[18]
        , (TextView) bindings[17]
        , (TextView) bindings[19]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass; until then mDirtyFlags holds -1, so hasPendingBindings
    // already reports true.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
