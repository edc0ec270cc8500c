/*
 * Exposes the eight views of the item_guide layout, which are images, SVGA animation views and
 * text views, as final fields. It also provides inflate and bind factories for that layout. Each
 * non-deprecated factory supplies DataBindingUtil.getDefaultComponent() and calls the deprecated
 * overload. That overload calls ViewDataBinding with R.layout.item_guide. ItemGuideBindingImpl
 * fills the protected constructor from the inflated tree.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.sw.chatgpt.R;

/**
 * The SVGAImageView fields come from the SVGA player library, so the layout has to declare those
 * views with that exact type for the casts in the subclass to succeed.
 */
public abstract class ItemGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuideBot;

  @NonNull
  public final ImageView ivGuideBot2;

  @NonNull
  public final ImageView ivGuideTitle;

  @NonNull
  public final SVGAImageView svgaGuideTip;

  @NonNull
  public final SVGAImageView svgaGuideTip2;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGuideQuestion;

  @NonNull
  public final TextView tvGuideTip;

  /**
   * Saves each view handed in by the subclass and passes the component, root and field count on to
   * ViewDataBinding.
   */
  protected ItemGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGuideBot, ImageView ivGuideBot2, ImageView ivGuideTitle,
      SVGAImageView svgaGuideTip, SVGAImageView svgaGuideTip2, TextView tvConfirm,
      TextView tvGuideQuestion, TextView tvGuideTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuideBot = ivGuideBot;
    this.ivGuideBot2 = ivGuideBot2;
    this.ivGuideTitle = ivGuideTitle;
    this.svgaGuideTip = svgaGuideTip;
    this.svgaGuideTip2 = svgaGuideTip2;
    this.tvConfirm = tvConfirm;
    this.tvGuideQuestion = tvGuideQuestion;
    this.tvGuideTip = tvGuideTip;
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. With false, root only shapes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGuideBinding>inflateInternal(inflater, R.layout.item_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout root is returned detached and its layout_* values are
    // left unresolved.
    return ViewDataBinding.<ItemGuideBinding>inflateInternal(inflater, R.layout.item_guide, null, false, component);
  }

  public static ItemGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses R.layout.item_guide, so the cast holds only for the root view of that
    // layout.
    return (ItemGuideBinding)bind(component, view, R.layout.item_guide);
  }
}
