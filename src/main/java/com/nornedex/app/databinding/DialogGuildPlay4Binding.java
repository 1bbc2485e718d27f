/*
 * Binds the dialog_guild_play4 layout, whose root is a LinearLayout. That root is exposed both
 * through getRoot and as the container field. The inflate overloads build the tree and call bind.
 * bind finds the five required children by id in order, or throws naming the first missing one. No
 * view is searched for again once the object is built.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;
import com.torrilor.roundview.RoundTextView;

public final class DialogGuildPlay4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHand;

  /**
   * The root itself, cast in bind, not a child found by id. It is therefore the same instance
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView navMore;

  @NonNull
  public final LinearLayout playerHeadLayout;

  @NonNull
  public final DrawableTextView tv1;

  @NonNull
  public final RoundTextView tvNext;

  /**
   * Only bind calls this, after all lookups and casts have succeeded, so no field can hold null.
   */
  private DialogGuildPlay4Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgHand,
      @NonNull LinearLayout container, @NonNull ImageView navMore,
      @NonNull LinearLayout playerHeadLayout, @NonNull DrawableTextView tv1,
      @NonNull RoundTextView tvNext) {
    this.rootView = rootView;
    this.imgHand = imgHand;
    this.container = container;
    this.navMore = navMore;
    this.playerHeadLayout = playerHeadLayout;
    this.tv1 = tv1;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuildPlay4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build LinearLayout-appropriate params for the parent, while
   * the view is attached by addView only when asked. With attachToParent true and a null parent,
   * addView throws NullPointerException.
   */
  @NonNull
  public static DialogGuildPlay4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guild_play4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so a break always leaves the failing id in id.
   */
  @NonNull
  public static DialogGuildPlay4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_hand;
      ImageView imgHand = (ImageView) rootView.findViewById(id);
      if (imgHand == null) {
        break missingId;
      }

      // The root is cast between lookups and leaves id at R.id.img_hand. A root of another type
      // throws ClassCastException here, not the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.nav_more;
      ImageView navMore = (ImageView) rootView.findViewById(id);
      if (navMore == null) {
        break missingId;
      }

      id = R.id.player_head_layout;
      LinearLayout playerHeadLayout = (LinearLayout) rootView.findViewById(id);
      if (playerHeadLayout == null) {
        break missingId;
      }

      id = R.id.tv_1;
      // A view with id tv_1 that is not a DrawableTextView fails this cast with
      // ClassCastException.
      DrawableTextView tv1 = (DrawableTextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RoundTextView tvNext = (RoundTextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new DialogGuildPlay4Binding((LinearLayout) rootView, imgHand, container, navMore,
          playerHeadLayout, tv1, tvNext);
    }
    // Example: if nav_more is absent, the exception message ends with the resource name for
    // nav_more, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
