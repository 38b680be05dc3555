package com.youyi.yyviewsdklibrary.Dialog.interfaces;

/**
 * Replacement for com.youyi.yyviewsdklibrary (see README).
 */
public interface OnCancelListener {
    void onCancel();
}
