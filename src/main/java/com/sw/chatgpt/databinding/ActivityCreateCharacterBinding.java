/*
 * Gives typed handles to the views of the activity_create_character layout: two EditText inputs, a
 * confirm TextView and the nested binding of the included toolbar. The inflate methods build a
 * fresh view tree from that layout and return its binding, while bind wraps a tree that already
 * exists. Each overload without a component argument forwards to the one that takes it, supplying
 * DataBindingUtil's default component.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sw.chatgpt.R;

public abstract class ActivityCreateCharacterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputAsk;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvCreateCharacterConfirm;

  /**
   * A subclass calls this once it has found each view; _localFieldCount tells the base class how
   * many observed objects it tracks.
   */
  protected ActivityCreateCharacterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInputAsk, EditText etInputName,
      IncludeToolbarBinding toolbar, TextView tvCreateCharacterConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputAsk = etInputAsk;
    this.etInputName = etInputName;
    this.toolbar = toolbar;
    this.tvCreateCharacterConfirm = tvCreateCharacterConfirm;
  }

  @NonNull
  public static ActivityCreateCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateCharacterBinding>inflateInternal(inflater, R.layout.activity_create_character, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the root view detached and without parent layout
    // parameters, so the caller must add it itself.
    return ViewDataBinding.<ActivityCreateCharacterBinding>inflateInternal(inflater, R.layout.activity_create_character, null, false, component);
  }

  public static ActivityCreateCharacterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateCharacterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of a tree inflated from activity_create_character for the lookup
    // to yield this binding type.
    return (ActivityCreateCharacterBinding)bind(component, view, R.layout.activity_create_character);
  }
}
