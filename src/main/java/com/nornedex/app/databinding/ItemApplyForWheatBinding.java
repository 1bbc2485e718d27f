/*
 * Binds the views of the item_apply_for_wheat layout under a RoundLinearLayout root: a BLTextView,
 * a LinearLayout, a plain View, a round image and a text view. bind resolves them by id in a fixed
 * order and passes them to the private constructor, while inflate only produces the tree and
 * delegates to bind. Several fields differ in name from their ids: agreeButton comes from
 * bltv_agree, countLayout from count and lineView from line.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;
import com.noober.background.view.BLTextView;

public final class ItemApplyForWheatBinding implements ViewBinding {

    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final BLTextView agreeButton;

    @NonNull
    public final RoundLinearLayout layoutRoot;

    @NonNull
    public final LinearLayout countLayout;

    /**
     * Typed as a plain View, so a view of any class under the line id is accepted.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final RoundImageView rivAutor;

    @NonNull
    public final TextView tvNickName;

    /**
     * Private so that instances come only from bind, after all five lookups and the root cast
     * succeed.
     */
    private ItemApplyForWheatBinding(@NonNull RoundLinearLayout rootView,
            @NonNull BLTextView agreeButton, @NonNull RoundLinearLayout layoutRoot,
            @NonNull LinearLayout countLayout, @NonNull View lineView,
            @NonNull RoundImageView rivAutor, @NonNull TextView tvNickName) {
        this.rootView = rootView;
        this.agreeButton = agreeButton;
        this.layoutRoot = layoutRoot;
        this.countLayout = countLayout;
        this.lineView = lineView;
        this.rivAutor = rivAutor;
        this.tvNickName = tvNickName;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemApplyForWheatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemApplyForWheatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the item's own root. A true
        // attachToParent then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_apply_for_wheat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemApplyForWheatBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.bltv_agree;
            BLTextView agreeButton = rootView.findViewById(id);
            if (agreeButton == null) {
                break missingId;
            }

            // Cast after bltv_agree is found, so a root of another type throws ClassCastException
            // before count, line, riv_autor and tv_nick_name are checked.
            RoundLinearLayout layoutRoot = (RoundLinearLayout) rootView;

            id = R.id.count;
            LinearLayout countLayout = rootView.findViewById(id);
            if (countLayout == null) {
                break missingId;
            }

            // Because the result is held as a plain View, this lookup can fail only when the view
            // is absent, never because of its type.
            id = R.id.line;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.riv_autor;
            RoundImageView rivAutor = rootView.findViewById(id);
            if (rivAutor == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            return new ItemApplyForWheatBinding((RoundLinearLayout) rootView, agreeButton,
                    layoutRoot, countLayout, lineView, rivAutor, tvNickName);
        }
        // id holds the first of the five ids whose lookup returned null, and that id's resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
