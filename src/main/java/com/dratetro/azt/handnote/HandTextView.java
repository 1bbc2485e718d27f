/*
 * Lays out handwritten strokes like text: the strokes in undoStack are placed in order from the
 * top-left padding, left to right, and wrap to a new row of lineHeight + lineSpacing whenever the
 * next one would cross the right padding. A vertical cursor is drawn after the stroke at
 * cursorIndex - 1, and edits insert or remove strokes at that index, with removed strokes kept on
 * a redo stack limited to 20 entries. Each onDraw pass recomputes originX, originY and the counts
 * in cursorState; the export methods size their bitmap from the values left by the previous pass
 * and then call onDraw to render into it. A timer toggles cursorVisible to blink the cursor, and
 * each draw publishes the bounds of the bottom input frame into static fields of OverlayInputView.
 */
package com.dratetro.azt.handnote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import handwriting.kit.core.input.InputHelper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

/**
 * WrongCall is suppressed because the export methods call onDraw directly to render into their own
 * bitmap canvas.
 */
@SuppressLint("WrongCall")
public class HandTextView extends View {

	public HandTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initPaint();
	}

	public HandTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initPaint();
	}

	public HandTextView(Context context) {
		super(context);
		initPaint();
	}

	private InputHelper inputHelper = new InputHelper();
	private Paint paint;

	/**
	 * Used as an ordered list of the displayed strokes, not only as a stack: strokes are inserted
	 * and removed at cursorIndex.
	 */
	private Stack<Stroke> undoStack;
	/**
	 * Holds removed strokes; pushes drop the bottom entry once 20 are held.
	 */
	private Stack<Stroke> redoStack;

	private Rect padding = new Rect(10, 10, 10, 10);

	private Timer blinkTimer;
	private CursorBlinkTask blinkTask;
	private EditState cursorState = new EditState();

	private int strokeSpacing = 5;
	private int lineSpacing = 8;
	/**
	 * A row pitch of lineHeight + lineSpacing = 68 pixels is used for wrapping, guide lines and
	 * export height.
	 */
	private int lineHeight = 60;
	private int highlightColor = 0xffff0000;
	private int baseColor = 0xffffffff;
	/**
	 * Set to false during export so the cursor is drawn in baseColor instead of highlightColor.
	 */
	private boolean idle = true;
	private int cursorX = 0;
	private int cursorY = 0;
	/**
	 * The layout pen position; after onDraw it holds the point just past the last placed stroke.
	 */
	private int originX = 0;
	private int originY = 0;

	/**
	 * Compresses the bitmap to PNG in memory and returns the encoded bytes.
	 */
	public static byte[] bitmapToPng(Bitmap pic) {
		int size = pic.getWidth() * pic.getHeight();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		pic.compress(Bitmap.CompressFormat.PNG, 100, baos);

		BufferedOutputStream buffer = new BufferedOutputStream(baos, size);
		byte[] bytes = baos.toByteArray();

		return bytes;
	}

	private void drawOverlayFrame(Paint paint, int x0, int y0, int w, int h,
			Canvas canvas) {

		paint.setStyle(Style.STROKE);
		// Rect takes right and bottom edges, so w and h here are coordinates, not sizes.
		Rect rect = new Rect(x0, y0, w, h);
		paint.setColor(0xffff0000);
		canvas.drawRect(rect, paint);
		paint.setTextSize(60);

		// Static fields shared with OverlayInputView; they are overwritten on every draw.
		OverlayInputView.frameLeft = x0;
		OverlayInputView.frameTop = y0;
		OverlayInputView.frameRight = w;
		OverlayInputView.frameBottom = h;

		canvas.drawText("", 0, 0, (w - x0) / 2 + x0 - 120, (h - y0) / 2 + y0
				+ 30, paint);
	}

	private void drawGuideLines(Paint paint, int w, int h, Canvas canvas) {
		// Example: for a height of 845 the gap is 68, so 12 dashed lines are drawn at y = 68, 136,
		// ..., 816.
		int lineGap = lineHeight + lineSpacing;
		int lineCount = h / lineGap;
		for (int lineIndex = 0; lineIndex < lineCount; ++lineIndex) {
			paint.setStyle(Style.STROKE);
			paint.setColor(0xff0000ff);
			Path path = new Path();
			path.moveTo(0, lineGap * (lineIndex + 1));
			path.lineTo(w, lineGap * (lineIndex + 1));
			// The dash effect stays on the passed paint after this returns.
			paint.setPathEffect(new DashPathEffect(
					new float[] { 5f, 5f, 5f, 5f }, 1));
			canvas.drawPath(path, paint);
		}

	}

	private Bitmap scaleBitmap(Bitmap bitmap, float scaleW, float scaleH) {
		Matrix mat = new Matrix();
		mat.postScale(scaleW, scaleH);

		// Filtering is on so scaled-down strokes stay smooth.
		Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), mat, true);
		return scaleBitmap;
	}

	public void addStroke(Stroke stroke) {
		// Inserts at the cursor and advances it, so consecutive strokes appear in writing order;
		// postInvalidate allows calls from threads other than the UI thread.
		undoStack.add(cursorState.cursorIndex, stroke);
		cursorState.cursorIndex++;

		postInvalidate();
	}

	public void stopBlinking() {
		if (blinkTimer != null) {
			blinkTimer.cancel();
			blinkTimer = null;
		}
		blinkTask = null;
	}

	protected void initPaint() {
		paint = new Paint();
		paint.setColor(baseColor);

		// antialiased for smoothness
		paint.setAntiAlias(true);
		// Improve quality
		paint.setDither(true);

		// Define the drawing style
		paint.setStyle(Style.STROKE);
		paint.setStrokeJoin(Join.ROUND);
		paint.setStrokeCap(Cap.ROUND);

		undoStack = new Stack<Stroke>();
		redoStack = new Stack<Stroke>();
	}

	public void startBlinking() {
		blinkTimer = new Timer();
		blinkTask = new CursorBlinkTask();
		// First toggle after 100 ms, then every 500 ms on the timer's thread.
		blinkTimer.schedule(blinkTask, 100, 500);
	}

	/**
	 * Replays the layout with the same wrap rule as onDraw, measuring each stroke by its path
	 * bounds. A tap hits a stroke when it lies between where the previous stroke ended and where
	 * this one ends, above the bottom of its row. A tap left of the midpoint puts the cursor
	 * before that stroke, otherwise after it.
	 */
	public void selectCursorAt(float x, float y) {
		RectF bounds = new RectF();

		// The hit area of a stroke starts where the previous stroke ended
		int hitL = getWidth();
		int hitT = getHeight();

		int l = padding.left;
		int t = padding.top;
		int w = getWidth();

		for (int index = 0; index < undoStack.size(); ++index) {
			Stroke stroke = undoStack.get(index);

			stroke.path.computeBounds(bounds, true);

			if ((l + bounds.width()) + padding.right > w) {
				t += lineHeight + lineSpacing;
				l = padding.left;
			}

			l += bounds.width() + strokeSpacing;

			if ((x < l) && (y < t + lineHeight) && (x >= hitL) && (y >= hitT)) {
				if (x < (l + hitL) / 2) {
					cursorState.cursorIndex = index;
				} else {
					cursorState.cursorIndex = index + 1;
				}

				postInvalidate();
				break;
			}

			hitL = l;
			hitT = t;
		}
	}

	/**
	 * Only the sign of delta counts: the cursor moves by one and stays within 0 to the stroke
	 * count.
	 */
	public void moveCursor(int delta) {
		if (delta < 0) {
			if (cursorState.cursorIndex == 0) {
				return;
			}

			cursorState.cursorIndex--;
		} else if (delta > 0) {
			if (undoStack.size() == cursorState.cursorIndex) {
				return;
			}

			cursorState.cursorIndex++;
		}
	}

	/**
	 * Pops from the end, so the redo stack ends with the first stroke on top; with 25 strokes the
	 * 20-entry limit drops the last five and keeps the first 20.
	 */
	public void undoAll() {
		while (undoStack.size() > 0) {
			if (redoStack.size() >= 20) {
				redoStack.remove(0);
			}

			redoStack.push(undoStack.pop());
		}

		cursorState.cursorIndex = 0;
	}

	public Stroke undoAtCursor() {
		if (undoStack.size() > 0 && cursorState.cursorIndex > 0) {
			// Removes the stroke just before the cursor, like a backspace, and moves the cursor
			// back onto the gap it left.
			Stroke stroke = undoStack.remove(cursorState.cursorIndex - 1);

			if (redoStack.size() >= 20) {
				redoStack.remove(0);
			}

			redoStack.push(stroke);

			cursorState.cursorIndex--;

			postInvalidate();

			return stroke;
		}

		return null;
	}

	public Stroke undo() {
		return undoAtCursor();
	}

	public void redo() {
		if (redoStack.size() > 0) {
			// Re-inserts the most recently removed stroke at the current cursor, which may differ
			// from where it was removed.
			this.addStroke(redoStack.pop());
		}
	}

	public boolean saveVector(File file) {
		return false;
	}

	public boolean saveToFile(File file, CompressFormat format, int quality) {
		idle = false;
		// Uses values from the last onDraw: with no wrapped line the width is where the pen
		// stopped, otherwise the full view width. Example: one row ending at originX 200 gives a
		// 200 by (10 + 60 + 8 = 78) bitmap.
		int h = cursorState.lineCount < 1 ? originX : getWidth();
		Bitmap bitmap = Bitmap.createBitmap(h, originY
				+ lineHeight + lineSpacing, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmap);

		// onDraw resets the layout fields and redraws every stroke into the bitmap; idle is false,
		// so the cursor gets baseColor.
		this.onDraw(canvas);

		boolean hasError = false;

		try {
			FileOutputStream out = new FileOutputStream(file);
			// hasError comes from the boolean that compress returns.
			hasError = !bitmap.compress(format, quality, out);

			if (!hasError) {
				out.flush();
				out.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			hasError = true;
		} catch (IOException e) {
			e.printStackTrace();
			hasError = true;
		}

		idle = true;
		
		return !hasError;
	}

	public byte[] exportBytes(CompressFormat format, int quality) {
		idle = false;

		// Sized the same way as in saveToFile, then rendered and encoded into memory instead of a
		// file.
		int h = cursorState.lineCount < 1 ? originX : getWidth();
		Bitmap bitmap = Bitmap.createBitmap(h, originY
				+ lineHeight + lineSpacing, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		this.onDraw(canvas);
		idle = true;

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(format, quality, baos);
		return baos.toByteArray();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		canvas.drawColor(Color.WHITE);
		final RectF bounds = new RectF();
		
		originX = padding.left;
		originY = padding.top;
		cursorX = originX;
		cursorY = originY;
		// Layout state is rebuilt from scratch on every pass.
		cursorState.lineCount = cursorState.columnCount = 0;
		
		int w = getWidth();
		int h = getHeight();
		Paint hintPaint = new Paint();
		// Draws the frame before the guide lines, so the dash effect those lines set on hintPaint
		// does not apply to it; the frame is a 150-pixel band 15 pixels from the sides and 5 from
		// the bottom.
		drawOverlayFrame(hintPaint, 15, h -5 - 150, w - 15, h - 5, canvas);
		drawGuideLines(hintPaint, w, h - 5 - 150, canvas);

		for (int index = 0; index < undoStack.size(); ++index) {
			Stroke stroke = undoStack.get(index);

			stroke.path.computeBounds(bounds, true);
			Matrix matrix = new Matrix();
			paint.setColor(stroke.color);
			Bitmap strokeBitmap = stroke.bitmap;
			float scale = 1;
			// Strokes without a bitmap take no space and never move the cursor.
			if (strokeBitmap != null) {
				int bw = strokeBitmap.getWidth(), bh = strokeBitmap.getHeight();

				// Strokes taller than the 68-pixel row are scaled to 60 pixels high, for example
				// 120 gives scale 0.5; shorter ones keep their size.
				scale = bh > lineHeight + lineSpacing ? 60f / bh : 1;
				strokeBitmap = scaleBitmap(strokeBitmap, scale, scale);

				if (originX + strokeBitmap.getWidth() + padding.right > w) {
					originY += lineHeight + lineSpacing;
					originX = padding.left;
					++cursorState.lineCount;
					cursorState.columnCount = 0;

					drawGuideLines(hintPaint, w, h - 5 - 150, canvas);
				} else {
					++cursorState.columnCount;
				}

				canvas.drawBitmap(strokeBitmap, originX, originY, paint);
				originX += strokeBitmap.getWidth() + strokeSpacing;

				// The cursor goes just past the stroke at cursorIndex - 1; with cursorIndex 0 it
				// stays at the top-left padding corner.
				if (index + 1 == cursorState.cursorIndex) {
					cursorX = originX;
					cursorY = originY;
				}
			}
		}

		if (cursorVisible && idle) {
			paint.setColor(highlightColor);
		} else {
			paint.setColor(baseColor);
		}

		if (cursorVisible && idle) {
			paint.setColor(highlightColor);
		} else {
			paint.setColor(baseColor);
		}

		// A vertical line one lineHeight tall at the cursor position.
		canvas.drawLine(cursorX, cursorY, cursorX, cursorY + lineHeight, paint);
	}

	/**
	 * Toggled by CursorBlinkTask on the timer thread and read by onDraw.
	 */
	boolean cursorVisible = false;

	class CursorBlinkTask extends TimerTask {
		@Override
		public void run() {
			cursorVisible = !cursorVisible;
			// postInvalidate is needed because this runs off the UI thread.
			HandTextView.this.postInvalidate();
		}

	}
}
