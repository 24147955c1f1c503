/*
 * Shows a product's credit terms and estimates the repayment for a typed amount and day count. A
 * SENDDETAILS event supplies a SupDetailsBean. Its condition, material and explanation strings are
 * split at commas into one bulleted TextView per item in three layouts, and its rate string is
 * then parsed. Whenever either input field changes, repayment = money + money × days × rate is
 * shown in tvPayMoney.
 */
package com.quamero.qingtian.fragment.details;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.quamero.qingtian.R;
import com.quamero.qingtian.base.BaseFragment;
import com.quamero.qingtian.event.MyEvent;
import com.quamero.qingtian.event.MyEventCode;
import com.quamero.qingtian.info.Detailsinfo;
import com.quamero.qingtian.utils.DecimalUtil;
import com.quamero.qingtian.view.head_viewpager.HeaderScrollHelper;
import com.qingtian.mylibrary.utils.MyEmptyUtils;

public class DetailsBorrowFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {

    @BindView(R.id.edit_product_money)
    EditText editProductMoney;
    @BindView(R.id.edit_product_day)
    EditText editProductDay;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    Unbinder unbinder;


    /**
     * Starts at 0 and keeps its previous value when parsing fails; at 0 the estimate equals the
     * typed amount.
     */
    private double rate=0D;
    /**
     * Set only when the SENDDETAILS event arrives; it is null until then.
     */
    protected Detailsinfo.SupDetailsBean supDetails;

    @Override
    protected void initData() {

    }

    @Override
    protected void receiveStickyEvent(MyEvent event) {
        super.receiveStickyEvent(event);
        //获取数据
        if (event.getCode()==MyEventCode.SENDDETAILS){
            // The event data is cast to SupDetailsBean. The three lists are built before the rate
            // is parsed.
            supDetails = (Detailsinfo.SupDetailsBean) event.getData();
            //状态搜信资料
            inittitleDetails();
            //授信材料
            inittitleDetails2();
            //授信说明
            inittitleDetails3();

            // A null or non-numeric rate string throws, and the exception is swallowed, so the old
            // rate stays in use.
            String rage = supDetails.getRage();
            try {
                rate = Double.parseDouble(rage);
            }catch (Exception e){

            }
        }
    }

    /**
     * 授信说明
     */
    private void inittitleDetails3() {

        // There is no empty check here: "" splits into one empty item, which gives one bullet with
        // no text. A null explanation makes getstr return null, and the old rows stay.
        String[] shexplains = getstr(supDetails.getExplanation(),",");
        if (shexplains==null)return;
        lin_details_shsm.removeAllViews();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView[] tv = new TextView[shexplains.length];
        for (int i = 0; i < shexplains.length; i++) {
            tv[i] = new TextView(getActivity());
            tv[i].setTextSize(12);
            tv[i].setLayoutParams(params);
            // Ids run from 0 to n-1 and repeat in each of the three lists.
            tv[i].setId(i);
            tv[i].setPadding(0, 10, 0, 10);
            //图标间距
            tv[i].setCompoundDrawablePadding(8);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.circle);
            // Bounds must be set because setCompoundDrawables draws with the drawable's existing
            // bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv[i].setCompoundDrawables(drawable, null, null, null);
            //填充数据
            tv[i].setText(shexplains[i]);
            //添加视图到布局中
            lin_details_shsm.addView(tv[i]);
        }
    }

    /**
     * 获取授信材料
     */
    private void inittitleDetails2() {
        // Same steps as the explanation list. No LayoutParams are set here, so addView uses the
        // container's default params.
        String[] sxmetarials = getstr(supDetails.getMaterial(),",");
        if (sxmetarials==null)return;
        lin_details_sxcl.removeAllViews();
        TextView[] tv = new TextView[sxmetarials.length];
        for (int i = 0; i < sxmetarials.length; i++) {
            tv[i] = new TextView(getActivity());
            tv[i].setTextSize(12);
            tv[i].setId(i);
            tv[i].setPadding(0, 10, 0, 10);
            //图标间距
            tv[i].setCompoundDrawablePadding(8);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.circle);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv[i].setCompoundDrawables(drawable, null, null, null);
            //填充数据
            tv[i].setText(sxmetarials[i]);
            //添加视图到布局中
            lin_details_sxcl.addView(tv[i]);
        }

    }
    //截串，根据分隔符截取，并封装成String[]，出错时返回null
    protected  String[] getstr(String text,String separator){
        // split takes a regex, and "," matches literally; trailing empty items are dropped, so
        // "a,b," gives ["a","b"]. A null text throws inside the try, so the method returns null.
        try {
            return text.split(separator);
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Wired to onTextChanged of the amount field. Both fields must hold text. Example: 1000 and 10
     * days at rate 0.001 gives 1000 + 1000 × 10 × 0.001 = 1010.
     */
    @OnTextChanged(R.id.edit_product_money)
    void afterTextChangedMoney(Editable editable) {
        String dayText =editProductDay.getText().toString();
        if (MyEmptyUtils.isEmpty(dayText)){
            return;
        }
        if (editable.length()==0){
            return;
        }
        double repayment;
        try {
            // Integer.parseInt rejects decimals and values beyond int range; the method then
            // returns and the previous result text stays.
            int days = Integer.parseInt(dayText);
            int money = Integer.parseInt(editProductMoney.getText().toString());
            // money is cast to double before multiplying, so money × days cannot overflow int.
            repayment = money + (double) money * days * rate;
        }catch (Exception e){
            return;
        }
        try {
            // Any exception from formatting is swallowed, leaving the previous text.
            tvPayMoney.setText(DecimalUtil.string2(repayment));
        }catch (Exception e){

        }
    }

    /**
     * Same calculation for day-count changes, reading both fields from the views.
     */
    @OnTextChanged(R.id.edit_product_day)
    void afterTextChangedDay(Editable editable) {
        String dayText =editProductDay.getText().toString();
        String moneyText =editProductMoney.getText().toString();
        // Clearing either field returns early, so tvPayMoney keeps the last computed value.
        if (MyEmptyUtils.isEmpty(dayText)){
            return;
        }if (MyEmptyUtils.isEmpty(moneyText)){
            return;
        }
        double repayment;
        try {
            int days = Integer.parseInt(dayText);
            int money = Integer.parseInt(moneyText);
            repayment = money + (double) money * days * rate;
        }catch (Exception e){
            return;
        }
        try {
            tvPayMoney.setText(DecimalUtil.string2(repayment));
        }catch (Exception e){

        }
    }

    @BindView(R.id.fragment_details_scroll)
    ScrollView fragment_details_scroll;
    @BindView(R.id.lin_details_sqzl)
    LinearLayout lin_details_sqzl;
    @BindView(R.id.lin_details_sxcl)
    LinearLayout lin_details_sxcl;
    @BindView(R.id.lin_details_shsm)
    LinearLayout lin_details_shsm;

    /**
     * 状态搜信资料
     */
    private void inittitleDetails() {
        //审核条件
        String supCondition = supDetails.getSupCondition();
        // A null or empty condition returns without clearing rows added by an earlier event.
        if (MyEmptyUtils.isEmpty(supCondition)){
            return;
        }

        String[] shconditons = getstr(supCondition,",");
        if (shconditons==null)return;

        // Old rows are removed first, so a repeated event replaces the list instead of appending
        // to it.
        lin_details_sqzl.removeAllViews();
        TextView[] tv = new TextView[shconditons.length];
        for (int i = 0; i < shconditons.length; i++) {
            tv[i] = new TextView(mContext);
            tv[i].setTextSize(12);
            tv[i].setId(i);
            tv[i].setPadding(0, 10, 0, 10);
            //图标间距
            tv[i].setCompoundDrawablePadding(8);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.circle);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv[i].setCompoundDrawables(drawable, null, null, null);
            //填充数据
            tv[i].setText(shconditons[i]);
            //添加视图到布局中
            lin_details_sqzl.addView(tv[i]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class inflates the layout; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_details_borrow;
    }





    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View getScrollableView() {
        // The ScrollView is reported as this tab's scrollable view.
        return fragment_details_scroll;
    }
}
