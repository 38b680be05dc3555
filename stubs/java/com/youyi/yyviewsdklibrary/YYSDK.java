package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;

/**
 * Replacement for com.youyi.yyviewsdklibrary (see README): a confirm dialog, a one-field input
 * dialog, and plain stand-in dialogs for the SDK's personal-information and sharing lists.
 */
public class YYSDK {
    private static final YYSDK INSTANCE = new YYSDK();

    public static YYSDK getInstance() {
        return INSTANCE;
    }

    public void showSure(Context context, String title, String msg, String cancelText, String sureText,
                         boolean cancelable, boolean cancelOnTouchOutside,
                         OnConfirmListener onConfirm, OnCancelListener onCancel) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(cancelText, (d, which) -> onCancel.onCancel())
                .setPositiveButton(sureText, (d, which) -> onConfirm.onConfirm())
                .setCancelable(cancelable)
                .show();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public void showEdit(Context context, String title, String hint, String text, OnInputConfirmListener onConfirm) {
        EditText input = new EditText(context);
        input.setHint(hint);
        input.setText(text);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> onConfirm.onConfirm(input.getText().toString()))
                .show();
    }

    public void jumpShareList(Activity activity) {
        showList(activity, "个人信息收集清单");
    }

    public void jumpShareSDK(Activity activity) {
        showList(activity, "第三方信息共享清单");
    }

    private void showList(Activity activity, String title) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("此清单由 SDK 提供，本版本以替身代替。")
                .setPositiveButton("确定", null)
                .show();
    }
}
