/*
 * Binds the popup_scoring_setting layout. It holds two edit fields with ids blet_score_1 and
 * blet_weight_1, a close button with id ib_close_scoring_1, a rule image, a rounded container, add
 * and save buttons, a scoring RecyclerView, and role and title text views. inflate creates the
 * tree, optionally attaches it, and hands it to bind. bind resolves all ten views by id in a fixed
 * order and builds the binding only if every one is present. Otherwise it throws for the first id
 * that was not found.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;
import com.torrilor.roundview.RoundTextView;
import com.noober.background.view.BLEditText;

/**
 * Ten public child views are held alongside the private root. All are set only by bind through the
 * private constructor and never change afterwards.
 */
public final class PopupScoringSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BLEditText score1Edit;

  @NonNull
  public final BLEditText weight1Edit;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView ruleImage;

  @NonNull
  public final RoundLinearLayout layout;

  @NonNull
  public final RoundTextView addButton;

  @NonNull
  public final RoundTextView saveButton;

  @NonNull
  public final RecyclerView scoringList;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView titleText;

  /**
   * The argument order here matches the order of the lookups in bind.
   */
  private PopupScoringSettingBinding(@NonNull LinearLayout root, @NonNull BLEditText score1Edit,
      @NonNull BLEditText weight1Edit, @NonNull ImageButton closeButton,
      @NonNull ImageView ruleImage, @NonNull RoundLinearLayout layout,
      @NonNull RoundTextView addButton, @NonNull RoundTextView saveButton,
      @NonNull RecyclerView scoringList, @NonNull TextView roleText, @NonNull TextView titleText) {
    this.root = root;
    this.score1Edit = score1Edit;
    this.weight1Edit = weight1Edit;
    this.closeButton = closeButton;
    this.ruleImage = ruleImage;
    this.layout = layout;
    this.addButton = addButton;
    this.saveButton = saveButton;
    this.scoringList = scoringList;
    this.roleText = roleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupScoringSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root returned is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScoringSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the explicit addView, so this call returns the inflated root,
    // not the parent, and bind can use it on both paths.
    View root = inflater.inflate(R.layout.popup_scoring_setting, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScoringSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The ten lookups run in order: blet_score_1, blet_weight_1, ib_close_scoring_1, iv_rule,
    // rll_layout, rtv_add, rtv_save, rv_scoring, tv_role, tv_title. A break at any of them skips
    // the rest and the constructor.
    missingId: {
      id = R.id.blet_score_1;
      BLEditText score1Edit = rootView.findViewById(id);
      if (score1Edit == null) {
        break missingId;
      }

      id = R.id.blet_weight_1;
      BLEditText weight1Edit = rootView.findViewById(id);
      if (weight1Edit == null) {
        break missingId;
      }

      id = R.id.ib_close_scoring_1;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ruleImage = rootView.findViewById(id);
      if (ruleImage == null) {
        break missingId;
      }

      id = R.id.rll_layout;
      RoundLinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rtv_add;
      RoundTextView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.rtv_save;
      RoundTextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.rv_scoring;
      RecyclerView scoringList = rootView.findViewById(id);
      if (scoringList == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView roleText = rootView.findViewById(id);
      if (roleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // ten lookups have passed.
      return new PopupScoringSettingBinding((LinearLayout) rootView, score1Edit, weight1Edit,
          closeButton, ruleImage, layout, addButton, saveButton, scoringList, roleText, titleText);
    }
    // id still holds the failing entry here. If rtv_add is absent, the message names rtv_add, and
    // rtv_save and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
