/*
 * Horizontal row of count star icons, four by default, each a 15dp square CircleImageView with a
 * 6dp right margin. setCount clears the row and rebuilds it at the new count, and getList returns
 * the children as ImageViews.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nornedex.app.R;
import com.nornedex.app.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 星号图标的横向布局
 */
public class HeadLinearLayout extends LinearLayout {
    private int count=4;
    public HeadLinearLayout(Context context) {
        this(context,null);
    }

    public HeadLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HeadLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public int getCount() {
        return count;
    }

    /**
     * A count of zero or less leaves the row empty, because the loop in init() then adds nothing.
     */
    public void setCount(int count) {
        this.count = count;
        removeAllViews();
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < count; i++) {
            addView(obtainTextView());
        }
    }

    private ImageView obtainTextView() {
        CircleImageView view=new CircleImageView(getContext());
        LayoutParams lp=new LayoutParams(SizeUtils.dp2px(getContext(),15),SizeUtils.dp2px(getContext(),15));
        view.setImageResource(R.drawable.icon_star);
        lp.setMargins(0,0,SizeUtils.dp2px(getContext(),6),0);
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Casts every child, so a non-ImageView child added from outside would make this throw
     * ClassCastException.
     */
    public List<ImageView> getList(){
        List<ImageView> list=new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            list.add((ImageView)getChildAt(i));
        }
        return list;
    }
}
