/*
 * Gives typed access to the include_group_play_area layout. Its FrameLayout root holds ten
 * RoundImageView album views, the fl_album FrameLayout, the ll_container LineBubble and four
 * included playSing items. Either inflate overload builds the tree and passes its root to bind.
 * bind resolves each child in a fixed order, passes every playSing include to
 * ItemPlaySingBinding.bind and hands everything to the private constructor. The first id it cannot
 * find ends it with a NullPointerException naming that id.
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
import com.nornedex.app.view.LineBubble;
import com.kproduce.roundcorners.RoundImageView;

public final class IncludeGroupPlayAreaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView album1;

  @NonNull
  public final RoundImageView album10;

  @NonNull
  public final RoundImageView album2;

  @NonNull
  public final RoundImageView album3;

  @NonNull
  public final RoundImageView album4;

  @NonNull
  public final RoundImageView album5;

  @NonNull
  public final RoundImageView album6;

  @NonNull
  public final RoundImageView album7;

  @NonNull
  public final RoundImageView album8;

  @NonNull
  public final RoundImageView album9;

  @NonNull
  public final FrameLayout flAlbum;

  @NonNull
  public final LineBubble llContainer;

  @NonNull
  public final ItemPlaySingBinding playSing1;

  @NonNull
  public final ItemPlaySingBinding playSing2;

  @NonNull
  public final ItemPlaySingBinding playSing3;

  @NonNull
  public final ItemPlaySingBinding playSing4;

  /**
   * The parameter order puts album10 second, matching bind. Swapping two arguments of the same
   * type here would still compile but bind the wrong views.
   */
  private IncludeGroupPlayAreaBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView album1, @NonNull RoundImageView album10,
      @NonNull RoundImageView album2, @NonNull RoundImageView album3,
      @NonNull RoundImageView album4, @NonNull RoundImageView album5,
      @NonNull RoundImageView album6, @NonNull RoundImageView album7,
      @NonNull RoundImageView album8, @NonNull RoundImageView album9,
      @NonNull FrameLayout flAlbum, @NonNull LineBubble llContainer,
      @NonNull ItemPlaySingBinding playSing1, @NonNull ItemPlaySingBinding playSing2,
      @NonNull ItemPlaySingBinding playSing3, @NonNull ItemPlaySingBinding playSing4) {
    this.rootView = rootView;
    this.album1 = album1;
    this.album10 = album10;
    this.album2 = album2;
    this.album3 = album3;
    this.album4 = album4;
    this.album5 = album5;
    this.album6 = album6;
    this.album7 = album7;
    this.album8 = album8;
    this.album9 = album9;
    this.flAlbum = flAlbum;
    this.llContainer = llContainer;
    this.playSing1 = playSing1;
    this.playSing2 = playSing2;
    this.playSing3 = playSing3;
    this.playSing4 = playSing4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that inflate may add to the parent.
    return rootView;
  }

  @NonNull
  public static IncludeGroupPlayAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGroupPlayAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false because inflate with attach true returns the parent, while bind
    // needs the new root. The root is added by hand below, and that step needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_group_play_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGroupPlayAreaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run album1, album10, album2 and so on, so if album10 and album2 were both missing,
    // the exception would name album10, not album2.
    missingId: {
      id = R.id.album1;
      RoundImageView album1 = rootView.findViewById(id);
      if (album1 == null) {
        break missingId;
      }

      id = R.id.album10;
      RoundImageView album10 = rootView.findViewById(id);
      if (album10 == null) {
        break missingId;
      }

      id = R.id.album2;
      RoundImageView album2 = rootView.findViewById(id);
      if (album2 == null) {
        break missingId;
      }

      id = R.id.album3;
      RoundImageView album3 = rootView.findViewById(id);
      if (album3 == null) {
        break missingId;
      }

      id = R.id.album4;
      RoundImageView album4 = rootView.findViewById(id);
      if (album4 == null) {
        break missingId;
      }

      id = R.id.album5;
      RoundImageView album5 = rootView.findViewById(id);
      if (album5 == null) {
        break missingId;
      }

      id = R.id.album6;
      RoundImageView album6 = rootView.findViewById(id);
      if (album6 == null) {
        break missingId;
      }

      id = R.id.album7;
      RoundImageView album7 = rootView.findViewById(id);
      if (album7 == null) {
        break missingId;
      }

      id = R.id.album8;
      RoundImageView album8 = rootView.findViewById(id);
      if (album8 == null) {
        break missingId;
      }

      id = R.id.album9;
      RoundImageView album9 = rootView.findViewById(id);
      if (album9 == null) {
        break missingId;
      }

      id = R.id.fl_album;
      FrameLayout flAlbum = rootView.findViewById(id);
      if (flAlbum == null) {
        break missingId;
      }

      id = R.id.ll_container;
      // findViewById's result is assigned as a LineBubble, so a view of another class under
      // ll_container fails here with ClassCastException.
      LineBubble llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.playSing1;
      // Each playSing include is found as a plain View and bound before the next lookup, so
      // earlier bindings are already built when a later one fails.
      View playSing1 = rootView.findViewById(id);
      if (playSing1 == null) {
        break missingId;
      }
      ItemPlaySingBinding binding_playSing1 = ItemPlaySingBinding.bind(playSing1);

      id = R.id.playSing2;
      View playSing2 = rootView.findViewById(id);
      if (playSing2 == null) {
        break missingId;
      }
      ItemPlaySingBinding binding_playSing2 = ItemPlaySingBinding.bind(playSing2);

      id = R.id.playSing3;
      View playSing3 = rootView.findViewById(id);
      if (playSing3 == null) {
        break missingId;
      }
      ItemPlaySingBinding binding_playSing3 = ItemPlaySingBinding.bind(playSing3);

      id = R.id.playSing4;
      View playSing4 = rootView.findViewById(id);
      if (playSing4 == null) {
        break missingId;
      }
      ItemPlaySingBinding binding_playSing4 = ItemPlaySingBinding.bind(playSing4);

      // The cast requires rootView to be a FrameLayout; this layout's root is one, but any other
      // root throws ClassCastException.
      return new IncludeGroupPlayAreaBinding((FrameLayout) rootView, album1, album10, album2,
          album3, album4, album5, album6, album7, album8, album9, flAlbum, llContainer,
          binding_playSing1, binding_playSing2, binding_playSing3, binding_playSing4);
    }
    // Reached only by a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
