/*
 * Binds the views of the activity_sing_create layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind finds the five child views by id, casts each to its declared type and stores them with the
 * ConstraintLayout root. A missing id stops binding with a NullPointerException that names that
 * id, and getRoot returns the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivitySingCreateBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot. bind casts the passed view to
     * ConstraintLayout, so a layout whose top element is another type fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final EditText authorInput;

    @NonNull
    public final ImageView plusButton;

    @NonNull
    public final AudioPlayerView player;

    @NonNull
    public final LinearLayout playerBox;

    @NonNull
    public final CommonTitleBar titleBar;

    private ActivitySingCreateBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull EditText authorInput,
            @NonNull ImageView plusButton,
            @NonNull AudioPlayerView player,
            @NonNull LinearLayout playerBox,
            @NonNull CommonTitleBar titleBar
    ) {
        this.rootLayout = rootLayout;
        this.authorInput = authorInput;
        this.plusButton = plusButton;
        this.player = player;
        this.playerBox = playerBox;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivitySingCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams from, so the root
        // element's layout_ attributes are not applied here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySingCreateBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false, so inflate returns the layout root itself rather than the
        // parent, and bind receives the right view. The parent is still used to build the root's
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_sing_create, parent, false);
        // Passing attachToParent true with a null parent throws NullPointerException at addView,
        // because nothing checks parent first.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySingCreateBinding bind(@NonNull View view) {
        // Always holds the id of the lookup in progress, so after a break it names the view that
        // was missing and feeds the exception message.
        int id;
        // Leaving this block means the view with the current id was not found.
        missingId:
        {
            id = R.id.author;
            EditText authorInput = (EditText) view.findViewById(id);
            if (authorInput == null) {
                break missingId;
            }

            id = R.id.btn_plus;
            ImageView plusButton = (ImageView) view.findViewById(id);
            if (plusButton == null) {
                break missingId;
            }

            id = R.id.player;
            AudioPlayerView player = (AudioPlayerView) view.findViewById(id);
            if (player == null) {
                break missingId;
            }

            id = R.id.player_box;
            LinearLayout playerBox = (LinearLayout) view.findViewById(id);
            if (playerBox == null) {
                break missingId;
            }

            id = R.id.titlebar;
            CommonTitleBar titleBar = (CommonTitleBar) view.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views. The cast assumes the view passed
            // in is the layout's ConstraintLayout root.
            return new ActivitySingCreateBinding(
                    (ConstraintLayout) view,
                    authorInput,
                    plusButton,
                    player,
                    playerBox,
                    titleBar
            );
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows which layout id failed, such as the author id when the first lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
