package com.fenmevo.functioninterface;

/**
 * Reports which button of the viewer's message dialog was pressed (true = confirm).
 */
public interface GetShowDialogResult {
    void onDialogClick(boolean isConfirm);
}
