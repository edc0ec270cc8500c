/*
 * Exposes the views of activity_customer_reply as typed fields: an EditText, two ImageViews, a
 * RecyclerView, a SmartRefreshLayout, two TextViews and the included toolbar's binding. Callers
 * get an instance by inflating the layout with one of the inflate overloads or by binding an
 * existing root with bind. Overloads without a component argument forward with DataBindingUtil's
 * default component. The subclass that locates the views passes them to the protected constructor,
 * which stores each in a final field.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sw.chatgpt.R;

public abstract class ActivityCustomerReplyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCustomerReplySend;

  @NonNull
  public final ImageView ivChatBgEditSpeech;

  @NonNull
  public final ImageView ivChatEditChange;

  @NonNull
  public final RecyclerView rvCustomerReply;

  @NonNull
  public final SmartRefreshLayout srlCustomerReply;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvChatInfo;

  @NonNull
  public final TextView tvCustomerReplySend;

  /**
   * Parameters after _localFieldCount follow the fields' alphabetical order; ivChatBgEditSpeech
   * and ivChatEditChange share a type, so swapping them compiles but wires the wrong view.
   */
  protected ActivityCustomerReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCustomerReplySend, ImageView ivChatBgEditSpeech, ImageView ivChatEditChange,
      RecyclerView rvCustomerReply, SmartRefreshLayout srlCustomerReply,
      IncludeToolbarBinding toolbar, TextView tvChatInfo, TextView tvCustomerReplySend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCustomerReplySend = etCustomerReplySend;
    this.ivChatBgEditSpeech = ivChatBgEditSpeech;
    this.ivChatEditChange = ivChatEditChange;
    this.rvCustomerReply = rvCustomerReply;
    this.srlCustomerReply = srlCustomerReply;
    this.toolbar = toolbar;
    this.tvChatInfo = tvChatInfo;
    this.tvCustomerReplySend = tvCustomerReplySend;
  }

  @NonNull
  public static ActivityCustomerReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_customer_reply under root; with attachToRoot false, root only lends layout
    // parameters.
    return ViewDataBinding.<ActivityCustomerReplyBinding>inflateInternal(inflater, R.layout.activity_customer_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached, for the caller to attach.
    return ViewDataBinding.<ActivityCustomerReplyBinding>inflateInternal(inflater, R.layout.activity_customer_reply, null, false, component);
  }

  public static ActivityCustomerReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root inflated from activity_customer_reply gives this binding; the result of the
    // shared bind is cast down.
    return (ActivityCustomerReplyBinding)bind(component, view, R.layout.activity_customer_reply);
  }
}
