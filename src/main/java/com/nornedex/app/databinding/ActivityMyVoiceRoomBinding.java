/*
 * Binds the activity_my_voice_room layout, rooted in a LinearLayout, to six typed final fields:
 * two RecyclerViews, a title bar and three text views. inflate builds the tree and forwards its
 * root to bind. bind checks each id in order and either constructs the instance or throws, naming
 * the first missing id.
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
import com.torrilor.roundview.RoundTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * This class implements {@link ViewBinding} for the layout file
 * {@code activity_my_voice_room.xml}.
 */
public final class ActivityMyVoiceRoomBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from recycler_room_bg; this binding does not attach any adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recyclerRoomBg;

    @NonNull
    public final RecyclerView recyclerRoomNo;

    /**
     * Looked up under the camel-case id titleBar, not the title_bar or titlebar spelled in other
     * layouts, so this layout must use exactly that id.
     */
    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Bound from tv_buy_pretty_no as a RoundTextView.
     */
    @NonNull
    public final RoundTextView tvBuyPrettyNo;

    @NonNull
    public final TextView tvRoomBgTxt;

    @NonNull
    public final TextView tvRoomNoTxt;

    /**
     * Private; only bind calls it, once all six views are found.
     */
    private ActivityMyVoiceRoomBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerRoomBg, @NonNull RecyclerView recyclerRoomNo,
            @NonNull CommonTitleBar titleBar, @NonNull RoundTextView tvBuyPrettyNo,
            @NonNull TextView tvRoomBgTxt, @NonNull TextView tvRoomNoTxt) {
        this.rootView = rootView;
        this.recyclerRoomBg = recyclerRoomBg;
        this.recyclerRoomNo = recyclerRoomNo;
        this.titleBar = titleBar;
        this.tvBuyPrettyNo = tvBuyPrettyNo;
        this.tvRoomBgTxt = tvRoomBgTxt;
        this.tvRoomNoTxt = tvRoomNoTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyVoiceRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching; the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the inflated root rather than parent, which bind then
        // searches.
        View root = inflater.inflate(R.layout.activity_my_voice_room, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyVoiceRoomBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block, skipping the return, so the code after it runs
        // only when a view is missing.
        missingId: {
            id = R.id.recycler_room_bg;
            RecyclerView recyclerRoomBg = rootView.findViewById(id);
            if (recyclerRoomBg == null) {
                break missingId;
            }

            id = R.id.recycler_room_no;
            RecyclerView recyclerRoomNo = rootView.findViewById(id);
            if (recyclerRoomNo == null) {
                break missingId;
            }

            // If both titleBar and tv_room_no_txt are missing, only titleBar is reported, because
            // lookups stop at the first miss.
            id = R.id.titleBar;
            CommonTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_buy_pretty_no;
            RoundTextView tvBuyPrettyNo = rootView.findViewById(id);
            if (tvBuyPrettyNo == null) {
                break missingId;
            }

            id = R.id.tv_room_bg_txt;
            TextView tvRoomBgTxt = rootView.findViewById(id);
            if (tvRoomBgTxt == null) {
                break missingId;
            }

            id = R.id.tv_room_no_txt;
            TextView tvRoomNoTxt = rootView.findViewById(id);
            if (tvRoomNoTxt == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a root of another class throws ClassCastException
            // here.
            return new ActivityMyVoiceRoomBinding((LinearLayout) rootView, recyclerRoomBg,
                    recyclerRoomNo, titleBar, tvBuyPrettyNo, tvRoomBgTxt, tvRoomNoTxt);
        }
        // id still holds the failed lookup's id, turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
