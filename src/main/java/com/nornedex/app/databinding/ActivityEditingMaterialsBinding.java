/*
 * Exposes the eight required views of the activity_editing_materials layout as typed public fields
 * under a LinearLayout root: two text inputs, three images, a title bar and two text views. Every
 * instance is created through bind, either directly with an existing root or via the inflate
 * overloads. bind checks every id in declaration order before calling the private constructor. As
 * a result an instance never holds a null field, and a layout lacking any of these ids produces a
 * NullPointerException naming the first absent one.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.noober.background.view.BLEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityEditingMaterialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as BLEditText rather than EditText, so bind's lookup targets that type; the view with
   * this id must be a BLEditText or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLEditText editNickname;

  @NonNull
  public final EditText editSign;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgPhotograph;

  @NonNull
  public final ImageView imgSelectImg;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvSelectDate;

  private ActivityEditingMaterialsBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText editNickname, @NonNull EditText editSign, @NonNull ImageView imgEdit,
      @NonNull ImageView imgPhotograph, @NonNull ImageView imgSelectImg,
      @NonNull CommonTitleBar titlebar, @NonNull TextView tvGender,
      @NonNull TextView tvSelectDate) {
    this.rootView = rootView;
    this.editNickname = editNickname;
    this.editSign = editSign;
    this.imgEdit = imgEdit;
    this.imgPhotograph = imgPhotograph;
    this.imgSelectImg = imgSelectImg;
    this.titlebar = titlebar;
    this.tvGender = tvGender;
    this.tvSelectDate = tvSelectDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditingMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditingMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching happens on the next lines and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_editing_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditingMaterialsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.edit_nickname;
      // findViewById's generic result is cast to the declared type at this assignment, so a view
      // with this id of another type throws ClassCastException instead of reaching the null check.
      BLEditText editNickname = rootView.findViewById(id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.edit_sign;
      EditText editSign = rootView.findViewById(id);
      if (editSign == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_photograph;
      ImageView imgPhotograph = rootView.findViewById(id);
      if (imgPhotograph == null) {
        break missingId;
      }

      // The ids img_selectImg and tv_selectDate use mixed case and must match the layout's ids
      // exactly as written.
      id = R.id.img_selectImg;
      ImageView imgSelectImg = rootView.findViewById(id);
      if (imgSelectImg == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_selectDate;
      TextView tvSelectDate = rootView.findViewById(id);
      if (tvSelectDate == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null views, in the order they are checked
      // above.
      return new ActivityEditingMaterialsBinding((LinearLayout) rootView, editNickname, editSign,
          imgEdit, imgPhotograph, imgSelectImg, titlebar, tvGender, tvSelectDate);
    }
    // Worked case: if tv_gender is absent, the six earlier lookups succeed, id is R.id.tv_gender
    // when the break fires, the message ends with its name, and tv_selectDate is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
