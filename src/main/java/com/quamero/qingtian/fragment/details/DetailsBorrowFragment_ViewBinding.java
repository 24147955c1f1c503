/*
 * Finds DetailsBorrowFragment's views in the inflated layout and attaches one TextWatcher to each
 * input field. Each watcher forwards only onTextChanged to the matching fragment method, not
 * afterTextChanged. unbind sets the fields to null, removes both watchers through the saved view
 * references, and may run only once per binding.
 */
package com.quamero.qingtian.fragment.details;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class DetailsBorrowFragment_ViewBinding implements Unbinder {
  private DetailsBorrowFragment target;

  /**
   * The amount field and its watcher are kept so unbind can remove exactly this listener.
   */
  private View view7f0800e5;

  private TextWatcher view7f0800e5TextWatcher;

  /**
   * The day field and its watcher are kept for the same reason.
   */
  private View view7f0800e4;

  private TextWatcher view7f0800e4TextWatcher;

  public DetailsBorrowFragment_ViewBinding(final DetailsBorrowFragment target, View source) {
    this.target = target;

    View view;
    // The error text for a missing id names both the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.edit_product_money, "field 'editProductMoney' and method 'afterTextChangedMoney'");
    target.editProductMoney = Utils.castView(view, R.id.edit_product_money, "field 'editProductMoney'", EditText.class);
    view7f0800e5 = view;
    view7f0800e5TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam converts the changed text to Editable to match the fragment method's parameter
        // type.
        target.afterTextChangedMoney(Utils.castParam(p0, "onTextChanged", 0, "afterTextChangedMoney", 0, Editable.class));
      }

      // Left empty: only onTextChanged reaches the fragment.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800e5TextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_product_day, "field 'editProductDay' and method 'afterTextChangedDay'");
    target.editProductDay = Utils.castView(view, R.id.edit_product_day, "field 'editProductDay'", EditText.class);
    view7f0800e4 = view;
    view7f0800e4TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChangedDay(Utils.castParam(p0, "onTextChanged", 0, "afterTextChangedDay", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800e4TextWatcher);
    // The remaining views are bound without listeners.
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.fragment_details_scroll = Utils.findRequiredViewAsType(source, R.id.fragment_details_scroll, "field 'fragment_details_scroll'", ScrollView.class);
    target.lin_details_sqzl = Utils.findRequiredViewAsType(source, R.id.lin_details_sqzl, "field 'lin_details_sqzl'", LinearLayout.class);
    target.lin_details_sxcl = Utils.findRequiredViewAsType(source, R.id.lin_details_sxcl, "field 'lin_details_sxcl'", LinearLayout.class);
    target.lin_details_shsm = Utils.findRequiredViewAsType(source, R.id.lin_details_shsm, "field 'lin_details_shsm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailsBorrowFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null first. The watchers are then removed through the saved view
    // references, since the target fields no longer hold the views.
    target.editProductMoney = null;
    target.editProductDay = null;
    target.tvPayMoney = null;
    target.fragment_details_scroll = null;
    target.lin_details_sqzl = null;
    target.lin_details_sxcl = null;
    target.lin_details_shsm = null;

    ((TextView) view7f0800e5).removeTextChangedListener(view7f0800e5TextWatcher);
    view7f0800e5TextWatcher = null;
    view7f0800e5 = null;
    ((TextView) view7f0800e4).removeTextChangedListener(view7f0800e4TextWatcher);
    view7f0800e4TextWatcher = null;
    view7f0800e4 = null;
  }
}
