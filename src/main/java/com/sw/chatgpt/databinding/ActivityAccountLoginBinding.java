/*
 * Gives an activity typed, non-null references to the account login layout's views: the account
 * and password fields, the agreement checkbox, the rule links and the rest. The inflate overloads
 * create the layout and its binding in one step. The bind overloads attach a binding to a view
 * tree already inflated from the same layout. Every path ends in a ViewDataBinding helper that
 * returns a concrete subclass, which fills these fields. The toolbar field holds the binding of an
 * included layout, not a plain view.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sw.chatgpt.R;

public abstract class ActivityAccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbInfoAgree;

  @NonNull
  public final CardView cvLogo;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivAppLogo;

  /**
   * Typed as TextView, so the view carrying this id must be a TextView or a subclass of it, or the
   * cast that fills this field fails.
   */
  @NonNull
  public final TextView ivWxLogin;

  @NonNull
  public final RelativeLayout rlLogin;

  /**
   * Binding of the included toolbar layout; the toolbar's own views are reached through its
   * fields.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvPrivacyRule;

  @NonNull
  public final TextView tvUserRule;

  /**
   * Only subclasses call this, passing views they have already located; _localFieldCount is how
   * many observable fields the subclass tracks.
   */
  protected ActivityAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbInfoAgree, CardView cvLogo, EditText etAccount, EditText etPassword,
      ImageView ivAppLogo, TextView ivWxLogin, RelativeLayout rlLogin,
      IncludeToolbarBinding toolbar, TextView tvPrivacyRule, TextView tvUserRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbInfoAgree = cbInfoAgree;
    this.cvLogo = cvLogo;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivAppLogo = ivAppLogo;
    this.ivWxLogin = ivWxLogin;
    this.rlLogin = rlLogin;
    this.toolbar = toolbar;
    this.tvPrivacyRule = tvPrivacyRule;
    this.tvUserRule = tvUserRule;
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountLoginBinding>inflateInternal(inflater, R.layout.activity_account_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountLoginBinding>inflateInternal(inflater, R.layout.activity_account_login, null, false, component);
  }

  public static ActivityAccountLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_account_login.
    return (ActivityAccountLoginBinding)bind(component, view, R.layout.activity_account_login);
  }
}
