/*
 * Binds the include_home_music_creative_trading layout, a LinearLayout root holding a
 * NoConflictRecyclerView and three text views, to typed public fields. Inflation goes through
 * bind, which resolves the four children in field order and throws on the first missing one;
 * container is the root itself.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.NoConflictRecyclerView;

public final class IncludeHomeMusicCreativeTradingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as NoConflictRecyclerView, so the view under R.id.recycler in this layout must be that
   * class or a subclass.
   */
  @NonNull
  public final NoConflictRecyclerView recycler;

  @NonNull
  public final TextView tvBottomMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopMore;

  private IncludeHomeMusicCreativeTradingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull NoConflictRecyclerView recycler,
      @NonNull TextView tvBottomMore, @NonNull TextView tvTitle, @NonNull TextView tvTopMore) {
    this.rootView = rootView;
    this.container = container;
    this.recycler = recycler;
    this.tvBottomMore = tvBottomMore;
    this.tvTitle = tvTitle;
    this.tvTopMore = tvTopMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeMusicCreativeTradingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with a null parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeMusicCreativeTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachToParent true requires a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.include_home_music_creative_trading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeMusicCreativeTradingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recycler;
      NoConflictRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_bottom_more;
      TextView tvBottomMore = rootView.findViewById(id);
      if (tvBottomMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_more;
      TextView tvTopMore = rootView.findViewById(id);
      if (tvTopMore == null) {
        break missingId;
      }

      return new IncludeHomeMusicCreativeTradingBinding((LinearLayout) rootView, container, recycler,
          tvBottomMore, tvTitle, tvTopMore);
    }
    // For example, with tv_title absent, id is R.id.tv_title and the message ends in
    // "id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
