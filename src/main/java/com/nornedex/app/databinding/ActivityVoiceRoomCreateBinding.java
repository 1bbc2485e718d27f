/*
 * Binds the activity_voice_room_create layout into nine typed view fields plus its LinearLayout
 * root. Both inflate overloads end in bind, which checks the required IDs one by one in declared
 * order, stops at the first missing one and throws with its resource name; otherwise it passes
 * every view to the private constructor. LabelsView, BLEditText and BLTextView views are held with
 * their concrete types, so callers need no casts.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.LabelsView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class ActivityVoiceRoomCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText etRoomName;

  @NonNull
  public final BLEditText etRoomPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBuySpecialNoExplain;

  @NonNull
  public final LabelsView labelRoomTag;

  @NonNull
  public final LabelsView labelRoomType;

  @NonNull
  public final RecyclerView recyclerRoomBg;

  @NonNull
  public final TextView tvBuySpecialNo;

  @NonNull
  public final BLTextView tvRoomCreate;

  /**
   * Reached only through bind once every lookup returned a view, so each final field holds a
   * non-null reference.
   */
  private ActivityVoiceRoomCreateBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText etRoomName, @NonNull BLEditText etRoomPassword, @NonNull ImageView ivBack,
      @NonNull ImageView ivBuySpecialNoExplain, @NonNull LabelsView labelRoomTag,
      @NonNull LabelsView labelRoomType, @NonNull RecyclerView recyclerRoomBg,
      @NonNull TextView tvBuySpecialNo, @NonNull BLTextView tvRoomCreate) {
    this.rootView = rootView;
    this.etRoomName = etRoomName;
    this.etRoomPassword = etRoomPassword;
    this.ivBack = ivBack;
    this.ivBuySpecialNoExplain = ivBuySpecialNoExplain;
    this.labelRoomTag = labelRoomTag;
    this.labelRoomType = labelRoomType;
    this.recyclerRoomBg = recyclerRoomBg;
    this.tvBuySpecialNo = tvBuySpecialNo;
    this.tvRoomCreate = tvRoomCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceRoomCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes are not applied until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceRoomCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects;
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_voice_room_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceRoomCreateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the first ID that
    // findViewById could not find; a view found under a listed ID but of another class throws
    // ClassCastException at the assignment instead.
    missingId: {
      id = R.id.et_room_name;
      BLEditText etRoomName = rootView.findViewById(id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.et_room_password;
      BLEditText etRoomPassword = rootView.findViewById(id);
      if (etRoomPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_buy_special_no_explain;
      ImageView ivBuySpecialNoExplain = rootView.findViewById(id);
      if (ivBuySpecialNoExplain == null) {
        break missingId;
      }

      id = R.id.label_room_tag;
      LabelsView labelRoomTag = rootView.findViewById(id);
      if (labelRoomTag == null) {
        break missingId;
      }

      id = R.id.label_room_type;
      LabelsView labelRoomType = rootView.findViewById(id);
      if (labelRoomType == null) {
        break missingId;
      }

      id = R.id.recycler_room_bg;
      RecyclerView recyclerRoomBg = rootView.findViewById(id);
      if (recyclerRoomBg == null) {
        break missingId;
      }

      id = R.id.tv_buy_special_no;
      TextView tvBuySpecialNo = rootView.findViewById(id);
      if (tvBuySpecialNo == null) {
        break missingId;
      }

      id = R.id.tv_room_create;
      BLTextView tvRoomCreate = rootView.findViewById(id);
      if (tvRoomCreate == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityVoiceRoomCreateBinding((LinearLayout) rootView, etRoomName, etRoomPassword,
          ivBack, ivBuySpecialNoExplain, labelRoomTag, labelRoomType, recyclerRoomBg,
          tvBuySpecialNo, tvRoomCreate);
    }
    // The resource name, in package:type/entry form, makes the message show for example
    // id/et_room_password when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
