/*
 * Gives typed access to the views of activity_create_record_detail: five TextViews and the
 * included toolbar's binding. A concrete subclass finds the views and passes them, in the fields'
 * alphabetical order, to the protected constructor. Callers reach a binding by inflating the
 * layout through inflate or by wrapping an already inflated tree through bind. Each overload
 * lacking a component argument forwards with DataBindingUtil's default component, and every field
 * is final, so the view references never change after construction.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sw.chatgpt.R;

public abstract class ActivityCreateRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvCreateRecordDetailContent;

  @NonNull
  public final TextView tvCreateRecordDetailCopy;

  @NonNull
  public final TextView tvCreateRecordDetailDate;

  @NonNull
  public final TextView tvCreateRecordDetailMaxNum;

  @NonNull
  public final TextView tvCreateRecordDetailType;

  /**
   * _localFieldCount goes straight to the base class, which sizes its tracking of observed objects
   * from it; the five TextViews share a type, so argument order matters.
   */
  protected ActivityCreateRecordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeToolbarBinding toolbar, TextView tvCreateRecordDetailContent,
      TextView tvCreateRecordDetailCopy, TextView tvCreateRecordDetailDate,
      TextView tvCreateRecordDetailMaxNum, TextView tvCreateRecordDetailType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvCreateRecordDetailContent = tvCreateRecordDetailContent;
    this.tvCreateRecordDetailCopy = tvCreateRecordDetailCopy;
    this.tvCreateRecordDetailDate = tvCreateRecordDetailDate;
    this.tvCreateRecordDetailMaxNum = tvCreateRecordDetailMaxNum;
    this.tvCreateRecordDetailType = tvCreateRecordDetailType;
  }

  @NonNull
  public static ActivityCreateRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters,
   * and root may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateRecordDetailBinding>inflateInternal(inflater, R.layout.activity_create_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateRecordDetailBinding>inflateInternal(inflater, R.layout.activity_create_record_detail, null, false, component);
  }

  public static ActivityCreateRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateRecordDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree from activity_create_record_detail; the shared bind
    // result is cast to this type.
    return (ActivityCreateRecordDetailBinding)bind(component, view, R.layout.activity_create_record_detail);
  }
}
