/*
 * Binds the views of one inflated layout to typed final fields. inflate builds the view tree from
 * the layout and hands its root to bind. bind looks up each expected id under that root and passes
 * the results to the private constructor. Instances come only from inflate or bind, so every
 * public field is non-null once an object exists. If any lookup returns null, bind stops at that
 * id and throws a NullPointerException naming it, so a layout that drops or renames one of these
 * views fails at binding time rather than on first use. getRoot returns the root, which must be a
 * NestedScrollView.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.SwitchButton;
import com.torrilor.roundview.RoundButton;
import com.noober.background.view.BLEditText;

/**
 * Instances do not change after construction. Every field is final and set once in the private
 * constructor, so a binding stays tied to the one view tree it was built from. Inflating again
 * yields a new, separate binding.
 */
public final class FragmentTaskCreateBinding implements ViewBinding {
  /**
   * Kept private and typed as the root's concrete class. Callers reach it through getRoot, which
   * narrows the ViewBinding return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RoundButton btnPublisher;

  @NonNull
  public final CardView cardComposition;

  @NonNull
  public final CardView cardReference;

  @NonNull
  public final CardView cardSing;

  @NonNull
  public final EditText etTaskBmp;

  @NonNull
  public final EditText etTaskCompositionStyle;

  /**
   * This is the only text input typed as BLEditText rather than EditText. The view under
   * et_task_intro must therefore be of that class or a subclass.
   */
  @NonNull
  public final BLEditText etTaskIntro;

  @NonNull
  public final EditText etTaskName;

  @NonNull
  public final EditText etTaskStyle;

  @NonNull
  public final EditText etTaskTimbre;

  @NonNull
  public final ImageView ivAddComposition;

  @NonNull
  public final ImageView ivAddLyric;

  @NonNull
  public final ImageView ivAddReference;

  @NonNull
  public final ImageView ivAddSing;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivCompositionBg;

  @NonNull
  public final ImageView ivCompositionPlay;

  @NonNull
  public final ImageView ivCoverAdd;

  @NonNull
  public final ImageView ivDelImg;

  @NonNull
  public final ImageView ivDelReference;

  @NonNull
  public final ImageView ivReferenceBg;

  @NonNull
  public final ImageView ivReferencePlay;

  @NonNull
  public final ImageView ivSingBg;

  @NonNull
  public final ImageView ivSingPlay;

  @NonNull
  public final ImageView ivWorkRes;

  @NonNull
  public final LinearLayout layoutBmp;

  /**
   * layoutCheck is the only FrameLayout among the layout fields. Changing that container's class
   * in the layout means changing this field, the constructor parameter and the local in bind
   * together.
   */
  @NonNull
  public final FrameLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutComposition;

  @NonNull
  public final LinearLayout layoutCompositionStyle;

  @NonNull
  public final LinearLayout layoutLyric;

  @NonNull
  public final LinearLayout layoutQuality;

  @NonNull
  public final LinearLayout layoutReference;

  @NonNull
  public final LinearLayout layoutReferenceAdd;

  @NonNull
  public final LinearLayout layoutSing;

  @NonNull
  public final LinearLayout layoutTimbre;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final LinearLayout layoutTotalFee;

  @NonNull
  public final LinearLayout layoutWarrant;

  @NonNull
  public final LinearLayout layoutWorkRes;

  /**
   * Typed as the app's own SwitchButton, so the layout must place that class under switch_warrant.
   */
  @NonNull
  public final SwitchButton switchWarrant;

  @NonNull
  public final TextView tvCompositionAuthor;

  @NonNull
  public final TextView tvCompositionName;

  @NonNull
  public final TextView tvLyric;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvReferenceAuthor;

  @NonNull
  public final TextView tvReferenceName;

  @NonNull
  public final TextView tvSingAuthor;

  @NonNull
  public final TextView tvSingName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvWarrant;

  @NonNull
  public final TextView tvWorkRes;

  /**
   * The fields from here to the end are typed as plain View. For these, bind checks only that some
   * view exists under each id, not its class.
   */
  @NonNull
  public final View viewBmpLine;

  @NonNull
  public final View viewCompositionLine;

  @NonNull
  public final View viewCompositionStyleLine;

  @NonNull
  public final View viewLyricLine;

  @NonNull
  public final View viewMask;

  @NonNull
  public final View viewSingLine;

  @NonNull
  public final View viewTimbreLine;

  @NonNull
  public final View viewWorkResLine;

  /**
   * Private so that bind is the single way to build an instance. Parameter order must match the
   * argument order of the constructor call in bind. Many parameters share a type, so swapping two
   * of the same type still compiles but silently stores each view in the other's field.
   */
  private FragmentTaskCreateBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundButton btnPublisher, @NonNull CardView cardComposition,
      @NonNull CardView cardReference, @NonNull CardView cardSing, @NonNull EditText etTaskBmp,
      @NonNull EditText etTaskCompositionStyle, @NonNull BLEditText etTaskIntro,
      @NonNull EditText etTaskName, @NonNull EditText etTaskStyle, @NonNull EditText etTaskTimbre,
      @NonNull ImageView ivAddComposition, @NonNull ImageView ivAddLyric,
      @NonNull ImageView ivAddReference, @NonNull ImageView ivAddSing,
      @NonNull ImageView ivChecked, @NonNull ImageView ivCompositionBg,
      @NonNull ImageView ivCompositionPlay, @NonNull ImageView ivCoverAdd,
      @NonNull ImageView ivDelImg, @NonNull ImageView ivDelReference,
      @NonNull ImageView ivReferenceBg, @NonNull ImageView ivReferencePlay,
      @NonNull ImageView ivSingBg, @NonNull ImageView ivSingPlay,
      @NonNull ImageView ivWorkRes, @NonNull LinearLayout layoutBmp,
      @NonNull FrameLayout layoutCheck, @NonNull LinearLayout layoutComposition,
      @NonNull LinearLayout layoutCompositionStyle, @NonNull LinearLayout layoutLyric,
      @NonNull LinearLayout layoutQuality, @NonNull LinearLayout layoutReference,
      @NonNull LinearLayout layoutReferenceAdd, @NonNull LinearLayout layoutSing,
      @NonNull LinearLayout layoutTimbre, @NonNull LinearLayout layoutTime,
      @NonNull LinearLayout layoutTotalFee, @NonNull LinearLayout layoutWarrant,
      @NonNull LinearLayout layoutWorkRes, @NonNull SwitchButton switchWarrant,
      @NonNull TextView tvCompositionAuthor, @NonNull TextView tvCompositionName,
      @NonNull TextView tvLyric, @NonNull TextView tvProtocol, @NonNull TextView tvQuality,
      @NonNull TextView tvReferenceAuthor, @NonNull TextView tvReferenceName,
      @NonNull TextView tvSingAuthor, @NonNull TextView tvSingName, @NonNull TextView tvTime,
      @NonNull TextView tvTotalFee, @NonNull TextView tvWarrant, @NonNull TextView tvWorkRes,
      @NonNull View viewBmpLine, @NonNull View viewCompositionLine,
      @NonNull View viewCompositionStyleLine, @NonNull View viewLyricLine,
      @NonNull View viewMask, @NonNull View viewSingLine, @NonNull View viewTimbreLine,
      @NonNull View viewWorkResLine) {
    // Parameters are stored as given with no checks of their own; bind has already rejected any
    // null lookup before calling here.
    this.rootView = rootView;
    this.btnPublisher = btnPublisher;
    this.cardComposition = cardComposition;
    this.cardReference = cardReference;
    this.cardSing = cardSing;
    this.etTaskBmp = etTaskBmp;
    this.etTaskCompositionStyle = etTaskCompositionStyle;
    this.etTaskIntro = etTaskIntro;
    this.etTaskName = etTaskName;
    this.etTaskStyle = etTaskStyle;
    this.etTaskTimbre = etTaskTimbre;
    this.ivAddComposition = ivAddComposition;
    this.ivAddLyric = ivAddLyric;
    this.ivAddReference = ivAddReference;
    this.ivAddSing = ivAddSing;
    this.ivChecked = ivChecked;
    this.ivCompositionBg = ivCompositionBg;
    this.ivCompositionPlay = ivCompositionPlay;
    this.ivCoverAdd = ivCoverAdd;
    this.ivDelImg = ivDelImg;
    this.ivDelReference = ivDelReference;
    this.ivReferenceBg = ivReferenceBg;
    this.ivReferencePlay = ivReferencePlay;
    this.ivSingBg = ivSingBg;
    this.ivSingPlay = ivSingPlay;
    this.ivWorkRes = ivWorkRes;
    this.layoutBmp = layoutBmp;
    this.layoutCheck = layoutCheck;
    this.layoutComposition = layoutComposition;
    this.layoutCompositionStyle = layoutCompositionStyle;
    this.layoutLyric = layoutLyric;
    this.layoutQuality = layoutQuality;
    this.layoutReference = layoutReference;
    this.layoutReferenceAdd = layoutReferenceAdd;
    this.layoutSing = layoutSing;
    this.layoutTimbre = layoutTimbre;
    this.layoutTime = layoutTime;
    this.layoutTotalFee = layoutTotalFee;
    this.layoutWarrant = layoutWarrant;
    this.layoutWorkRes = layoutWorkRes;
    this.switchWarrant = switchWarrant;
    this.tvCompositionAuthor = tvCompositionAuthor;
    this.tvCompositionName = tvCompositionName;
    this.tvLyric = tvLyric;
    this.tvProtocol = tvProtocol;
    this.tvQuality = tvQuality;
    this.tvReferenceAuthor = tvReferenceAuthor;
    this.tvReferenceName = tvReferenceName;
    this.tvSingAuthor = tvSingAuthor;
    this.tvSingName = tvSingName;
    this.tvTime = tvTime;
    this.tvTotalFee = tvTotalFee;
    this.tvWarrant = tvWarrant;
    this.tvWorkRes = tvWorkRes;
    this.viewBmpLine = viewBmpLine;
    this.viewCompositionLine = viewCompositionLine;
    this.viewCompositionStyleLine = viewCompositionStyleLine;
    this.viewLyricLine = viewLyricLine;
    this.viewMask = viewMask;
    this.viewSingLine = viewSingLine;
    this.viewTimbreLine = viewTimbreLine;
    this.viewWorkResLine = viewWorkResLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object on every call: the view originally handed to bind.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params get no parent to be generated
   * against, and the root is left detached. The caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentTaskCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentTaskCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated for that parent's type, but
    // attachToRoot is always false. With true, inflate would return the parent instead of the new
    // root, and bind would then search and cast the wrong view. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_task_create, parent, false);
    if (attachToParent) {
      // Attaches before binding. bind searches only under root, so its result does not depend on
      // this step. If bind then throws, the root stays added to parent.
      parent.addView(root);
    }
    // A missing or wrongly typed view surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Can also be called on a root that was inflated elsewhere. The view passed in must be the root
   * of this layout, since it is cast to NestedScrollView at the end.
   */
  @NonNull
  public static FragmentTaskCreateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable after a break. It is
    // assigned just before each lookup, so on failure it holds exactly the id that was not found.
    int id;
    // The labeled block gives every failure a single exit. Each null check breaks to the code
    // after the block, while full success returns from inside it, so the throw below runs only
    // when a view is missing.
    missingId: {
      id = R.id.btn_publisher;
      // findViewById searches rootView and all its descendants. If an id appears more than once in
      // the tree, whichever match the search reaches first is the one bound.
      RoundButton btnPublisher = rootView.findViewById(id);
      if (btnPublisher == null) {
        break missingId;
      }

      id = R.id.card_composition;
      CardView cardComposition = rootView.findViewById(id);
      if (cardComposition == null) {
        break missingId;
      }

      id = R.id.card_reference;
      CardView cardReference = rootView.findViewById(id);
      if (cardReference == null) {
        break missingId;
      }

      id = R.id.card_sing;
      CardView cardSing = rootView.findViewById(id);
      if (cardSing == null) {
        break missingId;
      }

      // The resource name et_task_BMP maps to the field etTaskBmp. Renaming the id in the layout
      // means updating this constant, while the field name stays as chosen here.
      id = R.id.et_task_BMP;
      EditText etTaskBmp = rootView.findViewById(id);
      if (etTaskBmp == null) {
        break missingId;
      }

      id = R.id.et_task_composition_style;
      EditText etTaskCompositionStyle = rootView.findViewById(id);
      if (etTaskCompositionStyle == null) {
        break missingId;
      }

      id = R.id.et_task_intro;
      // The result is cast on assignment to the typed local. A view of the wrong class under this
      // id therefore throws ClassCastException at this line rather than taking the missing-id
      // path.
      BLEditText etTaskIntro = rootView.findViewById(id);
      if (etTaskIntro == null) {
        break missingId;
      }

      id = R.id.et_task_name;
      EditText etTaskName = rootView.findViewById(id);
      if (etTaskName == null) {
        break missingId;
      }

      id = R.id.et_task_style;
      EditText etTaskStyle = rootView.findViewById(id);
      if (etTaskStyle == null) {
        break missingId;
      }

      id = R.id.et_task_timbre;
      EditText etTaskTimbre = rootView.findViewById(id);
      if (etTaskTimbre == null) {
        break missingId;
      }

      id = R.id.iv_add_composition;
      ImageView ivAddComposition = rootView.findViewById(id);
      if (ivAddComposition == null) {
        break missingId;
      }

      id = R.id.iv_add_lyric;
      ImageView ivAddLyric = rootView.findViewById(id);
      if (ivAddLyric == null) {
        break missingId;
      }

      id = R.id.iv_add_reference;
      ImageView ivAddReference = rootView.findViewById(id);
      if (ivAddReference == null) {
        break missingId;
      }

      id = R.id.iv_add_sing;
      ImageView ivAddSing = rootView.findViewById(id);
      if (ivAddSing == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_composition_bg;
      ImageView ivCompositionBg = rootView.findViewById(id);
      if (ivCompositionBg == null) {
        break missingId;
      }

      id = R.id.iv_composition_play;
      ImageView ivCompositionPlay = rootView.findViewById(id);
      if (ivCompositionPlay == null) {
        break missingId;
      }

      id = R.id.iv_cover_add;
      ImageView ivCoverAdd = rootView.findViewById(id);
      if (ivCoverAdd == null) {
        break missingId;
      }

      id = R.id.iv_del_img;
      ImageView ivDelImg = rootView.findViewById(id);
      if (ivDelImg == null) {
        break missingId;
      }

      id = R.id.iv_del_reference;
      ImageView ivDelReference = rootView.findViewById(id);
      if (ivDelReference == null) {
        break missingId;
      }

      id = R.id.iv_reference_bg;
      ImageView ivReferenceBg = rootView.findViewById(id);
      if (ivReferenceBg == null) {
        break missingId;
      }

      id = R.id.iv_reference_play;
      ImageView ivReferencePlay = rootView.findViewById(id);
      if (ivReferencePlay == null) {
        break missingId;
      }

      id = R.id.iv_sing_bg;
      ImageView ivSingBg = rootView.findViewById(id);
      if (ivSingBg == null) {
        break missingId;
      }

      id = R.id.iv_sing_play;
      ImageView ivSingPlay = rootView.findViewById(id);
      if (ivSingPlay == null) {
        break missingId;
      }

      id = R.id.iv_work_res;
      ImageView ivWorkRes = rootView.findViewById(id);
      if (ivWorkRes == null) {
        break missingId;
      }

      // Same naming split as above: layout_BMP becomes the field layoutBmp.
      id = R.id.layout_BMP;
      LinearLayout layoutBmp = rootView.findViewById(id);
      if (layoutBmp == null) {
        break missingId;
      }

      id = R.id.layout_check;
      // Requires a FrameLayout or subclass under layout_check. A LinearLayout there would fail
      // with ClassCastException, not with the missing-view message.
      FrameLayout layoutCheck = rootView.findViewById(id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layout_composition;
      LinearLayout layoutComposition = rootView.findViewById(id);
      if (layoutComposition == null) {
        break missingId;
      }

      id = R.id.layout_composition_style;
      LinearLayout layoutCompositionStyle = rootView.findViewById(id);
      if (layoutCompositionStyle == null) {
        break missingId;
      }

      id = R.id.layout_lyric;
      LinearLayout layoutLyric = rootView.findViewById(id);
      if (layoutLyric == null) {
        break missingId;
      }

      id = R.id.layout_quality;
      LinearLayout layoutQuality = rootView.findViewById(id);
      if (layoutQuality == null) {
        break missingId;
      }

      id = R.id.layout_reference;
      LinearLayout layoutReference = rootView.findViewById(id);
      if (layoutReference == null) {
        break missingId;
      }

      id = R.id.layout_reference_add;
      LinearLayout layoutReferenceAdd = rootView.findViewById(id);
      if (layoutReferenceAdd == null) {
        break missingId;
      }

      id = R.id.layout_sing;
      LinearLayout layoutSing = rootView.findViewById(id);
      if (layoutSing == null) {
        break missingId;
      }

      id = R.id.layout_timbre;
      LinearLayout layoutTimbre = rootView.findViewById(id);
      if (layoutTimbre == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layout_total_fee;
      LinearLayout layoutTotalFee = rootView.findViewById(id);
      if (layoutTotalFee == null) {
        break missingId;
      }

      id = R.id.layout_warrant;
      LinearLayout layoutWarrant = rootView.findViewById(id);
      if (layoutWarrant == null) {
        break missingId;
      }

      id = R.id.layout_work_res;
      LinearLayout layoutWorkRes = rootView.findViewById(id);
      if (layoutWorkRes == null) {
        break missingId;
      }

      id = R.id.switch_warrant;
      // The view under switch_warrant must be the app's SwitchButton class for this assignment to
      // succeed.
      SwitchButton switchWarrant = rootView.findViewById(id);
      if (switchWarrant == null) {
        break missingId;
      }

      id = R.id.tv_composition_author;
      TextView tvCompositionAuthor = rootView.findViewById(id);
      if (tvCompositionAuthor == null) {
        break missingId;
      }

      id = R.id.tv_composition_name;
      TextView tvCompositionName = rootView.findViewById(id);
      if (tvCompositionName == null) {
        break missingId;
      }

      id = R.id.tv_lyric;
      TextView tvLyric = rootView.findViewById(id);
      if (tvLyric == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      TextView tvQuality = rootView.findViewById(id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tv_reference_author;
      TextView tvReferenceAuthor = rootView.findViewById(id);
      if (tvReferenceAuthor == null) {
        break missingId;
      }

      id = R.id.tv_reference_name;
      TextView tvReferenceName = rootView.findViewById(id);
      if (tvReferenceName == null) {
        break missingId;
      }

      id = R.id.tv_sing_author;
      TextView tvSingAuthor = rootView.findViewById(id);
      if (tvSingAuthor == null) {
        break missingId;
      }

      id = R.id.tv_sing_name;
      TextView tvSingName = rootView.findViewById(id);
      if (tvSingName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = rootView.findViewById(id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_warrant;
      TextView tvWarrant = rootView.findViewById(id);
      if (tvWarrant == null) {
        break missingId;
      }

      id = R.id.tv_work_res;
      TextView tvWorkRes = rootView.findViewById(id);
      if (tvWorkRes == null) {
        break missingId;
      }

      id = R.id.view_BMP_line;
      // As a plain View, any widget under view_BMP_line satisfies this lookup; only its absence
      // fails.
      View viewBmpLine = rootView.findViewById(id);
      if (viewBmpLine == null) {
        break missingId;
      }

      id = R.id.view_composition_line;
      View viewCompositionLine = rootView.findViewById(id);
      if (viewCompositionLine == null) {
        break missingId;
      }

      id = R.id.view_composition_style_line;
      View viewCompositionStyleLine = rootView.findViewById(id);
      if (viewCompositionStyleLine == null) {
        break missingId;
      }

      id = R.id.view_lyric_line;
      View viewLyricLine = rootView.findViewById(id);
      if (viewLyricLine == null) {
        break missingId;
      }

      // view_mask is looked up like every other id, so it must exist in the layout even if it is
      // usually hidden. A view set to GONE is still found by findViewById.
      id = R.id.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.view_sing_line;
      View viewSingLine = rootView.findViewById(id);
      if (viewSingLine == null) {
        break missingId;
      }

      id = R.id.view_timbre_line;
      View viewTimbreLine = rootView.findViewById(id);
      if (viewTimbreLine == null) {
        break missingId;
      }

      // This is the last lookup. Lookups run in field order, so when several views are missing,
      // the exception names only the first one reached. Fixing that one may then reveal the next.
      id = R.id.view_work_res_line;
      View viewWorkResLine = rootView.findViewById(id);
      if (viewWorkResLine == null) {
        break missingId;
      }

      // The root itself is never looked up by id but cast here. A root that is not a
      // NestedScrollView throws ClassCastException instead of the missing-view exception.
      return new FragmentTaskCreateBinding((NestedScrollView) rootView, btnPublisher,
          cardComposition, cardReference, cardSing, etTaskBmp, etTaskCompositionStyle, etTaskIntro,
          etTaskName, etTaskStyle, etTaskTimbre, ivAddComposition, ivAddLyric, ivAddReference,
          ivAddSing, ivChecked, ivCompositionBg, ivCompositionPlay, ivCoverAdd, ivDelImg,
          ivDelReference, ivReferenceBg, ivReferencePlay, ivSingBg, ivSingPlay, ivWorkRes,
          layoutBmp, layoutCheck, layoutComposition, layoutCompositionStyle, layoutLyric,
          layoutQuality, layoutReference, layoutReferenceAdd, layoutSing, layoutTimbre, layoutTime,
          layoutTotalFee, layoutWarrant, layoutWorkRes, switchWarrant, tvCompositionAuthor,
          tvCompositionName, tvLyric, tvProtocol, tvQuality, tvReferenceAuthor, tvReferenceName,
          tvSingAuthor, tvSingName, tvTime, tvTotalFee, tvWarrant, tvWorkRes, viewBmpLine,
          viewCompositionLine, viewCompositionStyleLine, viewLyricLine, viewMask, viewSingLine,
          viewTimbreLine, viewWorkResLine);
    }
    // Reached only through a break above. getResourceName turns the numeric id into the
    // package:type/entry form, for example com.nornedex.app:id/btn_publisher.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this as a NullPointerException from bind or from either inflate overload. The
    // message carries the id's resource name rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
