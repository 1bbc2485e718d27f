/*
 * Binds the fragment_songbook layout, a LinearLayout root, to two LinearLayouts, two plain Views
 * and a ViewPager2. inflate builds the tree and passes it to bind. bind resolves the five ids in
 * order and builds the binding only if all are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;

public final class FragmentSongbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBeat;

  @NonNull
  public final LinearLayout layoutMusic;

  /**
   * Held as plain View, so any view class under view_beat_line passes the lookup; callers can use
   * only the View API without casting.
   */
  @NonNull
  public final View viewBeatLine;

  @NonNull
  public final View viewMusicLine;

  /**
   * A ViewPager2 from AndroidX; bind throws ClassCastException if view_pager names a view of
   * another class.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSongbookBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBeat, @NonNull LinearLayout layoutMusic,
      @NonNull View viewBeatLine, @NonNull View viewMusicLine, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutBeat = layoutBeat;
    this.layoutMusic = layoutMusic;
    this.viewBeatLine = viewBeatLine;
    this.viewMusicLine = viewMusicLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as this layout's root, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.fragment_songbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongbookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_beat;
      LinearLayout layoutBeat = rootView.findViewById(id);
      if (layoutBeat == null) {
        break missingId;
      }

      // layout_music is also an id in fragment_publish_content; the lookup still only searches
      // this root's tree, so the two never mix.
      id = R.id.layout_music;
      LinearLayout layoutMusic = rootView.findViewById(id);
      if (layoutMusic == null) {
        break missingId;
      }

      id = R.id.view_beat_line;
      View viewBeatLine = rootView.findViewById(id);
      if (viewBeatLine == null) {
        break missingId;
      }

      id = R.id.view_music_line;
      View viewMusicLine = rootView.findViewById(id);
      if (viewMusicLine == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all five views exist under rootView.
      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentSongbookBinding((LinearLayout) rootView, layoutBeat, layoutMusic,
          viewBeatLine, viewMusicLine, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
