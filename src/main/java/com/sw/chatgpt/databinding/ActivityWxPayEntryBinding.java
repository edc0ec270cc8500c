/*
 * Provides inflate and bind factories for the activity_wx_pay_entry layout, which exposes no typed
 * view fields. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id. When the caller gives no component, DataBindingUtil's default component is
 * filled in.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sw.chatgpt.R;

public abstract class ActivityWxPayEntryBinding extends ViewDataBinding {
  /**
   * Only the component, root view and local field count are kept, and ViewDataBinding itself
   * stores them.
   */
  protected ActivityWxPayEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWxPayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxPayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWxPayEntryBinding>inflateInternal(inflater, R.layout.activity_wx_pay_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWxPayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is left unattached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxPayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWxPayEntryBinding>inflateInternal(inflater, R.layout.activity_wx_pay_entry, null, false, component);
  }

  public static ActivityWxPayEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWxPayEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic bind result, which the library builds for the layout id passed here.
    return (ActivityWxPayEntryBinding)bind(component, view, R.layout.activity_wx_pay_entry);
  }
}
