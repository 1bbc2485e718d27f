/*
 * Binds the item_scoring_setting layout to typed view references. inflate parses the layout,
 * optionally adds it to a parent, and passes the root to bind, which finds the two BLEditText
 * fields and the ImageButton by ID and stores them in final fields. The root RoundLinearLayout is
 * exposed both by getRoot and as scoringLayout, so the two refer to the same view.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;
import com.noober.background.view.BLEditText;

public final class ItemScoringSettingBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final BLEditText blScore;

  @NonNull
  public final BLEditText blWeight;

  @NonNull
  public final RoundLinearLayout scoringLayout;

  @NonNull
  public final ImageButton ibCloseScoring;

  private ItemScoringSettingBinding(@NonNull RoundLinearLayout rootView,
      @NonNull BLEditText blScore, @NonNull BLEditText blWeight,
      @NonNull RoundLinearLayout scoringLayout, @NonNull ImageButton ibCloseScoring) {
    this.rootView = rootView;
    this.blScore = blScore;
    this.blWeight = blWeight;
    this.scoringLayout = scoringLayout;
    this.ibCloseScoring = ibCloseScoring;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoringSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoringSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params of its type are built from the root's
    // layout_ attributes. Attaching is done by the addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_scoring_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoringSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the ID that
    // came back null, and the code after the block reports that ID.
    missingId: {
      id = R.id.blet_score;
      BLEditText blScore = rootView.findViewById(id);
      if (blScore == null) {
        break missingId;
      }

      id = R.id.blet_weight;
      BLEditText blWeight = rootView.findViewById(id);
      if (blWeight == null) {
        break missingId;
      }

      // There is no lookup for scoringLayout: it is the root cast to RoundLinearLayout. The cast
      // throws ClassCastException if the layout's root has another type, and that failure does not
      // go through the missing-view path.
      RoundLinearLayout scoringLayout = (RoundLinearLayout) rootView;

      id = R.id.ib_close_scoring;
      ImageButton ibCloseScoring = rootView.findViewById(id);
      if (ibCloseScoring == null) {
        break missingId;
      }

      return new ItemScoringSettingBinding((RoundLinearLayout) rootView, blScore, blWeight,
          scoringLayout, ibCloseScoring);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
