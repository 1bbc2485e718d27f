package org.melrodex.list.holder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The Class ViewHolder.
 */

public class ViewHolder {
/** The icon. */
    public ImageView icon;

    /** The title. */
    public TextView title;

    /** The subtitle. */
    public TextView subtitle;

    /** The checkbox. */
    public CheckBox checkBox;

    /** The details. */
    public TextView details;

    
}
