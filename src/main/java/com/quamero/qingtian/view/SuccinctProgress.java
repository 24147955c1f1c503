/*
 * Shows a modal dialog with a progress bar and a percent label, and updates both from messages
 * posted to the public handler. showSuccinctProgress must run before any message arrives, because
 * it binds the views the handler writes to. Until then an update throws and is only logged.
 */
package com.quamero.qingtian.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamero.qingtian.R;

import java.text.DecimalFormat;

public class SuccinctProgress {
    public ProgressDialog pd;
    private TextView mJindu;
    private ProgressBar progress;
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                progress.setMax(100);
                Bundle data = msg.getData();
                // The value is a fraction under key "data", and a missing key reads as 0. For
                // example, 0.456 times 100 gives 45.6, which the "0" pattern rounds to "46".
                float percent = data.getFloat("data");
                DecimalFormat df = new DecimalFormat("0");
                String result = df.format(percent*100);
                mJindu.setText(result+"%");
                // Parsing succeeds because the "0" pattern yields a whole number. A result over
                // 100 is clamped by the bar to its maximum.
                progress.setProgress(Integer.parseInt(result));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void showSuccinctProgress(Context context, boolean touchOutSide, boolean keyBackAble) {
        // Each call closes the dialog still showing, then builds a new one and rebinds the views the
        // handler updates.
        dismiss();
        pd = new ProgressDialog(context, R.style.translate_dialog);
        pd.setCanceledOnTouchOutside(touchOutSide);
        pd.setCancelable(keyBackAble);
        RelativeLayout.LayoutParams imParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_update_progress, null);
        progress = inflate.findViewById(R.id.progress);
        mJindu = inflate.findViewById(R.id.progress_jindu);
        AnimationUtils anim = new AnimationUtils();
        Animation load = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        pd.show();
        // The content is set after show, so the inflated layout replaces the dialog's default one.
        pd.setContentView(inflate, imParams);
    }

    public boolean isShowing() {
        // The dialog is null until the first show.
        return pd != null && pd.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            pd.dismiss();
        }
    }


}
