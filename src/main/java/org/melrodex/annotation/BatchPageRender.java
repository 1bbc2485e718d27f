/*
 * Re-crops and refreshes pages as one render batch. Pages are queued with addPage, addFacingPages
 * or selectAllPages, each returning this for chaining. runBatch recycles each chosen page's node
 * bitmaps and sets its crop from the per-type table built in the constructor. It then updates the
 * model, releases the bitmaps, and notifies and redraws the viewer before the base batch runs. The
 * queue and the all-pages flag are reset after every runBatch, even on an exception.
 */
package org.melrodex.annotation;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.melrodex.annotation.model.pages.PageIterator;
import org.melrodex.common.bitmaps.BitmapEntry;
import org.melrodex.common.bitmaps.BitmapManager;
import org.melrodex.model.page.layout.PageType;
import org.melrodex.ui.viewer.DocumentViewer;

public class BatchPageRender extends RenderTask {

    private static final RectF FULL_CROP = new RectF(0, 0, 1, 1);
    protected final DocumentViewer.Status pageStatus = DocumentViewer.Status.PAGE_LOADED;
    protected final List<Page> pendingPages = new ArrayList<Page>();
    protected final PageRenderer renderer;
    protected final boolean flipped;
    /**
     * Indexed by PageType ordinal; entries stay null when the constructor gets a null cropRect,
     * and those nulls go straight to setCropping.
     */
    protected final RectF[] cropRects;
    protected boolean useAllPages;

    public BatchPageRender(final DocumentViewer view) {
        this(view, FULL_CROP, false);
    }

    public BatchPageRender(final DocumentViewer view, final RectF cropRect, final boolean flipped) {
        viewState = ViewState.of(view);
        controller = (BaseViewer) view;
        this.renderer = PageRenderer.create(ViewState.RENDER_MODE);
        this.flipped = flipped;

        final PageType[] vs = PageType.values();

        this.cropRects = new RectF[vs.length];
        for (final PageType v : vs) {

            if (cropRect != null) {
                // Shrink the page type's base rect by the crop margins
                final int i = v.ordinal();
                final RectF rect = cropRects[i] = new RectF(v.getBounds());
                final float width = rect.width();
                // Horizontal margins are scaled by the bounds width: with width 2, cropRect.left
                // 0.1 moves left in by 0.2 and cropRect.right 0.9 moves right in by 0.2.
                rect.left += cropRect.left * width;
                rect.right -= (1 - cropRect.right) * width;

                // Vertical margins are applied as the raw fractions and are not scaled by height,
                // so cropRect.top 0.1 adds 0.1 to top whatever the bounds height is.
                rect.top += cropRect.top;
                rect.bottom -= 1 - cropRect.bottom;
            }

        }
    }

    @Override
    public ViewState runBatch() {
        try {

            final ArrayList<BitmapEntry> bitmaps = new ArrayList<BitmapEntry>();

            if (useAllPages) {
                for (final Page pageTask : controller.getBase().getDocumentModel().getPages()) {
                    // Freed bitmaps are gathered here and released in one call, and only after
                    // updatePages has run.
                    pageTask.nodes.recycleAll(bitmaps, true);
                    pageTask.nodes.root.setCropping(cropRects[pageTask.type.ordinal()], flipped);
                }
            } else {
                for (final Page pageTask : pendingPages) {
                    pageTask.nodes.recycleAll(bitmaps, true);
                    pageTask.nodes.root.setCropping(cropRects[pageTask.type.ordinal()], flipped);
                }
            }

            controller.getBase().getDocumentModel().updatePages();
            BitmapManager.release(bitmaps);

            controller.notifyStatus(pageStatus, null);
            controller.redraw();
            viewState.update();

            return super.runBatch();
        } finally {
            pendingPages.clear();
            useAllPages = false;
        }
    }

    @Override
    public boolean prepareRender(final PageNode task) {
        final RectF crop = viewState.getViewRect(task.bounds);
        // Nodes outside the view rect give up their bitmap to the recycler and are skipped;
        // visible ones start decoding only if they hold no bitmap yet.
        if (!viewState.isVisible(task, crop)) {
            task.release(recycler);
            return false;
        }
        if (!task.holder.hasBitmap()) {
            task.decode(decodeMode, viewState);
        }
        return true;
    }

    @Override
    public boolean runTask(final NodeTask task) {
        return executeTask(task, renderer);
    }

    public BatchPageRender addPage(final Page page) {
        pendingPages.add(page);
        return this;
    }

    public BatchPageRender selectAllPages() {
        useAllPages = true;
        return this;
    }

    public BatchPageRender addFacingPages(final Page page, final boolean approxPage) {
        // Example: viewIndex 4 with approxPage false gives parity 1, so only odd-index pages met
        // from index 4 on are queued; with approxPage true, parity is 0 and the even ones are
        // queued.
        final int parity = (page.index.viewIndex + (approxPage ? 0 : 1)) % 2;
        final PageIterator it = controller.getBase().getDocumentModel().getPagesFrom(page.index.viewIndex);
        try {
            for (final Page pageTask : it) {
                if (parity == pageTask.index.viewIndex % 2) {
                    pendingPages.add(pageTask);
                }
            }
        } finally {
            it.release();
        }
        return this;
    }

}
