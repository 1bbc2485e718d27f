/*
 * Wraps the fragment_sex_choose layout tree so callers get typed references to its two image
 * views, two linear layouts and two text views instead of looking each one up by id. Both inflate
 * overloads end in bind, which finds every child once and passes them to the private constructor.
 * The instance then only holds those references and adds no behaviour of its own. Because
 * construction happens only through bind, every instance has all six views present.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class FragmentSexChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final LinearLayout layoutBoy;

  @NonNull
  public final LinearLayout layoutGirl;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvGirl;

  private FragmentSexChooseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBoy,
      @NonNull ImageView ivGirl, @NonNull LinearLayout layoutBoy,
      @NonNull LinearLayout layoutGirl, @NonNull TextView tvBoy, @NonNull TextView tvGirl) {
    this.rootView = rootView;
    this.ivBoy = ivBoy;
    this.ivGirl = ivGirl;
    this.layoutBoy = layoutBoy;
    this.layoutGirl = layoutGirl;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSexChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSexChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // the parent, which the cast in bind needs. Passing attachToParent true with a null parent
    // reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sex_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSexChooseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out leaves it holding the first id not
    // found. For example, a layout lacking iv_girl exits with id = R.id.iv_girl and never checks
    // the later four ids.
    missingId: {
      id = R.id.iv_boy;
      ImageView ivBoy = rootView.findViewById(id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      ImageView ivGirl = rootView.findViewById(id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.layout_boy;
      LinearLayout layoutBoy = rootView.findViewById(id);
      if (layoutBoy == null) {
        break missingId;
      }

      id = R.id.layout_girl;
      LinearLayout layoutGirl = rootView.findViewById(id);
      if (layoutGirl == null) {
        break missingId;
      }

      id = R.id.tv_boy;
      TextView tvBoy = rootView.findViewById(id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_girl;
      TextView tvGirl = rootView.findViewById(id);
      if (tvGirl == null) {
        break missingId;
      }

      return new FragmentSexChooseBinding((RelativeLayout) rootView, ivBoy, ivGirl, layoutBoy,
          layoutGirl, tvBoy, tvGirl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
