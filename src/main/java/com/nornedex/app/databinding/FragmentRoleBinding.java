/*
 * Wraps the views of the fragment_role layout, a LinearLayout holding a PickTimeView, an EditText,
 * two CircleImageView images and two TextViews, as typed final fields. Both inflate overloads end
 * in bind, which checks six child IDs in order and throws on the first one that is absent.
 * Otherwise bind passes them, with the cast root, to the private constructor.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.PickTimeView;
import com.kproduce.roundcorners.CircleImageView;

public final class FragmentRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PickTimeView datePicker;

  @NonNull
  public final EditText edName;

  /**
   * imgNan and imgNv use the kproduce CircleImageView, not the hdodenhof class of the same simple
   * name used in FragmentRewardRankBinding, so the layout elements must match this import.
   */
  @NonNull
  public final CircleImageView imgNan;

  @NonNull
  public final CircleImageView imgNv;

  @NonNull
  public final TextView tvNan;

  @NonNull
  public final TextView tvNv;

  private FragmentRoleBinding(@NonNull LinearLayout rootView, @NonNull PickTimeView datePicker,
      @NonNull EditText edName, @NonNull CircleImageView imgNan, @NonNull CircleImageView imgNv,
      @NonNull TextView tvNan, @NonNull TextView tvNv) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.edName = edName;
    this.imgNan = imgNan;
    this.imgNv = imgNv;
    this.tvNan = tvNan;
    this.tvNv = tvNv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToRoot is false so bind receives the
    // inflated LinearLayout itself.
    View root = inflater.inflate(R.layout.fragment_role, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // If img_nv is absent, date_picker, ed_name and img_nan pass, id holds img_nv at the break,
    // and tv_nan and tv_nv are never searched.
    missingId: {
      id = R.id.date_picker;
      PickTimeView datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.img_nan;
      CircleImageView imgNan = rootView.findViewById(id);
      if (imgNan == null) {
        break missingId;
      }

      id = R.id.img_nv;
      CircleImageView imgNv = rootView.findViewById(id);
      if (imgNv == null) {
        break missingId;
      }

      id = R.id.tv_nan;
      TextView tvNan = rootView.findViewById(id);
      if (tvNan == null) {
        break missingId;
      }

      id = R.id.tv_nv;
      TextView tvNv = rootView.findViewById(id);
      if (tvNv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all six lookups
      // have passed.
      return new FragmentRoleBinding((LinearLayout) rootView, datePicker, edName, imgNan, imgNv,
          tvNan, tvNv);
    }
    // Only a break reaches this, so the reported name is always the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
