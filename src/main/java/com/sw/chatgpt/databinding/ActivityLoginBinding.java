/*
 * Holds direct references to every identified view of the login screen layout,
 * R.layout.activity_login, so callers reach them as fields instead of looking them up by id. The
 * fields are set once by the protected constructor, which a subclass such as
 * ActivityLoginBindingImpl calls with views it has already located. The static inflate and bind
 * overloads are the entry points. Those without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overload that takes one,
 * which hands the layout id to ViewDataBinding.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sw.chatgpt.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbInfoAgree;

  @NonNull
  public final ConstraintLayout clLoginWay;

  @NonNull
  public final ConstraintLayout clOtherLoginWay;

  @NonNull
  public final ConstraintLayout clPhoneLogin;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlWxLogin;

  /**
   * A binding object for the included toolbar layout rather than a View; the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvAliLogin;

  @NonNull
  public final TextView tvOtherWayLoginTitle;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvPhoneLoginConfirm;

  @NonNull
  public final TextView tvPrivacyRule;

  @NonNull
  public final TextView tvQqLogin;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvUserRule;

  /**
   * Several parameters share a type (eight are TextView), so the compiler cannot catch a swapped
   * argument. Callers must pass views in exactly this order, or fields will point at the wrong
   * widgets. _localFieldCount goes to the base class as the number of observable local fields the
   * subclass tracks.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbInfoAgree, ConstraintLayout clLoginWay, ConstraintLayout clOtherLoginWay,
      ConstraintLayout clPhoneLogin, EditText etPhoneCode, EditText etPhoneNum, ImageView ivAppLogo,
      ImageView ivClose, RelativeLayout rlWxLogin, IncludeToolbarBinding toolbar,
      TextView tvAliLogin, TextView tvOtherWayLoginTitle, TextView tvPhoneLogin,
      TextView tvPhoneLoginConfirm, TextView tvPrivacyRule, TextView tvQqLogin, TextView tvSendCode,
      TextView tvUserRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbInfoAgree = cbInfoAgree;
    this.clLoginWay = clLoginWay;
    this.clOtherLoginWay = clOtherLoginWay;
    this.clPhoneLogin = clPhoneLogin;
    this.etPhoneCode = etPhoneCode;
    this.etPhoneNum = etPhoneNum;
    this.ivAppLogo = ivAppLogo;
    this.ivClose = ivClose;
    this.rlWxLogin = rlWxLogin;
    this.toolbar = toolbar;
    this.tvAliLogin = tvAliLogin;
    this.tvOtherWayLoginTitle = tvOtherWayLoginTitle;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvPhoneLoginConfirm = tvPhoneLoginConfirm;
    this.tvPrivacyRule = tvPrivacyRule;
    this.tvQqLogin = tvQqLogin;
    this.tvSendCode = tvSendCode;
    this.tvUserRule = tvUserRule;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the login layout id, the caller's parent and the attach flag to
   * ViewDataBinding.inflateInternal, which builds the binding.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the overload below passes a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for view. The view is
    // expected to be the root of an activity_login hierarchy, and the cast to ActivityLoginBinding
    // relies on that.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
