/*
 * Gives typed access to the views in R.layout.view_player_extra. inflate creates the tree and
 * passes its root to bind, which looks up seven children by ID and builds the holder. Any missing
 * child stops bind with an exception naming its ID, so no field is left null.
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
import com.kproduce.roundcorners.RoundLinearLayout;

public final class ViewPlayerExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final LinearLayout jiany;

  @NonNull
  public final LinearLayout quan;

  @NonNull
  public final LinearLayout sing;

  @NonNull
  public final LinearLayout tousu;

  @NonNull
  public final LinearLayout xuanShang;

  /**
   * The declared type RoundLinearLayout fixes the cast that findViewById makes in bind. A view of
   * another class under this ID fails at that assignment with ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout yinzhi;

  private ViewPlayerExtraBinding(@NonNull LinearLayout rootView, @NonNull View bg,
      @NonNull LinearLayout jiany, @NonNull LinearLayout quan, @NonNull LinearLayout sing,
      @NonNull LinearLayout tousu, @NonNull LinearLayout xuanShang,
      @NonNull RoundLinearLayout yinzhi) {
    this.rootView = rootView;
    this.bg = bg;
    this.jiany = jiany;
    this.quan = quan;
    this.sing = sing;
    this.tousu = tousu;
    this.xuanShang = xuanShang;
    this.yinzhi = yinzhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.view_player_extra, parent, false);
    if (attachToParent) {
      // Dereferences parent, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerExtraBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // break missingId jumps straight to the throw after the block, with id set to the lookup that
    // returned null. For example, a tree lacking only xuan_shang leaves id at R.id.xuan_shang.
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.jiany;
      LinearLayout jiany = rootView.findViewById(id);
      if (jiany == null) {
        break missingId;
      }

      id = R.id.quan;
      LinearLayout quan = rootView.findViewById(id);
      if (quan == null) {
        break missingId;
      }

      id = R.id.sing;
      LinearLayout sing = rootView.findViewById(id);
      if (sing == null) {
        break missingId;
      }

      id = R.id.tousu;
      LinearLayout tousu = rootView.findViewById(id);
      if (tousu == null) {
        break missingId;
      }

      id = R.id.xuan_shang;
      LinearLayout xuanShang = rootView.findViewById(id);
      if (xuanShang == null) {
        break missingId;
      }

      id = R.id.yinzhi;
      RoundLinearLayout yinzhi = rootView.findViewById(id);
      if (yinzhi == null) {
        break missingId;
      }

      // Every child field here comes from findViewById. The root is only cast, which throws
      // ClassCastException if it is not a LinearLayout.
      return new ViewPlayerExtraBinding((LinearLayout) rootView, bg, jiany, quan, sing, tousu,
          xuanShang, yinzhi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the failing integer ID into its resource name, so the message names which child the
    // tree lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
