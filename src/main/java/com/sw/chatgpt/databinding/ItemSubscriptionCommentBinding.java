/*
 * Exposes the icon, name, type and comment views of the item_subscription_comment layout as final
 * fields. It offers inflate and bind factories for that layout. The public overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. These call
 * ViewDataBinding with R.layout.item_subscription_comment. ItemSubscriptionCommentBindingImpl
 * locates the views and passes them to the protected constructor.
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

public abstract class ItemSubscriptionCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  /**
   * Keeps the four views given by the subclass and forwards the component, root and field count to
   * ViewDataBinding.
   */
  protected ItemSubscriptionCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvComment, TextView tvName,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemSubscriptionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true puts the view into root. With false, root only contributes layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionCommentBinding>inflateInternal(inflater, R.layout.item_subscription_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached and its layout_* attributes are
    // unresolved.
    return ViewDataBinding.<ItemSubscriptionCommentBinding>inflateInternal(inflater, R.layout.item_subscription_comment, null, false, component);
  }

  public static ItemSubscriptionCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_subscription_comment layout, because the lookup uses
    // that layout id before the cast.
    return (ItemSubscriptionCommentBinding)bind(component, view, R.layout.item_subscription_comment);
  }
}
