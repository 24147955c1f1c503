/*
 * Shows a two-button AlertDialog with the given message. Each button press goes to the matching
 * callback of one listener.
 */
package com.qingtian.mylibrary.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class MyDialogUtils {

    /**
     * 显示提示框：确定调 onSure，取消调 onCancel
     */
    public static void creatDialog(Context context, String msg, final OnDialogClickItenListener listener) {
        // The dialog is shown at once and not returned. AlertDialog buttons close the dialog after
        // their handler runs.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSure();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    /**
     * Callbacks for the positive and negative buttons; implementers must supply both.
     */
    public interface OnDialogClickItenListener {
        void onSure();

        void onCancel();
    }
}
