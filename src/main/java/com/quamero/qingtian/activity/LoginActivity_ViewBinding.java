/*
 * ButterKnife binding for LoginActivity. It assigns the two input fields, the eye icon and the
 * login button from the given root. Clicks on the eye icon, the login button and both text links
 * go to onViewClicked. unbind clears the fields and detaches all four listeners, and may run only
 * once.
 */
package com.quamero.qingtian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One stored view per clicked id, so unbind can detach each listener.
   */
  private View imgLoginEyeView;

  private View btnLoginView;

  private View tvLoginToregistView;

  private View tvLoginFindpwdView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Using the decor view as the root requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The input fields get no click handler; they are only assigned.
    target.editPhoneLogin = Utils.findRequiredViewAsType(source, R.id.edit_phone_login, "field 'editPhoneLogin'", EditText.class);
    target.editPwdLogin = Utils.findRequiredViewAsType(source, R.id.edit_pwd_login, "field 'editPwdLogin'", EditText.class);
    // Found once and used for both the field and the listener; castView checks its type.
    view = Utils.findRequiredView(source, R.id.img_login_eye, "field 'imgLoginEye' and method 'onViewClicked'");
    target.imgLoginEye = Utils.castView(view, R.id.img_login_eye, "field 'imgLoginEye'", ImageView.class);
    imgLoginEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The link views are not stored in the activity; they only receive a listener.
    view = Utils.findRequiredView(source, R.id.tv_login_toregist, "method 'onViewClicked'");
    tvLoginToregistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_findpwd, "method 'onViewClicked'");
    tvLoginFindpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhoneLogin = null;
    target.editPwdLogin = null;
    target.imgLoginEye = null;
    target.btnLogin = null;

    // Removing the listeners stops the views from calling into the activity.
    imgLoginEyeView.setOnClickListener(null);
    imgLoginEyeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvLoginToregistView.setOnClickListener(null);
    tvLoginToregistView = null;
    tvLoginFindpwdView.setOnClickListener(null);
    tvLoginFindpwdView = null;
  }
}
