/*
 * Holds typed references to fourteen views of the include_chat_main layout, whose field names,
 * such as etChatInfo, rvChatMain and clMultipleSelect, also appear in the fragment_chat binding.
 * The two classes share no type below ViewDataBinding, so code written against one cannot receive
 * the other. Static factories inflate the layout or bind an existing view through ViewDataBinding,
 * keyed by R.layout.include_chat_main and using the default component unless one is passed. A
 * concrete subclass supplies the views to the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.chatgpt.R;

public abstract class IncludeChatMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChatEdit;

  @NonNull
  public final ConstraintLayout clChatMarquee;

  @NonNull
  public final ConstraintLayout clMultipleSelect;

  @NonNull
  public final EditText etChatInfo;

  @NonNull
  public final ImageView ivChatEditChange;

  @NonNull
  public final ImageView ivChatScan;

  @NonNull
  public final ImageView ivChatSend;

  @NonNull
  public final RecyclerView rvChatMain;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvChatSpeech;

  @NonNull
  public final TextView tvFreeCount;

  @NonNull
  public final TextView tvMarquee;

  @NonNull
  public final TextView tvMultipleSelectCancel;

  @NonNull
  public final TextView tvMultipleSelectConfirm;

  /**
   * Parameters again follow the alphabetical order of the field names. A subclass must pass its
   * views in this order, because the three ConstraintLayouts, three ImageViews and five TextViews
   * that sit next to each other would swap with no compile error.
   */
  protected IncludeChatMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChatEdit, ConstraintLayout clChatMarquee,
      ConstraintLayout clMultipleSelect, EditText etChatInfo, ImageView ivChatEditChange,
      ImageView ivChatScan, ImageView ivChatSend, RecyclerView rvChatMain, NestedScrollView svMain,
      TextView tvChatSpeech, TextView tvFreeCount, TextView tvMarquee,
      TextView tvMultipleSelectCancel, TextView tvMultipleSelectConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChatEdit = clChatEdit;
    this.clChatMarquee = clChatMarquee;
    this.clMultipleSelect = clMultipleSelect;
    this.etChatInfo = etChatInfo;
    this.ivChatEditChange = ivChatEditChange;
    this.ivChatScan = ivChatScan;
    this.ivChatSend = ivChatSend;
    this.rvChatMain = rvChatMain;
    this.svMain = svMain;
    this.tvChatSpeech = tvChatSpeech;
    this.tvFreeCount = tvFreeCount;
    this.tvMarquee = tvMarquee;
    this.tvMultipleSelectCancel = tvMultipleSelectCancel;
    this.tvMultipleSelectConfirm = tvMultipleSelectConfirm;
  }

  /**
   * Inflates under root with the default component. Root receives the view only when attachToRoot
   * is true.
   */
  @NonNull
  public static IncludeChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeChatMainBinding>inflateInternal(inflater, R.layout.include_chat_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static IncludeChatMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeChatMainBinding>inflateInternal(inflater, R.layout.include_chat_main, null, false, component);
  }

  public static IncludeChatMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeChatMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the superclass finds for include_chat_main on this view to the
    // concrete type.
    return (IncludeChatMainBinding)bind(component, view, R.layout.include_chat_main);
  }
}
