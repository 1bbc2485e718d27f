/*
 * Inflates or wraps the popup_voice_room_recommend layout and captures six children beside its
 * RoundLinearLayout root: a LinearLayout, a RecyclerView, two RoundButtons and two TextViews.
 * inflate hands the new tree to bind, which checks the children in a fixed order and throws on the
 * first one absent, so a returned binding holds no null view. The two buttons are found under ids
 * that differ from their field names.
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
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundLinearLayout;

public final class PopupVoiceRoomRecommendBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout root;

  @NonNull
  public final LinearLayout layoutOpera;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Found under the id tv_exit, not an id named after the field, so renaming that id in the layout
   * breaks this lookup.
   */
  @NonNull
  public final RoundButton btnExit;

  /**
   * Found under the id tv_sure.
   */
  @NonNull
  public final RoundButton btnSure;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private PopupVoiceRoomRecommendBinding(@NonNull RoundLinearLayout root,
      @NonNull LinearLayout layoutOpera, @NonNull RecyclerView recycler,
      @NonNull RoundButton btnExit, @NonNull RoundButton btnSure, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.layoutOpera = layoutOpera;
    this.recycler = recycler;
    this.btnExit = btnExit;
    this.btnSure = btnSure;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupVoiceRoomRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVoiceRoomRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_voice_room_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVoiceRoomRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is layout_opera, recycler, tv_exit, tv_sure, tv_tip, tv_title. If both tv_sure and
    // tv_title are absent, the error names tv_sure, because the block is left at the first miss.
    missingId: {
      id = R.id.layout_opera;
      LinearLayout layoutOpera = rootView.findViewById(id);
      if (layoutOpera == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      RoundButton btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      RoundButton btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only after all six lookups succeed is the root cast. A root of another class throws
      // ClassCastException here.
      return new PopupVoiceRoomRecommendBinding((RoundLinearLayout) rootView, layoutOpera, recycler,
          btnExit, btnSure, tvTip, tvTitle);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
