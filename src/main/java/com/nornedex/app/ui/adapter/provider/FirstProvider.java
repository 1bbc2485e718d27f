/*
 * Draws first-level nodes of a collapsible tree as a title with an arrow that sits at 0° when
 * expanded and 90° when collapsed. A full bind sets the angle at once. A tap calls
 * expandOrCollapse with PAYLOAD_EXPAND_COLLAPSE, and the adapter then rebinds the row through the
 * payload convert, which animates the arrow to its new angle.
 */
package com.nornedex.app.ui.adapter.provider;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.nornedex.app.R;
import com.nornedex.app.ui.study.entity.FirstNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FirstProvider extends BaseNodeProvider {

    // payload marking an expand/collapse change
    private static final int PAYLOAD_EXPAND_COLLAPSE = 110;

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {
        // The cast assumes every node routed to this provider's view type is a FirstNode.
        FirstNode firstNode = (FirstNode) baseNode;
        baseViewHolder.setText(R.id.title, firstNode.getTitle());
        // Without animation, so a freshly bound or recycled row shows the correct angle
        // immediately.
        setArrowSpin(baseViewHolder, baseNode, false);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item, @NotNull List<?> payloads) {
        // Payloads other than the expand/collapse marker are ignored, and then no text is rebound.
        // A marker appearing twice animates twice toward the same angle.
        for (Object payload : payloads) {
            if (payload instanceof Integer && (int) payload == PAYLOAD_EXPAND_COLLAPSE) {
                setArrowSpin(helper, item, true);
            }
        }
    }


    /**
     * Reads the node's state after the adapter has toggled it, so the arrow always moves to the
     * new state.
     */
    private void setArrowSpin(BaseViewHolder baseViewHolder, BaseNode baseNode, boolean isAnimate) {
        FirstNode entity = (FirstNode) baseNode;
        ImageView imageView = baseViewHolder.getView(R.id.iv);
        if (entity.isExpanded()) {
            if (isAnimate) {
                // 200 ms with deceleration, ending at 0° for an expanded node.
                ViewCompat.animate(imageView).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0.0f)
                        .start();
            } else {
                imageView.setRotation(0.0f);
            }
        } else {
            if (isAnimate) {
                // A collapsed node's arrow turns to 90°.
                ViewCompat.animate(imageView).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(90.0f)
                        .start();
            } else {
                imageView.setRotation(90.0f);
            }
        }
    }


    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int position) {
        // Asks the adapter to toggle the node with animation and notification, tagging the parent
        // change with the payload so only the arrow update runs.
        getAdapter().expandOrCollapse(position, true, true, PAYLOAD_EXPAND_COLLAPSE);
    }

    @Override
    public int getItemViewType() {
        // Must differ from SecondProvider's type 2 in the same node adapter.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_first;
    }
}
