/*
 * Binds the views of the include_task_content layout: a search field, two image buttons, a search
 * row, a tab indicator and a pager, plus a nested search-order bar held as its own binding.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated view to bind. Both paths end in bind, which looks up every child by id and builds the
 * instance through the private constructor. All fields are final and set once, so a binding shows
 * the view tree as it was when bind ran.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.nornedex.app.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IncludeTaskContentBinding implements ViewBinding {

    /**
     * The inflated layout's top view. bind casts it to ConstraintLayout only after all child
     * lookups succeed, so a layout with another root type fails at that point with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLEditText etSearch;

    /**
     * Not a view but a child binding, built by IncludeTaskMainSearchOrderBinding.bind on the
     * included view, so its own views are reached through this field.
     */
    @NonNull
    public final IncludeTaskMainSearchOrderBinding includeSearchOrder;

    @NonNull
    public final BLImageView ivOrder;

    @NonNull
    public final BLImageView ivSift;

    @NonNull
    public final LinearLayout layoutSearch;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private IncludeTaskContentBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull BLEditText etSearch, @NonNull IncludeTaskMainSearchOrderBinding includeSearchOrder,
                                      @NonNull BLImageView ivOrder, @NonNull BLImageView ivSift, @NonNull LinearLayout layoutSearch,
                                      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.includeSearchOrder = includeSearchOrder;
        this.ivOrder = ivOrder;
        this.ivSift = ivSift;
        this.layoutSearch = layoutSearch;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeTaskContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTaskContentBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false and the view is added by hand below. The parent is still
        // passed so the inflater can create layout params that match it. When attachToParent is
        // true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.include_task_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeTaskContentBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.et_search;
            BLEditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            // Checked before the nested bind so that a missing include reports its own id. If the
            // include is present but lacks one of its children, the nested bind throws with that
            // child's id instead, and the later lookups here never run.
            id = R.id.include_search_order;
            View includeSearchOrder = rootView.findViewById(id);
            if (includeSearchOrder == null) {
                break missingId;
            }
            IncludeTaskMainSearchOrderBinding binding_includeSearchOrder = IncludeTaskMainSearchOrderBinding.bind(includeSearchOrder);

            id = R.id.iv_order;
            BLImageView ivOrder = rootView.findViewById(id);
            if (ivOrder == null) {
                break missingId;
            }

            id = R.id.iv_sift;
            BLImageView ivSift = rootView.findViewById(id);
            if (ivSift == null) {
                break missingId;
            }

            id = R.id.layout_search;
            LinearLayout layoutSearch = rootView.findViewById(id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null.
            return new IncludeTaskContentBinding((ConstraintLayout) rootView, etSearch,
                    binding_includeSearchOrder, ivOrder, ivSift, layoutSearch, magicIndicator,
                    viewPager);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // so a missing view_pager is reported by its full resource name rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
