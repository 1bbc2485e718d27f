/*
 * Binds the item_work_publicity layout, whose root must be a RoundLinearLayout, to eight final
 * child-view fields. The inflate overloads inflate that layout and pass its root to bind. bind
 * looks up each id in turn, alphabetically by id name, and constructs the binding only if none is
 * missing. A missing view ends bind with a NullPointerException carrying that view's resource
 * name.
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
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;
import com.torrilor.roundview.RoundTextView;

public final class ItemWorkPublicityBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Field names do not follow the ids: briefText is tv_brief, typeText is tv_type, headImage is
   * img_head, titleImage is img_title, registerTimeText is tv_registerTime, and so on.
   */
  @NonNull
  public final TextView briefText;

  @NonNull
  public final RoundTextView typeText;

  @NonNull
  public final RoundImageView headImage;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView registerTimeText;

  @NonNull
  public final RoundImageView titleImage;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView workNameText;

  private ItemWorkPublicityBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView briefText, @NonNull RoundTextView typeText,
      @NonNull RoundImageView headImage, @NonNull TextView numberText,
      @NonNull TextView registerTimeText,
      @NonNull RoundImageView titleImage, @NonNull TextView userNameText,
      @NonNull TextView workNameText) {
    this.rootView = rootView;
    this.briefText = briefText;
    this.typeText = typeText;
    this.headImage = headImage;
    this.numberText = numberText;
    this.registerTimeText = registerTimeText;
    this.titleImage = titleImage;
    this.userNameText = userNameText;
    this.workNameText = workNameText;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkPublicityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkPublicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; parent, when given, only supplies layout
    // params until the root is attached on the next lines.
    View root = inflater.inflate(R.layout.item_work_publicity, parent, false);
    // attachToParent true with a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkPublicityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_head;
      RoundImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.img_title;
      RoundImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView briefText = rootView.findViewById(id);
      if (briefText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_registerTime;
      TextView registerTimeText = rootView.findViewById(id);
      if (registerTimeText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      RoundTextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tv_work_name;
      TextView workNameText = rootView.findViewById(id);
      if (workNameText == null) {
        break missingId;
      }

      // The cast happens after all eight lookups; a root of another type throws ClassCastException
      // rather than the missing-view exception.
      return new ItemWorkPublicityBinding((RoundLinearLayout) rootView, briefText, typeText,
          headImage, numberText, registerTimeText, titleImage, userNameText, workNameText);
    }
    // For example, with img_head present and img_title absent, id is R.id.img_title and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
