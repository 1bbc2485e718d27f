/*
 * Binds the views of the activity_task_create_new layout to typed final fields, so callers can
 * reach each one without searching again. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree from the layout resource and can add it to a parent.
 * bind then looks up every required id under the root in a fixed order. It either builds the
 * holder or throws an exception naming the first id it could not find. Once an instance exists,
 * every field holds a non-null view, and getRoot returns the LinearLayout at the top of the tree.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.view.CustomTextView;
import com.nornedex.app.view.DrawableTextView;
import com.donkingliang.labels.LabelsView;
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Holds one reference per required view. The constructor is private, so instances come only from
 * bind, and every instance has passed all of bind's null checks.
 */
public final class ActivityTaskCreateNewBinding implements ViewBinding {
    /**
     * Top of the bound tree, exposed through getRoot. bind casts it to LinearLayout, so the
     * layout's outermost element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView agree;

    @NonNull
    public final LinearLayout compositionBox;

    @NonNull
    public final Button compositionButton;

    /**
     * compositionContent and compositionContent1 are two separate AudioPlayerView lookups with
     * distinct ids. bind fails if either is absent, so a layout must define both.
     */
    @NonNull
    public final AudioPlayerView compositionContent;

    @NonNull
    public final AudioPlayerView compositionContent1;

    @NonNull
    public final LinearLayout compositionHead;

    @NonNull
    public final DrawableTextView dtvAddWork;

    @NonNull
    public final EditText intro;

    @NonNull
    public final RoundImageView ivTaskBg;

    @NonNull
    public final RelativeLayout layoutAddWork;

    @NonNull
    public final LinearLayout layoutMyWork;

    @NonNull
    public final RoundLinearLayout layoutTaskBg;

    @NonNull
    public final LinearLayout layoutTotalFee;

    @NonNull
    public final LinearLayout lyricBox;

    @NonNull
    public final Button lyricButton;

    /**
     * lyricContent and lyricContent1 are likewise separate CustomTextView lookups, and both are
     * required for bind to succeed.
     */
    @NonNull
    public final CustomTextView lyricContent;

    @NonNull
    public final CustomTextView lyricContent1;

    @NonNull
    public final LinearLayout lyricHead;

    @NonNull
    public final EditText name;

    @NonNull
    public final RecyclerView recyclerTaskOp;

    @NonNull
    public final RecyclerView recyclerTaskSpec;

    /**
     * roleGroup2 and topicsGroup are both LabelsView instances, told apart only by their ids,
     * role_group2 and topics_group.
     */
    @NonNull
    public final LabelsView roleGroup2;

    @NonNull
    public final RoundTextView rtvTaskFee;

    @NonNull
    public final RoundTextView rtvTaskWelfare;

    @NonNull
    public final ImageView searchSubject;

    @NonNull
    public final LinearLayout singBox;

    @NonNull
    public final Button singButton;

    @NonNull
    public final LinearLayout singHead;

    @NonNull
    public final RoundButton submitBtn;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    /**
     * Read from R.id.titleBar with that exact camel-case spelling; bind does not accept another
     * spelling of the id.
     */
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final LabelsView topicsGroup;

    @NonNull
    public final TextView tvIntroTip;

    @NonNull
    public final TextView tvMyWork;

    @NonNull
    public final TextView tvNameTip;

    @NonNull
    public final DrawableTextView tvTaskBgChoose;

    @NonNull
    public final TextView tvTotalFee;

    @NonNull
    public final TextView tvWelfare;

    /**
     * The parameters map one-to-one onto the fields, in declaration order. Adding or removing a
     * view means changing the field, this list, the assignments below and the constructor call in
     * bind together. Otherwise arguments of the same type, such as the many TextViews, could
     * silently land in the wrong field.
     */
    private ActivityTaskCreateNewBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
            @NonNull LinearLayout compositionBox, @NonNull Button compositionButton,
            @NonNull AudioPlayerView compositionContent, @NonNull AudioPlayerView compositionContent1,
            @NonNull LinearLayout compositionHead, @NonNull DrawableTextView dtvAddWork,
            @NonNull EditText intro, @NonNull RoundImageView ivTaskBg,
            @NonNull RelativeLayout layoutAddWork, @NonNull LinearLayout layoutMyWork,
            @NonNull RoundLinearLayout layoutTaskBg, @NonNull LinearLayout layoutTotalFee,
            @NonNull LinearLayout lyricBox, @NonNull Button lyricButton,
            @NonNull CustomTextView lyricContent, @NonNull CustomTextView lyricContent1,
            @NonNull LinearLayout lyricHead, @NonNull EditText name,
            @NonNull RecyclerView recyclerTaskOp, @NonNull RecyclerView recyclerTaskSpec,
            @NonNull LabelsView roleGroup2, @NonNull RoundTextView rtvTaskFee,
            @NonNull RoundTextView rtvTaskWelfare, @NonNull ImageView searchSubject,
            @NonNull LinearLayout singBox, @NonNull Button singButton, @NonNull LinearLayout singHead,
            @NonNull RoundButton submitBtn, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TextView textView5, @NonNull CommonTitleBar titleBar,
            @NonNull LabelsView topicsGroup, @NonNull TextView tvIntroTip,
            @NonNull TextView tvMyWork, @NonNull TextView tvNameTip,
            @NonNull DrawableTextView tvTaskBgChoose, @NonNull TextView tvTotalFee,
            @NonNull TextView tvWelfare) {
        // Only stores references and touches no view, so once bind reaches the constructor,
        // construction cannot fail.
        this.rootView = rootView;
        this.agree = agree;
        this.compositionBox = compositionBox;
        this.compositionButton = compositionButton;
        this.compositionContent = compositionContent;
        this.compositionContent1 = compositionContent1;
        this.compositionHead = compositionHead;
        this.dtvAddWork = dtvAddWork;
        this.intro = intro;
        this.ivTaskBg = ivTaskBg;
        this.layoutAddWork = layoutAddWork;
        this.layoutMyWork = layoutMyWork;
        this.layoutTaskBg = layoutTaskBg;
        this.layoutTotalFee = layoutTotalFee;
        this.lyricBox = lyricBox;
        this.lyricButton = lyricButton;
        this.lyricContent = lyricContent;
        this.lyricContent1 = lyricContent1;
        this.lyricHead = lyricHead;
        this.name = name;
        this.recyclerTaskOp = recyclerTaskOp;
        this.recyclerTaskSpec = recyclerTaskSpec;
        this.roleGroup2 = roleGroup2;
        this.rtvTaskFee = rtvTaskFee;
        this.rtvTaskWelfare = rtvTaskWelfare;
        this.searchSubject = searchSubject;
        this.singBox = singBox;
        this.singButton = singButton;
        this.singHead = singHead;
        this.submitBtn = submitBtn;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.titleBar = titleBar;
        this.topicsGroup = topicsGroup;
        this.tvIntroTip = tvIntroTip;
        this.tvMyWork = tvMyWork;
        this.tvNameTip = tvNameTip;
        this.tvTaskBgChoose = tvTaskBgChoose;
        this.tvTotalFee = tvTotalFee;
        this.tvWelfare = tvWelfare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object bind received. It is typed as LinearLayout rather than the View
        // declared by ViewBinding, so callers can use LinearLayout methods without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityTaskCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the tree stays detached and the root's layout params from the
        // XML are not applied. The caller then places getRoot() itself, for example with
        // setContentView.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityTaskCreateNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // instead of the inflated root, and bind would search and cast the wrong view. A non-null
        // parent still supplies layout params for the root at this step.
        View root = inflater.inflate(R.layout.activity_task_create_new, parent, false);
        if (attachToParent) {
            // The view is appended after the parent's existing children, keeping the layout params
            // produced during inflation.
            parent.addView(root);
        }
        // bind runs after any attach, so if a lookup fails, the exception is thrown while the view
        // is already inside the parent.
        return bind(root);
    }

    /**
     * Works on any tree that has already been inflated, not only one from inflate. findViewById
     * checks rootView itself and all of its descendants, so required views can sit at any depth.
     */
    @NonNull
    public static ActivityTaskCreateNewBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which ends in the exception below.
        int id;
        // The labeled block replaces a chain of nested ifs. Each step sets id before its check, so
        // at any break, id holds exactly the id that failed. The return inside the block is the
        // only way out without a break.
        missingId: {
            // Ids are checked in this order, and the first null stops the search. If agree and
            // intro were both absent, only agree would appear in the exception message.
            id = R.id.agree;
            // The view's type is inferred from the variable. A view that has this id but is of
            // another class throws ClassCastException at the assignment instead of giving null.
            TextView agree = rootView.findViewById(id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.composition_box;
            LinearLayout compositionBox = rootView.findViewById(id);
            if (compositionBox == null) {
                break missingId;
            }

            id = R.id.composition_button;
            Button compositionButton = rootView.findViewById(id);
            if (compositionButton == null) {
                break missingId;
            }

            id = R.id.composition_content;
            // Fails bind when composition_content is absent, even if composition_content1 is
            // present. The two are checked one after the other.
            AudioPlayerView compositionContent = rootView.findViewById(id);
            if (compositionContent == null) {
                break missingId;
            }

            id = R.id.composition_content1;
            AudioPlayerView compositionContent1 = rootView.findViewById(id);
            if (compositionContent1 == null) {
                break missingId;
            }

            id = R.id.composition_head;
            LinearLayout compositionHead = rootView.findViewById(id);
            if (compositionHead == null) {
                break missingId;
            }

            id = R.id.dtv_add_work;
            DrawableTextView dtvAddWork = rootView.findViewById(id);
            if (dtvAddWork == null) {
                break missingId;
            }

            id = R.id.intro;
            EditText intro = rootView.findViewById(id);
            if (intro == null) {
                break missingId;
            }

            id = R.id.iv_task_bg;
            RoundImageView ivTaskBg = rootView.findViewById(id);
            if (ivTaskBg == null) {
                break missingId;
            }

            id = R.id.layout_add_work;
            RelativeLayout layoutAddWork = rootView.findViewById(id);
            if (layoutAddWork == null) {
                break missingId;
            }

            id = R.id.layout_my_work;
            LinearLayout layoutMyWork = rootView.findViewById(id);
            if (layoutMyWork == null) {
                break missingId;
            }

            id = R.id.layout_task_bg;
            RoundLinearLayout layoutTaskBg = rootView.findViewById(id);
            if (layoutTaskBg == null) {
                break missingId;
            }

            id = R.id.layout_total_fee;
            LinearLayout layoutTotalFee = rootView.findViewById(id);
            if (layoutTotalFee == null) {
                break missingId;
            }

            id = R.id.lyric_box;
            LinearLayout lyricBox = rootView.findViewById(id);
            if (lyricBox == null) {
                break missingId;
            }

            id = R.id.lyric_button;
            Button lyricButton = rootView.findViewById(id);
            if (lyricButton == null) {
                break missingId;
            }

            id = R.id.lyric_content;
            CustomTextView lyricContent = rootView.findViewById(id);
            if (lyricContent == null) {
                break missingId;
            }

            id = R.id.lyric_content1;
            CustomTextView lyricContent1 = rootView.findViewById(id);
            if (lyricContent1 == null) {
                break missingId;
            }

            id = R.id.lyric_head;
            LinearLayout lyricHead = rootView.findViewById(id);
            if (lyricHead == null) {
                break missingId;
            }

            // The local and the field are called name, an EditText found under R.id.name.
            id = R.id.name;
            EditText name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.recycler_task_op;
            RecyclerView recyclerTaskOp = rootView.findViewById(id);
            if (recyclerTaskOp == null) {
                break missingId;
            }

            id = R.id.recycler_task_spec;
            RecyclerView recyclerTaskSpec = rootView.findViewById(id);
            if (recyclerTaskSpec == null) {
                break missingId;
            }

            id = R.id.role_group2;
            LabelsView roleGroup2 = rootView.findViewById(id);
            if (roleGroup2 == null) {
                break missingId;
            }

            id = R.id.rtv_task_fee;
            RoundTextView rtvTaskFee = rootView.findViewById(id);
            if (rtvTaskFee == null) {
                break missingId;
            }

            id = R.id.rtv_task_welfare;
            RoundTextView rtvTaskWelfare = rootView.findViewById(id);
            if (rtvTaskWelfare == null) {
                break missingId;
            }

            id = R.id.search_subject;
            ImageView searchSubject = rootView.findViewById(id);
            if (searchSubject == null) {
                break missingId;
            }

            id = R.id.sing_box;
            LinearLayout singBox = rootView.findViewById(id);
            if (singBox == null) {
                break missingId;
            }

            id = R.id.sing_button;
            Button singButton = rootView.findViewById(id);
            if (singButton == null) {
                break missingId;
            }

            id = R.id.sing_head;
            LinearLayout singHead = rootView.findViewById(id);
            if (singHead == null) {
                break missingId;
            }

            // Finding submit_btn requires RoundButton, so a plain Button with this id in the
            // layout would throw ClassCastException here rather than being reported as missing.
            id = R.id.submit_btn;
            RoundButton submitBtn = rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = rootView.findViewById(id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = rootView.findViewById(id);
            if (textView5 == null) {
                break missingId;
            }

            // Like the other steps, failure here means all earlier ids were found, since the order
            // is fixed and stops at the first gap.
            id = R.id.titleBar;
            CommonTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.topics_group;
            LabelsView topicsGroup = rootView.findViewById(id);
            if (topicsGroup == null) {
                break missingId;
            }

            id = R.id.tv_intro_tip;
            TextView tvIntroTip = rootView.findViewById(id);
            if (tvIntroTip == null) {
                break missingId;
            }

            id = R.id.tv_my_work;
            TextView tvMyWork = rootView.findViewById(id);
            if (tvMyWork == null) {
                break missingId;
            }

            id = R.id.tv_name_tip;
            TextView tvNameTip = rootView.findViewById(id);
            if (tvNameTip == null) {
                break missingId;
            }

            id = R.id.tv_task_bg_choose;
            DrawableTextView tvTaskBgChoose = rootView.findViewById(id);
            if (tvTaskBgChoose == null) {
                break missingId;
            }

            id = R.id.tv_total_fee;
            TextView tvTotalFee = rootView.findViewById(id);
            if (tvTotalFee == null) {
                break missingId;
            }

            id = R.id.tv_welfare;
            TextView tvWelfare = rootView.findViewById(id);
            if (tvWelfare == null) {
                break missingId;
            }

            // The root's cast to LinearLayout happens only here, after every lookup succeeded. A
            // root of another class throws ClassCastException instead of the missing-view
            // exception.
            return new ActivityTaskCreateNewBinding((LinearLayout) rootView, agree, compositionBox,
                    compositionButton, compositionContent, compositionContent1, compositionHead,
                    dtvAddWork, intro, ivTaskBg, layoutAddWork, layoutMyWork, layoutTaskBg,
                    layoutTotalFee, lyricBox, lyricButton, lyricContent, lyricContent1, lyricHead,
                    name, recyclerTaskOp, recyclerTaskSpec, roleGroup2, rtvTaskFee, rtvTaskWelfare,
                    searchSubject, singBox, singButton, singHead, submitBtn, textView3, textView4,
                    textView5, titleBar, topicsGroup, tvIntroTip, tvMyWork, tvNameTip, tvTaskBgChoose,
                    tvTotalFee, tvWelfare);
        }
        // Reached only by a break. getResourceName turns the int id into its full name in the form
        // package:id/entry, so a missing intro view reads as package:id/intro in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never gets a partly filled holder. concat
        // appends the resource name to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
