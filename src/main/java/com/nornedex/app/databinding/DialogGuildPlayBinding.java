/*
 * Binds the dialog_guild_play layout, a LinearLayout root with two required children. The root
 * doubles as the container field. The inflate overloads create the view tree and call bind. bind
 * returns a filled object or throws naming the first child id it could not find.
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
import com.torrilor.roundview.RoundTextView;

public final class DialogGuildPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBg;

  /**
   * Same instance as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundTextView tvNext;

  private DialogGuildPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBg,
      @NonNull LinearLayout container, @NonNull RoundTextView tvNext) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.container = container;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuildPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static DialogGuildPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guild_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only img_bg and tv_next are looked up; the root needs no lookup.
   */
  @NonNull
  public static DialogGuildPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = (ImageView) rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      // Casting the root does not change id, which still holds R.id.img_bg. A non-LinearLayout
      // root fails with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_next;
      RoundTextView tvNext = (RoundTextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new DialogGuildPlayBinding((LinearLayout) rootView, imgBg, container, tvNext);
    }
    // getResourceName turns the integer id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
