/*
 * Binds the views of the include_task_recommend_topic layout, a LinearLayout holding a
 * NoConflictRecyclerView and two text views. An instance comes from inflate, which inflates
 * without attaching and then calls bind, or from calling bind on an existing view. bind needs all
 * three children and throws a NullPointerException that names the first missing id.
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
import com.nornedex.app.view.NoConflictRecyclerView;
import com.noober.background.view.BLTextView;

public final class IncludeTaskRecommendTopicBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The list view. This binding only holds it and sets no adapter or layout manager.
     */
    @NonNull
    public final NoConflictRecyclerView recyclerTopic;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final BLTextView tvTopicRefresh;

    /**
     * Private so that bind is the only way to create an instance, with all three views already
     * found.
     */
    private IncludeTaskRecommendTopicBinding(@NonNull LinearLayout rootView,
            @NonNull NoConflictRecyclerView recyclerTopic, @NonNull TextView tvMore,
            @NonNull BLTextView tvTopicRefresh) {
        this.rootView = rootView;
        this.recyclerTopic = recyclerTopic;
        this.tvMore = tvMore;
        this.tvTopicRefresh = tvTopicRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeTaskRecommendTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTaskRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching, when asked for, is done by addView
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.include_task_recommend_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeTaskRecommendTopicBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.recycler_topic;
            NoConflictRecyclerView recyclerTopic = rootView.findViewById(id);
            if (recyclerTopic == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_topic_refresh;
            BLTextView tvTopicRefresh = rootView.findViewById(id);
            if (tvTopicRefresh == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all three lookups, so a wrong root
            // type shows up as a ClassCastException rather than a missing-id error.
            return new IncludeTaskRecommendTopicBinding((LinearLayout) rootView, recyclerTopic,
                    tvMore, tvTopicRefresh);
        }
        // getResourceName itself throws Resources.NotFoundException if the id is unknown to these
        // resources, and that exception would replace the intended message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
