/*
 * Binds the fragment_voice_register_result layout, whose LinearLayout root contains fourteen
 * required views: seven ImageViews, one RoundImageView, four VerticalTextViews and two
 * RoundTextViews. inflate creates the tree and calls bind. bind finds each view by ID in the order
 * the fields are declared and passes them to the private constructor, so the object exists only
 * when all fourteen are present. The fields are public and final, so each reference stays fixed
 * and code using the binding reads the views directly.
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
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundTextView;

public final class FragmentVoiceRegisterResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five attraction images are separate fields with IDs iv_attraction_1 through
   * iv_attraction_5, not an array; code that handles them as a group must name each one.
   */
  @NonNull
  public final ImageView ivAttraction1;

  @NonNull
  public final ImageView ivAttraction2;

  @NonNull
  public final ImageView ivAttraction3;

  @NonNull
  public final ImageView ivAttraction4;

  @NonNull
  public final ImageView ivAttraction5;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivGenderEdit;

  /**
   * RoundImageView and RoundTextView come from the roundcorners library imported above; the
   * binding only stores them.
   */
  @NonNull
  public final RoundImageView ivUserHead;

  /**
   * tvBestCp, tvGender, tvNickname and tvTone all share the app's VerticalTextView type, while
   * tvNature1 and tvNature2 use RoundTextView; each field's type must match the class used in the
   * layout for that ID.
   */
  @NonNull
  public final VerticalTextView tvBestCp;

  @NonNull
  public final VerticalTextView tvGender;

  @NonNull
  public final RoundTextView tvNature1;

  @NonNull
  public final RoundTextView tvNature2;

  @NonNull
  public final VerticalTextView tvNickname;

  @NonNull
  public final VerticalTextView tvTone;

  /**
   * Private; bind is the only caller, and it passes the views in the same order as the field
   * declarations.
   */
  private FragmentVoiceRegisterResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAttraction1, @NonNull ImageView ivAttraction2,
      @NonNull ImageView ivAttraction3, @NonNull ImageView ivAttraction4,
      @NonNull ImageView ivAttraction5, @NonNull ImageView ivEnter, @NonNull ImageView ivGenderEdit,
      @NonNull RoundImageView ivUserHead, @NonNull VerticalTextView tvBestCp,
      @NonNull VerticalTextView tvGender, @NonNull RoundTextView tvNature1,
      @NonNull RoundTextView tvNature2, @NonNull VerticalTextView tvNickname,
      @NonNull VerticalTextView tvTone) {
    this.rootView = rootView;
    this.ivAttraction1 = ivAttraction1;
    this.ivAttraction2 = ivAttraction2;
    this.ivAttraction3 = ivAttraction3;
    this.ivAttraction4 = ivAttraction4;
    this.ivAttraction5 = ivAttraction5;
    this.ivEnter = ivEnter;
    this.ivGenderEdit = ivGenderEdit;
    this.ivUserHead = ivUserHead;
    this.tvBestCp = tvBestCp;
    this.tvGender = tvGender;
    this.tvNature1 = tvNature1;
    this.tvNature2 = tvNature2;
    this.tvNickname = tvNickname;
    this.tvTone = tvTone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceRegisterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceRegisterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned binding wraps the layout root and not the parent;
    // when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_voice_register_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceRegisterResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching and breaks out at the first null, so later lookups
    // never run once one view is missing.
    missingId: {
      id = R.id.iv_attraction_1;
      ImageView ivAttraction1 = rootView.findViewById(id);
      if (ivAttraction1 == null) {
        break missingId;
      }

      id = R.id.iv_attraction_2;
      ImageView ivAttraction2 = rootView.findViewById(id);
      if (ivAttraction2 == null) {
        break missingId;
      }

      id = R.id.iv_attraction_3;
      ImageView ivAttraction3 = rootView.findViewById(id);
      if (ivAttraction3 == null) {
        break missingId;
      }

      id = R.id.iv_attraction_4;
      ImageView ivAttraction4 = rootView.findViewById(id);
      if (ivAttraction4 == null) {
        break missingId;
      }

      id = R.id.iv_attraction_5;
      ImageView ivAttraction5 = rootView.findViewById(id);
      if (ivAttraction5 == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = rootView.findViewById(id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.iv_gender_edit;
      ImageView ivGenderEdit = rootView.findViewById(id);
      if (ivGenderEdit == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      // A plain ImageView under iv_user_head would pass the null check but fail this assignment
      // with ClassCastException, because the stored type is RoundImageView.
      RoundImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tv_best_cp;
      VerticalTextView tvBestCp = rootView.findViewById(id);
      if (tvBestCp == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      VerticalTextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_nature_1;
      RoundTextView tvNature1 = rootView.findViewById(id);
      if (tvNature1 == null) {
        break missingId;
      }

      id = R.id.tv_nature_2;
      RoundTextView tvNature2 = rootView.findViewById(id);
      if (tvNature2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      VerticalTextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_tone;
      VerticalTextView tvTone = rootView.findViewById(id);
      if (tvTone == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the layout's root
      // element to be a LinearLayout.
      return new FragmentVoiceRegisterResultBinding((LinearLayout) rootView, ivAttraction1,
          ivAttraction2, ivAttraction3, ivAttraction4, ivAttraction5, ivEnter, ivGenderEdit,
          ivUserHead, tvBestCp, tvGender, tvNature1, tvNature2, tvNickname, tvTone);
    }
    // Example: if the first eleven views are found and tv_nature_2 is missing, id equals
    // R.id.tv_nature_2 when control lands here, so the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
