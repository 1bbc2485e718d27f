/*
 * Wraps the RelativeLayout root of R.layout.view_chat_msg_list_empty, which exposes no child
 * views; both inflate overloads end in bind, which only checks for null and casts.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ViewChatMsgListEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewChatMsgListEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatMsgListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatMsgListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent-compatible layout
    // params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_chat_msg_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatMsgListEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; a root that is not a RelativeLayout fails the cast.
    return new ViewChatMsgListEmptyBinding((RelativeLayout) rootView);
  }
}
