/*
 * Binds the dialog_warrant_choose layout to typed fields: a RoundLinearLayout root, one CheckBox
 * and nine TextViews. inflate builds the layout, optionally adds it to a parent, and passes its
 * root to bind. bind resolves all ten children by ID in declaration order and constructs the
 * binding only when each one is found. A missing child raises NullPointerException naming that ID,
 * so the layout must keep these IDs and view types.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;

public final class DialogWarrantChooseBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * The only child that is not a TextView; a view of another type under this ID fails with
   * ClassCastException at its lookup.
   */
  @NonNull
  public final CheckBox cbAgreeProtocol;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvCopyrightProtocol;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvNonCopyright;

  @NonNull
  public final TextView tvNonCopyrightProtocol;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvUserTip;

  @NonNull
  public final TextView tvUserUploadProtocol;

  /**
   * The ten children arrive in the same order bind looks them up, and are only stored, so a
   * binding never changes which views it points at.
   */
  private DialogWarrantChooseBinding(@NonNull RoundLinearLayout rootView,
      @NonNull CheckBox cbAgreeProtocol, @NonNull TextView tvCancel,
      @NonNull TextView tvCopyright, @NonNull TextView tvCopyrightProtocol,
      @NonNull TextView tvIntro, @NonNull TextView tvNonCopyright,
      @NonNull TextView tvNonCopyrightProtocol, @NonNull TextView tvSure,
      @NonNull TextView tvUserTip, @NonNull TextView tvUserUploadProtocol) {
    this.rootView = rootView;
    this.cbAgreeProtocol = cbAgreeProtocol;
    this.tvCancel = tvCancel;
    this.tvCopyright = tvCopyright;
    this.tvCopyrightProtocol = tvCopyrightProtocol;
    this.tvIntro = tvIntro;
    this.tvNonCopyright = tvNonCopyright;
    this.tvNonCopyrightProtocol = tvNonCopyrightProtocol;
    this.tvSure = tvSure;
    this.tvUserTip = tvUserTip;
    this.tvUserUploadProtocol = tvUserUploadProtocol;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so the root gets no parent-derived layout params and is not
   * attached.
   */
  @NonNull
  public static DialogWarrantChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarrantChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so the returned view is the layout root. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_warrant_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarrantChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups stop at the first null. With tv_intro absent, for example, the searches from
      // tv_non_copyright onward never run and the error names tv_intro.
      id = R.id.cb_agree_protocol;
      CheckBox cbAgreeProtocol = rootView.findViewById(id);
      if (cbAgreeProtocol == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_copyright_protocol;
      TextView tvCopyrightProtocol = rootView.findViewById(id);
      if (tvCopyrightProtocol == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_non_copyright;
      TextView tvNonCopyright = rootView.findViewById(id);
      if (tvNonCopyright == null) {
        break missingId;
      }

      id = R.id.tv_non_copyright_protocol;
      TextView tvNonCopyrightProtocol = rootView.findViewById(id);
      if (tvNonCopyrightProtocol == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_user_tip;
      TextView tvUserTip = rootView.findViewById(id);
      if (tvUserTip == null) {
        break missingId;
      }

      id = R.id.tv_user_upload_protocol;
      TextView tvUserUploadProtocol = rootView.findViewById(id);
      if (tvUserUploadProtocol == null) {
        break missingId;
      }

      return new DialogWarrantChooseBinding((RoundLinearLayout) rootView, cbAgreeProtocol, tvCancel,
          tvCopyright, tvCopyrightProtocol, tvIntro, tvNonCopyright, tvNonCopyrightProtocol, tvSure,
          tvUserTip, tvUserUploadProtocol);
    }
    // Reached only by a break, with id set to the missing view's ID; getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
