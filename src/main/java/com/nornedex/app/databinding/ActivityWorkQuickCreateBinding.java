/*
 * Binds the views of the activity_work_quick_create layout, a form with text fields, image slots,
 * play and delete icons, two switches and a publish button, into typed final fields. inflate
 * builds the view tree and passes its root to bind. bind runs through thirty-eight lookups in a
 * fixed order and calls the private constructor only when all of them found a view. The first id
 * that finds nothing stops the sequence, and its resource name is reported in a
 * NullPointerException. A binding therefore either holds every view or is never created, and
 * getRoot returns the root bind was given.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.SwitchButton;
import com.torrilor.roundview.RoundButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityWorkQuickCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to LinearLayout, so the layout must keep
   * a LinearLayout as its outermost element or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, assigned once in the constructor and only from a lookup that
   * bind has already checked against null, which is what the NonNull annotations rely on.
   */
  @NonNull
  public final RoundButton btnPublisher;

  /**
   * Typed as androidx CardView because bind casts these two lookups to that class; a layout that
   * uses a plain container under card_composition or card_sing fails with ClassCastException.
   */
  @NonNull
  public final CardView cardComposition;

  @NonNull
  public final CardView cardSing;

  /**
   * The four text inputs are handed out as-is; nothing in this class reads or sets their text, so
   * all input handling belongs to whoever holds the binding.
   */
  @NonNull
  public final EditText etCompositionAuthor;

  @NonNull
  public final EditText etLyricAuthor;

  @NonNull
  public final EditText etSingAuthor;

  @NonNull
  public final EditText etWorkName;

  /**
   * Fourteen ImageView fields follow, each cast to ImageView in bind; any subclass in the layout
   * also satisfies the cast, and the field then exposes only the ImageView methods.
   */
  @NonNull
  public final ImageView ivAddComposition;

  @NonNull
  public final ImageView ivAddLyric;

  @NonNull
  public final ImageView ivAddSing;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivCompositionBg;

  @NonNull
  public final ImageView ivCompositionBgDel;

  @NonNull
  public final ImageView ivCompositionPlay;

  @NonNull
  public final ImageView ivCompositionResBg;

  @NonNull
  public final ImageView ivDelComposition;

  @NonNull
  public final ImageView ivDelSing;

  @NonNull
  public final ImageView ivSingBg;

  @NonNull
  public final ImageView ivSingPlay;

  @NonNull
  public final ImageView ivWorkBg;

  @NonNull
  public final ImageView ivWorkBgDel;

  /**
   * The only FrameLayout field: layout_check is cast to FrameLayout while the other six container
   * fields are cast to LinearLayout, so swapping the container type in the layout means changing
   * this field and its cast together.
   */
  @NonNull
  public final FrameLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutComposition;

  @NonNull
  public final LinearLayout layoutCompositionBg;

  @NonNull
  public final LinearLayout layoutPromise;

  @NonNull
  public final LinearLayout layoutSing;

  @NonNull
  public final LinearLayout layoutWarrant;

  @NonNull
  public final LinearLayout layoutWorkBg;

  /**
   * bind casts both switch lookups to the app's own SwitchButton class, so android.widget.Switch
   * or any unrelated class under these ids fails at the cast.
   */
  @NonNull
  public final SwitchButton switchPromise;

  @NonNull
  public final SwitchButton switchWarrant;

  /**
   * Found under R.id.titleBar with a capital B, a different resource name, and so a different id,
   * from the lower-case titlebar used by other layouts.
   */
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvCompositionName;

  @NonNull
  public final TextView tvPromise;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSingName;

  @NonNull
  public final TextView tvWarrant;

  /**
   * Both mask fields are typed as plain View because bind stores those lookups without a cast, so
   * any view class may stand under these ids.
   */
  @NonNull
  public final View viewCompositionBgMask;

  @NonNull
  public final View viewWorkBgMask;

  /**
   * Private, so bind is the only caller, and it passes the thirty-eight views in the same order as
   * this parameter list; since many neighbouring parameters share a type, such as ImageView, a
   * reordering would not be caught at compile time and would swap widgets silently.
   */
  private ActivityWorkQuickCreateBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btnPublisher, @NonNull CardView cardComposition,
      @NonNull CardView cardSing, @NonNull EditText etCompositionAuthor,
      @NonNull EditText etLyricAuthor, @NonNull EditText etSingAuthor, @NonNull EditText etWorkName,
      @NonNull ImageView ivAddComposition, @NonNull ImageView ivAddLyric,
      @NonNull ImageView ivAddSing, @NonNull ImageView ivChecked,
      @NonNull ImageView ivCompositionBg, @NonNull ImageView ivCompositionBgDel,
      @NonNull ImageView ivCompositionPlay, @NonNull ImageView ivCompositionResBg,
      @NonNull ImageView ivDelComposition, @NonNull ImageView ivDelSing,
      @NonNull ImageView ivSingBg, @NonNull ImageView ivSingPlay, @NonNull ImageView ivWorkBg,
      @NonNull ImageView ivWorkBgDel, @NonNull FrameLayout layoutCheck,
      @NonNull LinearLayout layoutComposition, @NonNull LinearLayout layoutCompositionBg,
      @NonNull LinearLayout layoutPromise, @NonNull LinearLayout layoutSing,
      @NonNull LinearLayout layoutWarrant, @NonNull LinearLayout layoutWorkBg,
      @NonNull SwitchButton switchPromise, @NonNull SwitchButton switchWarrant,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvCompositionName,
      @NonNull TextView tvPromise, @NonNull TextView tvProtocol, @NonNull TextView tvSingName,
      @NonNull TextView tvWarrant, @NonNull View viewCompositionBgMask,
      @NonNull View viewWorkBgMask) {
    // Plain assignments with no null checks; the non-null guarantee comes entirely from bind
    // having rejected every missing view first.
    this.rootView = rootView;
    this.btnPublisher = btnPublisher;
    this.cardComposition = cardComposition;
    this.cardSing = cardSing;
    this.etCompositionAuthor = etCompositionAuthor;
    this.etLyricAuthor = etLyricAuthor;
    this.etSingAuthor = etSingAuthor;
    this.etWorkName = etWorkName;
    this.ivAddComposition = ivAddComposition;
    this.ivAddLyric = ivAddLyric;
    this.ivAddSing = ivAddSing;
    this.ivChecked = ivChecked;
    this.ivCompositionBg = ivCompositionBg;
    this.ivCompositionBgDel = ivCompositionBgDel;
    this.ivCompositionPlay = ivCompositionPlay;
    this.ivCompositionResBg = ivCompositionResBg;
    this.ivDelComposition = ivDelComposition;
    this.ivDelSing = ivDelSing;
    this.ivSingBg = ivSingBg;
    this.ivSingPlay = ivSingPlay;
    this.ivWorkBg = ivWorkBg;
    this.ivWorkBgDel = ivWorkBgDel;
    this.layoutCheck = layoutCheck;
    this.layoutComposition = layoutComposition;
    this.layoutCompositionBg = layoutCompositionBg;
    this.layoutPromise = layoutPromise;
    this.layoutSing = layoutSing;
    this.layoutWarrant = layoutWarrant;
    this.layoutWorkBg = layoutWorkBg;
    this.switchPromise = switchPromise;
    this.switchWarrant = switchWarrant;
    this.titleBar = titleBar;
    this.tvCompositionName = tvCompositionName;
    this.tvPromise = tvPromise;
    this.tvProtocol = tvProtocol;
    this.tvSingName = tvSingName;
    this.tvWarrant = tvWarrant;
    this.viewCompositionBgMask = viewCompositionBgMask;
    this.viewWorkBgMask = viewWorkBgMask;
  }

  /**
   * Returns the root bind received, typed as LinearLayout so callers can use that API without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root's layout_ attributes have no parent type to be
   * read against until some caller adds the root to a container.
   */
  @NonNull
  public static ActivityWorkQuickCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it by hand
   * below.
   */
  @NonNull
  public static ActivityWorkQuickCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind must receive; the parent still supplies the type for the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_work_quick_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routes inflation through bind, so inflated and pre-existing views pass the same missing-view
    // checks.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id in the order written below and builds the
   * binding only when every id was found; if an id is present twice, whichever view findViewById
   * meets first is the one bound.
   */
  @NonNull
  public static ActivityWorkQuickCreateBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to the error below, naming the missing id.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was
    // absent; the block only ends normally through the return at its end.
    missingId: {
      // Example: if the first ten lookups succeed but iv_checked is absent, id ends as
      // R.id.iv_checked and the views found so far are discarded with the block's local variables.
      id = R.id.btn_publisher;
      RoundButton btnPublisher = (RoundButton) rootView.findViewById(id);
      if (btnPublisher == null) {
        break missingId;
      }

      id = R.id.card_composition;
      CardView cardComposition = (CardView) rootView.findViewById(id);
      if (cardComposition == null) {
        break missingId;
      }

      id = R.id.card_sing;
      CardView cardSing = (CardView) rootView.findViewById(id);
      if (cardSing == null) {
        break missingId;
      }

      id = R.id.et_composition_author;
      EditText etCompositionAuthor = (EditText) rootView.findViewById(id);
      if (etCompositionAuthor == null) {
        break missingId;
      }

      id = R.id.et_lyric_author;
      EditText etLyricAuthor = (EditText) rootView.findViewById(id);
      if (etLyricAuthor == null) {
        break missingId;
      }

      id = R.id.et_sing_author;
      EditText etSingAuthor = (EditText) rootView.findViewById(id);
      if (etSingAuthor == null) {
        break missingId;
      }

      id = R.id.et_work_name;
      EditText etWorkName = (EditText) rootView.findViewById(id);
      if (etWorkName == null) {
        break missingId;
      }

      id = R.id.iv_add_composition;
      ImageView ivAddComposition = (ImageView) rootView.findViewById(id);
      if (ivAddComposition == null) {
        break missingId;
      }

      id = R.id.iv_add_lyric;
      ImageView ivAddLyric = (ImageView) rootView.findViewById(id);
      if (ivAddLyric == null) {
        break missingId;
      }

      id = R.id.iv_add_sing;
      ImageView ivAddSing = (ImageView) rootView.findViewById(id);
      if (ivAddSing == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = (ImageView) rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_composition_bg;
      ImageView ivCompositionBg = (ImageView) rootView.findViewById(id);
      if (ivCompositionBg == null) {
        break missingId;
      }

      id = R.id.iv_composition_bg_del;
      ImageView ivCompositionBgDel = (ImageView) rootView.findViewById(id);
      if (ivCompositionBgDel == null) {
        break missingId;
      }

      id = R.id.iv_composition_play;
      ImageView ivCompositionPlay = (ImageView) rootView.findViewById(id);
      if (ivCompositionPlay == null) {
        break missingId;
      }

      id = R.id.iv_composition_res_bg;
      ImageView ivCompositionResBg = (ImageView) rootView.findViewById(id);
      if (ivCompositionResBg == null) {
        break missingId;
      }

      id = R.id.iv_del_composition;
      ImageView ivDelComposition = (ImageView) rootView.findViewById(id);
      if (ivDelComposition == null) {
        break missingId;
      }

      id = R.id.iv_del_sing;
      ImageView ivDelSing = (ImageView) rootView.findViewById(id);
      if (ivDelSing == null) {
        break missingId;
      }

      id = R.id.iv_sing_bg;
      ImageView ivSingBg = (ImageView) rootView.findViewById(id);
      if (ivSingBg == null) {
        break missingId;
      }

      id = R.id.iv_sing_play;
      ImageView ivSingPlay = (ImageView) rootView.findViewById(id);
      if (ivSingPlay == null) {
        break missingId;
      }

      id = R.id.iv_work_bg;
      ImageView ivWorkBg = (ImageView) rootView.findViewById(id);
      if (ivWorkBg == null) {
        break missingId;
      }

      id = R.id.iv_work_bg_del;
      ImageView ivWorkBgDel = (ImageView) rootView.findViewById(id);
      if (ivWorkBgDel == null) {
        break missingId;
      }

      id = R.id.layout_check;
      FrameLayout layoutCheck = (FrameLayout) rootView.findViewById(id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layout_composition;
      LinearLayout layoutComposition = (LinearLayout) rootView.findViewById(id);
      if (layoutComposition == null) {
        break missingId;
      }

      id = R.id.layout_composition_bg;
      LinearLayout layoutCompositionBg = (LinearLayout) rootView.findViewById(id);
      if (layoutCompositionBg == null) {
        break missingId;
      }

      id = R.id.layout_promise;
      LinearLayout layoutPromise = (LinearLayout) rootView.findViewById(id);
      if (layoutPromise == null) {
        break missingId;
      }

      id = R.id.layout_sing;
      LinearLayout layoutSing = (LinearLayout) rootView.findViewById(id);
      if (layoutSing == null) {
        break missingId;
      }

      id = R.id.layout_warrant;
      LinearLayout layoutWarrant = (LinearLayout) rootView.findViewById(id);
      if (layoutWarrant == null) {
        break missingId;
      }

      id = R.id.layout_work_bg;
      LinearLayout layoutWorkBg = (LinearLayout) rootView.findViewById(id);
      if (layoutWorkBg == null) {
        break missingId;
      }

      id = R.id.switch_promise;
      SwitchButton switchPromise = (SwitchButton) rootView.findViewById(id);
      if (switchPromise == null) {
        break missingId;
      }

      id = R.id.switch_warrant;
      SwitchButton switchWarrant = (SwitchButton) rootView.findViewById(id);
      if (switchWarrant == null) {
        break missingId;
      }

      // Read with the camel-cased name titleBar, so the layout must declare exactly that id for
      // this lookup to succeed.
      id = R.id.titleBar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_composition_name;
      TextView tvCompositionName = (TextView) rootView.findViewById(id);
      if (tvCompositionName == null) {
        break missingId;
      }

      id = R.id.tv_promise;
      TextView tvPromise = (TextView) rootView.findViewById(id);
      if (tvPromise == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = (TextView) rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_sing_name;
      TextView tvSingName = (TextView) rootView.findViewById(id);
      if (tvSingName == null) {
        break missingId;
      }

      id = R.id.tv_warrant;
      TextView tvWarrant = (TextView) rootView.findViewById(id);
      if (tvWarrant == null) {
        break missingId;
      }

      // Stored uncast because the fields are typed as View; only the null check applies to these
      // two lookups.
      id = R.id.view_composition_bg_mask;
      View viewCompositionBgMask = rootView.findViewById(id);
      if (viewCompositionBgMask == null) {
        break missingId;
      }

      id = R.id.view_work_bg_mask;
      View viewWorkBgMask = rootView.findViewById(id);
      if (viewWorkBgMask == null) {
        break missingId;
      }

      // The cast of rootView is the last check bind makes; it throws ClassCastException if the
      // root is not a LinearLayout, even when all thirty-eight children were found.
      return new ActivityWorkQuickCreateBinding((LinearLayout) rootView, btnPublisher,
          cardComposition, cardSing, etCompositionAuthor, etLyricAuthor, etSingAuthor, etWorkName,
          ivAddComposition, ivAddLyric, ivAddSing, ivChecked, ivCompositionBg, ivCompositionBgDel,
          ivCompositionPlay, ivCompositionResBg, ivDelComposition, ivDelSing, ivSingBg, ivSingPlay,
          ivWorkBg, ivWorkBgDel, layoutCheck, layoutComposition, layoutCompositionBg, layoutPromise,
          layoutSing, layoutWarrant, layoutWorkBg, switchPromise, switchWarrant, titleBar,
          tvCompositionName, tvPromise, tvProtocol, tvSingName, tvWarrant, viewCompositionBgMask,
          viewWorkBgMask);
    }
    // getResourceName gives the package:type/entry form of the failed id, which is more readable
    // in the error than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended by concat, so callers see
    // at once which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
