/*
 * Declares typed fields for the activity_create_detail_show layout: a NestedScrollView, seven
 * TextViews and the included toolbar's binding. A concrete subclass locates the views and passes
 * them to the protected constructor. Callers reach a binding through the static inflate methods,
 * which create the view tree, or through bind, which wraps a tree already inflated from this
 * layout. Overloads without a component argument forward with DataBindingUtil's default component.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sw.chatgpt.R;

public abstract class ActivityCreateDetailShowBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nsvMain;

  /**
   * rtvCreateShowContent and tvCreateShowContent are distinct TextViews of the same type, so
   * passing one in the other's constructor slot compiles but binds the wrong view.
   */
  @NonNull
  public final TextView rtvCreateShowContent;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvCreateChangeOutputType;

  @NonNull
  public final TextView tvCreateShowContent;

  @NonNull
  public final TextView tvCreateShowCopy;

  @NonNull
  public final TextView tvCreateShowNum;

  @NonNull
  public final TextView tvCreateShowRebuild;

  @NonNull
  public final TextView tvCreateShowTitleContent;

  /**
   * View arguments follow the alphabetical order of the fields, not their order in the layout.
   */
  protected ActivityCreateDetailShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView nsvMain, TextView rtvCreateShowContent,
      IncludeToolbarBinding toolbar, TextView tvCreateChangeOutputType,
      TextView tvCreateShowContent, TextView tvCreateShowCopy, TextView tvCreateShowNum,
      TextView tvCreateShowRebuild, TextView tvCreateShowTitleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nsvMain = nsvMain;
    this.rtvCreateShowContent = rtvCreateShowContent;
    this.toolbar = toolbar;
    this.tvCreateChangeOutputType = tvCreateChangeOutputType;
    this.tvCreateShowContent = tvCreateShowContent;
    this.tvCreateShowCopy = tvCreateShowCopy;
    this.tvCreateShowNum = tvCreateShowNum;
    this.tvCreateShowRebuild = tvCreateShowRebuild;
    this.tvCreateShowTitleContent = tvCreateShowTitleContent;
  }

  @NonNull
  public static ActivityCreateDetailShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateDetailShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateDetailShowBinding>inflateInternal(inflater, R.layout.activity_create_detail_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateDetailShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateDetailShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached; the caller attaches
    // it.
    return ViewDataBinding.<ActivityCreateDetailShowBinding>inflateInternal(inflater, R.layout.activity_create_detail_show, null, false, component);
  }

  public static ActivityCreateDetailShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateDetailShowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a root view from activity_create_detail_show; the shared bind result is cast
    // to this type.
    return (ActivityCreateDetailShowBinding)bind(component, view, R.layout.activity_create_detail_show);
  }
}
