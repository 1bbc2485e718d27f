// Stand-in for Kongzue DialogV3 (not served): BottomMenu, a list of choices with a cancel button at the bottom of the screen.
package com.kongzue.dialog.v3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class BottomMenu extends BaseDialog {
    private final String title;
    private final String[] menuList;
    private final OnMenuItemClickListener listener;
    private String cancelButtonText = "取消";

    protected BottomMenu(AppCompatActivity context, String title, String[] menuList, OnMenuItemClickListener listener) {
        super(context);
        this.title = title;
        this.menuList = menuList;
        this.listener = listener;
        align = ALIGN.BOTTOM;
    }

    public static BottomMenu show(AppCompatActivity context, String[] menuList, OnMenuItemClickListener listener) {
        return show(context, null, menuList, listener);
    }

    public static BottomMenu show(AppCompatActivity context, String title, String[] menuList, OnMenuItemClickListener listener) {
        BottomMenu menu = new BottomMenu(context, title, menuList, listener);
        menu.showDialog();
        return menu;
    }

    public BottomMenu setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public BottomMenu setCancelButtonText(String text) {
        cancelButtonText = text;
        refreshView();
        return this;
    }

    /**
     * The style is stored but createView never reads it, so every style looks the same here,
     * whereas the library draws a different layout for each style.
     */
    public BottomMenu setStyle(DialogSettings.STYLE style) {
        this.style = style;
        return this;
    }

    @Override
    protected View createView() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int gap = dp(context, 8);
        root.setPadding(gap, gap, gap, gap);
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackground(box(context, 0xFFFFFFFF));
        if (title != null) items.addView(text(context, title, 13, 0xFF888888));
        for (int i = 0; i < menuList.length; i++) {
            final int index = i;
            View item = text(context, menuList[i], 16, 0xFF2563EB);
            item.setOnClickListener(v -> {
                doDismiss();
                if (listener != null) listener.onClick(menuList[index], index);
            });
            items.addView(item);
        }
        root.addView(items);
        View cancel = text(context, cancelButtonText, 16, buttonColor(0xFF2563EB));
        cancel.setBackground(box(context, 0xFFFFFFFF));
        cancel.setOnClickListener(v -> doDismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.topMargin = gap;
        root.addView(cancel, lp);
        return root;
    }
}
