/*
 * Gives typed access to the icon, update marker, name and content views of the
 * item_search_assistant layout. It also supplies static factories to inflate that layout or bind
 * an existing view from it. The three-argument and one-argument inflate overloads and the
 * one-argument bind overload add DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. The deprecated overloads pass R.layout.item_search_assistant to
 * ViewDataBinding.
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

import com.sw.chatgpt.R;

/**
 * The four fields are final and set once, so they always refer to the views passed to the
 * constructor.
 */
public abstract class ItemSearchAssistantBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAssistantIcon;

  @NonNull
  public final ImageView ivAssistantUpdate;

  @NonNull
  public final TextView tvAssistantContent;

  @NonNull
  public final TextView tvAssistantName;

  /**
   * The views arrive already resolved from the layout, and the remaining arguments go straight to
   * ViewDataBinding.
   */
  protected ItemSearchAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAssistantIcon, ImageView ivAssistantUpdate, TextView tvAssistantContent,
      TextView tvAssistantName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAssistantIcon = ivAssistantIcon;
    this.ivAssistantUpdate = ivAssistantUpdate;
    this.tvAssistantContent = tvAssistantContent;
    this.tvAssistantName = tvAssistantName;
  }

  @NonNull
  public static ItemSearchAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view is only measured against root's layout parameters and is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchAssistantBinding>inflateInternal(inflater, R.layout.item_search_assistant, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false inflate the layout without a parent, leaving the returned view
    // unattached.
    return ViewDataBinding.<ItemSearchAssistantBinding>inflateInternal(inflater, R.layout.item_search_assistant, null, false, component);
  }

  public static ItemSearchAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by R.layout.item_search_assistant, so the view has to be that
    // layout's root for the cast to hold.
    return (ItemSearchAssistantBinding)bind(component, view, R.layout.item_search_assistant);
  }
}
