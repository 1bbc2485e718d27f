package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundTextView;

public final class ItemMyIdeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTab;

  /**
   * tv1 and tv2 are RoundTextView, so the layout must use that widget for both IDs; a plain
   * TextView there makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final RoundTextView tv1;

  @NonNull
  public final RoundTextView tv2;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSingName;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvState;

  private ItemMyIdeaBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTab,
      @NonNull RoundTextView tv1, @NonNull RoundTextView tv2, @NonNull TextView tvBook,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvMoney,
      @NonNull TextView tvSingName, @NonNull TextView tvStar, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.imgTab = imgTab;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBook = tvBook;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvMoney = tvMoney;
    this.tvSingName = tvSingName;
    this.tvStar = tvStar;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null for the single-argument overload; then the root gets no parent layout
    // params and nothing is attached.
    View root = inflater.inflate(R.layout.item_my_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyIdeaBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in a fixed order and each breaks out on null. For example, if both
    // tv_book and tv_state are absent, the break at tv_book leaves id equal to R.id.tv_book, so
    // only that name reaches the message and tv_state is never checked.
    missingId: {
      id = R.id.img_tab;
      ImageView imgTab = (ImageView) rootView.findViewById(id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.tv_1;
      RoundTextView tv1 = (RoundTextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      RoundTextView tv2 = (RoundTextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = (TextView) rootView.findViewById(id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_sing_name;
      TextView tvSingName = (TextView) rootView.findViewById(id);
      if (tvSingName == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = (TextView) rootView.findViewById(id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children are found, so a root of
      // another type throws ClassCastException only when every child exists.
      return new ItemMyIdeaBinding((LinearLayout) rootView, imgTab, tv1, tv2, tvBook, tvComment,
          tvContent, tvMoney, tvSingName, tvStar, tvState);
    }
    // Reached only through a break, which guarantees id was assigned just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
