/*
 * Exposes typed fields for the views of the activity_create_detail layout: two ConstraintLayout
 * and LinearLayout containers, four TextViews and the included toolbar's own binding. Callers
 * obtain an instance either by inflating the layout through one of the inflate overloads or by
 * binding an existing root view, and the overloads lacking a component argument delegate with
 * DataBindingUtil's default component. Each field is final, so the binding holds the same view
 * objects for its whole life.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sw.chatgpt.R;

public abstract class ActivityCreateDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChatMarquee;

  @NonNull
  public final LinearLayout llCreateDetailEdit;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCreateGuide;

  @NonNull
  public final TextView tvCreateGuideTip;

  @NonNull
  public final TextView tvMarquee;

  /**
   * Arguments after _localFieldCount arrive in the same order as the fields, alphabetical by name,
   * so a subclass must pass its views in that order.
   */
  protected ActivityCreateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChatMarquee, LinearLayout llCreateDetailEdit,
      IncludeToolbarBinding toolbar, TextView tvConfirm, TextView tvCreateGuide,
      TextView tvCreateGuideTip, TextView tvMarquee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChatMarquee = clChatMarquee;
    this.llCreateDetailEdit = llCreateDetailEdit;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvCreateGuide = tvCreateGuide;
    this.tvCreateGuideTip = tvCreateGuideTip;
    this.tvMarquee = tvMarquee;
  }

  @NonNull
  public static ActivityCreateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityCreateDetailBinding>inflateInternal(inflater, R.layout.activity_create_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateDetailBinding>inflateInternal(inflater, R.layout.activity_create_detail, null, false, component);
  }

  public static ActivityCreateDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind routine returns the base binding type; the view
    // must come from activity_create_detail.
    return (ActivityCreateDetailBinding)bind(component, view, R.layout.activity_create_detail);
  }
}
