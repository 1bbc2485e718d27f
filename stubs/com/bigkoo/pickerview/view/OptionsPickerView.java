// Stand-in for Android-PickerView (not served): OptionsPickerView, a bottom dialog with the caller's
// layout (its "optionspicker" container, if any, holds the wheel) and one wheel (a NumberPicker).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final NumberPicker wheel;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        // The picker is always shown in a Dialog here, while the library by default adds the
        // picker to the activity's decor view unless dialog mode is set.
        dialog = new Dialog(options.context);
        wheel = new NumberPicker(options.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener((p, o, n) -> {
            if (options.changeListener != null) options.changeListener.onOptionsSelectChanged(n, 0, 0);
        });
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        ViewGroup wheelParent = root;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            int id = options.context.getResources().getIdentifier("optionspicker", "id", options.context.getPackageName());
            View holder = id == 0 ? null : custom.findViewById(id);
            if (holder instanceof ViewGroup) wheelParent = (ViewGroup) holder;
            if (options.customListener != null) options.customListener.customLayout(custom);
        }
        wheelParent.addView(wheel, new LinearLayout.LayoutParams(-1, -2));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setPicker(List<T> optionsItems) {
        String[] names = new String[Math.max(1, optionsItems.size())];
        names[0] = "";
        for (int i = 0; i < optionsItems.size(); i++) names[i] = String.valueOf(optionsItems.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.max(0, Math.min(options.option1, names.length - 1)));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        if (options.selectListener != null) options.selectListener.onOptionsSelect(wheel.getValue(), 0, 0, wheel);
    }
}
