/*
 * Shows up to imageMaxCount round avatars overlapping in one horizontal row inside a scroll view.
 * The constructor reads the count, size, overlap fraction and stacking side from XML. init then
 * builds every image view once in a RelativeLayout, each offset by a fixed step. setAvatarList and
 * setAvatarListListener later hide every view and reveal only the filled ones.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.utils.SizeUtils;
import com.kproduce.roundcorners.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class AvatarListLayout extends HorizontalScrollView {

    private List<RoundImageView> imageViewList;

    private int imageSize = Math.round(SizeUtils.dp2px(MusicApp.getAppContext2(), 50));

    private int imageMaxCount = 6;

    private float imageOffset = 0.3f;

    private Context context;

    private boolean isRightTop = false;


    public AvatarListLayout(Context context) {
        this(context, null);
    }

    public AvatarListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        // init() must run after these reads because it depends on them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AvatarListLayout);
        imageMaxCount = typedArray.getInt(R.styleable.AvatarListLayout_all_maxCount, imageMaxCount);
        imageSize = (int) typedArray.getDimension(R.styleable.AvatarListLayout_all_size, imageSize);
        imageOffset = typedArray.getFloat(R.styleable.AvatarListLayout_all_offset, imageOffset);
        // Only the upper bound is clamped; an offset of 1 makes the step 0 and stacks every avatar
        // on the same spot.
        imageOffset = imageOffset > 1 ? 1 : imageOffset;
        isRightTop = typedArray.getBoolean(R.styleable.AvatarListLayout_all_rightTop, isRightTop);
        init();
        typedArray.recycle();
    }


    private void init() {
        setHorizontalScrollBarEnabled(false);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Step between neighbours: with imageSize 150 px and offset 0.3 it is 150 - 45 = 105 px,
        // so each avatar overlaps the next by 45 px.
        int overSize = this.imageSize - (int) (imageSize * imageOffset);
        this.imageViewList = new ArrayList<>(imageMaxCount);
        for (int i = 0; i < imageMaxCount; i++) {
            RoundImageView view = new RoundImageView(context);
            view.setId(view.hashCode() + i);
            view.setRadius(this.imageSize);
            view.setStrokeWidthColor(1, Color.WHITE);
            int imageSize = this.imageSize;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageSize, imageSize);

            // Later children of a RelativeLayout draw on top. By default index 0 sits rightmost,
            // so the leftmost view, which has the highest index, is on top. With isRightTop, index
            // 0 is leftmost and the rightmost avatar is on top.
            if (!isRightTop) {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.setMargins((imageMaxCount - i - 1) * overSize, 0, 0, 0);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.setMargins(i * overSize, 0, 0, 0);
            }

            relativeLayout.addView(view, params);
            imageViewList.add(view);
        }
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        addView(relativeLayout);
    }



    public void setAvatarListListener(ShowAvatarListener listener) {
        hideAllImageView();
        // The listener receives every view, all hidden, and must set images and visibility itself.
        listener.showImageView(imageViewList);
    }


    public void setAvatarList(List<Integer> avatarList) {
        if (avatarList == null) {
            return;
        }
        hideAllImageView();
        // Fills from the last index downward, so by default the first avatar lands in the leftmost
        // slot. With 6 slots and 2 avatars, indices 5 and 4 show: at margins 0 and one step, or
        // with isRightTop at 5 and 4 steps, the right end. Avatars beyond the slot count are
        // ignored, and an empty list leaves everything hidden.
        int i = imageMaxCount - 1;
        for (int avatar : avatarList) {
            imageViewList.get(i).setImageResource(avatar);
            imageViewList.get(i).setVisibility(VISIBLE);
            if (i == 0) {
                break;
            }
            i--;
        }
    }


    private void hideAllImageView() {
        for (RoundImageView v : imageViewList) {
            v.setVisibility(GONE);
        }

    }

    public interface ShowAvatarListener {
        void showImageView(List<RoundImageView> roundImageViewList);
    }
}
