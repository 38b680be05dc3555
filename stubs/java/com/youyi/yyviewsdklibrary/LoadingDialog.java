package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Replacement for com.youyi.yyviewsdklibrary (see README): one loading dialog with a message.
 */
public class LoadingDialog {
    private static ProgressDialog dialog;

    public enum DialogType {
        CENTER
    }

    public static void show(Activity activity, DialogType type, boolean cancelable, String msg) {
        hidden();
        dialog = ProgressDialog.show(activity, null, msg, true, cancelable);
    }

    public static void hidden() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
