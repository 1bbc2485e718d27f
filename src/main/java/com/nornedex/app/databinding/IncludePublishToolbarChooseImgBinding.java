/*
 * Binds the include_publish_toolbar_choose_img layout. Its root LinearLayout serves both as
 * getRoot and as layoutChooseImg, and the only lookup under it is the RecyclerPreloadView
 * recycler_choose_img. inflate builds the view tree, and bind then finds that view or throws,
 * naming the id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.luck.picture.lib.widget.RecyclerPreloadView;

public final class IncludePublishToolbarChooseImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; it is not found by id.
   */
  @NonNull
  public final LinearLayout layoutChooseImg;

  /**
   * RecyclerPreloadView comes from the picture library; this binding only finds it and exposes it.
   */
  @NonNull
  public final RecyclerPreloadView recyclerChooseImg;

  private IncludePublishToolbarChooseImgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutChooseImg, @NonNull RecyclerPreloadView recyclerChooseImg) {
    this.rootView = rootView;
    this.layoutChooseImg = layoutChooseImg;
    this.recyclerChooseImg = recyclerChooseImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePublishToolbarChooseImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePublishToolbarChooseImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching, if asked, happens after.
    View root = inflater.inflate(R.layout.include_publish_toolbar_choose_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePublishToolbarChooseImgBinding bind(@NonNull View rootView) {
    // The root layout itself is the layoutChooseImg view.
    LinearLayout layoutChooseImg = (LinearLayout) rootView;

    // The root cast comes before this block, so a root that is not a LinearLayout throws
    // ClassCastException before any lookup runs.
    int id;
    missingId: {
      id = R.id.recycler_choose_img;
      // The single required lookup; if it fails, the throw below names recycler_choose_img.
      RecyclerPreloadView recyclerChooseImg = rootView.findViewById(id);
      if (recyclerChooseImg == null) {
        break missingId;
      }

      // layoutChooseImg and the cast root are one instance, passed twice.
      return new IncludePublishToolbarChooseImgBinding((LinearLayout) rootView, layoutChooseImg,
          recyclerChooseImg);
    }
    // Reached only when recycler_choose_img is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
