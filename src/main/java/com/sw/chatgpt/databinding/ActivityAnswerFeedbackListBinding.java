/*
 * Binds the answer feedback list layout: a SmartRefreshLayout wrapping a RecyclerView, plus the
 * included toolbar. The inflate overloads create the layout and binding together, while the bind
 * overloads wrap a view tree already inflated from the same layout. Every overload delegates to
 * ViewDataBinding helpers that produce a concrete subclass, which fills these three final fields.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sw.chatgpt.R;

public abstract class ActivityAnswerFeedbackListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAnswerFeedback;

  /**
   * Binding of the included toolbar layout, not a view; the toolbar's widgets are reached through
   * its fields.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * Called only by subclasses with views already located; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ActivityAnswerFeedbackListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvAnswerFeedback,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvAnswerFeedback = rvAnswerFeedback;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAnswerFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default DataBindingComponent is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerFeedbackListBinding>inflateInternal(inflater, R.layout.activity_answer_feedback_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerFeedbackListBinding>inflateInternal(inflater, R.layout.activity_answer_feedback_list, null, false, component);
  }

  public static ActivityAnswerFeedbackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerFeedbackListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_answer_feedback_list.
    return (ActivityAnswerFeedbackListBinding)bind(component, view, R.layout.activity_answer_feedback_list);
  }
}
