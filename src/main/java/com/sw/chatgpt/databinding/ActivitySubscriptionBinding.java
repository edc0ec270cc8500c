/*
 * Declares typed view handles for the activity_subscription layout and the static entry points
 * that inflate that layout or attach to a view already inflated from it. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_subscription, and each bind
 * overload ends in ViewDataBinding.bind with the same id. Overloads without a component take it
 * from DataBindingUtil.getDefaultComponent. A subclass supplies the views through the protected
 * constructor, which stores each in a final public field, so no field can be replaced after
 * construction.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.sw.chatgpt.R;

public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
  /**
   * Every field below is public, final and set once by the constructor; callers reach views
   * through them rather than looking them up by id.
   */
  @NonNull
  public final LinearLayout barrageView;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ConstraintLayout clVipMainTop;

  @NonNull
  public final ImageView ivSubscriptionBack;

  @NonNull
  public final ImageView ivSubscriptionUserIcon;

  @NonNull
  public final ImageView ivSubscriptionVipIcon;

  @NonNull
  public final RecyclerView rvSubscriptionComment;

  @NonNull
  public final RecyclerView rvSubscriptionVipType;

  @NonNull
  public final NestedScrollView svSubscriptionMain;

  /**
   * Typed as SVGAImageView, so the view at this id in the layout must be of that class for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final SVGAImageView svgaVipTip;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvPriceNow;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final TextView tvSubscriptionAliPay;

  @NonNull
  public final TextView tvSubscriptionUnlockVip;

  @NonNull
  public final TextView tvSubscriptionUserName;

  @NonNull
  public final TextView tvSubscriptionUserOutTime;

  @NonNull
  public final TextView tvSubscriptionWxPay;

  @NonNull
  public final TextView tvVipDayMoneyTop;

  @NonNull
  public final TextView tvVipOldPriceTop;

  @NonNull
  public final TextView tvVipPriceTop;

  @NonNull
  public final TextView tvVipTitleTop;

  /**
   * Views arrive by position, so a subclass must pass them in exactly this parameter order; many
   * arguments share the TextView type, and swapping two would compile yet point fields at the
   * wrong views. _localFieldCount goes to ViewDataBinding to size its table of observed fields.
   */
  protected ActivitySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout barrageView, ConstraintLayout clPay, ConstraintLayout clVipMainTop,
      ImageView ivSubscriptionBack, ImageView ivSubscriptionUserIcon,
      ImageView ivSubscriptionVipIcon, RecyclerView rvSubscriptionComment,
      RecyclerView rvSubscriptionVipType, NestedScrollView svSubscriptionMain,
      SVGAImageView svgaVipTip, TextView tvCountDown, TextView tvPriceNow, TextView tvPriceOld,
      TextView tvSubscriptionAliPay, TextView tvSubscriptionUnlockVip,
      TextView tvSubscriptionUserName, TextView tvSubscriptionUserOutTime,
      TextView tvSubscriptionWxPay, TextView tvVipDayMoneyTop, TextView tvVipOldPriceTop,
      TextView tvVipPriceTop, TextView tvVipTitleTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrageView = barrageView;
    this.clPay = clPay;
    this.clVipMainTop = clVipMainTop;
    this.ivSubscriptionBack = ivSubscriptionBack;
    this.ivSubscriptionUserIcon = ivSubscriptionUserIcon;
    this.ivSubscriptionVipIcon = ivSubscriptionVipIcon;
    this.rvSubscriptionComment = rvSubscriptionComment;
    this.rvSubscriptionVipType = rvSubscriptionVipType;
    this.svSubscriptionMain = svSubscriptionMain;
    this.svgaVipTip = svgaVipTip;
    this.tvCountDown = tvCountDown;
    this.tvPriceNow = tvPriceNow;
    this.tvPriceOld = tvPriceOld;
    this.tvSubscriptionAliPay = tvSubscriptionAliPay;
    this.tvSubscriptionUnlockVip = tvSubscriptionUnlockVip;
    this.tvSubscriptionUserName = tvSubscriptionUserName;
    this.tvSubscriptionUserOutTime = tvSubscriptionUserOutTime;
    this.tvSubscriptionWxPay = tvSubscriptionWxPay;
    this.tvVipDayMoneyTop = tvVipDayMoneyTop;
    this.tvVipOldPriceTop = tvVipOldPriceTop;
    this.tvVipPriceTop = tvVipPriceTop;
    this.tvVipTitleTop = tvVipTitleTop;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil; root and attachToRoot are handed
    // through unchanged, so the layout is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Callers that pass their own component reach the same inflateInternal path as the overload
    // above.
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this goes through the overload below with null and false, so the returned
    // root view stays detached until the caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, null, false, component);
  }

  public static ActivitySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type; passing R.layout.activity_subscription tells
    // the library which binding to build for the view.
    return (ActivitySubscriptionBinding)bind(component, view, R.layout.activity_subscription);
  }
}
