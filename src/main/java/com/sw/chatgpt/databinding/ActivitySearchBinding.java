/*
 * Binding base for the search screen layout, R.layout.activity_search, holding its views and the
 * included toolbar's binding as public final fields. The fields are assigned once by the protected
 * constructor, which a subclass such as ActivitySearchBindingImpl calls with views it has located.
 * Static inflate and bind overloads without a component use DataBindingUtil.getDefaultComponent()
 * and forward to deprecated overloads that pass the layout id to ViewDataBinding. The binding only
 * exposes the views; it sets no adapters on the RecyclerViews and fills in no text.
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

import com.sw.chatgpt.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHistoryLayout;

  @NonNull
  public final ConstraintLayout clSearchResult;

  @NonNull
  public final TextView emptySearchData;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchHistoryDelete;

  @NonNull
  public final RecyclerView rvAssistant;

  @NonNull
  public final RecyclerView rvCreate;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final LinearLayout searchHistoryFlowLayout;

  @NonNull
  public final NestedScrollView svSearchBeforeLayout;

  /**
   * Nested binding for the included toolbar, not a View.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchAssistantTip;

  @NonNull
  public final TextView tvSearchCreateTip;

  /**
   * Argument order must match the field list. There are four TextView and three RecyclerView
   * parameters, and a swap among them would still compile.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHistoryLayout, ConstraintLayout clSearchResult, TextView emptySearchData,
      EditText etSearch, ImageView ivSearchHistoryDelete, RecyclerView rvAssistant,
      RecyclerView rvCreate, RecyclerView rvHot, LinearLayout searchHistoryFlowLayout,
      NestedScrollView svSearchBeforeLayout, IncludeToolbarBinding toolbar, TextView tvSearch,
      TextView tvSearchAssistantTip, TextView tvSearchCreateTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHistoryLayout = clHistoryLayout;
    this.clSearchResult = clSearchResult;
    this.emptySearchData = emptySearchData;
    this.etSearch = etSearch;
    this.ivSearchHistoryDelete = ivSearchHistoryDelete;
    this.rvAssistant = rvAssistant;
    this.rvCreate = rvCreate;
    this.rvHot = rvHot;
    this.searchHistoryFlowLayout = searchHistoryFlowLayout;
    this.svSearchBeforeLayout = svSearchBeforeLayout;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
    this.tvSearchAssistantTip = tvSearchAssistantTip;
    this.tvSearchCreateTip = tvSearchCreateTip;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id, parent and attach flag to ViewDataBinding.inflateInternal.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: root is null and attachToRoot is false.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing activity_search hierarchy; the layout id selects the binding built for
    // view.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
