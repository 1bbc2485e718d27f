/*
 * Binds the include_recommend_hum layout under a LinearLayout root. It exposes an ImageView, a
 * VerticalTextView and a RoundTextView, each found by id in bind, which throws, naming the first
 * missing id. Both inflate overloads inflate the layout and then call bind.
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
import com.nornedex.app.view.VerticalTextView;
import com.kproduce.roundcorners.RoundTextView;

public final class IncludeRecommendHumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the img_spirit id with IncludeIndexTextBinding but is a plain ImageView here; each
   * lookup is scoped to its own root, so the two do not clash.
   */
  @NonNull
  public final ImageView imgSpirit;

  @NonNull
  public final VerticalTextView tvGs;

  @NonNull
  public final RoundTextView tvStart;

  private IncludeRecommendHumBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSpirit,
      @NonNull VerticalTextView tvGs, @NonNull RoundTextView tvStart) {
    this.rootView = rootView;
    this.imgSpirit = imgSpirit;
    this.tvGs = tvGs;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRecommendHumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRecommendHumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout root; addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.include_recommend_hum, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRecommendHumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_spirit;
      ImageView imgSpirit = rootView.findViewById(id);
      if (imgSpirit == null) {
        break missingId;
      }

      id = R.id.tv_gs;
      // A view with this id that is not a VerticalTextView throws ClassCastException on
      // assignment, not the missing-id error.
      VerticalTextView tvGs = rootView.findViewById(id);
      if (tvGs == null) {
        break missingId;
      }

      id = R.id.tv_start;
      RoundTextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only once all three views are found; the root must still be a LinearLayout for the
      // cast.
      return new IncludeRecommendHumBinding((LinearLayout) rootView, imgSpirit, tvGs, tvStart);
    }
    // The id still holds the value from the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
