/*
 * Wraps ps_preview_image, a FrameLayout root holding one PhotoView, so code that shows a preview
 * image can reach the PhotoView without its own lookup. bind checks that single id and throws if
 * it is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class PsPreviewImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Found by the id preview_image under the root. If the view there is not a PhotoView, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PhotoView previewImage;

  private PsPreviewImageBinding(@NonNull FrameLayout root, @NonNull PhotoView previewImage) {
    this.root = root;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PsPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added by the addView below, not by the inflater, so
    // parent must be non-null.
    View root = inflater.inflate(R.layout.ps_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsPreviewImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With a single lookup, id can only be R.id.preview_image when the block is left.
    missingId: {
      id = R.id.preview_image;
      PhotoView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. A root of another class fails here with ClassCastException.
      return new PsPreviewImageBinding((FrameLayout) rootView, previewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
