/*
 * Binds the item_firstpage_yourself_music_low layout. bind first casts the root to
 * RoundLinearLayout, then looks up an ArcImageView and three TextViews, and builds the binding
 * only when all four are found. Both inflate overloads end in bind, and the root object is shared
 * by the rootView and container fields.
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
import com.nornedex.app.view.ArcImageView;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class ItemFirstpageYourselfMusicLowBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * The same object as the root; set from the cast root and never found by id.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final ArcImageView ivBg;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUser;

  private ItemFirstpageYourselfMusicLowBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout container, @NonNull ArcImageView ivBg, @NonNull TextView tvIntro,
      @NonNull TextView tvName, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.container = container;
    this.ivBg = ivBg;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstpageYourselfMusicLowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstpageYourselfMusicLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so that the returned view is the layout root, which is
    // what bind expects; attaching to parent, which must then be non-null, follows.
    View root = inflater.inflate(R.layout.item_firstpage_yourself_music_low, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstpageYourselfMusicLowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Here the cast comes first, so a root of another type throws ClassCastException before any
      // id is checked.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.iv_bg;
      ArcImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      return new ItemFirstpageYourselfMusicLowBinding((RoundLinearLayout) rootView, container,
          ivBg, tvIntro, tvName, tvUser);
    }
    // id holds the last id tried, which is the one not found; for example, a layout without
    // tv_user ends here with R.id.tv_user, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
