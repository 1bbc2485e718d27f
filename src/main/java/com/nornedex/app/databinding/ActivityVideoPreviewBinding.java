/*
 * Holds typed references to the views of the activity_video_preview layout, with its two included
 * sections exposed as their own bindings rather than as views. inflate builds the layout and hands
 * the root to bind. bind looks up eleven ids in alphabetical order, binds each include as soon as
 * it is found, and constructs the object only when every lookup succeeds. Otherwise it throws
 * NullPointerException with the name of the first missing id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundFrameLayout;
import com.torrilor.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * includeVideoPlayer and includeVideoPreview are nested bindings built from the views found
   * under include_video_player and include_video_preview; their children are reached through them.
   */
  @NonNull
  public final IncludeScriptVideoPlayerBinding includeVideoPlayer;

  @NonNull
  public final ItemVideoPreviewHeadBinding includeVideoPreview;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final RoundFrameLayout layoutMicOpera;

  @NonNull
  public final RecyclerView recyclerMessage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Looked up by the id titleBar, not title_bar as in ActivityUploadDubbingScriptNextBinding, so
   * the layout must keep this exact id.
   */
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RoundTextView tvSendMessage;

  @NonNull
  public final TextView tvUpMic;

  private ActivityVideoPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeScriptVideoPlayerBinding includeVideoPlayer,
      @NonNull ItemVideoPreviewHeadBinding includeVideoPreview, @NonNull ImageView ivMic,
      @NonNull FrameLayout layoutContainer, @NonNull LinearLayout layoutMessage,
      @NonNull RoundFrameLayout layoutMicOpera, @NonNull RecyclerView recyclerMessage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonTitleBar titleBar,
      @NonNull RoundTextView tvSendMessage, @NonNull TextView tvUpMic) {
    this.rootView = rootView;
    this.includeVideoPlayer = includeVideoPlayer;
    this.includeVideoPreview = includeVideoPreview;
    this.ivMic = ivMic;
    this.layoutContainer = layoutContainer;
    this.layoutMessage = layoutMessage;
    this.layoutMicOpera = layoutMicOpera;
    this.recyclerMessage = recyclerMessage;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvSendMessage = tvSendMessage;
    this.tvUpMic = tvUpMic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; addView does the attaching and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.include_video_player;
      View includeVideoPlayer = rootView.findViewById(id);
      if (includeVideoPlayer == null) {
        break missingId;
      }
      // The player include is bound before include_video_preview is searched, so a view missing
      // inside it throws from IncludeScriptVideoPlayerBinding.bind and nothing after it is
      // checked.
      IncludeScriptVideoPlayerBinding binding_includeVideoPlayer = IncludeScriptVideoPlayerBinding.bind(includeVideoPlayer);

      id = R.id.include_video_preview;
      View includeVideoPreview = rootView.findViewById(id);
      if (includeVideoPreview == null) {
        break missingId;
      }
      // Same rule for the preview section: its bind must succeed before iv_mic and the remaining
      // ids are looked up.
      ItemVideoPreviewHeadBinding binding_includeVideoPreview = ItemVideoPreviewHeadBinding.bind(includeVideoPreview);

      id = R.id.iv_mic;
      ImageView ivMic = rootView.findViewById(id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_message;
      LinearLayout layoutMessage = rootView.findViewById(id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layout_mic_opera;
      RoundFrameLayout layoutMicOpera = rootView.findViewById(id);
      if (layoutMicOpera == null) {
        break missingId;
      }

      id = R.id.recycler_message;
      RecyclerView recyclerMessage = rootView.findViewById(id);
      if (recyclerMessage == null) {
        break missingId;
      }

      // Order is alphabetical by id, so refreshLayout follows recycler_message; with several ids
      // missing, only the alphabetically first is reported.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      RoundTextView tvSendMessage = rootView.findViewById(id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_up_mic;
      TextView tvUpMic = rootView.findViewById(id);
      if (tvUpMic == null) {
        break missingId;
      }

      return new ActivityVideoPreviewBinding((LinearLayout) rootView, binding_includeVideoPlayer,
          binding_includeVideoPreview, ivMic, layoutContainer, layoutMessage, layoutMicOpera,
          recyclerMessage, refreshLayout, titleBar, tvSendMessage, tvUpMic);
    }
    // Reached only through a break. Example: if tv_up_mic alone is absent, id holds R.id.tv_up_mic
    // and the message ends with a name of the form package:id/tv_up_mic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
