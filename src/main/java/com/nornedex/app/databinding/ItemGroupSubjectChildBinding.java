/*
 * Holds the views of the item_group_subject_child layout. Its root is a CardView that contains
 * three parallel slots, numbered 1 to 3, each with a container, a status icon, a count text and a
 * name text. inflate builds the tree and passes the root to bind. bind resolves all twelve
 * children by ID before any holder is created, so a returned binding has every field set. The
 * fields are final and set once, so a holder keeps pointing at the same views for its whole life.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

/**
 * Callers reach a slot through the fields with the same numeric suffix. Nothing in this class ties
 * the slots together beyond their shared root.
 */
public final class ItemGroupSubjectChildBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSubjectStatus1;

  @NonNull
  public final ImageView ivSubjectStatus2;

  @NonNull
  public final ImageView ivSubjectStatus3;

  @NonNull
  public final LinearLayout layoutSubject1;

  @NonNull
  public final LinearLayout layoutSubject2;

  @NonNull
  public final LinearLayout layoutSubject3;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final TextView tvSubjectName1;

  @NonNull
  public final TextView tvSubjectName2;

  @NonNull
  public final TextView tvSubjectName3;

  /**
   * The constructor is private, so instances come only from bind, after all twelve lookups have
   * succeeded.
   */
  private ItemGroupSubjectChildBinding(@NonNull CardView rootView,
      @NonNull ImageView ivSubjectStatus1, @NonNull ImageView ivSubjectStatus2,
      @NonNull ImageView ivSubjectStatus3, @NonNull LinearLayout layoutSubject1,
      @NonNull LinearLayout layoutSubject2, @NonNull LinearLayout layoutSubject3,
      @NonNull TextView tvCount1, @NonNull TextView tvCount2, @NonNull TextView tvCount3,
      @NonNull TextView tvSubjectName1, @NonNull TextView tvSubjectName2,
      @NonNull TextView tvSubjectName3) {
    this.rootView = rootView;
    this.ivSubjectStatus1 = ivSubjectStatus1;
    this.ivSubjectStatus2 = ivSubjectStatus2;
    this.ivSubjectStatus3 = ivSubjectStatus3;
    this.layoutSubject1 = layoutSubject1;
    this.layoutSubject2 = layoutSubject2;
    this.layoutSubject3 = layoutSubject3;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvSubjectName1 = tvSubjectName1;
    this.tvSubjectName2 = tvSubjectName2;
    this.tvSubjectName3 = tvSubjectName3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupSubjectChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSubjectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params, because attachToRoot is false. The explicit addView
    // attaches the view when requested, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_group_subject_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSubjectChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go status icons first, then containers, counts and names. When several views are
      // absent, this order decides which ID gets reported.
      id = R.id.iv_subject_status_1;
      ImageView ivSubjectStatus1 = rootView.findViewById(id);
      if (ivSubjectStatus1 == null) {
        break missingId;
      }

      id = R.id.iv_subject_status_2;
      ImageView ivSubjectStatus2 = rootView.findViewById(id);
      if (ivSubjectStatus2 == null) {
        break missingId;
      }

      id = R.id.iv_subject_status_3;
      ImageView ivSubjectStatus3 = rootView.findViewById(id);
      if (ivSubjectStatus3 == null) {
        break missingId;
      }

      id = R.id.layout_subject_1;
      LinearLayout layoutSubject1 = rootView.findViewById(id);
      if (layoutSubject1 == null) {
        break missingId;
      }

      id = R.id.layout_subject_2;
      LinearLayout layoutSubject2 = rootView.findViewById(id);
      if (layoutSubject2 == null) {
        break missingId;
      }

      id = R.id.layout_subject_3;
      LinearLayout layoutSubject3 = rootView.findViewById(id);
      if (layoutSubject3 == null) {
        break missingId;
      }

      // Worked case: if tv_count_2 is missing, the seven earlier lookups succeed. id is then set
      // to R.id.tv_count_2, the lookup returns null, and the break carries that ID to the
      // exception. The remaining count and name views are never searched.
      id = R.id.tv_count_1;
      TextView tvCount1 = rootView.findViewById(id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count_2;
      TextView tvCount2 = rootView.findViewById(id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_count_3;
      TextView tvCount3 = rootView.findViewById(id);
      if (tvCount3 == null) {
        break missingId;
      }

      id = R.id.tv_subject_name_1;
      TextView tvSubjectName1 = rootView.findViewById(id);
      if (tvSubjectName1 == null) {
        break missingId;
      }

      id = R.id.tv_subject_name_2;
      TextView tvSubjectName2 = rootView.findViewById(id);
      if (tvSubjectName2 == null) {
        break missingId;
      }

      id = R.id.tv_subject_name_3;
      TextView tvSubjectName3 = rootView.findViewById(id);
      if (tvSubjectName3 == null) {
        break missingId;
      }

      // The root is cast to CardView only after all twelve lookups succeed. A missing child is
      // therefore reported before a wrong root type could throw ClassCastException.
      return new ItemGroupSubjectChildBinding((CardView) rootView, ivSubjectStatus1, ivSubjectStatus2,
          ivSubjectStatus3, layoutSubject1, layoutSubject2, layoutSubject3, tvCount1, tvCount2,
          tvCount3, tvSubjectName1, tvSubjectName2, tvSubjectName3);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
