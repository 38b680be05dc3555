package com.pelletro.mylibrary.Utils01;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Replacement for com.pelletro.mylibrary (see README): shows a layout as a dialog.
 */
public class LayoutDialogUtil {

    /**
     * Returns a dialog that already shows the layout.
     */
    public static Dialog createDialog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }
}
