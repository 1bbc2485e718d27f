/*
 * Binds the views of the activity_composition_create layout to typed fields, so callers can reach
 * them without doing their own lookups. Callers either use one of the inflate overloads, which
 * always end in bind, or pass an already inflated root straight to bind. bind checks every
 * required child before it calls the private constructor. So a returned instance has all five
 * fields set, and a layout that lacks any of them fails with a NullPointerException naming the
 * missing id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityCompositionCreateBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts it to ConstraintLayout, so a root
   * of another type throws ClassCastException at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText author;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final AudioPlayerView player;

  @NonNull
  public final LinearLayout playerBox;

  @NonNull
  public final CommonTitleBar titlebar;

  private ActivityCompositionCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText author, @NonNull ImageView btnPlus, @NonNull AudioPlayerView player,
      @NonNull LinearLayout playerBox, @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.author = author;
    this.btnPlus = btnPlus;
    this.player = player;
    this.playerBox = playerBox;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompositionCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompositionCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root rather than the parent, while a
    // given parent still supplies layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_composition_create, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompositionCreateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id always holds the id being checked, so after a break it names the missing view; for
      // example, with no btn_plus in the layout, author is found, id becomes R.id.btn_plus, the
      // lookup returns null and the message ends in id/btn_plus.
      id = R.id.author;
      EditText author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageView btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.player;
      AudioPlayerView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_box;
      LinearLayout playerBox = rootView.findViewById(id);
      if (playerBox == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast happens here, after the id
      // checks.
      return new ActivityCompositionCreateBinding((ConstraintLayout) rootView, author, btnPlus,
          player, playerBox, titlebar);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
