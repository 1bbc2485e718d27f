// Stand-in for Tencent X5's core extension (not served for running): present only with the X5 core, which this machine lacks.
package com.tencent.smtt.export.external.extension.interfaces;

import android.graphics.Canvas;

public interface IX5WebViewExtension {
    void snapshotWholePage(Canvas canvas, boolean scaleToFit, boolean includeAllLayers);
}
