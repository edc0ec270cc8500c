/*
 * Holds the views of the item_customer_reply layout, which has an avatar, a container and a text
 * view for each side of the conversation, plus a time label. Static factories inflate the layout
 * or bind an inflated view. Each public convenience overload forwards to a deprecated overload
 * with DataBindingUtil.getDefaultComponent(). That overload calls ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.item_customer_reply. ItemCustomerReplyBindingImpl supplies
 * the views to the protected constructor.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sw.chatgpt.R;

/**
 * The npc and user views come in matching pairs: a photo, a RelativeLayout container and a reply
 * TextView for each side.
 */
public abstract class ItemCustomerReplyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView civReplyNpcPhoto;

  @NonNull
  public final ImageView civReplyUserPhoto;

  @NonNull
  public final RelativeLayout rlCustomerReplyNpc;

  @NonNull
  public final RelativeLayout rlCustomerReplyUser;

  @NonNull
  public final TextView tvCustomerReplyTime;

  @NonNull
  public final TextView tvReplyNpc;

  @NonNull
  public final TextView tvReplyUser;

  /**
   * Stores the seven views passed in by the subclass and forwards the component, root and field
   * count to ViewDataBinding.
   */
  protected ItemCustomerReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView civReplyNpcPhoto, ImageView civReplyUserPhoto, RelativeLayout rlCustomerReplyNpc,
      RelativeLayout rlCustomerReplyUser, TextView tvCustomerReplyTime, TextView tvReplyNpc,
      TextView tvReplyUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civReplyNpcPhoto = civReplyNpcPhoto;
    this.civReplyUserPhoto = civReplyUserPhoto;
    this.rlCustomerReplyNpc = rlCustomerReplyNpc;
    this.rlCustomerReplyUser = rlCustomerReplyUser;
    this.tvCustomerReplyTime = tvCustomerReplyTime;
    this.tvReplyNpc = tvReplyNpc;
    this.tvReplyUser = tvReplyUser;
  }

  @NonNull
  public static ItemCustomerReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only provides layout parameters and the returned view is not
    // yet in the hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomerReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCustomerReplyBinding>inflateInternal(inflater, R.layout.item_customer_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomerReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomerReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the root's layout attributes are not
    // resolved against any parent.
    return ViewDataBinding.<ItemCustomerReplyBinding>inflateInternal(inflater, R.layout.item_customer_reply, null, false, component);
  }

  public static ItemCustomerReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomerReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_customer_reply layout, because the binding is looked up
    // by that layout id before the cast.
    return (ItemCustomerReplyBinding)bind(component, view, R.layout.item_customer_reply);
  }
}
