// Stand-in for CommonTitleBar (not served): a title bar with a left part (back button or text), a centre
// part (title with subtitle, or a search box, or a custom view) and a right part (text, button or custom view),
// reporting taps to an OnTitleBarListener. Layout attributes are found by name (leftType, leftText,
// leftImageResource, centerType, centerText, centerSubText, rightType, rightText, rightImageResource,
// rightCustomView, their *TextColor and *TextSize, titleBarColor, showBottomLine, bottomLineColor,
// statusBarColor); types are 0 none, 1 text, 2 button (left/right) or search box (centre), 3 (right)
// the layout named by rightCustomView. Without attributes the bar shows a back button and an empty title.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CommonTitleBar extends RelativeLayout {
    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;
    public static final int ACTION_SEARCH = 5;
    public static final int ACTION_SEARCH_SUBMIT = 6;
    /**
     * There is no 7 here because the library's voice-search action is absent, as is its voice
     * button in the search box.
     */
    public static final int ACTION_SEARCH_DELETE = 8;
    public static final int ACTION_CENTER_TEXT = 9;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private final View statusBar;
    private final TextView leftTextView;
    private final ImageButton leftImageButton;
    private final TextView rightTextView;
    private final ImageButton rightImageButton;
    private final LinearLayout centerLayout;
    private final TextView centerTextView;
    private final TextView centerSubTextView;
    private final LinearLayout centerSearchView;
    private final EditText centerSearchEditText;
    private final ImageView centerSearchRightImageView;
    private View centerCustomView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * dp);
        statusBar = new View(context);
        statusBar.setId(View.generateViewId());
        // This view always has zero height, so statusBarColor and setStatusBarColor paint nothing
        // visible. The library can instead size this view to the system status bar
        // (fillStatusBar).
        addView(statusBar, new LayoutParams(-1, 0));
        RelativeLayout bar = new RelativeLayout(context);
        LayoutParams barLp = new LayoutParams(-1, (int) dimen(attrs, "titleBarHeight", 44 * dp));
        barLp.addRule(BELOW, statusBar.getId());
        addView(bar, barLp);
        Integer barColor = color(attrs, "titleBarColor");
        if (barColor != null) setBackgroundColor(barColor);
        Integer statusColor = color(attrs, "statusBarColor");
        if (statusColor != null) statusBar.setBackgroundColor(statusColor);

        leftTextView = text(context, attrs, "left", pad);
        leftImageButton = button(context, attrs, "leftImageResource", pad);
        if (leftImageButton.getDrawable() == null) leftImageButton.setImageDrawable(new BackArrow(dp));
        int leftType = integer(attrs, "leftType", 2);
        addSide(bar, leftType == 1 ? leftTextView : leftImageButton, ALIGN_PARENT_LEFT, leftType);
        leftTextView.setOnClickListener(v -> click(v, ACTION_LEFT_TEXT, null));
        leftImageButton.setOnClickListener(v -> click(v, ACTION_LEFT_BUTTON, null));

        rightTextView = text(context, attrs, "right", pad);
        rightImageButton = button(context, attrs, "rightImageResource", pad);
        int rightType = integer(attrs, "rightType", -1);
        addSide(bar, rightType == 2 ? rightImageButton : rightTextView, ALIGN_PARENT_RIGHT, rightType == 3 ? 0 : rightType);
        TypedArray custom = rightType == 3 ? find(attrs, "rightCustomView") : null;
        if (custom != null) { // type 3: the layout given as rightCustomView, inflated at the right
            LayoutParams lp = new LayoutParams(-2, -1);
            lp.addRule(ALIGN_PARENT_RIGHT);
            bar.addView(LayoutInflater.from(context).inflate(custom.getResourceId(0, 0), bar, false), lp);
            custom.recycle();
        }
        if (rightType == -1) { // no type given: the right text shows whenever it has text
            rightTextView.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                public void onTextChanged(CharSequence s, int start, int before, int count) { }
                public void afterTextChanged(Editable s) { rightTextView.setVisibility(s.length() > 0 ? VISIBLE : GONE); }
            });
            rightTextView.setVisibility(TextUtils.isEmpty(rightTextView.getText()) ? GONE : VISIBLE);
        }
        rightTextView.setOnClickListener(v -> click(v, ACTION_RIGHT_TEXT, null));
        rightImageButton.setOnClickListener(v -> click(v, ACTION_RIGHT_BUTTON, null));

        centerLayout = new LinearLayout(context);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setGravity(Gravity.CENTER);
        centerTextView = text(context, attrs, "center", 0);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen(attrs, "centerTextSize", 18 * getResources().getDisplayMetrics().scaledDensity));
        centerTextView.setSingleLine();
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        centerTextView.setOnClickListener(v -> click(v, ACTION_CENTER_TEXT, null));
        centerSubTextView = new TextView(context);
        centerSubTextView.setTextSize(11);
        centerSubTextView.setText(string(attrs, "centerSubText"));
        centerSubTextView.setVisibility(TextUtils.isEmpty(centerSubTextView.getText()) ? GONE : VISIBLE);
        centerLayout.addView(centerTextView);
        centerLayout.addView(centerSubTextView);

        centerSearchView = new LinearLayout(context);
        centerSearchView.setGravity(Gravity.CENTER_VERTICAL);
        centerSearchEditText = new EditText(context);
        centerSearchEditText.setSingleLine();
        centerSearchEditText.setBackground(null);
        centerSearchEditText.setTextSize(14);
        centerSearchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        centerSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                click(v, ACTION_SEARCH_SUBMIT, v.getText().toString());
                return true;
            }
            return false;
        });
        centerSearchEditText.setOnClickListener(v -> click(v, ACTION_SEARCH, null));
        centerSearchRightImageView = new ImageView(context);
        // This is always the clear icon here, whereas the library can put a voice button in this
        // place instead.
        centerSearchRightImageView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        centerSearchRightImageView.setOnClickListener(v -> {
            centerSearchEditText.setText("");
            click(v, ACTION_SEARCH_DELETE, null);
        });
        centerSearchView.addView(centerSearchEditText, new LinearLayout.LayoutParams(0, -2, 1));
        centerSearchView.addView(centerSearchRightImageView, new LinearLayout.LayoutParams((int) (24 * dp), (int) (24 * dp)));

        int centerType = integer(attrs, "centerType", 1);
        // the search box takes its field's own height (text and padding), centred in the bar
        LayoutParams clp = new LayoutParams(centerType == 2 ? -1 : -2, centerType == 2 ? -2 : -1);
        clp.addRule(CENTER_IN_PARENT);
        if (centerType == 2) clp.setMargins((int) (48 * dp), 0, (int) (48 * dp), 0);
        bar.addView(centerType == 2 ? centerSearchView : centerLayout, clp);
        if (centerType == 0) centerLayout.setVisibility(GONE);

        if (bool(attrs, "showBottomLine")) {
            View line = new View(context);
            Integer lineColor = color(attrs, "bottomLineColor");
            line.setBackgroundColor(lineColor != null ? lineColor : Color.parseColor("#DDDDDD"));
            LayoutParams llp = new LayoutParams(-1, Math.max(1, (int) (0.5f * dp)));
            llp.addRule(ALIGN_PARENT_BOTTOM);
            addView(line, llp);
        }
    }

    private TextView text(Context context, AttributeSet attrs, String part, int pad) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, 0, pad, 0);
        view.setText(string(attrs, part + "Text"));
        Integer c = color(attrs, part + "TextColor");
        view.setTextColor(c != null ? c : Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen(attrs, part + "TextSize", 15 * getResources().getDisplayMetrics().scaledDensity));
        return view;
    }

    private ImageButton button(Context context, AttributeSet attrs, String attr, int pad) {
        ImageButton view = new ImageButton(context);
        view.setBackground(null);
        view.setPadding(pad, 0, pad, 0);
        TypedArray a = find(attrs, attr);
        if (a != null) {
            view.setImageDrawable(a.getDrawable(0));
            view.setId(a.getResourceId(0, View.NO_ID)); // the start names an image button by the image it shows
            a.recycle();
        }
        return view;
    }

    private void addSide(RelativeLayout bar, View shown, int rule, int type) {
        for (View v : shown == leftTextView || shown == leftImageButton
                ? new View[]{leftTextView, leftImageButton} : new View[]{rightTextView, rightImageButton}) {
            LayoutParams lp = new LayoutParams(-2, -1);
            lp.addRule(rule);
            v.setVisibility(v == shown && type != 0 ? VISIBLE : GONE);
            bar.addView(v, lp);
        }
    }

    private void click(View v, int action, String extra) {
        if (listener != null) listener.onClicked(v, action, extra);
    }

    private TypedArray find(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i)) && attrs.getAttributeNameResource(i) != 0) {
                return getContext().obtainStyledAttributes(attrs, new int[]{attrs.getAttributeNameResource(i)});
            }
        }
        return null;
    }

    private String string(AttributeSet attrs, String name) {
        TypedArray a = find(attrs, name);
        if (a == null) return null;
        String s = a.getString(0);
        a.recycle();
        return s;
    }

    private Integer color(AttributeSet attrs, String name) {
        TypedArray a = find(attrs, name);
        if (a == null) return null;
        int c = a.getColor(0, 0);
        a.recycle();
        return c;
    }

    private float dimen(AttributeSet attrs, String name, float def) {
        TypedArray a = find(attrs, name);
        if (a == null) return def;
        float d = a.getDimension(0, def);
        a.recycle();
        return d;
    }

    private int integer(AttributeSet attrs, String name, int def) {
        TypedArray a = find(attrs, name);
        if (a == null) return def;
        int i = a.getInt(0, def);
        a.recycle();
        return i;
    }

    private boolean bool(AttributeSet attrs, String name) {
        TypedArray a = find(attrs, name);
        if (a == null) return false;
        boolean b = a.getBoolean(0, false);
        a.recycle();
        return b;
    }

    /** The default back button: a dark chevron, 24dp square. */
    private static class BackArrow extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float size;

        BackArrow(float dp) {
            size = 24 * dp;
            paint.setColor(Color.parseColor("#333333"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * dp);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX(), cy = b.exactCenterY(), h = b.height() / 4f;
            canvas.drawLine(cx + h / 2, cy - h, cx - h / 2, cy, paint);
            canvas.drawLine(cx - h / 2, cy, cx + h / 2, cy + h, paint);
        }

        @Override public int getIntrinsicWidth() { return (int) size; }
        @Override public int getIntrinsicHeight() { return (int) size; }
        @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }
        @Override public void setColorFilter(ColorFilter colorFilter) { paint.setColorFilter(colorFilter); }
        @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setStatusBarColor(int color) {
        statusBar.setBackgroundColor(color);
    }

    public void setCenterView(View view) {
        if (centerCustomView != null) centerLayout.removeView(centerCustomView);
        centerCustomView = view;
        centerTextView.setVisibility(GONE);
        centerSubTextView.setVisibility(GONE);
        centerLayout.setVisibility(VISIBLE);
        centerLayout.addView(view, new LinearLayout.LayoutParams(-2, -1));
    }

    public TextView getLeftTextView() { return leftTextView; }
    public ImageButton getLeftImageButton() { return leftImageButton; }
    public TextView getRightTextView() { return rightTextView; }
    public ImageButton getRightImageButton() { return rightImageButton; }
    public TextView getCenterTextView() { return centerTextView; }
    public TextView getCenterSubTextView() { return centerSubTextView; }
    public EditText getCenterSearchEditText() { return centerSearchEditText; }
    public ImageView getCenterSearchRightImageView() { return centerSearchRightImageView; }
}
