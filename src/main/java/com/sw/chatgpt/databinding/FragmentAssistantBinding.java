/*
 * Gives the assistant screen typed access to six views of fragment_assistant, among them a
 * TabLayout and a ViewPager2. It also offers factories to inflate that layout or bind a view
 * already inflated from it. The inflate overloads reach ViewDataBinding.inflateInternal and the
 * bind overloads reach ViewDataBinding.bind, each with R.layout.fragment_assistant. They use
 * DataBindingUtil's default component unless a deprecated overload receives one.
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

public abstract class FragmentAssistantBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAssistAddRole;

  @NonNull
  public final ImageView ivAssistMyRole;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAssistantDefinitionCharacter;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 viewPagerAssistant;

  /**
   * Views are stored in the order received; the two ImageViews and two TextViews share types, so
   * swapped arguments would compile yet point fields at the wrong views.
   */
  protected FragmentAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAssistAddRole, ImageView ivAssistMyRole, TabLayout tabLayout,
      TextView tvAssistantDefinitionCharacter, TextView tvSearch, ViewPager2 viewPagerAssistant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAssistAddRole = ivAssistAddRole;
    this.ivAssistMyRole = ivAssistMyRole;
    this.tabLayout = tabLayout;
    this.tvAssistantDefinitionCharacter = tvAssistantDefinitionCharacter;
    this.tvSearch = tvSearch;
    this.viewPagerAssistant = viewPagerAssistant;
  }

  @NonNull
  public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed on unchanged; with attachToRoot false, root only supplies
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAssistantBinding>inflateInternal(inflater, R.layout.fragment_assistant, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAssistantBinding>inflateInternal(inflater, R.layout.fragment_assistant, null, false, component);
  }

  public static FragmentAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic bind result produced for R.layout.fragment_assistant.
    return (FragmentAssistantBinding)bind(component, view, R.layout.fragment_assistant);
  }
}
