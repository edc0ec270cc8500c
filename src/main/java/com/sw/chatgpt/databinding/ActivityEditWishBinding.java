/*
 * Provides typed fields for the activity_edit_wish layout's views: a ConstraintLayout, a
 * LinearLayout, an EditText, four TextViews and the included toolbar's binding. A concrete
 * subclass finds the views and hands them to the protected constructor. Callers obtain the binding
 * by inflating the layout through inflate or by wrapping an existing tree through bind, with the
 * component-less overloads forwarding DataBindingUtil's default component.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sw.chatgpt.R;

public abstract class ActivityEditWishBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final EditText etFunctionContent;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvSeeWishList;

  @NonNull
  public final TextView tvWishConfirm;

  @NonNull
  public final TextView tvWishRecord;

  /**
   * View arguments come in the fields' alphabetical order; the four TextViews share a type, so a
   * swapped argument still compiles but binds the wrong view.
   */
  protected ActivityEditWishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEdit, EditText etFunctionContent, LinearLayout llSuccess,
      IncludeToolbarBinding toolbar, TextView tvContinue, TextView tvSeeWishList,
      TextView tvWishConfirm, TextView tvWishRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEdit = clEdit;
    this.etFunctionContent = etFunctionContent;
    this.llSuccess = llSuccess;
    this.toolbar = toolbar;
    this.tvContinue = tvContinue;
    this.tvSeeWishList = tvSeeWishList;
    this.tvWishConfirm = tvWishConfirm;
    this.tvWishRecord = tvWishRecord;
  }

  @NonNull
  public static ActivityEditWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false keeps it detached and uses root, which may be
    // null, only for layout parameters.
    return ViewDataBinding.<ActivityEditWishBinding>inflateInternal(inflater, R.layout.activity_edit_wish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditWishBinding>inflateInternal(inflater, R.layout.activity_edit_wish, null, false, component);
  }

  public static ActivityEditWishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditWishBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_edit_wish; the shared bind result
    // is cast to this type.
    return (ActivityEditWishBinding)bind(component, view, R.layout.activity_edit_wish);
  }
}
