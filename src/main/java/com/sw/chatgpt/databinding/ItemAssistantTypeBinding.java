/*
 * Holds typed references to two ImageViews and two TextViews of the item_assistant_type layout,
 * with static factories that inflate the layout or bind to a view already inflated from it. Each
 * factory calls ViewDataBinding.inflateInternal or bind with R.layout.item_assistant_type, using
 * DataBindingUtil's default component unless the caller passes one. A concrete subclass finds the
 * views and passes them to the protected constructor, which stores them in final fields.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sw.chatgpt.R;

public abstract class ItemAssistantTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAssistantIcon;

  @NonNull
  public final ImageView ivAssistantUpdate;

  @NonNull
  public final TextView tvAssistantContent;

  @NonNull
  public final TextView tvAssistantName;

  /**
   * Parameters follow the alphabetical order of the field names. Both same-typed pairs, the two
   * ImageViews and the two TextViews, would swap silently if a subclass passed them out of order.
   */
  protected ItemAssistantTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAssistantIcon, ImageView ivAssistantUpdate, TextView tvAssistantContent,
      TextView tvAssistantName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAssistantIcon = ivAssistantIcon;
    this.ivAssistantUpdate = ivAssistantUpdate;
    this.tvAssistantContent = tvAssistantContent;
    this.tvAssistantName = tvAssistantName;
  }

  /**
   * Inflates under root with the default component. The view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ItemAssistantTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssistantTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAssistantTypeBinding>inflateInternal(inflater, R.layout.item_assistant_type, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned view.
   */
  @NonNull
  public static ItemAssistantTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssistantTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAssistantTypeBinding>inflateInternal(inflater, R.layout.item_assistant_type, null, false, component);
  }

  public static ItemAssistantTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssistantTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the superclass finds for item_assistant_type on this view to the
    // concrete type.
    return (ItemAssistantTypeBinding)bind(component, view, R.layout.item_assistant_type);
  }
}
