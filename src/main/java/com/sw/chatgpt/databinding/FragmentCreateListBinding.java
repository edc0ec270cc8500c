/*
 * Exposes one RecyclerView from the fragment_create_list layout, with static factories that
 * inflate that layout or bind to a view already inflated from it. All overloads reach
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_create_list, passing
 * DataBindingUtil's default component unless the caller supplies one. A concrete subclass finds
 * the view and stores it through the protected constructor.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.chatgpt.R;

public abstract class FragmentCreateListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCreateContent;

  protected FragmentCreateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCreateContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCreateContent = rvCreateContent;
  }

  /**
   * Inflates under root with the default component. The view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentCreateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateListBinding>inflateInternal(inflater, R.layout.fragment_create_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: root is null and attachToRoot is false, so the caller must attach the
   * returned view.
   */
  @NonNull
  public static FragmentCreateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateListBinding>inflateInternal(inflater, R.layout.fragment_create_list, null, false, component);
  }

  public static FragmentCreateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that the superclass finds for fragment_create_list on this view to the
   * concrete type.
   */
  @Deprecated
  public static FragmentCreateListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCreateListBinding)bind(component, view, R.layout.fragment_create_list);
  }
}
