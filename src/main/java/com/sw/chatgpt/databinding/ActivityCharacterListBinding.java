/*
 * Binds the character list layout: a search entry, a create-character entry, a RecyclerView of
 * characters and the included toolbar. The inflate overloads build the layout and binding
 * together, and the bind overloads wrap a view tree already inflated from the same layout. Each
 * ends in a ViewDataBinding helper that returns a concrete subclass, which fills the four final
 * fields.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.chatgpt.R;

public abstract class ActivityCharacterListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDefinitionCharacter;

  /**
   * Binding of the included toolbar layout; its fields expose the toolbar's views.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvCreateCharacter;

  @NonNull
  public final TextView tvSearch;

  /**
   * Subclasses pass views they have already found; _localFieldCount is how many observable fields
   * they track.
   */
  protected ActivityCharacterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDefinitionCharacter, IncludeToolbarBinding toolbar, TextView tvCreateCharacter,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDefinitionCharacter = rvDefinitionCharacter;
    this.toolbar = toolbar;
    this.tvCreateCharacter = tvCreateCharacter;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityCharacterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default DataBindingComponent stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCharacterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCharacterListBinding>inflateInternal(inflater, R.layout.activity_character_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCharacterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCharacterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCharacterListBinding>inflateInternal(inflater, R.layout.activity_character_list, null, false, component);
  }

  public static ActivityCharacterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCharacterListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from activity_character_list.
    return (ActivityCharacterListBinding)bind(component, view, R.layout.activity_character_list);
  }
}
