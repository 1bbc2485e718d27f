/*
 * Shows a row of circular, stroked avatar images that overlap horizontally inside a scroll view.
 * The three-argument constructor reads the styled attributes and then calls buildViews. buildViews
 * creates every slot once, inside a wrap-content RelativeLayout, and sets each slot's left margin
 * so neighbours overlap. setAvatarData then fills, shows and wires clicks on those prebuilt slots,
 * hiding the rest. setAvatarListListener instead hides all slots and hands the list to the caller.
 */
package com.nornedex.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.ImageLoader;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 头像列表布局 内部是RelativeLayout
 */
public class AvatarListLayout extends HorizontalScrollView {
    /**
     * Default diameter in pixels for 50dp, used when all_size is absent. It is also the corner
     * radius, which makes each slot circular.
     */
    private int avatarSize = Math.round(SizeUtils.dp2px(MusicApp.getAppContext2(), 50f));
    private int avatarCount = 6;
    /**
     * Fraction of each avatar covered by its neighbour. The constructor caps it at 1, and at 1
     * every slot sits at the same spot.
     */
    private float overlapRatio = .3f;
    private Context context;
    private boolean reversed = false;

    private int strokeColor;
    private float strokeWidth = 0f;
    private List<BLImageView> itemViews;
    private AvatarClickListener clickListener;

    public AvatarListLayout(Context context) {
        this(context, null);

    }

    private void hideAll() {
        for (BLImageView view : itemViews) view.setVisibility(GONE);
    }

    private void buildViews() {
        setHorizontalScrollBarEnabled(false);
        final RelativeLayout viewGroup = new RelativeLayout(context);
        // Step between slot origins. Example: a 50 px size and ratio 0.3 give 50 - 15 = 35 px, so
        // 15 px of each avatar is covered.
        final int marginRight = avatarSize - (int) (avatarSize * overlapRatio);

        itemViews = new ArrayList<>(avatarCount);
        for (int i = 0; i < avatarCount; i++) {
            BLImageView imageView = new BLImageView(context);
            imageView.setId(i + imageView.hashCode());
            imageView.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(avatarSize)
                    .setStrokeWidth(strokeWidth)
                    .setStrokeColor(strokeColor)
                    .build());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    this.avatarSize, this.avatarSize);
            // Both branches align to the left edge and differ only in margin order. Unreversed,
            // slot i sits at (count - i - 1) * step, so the last slot is at 0. Reversed, slot i
            // sits at i * step. With 6 slots and a 35 px step the margins run from 175 down to 0,
            // or from 0 up to 175, making a 225 px row.
            if (!reversed) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.setMargins((avatarCount - i - 1) * marginRight, 0, 0, 0);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.setMargins(i * marginRight, 0, 0, 0);
            }
            viewGroup.addView(imageView, layoutParams);
            itemViews.add(imageView);
        }
        // -2 is WRAP_CONTENT, so the inner layout takes the full row width and the scroll view can
        // scroll it.
        viewGroup.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        addView(viewGroup);
    }

    /**
     * Null or empty input returns before hideAll, leaving the current avatars shown. Users fill
     * slots from index count - 1 downward. The first user lands at the left edge when unreversed
     * and at the right edge when reversed. The index == 0 return drops users beyond the slot
     * count. Any exception, such as from a null user, is printed and swallowed, and the slots
     * already filled stay visible.
     */
    public void setAvatarData(List<AvatarUser> list) {
        try {
            if (list == null || list.size() == 0) return;
            hideAll();
            int index = avatarCount - 1;
            for (AvatarUser user : list) {
                ImageLoader.loadAvatar(context, itemViews.get(index), user.getHeadImgUrl());
                ImageView avatarView = itemViews.get(index);
                avatarView.setVisibility(VISIBLE);
                avatarView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) clickListener.onAvatarClick(avatarView, user);
                    }
                });
                if (index == 0) return;
                index--;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides every slot, then passes the live slot list so the caller can load and show avatars
     * itself. The listener must not be null.
     */
    public void setAvatarListListener(AvatarListListener avatarListListener) {
        hideAll();
        avatarListListener.onItemsReady(itemViews);

    }

    public void setOnAvatarClickListener(AvatarClickListener avatarClickListener) {
        clickListener = avatarClickListener;
    }

    public interface AvatarListListener {
        void onItemsReady(List<BLImageView> views);
    }

    public AvatarListLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AvatarListLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        // All attributes are read before buildViews because slot size, overlap, order and stroke
        // are fixed when the slots are created. Changing these fields afterwards does not affect
        // built slots.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AvatarListLayout);
        avatarCount = typedArray.getInt(R.styleable.AvatarListLayout_all_maxCount, avatarCount);
        avatarSize = (int) typedArray.getDimension(R.styleable.AvatarListLayout_all_size, avatarSize);
        overlapRatio = typedArray.getFloat(R.styleable.AvatarListLayout_all_offset, overlapRatio);
        overlapRatio = overlapRatio > 1f ? 1f : overlapRatio;
        this.reversed = typedArray.getBoolean(R.styleable.AvatarListLayout_all_rightTop, this.reversed);
        strokeColor = typedArray.getColor(R.styleable.AvatarListLayout_all_strokeColor, Color.parseColor("#00000000"));
        strokeWidth = typedArray.getDimension(R.styleable.AvatarListLayout_all_strokeWidth, strokeWidth);
        buildViews();
        typedArray.recycle();
    }

    /**
     * Array form with the same rules as the List overload. Null or empty input keeps the current
     * avatars, the first element goes to slot count - 1, and extra elements are dropped.
     */
    public void setAvatarData(AvatarUser[] list) {
        try {
            if (list == null || list.length == 0) return;
            hideAll();
            int index = avatarCount - 1;
            for (AvatarUser user : list) {
                ImageLoader.loadAvatar(context, itemViews.get(index), user.getHeadImgUrl());
                ImageView avatarView = itemViews.get(index);
                avatarView.setVisibility(VISIBLE);
                avatarView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) clickListener.onAvatarClick(avatarView, user);
                    }
                });
                if (index == 0) return;
                index--;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface AvatarClickListener {
        void onAvatarClick(View v, AvatarUser user);
    }
}
