/*
 * Wrapping row layout that places children left to right and starts a new row when the next child
 * would pass the right padding edge. It also keeps a list of up to five SubjectBean topics, each
 * shown as a SubjectLableView with a remove icon. onMeasure measures the children, then compute()
 * works out each child's bounds and stores them as a Rect in the child's tag. onLayout only reads
 * those tags back, so it relies on measure having run first. Adding or removing a topic reports
 * the new count to the listener.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nornedex.app.bean.SubjectBean;
import com.nornedex.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowLayout extends ViewGroup {

    private ArrayList<SubjectBean> mLabels=new ArrayList<>();
    public onFlowLayoutListen getOnFlowLayoutListen() {
        return onFlowLayoutListen;
    }

    public void setOnFlowLayoutListen(onFlowLayoutListen onFlowLayoutListen) {
        this.onFlowLayoutListen = onFlowLayoutListen;
    }

    private onFlowLayoutListen onFlowLayoutListen;
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ArrayList<SubjectBean> getmLabels() {
        return mLabels;
    }

    public void setmLabels(ArrayList<SubjectBean> mLabels) {
        this.mLabels = mLabels;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // With no width limit the available width is Integer.MAX_VALUE, so all children stay on
        // one row.
        Map<String, Integer> map = compute(widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingRight());
        int width = 0;
        int height = 0;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // Otherwise the width comes from compute(): the right edge of the last child when
            // everything fits on one row, or the full available width once any row wraps.
            width = map.get("allChildWidth");
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = map.get("allChildHeight");
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            Rect rect = (Rect) getChildAt(i).getTag();
            view.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    private Map<String, Integer> compute(int sizeWidth) {
        int leftOffset = getPaddingLeft();
        int topOffset = getPaddingTop();
        int currentLineHeight = 0;
        boolean isFirstLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
            int childWidth = width + lp.leftMargin + lp.rightMargin;
            int childHeight = height + lp.topMargin + lp.bottomMargin;
            // Example with no padding, an available width of 300 and children 120 wide including
            // margins: the first two sit at 0–120 and 120–240, and the third wraps because 240 +
            // 120 > 300. A first child wider than the row also takes this branch, but topOffset
            // grows by 0, so it stays on the top row.
            if (leftOffset + childWidth > sizeWidth) {
                isFirstLine = false;
                leftOffset = getPaddingLeft();
                topOffset = topOffset + currentLineHeight;//换行重新开始计算高度
                currentLineHeight = childHeight;
            }
            currentLineHeight = Math.max(currentLineHeight, childHeight);
            leftOffset = leftOffset + childWidth;
            // leftOffset has already moved past this child, so subtracting childWidth gives its
            // start, and the margins are then taken off each side.
            Rect rect = new Rect(leftOffset - childWidth + lp.leftMargin, topOffset + lp.topMargin, leftOffset - lp.rightMargin, topOffset + childHeight - lp.bottomMargin);
            view.setTag(rect);
        }
        Map<String, Integer> map = new HashMap();
        if (isFirstLine) {
            map.put("allChildWidth", leftOffset);
        } else {
            map.put("allChildWidth", sizeWidth);
        }
        // The height covers all rows: the top of the last row plus its tallest child, plus bottom
        // padding. Top padding is already inside topOffset.
        map.put("allChildHeight", topOffset + currentLineHeight + getPaddingBottom());
        return map;
    }

    /**
     * 添加标签
     *
     * @param subject 话题内容
     */
    public void addSubjectLable(final SubjectBean subject) {
        // At most five topics are kept; a sixth shows a toast and is ignored.
        if(mLabels.size() >= 5) {
            ToastUtils.show("话题长度已满");
            return;
        }
        for ( SubjectBean label:mLabels) {
            // Topics with an equal title count as duplicates and are rejected with a toast.
            if(label.getSubjectTitle().equals(subject.getSubjectTitle())){
                ToastUtils.show("话题已选");
                return;
            }
        }
        // LinearLayout.LayoutParams is a MarginLayoutParams, which is the type compute() casts
        // each child's params to.
        LinearLayout.LayoutParams fParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fParams.setMargins(10, 5, 10, 5);
         final SubjectLableView  subjectLableView = new SubjectLableView(getContext());
        subjectLableView.getTextView().setText(subject.getSubjectTitle());
        subjectLableView.getImageView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                removeView(subjectLableView);
                // Removes the topic from the list by equals(), then reports the smaller count. The
                // listener must already be set, because it is called here and in the add path
                // without a null check.
                mLabels.remove(subject);
                onFlowLayoutListen.del(mLabels.size());
            }
        });
        subjectLableView.setPadding(28, 10, 28, 10);
        subjectLableView.setLayoutParams(fParams);
        addView(subjectLableView);
        mLabels.add(subject);
        onFlowLayoutListen.add(mLabels.size());
    }
    public void addAllData(List<SubjectBean> data){
        if (data==null)return;
        for (int i = 0; i < data.size(); i++) {
            // Each item goes through the same limit and duplicate checks, so items past the fifth
            // and repeated titles are dropped.
            addSubjectLable(data.get(i));
        }
    }
    public interface onFlowLayoutListen {
        void add(int size);

        void del(int size);
    }
}
