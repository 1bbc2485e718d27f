package com.nornedex.app.widget.stickydecoration;

/** Names the group of each adapter row for a StickyDecoration. */
public interface StickyGroupCallback {
    /** Title of the row's group; rows next to each other with the same title form one group. */
    String getGroupTitle(int position);

    /** How many leading characters of the title are drawn in the accent colour (0 for none). */
    int getGroupTitleLength(int position);
}
