// Stand-in for BackgroundLibrary (not served): DrawableFactory, turns a view's bl_* layout attributes
// (shape, solid, corners, stroke, gradient, per-state solid colours, drawables and text colours) into
// its background and text colours. Attributes are found by name, so any app namespace works.
package com.noober.background.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DrawableFactory {
    private static final String[][] STATES = {
            {"pressed", "unPressed"}, {"selected", "unSelected"}, {"checked", "unChecked"}, {"enabled", "unEnabled"}};
    private static final int[] STATE_IDS = {android.R.attr.state_pressed, android.R.attr.state_selected,
            android.R.attr.state_checked, android.R.attr.state_enabled};

    private final Context context;
    private final Map<String, TypedArray> values = new HashMap<>();

    private DrawableFactory(Context context, AttributeSet attrs) {
        this.context = context;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int res = attrs.getAttributeNameResource(i);
            if (name != null && name.startsWith("bl_") && res != 0) {
                values.put(name, context.obtainStyledAttributes(attrs, new int[]{res}));
            }
        }
    }

    private boolean has(String name) { return values.containsKey(name); }
    private int color(String name) { return values.get(name).getColor(0, 0); }
    private float dimen(String name) { return values.containsKey(name) ? values.get(name).getDimension(0, 0) : 0; }
    private Drawable drawable(String name) { return values.containsKey(name) ? values.get(name).getDrawable(0) : null; }

    private GradientDrawable shape(Integer solid) {
        GradientDrawable d = new GradientDrawable();
        if (has("bl_shape")) d.setShape(values.get("bl_shape").getInt(0, 0));
        if (solid != null) d.setColor(solid);
        if (has("bl_gradient_startColor") && has("bl_gradient_endColor")) {
            int[] colors = has("bl_gradient_centerColor")
                    ? new int[]{color("bl_gradient_startColor"), color("bl_gradient_centerColor"), color("bl_gradient_endColor")}
                    : new int[]{color("bl_gradient_startColor"), color("bl_gradient_endColor")};
            d.setColors(colors);
            int angle = has("bl_gradient_angle") ? ((values.get("bl_gradient_angle").getInt(0, 0) % 360) + 360) % 360 : 0;
            GradientDrawable.Orientation[] o = {GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
                    GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL, GradientDrawable.Orientation.RIGHT_LEFT,
                    GradientDrawable.Orientation.TR_BL, GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR};
            d.setOrientation(o[angle / 45 % 8]);
        }
        float r = dimen("bl_corners_radius");
        float tl = has("bl_corners_topLeftRadius") ? dimen("bl_corners_topLeftRadius") : r;
        float tr = has("bl_corners_topRightRadius") ? dimen("bl_corners_topRightRadius") : r;
        float bl = has("bl_corners_bottomLeftRadius") ? dimen("bl_corners_bottomLeftRadius") : r;
        float br = has("bl_corners_bottomRightRadius") ? dimen("bl_corners_bottomRightRadius") : r;
        d.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        if (has("bl_stroke_width") && has("bl_stroke_color")) {
            d.setStroke((int) dimen("bl_stroke_width"), color("bl_stroke_color"), dimen("bl_stroke_dashWidth"), dimen("bl_stroke_dashGap"));
        }
        return d;
    }

    private Drawable background() {
        if (values.isEmpty()) return null;
        StateListDrawable states = new StateListDrawable();
        boolean stateful = false;
        for (int i = 0; i < STATES.length; i++) {
            for (int on = 0; on < 2; on++) {
                String state = STATES[i][on];
                Drawable d = drawable("bl_" + state + "_drawable");
                if (d == null && has("bl_" + state + "_solid_color")) d = shape(color("bl_" + state + "_solid_color"));
                if (d != null) {
                    states.addState(new int[]{on == 0 ? STATE_IDS[i] : -STATE_IDS[i]}, d);
                    stateful = true;
                }
            }
        }
        Integer solid = has("bl_solid_color") ? color("bl_solid_color") : null;
        boolean plain = solid != null || has("bl_stroke_color") || has("bl_gradient_startColor") || has("bl_corners_radius");
        if (!stateful) return plain ? shape(solid) : null;
        if (plain) states.addState(new int[0], shape(solid));
        return states;
    }

    private ColorStateList textColors(ColorStateList current) {
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < STATES.length; i++) {
            for (int on = 0; on < 2; on++) {
                String name = "bl_" + STATES[i][on] + "_textColor";
                if (has(name)) {
                    states.add(new int[]{on == 0 ? STATE_IDS[i] : -STATE_IDS[i]});
                    colors.add(color(name));
                }
            }
        }
        if (states.isEmpty()) return null;
        states.add(new int[0]);
        colors.add(current == null ? 0xFF000000 : current.getDefaultColor());
        int[] c = new int[colors.size()];
        for (int i = 0; i < c.length; i++) c[i] = colors.get(i);
        return new ColorStateList(states.toArray(new int[0][]), c);
    }

    /** Applies the bl_* attributes of attrs to the view (background, and text colours of a TextView). */
    public static void apply(android.view.View view, AttributeSet attrs) {
        DrawableFactory f = new DrawableFactory(view.getContext(), attrs);
        Drawable background = f.background();
        if (background != null) view.setBackground(background);
        if (view instanceof android.widget.TextView) {
            android.widget.TextView text = (android.widget.TextView) view;
            ColorStateList colors = f.textColors(text.getTextColors());
            if (colors != null) text.setTextColor(colors);
        }
        for (TypedArray a : f.values.values()) a.recycle();
    }
}
