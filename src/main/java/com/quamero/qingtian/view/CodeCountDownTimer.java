package com.quamero.qingtian.view;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60 s countdown of a "get code" view, as in FindPwdActivity: disabled and showing the seconds
 * left while it runs, "重新获取" afterwards.
 */
public class CodeCountDownTimer extends CountDownTimer {

    private final TextView mCodeView;

    public CodeCountDownTimer(TextView codeView) {
        // 60000 ms in all, a tick every 1000 ms.
        super(60000, 1000);
        mCodeView = codeView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors: 59999 ms left shows 59s.
        mCodeView.setText("剩余:" + millisUntilFinished / 1000 + "s");
        // Disabled on every tick, so the view cannot be clicked while counting.
        mCodeView.setEnabled(false);
    }

    @Override
    public void onFinish() {
        mCodeView.setText("重新获取");
        mCodeView.setEnabled(true);
    }
}
