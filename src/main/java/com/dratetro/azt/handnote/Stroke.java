/*
 * Holds one handwritten stroke: its path, color, optional rendered bitmap and effect type, plus
 * the builder from which rebuildPath regenerates the path.
 */
package com.dratetro.azt.handnote;

import android.graphics.Bitmap;
import android.graphics.Path;

import handwriting.kit.core.path.PathBuilder;

public class Stroke {

	public Stroke(Path path, int color) {
		this.path = path;
		this.color = color;
	}

	public Stroke(Path path) {
		this.path = path;
	}

	public Stroke(int color) {
		this.color = color;
	}

	public Stroke() {
	}

    public void rebuildPath() {
        path = pathBuilder.buildPath();
    }
    
    /**
     * One instance shared by every stroke created without a path, so changing it affects all of
     * them.
     */
    public static Path emptyPath = new Path();
    
	public float[] points;
	public PathBuilder pathBuilder = PathBuilder.DEFAULT;
	public Path path = emptyPath;
	public Bitmap bitmap;
	public int color = 0xff000000;
	public OverlayInputView overlay;
	public StrokeType type = StrokeType.NORMAL;

    public enum StrokeType {
        NORMAL(0),
        BLUR (1),
        EMBOSS (2);

        StrokeType(int value) {
            native_int = value;
        }

        final int native_int;
    }
}
