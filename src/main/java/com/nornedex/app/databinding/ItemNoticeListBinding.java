/*
 * Inflates or wraps the item_notice_list layout and keeps its root and four child views as final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which does every lookup once and stops with an exception if the layout lacks a required ID. The
 * container field is the root view itself, not a separate child.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundLinearLayout;

public final class ItemNoticeListBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it as the binding's top view.
   */
  @NonNull
  private final RoundLinearLayout root;

  @NonNull
  public final RoundButton actionBtn;

  @NonNull
  public final TextView intro;

  /**
   * Set from a cast of the root view rather than from an ID lookup, so it and root always refer to
   * one view.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemNoticeListBinding(@NonNull RoundLinearLayout root, @NonNull RoundButton actionBtn,
      @NonNull TextView intro, @NonNull RoundLinearLayout container, @NonNull TextView time,
      @NonNull TextView title) {
    this.root = root;
    this.actionBtn = actionBtn;
    this.intro = intro;
    this.container = container;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the inflated root as the return value; attaching separately below means bind always receives
    // the item's own root, never the parent.
    View root = inflater.inflate(R.layout.item_notice_list, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on the first missing view the break leaves id
    // naming it, and later lookups are skipped.
    missingId: {
      id = R.id.actionBtn;
      RoundButton actionBtn = rootView.findViewById(id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      // No lookup here, so nothing can be missing, but the cast throws ClassCastException if the
      // root is not a RoundLinearLayout.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemNoticeListBinding((RoundLinearLayout) rootView, actionBtn, intro, container,
          time, title);
    }
    // getResourceName turns the int ID into its readable package:type/name form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
