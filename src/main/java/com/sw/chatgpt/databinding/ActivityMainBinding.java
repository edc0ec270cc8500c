/*
 * Exposes the views of the main screen layout, R.layout.activity_main, as public final fields:
 * ConstraintLayout containers, ImageViews, TextViews, a ViewPager2 and a TabLayout. Instances come
 * from the static factories. These resolve the default component and delegate to the deprecated
 * overloads taking a component, which pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. A subclass such as ActivityMainBindingImpl supplies the views through the
 * protected constructor. Unlike the login and search bindings, this one holds no nested binding,
 * only plain views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sw.chatgpt.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final ConstraintLayout clMainMenu;

  @NonNull
  public final ConstraintLayout clMainToolBar;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ImageView ivAiAssist;

  @NonNull
  public final ImageView ivAiChat;

  @NonNull
  public final ImageView ivAiCreate;

  @NonNull
  public final ImageView ivAiOrder;

  @NonNull
  public final ImageView ivGuideHead;

  @NonNull
  public final ImageView ivMainHead;

  @NonNull
  public final ImageView ivMainOpen;

  @NonNull
  public final ImageView ivMainSearch;

  /**
   * Stored as-is; nothing in this binding sets an adapter on the pager or links it to tabLayout.
   */
  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAiAssist;

  @NonNull
  public final TextView tvAiChat;

  @NonNull
  public final TextView tvAiCreate;

  @NonNull
  public final TextView tvAiOrder;

  @NonNull
  public final TextView tvMainCustome;

  @NonNull
  public final TextView tvMainPick;

  @NonNull
  public final TextView tvMainSetting;

  @NonNull
  public final TextView tvMainTitle;

  /**
   * Takes twenty-two views after the three base arguments. Eight ImageView and eight TextView
   * parameters sit side by side, so argument order is the only thing keeping each field on the
   * right widget.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGuide, ConstraintLayout clMainMenu, ConstraintLayout clMainToolBar,
      ConstraintLayout clTab, ImageView ivAiAssist, ImageView ivAiChat, ImageView ivAiCreate,
      ImageView ivAiOrder, ImageView ivGuideHead, ImageView ivMainHead, ImageView ivMainOpen,
      ImageView ivMainSearch, ViewPager2 mainViewPager, TabLayout tabLayout, TextView tvAiAssist,
      TextView tvAiChat, TextView tvAiCreate, TextView tvAiOrder, TextView tvMainCustome,
      TextView tvMainPick, TextView tvMainSetting, TextView tvMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGuide = clGuide;
    this.clMainMenu = clMainMenu;
    this.clMainToolBar = clMainToolBar;
    this.clTab = clTab;
    this.ivAiAssist = ivAiAssist;
    this.ivAiChat = ivAiChat;
    this.ivAiCreate = ivAiCreate;
    this.ivAiOrder = ivAiOrder;
    this.ivGuideHead = ivGuideHead;
    this.ivMainHead = ivMainHead;
    this.ivMainOpen = ivMainOpen;
    this.ivMainSearch = ivMainSearch;
    this.mainViewPager = mainViewPager;
    this.tabLayout = tabLayout;
    this.tvAiAssist = tvAiAssist;
    this.tvAiChat = tvAiChat;
    this.tvAiCreate = tvAiCreate;
    this.tvAiOrder = tvAiOrder;
    this.tvMainCustome = tvMainCustome;
    this.tvMainPick = tvMainPick;
    this.tvMainSetting = tvMainSetting;
    this.tvMainTitle = tvMainTitle;
  }

  /**
   * Resolves the default component so callers need not supply one.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Common path for inflation with a parent: root may be null, and attachToRoot is passed
    // through unchanged alongside the layout id.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent variant; the overload below fixes root to null and attachToRoot to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already holds an activity_main hierarchy instead of inflating a new
    // one; the result is cast to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
