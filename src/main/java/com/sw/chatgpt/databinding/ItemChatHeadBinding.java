/*
 * Gives typed access to the icon, title and content views of the item_chat_head layout. It can
 * inflate that layout or bind an existing view from it. The three-argument and one-argument
 * inflate calls and the one-argument bind call forward to their deprecated overloads with
 * DataBindingUtil.getDefaultComponent(). Those overloads then call ViewDataBinding with
 * R.layout.item_chat_head.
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
 * The three fields are final and are assigned once in the constructor, so callers can keep them
 * for as long as they keep the binding.
 */
public abstract class ItemChatHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChatHeadIcon;

  @NonNull
  public final TextView tvChatHeadContent;

  @NonNull
  public final TextView tvChatHeadTitle;

  /**
   * The views arrive already looked up; _localFieldCount is handed to ViewDataBinding as is.
   */
  protected ItemChatHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChatHeadIcon, TextView tvChatHeadContent, TextView tvChatHeadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChatHeadIcon = ivChatHeadIcon;
    this.tvChatHeadContent = tvChatHeadContent;
    this.tvChatHeadTitle = tvChatHeadTitle;
  }

  @NonNull
  public static ItemChatHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only takes its layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatHeadBinding>inflateInternal(inflater, R.layout.item_chat_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout with no parent, so the returned root view is
    // detached.
    return ViewDataBinding.<ItemChatHeadBinding>inflateInternal(inflater, R.layout.item_chat_head, null, false, component);
  }

  public static ItemChatHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of view against R.layout.item_chat_head, and the cast assumes the view
    // was inflated from that layout.
    return (ItemChatHeadBinding)bind(component, view, R.layout.item_chat_head);
  }
}
