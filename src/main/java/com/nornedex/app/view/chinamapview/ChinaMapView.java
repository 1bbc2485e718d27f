/*
 * Draws a fixed grid of rounded tiles, one per entry of NAMES, at the column and row CELLS gives
 * for the same index; there is no map geometry. setCurrentAndCommonProvinceName stores the
 * highlights and getChinaMapModel exposes the name switch, but neither redraws, so callers follow
 * them with notifyDataChanged. onMeasure keeps the view at the grid's aspect ratio, and onDraw
 * makes square cells that fit both width and height. Touch handling only filters events before
 * View's own handling.
 */
package com.nornedex.app.view.chinamapview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * China as a tile map: one rounded tile per province, placed roughly where the province lies. The
 * current province is filled in the strong colour, the common ones in a light tint; names show when
 * the model says so. Province names match by prefix, so "广东省" marks the 广东 tile.
 */
public class ChinaMapView extends View {
    /**
     * NAMES and CELLS are parallel arrays read with the same index, so a tile is added or moved by
     * editing both at the same position.
     */
    private static final String[] NAMES = {"黑龙江", "新疆", "内蒙古", "吉林", "甘肃", "宁夏", "山西", "北京", "天津", "辽宁",
            "青海", "陕西", "河南", "河北", "山东", "西藏", "四川", "重庆", "湖北", "安徽", "江苏", "上海",
            "云南", "贵州", "湖南", "江西", "浙江", "广西", "广东", "福建", "台湾", "海南", "香港", "澳门"};
    /** Column and row of each tile in NAMES order. */
    private static final int[][] CELLS = {{8, 0}, {1, 1}, {5, 1}, {8, 1}, {3, 2}, {4, 2}, {5, 2}, {6, 2}, {7, 2}, {8, 2},
            {2, 3}, {4, 3}, {5, 3}, {6, 3}, {7, 3}, {1, 4}, {3, 4}, {4, 4}, {5, 4}, {6, 4}, {7, 4}, {8, 4},
            {3, 5}, {4, 5}, {5, 5}, {6, 5}, {7, 5}, {4, 6}, {5, 6}, {6, 6}, {8, 6}, {4, 7}, {5, 7}, {6, 7}};
    /**
     * The grid is 9 columns by 8 rows. The largest column in CELLS is 8 and the largest row is 7,
     * so every tile fits.
     */
    private static final int COLUMNS = 9;
    private static final int ROWS = 8;

    /** What the map shows. */
    public static class ChinaMapModel {
        /**
         * False by default, so tiles show no names until the model is switched on.
         */
        private boolean showName;

        public void setShowName(boolean showName) {
            this.showName = showName;
        }

        public boolean isShowName() {
            return showName;
        }
    }

    private final ChinaMapModel model = new ChinaMapModel();
    private final Paint tilePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Null means no tile is drawn as current.
     */
    private String current;
    private final List<String> common = new ArrayList<>();
    private boolean enableTouch = true;
    private boolean enableScroll = true;

    public ChinaMapView(Context context) {
        this(context, null);
    }

    public ChinaMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public ChinaMapModel getChinaMapModel() {
        return model;
    }

    public void setEnableTouch(boolean enable) {
        this.enableTouch = enable;
    }

    public void setEnableScroll(boolean enable) {
        this.enableScroll = enable;
    }

    /** Marks the province the user is in and the provinces they are often in (either may be null). */
    public void setCurrentAndCommonProvinceName(String currentProvince, List<String> commonProvinces) {
        // Nothing is redrawn here. The common list is copied, so later changes to the caller's
        // list do not show.
        this.current = currentProvince;
        common.clear();
        if (commonProvinces != null) common.addAll(commonProvinces);
    }

    public void notifyDataChanged() {
        invalidate();
    }

    private static boolean matches(String province, String name) {
        // Prefix match: a longer full name matches its short tile name. A null or shorter string
        // never matches.
        return province != null && province.startsWith(name);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height asks for width*8/9 with integer division, so a width of 900 gives 800.
        // resolveSize keeps that unless the parent's height spec is exact or caps it lower.
        setMeasuredDimension(width, resolveSize(width * ROWS / COLUMNS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The smaller of the two cell sizes keeps the whole grid inside the view. At 900 by 600
        // the cell is min(100, 75) = 75, and the width left over stays empty on the right because
        // the grid starts at x 0.
        float cell = Math.min(getWidth() / (float) COLUMNS, getHeight() / (float) ROWS);
        // Each tile is inset by gap on every side, so neighbours are 2*gap apart; corners use
        // 2*gap too.
        float gap = cell * 0.08f;
        textPaint.setTextSize(cell * 0.28f);
        for (int i = 0; i < NAMES.length; i++) {
            boolean isCurrent = matches(current, NAMES[i]);
            boolean isCommon = false;
            // Any matching entry marks the tile. The loop does not stop at the first match.
            for (String p : common) isCommon |= matches(p, NAMES[i]);
            // A tile that is both current and common takes the current colour.
            tilePaint.setColor(isCurrent ? 0xFFFF5A5F : isCommon ? 0xFFFFC2C4 : 0xFFEDEDED);
            float left = CELLS[i][0] * cell, top = CELLS[i][1] * cell;
            rect.set(left + gap, top + gap, left + cell - gap, top + cell - gap);
            canvas.drawRoundRect(rect, gap * 2, gap * 2, tilePaint);
            if (model.isShowName()) {
                textPaint.setColor(isCurrent ? Color.WHITE : Color.DKGRAY);
                // Adding a third of the text size to the baseline puts the name roughly at the
                // tile's vertical centre.
                canvas.drawText(NAMES[i], rect.centerX(), rect.centerY() + textPaint.getTextSize() / 3, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false declines the event so it is not handled here. With scrolling off, only
        // move events are declined, and other actions still reach View's handling.
        if (!enableTouch) return false;
        if (!enableScroll && event.getAction() == MotionEvent.ACTION_MOVE) return false;
        return super.onTouchEvent(event);
    }
}
