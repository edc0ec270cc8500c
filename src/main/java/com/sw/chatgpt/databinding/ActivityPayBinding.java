/*
 * Binding base for the payment screen layout, R.layout.activity_pay, holding its six TextViews as
 * public final fields set by the protected constructor. The static inflate and bind overloads fill
 * in the default component and forward to the deprecated overloads, which hand the layout id to
 * ViewDataBinding.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sw.chatgpt.R;

public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPayConfirm;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWxPay;

  /**
   * All six view parameters are TextViews, so a swapped argument would compile and silently cross
   * two fields; keep this order.
   */
  protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAliPay, TextView tvOrderId, TextView tvPayConfirm, TextView tvPrice,
      TextView tvTitle, TextView tvWxPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAliPay = tvAliPay;
    this.tvOrderId = tvOrderId;
    this.tvPayConfirm = tvPayConfirm;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvWxPay = tvWxPay;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the parent and attach flag, with the layout id, to ViewDataBinding.inflateInternal.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  public static ActivityPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_pay hierarchy rather than inflating one.
    return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
  }
}
