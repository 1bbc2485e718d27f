/*
 * Binds the views of the activity_my_message layout to typed final fields, so callers can reach
 * each one without searching the tree again. An instance can only be built through the static
 * methods. inflate builds the tree from the layout and hands its root to bind, while bind also
 * accepts a tree that was inflated elsewhere. bind looks up all twenty-three required ids in a
 * fixed order. It either passes every view to the private constructor or throws, naming the first
 * id it could not find. Besides these references and the root, the instance holds no state.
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
import com.torrilor.roundview.RoundLinearLayout;
import com.torrilor.roundview.RoundTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * This class implements {@link ViewBinding} for the layout file
 * {@code activity_my_message.xml}.
 */
public final class ActivityMyMessageBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from the id tv_alipay_bind; bind throws instead of building an instance when the id is
     * absent, so no field of a built instance is ever null.
     */
    @NonNull
    public final TextView alipayBindText;

    @NonNull
    public final LinearLayout alipayLayout;

    @NonNull
    public final LinearLayout centerLayout;

    /**
     * Bound from the id rl_1, not from an id matching the field name, so search the layout for
     * rl_1 when changing this view.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout idCardLayout;

    @NonNull
    public final TextView idCardText;

    @NonNull
    public final TextView idStateText;

    /**
     * Bound from img_bg; the field name and the id differ.
     */
    @NonNull
    public final ImageView imgBackground;

    @NonNull
    public final ImageView imgEdit;

    @NonNull
    public final ImageView imgHead;

    /**
     * Declared as RoundTextView, so the view under tv_name must be of that class. findViewById's
     * generic result is cast on assignment in bind, and a view of another class throws
     * ClassCastException there.
     */
    @NonNull
    public final RoundTextView nameText;

    @NonNull
    public final LinearLayout phoneLayout;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView phoneValueText;

    @NonNull
    public final TextView qqBindText;

    @NonNull
    public final LinearLayout qqLayout;

    /**
     * Bound from qq_login as a plain ImageView; any click handling is set up by callers, not here.
     */
    @NonNull
    public final ImageView qqLoginButton;

    @NonNull
    public final TextView signText;

    /**
     * Bound from the id titlebar, all lower case.
     */
    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Bound from ll_ts; the view must be a RoundLinearLayout, not just a LinearLayout.
     */
    @NonNull
    public final RoundLinearLayout tsLayout;

    /**
     * Bound from wechat_login as an ImageView.
     */
    @NonNull
    public final ImageView wechatLoginButton;

    @NonNull
    public final TextView wxBindText;

    @NonNull
    public final LinearLayout wxLayout;

    /**
     * Private, so only bind calls it, and only after every lookup has returned non-null.
     */
    private ActivityMyMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView alipayBindText, @NonNull LinearLayout alipayLayout,
            @NonNull LinearLayout centerLayout, @NonNull RelativeLayout contentLayout,
            @NonNull LinearLayout idCardLayout, @NonNull TextView idCardText,
            @NonNull TextView idStateText, @NonNull ImageView imgBackground,
            @NonNull ImageView imgEdit, @NonNull ImageView imgHead,
            @NonNull RoundTextView nameText, @NonNull LinearLayout phoneLayout,
            @NonNull TextView phoneText, @NonNull TextView phoneValueText,
            @NonNull TextView qqBindText, @NonNull LinearLayout qqLayout,
            @NonNull ImageView qqLoginButton, @NonNull TextView signText,
            @NonNull CommonTitleBar titleBar, @NonNull RoundLinearLayout tsLayout,
            @NonNull ImageView wechatLoginButton, @NonNull TextView wxBindText,
            @NonNull LinearLayout wxLayout) {
        this.rootView = rootView;
        this.alipayBindText = alipayBindText;
        this.alipayLayout = alipayLayout;
        this.centerLayout = centerLayout;
        this.contentLayout = contentLayout;
        this.idCardLayout = idCardLayout;
        this.idCardText = idCardText;
        this.idStateText = idStateText;
        this.imgBackground = imgBackground;
        this.imgEdit = imgEdit;
        this.imgHead = imgHead;
        this.nameText = nameText;
        this.phoneLayout = phoneLayout;
        this.phoneText = phoneText;
        this.phoneValueText = phoneValueText;
        this.qqBindText = qqBindText;
        this.qqLayout = qqLayout;
        this.qqLoginButton = qqLoginButton;
        this.signText = signText;
        this.titleBar = titleBar;
        this.tsLayout = tsLayout;
        this.wechatLoginButton = wechatLoginButton;
        this.wxBindText = wxBindText;
        this.wxLayout = wxLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view that bind received, i.e. the top of the bound tree.
        return rootView;
    }

    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a parent and
        // sits in no hierarchy until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false: parent is used only to build the root's layout params. With true,
        // LayoutInflater would return parent instead of the inflated root, and bind would then
        // search from the wrong view.
        View root = inflater.inflate(R.layout.activity_my_message, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this call
            // throws NullPointerException.
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing id throws while the root is already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMyMessageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block and skips the constructor, falling
        // through to the throw below. A full success returns from inside the block, so the code
        // after it runs only on failure.
        missingId: {
            // Lookups run in this order and stop at the first miss: if both img_bg and tv_sign are
            // absent, only img_bg is reported.
            id = R.id.img_bg;
            ImageView imgBackground = rootView.findViewById(id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.img_edit;
            ImageView imgEdit = rootView.findViewById(id);
            if (imgEdit == null) {
                break missingId;
            }

            id = R.id.img_head;
            ImageView imgHead = rootView.findViewById(id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.ll_alipay;
            LinearLayout alipayLayout = rootView.findViewById(id);
            if (alipayLayout == null) {
                break missingId;
            }

            id = R.id.ll_center;
            LinearLayout centerLayout = rootView.findViewById(id);
            if (centerLayout == null) {
                break missingId;
            }

            id = R.id.ll_id_card;
            LinearLayout idCardLayout = rootView.findViewById(id);
            if (idCardLayout == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout phoneLayout = rootView.findViewById(id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.ll_qq;
            LinearLayout qqLayout = rootView.findViewById(id);
            if (qqLayout == null) {
                break missingId;
            }

            id = R.id.ll_ts;
            RoundLinearLayout tsLayout = rootView.findViewById(id);
            if (tsLayout == null) {
                break missingId;
            }

            id = R.id.ll_wx;
            LinearLayout wxLayout = rootView.findViewById(id);
            if (wxLayout == null) {
                break missingId;
            }

            id = R.id.qq_login;
            ImageView qqLoginButton = rootView.findViewById(id);
            if (qqLoginButton == null) {
                break missingId;
            }

            // rl_1 becomes contentLayout.
            id = R.id.rl_1;
            RelativeLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.titlebar;
            CommonTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_alipay_bind;
            TextView alipayBindText = rootView.findViewById(id);
            if (alipayBindText == null) {
                break missingId;
            }

            id = R.id.tv_ID_card;
            TextView idCardText = rootView.findViewById(id);
            if (idCardText == null) {
                break missingId;
            }

            id = R.id.tv_id_state;
            TextView idStateText = rootView.findViewById(id);
            if (idStateText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            RoundTextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView phoneText = rootView.findViewById(id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.tv_phone_value;
            TextView phoneValueText = rootView.findViewById(id);
            if (phoneValueText == null) {
                break missingId;
            }

            id = R.id.tv_qq_bind;
            TextView qqBindText = rootView.findViewById(id);
            if (qqBindText == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView signText = rootView.findViewById(id);
            if (signText == null) {
                break missingId;
            }

            id = R.id.tv_wx_bind;
            TextView wxBindText = rootView.findViewById(id);
            if (wxBindText == null) {
                break missingId;
            }

            id = R.id.wechat_login;
            ImageView wechatLoginButton = rootView.findViewById(id);
            if (wechatLoginButton == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout; a root of another class throws
            // ClassCastException here, even after all lookups have succeeded.
            return new ActivityMyMessageBinding((RelativeLayout) rootView, alipayBindText,
                    alipayLayout, centerLayout, contentLayout, idCardLayout, idCardText,
                    idStateText, imgBackground, imgEdit, imgHead, nameText, phoneLayout, phoneText,
                    phoneValueText, qqBindText, qqLayout, qqLoginButton, signText, titleBar,
                    tsLayout, wechatLoginButton, wxBindText, wxLayout);
        }
        // id still holds the id of the lookup that failed; getResourceName turns that int into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers therefore get either a complete binding or this exception, never a partial
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
