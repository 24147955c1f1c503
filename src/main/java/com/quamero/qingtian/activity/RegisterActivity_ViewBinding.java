/*
 * Connects RegisterActivity's phone, password and code inputs, eye icon, code label and register
 * button to its fields, and routes clicks on the eye, code label, register button and login link
 * to onViewClicked. Each lookup throws if the id is absent or the view has another type, with the
 * quoted description in the message. unbind clears the fields and the listeners once; a second
 * call throws.
 */
package com.quamero.qingtian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These four views are kept only so unbind can remove their listeners.
   */
  private View imgRegistEyeView;

  private View tvRegistCodeView;

  private View btnRegistView;

  private View tvRegistTologinView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.editPhoneRegist = Utils.findRequiredViewAsType(source, R.id.edit_phone_regist, "field 'editPhoneRegist'", EditText.class);
    target.editPwdRegist = Utils.findRequiredViewAsType(source, R.id.edit_pwd_regist, "field 'editPwdRegist'", EditText.class);
    // One lookup serves both the field and the listener, so its error names both.
    view = Utils.findRequiredView(source, R.id.img_regist_eye, "field 'imgRegistEye' and method 'onViewClicked'");
    target.imgRegistEye = Utils.castView(view, R.id.img_regist_eye, "field 'imgRegistEye'", ImageView.class);
    imgRegistEyeView = view;
    // A quick double tap on any bound view calls onViewClicked once, since the debouncing listener
    // ignores clicks until the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editYzmRegist = Utils.findRequiredViewAsType(source, R.id.edit_yzm_regist, "field 'editYzmRegist'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_regist_code, "field 'tvRegistCode' and method 'onViewClicked'");
    target.tvRegistCode = Utils.castView(view, R.id.tv_regist_code, "field 'tvRegistCode'", TextView.class);
    tvRegistCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
    target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", Button.class);
    btnRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login link has no activity field; it is bound only for the click.
    view = Utils.findRequiredView(source, R.id.tv_regist_tologin, "method 'onViewClicked'");
    tvRegistTologinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target being null means unbind already ran, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhoneRegist = null;
    target.editPwdRegist = null;
    target.imgRegistEye = null;
    target.editYzmRegist = null;
    target.tvRegistCode = null;
    target.btnRegist = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    imgRegistEyeView.setOnClickListener(null);
    imgRegistEyeView = null;
    tvRegistCodeView.setOnClickListener(null);
    tvRegistCodeView = null;
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
    tvRegistTologinView.setOnClickListener(null);
    tvRegistTologinView = null;
  }
}
