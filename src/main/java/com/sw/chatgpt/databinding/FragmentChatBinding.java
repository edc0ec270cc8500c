/*
 * Holds typed references to the views of the fragment_chat layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Each factory ends in
 * one of two ViewDataBinding entry points, inflateInternal or bind, always keyed by
 * R.layout.fragment_chat and using DataBindingUtil's default component unless the caller passes
 * one. A concrete subclass looks the views up and hands them to the protected constructor, which
 * stores each one once in a final field. Callers then read those fields directly instead of
 * searching the view tree.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChatAddFunction;

  @NonNull
  public final ConstraintLayout clChatEdit;

  @NonNull
  public final ConstraintLayout clChatMarquee;

  @NonNull
  public final ConstraintLayout clMultipleSelect;

  @NonNull
  public final EditText etChatInfo;

  @NonNull
  public final ImageView ivChatAddFunction;

  @NonNull
  public final ImageView ivChatAddFunctionVoice;

  @NonNull
  public final ImageView ivChatEditChange;

  @NonNull
  public final ImageView ivChatEditChangeInput;

  @NonNull
  public final ImageView ivChatEditChangeVoice;

  @NonNull
  public final ImageView ivChatRefresh;

  @NonNull
  public final ImageView ivChatScan;

  @NonNull
  public final ImageView ivChatSend;

  @NonNull
  public final ImageView ivChatService;

  @NonNull
  public final ImageView ivChatSetting;

  /**
   * Typed as SVGAImageView rather than ImageView, so callers can use the SVGA player's methods on
   * this view without a cast.
   */
  @NonNull
  public final SVGAImageView ivReply;

  @NonNull
  public final LinearLayout llUnPay;

  @NonNull
  public final RecyclerView rvChatMain;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvChatSpeech;

  @NonNull
  public final TextView tvChatSubscribe;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final TextView tvFreeCount;

  @NonNull
  public final TextView tvMarquee;

  @NonNull
  public final TextView tvMultipleSelectCancel;

  @NonNull
  public final TextView tvMultipleSelectConfirm;

  @NonNull
  public final TextView tvUnPayCountTime;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout. A subclass must pass its views in exactly this sequence: neighbours of the same type,
   * such as the ten ImageViews, would otherwise be swapped with no compile error. _localFieldCount
   * goes to the superclass, which uses it for its set of observed fields.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChatAddFunction, ConstraintLayout clChatEdit,
      ConstraintLayout clChatMarquee, ConstraintLayout clMultipleSelect, EditText etChatInfo,
      ImageView ivChatAddFunction, ImageView ivChatAddFunctionVoice, ImageView ivChatEditChange,
      ImageView ivChatEditChangeInput, ImageView ivChatEditChangeVoice, ImageView ivChatRefresh,
      ImageView ivChatScan, ImageView ivChatSend, ImageView ivChatService, ImageView ivChatSetting,
      SVGAImageView ivReply, LinearLayout llUnPay, RecyclerView rvChatMain, NestedScrollView svMain,
      TextView tvChatSpeech, TextView tvChatSubscribe, TextView tvChatTitle, TextView tvFreeCount,
      TextView tvMarquee, TextView tvMultipleSelectCancel, TextView tvMultipleSelectConfirm,
      TextView tvUnPayCountTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChatAddFunction = clChatAddFunction;
    this.clChatEdit = clChatEdit;
    this.clChatMarquee = clChatMarquee;
    this.clMultipleSelect = clMultipleSelect;
    this.etChatInfo = etChatInfo;
    this.ivChatAddFunction = ivChatAddFunction;
    this.ivChatAddFunctionVoice = ivChatAddFunctionVoice;
    this.ivChatEditChange = ivChatEditChange;
    this.ivChatEditChangeInput = ivChatEditChangeInput;
    this.ivChatEditChangeVoice = ivChatEditChangeVoice;
    this.ivChatRefresh = ivChatRefresh;
    this.ivChatScan = ivChatScan;
    this.ivChatSend = ivChatSend;
    this.ivChatService = ivChatService;
    this.ivChatSetting = ivChatSetting;
    this.ivReply = ivReply;
    this.llUnPay = llUnPay;
    this.rvChatMain = rvChatMain;
    this.svMain = svMain;
    this.tvChatSpeech = tvChatSpeech;
    this.tvChatSubscribe = tvChatSubscribe;
    this.tvChatTitle = tvChatTitle;
    this.tvFreeCount = tvFreeCount;
    this.tvMarquee = tvMarquee;
    this.tvMultipleSelectCancel = tvMultipleSelectCancel;
    this.tvMultipleSelectConfirm = tvMultipleSelectConfirm;
    this.tvUnPayCountTime = tvUnPayCountTime;
  }

  /**
   * Inflates under root with the default component. If attachToRoot is true, the layout is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the other component-taking variant. A null component is
   * passed on unchanged to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows the same path as the four-argument variant, with root fixed to null and attachToRoot
   * fixed to false.
   */
  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_chat, using the default component.
   */
  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the superclass finds for fragment_chat on this view to the
    // concrete type.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
