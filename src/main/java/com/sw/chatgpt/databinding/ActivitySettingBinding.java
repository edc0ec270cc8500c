/*
 * Binding base for the settings screen layout, R.layout.activity_setting. Its ConstraintLayout
 * sections, an ImageView, the included toolbar's binding and many TextViews are each kept as a
 * public final field. The protected constructor assigns them once from views a subclass passes in,
 * and the static inflate and bind overloads are how callers obtain an instance. Overloads without
 * a component look up DataBindingUtil.getDefaultComponent() and forward to the deprecated ones,
 * which give the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. Nothing
 * here sets text or listeners; it only holds references.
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

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChangeVoice;

  @NonNull
  public final ConstraintLayout clSensitiveAlert;

  @NonNull
  public final ConstraintLayout clSettingTop;

  @NonNull
  public final ImageView ivSettingHead;

  /**
   * Binding of the included toolbar rather than a View.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAnswerFeedback;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvCustomerServer;

  @NonNull
  public final TextView tvDeleteUser;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSensitiveCount;

  @NonNull
  public final TextView tvSettingBind;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserCenter;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVoice;

  /**
   * Sixteen TextView parameters follow the toolbar in one run, so the compiler cannot catch a
   * reordering; subclasses must pass views in this exact order.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChangeVoice, ConstraintLayout clSensitiveAlert,
      ConstraintLayout clSettingTop, ImageView ivSettingHead, IncludeToolbarBinding toolbar,
      TextView tvAboutUs, TextView tvAnswerFeedback, TextView tvClearCache,
      TextView tvCustomerServer, TextView tvDeleteUser, TextView tvFeedback, TextView tvLogout,
      TextView tvPrivacyPolicy, TextView tvSensitiveCount, TextView tvSettingBind, TextView tvShare,
      TextView tvUserAgreement, TextView tvUserCenter, TextView tvUserId, TextView tvUserName,
      TextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChangeVoice = clChangeVoice;
    this.clSensitiveAlert = clSensitiveAlert;
    this.clSettingTop = clSettingTop;
    this.ivSettingHead = ivSettingHead;
    this.toolbar = toolbar;
    this.tvAboutUs = tvAboutUs;
    this.tvAnswerFeedback = tvAnswerFeedback;
    this.tvClearCache = tvClearCache;
    this.tvCustomerServer = tvCustomerServer;
    this.tvDeleteUser = tvDeleteUser;
    this.tvFeedback = tvFeedback;
    this.tvLogout = tvLogout;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSensitiveCount = tvSensitiveCount;
    this.tvSettingBind = tvSettingBind;
    this.tvShare = tvShare;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserCenter = tvUserCenter;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvVoice = tvVoice;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the caller's parent and attach flag, with the layout id, to
    // ViewDataBinding.inflateInternal.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: root is null and attachToRoot is false.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around a view already inflated from activity_setting instead of inflating
    // it anew.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
