/*
 * Connects code to the views of the item_word_publicity layout, whose root is a RoundLinearLayout.
 * The inflate overloads create the root and pass it to bind, which finds eight children by ID. If
 * one is missing, bind throws a NullPointerException naming the first ID it cannot find. Unlike
 * ItemTextSendBinding, which uses the app's own CircleImageView, imgHead here is the
 * CircleImageView type from the roundcorners library.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.CircleImageView;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class ItemWordPublicityBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * The view found under img_head must be this CircleImageView type. findViewById's result is cast
   * to the declared type, so a different view class there raises ClassCastException instead of the
   * missing-ID error.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final RoundImageView imgTitle;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRegisterTime;

  @NonNull
  public final RoundTextView tvType;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWorkName;

  private ItemWordPublicityBinding(@NonNull RoundLinearLayout rootView,
      @NonNull CircleImageView imgHead, @NonNull RoundImageView imgTitle,
      @NonNull TextView tvBrief, @NonNull TextView tvNumber, @NonNull TextView tvRegisterTime,
      @NonNull RoundTextView tvType, @NonNull TextView tvUserName, @NonNull TextView tvWorkName) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgTitle = imgTitle;
    this.tvBrief = tvBrief;
    this.tvNumber = tvNumber;
    this.tvRegisterTime = tvRegisterTime;
    this.tvType = tvType;
    this.tvUserName = tvUserName;
    this.tvWorkName = tvWorkName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordPublicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordPublicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is inflated unattached so that bind receives it rather than the parent.
    // Attaching is then done with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_word_publicity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordPublicityBinding bind(@NonNull View rootView) {
    int id;
    // The break exits this block with id set to the ID just searched. For example, if
    // tv_registerTime and tv_work_name are both absent, the lookups stop at the fifth one and the
    // message names only tv_registerTime.
    missingId: {
      id = R.id.img_head;
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_title;
      RoundImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = rootView.findViewById(id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_registerTime;
      TextView tvRegisterTime = rootView.findViewById(id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      RoundTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_work_name;
      TextView tvWorkName = rootView.findViewById(id);
      if (tvWorkName == null) {
        break missingId;
      }

      // The root cast happens only here, after all eight lookups. A root of another type therefore
      // passes every lookup and then fails with ClassCastException.
      return new ItemWordPublicityBinding((RoundLinearLayout) rootView, imgHead, imgTitle, tvBrief,
          tvNumber, tvRegisterTime, tvType, tvUserName, tvWorkName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
