// Stand-in for ExpandableTextView (not served): StatusType, expanded or shrunk.
package com.ctetin.expandabletextviewlibrary.model;

public enum StatusType {
    STATUS_EXPAND, STATUS_CONTRACT
}
