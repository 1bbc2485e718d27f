/*
 * Binds the activity_certification_list layout. inflate builds the view tree and hands it to bind,
 * which finds three included item views and wraps each in its own IncludeCertificationItemBinding.
 * bind then finds the title bar and stores everything with the ScrollView root. The first id
 * without a view stops the search and is named in a thrown NullPointerException.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityCertificationListBinding implements ViewBinding {
    @NonNull
    private final ScrollView root;

    /**
     * item1, item2 and item3 are separate bindings over the views under ids item1, item2 and
     * item3. They share one binding class, not one set of views.
     */
    @NonNull
    public final IncludeCertificationItemBinding item1;

    @NonNull
    public final IncludeCertificationItemBinding item2;

    @NonNull
    public final IncludeCertificationItemBinding item3;

    @NonNull
    public final CommonTitleBar titleBar;

    private ActivityCertificationListBinding(@NonNull ScrollView root,
            @NonNull IncludeCertificationItemBinding item1,
            @NonNull IncludeCertificationItemBinding item2,
            @NonNull IncludeCertificationItemBinding item3, @NonNull CommonTitleBar titleBar) {
        this.root = root;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityCertificationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCertificationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_certification_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCertificationListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item1;
            View item1 = rootView.findViewById(id);
            if (item1 == null) {
                break missingId;
            }
            // Each item is wrapped right after it is found, so item1's binding exists before item2
            // is looked up. An exception thrown inside IncludeCertificationItemBinding.bind
            // propagates from this call instead of going through the labelled block. If a later id
            // is missing, the item bindings already built are dropped.
            IncludeCertificationItemBinding binding_item1 = IncludeCertificationItemBinding.bind(item1);

            id = R.id.item2;
            View item2 = rootView.findViewById(id);
            if (item2 == null) {
                break missingId;
            }
            IncludeCertificationItemBinding binding_item2 = IncludeCertificationItemBinding.bind(item2);

            id = R.id.item3;
            View item3 = rootView.findViewById(id);
            if (item3 == null) {
                break missingId;
            }
            IncludeCertificationItemBinding binding_item3 = IncludeCertificationItemBinding.bind(item3);

            // The id here is titlebar, all lower case, while ActivityNornedexWebBinding looks up
            // titleBar. A layout that uses the other spelling fails here with a
            // NullPointerException naming titlebar.
            id = R.id.titlebar;
            CommonTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ScrollView; any other root throws
            // ClassCastException.
            return new ActivityCertificationListBinding((ScrollView) rootView, binding_item1,
                    binding_item2, binding_item3, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
