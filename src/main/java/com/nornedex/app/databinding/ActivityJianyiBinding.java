/*
 * Binds the activity_jianyi layout, a ConstraintLayout root holding two EditTexts (contentInput
 * and phoneInput), a BGASortableNinePhotoLayout, a CommonTitleBar, two LinearLayouts and a
 * TextView. inflate produces the tree from the resource and forwards it to bind. bind checks seven
 * child IDs one after another and constructs the holder only when all of them resolve. The fields
 * are final and set once in the private constructor, so a caller sees the same view instances for
 * the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.nornedex.app.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityJianyiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final BGASortableNinePhotoLayout snplMomentAddPhotos;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final LinearLayout typeBox;

  @NonNull
  public final TextView typePicker;

  @NonNull
  public final LinearLayout workType;

  private ActivityJianyiBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText contentInput, @NonNull EditText phoneInput,
      @NonNull BGASortableNinePhotoLayout snplMomentAddPhotos, @NonNull CommonTitleBar titlebar,
      @NonNull LinearLayout typeBox, @NonNull TextView typePicker,
      @NonNull LinearLayout workType) {
    this.rootView = rootView;
    this.contentInput = contentInput;
    this.phoneInput = phoneInput;
    this.snplMomentAddPhotos = snplMomentAddPhotos;
    this.titlebar = titlebar;
    this.typeBox = typeBox;
    this.typePicker = typePicker;
    this.workType = workType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJianyiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout parameters from the XML are not applied and it
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJianyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so inflate returns the layout root itself, which bind expects. Any
    // attachment is done by addView below.
    View root = inflater.inflate(R.layout.activity_jianyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJianyiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in field order, from content_input to work_type. The first one that
    // returns null breaks out with id set to it.
    missingId: {
      id = R.id.content_input;
      EditText contentInput = rootView.findViewById(id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      // For example, if content_input and phone_input are found but snpl_moment_add_photos is not,
      // the error names snpl_moment_add_photos and the later four IDs are never searched.
      id = R.id.snpl_moment_add_photos;
      BGASortableNinePhotoLayout snplMomentAddPhotos = rootView.findViewById(id);
      if (snplMomentAddPhotos == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.type_box;
      LinearLayout typeBox = rootView.findViewById(id);
      if (typeBox == null) {
        break missingId;
      }

      id = R.id.type_picker;
      TextView typePicker = rootView.findViewById(id);
      if (typePicker == null) {
        break missingId;
      }

      id = R.id.work_type;
      LinearLayout workType = rootView.findViewById(id);
      if (workType == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all seven lookups. A root of another
      // type gives ClassCastException instead of the missing-ID error.
      return new ActivityJianyiBinding((ConstraintLayout) rootView, contentInput, phoneInput,
          snplMomentAddPhotos, titlebar, typeBox, typePicker, workType);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
