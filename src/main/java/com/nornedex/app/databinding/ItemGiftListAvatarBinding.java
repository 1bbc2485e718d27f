/*
 * Wraps the item_gift_list_avatar layout in an object whose fields point straight at its child
 * views, so each view is looked up once. Both inflate methods end in bind, and bind also accepts a
 * root inflated elsewhere. bind resolves five children by id and builds the instance only if all
 * of them exist; otherwise it throws. The root LinearLayout is held twice: as the private rootView
 * returned by getRoot, and as the public layout field.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundTextView;
import com.noober.background.view.BLImageView;

public final class ItemGiftListAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final BLImageView imgSelectAll;

  @NonNull
  public final ImageView ivComplete;

  /**
   * Same object as the root; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * Filled from the id rl_1, not from an id matching this field's name.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RoundTextView rtvLord;

  private ItemGiftListAvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHead,
      @NonNull BLImageView imgSelectAll, @NonNull ImageView ivComplete,
      @NonNull LinearLayout layout, @NonNull RelativeLayout relativeLayout,
      @NonNull RoundTextView rtvLord) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgSelectAll = imgSelectAll;
    this.ivComplete = ivComplete;
    this.layout = layout;
    this.relativeLayout = relativeLayout;
    this.rtvLord = rtvLord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftListAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params, and returns the inflated view itself
    // because attachToRoot is false. Attaching is done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_gift_list_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so a break leaves it naming the first missing view;
    // with img_head present and img_select_all absent, the message names img_select_all.
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = (ImageView) rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_select_all;
      BLImageView imgSelectAll = (BLImageView) rootView.findViewById(id);
      if (imgSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = (ImageView) rootView.findViewById(id);
      if (ivComplete == null) {
        break missingId;
      }

      // No null check here: the root is cast directly, and a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.rl_1;
      RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rtv_lord;
      RoundTextView rtvLord = (RoundTextView) rootView.findViewById(id);
      if (rtvLord == null) {
        break missingId;
      }

      return new ItemGiftListAvatarBinding((LinearLayout) rootView, imgHead, imgSelectAll,
          ivComplete, layout, relativeLayout, rtvLord);
    }
    // getResourceName turns the numeric id into its full resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
