/*
 * Wraps the share dialog layout, a LinearLayout root holding four share entries, each an ImageView
 * icon paired with its own LinearLayout. inflate builds the tree and calls bind, which casts the
 * root, then resolves the eight children by id in a fixed order: the four icons first, then the
 * four layouts. The first id with no matching view ends the lookup and is reported by resource
 * name in a NullPointerException; otherwise every reference goes to the private constructor. The
 * holder keeps no other state and its fields are final.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ViewShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind sets it from the cast root rather than by an id lookup, so
   * hiding or styling it affects the whole dialog view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Each icon field has a matching layout field below; the icon is looked up by an iv_ id and its
   * container by a layout_ id.
   */
  @NonNull
  public final ImageView qqShareIcon;

  @NonNull
  public final ImageView wechatCircleShareIcon;

  @NonNull
  public final ImageView wechatCollectShareIcon;

  @NonNull
  public final ImageView wechatShareIcon;

  @NonNull
  public final LinearLayout qqShareLayout;

  @NonNull
  public final LinearLayout wechatCircleShareLayout;

  @NonNull
  public final LinearLayout wechatCollectShareLayout;

  @NonNull
  public final LinearLayout wechatShareLayout;

  private ViewShareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView qqShareIcon,
      @NonNull ImageView wechatCircleShareIcon, @NonNull ImageView wechatCollectShareIcon,
      @NonNull ImageView wechatShareIcon, @NonNull LinearLayout qqShareLayout,
      @NonNull LinearLayout wechatCircleShareLayout,
      @NonNull LinearLayout wechatCollectShareLayout, @NonNull LinearLayout wechatShareLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.qqShareIcon = qqShareIcon;
    this.wechatCircleShareIcon = wechatCircleShareIcon;
    this.wechatCollectShareIcon = wechatCollectShareIcon;
    this.wechatShareIcon = wechatShareIcon;
    this.qqShareLayout = qqShareLayout;
    this.wechatCircleShareLayout = wechatCircleShareLayout;
    this.wechatCollectShareLayout = wechatCollectShareLayout;
    this.wechatShareLayout = wechatShareLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the root take layout params from the parent; with
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when child ids are also missing.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // All four icons are looked up before any layout, so when an icon id and its layout id are
      // both absent the message names the icon id, since that lookup happens first.
      id = R.id.iv_qq_share;
      ImageView qqShareIcon = rootView.findViewById(id);
      if (qqShareIcon == null) {
        break missingId;
      }

      id = R.id.iv_wechat_circle_share;
      ImageView wechatCircleShareIcon = rootView.findViewById(id);
      if (wechatCircleShareIcon == null) {
        break missingId;
      }

      id = R.id.iv_wechat_collect_share;
      ImageView wechatCollectShareIcon = rootView.findViewById(id);
      if (wechatCollectShareIcon == null) {
        break missingId;
      }

      id = R.id.iv_wechat_share;
      ImageView wechatShareIcon = rootView.findViewById(id);
      if (wechatShareIcon == null) {
        break missingId;
      }

      // Reached only when all four icons were found; from here on a failure names a layout_ id.
      id = R.id.layout_qq_share;
      LinearLayout qqShareLayout = rootView.findViewById(id);
      if (qqShareLayout == null) {
        break missingId;
      }

      id = R.id.layout_wechat_circle_share;
      LinearLayout wechatCircleShareLayout = rootView.findViewById(id);
      if (wechatCircleShareLayout == null) {
        break missingId;
      }

      id = R.id.layout_wechat_collect_share;
      LinearLayout wechatCollectShareLayout = rootView.findViewById(id);
      if (wechatCollectShareLayout == null) {
        break missingId;
      }

      id = R.id.layout_wechat_share;
      LinearLayout wechatShareLayout = rootView.findViewById(id);
      if (wechatShareLayout == null) {
        break missingId;
      }

      return new ViewShareDialogBinding((LinearLayout) rootView, contentLayout, qqShareIcon,
          wechatCircleShareIcon, wechatCollectShareIcon, wechatShareIcon, qqShareLayout,
          wechatCircleShareLayout, wechatCollectShareLayout, wechatShareLayout);
    }
    // id still holds the last value assigned before the break, which is exactly the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
