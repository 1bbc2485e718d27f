// Stand-in for NoboButton (not served): a button; its nb_text attribute (found by name) sets the text.
package com.ornach.nobobutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class NoboButton extends AppCompatButton {
    public NoboButton(Context context) {
        this(context, null);
    }

    public NoboButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the nb_text attribute is read here, so nb_radius and the library's other nb_
        // attributes have no effect in this stub.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("nb_text".equals(attrs.getAttributeName(i)) && attrs.getAttributeNameResource(i) != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrs.getAttributeNameResource(i)});
                setText(a.getText(0));
                a.recycle();
            }
        }
    }
}
