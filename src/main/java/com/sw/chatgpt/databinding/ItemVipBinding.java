/*
 * Exposes the views of the item_vip layout as final fields: a container, a tip image, and title,
 * price, old-price and daily-amount texts. It offers inflate and bind factories for that layout.
 * The public overloads add DataBindingUtil.getDefaultComponent() and call the deprecated
 * overloads, which pass R.layout.item_vip to ViewDataBinding. ItemVipBindingImpl fills clVipMain
 * with the layout's root view itself.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sw.chatgpt.R;

/**
 * Unlike the other item bindings shown here, the container field clVipMain is the layout root, so
 * the binding has no separate root field.
 */
public abstract class ItemVipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVipMain;

  @NonNull
  public final ImageView ivVipTip;

  @NonNull
  public final TextView tvVipDayMoney;

  @NonNull
  public final TextView tvVipOldPrice;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * Stores the six views given by the subclass and forwards the component, root and field count to
   * ViewDataBinding.
   */
  protected ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clVipMain, ImageView ivVipTip, TextView tvVipDayMoney,
      TextView tvVipOldPrice, TextView tvVipPrice, TextView tvVipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVipMain = clVipMain;
    this.ivVipTip = ivVipTip;
    this.tvVipDayMoney = tvVipDayMoney;
    this.tvVipOldPrice = tvVipOldPrice;
    this.tvVipPrice = tvVipPrice;
    this.tvVipTitle = tvVipTitle;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the row is inflated against root's layout parameters without being
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root ConstraintLayout is returned detached, with no parent to
    // resolve its layout_* attributes.
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, null, false, component);
  }

  public static ItemVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.item_vip, so the cast holds only for that layout's root
    // view.
    return (ItemVipBinding)bind(component, view, R.layout.item_vip);
  }
}
