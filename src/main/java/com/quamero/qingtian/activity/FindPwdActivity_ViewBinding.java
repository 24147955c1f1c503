/*
 * Connects FindPwdActivity's annotated fields and click handler to the views of its layout, and
 * later undoes that wiring. The constructor looks up each view by id under the source view, casts
 * it to the field's type and stores it on the activity. For the six clickable ids it installs a
 * DebouncingOnClickListener that forwards the tapped view to onViewClicked. It keeps its own
 * references to those clickable views so unbind can remove their listeners. unbind may run only
 * once, and a second call throws.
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

public class FindPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value marks the bindings as already
   * cleared.
   */
  private FindPwdActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the five view fields below serve
   * the same purpose.
   */
  private View imgFindpwdEyeView;

  private View imgFindpwdEyeTwoView;

  private View tvFindpwdCodeView;

  private View btnLoginFindpwdView;

  private View tvFindpwdToLoginView;

  private View tvFindpwdToRegistView;

  /**
   * Uses the window's decor view as the root of every lookup, so the activity's content view must
   * already be set.
   */
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is missing from the layout, and the quoted text names the
   * field or method in that error message.
   */
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    target.editPhoneFindpwd = Utils.findRequiredViewAsType(source, R.id.edit_phone_findpwd, "field 'editPhoneFindpwd'", EditText.class);
    // This id is declared both for a field and for the click method, so the view is found once,
    // then cast into the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.img_findpwd_eye, "field 'imgFindpwdEye' and method 'onViewClicked'");
    target.imgFindpwdEye = Utils.castView(view, R.id.img_findpwd_eye, "field 'imgFindpwdEye'", ImageView.class);
    imgFindpwdEyeView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view on to
    // onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPwdFindpwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd_findpwd, "field 'editPwdFindpwd'", EditText.class);
    target.editPwdFindpwdTwo = Utils.findRequiredViewAsType(source, R.id.edit_pwd_findpwd_two, "field 'editPwdFindpwdTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_findpwd_eye_two, "field 'imgFindpwdEyeTwo' and method 'onViewClicked'");
    target.imgFindpwdEyeTwo = Utils.castView(view, R.id.img_findpwd_eye_two, "field 'imgFindpwdEyeTwo'", ImageView.class);
    imgFindpwdEyeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editYzmFindpwd = Utils.findRequiredViewAsType(source, R.id.edit_yzm_findpwd, "field 'editYzmFindpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_findpwd_code, "field 'tvFindpwdCode' and method 'onViewClicked'");
    target.tvFindpwdCode = Utils.castView(view, R.id.tv_findpwd_code, "field 'tvFindpwdCode'", TextView.class);
    tvFindpwdCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_findpwd, "field 'btnLoginFindpwd' and method 'onViewClicked'");
    target.btnLoginFindpwd = Utils.castView(view, R.id.btn_login_findpwd, "field 'btnLoginFindpwd'", Button.class);
    btnLoginFindpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login and register links have no field on the activity, so they are only found and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_findpwd_tologin, "method 'onViewClicked'");
    tvFindpwdToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_findpwd_toregist, "method 'onViewClicked'");
    tvFindpwdToRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPwdActivity target = this.target;
    // A second call to unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's view references, and the listener removal below releases
    // the anonymous listeners that hold target.
    target.editPhoneFindpwd = null;
    target.imgFindpwdEye = null;
    target.editPwdFindpwd = null;
    target.editPwdFindpwdTwo = null;
    target.imgFindpwdEyeTwo = null;
    target.editYzmFindpwd = null;
    target.tvFindpwdCode = null;
    target.btnLoginFindpwd = null;

    imgFindpwdEyeView.setOnClickListener(null);
    imgFindpwdEyeView = null;
    imgFindpwdEyeTwoView.setOnClickListener(null);
    imgFindpwdEyeTwoView = null;
    tvFindpwdCodeView.setOnClickListener(null);
    tvFindpwdCodeView = null;
    btnLoginFindpwdView.setOnClickListener(null);
    btnLoginFindpwdView = null;
    tvFindpwdToLoginView.setOnClickListener(null);
    tvFindpwdToLoginView = null;
    tvFindpwdToRegistView.setOnClickListener(null);
    tvFindpwdToRegistView = null;
  }
}
