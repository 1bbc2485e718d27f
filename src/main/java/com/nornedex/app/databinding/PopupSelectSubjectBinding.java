/*
 * Inflates the popup_select_subject layout and exposes its LinearLayout root and fourteen child
 * views, among them a plain View, an ImageView, a RecyclerView, a TagFlowLayout and a
 * CommonTitleBar. bind searches the ids in alphabetical order of their names, which differs from
 * the constructor's parameter order. It constructs the object only once all fourteen are found, so
 * no field is null afterwards. The first id that cannot be found is converted to its resource name
 * and thrown in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.flowlayout.TagFlowLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class PopupSelectSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bg is typed as a plain View, so any view class under the bg id binds without a cast failure.
   */
  @NonNull
  public final View bg;

  /**
   * Several fields differ from their ids: cancelText comes from tv_cancel, emptyText from empty,
   * hotSubjectText from hot_subject, sizeText from size and tagFlowLayout from tagFlowView.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView createSubjectNameText;

  @NonNull
  public final ImageView createSubjectIcon;

  @NonNull
  public final LinearLayout createSubjectLayout;

  @NonNull
  public final TextView createSubjectText;

  @NonNull
  public final TextView determineText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView hotSubjectText;

  @NonNull
  public final TextView recommendedSubjectText;

  @NonNull
  public final RecyclerView subjectList;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Parameters run in field declaration order, not in bind's lookup order, so a new view has to be
   * placed by name in both lists.
   */
  private PopupSelectSubjectBinding(@NonNull LinearLayout rootView, @NonNull View bg,
      @NonNull TextView cancelText, @NonNull TextView createSubjectNameText,
      @NonNull ImageView createSubjectIcon, @NonNull LinearLayout createSubjectLayout,
      @NonNull TextView createSubjectText, @NonNull TextView determineText,
      @NonNull TextView emptyText, @NonNull TextView hotSubjectText,
      @NonNull TextView recommendedSubjectText, @NonNull RecyclerView subjectList,
      @NonNull TextView sizeText, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.bg = bg;
    this.cancelText = cancelText;
    this.createSubjectNameText = createSubjectNameText;
    this.createSubjectIcon = createSubjectIcon;
    this.createSubjectLayout = createSubjectLayout;
    this.createSubjectText = createSubjectText;
    this.determineText = determineText;
    this.emptyText = emptyText;
    this.hotSubjectText = hotSubjectText;
    this.recommendedSubjectText = recommendedSubjectText;
    this.subjectList = subjectList;
    this.sizeText = sizeText;
    this.tagFlowLayout = tagFlowLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params. addView runs on
    // parent when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_select_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectSubjectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      // Lookups go alphabetically by id name. When one fails, id still holds that lookup's value
      // as control breaks out of the block.
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.hot_subject;
      TextView hotSubjectText = rootView.findViewById(id);
      if (hotSubjectText == null) {
        break missingId;
      }

      id = R.id.iv_create_subject_icon;
      ImageView createSubjectIcon = rootView.findViewById(id);
      if (createSubjectIcon == null) {
        break missingId;
      }

      id = R.id.ll_create_subject;
      LinearLayout createSubjectLayout = rootView.findViewById(id);
      if (createSubjectLayout == null) {
        break missingId;
      }

      id = R.id.recommended_subject;
      TextView recommendedSubjectText = rootView.findViewById(id);
      if (recommendedSubjectText == null) {
        break missingId;
      }

      id = R.id.size;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      // subjectList must resolve to a RecyclerView and tagFlowView below to a TagFlowLayout. A
      // view of another class under either id throws ClassCastException at the assignment rather
      // than taking the NullPointerException path.
      id = R.id.subjectList;
      RecyclerView subjectList = rootView.findViewById(id);
      if (subjectList == null) {
        break missingId;
      }

      id = R.id.tagFlowView;
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_create_subject;
      TextView createSubjectText = rootView.findViewById(id);
      if (createSubjectText == null) {
        break missingId;
      }

      id = R.id.tv_create_subject_name;
      TextView createSubjectNameText = rootView.findViewById(id);
      if (createSubjectNameText == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      TextView determineText = rootView.findViewById(id);
      if (determineText == null) {
        break missingId;
      }

      // Arguments are reordered from lookup order into constructor order; for example emptyText,
      // found second, is passed as the ninth argument. The root must be a LinearLayout for this
      // cast to succeed.
      return new PopupSelectSubjectBinding((LinearLayout) rootView, bg, cancelText,
          createSubjectNameText, createSubjectIcon, createSubjectLayout, createSubjectText,
          determineText, emptyText, hotSubjectText, recommendedSubjectText, subjectList,
          sizeText, tagFlowLayout, titleBar);
    }
    // For a layout lacking tv_determine, all thirteen earlier lookups succeed and the message ends
    // in id/tv_determine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
