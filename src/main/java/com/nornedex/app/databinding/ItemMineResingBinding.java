/*
 * Binds the item_mine_resing layout, whose root is a RoundLinearLayout. Its six children are an
 * AudioPlayerView, a nested LinearLayout, two DrawableTextViews and two TextViews. inflate creates
 * the tree, attaches it only when asked, and hands it to bind. bind resolves the children in a
 * fixed order and throws as soon as one is missing, so the private constructor only ever receives
 * non-null views.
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
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.view.DrawableTextView;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class ItemMineResingBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout so that getRoot can return it without callers casting.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AudioPlayerView audioPlayView;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final DrawableTextView tvComment;

  @NonNull
  public final DrawableTextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemMineResingBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AudioPlayerView audioPlayView, @NonNull LinearLayout layoutMore,
      @NonNull DrawableTextView tvComment, @NonNull DrawableTextView tvLike,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.audioPlayView = audioPlayView;
    this.layoutMore = layoutMore;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineResingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineResingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching separately makes bind receive the item root. Passing true
    // would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.item_mine_resing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineResingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. Example: if audio_play_view is found but layout_more is not,
    // the break leaves id as R.id.layout_more, and the exception names it.
    missingId: {
      id = R.id.audio_play_view;
      AudioPlayerView audioPlayView = rootView.findViewById(id);
      if (audioPlayView == null) {
        break missingId;
      }

      id = R.id.layout_more;
      // layout_more must resolve to a LinearLayout. A view of another type under that ID throws
      // ClassCastException at this assignment instead of reaching the null check.
      LinearLayout layoutMore = rootView.findViewById(id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      DrawableTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_like;
      DrawableTextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // All six lookups succeeded. The root still has to be a RoundLinearLayout for this cast.
      return new ItemMineResingBinding((RoundLinearLayout) rootView, audioPlayView, layoutMore,
          tvComment, tvLike, tvName, tvTime);
    }
    // Reached only through a break. The resource name comes from the ID left in id by the failing
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
