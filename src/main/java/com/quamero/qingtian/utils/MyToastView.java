/*
 * Shows a short toast with a custom layout and keeps at most one on screen through the static
 * toast field. Building an instance inflates the layout, sets the text and replaces the shared
 * toast, cancelling the previous one. setGravity and show then act on that shared toast, so they
 * must follow construction. Off the main thread each step is posted to the Activity's UI thread,
 * which runs the tasks in posting order, so in that case the context must be an Activity.
 */
package com.quamero.qingtian.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quamero.qingtian.R;
import com.qingtian.mylibrary.utils.MyPublic;

public class MyToastView {


  private final Context context;
  /**
   * Shared by all instances, so a new instance or cancel() acts on whichever toast was built last.
   */
  public  static Toast toast;
  private View view;

  public MyToastView(Context context, Object mText) {
    LayoutInflater inflater = LayoutInflater.from(context);
    this.context = context;
    // Inflated without a parent, because the toast supplies its own window.
    view = inflater.inflate(R.layout.toast_view, null);
    TextView tv = view.findViewById(R.id.toast_text);
    settoast(tv, mText);


  }


  public void setGravity(int gravity, int xOffset, int yOffset) {
    // Off the main thread the toast is only built in a posted task, so the gravity is posted after it.
    if (MyPublic.isMainThread(context)) {
      toast.setGravity(gravity, xOffset, yOffset);
    } else {
      ((Activity) context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          toast.setGravity(gravity, xOffset, yOffset);
        }
      });
    }
  }

  /**
   * The text goes through String.valueOf, so a null value is shown as "null".
   */
  public static void setCenter(Context context, Object mText) {
    MyToastView mToast = new MyToastView(context, mText);
    mToast.setGravity(Gravity.CENTER, 0, 0);
    mToast.show(context);
  }

  public static void setTop(Context context, String mText) {
    MyToastView mToast = new MyToastView(context, mText);
    mToast.setGravity(Gravity.TOP, 0, 0);
    mToast.show(context);
  }


  public static void setBottom(Context context, String mText) {
    MyToastView mToast = new MyToastView(context, mText);
    mToast.setGravity(Gravity.BOTTOM, 0, 0);
    mToast.show(context);
  }


  public void show(Context context) {

    // Off the main thread this post is queued after the task that built the toast, so show acts on
    // the new toast rather than the one it replaced.
    boolean mainThread = MyPublic.isMainThread(context);
    if (mainThread) {
      toast.show();
    } else {
      ((Activity) context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          toast.show();
        }
      });
    }
  }


  private void settoast(TextView tv, Object mText) {
    boolean mainThread = MyPublic.isMainThread(context);
    if (mainThread) {
      tv.setText(String.valueOf(mText));
      // Cancelling first hides the previous toast at once instead of letting the new one queue
      // behind it.
      if (toast != null) {
        toast.cancel();
      }
      toast = new Toast(context);
      toast.setDuration(Toast.LENGTH_SHORT);
      toast.setView(view);
    } else {
      ((Activity) context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          tv.setText(String.valueOf(mText));
          if (toast != null) {
            toast.cancel();
          }
          toast = new Toast(context);
          toast.setDuration(Toast.LENGTH_SHORT);
          toast.setView(view);
        }
      });
    }


  }

  public static void cancel() {
    if (toast != null) {
      toast.cancel();
    }
  }
}
