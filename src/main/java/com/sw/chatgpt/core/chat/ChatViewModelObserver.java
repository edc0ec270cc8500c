/*
 * Turns a set of chat UI references into one lifecycle Observer. Each time the observed value
 * changes, the new list is passed, together with the view model, context, helper, both scroll
 * views, the two strings and the index, to ChatViewModelHelper.handleChatListChanged.
 */
package com.sw.chatgpt.core.chat;

import android.content.Context;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final /* synthetic */ class ChatViewModelObserver implements Observer {
    /**
     * Every reference is final and fixed when the observer is constructed.
     */
    public final  ChatViewModel chatViewModel;

    public final  Context context;

    public final  ChatViewModelHelper helper;

    public final  NestedScrollView scrollView;

    public final  RecyclerView recyclerView;

    public final  String textA;

    public final  String textB;

    public final  int index;

    public ChatViewModelObserver(ChatViewModel chatViewModel, Context context, ChatViewModelHelper helper,
                          NestedScrollView scrollView, RecyclerView recyclerView, String textA,
                          String textB, int index) {
        this.chatViewModel = chatViewModel;
        this.context = context;
        this.helper = helper;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.textA = textA;
        this.textB = textB;
        this.index = index;
    }

    @Override
    public final void onChanged(Object o) {
        // The new value must be a List because it is cast unchecked. Any other type throws
        // ClassCastException here.
        ChatViewModelHelper.handleChatListChanged(chatViewModel, context, helper, scrollView, recyclerView, textA, textB, index, (List) o);
    }
}
