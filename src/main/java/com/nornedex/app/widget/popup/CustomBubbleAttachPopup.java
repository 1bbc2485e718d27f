/*
 * A small bubble menu attached above a view that offers copy, report and delete. onCreate hides
 * items by type: TYPE_OTHER hides delete and its divider, TYPE_SELF hides report and the delete
 * divider, and any other type leaves all three visible. Each tap forwards one ACTION_ constant to
 * the ActionListener, and the menu does not close itself. show wires the listener, type and bubble
 * styling in one call.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

public class CustomBubbleAttachPopup extends BubbleAttachPopupView {

    /**
     * Action codes passed to ActionListener.onAction to say which item was tapped.
     */
    public static final int ACTION_COPY = 101;
    public static final int ACTION_REPORT = 102;
    public static final int ACTION_DELETE = 103;

    /**
     * Type values read by onCreate to decide which menu items are hidden.
     */
    public static final int TYPE_OTHER = 0;
    public static final int TYPE_SELF = 1;

    private ActionListener actionListener;
    private int type = TYPE_OTHER;

    public CustomBubbleAttachPopup(@NonNull Context context) {
        super(context);
    }

    public interface ActionListener {
        void onAction(BubbleAttachPopupView popupView, int action);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_bubble_attach;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvCopy = findViewById(R.id.tv_copy);
        View lineCopy = findViewById(R.id.line_copy);
        TextView tvDelete = findViewById(R.id.tv_delete);
        View lineDelete = findViewById(R.id.line_delete);
        TextView tvReport = findViewById(R.id.tv_report);
        // type must be set before the popup is created; a change after that has no effect on which
        // items are visible.
        switch (type) {
            case TYPE_OTHER:
                tvDelete.setVisibility(View.GONE);
                lineDelete.setVisibility(View.GONE);
                break;
            case TYPE_SELF:
                tvReport.setVisibility(View.GONE);
                lineDelete.setVisibility(View.GONE);
                break;
        }
        tvCopy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onAction(CustomBubbleAttachPopup.this, ACTION_COPY);
                }
            }
        });

        tvReport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onAction(CustomBubbleAttachPopup.this, ACTION_REPORT);
                }
            }
        });

        tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onAction(CustomBubbleAttachPopup.this, ACTION_DELETE);
                }
            }
        });

    }

    /**
     * Places the bubble above v, 5 dp off, with no dimmed backdrop. Dimensions go through dp2px so
     * they scale with screen density.
     */
    public static void show(Context context, View v, int type, ActionListener actionListener) {
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .atView(v)
                .popupPosition(PopupPosition.Top)
                .hasShadowBg(false)
                .offsetY(XPopupUtils.dp2px(context, 5f))
                .asCustom(new CustomBubbleAttachPopup(context)
                        .setActionListener(actionListener)
                        .setType(type)
                        .setBubbleBgColor(context.getResources().getColor(R.color.textColorSecondary))
                        .setBubbleRadius(XPopupUtils.dp2px(context, 5f))
                        .setArrowWidth(XPopupUtils.dp2px(context, 8f))
                        .setArrowHeight(XPopupUtils.dp2px(context, 3f))
                        .setArrowRadius(XPopupUtils.dp2px(context, 1f)))
                .show();
    }

    public CustomBubbleAttachPopup setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public CustomBubbleAttachPopup setType(int type) {
        this.type = type;
        return this;
    }
}
