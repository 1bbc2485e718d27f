/*
 * Binds the include_index_text layout under a LinearLayout root. It exposes a GifImageView, four
 * RadioButtons with their RadioGroup, a LinearLayout container, and date and year TextViews. bind
 * checks the ids in the order the constructor takes them and throws, naming the first one missing.
 * Either inflate overload builds the view tree and then defers to bind.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class IncludeIndexTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A GifImageView; the same img_spirit id appears as a plain ImageView in
   * IncludeRecommendHumBinding, which works because each lookup searches only its own root.
   */
  @NonNull
  public final GifImageView imgSpirit;

  /**
   * The buttons are found one by one from the root, not taken from rgTitle, so each must carry its
   * own id.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioGroup rgTitle;

  /**
   * Despite its name, tv is a LinearLayout, and the cast in bind expects one.
   */
  @NonNull
  public final LinearLayout tv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvYear;

  private IncludeIndexTextBinding(@NonNull LinearLayout rootView, @NonNull GifImageView imgSpirit,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull RadioButton rb4, @NonNull RadioGroup rgTitle, @NonNull LinearLayout tv,
      @NonNull TextView tvDate, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.imgSpirit = imgSpirit;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rgTitle = rgTitle;
    this.tv = tv;
    this.tvDate = tvDate;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIndexTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIndexTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the value passed to bind is always the layout root.
    View root = inflater.inflate(R.layout.include_index_text, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIndexTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_spirit;
      GifImageView imgSpirit = rootView.findViewById(id);
      if (imgSpirit == null) {
        break missingId;
      }

      // The four rb_ lookups run in order, so with several missing, the lowest-numbered one is
      // reported.
      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton rb4 = rootView.findViewById(id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rg_title;
      RadioGroup rgTitle = rootView.findViewById(id);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.tv;
      // The view with id tv must be a LinearLayout; a TextView there would throw
      // ClassCastException, not the missing-id error.
      LinearLayout tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // Casting the root last means a non-LinearLayout root is only detected after all nine
      // lookups succeed.
      return new IncludeIndexTextBinding((LinearLayout) rootView, imgSpirit, rb1, rb2, rb3, rb4,
          rgTitle, tv, tvDate, tvYear);
    }
    // getResourceName gives the full name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
