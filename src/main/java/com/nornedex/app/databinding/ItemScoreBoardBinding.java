/*
 * Binds one row of the item_score_board layout: a count layout, a divider view, an author image
 * and four text views, under a RoundLinearLayout root also exposed as container. inflate creates
 * the root, attaches it only when asked and then calls bind. bind casts the root first, then finds
 * seven IDs in order, and either builds the binding or reports the first missing ID by name.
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
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;

public final class ItemScoreBoardBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout root;

  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final LinearLayout count;

  /**
   * Typed as a plain View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RoundImageView author;

  @NonNull
  public final TextView allScore;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView songTitle;

  private ItemScoreBoardBinding(@NonNull RoundLinearLayout root,
      @NonNull RoundLinearLayout container, @NonNull LinearLayout count, @NonNull View line,
      @NonNull RoundImageView author, @NonNull TextView allScore, @NonNull TextView points,
      @NonNull TextView serialNumber, @NonNull TextView songTitle) {
    this.root = root;
    this.container = container;
    this.count = count;
    this.line = line;
    this.author = author;
    this.allScore = allScore;
    this.points = points;
    this.serialNumber = serialNumber;
    this.songTitle = songTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent informs the root's layout params without attaching, so the returned view is the row
    // root that bind needs.
    View root = inflater.inflate(R.layout.item_score_board, parent, false);
    // Callers passing true must supply a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before id is assigned; that path never reaches the message code below.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      // From here, lookups run in order; for example, if riv_autor is absent, count and line are
      // found, id holds R.id.riv_autor at the break, and the four text views are not searched.
      id = R.id.count;
      LinearLayout count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.riv_autor;
      RoundImageView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.tv_all_score;
      TextView allScore = rootView.findViewById(id);
      if (allScore == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView serialNumber = rootView.findViewById(id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.tv_song_title;
      TextView songTitle = rootView.findViewById(id);
      if (songTitle == null) {
        break missingId;
      }

      // Casting rootView again gives the same object as container, so root and container always
      // match.
      return new ItemScoreBoardBinding((RoundLinearLayout) rootView, container, count, line, author,
          allScore, points, serialNumber, songTitle);
    }
    // Turns the failing ID into its resource name so the exception names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
