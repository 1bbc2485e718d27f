package com.fenmevo.functioninterface;

/**
 * Viewer toolbar clicks (group 1) and signing messages (group 2) with their index and data.
 */
public interface SelectedItemIndex {
    void onItemClick(int groupCode, int index, String data);
}
