/*
 * Binds the activity_register_info_edit layout: a LinearLayout root with a BLButton, an EditText,
 * a RoundImageView and an ImageView. inflate builds the tree and passes its root to bind, which
 * finds the four views in the order btn_save, et_username, iv_avatar, iv_choose_img, casts each
 * one, and throws a NullPointerException naming the first absent id. When all four are present,
 * the private constructor stores them in public final fields.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;
import com.noober.background.view.BLButton;

public final class ActivityRegisterInfoEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * BLButton from R.id.btn_save; a button of any other class under that id fails the cast in
     * bind.
     */
    @NonNull
    public final BLButton saveButton;
    @NonNull
    public final EditText usernameInput;
    /**
     * RoundImageView from R.id.iv_avatar, while chooseImage under R.id.iv_choose_img is typed as a
     * plain ImageView; declaring a different class for avatar in the layout breaks its cast.
     */
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final ImageView chooseImage;

    /**
     * Private, so instances come only from bind; the parameter order (root, save, username,
     * avatar, choose) must match the call in bind, since the two image parameters differ only in
     * type.
     */
    private ActivityRegisterInfoEditBinding(@NonNull LinearLayout root, @NonNull BLButton saveButton,
                                            @NonNull EditText usernameInput, @NonNull RoundImageView avatarImage,
                                            @NonNull ImageView chooseImage) {
        this.rootView = root;
        this.saveButton = saveButton;
        this.usernameInput = usernameInput;
        this.avatarImage = avatarImage;
        this.chooseImage = chooseImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterInfoEditBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout's own root for bind; with attachToParent true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_register_info_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterInfoEditBinding bind(@NonNull View rootView) {
        // Each missing child leaves the block with its id set for the error message
        int id;
        missingId:
        {
            // btn_save is looked up first, so if it and iv_avatar are both absent the message
            // names only btn_save.
            id = R.id.btn_save;
            View saveButton_view = null;
            saveButton_view = rootView.findViewById(id);
            if (saveButton_view == null) {
                break missingId;
            }
            BLButton saveButton = (BLButton) saveButton_view;

            id = R.id.et_username;
            View usernameInput_view = null;
            usernameInput_view = rootView.findViewById(id);
            if (usernameInput_view == null) {
                break missingId;
            }
            EditText usernameInput = (EditText) usernameInput_view;

            id = R.id.iv_avatar;
            View avatarImage_view = null;
            avatarImage_view = rootView.findViewById(id);
            if (avatarImage_view == null) {
                break missingId;
            }
            // A view under R.id.iv_avatar that is not a RoundImageView throws ClassCastException
            // here, not the missing-view error.
            RoundImageView avatarImage = (RoundImageView) avatarImage_view;

            id = R.id.iv_choose_img;
            View chooseImage_view = null;
            chooseImage_view = rootView.findViewById(id);
            if (chooseImage_view == null) {
                break missingId;
            }
            ImageView chooseImage = (ImageView) chooseImage_view;

            // The root is cast to LinearLayout only after all four lookups succeed.
            return new ActivityRegisterInfoEditBinding((LinearLayout) rootView, saveButton,
                    usernameInput, avatarImage, chooseImage);
        }
        // Reached only by a break, with id left on the absent view; the message reads like
        // "Missing required view with ID: com.nornedex.app:id/et_username".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
