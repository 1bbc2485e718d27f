/*
 * Gives typed access to the item_video_preview_head layout, a LinearLayout root holding a
 * BLTextView, a plain TextView, an ExpandableTextView and another TextView. inflate builds the
 * tree, optionally adds it to the parent, and calls bind. bind checks each child id in turn and
 * reuses the root as contentLayout. It either returns the filled binding or throws a
 * NullPointerException naming the first id it could not find.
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
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.noober.background.view.BLTextView;

public final class ItemVideoPreviewHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView bltGoDub;

  /**
   * Filled by casting the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final ExpandableTextView systemNotice;

  @NonNull
  public final TextView videoTitle;

  private ItemVideoPreviewHeadBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView bltGoDub, @NonNull LinearLayout contentLayout, @NonNull TextView tvRole,
      @NonNull ExpandableTextView systemNotice, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.bltGoDub = bltGoDub;
    this.contentLayout = contentLayout;
    this.tvRole = tvRole;
    this.systemNotice = systemNotice;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPreviewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPreviewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_preview_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPreviewHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // blt_go_dub is checked before the root is cast, so a missing blt_go_dub is reported even
      // when the root is not a LinearLayout.
      BLTextView bltGoDub = rootView.findViewById(R.id.blt_go_dub);
      if (bltGoDub == null) {
        id = R.id.blt_go_dub;
        break missingId;
      }
      // Runs only after blt_go_dub was found; a root of the wrong type then throws
      // ClassCastException before tv_role is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      TextView tvRole = rootView.findViewById(R.id.tv_role);
      if (tvRole == null) {
        id = R.id.tv_role;
        break missingId;
      }
      // The field name differs from its id: systemNotice is bound to tv_system_notice, and
      // videoTitle below is bound to tv_video_title.
      ExpandableTextView systemNotice = rootView.findViewById(R.id.tv_system_notice);
      if (systemNotice == null) {
        id = R.id.tv_system_notice;
        break missingId;
      }
      TextView videoTitle = rootView.findViewById(R.id.tv_video_title);
      if (videoTitle == null) {
        id = R.id.tv_video_title;
        break missingId;
      }
      // Reached only when all four lookups succeeded, so no public field holds null.
      return new ItemVideoPreviewHeadBinding((LinearLayout) rootView, bltGoDub, contentLayout,
          tvRole, systemNotice, videoTitle);
    }
    // id holds the value set just before the break that was taken, and is turned into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
