/*
 * Binds one row from the adapter_idea layout: a LinearLayout root holding three custom views, six
 * images, three LinearLayout groups, one RelativeLayout and eight text views. inflate builds the
 * row, attaches it only on request and passes it to bind. bind resolves those 21 children by ID in
 * a fixed order and throws, naming the first one missing. The root is exposed twice, through
 * getRoot and llRoot, and every field is final and non-null once the binding exists.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.IdeaAngleView;
import com.nornedex.app.view.IdeaLyricScrollView;
import com.nornedex.app.view.IdeaMusicPlayProgressView;
import com.torrilor.roundview.CircleImageView;
import com.torrilor.roundview.RoundImageView;

public final class AdapterIdeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdeaAngleView ideaAngle;

  @NonNull
  public final IdeaMusicPlayProgressView ideaMusicProgress;

  @NonNull
  public final ImageView ivCommentIcon;

  @NonNull
  public final RoundImageView ivIdeaBg;

  @NonNull
  public final ImageView ivLikeIcon;

  @NonNull
  public final ImageView ivPlayMusic;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final CircleImageView ivUserIcon;

  /**
   * Same view as rootView; it is taken from the cast root, not looked up.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * The three LinearLayout groups are looked up by ID, unlike llRoot, so each must exist as a
   * child in the layout.
   */
  @NonNull
  public final LinearLayout llIdeaCollect;

  @NonNull
  public final LinearLayout llIdeaComment;

  @NonNull
  public final LinearLayout llIdeaShare;

  /**
   * Typed as TextView, so whatever view carries R.id.lrcView in the layout must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView lrcView;

  @NonNull
  public final IdeaLyricScrollView nslLrc;

  @NonNull
  public final RelativeLayout rlIdeaMusicBg;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvIdeaMusicDuration;

  @NonNull
  public final TextView tvIdeaType;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor only stores its arguments; it relies on bind having checked every one for
   * null.
   */
  private AdapterIdeaBinding(@NonNull LinearLayout rootView, @NonNull IdeaAngleView ideaAngle,
      @NonNull IdeaMusicPlayProgressView ideaMusicProgress, @NonNull ImageView ivCommentIcon,
      @NonNull RoundImageView ivIdeaBg, @NonNull ImageView ivLikeIcon,
      @NonNull ImageView ivPlayMusic, @NonNull ImageView ivShareIcon,
      @NonNull CircleImageView ivUserIcon, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llIdeaCollect, @NonNull LinearLayout llIdeaComment,
      @NonNull LinearLayout llIdeaShare, @NonNull TextView lrcView,
      @NonNull IdeaLyricScrollView nslLrc, @NonNull RelativeLayout rlIdeaMusicBg,
      @NonNull TextView tvCommentCount, @NonNull TextView tvIdeaMusicDuration,
      @NonNull TextView tvIdeaType, @NonNull TextView tvLikeCount, @NonNull TextView tvSendTime,
      @NonNull TextView tvShareCount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ideaAngle = ideaAngle;
    this.ideaMusicProgress = ideaMusicProgress;
    this.ivCommentIcon = ivCommentIcon;
    this.ivIdeaBg = ivIdeaBg;
    this.ivLikeIcon = ivLikeIcon;
    this.ivPlayMusic = ivPlayMusic;
    this.ivShareIcon = ivShareIcon;
    this.ivUserIcon = ivUserIcon;
    this.llRoot = llRoot;
    this.llIdeaCollect = llIdeaCollect;
    this.llIdeaComment = llIdeaComment;
    this.llIdeaShare = llIdeaShare;
    this.lrcView = lrcView;
    this.nslLrc = nslLrc;
    this.rlIdeaMusicBg = rlIdeaMusicBg;
    this.tvCommentCount = tvCommentCount;
    this.tvIdeaMusicDuration = tvIdeaMusicDuration;
    this.tvIdeaType = tvIdeaType;
    this.tvLikeCount = tvLikeCount;
    this.tvSendTime = tvSendTime;
    this.tvShareCount = tvShareCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static AdapterIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. The row is added to it on the next step when
    // attachToParent is true, and that step then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call walks the view tree once per lookup, 21 times. Keeping the returned binding avoids
   * repeating those searches for the same row.
   */
  @NonNull
  public static AdapterIdeaBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order; when several views are missing, only the earliest in this
      // order is reported.
      id = R.id.idea_angle;
      // findViewById's generic result is cast to IdeaAngleView on assignment. A view of another
      // class under this ID therefore throws ClassCastException instead of being reported as
      // missing.
      IdeaAngleView ideaAngle = rootView.findViewById(id);
      if (ideaAngle == null) {
        break missingId;
      }

      id = R.id.idea_music_progress;
      IdeaMusicPlayProgressView ideaMusicProgress = rootView.findViewById(id);
      if (ideaMusicProgress == null) {
        break missingId;
      }

      id = R.id.iv_comment_icon;
      ImageView ivCommentIcon = rootView.findViewById(id);
      if (ivCommentIcon == null) {
        break missingId;
      }

      id = R.id.iv_idea_bg;
      RoundImageView ivIdeaBg = rootView.findViewById(id);
      if (ivIdeaBg == null) {
        break missingId;
      }

      id = R.id.iv_like_icon;
      ImageView ivLikeIcon = rootView.findViewById(id);
      if (ivLikeIcon == null) {
        break missingId;
      }

      // R.id.iv_play_music is also looked up by the accompaniment row binding. findViewById
      // searches only this root's tree, so the shared ID does not clash.
      id = R.id.iv_play_music;
      ImageView ivPlayMusic = rootView.findViewById(id);
      if (ivPlayMusic == null) {
        break missingId;
      }

      id = R.id.iv_share_icon;
      ImageView ivShareIcon = rootView.findViewById(id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      CircleImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      // The root itself is the LinearLayout, so no lookup or null check is needed and this step
      // cannot fail.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_idea_collect;
      LinearLayout llIdeaCollect = rootView.findViewById(id);
      if (llIdeaCollect == null) {
        break missingId;
      }

      id = R.id.ll_idea_comment;
      LinearLayout llIdeaComment = rootView.findViewById(id);
      if (llIdeaComment == null) {
        break missingId;
      }

      id = R.id.ll_idea_share;
      LinearLayout llIdeaShare = rootView.findViewById(id);
      if (llIdeaShare == null) {
        break missingId;
      }

      id = R.id.lrcView;
      TextView lrcView = rootView.findViewById(id);
      if (lrcView == null) {
        break missingId;
      }

      id = R.id.nsl_lrc;
      IdeaLyricScrollView nslLrc = rootView.findViewById(id);
      if (nslLrc == null) {
        break missingId;
      }

      // rl_idea_music_bg is checked after nsl_lrc, so with both absent the exception names
      // nsl_lrc.
      id = R.id.rl_idea_music_bg;
      RelativeLayout rlIdeaMusicBg = rootView.findViewById(id);
      if (rlIdeaMusicBg == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_idea_music_duration;
      TextView tvIdeaMusicDuration = rootView.findViewById(id);
      if (tvIdeaMusicDuration == null) {
        break missingId;
      }

      id = R.id.tv_idea_type;
      TextView tvIdeaType = rootView.findViewById(id);
      if (tvIdeaType == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = rootView.findViewById(id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = rootView.findViewById(id);
      if (tvShareCount == null) {
        break missingId;
      }

      // Last of the 21 lookups; passing this check means every required view exists.
      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast again here and also passed as llRoot, so both constructor arguments are
      // the same view. A root that is not a LinearLayout would already have failed at the llRoot
      // cast.
      return new AdapterIdeaBinding((LinearLayout) rootView, ideaAngle, ideaMusicProgress,
          ivCommentIcon, ivIdeaBg, ivLikeIcon, ivPlayMusic, ivShareIcon, ivUserIcon, llRoot,
          llIdeaCollect, llIdeaComment, llIdeaShare, lrcView, nslLrc, rlIdeaMusicBg, tvCommentCount,
          tvIdeaMusicDuration, tvIdeaType, tvLikeCount, tvSendTime, tvShareCount, tvUserName);
    }
    // id holds the first ID not found. The message reads like "Missing required view with ID:
    // com.nornedex.app:id/tv_user_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Apart from the return above, this throw is the only exit, so a partly filled binding is
    // never produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
