/*
 * Binds the item_scoring layout: an editable score field, a score text view and two weight text
 * views, with the RoundLinearLayout root also exposed as container. Both inflate overloads produce
 * the root and call bind, the second one adding the root to a parent only on request. bind finds
 * the four IDs in order, casting the root between the second and third, and throws with the name
 * of the first missing ID.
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
import com.torrilor.roundview.RoundLinearLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class ItemScoringBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout root;

  /**
   * Editable field from the BLEditText widget library, kept separate from the read-only score view
   * below.
   */
  @NonNull
  public final BLEditText scoreInput;

  @NonNull
  public final BLTextView score;

  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView weightName;

  private ItemScoringBinding(@NonNull RoundLinearLayout root, @NonNull BLEditText scoreInput,
      @NonNull BLTextView score, @NonNull RoundLinearLayout container, @NonNull TextView weight,
      @NonNull TextView weightName) {
    this.root = root;
    this.scoreInput = scoreInput;
    this.score = score;
    this.container = container;
    this.weight = weight;
    this.weightName = weightName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemScoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value for bind; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_scoring, parent, false);
    // True requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoringBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to that view's ID; if bltv_score is absent, for
    // example, the weight views are never searched and the message names bltv_score.
    missingId: {
      id = R.id.blet_score;
      BLEditText scoreInput = rootView.findViewById(id);
      if (scoreInput == null) {
        break missingId;
      }

      id = R.id.bltv_score;
      BLTextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      // This cast cannot break out, but a root that is not a RoundLinearLayout throws
      // ClassCastException here, after the two score lookups succeed.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.tv_weight;
      TextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.tv_weight_name;
      TextView weightName = rootView.findViewById(id);
      if (weightName == null) {
        break missingId;
      }

      return new ItemScoringBinding((RoundLinearLayout) rootView, scoreInput, score, container,
          weight, weightName);
    }
    // getResourceName resolves the ID left in id to readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
