/*
 * Binds the dialog_search_subject layout to typed fields: a plain View bg, five TextViews, the
 * app's own FlowLayout, a RecyclerView and a CommonTitleBar from the wuhenzhizao titlebar library.
 * inflate builds the tree from the layout and passes it to bind. bind resolves the nine children
 * by id in a fixed order and throws a NullPointerException naming the first missing one. Unlike
 * several sibling bindings, no field here is the root itself; the root is reachable only through
 * getRoot.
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
import com.nornedex.app.view.FlowLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class DialogSearchSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so a view of any class with id bg passes the lookup.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView empty;

  @NonNull
  public final FlowLayout flow;

  @NonNull
  public final TextView hotSubject;

  @NonNull
  public final TextView size;

  @NonNull
  public final RecyclerView subjectList;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetermine;

  private DialogSearchSubjectBinding(@NonNull LinearLayout rootView, @NonNull View bg,
      @NonNull TextView empty, @NonNull FlowLayout flow, @NonNull TextView hotSubject,
      @NonNull TextView size, @NonNull RecyclerView subjectList, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvCancel, @NonNull TextView tvDetermine) {
    this.rootView = rootView;
    this.bg = bg;
    this.empty = empty;
    this.flow = flow;
    this.hotSubject = hotSubject;
    this.size = size;
    this.subjectList = subjectList;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
    this.tvDetermine = tvDetermine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below attaches once when requested.
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_search_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchSubjectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the first null breaks out with that id and skips
    // the rest. Example: with bg and empty present but flow absent, id is R.id.flow and
    // hot_subject through tv_determine are never looked up.
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.flow;
      // The view with id flow must be a com.nornedex.app.view.FlowLayout. Any other type throws
      // ClassCastException instead of the missing-view exception.
      FlowLayout flow = rootView.findViewById(id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.hot_subject;
      TextView hotSubject = rootView.findViewById(id);
      if (hotSubject == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.subjectList;
      RecyclerView subjectList = rootView.findViewById(id);
      if (subjectList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // titleBar must be a CommonTitleBar or a subclass; a view of another type with this id fails
      // with ClassCastException.
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      TextView tvDetermine = rootView.findViewById(id);
      if (tvDetermine == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all nine children were found,
      // so a missing child is reported first.
      return new DialogSearchSubjectBinding((LinearLayout) rootView, bg, empty, flow, hotSubject,
          size, subjectList, titleBar, tvCancel, tvDetermine);
    }
    // id holds the first failed id, which appears in "package:type/entry" form, e.g.
    // "com.nornedex.app:id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource or layout exception, when the layout
    // lacks a required id, so handling by exception type has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
