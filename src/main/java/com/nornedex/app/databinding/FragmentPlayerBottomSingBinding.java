/*
 * Binds the player bottom sing layout, a LinearLayout root, to six typed children. These are a
 * blank view, a layout of type RoundLinearLayout, a recycler, a refresh layout and two text views.
 * bind looks each up by ID in a fixed order and only then builds the instance. If any is absent it
 * throws a NullPointerException naming that ID. The inflate overloads funnel into bind, so all
 * creation paths share that check.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPlayerBottomSingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View; bind accepts whatever view type sits under R.id.blank_view.
   */
  @NonNull
  public final View blankView;

  /**
   * Found under R.id.layout_sing_song and cast to RoundLinearLayout, so the layout must declare
   * that type there.
   */
  @NonNull
  public final RoundLinearLayout singSongLayout;

  @NonNull
  public final RecyclerView singRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found under R.id.tv_player_sing_number.
   */
  @NonNull
  public final TextView singNumberText;

  /**
   * Found under R.id.tv_sing_song, and bound separately from singSongLayout even though their IDs
   * look alike.
   */
  @NonNull
  public final TextView singSongText;

  private FragmentPlayerBottomSingBinding(@NonNull LinearLayout rootView, @NonNull View blankView,
      @NonNull RoundLinearLayout singSongLayout, @NonNull RecyclerView singRecycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView singNumberText,
      @NonNull TextView singSongText) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.singSongLayout = singSongLayout;
    this.singRecycler = singRecycler;
    this.refreshLayout = refreshLayout;
    this.singNumberText = singNumberText;
    this.singSongText = singSongText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBottomSingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBottomSingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; it is attached below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_bottom_sing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBottomSingBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the code after the block can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.blank_view;
      View blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.layout_sing_song;
      RoundLinearLayout singSongLayout = (RoundLinearLayout) rootView.findViewById(id);
      if (singSongLayout == null) {
        break missingId;
      }

      id = R.id.recycler_sing_content;
      RecyclerView singRecycler = (RecyclerView) rootView.findViewById(id);
      if (singRecycler == null) {
        break missingId;
      }

      // The refresh layout uses the same R.id.refreshLayout as other layouts. Lookups are confined
      // to this root's tree, so the shared ID does not clash.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_player_sing_number;
      TextView singNumberText = (TextView) rootView.findViewById(id);
      if (singNumberText == null) {
        break missingId;
      }

      id = R.id.tv_sing_song;
      TextView singSongText = (TextView) rootView.findViewById(id);
      if (singSongText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new FragmentPlayerBottomSingBinding((LinearLayout) rootView, blankView, singSongLayout,
          singRecycler, refreshLayout, singNumberText, singSongText);
    }
    // Turns the failing integer ID into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
