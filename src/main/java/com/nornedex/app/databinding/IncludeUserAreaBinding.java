/*
 * Binds the views of the include_user_area layout to typed fields. The inflate overloads build the
 * view tree from the layout and pass its root to bind. bind looks up the avatar image and the
 * nickname text by ID and returns an instance that holds them, or throws if either view is absent.
 * The root LinearLayout is exposed twice, as getRoot and as the userArea field.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IncludeUserAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout userArea;

  @NonNull
  public final CircleImageView userHeadImage;

  @NonNull
  public final TextView userNickName;

  /**
   * Only reached through bind, after both child views have been found.
   */
  private IncludeUserAreaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout userArea,
      @NonNull CircleImageView userHeadImage, @NonNull TextView userNickName) {
    this.rootView = rootView;
    this.userArea = userArea;
    this.userHeadImage = userHeadImage;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent rather
    // than the layout root, and bind needs the root; attaching is done separately with addView.
    View root = inflater.inflate(R.layout.include_user_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout userArea = (LinearLayout) rootView;

    // Holds the ID of the lookup in progress, so the failure path can name the exact view that was
    // not found.
    int id;
    // Any lookup that returns null breaks out of this labelled block to the throw below; only when
    // both views are found does the method return.
    missingId: {
      id = R.id.user_head_image;
      CircleImageView userHeadImage = rootView.findViewById(id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = rootView.findViewById(id);
      if (userNickName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as userArea, since the root itself is
      // the user area.
      return new IncludeUserAreaBinding((LinearLayout) rootView, userArea, userHeadImage,
          userNickName);
    }
    // getResourceName turns the integer ID into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
