/*
 * Wraps the dialog_layout view tree in typed fields. inflate builds the tree from the layout
 * resource and passes it to bind, which looks up the list, subtitle and title views by id and
 * stores them next to the root. The root itself serves as sheet, so getRoot and sheet return the
 * same LinearLayout. The constructor is private, so a binding is only obtained through inflate or
 * bind.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomSheetRv;

  @NonNull
  public final LinearLayout sheet;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  private DialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bottomSheetRv,
      @NonNull LinearLayout sheet, @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomSheetRv = bottomSheetRv;
    this.sheet = sheet;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from parent
    // without attaching the view; attaching is done only below, so it happens at most once.
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on a break it still holds the id of the first view not
    // found; the lookup order therefore decides which id the exception names.
    missingId: {
      id = R.id.bottomSheetRv;
      RecyclerView bottomSheetRv = rootView.findViewById(id);
      if (bottomSheetRv == null) {
        break missingId;
      }

      // There is no lookup because the sheet is the root view itself. A root that is not a
      // LinearLayout throws ClassCastException here, but only after bottomSheetRv was found.
      LinearLayout sheet = (LinearLayout) rootView;

      id = R.id.subTitleTv;
      TextView subTitleTv = rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogLayoutBinding((LinearLayout) rootView, bottomSheetRv, sheet, subTitleTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
