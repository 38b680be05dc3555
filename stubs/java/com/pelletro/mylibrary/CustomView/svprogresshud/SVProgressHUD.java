package com.pelletro.mylibrary.CustomView.svprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Replacement for com.pelletro.mylibrary (see README): one progress dialog with a status line.
 */
public class SVProgressHUD {
    private static ProgressDialog dialog;

    public static void showWithStatus(Context context, String status) {
        dismiss();
        dialog = ProgressDialog.show(context, null, status);
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
