package com.youyi.yyviewsdklibrary.Dialog.interfaces;

/**
 * Replacement for com.youyi.yyviewsdklibrary (see README).
 */
public interface OnConfirmListener {
    void onConfirm();
}
