/*
 * Exposes the views of the item_chat_ai_info layout as typed fields, and offers static factories
 * that inflate that layout or attach to a view already inflated from it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind,
 * both keyed by R.layout.item_chat_ai_info. ItemChatAiInfoBindingImpl finds the views in the tree
 * and passes them to the protected constructor. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), so callers can ignore the component argument.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.sw.chatgpt.R;

/**
 * The class is abstract because ItemChatAiInfoBindingImpl supplies the view lookup. Each field is
 * final and set once in the constructor, so it refers to the same view for the life of the
 * binding.
 */
public abstract class ItemChatAiInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAiContent;

  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final ConstraintLayout clUserContent;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final SVGAImageView svgaChatThinking;

  @NonNull
  public final TextView svgaChatThinkingTip;

  @NonNull
  public final SVGAImageView svgaSpeech;

  @NonNull
  public final TextView tvAiContent;

  @NonNull
  public final TextView tvSatisfaction;

  @NonNull
  public final TextView tvSensitive;

  @NonNull
  public final TextView tvUserContent;

  /**
   * Receives the twelve views already found in the layout and passes _localFieldCount on to
   * ViewDataBinding unchanged.
   */
  protected ItemChatAiInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAiContent, ConstraintLayout clLock, ConstraintLayout clUserContent,
      ImageView ivCheck, ImageView ivCopy, SVGAImageView svgaChatThinking,
      TextView svgaChatThinkingTip, SVGAImageView svgaSpeech, TextView tvAiContent,
      TextView tvSatisfaction, TextView tvSensitive, TextView tvUserContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAiContent = clAiContent;
    this.clLock = clLock;
    this.clUserContent = clUserContent;
    this.ivCheck = ivCheck;
    this.ivCopy = ivCopy;
    this.svgaChatThinking = svgaChatThinking;
    this.svgaChatThinkingTip = svgaChatThinkingTip;
    this.svgaSpeech = svgaSpeech;
    this.tvAiContent = tvAiContent;
    this.tvSatisfaction = tvSatisfaction;
    this.tvSensitive = tvSensitive;
    this.tvUserContent = tvUserContent;
  }

  @NonNull
  public static ItemChatAiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view and the
    // view is not added to it. With true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatAiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatAiInfoBinding>inflateInternal(inflater, R.layout.item_chat_ai_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatAiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the layout's root is inflated detached and its layout_*
    // attributes have no parent to be resolved against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatAiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatAiInfoBinding>inflateInternal(inflater, R.layout.item_chat_ai_info, null, false, component);
  }

  public static ItemChatAiInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatAiInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an item_chat_ai_info layout, because the lookup is
    // keyed by that layout id.
    return (ItemChatAiInfoBinding)bind(component, view, R.layout.item_chat_ai_info);
  }
}
