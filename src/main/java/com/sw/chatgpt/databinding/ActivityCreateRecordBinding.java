/*
 * Holds typed references to the activity_create_record layout's views: a RecyclerView, a
 * ConstraintLayout, two TextViews and the included toolbar's binding. Instances come from the
 * inflate methods, which build the tree from the layout, or from bind, which wraps an existing
 * tree. The overloads without a component pass DataBindingUtil's default component along.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.chatgpt.R;

public abstract class ActivityCreateRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomEdit;

  @NonNull
  public final RecyclerView rvCreateRecord;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * _localFieldCount is handed to the base class untouched; the views follow it in the fields'
   * alphabetical order.
   */
  protected ActivityCreateRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomEdit, RecyclerView rvCreateRecord, IncludeToolbarBinding toolbar,
      TextView tvDelete, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomEdit = clBottomEdit;
    this.rvCreateRecord = rvCreateRecord;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
  }

  @NonNull
  public static ActivityCreateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the same as the four-argument form with the default component; attachToRoot decides
    // whether the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateRecordBinding>inflateInternal(inflater, R.layout.activity_create_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is left detached with no parent layout parameters.
    return ViewDataBinding.<ActivityCreateRecordBinding>inflateInternal(inflater, R.layout.activity_create_record, null, false, component);
  }

  public static ActivityCreateRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root inflated from activity_create_record yields this type; the common bind result is
    // cast down.
    return (ActivityCreateRecordBinding)bind(component, view, R.layout.activity_create_record);
  }
}
