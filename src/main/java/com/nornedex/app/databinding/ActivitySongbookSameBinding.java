/*
 * Binds the activity_songbook_same layout. inflate produces the root view, and bind resolves
 * eighteen child views by id in declaration order, then builds the binding with the root cast to
 * CoordinatorLayout. A missing id ends the lookups at once and throws NullPointerException naming
 * that id, so the private constructor never receives a null view. btnResingMusic and
 * btnResingMusicTop are distinct views under distinct ids, as are musicNameText and
 * musicNameTopText. The class holds references only and keeps no other state.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySongbookSameBinding implements ViewBinding {
  /**
   * Root of the layout as returned by getRoot; unlike the resing and sound coin bindings, no
   * public field exposes it a second time.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RoundButton btnResingMusic;

  @NonNull
  public final RoundButton btnResingMusicTop;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RoundImageView musicBgImage;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final RoundTextView hotTag;

  @NonNull
  public final TextView musicAuthorText;

  @NonNull
  public final TextView musicNameText;

  @NonNull
  public final TextView musicNameTopText;

  @NonNull
  public final RoundTextView newTag;

  @NonNull
  public final TextView resingCountText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so a binding exists only through bind, which supplies views it has already checked
   * for null.
   */
  private ActivitySongbookSameBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AppBarLayout appBar, @NonNull RoundButton btnResingMusic,
      @NonNull RoundButton btnResingMusicTop, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView backIcon, @NonNull RoundImageView musicBgImage,
      @NonNull RelativeLayout titleLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull RoundTextView hotTag,
      @NonNull TextView musicAuthorText, @NonNull TextView musicNameText,
      @NonNull TextView musicNameTopText, @NonNull RoundTextView newTag,
      @NonNull TextView resingCountText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.btnResingMusic = btnResingMusic;
    this.btnResingMusicTop = btnResingMusicTop;
    this.contentLayout = contentLayout;
    this.backIcon = backIcon;
    this.musicBgImage = musicBgImage;
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.hotTag = hotTag;
    this.musicAuthorText = musicAuthorText;
    this.musicNameText = musicNameText;
    this.musicNameTopText = musicNameTopText;
    this.newTag = newTag;
    this.resingCountText = resingCountText;
    this.titleText = titleText;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams. Use the
   * three-argument form when the eventual parent is known.
   */
  @NonNull
  public static ActivitySongbookSameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongbookSameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent, because attachToRoot is false; parent only
    // shapes the LayoutParams here.
    View root = inflater.inflate(R.layout.activity_songbook_same, parent, false);
    // With attachToParent true and a null parent, addView is called on null, so a parent is
    // required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySongbookSameBinding bind(@NonNull View rootView) {
    // Records which id is being looked up so the throw after the block can report it.
    int id;
    // Leaving this block through break is the only path to the throw; a complete set of views
    // returns from inside it.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_resing_music;
      RoundButton btnResingMusic = rootView.findViewById(id);
      if (btnResingMusic == null) {
        break missingId;
      }

      id = R.id.btn_resing_music_top;
      RoundButton btnResingMusicTop = rootView.findViewById(id);
      if (btnResingMusicTop == null) {
        break missingId;
      }

      // The id here is content while the field is named contentLayout, and recycler likewise
      // becomes recyclerView, so field names do not mirror ids.
      id = R.id.content;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_music_bg;
      RoundImageView musicBgImage = rootView.findViewById(id);
      if (musicBgImage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // findViewById casts to the declared type. A view under this id of another class throws
      // ClassCastException here instead of taking the break.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      RoundTextView hotTag = rootView.findViewById(id);
      if (hotTag == null) {
        break missingId;
      }

      id = R.id.tv_music_author;
      TextView musicAuthorText = rootView.findViewById(id);
      if (musicAuthorText == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView musicNameText = rootView.findViewById(id);
      if (musicNameText == null) {
        break missingId;
      }

      id = R.id.tv_music_name_top;
      TextView musicNameTopText = rootView.findViewById(id);
      if (musicNameTopText == null) {
        break missingId;
      }

      id = R.id.tv_new;
      RoundTextView newTag = rootView.findViewById(id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.tv_resing_count;
      TextView resingCountText = rootView.findViewById(id);
      if (resingCountText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only here, after all lookups. A root of another type
      // therefore passes every id check and then throws ClassCastException.
      return new ActivitySongbookSameBinding((CoordinatorLayout) rootView, appBar, btnResingMusic,
          btnResingMusicTop, contentLayout, backIcon, musicBgImage, titleLayout, recyclerView,
          refreshLayout, toolbar, toolbarLayout, hotTag, musicAuthorText, musicNameText,
          musicNameTopText, newTag, resingCountText, titleText);
    }
    // Example: if tv_new is absent, id still holds R.id.tv_new, and getResourceName yields the
    // "package:id/tv_new" form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
