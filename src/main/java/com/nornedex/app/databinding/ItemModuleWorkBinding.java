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
import com.kproduce.roundcorners.RoundFrameLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class ItemModuleWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundFrameLayout, so the layout must declare that exact class (or a subclass) under
   * frameLayout, or the cast in bind fails.
   */
  @NonNull
  public final RoundFrameLayout frameLayout;

  @NonNull
  public final TextView workAuthor;

  @NonNull
  public final LinearLayout workContainer;

  @NonNull
  public final ImageView workImage;

  @NonNull
  public final RelativeLayout workPlayBox;

  @NonNull
  public final RoundTextView workPlayCount;

  @NonNull
  public final TextView workTitle;

  private ItemModuleWorkBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout frameLayout, @NonNull TextView workAuthor,
      @NonNull LinearLayout workContainer, @NonNull ImageView workImage,
      @NonNull RelativeLayout workPlayBox, @NonNull RoundTextView workPlayCount,
      @NonNull TextView workTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.workAuthor = workAuthor;
    this.workContainer = workContainer;
    this.workImage = workImage;
    this.workPlayBox = workPlayBox;
    this.workPlayCount = workPlayCount;
    this.workTitle = workTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps parent's layout params on
    // the root either way; passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_module_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleWorkBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path, with id still set to the view that was not found.
    missingId: {
      id = R.id.frameLayout;
      RoundFrameLayout frameLayout = (RoundFrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.work_author;
      TextView workAuthor = (TextView) rootView.findViewById(id);
      if (workAuthor == null) {
        break missingId;
      }

      // workContainer is the root itself, not a child lookup, so no ID check applies; id still
      // holds work_author here but nothing reads it before the next assignment.
      LinearLayout workContainer = (LinearLayout) rootView;

      id = R.id.work_image;
      ImageView workImage = (ImageView) rootView.findViewById(id);
      if (workImage == null) {
        break missingId;
      }

      id = R.id.work_play_box;
      RelativeLayout workPlayBox = (RelativeLayout) rootView.findViewById(id);
      if (workPlayBox == null) {
        break missingId;
      }

      id = R.id.work_play_count;
      RoundTextView workPlayCount = (RoundTextView) rootView.findViewById(id);
      if (workPlayCount == null) {
        break missingId;
      }

      id = R.id.work_title;
      TextView workTitle = (TextView) rootView.findViewById(id);
      if (workTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as workContainer.
      return new ItemModuleWorkBinding((LinearLayout) rootView, frameLayout, workAuthor,
          workContainer, workImage, workPlayBox, workPlayCount, workTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name string, so the message names
    // the layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
