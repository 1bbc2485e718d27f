/*
 * Gives typed access to the eight required views of the activity_work_resing layout under a
 * LinearLayout root. The inflate overloads create the tree and delegate to bind, which searches
 * the IDs one after another and either returns a binding with every field set or throws an
 * exception naming the first ID it could not find. Besides the same work and user fields as
 * ActivityWorkCommentBinding, it adds resing_box, resing_btn and resing_count.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityWorkResingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout resingBox;

  @NonNull
  public final TextView resingBtn;

  @NonNull
  public final TextView resingCount;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RoundImageView userHeadImage;

  @NonNull
  public final TextView userNickName;

  @NonNull
  public final RoundImageView workImage;

  @NonNull
  public final TextView workName;

  /**
   * Several parameters share a type (five are TextView or RoundImageView pairs), so swapping
   * resingBtn and resingCount in bind's call would compile but bind the wrong views; argument
   * order must match this list.
   */
  private ActivityWorkResingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout resingBox, @NonNull TextView resingBtn, @NonNull TextView resingCount,
      @NonNull CommonTitleBar titleBar, @NonNull RoundImageView userHeadImage,
      @NonNull TextView userNickName, @NonNull RoundImageView workImage,
      @NonNull TextView workName) {
    this.rootView = rootView;
    this.resingBox = resingBox;
    this.resingBtn = resingBtn;
    this.resingCount = resingCount;
    this.titleBar = titleBar;
    this.userHeadImage = userHeadImage;
    this.userNickName = userNickName;
    this.workImage = workImage;
    this.workName = workName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkResingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkResingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the method can return the layout root itself;
    // attachment, when asked for, is done by addView.
    View root = inflater.inflate(R.layout.activity_work_resing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkResingBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported: with both resing_btn and work_name absent, the
    // break happens at resing_btn, so the message names only that one.
    missingId: {
      id = R.id.resing_box;
      FrameLayout resingBox = rootView.findViewById(id);
      if (resingBox == null) {
        break missingId;
      }

      id = R.id.resing_btn;
      TextView resingBtn = rootView.findViewById(id);
      if (resingBtn == null) {
        break missingId;
      }

      id = R.id.resing_count;
      TextView resingCount = rootView.findViewById(id);
      if (resingCount == null) {
        break missingId;
      }

      // Uses the camel-case titleBar ID, the same one ActivityWorkCommentBinding looks up.
      id = R.id.titleBar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_head_image;
      RoundImageView userHeadImage = rootView.findViewById(id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = rootView.findViewById(id);
      if (userNickName == null) {
        break missingId;
      }

      id = R.id.work_image;
      RoundImageView workImage = rootView.findViewById(id);
      if (workImage == null) {
        break missingId;
      }

      id = R.id.work_name;
      TextView workName = rootView.findViewById(id);
      if (workName == null) {
        break missingId;
      }

      return new ActivityWorkResingBinding((LinearLayout) rootView, resingBox, resingBtn,
          resingCount, titleBar, userHeadImage, userNickName, workImage, workName);
    }
    // id here is always the one whose lookup returned null, because each step assigns it just
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
