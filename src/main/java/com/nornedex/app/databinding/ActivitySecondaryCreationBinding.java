/*
 * Holds the inflated activity_secondary_creation layout with direct references to twenty-seven of
 * its views, so screen code can reach them without repeated lookups. Both inflate methods end in
 * bind, which looks up twenty-six views by id in a fixed order. bind takes the remaining one,
 * contentLayout, from the root itself without any lookup. The first lookup that returns null stops
 * binding and throws an exception naming that id. After construction, every reference is final, so
 * the binding always points at the same views.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.IdeaMusicPlayProgressView;
import com.torrilor.roundview.RoundImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivitySecondaryCreationBinding implements ViewBinding {
  /**
   * Top of the layout; bind passes the same object as contentLayout, so both fields refer to one
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the card_add_accompaniment id.
   */
  @NonNull
  public final FrameLayout accompanimentCard;

  @NonNull
  public final IdeaMusicPlayProgressView ideaMusicProgress;

  /**
   * Bound from iv_accompaniment_bg; most fields in this class are renamed from their ids, so
   * search by id, not by field name, when matching them to the layout.
   */
  @NonNull
  public final RoundImageView accompanimentBg;

  @NonNull
  public final ImageView ivAddAccompaniment;

  @NonNull
  public final ImageView ivAddMusicWord;

  /**
   * Bound from iv_edit_time_axis.
   */
  @NonNull
  public final ImageView editTimeAxisIcon;

  /**
   * Bound from iv_play_music.
   */
  @NonNull
  public final ImageView playMusicIcon;

  @NonNull
  public final ImageView ivReRecord;

  /**
   * Bound from iv_record_or_add_time_axis.
   */
  @NonNull
  public final ImageView recordOrAddTimeAxisIcon;

  @NonNull
  public final ImageView ivUpdateRecord;

  /**
   * The root view itself and not a child; it is never looked up, so it can never cause the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bound from rl_add_accompaniment; the other RelativeLayout fields map the same way, for example
   * bottomLayout from rl_second_create_bottom and accompanimentBgLayout from
   * rl_idea_accompaniment_bg.
   */
  @NonNull
  public final RelativeLayout addAccompanimentLayout;

  @NonNull
  public final RelativeLayout addMusicWordLayout;

  @NonNull
  public final RelativeLayout accompanimentBgLayout;

  @NonNull
  public final RelativeLayout reRecordLayout;

  @NonNull
  public final RelativeLayout rlRecordOrAddTimeAxis;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout updateRecordLayout;

  /**
   * Bound from rv_fill_time_axis.
   */
  @NonNull
  public final RecyclerView fillTimeAxisList;

  /**
   * Bound from the titlebar id, with the field name capitalized differently from the id.
   */
  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Bound from tv_idea_music_duration; the TextView fields without a tv prefix drop it from their
   * ids in the same way.
   */
  @NonNull
  public final TextView ideaMusicDuration;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final TextView tvReRecord;

  @NonNull
  public final TextView recordOrAddTimeAxisText;

  @NonNull
  public final TextView saveTimeAxisText;

  @NonNull
  public final TextView updateAccompanimentText;

  @NonNull
  public final TextView tvUpdateRecord;

  /**
   * Only bind calls this, after every lookup has succeeded. rootView and llSecondCreateContent
   * arrive as the same object. Parameter names follow the layout ids, while most fields are stored
   * under different names.
   */
  private ActivitySecondaryCreationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardAddAccompaniment,
      @NonNull IdeaMusicPlayProgressView ideaMusicProgress,
      @NonNull RoundImageView ivAccompanimentBg, @NonNull ImageView ivAddAccompaniment,
      @NonNull ImageView ivAddMusicWord, @NonNull ImageView ivEditTimeAxis,
      @NonNull ImageView ivPlayMusic, @NonNull ImageView ivReRecord,
      @NonNull ImageView ivRecordOrAddTimeAxis, @NonNull ImageView ivUpdateRecord,
      @NonNull LinearLayout llSecondCreateContent, @NonNull RelativeLayout rlAddAccompaniment,
      @NonNull RelativeLayout rlAddMusicWord, @NonNull RelativeLayout rlIdeaAccompanimentBg,
      @NonNull RelativeLayout rlReRecord, @NonNull RelativeLayout rlRecordOrAddTimeAxis,
      @NonNull RelativeLayout rlSecondCreateBottom, @NonNull RelativeLayout rlUpdateRecord,
      @NonNull RecyclerView rvFillTimeAxis, @NonNull CommonTitleBar titlebar,
      @NonNull TextView tvIdeaMusicDuration, @NonNull TextView tvMusicName,
      @NonNull TextView tvReRecord, @NonNull TextView tvRecordOrAddTimeAxis,
      @NonNull TextView tvSaveTimeAxis, @NonNull TextView tvUpdateAccompaniment,
      @NonNull TextView tvUpdateRecord) {
    this.rootView = rootView;
    this.accompanimentCard = cardAddAccompaniment;
    this.ideaMusicProgress = ideaMusicProgress;
    this.accompanimentBg = ivAccompanimentBg;
    this.ivAddAccompaniment = ivAddAccompaniment;
    this.ivAddMusicWord = ivAddMusicWord;
    this.editTimeAxisIcon = ivEditTimeAxis;
    this.playMusicIcon = ivPlayMusic;
    this.ivReRecord = ivReRecord;
    this.recordOrAddTimeAxisIcon = ivRecordOrAddTimeAxis;
    this.ivUpdateRecord = ivUpdateRecord;
    this.contentLayout = llSecondCreateContent;
    this.addAccompanimentLayout = rlAddAccompaniment;
    this.addMusicWordLayout = rlAddMusicWord;
    this.accompanimentBgLayout = rlIdeaAccompanimentBg;
    this.reRecordLayout = rlReRecord;
    this.rlRecordOrAddTimeAxis = rlRecordOrAddTimeAxis;
    this.bottomLayout = rlSecondCreateBottom;
    this.updateRecordLayout = rlUpdateRecord;
    this.fillTimeAxisList = rvFillTimeAxis;
    this.titleBar = titlebar;
    this.ideaMusicDuration = tvIdeaMusicDuration;
    this.musicName = tvMusicName;
    this.tvReRecord = tvReRecord;
    this.recordOrAddTimeAxisText = tvRecordOrAddTimeAxis;
    this.saveTimeAxisText = tvSaveTimeAxis;
    this.updateAccompanimentText = tvUpdateAccompaniment;
    this.tvUpdateRecord = tvUpdateRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout params on the root in the XML are dropped and nothing is
   * attached; the caller has to place the returned root.
   */
  @NonNull
  public static ActivitySecondaryCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent, when given, only supplies layout params;
   * the view is then added by hand when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivitySecondaryCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_secondary_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so a missing view throws only after parent already holds
    // the new root.
    return bind(root);
  }

  /**
   * Checks the twenty-six looked-up ids in the order listed and reports only the first one
   * missing. For example, if iv_play_music and tv_music_name are both absent, only iv_play_music
   * is named.
   */
  @NonNull
  public static ActivitySecondaryCreationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_add_accompaniment;
      // findViewById also checks rootView itself, and each cast throws ClassCastException if the
      // view under that id has another type.
      FrameLayout cardAddAccompaniment = (FrameLayout) rootView.findViewById(id);
      if (cardAddAccompaniment == null) {
        break missingId;
      }

      id = R.id.idea_music_progress;
      IdeaMusicPlayProgressView ideaMusicProgress =
          (IdeaMusicPlayProgressView) rootView.findViewById(id);
      if (ideaMusicProgress == null) {
        break missingId;
      }

      id = R.id.iv_accompaniment_bg;
      RoundImageView ivAccompanimentBg = (RoundImageView) rootView.findViewById(id);
      if (ivAccompanimentBg == null) {
        break missingId;
      }

      id = R.id.iv_add_accompaniment;
      ImageView ivAddAccompaniment = (ImageView) rootView.findViewById(id);
      if (ivAddAccompaniment == null) {
        break missingId;
      }

      id = R.id.iv_add_music_word;
      ImageView ivAddMusicWord = (ImageView) rootView.findViewById(id);
      if (ivAddMusicWord == null) {
        break missingId;
      }

      id = R.id.iv_edit_time_axis;
      ImageView ivEditTimeAxis = (ImageView) rootView.findViewById(id);
      if (ivEditTimeAxis == null) {
        break missingId;
      }

      id = R.id.iv_play_music;
      ImageView ivPlayMusic = (ImageView) rootView.findViewById(id);
      if (ivPlayMusic == null) {
        break missingId;
      }

      id = R.id.iv_re_record;
      ImageView ivReRecord = (ImageView) rootView.findViewById(id);
      if (ivReRecord == null) {
        break missingId;
      }

      id = R.id.iv_record_or_add_time_axis;
      ImageView ivRecordOrAddTimeAxis = (ImageView) rootView.findViewById(id);
      if (ivRecordOrAddTimeAxis == null) {
        break missingId;
      }

      id = R.id.iv_update_record;
      ImageView ivUpdateRecord = (ImageView) rootView.findViewById(id);
      if (ivUpdateRecord == null) {
        break missingId;
      }

      // The root is cast, not searched for. If the inflated root is not a LinearLayout, this
      // throws ClassCastException before any RelativeLayout lookup runs.
      LinearLayout llSecondCreateContent = (LinearLayout) rootView;

      id = R.id.rl_add_accompaniment;
      RelativeLayout rlAddAccompaniment = (RelativeLayout) rootView.findViewById(id);
      if (rlAddAccompaniment == null) {
        break missingId;
      }

      id = R.id.rl_add_music_word;
      RelativeLayout rlAddMusicWord = (RelativeLayout) rootView.findViewById(id);
      if (rlAddMusicWord == null) {
        break missingId;
      }

      id = R.id.rl_idea_accompaniment_bg;
      RelativeLayout rlIdeaAccompanimentBg = (RelativeLayout) rootView.findViewById(id);
      if (rlIdeaAccompanimentBg == null) {
        break missingId;
      }

      id = R.id.rl_re_record;
      RelativeLayout rlReRecord = (RelativeLayout) rootView.findViewById(id);
      if (rlReRecord == null) {
        break missingId;
      }

      id = R.id.rl_record_or_add_time_axis;
      RelativeLayout rlRecordOrAddTimeAxis = (RelativeLayout) rootView.findViewById(id);
      if (rlRecordOrAddTimeAxis == null) {
        break missingId;
      }

      id = R.id.rl_second_create_bottom;
      RelativeLayout rlSecondCreateBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlSecondCreateBottom == null) {
        break missingId;
      }

      id = R.id.rl_update_record;
      RelativeLayout rlUpdateRecord = (RelativeLayout) rootView.findViewById(id);
      if (rlUpdateRecord == null) {
        break missingId;
      }

      id = R.id.rv_fill_time_axis;
      RecyclerView rvFillTimeAxis = (RecyclerView) rootView.findViewById(id);
      if (rvFillTimeAxis == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = (CommonTitleBar) rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_idea_music_duration;
      TextView tvIdeaMusicDuration = (TextView) rootView.findViewById(id);
      if (tvIdeaMusicDuration == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = (TextView) rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_re_record;
      TextView tvReRecord = (TextView) rootView.findViewById(id);
      if (tvReRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_or_add_time_axis;
      TextView tvRecordOrAddTimeAxis = (TextView) rootView.findViewById(id);
      if (tvRecordOrAddTimeAxis == null) {
        break missingId;
      }

      id = R.id.tv_save_time_axis;
      TextView tvSaveTimeAxis = (TextView) rootView.findViewById(id);
      if (tvSaveTimeAxis == null) {
        break missingId;
      }

      id = R.id.tv_update_accompaniment;
      TextView tvUpdateAccompaniment = (TextView) rootView.findViewById(id);
      if (tvUpdateAccompaniment == null) {
        break missingId;
      }

      id = R.id.tv_update_record;
      TextView tvUpdateRecord = (TextView) rootView.findViewById(id);
      if (tvUpdateRecord == null) {
        break missingId;
      }

      return new ActivitySecondaryCreationBinding(llSecondCreateContent, cardAddAccompaniment,
          ideaMusicProgress, ivAccompanimentBg, ivAddAccompaniment, ivAddMusicWord, ivEditTimeAxis,
          ivPlayMusic, ivReRecord, ivRecordOrAddTimeAxis, ivUpdateRecord, llSecondCreateContent,
          rlAddAccompaniment, rlAddMusicWord, rlIdeaAccompanimentBg, rlReRecord,
          rlRecordOrAddTimeAxis, rlSecondCreateBottom, rlUpdateRecord, rvFillTimeAxis, titlebar,
          tvIdeaMusicDuration, tvMusicName, tvReRecord, tvRecordOrAddTimeAxis, tvSaveTimeAxis,
          tvUpdateAccompaniment, tvUpdateRecord);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full name such as
    // package:id/rv_fill_time_axis, so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
