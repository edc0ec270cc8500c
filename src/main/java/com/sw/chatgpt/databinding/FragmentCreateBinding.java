/*
 * Holds typed references to seven views of the fragment_create layout, among them a TabLayout and
 * a ViewPager2, and provides static inflate and bind factories for it. Every factory resolves
 * through ViewDataBinding.inflateInternal or bind, keyed by R.layout.fragment_create and using
 * DataBindingUtil's default component unless one is given. A concrete subclass looks the views up
 * and passes them to the protected constructor, which stores them in final fields.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sw.chatgpt.R;

public abstract class FragmentCreateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCreateMyAdd;

  @NonNull
  public final ImageView ivCreateMyUn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCreateMy;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchUn;

  @NonNull
  public final ViewPager2 viewPagerCreate;

  /**
   * Parameters follow the alphabetical order of the field names. A subclass must keep this order,
   * because the three adjacent TextViews would be swapped with no compile error.
   */
  protected FragmentCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCreateMyAdd, ImageView ivCreateMyUn, TabLayout tabLayout, TextView tvCreateMy,
      TextView tvSearch, TextView tvSearchUn, ViewPager2 viewPagerCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCreateMyAdd = ivCreateMyAdd;
    this.ivCreateMyUn = ivCreateMyUn;
    this.tabLayout = tabLayout;
    this.tvCreateMy = tvCreateMy;
    this.tvSearch = tvSearch;
    this.tvSearchUn = tvSearchUn;
    this.viewPagerCreate = viewPagerCreate;
  }

  /**
   * Inflates under root with the default component. Root supplies layout parameters, and receives
   * the view only when attachToRoot is true.
   */
  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateBinding>inflateInternal(inflater, R.layout.fragment_create, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateBinding>inflateInternal(inflater, R.layout.fragment_create, null, false, component);
  }

  public static FragmentCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the superclass finds for fragment_create on this view to the concrete
    // type.
    return (FragmentCreateBinding)bind(component, view, R.layout.fragment_create);
  }
}
